/*
 * Builds a Swing panel for choosing groups of objects: a table of chosen groups, a column of
 * action buttons to its right, a row holding a geometric-filter checkbox and the area button, and
 * OK/Cancel at the bottom. Each child component comes from a private getter that creates it on its
 * first call and returns that same instance afterwards. The constructor calls initialize, which
 * reaches every getter once and places the results on a GridBagLayout. Only the filter button has
 * a click handler here; it opens a dialog holding a FilterPanel and passes it this panel's OK
 * button. The main method shows the panel in a fixed-size dialog under the system look and feel.
 */
package inet.common.util.queryifce;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableModel;

public class ObjectChooserPanel extends JPanel
{
   private static final long serialVersionUID = -8311227803475168324L;

   /**
    * Each component field starts null and is filled by its matching getter. Because initialize
    * reaches every getter, all of them are non-null once the constructor returns.
    */
   private JLabel choosedObjectGroupsLabel = null;

   private JScrollPane choosedObjectGroupsScrollPane = null;

   private JTable choosedObjectGroupsTable = null;

   private JPanel buttonsPanel = null;

   private JButton directSelectButton = null;

   private JButton simpleQueryButton = null;

   private JButton filterButton = null;

   private JButton relationButton = null;

   private JButton changeButton = null;

   private JButton removeButton = null;

   private JButton configButton = null;

   private Box buttonKeeper = null;

   private JButton chooseAreaButton = null;

   private JButton fastGroupsButton = null;

   private JButton saveObjectListButton = null;

   private JPanel bottomButtonsPanel = null;

   private JButton okButton = null;

   private JButton cancelButton = null;

   private Box mainButtonsSeparator = null;

   private JPanel auxPanel = null;

   private JCheckBox areaCheckBox = null;

   /**
    * This is the default constructor
    */
   public ObjectChooserPanel()
   {
      super();
      // Builds the whole component tree during construction, so the panel is complete before
      // anyone can add it to a window.
      initialize();
   }

   /**
    * This method initializes this
    */
   private void initialize()
   {
      // Row 2, spanning both columns: the auxiliary row with the checkbox. It fills horizontally
      // but has no weight, so it keeps its preferred height.
      GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
      gridBagConstraints4.gridx = 0;
      gridBagConstraints4.gridwidth = 2;
      gridBagConstraints4.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints4.gridy = 2;
      // Row 3, spanning both columns, holds OK/Cancel. Fill BOTH only stretches the panel within
      // its cell; with zero weights the row gets no spare space.
      GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
      gridBagConstraints3.gridx = 0;
      gridBagConstraints3.fill = GridBagConstraints.BOTH;
      gridBagConstraints3.insets = new Insets(5, 5, 5, 5);
      gridBagConstraints3.gridwidth = 2;
      gridBagConstraints3.gridy = 3;
      // Cell (1,1) sits beside the table. Fill VERTICAL stretches the button column to the table
      // row's height, which the table's weight sets.
      GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
      gridBagConstraints2.gridx = 1;
      gridBagConstraints2.fill = GridBagConstraints.VERTICAL;
      gridBagConstraints2.gridy = 1;
      // The table cell (0,1) is the only one with weights, so when the container is larger than
      // the preferred size, all extra width and height go to the table.
      GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
      gridBagConstraints1.fill = GridBagConstraints.BOTH;
      gridBagConstraints1.gridy = 1;
      gridBagConstraints1.weightx = 1.0;
      gridBagConstraints1.weighty = 1.0;
      gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
      gridBagConstraints1.gridx = 0;
      // Row 0, spanning both columns: the caption above the table.
      GridBagConstraints gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.gridx = 0;
      gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
      gridBagConstraints.gridwidth = 2;
      gridBagConstraints.insets = new Insets(5, 5, 5, 5);
      gridBagConstraints.gridy = 0;
      choosedObjectGroupsLabel = new JLabel();
      choosedObjectGroupsLabel.setText("Wybrane Grupy Obiektów:");
      // This is only a starting size. Once the panel becomes a content pane, the root pane's
      // layout sets its bounds, which is why main sizes the dialog itself.
      this.setSize(650, 500);
      this.setLayout(new GridBagLayout());
      // Placement comes from each constraints object's gridx/gridy, not from the order of these
      // add calls.
      this.add(choosedObjectGroupsLabel, gridBagConstraints);
      this.add(getChoosedObjectGroupsScrollPane(), gridBagConstraints1);
      this.add(getButtonsPanel(), gridBagConstraints2);
      this.add(getAuxPanel(), gridBagConstraints4);
      this.add(getBottomButtonsPanel(), gridBagConstraints3);
   }

