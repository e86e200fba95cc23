package inet.admin.gui;

import inet.admin.AdminApp;
import inet.admin.util.AdminAppException;
import inet.common.util.ToolTipTree;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * Drzewko nawigacyjne. Posiada strukturę nawiązującą do reprezentacji schematu bazy danych
 */
public class DatabaseTree extends ToolTipTree {
	private static final long serialVersionUID = -8876489287778479138L;

	/**
	 * Komendy modułu - węzeł nieokreślony 
	 */
	public final static String CMD_UNKNOWN_NODE = "unknown";

	/**
	 * Komendy modułu - węzeł główny
	 */
	public final static String CMD_ROOT_NODE = "root";

	/**
	 * Komendy modułu - węzeł schematu bazy danych
	 */
	public final static String CMD_SCHEMA_NODE = "schema";

	/**
	 * Komendy modułu - węzeł importu mapy
	 */
	public final static String CMD_IMPORT_MAPS_NODE = "import";
	
	/**
	 * Komendy modułu - węzeł importu rastrów
	 */
	public final static String CMD_IMPORT_RASTERS_NODE = "import-raster";
	
	/**
	 * Komendy modułu - węzeł zasobów
	 */
	public final static String CMD_MAPS_NODE = "maps";

	/**
	 * Komendy modułu - węzeł użytkowników
	 */
	public final static String CMD_USERS_NODE = "users";

	/**
	 * Komendy modułu - użytkownicy
	 */
	public final static String CMD_USER_NODE = "user";

	/**
	 * Komendy modułu - grupy użytkowników
	 */
	public final static String CMD_USERGROUP_NODE = "usergroups";

	/**
	 * Komendy modułu - podmioty
	 */
	public final static String CMD_SUBJECT_NODE = "subject";

	/**
	 * Komendy modułu - zarządzanie uprawnieniami
	 */
	public final static String CMD_RIGHTS_NODE = "rights";

	/**
	 * Komendy modułu - zarządzanie uprawnieniami użytkownika
	 */
	public final static String CMD_USERRIGHTS_NODE = "user-rights";

	/**
	 * Komendy modułu - zarządzanie uprawnieniami do atrybutów
	 */
	public final static String CMD_ATTRIBUTE_RIGHTS_NODE = "attribute-rights";

	/**
	 * Komendy modułu - zarządzanie uprawnieniami do akcji użytkownika
	 */
	public final static String CMD_ACTION_RIGHTS_NODE = "action-rights";

	/**
	 * Komendy modułu - kody właściwości
	 */
	public final static String CMD_CODE_PROPERTIES_NODE = "code-properties";
	
	/**
	 * Komendy modułu - warstwy rastrowe
	 */
	public final static String CMD_RASTER_CODES_NODE = "raster-codes";

	/**
	 * Komendy modułu - jednostki miar
	 */
	public final static String CMD_UNITS_NODE = "units";

	/**
	 * Komendy modułu - formaty
	 */
	public final static String CMD_FORMAT_NODE = "format";

	/**
	 * Komendy modułu - akcje
	 */
	public final static String CMD_ACTION_NODE = "action";

	/**
	 * Komendy modułu - właściwości
	 */
	public final static String CMD_PROPERTY_NODE = "property";

	/**
	 * Komendy modułu - zdarzeń
	 */
	public final static String CMD_EVENT_NODE = "event";

	/**
	 * Komendy modułu - serwerów
	 */
	public final static String CMD_SERVERS_NODE = "servers";

	/**
	 * Indeks pozycji struktury, w której znajduje się komenda identyfikująca gałąź drzewa komend
	 */
	protected static final int IDX_CMD = 0;

	/**
	 * Indeks pozycji struktury, w której znajduje się opis gałęzi drzewa komend
	 */
	protected static final int IDX_DESC = 1;

	/**
	 * Indeks pozycji struktury, w której znajduje się nazwa pliku ikony gałęzi drzewa komend
	 */
	protected static final int IDX_ICON = 2;

