package matching.evaluators;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import nl.rennovo.tm.is.graph.Graph;
import nl.rennovo.tm.is.graph.TwoVertexSets;

public class PartialOrderEvaluatorTest {

	private static TwoVertexSets match(Integer a, Integer b) {
		return new TwoVertexSets(Collections.singleton(a), Collections.singleton(b));
	}

	@Test
	public void scoresOrderPreservedAcrossPathsOfSeveralEdges() {
		Graph seq = new Graph();
		seq.addEdge(1, 2);
		seq.addEdge(2, 3);
		Graph par = new Graph();
		par.addEdge(10, 20);
		par.addEdge(10, 30);
		Set<TwoVertexSets> mapping = new HashSet<TwoVertexSets>();
		mapping.add(match(1, 10));
		mapping.add(match(2, 20));
		mapping.add(match(3, 30));
		PartialOrderEvaluator e = new PartialOrderEvaluator();
		e.initEvaluator(seq, par);
		// Of the 6 ordered pairs 2-3 / 20-30 differs (a path in seq, none in par) and 3-2 reuses its
		// cached 0; 1 reaches 3 over two edges. The sum 4 is divided by the 6 pairs.
		assertEquals(4.0 / 6, e.evaluate(seq, par, mapping), 1e-9);
	}
}
