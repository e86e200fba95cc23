package inet.admin.gui;

import inet.admin.AdminApp;
import inet.admin.metadata.CompareType;
import inet.admin.metadata.SchemaManager;
import inet.admin.util.AdminAppException;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

/**
 * Panel bazowy do zarządzania zawartością bazy danych
 */
public class DatabasePanel extends JPanel {
	private static final long serialVersionUID = 3318461968283645429L;
	private static final Logger log = Logger.getLogger(DatabasePanel.class.getPackage().getName());

	/**
	 * Flaga widoczności drzewa komend
	 */
	private boolean treeVisible = false;

	// - Komponenty GUI
	/**
	 * Panel dzielony do obsługi wyboru operacji oraz zawartości okna roboczego
	 */
	protected JSplitPane splitPane = null;
	protected JScrollPane databaseScrollPane = null;
	protected DatabaseTree databaseTree = null;
	protected BasePanel currentPanel = null;

	// - Predefinowane wszystkie panele obsługi poleceń
	protected BasePanel emptyPanel      = new EmptyPanel();
	protected SchemaPanel schemaPanel   = new SchemaPanel();
	protected ImportPanel importPanel = new ImportPanel();
	protected MapPanel mapPanel         = new MapPanel();
	protected UserGroupPanel userGroupPanel      = new UserGroupPanel();
	protected UserPanel userPanel      = new UserPanel();
	protected LDAPUserPanel ldapUserPanel      = new LDAPUserPanel();
	protected SubjectPanel subjectPanel = new SubjectPanel();
	protected RightPanel rightPanel     = new RightPanel();
	protected PropertiesPanel propertyPanel = new PropertiesPanel();
	protected CodesPanel codePropertiesPanel   = new CodesPanel();
	protected RasterCodesPanel rasterCodesPanel   = new RasterCodesPanel();
	protected ActionPanel actionPanel   = new ActionPanel();
	protected EventPanel eventPanel = new EventPanel();
	protected ServersPanel serversPanel = new ServersPanel();
	
	/**
	 * Konstruktor klasy DatabasePanel - inicjuje wszystkie komponenty GUI
	 */
	public DatabasePanel() {
		try {
			initialize();
		} catch (Exception e) {
			log.log(Level.CONFIG, "Błąd interfejsu użytkownika", e);
		}
	}

	/**
	 * Inicjuje wszystkie komponenty GUI na ekranie.
	 * 
	 */
	private void initialize() {
		// - domyślny panel wyświetlany to pusty panel
		currentPanel = emptyPanel;

		// - konfigurowanie panelu obsługi komend
		this.setLayout(new BorderLayout());
		getSplitPane();
		
		// - zależnie od wartości flagi, należy wybrać dobry widok panelu
		if (treeVisible) {
			this.add(getSplitPane(), BorderLayout.CENTER);
		} else {
			this.add(currentPanel, BorderLayout.CENTER);
		}
	}

	/**
	 * Tworzy panel dzielony, który wykorzystywany jest do oddzielenia drzewa
	 * komend od właściwego panelu operacyjnego.
	 *
	 * @return panel dzielony do przechowywania komendy i panelu operacyjnego
	 */
	private JSplitPane getSplitPane() {
		// - dołączanie panelu dzielonego, jeśli nie istnieje
		if (splitPane == null) {
			// - tworzenie panelu dzielonego oraz jego głównych parametrów
			splitPane = new JSplitPane();
			splitPane.setDoubleBuffered(false);
			splitPane.setDividerSize(4);
			splitPane.setOneTouchExpandable(false);
			splitPane.setDividerLocation(150);

			// - dodawanie lewej i prawej strony panelu
			splitPane.add(getDatabaseScrollPane(), JSplitPane.LEFT);
			splitPane.add(currentPanel, JSplitPane.RIGHT);
		}
		return splitPane;
	}

