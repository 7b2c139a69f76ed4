/*
 * Expects the searcher to pair a whole-process label with a set of three part labels in a single
 * match of score 1. The orientation of the pair follows the argument order. The vertices are
 * created by setting their labels, and neither graph has edges.
 */
package matching.searchers.meronymy;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import nl.rennovo.tm.is.graph.Graph;
import nl.rennovo.tm.is.graph.TwoValuedVertexSets;

import org.junit.Test;

public class ProcessHandbookMeronymySearcherTest {

	@Test
	public void matchesAProcessToItsPartsInEitherDirection() {
		Graph whole = new Graph();
		whole.setAttributeValue(10, "label", "Sell product");
		Graph parts = new Graph();
		parts.setAttributeValue(20, "label", "Identify customers");
		parts.setAttributeValue(21, "label", "Obtain order");
		parts.setAttributeValue(22, "label", "Receive payment");
		// w and p are the expected vertex sets. Copying the result into a list makes each
		// assertion require exactly one match, the whole against all the parts, first with the
		// whole on the left and then on the right.
		Set<Integer> w = new HashSet<Integer>(Arrays.asList(10));
		Set<Integer> p = new HashSet<Integer>(Arrays.asList(20, 21, 22));
		ProcessHandbookMeronymySearcher searcher = new ProcessHandbookMeronymySearcher(0.9);
		assertEquals(Arrays.asList(new TwoValuedVertexSets(w, p, 1)), new ArrayList<TwoValuedVertexSets>(searcher.search(whole, parts)));
		assertEquals(Arrays.asList(new TwoValuedVertexSets(p, w, 1)), new ArrayList<TwoValuedVertexSets>(searcher.search(parts, whole)));
	}
}
