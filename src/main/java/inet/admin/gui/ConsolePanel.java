package inet.admin.gui;

import inet.admin.AdminApp;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.OutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

/**
 * Panel konsoli do wyświetlania informacji i uruchamiania aplikacji zewnętrznych
 */
public class ConsolePanel extends JPanel {
	private static final long serialVersionUID = 4295677160951823961L;
	private static final Logger log = Logger.getLogger(ConsolePanel.class.getPackage().getName());

	/**
	 * Maksymalna wielkość tekstu w oknie konsoli
	 */
	public static final int MAX_LENGTH = 100000;

	/**
	 * Strumień wejściowy zewnętrznej aplikacji (ze standardowego wyjścia)
	 */
	protected InputStream inputStream = null;

	/**
	 * Strumień wejściowy zewnętrznej aplikacji (ze standardowego wyjścia błędów)
	 */
	protected InputStream errorStream = null;

	/**
	 * Strumień wyjściowy zewnętrznej aplikacji
	 */
	protected OutputStream outputStream = null;

	// - Komponenty GUI
	/**
	 * Obiekt GUI do zarządzania obszarem panelu
	 */
	protected BorderLayout borderLayout1 = new BorderLayout();
	/**
	 * Zescrollowane okno konsoli
	 */
	protected JScrollPane scrollPane = new JScrollPane();
	/**
	 * obiekt konsoli, wykorzystywany do pisania w stylu konsoli
	 */
	protected JTextPane consoleTextPane = new JTextPane();
	/**
	 * Menu kontekstowe konsoli
	 */
	protected JPopupMenu popup = new JPopupMenu();
	/**
	 * Odwołanie do pozycji menu kontekstowego "Wytnij"
	 */
	protected JMenuItem cutMenuItem = new JMenuItem();
	/**
	 * Odwołanie do pozycji menu kontekstowego "Kopiuj"
	 */
	protected JMenuItem copyMenuItem = new JMenuItem();
	/**
	 * Odwołanie do pozycji menu kontekstowego "Zaznacz wszystko"
	 */
	protected JMenuItem selectAllMenuItem = new JMenuItem();
	/**
	 * Odwołanie do pozycji menu kontekstowego "Wyczyść"
	 */
	protected JMenuItem clearMenuItem = new JMenuItem();

	/**
	 * Obiekt wewnątrz obszaru panelu konsoli, który przechowuje ostylowany tekst <code>consoleTextPane</code>
	 */
	protected DefaultStyledDocument styledDocument = new DefaultStyledDocument();

	/**
	 * Konstruktor klasy ConsolePanel - inicjuje wszystkie komponenty GUI
	 */
	public ConsolePanel() {
		try {
			jbInit();
		} catch (Exception e) {
			log.log(Level.CONFIG, "Błąd inicjalizacji konsoli programu", e);
		}
	}

