package inet.common.util;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JList;
import javax.swing.JViewport;
import javax.swing.ListModel;
import javax.swing.ToolTipManager;

public class ToolTipList<E> extends JList<E> {


    private static final long serialVersionUID = -4371960771273680130L;
    
    /**
     * <p>Constructs a <code>JList</code> that displays the elements in 
     * the specified, non-<code>null</code> model.</p>
     * <p>This constructor registers the list with the 
     * <code>ToolTipManager</code>, allowing for ToolTips
     * to be displayed.  To alter this behavior, manually remove the list
     * from the <code>ToolTipManager</code> specifying
     * <code>ToolTipManager.sharedInstance().unregisterComponent(this);</code>.</p>
     * 
     * @param listModel  the <code>ListModel</code> to use
     */
    public ToolTipList(ListModel<E> listModel) {
        super(listModel);

        ToolTipManager.sharedInstance().registerComponent(this);
    }
    
    /**
     *  Returns the tooltip text to be used for the given event.
     *  
     *  Displays the text if the cell is truncated.
     */
    @Override
    public String getToolTipText(MouseEvent e) {
    
        int row = locationToIndex(e.getPoint());

        if (row >= 0 && !isTextVisible(row)) {
            return getModel().getElementAt(row).toString();
        }
        return null;
    }
    
    /**
     * Returns the location of the tooltip.
     */
    @Override
    public Point getToolTipLocation(MouseEvent event) {
        
        Point location = null;
        
        int row = locationToIndex(event.getPoint());

        if (row >= 0 && !isTextVisible(row)) {
            
            Rectangle cellBounds = getCellBounds(row, row);
            
            location = new Point(cellBounds.x - 4, cellBounds.y);
        }

        return location;
    }   

    /*
     * Is the text of the given row fully visible?
     */
    private boolean isTextVisible(int row) {
    
        boolean result = false;
        Rectangle visibleRect;
        
        //  The list must be within a viewport for scrolling to occur.
        
        if (getParent() instanceof JViewport) {
            if (getBounds().width < getParent().getBounds().width) {
                visibleRect = getBounds();
            } else {
                visibleRect = getParent().getBounds();
            }
        } else {
            visibleRect = getBounds();
        }
        
        String text = getModel().getElementAt(row).toString();
        
        Graphics g = getGraphics();
        FontMetrics fm = g.getFontMetrics(g.getFont());
        int width = fm.stringWidth(text);
        
        //  If the width of the component is less than the length of the text,
        //  then the text is obscured, so we need a ToolTip.
        
        if(visibleRect.width >= width) {
            result = true;
        }
        
        return result;
    }        
}
