package matching.searchers.predict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import matching.graphdistance.DistanceRelation;
import matching.graphdistance.GraphDistanceCache;
import matching.virtualdoc.VirtualDoc;

import nl.rennovo.tm.is.graph.Graph;
import nl.rennovo.tm.is.graph.TwoValuedVertices;

/**
 * Idea of this searcher is to compare every group of nodes in one graph with all groups of nodes in another graph.
 * Groups are determined by the distance between this nodes. Several distance relations are considered.
 */
// base nodes are taken by their distance from the source nodes of the graph
public class StandardVirtualDocForDistanceSetPredictionSearcher extends AbstractVirtualDocPredictionSearcher implements PredictionSearcher {

	/**
	 * Largest distance i used to build node sets around a base node.
	 */
	protected int maxGroupDistance;

	Map<Graph, Float> distanceRatios;
	Map<Graph, Set<Integer>> sourceNodes;

	public StandardVirtualDocForDistanceSetPredictionSearcher(int maxGroupDistance) {
		this.maxGroupDistance = maxGroupDistance;
		distanceRatios = new HashMap<Graph, Float>();
		sourceNodes = new HashMap<Graph, Set<Integer>>();
	}

	/**
	 * sourceNodes must be filled before super.search, because createDocsForNodeSets reads it
	 * through getNodesInDistanceFromSourceNodes.
	 */
	public Set<TwoValuedVertices> search(Graph sg1, Graph sg2) {
		float maxDistanceG1 = GraphDistanceCache.getInstance().getDistanceRelationForGraph(sg1).getMaxDistance();
		float maxDistanceG2 = GraphDistanceCache.getInstance().getDistanceRelationForGraph(sg2).getMaxDistance();
		distanceRatios.put(sg1, maxDistanceG1/maxDistanceG2);
		distanceRatios.put(sg2, maxDistanceG2/maxDistanceG1);
		sourceNodes.put(sg1, sg1.sourceNodes());
		sourceNodes.put(sg2, sg2.sourceNodes());
		return super.search(sg1, sg2);
	}

	protected void createDocsForNodeSets(Graph g, Map<Set<Integer>, VirtualDoc> nodesToVirtualDoc, Set<VirtualDoc> docs) {
		DistanceRelation distance = GraphDistanceCache.getInstance().getDistanceRelationForGraph(g);
		Set<Set<Integer>> nodeSets = new HashSet<Set<Integer>>();
		int currentDistanceForBaseNode = 0;
		boolean reachedMax = false;
		// The flag is set before the level is processed, so one level beyond the maximum is still
		// handled. For example, a maximum distance of 2 visits 0, 1, 2 and 3.
		while (!reachedMax) {
			if (currentDistanceForBaseNode > distance.getMaxDistance()) reachedMax = true;
			Set<Integer> baseNodes = getNodesInDistanceFromSourceNodes(g, currentDistanceForBaseNode);
			for (Integer n : baseNodes) {
				for (int i = 1; i <= maxGroupDistance; i++) {
					// S DISTANCE SET - all nodes on a directed path of length i starting at n
					for (List<Integer> path : getNodesOnDirectedPathInDistance(g, n, i)) {
						Set<Integer> gdSSet = new HashSet<Integer>(path);
						nodeSets.add(gdSSet);
					}
					// F DISTANCE SET - all nodes that are reachable from n in distance i, without and with n
					Set<Integer> gdFSetWo = new HashSet<Integer>(distance.getVerticesInDistanceFromVertex(n, i));
					nodeSets.add(gdFSetWo);
					Set<Integer> gdFSet = new HashSet<Integer>(distance.getVerticesInDistanceFromVertex(n, i));
					gdFSet.add(n);
					nodeSets.add(gdFSet);

					// B DISTANCE SET - all nodes that reach n in distance i, without and with n
					Set<Integer> gdBSetWo = new HashSet<Integer>(distance.getVerticesInDistanceToVertex(n, i));
					nodeSets.add(gdBSetWo);
					Set<Integer> gdBSet = new HashSet<Integer>(distance.getVerticesInDistanceToVertex(n, i));
					gdBSet.add(n);
					nodeSets.add(gdBSet);

					// D distance set
					Set<Integer> gdSet = new HashSet<Integer>(distance.getVerticesInDistanceToAndFromVertex(n, i));
					gdSet.add(n);
					nodeSets.add(gdSet);
				}
			}
			currentDistanceForBaseNode++;
		}
		for (Set<Integer> nodeSet : nodeSets) {
			Set<Integer> toIgnore = new HashSet<Integer>();
			for (Integer n : nodeSet) {
				if (g.getLabel(n).contains("_COPY")) toIgnore.add(n);
			}
			nodeSet.removeAll(toIgnore); // get rid of copy nodes
			// Skips sets that were empty or held only copy nodes.
			if (nodeSet.isEmpty()) continue;
			// Sets equal to an existing key, such as singletons, keep the earlier document.
			if (nodesToVirtualDoc.containsKey(nodeSet)) continue;
			VirtualDoc doc = getVirtualDocForNodes(g, nodeSet);
			nodesToVirtualDoc.put(nodeSet, doc);
			docs.add(doc);
		}
	}

	/**
	 * Returns every directed path of exactly distance edges starting at node, as node lists
	 * beginning with node. Distance 0 gives [node]. The number of paths can grow exponentially
	 * with distance.
	 */
	protected Set<List<Integer>> getNodesOnDirectedPathInDistance(Graph g, int node, int distance) {
		Set<List<Integer>> result = new HashSet<List<Integer>>();
		if (distance == 0) {
			List<Integer> path = new ArrayList<Integer>();
			path.add(node);
			result.add(path);
			return result;
		}

		DistanceRelation distanceRelation = GraphDistanceCache.getInstance().getDistanceRelationForGraph(g);
		for (Integer nextNode : distanceRelation.getVerticesInDistanceFromVertex(node, 1)) {
			int newDistance = distance - 1;
			for (List<Integer> subPath : getNodesOnDirectedPathInDistance(g, nextNode, newDistance)) {
				// Lists come fresh from the recursive call, so prepending in place changes no
				// other path.
				subPath.add(0, node);
				result.add(subPath);
			}
		}
		return result;
	}

	/**
	 * Uses the sourceNodes stored by search. At distance 0 the sources themselves are added
	 * explicitly.
	 */
	protected Set<Integer> getNodesInDistanceFromSourceNodes(Graph g, int distance) {
		Set<Integer> result = new HashSet<Integer>();
		for (Integer s : sourceNodes.get(g)) {
			result.addAll(GraphDistanceCache.getInstance().getDistanceRelationForGraph(g).getVerticesInDistanceFromVertex(s, distance));
			if (distance == 0) result.add(s);
		}
		return result;
	}
}
