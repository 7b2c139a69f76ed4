package matching.searchers.predict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Set;

import org.junit.Test;

import matching.virtualdoc.VirtualDocParams;
import nl.rennovo.tm.is.graph.Graph;
import nl.rennovo.tm.is.graph.TwoValuedVertices;

public class StandardVirtualDocForComponentPredictionSearcherTest {

	private static double score(Set<TwoValuedVertices> result, Integer v1, Integer v2) {
		for (TwoValuedVertices c : result) {
			if (c.v1.equals(v1) && c.v2.equals(v2)) return c.v;
		}
		throw new AssertionError(v1 + "-" + v2);
	}

	@Test
	public void componentDocsScorePairsWithoutCommonTerms() {
		VirtualDocParams.useStemming = true;
		VirtualDocParams.stemmingLanguage = "english";
		VirtualDocParams.useStopwords = true;
		Graph g1 = StandardVirtualDocForDistanceSetPredictionSearcherTest.chain(new int[] {1, 2, 3}, "receive order", "check invoice", "ship goods");
		Graph g2 = StandardVirtualDocForDistanceSetPredictionSearcherTest.chain(new int[] {10, 20, 30, 40}, "receive order", "check invoice", "ship goods", "archive file");
		g2.addEdge(10, 30);
		// depth 3 also climbs two levels above a leaf's component, past the root of the plain sequence g1
		Set<TwoValuedVertices> result = new StandardVirtualDocForComponentPredictionSearcher(3).search(g1, g2);
		assertEquals(12, result.size());
		assertEquals(1.0, score(result, 1, 10), 1e-9);
		double viaComponents = score(result, 1, 40);
		assertTrue(viaComponents > 0 && viaComponents < 1);
	}

	@Test
	public void componentDocWithoutInnerNodesCountsInTheDocumentFrequencies() {
		Graph g1 = StandardVirtualDocForDistanceSetPredictionSearcherTest.chain(new int[] {1, 2, 3}, "order", "x_COPY", "invoice");
		Graph g2 = StandardVirtualDocForDistanceSetPredictionSearcherTest.chain(new int[] {10, 20, 30}, "order", "bill", "note");
		// 11 documents, a component once per edge below it, so {1, 3} without inner nodes twice:
		// order is in 6 (idf 0.937), invoic in 3 (idf 1.437), and {1, 3} against {10} gives
		// 1.937 / sqrt(1.937^2 + 2.437^2) = 0.622
		assertEquals(0.622, score(new StandardVirtualDocForComponentPredictionSearcher(1).search(g1, g2), 3, 10), 1e-9);
	}
}
