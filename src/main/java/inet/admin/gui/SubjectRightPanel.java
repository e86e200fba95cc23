/*
 * Shows every subject from the database with a checkbox that grants or withdraws a right in the
 * current rights group. setData hands the group's subjectRights map to the table model and reloads
 * the subject list. The model then reads and writes that map directly, keyed by subject id, so
 * ticking a box changes the group's data in place. A ticked box stores 1 and an unticked one
 * removes the key. setEnebledControls turns editing of the whole table on or off.
 */
package inet.admin.gui;

import inet.admin.AdminApp;
import inet.admin.struct.Subject;
import inet.admin.util.AdminAppException;
import inet.common.ctrls.TableExt;
import inet.common.db.DatabaseArrayList;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * Panel uprawnień podmiotów.
 */
public class SubjectRightPanel extends BaseRightPanel
{
  /**
   * Model danych tabeli podmiotów dla których można przypisać uprawnienia.
   */
  private static class SubjectRigthsTableModel extends AbstractTableModel
  {
    private static final long serialVersionUID = 5400661889452422010L;

    public static final int COLUMN_INDEX_NAME = 0;
    public static final int COLUMN_INDEX_RIGHT = 1;

    public static final int COLUMN_COUNT = 2;

    private JTable parentTable = null;
    private List<Subject> data = new ArrayList<Subject>();
    /**
     * Shared with the rights group rather than copied. setRights must set it before the table asks
     * for values, since getValueAt dereferences it.
     */
    private RightPanel.RightsMap subjectRights = null;

    @Override
    public int getColumnCount()
    {
      return COLUMN_COUNT;
    }

    @Override
    public String getColumnName(final int columnIndex)
    {
      String result = null;

      switch (columnIndex)
      {
        case COLUMN_INDEX_NAME:
          result = "Nazwa";
          break;

        case COLUMN_INDEX_RIGHT:
          result = "Uprawnienia";
          break;
      }

      return result;
    }

    @Override
    public Class<?> getColumnClass(final int columnIndex)
    {
      Class<?> result = null;

      switch (columnIndex)
      {
        case COLUMN_INDEX_NAME:
          result = String.class;
          break;

        case COLUMN_INDEX_RIGHT:
          // The Boolean column class makes JTable render and edit this column as a checkbox.
          result = Boolean.class;
          break;
      }

      return result;
    }

    @Override
    public int getRowCount()
    {
      return data.size();
    }

    @Override
    public boolean isCellEditable(final int rowIndex, final int columnIndex)
    {
      // Only the checkbox column is editable; names are read-only.
      return columnIndex == COLUMN_INDEX_RIGHT;
    }

    @Override
    public Object getValueAt(final int rowIndex, final int columnIndex)
    {
      final Subject subject = data.get(rowIndex);
      Object result = null;

      switch (columnIndex)
      {
        case COLUMN_INDEX_NAME:
          result = subject.getName();
          break;

        case COLUMN_INDEX_RIGHT:
          final boolean right;

          // Keyed by the subject's database id, boxed as Integer to match the map's key type.
          final Integer key = new Integer(subject.getId());

          if (subjectRights.containsKey(key))
          {
            final Integer value = subjectRights.get(key);

            // Any nonzero stored value reads as ticked. For example, {5→1} shows subject 5 ticked,
            // while {5→0} or a missing key 5 shows it unticked.
            right = value.intValue() != 0;
          }
          else
          {
            right = false;
          }

          result = new Boolean(right);
          break;
      }

      return result;
    }

    @Override
    public void setValueAt(final Object aValue, final int rowIndex, final int columnIndex)
    {
      // Writes to any other column are ignored.
      if (columnIndex != COLUMN_INDEX_RIGHT)
      {
        return;
      }

      final Subject subject = data.get(rowIndex);

      final Integer key = new Integer(subject.getId());
      final boolean value = ((Boolean) aValue).booleanValue();

      // Ticking stores 1 whatever was there before. Unticking removes the key rather than storing
      // 0, so an unticked subject has no entry.
      if (value)
      {
        subjectRights.put(key, new Integer(1));
      }
      else
      {
        if (subjectRights.containsKey(key))
        {
          subjectRights.remove(key);
        }
      }
    }

    /**
     * Ustawia tabelę która jest reprezentowana przez model danych.
     * 
     * @param parentTable tabela
     */
    public void setTable(final JTable parentTable)
    {
      this.parentTable = parentTable;
    }

    /**
     * Ustawia obiekt uprawnień.
     * 
     * @param subjectRights obiekt mapy uprawnień
     */
    public void setRights(final RightPanel.RightsMap subjectRights)
    {
      this.subjectRights = subjectRights;
    }

