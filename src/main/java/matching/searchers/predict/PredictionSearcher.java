package matching.searchers.predict;

import java.util.Set;

import nl.rennovo.tm.is.graph.Graph;
import nl.rennovo.tm.is.graph.TwoValuedVertices;

/**
 * Interface for all prediction model searchers.
 */
public interface PredictionSearcher {

	/**
	 * Returns scored correspondences where v1 is a vertex of sg1 and v2 a vertex of sg2.
	 */
	public Set<TwoValuedVertices> search(Graph sg1, Graph sg2);

}
