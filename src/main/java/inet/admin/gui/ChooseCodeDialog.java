/*
 * Shows a tree of categories and groups built by TreeCodeHierarchyHelper and lets the user pick a
 * group or add a new one under a selected category. The constructor stores the visibility flags,
 * builds the controls through the lazy getters, and then fills the tree model. The tree's
 * selection listener enables New Group for category nodes and OK for group nodes. OK and a
 * double-click both go through selectGroup, which records the group and its parent category and
 * closes with OK_OPTION. showDialog selects the initial group before the window opens, and callers
 * then read the selection through the two getters, which return null after Cancel.
 */
package inet.admin.gui;

import inet.admin.AdminApp;
import inet.admin.struct.Group;
import inet.admin.util.AdminAppException;
import inet.common.ctrls.BaseDialog;
import inet.common.struct.Category;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * @brief
 * Dialog wyboru artykułu lub grupy.
 */

public class ChooseCodeDialog extends BaseDialog {

    private static final long serialVersionUID = 652637522274705376L;
    
    // {{{ Logger
    @SuppressWarnings("hiding")
    private static final Logger log = Logger.getLogger(ChooseCodeDialog.class.getPackage().getName());
    // }}}
    
    private JPanel contentsPanel = null;
    private JScrollPane codesTreeScrollPane = null;
    private JTree codesTree = null;
    private JPanel buttonsPanel = null;
    private JButton okButton = null;
    private JButton cancelButton = null;
    private Box separatorBox = null;
    /**
     * Passed to TreeCodeHierarchyHelper.createTree together with attributesVisible to decide which
     * nodes the tree contains.
     */
    private boolean codesVisible;
    private boolean attributesVisible;
    /**
     * Kept so addNewGroup can reach the root for the name check and report structure changes after
     * inserting a node.
     */
    private DefaultTreeModel codesTreeModel;
    /**
     * @brief
     * Przycisk "Nowa Grupa".
     */
    private JButton newGroupButton = null;
    /**
     * @brief
     * Zaznaczona kategoria.
     */
    private Category selectedCategory = null;
    /**
     * @brief
     * Zaznaczona grupa.
     */
    private Group selectedGroup = null;
    /**
     * @brief
     * Grupa zaznaczana przy wyświetleniu okna.
     */
    private TreeNode initialGroup;
    
    /**
     * @brief
     * Tworzy okno dialogowe.
     * 
     * @param parent
     * @param title
     * Tytuł okna.
     * @param initialGroupId
     * Identyfikator grupy, która ma być zaznaczona po tym, jak zbudujemy drzewo.
     * @param codesVisible
     * Czy drzewo ma zawierać grupy artykułów.
     * @param attributesVisible
     * Czy drzewo ma zawierać kategorie i dostawców.
     */
    public ChooseCodeDialog(Window parent, String title, int initialGroupId, boolean codesVisible, boolean attributesVisible) {
        super(parent, title);
        this.codesVisible = codesVisible;
        this.attributesVisible = attributesVisible;
        // Must run before initTree, because initTree uses the codesTree field directly and that
        // field is only created by getCodesTree, which is reached through getContentsPanel here;
        // reversing the calls would throw a NullPointerException.
        initialize();
        initTree(initialGroupId);
    }

    /**
     * @brief
     * Inicjalizuje okno i jego kontrolki.
     */
    private void initialize() {
        setSize(new Dimension(389, 300));
        setContentPane(getContentsPanel());
        // The buttons already exist at this point, because setContentPane built the buttons panel,
        // so the lazy getters return the same instances that are on screen.
        normalizeButtonSize(getOkButton());
        normalizeButtonSize(getCancelButton());
        normalizeButtonSize(getNewGroupButton());
    }

