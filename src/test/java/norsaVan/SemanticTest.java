/*
 * Tests the matching calculator's component and label similarities on English activities. Also
 * tests how SemanticUtils pulls action and object words out of Dutch and English labels and counts
 * their WordNet synsets.
 */
package norsaVan;

import static nl.rennovo.tm.is.graph.Graphs.graph;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.didion.jwnl.data.POS;

import nl.rennovo.tm.is.graph.Graph;
import nl.rennovo.tm.is.labelAnalyzer.interfaces.SemanticLanguage;
import nl.rennovo.tm.is.labelAnalyzer.interfaces.SemanticLanguage.LanguageCode;

import norsaVan.dataModel.AnnotatedActivity;

import org.junit.Test;

public class SemanticTest {

	@Test
	public void simCCapsLinAndFallsBackToContainedComponents() {
		// The language is static state, so it is set before any similarity call.
		SemanticLanguage.setLanguage(LanguageCode.EN);
		MatchingHypothesisCalculator c = MatchingHypothesisCalculator.getInstance();
		AnnotatedActivity a = new AnnotatedActivity("Ship purchase orders", "ship", "purchase order", "");
		AnnotatedActivity b = new AnnotatedActivity("Send order", "send", "order", "");
		// ws4j scores equal words Double.MAX_VALUE
		assertEquals(1.0, c.sim_c(b, b, AnnotationType.BObject), 0);
		// Shared "order" is contained in "purchase order", giving a partial score capped below 1.
		assertEquals(0.5, c.sim_c(a, b, AnnotationType.BObject), 1e-9);
		// Both activities carry an empty additional part, which scores 0.
		assertEquals(0.0, c.sim_c(a, b, AnnotationType.Additional), 0);
		// sim_l gives the same 0.75 in either argument order.
		assertEquals(0.75, c.sim_l(a, b), 1e-9);
		assertEquals(0.75, c.sim_l(b, a), 1e-9);
	}

	@Test
	public void utilsReadTheAnnotatedActionAndObject() {
		// The graph carries the labels whose annotations SemanticUtils reads.
		Graph g = graph("Factuur controleren", "Klant");
		assertEquals("controleren", SemanticUtils.extractPart(LanguageCode.NL, "Factuur controleren", POS.VERB, g));
		assertEquals("factuur", SemanticUtils.extractPart(LanguageCode.NL, "Factuur controleren", POS.NOUN, g));
		assertTrue(SemanticUtils.objectInWordNet(LanguageCode.NL, "Klant", g));
		// "Klant" is only an object, so it has no action synsets.
		assertFalse(SemanticUtils.actionInWordNet(LanguageCode.NL, "Klant", g));
		assertEquals(0, SemanticUtils.getNumberOfActionSynsetsInWordNet(LanguageCode.NL, "Klant", g));
		Graph e = graph("Check invoice");
		assertTrue(SemanticUtils.actionInWordNet(LanguageCode.EN, "Check invoice", e));
		assertEquals(25, SemanticUtils.getNumberOfActionSynsetsInWordNet(LanguageCode.EN, "Check invoice", e));
		assertEquals(1, SemanticUtils.getNumberOfObjectSynsetsInWordNet(LanguageCode.EN, "Check invoice", e));
	}
}
