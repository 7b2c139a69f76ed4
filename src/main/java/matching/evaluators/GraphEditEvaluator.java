/*
 * Scores a mapping between two graphs by graph edit similarity. evaluate keeps only the matches
 * whose joined labels reach cutoff and records, for each vertex on both sides, the set it is
 * matched to. From these it derives three fractions: unmatched vertices, average substitution cost
 * and edges without a counterpart edge. It subtracts their weighted average from 1. initEvaluator
 * does nothing, so evaluate needs no earlier call.
 */
package matching.evaluators;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import nl.rennovo.tm.is.graph.Graph;
import nl.rennovo.tm.is.graph.TwoVertexSets;
import nl.rennovo.tm.is.led.StringEditDistance;

/**
 * Graph edit similarity of a mapping: 1 - (wskipn * fskipn + wsubn * fsubn + wskipe * fskipe) /
 * (wskipn + wsubn + wskipe), over skipped vertices, substituted vertices and skipped edges.
 */
public class GraphEditEvaluator implements Evaluator {

	protected double skipVertexWeight;
	protected double substituteVertexWeight;
	protected double skipEdgeWeight;
	/**
	 * Matches whose label similarity lies below it count as unmatched.
	 */
	protected double cutoff;

	public GraphEditEvaluator(double skipVertexWeight, double substituteVertexWeight, double skipEdgeWeight, double cutoff) {
		this.skipVertexWeight = skipVertexWeight;
		this.substituteVertexWeight = substituteVertexWeight;
		this.skipEdgeWeight = skipEdgeWeight;
		this.cutoff = cutoff;
	}

	public void initEvaluator(Graph sg1, Graph sg2) {
	}

	public double evaluate(Graph sg1, Graph sg2, Set<TwoVertexSets> mapping) {
		Map<Integer, Set<Integer>> counterparts1 = new HashMap<Integer, Set<Integer>>();
		Map<Integer, Set<Integer>> counterparts2 = new HashMap<Integer, Set<Integer>>();
		double substitution = 0;
		for (TwoVertexSets m : mapping) {
			double sim = StringEditDistance.similarity(joinLabels(sg1, m.s1), joinLabels(sg2, m.s2));
			// A match below cutoff adds neither substitution cost nor counterparts, so its
			// vertices count as skipped.
			if (sim < cutoff) continue;
			substitution += 1.0 - sim;
			// A vertex in two accepted matches keeps the set of the later one, and each vertex
			// counts only once in matched.
			for (Integer v : m.s1) counterparts1.put(v, m.s2);
			for (Integer v : m.s2) counterparts2.put(v, m.s1);
		}
		int vertices = sg1.getVertices().size() + sg2.getVertices().size();
		int matched = counterparts1.size() + counterparts2.size();
		// For example, 4 + 4 vertices with 6 matched give fskipn = 2/8 = 0.25.
		double fskipn = vertices == 0 ? 0 : (double) (vertices - matched) / vertices;
		// The cost is summed once per match, while matched counts the vertices of both sides,
		// hence the factor 2. One 1-to-1 match with similarity 0.8 gives 2 * 0.2 / 2 = 0.2.
		double fsubn = matched == 0 ? 0 : 2.0 * substitution / matched;
		// edges[0] collects the edge total of both graphs and edges[1] the skipped ones.
		int[] edges = new int[2];
		countEdges(sg1, sg2, counterparts1, edges);
		countEdges(sg2, sg1, counterparts2, edges);
		double fskipe = edges[0] == 0 ? 0 : (double) edges[1] / edges[0];
		// With weights 1, 1, 1 and fractions 0.25, 0.2 and 0.1, the result is 1 - 0.55/3 ≈ 0.817.
		return 1.0 - (skipVertexWeight * fskipn + substituteVertexWeight * fsubn + skipEdgeWeight * fskipe)
				/ (skipVertexWeight + substituteVertexWeight + skipEdgeWeight);
	}

	/**
	 * Adds g's edges to edges[0] and those without a counterpart edge in other to edges[1].
	 */
	private void countEdges(Graph g, Graph other, Map<Integer, Set<Integer>> counterparts, int[] edges) {
		for (Integer from : g.getVertices()) {
			for (Integer to : g.getSuccessorsOfVertex(from)) {
				edges[0]++;
				// An edge counts as kept when some counterpart of from has a successor among the
				// counterparts of to. An unmatched endpoint gives a null set and so a skipped
				// edge.
				if (!hasEdge(other, counterparts.get(from), counterparts.get(to))) edges[1]++;
			}
		}
	}

	private boolean hasEdge(Graph g, Set<Integer> from, Set<Integer> to) {
		if (from == null || to == null) return false;
		for (Integer v : from) {
			for (Integer s : g.getSuccessorsOfVertex(v)) {
				if (to.contains(s)) return true;
			}
		}
		return false;
	}

	private String joinLabels(Graph g, Set<Integer> vertices) {
		StringBuilder labels = new StringBuilder();
		for (Integer v : vertices) {
			if (labels.length() > 0) labels.append(" ");
			// The labels of a multi-vertex side are joined in the set's iteration order, and that
			// string is what the similarity compares.
			labels.append(g.getLabel(v));
		}
		return labels.toString();
	}
}
