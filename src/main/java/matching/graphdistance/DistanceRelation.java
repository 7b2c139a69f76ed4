package matching.graphdistance;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import nl.rennovo.tm.is.graph.Graph;

/**
 * Lengths of the shortest directed paths of one edge or more between the vertices of a graph.
 */
public class DistanceRelation {

	private Map<Integer, Map<Integer, Integer>> distances = new HashMap<Integer, Map<Integer, Integer>>();
	private float maxDistance = 0;

	public DistanceRelation(Graph g) {
		for (Integer v : g.getVertices()) {
			Map<Integer, Integer> d = new HashMap<Integer, Integer>();
			LinkedList<Integer> queue = new LinkedList<Integer>();
			for (Integer s : g.getSuccessorsOfVertex(v)) {
				d.put(s, 1);
				queue.add(s);
			}
			while (!queue.isEmpty()) {
				Integer u = queue.poll();
				maxDistance = Math.max(maxDistance, d.get(u));
				for (Integer s : g.getSuccessorsOfVertex(u)) {
					if (d.containsKey(s)) continue;
					d.put(s, d.get(u) + 1);
					queue.add(s);
				}
			}
			distances.put(v, d);
		}
	}

	/**
	 * The largest shortest-path distance in the graph, 0 without edges.
	 */
	public float getMaxDistance() {
		return maxDistance;
	}

	/**
	 * The vertices whose distance from v is exactly d.
	 */
	public Set<Integer> getVerticesInDistanceFromVertex(Integer v, int d) {
		Set<Integer> result = new HashSet<Integer>();
		for (Map.Entry<Integer, Integer> e : distances.get(v).entrySet()) {
			if (e.getValue() == d) result.add(e.getKey());
		}
		return result;
	}

	/**
	 * The vertices whose distance to v is exactly d.
	 */
	public Set<Integer> getVerticesInDistanceToVertex(Integer v, int d) {
		Set<Integer> result = new HashSet<Integer>();
		for (Integer u : distances.keySet()) {
			Integer du = distances.get(u).get(v);
			if (du != null && du == d) result.add(u);
		}
		return result;
	}

	public Set<Integer> getVerticesInDistanceToAndFromVertex(Integer v, int d) {
		Set<Integer> result = getVerticesInDistanceFromVertex(v, d);
		result.addAll(getVerticesInDistanceToVertex(v, d));
		return result;
	}
}
