/*
 * A modal form collects the subject fields for a new certificate (CN, OU, O, L, S, C) and, on
 * confirmation, asks the given EToken to generate a private key and certificate under an alias
 * derived from the user name. The constructor builds the whole component tree through lazy
 * getters, then fills the read-only alias and validity fields and the CN field. Typing in CN
 * drives updateButtons, which enables the generate button only while CN is non-empty. The button's
 * handler confirms with the user, calls generateKey and closes the dialog with OK_OPTION only when
 * the token reports success. Callers then read getAlias and getDescription.
 */
package inet.admin.gui;

import inet.common.ctrls.BaseDialog;
import inet.common.util.EToken;
import inet.common.util.Toolkit;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Dialog do wprowadzenia danych potrzebnych dla certyfikatu i wygenerowania nowego klucza i certyfikatu.
 *
 */
public class CertificateDialog extends BaseDialog {

  /**
   * UID
   */
  private static final long serialVersionUID = -6028992197976485472L;

  private static final Logger log = Logger.getLogger(CertificateDialog.class.getPackage().getName());
  /**
   * Shown in a yes/no confirmation before any key is generated; answering anything but yes closes
   * the whole dialog as cancelled.
   */
  private static final String GENERATE_KEY_QUESTION = "Wybrana akcja oznacza, że zostanie wygenerowany nowy klucz prywatny użytkownika wraz z certyfikatem.\n" +
    "Tak wygenerowany klucz i certyfikat zostaną umieszczone na eTokenie podłączonym do portu USB.\n" +
    "Tak wygenerowany klucz i certyfikat będzie można usunąć z eTokena za pomocą oprogramowania dołączonego do eTokena\n\n" +
    "Jeżeli eToken nie znajduje się w porcie USB nalezy go teraz podłączyć\n\n" +
    "Czy kontynuować?";

  //  Stałe do komunikatów
  public static final String VALID_KEY_EXISTS_MESSAGE = "W tokenie jest już klucz mający alias '%s' dla użytkownika o nazwie '%s'.\n\n" +
    "Czy uzyć tego klucza ponownie?\n\n" +
    "Jeżeli token ma zostać ponownie użyty dla innego użytkownika, należy najpierw \n" +
    "usunąć stary klucz za pomocą oprogramowania dołączonego do eTokena (PKI Client)!";

  /**
   * Same placeholder order as VALID_KEY_EXISTS_MESSAGE: alias, then user name.
   */
  public static final String INVALID_KEY_EXISTS_MESSAGE = "W tokenie jest już klucz mający alias '%s' dla użytkownika o nazwie '%s'.\n\n" +
    "Jeżeli token ma zostać ponownie użyty dla wybranego użytkownika, należy najpierw \n" +
    "usunąć stary klucz za pomocą oprogramowania dołączonego do eTokena (PKI Client)!";

  /**
   * Shown only after the token reports success, just before the dialog closes with OK_OPTION.
   */
  protected static final String SUCCESS_MESSAGE = "Klucze zostały dodane do tokena.\n\n" +
    "Żeby zmiany odniosły skutek,\n" +
    "należy zapisać ustawienia użytkowników do bazy danych.\n";

  private JPanel contentsPanel = null;

  private JLabel aliasLabel = null;

  private JTextField aliasTextField = null;

  private JLabel cnLabel = null;

  private JTextField cnTextField = null;

  private JLabel ouLabel = null;

  private JTextField ouTextField = null;

  private JLabel oLabel = null;

  private JTextField oTextField = null;

  private JLabel lLabel = null;

  private JTextField lTextField = null;

  private JLabel sLabel = null;

  private JTextField sTextField = null;

  private JLabel cLabel = null;

  private JTextField cTextField = null;

  private JPanel buttonsPanel = null;

  private JButton okButton = null;

  private JButton cancelButton = null;

  private Box separatorBox = null;

  /**
   * Computed once in the constructor from the user name and never changed, so the read-only alias
   * field and getAlias always agree.
   */
  private String alias;
  /**
   * Token that generateKey asks to create the key; the dialog never checks it for null.
   */
  private EToken eToken;
  /**
   * Held as given and passed unchanged to the token when the key is generated.
   */
  private char[] password;

