/*
 * Shows a modal dialog that loads queries from a bundled XML resource into a tree and, when a
 * query node is selected, builds one labeled editor per query parameter in the details panel. Each
 * selection change goes through switchQuery: clearPanel removes the previous editors, and
 * prepareQueryPanel creates new ones and records them in flexibleComponents. That map is the state
 * shared by validation, the OK-enable checks and result building. On OK, validateParams runs, then
 * getDialogResult fills the selected query's template with editor values; for integra queries,
 * getDialogResultFilter and getDialogResultMetada build sorted key/value records instead. An
 * optional AreaSelectionManager supplies a point list for the type 127 parameter, and
 * ComboBoxLoaderThread fills dictionary combo boxes off the event thread.
 */
package inet.common.util.queryifce;

import gim.tools.SelectionPoint;

import inet.common.ctrls.BaseDialog;
import inet.common.ctrls.IconedTreeCellRenderer;
import inet.common.ctrls.RegexVerifiedTextField;
import inet.common.ctrls.SearchableComboBox;
import inet.common.ctrls.SearchableComboBoxModel;
import inet.common.struct.Attribute;
import inet.common.struct.DictionaryEntry;
import inet.common.util.AttributesHelper;
import inet.common.util.Toolkit;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.text.JTextComponent;
import javax.swing.text.MaskFormatter;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Components are created lazily by their getters, and the constructor's call to initialize reaches
 * every getter. So the tree, panels, buttons and area check box all exist once construction
 * returns.
 */
public class QueryDialog extends BaseDialog {
	private static Logger log = Logger.getLogger(QueryDialog.class.getPackage().getName());
	
	/**
	 * Group code that makes the SQL editor factory treat a parameter as type 4 when no attribute
	 * resolves. It then loads values with getAttributeValues(parameter.getAttribute()) instead of
	 * starting a loader thread.
	 */
	private static final String ALL_DICTIONARIES = "DICT.*";
	
	private static final long serialVersionUID = -3158443840761985131L;

	/**
	 * MaskFormatter mask in which each # accepts one digit, so the date field holds exactly ten
	 * characters in the form NNNN-NN-NN.
	 */
	protected static final String DATE_TEXT_PATTERN = "####-##-##";
	protected static final String PART_TEXT_PATTERN = "[1-9][0-9]*/[1-9][0-9]*";
	/**
	 * Accepts digits with at most one dot, for example "12", "3.5" or ".5". The empty string also
	 * matches, so a numeric field may be left blank.
	 */
	protected static final String NUMBER_TEXT_PATTERN = "[0-9]*|[0-9]*\\.[0-9]*";
    /**
     * Fired by the OK button only after validateParams succeeds and getDialogResult has cached the
     * query text.
     */
    public static final String CMD_OK = "ok";
	public static final String CMD_CANCEL = "cancel";

	/**
	 * Last grid row taken by the fixed header rows of the details panel. getDetailsPanel sets it
	 * to 1, so parameter rows start at row 2.
	 */
	private int detPanelLastVerticalIndex = 1;
	
	private JPanel dialogContentPane = null;
	private JScrollPane treeScrollPane = null;
	private JTree queriesTree = null;
	private JPanel detailsPanel = null;
	private JPanel buttonsPanel = null;
	private JButton okButton = null;
	private JButton cancelButton = null;
	private JLabel groupLabel = null;
	private JLabel queryDescriptionLabel = null;

	private AttributesHelper attributesHelper = null;

	private Box boxComponent = null;
	
	/**
	 * Maps each parameter of the currently shown query to its editor and label. It is rebuilt by
	 * prepareQueryPanel and emptied by clearPanel. Because it is a HashMap, loops over it visit
	 * parameters in no particular order, not in display order.
	 */
	private Map<QueryParam, ParameterEntry> flexibleComponents = new HashMap<QueryParam, ParameterEntry>();
	
	/**
	 * Set by prepareQueryPanel to the type 127 parameter it meets and used by setArea as the
	 * lookup key. When the current query has no entry for it, setArea does nothing.
	 */
	private QueryParam areaQueryParam = null;

	/**
	 * Holds the map id, user id and area boundary. These are applied to the template by fillQuery
	 * at the end of prepareQuery.
	 */
	private ParametersMap parameters = new ParametersMap();
	/**
	 * Result caches. Nothing in this class sets them back to null, so the first value computed is
	 * the one returned on every later call.
	 */
	private String dialogResult = null;
	private List<SortedMap<String, String>> dialogResultMetadata = null;
	private SortedMap<String,String> dialogResultFilter = null;
	
	private Box buttonSeparator = null;
	private Map<Integer,Integer> rights = null;
	
	private static final String ATTR_NAME_OBREB = "Obr\u0119b";
	private static final String ATTR_NAME_ARKUSZ_EWIDENCYJNY = "Arkusz_ewidencyjny";
	/**
	 * The combo whose attribute text equals ATTR_NAME_ARKUSZ_EWIDENCYJNY is not loaded when it is
	 * created. obrebActionPerformed fills it from specialArkuszEwidencyjnyAttribute, filtered by
	 * the text of the entry chosen in the ATTR_NAME_OBREB combo.
	 */
	private JComboBox<DictionaryEntry> specialArkuszEwidencyjnyComboBox = null;
	private Attribute specialArkuszEwidencyjnyAttribute = null;
	
	private JButton chooseAreaButton = null;
	private AreaSelectionManager areaSelectionManager = null;
	private JCheckBox areaCheckBox;
	private JButton clearDataButton = null;

	public QueryDialog() {
		// Passes null for owner, helper, rights and area manager. As a result,
		// setAreaSelectionManager leaves the area check box disabled.
		this(null, null, null, null);
	}

	/**
	 * rights must be stored before initialize, because fillTree passes them to QueryDocument.
	 * setAreaSelectionManager also runs before initialize and creates the area check box early
	 * through getAreaCheckBox.
	 */
	public QueryDialog(Window owner, AttributesHelper attributesHelper,
			Map<Integer,Integer> rights, AreaSelectionManager areaSelectionManager) {
		super(owner);
		this.rights = rights;
		setAttributesHelper(attributesHelper);
		setAreaSelectionManager(areaSelectionManager);
		initialize();
	}

	/**
	 * This method initializes treeScrollPane	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getTreeScrollPane() {
		if (treeScrollPane == null) {
			treeScrollPane = new JScrollPane();
			treeScrollPane.setViewportView(getQueriesTree());
			// Equal minimum, maximum and preferred widths pin the tree column to 200 pixels while
			// it still stretches vertically.
			treeScrollPane.setMinimumSize(new Dimension(200, Integer.MIN_VALUE));
			treeScrollPane.setMaximumSize(new Dimension(200, Integer.MAX_VALUE));
			treeScrollPane.setPreferredSize(new Dimension(200, -1));
		}
		return treeScrollPane;
	}

	/**
	 * This method initializes queriesTree	
	 * 	
	 * @return javax.swing.JTree	
	 */
	private JTree getQueriesTree() {
		if (queriesTree == null) {
			queriesTree = new JTree();
			queriesTree.setRootVisible(false);
			queriesTree.setShowsRootHandles(true);
			queriesTree.setCellRenderer(new IconedTreeCellRenderer());
			queriesTree.getSelectionModel().setSelectionMode(DefaultTreeSelectionModel.SINGLE_TREE_SELECTION);
			queriesTree.setSelectionRow(0);
			// Every selection change, including a selection cleared to nothing, goes to
			// switchQuery, which tears down and rebuilds the parameter editors.
			queriesTree.addTreeSelectionListener(new javax.swing.event.TreeSelectionListener() {

				@Override
				public void valueChanged(TreeSelectionEvent e) {
					switchQuery(e);				
				}
				
			});
		}
		return queriesTree;
	}

