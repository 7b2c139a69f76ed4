package norsaVan;

import java.util.Map;
import java.util.TreeMap;

import nl.rennovo.tm.is.labelAnalyzer.interfaces.SemanticLanguage;

import norsaVan.dataModel.AnnotatedActivity;

/**
 * Class used to calculate similarity between two terms based on the matching
 * hypothesis model.
 * 
 */
public class MatchingHypothesisCalculator {

	/**
	 * Singleton object.
	 */
	private static MatchingHypothesisCalculator calculator = null;

	/**
	 * Similarity cache for already calculated results.
	 */
	private Map<String, Double> simCache = new TreeMap<String, Double>();
	/**
	 * Invocation counter; not updated by this class.
	 */
	int invokation = 0;

	/**
	 * Returns a similarity calculator instance. Instantiates one if needed.
	 * 
	 * @return The similarity calculator singleton object.
	 */
	public static MatchingHypothesisCalculator getInstance() {
		if (calculator == null) {
			try {
				calculator = new MatchingHypothesisCalculator();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return calculator;
	}

	/**
	 * Private constructor.
	 */
	private MatchingHypothesisCalculator() {
	}

	/**
	 * Check whether a specific label contains a action.
	 * 
	 * @param l
	 *            The label to check.
	 * @return whether the specified label contains a action.
	 */
	public boolean containsAction(final AnnotatedActivity l) {
		// Components must be non-null. An empty string means the component is absent.
		return !l.getAction().equals("");
	}

	/**
	 * Check whether a specific label contains a bo.
	 * 
	 * @param l
	 *            The label to check.
	 * @return whether the specified label contains a bo.
	 */
	public boolean containsObject(final AnnotatedActivity l) {
		return !l.getBo().equals("");
	}

	/**
	 * Check whether a specific label contains a addition.
	 * 
	 * @param l
	 *            The label to check.
	 * @return whether the specified label contains a addition.
	 */
	public boolean containsAddition(final AnnotatedActivity l) {
		return !l.getAdd().equals("");
	}

	/**
	 * Calculate the cov function: the amount of annotation components (action,
	 * bo, addition) that are present in the given label.
	 * 
	 * @param l
	 *            The label to check.
	 * @return The amount of non-empty annotation components of the label.
	 */
	public int cov(final AnnotatedActivity l) {
		// Result ranges from 0 to 3 and is the divisor in sim_l.
		int result = 0;
		if (!l.getAction().equals("")) {
			result++;
		}
		if (!l.getBo().equals("")) {
			result++;
		}
		if (!l.getAdd().equals("")) {
			result++;
		}
		return result;
	}

	/**
	 * Calculate the similiarity between two components of a given type. This is
	 * done by specifying which component needs to be checked (action, bo or
	 * addition) and checking the similarity between the two components of the
	 * specified type (action to action, bo to bo etc.).
	 * 
	 * @param l1
	 *            The first label to calculate.
	 * @param l2
	 *            The second label to compare.
	 * @param type
	 *            The type to calculate the similarity between.
	 * @return The similarity between the component of the given type between
	 *         the two labels. 0 for total disimilarity and 1 for complete
	 *         similarity.
	 */
	public double sim_c(final AnnotatedActivity l1, final AnnotatedActivity l2,
			final AnnotationType type) {
		String c1;
		String c2;
		switch (type) {
		case Action:
			c1 = l1.getAction();
			c2 = l2.getAction();
			break;
		case BObject:
			c1 = l1.getBo();
			c2 = l2.getBo();
			break;
		case Additional:
			c1 = l1.getAdd();
			c2 = l2.getAdd();
			break;
		default:
			/* should never occur as all types are caught. */
			c1 = "";
			c2 = "";
		}

		// Both empty returns 0, the same as a mismatch, so absent components never add to the sum
		// in sim_l.
		if (c1.equals("") && c2.equals("")) {
			return 0; // no existing annotation but no mismatch!
		} else if (!c1.equals("") ^ !c2.equals("")) {
			return 0; // one component does not exist, no match.
		} else if (!c1.equals("") && !c2.equals("")) {
			// both components are defined, use wordsimilarity

			double sim = SemanticLanguage.getWordRelatednessCalculator()
					.linRelatedness(c1, c2);
			if (sim == 0) {
				sim = 0; // TODO May display wrong! 0 sim only works when not
							// similar! CHECK RELATEDNESS CALCULATOR!
			}
			// Lin values above 1 are capped, so each component stays within [0, 1].
			if (sim > 1) {
				return 1;
			} else if (sim == 0) {
				// try to check for subStrings.
				if (c1.contains(c2)) {
					int words = c1.split(" ").length;
					return 1.0 / words;
				} else if (c2.contains(c1)) {
					int words = c2.split(" ").length;
					return 1.0 / words;
				}
			}
			return sim;
		}
		return 0;
	}

	/**
	 * Calculate the word similarity by using the matching hypothesis, using the
	 * lin measure as the similarity between each component in the hypothesis.
	 * 
	 * @param l1
	 *            The first label to use.
	 * @param l2
	 *            The second ,abel to use.
	 * @return The calculated similarity between the 2 labels, using the
	 *         matching hypothesis and lin measure.
	 */
	public double sim_l(final AnnotatedActivity l1, final AnnotatedActivity l2) {
		// store similarity in matching list to prevent recalculating the score
		// when the same labels encounters eachother many times.
		String sl1 = l1.getLabel();
		String sl2 = l2.getLabel();
		// Lookup under both key orders, so sim_l(a, b) and sim_l(b, a) share one entry. Keys are
		// the full labels joined by "-".
		if (simCache.containsKey(sl1 + "-" + sl2)) {
			return simCache.get(sl1 + "-" + sl2);
		} else if (simCache.containsKey(sl2 + "-" + sl1)) {
			return simCache.get(sl2 + "-" + sl1);
		}
		// in case the labels did not exist, calculate the sim.
		double sim = (sim_c(l1, l2, AnnotationType.Action)
				+ sim_c(l1, l2, AnnotationType.BObject) + sim_c(l1, l2,
				AnnotationType.Additional))
				/ Math.max(1, Math.max(cov(l1), cov(l2)));
		// sim is the component sum divided by the larger cov, or by 1 when neither label has a
		// component. For example, action 1.0, bo 0.5 and no additions, with cov 2 and 2, gives
		// (1.0 + 0.5 + 0) / 2 = 0.75. A zero result falls back to whole-label containment below.
		if (sim == 0) {
			// same tags not found, try to check whether one tag is completely
			// contained within the other. If so, divide by amount of words.
			if (cov(l1) == 1
					&& l2.getLabel().toLowerCase()
							.contains(l1.getLabel().toLowerCase())) {
				sim = (1.0 / l2.getLabel().split(" ").length);
			}

			// Same test in the other direction. If both tests hold, this result overwrites the one
			// above.
			if (cov(l2) == 1
					&& l1.getLabel().toLowerCase()
							.contains(l2.getLabel().toLowerCase())) {
				sim = (1.0 / l1.getLabel().split(" ").length);
			}
		}

		// Stored only under the sl1-sl2 order. The reverse lookup above finds it for swapped
		// arguments.
		if (!simCache.containsKey(sl1 + "-" + sl2)
				&& !simCache.containsKey(sl2 + "-" + sl1)) {
			simCache.put(sl1 + "-" + sl2, sim);
		}
		return sim;
	}

}
