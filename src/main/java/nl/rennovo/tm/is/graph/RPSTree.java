package nl.rennovo.tm.is.graph;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jbpt.algo.tree.rpst.IRPSTNode;
import org.jbpt.algo.tree.rpst.RPST;
import org.jbpt.algo.tree.tctree.TCType;
import org.jbpt.graph.DirectedEdge;
import org.jbpt.graph.DirectedGraph;
import org.jbpt.hypergraph.abs.Vertex;

/**
 * The refined process structure tree of a graph, from jbpt. A graph with several sources (sinks)
 * gets an artificial source (sink) first; it is in no vertex set of the tree.
 */
public class RPSTree {

	private RPSTreeNode root;

	public RPSTree(Graph g) {
		DirectedGraph dg = new DirectedGraph();
		Map<Vertex, Integer> ids = new HashMap<Vertex, Integer>();
		Map<Integer, Vertex> vertices = new HashMap<Integer, Vertex>();
		for (Integer v : g.getVertices()) {
			Vertex x = dg.addVertex(new Vertex(String.valueOf(v)));
			ids.put(x, v);
			vertices.put(v, x);
		}
		List<Vertex> sources = new ArrayList<Vertex>();
		List<Vertex> sinks = new ArrayList<Vertex>();
		for (Integer v : g.getVertices()) {
			for (Integer s : g.getSuccessorsOfVertex(v)) {
				dg.addEdge(vertices.get(v), vertices.get(s));
			}
			if (g.getPredecessorsOfVertex(v).isEmpty()) sources.add(vertices.get(v));
			if (g.getSuccessorsOfVertex(v).isEmpty()) sinks.add(vertices.get(v));
		}
		if (sources.size() > 1) {
			Vertex source = new Vertex();
			for (Vertex s : sources) dg.addEdge(source, s);
		}
		if (sinks.size() > 1) {
			Vertex sink = new Vertex();
			for (Vertex s : sinks) dg.addEdge(s, sink);
		}
		RPST<DirectedEdge, Vertex> rpst = new RPST<DirectedEdge, Vertex>(dg);
		root = rpst.getRoot() == null ? new RPSTreeNode() : new RPSTreeNode(rpst, rpst.getRoot(), null, ids);
	}

	public RPSTreeNode getRootNode() {
		return root;
	}

	/**
	 * A fragment of the graph: its vertex ids, its entry and exit (null if artificial) and its
	 * children in the tree.
	 */
	public static class RPSTreeNode {

		private RPSTreeNode parent;
		private List<RPSTreeNode> children = new ArrayList<RPSTreeNode>();
		private boolean trivial;
		private Set<Integer> nodes = new HashSet<Integer>();
		Integer entry;
		Integer exit;

		/**
		 * The empty root of a graph without edges.
		 */
		RPSTreeNode() {
		}

		RPSTreeNode(RPST<DirectedEdge, Vertex> rpst, IRPSTNode<DirectedEdge, Vertex> n, RPSTreeNode parent, Map<Vertex, Integer> ids) {
			this.parent = parent;
			trivial = n.getType() == TCType.TRIVIAL;
			entry = ids.get(n.getEntry());
			exit = ids.get(n.getExit());
			for (DirectedEdge e : n.getFragment()) {
				nodes.add(ids.get(e.getSource()));
				nodes.add(ids.get(e.getTarget()));
			}
			nodes.remove(null);
			for (IRPSTNode<DirectedEdge, Vertex> c : rpst.getChildren(n)) {
				children.add(new RPSTreeNode(rpst, c, this, ids));
			}
		}

		public RPSTreeNode getParent() {
			return parent;
		}

		/**
		 * The trivial fragments (single edges) at or below this node.
		 */
		public Collection<RPSTreeNode> getLeafs() {
			Collection<RPSTreeNode> result = new ArrayList<RPSTreeNode>();
			if (trivial) result.add(this);
			for (RPSTreeNode c : children) {
				result.addAll(c.getLeafs());
			}
			return result;
		}

		/**
		 * A new set of the vertex ids in this fragment.
		 */
		public Set<Integer> getNodesRecursive() {
			return new HashSet<Integer>(nodes);
		}
	}
}
