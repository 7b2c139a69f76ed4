package matching.boosters;

import nl.rennovo.tm.is.graph.TwoValuedVertexSets;
import nl.rennovo.tm.is.maths.MultiSet;

/**
 * Raises the value of each match by boost for each other match that it subsumes, at most to 1.
 */
public class MatchSubsumptionBooster implements Booster {

	protected double boost;

	public MatchSubsumptionBooster(double boost) {
		this.boost = boost;
	}

	public MultiSet<TwoValuedVertexSets> boost(MultiSet<TwoValuedVertexSets> matches) {
		for (TwoValuedVertexSets m : matches) {
			int subsumed = 0;
			for (TwoValuedVertexSets other : matches) {
				if (!other.equals(m) && m.s1.containsAll(other.s1) && m.s2.containsAll(other.s2)) subsumed++;
			}
			m.v = Math.min(1.0, m.v + boost * subsumed);
		}
		return matches;
	}
}
