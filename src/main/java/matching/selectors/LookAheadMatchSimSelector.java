package matching.selectors;

/**
 * Look-ahead over the sum of match values alone, among the matches valued at least threshold.
 */
public class LookAheadMatchSimSelector extends LookAheadMatchMappingCombinedSelector {

	public LookAheadMatchSimSelector(double threshold) {
		super(1.0, 0.0);
		this.threshold = threshold;
	}
}
