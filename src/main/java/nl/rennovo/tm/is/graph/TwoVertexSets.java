package nl.rennovo.tm.is.graph;

import java.util.Set;

/**
 * A correspondence between a set of vertices of one graph (s1) and a set of vertices of another
 * (s2). Equal when both sets are equal.
 */
public class TwoVertexSets {

	public Set<Integer> s1;
	public Set<Integer> s2;

	public TwoVertexSets(Set<Integer> s1, Set<Integer> s2) {
		this.s1 = s1;
		this.s2 = s2;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof TwoVertexSets)) return false;
		TwoVertexSets other = (TwoVertexSets) o;
		return s1.equals(other.s1) && s2.equals(other.s2);
	}

	@Override
	public int hashCode() {
		return 31 * s1.hashCode() + s2.hashCode();
	}

	@Override
	public String toString() {
		return s1 + "-" + s2;
	}
}