	/**
	 * Zwraca drzewo komend.
	 * 
	 * @return drzewo komend
	 */
	private DatabaseTree getDatabaseTree() {
		// - tworzenie instancji drzewa komend, jeśli nie istnieje
		if (databaseTree == null) {
			// - tworzenie instancji obiektu
			databaseTree = new DatabaseTree();

			// - konfigurowanie zdarzeń
			databaseTree.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					databaseTree_actionPerformed(e);
				}
			});
		}
		return databaseTree;
	}

	/**
	 * Zwraca panel przewijalny zawierający drzewo komend.
	 * 
	 * @return panel przewijalny
	 */
	private JScrollPane getDatabaseScrollPane() {
		// - tworzenie instancji zescrollowanego drzewa komend, jeśli nie istnieje
		if (databaseScrollPane == null) {
			// - tworzenie instancji obiektu
			databaseScrollPane = new JScrollPane();

			// - ustawianie drzewa komend jako drzewa wyświetlanego
			databaseScrollPane.setViewportView(getDatabaseTree());
		}
		
		return databaseScrollPane;
	}

	/**
	 * Zwraca widoczność i aktywność drzewa komend.
	 *
	 * @return widoczność i aktywność drzewa komend
	 */
	public boolean isTreeVisible() {
		return treeVisible;
	}

	/**
	 * Ustawia widoczność i aktywność drzewa komend.
	 *
	 * @param treeVisible  jeśli <code>TRUE</code>, to konfiguruje obsługę drzewa komend
	 */
	public void setTreeVisible(boolean treeVisible) {
		// - ustawianie widoczności i aktywności drzewa komend
		this.treeVisible = treeVisible;

		// - zależnie od wartości, ustawianie trybu pracy
		if (this.treeVisible == true) {
			this.remove(currentPanel);
			this.add(splitPane, BorderLayout.CENTER);
		} else {
			this.remove(splitPane);
			this.add(currentPanel, BorderLayout.CENTER);
		}

		// - ustawienie panelu bieżącego
		setWorkPanel(currentPanel);
		revalidate();
		repaint();
	}

	/**
	 * Ustala panel roboczy, czyli ten, który bezpośrednio operuje na bazie danych.
	 * 
	 * @param  panel  panel roboczy, który ma bezpośrednio operować na bazie danych
	 * @return zawsze zwraca <code>TRUE</code>
	 */
	public boolean setWorkPanel(BasePanel panel) {
		boolean result = false;

		// - ustawianie panelu docelowego, zależy gdzie ma być wstawiony
		if (treeVisible == true) {
			result = setRightPanel(panel);
		} else {
			result = setSinglePanel(panel);
		}

		return result;
	}

	/**
	 * Ustala panel bieżący dla obiektu, jeśli jest tylko pojedyńczy panel roboczy
	 * 
	 * @param panel  nowy panel do wstawienia jako bieżący
	 * @return zawsze zwraca <code>TRUE</code>
	 */
	protected boolean setSinglePanel(BasePanel panel) {
		// - zmiana tylko wtedy, gdy nowy panel różni się od aktualnego
		if (panel != currentPanel) {
			// -- jeśli istnieje panel dotychczas dołączony, to usuwanie go i deaktywowanie
			if (currentPanel != null && currentPanel instanceof BasePanel) {
				// -> deaktywowanie bieżącego panelu roboczego
				currentPanel.deactivate();

				// -> usuwanie starego panelu roboczego
				remove(currentPanel);
			}

			// -- zależnie co ma być włączone, to wstawianie i ustawianie nowego panelu operacji
			if(panel != null){
				add(panel, BorderLayout.CENTER);

				// ->  ustawianie nowego panelu roboczego
				currentPanel = panel;

				// -- aktywacja obecnego panelu
				panel.activate();
			}
		}
		
		return true;
	}

	/**
	 * Ustala panel pracy dla dzielonego obiektu, jeśli jest więcej paneli roboczych
	 * 
	 * @param panel  nowy panel do wstawienia jako bieżący
	 * @return zawsze zwraca TRUE
	 */
	protected boolean setRightPanel(BasePanel panel) {
		// - ustawianie starego panelu
		Component currentRightPanel = splitPane.getRightComponent();

		// - jeśli panele się różnią, to trzeba podmienić prawą stronę
		if (panel != currentRightPanel) {
			// -- jeśli mamy stary panel to go trzeba usunąć z prawej strony
			if (currentRightPanel != null) {
				// -> deaktywacja czynności dotychczas wykonywanej
				if (currentRightPanel instanceof BasePanel) {
					((BasePanel) currentRightPanel).deactivate();
				}

				// -> usuwanie starego panelu
				splitPane.remove(currentRightPanel);
			}

			// -- dodanie nowego panelu do panelu dzielonego
			if (panel != null) {
				splitPane.add(panel, JSplitPane.BOTTOM);

				// -> ustawianie nowego panelu roboczego
				currentPanel = panel;

				// -> aktywacja odpowiedniego panelu
				panel.activate();
			}
		}
		splitPane.setDividerLocation(150);
		return true;
	}

	/**
	 * Zapisuje zmiany. Obecnie nie wykonuje żadnej operacji.
	 */
	public void save() {
	}

	/**
	 * Deaktywuje panel bieżący, który uruchamia proces deaktywacji.
	 */
	public void deactivate() {
		// - obsługa deaktywacji panelu roboczego, jeśli istnieje odwołanie do niego
		if (currentPanel != null) {
			currentPanel.deactivate();
		}
	}

	/**
	 * Aktywuje panel bieżący, który uruchamia proces aktywacji.
	 */
	public void activate() {
		// - obsługa aktywacji panelu roboczego, jeśli istnieje odwołanie do niego
		// (panel użytkowników zależy od logowania LDAP połączenia, więc jest wybierany na nowo)
		if (currentPanel == (AdminApp.ldapConnectionData != null ? userPanel : ldapUserPanel)) {
			setPanelByCommand(DatabaseTree.CMD_USERS_NODE);
		} else if (currentPanel != null) {
			currentPanel.activate();
		}
	}

	/**
	 * Przełącza panel, który jest bieżący. Ustawianie jego za pomocą komendy.
	 * 
	 * @param command  reprezentuje panel, które ma zostać aktywny
	 */
	public void setPanelByCommand(String command) {
		try {
			// - uruchomienie trybu oczekiwania
			AdminApp.startWaitCursor();

			// - porównanie schematu z bazą danych (wynik jest zawsze nadpisywany wartością EQUAL)
			CompareType compareResult = null;
			try {
				compareResult = SchemaManager.getSchemaManager().getSimpleCompare();
				compareResult = CompareType.EQUAL;
			} catch (AdminAppException aae) {
			}

			// - obsługa wyboru schematu
			if (!command.equals("root")) {
				if (command.equals("schema")) {
					// -> wybrano zarządzanie schematem
					setWorkPanel(schemaPanel);
				} else if (compareResult != CompareType.EQUAL && compareResult != CompareType.DIFF_VERSION) {
					// - ustaw zaznaczony wybór na zarządzanie schematem
					databaseTree.setSelectionRow(1);
					setWorkPanel(schemaPanel);
				} else {
					// - sprawdzanie wyboru panelu
					if (command.equals("import")) {
						// -> wybrano moduł obsługi asystenta importu danych
						setWorkPanel(importPanel);
					} else if (command.equals("maps")) {
						// -> wybrano moduł obsługi zasobu
						setWorkPanel(mapPanel);
					} else if (command.equals("usergroups")) {
						// -> wybrano moduł obsługi grup użytkowników
						setWorkPanel(userGroupPanel);
					} else if (command.equals("users") || command.equals("user")) {
						if(AdminApp.ldapConnectionData != null) {
							setWorkPanel(ldapUserPanel);
						}
						else {
							setWorkPanel(userPanel);
						}
					} else if (command.equals("subject")) {
						setWorkPanel(subjectPanel);
					} else if (command.equals("rights")) {
						// -> wybrano moduł obsługi uprawnień
						setWorkPanel(rightPanel);
					} else if (command.equals("action")) {
						// -> wybrano moduł obsługi akcji
						setWorkPanel(actionPanel);
					} else if (command.equals("code-properties")) {
						// -> wybrano moduł zarządzania kodami
						setWorkPanel(codePropertiesPanel);
					} else if (command.equals("raster-codes")) {
						// -> wybrano moduł zarządzania warstwami rastrowymi
						setWorkPanel(rasterCodesPanel);
					} else if (command.equals("property")) {
						// -> wybrano moduł obsługi właściwości
						setWorkPanel(propertyPanel);
					} else if (command.equals("event")) {
						// -> wybrano moduł obsługi zdarzeń
						setWorkPanel(eventPanel);
					} else if (command.equals("servers")) {
						// -> wybrano moduł obsługi serwerów zewnętrznych
						setWorkPanel(serversPanel);
					} else {
						// -> sytuacje nieokreślone
						setWorkPanel(emptyPanel);
					}
				}
			}
		} finally {
			// - wyłączanie trybu oczekiwania
			AdminApp.stopWaitCursor();

			// - odmalowanie panelu
			revalidate();
			repaint();
		}
	}

	/**
	 * Zdarzenie zmiany wybranego obiektu w drzewie komend
	 * 
	 * @param e  obiekt zawierający informację o zdarzeniu
	 */
	protected void databaseTree_actionPerformed(ActionEvent e) {
		String command = e.getActionCommand();
		setPanelByCommand(command);
	}
}
