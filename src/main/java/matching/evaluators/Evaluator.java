package matching.evaluators;

import java.util.Set;

import nl.rennovo.tm.is.graph.Graph;
import nl.rennovo.tm.is.graph.TwoVertexSets;

/**
 * Scores a mapping between two graphs; initEvaluator prepares it for a pair of graphs.
 */
public interface Evaluator {

	public double evaluate(Graph sg1, Graph sg2, Set<TwoVertexSets> mapping);

	public void initEvaluator(Graph sg1, Graph sg2);

}
