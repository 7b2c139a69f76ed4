package matching.selectors;

import java.util.Set;

import nl.rennovo.tm.is.graph.Graph;
import nl.rennovo.tm.is.graph.TwoValuedVertexSets;
import nl.rennovo.tm.is.graph.TwoVertexSets;
import nl.rennovo.tm.is.maths.MultiSet;

/**
 * A selector is responsible for selecting a mapping (or mapping layer) which
 * seem viable according to its strategy.
 */
public interface Selector {
	/**
	 * Returns the chosen couples, picked from viableMappings whose values score each pair of
	 * vertex sets in sg1 and sg2.
	 */
	public Set<TwoVertexSets> select(Graph sg1,Graph sg2,MultiSet<TwoValuedVertexSets> viableMappings);
}
