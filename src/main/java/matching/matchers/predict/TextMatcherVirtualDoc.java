/*
 * Builds the standard text matcher. An equal-label searcher and two virtual-document searchers
 * propose matches, a cardinality booster and a subsumption booster adjust them, and a look-ahead
 * selector given 0.55 picks the final matches.
 */
package matching.matchers.predict;

import java.util.LinkedList;
import java.util.List;

import matching.boosters.Booster;
import matching.boosters.MatchCardinalityBooster;
import matching.boosters.MatchSubsumptionBooster;
import matching.matchers.Matcher;
import matching.searchers.EqualLabelSearcher;
import matching.searchers.Searcher;
import matching.searchers.virtualdoc.StandardVirtualDocForComponentSearcher;
import matching.searchers.virtualdoc.StandardVirtualDocForDistanceSetSearcher;
import matching.selectors.LookAheadMatchSimSelector;

public class TextMatcherVirtualDoc extends Matcher {

	/**
	 * standard initial setup
	 */
	public static Matcher setupMatcher() {
		List<Searcher> searchers = new LinkedList<Searcher>();
		// Searchers go into the list in this order, with the equal-label searcher first.
		searchers.add(new EqualLabelSearcher(0.55));
		searchers.add(new StandardVirtualDocForDistanceSetSearcher(3, 0.4, false));
		searchers.add(new StandardVirtualDocForComponentSearcher(1, 0.5, false));
		
		List<Booster> boosters = new LinkedList<Booster>();
		boosters.add(new MatchCardinalityBooster());
		boosters.add(new MatchSubsumptionBooster(0.1));

		// Overwrites the inherited static matcher field, so earlier results of setupMatcher are
		// replaced.
		matcher = new TextMatcherVirtualDoc();
		matcher.setSearchers(searchers);
		matcher.setBoosters(boosters);
		// Unlike the behaviour-profile and graph-edit setups, no setEvaluator call is made here.
		matcher.setSelector(new LookAheadMatchSimSelector(0.55));
		
		return matcher;
	}

}