	/**
	 * Inicjuje wszystkie komponenty GUI na ekranie.
	 * 
	 * @exception Exception  zgłasza błąd na dowolny wewnętrzny wyjątek
	 */
	private void jbInit() throws Exception {
		setLayout(borderLayout1);

		// konfiguracja wyglądu okna wyświetlającego tekst
		consoleTextPane.setFont(new Font("monospaced", 0, 12));

		add(scrollPane, BorderLayout.CENTER);
		scrollPane.getViewport().add(consoleTextPane, null);
		
		styledDocument.putProperty("__EndOfLine__", "\n");
		consoleTextPane.setDocument(styledDocument);

		// - Konfiguracja menu kontekstowego
		cutMenuItem.setText("Wytnij");
		cutMenuItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				ConsolePanel.this.cutMenuItem_actionPerformed(e);
			}
		});

		copyMenuItem.setText("Kopiuj");
		copyMenuItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				ConsolePanel.this.copyMenuItem_actionPerformed(e);
			}
		});

		selectAllMenuItem.setText("Zaznacz Wszystko");
		selectAllMenuItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				ConsolePanel.this.selectAllMenuItem_actionPerformed(e);
			}
		});

		clearMenuItem.setText("Wyczyść");
		clearMenuItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				ConsolePanel.this.clearMenuItem_actionPerformed(e);
			}
		});

		popup.add(cutMenuItem);
		popup.add(copyMenuItem);
		popup.add(selectAllMenuItem);
		popup.add(new JSeparator());
		popup.add(clearMenuItem);

		consoleTextPane.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseReleased(MouseEvent e) {
				ConsolePanel.this.consoleTextPane_mouseReleased(e);
			}
		});
	}

	/**
	 * Uruchamia zewnętrzny proces zgodnie z daną komendą i potrzebnymi parametrami
	 * 
	 * @param cmd  komenda wykonania zewnętrzego procesu wraz z argumentami
	 *
	 */
	public void execute(String cmd) {
		try {
			// - Uruchamianie zewnętrznego procesu
			Process process = Runtime.getRuntime().exec(cmd);
			inputStream = process.getInputStream();
			errorStream = process.getErrorStream();
			outputStream = process.getOutputStream();

			// - Uruchamianie obiektów wyświetlających tekst ze strumienia
			//   wyjściowego i strumienia błędów
			ConsoleStreamThread thread1 = new ConsoleStreamThread(process, inputStream, Color.black);
			thread1.start();
			ConsoleStreamThread thread2 = new ConsoleStreamThread(process, errorStream, Color.red);
			thread2.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Skraca dokument do wybranej maksymalnej wielkości
	 */
	protected void cutDocument() {
		try {
			// - skracanie dokumentu, jeśli jest on dłuższy, niż zadano
			if (styledDocument.getLength() <= MAX_LENGTH) {
				return;
			}

			// - ustawianie miejsca cięcia tak, aby zostało MAX_LENGTH znaków z końca dokumentu
			int length = styledDocument.getLength();
			length -= MAX_LENGTH;

			// - ustawianie miejsca cięcia na ostatnim znaku nowej linii, czyli
			//   usuwanie fragmentu linii
			length = styledDocument.getText(0, length).lastIndexOf("\n");
			
			if(length <=0 ) {
			length = styledDocument.getLength( ) - MAX_LENGTH;
				
			}

			// - usuwanie zadanej (zbędnej) zawartości
			styledDocument.remove(0, length);
		} catch (BadLocationException ble) {
			log.log(Level.CONFIG, "Błąd usuwania nadmiarowego tekstu z konsoli administracyjnej", ble);
		}
	}

	/**
	 * Umieszcza podany tekst w oknie konsoli. Tekst zawsze będzie czarnego koloru
	 * 
	 * @param  text  opracowywany tekst do dopisania w oknie konsoli
	 */
	public void addText(String text) {
		addText(text, Color.BLACK);
	}

	/**
	 * Umieszcza podany tekst o danym kolorze w oknie konsoli
	 * 
	 * @param text  opracowywany tekst do dopisania w oknie konsoli
	 * @param color  kolor tekstu
	 */
	public void addText(String text, Color color) {
		// - tworzenie obiektu stylu tekstu i ustawianie jego koloru
		SimpleAttributeSet attributeSet = new SimpleAttributeSet();
		attributeSet.addAttribute(StyleConstants.Foreground, color);

		// - próba zapisania tekstu do dokumentu 
		try {
			styledDocument.insertString(styledDocument.getLength(),
										text,
										attributeSet);
		} catch (BadLocationException ble) {
			log.log(Level.CONFIG, "Błąd wstawiania tekstu do konsoli administracyjnej", ble);
		}

		// - ucinanie nadmiernej długości dokumentu
		cutDocument();

		// - ustawianie kursora na końcu dokumentu i prośba o odrysowanie okna
		consoleTextPane.setCaretPosition(styledDocument.getLength());
		consoleTextPane.revalidate();
		consoleTextPane.repaint();
	}

	/**
	 * Wyświetla menu kontekstowe (tzw. popup), jeśli stan wysyłającego zdarzenia to przewidywał
	 * 
	 * @param e  obiekt zdarzenia myszy, który wyzwolił zdarzenie wyświetlenia menu kontekstowego
	 */
	protected void showPopup(MouseEvent e) {
		if (e.isPopupTrigger()) {
			popup.show(e.getComponent(), e.getX(), e.getY());
		}
	}

	/**
	 * Uruchamia proces, który wycina (teoretycznie do schowka) zaznaczony obszar znaków w konsoli
	 */
	protected void cut() {
		consoleTextPane.cut();
	}

	/**
	 * Uruchamia proces, który kopiuje zaznaczony obszar znaków konsoli
	 */
	protected void copy() {
		consoleTextPane.copy();
	}

	/**
	 * Uruchamia proces, który zaznacza wszystkie znaki na oknie konsoli
	 */
	protected void selectAll() {
		consoleTextPane.selectAll();
	}

	/**
	 * Uruchamia proces, który usuwa wszystkie znaki z konsoli
	 */
	protected void clear() {
		try {
			styledDocument.remove(0, styledDocument.getLength());
		} catch (BadLocationException ble) {
			AdminApp.processError(ble);
		}
		consoleTextPane.setCaretPosition(0);
	}
	
	/**
	 * Wykonuje skrót odpowiadający pozycji menu "Wytnij"
	 * W skrót wliczona jest komenda <code>cut()</code>
	 * 
	 * @param e  obiekt zdarzenia akcji
	 */
	protected void cutMenuItem_actionPerformed(ActionEvent e) {
		cut();
	}

	/**
	 * Wykonuje skrót odpowiadający pozycji menu "Kopiuj"
	 * W skrót wliczona jest komenda <code>copy()</code>
	 * 
	 * @param e  obiekt zdarzenia akcji
	 */
	protected void copyMenuItem_actionPerformed(ActionEvent e) {
		copy();
	}

	/**
	 * Wykonuje skrót odpowiadający pozycji menu "Zaznacz wszystko"
	 * W skrót wliczona jest komenda <code>selectAll()</code>
	 * 
	 * @param e  obiekt zdarzenia akcji
	 */
	protected void selectAllMenuItem_actionPerformed(ActionEvent e) {
		selectAll();
	}

	/**
	 * Wykonuje skrót odpowiadający pozycji menu "Wyczyść"
	 * W skrót wliczona jest komenda <code>clear()</code>
	 * 
	 * @param e  obiekt zdarzenia akcji
	 */
	protected void clearMenuItem_actionPerformed(ActionEvent e) {
		clear();
	}

	/**
	 * Wykonuje akcje, które są zdefiniowane na zdarzenie zwolnienia przycisku myszy nad danym komponentem
	 * W akcję wliczona jest komenda <code>showPopup(e)</code>
	 * 
	 * @param e  obiekt zdarzenia akcji
	 */
	protected void consoleTextPane_mouseReleased(MouseEvent e) {
		showPopup(e);
	}

	/**
	 * Klasa odpowiedzialna za obsługę pojedynczego strumienia wejściowego (strumienia standardowego wyjścia lub
	 * strumienia błędów)
	 */
	protected class ConsoleStreamThread extends Thread {
		protected Process process;
		protected LineNumberReader reader;
		protected Color color;

		/**
		 * Konstruktor klasy wyświetlającej tekst strumienia
		 * 
		 * @param process  uruchomiony proces, o którym ma pamiętać klasa
		 * @param is  strumień z procesu, który ma wyświetlać w konsoli
		 * @param color  kolor tekstu, z którym ma wyświetlać wiersze w konsoli
		 */
		public ConsoleStreamThread(Process process, InputStream is, Color color) {
			this.process = process;
			this.reader = new LineNumberReader(new InputStreamReader(is));
			this.color = color;
		}

		/**
		 * Oczekuje na nowe linie z tekstem strumienia i wstawia je do okna
		 * konsoli z zadanym kolorem
		 */
		@Override
		public void run() {
			// - inicjalizacja zmiennych
			String line = null;
			boolean processStopped = false;

			// - odczytywanie wszystkich linii ze strumienia
			//   wstawienie ich do okna konsoli
			//   odczyt zakończony, kiedy <code>null</code> oraz proces się zakończy
			do {
				// - próba odczytania kolejnej linii
				//   zapamiętanie obiektu linii lub wyjątku
				try {
					line = reader.readLine();
				} catch (IOException ioe) {
					ioe.printStackTrace();
				}

				// - wstawianie nowej linii oraz znaku nowej linii
				if (line != null) {
					addText(line + "\n", color);
				}

				// - sprawdzanie, czy proces wciąż żyje
				if (line == null) {
					try {
						// -- testowanie zakończenia procesu
						process.exitValue();
						processStopped = true;
					} catch (IllegalThreadStateException itse) {
						// -- proces jeszcze działa
						processStopped = false;
					}
				} else {
					processStopped = false;
				}
			} while (processStopped == false);
		}
	}
}