	/**
	 * This method initializes detailsPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getDetailsPanel() {
		// Grid layout: row 0 holds the group label in columns 0-1 and the clear button in column
		// 2. Row 1 holds the query description across all three columns. Parameter rows follow
		// from row 2.
		if (detailsPanel == null) {
			GridBagConstraints clearDataConstraints = new GridBagConstraints();
			clearDataConstraints.gridx = 2;
			clearDataConstraints.gridy = 0;
			clearDataConstraints.insets = new Insets(5, 5, 0, 5);
			GridBagConstraints boxConstraints = new GridBagConstraints();
			boxConstraints.gridx = 1;
			boxConstraints.fill = GridBagConstraints.BOTH;
			boxConstraints.weightx = 1.0;
			boxConstraints.weighty = 1.0;
			// The vertical box sits at row 100 with weighty 1, so it takes the spare height and
			// keeps the parameter rows packed at the top, as long as they stay below row 100.
			boxConstraints.gridy = 100;
			GridBagConstraints queryDescriptionConstraints = new GridBagConstraints();
			queryDescriptionConstraints.gridx = 0;
			queryDescriptionConstraints.gridy = 1;
			queryDescriptionConstraints.gridwidth = 3;
			queryDescriptionConstraints.gridheight = 1;
			queryDescriptionConstraints.fill = GridBagConstraints.HORIZONTAL;
			queryDescriptionConstraints.anchor = GridBagConstraints.WEST;
			queryDescriptionConstraints.weightx = 1.0D;
			queryDescriptionConstraints.insets = new Insets(0, 5, 5, 5);
			GridBagConstraints groupLabelConstraints = new GridBagConstraints();
			groupLabelConstraints.gridx = 0;
			groupLabelConstraints.gridy = 0;
			groupLabelConstraints.gridwidth = 2;
			groupLabelConstraints.gridheight = 1;
			groupLabelConstraints.fill = GridBagConstraints.HORIZONTAL;
			groupLabelConstraints.anchor = GridBagConstraints.WEST;
			groupLabelConstraints.weightx = 1.0D;
			groupLabelConstraints.insets = new Insets(5, 5, 0, 5);
			groupLabel = new JLabel();
			queryDescriptionLabel = new JLabel();
			queryDescriptionLabel.setText("");
			queryDescriptionLabel.setFont(queryDescriptionLabel.getFont().deriveFont(Font.BOLD));
			detailsPanel = new JPanel();
			detailsPanel.setLayout(new GridBagLayout());
			detailsPanel.add(groupLabel, groupLabelConstraints);
			detailsPanel.add(queryDescriptionLabel, queryDescriptionConstraints);
			detailsPanel.add(getBoxComponent(), boxConstraints);
			detailsPanel.add(getClearDataButton(), clearDataConstraints);
			// Records row 1 as the last fixed row; createGridBagConstraints counts parameter rows
			// from the row after it.
			detPanelLastVerticalIndex = queryDescriptionConstraints.gridy;
		}
		return detailsPanel;
	}

	private Box getBoxComponent() {
		if (boxComponent == null) {
			boxComponent = Box.createVerticalBox();
		}

		return boxComponent;
	}

	/**
	 * This method initializes buttonsPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getButtonsPanel() {
		// Column 0 holds a stretching empty box that pushes the check box, area button, OK (column
		// 3) and Cancel (column 4) to the right edge. Grid positions, not the order of add calls,
		// decide the placement.
		if (buttonsPanel == null) {
			GridBagConstraints separatorConstraints = new GridBagConstraints();
			separatorConstraints.insets = new Insets(0, 0, 0, 5);
			separatorConstraints.gridx = 0;
			separatorConstraints.fill = GridBagConstraints.HORIZONTAL;
			separatorConstraints.weightx = 1.0D;
			separatorConstraints.gridy = 0;
			GridBagConstraints okConstraints = new GridBagConstraints();
			okConstraints.insets = new Insets(5, 5, 0, 5);
			okConstraints.gridy = 0;
			okConstraints.gridx = 3;
			GridBagConstraints cancelConstraints = new GridBagConstraints();
			cancelConstraints.insets = new Insets(5, 5, 0, 0);
			cancelConstraints.gridy = 0;
			cancelConstraints.gridx = 4;
			buttonsPanel = new JPanel();
			buttonsPanel.setLayout(new GridBagLayout());
			buttonsPanel.add(getButtonSeparator(), separatorConstraints);
			GridBagConstraints gbc_areaCheckBox = new GridBagConstraints();
			gbc_areaCheckBox.insets = new Insets(5, 0, 5, 5);
			gbc_areaCheckBox.gridx = 1;
			gbc_areaCheckBox.gridy = 0;
			buttonsPanel.add(getAreaCheckBox(), gbc_areaCheckBox);
			GridBagConstraints gbc_chooseArea = new GridBagConstraints();
			gbc_chooseArea.insets = new Insets(5, 5, 0, 5);
			gbc_chooseArea.gridx = 2;
			gbc_chooseArea.gridy = 0;
			buttonsPanel.add(getChooseAreaButton(), gbc_chooseArea);
			buttonsPanel.add(getCancelButton(), cancelConstraints);
			buttonsPanel.add(getOkButton(), okConstraints);
		}
		return buttonsPanel;
	}

	private Box getButtonSeparator() {
		if (buttonSeparator == null) {
			buttonSeparator = Box.createHorizontalBox();
		}
		return buttonSeparator;
	}

	private JButton getChooseAreaButton() {
		if (chooseAreaButton == null) {
			chooseAreaButton = new JButton("Z Obszaru>>");
			chooseAreaButton.setPreferredSize(new Dimension(80, 25));
			chooseAreaButton.setMinimumSize(new Dimension(80, 25));
			chooseAreaButton.setMaximumSize(new Dimension(80, 25));
			chooseAreaButton.setMargin(new Insets(2, 1, 2, 1));
			// Starts hidden and disabled. prepareQueryPanel shows it for a query with a type 127
			// parameter, and toggleAreaChoose enables it while the area check box is ticked.
			chooseAreaButton.setVisible(false);
			chooseAreaButton.setEnabled(false);
			chooseAreaButton.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					chooseArea();
				}
				
			});
		}
		return chooseAreaButton;
	}

	/**
	 * This method initializes clearDataButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getClearDataButton() {
		if (clearDataButton == null) {
			clearDataButton = new JButton("Wyczy\u015b\u0107 Dane");
			clearDataButton.setPreferredSize(new Dimension(80, 25));
			clearDataButton.setMinimumSize(new Dimension(80, 25));
			clearDataButton.setMaximumSize(new Dimension(80, 25));
			clearDataButton.setMargin(new Insets(2, 1, 2, 1));
			// Shown only while a query node, not a group node, is displayed.
			clearDataButton.setVisible(false);
			clearDataButton.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					clearData();
				}
				
			});
		}
		return clearDataButton;
	}

	/**
	 * This method initializes okButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getOkButton() {
		if (okButton == null) {
			okButton = new JButton();
			okButton.setText("OK");
			// Starts disabled; checkOKState enables it once the filled-in values satisfy the
			// selected query.
			okButton.setEnabled(false);
			okButton.setPreferredSize(new Dimension(80, 25));
			okButton.setMinimumSize(new Dimension(80, 25));
			okButton.setMaximumSize(new Dimension(80, 25));
			okButton.setDefaultCapable(true);
			okButton.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					// getDialogResult is called before CMD_OK is fired so that listeners can read
					// the cached query text. For an integra query it stays null.
					if (validateParams()) {
						getDialogResult();
						fireActionEvent(CMD_OK);
					}
				}

			});
		}
		return okButton;
	}

	/**
	 * This method initializes cancelButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getCancelButton() {
		if (cancelButton == null) {
			cancelButton = new JButton();
			cancelButton.setText("Anuluj");
			cancelButton.setPreferredSize(new Dimension(80, 25));
			cancelButton.setMinimumSize(new Dimension(80, 25));
			cancelButton.setMaximumSize(new Dimension(80, 25));
			cancelButton.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					closeDialog();
				}

			});
		}
		return cancelButton;
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		// setSize gives 600 wide, while the preferred width is 650. fillTree must run after the
		// content pane exists, because it installs the model on queriesTree.
		this.setSize(600, 400);
		this.setModal(true);
		this.setResizable(false);
		this.setPreferredSize(new Dimension(650, 400));
		this.setTitle("Zapytania");
		this.setContentPane(getDialogContentPane());
		this.setDefaultButton(getOkButton());
		fillTree();
	}

	/**
	 * This method initializes dialogContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getDialogContentPane() {
		// The tree occupies column 0 across both rows. Details take column 1, row 0 and absorb all
		// extra space; the buttons take column 1, row 1.
		if (dialogContentPane == null) {
			GridBagConstraints buttonsConstraints = new GridBagConstraints();
			buttonsConstraints.gridx = 1;
			buttonsConstraints.fill = GridBagConstraints.HORIZONTAL;
			buttonsConstraints.gridy = 1;
			buttonsConstraints.insets = new Insets(5, 5, 5, 5);
			GridBagConstraints detailsConstraints = new GridBagConstraints();
			detailsConstraints.gridx = 1;
			detailsConstraints.fill = GridBagConstraints.BOTH;
			detailsConstraints.weightx = 1.0;
			detailsConstraints.weighty = 1.0;
			detailsConstraints.gridy = 0;
			GridBagConstraints treeConstraints = new GridBagConstraints();
			treeConstraints.fill = GridBagConstraints.BOTH;
			treeConstraints.gridy = 0;
			treeConstraints.weightx = 0.0;
			treeConstraints.weighty = 1.0;
			treeConstraints.gridheight = 2;
			treeConstraints.insets = new Insets(5, 5, 5, 5);
			treeConstraints.gridx = 0;
			dialogContentPane = new JPanel();
			dialogContentPane.setLayout(new GridBagLayout());
			dialogContentPane.add(getTreeScrollPane(), treeConstraints);
			dialogContentPane.add(getDetailsPanel(), detailsConstraints);
			dialogContentPane.add(getButtonsPanel(), buttonsConstraints);
		}
		return dialogContentPane;
	}

	private JCheckBox getAreaCheckBox() {
		if (areaCheckBox == null) {
			areaCheckBox = new JCheckBox("Filtrowanie geometryczne");
			areaCheckBox.setVisible(false);
			areaCheckBox.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					toggleAreaChoose();
				}

			});
			updateOKState(areaCheckBox, null);
		}
		return areaCheckBox;
	}

	/**
	 * Only CANCEL_OPTION discards the temporary area. Any other result keeps it in the manager.
	 */
	@Override
	public void closeDialog(int dialogResult) {
		// czyszczenie tymczasowego obszaru przestrzennego
		if (areaSelectionManager != null && dialogResult == CANCEL_OPTION) {
			areaSelectionManager.resetArea();
		}
		super.closeDialog(dialogResult);
	}
	
