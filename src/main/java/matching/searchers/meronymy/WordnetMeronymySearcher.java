/*
 * Runs a meronymy search that remembers every hierarchy node a vertex matches, not just the best
 * one. A vertex matches a tree node when one of its significant label tokens is similar enough, by
 * edit distance, to the node's whole label, and its matches are kept in a list sorted by
 * descending score. A vertex of one graph is paired with two or more vertices of the other when
 * some pair of their tree nodes stands in a subtree relation. When includeAllCombinations is set,
 * every non-empty subset of those partners is emitted as well. Results of both directions go into
 * the mapping without the merging done by the base class's addMatch.
 */
package matching.searchers.meronymy;

import com.mallardsoft.tuple.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import matching.meronymy.AttributedTree;
import matching.meronymy.AttributedTree.AttributedTreeNode;
import matching.meronymy.WordnetMeronymyCache;
import matching.searchers.Searcher;
import matching.virtualdoc.StopwordHandler;
import matching.virtualdoc.Tokenizer;

import nl.rennovo.tm.is.graph.Graph;
import nl.rennovo.tm.is.graph.TwoValuedVertexSets;
import nl.rennovo.tm.is.maths.MultiSet;

public class WordnetMeronymySearcher extends AbstractMeronymySearcher implements Searcher {

  /**
   * When true, each one-to-many match comes with matches for every non-empty subset of its
   * partners, singletons included; the constructor sets the value.
   */
  protected boolean includeAllCombinations = true;
  
  public WordnetMeronymySearcher(double meronymySim, boolean includeAllCombinations) {
    super(meronymySim);
    this.includeAllCombinations = includeAllCombinations;
  }
  
  @Override
  protected Set<AttributedTree> getMeronymHierarchies(Graph g1, Graph g2) {
    // The cache is queried with both graphs, so the hierarchies returned can depend on them.
    return WordnetMeronymyCache.getInstance().getMeronymHierarchies(g1, g2);
  }

  @Override
  public MultiSet<TwoValuedVertexSets> search(Graph sg1, Graph sg2) {
    MultiSet<TwoValuedVertexSets> mapping = new MultiSet<TwoValuedVertexSets>();
    
    int i = 0;
    Set<AttributedTree> trees = getMeronymHierarchies(sg1, sg2);
    for(AttributedTree tree: trees) {
      // Post-increment makes the first message read "Process 0 of N".
      System.out.println("Process " + (i++) + " of " + trees.size() + " hierarchies");
      Map<Integer, List<Pair<AttributedTreeNode,Double>>> nodesWithMeronymG1 = new HashMap<Integer, List<Pair<AttributedTreeNode,Double>>>();
      Map<Integer, List<Pair<AttributedTreeNode,Double>>> nodesWithMeronymG2 = new HashMap<Integer, List<Pair<AttributedTreeNode,Double>>>();
      // Unlike the base search, every matching tree node is recorded per vertex, so a vertex can
      // be linked to several places in the same tree.
      fillNodesMeronymMapWithAllMatchingTreeNodes(tree.getRootNode(), sg1, nodesWithMeronymG1);
      fillNodesMeronymMapWithAllMatchingTreeNodes(tree.getRootNode(), sg2, nodesWithMeronymG2);
      for(AttributedTreeNode treeNode: tree.getRootNode().getChildrenRecursive()) {
        fillNodesMeronymMapWithAllMatchingTreeNodes(treeNode, sg1, nodesWithMeronymG1);
        fillNodesMeronymMapWithAllMatchingTreeNodes(treeNode, sg2, nodesWithMeronymG2);
      }

      if(nodesWithMeronymG1.keySet().size() == 0 || nodesWithMeronymG2.keySet().size() == 0)
        continue;

      // The reverse pass builds candidates with sg2 vertices first, so its sets are swapped before
      // adding; no entry is compared with what the mapping already holds from either pass or from
      // earlier trees.
      mapping.addAll(extractMatchingNodesBasedOnAllTreeNodes(nodesWithMeronymG1, nodesWithMeronymG2));
      for(TwoValuedVertexSets m: extractMatchingNodesBasedOnAllTreeNodes(nodesWithMeronymG2, nodesWithMeronymG1))
        mapping.add(new TwoValuedVertexSets(m.s2, m.s1, m.v));
    }
    return mapping;
  }
  
