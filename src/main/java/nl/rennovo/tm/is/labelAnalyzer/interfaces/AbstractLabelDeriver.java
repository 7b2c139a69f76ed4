package nl.rennovo.tm.is.labelAnalyzer.interfaces;

import norsaVan.AnnotationType;
import norsaVan.dataModel.AnnotatedActivity;

/**
 * Deriver for labels of a language, from the base forms that the language gives its words.
 */
public abstract class AbstractLabelDeriver implements LabelDeriver {

	/**
	 * The base form of an action word or the singular of a business object word; the word itself
	 * when unknown.
	 */
	protected abstract String baseForm(String word, AnnotationType type);

	public AnnotatedActivity derive(String label, AnnotationType[] types) {
		String[] words = AbstractLabelCategorizer.words(label);
		String[] parts = {"", "", ""};
		for (int i = 0; i < words.length; i++) {
			String word = types[i] == AnnotationType.Additional ? words[i] : baseForm(words[i], types[i]);
			int t = types[i].ordinal();
			parts[t] = parts[t].equals("") ? word : parts[t] + " " + word;
		}
		return new AnnotatedActivity(label, parts[0], parts[1], parts[2]);
	}
}
