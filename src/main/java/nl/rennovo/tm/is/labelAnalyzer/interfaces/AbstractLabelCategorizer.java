package nl.rennovo.tm.is.labelAnalyzer.interfaces;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import norsaVan.AnnotationType;

/**
 * Categorizer for labels of a language: the words from the first preposition on are the addition,
 * the first word or the last one before the addition is the action when it is a verb, the rest is
 * the business object.
 */
public abstract class AbstractLabelCategorizer implements LabelCategorizer {

	private boolean verbFirst;
	private Set<String> prepositions;

	/**
	 * verbFirst: whether the first word is tried as action before the last one.
	 */
	protected AbstractLabelCategorizer(boolean verbFirst, String... prepositions) {
		this.verbFirst = verbFirst;
		this.prepositions = new HashSet<String>(Arrays.asList(prepositions));
	}

	/**
	 * The words of a label, lower case.
	 */
	public static String[] words(String label) {
		return label.trim().toLowerCase().split("\\s+");
	}

	/**
	 * Whether the language knows the word as a verb form.
	 */
	protected abstract boolean isVerb(String word);

	public AnnotationType[] categorize(String label) {
		String[] words = words(label);
		int end = 0;
		while (end < words.length && !prepositions.contains(words[end])) end++;
		int first = verbFirst ? 0 : end - 1;
		int second = verbFirst ? end - 1 : 0;
		int action = -1;
		if (first >= 0 && isVerb(words[first])) {
			action = first;
		} else if (second >= 0 && isVerb(words[second])) {
			action = second;
		}
		AnnotationType[] types = new AnnotationType[words.length];
		for (int i = 0; i < words.length; i++) {
			types[i] = i >= end ? AnnotationType.Additional : i == action ? AnnotationType.Action : AnnotationType.BObject;
		}
		return types;
	}
}
