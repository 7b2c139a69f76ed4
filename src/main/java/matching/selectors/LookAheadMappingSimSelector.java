package matching.selectors;

/**
 * Look-ahead over the evaluator's score of the mapping alone.
 */
public class LookAheadMappingSimSelector extends LookAheadMatchMappingCombinedSelector {

	public LookAheadMappingSimSelector() {
		super(0.0, 1.0);
	}
}
