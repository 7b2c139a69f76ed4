package norsaVan;

import java.util.HashMap;

import matching.searchers.semantic.AnnotationCache;

import net.didion.jwnl.data.POS;

import nl.rennovo.tm.is.graph.Graph;
import nl.rennovo.tm.is.labelAnalyzer.interfaces.SemanticLanguage;

import norsaVan.dataModel.AnnotatedActivity;

/**
 * Util class that contains helper functions to calculate semantic information
 * for a given label and graph.
 * 
 * 
 */
public class SemanticUtils {

	/**
	 * Returns the action or BO part of the annotated label.
	 * 
	 * @param label
	 *            the label to retrieve the part for.
	 * @param pos
	 *            The POS to extract
	 * @param g
	 *            The graph to use to retrieve the annotation.
	 * @return The action or BO of the annotated label.
	 */
	public static String extractPart(
			final SemanticLanguage.LanguageCode languageCode,
			final String label, final POS pos, final Graph g) {
		// Sets the global language and clears the cached analyzers on every call. Code elsewhere
		// then runs in this language too.
		SemanticLanguage.setLanguage(languageCode);
		HashMap<String, AnnotatedActivity> annotatedActivities = AnnotationCache
				.getInstance().getAnnotationMap(g);
		// label must be a key of the annotation map for g. HashMap.get returns null for any other
		// label, and the next line dereferences the result.
		AnnotatedActivity a = annotatedActivities.get(label);
		String term = a.getAction();
		// Only NOUN selects the bo. Every other POS, VERB included, returns the action.
		if (pos.equals(POS.NOUN)) {
			term = a.getBo();
		}
		return term;
	}

	/**
	 * Check whether the action or bo of the given label exists within wordnet.
	 * 
	 * @param label
	 *            The label to check.
	 * @param pos
	 *            the POS to check.
	 * @param g
	 *            the graph to use for the calculation.
	 * @return Whether the part existst in wordnet of the given POS.
	 */
	public static boolean termExistsInWordNet(
			final SemanticLanguage.LanguageCode languageCode,
			final String label, final POS pos, final Graph g) {
		String term = extractPart(languageCode, label, pos, g);
		// An empty part means nothing was annotated. The answer is false without querying the
		// corpus.
		if (term.equals("")) {
			return false;
		}
		// Uses the calculator selected for languageCode by extractPart, so this is the English
		// WordNet or the Dutch dictionary, whatever the method name says.
		return SemanticLanguage.getWordRelatednessCalculator()
				.termExistsInCorpus(pos, term);
	}

	/**
	 * Check whether the bo of the given label exists within wordnet.
	 * 
	 * @param label
	 *            The label to check.
	 * @param g
	 *            the graph to use for the calculation.
	 * @return Whether the part existst in wordnet of the given POS.
	 */
	public static boolean objectInWordNet(
			final SemanticLanguage.LanguageCode languageCode,
			final String label, final Graph g) {
		return termExistsInWordNet(languageCode, label, POS.NOUN, g);
	}

	/**
	 * Check whether the action of the given label exists within wordnet.
	 * 
	 * @param label
	 *            The label to check.
	 * @param g
	 *            the graph to use for the calculation.
	 * @return Whether the part existst in wordnet of the given POS.
	 */
	public static boolean actionInWordNet(
			final SemanticLanguage.LanguageCode languageCode,
			final String label, final Graph g) {
		return termExistsInWordNet(languageCode, label, POS.VERB, g);
	}

	/**
	 * Return the amount of distinct synonym sets that exist for the given
	 * action in WordNet. The higher this number, the more seperate meanings the
	 * specified word has.
	 * 
	 * @param label
	 *            The label to check.
	 * @param g
	 *            The graph to use (assumes this is annotated before calling
	 *            this)
	 * @return The amount of synonymsets that the part has in wordnet.
	 */
	public static int getNumberOfActionSynsetsInWordNet(
			final SemanticLanguage.LanguageCode languageCode,
			final String label, final Graph g) {
		String term = extractPart(languageCode, label, POS.VERB, g);
		// A missing action counts as zero synsets rather than being looked up.
		if (term.equals("")) {
			return 0;
		}
		return SemanticLanguage.getWordRelatednessCalculator()
				.numberSynSetsInCorpus(POS.VERB, term);
	}

	/**
	 * Return the amount of distinct synonym sets that exist for the given
	 * object in WordNet. The higher this number, the more seperate meanings the
	 * specified word has.
	 * 
	 * @param label
	 *            The label to check.
	 * @param g
	 *            The graph to use (assumes this is annotated before calling
	 *            this)
	 * @return The amount of synonymsets that the part has in wordnet.
	 */
	public static int getNumberOfObjectSynsetsInWordNet(
			final SemanticLanguage.LanguageCode languageCode,
			final String label, final Graph g) {
		String term = extractPart(languageCode, label, POS.NOUN, g);
		// A missing bo counts as zero synsets rather than being looked up.
		if (term.equals("")) {
			return 0;
		}
		return SemanticLanguage.getWordRelatednessCalculator()
				.numberSynSetsInCorpus(POS.NOUN, term);
	}

}
