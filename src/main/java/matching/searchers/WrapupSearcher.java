/*
 * Adapts a vertex-pair prediction searcher to the Searcher interface. search filters the
 * predictor's scored pairs by threshold and turns each one kept into a match of two singleton sets
 * with the same score. The public constructor uses OptSEDOverAttributeLabels, and subclasses pass
 * their own predictor through the protected one.
 */
package matching.searchers;

import java.util.Collections;

import matching.searchers.predict.OptSEDOverAttributeLabels;
import matching.searchers.predict.PredictionSearcher;

import nl.rennovo.tm.is.graph.Graph;
import nl.rennovo.tm.is.graph.TwoValuedVertexSets;
import nl.rennovo.tm.is.graph.TwoValuedVertices;
import nl.rennovo.tm.is.maths.MultiSet;

/**
 * Wraps a prediction searcher up as a searcher: each vertex pair scored at or above threshold
 * becomes a one-to-one match with that score.
 */
public class WrapupSearcher implements Searcher {

	protected PredictionSearcher predictionSearcher;
	protected double threshold;

	public WrapupSearcher(double threshold) {
		this(new OptSEDOverAttributeLabels(), threshold);
	}

	protected WrapupSearcher(PredictionSearcher predictionSearcher, double threshold) {
		this.predictionSearcher = predictionSearcher;
		this.threshold = threshold;
	}

	public MultiSet<TwoValuedVertexSets> search(Graph sg1, Graph sg2) {
		MultiSet<TwoValuedVertexSets> result = new MultiSet<TwoValuedVertexSets>();
		for (TwoValuedVertices p : predictionSearcher.search(sg1, sg2)) {
			// The threshold is inclusive: with 0.4, a pair predicted at exactly 0.4 is kept.
			if (p.v >= threshold) {
				result.add(new TwoValuedVertexSets(Collections.singleton(p.v1), Collections.singleton(p.v2), p.v));
			}
		}
		return result;
	}
}
