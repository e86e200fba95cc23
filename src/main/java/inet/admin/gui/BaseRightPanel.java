/*
 * Abstract base for panels on the right-hand side, built on a GridBagLayout. setData only turns
 * the controls on or off from the item's canRemove() result; subclasses override it to show more.
 */
package inet.admin.gui;

import java.awt.GridBagLayout;

import javax.swing.JPanel;

public abstract class BaseRightPanel extends JPanel {

	private static final long serialVersionUID = 4067461486286745292L;

	public BaseRightPanel() {
		
		initialize();
	}
	
	private void initialize() {
		
		this.setSize(300, 200);
		this.setLayout(new GridBagLayout());
	}
	
	public abstract String getTitle();
	public void setData( RightPanel.RightGroupItem rightGroupItem ) {
		setEnebledControls( rightGroupItem.canRemove() );
	}
	public abstract void initData();
	public abstract void activate();
	public abstract void setEnebledControls( boolean aFlag );
}
