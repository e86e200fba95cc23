/*
 * Builds the Swing panel that collects source files into an import queue, edits per-file import
 * settings and runs the import into the database on a background thread. Selecting rows in the
 * file list calls fileChanged, which copies the entry's fields into the form while codeEvent is
 * raised, so the form listeners do not write those values back. Edits made in the form are written
 * into every selected FileListEntry. MapChooserModel holds the maps read from AdminApp.dataSource
 * and turns target names into ids, where 0 means no existing map. StorageManager saves and loads
 * the queue as XML. ImportThread imports the entries in list order between two SchemaManager
 * calls.
 */
package inet.admin.gui;

import inet.admin.AdminApp;
import inet.admin.impexp.CTDImporter;
import inet.admin.impexp.CTDReader;
import inet.admin.impexp.ImportReader;
import inet.admin.impexp.Importer;
import inet.admin.impexp.SWDEImporter;
import inet.admin.impexp.SWDEReader;
import inet.admin.impexp.SourceType;
import inet.admin.impexp.TangoImporter;
import inet.admin.impexp.TangoReader;
import inet.admin.metadata.SchemaManager;
import inet.admin.util.AdminAppException;
import inet.admin.util.Toolkit;
import inet.common.db.DatabaseArrayList;
import inet.common.util.CommonException;
import inet.common.util.ExtensionFileFilter;
import inet.common.util.TerytHelper;
import inet.common.util.ThreeStateCheckBox;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileFilter;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Panel obsługujący import danych do bazy danych.
 * Panel oferuje listę plików importu, chooser docelowej mapy i możliwość
 * podania TERYTU danych.
 * 
 */
public class ImportPanel extends BasePanel
{

	private static final long serialVersionUID = -394251700002260433L;
	
	/**
	 * Logger named after the package, shared by the panel and ImportThread for import start, stop,
	 * removal and skip messages.
	 */
	private static final Logger log = Logger.getLogger(ImportPanel.class.getPackage().getName());
	
	private JLabel messageLabel;
	private ButtonGroup buttonGroup1;
	private JList<FileListEntry> filesList;
	private JScrollPane filesScrollPane;
	private JTextField terytNameTextField;
	private JTextField terytTextField;
	private JPanel terytPanel;
	private JLabel terytLabel;
	private JSeparator separator1;
	private JSeparator separator2;
	private JComboBox<MapChooserEntry> mapChooserComboBox;
	private JTextField mapNameTextField;
	private JRadioButton mapChooserRadioButton;
	private JRadioButton mapNameRadioButton;
	private JPanel mapPanel;
	private ThreeStateCheckBox removeAllCheckBox;
	private JLabel typeLabel;
	private JTextField sizeTextField;
	private JLabel sizeLabel;
	private JTextField nameTextField;
	private JLabel nameLabel;
	private JPanel propertiesPanel;
	private JPanel sourcesPanel;
	private JComboBox<SourceType> typeComboBox;
	private JButton importButton;
	private JButton saveButton;
	private JButton loadButton;
	private JButton downButton;
	private JButton upButton;
	private JButton removeButton;
	private JButton addButton;
	
	/**
	 * Model behind filesList. It is created in postInitGUI because it keeps the JList so it can
	 * read the current selection.
	 */
	protected FilesListModel filesListModel;
	/**
	 * Model behind mapChooserComboBox. It stays empty until reloadData runs, and until then
	 * checkName returns 0 for every name.
	 */
	protected MapChooserModel mapChooserModel;
	/**
	 * Set in preInitGUI. It stays null if the XML builder cannot be created, because that error is
	 * only reported.
	 */
	protected StorageManager storageManager;
	
	/**
	 * Set while code rather than the user changes form widgets. Listeners that check it skip their
	 * write-back, so filling the form from an entry does not change the entries or flip the radio
	 * buttons.
	 */
	private boolean codeEvent = false;
	
	public ImportPanel()
	{
		super();
		// The whole widget tree is built in the constructor. activate must still be called before
		// the map chooser has any content.
		initGUI();
	}
	