   /**
    * This method initializes choosedObjectGroupsScrollPane
    * 
    * @return javax.swing.JScrollPane
    */
   private JScrollPane getChoosedObjectGroupsScrollPane()
   {
      // The lazy-creation pattern shared by every getter: build once on the first call, and return
      // the cached instance on later calls.
      if (choosedObjectGroupsScrollPane == null)
      {
         choosedObjectGroupsScrollPane = new JScrollPane();
         // Making the table the viewport view lets JTable install its column header in the scroll
         // pane's header area when it is shown.
         choosedObjectGroupsScrollPane.setViewportView(getChoosedObjectGroupsTable());
      }
      return choosedObjectGroupsScrollPane;
   }

   /**
    * This method initializes choosedObjectGroupsTable
    * 
    * @return javax.swing.JTable
    */
   private JTable getChoosedObjectGroupsTable()
   {
      if (choosedObjectGroupsTable == null)
      {
         choosedObjectGroupsTable = new JTable();
         DefaultTableModel model = new DefaultTableModel();
         // setColumnIdentifiers also resets the column count to the array length. The four names
         // therefore keep exactly four columns.
         model.setColumnCount(4);
         model.setColumnIdentifiers(new String[] { "Typ", "Grupa/Kod",
            "Systematyka", "Opis" });
         // These three rows are fixed in code, and no method in this class adds or removes rows.
         // DefaultTableModel reports every cell as editable, so users can overwrite the strings in
         // place.
         model.addRow(new String[] { "Filtr", "Działki/GESDZI",
            "WWPPGG_T.0000.00/00", "..." });
         model.addRow(new String[] { "Grupa", "*", "*", "(10.4, 20.3)->()" });
         model.addRow(new String[] { "Relacja", "*", "*", "..." });
         choosedObjectGroupsTable.setModel(model);
      }
      return choosedObjectGroupsTable;
   }

