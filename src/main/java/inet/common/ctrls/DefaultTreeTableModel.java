package inet.common.ctrls;

import inet.common.ObjectHolder;

import javax.swing.table.AbstractTableModel;

/**
 * DefaultTreeTableModel is the implementation of the TreeTableModel. 
 *
 */
public class DefaultTreeTableModel extends AbstractTableModel implements TreeTableModel {
	private static final long serialVersionUID = 7786457544444146843L;

	/**
	 * Root node
	 */
	protected TreeTableNode root;

	/**
	 * Determines if the root node should be showed or not
	 */
	private boolean rootVisible = false;

	/**
	 * Default constructor
	 */
	public DefaultTreeTableModel() {
		this(null);
	}
	
	/**
	 * Constructs a default tree table model with a root
	 * @param root the root
	 */
	public DefaultTreeTableModel(TreeTableNode root) {
		this.root = root;
	}

	/**
	 * Recursive function that walks the visible nodes in preorder, assigning row numbers
	 * @param start the node to start from
	 * @param currentRow the current row, used to check when stop the recursion
	 * @param expectedRow the row whose node is wanted
	 * @return TreeTableNode
	 */
	protected TreeTableNode lookupPreorder(
		TreeTableNode start,
		ObjectHolder currentRow,
		int expectedRow) {
		TreeTableNode result = null;
		
		if (currentRow.intValue() == expectedRow) {
			result = start;
		} else {
			start.setRow(currentRow.intValue());
			currentRow.setValue(currentRow.intValue() + 1);
			
			if (start.isExpanded()) {
				for (int index = 0; index < start.getChildCount(); index++) {
					TreeTableNode child = (TreeTableNode) start.getChildAt(index);
					TreeTableNode partResult =
						lookupPreorder(child, currentRow, expectedRow);
					
					if (partResult != null) {
						result = partResult;
						break;
					}
				}
			}
		}			
		return result;
	}
	
	/**
	 * Finds the node at a row using the row numbers already assigned to the nodes
	 * @param start the node to start from
	 * @param expectedRow the row whose node is wanted
	 * @return TreeTableNode
	 */
	protected TreeTableNode lookupByRow(TreeTableNode start, int expectedRow) {
		TreeTableNode result = null;
		
		if (start.getRow() == expectedRow) {
			result = start;
		} else {
			for (int index = 0; index < start.getChildCount(); index++) {
				TreeTableNode child = (TreeTableNode) start.getChildAt(index);
				
				int nextChildRow = Integer.MAX_VALUE;
				if (index + 1 < start.getChildCount()) {
					TreeTableNode naxtChild =
						(TreeTableNode) start.getChildAt(index + 1);
					nextChildRow = naxtChild.getRow();
				}
				
				if (child.getRow() == expectedRow) {
					result = child;
				} else if (child.getRow() < expectedRow
					&& expectedRow < nextChildRow) {
					result = lookupByRow(child, expectedRow);
				}
				if (result != null) {
					break;
				}
			}
		}
		return result;
	}

	/**
	 * Returns the node at an index
	 * @param row the row index
	 * @return TreeTableNode
	 */
	@Override
	public TreeTableNode getNodeAtRow(int row) {
		TreeTableNode result = null;
		if (root != null) {
			result = lookupByRow(root, row);
		}
		return result;
	}

	/**
	 * Returns the root
	 * @return TreeTableNode
	 */
	@Override
	public TreeTableNode getRoot() {
		return root;
	}

	/**
	 * Sets the root
	 * @param root the root to be set
	 */
	public void setRoot(TreeTableNode root) {
		this.root = root;
		fireTableStructureChanged();
	}

	@Override
	public Object getValueAt(int row, int column) {
		Object result = null;

		TreeTableNode rowNode = getNodeAtRow(row);
		if (rowNode != null) {			
			if (column == 0) {
				result = rowNode;
			} else {
				result = rowNode.getValueAt(column);
			}
		}		
		return result;
	}
	
	@Override
	public Class<?> getColumnClass(int columnIndex) {
		Class<?> result = super.getColumnClass(columnIndex);
		
		if (columnIndex == 0 ) {
			result = TreeTableNode.class;
		}		
		return result;
	}

	@Override
	public int getColumnCount() {
		int columns = (root != null) ? root.getColumnCount() : 0;		
		return columns;
	}

	@Override
	public int getRowCount() {
		int result = 0;
		if (root != null) {
			ObjectHolder intHolder = new ObjectHolder(isRootVisible() ? 0 : -1);
			lookupPreorder(root, intHolder, Integer.MAX_VALUE);
			result = intHolder.intValue();
		}		
		return result;
	}

	@Override
	public void toggleNodeAtRow(int row) {
		TreeTableNode node = getNodeAtRow(row);
		if ((!node.isLeaf()) && (node.getChildCount() > 0)) {
			node.setEpanded(!node.isExpanded());
			fireTableDataChanged();
		}
	}

	@Override
	public void setRootVisible(boolean rootVisible) {
		this.rootVisible = rootVisible;
		fireTableDataChanged();
	}

	public boolean isRootVisible() {
		return rootVisible;
	}

}