  private JLabel validityLabel = null;

  private JTextField validityTextField = null;

  /**
   * Order matters here: initialize must run first, because it creates every field and the buttons
   * that the later setText calls touch. Setting the CN text fires its document listener, which
   * enables the generate button when the description is non-empty; an empty description leaves the
   * button in its initial disabled state.
   */
  public CertificateDialog(Window owner, EToken eToken, char[] password, String userName, String description) {
    super(owner);
    initialize();
    setDefaultButton(getOkButton());
    this.eToken = eToken;
    this.password = password;
    this.alias = Toolkit.userToAlias(userName);
    this.aliasTextField.setText(this.alias);
    // Display text only; generateKey passes its own validity value, so editing this string does
    // not change the certificate.
    this.validityTextField.setText("3650 dni");
    this.cnTextField.setText(description);
  }

  /**
   * This method initializes this
   */
  private void initialize() {
    // The size must be set before getContentsPanel runs, because the panel copies getSize() as its
    // preferred size.
    this.setSize(new Dimension(400, 330));
    this.setTitle("Dane Certyfikatu");
    this.setContentPane(getContentsPanel());
    this.setResizable(false);
  }

  /**
   * This method initializes contentsPanel
   *
   * @return JPanel
   */
  private JPanel getContentsPanel() {
    // Builds the panel once; later calls return the cached instance. Rows run top to bottom: alias
    // 0, validity 1, CN 2, OU 3, O 4, L 5, S 6, C 7, buttons 9. Labels sit in column 0 anchored
    // left, and fields sit in column 1 with weightx 1 so that they take all spare width.
    if (contentsPanel == null) {
      GridBagConstraints validityFieldConstraints = new GridBagConstraints();
      validityFieldConstraints.fill = GridBagConstraints.BOTH;
      validityFieldConstraints.gridy = 1;
      validityFieldConstraints.weightx = 1.0;
      validityFieldConstraints.insets = new Insets(5, 5, 5, 5);
      validityFieldConstraints.gridx = 1;
      GridBagConstraints validityLabelConstraints = new GridBagConstraints();
      validityLabelConstraints.gridx = 0;
      validityLabelConstraints.anchor = GridBagConstraints.WEST;
      validityLabelConstraints.insets = new Insets(5, 5, 5, 5);
      validityLabelConstraints.gridy = 1;
      validityLabel = new JLabel();
      validityLabel.setText("Termin ważności:");
      validityLabel.setDisplayedMnemonic(KeyEvent.VK_T);
      // Calling the getter here creates the field on first use, and the add further down gets the
      // same instance back. With setLabelFor, Alt plus the mnemonic moves focus to this field.
      validityLabel.setLabelFor(getValidityTextField());
      GridBagConstraints buttonsPanelConstraints = new GridBagConstraints();
      buttonsPanelConstraints.gridx = 0;
      buttonsPanelConstraints.fill = GridBagConstraints.BOTH;
      // Spans both columns so that the button row lines up with the full width of the form.
      buttonsPanelConstraints.gridwidth = 2;
      buttonsPanelConstraints.insets = new Insets(5, 5, 5, 5);
      // Row 8 holds nothing, and GridBagLayout gives an empty row no height, so the buttons follow
      // the C row directly.
      buttonsPanelConstraints.gridy = 9;
      GridBagConstraints cFieldConstraints = new GridBagConstraints();
      cFieldConstraints.fill = GridBagConstraints.BOTH;
      cFieldConstraints.gridy = 7;
      cFieldConstraints.weightx = 1.0;
      cFieldConstraints.insets = new Insets(5, 5, 5, 5);
      cFieldConstraints.gridx = 1;
      GridBagConstraints cLabelConstraints = new GridBagConstraints();
      cLabelConstraints.gridx = 0;
      cLabelConstraints.anchor = GridBagConstraints.WEST;
      cLabelConstraints.insets = new Insets(5, 5, 5, 5);
      cLabelConstraints.gridy = 7;
      cLabel = new JLabel();
      cLabel.setText("Kraj (C):");
      cLabel.setDisplayedMnemonic(KeyEvent.VK_K);
      cLabel.setLabelFor(getCTextField());
      GridBagConstraints sFieldConstraints = new GridBagConstraints();
      sFieldConstraints.fill = GridBagConstraints.BOTH;
      sFieldConstraints.gridy = 6;
      sFieldConstraints.weightx = 1.0;
      sFieldConstraints.insets = new Insets(5, 5, 5, 5);
      sFieldConstraints.gridx = 1;
      GridBagConstraints sLabelConstraints = new GridBagConstraints();
      sLabelConstraints.gridx = 0;
      sLabelConstraints.anchor = GridBagConstraints.WEST;
      sLabelConstraints.insets = new Insets(5, 5, 5, 5);
      sLabelConstraints.gridy = 6;
      sLabel = new JLabel();
      sLabel.setText("Powiat (S):");
      sLabel.setDisplayedMnemonic(KeyEvent.VK_P);
      sLabel.setLabelFor(getSTextField());
      GridBagConstraints lFieldConstraints = new GridBagConstraints();
      lFieldConstraints.fill = GridBagConstraints.BOTH;
      lFieldConstraints.gridy = 5;
      lFieldConstraints.weightx = 1.0;
      lFieldConstraints.insets = new Insets(5, 5, 5, 5);
      lFieldConstraints.gridx = 1;
      GridBagConstraints lLabelConstraints = new GridBagConstraints();
      lLabelConstraints.gridx = 0;
      lLabelConstraints.anchor = GridBagConstraints.WEST;
      lLabelConstraints.insets = new Insets(5, 5, 5, 5);
      lLabelConstraints.gridy = 5;
      lLabel = new JLabel();
      lLabel.setText("Miejscowość (L):");
      lLabel.setDisplayedMnemonic(KeyEvent.VK_M);
      lLabel.setLabelFor(getLTextField());
      GridBagConstraints oFieldConstraints = new GridBagConstraints();
      oFieldConstraints.fill = GridBagConstraints.BOTH;
      oFieldConstraints.gridy = 4;
      oFieldConstraints.weightx = 1.0;
      oFieldConstraints.insets = new Insets(5, 5, 5, 5);
      oFieldConstraints.gridx = 1;
      GridBagConstraints oLabelConstraints = new GridBagConstraints();
      oLabelConstraints.gridx = 0;
      oLabelConstraints.anchor = GridBagConstraints.WEST;
      oLabelConstraints.insets = new Insets(5, 5, 5, 5);
      oLabelConstraints.gridy = 4;
      oLabel = new JLabel();
      oLabel.setText("Organizacja (O):");
      oLabel.setDisplayedMnemonic(KeyEvent.VK_O);
      oLabel.setLabelFor(getOTextField());
      GridBagConstraints ouFieldConstraints = new GridBagConstraints();
      ouFieldConstraints.fill = GridBagConstraints.BOTH;
      ouFieldConstraints.gridy = 3;
      ouFieldConstraints.weightx = 1.0;
      ouFieldConstraints.insets = new Insets(5, 5, 5, 5);
      ouFieldConstraints.gridx = 1;
      GridBagConstraints ouLabelConstraints = new GridBagConstraints();
      ouLabelConstraints.gridx = 0;
      ouLabelConstraints.anchor = GridBagConstraints.WEST;
      ouLabelConstraints.insets = new Insets(5, 5, 5, 5);
      ouLabelConstraints.gridy = 3;
      ouLabel = new JLabel();
      ouLabel.setText("Wydział (OU):");
      ouLabel.setDisplayedMnemonic(KeyEvent.VK_W);
      ouLabel.setLabelFor(getOuTextField());
      GridBagConstraints cnFieldConstraints = new GridBagConstraints();
      cnFieldConstraints.fill = GridBagConstraints.BOTH;
      cnFieldConstraints.gridy = 2;
      cnFieldConstraints.weightx = 1.0;
      cnFieldConstraints.insets = new Insets(5, 5, 5, 5);
      cnFieldConstraints.gridx = 1;
      GridBagConstraints cnLabelConstraints = new GridBagConstraints();
      cnLabelConstraints.gridx = 0;
      cnLabelConstraints.anchor = GridBagConstraints.WEST;
      cnLabelConstraints.insets = new Insets(5, 5, 5, 5);
      cnLabelConstraints.gridy = 2;
      cnLabel = new JLabel();
      cnLabel.setText("Nazwa (CN):");
      cnLabel.setDisplayedMnemonic(KeyEvent.VK_N);
      // The CN field is created here together with its document listener, before getButtonsPanel
      // creates the OK button; the listener only runs on later text changes, by which time the
      // button exists.
      cnLabel.setLabelFor(getCnTextField());
      GridBagConstraints aliasFieldConstraints = new GridBagConstraints();
      aliasFieldConstraints.fill = GridBagConstraints.BOTH;
      aliasFieldConstraints.gridy = 0;
      aliasFieldConstraints.weightx = 1.0;
      aliasFieldConstraints.insets = new Insets(5, 5, 5, 5);
      aliasFieldConstraints.gridx = 1;
      GridBagConstraints aliasLabelConstraints = new GridBagConstraints();
      aliasLabelConstraints.gridx = 0;
      aliasLabelConstraints.anchor = GridBagConstraints.WEST;
      aliasLabelConstraints.insets = new Insets(5, 5, 5, 5);
      aliasLabelConstraints.gridy = 0;
      aliasLabel = new JLabel();
      aliasLabel.setText("Alias:");
      aliasLabel.setDisplayedMnemonic(KeyEvent.VK_A);
      aliasLabel.setLabelFor(getAliasTextField());
      contentsPanel = new JPanel();
      contentsPanel.setLayout(new GridBagLayout());
      // Uses the 400x330 size already set by initialize.
      contentsPanel.setPreferredSize(getSize());
      contentsPanel.add(aliasLabel, aliasLabelConstraints);
      contentsPanel.add(getAliasTextField(), aliasFieldConstraints);
      contentsPanel.add(validityLabel, validityLabelConstraints);
      contentsPanel.add(getValidityTextField(), validityFieldConstraints);
      contentsPanel.add(cnLabel, cnLabelConstraints);
      contentsPanel.add(getCnTextField(), cnFieldConstraints);
      contentsPanel.add(ouLabel, ouLabelConstraints);
      contentsPanel.add(getOuTextField(), ouFieldConstraints);
      contentsPanel.add(oLabel, oLabelConstraints);
      contentsPanel.add(getOTextField(), oFieldConstraints);
      contentsPanel.add(lLabel, lLabelConstraints);
      contentsPanel.add(getLTextField(), lFieldConstraints);
      contentsPanel.add(sLabel, sLabelConstraints);
      contentsPanel.add(getSTextField(), sFieldConstraints);
      contentsPanel.add(cLabel, cLabelConstraints);
      contentsPanel.add(getCTextField(), cFieldConstraints);
      contentsPanel.add(getButtonsPanel(), buttonsPanelConstraints);
    }
    return contentsPanel;
  }

