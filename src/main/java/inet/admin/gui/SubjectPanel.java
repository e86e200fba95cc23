/*
 * Lists the subjects stored in the application's database and keeps that list in step with the
 * subject list returned by the GIIntegraWrapper web-service client. activate reloads the rows from
 * AdminApp.dataSource. The update button reads the WSDL field and calls the model's refresh, which
 * fetches the remote list and matches it against the current rows by external id. It then deletes,
 * updates and inserts database rows before showing the remote list. The model needs its table, set
 * in getSubjectTable, before restore or refresh can size columns. Database errors go to
 * AdminApp.processError one subject at a time and do not stop the remaining steps.
 */
package inet.admin.gui;

import inet.admin.AdminApp;
import inet.admin.util.AdminAppException;
import inet.common.db.DatabaseArrayList;
import inet.common.util.CommonException;
import inet.eservice.util.GIIntegraWrapper;
import inet.eservice.util.Subject;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;

/**
 * Panel widoku podmiotów
 */
public class SubjectPanel extends BasePanel
{
  /**
   * Table model holding the subject list shown in the table. The same list is the baseline that
   * refresh compares against the remote data.
   */
  private static class SubjectTableModel extends AbstractTableModel
  {
    private static final long serialVersionUID = -6071588886394201153L;

    public static final int COLUMN_INDEX_NUMBER = 0;
    public static final int COLUMN_INDEX_NAME = 1;
    public static final int COLUMN_INDEX_ADDRESS = 2;

    public static final int COLUMN_COUNT = 3;

    /**
     * restore clears and refills it, while refresh replaces it wholesale. After a refresh it holds
     * the service's objects, which carry database ids.
     */
    private List<Subject> data = new ArrayList<Subject>();
    /**
     * Must be set through setTable before restore or refresh, since both size its columns.
     */
    private JTable parentTable;

    /**
     * Tworzy model danych.
     */
    public SubjectTableModel()
    {

    }

    @Override
    public int getColumnCount()
    {
      return COLUMN_COUNT;
    }

