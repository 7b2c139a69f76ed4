package nl.rennovo.tm.is.labelAnalyzer.interfaces;

import norsaVan.AnnotationType;
import norsaVan.dataModel.AnnotatedActivity;

/**
 * Builds the annotated activity of a categorized label.
 */
public interface LabelDeriver {

	/**
	 * Joins the words of each type by blanks, the action in its base form and the business object
	 * singular.
	 */
	AnnotatedActivity derive(String label, AnnotationType[] types);
}
