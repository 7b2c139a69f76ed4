package nl.rennovo.tm.is.graph;

/**
 * A scored pair of one vertex of each graph. v is changed in place by its users, so equality is
 * identity.
 */
public class TwoValuedVertices {

	public Integer v1;
	public Integer v2;
	public double v;

	public TwoValuedVertices(Integer v1, Integer v2, double v) {
		this.v1 = v1;
		this.v2 = v2;
		this.v = v;
	}
}