   /**
    * This method initializes buttonsPanel
    * 
    * @return javax.swing.JPanel
    */
   private JPanel getButtonsPanel()
   {
      if (buttonsPanel == null)
      {
         // Column 0, top to bottom: direct select (row 0), query (2), filter (3), relation (4),
         // groups (5), change (6), remove (7), object list (8), configuration (9), filler box
         // (103). A top inset of 10 on rows 2, 6 and 8 opens visual gaps between button groups.
         GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
         gridBagConstraints13.gridx = 0;
         gridBagConstraints13.insets = new Insets(10, 2, 2, 2);
         gridBagConstraints13.gridy = 8;
         GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
         gridBagConstraints12.gridx = 0;
         gridBagConstraints12.fill = GridBagConstraints.HORIZONTAL;
         gridBagConstraints12.insets = new Insets(2, 2, 2, 2);
         gridBagConstraints12.gridy = 5;
         GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
         gridBagConstraints11.gridx = 1;
         gridBagConstraints11.fill = GridBagConstraints.HORIZONTAL;
         gridBagConstraints11.insets = new Insets(5, 5, 5, 5);
         gridBagConstraints11.gridy = 0;
         GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
         gridBagConstraints10.gridx = 0;
         gridBagConstraints10.fill = GridBagConstraints.VERTICAL;
         gridBagConstraints10.weighty = 1.0D;
         // Empty rows take no height in GridBagLayout, so 103 only puts the box below everything
         // else. Its weighty of 1 makes it take all spare height, which keeps the buttons packed
         // at the top.
         gridBagConstraints10.gridy = 103;
         GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
         gridBagConstraints9.gridx = 0;
         gridBagConstraints9.insets = new Insets(2, 2, 2, 2);
         gridBagConstraints9.fill = GridBagConstraints.HORIZONTAL;
         gridBagConstraints9.gridy = 9;
         GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
         // With no gridx/gridy set, both stay RELATIVE. Since this button is added first, it lands
         // in cell (0,0).
         gridBagConstraints8.fill = GridBagConstraints.HORIZONTAL;
         gridBagConstraints8.insets = new Insets(5, 2, 2, 2);
         GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
         gridBagConstraints7.gridx = 0;
         gridBagConstraints7.fill = GridBagConstraints.HORIZONTAL;
         gridBagConstraints7.insets = new Insets(2, 2, 2, 2);
         gridBagConstraints7.gridy = 7;
         GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
         gridBagConstraints6.gridx = 0;
         gridBagConstraints6.fill = GridBagConstraints.HORIZONTAL;
         gridBagConstraints6.insets = new Insets(10, 2, 2, 2);
         gridBagConstraints6.gridy = 6;
         GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
         gridBagConstraints5.gridx = 0;
         gridBagConstraints5.fill = GridBagConstraints.HORIZONTAL;
         gridBagConstraints5.insets = new Insets(2, 2, 2, 2);
         gridBagConstraints5.gridy = 4;
         GridBagConstraints gridBagConstraints22 = new GridBagConstraints();
         gridBagConstraints22.gridx = 0;
         gridBagConstraints22.fill = GridBagConstraints.HORIZONTAL;
         gridBagConstraints22.insets = new Insets(2, 2, 2, 2);
         gridBagConstraints22.gridy = 3;
         GridBagConstraints simpleQueryConstraints = new GridBagConstraints();
         simpleQueryConstraints.gridx = 0;
         simpleQueryConstraints.fill = GridBagConstraints.HORIZONTAL;
         simpleQueryConstraints.insets = new Insets(10, 2, 2, 2);
         simpleQueryConstraints.gridy = 2;
         buttonsPanel = new JPanel();
         buttonsPanel.setLayout(new GridBagLayout());
         buttonsPanel.add(getDirectSelectButton(), gridBagConstraints8);
         buttonsPanel.add(getChooseAreaButton(), gridBagConstraints11);
         buttonsPanel.add(getChooseAreaButton(), gridBagConstraints11);
         buttonsPanel.add(getChooseAreaButton(), gridBagConstraints11);
         buttonsPanel.add(getSimpleQueryButton(), simpleQueryConstraints);
         buttonsPanel.add(getFilterButton(), gridBagConstraints22);
         buttonsPanel.add(getRelationButton(), gridBagConstraints5);
         buttonsPanel.add(getFastGroupsButton(), gridBagConstraints12);
         buttonsPanel.add(getChangeButton(), gridBagConstraints6);
         buttonsPanel.add(getRemoveButton(), gridBagConstraints7);
         buttonsPanel.add(getConfigButton(), gridBagConstraints9);
         buttonsPanel.add(getButtonKeeper(), gridBagConstraints10);
         // Its top inset of 10 separates the object-list button from the change/remove group above
         // it.
         buttonsPanel.add(getSaveObjectListButton(), gridBagConstraints13);
      }
      return buttonsPanel;
   }

   /**
    * This method initializes directSelectButton
    * 
    * @return javax.swing.JButton
    */
   private JButton getDirectSelectButton()
   {
      if (directSelectButton == null)
      {
         directSelectButton = new JButton();
         // The buttons in this class have no action listener, except for the filter button.
         directSelectButton.setText("Wskaż obiekty >");
      }
      return directSelectButton;
   }

   /**
    * This method initializes simpleQueryButton
    * 
    * @return javax.swing.JButton
    */
   private JButton getSimpleQueryButton()
   {
      if (simpleQueryButton == null)
      {
         simpleQueryButton = new JButton();
         simpleQueryButton.setText("Zapytanie...");
      }
      return simpleQueryButton;
   }

