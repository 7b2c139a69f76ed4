/*
 * Loads a stopword list once from the class path into a lower-cased set held by a shared instance,
 * and answers membership ignoring case. filterStopWords strips the matching terms from the
 * caller's list in place, so that list must support removal through its iterator.
 */
package matching.virtualdoc;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * English stopwords, from the stoplist.txt on the class path (ws4j's jar holds it).
 */
public class StopwordHandler {

	private static StopwordHandler eInstance = null;

	public static StopwordHandler getInstance() {
		if (eInstance == null) {
			eInstance = new StopwordHandler();
		}
		return eInstance;
	}

	private Set<String> stopwords = new HashSet<String>();

	private StopwordHandler() {
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(
				StopwordHandler.class.getResourceAsStream("/stoplist.txt"), StandardCharsets.UTF_8))) {
			String line;
			while ((line = reader.readLine()) != null) {
				// Entries are trimmed and lower-cased on load, so isStopWord only has to
				// lower-case the term; blank lines are skipped.
				if (!line.trim().isEmpty()) stopwords.add(line.trim().toLowerCase());
			}
		} catch (IOException e) {
			throw new IllegalStateException("cannot read stoplist.txt", e);
		}
	}

	public boolean isStopWord(String term) {
		// Both "The" and "THE" match a stored entry "the".
		return stopwords.contains(term.toLowerCase());
	}

	/**
	 * Removes the stopwords from terms in place.
	 */
	public void filterStopWords(List<String> terms) {
		for (Iterator<String> it = terms.iterator(); it.hasNext();) {
			// Removing through the iterator avoids the ConcurrentModificationException that
			// removing from the list inside a for-each loop would raise.
			if (isStopWord(it.next())) it.remove();
		}
	}
}
