package matching;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import matching.matchers.Matcher;

import nl.rennovo.tm.is.graph.Graph;
import nl.rennovo.tm.is.graph.TwoVertexSets;

/**
 * Reads the model pairs and their gold correspondences, runs matchers over them and prints
 * precision, recall and F-measure.
 */
public abstract class AbstractValidator {

	protected String prefix;
	protected List<String> pairs;
	protected int fromModel;
	protected int toModel;

	protected List<Graph> models1 = new ArrayList<Graph>();
	protected List<Graph> models2 = new ArrayList<Graph>();
	protected List<Set<TwoVertexSets>> golds = new ArrayList<Set<TwoVertexSets>>();

	public abstract void initExperiment();

	public abstract void runExperiment();

	/**
	 * Reads model1, model2 and gold of each pair in [fromModel, toModel).
	 */
	protected void init() {
		for (int i = fromModel; i < toModel; i++) {
			models1.add(readModel(prefix + "model1" + pairs.get(i) + ".txt"));
			models2.add(readModel(prefix + "model2" + pairs.get(i) + ".txt"));
			golds.add(readGold(prefix + "gold" + pairs.get(i) + ".txt"));
		}
	}

	private Graph readModel(String fileName) {
		try {
			return Graph.read(fileName);
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read " + fileName, e);
		}
	}

	/**
	 * One correspondence a line: the comma-separated vertex ids of model 1, a TAB, those of model 2.
	 */
	private Set<TwoVertexSets> readGold(String fileName) {
		Set<TwoVertexSets> gold = new HashSet<TwoVertexSets>();
		try {
			for (String line : Files.readAllLines(Paths.get(fileName), StandardCharsets.UTF_8)) {
				String[] sides = line.split("\t");
				if (sides.length == 2) gold.add(new TwoVertexSets(readIds(sides[0]), readIds(sides[1])));
			}
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read " + fileName, e);
		}
		return gold;
	}

	private Set<Integer> readIds(String ids) {
		Set<Integer> result = new HashSet<Integer>();
		for (String id : ids.split(",")) {
			result.add(Integer.valueOf(id.trim()));
		}
		return result;
	}

	/**
	 * Sets up each matcher by its static setupMatcher(), matches the first numberOfPairs pairs and
	 * prints precision, recall and F-measure over the vertex pairs that the correspondences cover,
	 * for each pair and for the group.
	 */
	protected void doComputationForGroup(int group, int numberOfPairs, List<Class> matchers) {
		for (Class matcherClass : matchers) {
			Matcher matcher;
			try {
				matcher = (Matcher) matcherClass.getMethod("setupMatcher").invoke(null);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("Cannot set up " + matcherClass.getName(), e);
			}
			int correct = 0, found = 0, expected = 0;
			for (int i = 0; i < numberOfPairs && i < models1.size(); i++) {
				Set<List<Integer>> foundPairs = vertexPairs(matcher.match(models1.get(i), models2.get(i)));
				Set<List<Integer>> goldPairs = vertexPairs(golds.get(i));
				int pairCorrect = 0;
				for (List<Integer> p : foundPairs) {
					if (goldPairs.contains(p)) pairCorrect++;
				}
				print(pairs.get(fromModel + i), pairCorrect, foundPairs.size(), goldPairs.size());
				correct += pairCorrect;
				found += foundPairs.size();
				expected += goldPairs.size();
			}
			print("group " + group + " " + matcherClass.getSimpleName(), correct, found, expected);
		}
	}

	private Set<List<Integer>> vertexPairs(Set<TwoVertexSets> correspondences) {
		Set<List<Integer>> result = new HashSet<List<Integer>>();
		for (TwoVertexSets c : correspondences) {
			for (Integer v1 : c.s1) {
				for (Integer v2 : c.s2) {
					result.add(Arrays.asList(v1, v2));
				}
			}
		}
		return result;
	}

	private void print(String name, int correct, int found, int expected) {
		double precision = found == 0 ? 0 : (double) correct / found;
		double recall = expected == 0 ? 0 : (double) correct / expected;
		double f = precision + recall == 0 ? 0 : 2 * precision * recall / (precision + recall);
		System.out.println(String.format(java.util.Locale.ROOT, "%s\tprecision %.3f\trecall %.3f\tF-measure %.3f", name, precision, recall, f));
	}
}
