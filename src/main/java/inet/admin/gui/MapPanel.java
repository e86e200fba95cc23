/*
 * Shows a titled tabbed pane that fills the panel, with the maps, objects and rasters sub-panels
 * as its three tabs, and passes the BasePanel lifecycle on to them. activate refreshes each
 * sub-panel, deactivate asks each one to save, and activateSelectedMap switches to the objects tab
 * for one map id. The sub-panels are built in the constructor, so these calls must come after
 * construction.
 */
package inet.admin.gui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Panel mapy
 */
public class MapPanel extends BasePanel {

	private static final long		serialVersionUID = -1581473268565823673L;

	private JTabbedPane				mapTabbedPane = null;

	private MapPanelMaps			mapsPanel = null;
	private MapPanelObjects			objectsPanel = null;
	private MapPanelRasters			rastersPanel = null;

	/**
	 * This is the default constructor
	 */
	public MapPanel() {

		super();
		initialize();
	}

	private void initialize() {

		GridBagConstraints			gridBagConstraints;

		gridBagConstraints = new GridBagConstraints();
		// The single cell grows in both directions and takes all extra space, so the tabbed pane
		// fills the panel.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.gridx = 0;

		setLayout(new GridBagLayout());
		add(getMapTabbedPane(), gridBagConstraints);
	}

	private JTabbedPane getMapTabbedPane() {

		if (mapTabbedPane == null) {

			mapTabbedPane = new JTabbedPane();
			mapTabbedPane.setBorder(BorderFactory.createTitledBorder("Zasoby"));
			// Tab indices follow the add order: maps 0, objects 1, rasters 2.
			mapTabbedPane.addTab("Zasoby", null, getMapsPanel(), null);
			mapTabbedPane.addTab("Obiekty", null, getObjectsPanel(), null);
			mapTabbedPane.addTab("Rastry", null, getRastersPanel(), null);
		}

		return mapTabbedPane;
	}

	private JPanel getMapsPanel() {

		if (mapsPanel == null) {

			mapsPanel = new MapPanelMaps(this);
			// A very large preferred size makes this tab ask for as much room as the layout will
			// give.
			mapsPanel.setPreferredSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
		}
		return mapsPanel;
	}

	private JPanel getObjectsPanel() {

		if (objectsPanel == null) {

			objectsPanel = new MapPanelObjects();
		}
		return objectsPanel;
	}

	private JPanel getRastersPanel() {

		if (rastersPanel == null) {

			rastersPanel = new MapPanelRasters();
		}
		return rastersPanel;
	}

	public void activate() {

		mapsPanel.activate();
		// Zero is passed where activateSelectedMap passes a map id.
		objectsPanel.activate(0);
		rastersPanel.activate();
	}

	public void deactivate() {

		// Each sub-panel gets its own save prompt, in tab order.
		mapsPanel.askSave();
		objectsPanel.askSave();
		rastersPanel.askSave();
	}
	
	/**
	 * @see inet.admin.gui.BasePanel#askSave()
	 */
	public void askSave() {
	}
	
	/**
	 * @see inet.admin.gui.BasePanel#create()
	 */
	public void create() {
	}
	
	/**
	 * @see inet.admin.gui.BasePanel#destroy()
	 */
	public void destroy() {
	}
	
	/**
	 * @see inet.admin.gui.BasePanel#save()
	 */
	public void save() {
	}
	
	/**
	 * Switches to the objects tab and shows the objects of the given map.
	 */
	public void activateSelectedMap(int mapId) {

		// Index 1 is the objects tab, the second one added in getMapTabbedPane.
		mapTabbedPane.setSelectedIndex(1);
		objectsPanel.activate(mapId);
	}
}
