/*
 * Finds one-to-many matches between two process graphs through part-of hierarchies supplied by a
 * subclass. For each hierarchy, search links every vertex of each graph to the best-scoring tree
 * node whose label is similar enough. It then pairs a vertex whose tree node lies above the tree
 * nodes of two or more vertices in the other graph. Both directions are tried, and addMatch merges
 * the results into one multiset, keeping the higher score when the same pair of sets turns up
 * again. Label scores come from getNodesWithMeronymLabel, which caches tokenized labels in the
 * shared labels map.
 */
package matching.searchers.meronymy;

import com.mallardsoft.tuple.Pair;
import com.wcohen.ss.Level2JaroWinkler;
import com.wcohen.ss.Level2MongeElkan;
import com.wcohen.ss.api.StringDistance;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import matching.meronymy.AttributedTree;
import matching.meronymy.AttributedTree.AttributedTreeNode;
import matching.searchers.Searcher;
import matching.virtualdoc.StopwordHandler;
import matching.virtualdoc.Tokenizer;

import nl.rennovo.tm.is.graph.Graph;
import nl.rennovo.tm.is.graph.TwoValuedVertexSets;
import nl.rennovo.tm.is.led.TokenizedLabel;
import nl.rennovo.tm.is.maths.MultiSet;

public abstract class AbstractMeronymySearcher implements Searcher {
  
  protected StringDistance jw = new Level2JaroWinkler();
  protected StringDistance me = new Level2MongeElkan();
  
  /**
   * Inclusive lower bound on label similarity for a vertex to count as naming a tree node; the
   * constructor replaces the 0.9 initial value.
   */
  public double meronymSim = 0.9;
  
  /**
   * Cache of TokenizedLabel objects keyed by prepared label text, filled lazily by
   * getNodesWithMeronymLabel and never cleared, so it spans every hierarchy and every search made
   * with this instance.
   */
  protected Map<String,TokenizedLabel> labels = new HashMap<String,TokenizedLabel>();
  
  /**
   * Supplies the part-of trees to search; each tree is processed on its own, with fresh vertex
   * maps.
   */
  protected abstract Set<AttributedTree> getMeronymHierarchies(Graph g1, Graph g2);
  
  public AbstractMeronymySearcher(double meronymySim) {
    this.meronymSim = meronymySim;
  }
  
  public MultiSet<TwoValuedVertexSets> search(Graph sg1, Graph sg2) {
    MultiSet<TwoValuedVertexSets> mapping = new MultiSet<TwoValuedVertexSets>();
    
    // Counter used only for the progress message printed every 100 hierarchies.
    int i = 0;
    Set<AttributedTree> trees = getMeronymHierarchies(sg1, sg2);
    for(AttributedTree tree: trees) {
      i++;
      if(i % 100 == 0)
        System.out.println("Processed " + i + " of " + trees.size() + " hierarchies");
      // Per tree, maps a vertex id of sg1 (and of sg2 below) to the tree node its label matched
      // best, with that score; rebuilt for each tree so matches never mix hierarchies.
      Map<Integer, Pair<AttributedTree.AttributedTreeNode,Double>> nodesWithMeronymG1 = new HashMap<Integer, Pair<AttributedTree.AttributedTreeNode,Double>>();
      Map<Integer, Pair<AttributedTree.AttributedTreeNode,Double>> nodesWithMeronymG2 = new HashMap<Integer, Pair<AttributedTree.AttributedTreeNode,Double>>();
      // The root is filled first and then each node from getChildrenRecursive; since an entry is
      // only replaced by a strictly higher score, a tie keeps the node filled earlier.
      fillNodesMeronymMapForCurrentTreeNode(tree.getRootNode(), sg1, nodesWithMeronymG1);
      fillNodesMeronymMapForCurrentTreeNode(tree.getRootNode(), sg2, nodesWithMeronymG2);
      for(AttributedTreeNode treeNode: tree.getRootNode().getChildrenRecursive()) {
        fillNodesMeronymMapForCurrentTreeNode(treeNode, sg1, nodesWithMeronymG1);
        fillNodesMeronymMapForCurrentTreeNode(treeNode, sg2, nodesWithMeronymG2);
      }

      // A tree that matched no vertex in one of the graphs cannot yield a cross-graph pair, so it
      // is skipped.
      if(nodesWithMeronymG1.keySet().size() == 0 || nodesWithMeronymG2.keySet().size() == 0)
        continue;

      for(TwoValuedVertexSets matchCandidate: extractMatchingNodes(nodesWithMeronymG1, nodesWithMeronymG2))
        addMatch(mapping, matchCandidate, false);
      // The second pass builds candidates with sg2 vertices first, so addMatch compares and adds
      // them with their sets swapped back.
      for(TwoValuedVertexSets matchCandidate: extractMatchingNodes(nodesWithMeronymG2, nodesWithMeronymG1))
        addMatch(mapping, matchCandidate, true);
    }
    return mapping;
  }
  
  protected void addMatch(MultiSet<TwoValuedVertexSets> mapping, TwoValuedVertexSets match, boolean reverse) {
    // Scans the whole mapping: found marks that an entry with the same two sets exists, and
    // toReplace holds such an entry with a lower score; if only equal-or-higher entries exist, the
    // new match is dropped.
    TwoValuedVertexSets toReplace = null;
    boolean found = false;
    for(TwoValuedVertexSets m: mapping) {
      if(!reverse) {
        if(m.s1.equals(match.s1) && m.s2.equals(match.s2) ) {
          found = true;
          if(m.v < match.v)
            toReplace = m;
        }
      } else {
        if(m.s2.equals(match.s1) && m.s1.equals(match.s2) ) {
          found = true;
          if(m.v < match.v)
            toReplace = m;
        }
      }
    }
    // The swap comes after the scan, so comparisons use the candidate as built while the stored
    // entry is sg1-first like all others.
    if(reverse)
      match = new TwoValuedVertexSets(match.s2, match.s1, match.v);
    if(toReplace != null) {
      mapping.remove(toReplace);
      mapping.add(match);
    } else if(!found) {
      mapping.add(match);
    }
  }
  