	public static Icon getFindIcon() {
		return QueryEntry.prepareIcon();
	}

	public static Icon getFastFindIcon() {
		return QueryEntry.prepareFastIcon();
	}

	public void setAttributesHelper(AttributesHelper attributesHelper) {
		if (attributesHelper != null) {
			this.attributesHelper = attributesHelper;
		}
		else {
			this.attributesHelper = null;
		}
	}
	
	
	/**
	 * Stored in the parameters map and applied when prepareQuery calls fillQuery, so it must be
	 * set before the user presses OK.
	 */
	public void setMapId(int mapId) {
		parameters.putMapId(mapId);
	}

	public void setUserId(int userId) {
		parameters.putUserId(userId);
	}
	
	public AttributesHelper getAttributesHelper() {
		return attributesHelper;
	}

	/**
	 * A failure while reading or parsing is only logged at CONFIG level. The tree is then left
	 * with the empty model installed at the start.
	 */
	protected void fillTree() {
		try {
			// The model with a null root is installed before reading, so a failure leaves an empty
			// tree rather than the previous contents.
			DefaultTreeModel treeModel = new DefaultTreeModel(null);
			queriesTree.setModel(treeModel);
			Document document = getQueryDocument();
			QueryDocument queriesDocument = new QueryDocument(document, rights);
			treeModel.setRoot(queriesDocument.getRoot());
		}
		catch (Exception e) {
			log.log(Level.CONFIG, "B\u0142\u0105d podczas cztania pliku zapyta\u0144!\nNale\u017Cy sprawdzi\u0107 poprawno\u015B\u0107 pliku na serwerze.", e);
		}
	}

	/**
	 * Only combo box editors are checked. Stops at the first failing one, in map order, shows a
	 * warning naming its parameter, focuses it and returns false; other editor kinds never fail
	 * here.
	 */
	protected boolean validateParams() {
		boolean result = true;
		Set<QueryParam> keys = flexibleComponents.keySet();
		Iterator<QueryParam> keysIterator = keys.iterator();
		while (keysIterator.hasNext()) {
			QueryParam key = keysIterator.next();
			ParameterEntry parameterEntry = flexibleComponents.get(key);
			if (!(parameterEntry.getEditor() instanceof JComboBox)) {
				continue;
			}
			JComboBox<DictionaryEntry> comboBox = (JComboBox<DictionaryEntry>) parameterEntry.getEditor();
			if (!validateComboBoxComponent(comboBox)) {
				result = false;
				JOptionPane.showMessageDialog(this,
						"Nie wybrano poprawnej warto\u015Bci ze s\u0142ownika dla parametru: '"
								+ parameterEntry.getParameter().getDescription() + "'",
						this.getTitle(), JOptionPane.WARNING_MESSAGE);
				comboBox.requestFocus();
				break;
			}
		}

		return result;
	}
	
	/**
	 * Only enabled, editable combos are checked, because only those can hold typed text. Such a
	 * combo passes only when its selection is a DictionaryEntry, so free text typed into a
	 * dictionary combo fails. Disabled or non-editable combos always pass.
	 */
	private boolean validateComboBoxComponent(JComboBox<DictionaryEntry> comboBox)
	{
		boolean result = true;
		if (comboBox.isEnabled() && comboBox.isEditable()) { // tylko dla wybieralnych lub wybranych
			Object selectedItem = comboBox.getSelectedItem();
			result = selectedItem != null && selectedItem instanceof DictionaryEntry;
		}
		return result;
	}

