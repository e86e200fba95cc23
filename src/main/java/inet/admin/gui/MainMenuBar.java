/*
 * Builds a Swing menu bar of three menus, file, view and help, whose items are created lazily by
 * getters. Each item registers the bar itself as its action listener. actionPerformed then
 * forwards each event from those items, unchanged, to one external listener set through
 * addActionListener, so the receiver tells the items apart by their action command strings such as
 * "connect" or "schema". The radio items that getViewMenu adds are also put into one ButtonGroup,
 * so choosing one deselects the previous one. initialize runs from the constructor and builds the
 * whole bar at once.
 */
package inet.admin.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;

public class MainMenuBar extends JMenuBar
implements ActionListener {

	private static final long 		serialVersionUID 			= 1L;

	// menu 'Plik'
	protected JMenu 				fileMenu 					= null;
	protected JMenuItem 			connectMenuItem 			= null;
	protected JMenuItem 			disconnectMenuItem 			= null;
	protected JMenuItem 			exitMenuItem 				= null;

	// menu 'Widok'
	protected JMenu 				viewMenu 					= null;
	protected JCheckBoxMenuItem		viewTreeMenuItem			= null;
	protected JCheckBoxMenuItem		viewConsoleMenuItem			= null;
	protected JCheckBoxMenuItem		viewStatusMenuItem			= null;
	protected JRadioButtonMenuItem	schemaMenuItem				= null;
	protected JRadioButtonMenuItem	importMenuItem				= null;
	protected JRadioButtonMenuItem	rasterImportMenuItem		= null;
	protected JRadioButtonMenuItem	mapsMenuItem				= null;
	protected JRadioButtonMenuItem	usersMenuItem				= null;
	protected JRadioButtonMenuItem	usersGroupsMenuItem			= null;
	protected JRadioButtonMenuItem	rightsMenuItem				= null;
	protected JRadioButtonMenuItem	attrRightsMenuItem			= null;
	protected JRadioButtonMenuItem	actionRightsMenuItem		= null;
	protected JRadioButtonMenuItem	codesMenuItem				= null;
	protected JRadioButtonMenuItem	unitsMenuItem				= null;
	protected JRadioButtonMenuItem	formatsMenuItem				= null;
	protected JRadioButtonMenuItem	propertiesMenuItem			= null;
	protected JRadioButtonMenuItem	dictionariesMenuItem		= null;
	protected JRadioButtonMenuItem	dictOrderMenuItem			= null;
	protected JRadioButtonMenuItem	symbolsMenuItem				= null;

	// menu 'Pomoc'
	protected JMenu 				helpMenu 					= null;
	protected JMenuItem 			aboutMenuItem 				= null;

	/**
	 * Created by the field initializer, which runs before the constructor body calls initialize,
	 * because getViewMenu adds radio items to it during that call; a ButtonGroup keeps at most one
	 * of its members selected.
	 */
	protected ButtonGroup			panelMenuItemsGroup			= new ButtonGroup();

	/**
	 * The single receiver of forwarded events; while it is null, actionPerformed drops clicks on
	 * any item.
	 */
	protected ActionListener		actionListener 				= null;

	/**
	 * If initialize throws, the stack trace is printed and construction still completes, leaving
	 * only the menus that were added before the failure.
	 */
	public MainMenuBar() {

		super();

		try {

			initialize();
		}
		catch(Exception ex) {

			ex.printStackTrace();
		}
	}

	/**
	 * The order of the add calls sets the left-to-right order of the menus in the bar.
	 */
	protected void initialize() {

		add(getFileMenu());
		add(getViewMenu());
		add(getGeneralHelpMenu());
	}

	/**
	 * Each get method follows the same lazy pattern: the component is built on the first call and
	 * the stored field is returned afterwards, so repeated calls yield the same instance.
	 */
	protected JMenu getFileMenu() {

		if (fileMenu == null) {

			fileMenu = new JMenu("Plik");
			fileMenu.add(getConnectMenuItem());
			fileMenu.add(getDisconnectMenuItem());
			fileMenu.addSeparator();
			fileMenu.add(getExitMenuItem());
		}
		return fileMenu;
	}

	/**
	 * A forwarded listener sees the action command, not the label text; for example, choosing this
	 * item delivers an ActionEvent whose command is "connect" and whose source is this item.
	 */
	protected JMenuItem getConnectMenuItem() {

		if (connectMenuItem == null) {
			connectMenuItem = new JMenuItem();
			connectMenuItem.setActionCommand("connect");
			connectMenuItem.setText("Połącz...");
			connectMenuItem.addActionListener(this);
		}
		return connectMenuItem;
	}

	protected JMenuItem getDisconnectMenuItem() {

		if (disconnectMenuItem == null) {
			disconnectMenuItem = new JMenuItem();
			disconnectMenuItem.setActionCommand("disconnect");
			disconnectMenuItem.setText("Rozłącz...");
			disconnectMenuItem.addActionListener(this);
		}
		return disconnectMenuItem;
	}

	protected JMenuItem getExitMenuItem() {

		if (exitMenuItem == null) {
			exitMenuItem = new JMenuItem();
			exitMenuItem.setActionCommand("exit");
			exitMenuItem.setText("Koniec...");
			exitMenuItem.addActionListener(this);
		}
		return exitMenuItem;
	}

	/**
	 * Each radio item is fetched twice, once for the menu and once for the group; the lazy getters
	 * return the same object both times, so the item shown in the menu is the one the group
	 * controls. The separator splits the three check boxes, which toggle independently, from the
	 * radio items.
	 */
	protected JMenu getViewMenu() {

		if (viewMenu == null) {

			viewMenu = new JMenu("Widok");
			viewMenu.add(getViewTreeMenuItem());
			viewMenu.add(getViewConsoleMenuItem());
			viewMenu.add(getViewStatusMenuItem());
			viewMenu.addSeparator();
			viewMenu.add(getSchemaMenuItem());
			panelMenuItemsGroup.add(getSchemaMenuItem());
			viewMenu.add(getImportMenuItem());
			panelMenuItemsGroup.add(getImportMenuItem());
			viewMenu.add(getRasterImportMenuItem());
			panelMenuItemsGroup.add(getRasterImportMenuItem());
			viewMenu.add(getMapsMenuItem());
			panelMenuItemsGroup.add(getMapsMenuItem());
			viewMenu.add(getUsersMenuItem());
			panelMenuItemsGroup.add(getUsersMenuItem());
			viewMenu.add(getUsersGroupsMenuItem());
			panelMenuItemsGroup.add(getUsersGroupsMenuItem());
			viewMenu.add(getRightsMenuItem());
			panelMenuItemsGroup.add(getRightsMenuItem());
			viewMenu.add(getAttrRightsMenuItem());
			panelMenuItemsGroup.add(getAttrRightsMenuItem());
			viewMenu.add(getActionRightsMenuItem());
			panelMenuItemsGroup.add(getActionRightsMenuItem());
			viewMenu.add(getCodesMenuItem());
			panelMenuItemsGroup.add(getCodesMenuItem());
			viewMenu.add(getUnitsMenuItem());
			panelMenuItemsGroup.add(getUnitsMenuItem());
			viewMenu.add(getFormatsMenuItem());
			panelMenuItemsGroup.add(getFormatsMenuItem());
			viewMenu.add(getPropertiesMenuItem());
			panelMenuItemsGroup.add(getPropertiesMenuItem());
		}

		return viewMenu;
	}

	/**
	 * A check box item flips its own selected state on each click before the event is forwarded,
	 * so a listener can read isSelected from the event source.
	 */
	protected JCheckBoxMenuItem getViewTreeMenuItem() {

		if (viewTreeMenuItem == null) {
			viewTreeMenuItem = new JCheckBoxMenuItem();
			viewTreeMenuItem.setActionCommand("tree");
			viewTreeMenuItem.setText("Drzewo");
			viewTreeMenuItem.addActionListener(this);
		}
		return viewTreeMenuItem;
	}

	protected JCheckBoxMenuItem getViewConsoleMenuItem() {

		if (viewConsoleMenuItem == null) {
			viewConsoleMenuItem = new JCheckBoxMenuItem();
			viewConsoleMenuItem.setActionCommand("console");
			viewConsoleMenuItem.setText("Komunikaty");
			viewConsoleMenuItem.addActionListener(this);
		}
		return viewConsoleMenuItem;
	}

	protected JCheckBoxMenuItem getViewStatusMenuItem() {

		if (viewStatusMenuItem == null) {
			viewStatusMenuItem = new JCheckBoxMenuItem();
			viewStatusMenuItem.setActionCommand("status");
			viewStatusMenuItem.setText("Linia statusu");
			viewStatusMenuItem.addActionListener(this);
		}
		return viewStatusMenuItem;
	}

	/**
	 * Radio items fire an action event on every click, including a click on the item that is
	 * already selected, so a listener may receive the same command twice in a row.
	 */
	protected JRadioButtonMenuItem getSchemaMenuItem() {

		if (schemaMenuItem == null) {
			schemaMenuItem = new JRadioButtonMenuItem();
			schemaMenuItem.setActionCommand("schema");
			schemaMenuItem.setText("Schemat");
			schemaMenuItem.addActionListener(this);
		}
		return schemaMenuItem;
	}

	protected JRadioButtonMenuItem getImportMenuItem() {

		if (importMenuItem == null) {
			importMenuItem = new JRadioButtonMenuItem();
			importMenuItem.setActionCommand("import");
			importMenuItem.setText("Import");
			importMenuItem.addActionListener(this);
		}
		return importMenuItem;
	}

	protected JRadioButtonMenuItem getRasterImportMenuItem() {

		if (rasterImportMenuItem == null) {
			rasterImportMenuItem = new JRadioButtonMenuItem();
			// Commands can differ from the field names, as here with "import-raster", and later
			// with "user", "code-properties" and "format"; a listener must match these exact
			// strings.
			rasterImportMenuItem.setActionCommand("import-raster");
			rasterImportMenuItem.setText("Import Rastrów");
			rasterImportMenuItem.addActionListener(this);
		}
		return rasterImportMenuItem;
	}

	protected JRadioButtonMenuItem getMapsMenuItem() {

		if (mapsMenuItem == null) {
			mapsMenuItem = new JRadioButtonMenuItem();
			mapsMenuItem.setActionCommand("maps");
			mapsMenuItem.setText("Zasoby");
			mapsMenuItem.addActionListener(this);
		}
		return mapsMenuItem;
	}

	protected JRadioButtonMenuItem getUsersMenuItem() {

		if (usersMenuItem == null) {
			usersMenuItem = new JRadioButtonMenuItem();
			usersMenuItem.setActionCommand("user");
			usersMenuItem.setText("Użytkownicy");
			usersMenuItem.addActionListener(this);
		}
		return usersMenuItem;
	}

	protected JRadioButtonMenuItem getUsersGroupsMenuItem() {

		if (usersGroupsMenuItem == null) {
			usersGroupsMenuItem = new JRadioButtonMenuItem();
			usersGroupsMenuItem.setActionCommand("usergroups");
			usersGroupsMenuItem.setText("Grupy Użytkowników");
			usersGroupsMenuItem.addActionListener(this);
		}
		return usersGroupsMenuItem;
	}

	protected JRadioButtonMenuItem getRightsMenuItem() {

		if (rightsMenuItem == null) {
			rightsMenuItem = new JRadioButtonMenuItem();
			rightsMenuItem.setActionCommand("rights");
			rightsMenuItem.setText("Uprawnienia");
			rightsMenuItem.addActionListener(this);
		}
		return rightsMenuItem;
	}

	protected JRadioButtonMenuItem getAttrRightsMenuItem() {

		if (attrRightsMenuItem == null) {
			attrRightsMenuItem = new JRadioButtonMenuItem();
			attrRightsMenuItem.setActionCommand("attribute-rights");
			attrRightsMenuItem.setText("Uprawnienia Atrybutów");
			attrRightsMenuItem.addActionListener(this);
		}
		return attrRightsMenuItem;
	}

	protected JRadioButtonMenuItem getActionRightsMenuItem() {

		if (actionRightsMenuItem == null) {
			actionRightsMenuItem = new JRadioButtonMenuItem();
			actionRightsMenuItem.setActionCommand("action-rights");
			actionRightsMenuItem.setText("Uprawnienia Akcji");
			actionRightsMenuItem.addActionListener(this);
		}
		return actionRightsMenuItem;
	}

	protected JRadioButtonMenuItem getCodesMenuItem() {

		if (codesMenuItem == null) {
			codesMenuItem = new JRadioButtonMenuItem();
			codesMenuItem.setActionCommand("code-properties");
			codesMenuItem.setText("Kody");
			codesMenuItem.addActionListener(this);
		}
		return codesMenuItem;
	}

	protected JRadioButtonMenuItem getUnitsMenuItem() {

		if (unitsMenuItem == null) {
			unitsMenuItem = new JRadioButtonMenuItem();
			unitsMenuItem.setActionCommand("units");
			unitsMenuItem.setText("Jednostki");
			unitsMenuItem.addActionListener(this);
		}
		return unitsMenuItem;
	}

	protected JRadioButtonMenuItem getFormatsMenuItem() {

		if (formatsMenuItem == null) {
			formatsMenuItem = new JRadioButtonMenuItem();
			formatsMenuItem.setActionCommand("format");
			formatsMenuItem.setText("Formaty");
			formatsMenuItem.addActionListener(this);
		}
		return formatsMenuItem;
	}

	protected JRadioButtonMenuItem getPropertiesMenuItem() {

		if (propertiesMenuItem == null) {
			propertiesMenuItem = new JRadioButtonMenuItem();
			propertiesMenuItem.setActionCommand("property");
			propertiesMenuItem.setText("Własności");
			propertiesMenuItem.addActionListener(this);
		}
		return propertiesMenuItem;
	}

	/**
	 * A getter named getHelpMenu would override the inherited JMenuBar.getHelpMenu; this name
	 * leaves that method as it is.
	 */
	protected JMenu getGeneralHelpMenu() {

		if (helpMenu == null) {

			helpMenu = new JMenu("Pomoc");
			helpMenu.add(getAboutMenuItem());
		}
		return helpMenu;
	}

	protected JMenuItem getAboutMenuItem() {

		if (aboutMenuItem == null) {
			aboutMenuItem = new JMenuItem();
			aboutMenuItem.setActionCommand("about");
			aboutMenuItem.setText("O Programie");
			aboutMenuItem.addActionListener(this);
		}
		return aboutMenuItem;
	}

	/**
	 * Replaces rather than adds: only the last listener passed is kept, and passing null stops all
	 * forwarding. This is a method of this class, not a Swing listener list.
	 */
	public void addActionListener(ActionListener actionListener) {

		this.actionListener = actionListener;
	}

	/**
	 * Called by every item built in this class; the event is passed on as is, so its source is the
	 * menu item, not this bar.
	 */
	public void actionPerformed(ActionEvent actionEvent) {

		if (actionListener != null) {
			actionListener.actionPerformed(actionEvent);
		}
	}
}
