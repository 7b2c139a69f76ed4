/*
 * Loads part-of trees from a tab-indented resource once and hands them out from a shared instance.
 * The constructor keeps path as the chain of the latest nodes from the root down to the current
 * depth. A node at depth d becomes a child of path entry d-1; deeper entries are then dropped and
 * the node is appended. For example, the lines "A", "\tB", "\t\tC", "\tD" give A with children B
 * and D, and C under B.
 */
package matching.meronymy;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import matching.meronymy.AttributedTree.AttributedTreeNode;

/**
 * The part-of hierarchies of processes, read once from processHandbookSample.txt on the class
 * path: one node a line, indented by depth with tabs; each line without indent starts a tree.
 */
public class ProcessHandbookMeronymyCache {

	private static ProcessHandbookMeronymyCache instance = null;

	private Set<AttributedTree> hierarchies = new LinkedHashSet<AttributedTree>();

	public static ProcessHandbookMeronymyCache getInstance() {
		if (instance == null) {
			instance = new ProcessHandbookMeronymyCache();
		}
		return instance;
	}

	private ProcessHandbookMeronymyCache() {
		List<AttributedTreeNode> path = new ArrayList<AttributedTreeNode>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(
				ProcessHandbookMeronymyCache.class.getResourceAsStream("/processHandbookSample.txt"), StandardCharsets.UTF_8))) {
			String line;
			while ((line = reader.readLine()) != null) {
				int depth = 0;
				while (line.charAt(depth) == '\t') depth++;
				AttributedTreeNode node = new AttributedTreeNode(line.substring(depth));
				if (depth == 0) {
					hierarchies.add(new AttributedTree(node));
				} else {
					// The depth may be at most one more than the previous line's, since path holds
					// no parent entry beyond that.
					path.get(depth - 1).addChild(node);
				}
				// Cutting path back to depth before appending keeps path.get(i) as the current
				// ancestor at depth i.
				path.subList(depth, path.size()).clear();
				path.add(node);
			}
		} catch (IOException e) {
			throw new IllegalStateException("cannot read processHandbookSample.txt", e);
		}
	}

	public Set<AttributedTree> getMeronymHierarchies() {
		return hierarchies;
	}
}