	/**
	 * Zwraca przygotowane zapytanie dla zapyta\u0144 innych ni\u017C integra.
	 *  
	 * @return wype\u0142nione zapytanie lub null
	 */
	public String getDialogResult() {
		// Returns null when nothing is selected, when a group node is selected or when the
		// selected query is an integra query.
		if (dialogResult == null) {
			QueryEntry queryEntry = getSelectedQueryEntry();
			if (queryEntry != null && !queryEntry.isIntegra()) {
					dialogResult = prepareQuery(queryEntry);
			}
		}
		return dialogResult;
	}
	
	/**
	 * Zwraca filtry dla zapytania integra.
	 */
	public SortedMap<String,String> getDialogResultFilter() {
		// prepareQueryMetadaFilter fills both dialogResultFilter and dialogResultMetadata.
		// Whichever of the two getters runs first computes both, and the other then finds its
		// field already set.
		if (dialogResultFilter == null) {
			QueryEntry queryEntry = getSelectedQueryEntry();
			if (queryEntry != null && queryEntry.isIntegra()) {
				prepareQueryMetadaFilter(queryEntry);
			}
		}
		return dialogResultFilter;
	}
	
	/**
	 * Zwraca metadane dla zapytania integra.
	 */
	public List<SortedMap<String,String>> getDialogResultMetada() {
		if (dialogResultMetadata == null) {
			QueryEntry queryEntry = getSelectedQueryEntry();
			if (queryEntry != null && queryEntry.isIntegra()) {
				prepareQueryMetadaFilter(queryEntry);
			}
		}
		return dialogResultMetadata;
	}

	/**
	 * Null when nothing is selected or the selected node is not a QueryEntry, for example a group.
	 */
	private QueryEntry getSelectedQueryEntry() {
		QueryEntry result = null;
		
		TreePath selectionPath = queriesTree.getSelectionPath();
		if (selectionPath != null) {
			Object element = selectionPath.getLastPathComponent();
			if (element instanceof QueryEntry) {
				result = (QueryEntry)element;
			}
		}
		
		return result;
	}

	/**
	 * Conditional parts are resolved first. Then the ${index} placeholder for each parameter with
	 * an editor is replaced by the toString of its value, where index is the parameter's position
	 * in getParams. Example: a combo at position 1 whose selected entry has id 42 turns "${1}"
	 * into "42". Parameters without an editor are not substituted here.
	 */
	protected String prepareQuery(QueryEntry queryEntry) {
		String queryTemplate = resolveConditions(queryEntry);
		for(int index = 0; index < queryEntry.getParams().size(); index++) {
			QueryParam queryParam = (QueryParam)queryEntry.getParams().get(index);
			ParameterEntry parameterEntry = flexibleComponents.get(queryParam);
			if (parameterEntry != null) {
				// A type 127 value is the area point list. It is also handed to the parameters map
				// as the boundary before its placeholder is replaced.
				if (parameterEntry.getParameter().getType() == 127) {
					parameters.putBoundary((List<SelectionPoint>)parameterEntry.getValue());
				}
				queryTemplate = queryTemplate.replace(parameterEntry.getPattern(index), parameterEntry.getValue().toString());
			}
		}
		queryTemplate = parameters.fillQuery(queryTemplate);
		String result = queryTemplate;
		return result;
	}

	/**
	 * The filter map is keyed by each parameter's attribute name. A query with no editable values
	 * gives a map holding at most RECORD.
	 */
	private void prepareQueryMetadaFilter(QueryEntry queryEntry) {
		// metadane
		prepareQueryMetadata(queryEntry);
		
		// filtry
		dialogResultFilter = new TreeMap<String, String>();
		
		// rekord permanentny, ktory dotyczy danego zapytania zawsze
		if (queryEntry.getRecord() != null) 
			dialogResultFilter.put("RECORD", queryEntry.getRecord());
		
		// filtry edytowalne
		for(int index = 0; index < queryEntry.getParams().size(); index++) {
			QueryParam queryParam = (QueryParam)queryEntry.getParams().get(index);
			ParameterEntry parameterEntry = flexibleComponents.get(queryParam);
			if (parameterEntry != null) {
				// wartosci zerowe i puste nie sa zachowywane (pusty formularz nie filtruje niczego)
				Object value = parameterEntry.getValue();
				// Numbers equal to 0, such as the id of the blank first dictionary entry, are left
				// out. Text is trimmed, so "  abc " is stored as "abc", and a blank field is
				// dropped.
				if (value instanceof Number) {
					Number valueNumber = (Number)value;
					if (valueNumber.intValue() != 0) {
						dialogResultFilter.put(queryParam.getAttribute(), valueNumber.toString());
					}
				}
				else if (value != null) {
					String valueText = value.toString().trim();
					if (!valueText.equals("")) {
					dialogResultFilter.put(queryParam.getAttribute(), valueText);
					}
				}
			}
		}
	}
	
	/**
	 * Buduje metadane zapytania integra: rekord FUNCTION oraz rekord wyniku.
	 * @param queryEntry
	 */
	private void prepareQueryMetadata(QueryEntry queryEntry) {
		// Produces two sorted maps. The first maps FUNCTION to the query text. The second maps
		// RECORD to the object type, when present, and each required column to an empty string.
		dialogResultMetadata = new ArrayList<SortedMap<String, String>>();
		
		// Rekord FUNCTION
		SortedMap<String, String> functionRecord = new TreeMap<String, String>();
		functionRecord.put("FUNCTION", queryEntry.getQuery());
		dialogResultMetadata.add(functionRecord);
		
		// Rekord filtra $result
		SortedMap<String, String> queryRecord = new TreeMap<String, String>();
		
		// warunki permanentne dla integr'a
		if (queryEntry.getObjectType() != null)
			queryRecord.put("RECORD", queryEntry.getObjectType());
		
		
		// $result metadaty
		List<String> columns = queryEntry.getIntegraRequiredColumns(); // kolumny wymagane
		for(int index = 0; index < columns.size(); index++) {
			queryRecord.put(columns.get(index), "");
		}
		
		dialogResultMetadata.add(queryRecord);
	}

	/**
	 * Values are collected in parameter order, with null for a parameter that got no editor.
	 * ConditionsResolver works from that list and the raw template.
	 */
	protected String resolveConditions(QueryEntry queryEntry) {
		List<Object> enteredParameters = new ArrayList<Object>();
		Map<Integer, Object> enteredParameterValues = new HashMap<Integer, Object>();
		String queryTemplate = queryEntry.getQuery();
		for(int index = 0; index < queryEntry.getParams().size(); index++) {
			QueryParam queryParam = (QueryParam)queryEntry.getParams().get(index);
			ParameterEntry parameterEntry = flexibleComponents.get(queryParam);
			// parametr bez edytora (nie utworzony) - brak wartosci
			Object value = parameterEntry != null ? parameterEntry.getValue() : null;
			enteredParameters.add(value);
			enteredParameterValues.put(queryParam.getNumber(), value);
		}
		ConditionsResolver conditionsResolver = new ConditionsResolver(queryTemplate, enteredParameters);
		queryTemplate = conditionsResolver.getResolvedTemplate();
		return queryTemplate;
	}

