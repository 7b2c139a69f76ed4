// Stand-in for the com.mallardsoft.tuple library, which no registry serves.
package com.mallardsoft.tuple;

/**
 * Two values.
 */
public class Pair<A, B> {

	private A first;
	private B second;

	public Pair(A first, B second) {
		this.first = first;
		this.second = second;
	}

	public static <A, B> A get1(Pair<A, B> p) {
		return p.first;
	}

	public static <A, B> B get2(Pair<A, B> p) {
		return p.second;
	}
}
