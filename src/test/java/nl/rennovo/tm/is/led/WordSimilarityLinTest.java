/*
 * Checks that Lin similarity between two nouns in the SQLite dictionary equals the formula
 * computed by hand from their cumulative sample frequencies.
 */
package nl.rennovo.tm.is.led;

import static org.junit.Assert.assertEquals;

import nl.rennovo.tm.is.dictionary.DictionarySQLite;

import org.junit.Test;

public class WordSimilarityLinTest {

	@Test
	public void linUsesTheCumulativeFrequenciesOfTheSample() {
		// factuur (40) and brief (25) meet at document, 200 of the 705 noun counts
		double expected = 2 * Math.log(705.0 / 200) / (Math.log(705.0 / 40) + Math.log(705.0 / 25));
		assertEquals(expected, new WordSimilarityLin(DictionarySQLite.getInstance()).similarity("factuur", "brief"), 1e-9);
	}
}
