/*
 * Runs a matching pipeline. match gathers every searcher's scored correspondences into one
 * multiset. The boosters then run in list order, each taking the previous one's output, and the
 * selector chooses the final mapping. All four parts must be set before match is called. The
 * static matcher field, set by the subclasses' setupMatcher, lets other parts reach the active
 * evaluator.
 */
package matching.matchers;

import java.util.List;
import java.util.Set;

import matching.boosters.Booster;
import matching.evaluators.Evaluator;
import matching.searchers.Searcher;
import matching.selectors.Selector;

import nl.rennovo.tm.is.graph.Graph;
import nl.rennovo.tm.is.graph.TwoValuedVertexSets;
import nl.rennovo.tm.is.graph.TwoVertexSets;
import nl.rennovo.tm.is.maths.MultiSet;

/**
 * A matcher runs its searchers, boosts their results and selects a mapping from them.
 */
public class Matcher {

	/**
	 * The matcher that a setupMatcher() made last.
	 */
	protected static Matcher matcher;

	protected List<Searcher> searchers;
	protected List<Booster> boosters;
	protected Evaluator evaluator;
	protected Selector selector;

	public static Matcher getMatcher() {
		return matcher;
	}

	public void setSearchers(List<Searcher> searchers) {
		this.searchers = searchers;
	}

	public void setBoosters(List<Booster> boosters) {
		this.boosters = boosters;
	}

	public void setEvaluator(Evaluator evaluator) {
		this.evaluator = evaluator;
	}

	public Evaluator getEvaluator() {
		return evaluator;
	}

	public void setSelector(Selector selector) {
		this.selector = selector;
	}

	public Set<TwoVertexSets> match(Graph sg1, Graph sg2) {
		MultiSet<TwoValuedVertexSets> matches = new MultiSet<TwoValuedVertexSets>();
		for (Searcher searcher : searchers) {
			matches.addAll(searcher.search(sg1, sg2));
		}
		for (Booster booster : boosters) {
			// A booster may return a new multiset or change and return the one it got, so the
			// variable is reassigned.
			matches = booster.boost(matches);
		}
		// With an empty booster list, the searchers' matches reach the selector unchanged.
		return selector.select(sg1, sg2, matches);
	}
}
