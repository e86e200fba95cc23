/*
 * Starts the Swing administration program: main reads the developer switch, installs the system
 * look and feel with Polish texts, then the constructor loads AdminApp.config, sets up
 * java.util.logging and shows the centred main window. Shared state lives in public static fields
 * such as frame and configuration, and the static helpers for errors and the wait cursor all go
 * through frame. Order matters: configuration must exist before initLoggers, and the frame must
 * exist before initConsoleLogger, which routes log output into the frame's console panel.
 */
package inet.admin;

import inet.admin.db.DataSource;
import inet.admin.gui.AdminConsoleHandler;
import inet.admin.gui.MainFrame;
import inet.admin.util.AdminAppException;
import inet.admin.util.Configuration;
import inet.admin.util.Resource;
import inet.common.util.ParameterFormatter;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;
import java.util.Properties;
import java.util.logging.ConsoleHandler;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
* Program administracyjny do parametryzowania programu i.Net
*/

public class AdminApp
{
  /**
   * Named after the package, "inet.admin", so it is a child of the "inet" logger and its records
   * also reach the file and console handlers that initLoggers attaches there.
   */
  private static Logger log = Logger.getLogger(AdminApp.class.getPackage().getName());

  public static final String APP_PARAM_DEVEL_MODE = "-devel";

  public static final String VERSION_APP = "14.4.0.0";
  public static final String INET_TITLE = "GEO-INFO 6 i.Net";
  public static final String ADMIN_TITLE = INET_TITLE + ".Admin";

  private boolean packFrame = false;
  /**
   * Set only by checkDeveloperMode and never cleared again in this class.
   */
  public static boolean developerMode = false;

  public static MainFrame frame = null;
  public static DataSource dataSource = null;

  /**
   * Defaults to the process working directory and is replaced by the configured working folder
   * once the configuration loads.
   */
  public static File currentDirectory = new File(".");
  public static Resource resource = Resource.getResource();

  public static LDAPConnectionData ldapConnectionData = null;

  public static Configuration configuration = null;
  
  /**
   * Kept in static fields so each handler outlives the method that builds it; a handler stays null
   * if its setup throws before it is created.
   */
  private static Handler fileHandler = null;
  private static Handler consoleHandler = null;
  private static Handler adminConsoleHandler = null;
  private static Handler queryHandler = null;

  /**
  * Costruttore
  */
  public AdminApp()
  {
    try
    {
      // If loading fails, configuration stays null and currentDirectory keeps ".", the error
      // dialog has no parent because frame is still null, and startup continues.
      configuration = new Configuration(new File("AdminApp.config"));
      currentDirectory = new File(configuration.getWorkingFolderName());
    }
    catch(AdminAppException aae)
    {
      processError(aae);
    }
    
    // Runs before the frame is built so that log output from its construction already goes to the
    // configured file and console.
    initLoggers();
    
    frame = new MainFrame();
    
    // Needs the frame because its handler writes into frame.consolePanel.
    initConsoleLogger();
    
    //Pack frames that have useful preferred size info, e.g. FRAM+internal frames
    if (packFrame)
      frame.pack();
    else
      frame.validate();

    //Center the window
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // Example: an 800x600 frame on a 1920x1080 screen is placed at (560, 240). The clamping below
    // only changes this computed position, so a frame taller than the screen gets y = 0 instead of
    // a negative value.
    Dimension frameSize = frame.getSize();
    
    if(frameSize.height > screenSize.height)
      frameSize.height = screenSize.height;
     
    if(frameSize.width > screenSize.width)
      frameSize.width = screenSize.width;
      
    frame.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
    
    frame.setVisible(true);
    frame.updateState();
    
    // Logged at SEVERE so it passes every handler level short of OFF and shows in each log
    // destination, including the console panel.
    log.severe("Witamy w programie administracyjnym systemu " + INET_TITLE);
  }

  /**
  * Obsługuje wyjątek
  * 
  * @param e Exception
  */
  public static void processError(Exception e)
  {
    // Wraps the exception text with code -1 so a plain exception takes the same reporting path as
    // an AdminAppException.
    processError(frame, new AdminAppException(e.toString(), -1));
  }

  /**
  * Obsługuje wyjątek
  * 
  * @param aae AdminAppException
  */
  public static void processError(AdminAppException aae)
  {
    processError(frame, aae);
  }

