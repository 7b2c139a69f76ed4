/*
 * Checks the English label analysis singletons backed by WordNet. The relatedness calculator is
 * expected to score synonyms 1 and unrelated words low, to recognise terms by part of speech and
 * to count their senses. The categorizer and the deriver are tested on verb-object, object-verb
 * and noun-noun labels.
 */
package nl.rennovo.tm.is.labelAnalyzer.english;

import static norsaVan.AnnotationType.Action;
import static norsaVan.AnnotationType.Additional;
import static norsaVan.AnnotationType.BObject;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import net.didion.jwnl.data.POS;

import nl.rennovo.tm.is.labelAnalyzer.interfaces.LabelCategorizer;
import nl.rennovo.tm.is.labelAnalyzer.interfaces.WordRelatednessCalculator;

import norsaVan.AnnotationType;
import norsaVan.dataModel.AnnotatedActivity;

import org.junit.Test;

public class EnglishLabelAnalysisTest {

	@Test
	public void calculatorAnswersFromWordNet() {
		WordRelatednessCalculator c = EnglishWordRelatednessCalculator.getInstance();
		// Synonyms score 1.0, while an unrelated pair must score below 0.3.
		assertEquals(1.0, c.linRelatedness("car", "automobile"), 1e-9);
		assertTrue(c.linRelatedness("car", "banana") < 0.3);
		// a verb synset past offset 00612841, whose information content ws4j finds
		assertTrue(c.linRelatedness("check", "verify") > 0.5);
		assertTrue(c.termExistsInCorpus(POS.VERB, "check"));
		// An empty string is not a term in the corpus.
		assertFalse(c.termExistsInCorpus(POS.VERB, ""));
		// "car" is expected to have 5 noun synsets, and an unknown word 0.
		assertEquals(5, c.numberSynSetsInCorpus(POS.NOUN, "car"));
		assertEquals(0, c.numberSynSetsInCorpus(POS.NOUN, "xyzzy"));
	}

	@Test
	public void categorizerFindsVerbObjectAndActionNounLabels() {
		LabelCategorizer c = EnglishLabelCategorizer.getInstance();
		assertArrayEquals(new AnnotationType[] {Action, BObject, Additional, Additional}, c.categorize("Send order to customer"));
		// In "Customer check" the noun comes first and the action second, while "Customer data"
		// has no action, so both words are typed as objects.
		assertArrayEquals(new AnnotationType[] {BObject, Action}, c.categorize("Customer check"));
		assertArrayEquals(new AnnotationType[] {BObject, BObject}, c.categorize("Customer data"));
	}

	@Test
	public void deriverGivesBaseFormsAndSingulars() {
		// The past tense "Sent" becomes the base form "send", and the two object words are joined
		// and singularised into "purchase order". The Additional words are expected to stay
		// unchanged as "to customers".
		AnnotatedActivity a = EnglishLabelDeriver.getInstance().derive("Sent purchase orders to customers",
				new AnnotationType[] {Action, BObject, BObject, Additional, Additional});
		assertEquals("send", a.getAction());
		assertEquals("purchase order", a.getBo());
		assertEquals("to customers", a.getAdd());
	}
}
