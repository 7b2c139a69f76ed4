package nl.rennovo.tm.is.graph;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.jbpt.petri.NetSystem;
import org.jbpt.petri.Place;
import org.jbpt.petri.Transition;

/**
 * A process model: Integer vertices, each with an attribute map ("label" holds its label), and
 * directed edges.
 */
public class Graph {

	private Map<Integer, Map<String, String>> attributes = new LinkedHashMap<Integer, Map<String, String>>();
	private Map<Integer, Set<Integer>> successors = new HashMap<Integer, Set<Integer>>();
	private Map<Integer, Set<Integer>> predecessors = new HashMap<Integer, Set<Integer>>();
	private NetSystem netSystem;

	public void addVertex(Integer v) {
		if (attributes.containsKey(v)) return;
		attributes.put(v, new LinkedHashMap<String, String>());
		successors.put(v, new LinkedHashSet<Integer>());
		predecessors.put(v, new LinkedHashSet<Integer>());
	}

	public void setAttributeValue(Integer v, String name, String value) {
		addVertex(v);
		attributes.get(v).put(name, value);
	}

	public void addEdge(Integer from, Integer to) {
		addVertex(from);
		addVertex(to);
		successors.get(from).add(to);
		predecessors.get(to).add(from);
	}

	public Set<Integer> getVertices() {
		return attributes.keySet();
	}

	public Map<String, String> getAttributes(Integer v) {
		return attributes.get(v);
	}

	public String getAttributeValue(Integer v, String name) {
		return attributes.get(v).get(name);
	}

	public String getLabel(Integer v) {
		return getAttributeValue(v, "label");
	}

	public Set<Integer> getPredecessorsOfVertex(Integer v) {
		return predecessors.get(v);
	}

	public Set<Integer> getSuccessorsOfVertex(Integer v) {
		return successors.get(v);
	}

	/**
	 * The vertices without predecessors.
	 */
	public Set<Integer> sourceNodes() {
		Set<Integer> result = new LinkedHashSet<Integer>();
		for (Integer v : getVertices()) {
			if (predecessors.get(v).isEmpty()) result.add(v);
		}
		return result;
	}

	/**
	 * The net of this graph, built once as a state machine: a transition per vertex carrying its
	 * label, between an input and an output place of its own; a silent transition per edge, from the
	 * source's output place to the target's input place; the input place of each source marked.
	 */
	public NetSystem getOriginalNetSystem() {
		if (netSystem != null) return netSystem;
		netSystem = new NetSystem();
		Map<Integer, Place> inputs = new HashMap<Integer, Place>();
		Map<Integer, Place> outputs = new HashMap<Integer, Place>();
		for (Integer v : getVertices()) {
			Transition t = netSystem.addTransition(new Transition(getLabel(v)));
			inputs.put(v, netSystem.addPlace(new Place()));
			outputs.put(v, netSystem.addPlace(new Place()));
			netSystem.addFlow(inputs.get(v), t);
			netSystem.addFlow(t, outputs.get(v));
			if (predecessors.get(v).isEmpty()) netSystem.putTokens(inputs.get(v), 1);
		}
		for (Integer v : getVertices()) {
			for (Integer s : successors.get(v)) {
				Transition t = netSystem.addTransition(new Transition());
				netSystem.addFlow(outputs.get(v), t);
				netSystem.addFlow(t, inputs.get(s));
			}
		}
		return netSystem;
	}

	/**
	 * Reads a model file: "vertex&lt;TAB&gt;id&lt;TAB&gt;name&lt;TAB&gt;value..." and
	 * "edge&lt;TAB&gt;from&lt;TAB&gt;to" lines; other lines are skipped.
	 */
	public static Graph read(String fileName) throws IOException {
		Graph g = new Graph();
		for (String line : Files.readAllLines(Paths.get(fileName), StandardCharsets.UTF_8)) {
			String[] fields = line.split("\t", -1);
			if (fields[0].equals("vertex")) {
				Integer v = Integer.valueOf(fields[1]);
				g.addVertex(v);
				for (int i = 2; i + 1 < fields.length; i += 2) {
					g.setAttributeValue(v, fields[i], fields[i + 1]);
				}
			} else if (fields[0].equals("edge")) {
				g.addEdge(Integer.valueOf(fields[1]), Integer.valueOf(fields[2]));
			}
		}
		return g;
	}
}
