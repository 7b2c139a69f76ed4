package matching.meronymy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A tree whose nodes carry string attributes, such as "label".
 */
public class AttributedTree {

	private AttributedTreeNode root;

	public AttributedTree(AttributedTreeNode root) {
		this.root = root;
	}

	public AttributedTreeNode getRootNode() {
		return root;
	}

	/**
	 * A node; nodes are equal only to themselves.
	 */
	public static class AttributedTreeNode {

		private Map<String, String> attributes = new HashMap<String, String>();
		private List<AttributedTreeNode> children = new ArrayList<AttributedTreeNode>();

		public AttributedTreeNode(String label) {
			attributes.put("label", label);
		}

		public String getAttributeValue(String name) {
			return attributes.get(name);
		}

		public void addChild(AttributedTreeNode child) {
			children.add(child);
		}

		/**
		 * All nodes below this one, depth first.
		 */
		public List<AttributedTreeNode> getChildrenRecursive() {
			List<AttributedTreeNode> result = new ArrayList<AttributedTreeNode>();
			for (AttributedTreeNode child : children) {
				result.add(child);
				result.addAll(child.getChildrenRecursive());
			}
			return result;
		}
	}
}
