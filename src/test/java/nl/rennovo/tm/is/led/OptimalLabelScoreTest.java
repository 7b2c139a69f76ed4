/*
 * Checks that label similarity uses the best one-to-one pairing of tokens, not the greedy one, and
 * checks the string edit distance similarity it builds on.
 */
package nl.rennovo.tm.is.led;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class OptimalLabelScoreTest {

	/**
	 * Duplicate tokens collapse, because the result is a set.
	 */
	static Set<String> tokens(String... tokens) {
		return new HashSet<String>(Arrays.asList(tokens));
	}

	@Test
	public void takesTheBestOneToOneAssignmentNotTheGreedyOne() {
		// greedy pairs orders-border (2/3) and recorder-ordering (1/4); the optimum is 5/8 + 5/8
		assertEquals(2 * 1.25 / 4, OptimalLabelScore.optimalScore(tokens("orders", "recorder"), tokens("border", "ordering")), 1e-9);
		// "order" against "orders" scores 5/6, and "x" stays unpaired. The score is twice the sum
		// of the pair similarities divided by the total token count of 3. With no tokens on one
		// side, the score is 0.
		assertEquals(2 * (5.0 / 6) / 3, OptimalLabelScore.optimalScore(tokens("order"), tokens("orders", "x")), 1e-9);
		assertEquals(0.0, OptimalLabelScore.optimalScore(tokens(), tokens("order")), 1e-9);
	}

	@Test
	public void stringEditDistanceSimilarity() {
		// One substitution over a length of 6 gives 1 - 1/6. Two empty strings are expected to
		// score 1.0 rather than fail on a zero length.
		assertEquals(1 - 1.0 / 6, StringEditDistance.similarity("sitten", "kitten"), 1e-9);
		assertEquals(1.0, StringEditDistance.similarity("", ""), 1e-9);
	}
}
