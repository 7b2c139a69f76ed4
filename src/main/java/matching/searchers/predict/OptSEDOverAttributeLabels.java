/*
 * Scores every node pair of the two graphs with OptimalLabelScore.optimalScore over the terms
 * parsed from the chosen attributes of each node. The constructors write static VirtualDocParams
 * fields, so their settings apply to all later parsing, including parsing done by other instances.
 */
package matching.searchers.predict;

import java.util.HashSet;
import java.util.Set;

import matching.virtualdoc.VirtualDocParams;
import matching.virtualdoc.VirtualDocParser;

import nl.rennovo.tm.is.graph.Graph;
import nl.rennovo.tm.is.graph.TwoValuedVertices;
import nl.rennovo.tm.is.led.OptimalLabelScore;

/**
 * Take optimal virtual document labels edit distance over selected attributes.
 */
public class OptSEDOverAttributeLabels implements PredictionSearcher {

	/**
	 * Only "label" when built with the no-argument constructor.
	 */
	Set<String> attributes;

	public OptSEDOverAttributeLabels() {
		this.attributes = new HashSet<String>();
		this.attributes.add("label");
		// Stemming is always switched on here, and stopwords are used only when the stemming
		// language is already "english".
		VirtualDocParams.useStemming = true;
		if (VirtualDocParams.stemmingLanguage.equals("english")) VirtualDocParams.useStopwords = true;
		else VirtualDocParams.useStopwords = false;
	}

	public OptSEDOverAttributeLabels(String attribute, String language) {
		this.attributes = new HashSet<String>();
		this.attributes.add(attribute);
		// Only the language is set, so useStemming and useStopwords keep whatever values they
		// already have.
		VirtualDocParams.stemmingLanguage = language;
	}

	public OptSEDOverAttributeLabels(Set<String> attributes, String language) {
		// The caller's set is stored as given, so later changes to it change which attributes are
		// read.
		this.attributes = attributes;
		VirtualDocParams.stemmingLanguage = language;
	}

	public Set<TwoValuedVertices> search(Graph sg1, Graph sg2) {

		Set<TwoValuedVertices> result = new HashSet<TwoValuedVertices>();
		// calculate optimal matches score for each pair of nodes over their attribute labels given by "attributes" set

		for (Integer v1 : sg1.getVertices()) {
			// The terms of v1 are gathered once, outside the inner loop, as a union over all
			// chosen attributes, so duplicate terms collapse.
			Set<String> attStrings1 = new HashSet<String>();
			for (String att : attributes) {
				// The attribute value is cast to String, so a value of another type throws
				// ClassCastException.
				attStrings1.addAll(VirtualDocParser.getInstance().parseDocEntry((String) sg1.getAttributes(v1).get(att)));
			}
			for (Integer v2 : sg2.getVertices()) {
				Set<String> attStrings2 = new HashSet<String>();
				for (String att : attributes) {
					attStrings2.addAll(VirtualDocParser.getInstance().parseDocEntry((String) sg2.getAttributes(v2).get(att)));
				}
				double score = OptimalLabelScore.optimalScore(attStrings1, attStrings2);
				result.add(new TwoValuedVertices(v1, v2, score));
			}
		}
		return result;
	}
}
