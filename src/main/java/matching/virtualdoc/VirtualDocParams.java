package matching.virtualdoc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Global mutable settings read on every parse, so changing them affects documents built
 * afterwards.
 */
public class VirtualDocParams {

	public static boolean useStemming = true;
	/**
	 * Used to build the class name org.tartarus.snowball.ext.englishStemmer, so it must match a
	 * Snowball stemmer class name exactly.
	 */
	public static String stemmingLanguage = "english";
	public static boolean useStopwords = true;

	//attribute weights encapsulate the importance (weight) of a particular field in the documentation of the nodes
	private static Map<String,Float> attributeWeights = new HashMap<String,Float>();
	/**
	 * Attribute names here and in attributeWeights are matched case-sensitively.
	 */
	private static List<String> ignoreAttributes;

	static {

		//init attribute weight mapping with local definition
		attributeWeights.put("id", (float) 0.0);
		
		// "id" has weight 0 and is also listed as ignored, so its values never reach a document.
		attributeWeights.put("Inputs", (float) 1.0); //do we really need in, out and beschrijving?
		attributeWeights.put("Outputs",(float) 1.0);
		attributeWeights.put("Responsible",(float) 1.0);
		attributeWeights.put("label",(float) 1.0);
		attributeWeights.put("Description",(float) 0.5);
		attributeWeights.put("Data", (float) 1.0);

		
		//dutch documentation
		attributeWeights.put("Beschrijving", 1.0f);
		attributeWeights.put("Data-objecten", 1.f);
		attributeWeights.put("Uitvoerende", 1.0f);
		attributeWeights.put("Applicatie", 1.0f);
		attributeWeights.put("Instructie", 1.0f);
		
		ignoreAttributes = new ArrayList<String>();
		ignoreAttributes.add("id");
	}
	
	/**
	 * Multiplies the attribute weights of the neighbours' terms in ContextVirtualDoc.
	 */
	public static Float neighborWeightFactor = 0.5f;
	
	
	/**
	 * if an attribute is not registered with its initial weight, it
	 * receives (with a warning) an default weight of zero!
	 * @param attribute
	 * @return
	 */
	public static float getAttributeWeight(String attribute)
	{
		// Unknown attributes get weight 0 and print a warning on every call, which can be once per
		// term.
		if(attributeWeights.containsKey(attribute))
			return attributeWeights.get(attribute);
		else {
			System.err.println("Warning: No weight for attribute \""+attribute+"\".");
			return (float) 0.0;
		}
	}
	
	public static boolean shouldIgnoreAttribute(String attribute) {
		return ignoreAttributes.contains(attribute);
	}

}
