/*
 * Adds term counts into a caller's map in place; the list and map overloads each pass one term at
 * a time to the single-term adder.
 */
package matching.virtualdoc;

import java.util.List;
import java.util.Map;

public class VirtualDocUtil {

	public static void addToTermsCount(Map<String,Double> termsCount, String term, Double count) {
		// Absent terms start from zero, so adding 2.0 to a missing key stores 2.0.
		double c = 0;		
		if(termsCount.containsKey(term))
			c = termsCount.get(term);
		termsCount.put( term, c + count ); //TODO documentieren warum dies pas bei null geht!
	}

	public static void addToTermsCount(Map<String,Double> termsCount, List<String> terms) {
		for (String t : terms) {
			addToTermsCount(termsCount, t, 1.0);
		}
	}
	
	public static void addToTermsCount(Map<String,Double> termsCount, Map<String,Double> tmpTermsCount) {
		for (String t : tmpTermsCount.keySet()) {
			addToTermsCount(termsCount, t, tmpTermsCount.get(t) );
		}
	}
	
	
}
