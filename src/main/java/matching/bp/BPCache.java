/*
 * Derives behavioural profiles for graphs and keeps them in a map held by the lazily created
 * instance from getInstance. getBPForGraph builds a profile from the graph's original net system
 * by unfolding, then abstracts its relations to labels before storing it.
 */
package matching.bp;

import java.util.HashMap;
import java.util.Map;

import nl.rennovo.tm.is.graph.Graph;

import org.jbpt.alignment.LabelEntity;
import org.jbpt.bp.BehaviouralProfile;
import org.jbpt.bp.RelSet;
import org.jbpt.bp.RelSetLabelAbstractor;
import org.jbpt.bp.construct.BPCreatorUnfolding;
import org.jbpt.petri.NetSystem;
import org.jbpt.petri.Node;

public class BPCache {

	private static BPCache eInstance = null;
	
	public static BPCache getInstance() {
		if (eInstance == null) {
			eInstance = new BPCache();
		}
		return eInstance;
	}
	
	/**
	 * Map with generated behavioral profiles.
	 */
	private Map<Graph, RelSet<NetSystem, LabelEntity>> profiles;
	
	public BPCache() {
		profiles = new HashMap<Graph,RelSet<NetSystem,LabelEntity>>();
	}

	public RelSet<NetSystem, LabelEntity> getBPForGraph(Graph g) {
		// Lookup relies on Graph's equals and hashCode. Entries are never removed, so each
		// distinct graph is unfolded at most once per cache instance.
		if (!profiles.containsKey(g))
		{
			NetSystem system = g.getOriginalNetSystem();
			BehaviouralProfile<NetSystem, Node> bp = BPCreatorUnfolding.getInstance().deriveRelationSet(system);
			RelSet<NetSystem, LabelEntity> lRelSet = RelSetLabelAbstractor.abstractRelSetToLabels(bp);
			profiles.put(g, lRelSet);
		}
		return profiles.get(g);
	}

}