  /**
   * This method initializes aliasTextField
   *
   * @return JTextField
   */
  private JTextField getAliasTextField() {
    if (aliasTextField == null) {
      aliasTextField = new JTextField();
      // Not editable, because the alias is fixed by the constructor from the user name.
      aliasTextField.setEditable(false);
    }
    return aliasTextField;
  }

  /**
   * This method initializes validityTextField
   *
   * @return JTextField
   */
  private JTextField getValidityTextField() {
    if (validityTextField == null) {
      validityTextField = new JTextField();
      // Not editable; it only shows the validity text set in the constructor.
      validityTextField.setEditable(false);
    }
    return validityTextField;
  }

  /**
   * This method initializes cnTextField
   *
   * @return JTextField
   */
  private JTextField getCnTextField() {
    if (cnTextField == null) {
      cnTextField = new JTextField();
      // All three events route to updateButtons: insert and remove cover typing, pasting and
      // setText, so the button state follows every content change.
      cnTextField.getDocument().addDocumentListener(new DocumentListener() {
        @Override
        public void removeUpdate(DocumentEvent e) {
          updateButtons();
        }

        @Override
        public void insertUpdate(DocumentEvent e) {
          updateButtons();
        }

        @Override
        public void changedUpdate(DocumentEvent e) {
          updateButtons();
        }
      });
    }
    return cnTextField;
  }

