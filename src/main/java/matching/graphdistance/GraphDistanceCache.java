/*
 * Memoizes one DistanceRelation per graph in a shared instance, so the breadth-first searches run
 * only on the first request for a graph. Lookup goes by Graph's equals and hashCode, and entries
 * are never removed.
 */
package matching.graphdistance;

import java.util.HashMap;
import java.util.Map;

import nl.rennovo.tm.is.graph.Graph;

/**
 * Computes the distance relation of each graph once and keeps it.
 */
public class GraphDistanceCache {

	private static GraphDistanceCache eInstance = null;

	public static GraphDistanceCache getInstance() {
		if (eInstance == null) {
			eInstance = new GraphDistanceCache();
		}
		return eInstance;
	}

	private Map<Graph, DistanceRelation> relations = new HashMap<Graph, DistanceRelation>();

	public DistanceRelation getDistanceRelationForGraph(Graph g) {
		if (!relations.containsKey(g)) relations.put(g, new DistanceRelation(g));
		return relations.get(g);
	}
}
