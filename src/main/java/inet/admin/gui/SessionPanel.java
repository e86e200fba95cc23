/*
 * Shows one session's user name and login time as a two-row property table beside a column of two
 * buttons, and turns button clicks into ActionEvents for registered listeners. The constructor
 * builds every component through lazy getters, which also creates the table model, so setData can
 * be called right after construction. setData stores the session and hands it to the model, which
 * refreshes its rows and resets column widths. Clicks are forwarded by fireAction with
 * COMMAND_SESSION_REFRESH or COMMAND_SESSION_KILL as the action command, and the panel itself, not
 * the button, is the event source.
 */
package inet.admin.gui;

import inet.eservice.reflect.SessionInfo;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.util.EventListener;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * Panel do przeglądania sesji i usuwania sesji.
 */
public class SessionPanel extends JPanel
{
  /**
   * Komenda usunięcia sesji.
   */
  public static final String COMMAND_SESSION_KILL = "session-kill";

  /**
   * Komenda odświeżenia danych o sesji.
   */
  public static final String COMMAND_SESSION_REFRESH = "session-refresh";

  private static final long serialVersionUID = 1L;
  private JScrollPane dataScrollPane = null;
  private JTable sessionDataTable = null;
  private JPanel buttonsPanel = null;
  private JButton updateButton = null;
  private JButton killButton = null;
  private Component separator1 = null;
  /**
   * Created inside getDataTable while the constructor runs; setData relies on it being non-null.
   */
  protected SessionDataTableModel sessionDataTableModel;

  /**
   * Model danych tabeli sesji.
   */
  public static class SessionDataTableModel extends AbstractTableModel
  {
    private static final long serialVersionUID = -1824196014416739927L;
    /**
     * Kept so setData can reach the table's column model after the structure change.
     */
    private JTable parent;
    /**
     * Null means no session: the model then reports zero rows and getValueAt returns null.
     */
    private SessionInfo sessionInfo = null;

    public SessionDataTableModel(final JTable parent)
    {
      this.parent = parent;
    }

    public int getColumnCount()
    {
      // Column 0 holds the fixed label and column 1 the value, in both rows.
      return 2;
    }

    public int getRowCount()
    {
      int result = 0;

      // Exactly two rows exist once a session is set: row 0 is the user name, row 1 the login
      // time. With none set the table is empty.
      if (sessionInfo != null)
      {
        result = 2;
      }

      return result;
    }

    public Object getValueAt(final int rowIndex, final int columnIndex)
    {
      Object result = null;

      // Any row other than 0 or 1 falls through the switch and yields null.
      if (sessionInfo != null)
      {
        switch (rowIndex)
        {
          case 0:
            result = columnIndex == 0 ? "Użytkownik" : sessionInfo.getLoginName();

            break;

          case 1:
            // Uses the default locale with short date style and medium time style. The time is
            // formatted even when only the label column is requested.
            final String time =
                DateFormat.getDateTimeInstance(DateFormat.SHORT,
                    DateFormat.MEDIUM).format(sessionInfo.getLoginTime());

            result = columnIndex == 0 ? "Zalogowany od" : time;

            break;
        }
      }

      return result;
    }

    public String getColumnName(final int column)
    {
      String result = "";

      // Any column other than 0 or 1 gets an empty header.
      if (column == 0)
      {
        result = "Cecha";
      }
      else
      {
        if (column == 1)
        {
          result = "Wartość";
        }
      }

      return result;
    }

    /**
     * Ustawia dane o sesji.
     * 
     * @param sessionInfo obiekt z informacjami o sesji
     */
    public void setData(final SessionInfo sessionInfo)
    {
      this.sessionInfo = sessionInfo;
      // With its default auto-created columns, JTable rebuilds its column model on a structure
      // change and discards earlier widths, so the widths below must be applied after this call.
      // Columns 0 and 1 always exist afterwards because getColumnCount always returns 2.
      fireTableStructureChanged();
      parent.getColumnModel().getColumn(0).setPreferredWidth(100);
      parent.getColumnModel().getColumn(1).setPreferredWidth(200);
    }
  }

  // Informacje o bieżącej sesj.
  protected SessionInfo sessionInfo = null;

  /**
   * Tworzy panel.
   */
  public SessionPanel()
  {
    initialize();
  }

  /**
   * This method initializes this
   * 
   */
  private void initialize()
  {
    // The scroll pane in cell (0,0) takes all extra width and height through its weights. The
    // buttons panel in (1,0) has zero weight, so it keeps its preferred width and only stretches
    // vertically through BOTH fill.
    final GridBagConstraints buttonsConstraints = new GridBagConstraints();
    buttonsConstraints.gridx = 1;
    buttonsConstraints.insets = new Insets(5, 5, 5, 5);
    buttonsConstraints.fill = GridBagConstraints.BOTH;
    buttonsConstraints.gridy = 0;
    final GridBagConstraints dataConstraints = new GridBagConstraints();
    dataConstraints.fill = GridBagConstraints.BOTH;
    dataConstraints.gridy = 0;
    dataConstraints.weightx = 1;
    dataConstraints.weighty = 1;
    dataConstraints.insets = new Insets(5, 5, 5, 5);
    dataConstraints.gridx = 0;
    this.setSize(300, 200);
    this.setLayout(new GridBagLayout());
    this.add(getDataScrollPane(), dataConstraints);
    this.add(getButtonsPanel(), buttonsConstraints);
  }