  /**
  * Obsługuje wyjątek
  * 
  * @param aae AdminAppException
  */
  public static void processError(Component parentComponent, AdminAppException aae)
  {
    // The message is logged at CONFIG and the cause at FINE, so they appear only where handler
    // levels are that low; the dialog itself never shows the details.
    log.log(Level.CONFIG, aae.getMessage());
    log.log(Level.FINE, "Spowowdowany przez", aae.getCauser());
      
    // Falls back to ADMIN_TITLE when no frame exists yet, as during configuration loading.
    JOptionPane.showMessageDialog(
      parentComponent,
      "Wystapił poważny błąd. " +
      "Więcej informacji znajdziesz w logach!",
      frame != null ? frame.getTitle() : ADMIN_TITLE,
      JOptionPane.ERROR_MESSAGE);
  }

  /**
   * Inicjalizuje loggery
   */
  public static void initLoggers()
  {
    try
    {
      Logger workLogger  = Logger.getLogger("inet");
      Logger queryLogger = Logger.getLogger("query");
      
      // Lets every record through at logger level; filtering is left to each handler's configured
      // level.
      workLogger.setLevel(Level.ALL);
      
      // The anonymous logger's parent is the root logger; removing its handlers keeps records that
      // propagate up from "inet" from also being printed by the JVM's default console handler.
      Handler h[] = Logger.getAnonymousLogger().getParent().getHandlers();
      for(int i=0; i<h.length; i++)
        Logger.getAnonymousLogger().getParent().removeHandler(h[i]);
      
	    // The level entries are cast to Level, so the configuration must hold Level objects rather
	    // than text, or a ClassCastException ends the setup.
	    Properties fileLoggingProperties = configuration.getFileLogging();
      String basef  = (String)fileLoggingProperties.get("baseformat");
      String throwf = (String)fileLoggingProperties.get("throwformat");
      ParameterFormatter fileFormat = new ParameterFormatter(basef, throwf);
      fileHandler = new FileHandler((String)fileLoggingProperties.get("filename"));
      fileHandler.setFormatter(fileFormat);
      fileHandler.setLevel((Level)fileLoggingProperties.get("level"));

      Properties consoleLoggingProperties = configuration.getConsoleLogging();
      basef  = (String)consoleLoggingProperties.get("baseformat");
      throwf = (String)consoleLoggingProperties.get("throwformat");
      ParameterFormatter consoleFormat = new ParameterFormatter(basef, throwf);
      consoleHandler = new ConsoleHandler();
      consoleHandler.setFormatter(consoleFormat);
      consoleHandler.setLevel((Level)consoleLoggingProperties.get("level"));
      
      Properties queryLoggingProperties = configuration.getQueryLogging();
      String qfn    = (String)queryLoggingProperties.get("filename");
      basef         = (String)queryLoggingProperties.get("baseformat");
      throwf        = (String)queryLoggingProperties.get("throwformat");
      ParameterFormatter queryFormat = new ParameterFormatter(basef, throwf);
      Level  queryLevel  = (Level)queryLoggingProperties.get("level");
      queryHandler = new FileHandler(qfn);
      queryHandler.setFormatter(queryFormat);
      queryHandler.setLevel(queryLevel);
      
      workLogger.addHandler(fileHandler);
      workLogger.addHandler(consoleHandler);
      // The query logger gets the same level as its handler, so query records go to their own
      // file, apart from the "inet" file and console output.
      queryLogger.setLevel(queryLevel);
      queryLogger.addHandler(queryHandler);
    }
    catch(Exception e)
    {
      // Any failure, including a null configuration, is only printed; the steps after it are
      // skipped and handlers not yet created stay null.
      e.printStackTrace();
    }
  }

