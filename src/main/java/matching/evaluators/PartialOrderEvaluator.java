/*
 * Scores a mapping between two graphs by how far it keeps reachability between matched nodes.
 * initEvaluator must run first to fetch both transitive closures from TransitiveClosureCache.
 * evaluate then averages calculateScore over every ordered pair of distinct matches. getScore and
 * writeToCache store each pair's score under both orders for that one call.
 */
package matching.evaluators;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import nl.rennovo.tm.is.graph.Graph;
import nl.rennovo.tm.is.graph.TransitiveClosure;
import nl.rennovo.tm.is.graph.TransitiveClosureCache;
import nl.rennovo.tm.is.graph.TwoVertexSets;

/**
 * Evaluator that checks for partial order consistency - taking the transitive closure of the graph into account.
 */
public class PartialOrderEvaluator implements Evaluator {

	protected TransitiveClosure closure1;
	protected TransitiveClosure closure2;

	@Override
	public double evaluate(Graph sg1, Graph sg2, Set<TwoVertexSets> mapping) {
		// if there is only max. 1 match, there is no relation to check: return 1 for this special case 
		if (mapping.size() < 2) {
			// Returning here also avoids a zero divisor below, where a single match would give 1 *
			// 0 pairs.
			return 1.0;
		}
		
		double score = 0.0;
		Map<TwoVertexSets, Map<TwoVertexSets, Double> > scoreCache = new HashMap<TwoVertexSets, Map<TwoVertexSets, Double>>();

		for (TwoVertexSets match1 : mapping) {
			for (TwoVertexSets match2 : mapping) {
				if (match1.equals(match2)) {
					continue;
				}
				score += getScore(scoreCache, match1, match2);
			}
		}
		
		// div by the $n^2 - n$ pairs in a mapping of size $n$
		score /= mapping.size() * (mapping.size() - 1);

		return score;
	}

	protected double getScore(Map<TwoVertexSets, Map<TwoVertexSets, Double> > scoreCache, TwoVertexSets match1, TwoVertexSets match2) {
		if (scoreCache.containsKey(match1) && scoreCache.get(match1).containsKey(match2)) {
			return scoreCache.get(match1).get(match2);
		}
		if (scoreCache.containsKey(match2) && scoreCache.get(match2).containsKey(match1)) {
			return scoreCache.get(match2).get(match1);
		}
		
		double score = calculateScore(match1, match2);
		writeToCache(scoreCache, match1, match2, score);
		writeToCache(scoreCache, match2, match1, score);
		return score;
	}

	protected void writeToCache(Map<TwoVertexSets, Map<TwoVertexSets, Double>> scoreCache, TwoVertexSets match1, TwoVertexSets match2,
			double score) {
		if (scoreCache.containsKey(match1)) {
			scoreCache.get(match1).put(match2, score);
		} else {
			Map<TwoVertexSets, Double> map = new HashMap<TwoVertexSets, Double>();
			map.put(match2, score);
			scoreCache.put(match1, map);
		}
	}

	@Override
	public void initEvaluator(Graph sg1, Graph sg2) {
		closure1 = TransitiveClosureCache.getTransitiveClosure(sg1);
		closure2 = TransitiveClosureCache.getTransitiveClosure(sg2);
	}

	protected double calculateScore(TwoVertexSets match1, TwoVertexSets match2) {
		// The divisor is the number of node combinations the four loops visit. An empty set makes
		// it zero, and 0.0/0.0 gives NaN.
		double countRelations = match1.s1.size() * match2.s1.size() * match1.s2.size() * match2.s2.size();
		double preservedRelations = 0;
		
		for (Integer m1s1 : match1.s1) {
			for (Integer m2s1 : match2.s1) {
				for (Integer m1s2 : match1.s2) {
					for (Integer m2s2 : match2.s2) {
						// A combination is preserved when both closures agree: both have a path
						// between their node pair, or neither does. If a reaches b in the first
						// graph but x does not reach y in the second, that combination is not
						// counted.
						if (closure1.isPath(m1s1, m2s1) == closure2.isPath(m1s2, m2s2)) {
							preservedRelations++;
						}
					}
				}
			}
		}
		
		return (preservedRelations/countRelations);
	}

}