    @Override
    public String getColumnName(final int columnIndex)
    {
      String result = "";

      switch (columnIndex)
      {
        case COLUMN_INDEX_NUMBER:
          result = "L.p.";
          break;

        case COLUMN_INDEX_NAME:
          result = "Nazwa";
          break;

        case COLUMN_INDEX_ADDRESS:
          result = "Adres";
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
    public Object getValueAt(final int rowIndex, final int columnIndex)
    {
      Object result = "";
      // rowIndex must be within data. The row is fetched even when only the number column is asked
      // for.
      final Subject subject = data.get(rowIndex);

      switch (columnIndex)
      {
        case COLUMN_INDEX_NUMBER:
          // The L.p. column shows the 1-based position in the list, not a stored id; for example,
          // row 0 shows "1".
          result = String.valueOf(rowIndex + 1);
          break;

        case COLUMN_INDEX_NAME:
          result = subject.getName();
          break;

        case COLUMN_INDEX_ADDRESS:
          result = subject.getAddress();
          break;
      }

      return result;
    }

    /**
     * Ustawia tabelę którą reprezentuje model.
     * 
     * @param parentTable tabela
     */
    public void setTable(final JTable parentTable)
    {
      this.parentTable = parentTable;
    }

    /**
     * Ustawia szerokość kolumn.
     */
    private void setupColumsWidth()
    {
      // With auto-resize turned off on the table, these preferred widths become the actual widths,
      // 650 pixels in total, and a narrower view scrolls horizontally.
      parentTable.getColumnModel().getColumn(COLUMN_INDEX_NUMBER).setPreferredWidth(50);

      parentTable.getColumnModel().getColumn(COLUMN_INDEX_NAME).setPreferredWidth(300);
      parentTable.getColumnModel().getColumn(COLUMN_INDEX_ADDRESS).setPreferredWidth(300);
    }

    /**
     * Przywraca dane podmiotów z bazy danych.
     */
    public void restore()
    {
      // The old rows are dropped first, so a failed query leaves the table empty rather than
      // stale.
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

      // dbResult stays null when the query threw, which ends this loop at once.
      for (int index = 0; ((dbResult != null) && (index < dbResult.size())); index++)
      {
        // Each database row is wrapped by the inet.admin.struct Subject type, built from the
        // result list and the row index.
        final Subject subject = new inet.admin.struct.Subject(dbResult, index);

        data.add(subject);
      }

      setupColumsWidth();
      fireTableDataChanged();
    }

    /**
     * Odświeża dane o listę podmiotów z GI Integrator.
     * 
     * @param wsdl url usługi webowej geoi i.Integra
     */
    public void refresh(final String wsdl)
    {
      // A new wrapper is made on each call from the given WSDL, which is null when the field was
      // left empty.
      final GIIntegraWrapper integraWrapper = new GIIntegraWrapper(wsdl);
      List<Subject> newData = null;

      // When the wrapper reports no connection, the method ends without a message and leaves both
      // data and the database untouched.
      if (integraWrapper.isConnected())
      {
        try
        {
          newData = integraWrapper.getSubjectList();
        }
        catch (final CommonException ce)
        {
          // A failed fetch stops the refresh before any database change.
          AdminApp.processError(ce);

          return;
        }

        final List<Subject> insertData = new ArrayList<Subject>();
        final List<Subject> updateData = new ArrayList<Subject>();
        final List<Subject> deleteData = new ArrayList<Subject>();

        // Fills the three lists. As a side effect, each update entry receives the database id of
        // its match.
        searchDifferences(data, newData, insertData, updateData, deleteData);

        // The user is warned before removals happen. The dialog is modal, so deletion goes ahead
        // only after it is closed. Each removed subject is listed as name/address/ on its own
        // line.
        if (deleteData.size() > 0)
        {
          final StringBuilder deletedSubjectText = new StringBuilder();

          for (int index = 0; index < deleteData.size(); index++)
          {
            deletedSubjectText.append(deleteData.get(index).getName());
            deletedSubjectText.append('/');
            deletedSubjectText.append(deleteData.get(index).getAddress());
            deletedSubjectText.append("/\n");
          }

          JOptionPane.showMessageDialog(
              AdminApp.frame,
              "Następujące podmioty zostały usunięte:\n\n" + deletedSubjectText.toString()
                  + "\nod ostatniej aktualizacji!", "GEO-INFO 6 i.Net.Admin",
              JOptionPane.WARNING_MESSAGE);
        }

        // For each subject, deleteRight(9, id) runs before the subject row itself is deleted. A
        // failure is reported and the loop moves on to the next subject.
        for (int index = 0; index < deleteData.size(); index++)
        {
          final Subject subject = deleteData.get(index);

          try
          {
            AdminApp.dataSource.deleteRight(9, subject.getId());
            AdminApp.dataSource.deleteSubject(subject.getId());
          }
          catch (final AdminAppException aae)
          {
            AdminApp.processError(aae);
          }
        }

        // Writes the service's name and address under the database id copied in searchDifferences.
        for (int index = 0; index < updateData.size(); index++)
        {
          final Subject subject = updateData.get(index);

          try
          {
            AdminApp.dataSource.updateSubject(subject.getId(), subject.getName(),
                subject.getAddress());
          }
          catch (final AdminAppException aae)
          {
            AdminApp.processError(aae);
          }
        }

        for (int index = 0; index < insertData.size(); index++)
        {
          final Subject subject = insertData.get(index);

          try
          {
            // The id passed in is whatever the service object carries. The id returned by
            // insertSubject is stored back, so both the displayed row and the new rights entry use
            // the database's id.
            final int id =
                AdminApp.dataSource.insertSubject(subject.getId(), subject.getExtId(),
                    subject.getName(), subject.getAddress());
            subject.setId(id);
            AdminApp.dataSource.insertAdminRigth(null, id, 9, 1);
          }
          catch (final AdminAppException aae)
          {
            AdminApp.processError(aae);
          }
        }

        // The table now shows the service list in the service's order, even if some database
        // writes above failed.
        data = newData;
        setupColumsWidth();
        fireTableDataChanged();
      }
    }

    /**
     * Szuka różnicy pomiędzy bazą danych a usługą geoi Integrator.
     * 
     * @param oldData dane z bazy danych
     * @param newData dane z usług geoi Integrator
     * @param insertData zbiór danych do wstawienia
     * @param updateData zbiór danych do aktualizacji
     * @param deleteData zbiór danych do usunięcia
     */
    private void searchDifferences(final List<Subject> oldData, final List<Subject> newData,
        final List<Subject> insertData, final List<Subject> updateData,
        final List<Subject> deleteData)
    {
      // Example: old ext ids {1, 2} and new ext ids {2, 3} give update [2], carrying the old row's
      // id, insert [3] and delete [1].
      for (int index = 0; index < newData.size(); index++)
      {
        final Subject currentSubject = newData.get(index);
        final Subject existingSubject = searchByExtId(oldData, currentSubject.getExtId());

        if (existingSubject != null)
        {
          currentSubject.setId(existingSubject.getId());

          updateData.add(currentSubject);
        }
        else
        {
          insertData.add(currentSubject);
        }
      }

      // This second pass finds old rows that are absent from the service. Each lookup is a linear
      // search, so the whole comparison grows with the old size times the new size.
      for (int index = 0; index < oldData.size(); index++)
      {
        final Subject currentSubject = oldData.get(index);

        if (searchByExtId(newData, currentSubject.getExtId()) == null)
        {
          deleteData.add(currentSubject);
        }
      }
    }

    /**
     * Returns the first subject with the given external id, or null. When ids are duplicated,
     * later entries are never matched.
     */
    private Subject searchByExtId(final List<Subject> subjectList, final int extId)
    {
      Subject result = null;

      for (int index = 0; index < subjectList.size(); index++)
      {
        if (subjectList.get(index).getExtId() == extId)
        {
          result = subjectList.get(index);

          break;
        }
      }

      return result;
    }
  }

  private static final long serialVersionUID = 2547867930755129388L;

  private JScrollPane subjectScrollPane = null;
  private JTable subjectTable = null;
  private JLabel wsdlLabel = null;
  private JTextField wsdlTextField = null;
  private JPanel buttonsPanel = null;
  private Box separatorBox = null;
  private JButton updateButton = null;
  /**
   * Created lazily by getSubjectTableModel. The table and the button listener both use this one
   * instance.
   */
  private SubjectTableModel subjectTableModel;

  /**
   * Tworzy panel.
   */
  public SubjectPanel()
  {
    initialize();
  }

  /**
   * Inicjuje zawartość panelu.
   */
  private void initialize()
  {
    // The table sits in row 0, spans both columns and takes all extra space. The label and WSDL
    // field share row 1, with the field taking extra width. The buttons panel spans both columns
    // in row 2.
    final GridBagConstraints buttonsConstraints = new GridBagConstraints();
    buttonsConstraints.gridx = 0;
    buttonsConstraints.gridwidth = 2;
    buttonsConstraints.fill = GridBagConstraints.HORIZONTAL;
    buttonsConstraints.gridy = 2;
    final GridBagConstraints wsdlFieldConstraints = new GridBagConstraints();
    wsdlFieldConstraints.fill = GridBagConstraints.BOTH;
    wsdlFieldConstraints.gridy = 1;
    wsdlFieldConstraints.weightx = 1;
    wsdlFieldConstraints.insets = new Insets(5, 5, 5, 5);
    wsdlFieldConstraints.gridx = 1;
    final GridBagConstraints wsdlLabelConstraints = new GridBagConstraints();
    wsdlLabelConstraints.gridx = 0;
    wsdlLabelConstraints.insets = new Insets(5, 5, 5, 5);
    wsdlLabelConstraints.gridy = 1;
    wsdlLabel = new JLabel();
    wsdlLabel.setText("Integra WSDL:");
    final GridBagConstraints subjectScrollConstraints = new GridBagConstraints();
    subjectScrollConstraints.fill = GridBagConstraints.BOTH;
    subjectScrollConstraints.gridy = 0;
    subjectScrollConstraints.weightx = 1;
    subjectScrollConstraints.weighty = 1;
    subjectScrollConstraints.gridwidth = 2;
    subjectScrollConstraints.insets = new Insets(5, 5, 5, 5);
    subjectScrollConstraints.gridx = 0;
    this.setLayout(new GridBagLayout());
    this.add(getSubjectScrollPane(), subjectScrollConstraints);
    this.add(wsdlLabel, wsdlLabelConstraints);
    this.add(getWsdlTextField(), wsdlFieldConstraints);
    this.add(getButtonsPanel(), buttonsConstraints);
  }

  /**
   * Wczytuje dane podmiotów z bazy danych.
   */
  @Override
  public void activate()
  {
    // Reloads from the database each time the panel is activated, which discards the rows from an
    // earlier refresh.
    subjectTableModel.restore();
  }

  /**
   * @see inet.admin.gui.BasePanel#askSave()
   */
  @Override
  public void askSave()
  {

  }

  /**
   * @see inet.admin.gui.BasePanel#create()
   */
  @Override
  public void create()
  {

  }

  @Override
  public void deactivate()
  {

  }

  /**
   * Niszczy boiekt.
   * 
   * @see inet.admin.gui.BasePanel#destroy()
   */
  @Override
  public void destroy()
  {

  }

  @Override
  public void save()
  {

  }

  /**
   * This method initializes jScrollPane
   * 
   * @return javax.swing.JScrollPane
   */
  private JScrollPane getSubjectScrollPane()
  {
    if (subjectScrollPane == null)
    {
      subjectScrollPane = new JScrollPane();
      subjectScrollPane.setViewportView(getSubjectTable());
    }

    return subjectScrollPane;
  }

  /**
   * This method initializes jTable
   * 
   * @return javax.swing.JTable
   */
  private JTable getSubjectTable()
  {
    if (subjectTable == null)
    {
      subjectTable = new JTable();
      subjectTable.setModel(getSubjectTableModel());
      // Turning auto-resize off keeps the widths from setupColumsWidth. Locking the column order
      // keeps view column indexes equal to the model's column constants.
      subjectTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      subjectTable.getTableHeader().setReorderingAllowed(false);
      // Gives the model its table; this must happen before activate calls restore.
      getSubjectTableModel().setTable(subjectTable);
    }

    return subjectTable;
  }

  /**
   * This method initializes jTextField
   * 
   * @return javax.swing.JTextField
   */
  private JTextField getWsdlTextField()
  {
    if (wsdlTextField == null)
    {
      wsdlTextField = new JTextField();
    }

    return wsdlTextField;
  }

  /**
   * This method initializes jPanel
   * 
   * @return javax.swing.JPanel
   */
  private JPanel getButtonsPanel()
  {
    if (buttonsPanel == null)
    {
      final GridBagConstraints separatorConstraints = new GridBagConstraints();
      separatorConstraints.gridx = 0;
      separatorConstraints.weightx = 1.0;
      separatorConstraints.fill = GridBagConstraints.HORIZONTAL;
      separatorConstraints.gridy = 0;
      final GridBagConstraints updateConstraints = new GridBagConstraints();
      updateConstraints.gridx = 1;
      updateConstraints.insets = new Insets(5, 5, 5, 5);
      updateConstraints.gridy = 0;
      buttonsPanel = new JPanel();
      buttonsPanel.setLayout(new GridBagLayout());
      // The horizontal box with weightx 1 takes the spare width and pushes the update button to
      // the right end.
      buttonsPanel.add(getSeparatorBox(), separatorConstraints);
      buttonsPanel.add(getUpdateButton(), updateConstraints);
    }

    return buttonsPanel;
  }

  /**
   * This method initializes separatorBox
   * 
   * @return javax.swing.Box
   */
  private Box getSeparatorBox()
  {
    if (separatorBox == null)
    {
      separatorBox = Box.createHorizontalBox();
    }

    return separatorBox;
  }

  /**
   * This method initializes jButton
   * 
   * @return javax.swing.JButton
   */
  private JButton getUpdateButton()
  {
    if (updateButton == null)
    {
      updateButton = new JButton();
      updateButton.setText("Aktualizuj");
      updateButton.addActionListener(new ActionListener()
      {
        @Override
        public void actionPerformed(final ActionEvent e)
        {
          // Reads the field directly; initialize created it before any click can happen.
          String wsdl = wsdlTextField.getText();

          // An empty field is passed on as null. Any other text, including only spaces, is used as
          // is.
          if (wsdl.equals(""))
          {
            wsdl = null;
          }

          subjectTableModel.refresh(wsdl);
        }
      });
    }

    return updateButton;
  }

  /**
   * This method initializes subjectTableModel
   * 
   * @return inet.admin.gui.SubjectPanel.SubjectTableModel
   */
  private SubjectTableModel getSubjectTableModel()
  {
    if (subjectTableModel == null)
    {
      subjectTableModel = new SubjectTableModel();
    }

    return subjectTableModel;
  }

}
