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
 * This selector combines the optimization of similarity with the selection of
 * the highest matching elements.
 * The selector starts by identifying and including the highest matching
 * nodes first, after which all other nodes are selected in the order
 * maximizing similarity.
 */
public class OLD_GreedyFirstSetByMatchSelector extends AbstractSelector implements Selector {


	/**
	 * Phase one takes every couple whose value equals getMaxMatchSim exactly (double ==). Phase
	 * two then grows the mapping greedily by evaluator similarity, as in the single-seed selector.
	 */
	@Override
	public Set<TwoVertexSets> select(Graph sg1,Graph sg2,MultiSet<TwoValuedVertexSets> viableMappings)
	{
		Matcher.getMatcher().getEvaluator().initEvaluator(sg1, sg2);

		Set<TwoVertexSets> mapping = new HashSet<TwoVertexSets>();

		// Kept as valued couples so phase one can read couple.v; duplicates from the multiset
		// collapse here.
		Set<TwoValuedVertexSets> openMappings = new HashSet<TwoValuedVertexSets>(viableMappings);

		// Phase one never updates this, so phase two starts from Double.MIN_VALUE and first
		// accepts any positive score.
		double highestSimilarity = Double.MIN_VALUE;
		Random randomized = new Random();

		double maxSim = getMaxMatchSim(viableMappings);

		// Loop once to select all best nodes
		boolean doStep = true;
		while(doStep)
		{
			doStep = false;
			//find highest selectionFactor...
			Vector<TwoVertexSets> bestCandidates = new Vector<TwoVertexSets>();
			//find the n best couples...
			for(TwoValuedVertexSets couple : openMappings) {
				// Only couples still open are compared. Once overlaps removed all top-valued
				// couples, phase one stops even if other couples share that value.
				if(couple.v == maxSim) {
					bestCandidates.add(couple);
				}
			}
			//select one of the n best couples at random...
			if(bestCandidates.size() > 0) {
				TwoVertexSets couple = bestCandidates.get(randomized.nextInt(bestCandidates.size()));

				//new open mappings are recalculated. 
				//but not only for the active open mapping. all additional open mappings which match 
				//to vertexes in the active mapping should result in a new open mappings status...
				Set<TwoValuedVertexSets> newOpenMappings = new HashSet<TwoValuedVertexSets>();
				//add all open mappings, but exclude those that don't match with the selected mappings!
				for(TwoValuedVertexSets p : openMappings) {
				
					// Remove couples overlapping the chosen one in either graph, so no vertex is
					// matched twice.
					if( !overlaps(p.s1,couple.s1) && !overlaps(p.s2,couple.s2) ) {
						newOpenMappings.add(p);	
					}
				}
				
				openMappings = newOpenMappings;
				mapping.add(couple);
				doStep = true;
			}
		}


		//Loop once more to optimize global similarity
		doStep = true;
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

				// Equal scores are kept as candidates too, so a step that adds nothing to the
				// similarity is still taken.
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
				// Uniform random choice among the tied best couples.
				TwoVertexSets couple = bestCandidates.get(randomized.nextInt(bestCandidates.size()));

				//new open mappings are recalculated. 
				//but not only for the active open mapping. all additional open mappings which match 
				//to vertexes in the active mapping should result in a new open mappings status...
				Set<TwoValuedVertexSets> newOpenMappings = new HashSet<TwoValuedVertexSets>();
				//add all open mappings, but exclude those that don't match with the selected mappings!
				for(TwoValuedVertexSets p : openMappings) {
				
					if( !overlaps(p.s1,couple.s1) && !overlaps(p.s2,couple.s2) ) {
						newOpenMappings.add(p);	
					}
				}
				
				openMappings = newOpenMappings;
				mapping.add(couple);
				highestSimilarity = newHighestSimilarity;
				doStep = true;
			}
		}

		return mapping;
	}
}
