/*
 * Combo box whose tooltip shows the selected item's text, also while the popup list is open. Every
 * constructor calls init, which registers with ToolTipManager, installs the inner renderer and
 * adds a listener that copies the selected item into the tooltip on each action event.
 * getToolTipText turns an empty tip into null so nothing is shown when no item is selected.
 */
package inet.common.util;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.ToolTipManager;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

public class ToolTipComboBox<T> extends JComboBox<T> {
    private static final long serialVersionUID = 7768796791920935205L;
    
    /**
     * Set by init and installed as the renderer.
     */
    protected ToolTipComboBoxRenderer toolTipComboBoxRenderer;
    
    public ToolTipComboBox() {
        
        super();
        
        init();
    }
    
    public ToolTipComboBox(ComboBoxModel<T> aModel) {
        
        super(aModel);
        
        init();
    }
    
    public ToolTipComboBox(T[] items) {
        
        super(items);
        
        init();
    }
    
    public ToolTipComboBox(Vector<T> items) {
        
        super(items);
        
        init();
    }
    
    private void init() {
        
        // Registration makes ToolTipManager query this component for tips.
        ToolTipManager.sharedInstance().registerComponent(this);
        
        toolTipComboBoxRenderer = new ToolTipComboBoxRenderer();
        setRenderer(toolTipComboBoxRenderer);
        
        addActionListener(
        
            new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    attrComboBox_actionPerformed(e);
                }
            }
        );
    }
    
    /**
     * Sets the popup list's tooltip to the text of the selected row; index -1 is the closed box's
     * display area, which is skipped so the list tip follows only popup rows.
     */
    private class ToolTipComboBoxRenderer extends BasicComboBoxRenderer {

        private static final long serialVersionUID = 7195344806278552328L;
        
        @Override
        public Component getListCellRendererComponent( JList list,
                Object value, int index, boolean isSelected, boolean cellHasFocus) {
            
            super.getListCellRendererComponent(list,value,index,isSelected, cellHasFocus);
            
            if (isSelected) {
                setBackground(list.getSelectionBackground());
                setForeground(list.getSelectionForeground());
                if (index > -1) {
                    list.setToolTipText(value.toString());
                }
            } else {
                setBackground(list.getBackground());
                setForeground(list.getForeground());
            }
            
            // A null item renders as empty text.
            setText((value == null) ? "" : value.toString());
            return this;
        }   
    }

    /**
     * Runs on each action event; an empty tip is set when nothing is selected and getToolTipText
     * then reports null.
     */
    private void attrComboBox_actionPerformed(ActionEvent e) {
        
        if (getSelectedItem() != null) {
            setToolTipText(getSelectedItem().toString());
        } else {
            setToolTipText("");
        }
    }
    
    @Override
    public String getToolTipText(MouseEvent event) {
        
        String tip = super.getToolTipText(event);
        // Returning null suppresses the tooltip.
        if (tip != null && tip.equals("")) {
            return null;
        }
        return tip;
    }
}