	/**
	 * Podstawowa wysokość wiersza w pikselach, używana w <code>setRowHeight(int)</code> przy inicjacji GUI
	 */
	protected static final int ROW_HEIGHT = 20;

	/**
	 * Tablica struktury, przechowująca kolejno : polecenie, opis, ikonę
	 */
	public static final String[][] structure = {
		{ CMD_ROOT_NODE, "i.net Administracja", "cog_edit.png" },
		{ CMD_SCHEMA_NODE, "Schemat", "database_gear.png" },
		{ CMD_IMPORT_MAPS_NODE, "Import", "table_add.png" },
		{ CMD_MAPS_NODE, "Zasoby", "table.png" },
		{ CMD_USERS_NODE, "Użytkownicy", "user_edit.png" },
		{ CMD_USER_NODE, "Użytkownicy", "user.png" },
		{ CMD_USERGROUP_NODE, "Grupy Użytkowników", "group.png" },
		{ CMD_SUBJECT_NODE, "Podmioty ewidencyjne", "group.png" },
		{ CMD_RIGHTS_NODE, "Uprawnienia", "key.png" },
		{ CMD_CODE_PROPERTIES_NODE, "Kody", "code_edit.16x16.png" },
		{ CMD_RASTER_CODES_NODE, "Warstwy Rastrowe", "code_edit.16x16.png" },
		{ CMD_ACTION_NODE, "Akcje", "lightning.png" },
		{ CMD_PROPERTY_NODE, "Właściwości", "page_white_gear.png" },
		{ CMD_EVENT_NODE, "Zdarzenia", "clock_edit.png" },
		{ CMD_SERVERS_NODE, "Serwery", "server_wrench.png" },
	};

	/**
	 * Konstruktor klasy DatabaseTree - inicjuje wszystkie komponenty GUI
	 */
	public DatabaseTree() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Inicjuje wszystkie komponenty GUI na ekranie
	 * 
	 * @exception Exception  zgłasza błąd na dowolny wewnętrzny wyjątek
	 */
	private void jbInit() throws Exception {
		// - tworzenie głównego węzła i wstawianie go do drzewa
		DatabaseMutableTreeNode root = createTreeNode(CMD_ROOT_NODE);
		setModel(new DefaultTreeModel(root));

		// - dodawanie obsługi zmiany bieżącego wyboru w drzewie
		addTreeSelectionListener(new TreeSelectionListener() {
			@Override
			public void valueChanged(TreeSelectionEvent e) {
				try {
					DatabaseTree.this.this_valueChanged(e);
				} catch (AdminAppException aae) {
					AdminApp.processError(aae);
				}
			}
		});

		// - ustawianie wyglądu drzewa
		setCellRenderer(new DatabaseTreeCellRenderer());
		setRowHeight(ROW_HEIGHT);
	}

	/**
	 * Wyszukuje indeks, pod którym znajduje się komenda w strukturze drzewa
	 * 
	 * @param command  polecenie poszukiwane w strukturze drzewa
	 * @return poszukiwany indeks lub <code>-1</code>, jeśli nie znaleziono
	 */
	protected int getNodeIndex(String command) {
		int result = -1;

		// - sprawdzanie, czy dla wszystkich elementów są równe polecenia
		for (int index=0; index<structure.length; index++) {
			if (structure[index][IDX_CMD].equals(command)) {
				result = index;
				break;
			}
		}

		return result;
	}

