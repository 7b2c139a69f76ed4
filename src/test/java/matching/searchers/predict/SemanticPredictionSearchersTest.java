/*
 * Runs two semantic prediction searchers over an English model pair and a Dutch model pair that
 * are expected to give identical scores. The arrays LANGUAGES, MODELS1 and MODELS2 are indexed by
 * the same language number l. scores runs a searcher on model pair l and keys each result by
 * "v1,v2" for easy lookup. Each test varies the constructor flags and checks which pairs are
 * scored and what their values are.
 */
package matching.searchers.predict;

import static nl.rennovo.tm.is.graph.Graphs.graph;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import nl.rennovo.tm.is.graph.Graph;
import nl.rennovo.tm.is.graph.TwoValuedVertices;
import nl.rennovo.tm.is.labelAnalyzer.interfaces.SemanticLanguage.LanguageCode;

import org.junit.Test;

public class SemanticPredictionSearchersTest {

	// per language two models with the same expected scores: synonymous actions and objects, an
	// addition on one side, a lone object
	static final LanguageCode[] LANGUAGES = {LanguageCode.EN, LanguageCode.NL};
	/**
	 * Each first model has 2 vertices and each second model has 3, so the full cross product is 6
	 * pairs. The size assertions check that a searcher keeps every pair.
	 */
	static final Graph[] MODELS1 = {graph("Check invoice", "Send order to customer"), graph("Factuur controleren", "Bestelling versturen naar klant")};
	static final Graph[] MODELS2 = {graph("Control bill", "Ship order", "Customer"), graph("Rekening checken", "Bestelling verzenden", "Klant")};

	/**
	 * If two results share the same v1 and v2, the later one overwrites the earlier. A key with no
	 * entry returns null, which makes the assertions below throw NullPointerException when
	 * unboxing rather than fail cleanly.
	 */
	static Map<String, Double> scores(PredictionSearcher searcher, int language) {
		Map<String, Double> result = new HashMap<String, Double>();
		Set<TwoValuedVertices> found = searcher.search(MODELS1[language], MODELS2[language]);
		for (TwoValuedVertices t : found) result.put(t.v1 + "," + t.v2, t.v);
		return result;
	}

	@Test
	public void linSearcherScoresWholeLabels() {
		for (int l = 0; l < 2; l++) {
			Map<String, Double> s = scores(new SemanticLinPredictionSearcher(LANGUAGES[l], false, false, false), l);
			assertEquals(6, s.size());
			assertEquals(1.0, s.get("1,1"), 1e-9);
			// Vertex 2 ("Send order to customer") against vertex 2 of the second model is expected
			// to score 2/3.
			assertEquals(2.0 / 3, s.get("2,2"), 1e-9);
			// no component in common, but the lone object is in the label: 1 / 4 words
			assertEquals(0.25, s.get("2,3"), 1e-9);
			// Vertex 1 against the lone object shares nothing and scores 0, but the pair is still
			// returned.
			assertEquals(0.0, s.get("1,3"), 1e-9);
		}
	}

	@Test
	public void linSearcherWithActionsOnlyScoresActionsEvenWithObjectsOnly() {
		for (int l = 0; l < 2; l++) {
			// This test uses flags (false, true, true). Per the test name, only actions are
			// scored, even when a label has objects only. The 2,3 pair, which has no action,
			// therefore drops to 0.
			Map<String, Double> s = scores(new SemanticLinPredictionSearcher(LANGUAGES[l], false, true, true), l);
			assertEquals(6, s.size());
			assertEquals(1.0, s.get("1,1"), 1e-9);
			assertEquals(0.0, s.get("2,3"), 1e-9);
		}
	}

	@Test
	public void linSearcherWithObjectsOnlyScoresObjects() {
		for (int l = 0; l < 2; l++) {
			// This test uses flags (false, false, true). Only objects are compared, so the two
			// order labels score a full 1 at 2,2.
			Map<String, Double> s = scores(new SemanticLinPredictionSearcher(LANGUAGES[l], false, false, true), l);
			assertEquals(6, s.size());
			assertEquals(1.0, s.get("2,2"), 1e-9);
			assertEquals(0.0, s.get("2,3"), 1e-9);
		}
	}

	@Test
	public void linSearcherWithObjectsFirstScoresWholeLabelsOfPairsWithSimilarObjects() {
		for (int l = 0; l < 2; l++) {
			// With the first flag set, pairs whose objects are not similar are left out entirely
			// rather than scored 0. That is why the test checks that 1,3 and 2,3 are absent.
			Map<String, Double> s = scores(new SemanticLinPredictionSearcher(LANGUAGES[l], true, true, false), l);
			assertEquals(2.0 / 3, s.get("2,2"), 1e-9);
			assertFalse(s.containsKey("1,3") || s.containsKey("2,3"));
		}
	}

	@Test
	public void taggingSearcherComparesComponentCounts() {
		for (int l = 0; l < 2; l++) {
			Map<String, Double> s = scores(new SemanticTaggingSimilarityPredictionSearcher(LANGUAGES[l], false), l);
			assertEquals(1.0, s.get("1,1"), 1e-9);
			// Without type differentiation, the 2,3 pair is expected to score 1/3.
			assertEquals(1.0 / 3, s.get("2,3"), 1e-9);
		}
	}

	@Test
	public void emptyLabelsScoreZero() {
		// graph("") has a single vertex with an empty label, so each search yields one pair. Both
		// searchers are expected to score that pair 0.
		Graph empty = graph("");
		assertEquals(0.0, new SemanticLinPredictionSearcher(LanguageCode.EN, false, false, false).search(empty, empty).iterator().next().v, 1e-9);
		assertEquals(0.0, new SemanticTaggingSimilarityPredictionSearcher(LanguageCode.EN, true).search(empty, empty).iterator().next().v, 1e-9);
	}

	@Test
	public void taggingSearcherWithDifferentiateTypesCountsSharedTypes() {
		for (int l = 0; l < 2; l++) {
			// With type differentiation, 2,2 is expected to score 0.8 and 2,3 to score 0.5,
			// compared with 1/3 for 2,3 without it.
			Map<String, Double> s = scores(new SemanticTaggingSimilarityPredictionSearcher(LANGUAGES[l], true), l);
			assertEquals(1.0, s.get("1,1"), 1e-9);
			assertEquals(0.8, s.get("2,2"), 1e-9);
			assertEquals(0.5, s.get("2,3"), 1e-9);
		}
	}
}
