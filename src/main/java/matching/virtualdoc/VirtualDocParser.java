package matching.virtualdoc;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.tartarus.snowball.SnowballProgram;

/**
 * Implements the handler class of virtual documents, which manages
 * tokenization, stemming and other remaining tasks in a VirtualDoc.
 * 
 *  Based on options and tag, the document will be created.
 *  !params
 *  Just a virtualDocument, we do not know what our target is?
 *  Base: give document a string, and the params are implicit.
 *  But case of attributes we could differentiate on attribute basis 
 *
 */
public class VirtualDocParser {

	/**
	 * Shared singleton instance.
	 */
	private static VirtualDocParser eInstance = null;
	
	public static VirtualDocParser getInstance() {
		if(eInstance == null) {
			eInstance = new VirtualDocParser();
		} 
		return eInstance;
	}
	
	
	public List<String> parseDocEntry(String entry)
	{
		// Null and blank entries give an empty list before any tokenizing.
		if(entry == null)
			return new ArrayList<String>();
		if(entry.trim().equals(""))
			return new ArrayList<String>();

		List<String> result = new ArrayList<String>();
		result.addAll( Tokenizer.getInstance().tokenize(entry) );
		
		List<String> tmp = new ArrayList<String>();
		for (String s : result) {
			// Lowercasing makes "Order" and "order" the same term.
			tmp.add(s.toLowerCase());
		}
		
		//this is not yet optimal, as we need two loops over the data, but for POC this will do
		if(VirtualDocParams.useStopwords)
			StopwordHandler.getInstance().filterStopWords(tmp);
		
		// Both steps are switched by VirtualDocParams at call time.
		if(VirtualDocParams.useStemming)
			applyStemming(tmp);
		
				
		return tmp;
	}
	
	/**
	 * generified code for stemming
	 * 
	 * @param terms
	 */
	protected void applyStemming(List<String> terms)
	{
		//based on the stemming snowball library
		//which can apply "dynamic" stemmers for each language
		try {
		
		//get the class of our stemmer
		Class stemClass = Class.forName("org.tartarus.snowball.ext."+VirtualDocParams.stemmingLanguage+"Stemmer");
		//get a new instance by calling its default constructor (no args) through reflection
		SnowballProgram stemmer = (SnowballProgram) stemClass.newInstance();
		
		//get the stem method
		Method stemMethod = stemClass.getMethod("stem");
		Object []emptyArgs = new Object[]{};
	
		// Each term is replaced in place by its stem, keeping list positions.
		for (int i=0; i<terms.size(); i++) {
		  stemmer.setCurrent(terms.get(i));
		  stemMethod.invoke(stemmer,emptyArgs);
		  terms.set(i, stemmer.getCurrent());
		}
	
		} catch(Exception e) { e.printStackTrace(); }
		
	}
	
}
