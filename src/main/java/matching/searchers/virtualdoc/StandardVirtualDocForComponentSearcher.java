/*
 * A WrapupSearcher whose predictor is a component virtual-document prediction searcher built with
 * componentDepth. The constructor then sets that predictor's contextDocs flag, casting because the
 * inherited field has the general PredictionSearcher type.
 */
package matching.searchers.virtualdoc;

import matching.searchers.WrapupSearcher;
import matching.searchers.predict.StandardVirtualDocForComponentPredictionSearcher;

/**
 * Virtual documents of RPST components; contextDocs adds the neighbours' terms.
 */
public class StandardVirtualDocForComponentSearcher extends WrapupSearcher {

	public StandardVirtualDocForComponentSearcher(int componentDepth, double threshold, boolean contextDocs) {
		super(new StandardVirtualDocForComponentPredictionSearcher(componentDepth), threshold);
		((StandardVirtualDocForComponentPredictionSearcher) predictionSearcher).contextDocs = contextDocs;
	}
}
