package nl.rennovo.tm.is.graph;

import java.util.HashMap;
import java.util.Map;

/**
 * Computes the transitive closure of each graph once and keeps it.
 */
public class TransitiveClosureCache {

	private static Map<Graph, TransitiveClosure> closures = new HashMap<Graph, TransitiveClosure>();

	public static TransitiveClosure getTransitiveClosure(Graph g) {
		if (!closures.containsKey(g)) closures.put(g, new TransitiveClosure(g));
		return closures.get(g);
	}
}
