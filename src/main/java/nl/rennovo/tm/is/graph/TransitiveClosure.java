package nl.rennovo.tm.is.graph;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

/**
 * Which vertices of a graph reach which others over a path of one edge or more.
 */
public class TransitiveClosure {

	private Map<Integer, Set<Integer>> reachable = new HashMap<Integer, Set<Integer>>();

	public TransitiveClosure(Graph g) {
		for (Integer v : g.getVertices()) {
			Set<Integer> reached = new HashSet<Integer>();
			LinkedList<Integer> queue = new LinkedList<Integer>(g.getSuccessorsOfVertex(v));
			while (!queue.isEmpty()) {
				Integer u = queue.poll();
				if (reached.add(u)) queue.addAll(g.getSuccessorsOfVertex(u));
			}
			reachable.put(v, reached);
		}
	}

	public boolean isPath(Integer a, Integer b) {
		return reachable.get(a).contains(b);
	}
}
