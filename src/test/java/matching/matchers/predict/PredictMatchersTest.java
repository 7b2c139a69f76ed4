package matching.matchers.predict;

import static nl.rennovo.tm.is.graph.Graphs.sequence;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import matching.matchers.Matcher;
import matching.virtualdoc.VirtualDocParams;

import nl.rennovo.tm.is.graph.Graph;
import nl.rennovo.tm.is.graph.TwoVertexSets;

import org.junit.Before;
import org.junit.Test;

public class PredictMatchersTest {

	Graph g1 = sequence("Receive order", "Check credit", "Ship goods", "Send invoice");
	Graph g2 = sequence("Receive the order", "Check customer credit", "Ship the goods", "Send invoice");
	{
		g2.setAttributeValue(1, "Description", "by mail");
		g2.setAttributeValue(3, "Description", "with the carrier");
	}

	@Before
	public void english() {
		VirtualDocParams.stemmingLanguage = "english";
	}

	private void assertFindsTheCorrespondingActivities(Matcher matcher) {
		Set<TwoVertexSets> expected = new HashSet<TwoVertexSets>();
		for (int i = 1; i <= 4; i++) {
			expected.add(new TwoVertexSets(new HashSet<Integer>(Arrays.asList(i)), new HashSet<Integer>(Arrays.asList(i))));
		}
		assertEquals(expected, matcher.match(g1, g2));
	}

	@Test
	public void textMatcherVirtualDoc() {
		assertFindsTheCorrespondingActivities(TextMatcherVirtualDoc.setupMatcher());
	}

	@Test
	public void gedMatcherWithOptSED() {
		assertFindsTheCorrespondingActivities(GEDMatcherWithOptSED.setupMatcher());
	}

	@Test
	public void bpMatcher() {
		assertFindsTheCorrespondingActivities(BPMatcher.setupMatcher());
	}
}
