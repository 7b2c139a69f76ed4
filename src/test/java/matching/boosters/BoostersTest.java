/*
 * Feeds hand-built scored vertex-set matches to the cardinality and subsumption boosters and
 * checks the boosted values in iteration order.
 */
package matching.boosters;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;

import nl.rennovo.tm.is.graph.TwoValuedVertexSets;
import nl.rennovo.tm.is.maths.MultiSet;

import org.junit.Test;

public class BoostersTest {

	/**
	 * Copies the arrays into sets, so equality depends only on the members.
	 */
	static TwoValuedVertexSets match(Integer[] s1, Integer[] s2, double v) {
		return new TwoValuedVertexSets(new HashSet<Integer>(Arrays.asList(s1)), new HashSet<Integer>(Arrays.asList(s2)), v);
	}

	@Test
	public void cardinalityBoosterMergesCopiesOfAMatch() {
		MultiSet<TwoValuedVertexSets> matches = new MultiSet<TwoValuedVertexSets>();
		matches.add(match(new Integer[] {1}, new Integer[] {1}, 0.5));
		matches.add(match(new Integer[] {2}, new Integer[] {2}, 0.3));
		// Has the same sets as the first match, so the two count as copies.
		matches.add(match(new Integer[] {1}, new Integer[] {1}, 0.6));
		Iterator<TwoValuedVertexSets> boosted = new MatchCardinalityBooster().boost(matches).iterator();
		// 1 − (1 − 0.5)(1 − 0.6) = 0.8. The merged copy comes first and the distinct 0.3 match
		// second.
		assertEquals(1 - 0.5 * 0.4, boosted.next().v, 1e-9);
		assertEquals(0.3, boosted.next().v, 1e-9);
	}

	@Test
	public void subsumptionBoosterRaisesMatchesThatSubsumeOthersAtMostToOne() {
		MultiSet<TwoValuedVertexSets> matches = new MultiSet<TwoValuedVertexSets>();
		matches.add(match(new Integer[] {1, 2}, new Integer[] {1}, 0.5));
		matches.add(match(new Integer[] {1}, new Integer[] {1}, 0.95));
		matches.add(match(new Integer[] {2}, new Integer[] {1}, 0.4));
		// The sets of {1}-{1} and {2}-{1} lie within those of {1,2}-{1}, while {3}-{1} does not.
		matches.add(match(new Integer[] {3}, new Integer[] {1}, 0.4));
		Iterator<TwoValuedVertexSets> boosted = new MatchSubsumptionBooster(0.1).boost(matches).iterator();
		// The containing match rises from 0.5 to 0.7. The 0.95 match stays unchanged.
		assertEquals(0.7, boosted.next().v, 1e-9);
		assertEquals(0.95, boosted.next().v, 1e-9);
	}
}
