/*
 * Both tooltip overrides find the row under the pointer and act only when isTextVisible reports
 * that its cell runs past the right edge of the visible area, so text and placement apply to the
 * same rows. Every constructor calls init, which registers with ToolTipManager and installs
 * ToolTipRenderer.
 */
package inet.common.util;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * <p>A <code>JTree</code> that displays a tooltip for the text to be displayed.
 * This displays the entire display value for the entry in the tree, useful 
 * when the text is truncated because the tree is not wide enough.</p>
 */
public class ToolTipTree 
    extends JTree {

    private static final long serialVersionUID = 6682108343096492494L;

    public ToolTipTree() {

        super();
        init();
    }

    public ToolTipTree(Hashtable<?, ?> value) {

        super(value);
        init();
    }

    public ToolTipTree(Object[] value) {

        super(value);
        init();
    }

    public ToolTipTree(TreeModel newModel) {

        super(newModel);
        init();
    }

    public ToolTipTree(TreeNode root) {

        super(root);
        init();
    }

    public ToolTipTree(TreeNode root, boolean askAllowsChildren) {

        super(root, askAllowsChildren);
        init();
    }

    public ToolTipTree(Vector<?> value) {

        super(value);
        init();
    }

    private void init() {

        ToolTipManager.sharedInstance().registerComponent(this);
        // JTree takes its tip text from the tooltip of the component the cell renderer returns, so
        // the renderer decides the text.
        setCellRenderer(new ToolTipRenderer());
    }

    /* (non-Javadoc)
     * @see javax.swing.JTree#getToolTipText(java.awt.event.MouseEvent)
     */
    @Override
    public String getToolTipText(MouseEvent e) {

        Point point = e.getPoint();
        String tip = null;
    
        // A null path means the pointer is not over a row, so no tip.
        TreePath path = this.getPathForLocation(point.x, point.y);
    
        if (path != null && ! isTextVisible(path)) {
            tip = super.getToolTipText(e);
            if (tip != null && !tip.equals("")) {
                return tip;
            }
        }
    
        return null;
    }

    /* (non-Javadoc)
     * @see javax.swing.JTree#getToolTipLocation(java.awt.event.MouseEvent)
     */
    @Override
    public Point getToolTipLocation(MouseEvent event) {

        // A null location lets ToolTipManager use its default position.
        Point location = null;
        Point point = event.getPoint();
        
        TreePath path = this.getPathForLocation(point.x, point.y);
            
        if (path != null && ! isTextVisible(path)) {
            TreeCellRenderer renderer = this.getCellRenderer();
            // A non-selected, collapsed leaf component for row 0 is requested only to measure icon
            // and gap.
            Component c = renderer.getTreeCellRendererComponent(this, path.getLastPathComponent(), false, false, false, 0, false);
            if (c instanceof JLabel) {
                JLabel label = (JLabel)c;
                // No icon counts as zero width.
                int icon = label.getIcon() == null ? 0 : label.getIcon().getIconWidth();
                Rectangle cellBounds = this.getPathBounds(path);
                // E.g. cell x 40, icon 16, gap 4 gives x 56, 4 pixels left of where the text
                // starts at 60.
                location = new Point(cellBounds.x + icon + label.getIconTextGap() - 4, cellBounds.y);
            }
        }
    
        return location;
    }
    
    /*
     * Is the text in the cell visible? 
     */
    private boolean isTextVisible(TreePath path) {
    
        Rectangle cellBounds = this.getPathBounds(path);
        Rectangle visibleRect = getVisibleRect();
        // The cell is hidden when the visible width minus its x is less than its width, e.g. width
        // 200, x 120, cell 100: 80 < 100; missing bounds count as visible.
        if (visibleRect != null && cellBounds != null && 
                visibleRect.width - cellBounds.x < cellBounds.width) {
            return false;
        }
        return true; 
    }
}