	/**
	 * Type 127 entries are skipped when removing components, because their editor is the shared
	 * area button in the buttons panel and they have no label. Unticking the area check box
	 * through toggleAreaChoose also discards any chosen area.
	 */
	protected void clearPanel() {
		Iterator<QueryParam> iterator = flexibleComponents.keySet().iterator();
		while(iterator.hasNext()) {
			ParameterEntry parameterEntry = flexibleComponents.get(iterator.next());
			// special condition: areaSelectionManager
			if (parameterEntry.getParameter().getType() != 127) {
				detailsPanel.remove(parameterEntry.getEditor());
				detailsPanel.remove(parameterEntry.getLabel());
			}
		}
		flexibleComponents.clear();
		clearDataButton.setVisible(false);
		groupLabel.setText("");
		queryDescriptionLabel.setText("");
		if (areaCheckBox.isSelected()) {
			areaCheckBox.setSelected(false);
			toggleAreaChoose();
		}
		// invalidate plus repaint makes the emptied rows disappear before new editors are laid
		// out.
		detailsPanel.invalidate();
		detailsPanel.repaint();
	}

	/**
	 * The panel is always cleared first. A null selection leaves it empty, a group disables OK and
	 * shows only its texts, and a query builds its editors and then re-evaluates OK.
	 */
	protected void switchQuery(TreeSelectionEvent e) {
		TreePath selectedTreePath = e.getNewLeadSelectionPath();
		Object selectedNode = null;
		if (selectedTreePath != null) {
			selectedNode = selectedTreePath.getLastPathComponent();
		}
		clearPanel();
		if (selectedNode instanceof GroupEntry) {
			okButton.setEnabled(false);
			prepareGroupPanel((GroupEntry)selectedNode);
		}
		else if (selectedNode instanceof QueryEntry) {
			prepareQueryPanel((QueryEntry)selectedNode);
			checkOKState();
		}
	}

	protected void prepareGroupPanel(GroupEntry groupEntry) {
		groupLabel.setText(groupEntry.getName());
		queryDescriptionLabel.setText(groupEntry.getDescription());
	}

	/**
	 * Area controls are hidden by default and shown only for a type 127 parameter. That parameter
	 * is mapped to the area button with an empty point list instead of getting a grid row. Because
	 * rows use the parameter's index, its row stays empty. A parameter whose label, constraints or
	 * editor comes back null gets no map entry at all.
	 */
	protected void prepareQueryPanel(QueryEntry queryEntry) {
		String parentText = "";
		if (queryEntry.getParent() != null && queryEntry.getParent() instanceof GroupEntry) {
			GroupEntry parent = (GroupEntry)queryEntry.getParent();
			parentText = parent.getName();
		}
		groupLabel.setText(parentText);
		queryDescriptionLabel.setText(queryEntry.getName());
		clearDataButton.setVisible(true);
		areaCheckBox.setVisible(false);
		chooseAreaButton.setVisible(false);
		for(int index = 0; index < queryEntry.getParams().size(); index++) {
			QueryParam parameter = (QueryParam)queryEntry.getParams().get(index);
			// special condition: areaSelectionManager
			if (parameter.getType() == 127) {
				areaCheckBox.setVisible(true);
				chooseAreaButton.setVisible(true);
				areaQueryParam = parameter;
				flexibleComponents.put(parameter, new ParameterEntry(parameter, (JComponent)chooseAreaButton));
				continue;
			}
			// labels
			GridBagConstraints labelConstraints = createGridBagConstraints(0, index, true);
			JLabel label = createLabelComponent(parameter);
			// edit components
			GridBagConstraints editorConstraints = createGridBagConstraints(1, index, false); // bool wymusza \u0142adniejsze rozmiary komponent w GridBag'u
			JComponent editor = createEditComponent(queryEntry.isIntegra(), parameter);
			if (labelConstraints != null 
					&& label != null 
					&& editorConstraints != null 
					&& editor != null) {
				detailsPanel.add(label, labelConstraints);
				detailsPanel.add(editor, editorConstraints);
				ParameterEntry parameterEntry = new ParameterEntry(parameter, editor, label);
				flexibleComponents.put(parameter, parameterEntry);
			}
		}
		detailsPanel.revalidate();
		detailsPanel.repaint();
	}

	/**
	 * Row is detPanelLastVerticalIndex + 1 + verticalIndex; for example, index 3 with last index 1
	 * lands on row 5. Editors span columns 1-2 and stretch horizontally, while labels keep their
	 * natural width.
	 */
	protected GridBagConstraints createGridBagConstraints(int columnIndex, int verticalIndex, boolean isLabel) {
		GridBagConstraints result = new GridBagConstraints();
		result.gridx = columnIndex;
		result.gridy = detPanelLastVerticalIndex + 1 + verticalIndex;
		result.anchor = GridBagConstraints.WEST;
		result.insets = new Insets(5, 5, 5, 5);
		if (!isLabel) {
			result.fill = GridBagConstraints.HORIZONTAL;
			result.gridwidth = 2;
			result.weightx = 1.0D;
		}
		return result;
	}

	protected JComponent createEditComponent(boolean integra, QueryParam parameter) {
		if (!integra) {
			return createEditComponentSQL(parameter);
		}
		else {
			return createEditComponentIntegra(parameter);
		}
	}

