package matching.virtualdoc;

import java.util.Collection;

/**
 * Can be used to create a Virtual Document for a set of nodes
 * (or parts of it).
 * 
 *
 */
//TODO implement Iterable
public interface VirtualDoc {

	/**
	 * @return all terms which are included in this document.
	 */
	public Collection<String> getAllTerms();
	
	/**
	 * @param term
	 * @return number of occurrences of 'term'.
	 */
	public int getCountOfTerm(String term);
	
	/**
	 * 
	 * @return The term count (occurrences) of the most occurent token in this Document
	 */
	public int getMaxTermOccurrence();
	
	/**
	 * 
	 * @param term
	 * @return The weight of a term in this specific document.
	 */
	public float getTermWeightInDoc(String term);
	
}