	/**
	 * Tworzy nowy węzeł dla danej komendy
	 * 
	 * @param command  polecenie, dla którego ma być stworzony węzeł
	 */
	protected DatabaseMutableTreeNode createTreeNode(String command) {
		// - pobieranie indeksu poszukiwanego węzła
		int index = getNodeIndex(command);

		// - ładowanie obiektu ikony
		ImageIcon icon = null;
		try {
			icon = AdminApp.resource.getImageIcon(structure[index][IDX_ICON]);
		} catch (AdminAppException aae) {
			AdminApp.processError(aae);
		}

		// - tworzenie nowego węzła i konfiguracja bazowego obiektu użytkownika
		DatabaseMutableTreeNode result =
			new DatabaseMutableTreeNode(new BaseUserObject(structure[index][IDX_CMD],
														   structure[index][IDX_DESC],
														   icon));

		return result;
	}

	/**
	 * Dodanie nowej obsługi zdarzeń związanych z wyborem węzłów w drzewie nawigacyjnym
	 * 
	 * @param listener  słuchacz zdarzeń, który ma obsługiwać wszystkie zdarzenia z drzewa
	 */
	public void addActionListener(ActionListener listener) {
		listenerList.add(ActionListener.class, listener);
	}

	/**
	 * Usunięcie obecnej obsługi zdarzeń z drzewa
	 * 
	 * @param listener  słuchacz zdarzeń, który ma być usunięty ze zdarzeń drzewa
	 */
	public void removeActionListener(ActionListener listener) {
		listenerList.remove(ActionListener.class, listener);
	}

	/**
	 * Wywołuje zdarzenie zmiany wybranego obiektu w drzewie.
	 * Metoda jest wywoływana od ogólnych przypadków.
	 * 
	 * @param event  zdarzenie, które wyzwoliło potrzebę zmiany obiektu w drzewie
	 */
	protected void fireActionPerformed(ActionEvent event) {
		// - pobieranie listy słuchaczy akcji
		Object[] listeners = listenerList.getListenerList();

		// - inicjalizacja obiektu wyzwalającego zdarzenie
		ActionEvent e = null;

		// - przeglądanie listy słuchaczy od końca i ewentualne wyzwalanie zdarzenia
		for (int i = listeners.length-2; i >= 0; i -= 2) {
			if (listeners[i] == ActionListener.class) {
				if (e == null) {
					String actionCommand = event.getActionCommand();
					e = new ActionEvent(this,
										ActionEvent.ACTION_PERFORMED,
										actionCommand,
										event.getWhen(),
										event.getModifiers());
				}
				((ActionListener) listeners[i+1]).actionPerformed(e);
			}
		}
	}

	/**
	 * Zdarzenie zmiany wybranego obiektu w drzewie
	 * 
	 * @param e  obiekt zawierający informacje o zdarzeniu
	 */
	protected void this_valueChanged(TreeSelectionEvent e) throws AdminAppException {
		// - pobieranie ścieżki do nowo zaznaczonej pozycji w tym komponencie
		TreePath treePath = e.getNewLeadSelectionPath();

		// - jeśli istnieje taka ścieżka
		if (treePath != null) {
			// - pobieranie bieżącego węzła
			DatabaseMutableTreeNode node = (DatabaseMutableTreeNode)treePath.getLastPathComponent();
			BaseUserObject baseUserObject = (BaseUserObject)node.getUserObject();

			// - generowanie zdarzenia
			ActionEvent event = new ActionEvent(this, 0, baseUserObject.getCommand());
			fireActionPerformed(event);
		}
	}

	/**
	 * Sprawdza, czy podane polecenie jest poleceniem drzewa komend
	 * 
	 * @param command  badane polecenie
	 * @return <code>TRUE</code>, jeśli podane polecenie jest obsługiwane przez drzewo komend
	 *         <code>FALSE</code>, jeśli niepoprawne
	 */
	public static boolean isTreeCommmand(String command) {
		boolean result = false;

		for (int index=0; index<structure.length; index++) {
			if (structure[index][IDX_CMD].equals(command)) {
				result = true;
				break;
			}
		}

		return result;
	}

