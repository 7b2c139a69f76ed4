/*
 * Checks the three Dutch label analysis singletons against the Dutch sample data. The relatedness
 * calculator is expected to score synonyms 1 and to rank related words above unrelated ones. The
 * categorizer assigns one annotation type per word, and the deriver turns words into infinitives
 * and singulars.
 */
package nl.rennovo.tm.is.labelAnalyzer.dutch;

import static norsaVan.AnnotationType.Action;
import static norsaVan.AnnotationType.Additional;
import static norsaVan.AnnotationType.BObject;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.didion.jwnl.data.POS;

import nl.rennovo.tm.is.labelAnalyzer.interfaces.LabelCategorizer;
import nl.rennovo.tm.is.labelAnalyzer.interfaces.LabelDeriver;
import nl.rennovo.tm.is.labelAnalyzer.interfaces.WordRelatednessCalculator;

import norsaVan.AnnotationType;
import norsaVan.dataModel.AnnotatedActivity;

import org.junit.Test;

public class DutchLabelAnalysisTest {

	@Test
	public void calculatorAnswersFromTheDutchSample() {
		WordRelatednessCalculator c = DutchWordRelatednessCalculator.getInstance();
		// Synonyms score 1.0, and a related noun must outscore an unrelated one.
		assertEquals(1.0, c.linRelatedness("factuur", "rekening"), 1e-9);
		assertTrue(c.linRelatedness("factuur", "brief") > c.linRelatedness("factuur", "banaan"));
		// only the root in common
		assertEquals(0.0, c.linRelatedness("factuur", "klant"), 0);
		// An unknown word scores 0, the same as a pair whose only shared ancestor is the root.
		assertEquals(0.0, c.linRelatedness("factuur", "xyz"), 0);
		// Inflected forms such as a plural noun and a conjugated verb are recognised, and the part
		// of speech matters: factuur is not a verb.
		assertTrue(c.termExistsInCorpus(POS.NOUN, "facturen"));
		assertTrue(c.termExistsInCorpus(POS.VERB, "controleert"));
		assertFalse(c.termExistsInCorpus(POS.VERB, "factuur"));
		assertFalse(c.termExistsInCorpus(POS.NOUN, "xyz"));
		// A known noun has one synset, and an unknown word has none.
		assertEquals(1, c.numberSynSetsInCorpus(POS.NOUN, "factuur"));
		assertEquals(0, c.numberSynSetsInCorpus(POS.NOUN, "xyz"));
	}

	@Test
	public void categorizerTakesTheLastVerbElseTheFirst() {
		// Each label yields one AnnotationType per word, in word order.
		LabelCategorizer c = DutchLabelCategorizer.getInstance();
		// both words are verb forms
		assertArrayEquals(new AnnotationType[] {BObject, Action}, c.categorize("Aanvragen registreren"));
		assertArrayEquals(new AnnotationType[] {Action, BObject}, c.categorize("Controleer factuur"));
		// After the verb and its object, the preposition and its noun are both typed Additional.
		assertArrayEquals(new AnnotationType[] {BObject, Action, Additional, Additional}, c.categorize("Vergunning versturen naar aanvrager"));
		// A single-word label is expected to be typed as an object.
		assertArrayEquals(new AnnotationType[] {BObject}, c.categorize("Betaling"));
	}

	@Test
	public void deriverGivesInfinitivesAndSingulars() {
		LabelDeriver d = DutchLabelDeriver.getInstance();
		// The types array runs parallel to the label's words. The conjugated verb becomes the
		// infinitive "controleren", the plural object becomes "factuur", and with no Additional
		// word the added part is empty.
		AnnotatedActivity a = d.derive("Controleer facturen", new AnnotationType[] {Action, BObject});
		assertEquals("controleren", a.getAction());
		assertEquals("factuur", a.getBo());
		assertEquals("", a.getAdd());
		// a plural that is an infinitive too
		assertEquals("aanvraag", d.derive("Aanvragen registreren", new AnnotationType[] {BObject, Action}).getBo());
	}
}
