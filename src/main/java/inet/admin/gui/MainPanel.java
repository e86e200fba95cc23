/*
 * Holds two components stacked in a vertical split pane that fills the panel, and lets callers
 * swap the top or bottom component in place.
 */
package inet.admin.gui;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

public class MainPanel extends JPanel {

	private static final long	serialVersionUID = -8457275175979969216L;

	private BorderLayout		borderLayout1 = new BorderLayout();
	private JSplitPane			verticalSplitPane = new JSplitPane();

	public MainPanel() {

		try {

			jbInit();
		}
		catch (Exception ex) {

			ex.printStackTrace();
		}
	}

	protected void jbInit()
	throws Exception {

		this.setLayout(borderLayout1);
		verticalSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
		verticalSplitPane.setDividerSize(4);
		verticalSplitPane.setOneTouchExpandable(false);
		add(verticalSplitPane, BorderLayout.CENTER);
		// Set after the pane is added; the value is in pixels from the top, so the upper component
		// starts about 400 pixels high.
		verticalSplitPane.setDividerLocation(400);
	}

	public void setTopPanel(JComponent topComponent) {

		Component		currentTopComponent;

		// In a vertical split the left component is the top one, and the "top" constraint used
		// below places a component there.
		currentTopComponent = verticalSplitPane.getLeftComponent();

		// Reference comparison: passing the component already shown does nothing, and passing null
		// only removes the current one.
		if (topComponent != currentTopComponent) {

			if (currentTopComponent != null) {
				verticalSplitPane.remove(currentTopComponent);
			}

			if (topComponent != null) {
				verticalSplitPane.add(topComponent, "top");
			}
		}
	}

	public void setBottomPanel(JComponent bottomComponent) {

		Component		currentBottomComponent;

		currentBottomComponent = verticalSplitPane.getRightComponent();

		if (bottomComponent != currentBottomComponent) {

			if (currentBottomComponent != null) {
				verticalSplitPane.remove(currentBottomComponent);
			}

			if (bottomComponent != null) {
				verticalSplitPane.add(bottomComponent, "bottom");
			}
		}
	}
}
