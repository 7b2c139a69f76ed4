package nl.rennovo.tm.is.labelAnalyzer.dutch;

import java.sql.SQLException;

import net.didion.jwnl.data.POS;

import nl.rennovo.tm.is.dictionary.Dictionary;
import nl.rennovo.tm.is.dictionary.DictionarySQLite;
import nl.rennovo.tm.is.labelAnalyzer.interfaces.WordRelatednessCalculator;
import nl.rennovo.tm.is.led.WordSimilarityLin;

/**
 * Class used to calculate relatedness metrics between words. Uses an existing
 * dictionary to find related words and match them to the input.
 * 
 * @See WordSimilarityLin
 * @see nl.rennovo.tm.is.dictionary.DictionarySQLite
 * 
 */
public class DutchWordRelatednessCalculator implements
		WordRelatednessCalculator {
	/**
	 * Singleton.
	 */
	private static DutchWordRelatednessCalculator singleton;
	/**
	 * Dictionary used for related words.
	 */
	private Dictionary dict = DictionarySQLite.getInstance();
	/**
	 * Comparator used for calculations.
	 */
	private WordSimilarityLin wsl = new WordSimilarityLin(dict);

	/**
	 * Private Constructor.
	 */
	private DutchWordRelatednessCalculator() {

	}

	/**
	 * Fetch an instance of the Relatedness calculator.
	 * 
	 * @return The related instance.
	 */
	public static WordRelatednessCalculator getInstance() {
		if (singleton == null) {
			singleton = new DutchWordRelatednessCalculator();
		}
		return singleton;

	}

	/**
	 * Return lin relatedness.
	 */
	@Override
	public double linRelatedness(final String word1, final String word2) {
		return wsl.similarity(word1, word2);
	}

	/**
	 * Determine whether the term exists in the corpus. In dutch, this is done
	 * by looking up all conjugarions (for verbs) or all plural forms (for
	 * nouns).
	 * 
	 * @param part
	 *            the POS to check for. Only supports verb and noun.
	 * @param word
	 *            the word to validate
	 * @return whether the basic form of the word exists in the corpus.
	 */
	@Override
	public boolean termExistsInCorpus(final POS part, final String word) {
		boolean result = false;
		try {
			if (part.equals(POS.NOUN)) {
				// A noun counts as present when the dictionary lists at least one singular or
				// plural form for it. An empty array gives false.
				result = dict.getSingularPlural(word).length > 0;
			} else {
				// Every POS other than NOUN, not only VERB, goes through the conjugation lookup.
				result = dict.getConjugations(word).length > 0;
			}
		} catch (SQLException ex) {
			// A failed query is printed and the method returns false, so callers see a database
			// error the same way as an unknown word.
			ex.printStackTrace();
		}
		return result;
	}

	/**
	 * Return the amount of different synonym sets that exist in the dictionary
	 * for the word. This functions by checking the amount of synonym id's that
	 * exist for the term (indication every seperate word meaning).
	 * 
	 * @param part
	 *            the POS to check for. Only supports verb and noun.
	 * @param word
	 *            The word to check for.
	 * @return The amount of synonym sets for the term.
	 */
	@Override
	public int numberSynSetsInCorpus(final POS part, final String word) {
		// part is ignored here, so nouns and verbs get the same count for the same word.
		return dict.getSynsetIdsContaining(word).length;
	}
}
