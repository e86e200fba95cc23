/*
 * Renders tree cells with the default look, then lets values implementing Iconed replace the icon
 * and values implementing Tooltiped set a tooltip.
 */
package inet.common.ctrls;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

public class IconedTreeCellRenderer extends DefaultTreeCellRenderer {

	private static final long serialVersionUID = 5460122414676996898L;

	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
		Component superResult = super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
		// The super call returns the renderer itself, so the icon set here replaces the default
		// leaf or folder icon.
		if(superResult instanceof DefaultTreeCellRenderer && value instanceof Iconed) {
			Icon icon = ((Iconed)value).getIcon();
			((DefaultTreeCellRenderer)superResult).setIcon(icon);
		}
		if(superResult instanceof DefaultTreeCellRenderer && value instanceof Tooltiped) {
			String tooltipText = ((Tooltiped)value).getTooltip();
			// The tooltip is set on the whole tree, so each Tooltiped value that is rendered
			// overwrites the previous text.
			tree.setToolTipText(tooltipText);
		}
		return superResult;
	}
}
