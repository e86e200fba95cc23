/*
 * Shows the progress of a long task in a modal dialog, through the DatabaseProgress methods it
 * implements. The dialog has a percentage bar, three message labels, an estimated remaining time
 * and a cancel button. setValue(double) drives the bar, the percent text and the time estimate.
 * setValue(int, int) turns an index and total into that fraction and also shows the count. The
 * estimate measures elapsed time from startTime, which showDialog sets. Pressing cancel only
 * forwards an event to the single registered listener, which decides what to do.
 */
package inet.admin.gui;

import inet.admin.AdminApp;
import inet.admin.db.DatabaseProgress;
import inet.common.ctrls.BaseDialog;
import inet.common.util.CommonException;
import inet.common.util.Toolkit;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;

/**
 * Okno prezentuj¹ce postêp wykonania procesu.
 */
public class ProgressDialog
    extends BaseDialog
    implements DatabaseProgress {

	private static final long serialVersionUID = -762818857652691102L;

  /**
   * Uk³ad graficzny komponentów
   */
  protected GridBagLayout gridBagLayout1 = new GridBagLayout();

  /**
   * G³ówna etykieta informacyjna
   */
  protected JLabel mainMessageLabel = new JLabel();
  
  /**
   * Pasek postêpu
   */
  protected JProgressBar progressBar = new JProgressBar();
  
  /**
   * Obiekt nas³uchuj¹cy na zdarzenia zg³aszane przez okno
   */
  protected ActionListener actionListener = null;
  
  /**
   * Etykieta komunikatu informacyjnego
   */
  protected JLabel messageLabel = new JLabel();
  
  /**
   * Etykieta postêpu zliczeniowego
   */
  protected JLabel countLabel = new JLabel();
  
  /**
   * Etykieta czasu wykonania
   */
  protected JLabel timeLabel = new JLabel();
  
  /**
   * Przycisk anuluj
   */
  protected JButton cancelButton = new JButton();

  /**
   * Czas startu
   */
  protected long startTime = 0;

  /**
   * Konstruktor
   */
  public ProgressDialog( Frame owner, String title, String mainMessage ) {
    // The true flag and the later setModal(true) both make the dialog modal.
    super(owner,title,true);
    try{
      // jbInit puts default text in the still-empty main label; setting mainMessage afterwards
      // replaces that default with the caller's text.
      jbInit();
      mainMessageLabel.setText(mainMessage);
      // This replaces the "10%" placeholder with "0%". startTime is still 0 here, but a value of 0
      // gives a factor of 0, so the time label shows no remaining time.
      setValue(0.0);
    } catch( Exception ex ) {
      ex.printStackTrace();
    }
  }

  /**
   * Interfejs graficzny
   */
  private void jbInit() throws Exception {
    this.setSize(new Dimension(266, 200));
    mainMessageLabel.setMaximumSize(new Dimension(109, 15));
    mainMessageLabel.setMinimumSize(new Dimension(200, 15));
    mainMessageLabel.setPreferredSize(new Dimension(200, 15));
    mainMessageLabel.setRequestFocusEnabled(true);
    mainMessageLabel.setHorizontalTextPosition(SwingConstants.TRAILING);
    if ( mainMessageLabel.getText().length() == 0 ) {
    	mainMessageLabel.setText("Trwa przetwarzanie...");
    }
    getContentPane().setLayout(gridBagLayout1);
    cancelButton.setMaximumSize(new Dimension(75, 25));
    cancelButton.setMinimumSize(new Dimension(75, 25));
    cancelButton.setPreferredSize(new Dimension(75, 25));
    cancelButton.setActionCommand("stop");
    cancelButton.setText("Anuluj");
    cancelButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        cancelButton_actionPerformed(e);
      }
    });
    progressBar.setMaximumSize(new Dimension(32767, 24));
    progressBar.setMinimumSize(new Dimension(10, 24));
    progressBar.setPreferredSize(new Dimension(200, 24));
    progressBar.setMinimum(0);
    progressBar.setMaximum(100);
    progressBar.setString("10%");
    progressBar.setStringPainted(true);
    this.setModal(true);
    this.setResizable(false);
    countLabel.setMaximumSize(new Dimension(200, 15));
    countLabel.setMinimumSize(new Dimension(200, 15));
    countLabel.setPreferredSize(new Dimension(200, 15));
    countLabel.setText("0/0");
    timeLabel.setMaximumSize(new Dimension(200, 15));
    timeLabel.setMinimumSize(new Dimension(200, 15));
    timeLabel.setPreferredSize(new Dimension(200, 15));
    timeLabel.setToolTipText("");
    timeLabel.setText("00:00");
    messageLabel.setMaximumSize(new Dimension(200, 15));
    messageLabel.setMinimumSize(new Dimension(200, 15));
    messageLabel.setPreferredSize(new Dimension(200, 15));
    messageLabel.setText("");
    // Components are added out of order, but gridy fixes the rows: main message 0, bar 1,
    // secondary message 2, count 3, time 4, cancel 5.
    this.getContentPane().add(mainMessageLabel, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    this.getContentPane().add(progressBar, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
    this.getContentPane().add(cancelButton, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    this.getContentPane().add(countLabel, new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    this.getContentPane().add(timeLabel, new GridBagConstraints(0, 4, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    this.getContentPane().add(messageLabel, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
  }
  
  /**
   * Przypisanie obiektu nas³uchuj¹cego na aktywnoœæ u¿ytkownika
   */
  public void addActionListener(ActionListener l) {
    // Only one listener is kept; a second call replaces the first.
    actionListener = l;
  }
  
  /**
   * Wyœwietla okno umo¿liwiaj¹ce interakcjê z u¿ytkownikiem
   * 
   * @see inet.common.ctrls.BaseDialog#showDialog(boolean)
   */
  public int showDialog(boolean packWindow){
    // The elapsed time in updateTimeLabel is measured from this moment, so estimates are
    // meaningful only for progress reported after it.
    startTime = Calendar.getInstance().getTimeInMillis();
    return super.showDialog(packWindow);
  }
  
  /**
   * Ustawienie obecnej wartoœci procesu
   */
  public void setValue(double value) {
    String percentString = getAsPercent(value);
    // The cast truncates, matching getAsPercent: 0.357 sets the bar to 35 and the text to "35%".
    progressBar.setValue((int) (100*value));
    progressBar.setString(percentString);
    updateTimeLabel(value);
    this.repaint();
  }
  
  /**
   * Ustawia wartoœæ pocentow¹ na podstawie wartoœæi cz¹stkowej
   * 
   * @param value Wartoœæ cz¹stkowa mendzy 0 a 1
   * @return Wartoœæ procentowa, np. 0.35 -> 35%
   */
  protected String getAsPercent(double value) {
    // Truncates rather than rounds, so 0.999 shows "99%", and values above 1 give more than 100%.
    int percent = (int) (100*value);
    StringBuffer buffer = new StringBuffer();
    buffer.append(percent);
    buffer.append('%');
    return buffer.toString();
  }

  public void setValue(int index, int totalCount) {
    double value = 0;
    // A zero total keeps the fraction at 0 instead of Infinity or NaN. Example: index 3 of 12
    // gives 0.25, which shows "25%" and "3 / 12".
    if( totalCount != 0) {
      value = (double) index / totalCount;
    }
    setValue(value);
    // This overwrites any text set earlier with setThirdMessage, since both methods share
    // countLabel.
    countLabel.setText( ""+index+" / "+totalCount);
  }

  /**
   * G³ówna etykieta komunikatu
   */
  public void setMainMessage(String message) {
    mainMessageLabel.setText(message);
  }

  /**
   * Etykieta informacyjna
   */
  public void setSecondaryMessage(String message) {
    messageLabel.setText(message);
  }
  
  /**
   * Etykieta postêpu
   */
  public void setThirdMessage(String message) {
    // Shares countLabel with setValue(int, int); whichever call runs last decides the text.
    countLabel.setText(message);
  }
  
  /**
   * Aktualizuje etykietê wyœwietlaj¹c¹ postêp czasowy
   */
  protected void updateTimeLabel(double value){
    try{
      long endTime = Calendar.getInstance().getTimeInMillis();
      long timeDiff = endTime-startTime;
      double factor = 0;
      if( value>0 && value<=1 ){
        // Extrapolates linearly from progress so far: 30,000 ms elapsed at 0.25 gives a factor of
        // 3 and 90,000 ms remaining. A value of 0, a negative value or a value above 1 leaves the
        // factor at 0.
        factor = (1-value)/value;
      }
      long remainingTime = (long) (timeDiff*factor);
      StringBuffer message = new StringBuffer( "Pozosta\u0142o: ");
      // If Toolkit.getTimeDescription throws CommonException, the error goes to
      // AdminApp.processError and the label keeps its previous text.
      message.append( Toolkit.getTimeDescription( remainingTime ));
      message.append( "h");
      timeLabel.setText( message.toString() );
    } catch( CommonException ce ){
      AdminApp.processError(ce);
    }
  }

  /**
   * Powiadamia obiekt nas³uchuj¹cu o wyst¹pieniu zdarzenia.
   */
  protected void fireActionPerformed(ActionEvent e) {
    if( actionListener != null ){
      actionListener.actionPerformed(e);
    }
  }
  
  /**
   * Stopuje proces wykonywania bie¿¹cego zadania
   */
  protected void cancelButton_actionPerformed(ActionEvent e) {
    // The event is rebuilt with the dialog as its source, keeping the id, the "stop" command, the
    // time and the modifiers. The dialog neither closes nor stops the task here; only the listener
    // acts.
    fireActionPerformed(new ActionEvent(this, e.getID(), e.getActionCommand(), e.getWhen(), e.getModifiers()));
  }
  
}
