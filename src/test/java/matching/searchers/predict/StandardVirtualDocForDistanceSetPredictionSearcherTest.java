/*
 * Checks that the distance-set virtual document searcher pairs each vertex with the vertex whose
 * label is its stemmed twin, and gives every pair a positive score. chain builds the linear test
 * graphs, and best selects the top-scored candidate for one vertex of the first graph. params
 * resets the static VirtualDocParams before each test, since other tests change those shared
 * settings.
 */
package matching.searchers.predict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Set;

import org.junit.Before;
import org.junit.Test;

import matching.virtualdoc.VirtualDocParams;
import nl.rennovo.tm.is.graph.Graph;
import nl.rennovo.tm.is.graph.TwoValuedVertices;

public class StandardVirtualDocForDistanceSetPredictionSearcherTest {

	/**
	 * A sequence of vertices ids[0] -> ids[1] -> ... labelled with labels.
	 */
	static Graph chain(int[] ids, String... labels) {
		// ids and labels are parallel arrays. Fewer labels than ids throws
		// ArrayIndexOutOfBoundsException, and a single id gives one vertex with no edges.
		Graph g = new Graph();
		for (int i = 0; i < ids.length; i++) {
			g.setAttributeValue(ids[i], "label", labels[i]);
			if (i > 0) g.addEdge(ids[i - 1], ids[i]);
		}
		return g;
	}

	/**
	 * Returns null when no candidate has the given v1. On a tie the first candidate seen is kept,
	 * because the comparison is strict.
	 */
	static TwoValuedVertices best(Set<TwoValuedVertices> result, Integer v1) {
		TwoValuedVertices best = null;
		for (TwoValuedVertices c : result) {
			if (c.v1.equals(v1) && (best == null || c.v > best.v)) best = c;
		}
		return best;
	}

	@Before
	public void params() {
		VirtualDocParams.useStemming = true;
		VirtualDocParams.stemmingLanguage = "english";
		VirtualDocParams.useStopwords = true;
	}

	@Test
	public void vertexWithSameLabelScoresHighest() {
		Graph g1 = chain(new int[] {1, 2, 3}, "receive order", "check invoice", "ship goods");
		Graph g2 = chain(new int[] {10, 20, 30, 40, 50}, "ships goods", "archive file", "received orders", "call customer", "checking invoices");
		Set<TwoValuedVertices> result = new StandardVirtualDocForDistanceSetPredictionSearcher(1).search(g1, g2);
		// 3 × 5 = 15 pairs, so every vertex of g1 is scored against every vertex of g2.
		assertEquals(15, result.size());
		// pairs without a common term score through the distance sets
		for (TwoValuedVertices c : result) assertTrue(c.v > 0);
		// After stemming and stopword removal, each g1 label equals one g2 label: receive order
		// with received orders, check invoice with checking invoices, and ship goods with ships
		// goods. Each twin is expected to be the best candidate, with score 1.0.
		int[][] twins = {{1, 30}, {2, 50}, {3, 10}};
		for (int[] t : twins) {
			TwoValuedVertices b = best(result, t[0]);
			assertEquals(Integer.valueOf(t[1]), b.v2);
			assertEquals(1.0, b.v, 1e-9);
		}
	}
}
