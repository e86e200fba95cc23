/*
 * Tree node for a tree table that holds a name, a depth level, a row number and an expanded flag,
 * and keeps its children in an ordered list. add links a child back to this node and sets the
 * child's level from this node's level at that moment, so a parent's level should be set before
 * children are added. For table display the node exposes a single column whose value is its name.
 */
package inet.common.ctrls;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.TreeNode;

/**
 * 
 * DefaultTreeTableNode is the implementation of the TreeTableNode using the 
 * interface javax.swing.tree.TreeNode.
 *
 */
public class DefaultTreeTableNode implements TreeTableNode {

	/* Row number in the whole tree */
	protected int row;
	
	/* Parent node */
	protected DefaultTreeTableNode parent;
	
	/* Children collection */
	protected List<DefaultTreeTableNode> childrens = new ArrayList<DefaultTreeTableNode>();
	
	/* Determines if the current node is expanded */
	protected boolean expanded;
	
	/* Node name */
	protected String name;
	
	/* Node level */
	protected int level;

	/**
	 * Default constructor
	 */
	public DefaultTreeTableNode() {
		// Delegates with a null name, so toString and column 0 yield null until a subclass
		// supplies a name.
		this((String) null);
	}
	
	/**
	 * Constructor with a name
	 * @param name the node name
	 */
	public DefaultTreeTableNode(String name) {
		this.name = name;
	}

	@Override
	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	@Override
	public int getRow() {
		return row;
	}

	@Override
	public void setRow(int row) {
		this.row = row;
	}

	@Override
	public boolean isExpanded() {
		return expanded;
	}

	@Override
	public void setEpanded(boolean expanded) {
		this.expanded = expanded;
	}

	@Override
	public Enumeration<? extends TreeNode> children() {
		return null;
	}

	@Override
	public boolean getAllowsChildren() {
		return true;
	}

	@Override
	public TreeNode getChildAt(int childIndex) {
		return childrens.get(childIndex);
	}

	@Override
	public int getChildCount() {
		return childrens.size();
	}

	@Override
	public int getIndex(TreeNode node) {
		return 0;
	}

	@Override
	public TreeNode getParent() {
		return parent;
	}

	public void setParent(DefaultTreeTableNode parent) {
		this.parent = parent;
	}

	@Override
	public boolean isLeaf() {
		// Leaf status depends only on the current child count, not on getAllowsChildren.
		return getChildCount() == 0;
	}

	public void add(DefaultTreeTableNode child) {
		// The level is copied once, e.g. a child added to a level-2 node gets level 3; a later
		// setLevel on this node does not reach existing children.
		child.setLevel(getLevel() + 1);
		child.setParent(this);
		childrens.add(child);
	}

	public TreeTableNode removeChildAt(int index) {
		return childrens.remove(index);
	}

	@Override
	public Object getValueAt(int column) {		
		// Only column 0 carries a value; every other column index gives null.
		return (column == 0) ? toString() : null;
	}

	@Override
	public Class<?> getColumnClass(int column) {
		// Falls back to Object.class whenever the column value is null, e.g. column 1 or an
		// unnamed node; a named node reports String.class for column 0.
		Class<?> result = Object.class;
		
		Object value = getValueAt(column);
		if (value != null) {
			result = value.getClass();
		}		
		return result;
	}

	@Override
	public int getColumnCount() {
		
		return 1;
	}
	@Override
	public String toString() {
		return name;
	}

}
