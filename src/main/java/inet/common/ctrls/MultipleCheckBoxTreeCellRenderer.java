/*
 * Renders tree nodes with a row of check-box icons drawn left of the usual icon and label, one box
 * per state the node reports through CheckBoxed. getTreeCellRendererComponent stores the node's
 * states, paintComponent draws the boxes and shifts the default painting right, and
 * getPreferredSize widens the cell to fit. getCheckBoxIndex maps a point in cell coordinates to a
 * box index using the same geometry, so it reflects the states of the node rendered most recently.
 * Nodes that are Iconed or Tooltiped also set the icon and the tree tooltip.
 */
package inet.common.ctrls;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Tree cell renderer drawing a row of check boxes in front of nodes implementing {@link CheckBoxed}.
 */
public class MultipleCheckBoxTreeCellRenderer extends DefaultTreeCellRenderer {
    private static final long serialVersionUID = -5850683714047291529L;

    private static int CHECK_BOX_INSET = 1;

    private CheckBoxed.State[] states;
    private boolean hasCheckStateObject;

    /**
     * Look-and-feel check-box icon; its size drives all of the box geometry below.
     */
    private Icon defaultIcon = UIManager.getIcon("CheckBox.icon");

    protected CheckBoxed.State[] getStates() {
        return states;
    }

    protected void setStates(CheckBoxed.State[] states) {
        this.states = states;
    }

    private Dimension getIconsDimension() {
        // Width is 1 + n*(w+1) for n states and icon width w; with w=13 and 3 states, 3*14+1 = 43.
        // Null states give 0.
        int width = (states == null) ? 0 : (states.length * (defaultIcon.getIconWidth()+CHECK_BOX_INSET)) + CHECK_BOX_INSET;
        int height = CHECK_BOX_INSET + defaultIcon.getIconHeight() + CHECK_BOX_INSET;
        Dimension result = new Dimension(width, height);
        return result;
    }

    private Point getIconPosition(int index) {
        // Box i starts at x = 1 + i*(w+1), matching getIconsDimension; with w=13, box 2 starts at
        // x=29.
        int x = CHECK_BOX_INSET + index * (CHECK_BOX_INSET + defaultIcon.getIconWidth());
        int y = CHECK_BOX_INSET;
        return new Point(x,y);
    }

    protected void paintCheckBox(Graphics g, Point position, int index) {
        paintDefaultCheckBox(g, position, states[index]);
    }

    protected void paintDefaultCheckBox(Graphics g, Point position, CheckBoxed.State state) {
        final JCheckBox cb = new JCheckBox();
        // UNKNOWN is drawn selected and also armed and pressed so it looks different from ON; the
        // throwaway check box only carries this state for the icon to read.
        cb.setSelected((state == CheckBoxed.State.ON) || (state == CheckBoxed.State.UNKNOWN));
        if (state == CheckBoxed.State.UNKNOWN) {
            cb.getModel().setArmed(true);
            cb.getModel().setPressed(true);
        }
        defaultIcon.paintIcon(cb, g, position.x, position.y);
        if (defaultIcon.getClass().getName().indexOf("NimbusIcon") != -1) {
            g.drawString("x", position.x, position.y+10);
        }	
    }

    public int getCheckBoxIndex(Point point) {
        int result = -1;
        Dimension iconsDimension = getIconsDimension();
        // Points outside the box strip give -1. Inside, the index is (x-1)/(w+1): with w=13, x=30
        // gives 29/14 = 2, and x=0 gives 0 because Java integer division truncates toward zero.
        if ((point.y >= 0) && (point.y <= iconsDimension.height)
                && (point.x >= 0) && (point.x < iconsDimension.width)) {
            result = ((point.x - CHECK_BOX_INSET) / (defaultIcon.getIconWidth() + CHECK_BOX_INSET));
        }
	    return result;
    }


    @Override
    public void paintComponent(Graphics g) {
        if (hasCheckStateObject && (states != null)) {
            for (int i=0; i<states.length; i++) {
                final Point p = getIconPosition(i);
                paintCheckBox(g, p, i);
            }
            // After the boxes are drawn, the graphics are translated and the component shrunk by
            // the strip width so the default label paints to the right; both are restored so later
            // layout sees the original size.
            Dimension originalSize = getSize();
            int checkBoxOffset = getIconsDimension().width;
            g.translate(checkBoxOffset, 0);
            setSize(originalSize.width - checkBoxOffset,originalSize.height);
            super.paintComponent(g);
            setSize(originalSize);
            g.translate(-checkBoxOffset,0);
        } else {
            super.paintComponent(g);
        }
    }

    @Override
    public Dimension getPreferredSize() {
        Dimension s = super.getPreferredSize();
        s.width += getIconsDimension().width;
        // Height is at least the box strip height so boxes are not clipped.
        s.height = Math.max(s.height, getIconsDimension().height);
        return s;

    }

    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel,
    		boolean expanded, boolean leaf, int row, boolean hasFocus) {
        if (value instanceof CheckBoxed) {
            final CheckBoxed checkStateValue = (CheckBoxed)value;
            // One renderer serves every row, so states and the flag are reset on each call before
            // painting.
            setStates(checkStateValue.getCheckStates());
            hasCheckStateObject = true;
        } else {
            hasCheckStateObject = false;
        }

        Component superResult = super.getTreeCellRendererComponent(tree, value, sel,
        		expanded, leaf, row, hasFocus);

        if ((superResult instanceof DefaultTreeCellRenderer) && (value instanceof Iconed)) {
        	Icon icon = ((Iconed)value).getIcon();
        	((DefaultTreeCellRenderer)superResult).setIcon(icon);
        }

        if ((superResult instanceof DefaultTreeCellRenderer) && (value instanceof Tooltiped)) {
        	String tooltipText = ((Tooltiped)value).getTooltip();
        	// The tooltip is set on the tree itself, so each render of a Tooltiped node replaces
        	// it.
        	tree.setToolTipText(tooltipText);
        }

        return superResult;
    }
}