	/**
	 * Klasa bazowego obiektu konfiguracji struktury drzewa. Wykorzystywane przez <code>DefaultMutableTreeNode</code>
	 */
	protected class BaseUserObject {
		/**
		 * Rodzaj obiektu
		 */
		protected int type;
		/**
		 * Opis obiektu
		 */
		protected String description;
		/**
		 * Komenda obiektu
		 */
		protected String command;
		/**
		 * Ikona obiektu
		 */
		protected ImageIcon icon;

		/**
		 * Konstruktor bazowej klasy nawigacji. Raczej wykorzystywany wewnątrz obiektu
		 * 
		 * @param command  komenda obiektu
		 * @param description  opis obiektu wyświetlanego w drzewku
		 * @param icon  ikona obiektu, jeśli równe <code>null</code> to używana jest ikona domyślna
		 */
		public BaseUserObject(String command, String description, ImageIcon icon) {
			this.command = command;
			this.description = description;
			this.icon = icon;
		}

		/**
		 * Pobieranie komendy obiektu drzewka. Za pomocą pola komendy identyfikowany jest obiekt nawigacji
		 * 
		 * @return komendy obiektu aktualnie przypisanego
		 */
		public String getCommand() {
			return command;
		}

		/**
		 * Pobieranie ikony obiektu, który ma być umieszczony jako ikona w drzewie nawigacyjnym
		 * 
		 * @return ikona obiektu
		 */
		public ImageIcon getIcon() {
			return icon;
		}

		/**
		 * Zwraca opis obiektu, który ma być reprezentowany w drzewie komend
		 * 
		 * @return tekstowy opis obiektu
		 */
		@Override
		public String toString() {
			return description;
		}
	}

	/**
	 * Klasa obsługi modyfikowalnego węzła drzewa
	 */
	protected class DatabaseMutableTreeNode extends DefaultMutableTreeNode {
		private static final long serialVersionUID = -3318631277027920359L;
		
		boolean checkAlreadyChildren = false;

		/**
		 * Konstruktor klasy DatabaseMutableTreeNode, który konfiguruje podstawowy węzeł
		 * 
		 * @param userObject obiekt, czyli obiekt drzewa komend, który jest przenoszony przez węzeł
		 */
		public DatabaseMutableTreeNode(Object userObject) {
			super(userObject);
		}

		/**
		 * Sprawdza, czy obecny węzeł nie ma potomków. Informacja ta zmienia wygląd i możliwości
		 * danego węzła
		 *
		 * @return  <code>true</code>, jeśli obiekt nie ma potomków, a <code>false</code> w przeciwnym wypadku
		 */
		@Override
		public boolean isLeaf() {
			if (userObject instanceof BaseUserObject) {
				BaseUserObject baseUserObject = (BaseUserObject) userObject;
				if (baseUserObject.getCommand().equals(CMD_USERS_NODE) ||
					baseUserObject.getCommand().equals(CMD_ROOT_NODE) ||
					baseUserObject.getCommand().equals(CMD_IMPORT_MAPS_NODE)
				) {
					return false;
				} else {
					return true;
				}
			} else {
				return true;
			}
		}

		/**
		 * Pobieranie liczby potomków aktualnie przypisanych do obiektu komend drzewa
		 * 
		 * @return liczba podwęzłów dla danego obiektu
		 */
		@Override
		public int getChildCount() {
			if (checkAlreadyChildren == false) {
				// - Dodawanie potrzebnych węzłów
				addChildrenNodes();
			}
			return super.getChildCount();
		}

