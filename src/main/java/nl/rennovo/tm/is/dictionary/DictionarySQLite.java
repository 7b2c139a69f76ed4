/*
 * Loads the Dutch dictionary script into one in-memory SQLite connection, which all lookups share,
 * and answers noun, verb, synset, hypernym and frequency queries on it. Each public lookup passes
 * one SQL string and one parameter to query, which flattens the result rows into a string array.
 */
package nl.rennovo.tm.is.dictionary;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The Dutch dictionary in an in-memory SQLite database, loaded from /dictionary_nl.sql.
 */
public class DictionarySQLite implements Dictionary {

	/**
	 * Created on the first call to getInstance and reused after that.
	 */
	private static DictionarySQLite singleton;
	private Connection connection;

	/**
	 * If connecting or loading fails, the stack trace is printed and the instance is still
	 * created.
	 */
	private DictionarySQLite() {
		try {
			connection = DriverManager.getConnection("jdbc:sqlite::memory:");
			String script = new String(getClass().getResourceAsStream("/dictionary_nl.sql").readAllBytes(), StandardCharsets.UTF_8);
			connection.createStatement().executeUpdate(script);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static Dictionary getInstance() {
		if (singleton == null) {
			singleton = new DictionarySQLite();
		}
		return singleton;
	}

	/**
	 * The values of all columns of all rows that the query gives for the parameter.
	 */
	private String[] query(String sql, String parameter) throws SQLException {
		// Values are added row by row and column by column. For example, two rows of (singular,
		// plural) give four entries in that order.
		List<String> result = new ArrayList<String>();
		try (PreparedStatement statement = connection.prepareStatement(sql)) {
			statement.setString(1, parameter);
			ResultSet rs = statement.executeQuery();
			while (rs.next()) {
				for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
					result.add(rs.getString(i));
				}
			}
		}
		return result.toArray(new String[0]);
	}

	public String[] getSingularPlural(String word) throws SQLException {
		// Numbered parameter ?1 binds the word once for both columns, so it matches either form.
		// LIMIT 1 gives at most the pair [singular, plural].
		return query("SELECT singular, plural FROM noun WHERE ?1 IN (singular, plural) LIMIT 1", word);
	}

	public String[] getConjugations(String word) throws SQLException {
		// All forms that share an id with a form equal to the word, in insertion order. If the
		// subquery finds several ids, SQLite uses the first one.
		return query("SELECT form FROM verb WHERE id = (SELECT id FROM verb WHERE form = ?) ORDER BY rowid", word);
	}

	public String[] getSynsetIdsContaining(String word) {
		try {
			// Unlike the other lookups, this one reports a failure as an empty array rather than
			// throwing.
			return query("SELECT synset FROM word WHERE word = ?", word);
		} catch (SQLException e) {
			e.printStackTrace();
			return new String[0];
		}
	}

	public String[] getHypernyms(String synsetId) throws SQLException {
		// Null hypernyms are excluded, so an empty array marks a top synset.
		return query("SELECT hypernym FROM synset WHERE id = ? AND hypernym IS NOT NULL", synsetId);
	}

	public long getFrequency(String synsetId) throws SQLException {
		// The recursive CTE collects the synset and every synset whose hypernym chain leads to it,
		// and returns the sum of their freq values.
		return Long.parseLong(query("WITH RECURSIVE below(id) AS (SELECT ? UNION SELECT s.id FROM synset s JOIN below b ON s.hypernym = b.id) "
				+ "SELECT SUM(freq) FROM synset WHERE id IN below", synsetId)[0]);
	}
}
