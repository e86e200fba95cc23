package inet.common.util.queryifce;

import gim.tools.SelectionPoint;

import inet.common.ctrls.BaseDialog;
import inet.common.struct.CodeHierarchyHelper;
import inet.common.util.AttributesHelper;
import inet.common.util.IdentifiableItem;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.List;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * Dialog wyboru warunków filtrujących użytkownika. W przypadku, gdy użytkownik
 * wybierze filtrowanie geometryczne i obszar zostanie wskazany, to podczas
 * akceptacji warunków do wygenerowanego zapytania dodawany jest warunek geometryczny.
 */

public class FilterQueryDialog extends BaseDialog {

	private static final long serialVersionUID = 6630474302191425339L;

	/**
	 * Identyfikator akcji akceptacji zadanych warunków.
	 */
	public static final String CMD_OK = "ok";

	/**
	 * Zawartoœæ dialogu.
	 */
	private javax.swing.JPanel jContentPane = null;
	
	/**
	 * Panel wybory warunków filtrujących u¿ytkownika.
	 */
	private FilterPanel filterPanel = null; 

	/**
	 * Panel akcji dialogu.
	 */
	private javax.swing.JPanel buttonsPanel = null;

	/**
	 * Poziomy separator.
	 */
	private Box separatorBox = null;

	/**
	 * Uruchamia procedurê wyboru obszaru.
	 */
	private JButton chooseAreaButton = null;

	/**
	 * Przycisk akceptacji zadanych warunków.
	 */
	private JButton okButton = null;

	/**
	 * Przycisk anulacji dialogu.
	 */
	private JButton cancelButton = null;

	/**
	 * Obiekt wy³¹czno ktywuj¹cy kontrolki wyboru obszaru dla zapytania.
	 */
	private JCheckBox areaCheckBox = null;

	/**
	 * Wynikowe zapytanie.
	 */
	private String resultQuery = null;
	
	private CodeHierarchyHelper codeHierarchyHelper = null;
	private AttributesHelper attributesHelper = null;
	
	private List<IdentifiableItem> selectedCodeHierarchy = null;

	private AreaSelectionManager areaSelectionManager = null;

	private List<SelectionPoint> selectedArea = null;

	/**
	 * Konstruktor dialogu.
	 * @param owner Obiekt-w³aœciciel dialogu.
	 * @param codeHierarchyHelper Obiekt udostêpniaj¹cy strukturê kategorii/grup/kodów dla zapytañ.
	 * @param attributesHelper Obiekt udostêpniaj¹cy opisy atrybutów dla zapytañ.
	 * @param selectedCodeHierarchy Wybrane u¿ytkownika kategorie/grupy/kody dla zapytañ.
	 * @param areaSelectionManager Mened¿er do projektowania obszaru zapytania.
	 */
	public FilterQueryDialog(Frame owner, 
				CodeHierarchyHelper codeHierarchyHelper, 
				AttributesHelper attributesHelper,
				List<IdentifiableItem> selectedCodeHierarchy, 
				AreaSelectionManager areaSelectionManager) {
		// setAreaSelectionManager() runs before initialize() and already creates the area check
		// box. The helpers and selectedCodeHierarchy must be stored before initialize(), because
		// building the filter panel passes them on.
		super(owner, "Zapytania u\u017cytkownika");
		this.codeHierarchyHelper = codeHierarchyHelper;
		this.attributesHelper = attributesHelper;
		this.selectedCodeHierarchy = selectedCodeHierarchy;
		setAreaSelectionManager(areaSelectionManager);
		setPreferredSize(new Dimension(600, 500));
		setMinimumSize(new Dimension(500, 400));
		initialize();
	}

	/**
	 * Inicjacja dialogu.
	 */
	private void initialize() {
		setContentPane(getJContentPane());
		setDefaultButton(getOkButton());
	}

	/**
	 * Tworzy kontrolki dialogu.
	 * @return Zawartoœæ dialogu.
	 */
	private javax.swing.JPanel getJContentPane() {
		if (jContentPane == null) {
			GridBagConstraints g2 = new GridBagConstraints();
			g2.gridx = 0;
			g2.fill = GridBagConstraints.HORIZONTAL;
			g2.weightx = 1.0D;
			g2.gridy = 1;
			GridBagConstraints g1 = new GridBagConstraints();
			g1.gridx = 0;
			g1.fill = GridBagConstraints.BOTH;
			g1.weightx = 1.0D;
			g1.weighty = 1.0D;
			g1.gridy = 0;
			jContentPane = new javax.swing.JPanel();
			jContentPane.setLayout(new GridBagLayout());
			// The filter panel in row 0 takes all spare width and height; the buttons row below
			// stretches only horizontally.
			jContentPane.add(getFilterPanel(), g1);
			jContentPane.add(getButtonsPanel(), g2);
		}
		return jContentPane;
	}

