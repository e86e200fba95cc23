/*
 * Admin panel with a tree of categories, groups and codes on the left and, on the right, an editor
 * panel matching the type of the selected node. activate() rebuilds the tree model through
 * TreeCodeHierarchyHelper, activates the three editor panels and clears the right side. After
 * that, each selection change goes through selectNode, which swaps editors only when the current
 * one allows it. The three editors are created once in the constructor and reused; each gets its
 * node through setData before being shown. Save and Restore forward to whichever editor is shown,
 * so they do nothing while none is.
 */
package inet.admin.gui;

import inet.admin.struct.Category;
import inet.admin.struct.Code;
import inet.admin.struct.Group;
import inet.common.ctrls.IconedTreeCellRenderer;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Panel kodów
 *
 */
public class CodesPanel extends BasePanel
{
	private static final long serialVersionUID = -4243001694873331474L;

	// =================================================================
	// Atrybuty statyczne
	// =================================================================
	/** Logger */
	private static final Logger log = Logger.getLogger(CodesPanel.class.getPackage().getName());

	// =================================================================
	// Atrybuty
	// =================================================================

	// === Komponenty GUI ===
	/** Model drzewa */
	private CodesTreeModel codesTreeModel = null;

	/** drzewo kodów */
	private JTree codesTree = null;
	/** Panel właściwości */
	private JPanel propertiesPanel = null;
	/** Aktualny panel prawy */
	private MetadataPropertiesPanel workPanel = null;

	/** Panel dla kategorii */
	private CategoryPropertiesPanel categoryPropertiesPanel = null;
	/** Panel dla gruypy */
	private GroupPropertiesPanel groupPropertiesPanel = null;
	/** Panel dla kodu */
	private CodePropertiesPanel codePropertiesPanel = null;

	// ================================================================
	// Metody
	// ================================================================

	/**
	 * Konstruktor
	 */
	public CodesPanel()
	{
		// === Definicja layout'u ===
		GridBagLayout gridBagLayout = new GridBagLayout();
		// The first column (the tree) has weight 0 and the second weight 1, so all extra width
		// goes to the properties area.
		gridBagLayout.columnWidths = new int[]
		{ 0, 0 };
		gridBagLayout.rowHeights = new int[]
		{ 0 };
		gridBagLayout.columnWeights = new double[]
		{ 0.0, 1.0 };
		gridBagLayout.rowWeights = new double[]
		{ 1.0 };
		setLayout(gridBagLayout);

		// The left box holds the tree in row 0 and the Restore and Save buttons side by side in
		// row 1.
		JPanel codesTreePanel = new JPanel();
		codesTreePanel.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null),
				"Kody", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		GridBagConstraints gbc_codesTreePanel = new GridBagConstraints();
		// Only vertical fill, so this box keeps the fixed 200-pixel width set below instead of
		// stretching sideways.
		gbc_codesTreePanel.fill = GridBagConstraints.VERTICAL;
		gbc_codesTreePanel.gridx = 0;
		gbc_codesTreePanel.gridy = 0;
		add(codesTreePanel, gbc_codesTreePanel);

		GridBagLayout gbl_codesTreePanel = new GridBagLayout();
		gbl_codesTreePanel.columnWidths = new int[]
		{ 0, 0 };
		gbl_codesTreePanel.rowHeights = new int[]
		{ 0, 0, 0, 0 };
		// Both button columns share the width equally, and row 0 gets all the extra height so the
		// tree grows while the buttons keep their size.
		gbl_codesTreePanel.columnWeights = new double[]
		{ 0.5, 0.5 };
		gbl_codesTreePanel.rowWeights = new double[]
		{ 1.0, 0.0, Double.MIN_VALUE };
		codesTreePanel.setLayout(gbl_codesTreePanel);

		// Min, preferred and max widths are all 200, so the tree column stays 200 pixels wide
		// whatever the window width.
		codesTreePanel.setMinimumSize(new Dimension(200, 200));
		codesTreePanel.setPreferredSize(new Dimension(200, 300));
		codesTreePanel.setMaximumSize(new Dimension(200, 300));

		JScrollPane codesScrollPane = new JScrollPane();
		GridBagConstraints gbc_codesScrollPane = new GridBagConstraints();
		// Spans both button columns so the tree is as wide as the two buttons together.
		gbc_codesScrollPane.gridwidth = 2;
		gbc_codesScrollPane.insets = new Insets(0, 0, 5, 0);
		gbc_codesScrollPane.fill = GridBagConstraints.BOTH;
		gbc_codesScrollPane.gridx = 0;
		gbc_codesScrollPane.gridy = 0;
		codesTreePanel.add(codesScrollPane, gbc_codesScrollPane);

