/*
 * Splits text into word tokens for VirtualDocParser, which then lowercases, filters stopwords and
 * stems them; one shared instance is created on the first getInstance call and reused.
 */
package matching.virtualdoc;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class Tokenizer {
	/**
	 * Shared singleton instance.
	 */
	private static Tokenizer eInstance = null;
	
	public static Tokenizer getInstance() {
		if(eInstance == null) {
			eInstance = new Tokenizer();
		} 
		return eInstance;
	}
	
	/**
	 * Digits count as delimiters, so "abc123def" yields "abc" and "def".
	 */
	private final String delimiters = " \t\n\r\f"+
								"!~@#$%^&*()_+|" +
								"`-=\\" +
								"{}[]:\";'<>?,/." +
								"'1234567890";
	
	public List<String> tokenize(String s) {
		List<String> result = new ArrayList<String>();
		StringTokenizer  stringTokenizer = new StringTokenizer(s, delimiters);
		while(stringTokenizer.hasMoreTokens())
			result.add(stringTokenizer.nextToken());
		
		return result;
	}
}
