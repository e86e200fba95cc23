/*
 * Panel whose contains() rejects every point, so Swing mouse hit-testing skips it and reaches
 * components underneath.
 */
package inet.common.ctrls;

import javax.swing.JPanel;

public class OpaqueGlassPane extends JPanel {
	private static final long serialVersionUID = -4105849706991532657L;

	@Override 
	public boolean contains(int x, int y) { 
		return false; 
	} 
}
