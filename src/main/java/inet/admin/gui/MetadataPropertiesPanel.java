/*
 * Declares, without behaviour, the activation, deactivation-check, reset and save hooks each
 * metadata properties panel must implement.
 */
package inet.admin.gui;

import javax.swing.JPanel;

public abstract class MetadataPropertiesPanel extends JPanel {

	private static final long serialVersionUID = -404261435200941273L;

	public abstract boolean canDeactivate(boolean saveAllowed);

	public abstract void activate();

	public abstract void deactivate();

	public abstract void reset();

	protected abstract void save();
}
