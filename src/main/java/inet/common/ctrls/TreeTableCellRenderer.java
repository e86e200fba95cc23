package inet.common.ctrls;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

/**
 * Renderer kolumny elementów drzewa w TreeTable: wcięcie według poziomu węzła, gałka rozwijania/zwijania,
 * ikona (Iconed), podpowiedź (Tooltiped) i tekst węzła.
 */
public class TreeTableCellRenderer extends TableExt.DefaultTableIconedCellRenderer {

	private static final long serialVersionUID = -3403622591000271468L;

	/**
	 * Ikona gałki ostatnio przygotowanego węzła (null gdy węzeł nie ma dzieci).
	 */
	private Icon handle;
	/**
	 * Położenie gałki ostatnio przygotowanego węzła.
	 */
	private int handleX;

	public TreeTableCellRenderer() {
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
		Component result = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		handle = null;
		int left = 0;
		if (value instanceof TreeTableNode && table instanceof TreeTable) {
			TreeTable treeTable = (TreeTable) table;
			TreeTableNode node = (TreeTableNode) value;
			int depth = node.getLevel() - (treeTable.isRootVisible() ? 0 : 1);
			if (treeTable.getShowsRootHandles())
				depth++;
			int indent = getIndent();
			handleX = (depth - 1) * indent;
			left = depth * indent;
			if (depth > 0 && !node.isLeaf() && node.getChildCount() > 0)
				handle = UIManager.getIcon(node.isExpanded() ? "Tree.expandedIcon" : "Tree.collapsedIcon");
			if (!treeTable.isUseTreeIcon())
				setIcon(null);
		}
		setBorder(new EmptyBorder(0, left, 0, 0));
		return result;
	}

	/**
	 * Położenie gałki rozwijania/zwijania w komórce (względem jej początku) dla ostatnio przygotowanego węzła;
	 * pusty prostokąt gdy węzeł nie ma gałki.
	 *
	 * @param cellSize rozmiar komórki
	 * @return prostokąt gałki
	 */
	public Rectangle getExpandCollapseIconRect(Dimension cellSize) {
		if (handle == null)
			return new Rectangle();
		int width = handle.getIconWidth();
		int height = handle.getIconHeight();
		return new Rectangle(handleX + (getIndent() - width) / 2, (cellSize.height - height) / 2, width, height);
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (handle != null) {
			Rectangle r = getExpandCollapseIconRect(getSize());
			handle.paintIcon(this, g, r.x, r.y);
		}
	}

	private int getIndent() {
		Icon icon = UIManager.getIcon("Tree.expandedIcon");
		return (icon != null ? icon.getIconWidth() : 9) + 8;
	}
}
