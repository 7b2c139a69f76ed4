/*
 * Checks two searchers that return scored candidate pairs of vertex sets. WrapupSearcher is
 * expected to keep only the label pairs whose score reaches its threshold. EqualLabelSearcher is
 * expected to pair equal labels and give each pair its constructor value.
 */
package matching.searchers;

import static nl.rennovo.tm.is.graph.Graphs.graph;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashSet;

import matching.virtualdoc.VirtualDocParams;

import nl.rennovo.tm.is.graph.TwoValuedVertexSets;
import nl.rennovo.tm.is.graph.TwoVertexSets;
import nl.rennovo.tm.is.maths.MultiSet;

import org.junit.Test;

public class SearchersTest {

	static TwoVertexSets match(int v1, int v2) {
		return new TwoVertexSets(new HashSet<Integer>(Arrays.asList(v1)), new HashSet<Integer>(Arrays.asList(v2)));
	}

	@Test
	public void wrapupSearcherKeepsTheOptSEDLabelScoresAtOrAboveItsThreshold() {
		// VirtualDocParams is static and shared with other tests, so the stemming language is set
		// here before the search.
		VirtualDocParams.stemmingLanguage = "english";
		MultiSet<TwoValuedVertexSets> found = new WrapupSearcher(0.4).search(graph("Check invoice", "Pay"), graph("Invoice checking", "Archive"));
		// Of the four cross pairs, only "Check invoice" with "Invoice checking" is expected to
		// reach 0.4, and it scores 1.0.
		assertEquals(1, found.size());
		TwoValuedVertexSets only = found.iterator().next();
		assertEquals(match(1, 1), only);
		assertEquals(1.0, only.v, 1e-9);
	}

	@Test
	public void equalLabelSearcherIgnoresCaseAndSurroundingBlanks() {
		// The labels differ only in case and surrounding blanks. Each found pair is expected to
		// carry the constructor's 0.55, not a computed similarity.
		MultiSet<TwoValuedVertexSets> found = new EqualLabelSearcher(0.55).search(graph("Send invoice", "Pay"), graph("pay", " send Invoice "));
		// The result is copied into a HashSet so the comparison ignores order and multiplicity.
		assertEquals(new HashSet<TwoVertexSets>(Arrays.asList(match(1, 2), match(2, 1))), new HashSet<TwoVertexSets>(found));
		assertEquals(0.55, found.iterator().next().v, 1e-9);
	}
}
