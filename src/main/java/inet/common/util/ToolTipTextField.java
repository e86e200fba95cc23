/*
 * Text field that shows its own text as a tooltip only when the text is wider than the field.
 * setText copies the text into the tooltip, getToolTipText consults isTextVisible before returning
 * it, and the tip is placed near the top-left of the visible area.
 */
package inet.common.util;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JTextField;
import javax.swing.ToolTipManager;

public class ToolTipTextField extends JTextField {

	private static final long serialVersionUID = 3913608710508215418L;
	
	
	public ToolTipTextField() {
		
		init();
	}
	
	@Override
	public void setText(String text) {
		
		super.setText(text);
		// Only text passed through this method becomes the tooltip.
		super.setToolTipText(text);
	}
	
	private void init() {
		
		ToolTipManager.sharedInstance().registerComponent(this);
	}

	@Override
	public String getToolTipText(MouseEvent e) {
		
		String tip = null;
		
		// A tip is returned only when the text is clipped and not empty; otherwise null suppresses
		// it.
		if(this != null && !this.isTextVisible()) {
			tip = super.getToolTipText(e);
			if(tip != null && !tip.equals("")) return tip;
		}
		
		return null;
	}
	
	@Override
	public Point getToolTipLocation(MouseEvent event) {
			
		// Places the tip 4 pixels below the top-left corner of the visible area.
		return new Point((int)this.getVisibleRect().getX(), ((int)this.getVisibleRect().getY()) + 4);
	}
	
	/**
	 * Compares the text's pixel width in the current font with the component's full width, e.g.
	 * 120 px of text in a 100 px field gives false; insets are not subtracted.
	 */
	private boolean isTextVisible() {
		
		boolean result = true;
		Rectangle visibleRect = this.getBounds();
		
		String text = this.getText();
		Graphics g = this.getGraphics();
		FontMetrics fm = g.getFontMetrics(g.getFont());
		int width = fm.stringWidth(text);
		
		if(visibleRect.width < width) result = false;
		
		return result;
	}

}
