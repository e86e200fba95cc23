/*
 * Keeps a text field's content within a regular expression: the nested verifier accepts the whole
 * text if it matches, or if it is empty while empty text is allowed. If the text fails when focus
 * is about to leave, the verifier paints it in the error colour and keeps the focus. Any caret
 * movement restores the colour saved at construction. The field's accessors only forward to that
 * verifier.
 */
package inet.common.ctrls;

import java.awt.Color;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.Document;

/**
 * Klasa JTextFiled, której weryfikacja danych (sprawdzanie cz. ustawienie
 * koloru czcionki) jest zgodna z warunkami podanymi w wyrażeniu regularnym
 * przekazanym w parametrze regex konstruktora.
 * 
 * Wyrażenia regularne opisywane są w javadoc pakietu java.util.regex.
 */
public class RegexVerifiedTextField
	extends JTextField {
	private static final long serialVersionUID = 7990980666398551626L;

	/**
	 * Saved once in the constructor; every caret event sets the foreground back to it, so any
	 * other colour lasts only until the next caret movement.
	 */
	protected Color storedColor;

	private RegExInputVerifier inputVerifier;

	public RegexVerifiedTextField(String regex) {
		super();
		initializeInputVerifier(regex);
	}
	
	public RegexVerifiedTextField(String text, String regex) {
		super(text);
		initializeInputVerifier(regex);
	}
	
	public RegexVerifiedTextField(int columns, String regex) {
		super(columns);
		initializeInputVerifier(regex);
	}
	
	public RegexVerifiedTextField(String text, int columns, String regex) {
		super(text, columns);
		initializeInputVerifier(regex);
	}
	
	public RegexVerifiedTextField(Document doc, String text, int columns, String regex) {
		super(doc, text, columns);
		initializeInputVerifier(regex);
	}
	
	private void initializeInputVerifier(String regex) {
		storedColor = getForeground();
		// Rejected up front so a null pattern fails at construction and not later inside verify.
		if (regex == null) {
			throw new NullPointerException("Regular expresion returned by in getRegEx() can not be null.");
		}
		inputVerifier = new RegExInputVerifier(regex);
		setInputVerifier(inputVerifier);
		addCaretListener(new CaretListener() {
			public void caretUpdate(CaretEvent e) {
				setForeground(storedColor);
			}
		});
	}

	public boolean isEmptyTextAllowed() {
		return inputVerifier.isEmptyTextAllowed();
	}

	public void setEmptyTextAllowed(boolean emptyTextAllowed) {
		inputVerifier.setEmptyTextAllowed(emptyTextAllowed);
	}
	
	public void setErrorColor(Color errorColor) {
		inputVerifier.setErrorColor(errorColor);
	}

	public Color getErrorColor() {
		return  inputVerifier.getErrorColor();
	}

	static protected class RegExInputVerifier
		extends InputVerifier {
		protected String regex;
		protected Color errorColor;
		protected boolean emptyTextAllowed;

		public RegExInputVerifier(String regex) {
			this(regex, Color.RED);
		}

		public RegExInputVerifier(String regex, Color errorColor) {
			this.regex = regex;
			this.errorColor = errorColor;
			this.emptyTextAllowed = true;
		}
		
		public boolean verify(JComponent input) {
			boolean result = false;
			// Components other than JTextField never pass.
			if (input instanceof JTextField) {
				String text = ((JTextField) input).getText();
				// String.matches needs the whole text to match: with \d+ the text "12" passes and
				// "12a" fails. Empty text skips the pattern while emptyTextAllowed is true, which
				// is the default.
				if ((emptyTextAllowed && text.equals("")) || text.matches(regex)) {
					result = true;
				}
			}
			return result;
		}

		/**
		 * Returning false keeps focus in the field.
		 */
		public boolean shouldYieldFocus(JComponent input) {
			boolean result = true;
			if (!verify(input)) {
				input.setForeground(errorColor);
				result = false;
			}
			return result;
		}
		
		public void setErrorColor(Color errorColor) {
			this.errorColor = errorColor;
		}

		public Color getErrorColor() {
			return errorColor;
		}

		public void setEmptyTextAllowed(boolean emptyTextAllowed) {
			this.emptyTextAllowed = emptyTextAllowed;
		}

		public boolean isEmptyTextAllowed() {
			return emptyTextAllowed;
		}}
}
