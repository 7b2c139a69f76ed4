package matching.searchers.virtualdoc;

import matching.searchers.WrapupSearcher;
import matching.searchers.predict.StandardVirtualDocForDistanceSetPredictionSearcher;

/**
 * Virtual documents of vertex groups by distance; contextDocs adds the neighbours' terms.
 */
public class StandardVirtualDocForDistanceSetSearcher extends WrapupSearcher {

	public StandardVirtualDocForDistanceSetSearcher(int maxGroupDistance, double threshold, boolean contextDocs) {
		super(new StandardVirtualDocForDistanceSetPredictionSearcher(maxGroupDistance), threshold);
		((StandardVirtualDocForDistanceSetPredictionSearcher) predictionSearcher).contextDocs = contextDocs;
	}
}
