/*
 * Greedily builds a mapping from the empty one. Each round tries adding every open candidate and
 * keeps the one with the highest combined value, if that value is strictly above the current one.
 * It then drops the candidates that share a vertex with the chosen match on either side, and stops
 * when no candidate raises the value. When mappingWeight is positive the evaluator comes from
 * Matcher.getMatcher(), so a setupMatcher must have run first.
 */
package matching.selectors;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import matching.evaluators.Evaluator;
import matching.matchers.Matcher;

import nl.rennovo.tm.is.graph.Graph;
import nl.rennovo.tm.is.graph.TwoValuedVertexSets;
import nl.rennovo.tm.is.graph.TwoVertexSets;
import nl.rennovo.tm.is.maths.MultiSet;

/**
 * Greedy one-step look-ahead from the empty mapping: adds the open match that gives the highest
 * matchWeight * (sum of match values) + mappingWeight * (evaluator's score of the mapping), while
 * that value rises.
 */
public class LookAheadMatchMappingCombinedSelector extends AbstractSelector implements Selector {

	protected double matchWeight;
	protected double mappingWeight;
	/**
	 * Matches valued below it are no candidates.
	 */
	protected double threshold = Double.NEGATIVE_INFINITY;

	public LookAheadMatchMappingCombinedSelector(double matchWeight, double mappingWeight) {
		this.matchWeight = matchWeight;
		this.mappingWeight = mappingWeight;
	}

	public Set<TwoVertexSets> select(Graph sg1, Graph sg2, MultiSet<TwoValuedVertexSets> viableMappings) {
		Evaluator evaluator = null;
		// With mappingWeight zero the evaluator is never fetched or called, so the value rests on
		// the match sum alone.
		if (mappingWeight > 0) {
			evaluator = Matcher.getMatcher().getEvaluator();
			evaluator.initEvaluator(sg1, sg2);
		}
		List<TwoValuedVertexSets> open = new ArrayList<TwoValuedVertexSets>();
		for (TwoValuedVertexSets m : viableMappings) {
			if (m.v >= threshold) open.add(m);
		}
		Set<TwoVertexSets> mapping = new HashSet<TwoVertexSets>();
		double matchSum = 0;
		// The empty mapping's value is the baseline that the first candidate must beat.
		double value = value(evaluator, sg1, sg2, mapping, matchSum);
		while (true) {
			TwoValuedVertexSets best = null;
			for (TwoValuedVertexSets candidate : open) {
				Set<TwoVertexSets> newMapping = new HashSet<TwoVertexSets>(mapping);
				newMapping.add(candidate);
				double newValue = value(evaluator, sg1, sg2, newMapping, matchSum + candidate.v);
				// value rises as candidates are scanned, so best ends as the strict maximum, and
				// on a tie the earlier candidate in open wins.
				if (newValue > value) {
					value = newValue;
					best = candidate;
				}
			}
			// For example, take weights 1 and 0 and disjoint matches valued 0.7 and 0.5. Round one
			// picks 0.7 (0.7 > 0), round two picks 0.5 (1.2 > 0.7), and round three finds nothing
			// and returns both.
			if (best == null) return mapping;
			mapping.add(best);
			matchSum += best.v;
			List<TwoValuedVertexSets> stillOpen = new ArrayList<TwoValuedVertexSets>();
			for (TwoValuedVertexSets m : open) {
				// A candidate stays open only if its vertex sets are disjoint from best's on both
				// sides; best itself overlaps and so leaves open as well.
				if (!overlaps(m.s1, best.s1) && !overlaps(m.s2, best.s2)) stillOpen.add(m);
			}
			open = stillOpen;
		}
	}

	private double value(Evaluator evaluator, Graph sg1, Graph sg2, Set<TwoVertexSets> mapping, double matchSum) {
		double value = matchWeight * matchSum;
		if (evaluator != null) value += mappingWeight * evaluator.evaluate(sg1, sg2, mapping);
		return value;
	}
}
