/*
 * Checks that AnnotationCache returns the same annotation map for a graph while the language stays
 * the same, and annotates it afresh after the language changes. The language is global state set
 * through SemanticLanguage.setLanguage, so each lookup is preceded by the language it expects.
 */
package matching.searchers.semantic;

import static nl.rennovo.tm.is.graph.Graphs.graph;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import nl.rennovo.tm.is.graph.Graph;
import nl.rennovo.tm.is.labelAnalyzer.interfaces.SemanticLanguage;
import nl.rennovo.tm.is.labelAnalyzer.interfaces.SemanticLanguage.LanguageCode;

import norsaVan.dataModel.AnnotatedActivity;

import org.junit.Test;

public class AnnotationCacheTest {

	@Test
	public void annotatesEachGraphOncePerLanguage() {
		Graph g1 = graph("Send invoices");
		Graph g2 = graph("Klant");
		AnnotationCache cache = AnnotationCache.getInstance();
		SemanticLanguage.setLanguage(LanguageCode.EN);
		HashMap<String, AnnotatedActivity> english = cache.getAnnotationMap(g1);
		// assertSame requires the repeated lookup to return the identical map object, not just an
		// equal one.
		assertSame(english, cache.getAnnotationMap(g1));
		assertEquals("send", english.get("Send invoices").getAction());
		// After switching to Dutch, the English label is expected to yield an empty action and the
		// whole lowercased label as the object.
		SemanticLanguage.setLanguage(LanguageCode.NL);
		AnnotatedActivity dutch = cache.getAnnotationMap(g1).get("Send invoices");
		assertEquals("", dutch.getAction());
		assertEquals("send invoices", dutch.getBo());
		// The two-graph overload is expected to hold the labels of both graphs.
		assertEquals(new HashSet<String>(Arrays.asList("Send invoices", "Klant")), cache.getAnnotationMap(g1, g2).keySet());
	}
}
