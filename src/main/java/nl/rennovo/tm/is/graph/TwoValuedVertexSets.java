package nl.rennovo.tm.is.graph;

import java.util.Set;

/**
 * A correspondence between two vertex sets with a similarity value; equality is still over the
 * two sets only.
 */
public class TwoValuedVertexSets extends TwoVertexSets {

	public double v;

	public TwoValuedVertexSets(Set<Integer> s1, Set<Integer> s2, double v) {
		super(s1, s2);
		this.v = v;
	}

	@Override
	public String toString() {
		return super.toString() + "(" + v + ")";
	}
}
