package nl.rennovo.tm.is.graph;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the RPST of each graph once and keeps it.
 */
public class RPSTreeCache {

	private static Map<Graph, RPSTree> trees = new HashMap<Graph, RPSTree>();

	public static RPSTree getRPSTree(Graph g) {
		if (!trees.containsKey(g)) trees.put(g, new RPSTree(g));
		return trees.get(g);
	}
}
