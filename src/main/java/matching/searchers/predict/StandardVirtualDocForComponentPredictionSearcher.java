package matching.searchers.predict;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import matching.virtualdoc.VirtualDoc;

import nl.rennovo.tm.is.graph.Graph;
import nl.rennovo.tm.is.graph.RPSTree;
import nl.rennovo.tm.is.graph.RPSTreeCache;
import nl.rennovo.tm.is.graph.RPSTreeUtil;
import nl.rennovo.tm.is.maths.MultiSet;

// node sets are built from the components of the RPST
public class StandardVirtualDocForComponentPredictionSearcher extends AbstractVirtualDocPredictionSearcher implements PredictionSearcher {

	protected int componentDepth;

	/**
	 * @param componentDepth - maximum depth to consider for RPST node traverse to create node sets as virtual documents
	 */
	public StandardVirtualDocForComponentPredictionSearcher(int componentDepth) {
		this.componentDepth = componentDepth;
	}

	protected void createDocsForNodeSets(Graph g, Map<Set<Integer>, VirtualDoc> nodesToVirtualDoc, Set<VirtualDoc> docs) {
		RPSTree rpsTree = RPSTreeCache.getRPSTree(g);
		
		// A component that is the parent of several leaves occurs several times here. Its node set
		// is rebuilt each time under an equal key.
		MultiSet<RPSTree.RPSTreeNode> leafsComponents = RPSTreeUtil.getAllParentsForNodes(rpsTree.getRootNode().getLeafs());
		// i advances by two, so only depths 0, 2, 4, ... below componentDepth are visited. A
		// componentDepth of 0 or less adds no node sets.
		for (int i = 0; i < componentDepth; i++, i++) {
			for (RPSTree.RPSTreeNode leaf : leafsComponents) {
				// Climbs i parent links upward from the leaf component; skipped once past the root.
				RPSTree.RPSTreeNode componentNode = getComponentInDepthForNode(leaf, i, 0);
				if (componentNode == null) continue;
				Set<Integer> nodeSet = componentNode.getNodesRecursive();
				Set<Integer> toIgnore = new HashSet<Integer>();
				for (Integer n : nodeSet) {
					if (g.getLabel(n).contains("_COPY")) toIgnore.add(n);
				}
				nodeSet.removeAll(toIgnore);
				if (nodeSet.isEmpty()) continue;
				VirtualDoc doc = getVirtualDocForNodes(g, nodeSet);
				nodesToVirtualDoc.put(nodeSet, doc);
				docs.add(doc);
				// doc for the component without its boundary nodes as well
				Set<Integer> nodeSet2 = RPSTreeUtil.removeBoundaryNodesFromComponentNodeSet(componentNode, nodeSet);
				VirtualDoc doc2 = getVirtualDocForNodes(g, nodeSet2);
				toIgnore = new HashSet<Integer>();
				for (Integer n : nodeSet2) {
					if (g.getLabel(n).contains("_COPY")) toIgnore.add(n);
				}
				nodeSet2.removeAll(toIgnore);
				if (nodeSet2.isEmpty()) continue;
				nodesToVirtualDoc.put(nodeSet2, doc2);
				docs.add(doc2);
			}
		}
	}

	/**
	 * Returns the node depth - curDepth parent links above treeNode, or null once the root has
	 * been passed.
	 */
	protected RPSTree.RPSTreeNode getComponentInDepthForNode(RPSTree.RPSTreeNode treeNode, int depth, int curDepth) {
		if (treeNode == null || depth == curDepth) return treeNode;
		return getComponentInDepthForNode(treeNode.getParent(), depth, curDepth + 1);
	}

}
