package nl.rennovo.tm.is.labelAnalyzer.interfaces;

import nl.rennovo.tm.is.labelAnalyzer.dutch.DutchLabelCategorizer;
import nl.rennovo.tm.is.labelAnalyzer.dutch.DutchLabelDeriver;
import nl.rennovo.tm.is.labelAnalyzer.dutch.DutchWordRelatednessCalculator;
import nl.rennovo.tm.is.labelAnalyzer.english.EnglishLabelCategorizer;
import nl.rennovo.tm.is.labelAnalyzer.english.EnglishLabelDeriver;
import nl.rennovo.tm.is.labelAnalyzer.english.EnglishWordRelatednessCalculator;

/**
 * Singleton class used to keep track of the system wide language setting for
 * semantic analysis. Also keeps track of singletons to implementations of
 * utility classes in said language.
 * 
 */
public class SemanticLanguage {
	/**
	 * Class that contains the language codes for language that can be selected
	 * within the labelAnalyzer package.
	 */
	public static enum LanguageCode {
		EN, NL // WARNING: when adding new language support, first create the
				// associated utility classes that implement the related
				// interfaces inside this package!!
	}

	/**
	 * The current semantic language to apply to the system.
	 */
	public static LanguageCode language = LanguageCode.EN;
	/**
	 * The singleton label categorizer object for the selected language.
	 */
	private static LabelCategorizer lcat;
	/**
	 * The singleton label deriver object for the selected language.
	 */
	private static LabelDeriver lder;
	/**
	 * The singleton word relatedness calculator object for the selected
	 * language.
	 */
	private static WordRelatednessCalculator lwrc;

	/**
	 * Return the current semantic language setting.
	 * 
	 * @return The currently set language.
	 */
	public static LanguageCode getLanguage() {
		return language;
	}

	/**
	 * Set a new semantic language, and clear all singletons to make sure they
	 * get initialized with the right implementations.
	 * 
	 * @param pLanguage
	 *            The new language to set.
	 */
	public static void setLanguage(final LanguageCode pLanguage) {

		// Clearing all three cached objects makes the next getter pick implementations for the new
		// language. Without this, the previous language's objects would keep being returned.
		// Assigning the public language field directly skips this clearing.
		language = pLanguage;
		lcat = null;
		lder = null;
		lwrc = null;
	}

	/**
	 * Return a label categorizer for the current language.
	 * @return A correct label categorizer.
	 */
	public static LabelCategorizer getLabelCategorizer() {
		if (lcat == null) {
			// Any code other than NL, including EN, falls to English. A newly added enum constant
			// therefore gets English implementations until a case is added here and in the other
			// two getters.
			switch (language) {
			case NL:
				lcat = DutchLabelCategorizer.getInstance();
				break;
			default:
				lcat = EnglishLabelCategorizer.getInstance();
				break;
			}
		}
		return lcat;
	}

	/**
	 * Return a label deriver for the current language.
	 * @return A correct label deriver.
	 */
	public static LabelDeriver getLabelDeriver() {
		if (lder == null) {
			switch (language) {
			case NL:
				lder = DutchLabelDeriver.getInstance();
				break;
			default:
				lder = EnglishLabelDeriver.getInstance();
				break;
			}
		}
		return lder;
	}

	/**
	 * Return a word relatedness calculator for the current language.
	 * @return A correct word relatedness calculator for the language.
	 */
	public static WordRelatednessCalculator getWordRelatednessCalculator() {
		// Cached until the next setLanguage call, which happens on every SemanticUtils call.
		if (lwrc == null) {
			switch (language) {
			case NL:
				lwrc = DutchWordRelatednessCalculator.getInstance();
				break;
			default:
				lwrc = EnglishWordRelatednessCalculator.getInstance();
				break;
			}
		}
		return lwrc;
	}

	
}
