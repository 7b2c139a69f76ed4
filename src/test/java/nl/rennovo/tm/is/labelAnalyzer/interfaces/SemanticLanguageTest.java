/*
 * Checks that SemanticLanguage.setLanguage switches the label categorizer, label deriver and word
 * relatedness calculator to the implementations for the chosen language. The language is global
 * state, so the test switches from English to Dutch and back again. Switching back must hand out
 * the English objects rather than keep the Dutch ones. The test ends with English selected, which
 * leaves the default for other tests.
 */
package nl.rennovo.tm.is.labelAnalyzer.interfaces;

import static org.junit.Assert.assertTrue;

import nl.rennovo.tm.is.labelAnalyzer.dutch.DutchLabelCategorizer;
import nl.rennovo.tm.is.labelAnalyzer.dutch.DutchLabelDeriver;
import nl.rennovo.tm.is.labelAnalyzer.dutch.DutchWordRelatednessCalculator;
import nl.rennovo.tm.is.labelAnalyzer.english.EnglishLabelCategorizer;
import nl.rennovo.tm.is.labelAnalyzer.english.EnglishLabelDeriver;
import nl.rennovo.tm.is.labelAnalyzer.english.EnglishWordRelatednessCalculator;

import org.junit.Test;

public class SemanticLanguageTest {

	@Test
	public void setLanguageHandsOutTheOtherLanguagesObjects() {
		// Setting English first makes the starting state explicit, whatever an earlier test left
		// behind.
		SemanticLanguage.setLanguage(SemanticLanguage.LanguageCode.EN);
		assertTrue(SemanticLanguage.getLabelCategorizer() instanceof EnglishLabelCategorizer);
		SemanticLanguage.setLanguage(SemanticLanguage.LanguageCode.NL);
		assertTrue(SemanticLanguage.getLabelCategorizer() instanceof DutchLabelCategorizer);
		assertTrue(SemanticLanguage.getLabelDeriver() instanceof DutchLabelDeriver);
		assertTrue(SemanticLanguage.getWordRelatednessCalculator() instanceof DutchWordRelatednessCalculator);
		// Switching back to English must restore all three accessors, not only the categorizer.
		SemanticLanguage.setLanguage(SemanticLanguage.LanguageCode.EN);
		assertTrue(SemanticLanguage.getLabelCategorizer() instanceof EnglishLabelCategorizer);
		assertTrue(SemanticLanguage.getLabelDeriver() instanceof EnglishLabelDeriver);
		assertTrue(SemanticLanguage.getWordRelatednessCalculator() instanceof EnglishWordRelatednessCalculator);
	}
}
