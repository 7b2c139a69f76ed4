package matching.selectors;

import java.util.Set;

import nl.rennovo.tm.is.graph.TwoValuedVertexSets;
import nl.rennovo.tm.is.maths.MultiSet;

/**
 * Helpers shared by the selectors.
 */
public abstract class AbstractSelector implements Selector {

	/**
	 * Whether the two vertex sets share a vertex.
	 */
	protected boolean overlaps(Set<Integer> s1, Set<Integer> s2) {
		for (Integer v : s1) {
			if (s2.contains(v)) return true;
		}
		return false;
	}

	/**
	 * The highest value among the matches.
	 */
	protected double getMaxMatchSim(MultiSet<TwoValuedVertexSets> matches) {
		double max = Double.NEGATIVE_INFINITY;
		for (TwoValuedVertexSets m : matches) {
			max = Math.max(max, m.v);
		}
		return max;
	}
}