	/**
	 * Tworzy panel wyboru warunków u¿ytkownika.
	 * @return  Obiekt panelu wyboru warunków u¿ytkownika.
	 */
	private JPanel getFilterPanel() {
		if (filterPanel == null) {
			// The OK button and the area check box are created here and handed to the filter
			// panel. The same instances are later placed in the buttons panel.
			JButton okButton = getOkButton();
			JCheckBox areaCheckBox = getAreaCheckBox();
			filterPanel = new FilterPanel(this, 
					okButton, 
					areaCheckBox, 
					codeHierarchyHelper, 
					attributesHelper,
					selectedCodeHierarchy);
		}
		return filterPanel;
	}

	/**
	 * Tworzy panel klawiszy funkcyjnych dialogu.
	 * @return Obiekt panelu klawiszy funkcyjnych dialogu.
	 */
	private JPanel getButtonsPanel() {
		if (buttonsPanel == null) {
			GridBagConstraints g6 = new GridBagConstraints();
			g6.gridx = 2;
			g6.insets = new Insets(5, 5, 5, 5);
			g6.gridy = 0;
			GridBagConstraints g5 = new GridBagConstraints();
			g5.gridx = 1;
			g5.insets = new Insets(5, 5, 5, 5);
			g5.gridy = 0;
			GridBagConstraints g4 = new GridBagConstraints();
			g4.gridx = 4;
			g4.insets = new Insets(5, 5, 5, 5);
			g4.gridy = 0;
			GridBagConstraints g3 = new GridBagConstraints();
			g3.gridx = 3;
			g3.insets = new Insets(5, 5, 5, 5);
			g3.gridy = 0;
			// The empty box in column 0 takes all horizontal weight, pushing the check box, area
			// button, OK and Cancel (columns 1 to 4) to the right edge. gridx, not the add order,
			// decides their placement.
			GridBagConstraints g = new GridBagConstraints();
			g.gridx = 0;
			g.fill = GridBagConstraints.HORIZONTAL;
			g.weightx = 1.0D;
			g.gridy = 0;
			buttonsPanel = new javax.swing.JPanel();
			buttonsPanel.setLayout(new GridBagLayout());
			buttonsPanel.add(getSeparatorBox(), g);
			buttonsPanel.add(getAreaCheckBox(), g5);
			buttonsPanel.add(getChooseAreaButton(), g6);
			buttonsPanel.add(getOkButton(), g3);
			buttonsPanel.add(getCancelButton(), g4);
		}
		return buttonsPanel;
	}

	/**
	 * Tworzy poziomy separator kontrolek klawiszy funkcyjnych dialogu.
	 * @return Obiekt separatora kontrolek dialogu.
	 */
	private Box getSeparatorBox() {
		if (separatorBox == null) {
			separatorBox = Box.createHorizontalBox();
		}
		return separatorBox;
	}