    /**
     * @brief
     * Buduje model drzewa i zapamiętuje początkową grupę.
     */
    private void initTree(int initialGroupId) {
        TreeCodeHierarchyHelper treeCodeHierarchyHelper = new TreeCodeHierarchyHelper();
        // The helper builds the whole hierarchy in one pass and, while doing so, remembers the
        // node matching initialGroupId.
        TreeNode root = treeCodeHierarchyHelper.createTree(initialGroupId, "%t", "%t", codesVisible, attributesVisible);
        codesTreeModel = new DefaultTreeModel(root);
        codesTree.setModel(codesTreeModel);
        // Button states change only through this listener, so they reflect the node type of the
        // most recent selection.
        codesTree.addTreeSelectionListener(new TreeSelectionListener() {
            @Override
            public void valueChanged(TreeSelectionEvent e) {
                updateButtons(e);
            }
        });
        // Read only after createTree, because the helper records the initial group while it builds
        // the tree.
        initialGroup = treeCodeHierarchyHelper.getInitialGroup();
    }
    
    /**
     * @brief
     * Zwraca obiekt panelu treści.
     * 
     * @return
     * Panel treści.
     */
    private JPanel getContentsPanel() {
        // Built once; the tree sits in row 0 with both weights set to 1, so it takes all extra
        // space, while the buttons row only stretches horizontally.
        if (contentsPanel == null) {
            GridBagConstraints buttonsPanelConstraints = new GridBagConstraints();
            buttonsPanelConstraints.gridx = 0;
            buttonsPanelConstraints.fill = GridBagConstraints.HORIZONTAL;
            buttonsPanelConstraints.gridy = 1;
            GridBagConstraints codesTreeConstraints = new GridBagConstraints();
            codesTreeConstraints.fill = GridBagConstraints.BOTH;
            codesTreeConstraints.gridy = 0;
            codesTreeConstraints.weightx = 1.0;
            codesTreeConstraints.weighty = 1.0;
            codesTreeConstraints.insets = new Insets(5, 5, 5, 5);
            codesTreeConstraints.gridx = 0;
            contentsPanel = new JPanel();
            contentsPanel.setLayout(new GridBagLayout());
            contentsPanel.add(getCodesTreeScrollPane(), codesTreeConstraints);
            contentsPanel.add(getButtonsPanel(), buttonsPanelConstraints);
        }
        return contentsPanel;
    }

    /**
     * @brief
     * Zwraca panel przewijany z drzewem.
     * 
     * @return
     * Panel przewijany z drzewem.
     */
    private JScrollPane getCodesTreeScrollPane() {
        if (codesTreeScrollPane == null) {
            codesTreeScrollPane = new JScrollPane();
            codesTreeScrollPane.setViewportView(getCodesTree());
        }
        return codesTreeScrollPane;
    }

    /**
     * @brief
     * Tworzy obiekt drzewa.
     */
    private JTree getCodesTree() {
        if (codesTree == null) {
            codesTree = new JTree();
            codesTree.addMouseListener(new MouseAdapter() {
                public void mouseClicked(MouseEvent e) {
                    // A double-click reuses the OK path; selectGroup ignores anything that is not
                    // a group node, so double-clicking a category does not close the dialog.
                    if (e.getClickCount() == 2) {
                        selectGroup();
                    }
                }
            });
        }
        return codesTree;
    }

    /**
     * @brief
     * Zwraca panel z przyciskami.
     * 
     * @return
     * Panel przycisków.
     */
    private JPanel getButtonsPanel() {
        if (buttonsPanel == null) {
            // Columns are fixed by gridx, not by the order of the add calls: 0 is the filler, 1 is
            // New Group, 2 is OK and 3 is Cancel.
            GridBagConstraints newGroupConstraints = new GridBagConstraints();
            newGroupConstraints.gridx = 1;
            newGroupConstraints.insets = new Insets(5, 5, 5, 5);
            newGroupConstraints.gridy = 0;
            GridBagConstraints cancelConstraints = new GridBagConstraints();
            cancelConstraints.gridx = 3;
            cancelConstraints.insets = new Insets(5, 5, 5, 5);
            cancelConstraints.gridy = 0;
            GridBagConstraints okConstraints = new GridBagConstraints();
            okConstraints.gridx = 2;
            okConstraints.insets = new Insets(5, 5, 5, 5);
            okConstraints.gridy = 0;
            GridBagConstraints separatorConstraints = new GridBagConstraints();
            separatorConstraints.gridx = 0;
            separatorConstraints.gridy = 0;
            // The filler alone has horizontal weight, so it absorbs the extra width and pushes the
            // three buttons to the right edge.
            separatorConstraints.weightx = 1.0;
            separatorConstraints.fill = GridBagConstraints.HORIZONTAL;
            buttonsPanel = new JPanel();
            buttonsPanel.setLayout(new GridBagLayout());
            buttonsPanel.add(getSeparatorBox(), separatorConstraints);
            buttonsPanel.add(getOkButton(), okConstraints);
            buttonsPanel.add(getCancelButton(), cancelConstraints);
            buttonsPanel.add(getNewGroupButton(), newGroupConstraints);
        }
        return buttonsPanel;
    }