	/**
	 * The attribute is looked up only when there is no spec attribute. Type comes from the
	 * attribute, or is forced to 4 for ALL_DICTIONARIES; otherwise it stays -1 and produces the
	 * bordered "unknown attribute" label. A spec attribute other than the three handled values
	 * yields null.
	 */
	private JComponent createEditComponentSQL(QueryParam parameter) {
		JComponent result = null;
		Attribute attribute = null;
		byte type = -1;

		if (parameter.getSpecAttribute() == null) {
			attribute = attributesHelper.getAttribute(parameter.getGroupCode(),
					parameter.getAttribute());
		}

		if (attribute != null) {
			type = attribute.getType();
		}
		else if (parameter.getGroupCode().equals(ALL_DICTIONARIES)) {
			type = 4;
		}

		if (parameter.getSpecAttribute() != null) {
			String specAttribute = parameter.getSpecAttribute();
			if (specAttribute.equals("$CODES")) {
				List<DictionaryEntry> dictionary = attributesHelper
						.getGroupCodes(parameter.getGroupCode());
				if (dictionary != null) {
					// The blank entry with id 0 at index 0 makes getValue return 0 when nothing is
					// chosen, which the fill checks and the integra filter treat as empty.
					dictionary.add(0, new DictionaryEntry(0, 0, "", null, -1));
					DictionaryComboBoxModel model = new DictionaryComboBoxModel(dictionary);
					result = new SearchableComboBox<DictionaryEntry>(model);
				}
			}
			else if (specAttribute.equals("$SUBJECTS")) {
				List<String> subjects = attributesHelper.getSubjects();
				JComboBox<String> comboBox = new JComboBox<String>();
				comboBox.addItem("");
				for (int index = 0; subjects != null && index < subjects.size(); index++) {
					comboBox.addItem(subjects.get(index));
				}
				result = comboBox;
			}
			else if (specAttribute.equals("$KLU")) {
				JComboBox<String> comboBox = new JComboBox<String>();
				comboBox.addItem("");
				comboBox.addItem("\u0141");
				comboBox.addItem("R");
				comboBox.addItem("Ps");
				comboBox.addItem("Ls");
				comboBox.addItem("Ws");
				result = comboBox;
			}
		}
		else if (type == 0) {
			result = new JTextField();
		}
		else if (type == 1) {
			result = new RegexVerifiedTextField(NUMBER_TEXT_PATTERN);
		}
		else if (type == 3) {
			result = new JTextField();
		}
		else if (type == 2) {
			MaskFormatter maskFormatter = null;
			try {
				maskFormatter = new MaskFormatter(DATE_TEXT_PATTERN);
			} catch (ParseException pe) {
			}
			result = new JFormattedTextField(maskFormatter);
		}
		else if (type == 4) {
			if (!parameter.getGroupCode().equals(ALL_DICTIONARIES)) {
				// The combo starts empty and is filled by a loader thread, except for the
				// ATTR_NAME_ARKUSZ_EWIDENCYJNY combo, which waits for an ATTR_NAME_OBREB
				// selection.
				result = new SearchableComboBox<DictionaryEntry>(0);
				if (attribute.getText().equals(ATTR_NAME_ARKUSZ_EWIDENCYJNY)) {
					specialArkuszEwidencyjnyComboBox = (JComboBox<DictionaryEntry>)result;
					specialArkuszEwidencyjnyComboBox.setEditable(false);
					specialArkuszEwidencyjnyAttribute = attribute;
				}
				else {
					ComboBoxLoaderThread comboBoxLoaderThread =
							new ComboBoxLoaderThread((JComboBox<DictionaryEntry>)result, attribute, attributesHelper);
					comboBoxLoaderThread.start();
					// The listener reloads the dependent ATTR_NAME_ARKUSZ_EWIDENCYJNY combo
					// whenever this combo's selection changes.
					if (attribute.getText().equals(ATTR_NAME_OBREB)) { // tylko dla SQL
						((JComboBox)result).addActionListener(new ActionListener() {
		
							@Override
							public void actionPerformed(ActionEvent e) {
								obrebActionPerformed(e);
							}
							
						});
					}
				}
			}
			else {
				List<DictionaryEntry> dictionary = attributesHelper.getAttributeValues(parameter.getAttribute());
				if (dictionary != null) {
					dictionary.add(0, new DictionaryEntry(0, 0, "", null, -1));
					DictionaryComboBoxModel model = new DictionaryComboBoxModel(dictionary);
					result = new SearchableComboBox<DictionaryEntry>(model);
				}
			}
		}
		else {
			result = new JLabel("Nieznany atrybut '" + parameter.getAttribute() + "'");
			result.setBorder(BorderFactory.createLineBorder(Color.BLACK));
		}

		if (result instanceof JComboBox) {
			((JComboBox)result).setMaximumRowCount(16);
		}
		
		// For combos, the attribute text becomes the action command seen by every action listener
		// on that combo.
		updateOKState(result, attribute != null ? attribute.getText() : null);
		
		return result;
	}
		
	/**
	 * Integra editors use the parameter's own type instead of an attribute lookup. Type 4 loads a
	 * dictionary by name or, without a name, by the parameter's function, and uses a plain
	 * JComboBox. A spec attribute other than $NAZWA, or an unhandled type, yields null.
	 */
	private JComponent createEditComponentIntegra(QueryParam parameter) {
		JComponent result = null;
		byte type = parameter.getType();
		if (parameter.getSpecAttribute() != null) {
			String specAttribute = parameter.getSpecAttribute();
			if (specAttribute.equals("$NAZWA")) {
				List<String> subjects = attributesHelper.getSubjects();
				JComboBox<String> comboBox = new JComboBox<String>();
				comboBox.addItem("");
				for (int index = 0; subjects != null && index < subjects.size(); index++) {
					comboBox.addItem(subjects.get(index));
				}
				result = comboBox;
			}
		}
		else if (type == 0) {
			result = new JTextField();
		}
		else if (type == 1) {
			result = new RegexVerifiedTextField(NUMBER_TEXT_PATTERN);
		}
		else if (type == 3) {
			result = new JTextField();
		}
		else if (type == 2) {
			MaskFormatter maskFormatter = null;
			try {
				maskFormatter = new MaskFormatter(DATE_TEXT_PATTERN);
			} catch (ParseException pe) {
			}
			result = new JFormattedTextField(maskFormatter);
		}
		else if (type == 4) {
			// obsługa nazwy integra
			List<DictionaryEntry> dictionary = null;
			if (parameter.getDictionaryName() != null)
				dictionary = attributesHelper.getDictionary(parameter.getDictionaryName());
			else
				dictionary = attributesHelper.getIntegraDictionary(parameter.getFunction());
			if (dictionary != null) {
				dictionary.add(0, new DictionaryEntry(0, 0, "", null, -1));
				DictionaryComboBoxModel model = new DictionaryComboBoxModel(dictionary);
				result = new JComboBox<DictionaryEntry>(model);
			}
		}
		
		updateOKState(result, null);
		
		return result;
	}


	/**
	 * Hooks the editor so that checkOKState runs after each change: every insert or removal in a
	 * text component, and each action event of a combo or button. Other component kinds get no
	 * listener.
	 */
	private void updateOKState(JComponent editComponent, String actionCommmand) {
		if (editComponent instanceof JTextComponent) {
			((JTextComponent)editComponent).getDocument().addDocumentListener(
			new javax.swing.event.DocumentListener() {
				@Override
				public void changedUpdate(javax.swing.event.DocumentEvent e) {
					checkOKState();
				}
				@Override
				public void insertUpdate(javax.swing.event.DocumentEvent e) {
					checkOKState();
				}
				@Override
				public void removeUpdate(javax.swing.event.DocumentEvent e) {
					checkOKState();
				} 
			});
		}
		else if (editComponent instanceof JComboBox) {
			if (actionCommmand != null) {
				((JComboBox)editComponent).setActionCommand(actionCommmand);
			}
			((JComboBox)editComponent).addActionListener(new java.awt.event.ActionListener() {
					@Override
					public void actionPerformed(java.awt.event.ActionEvent e) { 
						checkOKState();
					}
				}
			);
		}
		else if (editComponent instanceof JButton) {
			if (actionCommmand != null) {
				((JButton)editComponent).setActionCommand(actionCommmand);
			}
			((JButton)editComponent).addActionListener(new java.awt.event.ActionListener() {
					@Override
					public void actionPerformed(java.awt.event.ActionEvent e) { 
						checkOKState();
					}
				}
			);
		}
	}
	
	/**
	 * Starts a loader for the dependent combo, using the selected entry's text as a substring
	 * filter. Choosing the blank entry passes "", which every text contains, so the full list
	 * loads.
	 */
	protected void obrebActionPerformed(ActionEvent e) {
		if (specialArkuszEwidencyjnyComboBox != null) {
			JComboBox<DictionaryEntry> obrebComboBox = (JComboBox<DictionaryEntry>)e.getSource();
			DictionaryEntry selectedItem = null;
			Object seletedObject = obrebComboBox.getSelectedItem();
			if (seletedObject instanceof DictionaryEntry) {
				selectedItem = (DictionaryEntry)obrebComboBox.getSelectedItem();
			}
			if (selectedItem != null) {
				ComboBoxLoaderThread comboBoxLoaderThread =
						new ComboBoxLoaderThread(specialArkuszEwidencyjnyComboBox,
								specialArkuszEwidencyjnyAttribute, selectedItem.getText(),
								attributesHelper);
				comboBoxLoaderThread.start();				
			}
		}
	}

