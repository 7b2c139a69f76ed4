/*
 * Builds one matcher setup. It uses a single WrapupSearcher that keeps predictions scored 0.4 or
 * more, no boosters, a PartialOrderEvaluator and the greedy selector. setupMatcher also stores the
 * matcher in the inherited static field that getMatcher returns.
 */
package matching.matchers;

import java.util.LinkedList;
import java.util.List;

import matching.boosters.Booster;
import matching.evaluators.PartialOrderEvaluator;
import matching.searchers.Searcher;
import matching.searchers.WrapupSearcher;
import matching.selectors.OLD_GreedyFirstSetByMatchSelector;

public class ExperimentMatcher415A extends Matcher {

	/**
	 * standard initial setup
	 */
	public static Matcher setupMatcher() {
		List<Searcher> searchers = new LinkedList<Searcher>();
		searchers.add(new WrapupSearcher(0.4));

		List<Booster> boosters = new LinkedList<Booster>();

		// Assigning the static field makes this the matcher that selectors reach through
		// Matcher.getMatcher().
		matcher = new ExperimentMatcher415A();
		matcher.setSearchers(searchers);
		matcher.setBoosters(boosters);
		matcher.setEvaluator(new PartialOrderEvaluator());
		matcher.setSelector(new OLD_GreedyFirstSetByMatchSelector());

		return matcher;
	}

}
