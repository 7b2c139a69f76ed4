/*
 * Supplies part-of hierarchies to the base searcher from the ProcessHandbookMeronymyCache
 * singleton, returning the same set whatever graphs are given.
 */
package matching.searchers.meronymy;

import java.util.Set;

import matching.meronymy.AttributedTree;
import matching.meronymy.ProcessHandbookMeronymyCache;
import matching.searchers.Searcher;

import nl.rennovo.tm.is.graph.Graph;

public class ProcessHandbookMeronymySearcher extends AbstractMeronymySearcher implements Searcher {

  public ProcessHandbookMeronymySearcher(double meronymySim) {
    super(meronymySim);
  }
  
  /**
   * The graphs are not consulted, so every search walks the full cached set of hierarchies.
   */
  @Override
  protected Set<AttributedTree> getMeronymHierarchies(Graph g1, Graph g2) {
    // Process Handbook specific implementation
    return ProcessHandbookMeronymyCache.getInstance().getMeronymHierarchies();
  }
}
