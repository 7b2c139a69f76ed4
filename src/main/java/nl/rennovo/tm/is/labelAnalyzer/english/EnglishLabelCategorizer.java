/*
 * English label categorizer that tries the first word as the action before the last word before
 * the addition, and asks the WordNet-backed calculator whether a word is a verb.
 */
package nl.rennovo.tm.is.labelAnalyzer.english;

import net.didion.jwnl.data.POS;

import nl.rennovo.tm.is.labelAnalyzer.interfaces.AbstractLabelCategorizer;
import nl.rennovo.tm.is.labelAnalyzer.interfaces.LabelCategorizer;

/**
 * Categorizer for English labels: verb-object ("Check invoice") before action-noun ("Customer
 * check"), verbs as WordNet knows them.
 */
public class EnglishLabelCategorizer extends AbstractLabelCategorizer {

	private static EnglishLabelCategorizer singleton;

	private EnglishLabelCategorizer() {
		// For "check invoice for customer", "for" ends the object part at index 2, and "check" at
		// index 0 is tested first.
		super(true, "to", "for", "from", "with", "by", "of", "in", "on", "at", "into", "via");
	}

	public static LabelCategorizer getInstance() {
		if (singleton == null) {
			singleton = new EnglishLabelCategorizer();
		}
		return singleton;
	}

	protected boolean isVerb(String word) {
		return EnglishWordRelatednessCalculator.getInstance().termExistsInCorpus(POS.VERB, word);
	}
}
