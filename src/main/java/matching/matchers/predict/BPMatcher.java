/*
 * Builds the standard behaviour-profile matcher: a single WrapupSearcher given 0.4, no boosters, a
 * BPEvaluator to score mappings, and a combined look-ahead selector given 0.5 and 0.5.
 */
package matching.matchers.predict;

import java.util.LinkedList;
import java.util.List;

import matching.boosters.Booster;
import matching.evaluators.BPEvaluator;
import matching.matchers.Matcher;
import matching.searchers.Searcher;
import matching.searchers.WrapupSearcher;
import matching.selectors.LookAheadMatchMappingCombinedSelector;

public class BPMatcher extends Matcher {

	/**
	 * standard initial setup
	 */
	public static Matcher setupMatcher() {
		List<Searcher> searchers = new LinkedList<Searcher>();
		searchers.add(new WrapupSearcher(0.4));

		List<Booster> boosters = new LinkedList<Booster>();

		// Assigns the inherited static matcher field, so each call replaces the instance returned
		// by earlier calls.
		matcher = new BPMatcher();
		matcher.setSearchers(searchers);
		matcher.setBoosters(boosters);
		matcher.setEvaluator(new BPEvaluator());
		matcher.setSelector(new LookAheadMatchMappingCombinedSelector(0.5, 0.5));
		
		return matcher;
	}

}
