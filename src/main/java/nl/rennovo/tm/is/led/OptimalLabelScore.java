package nl.rennovo.tm.is.led;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * Similarity of two token sets by the best one-to-one assignment of their tokens.
 */
public class OptimalLabelScore {

	/**
	 * 2 * (sum of StringEditDistance similarities of the optimal assignment) / (|A| + |B|); 0 when
	 * either set is empty.
	 */
	public static double optimalScore(Set<String> tokens1, Set<String> tokens2) {
		if (tokens1.isEmpty() || tokens2.isEmpty()) return 0.0;
		List<String> rows = new ArrayList<String>(tokens1.size() <= tokens2.size() ? tokens1 : tokens2);
		List<String> cols = new ArrayList<String>(tokens1.size() <= tokens2.size() ? tokens2 : tokens1);
		double[][] cost = new double[rows.size()][cols.size()];
		for (int i = 0; i < rows.size(); i++) {
			for (int j = 0; j < cols.size(); j++) {
				cost[i][j] = 1.0 - StringEditDistance.similarity(rows.get(i), cols.get(j));
			}
		}
		int[] assignment = hungarian(cost);
		double sum = 0;
		for (int i = 0; i < rows.size(); i++) {
			sum += 1.0 - cost[i][assignment[i]];
		}
		return 2.0 * sum / (tokens1.size() + tokens2.size());
	}

	/**
	 * Hungarian method for a cost matrix with no more rows than columns: the column assigned to
	 * each row at minimal total cost.
	 */
	private static int[] hungarian(double[][] cost) {
		int n = cost.length, m = cost[0].length;
		double[] u = new double[n + 1], v = new double[m + 1];
		int[] p = new int[m + 1], way = new int[m + 1];
		for (int i = 1; i <= n; i++) {
			p[0] = i;
			int j0 = 0;
			double[] minv = new double[m + 1];
			Arrays.fill(minv, Double.MAX_VALUE);
			boolean[] used = new boolean[m + 1];
			do {
				used[j0] = true;
				int i0 = p[j0], j1 = 0;
				double delta = Double.MAX_VALUE;
				for (int j = 1; j <= m; j++) {
					if (used[j]) continue;
					double cur = cost[i0 - 1][j - 1] - u[i0] - v[j];
					if (cur < minv[j]) {
						minv[j] = cur;
						way[j] = j0;
					}
					if (minv[j] < delta) {
						delta = minv[j];
						j1 = j;
					}
				}
				for (int j = 0; j <= m; j++) {
					if (used[j]) {
						u[p[j]] += delta;
						v[j] -= delta;
					} else {
						minv[j] -= delta;
					}
				}
				j0 = j1;
			} while (p[j0] != 0);
			do {
				int j1 = way[j0];
				p[j0] = p[j1];
				j0 = j1;
			} while (j0 != 0);
		}
		int[] assignment = new int[n];
		for (int j = 1; j <= m; j++) {
			if (p[j] != 0) assignment[p[j] - 1] = j - 1;
		}
		return assignment;
	}
}
