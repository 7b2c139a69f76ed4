/*
 * Checks three evaluators and the behavioural profile that one of them uses, on tiny hand-built
 * graphs whose expected scores can be worked out by hand. oneToOne builds the mappings as sets of
 * single-vertex pairs. Each BPEvaluator.evaluate call follows an initEvaluator call on the same
 * two graphs, so the evaluator is re-initialised whenever the graph pair changes.
 * GraphEditEvaluator takes its weights and cutoff in the constructor and is evaluated without an
 * init step.
 */
package matching.evaluators;

import static nl.rennovo.tm.is.graph.Graphs.graph;
import static nl.rennovo.tm.is.graph.Graphs.sequence;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import matching.bp.BPCache;

import nl.rennovo.tm.is.graph.Graph;
import nl.rennovo.tm.is.graph.TwoVertexSets;

import org.jbpt.alignment.LabelEntity;
import org.jbpt.bp.RelSet;
import org.jbpt.bp.RelSetType;
import org.jbpt.petri.NetSystem;
import org.junit.Test;

public class EvaluatorsTest {

	/**
	 * Reads the varargs as consecutive pairs, so pairs[0] maps to pairs[1], pairs[2] to pairs[3],
	 * and so on; (1, 1, 2, 2) gives {1}-{1} and {2}-{2}. An odd-length list throws
	 * ArrayIndexOutOfBoundsException at pairs[i + 1].
	 */
	static Set<TwoVertexSets> oneToOne(int... pairs) {
		Set<TwoVertexSets> mapping = new HashSet<TwoVertexSets>();
		for (int i = 0; i < pairs.length; i += 2) {
			mapping.add(new TwoVertexSets(new HashSet<Integer>(Arrays.asList(pairs[i])), new HashSet<Integer>(Arrays.asList(pairs[i + 1]))));
		}
		return mapping;
	}

	@Test
	public void bpEvaluatorScoresTheShareOfPreservedBehaviouralRelations() {
		Graph g1 = sequence("a", "b");
		Graph same = sequence("a", "b");
		// Same labels as g1, but the only edge runs 2 -> 1, so a and b appear in the opposite
		// order.
		Graph reversed = graph("a", "b");
		reversed.addEdge(2, 1);
		BPEvaluator evaluator = new BPEvaluator();
		evaluator.initEvaluator(g1, same);
		assertEquals(1.0, evaluator.evaluate(g1, same, oneToOne(1, 1, 2, 2)), 1e-9);
		Graph three = sequence("a", "b", "c");
		evaluator.initEvaluator(three, three);
		assertEquals(1.0, evaluator.evaluate(three, three, oneToOne(1, 1, 2, 2, 3, 3)), 1e-9);
		// With both vertices mapped, the flipped a-b order is expected to give 0; with only vertex
		// 1 mapped, the test expects a full score of 1.
		evaluator.initEvaluator(g1, reversed);
		assertEquals(0.0, evaluator.evaluate(g1, reversed, oneToOne(1, 1, 2, 2)), 1e-9);
		assertEquals(1.0, evaluator.evaluate(g1, reversed, oneToOne(1, 1)), 1e-9);
	}

	@Test
	public void behaviouralProfileOrdersTheActivitiesOfALoopAndExcludesBranches() {
		Graph loop = sequence("a", "b", "c");
		// Edge 3 -> 2 closes a loop b -> c -> b. Vertex 4 comes into being when its label is set
		// and is then reached from b, so b-c is expected to interleave while a-b and c-d stay
		// ordered.
		loop.addEdge(3, 2);
		loop.setAttributeValue(4, "label", "d");
		loop.addEdge(2, 4);
		RelSet<NetSystem, LabelEntity> bp = BPCache.getInstance().getBPForGraph(loop);
		assertEquals(RelSetType.Order, bp.getRelationForEntities(new LabelEntity("a"), new LabelEntity("b")));
		assertEquals(RelSetType.Interleaving, bp.getRelationForEntities(new LabelEntity("b"), new LabelEntity("c")));
		assertEquals(RelSetType.Order, bp.getRelationForEntities(new LabelEntity("c"), new LabelEntity("d")));
		// a branches to b and to c and the branches never join, so b and c are expected to be
		// exclusive.
		Graph split = graph("a", "b", "c");
		split.addEdge(1, 2);
		split.addEdge(1, 3);
		bp = BPCache.getInstance().getBPForGraph(split);
		assertEquals(RelSetType.Exclusive, bp.getRelationForEntities(new LabelEntity("b"), new LabelEntity("c")));
	}

	@Test
	public void graphEditEvaluatorWeighsSkippedVerticesSubstitutionsAndSkippedEdges() {
		// With all three weights 1, each expected value is 1 minus the sum of the cost terms below
		// divided by 3: 1 - 0.5 / 3 ≈ 0.833 when both pairs count, and 1 - 1.5 / 3 = 0.5 when the
		// 0.5 cutoff drops the b-c pair.
		Graph g1 = sequence("a", "b");
		Graph g2 = sequence("a", "c");
		// both matched: fskipn 0, fsubn 2 * (0 + 1) / 4, fskipe 0
		assertEquals(1 - 0.5 / 3, new GraphEditEvaluator(1, 1, 1, 0).evaluate(g1, g2, oneToOne(1, 1, 2, 2)), 1e-9);
		// b-c falls below the cutoff: fskipn 2 / 4, fsubn 0, fskipe 2 / 2
		assertEquals(1 - 1.5 / 3, new GraphEditEvaluator(1, 1, 1, 0.5).evaluate(g1, g2, oneToOne(1, 1, 2, 2)), 1e-9);
	}
}