   /**
    * This method initializes filterButton
    * 
    * @return javax.swing.JButton
    */
   private JButton getFilterButton()
   {
      if (filterButton == null)
      {
         filterButton = new JButton();
         filterButton.setText("Filtr...");
         // Each click builds a new dialog and a new FilterPanel, so no filter state is kept
         // between clicks by this class.
         filterButton.addActionListener(new ActionListener()
         {
            @Override
            public void actionPerformed(ActionEvent e)
            {
               // With a null owner, Swing uses a shared hidden frame as the parent. This
               // constructor makes the dialog modeless, so the handler returns at once and
               // repeated clicks can open several filter dialogs at the same time.
               JDialog dialog = new JDialog((JFrame)null, "Filtr");
               // getOkButton returns the same instance already placed in this panel's bottom bar,
               // not a new button. The remaining four arguments are passed as null.
               dialog.setContentPane(new FilterPanel(dialog, getOkButton(),
                  null, null, null, null));
               // Disposing on close frees the dialog's native resources, since nothing keeps a
               // reference to reuse it.
               dialog.setDefaultCloseOperation(
                  JDialog.DISPOSE_ON_CLOSE);
               dialog.setResizable(false);
               // pack sizes the dialog to FilterPanel's preferred size before it is shown.
               // setResizable(false) keeps it at that size.
               dialog.pack();
               dialog.setVisible(true);
            }
         });
      }
      return filterButton;
   }

   /**
    * This method initializes relationButton
    * 
    * @return javax.swing.JButton
    */
   private JButton getRelationButton()
   {
      if (relationButton == null)
      {
         relationButton = new JButton();
         relationButton.setText("Relacja...");
      }
      return relationButton;
   }

   /**
    * This method initializes changeButton
    * 
    * @return javax.swing.JButton
    */
   private JButton getChangeButton()
   {
      if (changeButton == null)
      {
         changeButton = new JButton();
         changeButton.setText("Zmień...");
      }
      return changeButton;
   }

   /**
    * This method initializes removeButton
    * 
    * @return javax.swing.JButton
    */
   private JButton getRemoveButton()
   {
      if (removeButton == null)
      {
         removeButton = new JButton();
         removeButton.setText("Usuń");
      }
      return removeButton;
   }

   /**
    * This method initializes configButton
    * 
    * @return javax.swing.JButton
    */
   private JButton getConfigButton()
   {
      if (configButton == null)
      {
         configButton = new JButton();
         configButton.setText("Konfiguracja...");
         // A 1-pixel margin reduces the padding around this button's text, so it stays narrow in
         // the single button column.
         configButton.setMargin(new Insets(1, 1, 1, 1));
      }
      return configButton;
   }

   /**
    * This method initializes buttonKeeper
    * 
    * @return javax.swing.Box
    */
   private Box getButtonKeeper()
   {
      if (buttonKeeper == null)
      {
         // An empty vertical box used only as a stretchable filler (see the constraints at row
         // 103).
         buttonKeeper = Box.createVerticalBox();
      }
      return buttonKeeper;
   }

   /**
    * This method initializes chooseAreaButton
    * 
    * @return javax.swing.JButton
    */
   private JButton getChooseAreaButton()
   {
      if (chooseAreaButton == null)
      {
         chooseAreaButton = new JButton();
         // A single instance is shared: both getButtonsPanel and getAuxPanel add this same button.
         chooseAreaButton.setText("Wskaż obszar >");
      }
      return chooseAreaButton;
   }

   /**
    * This method initializes fastGroupsButton
    * 
    * @return javax.swing.JButton
    */
   private JButton getFastGroupsButton()
   {
      if (fastGroupsButton == null)
      {
         fastGroupsButton = new JButton();
         fastGroupsButton.setText("Grupy...");
      }
      return fastGroupsButton;
   }

   /**
    * This method initializes saveObjectListButton
    * 
    * @return javax.swing.JButton
    */
   private JButton getSaveObjectListButton()
   {
      if (saveObjectListButton == null)
      {
         saveObjectListButton = new JButton();
         saveObjectListButton.setText("Lista obiektów...");
      }
      return saveObjectListButton;
   }

