package nl.rennovo.tm.is.dictionary;

import java.sql.SQLException;

/**
 * A Dutch dictionary: noun and verb forms, and synsets with hypernyms and frequencies.
 */
public interface Dictionary {

	/**
	 * The singular and plural of the noun that the word is a form of; empty when unknown.
	 */
	String[] getSingularPlural(String word) throws SQLException;

	/**
	 * All forms of the verb that the word is a form of, the infinitive first; empty when unknown.
	 */
	String[] getConjugations(String word) throws SQLException;

	/**
	 * The ids of the synsets that hold the word.
	 */
	String[] getSynsetIdsContaining(String word);

	/**
	 * The ids of the synset's hypernyms.
	 */
	String[] getHypernyms(String synsetId) throws SQLException;

	/**
	 * The cumulative frequency of the synset: its own and that of all synsets below it.
	 */
	long getFrequency(String synsetId) throws SQLException;
}
