package matching.virtualdoc;

import java.util.Collection;

import nl.rennovo.tm.is.graph.Graph;

/**
 * This class will check the neighboring vertices for documentation  of the initial node.
 * This is an addition on the standard VirtualDoc, which only looks at the content of the node that was given to the init of the VD. 
 *
 */
public class ContextVirtualDoc extends StandardVirtualDoc implements VirtualDoc {

	/**
	 * True once the given vertices' own terms are in, so later terms are neighbour terms. It has no
	 * initializer, so the value set during the super constructor stays.
	 */
	private boolean neighbours;
	
	/**
	 * The super constructor calls the overridden initDocForAllVertices, so neighbour terms are
	 * gathered during construction.
	 */
	public ContextVirtualDoc(Graph graph, Collection<Integer> vertices) {
		super(graph, vertices);
	}

	/**
	 * over-ridden, such that we can also look at the neighboring tokens.
	 */
	@Override
	protected void initDocForAllVertices(Graph g, Collection<Integer> vertices) {
		super.initDocForAllVertices(g, vertices);
		neighbours = true;
		//fetch all neighbors, combine them and get one DOC
		for (Integer v : vertices) {
			// pre-decessors
			for (Integer n : g.getPredecessorsOfVertex(v)) {
				// Self-loops are skipped. A neighbour shared by two given vertices, or itself one
				// of them, is counted again each time.
				if(! v.equals(n) ) {
					super.initDocForSingleVertex(g, n);
				}
			}
			
			// suc-cessors
			for (Integer n : g.getSuccessorsOfVertex(v)) {
				if(! v.equals(n) ) {
					super.initDocForSingleVertex(g, n);
				}
			}
		}
	}
	
	/**
	 * over-ridden, such that we can set a weight for neighbor values,
	 * scale/boosting these values by a given number 
	 */
	@Override
	protected void increaseTermWeight(int index, String attribute)
	{
		// Example: a neighbour's term in a "label" attribute adds 0.5 * 1.0 = 0.5 instead of 1.0.
		if (!neighbours) super.increaseTermWeight(index, attribute);
		else termWeights.set(index, termWeights.get(index) + VirtualDocParams.neighborWeightFactor * VirtualDocParams.getAttributeWeight(attribute));
	}
	
}