	/**
	 * preInitGUI runs first, then the widgets are created, then postInitGUI. The models need the
	 * widgets to exist. Any exception is only printed, which can leave the panel half built.
	 */
	public void initGUI()
	{
		try
		{
			// Runs before any widget exists because it only needs the XML builder, not the GUI.
			preInitGUI();
			{
				buttonGroup1 = new ButtonGroup();
			}
			{
				sourcesPanel = new JPanel();
				GridBagLayout sourcesPanelLayout = new GridBagLayout();
				// Nine rows. The list spans rows 0 to 7 in column 0. Column 1 holds the buttons in
				// rows 0, 1, 3, 4, 6, 7 and 8, with stretching separators in rows 2 and 5.
				sourcesPanelLayout.rowWeights = new double[] {0.1, 0.1, 0.1, 0.1, 0.1, 0.1, 0.1, 0.1, 0.1};
				sourcesPanelLayout.rowHeights = new int[] {1, 1, 1, 1, 1, 1, 1, 1, 1};
				sourcesPanelLayout.columnWeights = new double[] {0.1, 0.1};
				sourcesPanelLayout.columnWidths = new int[] {1, 1};
				sourcesPanel.setLayout(sourcesPanelLayout);
				sourcesPanel.setPreferredSize(new java.awt.Dimension(200, 300));
				sourcesPanel.setMinimumSize(new java.awt.Dimension(200, 10));
				sourcesPanel.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null), "Lista Plik\u00f3w:", TitledBorder.LEADING, TitledBorder.TOP, new java.awt.Font("Dialog",0,11), new java.awt.Color(0,0,0)));
				sourcesPanel.setMaximumSize(new java.awt.Dimension(200, 32767));
				sourcesPanel.setSize(new java.awt.Dimension(320, 320));
				{
					filesScrollPane = new JScrollPane();
					// gridheight 8 lets the list grow beside the button column. Row 8 is left for
					// the import button alone.
					sourcesPanel.add(filesScrollPane, new GridBagConstraints(0, 0, 1, 8, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
					filesScrollPane.setPreferredSize(new java.awt.Dimension(200, 3));
                    filesScrollPane.setMinimumSize(new java.awt.Dimension(200, 22));
					{
						filesList = new JList<>();
						filesScrollPane.add(filesList);
						filesScrollPane.setViewportView(filesList);
						filesList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
						// Every selection change, including one made by code such as moveUp or
						// clearSelection, refreshes the form through fileChanged.
						filesList.addListSelectionListener(new ListSelectionListener()
						{
							public void valueChanged(ListSelectionEvent evt)
							{
								filesListValueChanged(evt);
							}
						});
					}
				}
				{
					addButton = new JButton();
					sourcesPanel.add(addButton, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
					addButton.setText("Dodaj");
					addButton.setMargin(new Insets(1, 1, 1, 1));
					addButton.setPreferredSize(new java.awt.Dimension(70, 24));
					addButton.setMinimumSize(new java.awt.Dimension(70, 24));
					addButton.setMaximumSize(new java.awt.Dimension(70, 24));
					addButton.setSize(new java.awt.Dimension(70, 24));
					addButton.addActionListener(new ActionListener()
					{
						public void actionPerformed(ActionEvent evt)
						{
							addButtonActionPerformed(evt);
						}
					});
				}
				{
					removeButton = new JButton();
					sourcesPanel.add(removeButton, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
					removeButton.setText("Usu\u0144");
					removeButton.setMargin(new Insets(1, 1, 1, 1));
					removeButton.setPreferredSize(new java.awt.Dimension(70, 24));
					removeButton.setMinimumSize(new java.awt.Dimension(70, 24));
					removeButton.setMaximumSize(new java.awt.Dimension(70, 24));
					removeButton.setSize(new java.awt.Dimension(70, 24));
					removeButton.addActionListener(new ActionListener()
					{
						public void actionPerformed(ActionEvent evt)
						{
							removeButtonActionPerformed(evt);
						}
					});
				}
				{
					upButton = new JButton();
					sourcesPanel.add(upButton, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
					upButton.setText("W G\u00f3r\u0119");
					upButton.setMargin(new Insets(1, 1, 1, 1));
					upButton.setPreferredSize(new java.awt.Dimension(70, 24));
					upButton.setMinimumSize(new java.awt.Dimension(70, 24));
					upButton.setMaximumSize(new java.awt.Dimension(70, 24));
					upButton.setSize(new java.awt.Dimension(70, 24));
					upButton.addActionListener(new ActionListener()
					{
						public void actionPerformed(ActionEvent evt)
						{
							upButtonActionPerformed(evt);
						}
					});
				}
				{
					downButton = new JButton();
					sourcesPanel.add(downButton, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
					downButton.setText("Na D\u00f3\u0142");
					downButton.setMargin(new Insets(1, 1, 1, 1));
					downButton.setPreferredSize(new java.awt.Dimension(70, 24));
					downButton.setMinimumSize(new java.awt.Dimension(70, 24));
					downButton.setMaximumSize(new java.awt.Dimension(70, 24));
					downButton.setSize(new java.awt.Dimension(70, 24));
					downButton.addActionListener(new ActionListener()
					{
						public void actionPerformed(ActionEvent evt)
						{
							downButtonActionPerformed(evt);
						}
					});
				}
				{
					loadButton = new JButton();
					sourcesPanel.add(loadButton, new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
					loadButton.setText("Z Pliku");
					loadButton.setMargin(new Insets(1, 1, 1, 1));
					loadButton.setPreferredSize(new java.awt.Dimension(70, 24));
					loadButton.setMinimumSize(new java.awt.Dimension(70, 24));
					loadButton.setMaximumSize(new java.awt.Dimension(70, 24));
					loadButton.setSize(new java.awt.Dimension(70, 24));
					loadButton.addActionListener(new ActionListener()
					{
						public void actionPerformed(ActionEvent evt)
						{
							loadButtonActionPerformed(evt);
						}
					});
				}
				{
					saveButton = new JButton();
					sourcesPanel.add(saveButton, new GridBagConstraints(1, 7, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
					saveButton.setText("Do pliku");
					saveButton.setMargin(new Insets(1, 1, 1, 1));
					saveButton.setPreferredSize(new java.awt.Dimension(70, 24));
					saveButton.setMinimumSize(new java.awt.Dimension(70, 24));
					saveButton.setMaximumSize(new java.awt.Dimension(70, 24));
					saveButton.setSize(new java.awt.Dimension(70, 24));
					saveButton.addActionListener(new ActionListener()
					{
						public void actionPerformed(ActionEvent evt)
						{
							saveButtonActionPerformed(evt);
						}
					});
				}
				{
					importButton = new JButton();
					// The larger top inset (15) sets the import button apart from the list-editing
					// buttons above it.
					sourcesPanel.add(importButton, new GridBagConstraints(1, 8, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(15, 5, 5, 5), 0, 0));
					importButton.setText("Importuj");
					importButton.setMargin(new Insets(1, 1, 1, 1));
					importButton.setPreferredSize(new java.awt.Dimension(70, 24));
					importButton.setMinimumSize(new java.awt.Dimension(70, 24));
					importButton.setMaximumSize(new java.awt.Dimension(70, 24));
					importButton.setSize(new java.awt.Dimension(70, 24));
					importButton.addActionListener(new ActionListener()
					{
						public void actionPerformed(ActionEvent evt)
						{
							importButtonActionPerformed(evt);
						}
					});
				}
				{
					separator1 = new JSeparator();
					// weighty 1.0 lets the separator absorb spare height, so the buttons above and
					// below it stay in their groups.
					sourcesPanel.add(separator1, new GridBagConstraints(1, 2, 1, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0));
				}
				{
					separator2 = new JSeparator();
					sourcesPanel.add(separator2, new GridBagConstraints(1, 5, 1, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0));
				}
			}
			{
				propertiesPanel = new JPanel();
				GridBagLayout propertiesPanelLayout = new GridBagLayout();
				// Seven rows: file (0), size (1), type (2), map panel (3), TERYT (4), the
				// remove-before-import checkbox (5) and the message label (6).
				propertiesPanelLayout.rowWeights = new double[] {0.1, 0.1, 0.1, 0.1, 0.1, 0.1, 0.1};
				propertiesPanelLayout.rowHeights = new int[] {1, 1, 1, 1, 1, 1, 1};
				propertiesPanelLayout.columnWeights = new double[] {0.1, 0.1};
				propertiesPanelLayout.columnWidths = new int[] {1, 1};
				propertiesPanel.setLayout(propertiesPanelLayout);
				propertiesPanel.setFont(new java.awt.Font("Dialog",0,11));
				propertiesPanel.setMinimumSize(new java.awt.Dimension(300, 10));
				propertiesPanel.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null), "Cechy Importowanego Zasobu:", TitledBorder.LEADING, TitledBorder.TOP, new java.awt.Font("Dialog",0,11), new java.awt.Color(0,0,0)));
				{
					nameLabel = new JLabel();
					nameLabel.setText("Plik:");
					propertiesPanel.add(nameLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 5, 2, 2), 0, 0));
				}
				{
					nameTextField = new JTextField();
					nameTextField.setEditable(false);
					propertiesPanel.add(nameTextField, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 5), 0, 0));
				}
				{
					sizeLabel = new JLabel();
					sizeLabel.setText("Rozmiar:");
					propertiesPanel.add(sizeLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 5, 2, 2), 0, 0));
				}
				{
					sizeTextField = new JTextField();
					sizeTextField.setEditable(false);
					propertiesPanel.add(sizeTextField, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 5), 0, 0));
				}
				{
					typeLabel = new JLabel();
					typeLabel.setText("Typ:");
					propertiesPanel.add(typeLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 5, 2, 2), 0, 0));
				}
				{
					typeComboBox = new JComboBox<>();
					propertiesPanel.add(typeComboBox, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 5), 0, 0));
					// The action fires on user choices and on setSelectedItem from code.
					// typeComboBoxActionPerformed filters out the latter through codeEvent.
					typeComboBox.addActionListener(new ActionListener()
					{
						public void actionPerformed(ActionEvent evt)
						{
							typeComboBoxActionPerformed(evt);
						}
					});
				}
				{
					// The three-state box can show DONT_CARE when the selected entries disagree.
					// setRemoveBeforeImportSelection leaves the entries untouched in that state.
					removeAllCheckBox = new ThreeStateCheckBox();
					removeAllCheckBox.setText("Usu\u0144 zawarto\u015b\u0107 zasobu przed importem");
					removeAllCheckBox.setHorizontalAlignment(SwingConstants.LEFT);
					removeAllCheckBox.setHorizontalTextPosition(SwingConstants.LEFT);
					removeAllCheckBox.setIconTextGap(30);
					removeAllCheckBox.setVerticalTextPosition(SwingConstants.CENTER);
					removeAllCheckBox.setMargin(new Insets(2, 0, 2, 2));
					propertiesPanel.add(removeAllCheckBox, new GridBagConstraints(0, 5, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 5, 2, 5), 0, 0));
					removeAllCheckBox.addActionListener(new ActionListener()
					{
						public void actionPerformed(ActionEvent evt)
						{
							removeAllCheckBoxActionPerformed(evt);
						}
					});
				}
				{
					mapPanel = new JPanel();
					GridBagLayout mapPanelLayout = new GridBagLayout();
					mapPanelLayout.rowWeights = new double[] {0.1, 0.1};
					mapPanelLayout.rowHeights = new int[] {1, 1};
					mapPanelLayout.columnWeights = new double[] {0.1, 0.1};
					mapPanelLayout.columnWidths = new int[] {1, 1};
					mapPanel.setLayout(mapPanelLayout);
					mapPanel.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED, null, null, null, null));
					// Holds the two ways of naming the target: a new map name typed by the user,
					// or an existing map picked from the combo box.
					propertiesPanel.add(mapPanel, new GridBagConstraints(0, 3, 2, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 5, 2, 5), 0, 0));
					{
						mapNameRadioButton = new JRadioButton();
						mapNameRadioButton.setText("Nowy zas\u00f3b - nazwa:");
						// Both radio buttons share buttonGroup1, so choosing one deselects the
						// other. Which one is on records how the current target name was set.
						buttonGroup1.add(mapNameRadioButton);
						mapPanel.add(mapNameRadioButton, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
					}
					{
						mapChooserRadioButton = new JRadioButton();
						mapChooserRadioButton.setText("Dodaj do zasobu:");
						buttonGroup1.add(mapChooserRadioButton);
						mapPanel.add(mapChooserRadioButton, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
					}
					{
						mapNameTextField = new JTextField();
						mapPanel.add(mapNameTextField, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 0, 0));
						// Each caret move, including plain typing, selects the new-name radio
						// button and stores the text as the target of the selected entries, unless
						// codeEvent is set.
						mapNameTextField.addCaretListener(new CaretListener()
						{
							public void caretUpdate(CaretEvent evt)
							{
								mapNameTextFieldCaretUpdate(evt);
							}
						});
					}
					{
						mapChooserComboBox = new JComboBox<>();
						mapPanel.add(mapChooserComboBox, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 0, 0));
						// A user pick in the combo box selects the "add to" radio button and
						// copies the chosen map's id and name into the selected entries.
						mapChooserComboBox.addActionListener(new ActionListener()
						{
							public void actionPerformed(ActionEvent evt)
							{
								mapChooserComboBoxActionPerformed(evt);
							}
						});
					}
				}
				{
					terytLabel = new JLabel();
					terytLabel.setText("Teryt:");
					propertiesPanel.add(terytLabel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 5, 2, 2), 0, 0));
				}
				{
					terytPanel = new JPanel();
					GridBagLayout terytPanelLayout = new GridBagLayout();
					terytPanelLayout.rowWeights = new double[] {0.1};
					terytPanelLayout.rowHeights = new int[] {1};
					terytPanelLayout.columnWeights = new double[] {0.1, 0.1};
					terytPanelLayout.columnWidths = new int[] {1, 1};
					terytPanel.setLayout(terytPanelLayout);
					propertiesPanel.add(terytPanel, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 2, 2, 5), 0, 0));
					{
						terytTextField = new JTextField();
						// Weights 0.3 and 0.7 give the code field a third of the row and the
						// resolved description the rest.
						terytPanel.add(terytTextField, new GridBagConstraints(0, 0, 1, 1, 0.3, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
						terytTextField.addCaretListener(new CaretListener()
						{
							public void caretUpdate(CaretEvent evt)
							{
								terytTextFieldCaretUpdate(evt);
							}
						});
					}
					{
						terytNameTextField = new JTextField();
						// Read-only. It is filled by terytTyped from the TERYT lookup, or by
						// fileChanged from the stored description.
						terytNameTextField.setEditable(false);
						terytPanel.add(terytNameTextField, new GridBagConstraints(1, 0, 1, 1, 0.7, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
					}
				}
				{
					messageLabel = new JLabel();
					// A single space rather than an empty string keeps the label's row from
					// collapsing to zero height.
					messageLabel.setText(" ");
					propertiesPanel.add(messageLabel, new GridBagConstraints(0, 6, 2, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 5, 2, 5), 0, 0));
				}
			}
			// Two columns. The properties panel goes left with weightx 1.0, and the sources panel
			// goes right with weightx 0.0, so extra width goes only to the properties.
			this.setLayout(new GridBagLayout());
			((GridBagLayout)this.getLayout()).rowWeights = new double[] {0.1};
			((GridBagLayout)this.getLayout()).rowHeights = new int[] {1};
			((GridBagLayout)this.getLayout()).columnWeights = new double[] {0.1, 0.1};
			((GridBagLayout)this.getLayout()).columnWidths = new int[] {1, 1};
			this.setPreferredSize(new java.awt.Dimension(672, 320));
			this.add(sourcesPanel, new GridBagConstraints(1, 0, 1, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
			this.add(propertiesPanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
			// Must follow widget creation, because it installs models on filesList and
			// mapChooserComboBox and sets removeAllCheckBox.
			postInitGUI();
		}
		catch(Exception e)
		{
            // Layout errors are only printed. The constructor still returns normally.
            e.printStackTrace();
		}
	}
	
	/**
	 * Creates the XML helper used by the save and load buttons. A failure is passed to
	 * AdminApp.processError and storageManager stays null.
	 */
	public void preInitGUI()
	{
		try
		{
			storageManager = new StorageManager();
		}
		catch(AdminAppException aae)
		{
			AdminApp.processError(aae);
		}
	}
	
	/**
	 * Replaces the default models with ones that know their widget, sets new files to be cleared
	 * before import by default, and fills the type list.
	 */
	public void postInitGUI()
	{
		filesListModel = new FilesListModel(filesList);
		filesList.setModel(filesListModel);
		
		mapChooserModel = new MapChooserModel(mapChooserComboBox);
		mapChooserComboBox.setModel(mapChooserModel);
		
		// browseFiles reads this state for each new file, so new entries start with
		// removeBeforeImport true.
		removeAllCheckBox.setState(ThreeStateCheckBox.SELECTED);
		
		// Items are added after the listener is attached. With nothing selected in the list, the
		// resulting type action updates no entry.
		initSourceTypes();
	}

	protected void addButtonActionPerformed(ActionEvent evt)
	{
		browseFiles();
	}
	
	protected void removeButtonActionPerformed(ActionEvent evt)
	{
		filesListModel.deleteSelectedEntries();
	}
	
	protected void upButtonActionPerformed(ActionEvent evt)
	{
		filesListModel.moveUp();
	}
	
	protected void downButtonActionPerformed(ActionEvent evt)
	{
		filesListModel.moveDown();
	}
	
	protected void loadButtonActionPerformed(ActionEvent evt)
	{
		loadFromFile();
	}
	
	protected void saveButtonActionPerformed(ActionEvent evt)
	{
		saveToFile();
	}
	
	protected void importButtonActionPerformed(ActionEvent evt)
	{
		importFiles();
	}
	
	protected void removeAllCheckBoxActionPerformed(ActionEvent evt)
	{
		setRemoveBeforeImportSelection();
	}
	
	/**
	 * Only a user change flips the radio button and retargets the selected entries. Changes made
	 * by selectElementId or reloadData run with codeEvent set and are ignored here.
	 */
	protected void mapChooserComboBoxActionPerformed(ActionEvent evt)
	{
		if(!codeEvent)
		{
			mapChooserRadioButton.setSelected(true);
			mapChooserSelect();
		}
	}
	
	/**
	 * The same guard keeps mapNameTextField.setText in fileChanged from turning a loaded name back
	 * into a user edit.
	 */
	protected void mapNameTextFieldCaretUpdate(CaretEvent evt)
	{
		if(!codeEvent)
		{
			mapNameRadioButton.setSelected(true);
			newMapNameTyped();
		}
	}
	
	protected void filesListValueChanged(ListSelectionEvent evt)
	{
		fileChanged();
	}
	
	/**
	 * Without the guard, showing a mixed selection (type set to UNKNOWN) would overwrite every
	 * selected entry's type with UNKNOWN.
	 */
	protected void typeComboBoxActionPerformed(ActionEvent evt)
	{
		if(!codeEvent)
			fileTypeSelect();
	}
	
	/**
	 * Any text change in the TERYT field resolves the code and stores it in the selected entries.
	 */
	protected void terytTextFieldCaretUpdate(CaretEvent evt)
	{
		terytTyped();
	}
	
	/**
	 * Called each time the panel is shown. It refreshes the map list so that maps created
	 * elsewhere can be chosen and matched by name.
	 */
	public void activate()
	{
		mapChooserModel.reloadData();
	}
	
	public void deactivate()
	{
	}
	
	public void askSave()
	{
	}
    
    public void create()
    {
    }
    
    public void destroy()
    {
    }
	
	public void save()
	{
	}

	/**
	 * Metoda inicjuje ComboBox listy typów plików możliwych do importu.
	 */	
	protected void initSourceTypes()
	{
	    // UNKNOWN is added first, so index 0 is UNKNOWN. fileChanged relies on this when it
	    // selects index 0 for an empty selection.
	    typeComboBox.addItem(SourceType.UNKNOWN);
        typeComboBox.addItem(SourceType.TANGO);
        typeComboBox.addItem(SourceType.SWDE);
        typeComboBox.addItem(SourceType.CENTROIDS);
	}
	
	/**
	 * Metoda wywołuje dialog przeglądarki plików.
	 */	
	protected void browseFiles()
	{
		try
		{
			// A new chooser is made for each call. The last directory is shared through
			// AdminApp.currentDirectory, so every dialog in the panel opens where the previous one
			// was left.
			JFileChooser fileChooser = new JFileChooser();
			fileChooser.setCurrentDirectory(AdminApp.currentDirectory);
			fileChooser.setMultiSelectionEnabled(true);
			// The built-in accept-all filter is turned off and replaced with the library's own,
			// which is added last and made the default.
			fileChooser.setAcceptAllFileFilterUsed(false);
            
			String[] tangoExtensions = SourceType.TANGO.getExtensions();
			FileFilter tangoFileFilter = ExtensionFileFilter.getInstance(tangoExtensions, "Pliki Tango");
			fileChooser.addChoosableFileFilter(tangoFileFilter);
            
			String[] swdeExtensions = SourceType.SWDE.getExtensions();
			FileFilter swdeFileFilter = ExtensionFileFilter.getInstance(swdeExtensions, "Pliki SWDE");
			fileChooser.addChoosableFileFilter(swdeFileFilter);
			
			String[] centroidsExtensions = SourceType.CENTROIDS.getExtensions();
			FileFilter centroidsFileFilter = ExtensionFileFilter.getInstance(centroidsExtensions, "Pliki z Centroidami");
			fileChooser.addChoosableFileFilter(centroidsFileFilter);
			
			FileFilter allFileFilter = ExtensionFileFilter.getInstance();
			fileChooser.addChoosableFileFilter(allFileFilter);
			fileChooser.setFileFilter(allFileFilter);
			
            // Files are added only on approval. Cancel or an error leaves the list as it was.
            int dialogResult = fileChooser.showOpenDialog(AdminApp.frame);
			if(dialogResult == JFileChooser.APPROVE_OPTION)
			{
				// The directory is remembered before any file is added, so it is kept even if
				// adding fails.
				AdminApp.currentDirectory = fileChooser.getCurrentDirectory();
				File[] files = fileChooser.getSelectedFiles();
				for(int index = 0; index < files.length; index++)
				{
				    // The type is guessed per file by Toolkit.getFileType. The user can correct it
				    // later in the type combo box.
				    SourceType type =  Toolkit.getFileType(files[index]);
					// targetId 0 and a null name make the FileListEntry constructor derive the
					// target from the file's TERYT or name. The remove flag comes from the
					// checkbox at the moment of adding.
					filesListModel.addFile(files[index], 0, null, type, removeAllCheckBox.isSelected());
				}
			}
		}
		catch(AdminAppException aae)
		{
			AdminApp.processError(aae);
		}
	}

	/**
	 * Metoda wywoływana jest przez Listener listy plików jeżeli wystąpiła jakakolwiek zmiana.
	 * Zmiana po prostu oznacza, że inny plik jest w tej chwili edytowany.
	 */	
	protected void fileChanged()
	{
		// blokując event, metody aktualizujące wartości formularzy
		// nie wywołują zdarzeń CaretUpdate itp.
		codeEvent = true;
		// getSelectedValuesList returns entries in list order. The three branches handle exactly
		// one entry, several entries, and none.
		List<FileListEntry> fileListEntries = filesList.getSelectedValuesList();
		// With one entry, every form field shows that entry's own values.
		if(fileListEntries != null && fileListEntries.size() == 1)
		{
			FileListEntry fileListEntry = (FileListEntry)fileListEntries.get(0);
			// setTextCaret is called with true here, while the multi-selection branch uses plain
			// setText and clears the tooltip.
			inet.common.util.Toolkit.setTextCaret(nameTextField, fileListEntry.file.getAbsolutePath(), true);
			sizeTextField.setText(inet.common.util.Toolkit.formatAsFileSize(fileListEntry.file.length(), true));
			sizeTextField.setToolTipText(inet.common.util.Toolkit.formatAsFileSize(fileListEntry.file.length(), false));
			typeComboBox.setSelectedItem(fileListEntry.type);
			// targetId is recomputed from the name because maps may have been created or removed
			// since the entry was set. For example, a name that matched no map before an import
			// can match the new map after reloadData.
			fileListEntry.targetId = mapChooserModel.checkName(fileListEntry.targetName);
			// A non-zero id means the target exists, so the combo box shows it and the name field
			// is emptied. With id 0 the name is shown as a new map to be created.
			if(fileListEntry.targetId != 0)
			{
				mapChooserModel.selectElementId(fileListEntry.targetId);
				mapNameTextField.setText("");
				mapChooserRadioButton.setSelected(true);
			}
			else
			{
				mapChooserModel.selectElementId(0);
				mapNameTextField.setText(fileListEntry.targetName);
				mapNameRadioButton.setSelected(true);
			}
			// An entry added from a file name with no TERYT has a null teryt, so both fields are
			// cleared rather than left from the previous row.
			if(fileListEntry.teryt != null)
			{
				terytTextField.setText(fileListEntry.teryt);
				terytNameTextField.setText(fileListEntry.terytDescription);
			}
			else
			{
				terytTextField.setText("");
				terytNameTextField.setText("");
			}
			// One entry always has a definite flag, so DONT_CARE is never used here.
			removeAllCheckBox.setState(fileListEntry.removeBeforeImport ? ThreeStateCheckBox.SELECTED : ThreeStateCheckBox.NOT_SELECTED);
		}
		else if(fileListEntries != null && fileListEntries.size() > 0)
		{
			// The first entry is the reference. The loop from index 1 drops each "all equal" flag
			// as soon as one entry differs.
			FileListEntry fileListEntry = (FileListEntry)fileListEntries.get(0);
			nameTextField.setText("(selekcja niejednoznaczny)");
			nameTextField.setToolTipText(null);
			sizeTextField.setText("(selekcja niejednoznaczny)");
			// Example: three entries with types SWDE, SWDE and TANGO make allTypesEqual false, so
			// the combo box shows UNKNOWN. With the guard active, the entries keep their own
			// types.
			boolean allTypesEqual = true;
			boolean allRemoveBeforeImportEqual = true;
			SourceType type = fileListEntry.type;
			boolean removeBeforeImport = fileListEntry.removeBeforeImport;
			for(int index = 1; index < fileListEntries.size(); index++)
			{
				fileListEntry = (FileListEntry)fileListEntries.get(index);
				if(fileListEntry.type != type)
					allTypesEqual = false;
				if(fileListEntry.removeBeforeImport != removeBeforeImport)
					allRemoveBeforeImportEqual = false;
			}
			// A mixed selection shows no shared target, so the combo box is reset to the blank
			// first entry.
			mapChooserModel.selectElementId(0);
			mapNameRadioButton.setSelected(false);
			mapChooserRadioButton.setSelected(false);
			if(allTypesEqual)
				typeComboBox.setSelectedItem(type);
			else
				typeComboBox.setSelectedItem(SourceType.UNKNOWN);
			// When the flags differ, the box shows DONT_CARE. Clicking it then applies whatever
			// definite state the box takes to all selected entries.
			if(allRemoveBeforeImportEqual)
				removeAllCheckBox.setState(removeBeforeImport ? ThreeStateCheckBox.SELECTED : ThreeStateCheckBox.NOT_SELECTED);
			else
				removeAllCheckBox.setState(ThreeStateCheckBox.DONT_CARE);
		}
		else
		{
			// With nothing selected, the fields show a placeholder and are cleared, and the type
			// falls back to index 0, UNKNOWN.
			nameTextField.setText("(brak selekcji)");
			nameTextField.setToolTipText(null);
			sizeTextField.setText("");
			sizeTextField.setToolTipText(null);
			terytTextField.setText("");
			terytNameTextField.setText("");
			typeComboBox.setSelectedIndex(0);			
		}
		// Cleared only at the end. An exception thrown in the branches above would leave codeEvent
		// set and silence the guarded listeners.
		codeEvent = false;
	}
	
	/**
	 * Metoda wywoływana jest przez Listener listbox'a wyboru typu
	 * pliku źródłowego. Wybrany typ zapisywany jest w zaznaczonych
	 * pozycjach listy i używany podczas importu danych.
	 */	
	protected void fileTypeSelect()
	{
		List<FileListEntry> fileListEntries = filesList.getSelectedValuesList();
		if(fileListEntries != null)
		{
		    // One type is read from the combo box and copied into every selected entry. An empty
		    // selection changes nothing.
		    SourceType type = (SourceType)typeComboBox.getSelectedItem();
			for(int index = 0; index < fileListEntries.size(); index++)
			{
				FileListEntry fileListEntry = (FileListEntry)fileListEntries.get(index);
				fileListEntry.type = type;
			}
		}
	}

	/**
	 * Metoda wywoływana jest przez Listener textField'u wpisywania nazwy nowej mapy.
	 * Wpisana nazwa zapisywana jest w zaznaczonych pozycjach listy
	 * i używana podczas importu danych.
	 */	
	protected void newMapNameTyped()
	{
		List<FileListEntry> fileListEntries = filesList.getSelectedValuesList();
		if(fileListEntries != null)
		{
			String name = mapNameTextField.getText();
			// If the typed name equals an existing map name, the entries get that map's id and the
			// import adds to it. For example, typing the exact name of map 12 sets targetId 12,
			// while any other text gives 0 and a new map.
			int id = mapChooserModel.checkName(name);
			for(int index = 0; index < fileListEntries.size(); index++)
			{
				FileListEntry fileListEntry = (FileListEntry)fileListEntries.get(index);
				fileListEntry.targetId = id;
				fileListEntry.targetName = name;
			}
		}
	}
	
	/**
	 * Metoda wywoływana jest przez Listener chooser'a nazw map.
	 * Wybrana mapa zapisywana jest w zaznaczonych pozycjach listy
	 * i używana podczas importu danych.
	 */	
	protected void mapChooserSelect()
	{
		List<FileListEntry> fileListEntries = filesList.getSelectedValuesList();
		if(fileListEntries != null)
		{
			// Choosing the blank first entry gives id 0 and a null name, which the FileListEntry
			// fields then carry.
			int id = mapChooserModel.getSelectedItemId();
			String name = mapChooserModel.getSelectedItemName();
			for(int index = 0; index < fileListEntries.size(); index++)
			{
				FileListEntry fileListEntry = (FileListEntry)fileListEntries.get(index);
				fileListEntry.targetId = id;
				fileListEntry.targetName = name;
			}
		}
	}

	/**
	 * Metoda wywoływana jest przez Listener textField'u wpisywania TERYTU.
	 * Ustala opis wprowadzonego TERYTU, aktualizuje pole nazwy
	 * i zapisuje TERYT w zaznaczonych pozycjach listy.
	 */	
	protected void terytTyped()
	{
        try
        {
    		String teryt = terytTextField.getText();
            // The lookup result is kept as is. A null (unknown code) shows the error text in the
            // field, but the entries still store the typed code with a null description.
            String terytDescription = TerytHelper.getTerytHelper().resolve(teryt, 3);
            if(terytDescription != null)
            	terytNameTextField.setText(terytDescription);
            else
            	terytNameTextField.setText("(B\u0142\u0119dny/nieznany TERYT)");
            
    		// The field is resolved before the selection is checked, so the description updates
    		// even when no entry is selected.
    		List<FileListEntry> fileListEntries = filesList.getSelectedValuesList();
    		if(fileListEntries != null)
    		{
    			for(int index = 0; index < fileListEntries.size(); index++)
    			{
    				FileListEntry fileListEntry = (FileListEntry)fileListEntries.get(index);
    				fileListEntry.teryt = teryt;
    				fileListEntry.terytDescription = terytDescription;
    			}
    		}
        }
        catch(CommonException ce)
        {
            AdminApp.processError(ce);
        }
	}
	
	/**
	 * Metoda wywoływana jest przez Listener wyboru czy podczas importu należy
	 * wyczyścić docelowy zasób danych.
	 * Uwaga, jeżeli stan argumentu jest "nie wiem" (3-state checkbox'y), oznacza sytuację,
	 * gdy jest wybrane wiele plików z niejednakowymi ustawieniami tej opcji. W przypadku
	 * tej wartości, nie jest wykonywana automatycznie żadna akcja (wszystkie zostają tak,
	 * jak były).
	 */	
	protected void setRemoveBeforeImportSelection()
	{
		List<FileListEntry> fileListEntries = filesList.getSelectedValuesList();
		ThreeStateCheckBox.State state = removeAllCheckBox.getState();
		// DONT_CARE is skipped so that a click that leaves the box in the mixed state does not
		// flatten the entries' differing flags.
		if(fileListEntries != null && state != ThreeStateCheckBox.DONT_CARE)
		{
			boolean flag = state == ThreeStateCheckBox.SELECTED;
			for(int index = 0; index < fileListEntries.size(); index++)
			{
				FileListEntry fileListEntry = (FileListEntry)fileListEntries.get(index);
				fileListEntry.removeBeforeImport = flag;
			}
		}
	}

	/**
	 * Metoda inicjuje odczyt wskazanego pliku ze stanem listy do importu.
	 */	
	protected void loadFromFile()
	{
		try
		{
			JFileChooser fileChooser = new JFileChooser();
			fileChooser.setMultiSelectionEnabled(false);
			fileChooser.setCurrentDirectory(AdminApp.currentDirectory);
			fileChooser.setAcceptAllFileFilterUsed(false);
			// Both load and save offer the list extension (iflist) as the default filter, with an
			// all-files filter as the alternative.
			String[] extensions = { StorageManager.DEFAULT_EXTENSION };
			FileFilter extensionFileFilter = ExtensionFileFilter.getInstance(extensions, "Lista plik\u00f3w do importu");
			fileChooser.addChoosableFileFilter(extensionFileFilter);
			FileFilter allFileFilter = ExtensionFileFilter.getInstance();
			fileChooser.addChoosableFileFilter(allFileFilter);
			fileChooser.setFileFilter(extensionFileFilter);
            
            int answer = fileChooser.showOpenDialog(AdminApp.frame);
            if(answer == JFileChooser.APPROVE_OPTION)
            {
            	AdminApp.currentDirectory = fileChooser.getCurrentDirectory();
            	File file = fileChooser.getSelectedFile();
                // Each restored entry's targetId is resolved against the maps loaded at this
                // moment. Read errors arrive as AdminAppException and are reported without
                // touching the current list.
                FileListEntry[] entries = storageManager.readData(file);
				// Replaces the whole list, not just the selection. A file without task elements
				// yields null and leaves the list empty.
				filesListModel.realod(entries);
            }
		}
		catch(AdminAppException aae)
		{
			AdminApp.processError(aae);
		}
	}

	/**
	 * Metoda inicjuje zapis do wskazanego pliku stanu listy do importu.
	 * Patrz też opis loadFromFile().
	 */	
	protected void saveToFile()
	{
		try
		{
			JFileChooser fileChooser = new JFileChooser();
			fileChooser.setMultiSelectionEnabled(false);
			fileChooser.setCurrentDirectory(AdminApp.currentDirectory);
			fileChooser.setAcceptAllFileFilterUsed(false);
			String[] extensions = { StorageManager.DEFAULT_EXTENSION };
			FileFilter extensionFileFilter = ExtensionFileFilter.getInstance(extensions, "Lista plik\u00f3w do importu");
			fileChooser.addChoosableFileFilter(extensionFileFilter);
			FileFilter allFileFilter = ExtensionFileFilter.getInstance();
			fileChooser.addChoosableFileFilter(allFileFilter);
			fileChooser.setFileFilter(extensionFileFilter);
            
            int answer = fileChooser.showSaveDialog(AdminApp.frame);
            if(answer == JFileChooser.APPROVE_OPTION)
            {
            	AdminApp.currentDirectory = fileChooser.getCurrentDirectory();
            	File file = fileChooser.getSelectedFile();
                // The whole list is saved in display order, whatever is selected.
                FileListEntry[] entries = filesListModel.getEntries();
				// storeData may change the file name to carry the list extension, so the file
				// written can differ from the chosen one.
				storageManager.storeData(entries, file);
            }
		}
		catch(AdminAppException aae)
		{
			AdminApp.processError(aae);
		}
	}

	/**
	 * Metoda inicjuje proces importu.
	 */	
	protected void importFiles()
	{
        // The progress dialog is owned by the main frame and carries its title.
        ProgressDialog progressDialog = new ProgressDialog(AdminApp.frame, AdminApp.frame.getTitle(), "Import danych");
        // The thread gets the live list model and reads entries by index while it runs, changing
        // targetId and removeBeforeImport on them as it goes.
        ImportThread importThread = new ImportThread(progressDialog, filesListModel);
        // Started before showDialog so the import runs while the dialog is up. postImport disposes
        // the dialog when the work ends.
        importThread.start();

        progressDialog.showDialog(true);
	}
	
	/**
	 * Klasa Model listy plików do importu.
	 * Zawiera metody dodawania plików, usuwania, zmiany kolejności itp.
	 */	
	protected class FilesListModel extends DefaultListModel<FileListEntry>
	{
		private static final long serialVersionUID = 3L;
		
		/**
		 * Kept so the model can read the current selection and restore it after a move.
		 */
		protected JList<FileListEntry> list = null;
		
		public FilesListModel(JList<FileListEntry> listWidget)
		{
			super();
			list = listWidget;
		}
		
		public void addFile(File file, int targetId, String targetName, SourceType type, boolean removeBeforeImport)
		{
			FileListEntry fileListEntry = new FileListEntry(file, targetId, targetName, type, removeBeforeImport);
			// getSelectedIndex gives the lowest selected row, or -1 when none is selected, in
			// which case the file is appended at the end.
			int selectedIndex = list.getSelectedIndex();
			if(selectedIndex == -1)
				selectedIndex = this.size();
			insertElementAt(fileListEntry, selectedIndex);
			this.fireContentsChanged(this, selectedIndex, selectedIndex);
		}
		
		public void deleteSelectedEntries()
		{
			// Entries are removed by equality. FileListEntry does not override equals, so each
			// selected object is removed by reference.
			List<FileListEntry> selectedEntries = list.getSelectedValuesList();
			for(int index = 0; index < selectedEntries.size(); index++)
			{
				this.removeElement(selectedEntries.get(index));
			}
			this.fireContentsChanged(this, 0, this.getSize());
		}
	
		public void moveUp()
		{
			// Only the lowest selected row moves, and the selection is reset to that single row.
			// Example: a selection at row 2 moves to row 1; row 0 stays put, removed and
			// reinserted at 0.
			int selectedIndex = list.getSelectedIndex();
			int newIndex = selectedIndex;
			if(selectedIndex != -1 && selectedIndex != 0)
				newIndex = selectedIndex - 1;
			if(selectedIndex != -1 && newIndex != -1)
			{
				FileListEntry movedObject = (FileListEntry)getElementAt(selectedIndex);
				this.removeElementAt(selectedIndex);
				this.insertElementAt(movedObject, newIndex);
				list.setSelectedIndex(newIndex);
			}
		}
		
		public void moveDown()
		{
			int selectedIndex = list.getSelectedIndex();
			int newIndex = selectedIndex;
			// The last row cannot move down. newIndex then stays equal to selectedIndex and the
			// row is reinserted in place.
			if(selectedIndex != -1 && selectedIndex < this.getSize() - 1)
				newIndex = selectedIndex + 1;
			if(selectedIndex != -1 && newIndex != -1)
			{
				FileListEntry movedObject = (FileListEntry)getElementAt(selectedIndex);
				this.removeElementAt(selectedIndex);
				this.insertElementAt(movedObject, newIndex);
				list.setSelectedIndex(newIndex);
			}
		}
		
		public FileListEntry[] getEntries()
		{
			// Copies the references in display order, so changes to the entries are still seen
			// through the array.
			FileListEntry[] result = new FileListEntry[this.size()];
			for(int index = 0; index < this.size(); index++)
				result[index] = (FileListEntry)getElementAt(index);
			return result;
		}
		
		public void realod(FileListEntry[] entries)
		{
			// Clearing first makes a load replace the list rather than merge into it.
			this.removeAllElements();
			// plik listy bez zadań daje null - lista zostaje pusta
			if(entries != null)
				for(int index = 0; index < entries.length; index++)
					this.addElement(entries[index]);
			this.fireContentsChanged(this, 0, this.size() - 1);
		}
		
	}
	
	/**
	 * Klasa kontenera danych listy plików do importu.
	 * Zawiera: nazwę pliku, mapę docelową, rodzaj pliku, czy usunąć
	 * istniejące dane przed importem, oraz TERYT.
	 */	
	protected class FileListEntry
	{
		/**
		 * Path of the source file. toString and the import read it, so an entry shown in the list
		 * needs a non-null file.
		 */
		public File file;
		/**
		 * Id of the existing target map, or 0 for a new map. ImportThread overwrites it with the
		 * id the importer reports.
		 */
		public int targetId;
		/**
		 * Target map name. Entries sharing it in one run import into the same map.
		 */
		public String targetName;
		/**
		 * Chooses the importer. UNKNOWN entries are skipped by ImportThread.
		 */
		public SourceType type;
		/**
		 * When true and targetId is non-zero, the target map is removed before this file is read.
		 */
		public boolean removeBeforeImport;
		/**
		 * TERYT code passed to the importer, taken from the file name, the form or the saved list.
		 */
		public String teryt = null;
		/**
		 * Cached lookup result for teryt, shown in the read-only field.
		 */
		public String terytDescription = null;
		
		public FileListEntry()
		{
			// Defaults used by restoreDocument, which then sets each field itself: no file,
			// UNKNOWN type, clear-before-import on.
			this(null, 0, null, SourceType.UNKNOWN, true);
		}
		
		public FileListEntry(File file, int targetId, String targetName, SourceType type, boolean removeBeforeImport)
		{
			super();
			try
			{
				this.file = file;
				this.targetId = targetId;
				this.type = type;
				this.removeBeforeImport = removeBeforeImport;
				if(file != null)
				{
					// The TERYT is taken from the file name only. A name that yields none leaves
					// teryt null and skips the description lookup.
					teryt = TerytHelper.getTerytHelper().normalizeTeryt(file.getName());
					if(teryt != null)
						terytDescription = TerytHelper.getTerytHelper().resolve(teryt, 3);
				}
				else
				{
					teryt = null;
					terytDescription = null;
				}
				// When no target is given, the name defaults to the TERYT, else the file name.
				// Example: targetId 0, a null name and a file "roads.swd" with no TERYT give
				// targetName "roads.swd".
				if(this.targetId == 0 && targetName == null)
				{
					if(teryt != null)
						this.targetName = teryt;
					else if(file != null)
						this.targetName = file.getName();
					else
						this.targetName = null;
				}
				else
					this.targetName = targetName;
				// The id passed in is always replaced by a lookup of the final name. A name that
				// matches no loaded map gives 0, the mark of a new map.
				this.targetId = mapChooserModel.checkName(this.targetName);
			}
			catch(CommonException ce)
			{
				// A lookup failure is reported, and the fields set before it keep their values.
				AdminApp.processError(new AdminAppException(ce));
			}
		}
		
		public String toString()
		{
			// The list shows file names only, so two entries for the same file look alike.
			return file.getName();
		}
	}

    /**
	 * Klasa Model choosera docelowych nazw Zasobów Danych.
	 * Zawiera pusty element oraz nazwy zasobów odczytane z bazy danych.
	 */	
	protected class MapChooserModel extends DefaultComboBoxModel<MapChooserEntry>
	{
		private static final long serialVersionUID = 4L;
		
		/**
		 * Kept so that selection by index goes through the widget and fires its action listeners.
		 */
		protected JComboBox<MapChooserEntry> comboBox = null;
		
		public MapChooserModel(JComboBox<MapChooserEntry> comboBoxWidget)
		{
			super();
			comboBox = comboBoxWidget;
		}
		
		public void reloadData()
		{
			// The previous value is restored rather than cleared. This matters because reloadData
			// can be reached while codeEvent is already set, and clearing it would re-enable the
			// form listeners too early.
			boolean previousCodeEvent = codeEvent;
			codeEvent = true;
			try
			{
				removeAllElements();
				// The blank first entry (id 0, null name) stands for "no existing map". checkName
				// skips it through its null test.
				addElement(new MapChooserEntry());
				DatabaseArrayList dbResult = AdminApp.dataSource.getMaps();
				for(int index = 0; index < dbResult.size(); index++)
				{
					MapChooserEntry mapChooserEntry = new MapChooserEntry();
					// Rows from getMaps are read as column 0 for the id and column 1 for the name.
					mapChooserEntry.id = dbResult.getInt(index, 0);
					mapChooserEntry.name = dbResult.getString(index, 1);
					addElement(mapChooserEntry);
				}
				// After a reload nothing is preselected. The per-entry selection is shown again by
				// the next fileChanged.
				selectElementId(0);
			}
			catch(AdminAppException aae)
			{
				AdminApp.processError(aae);
			}
			finally
			{
				codeEvent = previousCodeEvent;
			}
			
		}
		
		public void selectElementId(int id)
		{
			// Index 0 is selected first, so an id that matches no row leaves the blank entry
			// selected. An id of 0 matches the blank entry itself.
			comboBox.setSelectedIndex(0);
			for(int index = 0; index < getSize(); index++)
			{
				MapChooserEntry mapChooserEntry = (MapChooserEntry)getElementAt(index);
				if(mapChooserEntry.id == id)
				{
					comboBox.setSelectedIndex(index);
					break;
				}
			}
		}
		
		public void selectElementName(String name)
		{
			comboBox.setSelectedIndex(0);
			for(int index = 0; index < getSize(); index++)
			{
				MapChooserEntry mapChooserEntry = (MapChooserEntry)getElementAt(index);
				if(mapChooserEntry.name.equals(name))
				{
					comboBox.setSelectedIndex(index);
					break;
				}
			}
		}

		public int checkName(String name)
		{
			// Returns the id of the first map whose name equals the argument, or 0 when nothing
			// matches. That includes a null name, the blank entry and an empty model.
			int id = 0;
			for(int index = 0; index < getSize(); index++)
			{
				MapChooserEntry mapChooserEntry = (MapChooserEntry)getElementAt(index);
				if(mapChooserEntry.name != null &&  mapChooserEntry.name.equals(name))
				{
					id = mapChooserEntry.id;
					break;
				}
			}
			return id;
		}

		public int getSelectedItemId()
		{
			// Returns 0 both when nothing is selected and when the blank entry is selected.
			int id = 0;
			MapChooserEntry mapChooserEntry = (MapChooserEntry)this.getSelectedItem();
			if(mapChooserEntry != null)
				id = mapChooserEntry.id;
			return id;
		}

		public String getSelectedItemName()
		{
			String name = null;
			MapChooserEntry mapChooserEntry = (MapChooserEntry)this.getSelectedItem();
			if(mapChooserEntry != null)
				name = mapChooserEntry.name;
			return name;
		}
	}
	
	/**
	 * Klasa reprezentująca wiersz chooser'a nazw map i jej metody.
	 */		
	protected class MapChooserEntry
	{
		public int id;
		public String name;
		
		public MapChooserEntry()
		{
			// Used for the blank first row of the chooser.
			this(0, null);
		}
		
		public MapChooserEntry(int id, String name)
		{
			this.id = id;
			this.name = name;
		}
		
		public String toString()
		{
			// A null name shows as an empty row, not the text "null".
			return name != null ? name : "";
		}
	}

	/**
	 * Klasa zarządzająca operacjami na plikach obsługi listy plików do importu.
	 */		
	protected class StorageManager
	{
		/**
		 * Suffix for saved queue files, used by the file choosers and enforced on save.
		 */
		public static final String DEFAULT_EXTENSION = "iflist";
		
        /**
         * The factory and builder are made once in the constructor and reused for every document
         * this manager creates.
         */
        private DocumentBuilderFactory documentBuilderFactory = null;
        private DocumentBuilder documentBuilder = null;
        
		protected StorageManager() throws AdminAppException
		{
	        try
	        {
	            documentBuilderFactory = DocumentBuilderFactory.newInstance();
	            documentBuilder = documentBuilderFactory.newDocumentBuilder();
	        }
	        catch(Exception e)
	        {
	            // Any setup failure becomes an AdminAppException with an empty message and code 0,
	            // which preInitGUI reports.
	            throw new AdminAppException("", 0);
	        }
		}
		
		public void storeData(FileListEntry[] fileListEntries, File file) throws AdminAppException
		{
			try
			{
	            // The XML is fully built before the target path is settled, so a build error
	            // leaves no file behind.
	            Document document = createDocument(fileListEntries);
	            // The helper's path is compared with the chosen one. When they differ, the file
	            // written is the one at the helper's path.
	            String newPath = inet.common.util.Toolkit.createFileWithExtansion(file.getAbsolutePath(), DEFAULT_EXTENSION);
	            if(!file.getAbsolutePath().equals(newPath))
	            	file = new File(newPath);
	            // Written in the Windows-1250 encoding.
	            inet.common.util.Toolkit.documentToFile(document, file, "Windows-1250");
			}
			catch(AdminAppException aae)
			{
				throw aae;
			}
	        catch(Exception e)
	        {
	            throw new AdminAppException("", 0);
	        }
		}
		
		private Document createDocument(FileListEntry[] fileListEntries) throws AdminAppException
	    {
	        try
			{
				Document document = documentBuilder.newDocument();

	            // Format: a root "tasks" element with one "task" per entry, in list order.
	            // restoreDocument reads it back.
	            Element root = document.createElement("tasks");
	            document.appendChild(root);

	            for(int index = 0; index < fileListEntries.length; index++)
	            {
	                // Attributes: absolute file path, type name (read back through
	                // SourceType.fromString), target name, TERYT, and remove-before-import as "1"
	                // or "0". Target ids are not stored; they are resolved again on load.
	                Element entry = document.createElement("task");
	                entry.setAttribute("file", fileListEntries[index].file.getAbsolutePath());
	                entry.setAttribute("file-type", fileListEntries[index].type.getName());
	                entry.setAttribute("target", fileListEntries[index].targetName);
	                entry.setAttribute("teryt", fileListEntries[index].teryt);
	                entry.setAttribute("remove-before-import", fileListEntries[index].removeBeforeImport ? "1" : "0");
	                root.appendChild(entry);
	            }

	            return document;
			}
			catch(Exception e)
			{
	            throw new AdminAppException("", 0);
			}
	    }

		public FileListEntry[] readData(File file) throws AdminAppException
		{
			try
			{
	            // Parse errors reported as CommonException are wrapped with their cause. Any other
	            // exception becomes a bare AdminAppException with code 0.
	            Document document = inet.common.util.Toolkit.fileToDocument(file);
	            FileListEntry[] result = restoreDocument(document); 
	            return result;
			}
			catch(AdminAppException aae)
			{
				throw aae;
			}
			catch(CommonException ce)
			{
	            throw new AdminAppException(ce);
			}
	        catch(Exception e)
	        {
	            throw new AdminAppException("", 0);
	        }
		}
	    
		public FileListEntry[] restoreDocument(Document document) throws AdminAppException
	    {
	        try
			{
	            FileListEntry[] result = null;
	            // getElementsByTagName searches the whole document in document order, so the
	            // restored list keeps the saved order.
	            NodeList nodeList = document.getElementsByTagName("task");
	            // With no task elements the result stays null, which realod treats as an empty
	            // list.
	            if(nodeList.getLength() > 0)
	                result = new FileListEntry[nodeList.getLength()];
	            for(int index = 0; index < nodeList.getLength(); index++)
	            {
	                Element task = (Element)nodeList.item(index);
	                result[index] = new FileListEntry();
	                // Under the DOM API a missing attribute reads as an empty string, so every
	                // field gets a string rather than null.
	                result[index].file = new File(task.getAttribute("file"));
	                result[index].type = SourceType.fromString(task.getAttribute("file-type"));
	                result[index].targetName = task.getAttribute("target");
	                // The target id is looked up in the maps loaded now, not the ones present when
	                // the file was saved.
	                result[index].targetId = mapChooserModel.checkName(result[index].targetName);
	                result[index].teryt = task.getAttribute("teryt");
	                if(result[index].teryt != null)
	                	result[index].terytDescription = TerytHelper.getTerytHelper().resolve(result[index].teryt, 3);
	                // Values other than those Toolkit.getBoolean accepts fall back to false, so an
	                // entry is cleared only when the file says so.
	                result[index].removeBeforeImport = inet.common.util.Toolkit.getBoolean(task.getAttribute("remove-before-import"), false);
	            }
	            return result;
			}
			catch(Exception e)
			{
	            throw new AdminAppException("", 0);
			}
	    }
	    
	}

    /**
	 * Wątek zawierający logikę importu.
	 * Umożliwia działanie w pętli (wielokrotny import plików) łącznie
	 * z możliwością jego przerwania przez użytkownika.
	 */		
	protected class ImportThread extends Thread implements ActionListener
	{
		/**
		 * The dialog shows progress for the whole run. The thread listens to it for the "stop"
		 * command.
		 */
		private ProgressDialog progressDialog;
		private FilesListModel listModel;
		
		/**
		 * Set at the start of run and cleared only by the stop command. It is checked before each
		 * file, so a stop ends the loop after the current file.
		 */
		private boolean working = false;
		/**
		 * The importer of the file being processed. actionPerformed calls stopImport on it.
		 */
		private Importer importer = null;
		private Date startTime = null;
		/**
		 * Object count of the current file, from Toolkit.countObjects, passed to the importer as
		 * its reference count.
		 */
		private int fileObjectsCount = -1;
		
		public ImportThread(ProgressDialog progressDialog, FilesListModel listModel)
		{
			super();
			this.progressDialog = progressDialog;
			this.listModel = listModel;
			// The thread registers itself on the dialog in the constructor, before start, so the
			// "stop" command reaches it from the first moment.
			this.progressDialog.addActionListener(this);
		}
		
		private void prepareImport() throws AdminAppException
		{
			try
			{
				// The start time is logged here and again in postImport, next to the stop time.
				startTime = GregorianCalendar.getInstance().getTime();
				log.log(Level.INFO, "Pocz\u0105tek importu ca\u0142ej listy:" + startTime.toString());

				// Called with true and the dialog before any file. postImport makes the matching
				// call with false.
				SchemaManager.getSchemaManager().dropRestoreIndexesForImport(true, progressDialog);
			}
			catch(AdminAppException aae)
			{
				throw aae;
			}
			catch(Exception e)
			{
	            // Code -4 marks import-stage failures. AdminAppException passes through with its
	            // own code.
	            throw new AdminAppException(e.toString(), -4);
			}
		}
		
		private void updateMessage(int listIndex, FileListEntry fileListEntry) throws AdminAppException
		{
			try
			{
				// Example: the second of five entries gives "Import pliku (2 z 5): name". The
				// total counts skipped entries too.
				StringBuffer message = new StringBuffer();
				message.append("Import pliku (");
				message.append(listIndex + 1);
				message.append(" z ");
				message.append(this.listModel.size());
				message.append("): ");
				message.append(fileListEntry.file.getName());
				this.progressDialog.setMainMessage(message.toString());
			}
			catch(Exception e)
			{
	            throw new AdminAppException(e.toString(), -4);
			}
		}
		
		private int importFile(int listIndex, FileListEntry fileListEntry) throws AdminAppException
		{
			try
			{
				int result = 0;
				String message = null;
				ImportReader importReader = null;
				
				// Counting runs before any removal, so a file that cannot be counted fails before
				// the target map is touched.
				fileObjectsCount = Toolkit.countObjects(fileListEntry.type, fileListEntry.file);
				
				// A map is removed only if it already exists (targetId non-zero). For a new map
				// the flag does nothing.
				if(fileListEntry.removeBeforeImport && fileListEntry.targetId != 0)
                {
					progressDialog.setSecondaryMessage("Usuwanie zasobu...");
					log.log(Level.INFO, "Usuwanie zasobu: " + fileListEntry.targetName);
					AdminApp.dataSource.getDataSourceTools().removeMap(fileListEntry.targetId, false);
                }
				
				// Every importer gets transaction level 1 and the same fixed string and false
				// flag. Only the class and reader differ by type.
				int transactionLevel = 1;
				
				// run skips every other type, so one of the three branches always sets both
				// importer and importReader.
				if(fileListEntry.type == SourceType.TANGO)
				{
					importer = new TangoImporter(AdminApp.dataSource, 
							progressDialog, 
							fileListEntry.targetId, 
							fileListEntry.targetName, 
							fileListEntry.teryt,
                            "NMW500-K1",
							false, 
							transactionLevel);
					importReader = new TangoReader(fileListEntry.file, (TangoImporter)importer);
					message = "Import danych w formacie Tango...";
				}
				else if(fileListEntry.type == SourceType.SWDE)
				{
					importer = new SWDEImporter(AdminApp.dataSource, 
							progressDialog, 
							fileListEntry.targetId, 
							fileListEntry.targetName, 
							fileListEntry.teryt, 
                            "NMW500-K1",
							false, 
							transactionLevel);
					importReader = new SWDEReader(fileListEntry.file, (SWDEImporter)importer);
					message = "Import danych w formacie SWDE...";
				}
				else if(fileListEntry.type == SourceType.CENTROIDS)
				{
					importer = new CTDImporter(AdminApp.dataSource, 
							progressDialog, 
							fileListEntry.targetId, 
							fileListEntry.targetName, 
							fileListEntry.teryt, 
                            "NMW500-K1",
							false, 
							transactionLevel);
					importReader = new CTDReader(fileListEntry.file, importer);
					message = "Import danych w formacie Centroidy...";
				}
                
				// The secondary message names the format just before reading starts.
				progressDialog.setSecondaryMessage(message);
				importer.setFilename(fileListEntry.file.getAbsolutePath());
				importer.setReferenceObjectCount(fileObjectsCount);
                
				// Reading drives the whole import: the reader passes its objects to the importer
				// given to it.
				importReader.readAll();
				importReader.close();
				// Returns the id of the map the importer wrote to. For a new target it is the
				// created map, which run then reuses for later entries with the same name.
				result = importer.getMapId();
				return result;
			}
			catch(AdminAppException aae)
			{
				aae.printStackTrace();
				throw aae;
			}
			catch(Exception e)
			{
				e.printStackTrace();
				throw new AdminAppException(e.toString(), -4);
			}
		}
		
		private void postImport() throws AdminAppException
		{
			try
			{
				// Runs in run's finally block, so it follows a finished import, a stop or an error
				// alike, and always makes the false call paired with prepareImport.
				SchemaManager.getSchemaManager().dropRestoreIndexesForImport(false, null);
				Date stopTime = GregorianCalendar.getInstance().getTime();
				log.info("Pocz\u0105tek ca\u0142ej operacji importu plik\u00f3w:" + startTime.toString());
				log.info("Koniec ca\u0142ej operacji importu plik\u00f3w:" + stopTime.toString());
				
			    // The dialog is disposed here, from the import thread, once all files are done.
			    progressDialog.dispose();
			    // Clearing the selection runs fileChanged, which resets the form to the
			    // no-selection state.
			    filesList.clearSelection();
			    // Reloads the maps so those created by this run can be found by checkName and
			    // picked in the chooser.
			    mapChooserModel.reloadData();
			}
			catch(AdminAppException aae)
			{
				throw aae;
			}
			catch(Exception e)
			{
	            throw new AdminAppException(e.toString(), -4);
			}
		}
		
		public void run()
		{
			try
			{
				// Maps each target name to the id the importer returned during this run, so later
				// entries for the same name go to the same map.
				Map<String, Integer> importInfoMap = new HashMap<>();				
				working = true;
				
				prepareImport();
				
				// The size is read each time round and entries are read live from the model. The
				// working flag is checked before each file.
				for(int listIndex = 0; working && listIndex < listModel.size(); listIndex++)
				{
					FileListEntry fileListEntry = listModel.getElementAt(listIndex);
					// Entries of any other type, including UNKNOWN, are logged and skipped without
					// stopping the run.
					if(fileListEntry.type != SourceType.TANGO && fileListEntry.type != SourceType.SWDE && fileListEntry.type != SourceType.CENTROIDS)
					{
						log.log(Level.WARNING, "Pomini\u0119to plik o nieznanym typie: " + fileListEntry.file.getName());
						continue;
					}
					// Example: entries A and B both target "roads". A imports and its returned id,
					// say 17, is stored. B then gets targetId 17 and its remove flag is switched
					// off, so B adds to A's data instead of deleting it.
					if(importInfoMap.containsKey(fileListEntry.targetName))
					{
	                    Integer integer = importInfoMap.get(fileListEntry.targetName);
	                    fileListEntry.targetId = integer.intValue();
						// The change is made on the shared entry, so it stays visible in the list
						// after the run.
						fileListEntry.removeBeforeImport = false;
					}
					updateMessage(listIndex, fileListEntry);
					// An AdminAppException from any file leaves the loop, so the remaining entries
					// are not imported.
					int id = importFile(listIndex, fileListEntry);
					// The entry keeps the id it was imported into, so a second run without
					// reselecting it targets the same map.
					importInfoMap.put(fileListEntry.targetName, new Integer(id));
					fileListEntry.targetId = id;
				}
			}
			catch(AdminAppException aae)
			{
				// The error is reported from the import thread, not the Swing event thread.
				AdminApp.processError(aae);
			}
			finally
			{
				try
				{
					// Errors from the cleanup are reported separately, so a failure in the loop
					// cannot skip it.
					postImport();
				}
				catch(AdminAppException aae)
				{
					AdminApp.processError(aae);
				}
			}
		}

	    // implementacja interfejsu ActionListener - Listener akcji (komend)
		public void actionPerformed(ActionEvent event)
		{
			// Only "stop" is handled. Other commands from the dialog are ignored.
			String command = event.getActionCommand();
		    // jeżeli jest to komenda przerwania importu, zatrzymaj proces
			if(command.equals("stop"))
			{
				// A stop that arrives before the first importer exists, for example during
				// prepareImport, changes nothing here.
				if(importer != null)
				{
					working = false;
	                importer.stopImport();
				}
			}
		}
	}
	
}