		/*
		 * Dodaje potomne węzły (węzły pod-drzewa) dla danego węzła
		 */
		protected void addChildrenNodes() {
			// pobieranie bieżącego obiektu
			Object userObject = getUserObject();

			// zaznaczanie pamięciowo informacji, że potomki zostały załadowane
			// i nie trzeba ich sprawdzać jeszcze raz
			checkAlreadyChildren = true;

			if (userObject instanceof BaseUserObject) {
				BaseUserObject baseUserObject = (BaseUserObject) userObject;
				if (baseUserObject.getCommand().equals(CMD_ROOT_NODE)) {
					// - pod głównym węzłem tworzone są węzły: schemat, import, zasoby, użytkownicy,
					//   uprawnienia, kody, warstwy rastrowe
					add(createTreeNode(CMD_SCHEMA_NODE));
					add(createTreeNode(CMD_IMPORT_MAPS_NODE));
					add(createTreeNode(CMD_MAPS_NODE));
					add(createTreeNode(CMD_USERS_NODE));
					add(createTreeNode(CMD_RIGHTS_NODE));
					add(createTreeNode(CMD_CODE_PROPERTIES_NODE));
					add(createTreeNode(CMD_RASTER_CODES_NODE));

					// - tryb deweloperski dodaje element drzewa <code>CMD_ACTION_NODE</code>, który
					//   obsługuje modyfikację akcji
					if (AdminApp.developerMode) {
						add(createTreeNode(CMD_ACTION_NODE));
					}

					// - kontynuowanie procesu generowania drzewa
					add(createTreeNode(CMD_PROPERTY_NODE));
					add(createTreeNode(CMD_EVENT_NODE));
					add(createTreeNode(CMD_SERVERS_NODE));
				} else if (baseUserObject.getCommand().equals(CMD_USERS_NODE)) {
					// - pod węzłem użytkowników: użytkownicy, grupy użytkowników, podmioty ewidencyjne
					add(createTreeNode(CMD_USER_NODE));
					add(createTreeNode(CMD_USERGROUP_NODE));
					add(createTreeNode(CMD_SUBJECT_NODE));
				}
			}
		}

		/**
		 * Zwraca tekstową reprezentację obiektu w danym węźle drzewa komend
		 * 
		 * @return tekstowa reprezentacja obiektu wstawionego w bieżący węzeł drzewa komend
		 */
		@Override
		public String toString() {
			return this.getUserObject().toString();
		}
	}

	/**
	 * Obsługa renderowania komórek drzewa komend
	 */
	protected class DatabaseTreeCellRenderer extends DefaultTreeCellRenderer {
		private static final long serialVersionUID = -8038556452655806633L;

		/**
		 * Konfiguruje i przygotowuje obiekt tekstu etykiety reprezentującego element w drzewie komend dla danego węzła
		 * 
		 * @param tree  obiekt drzewa komend, z którego wywoływano
		 * @param value  bieżąca wartość wiersza, który ma być renderowany
		 * @param sel  <code>true</code>, jeśli podany węzeł jest zaznaczony
		 * @param expanded <code>true</code>,  jeśli węzeł jest rozwinięty
		 * @param leaf <code>true</code>,  jeśli węzeł jest liściem
		 * @param row numer wiersza wyświetlanego węzła
		 * @param hasFocus true, jeśli obiekt ma focus
		 * 
		 * @return <code>Component</code>: komponent, który reprezentuje
		 * renderowany element
		 */
		@Override
		public Component getTreeCellRendererComponent(JTree tree,
													  Object value,
													  boolean sel,
													  boolean expanded,
													  boolean leaf,
													  int row,
													  boolean hasFocus)
		{
			// -> domyślny wynik operacji
			Component result =
				super.getTreeCellRendererComponent(	tree, value, sel, expanded, leaf, row, hasFocus);

			// - tworzenie poprawnego obrazka do wstawienia
			if (value instanceof DefaultMutableTreeNode) {
				DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) value;
				Object userObject = treeNode.getUserObject();

				if ((userObject != null) && (userObject instanceof BaseUserObject)) {
					BaseUserObject baseUserObject = (BaseUserObject) userObject;
					// - jeśli jest ikona, to przypisz tą
					//   w przeciwnym wypadku stara domyślna ikona systemu
					if (baseUserObject.icon != null) {
						setIcon(baseUserObject.icon);
					}
				}
			}
			// - koniec ustawiania ikony

			return result;
		}
	}
}