  /**
   * This method initializes ouTextField
   *
   * @return JTextField
   */
  private JTextField getOuTextField() {
    if (ouTextField == null) {
      // Optional field: generateKey passes its text even when it is empty.
      ouTextField = new JTextField();
    }
    return ouTextField;
  }

  /**
   * This method initializes oTextField
   *
   * @return JTextField
   */
  private JTextField getOTextField() {
    if (oTextField == null) {
      oTextField = new JTextField();
    }
    return oTextField;
  }

  /**
   * This method initializes lTextField
   *
   * @return JTextField
   */
  private JTextField getLTextField() {
    if (lTextField == null) {
      lTextField = new JTextField();
    }
    return lTextField;
  }

  /**
   * This method initializes sTextField
   *
   * @return JTextField
   */
  private JTextField getSTextField() {
    if (sTextField == null) {
      sTextField = new JTextField();
    }
    return sTextField;
  }

  /**
   * This method initializes cTextField
   *
   * @return JTextField
   */
  private JTextField getCTextField() {
    if (cTextField == null) {
      cTextField = new JTextField();
    }
    return cTextField;
  }

  /**
   * This method initializes buttonsPanel
   *
   * @return JPanel
   */
  private JPanel getButtonsPanel() {
    if (buttonsPanel == null) {
      // The horizontal box takes column 0 with weightx 1, soaking up the spare width and pushing
      // OK and Cancel to the right edge.
      GridBagConstraints separatorConstraints = new GridBagConstraints();
      separatorConstraints.gridx = 0;
      separatorConstraints.fill = GridBagConstraints.HORIZONTAL;
      separatorConstraints.weightx = 1.0D;
      separatorConstraints.gridy = 0;
      GridBagConstraints okConstraints = new GridBagConstraints();
      okConstraints.gridx = 1;
      okConstraints.insets = new Insets(5, 5, 5, 5);
      okConstraints.gridy = 0;
      GridBagConstraints cancelConstraints = new GridBagConstraints();
      cancelConstraints.gridx = 2;
      // A zero right inset keeps the Cancel button flush with the panel's own right padding.
      cancelConstraints.insets = new Insets(5, 5, 5, 0);
      cancelConstraints.gridy = 0;
      buttonsPanel = new JPanel();
      buttonsPanel.setLayout(new GridBagLayout());
      buttonsPanel.add(getSeparatorBox(), separatorConstraints);
      buttonsPanel.add(getOkButton(), okConstraints);
      buttonsPanel.add(getCancelButton(), cancelConstraints);
      // podwójne kliknięcie wypełnia pola przykładowymi wartościami
      buttonsPanel.addMouseListener(new MouseAdapter() {
        @Override
        public void mouseClicked(MouseEvent e) {
          // A double click on the empty area of the button row fills sample values. CN is filled
          // only when it is blank, and its listener then enables the button; OU, O, L, S and C are
          // always overwritten.
          if (e.getClickCount() >= 2) {
            if (cnTextField.getText().equals("")) {
              cnTextField.setText("cn");
            }
            ouTextField.setText("ou");
            oTextField.setText("o");
            lTextField.setText("l");
            sTextField.setText("s");
            cTextField.setText("c");
          }
        }
      });
    }
    return buttonsPanel;
  }

