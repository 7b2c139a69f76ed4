/*
 * Merges repeated matches into one each, treating any copies that the map finds equal as one key.
 * The first loop multiplies the chances that every copy misses, 1 - v per copy, and the second
 * turns each product into 1 minus it. For example, copies valued 0.5 and 0.6 give 1 - 0.5 * 0.4 =
 * 0.8.
 */
package matching.boosters;

import java.util.LinkedHashMap;
import java.util.Map;

import nl.rennovo.tm.is.graph.TwoValuedVertexSets;
import nl.rennovo.tm.is.graph.TwoVertexSets;
import nl.rennovo.tm.is.maths.MultiSet;

/**
 * Merges the copies of one match, found by several searchers, into one with v = 1 - prod(1 - v_i).
 */
public class MatchCardinalityBooster implements Booster {

	public MultiSet<TwoValuedVertexSets> boost(MultiSet<TwoValuedVertexSets> matches) {
		Map<TwoVertexSets, Double> missed = new LinkedHashMap<TwoVertexSets, Double>();
		for (TwoValuedVertexSets m : matches) {
			Double before = missed.get(m);
			// The first copy starts from 1.0, so a match seen once keeps its value: 1 - (1 - v) =
			// v.
			missed.put(m, (before == null ? 1.0 : before) * (1.0 - m.v));
		}
		MultiSet<TwoValuedVertexSets> result = new MultiSet<TwoValuedVertexSets>();
		for (Map.Entry<TwoVertexSets, Double> e : missed.entrySet()) {
			// The LinkedHashMap keeps the order in which each distinct match first appeared.
			result.add(new TwoValuedVertexSets(e.getKey().s1, e.getKey().s2, 1.0 - e.getValue()));
		}
		return result;
	}
}
