package matching.virtualdoc;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import nl.rennovo.tm.is.graph.Graph;

/**
 * Stores term,freq pairs + the weight derived from the attribute the
 * counted occurrence came from, so a weight factor can be applied to the
 * different entries.
 */
public class StandardVirtualDoc implements VirtualDoc {

	/**
	 * Parallel lists: index i of terms, termCounts and termWeights describe the same term, so they
	 * must grow together.
	 */
	protected List<String> terms;
	protected List<Integer> termCounts;
	protected List<Float> termWeights;
	
	//lazy-initialized value
	int maxTermOccurrence = -1;

	
	// TODO handle attributes which contain other graph nodes as content (e.g. children etc.)
	public StandardVirtualDoc(Graph graph, Collection<Integer> vertices) {
		terms = new ArrayList<String>();
		termCounts = new ArrayList<Integer>();
		termWeights = new ArrayList<Float>();
		initDocForAllVertices(graph, vertices);
	}

	protected void initDocForSingleVertex(Graph g, Integer v)
	{
		// Vertices without attributes contribute nothing.
		if( g.getAttributes(v) == null ) return;
		//get all attribute values
		//cut in tokens, stem and count the terms
		for (String att : g.getAttributes(v).keySet()) {
			if(VirtualDocParams.shouldIgnoreAttribute(att))
				continue;
			// Attribute values must be Strings, otherwise the cast throws.
			String attString = (String) g.getAttributes(v).get(att);
			
			//this is horrible, linear in the number of terms...contains twice, two scans for termpos
			for(String term : VirtualDocParser.getInstance().parseDocEntry(attString)) {
				if(! terms.contains(term)) {
					terms.add(term);
					termCounts.add(1);
					termWeights.add((float) 0.0);
					// Example: a term seen twice in "label" and once in "Description" ends with
					// count 3 and weight 1.0 + 1.0 + 0.5 = 2.5.
					increaseTermWeight(terms.size()-1, att);
				}
				else {
					int i = terms.indexOf(term);
					termCounts.set(i ,(termCounts.get(i))+1);
					increaseTermWeight(i, att);
				}
			}
		}
		
		
	}
	
	protected void increaseTermWeight(int index, String attribute)
	{
		termWeights.set(index, termWeights.get(index) + VirtualDocParams.getAttributeWeight(attribute));
	}

	//apply to all vertices
	protected void initDocForAllVertices(Graph g, Collection<Integer> vertices)
	{
		for (Integer v : vertices) {
			initDocForSingleVertex( g, v);
		}
	}
	
	@Override
	public Collection<String> getAllTerms() {
		return terms;
	}

	@Override
	public String toString() {
		return terms.toString() + " " + termCounts.toString();
	}

	@Override
	public float getTermWeightInDoc(String term) {
		if(! terms.contains(term)) {
			return 0.0f;
		}
		else {
			return termWeights.get(terms.indexOf(term));
		}
	}

	@Override
	public int getCountOfTerm(String term) {
		if(! terms.contains(term)) {
			return 0;
		}
		else {
			return termCounts.get(terms.indexOf(term));
		}
	}

	@Override
	public int getMaxTermOccurrence() {
		// Computed once on first call; terms added afterwards do not change the cached value.
		if(maxTermOccurrence != -1)
			return maxTermOccurrence;

		maxTermOccurrence = 0;
		for (Integer c : termCounts) {
			maxTermOccurrence = Math.max(maxTermOccurrence, c);
		}
		return maxTermOccurrence;
	}

}
