/*
 * Lets a tree node supply the icon shown by IconedTreeCellRenderer.
 */
package inet.common.ctrls;

import javax.swing.Icon;

public interface Iconed {
	public Icon getIcon();
}
