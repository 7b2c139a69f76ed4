/*
 * Scores node pairs by the structure of their label annotations: how many components each has and
 * which component types they share, not which words appear. With differentiateTypes, the score is
 * the shared types scaled by the total component count. Without it, the score depends only on the
 * difference in component counts.
 */
package matching.searchers.predict;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import matching.searchers.semantic.AnnotationCache;

import nl.rennovo.tm.is.graph.Graph;
import nl.rennovo.tm.is.graph.TwoValuedVertices;
import nl.rennovo.tm.is.labelAnalyzer.interfaces.SemanticLanguage;

import norsaVan.MatchingHypothesisCalculator;
import norsaVan.dataModel.AnnotatedActivity;

public class SemanticTaggingSimilarityPredictionSearcher implements PredictionSearcher {

	/**
	 * Chosen once in the constructor and selects the scoring formula for every pair.
	 */
	boolean differentiateTypes = false;

	public SemanticTaggingSimilarityPredictionSearcher(SemanticLanguage.LanguageCode languageCode, boolean differentiateTypes) {
		// The language is set through a static call, so it affects every user of SemanticLanguage.
		SemanticLanguage.setLanguage(languageCode);
		this.differentiateTypes = differentiateTypes;
	}

	public Set<TwoValuedVertices> search(Graph sg1, Graph sg2) {
		HashMap<String, AnnotatedActivity> annotatedActivities = AnnotationCache.getInstance().getAnnotationMap(sg1, sg2);
		MatchingHypothesisCalculator calculator = MatchingHypothesisCalculator.getInstance();

		Set<TwoValuedVertices> result = new HashSet<TwoValuedVertices>();
		for (Integer v1 : sg1.getVertices()) {
			AnnotatedActivity annoActivity1 = annotatedActivities.get(sg1.getLabel(v1));
			for (Integer v2 : sg2.getVertices()) {
				AnnotatedActivity annoActivity2 = annotatedActivities.get(sg2.getLabel(v2));
				if (differentiateTypes) {
					// differentiate b.objects, actions and "additions": a type counts as shared only if it is present in both
					// activities
					int numComponents1 = calculator.cov(annoActivity1);
					int numComponents2 = calculator.cov(annoActivity2);
					int shared = 0;
					// Each of the three checks adds one only when both activities contain that
					// type, so shared ranges from 0 to 3.
					if (calculator.containsAction(annoActivity1) && calculator.containsAction(annoActivity2)) shared++;
					if (calculator.containsObject(annoActivity1) && calculator.containsObject(annoActivity2)) shared++;
					if (calculator.containsAddition(annoActivity1) && calculator.containsAddition(annoActivity2)) shared++;

					// Example: cov values 2 and 3 with 2 shared types give 2 * 2 / 5 = 0.8. Two labels
					// without components give 0.
					double score = 2.0 * shared / Math.max(1, numComponents1 + numComponents2);
					result.add(new TwoValuedVertices(v1, v2, score));
				} else {
					int numComponents1 = calculator.cov(annoActivity1);
					int numComponents2 = calculator.cov(annoActivity2);
					// Equal component counts give 1.0, and each unit of difference lowers the
					// score by one third. Example: counts 1 and 3 give 1 - 2/3 ≈ 0.333.
					double score = 1.0 - (double)Math.abs(numComponents1 - numComponents2) / 3;
					result.add(new TwoValuedVertices(v1, v2, score));
				}

			}
		}
		return result;
	}
}
