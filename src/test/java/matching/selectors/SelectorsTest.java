/*
 * Checks selectors that turn a multiset of scored candidates into a final mapping between two
 * three-task sequences. The candidates are built so that vertex 1 has two options and the 3-3
 * candidate scores low. The expected sets are written with score 0, and the assertions still pass
 * against the selected TwoVertexSets, so the scores do not take part in the comparison.
 */
package matching.selectors;

import static nl.rennovo.tm.is.graph.Graphs.sequence;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import matching.matchers.ExperimentMatcher415A;

import nl.rennovo.tm.is.graph.Graph;
import nl.rennovo.tm.is.graph.TwoValuedVertexSets;
import nl.rennovo.tm.is.graph.TwoVertexSets;
import nl.rennovo.tm.is.maths.MultiSet;

import org.junit.Test;

public class SelectorsTest {

	static Graph sequence3() {
		return sequence("task 1", "task 2", "task 3");
	}

	static TwoValuedVertexSets match(int v1, int v2, double v) {
		return new TwoValuedVertexSets(new HashSet<Integer>(Arrays.asList(v1)), new HashSet<Integer>(Arrays.asList(v2)), v);
	}

	/**
	 * The candidates are 1-1 at 1.0, 1-3 at 0.5, 2-2 at 0.6 and 3-3 at 0.3.
	 */
	static MultiSet<TwoValuedVertexSets> candidates() {
		MultiSet<TwoValuedVertexSets> candidates = new MultiSet<TwoValuedVertexSets>();
		candidates.add(match(1, 1, 1.0));
		candidates.add(match(1, 3, 0.5));
		candidates.add(match(2, 2, 0.6));
		candidates.add(match(3, 3, 0.3));
		return candidates;
	}

	static Set<TwoVertexSets> expected(TwoValuedVertexSets... matches) {
		return new HashSet<TwoVertexSets>(Arrays.asList(matches));
	}

	@Test
	public void oldGreedySelectorsSeedWithTheBestMatchAndGrowByThePartialOrder() {
		// The matcher setup is called first and its return value is ignored. Both old selectors
		// are then expected to map all three tasks one to one.
		ExperimentMatcher415A.setupMatcher();
		Set<TwoVertexSets> all = expected(match(1, 1, 0), match(2, 2, 0), match(3, 3, 0));
		assertEquals(all, new OLD_GreedyFirstSetByMatchSelector().select(sequence3(), sequence3(), candidates()));
		assertEquals(all, new OLD_GreedyFirstByMatchSelector().select(sequence3(), sequence3(), candidates()));
	}

	@Test
	public void lookAheadMatchSimSelectorAddsTheBestOpenMatchAboveItsThreshold() {
		// With threshold 0.4, the 3-3 candidate at 0.3 falls below the threshold, and 1-3 would
		// reuse vertex 1, which is already matched to 1 at 1.0. Only 1-1 and 2-2 are expected.
		Set<TwoVertexSets> selected = new LookAheadMatchSimSelector(0.4).select(sequence3(), sequence3(), candidates());
		assertEquals(expected(match(1, 1, 0), match(2, 2, 0)), selected);
	}
}