	/**
	 * Tworzy przycisk akceptacji zadanych warunków.
	 * @return Obiekt przycisku akceptacji zadanych warunków u¿ytkownika.
	 */
	private JButton getOkButton() {
		if (okButton == null) {
			okButton = new JButton();
			okButton.setText("OK");
			// Equal minimum, maximum and preferred sizes keep the button at 80 x 24 whatever the
			// layout offers.
			okButton.setMinimumSize(new Dimension(80, 24));
			okButton.setMaximumSize(new Dimension(80, 24));
			okButton.setPreferredSize(new Dimension(80, 24));
			okButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {    
					// The query is built from selectedArea, which stays null until the area
					// selection manager reports "selection-terminated"; building it here, at click
					// time, uses the last area captured that way.
					resultQuery = filterPanel.getQuery(selectedArea);
					// resultQuery is assigned before the CMD_OK event is fired, so listeners of
					// that event can already read it through getResultQuery().
					fireActionEvent(CMD_OK);
					closeDialog(OK_OPTION);
				}
			});
		}
		return okButton;
	}

	/**
	 * Tworzy przycisk anulacji dialogu.
	 * @return Obiekt przycisku anulacji dialogu.
	 */
	private JButton getCancelButton() {
		if (cancelButton == null) {
			cancelButton = new JButton();
			cancelButton.setText("Anuluj");
			cancelButton.setMinimumSize(new Dimension(80, 24));
			cancelButton.setMaximumSize(new Dimension(80, 24));
			cancelButton.setPreferredSize(new Dimension(80, 24));
			cancelButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {    
					// Cancelling leaves no query, so getResultQuery() returns null.
					resultQuery = null;
					closeDialog(CANCEL_OPTION);
				}
			});
		}
		return cancelButton;
	}

	/**
	 * Tworzy przycisk uruchomienia procedury wyboru obszaru.
	 * @return Obiekt przycisku uruchomienia procedury wyboru obszaru.
	 */
	private JButton getChooseAreaButton() {
		if (chooseAreaButton == null) {
			chooseAreaButton = new JButton();
			chooseAreaButton.setText("Z Obszaru>>");
			chooseAreaButton.setMinimumSize(new Dimension(80, 24));
			chooseAreaButton.setMaximumSize(new Dimension(80, 24));
			chooseAreaButton.setPreferredSize(new Dimension(80, 24));
			// Stays disabled until the geometric filtering check box is ticked.
			chooseAreaButton.setEnabled(false);
			chooseAreaButton.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {    
					chooseArea();
				}
			});
		}
		return chooseAreaButton;
	}

	/**
	 * Tworzy kontrolkê wyboru.
	 * @return Obiekt kontrolki wyboru.
	 */
	private JCheckBox getAreaCheckBox() {
		if (areaCheckBox == null) {
			areaCheckBox = new JCheckBox();
			areaCheckBox.setText("Filtrowanie geometryczne");
			areaCheckBox.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {    
					toggleAreaChoose();
				}
			});
		}
		return areaCheckBox;
	}
	
	/**
	 * Only cancelling clears the area held by the manager; closing with OK keeps it so that
	 * getResultArea() can still read it afterwards.
	 */
	public void closeDialog(int dialogResult) {
		if(areaSelectionManager != null 
				&& dialogResult == CANCEL_OPTION) {
			areaSelectionManager.resetArea();
		}
		super.closeDialog(dialogResult);
	}

	/**
	 * Zwraca wygenerowan¹ na podstawie zadanych warunków klauzulê WHERE.
	 * @return Wygenerowana na podstawie zadanych warunków klauzula WHERE.
	 */
	public String getResultQuery() {
		return resultQuery;
	}
	
	/**
	 * Ustawia mened¿era do definiowania obszaru zapytania.
	 * @param areaSelectionManager Mened¿er do definiowania obszaru zapytania.
	 */
	public void setAreaSelectionManager(AreaSelectionManager areaSelectionManager) {
		this.areaSelectionManager = areaSelectionManager;
		if(this.areaSelectionManager != null) {
			// Each call registers one more listener on the given manager, so a manager passed
			// twice notifies this dialog twice. Only the "selection-terminated" command copies the
			// manager's current area into selectedArea.
			this.areaSelectionManager.addActionListener(new java.awt.event.ActionListener() {
			    public void actionPerformed(java.awt.event.ActionEvent e) {    
			        if(e.getActionCommand().equals("selection-terminated")) {
			        	setArea(false);
			        }
			    }
			});
		}
		// Without a manager the check box stays disabled, so the area button can never be enabled
		// and toggleAreaChoose() never reaches a null manager.
		getAreaCheckBox().setEnabled(areaSelectionManager != null);
	}
	
	/**
	 * Uruchamia procedurê wyboru obszaru.
	 */
	protected void chooseArea() {
		if(areaSelectionManager != null) {
			areaSelectionManager.chooseArea(this);
		}
	}
	
	/**
	 * Zwraca wybrany przez u¿ytkownika obszar.
	 * @return Wybrany przez u¿ytkownika obszar.
	 */
	public List<SelectionPoint> getResultArea() {
		// Reading the area also resets it in the manager, so a second call returns whatever the
		// manager holds after the reset. Without a manager the result is null.
		List<SelectionPoint> result = null;
		if(areaSelectionManager != null) {
			result = areaSelectionManager.getArea();
			areaSelectionManager.resetArea();
		}
		return result;
	}

	/**
	 * Obs³uguje wybór obszaru przez u¿ytkownika.
	 * @param reset true, je¿eli nale¿y zresetowaæ obszar,
	 * false, je¿eli akcja uruchomiona przez manager wyboru
	 * obszaru.
	 */
	protected void setArea(boolean reset) {
		if(reset) {
			selectedArea = null;
		}
		else {
			// Called with false only from the manager's listener, so areaSelectionManager is
			// non-null on this path.
			selectedArea = areaSelectionManager.getArea();
		}
	}
	
	/**
	 * Reaguje na stan przycisku wyboru obszaru przez u¿ytkownika dla filtrowania danych.
	 */
	protected void toggleAreaChoose() {
		if(areaCheckBox.isSelected()) {
			chooseAreaButton.setEnabled(true);
		}
		else {
			chooseAreaButton.setEnabled(false);
			areaSelectionManager.resetArea();
		}
	}
	
	public List<IdentifiableItem> getSelectedCodeHierarchy() {
		// filterPanel exists once the constructor has run initialize(); this delegates to it.
		return filterPanel.getSelectedCodeHierarchy();
	}
}
