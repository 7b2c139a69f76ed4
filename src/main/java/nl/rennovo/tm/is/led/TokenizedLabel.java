/*
 * Holds a label as a set of lower-cased tokens so that two labels can be scored by optimal token
 * assignment.
 */
package nl.rennovo.tm.is.led;

import java.util.HashSet;
import java.util.Set;

import matching.virtualdoc.Tokenizer;

/**
 * A label as its set of lower-cased tokens.
 */
public class TokenizedLabel {

	private Set<String> tokens = new HashSet<String>();

	public TokenizedLabel(String label) {
		for (String t : Tokenizer.getInstance().tokenize(label)) {
			// Lower-casing before adding merges tokens that differ only in case.
			tokens.add(t.toLowerCase());
		}
	}

	public double similarity(TokenizedLabel other) {
		// Gives 0 when either label has no tokens.
		return OptimalLabelScore.optimalScore(tokens, other.tokens);
	}
}
