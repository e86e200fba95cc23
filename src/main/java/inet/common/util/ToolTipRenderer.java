package inet.common.util;

import java.awt.Component;
import java.awt.Rectangle;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;

public class ToolTipRenderer extends DefaultTreeCellRenderer {

    private static final long serialVersionUID = -6234211311070800604L;

    /** Czy trwa wyznaczanie granic wiersza (getPathBounds ponownie wywołuje renderer) */
    private boolean checkingBounds = false;
    
    @Override
    public Component getTreeCellRendererComponent(
        JTree tree,
        Object value,
        boolean sel,
        boolean expanded,
        boolean leaf,
        int row,
        boolean hasFocus) {

        // Inside the nested call made by getPathBounds, no path is looked up, so that call sets an
        // empty tooltip and does not recurse again.
        TreePath path = checkingBounds ? null : tree.getPathForRow(row);

        // Set before isTextVisible, because getPathBounds renders this cell again.
        checkingBounds = true;
        if (path != null && ! isTextVisible(path, tree)) {
            setToolTipText(value.toString());
        } else {
            setToolTipText("");
        }
        checkingBounds = false;
        
        super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);

        return this;
    }

    /*
     * Is the text in the cell visible? 
     */
    private boolean isTextVisible(TreePath path, JTree tree) {

        Rectangle cellBounds = tree.getPathBounds(path);
        Rectangle visibleRect = getVisibleRect();
        // Text counts as hidden when the cell runs past the visible width, e.g. width 200, x 150,
        // cell width 80 gives 50 < 80. Null bounds count as visible.
        if( visibleRect != null && cellBounds != null && 
                visibleRect.width - cellBounds.x < cellBounds.width) {
            return false;
        }
        return true; 
    }
}
