package matching.virtualdoc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * ALWAYS PRE-FETCH the vectors before you need them, this class does not support thread-safe
 * lazy initialization of the vector cache, yes you could do it quite thread safe for
 * the most important cases, but it will brake... 
 *
 */
public class VirtualDocVSM {
	
	// a vector can be any vector, and it can contain an undefined number of items...
	// but we must specify what those items and position in the vector represent
	// in this case, each entry is a TermWeight (TFIDF) of its position in the vector
	// and each position in the vector represents a term
	// to create the vector, we need the dictionary of all terms
	private List<String> terms = new ArrayList<String>();
	
	//we need the DF (Document Frequency) to be able to calculate IDF (Inverse Document Frequency)
	private Map<String,Integer> termToDocOccurrences = new HashMap<String,Integer>();
	
	//to be complete we also need the number of documents (which handled by VD will)
	private double numberOfDocs = 0;
	
	
	// HUGE multi-threading pro/con problem cache...
	private Map<VirtualDoc,float[]> vectorCache = new HashMap<VirtualDoc,float[]>();
	/**
	 * Caches keyed by document; VirtualDoc implementations without equals use identity here.
	 */
	private Map<VirtualDoc, Float> sumSquareOfEntriesCache = new HashMap<VirtualDoc,Float>();
	
	// a VSM is specific for a set of documents (the Vector Space: set of documents)
	public VirtualDocVSM(Set<VirtualDoc> documents) {
		// Dictionary order is first-seen order and fixes each term's position in every vector, so
		// all vectors share one length.
		for (VirtualDoc d : documents) {
			numberOfDocs++;
			
			//for each doc:
			//- get its terms
			for (String term : d.getAllTerms())
			{
				if( !terms.contains(term) )
					terms.add(term);
				
				//- count the occurrences of a TERM in DOCS
				if(! termToDocOccurrences.containsKey(term)) {
					// Document frequency rises once per document listing the term, since
					// getAllTerms of StandardVirtualDoc holds distinct terms.
					termToDocOccurrences.put(term,1);
				}
				else {
					int i = termToDocOccurrences.get(term);
					termToDocOccurrences.put(term, ++i);
				}
				
			}
		}
	}
	
	/**
	 * We store weights as floats, we don't keep track of the term,
	 * so we can not reuse the cached term weights of VirtualDoc...
	 * @param doc
	 * @param term
	 * @return
	 */
	private float getTermWeightTFIDF(VirtualDoc doc, String term) {
		
		//where total-doccount (scaling) and normalization is not important (although it is normalized as TF is normalized)
		// A normalized tfidf is maximum exactly equal to the overall collection frequency, which provides a useful scale
		
		// TF = [FREQ / MAX(FREQ) ] --> normalizing in [0 , 1]
		float tf = (float) ( (double) doc.getCountOfTerm(term) / doc.getMaxTermOccurrence() );

		// IDF = log( normalizedNumberOfDocs / #docsaTermOccursIn ) / log(2)
		// scaling factor = log(2) ; bij 7 docs terms kunnen minimum in 1 doc voorkomen, dit zorgt er voor 
		// dat een term wel voor komt, in 1 van de 7 docs, maar dat het gewicht niet 0 is!
		// Overall, idf is a useful property for a term that has low collection frequency, but for which occurrences tend to cluster in just a small number of documents.
		float idf = (float) ( 0.5 * ( 1 + ( Math.log(numberOfDocs / termToDocOccurrences.get(term)) )/Math.log(2) ) );
		
		// Example: count 2, max 4 gives tf 0.5. With 8 documents and the term in 2, idf = 0.5 * (1
		// + log2 4) = 1.5, so tfidf = 0.75. A term in every document keeps idf 0.5.
		float tfidf = tf * idf;
		return tfidf;
	}
	
	//if request could slow down performance while running multi-threading,
	//can be fetched before running multi-threaded operations...
	private float[] getVectorForDoc(VirtualDoc doc)
	{
		// create only once...
		if(vectorCache.containsKey(doc))
			return vectorCache.get(doc);
		
		//create the VS (vector) for this doc
		float[] vector = new float[terms.size()];		
		for (int i=0; i<terms.size(); i++) {
			// Only terms present are weighted, so an empty document, whose max occurrence is 0,
			// never divides by zero here.
			if(doc.getCountOfTerm(terms.get(i)) != 0) {
				//term is in doc, sum its weight in the doc and its TFIDF weight
				float termWeightInDoc = doc.getTermWeightInDoc(terms.get(i));
				float termWeightTFIDF = getTermWeightTFIDF(doc,terms.get(i));
				// Entry is the attribute-derived weight plus tfidf, not tfidf alone.
				vector[i] = termWeightInDoc + termWeightTFIDF;
			}
			else {
				//term is NOT in doc, we just assign 0
				vector[i] = 0;
			}
		}
		
		// Later changes to the document are not reflected once its vector is cached.
		vectorCache.put(doc, vector);
		return vector;
	}
	
	private float sumSquareOfEntries(float[] vector) {
		float sum = 0;
		for (int i = 0; i < vector.length; i++) {
			sum += vector[i] * vector[i]; 
		}
		return sum;
	}
	
	private float sumSquareOfEntries(VirtualDoc doc) {
		if(! sumSquareOfEntriesCache.containsKey(doc)) {
			sumSquareOfEntriesCache.put( doc,  sumSquareOfEntries( getVectorForDoc(doc) ) );
		}
		return sumSquareOfEntriesCache.get(doc);
	}
	
	// cosine similarity of the two document vectors
	public double cosineForVirtualDocs(VirtualDoc doc1, VirtualDoc doc2)
	{
		//fetch/create the vector for the documents
		float []vector1 = getVectorForDoc(doc1);
		float []vector2 = getVectorForDoc(doc2);
		
		//calc similarity a*b
		float product = 0f;
		for (int i = 0; i < vector1.length; i++) {
			// Both vectors have the dictionary length, so indexing vector2 with vector1's bounds
			// is valid.
			product += vector1[i] * vector2[i];
		}
		//get both vectors sum-square of entries -> can be cached for each document (not this doc pair)
		double norm = Math.sqrt( sumSquareOfEntries(doc1) * sumSquareOfEntries(doc2) );
		// a document without weighted terms is similar to nothing
		return norm == 0 ? 0 : product / norm;
		
	}
	
}
