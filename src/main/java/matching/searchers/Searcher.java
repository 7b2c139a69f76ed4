package matching.searchers;

import nl.rennovo.tm.is.graph.Graph;
import nl.rennovo.tm.is.graph.TwoValuedVertexSets;
import nl.rennovo.tm.is.maths.MultiSet;

/**
 * A searcher proposes scored correspondences, s1 from sg1 and s2 from sg2.
 */
public interface Searcher {

	public MultiSet<TwoValuedVertexSets> search(Graph sg1, Graph sg2);

}
