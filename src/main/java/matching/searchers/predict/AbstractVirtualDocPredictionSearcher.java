/*
 * Builds virtual documents, one per single node and one per node set that a subclass chooses, for
 * both graphs and puts them into one vector space model. It then scores each node set of sg1
 * against each node set of sg2 by cosine similarity, rounded to three decimals. Every node pair
 * covered by two compared sets keeps the highest score it receives. Subclasses supply the node
 * sets through createDocsForNodeSets, which search calls after the single-node documents of the
 * same graph are built.
 */
package matching.searchers.predict;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import matching.virtualdoc.ContextVirtualDoc;
import matching.virtualdoc.StandardVirtualDoc;
import matching.virtualdoc.VirtualDoc;
import matching.virtualdoc.VirtualDocVSM;

import nl.rennovo.tm.is.graph.Graph;
import nl.rennovo.tm.is.graph.TwoValuedVertices;

public abstract class AbstractVirtualDocPredictionSearcher implements PredictionSearcher {
	protected Map<Graph, Set<Integer>> matchedNodes = new HashMap<Graph, Set<Integer>>();
	/**
	 * Chooses which document type getVirtualDocForNodes builds, and so applies to single-node
	 * documents and to subclass node sets alike.
	 */
	public boolean contextDocs = false;

	protected VirtualDoc getVirtualDocForNodes(Graph g, Collection<Integer> nodes) {
		if (contextDocs) return new ContextVirtualDoc(g, nodes);
		return new StandardVirtualDoc(g, nodes);
	}

	protected void createDocsForSingleNodes(Graph g, Map<Set<Integer>, VirtualDoc> nodesToVirtualDoc, Set<VirtualDoc> docs) {
		for (Integer n : g.getVertices()) {
			// A node whose label contains "_COPY" gets no single-node document, so it appears in a
			// scored pair only if a subclass node set contains it.
			if (g.getLabel(n).contains("_COPY")) continue;
			Set<Integer> nodes = new HashSet<Integer>();
			nodes.add(n);
			VirtualDoc doc = getVirtualDocForNodes(g, nodes);
			// The key is a one-element set, and subclasses write into the same map, so an equal
			// set added later replaces this entry.
			nodesToVirtualDoc.put(nodes, doc);
			docs.add(doc);
		}
	}

	protected abstract void createDocsForNodeSets(Graph g, Map<Set<Integer>, VirtualDoc> nodesToVirtualDoc, Set<VirtualDoc> docs);

	protected double round3(double value) {
		// Example: 0.12345 becomes 123.45, rounds to 123, then gives 0.123.
		return (double) Math.round(value * 1000) / 1000;
	}

	public Set<TwoValuedVertices> search(Graph sg1, Graph sg2) {

		Set<VirtualDoc> docs = new HashSet<VirtualDoc>();
		Map<Set<Integer>, VirtualDoc> nodesToVirtualDoc1 = new HashMap<Set<Integer>, VirtualDoc>();
		Map<Set<Integer>, VirtualDoc> nodesToVirtualDoc2 = new HashMap<Set<Integer>, VirtualDoc>();

		createDocsForSingleNodes(sg1, nodesToVirtualDoc1, docs);
		createDocsForSingleNodes(sg2, nodesToVirtualDoc2, docs);
		createDocsForNodeSets(sg1, nodesToVirtualDoc1, docs);
		createDocsForNodeSets(sg2, nodesToVirtualDoc2, docs);
		// The model is built only after all documents of both graphs are collected, so its term
		// statistics cover both graphs.
		VirtualDocVSM vsm = new VirtualDocVSM(docs);

		Set<TwoValuedVertices> result = new HashSet<TwoValuedVertices>();

		// compare every node set of sg1 with every node set of sg2 and keep the best score for each contained node pair
		for (Set<Integer> nodes1 : nodesToVirtualDoc1.keySet()) {
			for (Set<Integer> nodes2 : nodesToVirtualDoc2.keySet()) {
				double score = round3(vsm.cosineForVirtualDocs(nodesToVirtualDoc1.get(nodes1), nodesToVirtualDoc2.get(nodes2)));
				for (Integer n1 : nodes1) {
					for (Integer n2 : nodes2) {
						TwoValuedVertices coveredAlready = null;
						// The existing entry for (n1, n2) is found by a linear scan over result,
						// so each lookup costs time proportional to the pairs found so far.
						for (TwoValuedVertices cor : result) {
							if (cor.v1.equals(n1) && cor.v2.equals(n2)) {
								coveredAlready = cor;
								break;
							}
						}
						if (coveredAlready != null) {
							// Example: if pair (3, 7) scores 0.4 from its two single-node
							// documents and 0.6 from larger sets that contain both nodes, it ends
							// at 0.6.
							coveredAlready.v = Math.max(coveredAlready.v, score); // take the maximum score for the node pair
						} else {
							result.add(new TwoValuedVertices(n1, n2, score));
						}
					}
				}
			}
		}
		return result;
	}
}
