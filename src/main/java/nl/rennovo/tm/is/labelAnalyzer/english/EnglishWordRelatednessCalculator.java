package nl.rennovo.tm.is.labelAnalyzer.english;

import edu.cmu.lti.lexical_db.ILexicalDatabase;
import edu.cmu.lti.lexical_db.NictWordNet;
import edu.cmu.lti.ws4j.RelatednessCalculator;
import edu.cmu.lti.ws4j.impl.Lin;

import net.didion.jwnl.JWNL;
import net.didion.jwnl.JWNLException;
import net.didion.jwnl.data.IndexWord;
import net.didion.jwnl.data.POS;
import net.didion.jwnl.dictionary.Dictionary;

import nl.rennovo.tm.is.labelAnalyzer.interfaces.WordRelatednessCalculator;

/**
 * Word relatedness calculator for english terms. Functions by looking up
 * terms in WordNet through JWNL, and calculates relatedness using the ws4j
 * wrapper for the wordnet database.
 * 
 * 
 */
public class EnglishWordRelatednessCalculator implements
		WordRelatednessCalculator {
	private ILexicalDatabase db = new NictWordNet();
	private RelatednessCalculator rc = new Lin(db);
	private static EnglishWordRelatednessCalculator singleton;

	private EnglishWordRelatednessCalculator() {
		try {
			if (!JWNL.isInitialized()) JWNL.initialize(getClass().getResourceAsStream("/jwnl_properties.xml"));
		} catch (JWNLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Return (and create if needed) an instance of the calculator.
	 * 
	 * @return The instance of the calculator (Singleton).
	 */
	public static WordRelatednessCalculator getInstance() {
		if (singleton == null) {
			singleton = new EnglishWordRelatednessCalculator();
		}
		return singleton;
	}

	/**
	 * Return the lin metric for two given terms.
	 */
	@Override
	public double linRelatedness(final String word1, final String word2) {
		// Words are passed to the ws4j Lin calculator as given, without any POS.
		return rc.calcRelatednessOfWords(word1, word2);
	}

	/**
	 * Check whether a given term exist in the wordnet corpus.
	 */
	@Override
	public boolean termExistsInCorpus(final POS part, final String word) {
		// Empty input counts as absent and skips the WordNet lookup.
		if (word.equals("")) {
			return false;
		}
		Dictionary wordnet = Dictionary.getInstance();
		IndexWord iWord = null;
		try {
			iWord = wordnet.getIndexWord(part, word);
		} catch (JWNLException e) {
			// A lookup error leaves iWord null, so the term is reported as absent instead of the
			// error propagating.
			e.printStackTrace();
		}
		return iWord != null;
	}

	/**
	 * Determine the amount of synsets (synonym sets) in for a given term.
	 */
	@Override
	public int numberSynSetsInCorpus(final POS part, final String word) {
		Dictionary dictionary = Dictionary.getInstance();
		IndexWord iWord = null;
		try {
			iWord = dictionary.getIndexWord(part, word);
		} catch (JWNLException e) {
			e.printStackTrace();
		}
		// Unknown words, and lookups that threw, both yield 0 senses.
		if (iWord == null) {
			return 0;
		} else {
			return iWord.getSenseCount();
		}
	}
}