   /**
    * This method initializes bottomButtonsPanel
    * 
    * @return javax.swing.JPanel
    */
   private JPanel getBottomButtonsPanel()
   {
      if (bottomButtonsPanel == null)
      {
         GridBagConstraints gridBagConstraints32 = new GridBagConstraints();
         gridBagConstraints32.gridx = 0;
         gridBagConstraints32.fill = GridBagConstraints.HORIZONTAL;
         // The empty separator at column 0 takes all horizontal slack through weightx 1. This
         // pushes OK (column 1) and Cancel (column 2) to the right edge.
         gridBagConstraints32.weightx = 1.0D;
         gridBagConstraints32.gridy = 0;
         GridBagConstraints gridBagConstraints31 = new GridBagConstraints();
         gridBagConstraints31.gridx = 2;
         gridBagConstraints31.insets = new Insets(2, 2, 2, 2);
         gridBagConstraints31.gridy = 0;
         GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
         gridBagConstraints3.insets = new Insets(2, 2, 2, 2);
         gridBagConstraints3.gridy = 0;
         gridBagConstraints3.gridx = 1;

         bottomButtonsPanel = new JPanel();
         bottomButtonsPanel.setLayout(new GridBagLayout());
         bottomButtonsPanel.add(getOkButton(), gridBagConstraints3);
         bottomButtonsPanel.add(getCancelButton(), gridBagConstraints31);
         bottomButtonsPanel.add(getMainButtonsSeparator(), gridBagConstraints32);
      }
      return bottomButtonsPanel;
   }

   /**
    * This method initializes okButton
    * 
    * @return javax.swing.JButton
    */
   private JButton getOkButton()
   {
      if (okButton == null)
      {
         okButton = new JButton();
         okButton.setText("OK");
         // OK and Cancel get the same 80x21 preferred size, so they have equal width whatever
         // their text.
         okButton.setPreferredSize(new Dimension(80, 21));
      }
      return okButton;
   }

   /**
    * This method initializes cancelButton
    * 
    * @return javax.swing.JButton
    */
   private JButton getCancelButton()
   {
      if (cancelButton == null)
      {
         cancelButton = new JButton();
         cancelButton.setText("Anuluj");
         cancelButton.setPreferredSize(new Dimension(80, 21));
      }
      return cancelButton;
   }

   /**
    * This method initializes mainButtonsSeparator
    * 
    * @return javax.swing.Box
    */
   private Box getMainButtonsSeparator()
   {
      if (mainButtonsSeparator == null)
      {
         // An empty horizontal box serving only as a spacer; its width comes entirely from the
         // weight in its constraints.
         mainButtonsSeparator = Box.createHorizontalBox();
      }
      return mainButtonsSeparator;
   }

   /**
    * This method initializes auxPanel
    * 
    * @return javax.swing.JPanel
    */
   private JPanel getAuxPanel()
   {
      if (auxPanel == null)
      {
         GridBagConstraints gridBagConstraints34 = new GridBagConstraints();
         gridBagConstraints34.gridx = 0;
         gridBagConstraints34.insets = new Insets(5, 5, 5, 5);
         gridBagConstraints34.gridy = 0;
         // These default constraints leave gridx/gridy RELATIVE, so the button is placed to the
         // right of the checkbox at (0,0).
         GridBagConstraints gridBagConstraints33 = new GridBagConstraints();
         auxPanel = new JPanel();
         auxPanel.setLayout(new GridBagLayout());
         auxPanel.add(getAreaCheckBox(), gridBagConstraints34);
         // A Swing component has only one parent, and adding it to another container removes it
         // from the previous one. getAuxPanel runs after getButtonsPanel in initialize, so this is
         // where the area button finally appears.
         auxPanel.add(getChooseAreaButton(), gridBagConstraints33);
      }
      return auxPanel;
   }

   /**
    * This method initializes areaCheckBox
    * 
    * @return javax.swing.JCheckBox
    */
   private JCheckBox getAreaCheckBox()
   {
      if (areaCheckBox == null)
      {
         areaCheckBox = new JCheckBox();
         areaCheckBox.setText("Filtruj geometrycznie");
      }
      return areaCheckBox;
   }

   public static void main(String[] args)
   {
      try
      {
         // The look and feel is set before any component is created, so every component built
         // below takes the system UI. Components created earlier would keep their old UI until
         // refreshed.
         UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
         JDialog dialog = new JDialog((JFrame)null, "Wybór obiektów");
         dialog.setContentPane(new ObjectChooserPanel());
         dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
         dialog.setResizable(false);
         // pack first makes the dialog displayable and lays it out. setSize then replaces the
         // packed size with 650x500, and setResizable(false) keeps it there.
         dialog.pack();
         dialog.setSize(650, 500);
         dialog.setVisible(true);
      }
      catch (Exception e)
      {
         // Any exception, for example when the system look-and-feel class cannot be loaded, skips
         // the rest of the try block. No dialog is shown in that case, and the trace is printed.
         e.printStackTrace();
      }
   }
}