  /**
   * This method initializes jScrollPane
   * 
   * @return javax.swing.JScrollPane
   */
  private JScrollPane getDataScrollPane()
  {
    if (dataScrollPane == null)
    {
      dataScrollPane = new JScrollPane();
      // Building the table here also creates the model, so this call is what makes
      // sessionDataTableModel available.
      dataScrollPane.setViewportView(getDataTable());
    }

    return dataScrollPane;
  }

  /**
   * This method initializes jTable
   * 
   * @return javax.swing.JTable
   */
  private JTable getDataTable()
  {
    if (sessionDataTable == null)
    {
      sessionDataTable = new JTable();
      // The model keeps this table so it can set column widths later.
      sessionDataTableModel = new SessionDataTableModel(sessionDataTable);
      sessionDataTable.setModel(sessionDataTableModel);
    }

    return sessionDataTable;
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
      // The buttons stack in one column: refresh at row 0 through relative placement of the first
      // component, end at row 1, and a strut at row 2. The strut's weighty of 1 soaks up the
      // remaining height, so the buttons stay at the top.
      final GridBagConstraints separatorConstraints = new GridBagConstraints();
      separatorConstraints.gridx = 0;
      separatorConstraints.fill = GridBagConstraints.BOTH;
      separatorConstraints.weighty = 1.0;
      separatorConstraints.gridy = 2;
      final GridBagConstraints updateConstraints = new GridBagConstraints();
      updateConstraints.insets = new Insets(0, 0, 5, 0);
      final GridBagConstraints killConstraints = new GridBagConstraints();
      killConstraints.gridx = 0;
      killConstraints.insets = new Insets(5, 0, 5, 0);
      killConstraints.gridy = 1;
      buttonsPanel = new JPanel();
      buttonsPanel.setLayout(new GridBagLayout());
      buttonsPanel.add(getUpdateButton(), updateConstraints);
      buttonsPanel.add(getKillButton(), killConstraints);
      buttonsPanel.add(getSeparator1(), separatorConstraints);
    }

    return buttonsPanel;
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
      updateButton.setText("Odśwież");
      // Preferred, minimum and maximum sizes are all 85 by 24, so both buttons keep the same fixed
      // size whatever their labels.
      updateButton.setPreferredSize(new Dimension(85, 24));
      updateButton.setMinimumSize(new Dimension(85, 24));
      updateButton.setMaximumSize(new Dimension(85, 24));
      updateButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(final ActionEvent e)
        {
          fireAction(COMMAND_SESSION_REFRESH);
        }
      });
    }

    return updateButton;
  }

  /**
   * This method initializes jButton
   * 
   * @return javax.swing.JButton
   */
  private JButton getKillButton()
  {
    if (killButton == null)
    {
      killButton = new JButton();
      killButton.setPreferredSize(new Dimension(85, 24));
      killButton.setMinimumSize(new Dimension(85, 24));
      killButton.setMaximumSize(new Dimension(85, 24));
      killButton.setText("Zakończ");
      killButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(final ActionEvent e)
        {
          fireAction(COMMAND_SESSION_KILL);
        }
      });
    }

    return killButton;
  }

  /**
   * This method initializes Component
   * 
   * @return java.awt.Component
   */
  private Component getSeparator1()
  {
    if (separator1 == null)
    {
      // A 100-pixel vertical strut gives the button column a minimum height below the buttons.
      separator1 = Box.createVerticalStrut(100);
    }

    return separator1;
  }

  /**
   * Dodaje obsługę zdarzeń.
   * 
   * @param actionListener obiekt dla obsługi zdarzeń
   */
  public void addActionListener(final ActionListener actionListener)
  {
    // Uses the EventListenerList inherited from JComponent, which appends without checking, so a
    // listener added twice is notified twice.
    listenerList.add(ActionListener.class, actionListener);
  }

  /**
   * Usuwa obsługę zdarzeń.
   * 
   * @param actionListener obiekt dla obsługi zdarzeń
   */
  public void removeActionListener(final ActionListener actionListener)
  {
    listenerList.remove(ActionListener.class, actionListener);
  }

  /**
   * Powiadamia obserwatorów o zdarzeniu.
   * 
   * @param command komenda akcji
   */
  protected void fireAction(final String command)
  {
    // getListeners returns a new array, so a listener that adds or removes listeners during
    // dispatch does not change this round.
    final EventListener[] listeners = listenerList.getListeners(ActionListener.class);
    // One event object with id 0 is shared by all listeners. They run synchronously on the calling
    // thread in registration order.
    final ActionEvent actionEvent = new ActionEvent(this, 0, command);

    for (int index = 0; index < listeners.length; index++)
    {
      final ActionListener actionListener = (ActionListener) listeners[index];

      actionListener.actionPerformed(actionEvent);
    }
  }

  /**
   * Ustawia informacje o bieżącej sesji.
   * 
   * @param sessionInfo obiekt z informacjami o sesji
   */
  public void setData(final SessionInfo sessionInfo)
  {
    // The panel keeps its own reference as well as passing it to the model. Passing null empties
    // the table.
    this.sessionInfo = sessionInfo;
    sessionDataTableModel.setData(sessionInfo);
  }
}
