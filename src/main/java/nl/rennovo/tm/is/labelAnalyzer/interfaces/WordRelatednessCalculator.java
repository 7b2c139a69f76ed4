package nl.rennovo.tm.is.labelAnalyzer.interfaces;

import net.didion.jwnl.data.POS;

/**
 * Interface for all classes that can calculate the different relatedness
 * metrics that exists between words.
 * 
 */
public interface WordRelatednessCalculator {
	/**
	 * Check whether a specific term exists in the wordnet corpus.
	 * 
	 * @param part
	 *            The POS part to check for.
	 * @param word
	 *            The term to check in the corpus.
	 * @return Whether the given word exists of that POS in the corpus.
	 */
	boolean termExistsInCorpus(POS part, String word);

	/**
	 * Return the amount of synonym sets that exist in the corpus for a given
	 * word and pos.
	 * 
	 * @param part
	 *            The pos to check for.
	 * @param word
	 *            The word to check.
	 * @return The amount of seperate synonym sets that exist in the corpus.
	 */
	int numberSynSetsInCorpus(POS part, String word);

	/**
	 * Return the lin relatedness between two words.
	 * 
	 * @param word1
	 *            First word
	 * @param word2
	 *            second word.
	 * @return the lin relatedness.
	 */
	double linRelatedness(String word1, String word2);
}