	/**
	 * OK is enabled only when both the fill check and the required-or check pass.
	 */
	private void checkOKState() {
		List<Integer> requiredOrList = null;
		QueryEntry selectedQuery = getSelectedQueryEntry();
		if (selectedQuery != null) {
			requiredOrList = selectedQuery.getRequiredOr();
		}
		boolean okOn = checkFilling();
		boolean orFlags = checkOrFlags(requiredOrList);
		okButton.setEnabled(orFlags && okOn);
	}

	/**
	 * Unless the query sets isFillNoCheck, at least one value must count as filled: a string other
	 * than "" or "%", a non-zero Integer, or a non-empty point list. A field holding only "*"
	 * reads as "%" through getValue and so does not count.
	 */
	private boolean checkFilling() {
		boolean result = false;
		if (!getSelectedQueryEntry().isFillNoCheck())
		{
			Iterator<QueryParam> keysIterator = flexibleComponents.keySet().iterator();
			while (keysIterator.hasNext()) {
				QueryParam key = keysIterator.next();
				ParameterEntry parameterEntry = flexibleComponents.get(key);
				Object value = parameterEntry.getValue();
				if (!result) {
					if (value instanceof String) {
						String textValue = (String)value;
						result = !textValue.equals("") && !textValue.equals("%");
					}
					else if (value instanceof Integer) {
						Integer numberValue = (Integer)value;
						result = numberValue.intValue() != 0;
					}
					else if (value instanceof List) {
						List<?> listValue = (List<?>)value;
						result = listValue.size() != 0;
					}
				}
				if (result) {
					break;
				}
			}
		}
		else
		{
			result = true;
		}
		
		return result;
	}

	/**
	 * With no required-or list the result is true at once. Otherwise at least one parameter whose
	 * number Toolkit.isIn finds in the list must hold a filled string or a non-zero Integer; point
	 * lists are not counted here.
	 */
	private boolean checkOrFlags(List<Integer> requiredOrList) {
		boolean result = (requiredOrList == null || requiredOrList.size() == 0);
		Iterator<QueryParam> keysIterator = flexibleComponents.keySet().iterator();
		while (keysIterator.hasNext()) {
			QueryParam key = keysIterator.next();
			int number = key.getNumber();
			ParameterEntry parameterEntry = flexibleComponents.get(key);
			Object value = parameterEntry.getValue();
			Object inRequiredOrList = Toolkit.isIn(new Integer(number), requiredOrList);
			if (inRequiredOrList != null && !result) {
				if (value instanceof String) {
					String textValue = (String)value;
					result = !textValue.equals("") && !textValue.equals("%");
				}
				else if (value instanceof Integer) {
					Integer numberValue = (Integer)value;
					result = numberValue.intValue() != 0;
				}
			}
			if (result) {
				break;
			}
		}
		return result;
	}

	protected JLabel createLabelComponent(QueryParam parameter) {
		JLabel result = null;
		result = new JLabel(parameter.getDescription());
		return result;
	}

	/**
	 * Binds one parameter to its editor and label, and converts the editor's current state into
	 * the value used in query text, filters and the OK checks.
	 */
	protected static class ParameterEntry {

		private QueryParam parameter;
		private JComponent editor;
		private JLabel label;
		private List<SelectionPoint> areaPoints;
		
		
		/**
		 * Used for the area parameter: no label and an empty point list. The three-argument
		 * constructor leaves areaPoints null, which getValue only returns for a type 127
		 * parameter.
		 */
		public ParameterEntry(QueryParam parameter, JComponent editor) {
			this(parameter, editor, null);
			areaPoints = new ArrayList<SelectionPoint>();
		}

		public ParameterEntry(QueryParam parameter, JComponent editor, JLabel label) {
			this.parameter = parameter;
			this.editor = editor;
			this.label = label;
		}

		/**
		 * The formatted field is tested before JTextField because it is a subclass of it. Plain
		 * text maps * to % and ? to _ and then doubles quotes and backslashes, so "O'Br*" becomes
		 * "O''Br%". Combos yield the entry id, the escaped text for spec attributes, or 0. The
		 * area button falls through to the point list, and any other editor yields null.
		 */
		public Object getValue() {
			Object result = null;
			if (editor instanceof JFormattedTextField) {
				// Reads the committed value, not the visible text, so an edit that was never
				// committed gives the previous value, or "" when there is none.
				Object value = ((JFormattedTextField)editor).getValue();
				result = value != null ? value.toString() : "";
			}
			else if (editor instanceof JTextField) {
				String textResult = ((JTextField)editor).getText();
				textResult = textResult.replace('*', '%');
				textResult = textResult.replace('?', '_');
				result = repalaceApostrophe(textResult);
			}
			else if (editor instanceof JComboBox) {
				Object selectedItem = ((JComboBox)editor).getSelectedItem();
				if (selectedItem != null && selectedItem instanceof DictionaryEntry) {
					result = new Integer(((DictionaryEntry)selectedItem).getId());
				}
				else {
					if (selectedItem != null && parameter.getSpecAttribute() != null) {
						result = repalaceApostrophe(selectedItem.toString()); // obsluga przypadku, by tez select mogl nie selektowany i edytowac
					}
					else {
						result = new Integer(0);
					}
				}
			}
			// special condition: areaSelectionManager
			else if (parameter.getType() == 127) {
				result = areaPoints;
			}
			return result;
		}
		
		public void setValue(List<SelectionPoint> areaPoints) {
			this.areaPoints = areaPoints;
		}

		/**
		 * Doubles each apostrophe and backslash, so a'b becomes a''b.
		 */
		private String repalaceApostrophe(String input) {
			StringBuilder result = new StringBuilder();
			for (int index = 0; index < input.length(); index++) {
				// literal SQL: apostrof podwojony, w MySQL takze '\\'
				if (input.charAt(index) == '\'' || input.charAt(index) == '\\') {
					result.append(input.charAt(index));
				}
				result.append(input.charAt(index));
			}
			return result.toString();
		}

		public QueryParam getParameter() {
			return parameter;
		}

		public JComponent getEditor() {
			return editor;
		}

		public JLabel getLabel() {
			return label;
		}

		/**
		 * SearchableComboBox is tested before JComboBox so that it gets its own clearSelection.
		 * Other combos go back to index 0 only when a later item is selected. The area button is
		 * left untouched here.
		 */
		public void clearEditor() {
			if (editor instanceof JTextComponent) {
				((JTextComponent)editor).setText("");
			}
			else if (editor instanceof SearchableComboBox) {
				((SearchableComboBox)editor).clearSelection();
			}
			else if (editor instanceof JComboBox && ((JComboBox)editor).getSelectedIndex() > 0) {
				((JComboBox)editor).setSelectedIndex(0);
			}
		}
		
		/**
		 * For index 2 this returns "${2}", the placeholder that prepareQuery replaces.
		 */
		public String getPattern(int index) {
			StringBuffer result = new StringBuffer();
			result.append("${");
			result.append(index);
			result.append("}");
			return result.toString();
		}

	}