    /**
     * @brief
     * Zwraca przycisk "Nowa Grupa".
     */
    private JButton getNewGroupButton() {
        if (newGroupButton == null) {
            newGroupButton = new JButton();
            newGroupButton.setText("Nowa Grupa");
            newGroupButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    addNewGroup();
                }
            });
        }
        return newGroupButton;
    }
    
    /**
     * @brief
     * Zwraca przycisk OK.
     * 
     * @return
     * Przycisk OK.
     */
    private JButton getOkButton() {
        if (okButton == null) {
            okButton = new JButton();
            okButton.setText("OK");
            okButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    selectGroup();
                }
            });
        }
        return okButton;
    }

    /**
     * @brief
     * Zwraca przycisk Anuluj.
     * 
     * @return
     * Przycisk Anuluj.
     */
    private JButton getCancelButton() {
        if (cancelButton == null) {
            cancelButton = new JButton();
            cancelButton.setText("Anuluj");
            cancelButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Both selections are cleared, so after Cancel the two getters return null.
                    selectedCategory = null;
                    selectedGroup = null;
                    closeDialog();
                }
            });
        }
        return cancelButton;
    }

    /**
     * @brief
     * Zwraca obiekt Box do zapełnienia panelu z przyciskami od strony lewej.
     * 
     * @return
     * Obiekt Box.
     */
    private Box getSeparatorBox() {
        if (separatorBox == null) {
            separatorBox = Box.createHorizontalBox();
        }
        return separatorBox;
    }

    /**
     * @brief
     * Callback aktualizujący stan kontrolek zależnie od zaznaczonego obiektu w drzewie.
     * 
     * @param e
     */
    protected void updateButtons(TreeSelectionEvent e) {
        // Both buttons are disabled first and at most one is re-enabled. A category enables New
        // Group, a group enables OK, and any other node or an empty selection (null lead path)
        // leaves both disabled.
        newGroupButton.setEnabled(false);
        okButton.setEnabled(false);
        if (e.getNewLeadSelectionPath() != null) {
            Object selectedNode = e.getNewLeadSelectionPath().getLastPathComponent();
            if (selectedNode instanceof TreeCodeHierarchyHelper.CategoryTreeNode) {
                newGroupButton.setEnabled(true);
            } else if (selectedNode instanceof TreeCodeHierarchyHelper.GroupTreeNode) {
                okButton.setEnabled(true);
            }
        }
    }

    /**
     * @brief
     * Ustawia wybraną grupę i zamyka okno.
     */
    protected void selectGroup() {
        TreePath selectedTreePath = codesTree.getSelectionPath();
        // The node type is checked here again because a double-click reaches this method without
        // going through the OK button's enabled state.
        if (selectedTreePath != null && (selectedTreePath.getLastPathComponent() instanceof TreeCodeHierarchyHelper.GroupTreeNode)) {
            // The group tree node itself is stored as the Group, and its tree parent as the
            // Category. These casts rely on the node classes being those types; otherwise a
            // ClassCastException is thrown.
            selectedGroup = (Group) codesTree.getSelectionPath().getLastPathComponent();
            selectedCategory = (Category) ((TreeNode)selectedGroup).getParent();
            closeDialog(OK_OPTION);
        }
    }
    
    /**
     * @brief
     * Metoda tworzy nową grupę.
     */
    protected void addNewGroup() {
        TreePath treePath = codesTree.getSelectionPath();
        /// Nowa grupa może powstać tylko w zaznaczonej kategorii.
        if (treePath == null || !(treePath.getLastPathComponent() instanceof TreeCodeHierarchyHelper.CategoryTreeNode)) {
            return;
        }
        TreeCodeHierarchyHelper.CategoryTreeNode category = (TreeCodeHierarchyHelper.CategoryTreeNode)treePath.getLastPathComponent();
        // Returns null only when the input dialog is cancelled. An empty string is not null, so it
        // continues to the uniqueness check.
        String newName = JOptionPane.showInputDialog(this, "Podaj nazwę grupy:", "GEO-INFO 6 i.Net.Admin", JOptionPane.QUESTION_MESSAGE);
        if (newName != null) {
            /// Sprawdzamy, czy grupa o takiej nazwie już istnieje.
            TreePath foundGroup = ((TreeCodeHierarchyHelper.RootTreeNode)codesTreeModel.getRoot()).checkGroupNameUniq(newName);
            if (foundGroup == null) {
                
                /// Grupa o takiej nazwie nie istnieje - możemy wstawić nową grupę.
                
                TreeCodeHierarchyHelper.GroupTreeNode newGroup = 
                    new TreeCodeHierarchyHelper.GroupTreeNode(newName, category.getId());
                category.addChild(newGroup);
                // The child is added to the node directly rather than through the model, so this
                // notification is what makes the JTree display it.
                codesTreeModel.nodeStructureChanged(category);
                // The new node's path extends the selected category's path by one level, which is
                // then expanded, selected and scrolled into view.
                TreePath newPath = treePath.pathByAddingChild(newGroup);
                codesTree.expandPath(newPath);
                codesTree.setSelectionPath(newPath);
                codesTree.scrollPathToVisible(newPath);
                // The tree is updated before the database is written. If insertGroup throws, the
                // node stays in the tree with the id it was created with, and the error is passed
                // to AdminApp.processError.
                try {
                    int newGroupId =
                        AdminApp.dataSource.insertGroup(newGroup.getId(), newGroup.getCategoryId(), newGroup.getName(), newGroup.getDescription(), 0);
                    // The id returned by insertGroup replaces the node's id, so later uses of the
                    // node refer to the stored record.
                    newGroup.setId(newGroupId);
                    // Runs only after insertGroup succeeded, because an exception skips straight
                    // to the catch block.
                    AdminApp.dataSource.insertAdminRigth(null, newGroupId, 3, 1);
                } catch (AdminAppException aae) {
                    AdminApp.processError(aae);
                }
            } else {
                // When the name is taken, the existing group is revealed and selected instead, and
                // then the warning is shown.
                codesTree.expandPath(foundGroup);
                codesTree.setSelectionPath(foundGroup);
                codesTree.scrollPathToVisible(foundGroup);
                JOptionPane.showMessageDialog(this, "Grupa o takiej nazwie już istnieje!", "GEO-INFO 6 i.Net.Admin", JOptionPane.WARNING_MESSAGE);
            }
        }
    }
    
    /**
     * Przed wyświetleniem okna zaznacza i rozwija początkową grupę wraz z jej kategorią.
     */
    @Override
    public int showDialog(boolean modal) {
        // Any failure while building or applying the path, such as a missing parent, is logged at
        // FINE and the dialog still opens without a preselection.
        try {
            if (initialGroup != null) {
                // Assumes the initial group sits two levels below the root: root, then category,
                // then group.
                TreePath path = new TreePath(new Object[] { initialGroup.getParent().getParent(), initialGroup.getParent(), initialGroup });
                codesTree.setSelectionPath(path);
                codesTree.scrollPathToVisible(path);
                codesTree.expandPath(path);
            }
        } catch (Exception e) {
            log.log(Level.FINE, "Błą selekcji kategorii/grupy", e);
        }
        // Called after the selection is applied, so the tree is already expanded and scrolled to
        // the initial group when the window appears.
        return super.showDialog(modal);
    }
    
    /**
     * @brief
     * Zwraca zaznaczoną przez użytkownika kategorię lub <code>null</code>,
     * jeśli nie wybrano grupy.
     * 
     * @return
     * Obiekt kategorii.
     */
    public Category getSelectedCategory() {
        return selectedCategory;
    }

    /**
     * @brief
     * Zwraca zaznaczoną przez użytkownika grupę lub <code>null</code>,
     * jeśli nie wybrano grupy.
     * 
     * @return
     * Obiekt grupy.
     */
    public Group getSelectedGroup() {
        return selectedGroup;
    }

}