		this.codesTree = new JTree();
		// The custom renderer draws the nodes; the model is attached later in initializeTree, not
		// here.
		codesTree.setCellRenderer(new IconedTreeCellRenderer());
		codesScrollPane.setViewportView(codesTree);

		// === Guzik save ===
		JButton saveButton = new JButton("Zapisz");
		saveButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent arg0)
			{
				// Writes only the editor currently shown; nodes edited earlier are not saved here.
				save();
			}
		});
		saveButton.setPreferredSize(GUIConst.BUTTON_DEFAULT_DIMENSION);
		saveButton.setMinimumSize(GUIConst.BUTTON_DEFAULT_DIMENSION);
		saveButton.setMaximumSize(GUIConst.BUTTON_DEFAULT_DIMENSION);
		saveButton.setMargin(GUIConst.BUTTON_DEFAULT_INSETS);
		GridBagConstraints gbc_saveButton = new GridBagConstraints();
		gbc_saveButton.insets = new Insets(5, 5, 5, 5);
		gbc_saveButton.gridx = 1;
		gbc_saveButton.gridy = 1;
		gbc_saveButton.anchor = GridBagConstraints.CENTER;
		codesTreePanel.add(saveButton, gbc_saveButton);

		// === Guzik Reset ===
		JButton restoreButton = new JButton("Przywróć");
		restoreButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent arg0)
			{
				reset();
			}
		});
		restoreButton.setPreferredSize(GUIConst.BUTTON_DEFAULT_DIMENSION);
		restoreButton.setMinimumSize(GUIConst.BUTTON_DEFAULT_DIMENSION);
		restoreButton.setMaximumSize(GUIConst.BUTTON_DEFAULT_DIMENSION);
		restoreButton.setMargin(GUIConst.BUTTON_DEFAULT_INSETS);
		GridBagConstraints gbc_restoreButton = new GridBagConstraints();
		gbc_restoreButton.insets = new Insets(5, 5, 5, 5);
		// Restore sits in column 0 and Save in column 1, so Restore appears on the left.
		gbc_restoreButton.gridx = 0;
		gbc_restoreButton.gridy = 1;
		gbc_restoreButton.anchor = GridBagConstraints.CENTER;
		codesTreePanel.add(restoreButton, gbc_restoreButton);

		// === Listener dla wyboru elementu drzewa ===
		codesTree.getSelectionModel().addTreeSelectionListener(new TreeSelectionListener()
		{

			public void valueChanged(TreeSelectionEvent e)
			{
				// Only the new lead path is used; it is null when the selection is cleared, which
				// selectNode ignores.
				selectNode(e.getOldLeadSelectionPath(), e.getNewLeadSelectionPath());
			}

		});

		this.propertiesPanel = new JPanel();
		propertiesPanel.setBorder(new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null),
				"Właściwości", TitledBorder.LEADING, TitledBorder.TOP, null, null));
		propertiesPanel.setLayout(new BorderLayout());
		GridBagConstraints gbc_propertiesPanel = new GridBagConstraints();
		gbc_propertiesPanel.fill = GridBagConstraints.BOTH;
		gbc_propertiesPanel.gridx = 1;
		gbc_propertiesPanel.gridy = 0;
		gbc_propertiesPanel.weightx = 1.0;
		gbc_propertiesPanel.weighty = 1.0;
		add(propertiesPanel, gbc_propertiesPanel);

		// The three editors exist from construction on, so activate and setWorkPanel can use them
		// without null checks.
		this.categoryPropertiesPanel = new CategoryPropertiesPanel();
		this.groupPropertiesPanel = new GroupPropertiesPanel();
		this.codePropertiesPanel = new CodePropertiesPanel();
	}

	/**
	 * Wybranie nowego elementu
	 * 
	 * @param oldSelectionPath
	 * @param newSelectionPath
	 */
	protected void selectNode(TreePath oldSelectionPath, TreePath newSelectionPath)
	{
		// A null path means the selection was cleared; the current editor then stays as it is.
		if (newSelectionPath != null)
		{
			// Jeżeli tak, to zmiana zaznaczonego elementu ma sens
			Object selectedNode = codesTree.getLastSelectedPathComponent();
			// Czy stary panel może być deaktywowany
			if (workPanel == null || workPanel.canDeactivate(true))
			{
				// Ustawienie panelu odpowiedniego do typu elementu:
				// Kategoria, Grupa lub Kod
				if (selectedNode instanceof Category)
					setCategoryPanel((Category) selectedNode);
				else if (selectedNode instanceof Group)
					setGroupPanel((Group) selectedNode);
				else if (selectedNode instanceof Code)
					setCodePanel((Code) selectedNode);
			}

		}
	}

	// ====================================================================
	// Implementacja BasePanel
	// ====================================================================
	/*
	 * (non-Javadoc)
	 * 
	 * @see inet.admin.gui.BasePanel#create()
	 */
	@Override
	public void create()
	{
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see inet.admin.gui.BasePanel#activate()
	 */
	@Override
	public void activate()
	{
		// A new model is built on every activation, so the tree reflects the data as it is when
		// the panel is opened again.
		initializeTree();

		// All three editors are activated up front, even though only one is shown at a time.
		categoryPropertiesPanel.activate();
		groupPropertiesPanel.activate();
		codePropertiesPanel.activate();

		// Passing null removes any editor left from the previous visit, so the right side stays
		// empty until a node is selected.
		setWorkPanel(null);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see inet.admin.gui.BasePanel#deactivate()
	 */
	@Override
	public void deactivate()
	{
		// utajnienie aktualnego panelu
		if (workPanel != null)
			workPanel.canDeactivate(false);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see inet.admin.gui.BasePanel#destroy()
	 */
	@Override
	public void destroy()
	{
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see inet.admin.gui.BasePanel#save()
	 */
	@Override
	public void save()
	{
		// Does nothing when no node has been selected since the last activation.
		if (workPanel != null)
			workPanel.save();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see inet.admin.gui.BasePanel#askSave()
	 */
	@Override
	public void askSave()
	{
	}

	/**
	 * Inicjalizuje drzewo kodów <br>
	 * ========================= <br>
	 * Metoda ta powoduje zainicjalizowanie drzewka kodów. Korzysta z klasy
	 * pomocnika drzewa {@link TreeCodeHierarchyHelper}.
	 *
	 */
	private void initializeTree()
	{

		// The new model replaces the old one on the existing JTree, so the renderer and selection
		// listener set in the constructor stay in place.
		codesTreeModel = new CodesTreeModel();
		codesTree.setModel(codesTreeModel);
	}

	// ====================================================================
	// Metody GUI
	// ====================================================================

	/**
	 * Ustawia panel dla kodu
	 * 
	 * @param selectedNode
	 */
	private void setCodePanel(Code selectedNode)
	{
		// Data is set before the editor is attached so it appears already filled with the new
		// node; the same order holds for groups and categories.
		codePropertiesPanel.setData(selectedNode);
		setWorkPanel(codePropertiesPanel);
	}

	/**
	 * Ustawia panel dla grupy
	 * 
	 * @param selectedNode
	 */
	private void setGroupPanel(Group selectedNode)
	{
		groupPropertiesPanel.setData(selectedNode);
		setWorkPanel(groupPropertiesPanel);
	}

	/**
	 * Ustawia panel dla kategorii
	 * 
	 * @param selectedNode
	 */
	private void setCategoryPanel(Category selectedNode)
	{
		categoryPropertiesPanel.setData(selectedNode);
		setWorkPanel(categoryPropertiesPanel);

	}

	/**
	 * Ustawienie roboczego panelu po prawej
	 * 
	 * @param workPanel
	 */
	private void setWorkPanel(MetadataPropertiesPanel workPanel)
	{
		// The old editor is removed first so the CENTER slot holds at most one component.
		if (this.workPanel != null)
			this.propertiesPanel.remove(this.workPanel);

		this.workPanel = workPanel;

		// Null is allowed and leaves the properties area empty, as activate uses it.
		if (this.workPanel != null)
			this.propertiesPanel.add(this.workPanel, BorderLayout.CENTER);

		// Adding or removing children of a displayed container needs revalidate and repaint to
		// update the layout and screen.
		this.propertiesPanel.revalidate();
		this.propertiesPanel.repaint();
	}

	/**
	 * Metoda przywracająca stan panelu
	 */
	protected void reset()
	{
		// Like save, this acts only on the editor currently shown.
		if (workPanel != null)
			workPanel.reset();
	}

	/**
	 * Model drzewa
	 */
	private class CodesTreeModel extends DefaultTreeModel
	{
		private static final long serialVersionUID = 3442521900347423794L;

		/**
		 * Konstruktor
		 */
		public CodesTreeModel()
		{
			// The root is not known until the helper has run, so the model starts with null and
			// setRoot fills it below.
			super(null);

			// Inicjalizacja hierarchii kodów
			TreeCodeHierarchyHelper treeCodeHierarchyHelper = new TreeCodeHierarchyHelper();
			// The helper builds the whole category, group and code hierarchy in one call; the
			// nodes it returns are the objects selectNode tests with instanceof.
			TreeNode root = treeCodeHierarchyHelper.createTree(0, "%t", "%t", true, false);

			setRoot(root);
		}

	}
}
