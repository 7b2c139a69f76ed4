package matching.boosters;

import nl.rennovo.tm.is.graph.TwoValuedVertexSets;
import nl.rennovo.tm.is.maths.MultiSet;

/**
 * A booster changes the values of the searchers' matches before selection.
 */
public interface Booster {

	public MultiSet<TwoValuedVertexSets> boost(MultiSet<TwoValuedVertexSets> matches);

}
