package norsaVan;

/**
 * The component types of an activity label: action, business object and addition.
 */
public enum AnnotationType {
	Action, BObject, Additional
}
