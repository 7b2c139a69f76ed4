package nl.rennovo.tm.is.graph;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import nl.rennovo.tm.is.maths.MultiSet;

public class RPSTreeUtil {

	/**
	 * The parent of each node, once per node, so a shared parent occurs several times.
	 */
	public static MultiSet<RPSTree.RPSTreeNode> getAllParentsForNodes(Collection<RPSTree.RPSTreeNode> nodes) {
		MultiSet<RPSTree.RPSTreeNode> result = new MultiSet<RPSTree.RPSTreeNode>();
		for (RPSTree.RPSTreeNode n : nodes) {
			result.add(n.getParent());
		}
		return result;
	}

	/**
	 * A new set: set without the entry and exit vertex of node's fragment.
	 */
	public static Set<Integer> removeBoundaryNodesFromComponentNodeSet(RPSTree.RPSTreeNode node, Set<Integer> set) {
		Set<Integer> result = new HashSet<Integer>(set);
		result.remove(node.entry);
		result.remove(node.exit);
		return result;
	}
}