  /**
   * This method initializes okButton
   *
   * @return JButton
   */
  private JButton getOkButton() {
    if (okButton == null) {
      okButton = new JButton();
      okButton.setText("Generuj");
      okButton.setPreferredSize(new Dimension(80, 24));
      okButton.setMinimumSize(new Dimension(80, 24));
      // Starts disabled; only updateButtons enables it, once CN holds at least one character.
      okButton.setEnabled(false);
      okButton.setMaximumSize(new Dimension(80, 24));
      okButton.addActionListener(new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
          int answer = JOptionPane.showConfirmDialog(CertificateDialog.this, GENERATE_KEY_QUESTION, "GEO-INFO 6 i.Net.Admin", JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE);
          // A closed confirmation window does not return YES_OPTION, so it cancels the dialog just
          // as "No" does.
          if (answer == JOptionPane.YES_OPTION) {
            boolean addingKeyResult = generateKey();
            // On failure the dialog stays open so the user can change fields and retry, or cancel.
            // An exception inside generateKey has already shown its own error message, while a
            // plain false result from the token is only logged here.
            if (addingKeyResult) {
              log.info("Dodawanie kluczy i certyfikatu do tokena zakończyło się sukcesem");
                JOptionPane.showMessageDialog(CertificateDialog.this, SUCCESS_MESSAGE, "GEO-INFO 6 i.Net.Admin", JOptionPane.INFORMATION_MESSAGE);
                // The success message is shown before closing, so the caller receives OK_OPTION
                // only after the user has seen it.
                closeDialog(OK_OPTION);
            } else {
              log.warning("Błąd podczas próby obługi tokena");
            }
          } else {
            closeDialog(CANCEL_OPTION);
          }
        }
      });
      // Registers the button as the dialog's default, so Enter triggers it, but only while it is
      // enabled.
      setDefaultButton(okButton);
    }
    return okButton;
  }

  /**
   * This method initializes cancelButton
   *
   * @return JButton
   */
  private JButton getCancelButton() {
    if (cancelButton == null) {
      cancelButton = new JButton();
      cancelButton.setText("Anuluj");
      cancelButton.setPreferredSize(new Dimension(80, 24));
      cancelButton.setMinimumSize(new Dimension(80, 24));
      cancelButton.setMaximumSize(new Dimension(80, 24));
      cancelButton.addActionListener(new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
          // Closes without touching the token.
          closeDialog(CANCEL_OPTION);
        }
      });
    }
    return cancelButton;
  }

  /**
   * This method initializes separatorBox
   *
   * @return Box
   */
  private Box getSeparatorBox() {
    if (separatorBox == null) {
      separatorBox = Box.createHorizontalBox();
    }
    return separatorBox;
  }

  @Override
  public int showDialog(boolean modal) {
    // Puts the cursor in CN, the one field the button depends on, before the base class shows the
    // dialog.
    getCnTextField().requestFocusInWindow();
    return super.showDialog(modal);
  }

  protected void updateButtons() {
    // An empty CN disables generation; any other content, even a single space, enables it. Assumes
    // okButton already exists, which holds once the constructor's initialize has run.
    this.okButton.setEnabled(cnTextField.getText().length() != 0);
  }

  /**
   * Metoda zwraca alias nowo generwanego klucza
   * @return alias wyznaczony z nazwy użytkownika
   */
  public String getAlias() {
    // The value passed to the token as the key alias; it does not depend on any text the user
    // typed.
    return this.alias;
  }

  /**
   * Metoda zwraca wartość z pola "nazwa" czyli "CN"
   * @return nazwa użytkownika
   */
  public String getDescription() {
    // Returns the current CN text, which can differ from the description passed to the constructor
    // if the user edited it.
    return cnTextField.getText();
  }

  /**
   * @return Czy wszystko ok.
   * 
   */
  private boolean generateKey() {
    boolean result = false;
    // Fixed at 3650, matching the number shown in the validity field; the field's text is never
    // parsed.
    int validity = 3650;
    // Each component is read as typed, with no trimming or validation, so blank optional fields
    // reach the token as empty strings.
    String CN = cnTextField.getText();
    String OU = ouTextField.getText();
    String O = oTextField.getText();
    String L = lTextField.getText();
    String S = sTextField.getText();
    String C = cTextField.getText();
    try {
      // Returns true only when the token reports success; a false result makes this method return
      // false without showing a message.
      boolean tmpResult = eToken.addKeyToTooken(getAlias(), validity, CN, OU, O, L, S, C, this.password);
      if (tmpResult) {
        result = true;
      }
    } catch (Throwable t) {
      result = false;
      log.log(Level.SEVERE, "Błąd podczas generowania klucza na eTokenie", t);
      JOptionPane.showMessageDialog(CertificateDialog.this, "Błąd podczas generowania klucza na eTokenie:\n" + t, "GEO-INFO 6 i.Net.Admin", JOptionPane.ERROR_MESSAGE);
    }
    return result;
  }

}
