/*
 * Builds the standard graph-edit matcher: one WrapupSearcher given 0.3, no boosters, a
 * GraphEditEvaluator with four numeric arguments, and a look-ahead selector based on mapping
 * similarity.
 */
package matching.matchers.predict;

import java.util.LinkedList;
import java.util.List;

import matching.boosters.Booster;
import matching.evaluators.GraphEditEvaluator;
import matching.matchers.Matcher;
import matching.searchers.Searcher;
import matching.searchers.WrapupSearcher;
import matching.selectors.LookAheadMappingSimSelector;

public class GEDMatcherWithOptSED extends Matcher {

	/**
	 * standard initial setup
	 */
	public static Matcher setupMatcher() {
		List<Searcher> searchers = new LinkedList<Searcher>();
		searchers.add(new WrapupSearcher(0.3));
		
		List<Booster> boosters = new LinkedList<Booster>();

		// As in the other setups, this overwrites the inherited static matcher field before
		// configuring it, so the returned object is the one stored there.
		matcher = new GEDMatcherWithOptSED();
		matcher.setSearchers(searchers);
		matcher.setBoosters(boosters);
		matcher.setEvaluator(new GraphEditEvaluator(0.5, 0.8, 0.0, 0.0));
		matcher.setSelector(new LookAheadMappingSimSelector());
		
		return matcher;
	}

}
