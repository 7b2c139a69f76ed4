/*
 * Scores node pairs through the semantic annotations of their labels, which are taken from
 * AnnotationCache and compared by MatchingHypothesisCalculator measures. The constructor flags
 * choose the measure, and objectsFirst takes precedence over the other two. In objectsFirst mode
 * some pairs are left out of the result, while every other mode scores every pair.
 */
package matching.searchers.predict;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import matching.searchers.semantic.AnnotationCache;

import nl.rennovo.tm.is.graph.Graph;
import nl.rennovo.tm.is.graph.TwoValuedVertices;
import nl.rennovo.tm.is.labelAnalyzer.interfaces.SemanticLanguage;

import norsaVan.AnnotationType;
import norsaVan.MatchingHypothesisCalculator;
import norsaVan.dataModel.AnnotatedActivity;

public class SemanticLinPredictionSearcher implements PredictionSearcher {

	boolean objectsFirst = false;
	boolean actionsOnly = false;
	boolean objectsOnly = false;

	public SemanticLinPredictionSearcher(SemanticLanguage.LanguageCode languageCode, boolean objectsFirst, boolean actionsOnly,
	                                     boolean objectsOnly) {
		// The language is set through a static call, so it affects every user of SemanticLanguage,
		// not just this instance.
		SemanticLanguage.setLanguage(languageCode);
		this.objectsFirst = objectsFirst;
		this.actionsOnly = actionsOnly;
		this.objectsOnly = objectsOnly;
	}

	public Set<TwoValuedVertices> search(Graph sg1, Graph sg2) {
		HashMap<String, AnnotatedActivity> annotatedActivities = AnnotationCache.getInstance().getAnnotationMap(sg1, sg2);
		MatchingHypothesisCalculator calculator = MatchingHypothesisCalculator.getInstance();

		Set<TwoValuedVertices> result = new HashSet<TwoValuedVertices>();
		for (Integer v1 : sg1.getVertices()) {
			// Annotations are looked up by label text, so nodes with the same label share one
			// annotation. A label missing from the map gives null.
			AnnotatedActivity annoActivity1 = annotatedActivities.get(sg1.getLabel(v1));
			for (Integer v2 : sg2.getVertices()) {
				AnnotatedActivity annoActivity2 = annotatedActivities.get(sg2.getLabel(v2));
				if (objectsFirst) {
					// only pairs with similar business objects are scored
					double boWeight = calculator.sim_c(annoActivity1, annoActivity2, AnnotationType.BObject);
					// A pair whose business-object similarity is not positive is left out of the
					// result, not added with score 0.
					if (boWeight > 0) {
						double weight = calculator.sim_l(annoActivity1, annoActivity2);
						double score = 0d;
						// The score is the sim_l value when it is positive and 0 otherwise.
						if (weight > 0) score = calculator.sim_l(annoActivity1, annoActivity2);
						result.add(new TwoValuedVertices(v1, v2, score));
					}
				} else {
					// When both actionsOnly and objectsOnly are set, actionsOnly wins.
					if (actionsOnly) {
						double score = calculator.sim_c(annoActivity1, annoActivity2, AnnotationType.Action);
						result.add(new TwoValuedVertices(v1, v2, score));
					} else if (objectsOnly) {
						double score = calculator.sim_c(annoActivity1, annoActivity2, AnnotationType.BObject);
						result.add(new TwoValuedVertices(v1, v2, score));
					} else {
						double score = calculator.sim_l(annoActivity1, annoActivity2);
						result.add(new TwoValuedVertices(v1, v2, score));
					}
				}
			}
		}
		return result;
	}
}
