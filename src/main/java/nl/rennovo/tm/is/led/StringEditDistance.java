package nl.rennovo.tm.is.led;

/**
 * Label similarity from the Levenshtein distance of two strings.
 */
public class StringEditDistance {

	/**
	 * 1 - distance / length of the longer string, ignoring case; 1.0 for two empty strings.
	 */
	public static double similarity(String a, String b) {
		a = a.toLowerCase();
		b = b.toLowerCase();
		int longer = Math.max(a.length(), b.length());
		if (longer == 0) return 1.0;
		return 1.0 - (double) levenshtein(a, b) / longer;
	}

	private static int levenshtein(String a, String b) {
		int[] previous = new int[b.length() + 1];
		int[] current = new int[b.length() + 1];
		for (int j = 0; j <= b.length(); j++) previous[j] = j;
		for (int i = 1; i <= a.length(); i++) {
			current[0] = i;
			for (int j = 1; j <= b.length(); j++) {
				int substitute = previous[j - 1] + (a.charAt(i - 1) == b.charAt(j - 1) ? 0 : 1);
				current[j] = Math.min(substitute, Math.min(previous[j], current[j - 1]) + 1);
			}
			int[] tmp = previous;
			previous = current;
			current = tmp;
		}
		return previous[b.length()];
	}
}
