/*
 * Keeps, per semantic language and per graph object, a map from each distinct vertex label to its
 * annotated activity. Each entry is built by categorizing the label and then deriving from it with
 * the language's current tools. The language is read from SemanticLanguage on every call.
 * Switching languages therefore fills a separate cache instead of reusing annotations made for
 * another language.
 */
package matching.searchers.semantic;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import nl.rennovo.tm.is.graph.Graph;
import nl.rennovo.tm.is.labelAnalyzer.interfaces.LabelCategorizer;
import nl.rennovo.tm.is.labelAnalyzer.interfaces.LabelDeriver;
import nl.rennovo.tm.is.labelAnalyzer.interfaces.SemanticLanguage;

import norsaVan.dataModel.AnnotatedActivity;

/**
 * The annotated activities of graphs' vertex labels, made once per graph and semantic language.
 */
public class AnnotationCache {

	private static AnnotationCache singleton;
	private Map<SemanticLanguage.LanguageCode, Map<Graph, HashMap<String, AnnotatedActivity>>> cache = new HashMap<SemanticLanguage.LanguageCode, Map<Graph, HashMap<String, AnnotatedActivity>>>();

	public static AnnotationCache getInstance() {
		if (singleton == null) {
			singleton = new AnnotationCache();
		}
		return singleton;
	}

	/**
	 * Label to annotated activity for every vertex label of g, in the current semantic language.
	 */
	public HashMap<String, AnnotatedActivity> getAnnotationMap(Graph g) {
		// The outer map is keyed by language code and the inner one by graph.
		Map<Graph, HashMap<String, AnnotatedActivity>> graphs = cache.get(SemanticLanguage.getLanguage());
		if (graphs == null) {
			// IdentityHashMap keys graphs by reference, so two equal but separate graph objects
			// get their own annotation maps.
			graphs = new IdentityHashMap<Graph, HashMap<String, AnnotatedActivity>>();
			cache.put(SemanticLanguage.getLanguage(), graphs);
		}
		HashMap<String, AnnotatedActivity> result = graphs.get(g);
		if (result == null) {
			result = new HashMap<String, AnnotatedActivity>();
			LabelCategorizer categorizer = SemanticLanguage.getLabelCategorizer();
			LabelDeriver deriver = SemanticLanguage.getLabelDeriver();
			for (Integer v : g.getVertices()) {
				String label = g.getLabel(v);
				// Vertices that share a label are categorized and derived only once.
				if (!result.containsKey(label)) result.put(label, deriver.derive(label, categorizer.categorize(label)));
			}
			graphs.put(g, result);
		}
		return result;
	}

	/**
	 * The annotation maps of both graphs in one map.
	 */
	public HashMap<String, AnnotatedActivity> getAnnotationMap(Graph g1, Graph g2) {
		// Copying g1's map keeps the cached one unchanged. Where both graphs have the same label,
		// g2's entry overwrites g1's.
		HashMap<String, AnnotatedActivity> result = new HashMap<String, AnnotatedActivity>(getAnnotationMap(g1));
		result.putAll(getAnnotationMap(g2));
		return result;
	}
}
