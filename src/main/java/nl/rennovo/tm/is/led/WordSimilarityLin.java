package nl.rennovo.tm.is.led;

import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;

import nl.rennovo.tm.is.dictionary.Dictionary;

/**
 * Lin's word similarity over the synsets, hypernyms and frequencies of a dictionary.
 */
public class WordSimilarityLin {

	private Dictionary dict;

	public WordSimilarityLin(Dictionary dict) {
		this.dict = dict;
	}

	/**
	 * The highest over the two words' synsets of 2 IC(lcs) / (IC(s1) + IC(s2)); 0 when a word is
	 * unknown or the synsets share no ancestor below the root.
	 */
	public double similarity(String w1, String w2) {
		double best = 0;
		try {
			for (String s1 : dict.getSynsetIdsContaining(w1)) {
				Set<String> ancestors1 = ancestors(s1);
				for (String s2 : dict.getSynsetIdsContaining(w2)) {
					double lcs = 0;
					for (String a : ancestors(s2)) {
						if (ancestors1.contains(a)) lcs = Math.max(lcs, ic(a));
					}
					double sim = 2 * lcs / (ic(s1) + ic(s2));
					if (sim > best) best = sim;
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return best;
	}

	/**
	 * The synset and all synsets above it.
	 */
	private Set<String> ancestors(String synset) throws SQLException {
		Set<String> result = new HashSet<String>();
		result.add(synset);
		for (String h : dict.getHypernyms(synset)) {
			result.addAll(ancestors(h));
		}
		return result;
	}

	/**
	 * IC(s) = -log(freq(s) / freq(root)), the root being the top of the synset's hypernyms.
	 */
	private double ic(String synset) throws SQLException {
		String root = synset;
		String[] hypernyms;
		while ((hypernyms = dict.getHypernyms(root)).length > 0) {
			root = hypernyms[0];
		}
		return -Math.log((double) dict.getFrequency(synset) / dict.getFrequency(root));
	}
}