	public static Document getQueryDocument() throws SAXException, IOException {
		// The relative name resolves against this class's package on the classpath.
		InputStream inputStream = QueryDialog.class
				.getResourceAsStream("res/queries.xml");
		Document document = Toolkit.streamToDocument(inputStream);
		return document;
	}

	/**
	 * The chosen area returns asynchronously through the "selection-terminated" listener
	 * registered in setAreaSelectionManager.
	 */
	protected void chooseArea() {
		if (areaSelectionManager != null) {
			areaSelectionManager.chooseArea(this);
		}
	}
	
	/**
	 * On "selection-terminated", setArea copies the manager's area into the area parameter's
	 * entry. The area check box is enabled only when a manager is present.
	 */
	public void setAreaSelectionManager(AreaSelectionManager areaSelectionManager) {
		this.areaSelectionManager = areaSelectionManager;
		if (this.areaSelectionManager != null) {
			this.areaSelectionManager.addActionListener(new ActionListener() {	
			
				@Override
				public void actionPerformed(ActionEvent e) {
					if (e.getActionCommand().equals("selection-terminated")) {
						setArea(false);
					}
				}
		
			});
		}
		getAreaCheckBox().setEnabled(areaSelectionManager != null);
	}
	
	/**
	 * reset installs an empty list, and checkFilling treats that empty list as not filled.
	 */
	protected void setArea(boolean reset) {
		ParameterEntry parameterEntry = flexibleComponents.get(areaQueryParam);
		if (parameterEntry != null) {
			if (reset) {
				parameterEntry.setValue(new ArrayList<SelectionPoint>());
			}
			else {
				parameterEntry.setValue(areaSelectionManager.getArea());
			}
		}
	}

	/**
	 * Unticking also clears the manager's area and the stored points, so a previously drawn area
	 * no longer filters the query.
	 */
	protected void toggleAreaChoose() {
		if (areaCheckBox.isSelected()) {
			chooseAreaButton.setEnabled(true);
		}
		else {
			chooseAreaButton.setEnabled(false);
			areaSelectionManager.resetArea();
			setArea(true);
		}
	}

	/**
	 * The dependent combo is disabled until the next ATTR_NAME_OBREB selection reloads it; the
	 * loader's final step enables it again.
	 */
	protected void clearData() {
		Iterator<QueryParam> iterator = flexibleComponents.keySet().iterator();
		while(iterator.hasNext()) {
			QueryParam key = iterator.next();
			ParameterEntry parameterEntry = flexibleComponents.get(key);
			parameterEntry.clearEditor();
		}
		if (specialArkuszEwidencyjnyComboBox != null) {
			specialArkuszEwidencyjnyComboBox.setEnabled(false);
		}
		if (areaSelectionManager != null) {
			areaSelectionManager.resetArea();
		}
		if (areaCheckBox.isSelected()) {
			areaCheckBox.setSelected(false);
			toggleAreaChoose();
		}
	}

	/**
	 * Fetches dictionary values on its own thread and applies every Swing change through
	 * invokeLater. The cache is static, keyed by dictionary definition id and shared by all
	 * loaders, which is why it is a synchronized map.
	 */
	public static class ComboBoxLoaderThread extends Thread {
		
		private static Map<Integer, DefaultComboBoxModel<DictionaryEntry>>
			dictionariesCache = Collections.synchronizedMap(new HashMap<Integer, DefaultComboBoxModel<DictionaryEntry>>());

		public static void clearDictionaryCache() {
			if (dictionariesCache != null) {
				dictionariesCache.clear();
			}
		}
		
		private JComboBox<DictionaryEntry> comboBox;
		private Attribute attribute;
		private AttributesHelper attributesHelper;
		private String auxFilter = null;

		public ComboBoxLoaderThread(JComboBox<DictionaryEntry> comboBox, Attribute attribute, AttributesHelper attributesHelper) {
			this(comboBox, attribute, null, attributesHelper);
		}

		public ComboBoxLoaderThread(JComboBox<DictionaryEntry> comboBox, Attribute attribute,
				String auxFilter, AttributesHelper attributesHelper) {
			super("ComboBox loader thread for attribute '" + attribute.getName() + "'");
			this.comboBox = comboBox;
			this.attribute = attribute;
			this.auxFilter = auxFilter;
			this.attributesHelper = attributesHelper;
		}

		@Override
		public void run() {
			DefaultComboBoxModel<DictionaryEntry> comboBoxModel = null;
			Integer key = new Integer(attribute.getDictionaryDefId());
			// komponenty Swing zmieniane w watku zdarzen
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					comboBox.setEditable(true);
					if (comboBox != null) {
						comboBox.setEnabled(false);
						comboBox.setToolTipText("Trwa \u0142adowanie danych...");
						comboBox.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
					}
				}
			});
			// A cached model is reused only for unfiltered loads; a filtered load always asks the
			// helper.
			if (dictionariesCache.containsKey(key) && auxFilter == null) {
				comboBoxModel = dictionariesCache.get(key);
			}
			else {
				List<DictionaryEntry> dictionary = attributesHelper.getAttributeValues(attribute);
				if (dictionary != null) {
					// Walks backward so that removing an entry does not shift entries not yet
					// visited. Without a filter the loop does not run. With filter "12", "012/3"
					// is kept and "45" is removed.
					for(int index = dictionary.size() - 1; auxFilter != null && index >= 0; index--) {
						DictionaryEntry dictionaryEntry = dictionary.get(index);
						if (dictionaryEntry.getText().indexOf(auxFilter) == -1) {
							dictionary.remove(index);
						}
					}
					// The blank entry is inserted after filtering so that it is never removed.
					dictionary.add(0, new DictionaryEntry(0, 0, "", null, -1));
					comboBoxModel = new DictionaryComboBoxModel(dictionary);
					dictionariesCache.put(key, comboBoxModel);
				}
			}
			// When the helper returns null, no model is installed and the combo keeps the disabled
			// loading state.
			if (comboBoxModel != null) {
				final DefaultComboBoxModel<DictionaryEntry> model = comboBoxModel;
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						comboBox.setModel(model);
						comboBox.setCursor(Cursor.getDefaultCursor());
						comboBox.setToolTipText(null);
						comboBox.setEnabled(true);
					}
				});
			}
		}

	}

	/**
	 * Keeps the full list apart from the displayed elements, so a search can show a subset and
	 * still reach every item. addSearchableElement adds only to the displayed elements.
	 */
	protected static class DictionaryComboBoxModel
			extends DefaultComboBoxModel<DictionaryEntry> implements
			SearchableComboBoxModel<DictionaryEntry> {

		private static final long serialVersionUID = -5256410612170193661L;

		private List<DictionaryEntry> allItems;
		
		/**
		 * Every item is also added as a displayed element, so the combo initially shows the whole
		 * list, with the blank entry first when callers have inserted it.
		 */
		public DictionaryComboBoxModel(List<DictionaryEntry> allItems) {
			this.allItems = allItems;
			for (int index = 0; index < allItems.size(); index++) {
				addElement(allItems.get(index));
			}
		}
		
		@Override
		public List<DictionaryEntry> getAllItems() {
			return allItems;
		}
		
		@Override
		public void addSearchableElement(DictionaryEntry element) {
			super.addElement(element);
		}
		
	}

}