  protected Set<TwoValuedVertexSets> extractMatchingNodes(Map<Integer, Pair<AttributedTree.AttributedTreeNode,Double>> nodesWithMeronym1, Map<Integer, Pair<AttributedTree.AttributedTreeNode,Double>> nodesWithMeronym2) {
    Set<TwoValuedVertexSets> result = new HashSet<TwoValuedVertexSets>();
    // For each vertex n1, collects every vertex of the other graph whose tree node lies under n1's
    // tree node, adding their scores to n1's own.
    for(Integer n1: nodesWithMeronym1.keySet()) {
      Set<Integer> nodes1 = new HashSet<Integer>();
      nodes1.add(n1);
      AttributedTreeNode treeNode1 = Pair.get1(nodesWithMeronym1.get(n1));
      double scoreSum = Pair.get2(nodesWithMeronym1.get(n1));
      Set<Integer> nodes2 = new HashSet<Integer>();
      for(Integer n2: nodesWithMeronym2.keySet()) {
        AttributedTreeNode treeNode2 = Pair.get1(nodesWithMeronym2.get(n2));
        if(isInSubtree(treeNode1, treeNode2)) {
          nodes2.add(n2);
          scoreSum += Pair.get2(nodesWithMeronym2.get(n2));
        }
      }
      // Only one-to-many candidates are kept, scored as the mean over n1 and its partners.
      // Example: n1 at 0.95 with partners at 0.9 and 1.0 gives (0.95 + 0.9 + 1.0) / 3 = 0.95.
      if(nodes2.size() > 1) {
        result.add(new TwoValuedVertexSets(nodes1,  nodes2, scoreSum / (nodes2.size() + 1)));
      }
    }
    return result;
  }
  
  /**
   * True when node is among root's descendants as given by getChildrenRecursive.
   */
  protected boolean isInSubtree(AttributedTreeNode root, AttributedTreeNode node) {
    return root.getChildrenRecursive().contains(node);
  }
  
  protected void fillNodesMeronymMapForCurrentTreeNode(
      AttributedTreeNode treeNode, Graph sg,
      Map<Integer, Pair<AttributedTreeNode, Double>> nodesWithMeronym) {
    // Keeps, per vertex, only the tree node with the highest score seen so far across calls for
    // this tree.
    Map<Integer,Double> nodes = getNodesWithMeronymLabel(sg, treeNode);
    for(Integer v: nodes.keySet()) {
        if(nodesWithMeronym.containsKey(v)) {
          double currentScore = Pair.get2(nodesWithMeronym.get(v));
          if(nodes.get(v) > currentScore) {
            nodesWithMeronym.put(v, new Pair<AttributedTreeNode, Double>(treeNode, nodes.get(v)));
          }
        } else
          nodesWithMeronym.put(v, new Pair<AttributedTreeNode, Double>(treeNode, nodes.get(v)));
    }
  }
  
  /**
   * Stopword tokens are dropped completely; tokens of two or fewer characters lose their text but
   * still leave a space. Example, with no stopwords: tokens check, id, order give "check  order "
   * with a trailing space.
   */
  protected String prepareString(String s) {
    StringBuilder result = new StringBuilder();
    for(String t: Tokenizer.getInstance().tokenize(s)) {
      if(!StopwordHandler.getInstance().isStopWord(t)) {
        if(t.length() > 2)
          result.append(t);
        result.append(" ");
      }
    }
    return result.toString();
  }
  
  protected Map<Integer,Double> getNodesWithMeronymLabel(Graph g, AttributedTree.AttributedTreeNode treeNode) {
    Map<Integer,Double> result = new HashMap<Integer,Double>();
    // Both labels go through prepareString so they are compared, and cached, in the same
    // normalized form.
    String treeNodeString = prepareString(treeNode.getAttributeValue("label"));
    for(Integer v: g.getVertices()) {
      String vertexString = prepareString(g.getAttributeValue(v, "label"));
      // Edit-distance similarity is only a fallback: the TokenizedLabel score overwrites it unless
      // building or comparing the labels throws, in which case the trace is printed and this value
      // stands.
      double score = nl.rennovo.tm.is.led.StringEditDistance.similarity(vertexString, treeNodeString);
      
      try {
        if(!labels.containsKey(vertexString))
          labels.put(vertexString, new TokenizedLabel(vertexString));
        if(!labels.containsKey(treeNodeString))
          labels.put(treeNodeString, new TokenizedLabel(treeNodeString));
        TokenizedLabel tk1 = labels.get(treeNodeString);
        TokenizedLabel tk2 = labels.get(vertexString);
        score = tk1.similarity(tk2);
      } catch(Exception e) {
        e.printStackTrace();
      }
      
      // Vertices below the threshold are left out, so an empty map means no vertex of g named this
      // tree node.
      if(score >= meronymSim) {
        System.out.println("MATCH: " + vertexString + " AND " + treeNodeString);
        result.put(v, score);
      }
    }
    return result;
  }
  
}