  protected void fillNodesMeronymMapWithAllMatchingTreeNodes(
      AttributedTreeNode treeNode, Graph sg,
      Map<Integer, List<Pair<AttributedTreeNode, Double>>> nodesWithMeronym) {
    // The tree node label is used raw and whole, while the vertex label is split into tokens.
    String treeNodeString = treeNode.getAttributeValue("label");
    for(Integer v: sg.getVertices()) {
      String vertexString = sg.getAttributeValue(v, "label");
      
      // Starts at 0, so a label whose tokens are all stopwords or at most two characters long
      // scores 0 and matches only if meronymSim is 0 or below.
      double maxScore = 0;
      for(String t: Tokenizer.getInstance().tokenize(vertexString)) {
        if(StopwordHandler.getInstance().isStopWord(t) || t.length() <= 2) continue;
        maxScore = Math.max(maxScore, nl.rennovo.tm.is.led.StringEditDistance.similarity(t, treeNodeString));
      }

      if(maxScore >= meronymSim) {
        System.out.println("MATCH: " + vertexString + " AND " + treeNodeString);
        
        if(nodesWithMeronym.containsKey(v)) {
          // insert so that the list stays sorted by descending score
          List<Pair<AttributedTreeNode, Double>> list = nodesWithMeronym.get(v);
          // Finds the first position whose score is not above maxScore, so the new entry goes
          // before equal scores. Example: list 0.98, 0.93 with maxScore 0.95 stops at index 1,
          // giving 0.98, 0.95, 0.93; maxScore 0.91 runs to the end and appends.
          int i = 0;
          double curSim = Pair.get2(list.get(i));
          while(curSim > maxScore && i < list.size()) {
            i++;
            // Stops before list.get would read past the end when every stored score is higher.
            if(i == list.size()) break;
            curSim = Pair.get2(list.get(i));
          }
          list.add(i, new Pair<AttributedTreeNode, Double>(treeNode, maxScore));
        } else {
          List<Pair<AttributedTreeNode, Double>> list = new ArrayList<Pair<AttributedTreeNode,Double>>();
          list.add(new Pair<AttributedTreeNode, Double>(treeNode, maxScore));
          nodesWithMeronym.put(v, list);
        }
      }
    }
  }
  
  /**
   * True when any tree node of the first vertex has any tree node of the second in its subtree;
   * direction matters, as the first list supplies the roots.
   */
  protected boolean oneIsInSubtree(List<Pair<AttributedTreeNode, Double>> pairs1, List<Pair<AttributedTreeNode, Double>> pairs2) {
    boolean result = false;
    
    for(Pair<AttributedTreeNode, Double> pair1: pairs1) {
      for(Pair<AttributedTreeNode, Double> pair2: pairs2) {
        if(isInSubtree(Pair.get1(pair1), Pair.get1(pair2))) {
          result = true;
          break;
        }
      }
    }
    
    return result;
  }
  
  /**
   * Best average of the two vertices' scores over all node pairs in a subtree relation. Example:
   * pairs (0.9, 1.0) and (0.95, 0.92) give max(1.9, 1.87) * 0.5 = 0.95. Returns 0 if no pair
   * qualifies.
   */
  protected double getMaxSimForSubtreeRelation(List<Pair<AttributedTreeNode, Double>> pairs1, List<Pair<AttributedTreeNode, Double>> pairs2) {
    double result = 0;
    
    for(Pair<AttributedTreeNode, Double> pair1: pairs1) {
      for(Pair<AttributedTreeNode, Double> pair2: pairs2) {
        if(isInSubtree(Pair.get1(pair1), Pair.get1(pair2))) {
          result = Math.max(result, (Pair.get2(pair1) + Pair.get2(pair2)));
        }
      }
    }
    
    return result * 0.5D;
  }
  
