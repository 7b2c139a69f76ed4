package nl.rennovo.tm.is.graph;

/**
 * Small graphs for tests: vertices 1..n with the given labels.
 */
public class Graphs {

	public static Graph graph(String... labels) {
		Graph g = new Graph();
		for (int i = 1; i <= labels.length; i++) g.setAttributeValue(i, "label", labels[i - 1]);
		return g;
	}

	/**
	 * The vertices in a row: 1 -> 2 -> ... -> n.
	 */
	public static Graph sequence(String... labels) {
		Graph g = graph(labels);
		for (int i = 2; i <= labels.length; i++) g.addEdge(i - 1, i);
		return g;
	}
}
