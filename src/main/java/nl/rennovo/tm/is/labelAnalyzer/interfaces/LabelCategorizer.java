package nl.rennovo.tm.is.labelAnalyzer.interfaces;

import norsaVan.AnnotationType;

/**
 * Tags each word of an activity label as action, business object or addition.
 */
public interface LabelCategorizer {

	/**
	 * Returns one type per word of the label (words split at blanks).
	 */
	AnnotationType[] categorize(String label);
}