  protected Set<TwoValuedVertexSets> extractMatchingNodesBasedOnAllTreeNodes(Map<Integer, List<Pair<AttributedTreeNode,Double>>> nodesWithMeronym1, Map<Integer, List<Pair<AttributedTreeNode,Double>>> nodesWithMeronym2) {
    Set<TwoValuedVertexSets> result = new HashSet<TwoValuedVertexSets>();
    
    for(Integer n1: nodesWithMeronym1.keySet()) {
      Set<Integer> nodes2 = new HashSet<Integer>();
      Map<Integer,Double> scores = new HashMap<Integer,Double>();
      
      for(Integer n2: nodesWithMeronym2.keySet()) {
        if(!oneIsInSubtree(nodesWithMeronym1.get(n1), nodesWithMeronym2.get(n2))) continue;
        nodes2.add(n2);
        scores.put(n2, getMaxSimForSubtreeRelation(nodesWithMeronym1.get(n1), nodesWithMeronym2.get(n2)));
      }

      // As in the base class, only a vertex with at least two partners produces output.
      if(nodes2.size() > 1) {
        result.add(generateMatch(n1, nodes2, scores));
        
        if(this.includeAllCombinations) {
          // k partners yield 2^k subsets, the empty one skipped, so the output for one vertex
          // grows exponentially: 3 partners give 7 matches, including the full set already
          // produced above.
          for(Set<Integer> set: getNodePowerset(new LinkedList<Integer>(nodes2))) {
            if(set.isEmpty()) continue;
            TwoValuedVertexSets match = generateMatch(n1, set, scores);
            if(!result.contains(match))
              result.add(match);
          }
        }
      }
    }
    
    return result;
  }
  
  /**
   * Left-pads the binary form of binary with zeros to digits characters; longer strings are
   * returned unchanged. Example: intToBinary(5, 4) gives 0101.
   */
  protected String intToBinary(int binary, int digits) {
    String returner = Integer.toBinaryString(binary);
    for(int i=returner.length(); i<digits; i++)
    {
      returner = "0" + returner;
    }
    return returner;
  }
  
  protected Set<Set<Integer>> getNodePowerset(List<Integer> list) {
    Set<Set<Integer>> result = new LinkedHashSet<Set<Integer>>();

    int elements = list.size();
    int powerElements = (int) java.lang.Math.pow(2, elements);
    // Character j of the padded string selects list element j, so the most significant bit maps to
    // the first element. Example with list a, b, c: i = 5 gives 101, the subset {a, c}; i = 0
    // gives the empty set.
    for(int i = 0; i < powerElements; i++) {
      // each bit of i selects whether the element at that position is in the subset
      String binary = intToBinary(i, elements);

      LinkedHashSet<Integer> innerSet = new LinkedHashSet<Integer>();
      for(int j = 0; j < binary.length(); j++)
        if(binary.charAt(j) == '1')
          innerSet.add(list.get(j));
      result.add(innerSet);
    }

    return result;
  }
  
  /**
   * The score is the mean of the pairwise scores of the chosen partners; n1's own match scores
   * enter only through those pairwise averages. Example: partners at 0.95 and 0.91 give 0.93.
   */
  protected TwoValuedVertexSets generateMatch(Integer n1, Set<Integer> nodes2,
      Map<Integer, Double> scores) {
    double scoreSum = 0.0D;
    for(Integer n2: nodes2)
      scoreSum += scores.get(n2);
    Set<Integer> nodes1 = new HashSet<Integer>();
    nodes1.add(n1);
    return new TwoValuedVertexSets(nodes1,  nodes2, scoreSum / nodes2.size());
  }
}
