/*
 * Checks the virtual document parser for stopword removal and stemming in English and Dutch. It
 * then checks that a context document weights its neighbours' terms at half, and that the vector
 * space model's cosine reflects this. VirtualDocParams is static, so the @After method restores
 * the settings that the other tests rely on.
 */
package matching.virtualdoc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import nl.rennovo.tm.is.graph.Graph;

import org.junit.After;
import org.junit.Test;

public class VirtualDocTest {

	/**
	 * Restores English stemming and stopwords after each test. useStemming is set to true in the
	 * test but not reset here.
	 */
	@After
	public void english() {
		VirtualDocParams.stemmingLanguage = "english";
		VirtualDocParams.useStopwords = true;
	}

	@Test
	public void parserDropsStopwordsAndStemsInEnglishAndDutch() {
		VirtualDocParams.useStemming = true;
		// "the" is dropped as a stopword, and the remaining words are lowercased and stemmed.
		assertEquals(Arrays.asList("check", "order"), VirtualDocParser.getInstance().parseDocEntry("Checking the Orders"));
		// Dutch with stopwords off: the plural "Facturen" and the singular "factuur" are expected
		// to parse to the same terms.
		VirtualDocParams.stemmingLanguage = "dutch";
		VirtualDocParams.useStopwords = false;
		assertEquals(VirtualDocParser.getInstance().parseDocEntry("Facturen controleren"),
				VirtualDocParser.getInstance().parseDocEntry("factuur controleren"));
	}

	@Test
	public void contextDocAddsTheNeighboursTermsAtHalfWeight() {
		Graph g = new Graph();
		g.setAttributeValue(1, "label", "order");
		g.setAttributeValue(2, "label", "invoice");
		g.addEdge(1, 2);
		// The standard documents hold only their own vertex's label. The context document for
		// vertex 1 also holds its neighbour's label, where "invoic" is the stemmed form of
		// invoice, at weight 0.5.
		VirtualDoc standard1 = new StandardVirtualDoc(g, Arrays.asList(1));
		VirtualDoc context1 = new ContextVirtualDoc(g, Arrays.asList(1));
		VirtualDoc standard2 = new StandardVirtualDoc(g, Arrays.asList(2));
		assertEquals(1.0f, standard1.getTermWeightInDoc("order"), 1e-6);
		assertEquals(1.0f, context1.getTermWeightInDoc("order"), 1e-6);
		assertEquals(0.5f, context1.getTermWeightInDoc("invoic"), 1e-6);
		Set<VirtualDoc> docs = new HashSet<VirtualDoc>(Arrays.asList(standard1, context1, standard2));
		// standard1 and standard2 share no term, so their cosine is 0. context1 shares invoic with
		// standard2, and their cosine is expected to exceed 0.5.
		VirtualDocVSM vsm = new VirtualDocVSM(docs);
		assertEquals(0.0, vsm.cosineForVirtualDocs(standard1, standard2), 1e-9);
		assertTrue(vsm.cosineForVirtualDocs(context1, standard2) > 0.5);
	}
}
