/*
 * Scores a mapping between two graphs by how well it keeps the behavioural relations between their
 * labels. initEvaluator must run first: it stores the graphs and fetches their label profiles from
 * the shared BPCache. evaluate then averages calculateScore over every ordered pair of distinct
 * matches. getScore and writeToCache keep a cache for that one call, so each unordered pair is
 * computed once.
 */
package matching.evaluators;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import matching.bp.BPCache;

import nl.rennovo.tm.is.graph.Graph;
import nl.rennovo.tm.is.graph.TwoVertexSets;

import org.jbpt.alignment.LabelEntity;
import org.jbpt.bp.RelSet;
import org.jbpt.bp.RelSetType;
import org.jbpt.petri.NetSystem;

/**
 * Evaluator that uses the behavioral consistency in a mapping as weight.
 */
public class BPEvaluator implements Evaluator {

	protected RelSet<NetSystem, LabelEntity> bp1;
	protected RelSet<NetSystem, LabelEntity> bp2;
	protected Graph sg1;
	protected Graph sg2;
	
	@Override
	public double evaluate(Graph sg1, Graph sg2, Set<TwoVertexSets> mapping) {
		// if there is only max. 1 match, there is no relation to check: return 1 for this special case 
		if (mapping.size() < 2) {
			// Returning here also keeps the division below from dividing by zero, since one match
			// would give 1 * 0 pairs.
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
		
		// The score is stored under both orders, so the reversed pair later returns this same
		// value without recomputing.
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
		this.sg1 = sg1;
		this.sg2 = sg2;
		bp1 = BPCache.getInstance().getBPForGraph(sg1);
		bp2 = BPCache.getInstance().getBPForGraph(sg2);
	}

	protected double calculateScore(TwoVertexSets match1, TwoVertexSets match2) {
		// One relation is checked per combination of a source element from each match with a
		// target element from each match. Sets of sizes 2, 1, 1 and 1 give 2 combinations. If any
		// set is empty this is zero and the result is 0.0/0.0, which is NaN.
		double countRelations = match1.s1.size() * match2.s1.size() * match1.s2.size() * match2.s2.size();
		double preservedRelations = 0;
		
		for (Integer m1s1 : match1.s1) {
			for (Integer m2s1 : match2.s1) {
				for (Integer m1s2 : match1.s2) {
					for (Integer m2s2 : match2.s2) {
						RelSetType rel1 = bp1.getRelationForEntities(new LabelEntity(sg1.getLabel(m1s1)), new LabelEntity(sg1.getLabel(m2s1)));
						RelSetType rel2 = bp2.getRelationForEntities(new LabelEntity(sg2.getLabel(m1s2)), new LabelEntity(sg2.getLabel(m2s2)));
						// A combination counts as preserved when the relation between the two
						// labels in the first profile is of the same type as the relation between
						// their counterparts in the second.
						if (rel1.equals(rel2)) {
							preservedRelations++;
						}
					}
				}
			}
		}
		
		return (preservedRelations/countRelations);
	}
}
