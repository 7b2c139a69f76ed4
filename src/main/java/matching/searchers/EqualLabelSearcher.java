/*
 * Proposes a one-to-one match for every vertex pair whose labels agree after trimming, ignoring
 * case, each valued with the constructor's fixed score. All pairs are compared, so the cost grows
 * with the product of the two vertex counts, and one vertex can appear in several matches.
 */
package matching.searchers;

import java.util.Collections;

import nl.rennovo.tm.is.graph.Graph;
import nl.rennovo.tm.is.graph.TwoValuedVertexSets;
import nl.rennovo.tm.is.maths.MultiSet;

/**
 * Matches each vertex pair whose labels are equal, ignoring case and surrounding blanks.
 */
public class EqualLabelSearcher implements Searcher {

	protected double score;

	public EqualLabelSearcher(double score) {
		this.score = score;
	}

	public MultiSet<TwoValuedVertexSets> search(Graph sg1, Graph sg2) {
		MultiSet<TwoValuedVertexSets> result = new MultiSet<TwoValuedVertexSets>();
		for (Integer v1 : sg1.getVertices()) {
			for (Integer v2 : sg2.getVertices()) {
				if (sg1.getLabel(v1).trim().equalsIgnoreCase(sg2.getLabel(v2).trim())) {
					result.add(new TwoValuedVertexSets(Collections.singleton(v1), Collections.singleton(v2), score));
				}
			}
		}
		return result;
	}
}
