/*
 * Reduces Dutch label words to base forms through the shared SQLite dictionary: verbs to their
 * first listed conjugation and nouns to their singular.
 */
package nl.rennovo.tm.is.labelAnalyzer.dutch;

import java.sql.SQLException;

import nl.rennovo.tm.is.dictionary.Dictionary;
import nl.rennovo.tm.is.dictionary.DictionarySQLite;
import nl.rennovo.tm.is.labelAnalyzer.interfaces.AbstractLabelDeriver;
import nl.rennovo.tm.is.labelAnalyzer.interfaces.LabelDeriver;

import norsaVan.AnnotationType;

/**
 * Deriver for Dutch labels: infinitives and singulars from the Dutch dictionary.
 */
public class DutchLabelDeriver extends AbstractLabelDeriver {

	private static DutchLabelDeriver singleton;
	/**
	 * The same dictionary instance that DictionarySQLite.getInstance hands to every caller.
	 */
	private Dictionary dict = DictionarySQLite.getInstance();

	private DutchLabelDeriver() {
	}

	public static LabelDeriver getInstance() {
		if (singleton == null) {
			singleton = new DutchLabelDeriver();
		}
		return singleton;
	}

	protected String baseForm(String word, AnnotationType type) {
		try {
			// The first form of the verb in table order, or the singular of the noun pair. An
			// empty result or an SQLException falls through to the word itself.
			String[] forms = type == AnnotationType.Action ? dict.getConjugations(word) : dict.getSingularPlural(word);
			if (forms.length > 0) return forms[0];
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return word;
	}
}
