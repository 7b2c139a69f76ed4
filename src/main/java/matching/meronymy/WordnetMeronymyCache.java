/*
 * Builds WordNet part-meronym trees for the words in two graphs' labels. getMeronymHierarchies
 * tokenizes every vertex label of both graphs and looks each distinct word up as a noun. For each
 * word found it makes a tree rooted at the word, holding the part meronyms of each of its senses
 * two levels deep. The result is kept with the two graphs and returned again only for the same
 * graph objects in the same order; any other pair rebuilds and replaces it.
 */
package matching.meronymy;

import java.util.LinkedHashSet;
import java.util.Set;

import matching.meronymy.AttributedTree.AttributedTreeNode;
import matching.virtualdoc.Tokenizer;

import net.didion.jwnl.JWNLException;
import net.didion.jwnl.data.IndexWord;
import net.didion.jwnl.data.POS;
import net.didion.jwnl.data.PointerTarget;
import net.didion.jwnl.data.PointerType;
import net.didion.jwnl.data.Synset;
import net.didion.jwnl.dictionary.Dictionary;

import nl.rennovo.tm.is.graph.Graph;
import nl.rennovo.tm.is.labelAnalyzer.english.EnglishWordRelatednessCalculator;

/**
 * WordNet part-of hierarchies for the label words of two graphs: each noun with its part
 * meronyms and theirs. Built once for the last pair of graphs asked for.
 */
public class WordnetMeronymyCache {

	private static WordnetMeronymyCache instance = null;

	private Graph g1;
	private Graph g2;
	private Set<AttributedTree> hierarchies;

	public static WordnetMeronymyCache getInstance() {
		if (instance == null) {
			instance = new WordnetMeronymyCache();
		}
		return instance;
	}

	public Set<AttributedTree> getMeronymHierarchies(Graph g1, Graph g2) {
		// The graphs are compared by reference, so an equal but separate graph object triggers a
		// rebuild.
		if (hierarchies != null && g1 == this.g1 && g2 == this.g2) return hierarchies;
		// Called only for its side effect ahead of Dictionary.getInstance(); its return value is
		// unused.
		EnglishWordRelatednessCalculator.getInstance();
		Dictionary wordnet = Dictionary.getInstance();
		// The LinkedHashSet drops words repeated across both graphs and keeps first-seen order, so
		// each word yields at most one tree.
		Set<String> words = new LinkedHashSet<String>();
		for (Graph g : new Graph[] { g1, g2 }) {
			for (Integer v : g.getVertices()) {
				words.addAll(Tokenizer.getInstance().tokenize(g.getLabel(v)));
			}
		}
		Set<AttributedTree> result = new LinkedHashSet<AttributedTree>();
		try {
			for (String word : words) {
				IndexWord indexWord = wordnet.getIndexWord(POS.NOUN, word);
				// A word that is not a WordNet noun gets no tree.
				if (indexWord == null) continue;
				AttributedTreeNode root = new AttributedTreeNode(word);
				for (Synset sense : indexWord.getSenses()) {
					// Depth 2 adds the parts of each sense and the parts of those parts, nothing
					// lower.
					addPartMeronyms(root, sense, 2);
				}
				result.add(new AttributedTree(root));
			}
		} catch (JWNLException e) {
			throw new IllegalStateException(e);
		}
		// The cache fields are set only after the whole build succeeds, so a JWNLException leaves
		// the previous cache in place.
		this.g1 = g1;
		this.g2 = g2;
		hierarchies = result;
		return result;
	}

	/**
	 * Adds the part meronyms of the synset below the node, and theirs down to the given depth.
	 */
	private void addPartMeronyms(AttributedTreeNode node, Synset synset, int depth) throws JWNLException {
		for (PointerTarget target : synset.getTargets(PointerType.PART_MERONYM)) {
			Synset part = (Synset) target;
			// The synset's first word stands for it, and underscores in the lemma become spaces.
			AttributedTreeNode child = new AttributedTreeNode(part.getWord(0).getLemma().replace('_', ' '));
			node.addChild(child);
			if (depth > 1) addPartMeronyms(child, part, depth - 1);
		}
	}
}
