package matching.selectors;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.Vector;

import matching.matchers.Matcher;

import nl.rennovo.tm.is.graph.Graph;
import nl.rennovo.tm.is.graph.TwoValuedVertexSets;
import nl.rennovo.tm.is.graph.TwoVertexSets;
import nl.rennovo.tm.is.maths.MultiSet;

/**
 * Greedy selector seeded with the single highest-valued couple, then grown one couple at a time by
 * the evaluator's overall similarity. Ties are broken with an unseeded Random, so results can
 * differ between runs.
 */
public class OLD_GreedyFirstByMatchSelector extends AbstractSelector implements Selector {

	@Override
	public Set<TwoVertexSets> select(Graph sg1,Graph sg2,MultiSet<TwoValuedVertexSets> viableMappings)
	{
		// The evaluator is prepared for this graph pair once, before any evaluate call in the loop
		// below.
		Matcher.getMatcher().getEvaluator().initEvaluator(sg1, sg2);

		Set<TwoVertexSets> mapping = new HashSet<TwoVertexSets>();
		//we need a new set instance, because we change it ...
		Set<TwoVertexSets> openMappings = new HashSet<TwoVertexSets>(viableMappings);

		// Double.MIN_VALUE is the smallest positive double, so the first round accepts only
		// candidates scoring above zero. It stays at this value after the seed is placed.
		double highestSimilarity = Double.MIN_VALUE;
		Random randomized = new Random();

		//select the mapping with the highest match first.
		TwoVertexSets first = null;
		// The comparison is strict and starts at zero, so couples with value 0 or below are never
		// the seed, and on equal values the first one in iteration order wins.
		double maxSim = 0.0;
		for(TwoValuedVertexSets m : viableMappings) 
		{
			if( maxSim < m.v ) 
			{
				maxSim = m.v;
				first = new TwoVertexSets(m.s1,m.s2);
			}
		}
		if( first != null ) {
			//we found the mappings with the highest similarity, add it to the stack.
			mapping.add( first );

			Set<TwoVertexSets> newOpenMappings = new HashSet<TwoVertexSets>();
			//add all open mappings, but exclude those that don't match with the selected mappings!
			for(TwoVertexSets p : openMappings) {
			
				// Drop every open couple that overlaps the seed in either graph, so later picks
				// cannot reuse its vertices.
				if( !overlaps(p.s1,first.s1) && !overlaps(p.s2,first.s2) ) {
					newOpenMappings.add(p);	
				}
			}
			openMappings = newOpenMappings;
		}
		
		
		
		
		boolean doStep = true;
		while(doStep)
		{
			doStep = false;
			//find highest selectionFactor...
			Vector<TwoVertexSets> bestCandidates = new Vector<TwoVertexSets>();
			double newHighestSimilarity = highestSimilarity;
			//find the n best couples...
			for(TwoVertexSets couple : openMappings) {
				Set<TwoVertexSets> newMapping = new HashSet<TwoVertexSets>(mapping);
				newMapping.add(couple);
				double newSimilarity = Matcher.getMatcher().getEvaluator().evaluate(sg1, sg2, newMapping);

				// Ties with the current best are also collected, so a couple that leaves the
				// similarity unchanged can still be added.
				if(newSimilarity > newHighestSimilarity) {
					newHighestSimilarity = newSimilarity;
					bestCandidates = new Vector<TwoVertexSets>();
					bestCandidates.add(couple);
				}
				else if(newSimilarity == newHighestSimilarity) {
					bestCandidates.add(couple);
				}
			}
			//select one of the n best couples at random...
			//FUTURE: weight it? use other a actor: e.g. often the child is more important befor the parent...
			if(bestCandidates.size() > 0) {
				// Pick uniformly among the tied best couples.
				TwoVertexSets couple = bestCandidates.get(randomized.nextInt(bestCandidates.size()));

				//new open mappings are recalculated. 
				//but not only for the active open mapping. all additional open mappings which match 
				//to vertexes in the active mapping should result in a new open mappings status...
				Set<TwoVertexSets> newOpenMappings = new HashSet<TwoVertexSets>();
				//add all open mappings, but exclude those that don't match with the selected mappings!
				for(TwoVertexSets p : openMappings) {
				
					if( !overlaps(p.s1,couple.s1) && !overlaps(p.s2,couple.s2) ) {
						newOpenMappings.add(p);	
					}
				}
				
				openMappings = newOpenMappings;
				mapping.add(couple);
				// The next round must beat or equal this score. The loop ends once no open couple
				// reaches it.
				highestSimilarity = newHighestSimilarity;
				doStep = true;
			}
		}

		return mapping;
	}

}