    /**
     * Przywraca dane z bazy danych.
     */
    public void restore()
    {
      data.clear();

      DatabaseArrayList dbResult = null;

      try
      {
        dbResult = AdminApp.dataSource.getSubjects();
      }
      catch (final AdminAppException aae)
      {
        AdminApp.processError(aae);
      }

      for (int rowIndex = 0; ((dbResult != null) && (rowIndex < dbResult.size())); rowIndex++)
      {
        final Subject subject = new Subject(dbResult, rowIndex);

        data.add(subject);
      }

      // Needs the table from setTable, which getSubjectsTable calls when the panel is built.
      parentTable.getColumnModel().getColumn(COLUMN_INDEX_NAME).setPreferredWidth(300);
      parentTable.getColumnModel().getColumn(COLUMN_INDEX_RIGHT).setPreferredWidth(50);

      fireTableDataChanged();
    }
  }

  private static final long serialVersionUID = 8064548877267818730L;

  private JScrollPane subjectsScrollPane = null;
  private JTable subjectsTable = null;
  private SubjectRigthsTableModel subjectRigthsTableModel = null;

  /**
   * Tworzy panel.
   */
  public SubjectRightPanel()
  {
    initialize();
  }

  /**
   * Inicjuję zawartość panelu.
   */
  private void initialize()
  {
    final GridBagConstraints scrollConstraints = new GridBagConstraints();
    scrollConstraints.fill = GridBagConstraints.BOTH;
    scrollConstraints.gridx = 0;
    scrollConstraints.gridy = 0;
    scrollConstraints.weightx = 1.0;
    scrollConstraints.weighty = 1.0;
    scrollConstraints.insets = new Insets(5, 5, 5, 5);
    setLayout(new GridBagLayout());
    add(getSubjectsScrollPane(), scrollConstraints);
  }

  /**
   * Metoda uruchamiana za każdym razem jako panel pokazuje się.
   * 
   * @see inet.admin.gui.RightPanel#activate()
   */
  @Override
  public void activate()
  {

  }

  /**
   * Zwraca napis na panel wyboru opcji.
   * 
   * @see inet.admin.gui.RightPanel#getTitle()
   */
  @Override
  public String getTitle()
  {
    return "Podmioty Ewidencyjne";
  }

  /**
   * Inicjuj dane.
   * 
   * @see inet.admin.gui.RightPanel#initData()
   */
  @Override
  public void initData()
  {
    // Reloads the subjects; the rights map must already be set, which setData does first.
    subjectRigthsTableModel.restore();
  }

  /**
   * Ustawia grupę uprawnień.
   * 
   * @param rightGroupItem mapa uprawnień
   */
  @Override
  public void setData(final RightPanel.RightGroupItem rightGroupItem)
  {
    super.setData(rightGroupItem);

    // The map is set before initData so that the refilled rows read this group's rights.
    getSubjectRigthsTableModel().setRights(rightGroupItem.subjectRights);
    initData();
  }

  /**
   * Ustawia stan kontorlek (danych) aktywny/zablokowany.
   * 
   * @param enabled true/false
   * @see inet.admin.gui.BaseRightPanel#setEnebledControls(boolean)
   */
  @Override
  public void setEnebledControls(final boolean enabled)
  {
    // Uses the field directly, since it is created during construction.
    subjectsTable.setEnabled(enabled);
  }

  /**
   * This method initializes jScrollPane
   * 
   * @return javax.swing.JScrollPane
   */
  private JScrollPane getSubjectsScrollPane()
  {
    if (subjectsScrollPane == null)
    {
      subjectsScrollPane = new JScrollPane();
      subjectsScrollPane.setViewportView(getSubjectsTable());
    }

    return subjectsScrollPane;
  }

  /**
   * This method initializes jTable
   * 
   * @return javax.swing.JTable
   */
  private JTable getSubjectsTable()
  {
    if (subjectsTable == null)
    {
      subjectsTable = new TableExt();
      subjectsTable.setModel(getSubjectRigthsTableModel());
      // The model keeps the table so restore can set column widths.
      getSubjectRigthsTableModel().setTable(subjectsTable);
    }

    return subjectsTable;
  }

  /**
   * This method initializes subjectRigthsTableModel
   * 
   * @return inet.admin.gui.SubjectRightPanel.SubjectRigthsTableModel
   */
  private SubjectRigthsTableModel getSubjectRigthsTableModel()
  {
    if (subjectRigthsTableModel == null)
    {
      subjectRigthsTableModel = new SubjectRigthsTableModel();
    }

    return subjectRigthsTableModel;
  }

}
