/*
 * Runs the prediction matchers end to end and expects each one to map vertex i of one four-step
 * model to vertex i of the other. The field graphs are rebuilt for every test because JUnit
 * creates a new instance per test. english resets the static stemming language before each test,
 * since other tests change that shared setting. The loop test reads its graphs from tab-separated
 * text files written into a temporary folder; these cover a cycle, a lone vertex and an empty
 * label.
 */
package matching.matchers.predict;

import static nl.rennovo.tm.is.graph.Graphs.sequence;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import matching.matchers.Matcher;
import matching.virtualdoc.VirtualDocParams;

import nl.rennovo.tm.is.graph.Graph;
import nl.rennovo.tm.is.graph.TwoVertexSets;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PredictMatchersTest {

	Graph g1 = sequence("Receive order", "Check credit", "Ship goods", "Send invoice");
	Graph g2 = sequence("Receive the order", "Check customer credit", "Ship the goods", "Send invoice");
	{
		g2.setAttributeValue(1, "Description", "by mail");
		g2.setAttributeValue(3, "Description", "with the carrier");
	}

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void english() {
		VirtualDocParams.stemmingLanguage = "english";
	}

	/**
	 * Builds the expected mapping {i}-{i} for i from 1 to n; n = 0 gives an empty set.
	 */
	private Set<TwoVertexSets> identity(int n) {
		Set<TwoVertexSets> expected = new HashSet<TwoVertexSets>();
		for (int i = 1; i <= n; i++) {
			expected.add(new TwoVertexSets(new HashSet<Integer>(Arrays.asList(i)), new HashSet<Integer>(Arrays.asList(i))));
		}
		return expected;
	}

	/**
	 * Writes each argument as one line of a fresh file in the rule's folder and parses that file
	 * with Graph.read. Lines take the form vertex, id, label, text or edge, from, to, separated by
	 * tabs.
	 */
	private Graph model(String... lines) throws IOException {
		File f = folder.newFile();
		Files.write(f.toPath(), Arrays.asList(lines));
		return Graph.read(f.getPath());
	}

	@Test
	public void matchersRunOnALoopASingleVertexAndAnEmptyLabel() throws IOException {
		Graph loop = model("vertex\t1\tlabel\tReceive order", "vertex\t2\tlabel\tCheck credit", "vertex\t3\tlabel\tShip goods", "vertex\t4\tlabel\tSend invoice", "edge\t1\t2", "edge\t2\t3", "edge\t3\t2", "edge\t2\t4");
		Graph single = model("vertex\t1\tlabel\tReceive order");
		// Vertex 2 has an empty label, so the test only requires the 1-1 match and allows the
		// matcher to add or omit anything for vertex 2.
		Graph empty = model("vertex\t1\tlabel\tReceive order", "vertex\t2\tlabel\t", "edge\t1\t2");
		// Iteration 0 checks TextMatcherVirtualDoc and iteration 1 checks BPMatcher, each against
		// the same three graphs.
		for (int i = 0; i < 2; i++) {
			Matcher m = i == 0 ? TextMatcherVirtualDoc.setupMatcher() : BPMatcher.setupMatcher();
			assertEquals(identity(4), m.match(loop, g1));
			assertEquals(identity(1), m.match(single, g1));
			assertTrue(m.match(empty, g1).containsAll(identity(1)));
		}
	}

	@Test
	public void textMatcherVirtualDoc() {
		assertEquals(identity(4), TextMatcherVirtualDoc.setupMatcher().match(g1, g2));
	}

	@Test
	public void gedMatcherWithOptSED() {
		assertEquals(identity(4), GEDMatcherWithOptSED.setupMatcher().match(g1, g2));
	}

	@Test
	public void bpMatcher() {
		assertEquals(identity(4), BPMatcher.setupMatcher().match(g1, g2));
	}
}
