/*
 * Reduces English label words to WordNet lemmas through JWNL's morphological processor, as a noun
 * or a verb depending on the word's type. The WordNet setup has to exist before
 * Dictionary.getInstance is used.
 */
package nl.rennovo.tm.is.labelAnalyzer.english;

import net.didion.jwnl.JWNLException;
import net.didion.jwnl.data.IndexWord;
import net.didion.jwnl.data.POS;
import net.didion.jwnl.dictionary.Dictionary;

import nl.rennovo.tm.is.labelAnalyzer.interfaces.AbstractLabelDeriver;
import nl.rennovo.tm.is.labelAnalyzer.interfaces.LabelDeriver;

import norsaVan.AnnotationType;

/**
 * Deriver for English labels, base forms from JWNL's morphological processor.
 */
public class EnglishLabelDeriver extends AbstractLabelDeriver {

	private static EnglishLabelDeriver singleton;

	private EnglishLabelDeriver() {
		// initialises JWNL
		EnglishWordRelatednessCalculator.getInstance();
	}

	public static LabelDeriver getInstance() {
		if (singleton == null) {
			singleton = new EnglishLabelDeriver();
		}
		return singleton;
	}

	protected String baseForm(String word, AnnotationType type) {
		try {
			// Additional words never reach this method, because derive passes them through
			// unchanged. Action words are looked up as verbs and all other words as nouns.
			IndexWord base = Dictionary.getInstance().getMorphologicalProcessor()
					.lookupBaseForm(type == AnnotationType.Action ? POS.VERB : POS.NOUN, word);
			// lookupBaseForm returns null for an unknown word. The word is then returned as given,
			// and the same happens after a JWNLException.
			if (base != null) return base.getLemma();
		} catch (JWNLException e) {
			e.printStackTrace();
		}
		return word;
	}
}