  /** 
   * Inicjalizuje loggery konsoli
   */
  public static void initConsoleLogger()
  {
    try
    {
      Properties adminConsoleLoggingProperties = configuration.getAdminConsoleLogging();
      String basef  = (String)adminConsoleLoggingProperties.get("baseformat");
      String throwf = (String)adminConsoleLoggingProperties.get("throwformat");
      ParameterFormatter adminConsoleFormat = new ParameterFormatter(basef, throwf);
      adminConsoleHandler = new AdminConsoleHandler(frame.consolePanel);
      adminConsoleHandler.setFormatter(adminConsoleFormat);
      adminConsoleHandler.setLevel((Level)adminConsoleLoggingProperties.get("level"));
      
      // Attached to "inet.admin" only, so the console panel shows records from this package and
      // its subpackages, not from other "inet" loggers.
      log.addHandler(adminConsoleHandler);
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  protected static void checkDeveloperMode(String[] args)
  {
    // Either the -devel argument anywhere in args or the system property inet.developer-mode equal
    // to "1", "yes" or "true" (case-sensitive) turns developer mode on.
    for (int i = 0; i < args.length; i++)
    {
      if (args[i].equals(APP_PARAM_DEVEL_MODE))
        developerMode = true;
    }
    String develMode = System.getProperty("inet.developer-mode");
    if (develMode != null && (develMode.equals("1") || develMode.equals("yes") || develMode.equals("true")))
      developerMode = true;
  }

  /**
   * Replaces Swing default texts with Polish labels, tooltips and mnemonics for the colour
   * chooser, file chooser and option pane; it must run before those components are created because
   * they read UIManager defaults when their UI is installed.
   */
  protected static void localizeUIManager()
  {
    // ColorChooser
    UIManager.put("ColorChooser.previewText", "Podgląd");
    UIManager.put("ColorChooser.okText", "      OK      ");
    UIManager.put("ColorChooser.cancelText", "   Anuluj   ");
    UIManager.put("ColorChooser.resetText", "Przywróć");
    
    UIManager.put("ColorChooser.sampleText", "Przykładowy Tekst");
    UIManager.put("ColorChooser.swatchesNameText", "Próbki");
    UIManager.put("ColorChooser.swatchesRecentText", "Ostatnie:");
    UIManager.put("ColorChooser.rgbRedText", "Czerwony:");
    UIManager.put("ColorChooser.rgbGreenText", "Zielony:");
    UIManager.put("ColorChooser.rgbBlueText", "Niebieski:");
    
    // FileChooser
    UIManager.put("FileChooser.newFolderErrorText", "<FileChooser.newFolderErrorText>");
    UIManager.put("FileChooser.newFolderErrorSeparator", "<FileChooser.newFolderErrorSeparator>");
    
    UIManager.put("FileChooser.fileDescriptionText", "Plik:");
    UIManager.put("FileChooser.directoryDescriptionText", "Folder:");
    UIManager.put("FileChooser.saveButtonText", "Zapisz");
    UIManager.put("FileChooser.openButtonText", "Otwórz");
    UIManager.put("FileChooser.saveDialogTitleText", "Zapisywanie");
    UIManager.put("FileChooser.openDialogTitleText", "Otwieranie");
    UIManager.put("FileChooser.cancelButtonText", "Anuluj");
    UIManager.put("FileChooser.updateButtonText", "Aktualizuj");
    UIManager.put("FileChooser.helpButtonText", "Pomoc");
    UIManager.put("FileChooser.directoryOpenButtonText", "Otwórz");
    
    UIManager.put("FileChooser.saveButtonMnemonic", new Character('Z'));
    UIManager.put("FileChooser.openButtonMnemonic", new Character('O'));
    UIManager.put("FileChooser.cancelButtonMnemonic", new Character('A'));
    UIManager.put("FileChooser.updateButtonMnemonic", new Character('k'));
    UIManager.put("FileChooser.helpButtonMnemonic", new Character('p'));
    UIManager.put("FileChooser.directoryOpenButtonMnemonic", new Character('o'));
    
    UIManager.put("FileChooser.saveButtonToolTipText", "Zapisuje w wybranym pliku");
    UIManager.put("FileChooser.openButtonToolTipText", "Otwiera wybrany plik");
    UIManager.put("FileChooser.cancelButtonToolTipText", "Zamyka okno dialogowe wyboru pliku");
    UIManager.put("FileChooser.updateButtonToolTipText", "Aktualizuje wybrany plik");
    UIManager.put("FileChooser.helpButtonToolTipText", "Otwiera pomoc");
    UIManager.put("FileChooser.directoryOpenButtonToolTipText", "Przechodzi do wybranego folderu");
    
    UIManager.put("FileChooser.lookInLabelMnemonic", "S");
    UIManager.put("FileChooser.lookInLabelText", "Szukaj w");
    UIManager.put("FileChooser.saveInLabelText", "Zapisz w");
    UIManager.put("FileChooser.fileNameLabelMnemonic", new Character('N'));
    UIManager.put("FileChooser.fileNameLabelText", "Nazwa pliku:");
    UIManager.put("FileChooser.filesOfTypeLabelMnemonic", new Character('T'));
    UIManager.put("FileChooser.filesOfTypeLabelText", "Pliki typu:");
    
    UIManager.put("FileChooser.upFolderToolTipText", "Do góry o jeden poziom");
    UIManager.put("FileChooser.upFolderAccessibleName", "<FileChooser.upFolderAccessibleName>");
    UIManager.put("FileChooser.homeFolderToolTipText", "Przechodzi do folderu domowego");
    UIManager.put("FileChooser.homeFolderAccessibleName", "<FileChooser.homeFolderAccessibleName>");
    UIManager.put("FileChooser.newFolderToolTipText", "Tworzy nowy folder");
    UIManager.put("FileChooser.newFolderAccessibleName", "<FileChooser.newFolderAccessibleName>");
    UIManager.put("FileChooser.listViewButtonToolTipText", "Widok lista");
    UIManager.put("FileChooser.listViewButtonAccessibleName", "<FileChooser.listViewButtonAccessibleName>");
    UIManager.put("FileChooser.detailsViewButtonToolTipText", "Widok szczegóły");
    UIManager.put("FileChooser.detailsViewButtonAccessibleName", "<FileChooser.detailsViewButtonAccessibleName>");
    
    // OptionPane
    UIManager.put("OptionPane.yesButtonText", "Tak");
    UIManager.put("OptionPane.yesButtonMnemonic", "T");
    UIManager.put("OptionPane.noButtonText", "Nie");
    UIManager.put("OptionPane.noButtonMnemonic", "N");
    UIManager.put("OptionPane.okButtonText", "OK");
    UIManager.put("OptionPane.okButtonMnemonic", "O");
    UIManager.put("OptionPane.cancelButtonText", "Anuluj");
    UIManager.put("OptionPane.cancelButtonMnemonic", "A");
  }
  
  protected static void prepareUIManager()
  {
    // Reads the selection colours of the look and feel active at call time, so the focused table
    // cell is drawn like a selected one; main therefore calls it after setLookAndFeel.
    UIManager.put("Table.focusCellBackground" , UIManager.getColor("Table.selectionBackground"));
    UIManager.put("Table.focusCellForeground" , UIManager.getColor("Table.selectionForeground"));
  }

  public static void startWaitCursor()
  {
    // Requires frame to exist; pair each call with stopWaitCursor, which restores the default
    // cursor.
    frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    frame.invalidate();
    frame.repaint();
    try
    {
      // Blocks the calling thread for 100 ms after requesting the repaint; an interrupt is
      // reported through the error dialog rather than rethrown.
      Thread.sleep(100);
    }
    catch(InterruptedException ie)
    {
      processError(ie);
    }
  }

  public static void stopWaitCursor()
  {
    frame.setCursor(Cursor.getDefaultCursor());
  }

  /**
   * Immutable holder for LDAP connection settings; values are stored as given, with no checks, and
   * read back through the getters.
   */
  public static class LDAPConnectionData
  {
    private String host;
    private String domain;
    private String user;
    private String password;
    
    public LDAPConnectionData(String host, String domain, String user, String password)
    {
      this.host     = host;
      this.domain   = domain;
      this.user     = user;
      this.password = password;
    }
    
    public String getHost()
    {
      return host;
    }
    public String getDomain()
    {
      return domain;
    }
    public String getUser()
    {
      return user;
    }
    public String getPassword()
    {
      return password;
    }
  }

  /**
  * Program startowy
  *
  * @param args String[]
  */
  public static void main(String[] args)
  {
    checkDeveloperMode(args);

    try
    {
      // On failure the stack trace is printed and Swing keeps its default look and feel.
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    
    // Localization and colour tweaks run after the look and feel is set and before any window is
    // built.
    localizeUIManager();
    prepareUIManager();
    
    // The constructor does all startup work on the main thread; the instance itself is not kept.
    new AdminApp();
  }
}
