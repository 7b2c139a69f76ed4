/*
 * Expects the searcher to relate a whole-object label to its part labels. When the second
 * constructor flag is false it returns the parts as one group. When the flag is true it returns
 * every non-empty subset of the parts.
 */
package matching.searchers.meronymy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import nl.rennovo.tm.is.graph.Graph;
import nl.rennovo.tm.is.graph.TwoValuedVertexSets;

import org.junit.Test;

public class WordnetMeronymySearcherTest {

	@Test
	public void matchesACarToItsPartsAsAGroupOrEverySubset() {
		Graph whole = new Graph();
		whole.setAttributeValue(10, "label", "Wash car");
		Graph parts = new Graph();
		parts.setAttributeValue(20, "label", "Clean window");
		parts.setAttributeValue(21, "label", "Roof repair");
		parts.setAttributeValue(22, "label", "Open hood");
		Set<Integer> w = new HashSet<Integer>(Arrays.asList(10));
		Set<Integer> p = new HashSet<Integer>(Arrays.asList(20, 21, 22));
		// Flag false: exactly one match, pairing the whole with all three parts, with score 1.
		assertEquals(Arrays.asList(new TwoValuedVertexSets(w, p, 1)),
				new ArrayList<TwoValuedVertexSets>(new WordnetMeronymySearcher(0.9, false).search(whole, parts)));
		// Flag true, arguments reversed: each match must put the whole on the s2 side and a
		// non-empty subset of the parts on the s1 side. The subsets are collected into a set, so
		// duplicate matches collapse.
		Set<Set<Integer>> subsets = new HashSet<Set<Integer>>();
		for (TwoValuedVertexSets m : new WordnetMeronymySearcher(0.9, true).search(parts, whole)) {
			assertEquals(w, m.s2);
			assertTrue(p.containsAll(m.s1));
			assertFalse(m.s1.isEmpty());
			subsets.add(m.s1);
		}
		// Three parts have 2^3 - 1 = 7 non-empty subsets, and the test expects every one of them
		// to appear.
		assertEquals(7, subsets.size());
	}
}
