/*
 * Runs SQL typed into the console text pane on a background thread and prints the outcome back
 * into the pane in colour. A key listener attached at construction reacts to Enter by taking the
 * last line of the pane, requiring a trailing semicolon, recording it in the query list and
 * starting an ExecuteQueryThread. That thread picks a path from the statement's keywords through
 * AdminApp.dataSource, which must be set or only a connect prompt is shown. Row-returning
 * statements are read into per-column lists and rendered as a dashed text table, update-style
 * statements report a row count, and anything else gets a warning.
 */
package inet.admin.gui;

import inet.admin.AdminApp;
import inet.admin.util.AdminAppException;

import java.awt.Color;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.logging.Logger;

/**
 * Klasa odpowiedzialna za obsługę dodatkowej konsoli w trybie developera
 *  
 */
public class DevelConsolePanel extends ConsolePanel {

	private static final long serialVersionUID = -5584120443453528422L;

	private static final Logger log = Logger.getLogger(DevelConsolePanel.class
			.getPackage().getName());

	/**
	 * Entered queries; each one is inserted at index actQueryIndex, shifting any entry already at
	 * that position and those after it one place on.
	 */
	protected ArrayList<String> queries = new ArrayList<String>();

	int actQueryIndex = 0;

	public DevelConsolePanel() {

		try {
			// Exceptions from setup are printed, not rethrown, so construction always completes,
			// though a failure can leave the pane without the Enter handling.
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void jbInit() throws Exception {

		log.severe("Tryb developera");
		consoleTextPane.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				consoleTextPane_keyPressed(e);
			}
		});

	}

	protected void writeToConsole(String text) {

		addText(text, Color.BLACK);

	}

	protected void writeWarningToConsole(String text) {

		addText(text, Color.GREEN);

	}

	protected void writeErrorToConsole(String text) {

		addText(text, Color.RED);

	}

	void consoleTextPane_keyPressed(KeyEvent e) {

		if (e.getKeyChar() == '\n') {
			String query = "";

			// Only Enter does anything; the query is the text after the last line break up to the
			// end of the pane, e.g. "...\nselect 1;" gives "select 1;".
			int beginIndex = consoleTextPane.getText().lastIndexOf("\n") + 1;
			int endIndex = consoleTextPane.getText().length();

			query = consoleTextPane.getText().substring(beginIndex, endIndex);

			if (query.length() > 0) {
				// Runs only when the final character is ';', so "select 1; " with a trailing space
				// gets the semicolon warning, and an empty last line is ignored silently.
				if (query.lastIndexOf(';') == query.length() - 1) {
					queries.add(actQueryIndex, query);
					ExecuteQueryThread eqt = new ExecuteQueryThread(query);
					eqt.start();
				}

				else {

					writeWarningToConsole("\nZapytanie zako\u0144cz \u015brednikiem!\n");
				}
			}

		}

	}

	/**
	 * Wykonuje zapytanie podane z konsoli i zwraca wynik
	 */
	protected class ExecuteQueryThread extends Thread {

		String query = "";

		/**
		 * Collects the whole rendered table so that run prints it with one writeToConsole call at
		 * its end.
		 */
		StringBuffer toConsole = new StringBuffer();

		ArrayList<String> columns;

		/**
		 * One list of cell strings per column, indexed by column and then by row; getData fills it
		 * and createData reads it.
		 */
		ArrayList<String> data[];

		int[] widths;

		/**
		 * Row count: incremented once per fetched row in getData, or set to the update count in
		 * executeQuery; createData prints exactly this many rows.
		 */
		int res;

		String resultQuery[] = { "select", "show", "desc" };

		String noResultQuery[] = { "update", "delete", "use", "drop", "create",
				"insert" };

		public ExecuteQueryThread(String _query) {

			query = _query;

		}

		void addText(String text) {

			toConsole.append(text);

		}

		/**
		 * Sprawdza czy zapytanie zwraca wynik
		 * 
		 * @return true jesli zwraca w przeciwnym przypadku false
		 */
		private boolean isResultQuery() {

			for (int i = 0; i < resultQuery.length; i++) {
				// Matches only at the start, after trimming and lowercasing, so "  SHOW tables;"
				// counts.
				if (query.trim().toLowerCase().startsWith(resultQuery[i])) {
					return true;
				}

			}
			return false;

		}

		private boolean isNoResultQuery() {

			for (int i = 0; i < noResultQuery.length; i++) {

				// Unlike isResultQuery this matches a keyword anywhere in the untrimmed text, so
				// "alter table t add created int;" matches "create", while "truncate t;" matches
				// nothing and gets the keyword warning in run.
				if (query.toLowerCase().indexOf(noResultQuery[i]) > -1) {
					return true;
				}

			}
			return false;

		}

		/**
		 * <p>
		 * Pobiera dane na podstawie zapytania
		 * </p>
		 */
		private void getData() throws AdminAppException {

			String value;
			columns = new ArrayList<String>();

			try {

				ResultSet rs = AdminApp.dataSource.execute(query);
				ResultSetMetaData rsmd = rs.getMetaData();

				for (int i = 1; i <= rsmd.getColumnCount(); i++) {

					columns.add(rsmd.getColumnName(i));

				}

				data = new ArrayList[columns.size()];

				for (int index = 0; index < columns.size(); index++) {
					data[index] = new ArrayList<String>();
				}

				widths = new int[columns.size()];

				for (int i = 0; i < columns.size(); i++) {

					// Each width starts as the name length plus one; e.g. column "id" starts at 3,
					// a value "12345" (length 5 > 3) raises it to 6, and "7" leaves it at 3.
					widths[i] = columns.get(i).toString().length() + 1;

				}

				while (rs.next()) {

					res++;
					for (int i = 0; i < columns.size(); i++) {

						value = rs.getString(i + 1);

						// SQL NULL cells become empty strings, so the padding arithmetic in
						// createData never meets null.
						if (value == null) {
							value = "";
						}
						data[i].add(value);

						widths[i] = (value.length() > widths[i]) ? value
								.length() + 1 : widths[i];

					}

				}

			} catch (AdminAppException e) {

				// A data-source error is only reported here, not rethrown, so run goes on to
				// createToConsole, which with widths unset, no columns and res at 0 adds only line
				// breaks.
				writeErrorToConsole("\n" + e.toString() + "\n");

			}

			catch (Exception e) {

				writeErrorToConsole("\n" + e.toString() + "\n");

				// Other failures are reported and also rethrown, which makes run skip
				// createToConsole and print the message a second time from its own catch.
				throw new AdminAppException(e, "B\u0142\u0105d wykonania zapytania");

			}

		}

		/**
		 * Tworzy wynik zapytania na konsolę
		 */
		private void createToConsole() {

			addText("\n");
			createLine();
			createColumn();
			createLine();
			createData();
			createLine();
			addText("\n");

		}

		/**
		 * Tworzy linie oddzielajaca
		 */
		private void createLine() {

			if (widths != null && columns != null) {
				for (int i = 0; i < widths.length; i++) {

					for (int j = 0; j < widths[i]; j++) {
						addText("-");
					}

				}
				// Adds two dashes per column plus one, e.g. widths 3 and 6 over two columns give 9
				// + 5 = 14 dashes.
				for (int j = 0; j < 2 * columns.size() + 1; j++) {
					addText("-");
				}
				addText("\n");
			}

		}

		/**
		 * Tworzy nazwy kolumn
		 */
		private void createColumn() {

			if (columns != null && columns.size() > 0) {

				addText("| ");
				for (int index = 0; index < columns.size(); index++) {

					addText(columns.get(index).toString());
					// Pads each name to its column width, so every header cell is widths[index]
					// characters before the " |" separator.
					for (int i = 0; i < widths[index]
							- columns.get(index).toString().length(); i++) {
						addText(" ");
					}
					addText(" |");

				}
				addText("\n");
			}

		}

		/**
		 * Tworzy wiersze z danymi
		 */
		private void createData() {
			if (columns != null && res > 0) {

				for (int index2 = 0; index2 < res; index2++) {
					addText("|");
					for (int index = 0; index < columns.size(); index++) {

						// A row is read across the per-column lists at the same index; each list
						// holds res entries because getData adds one value per column for every
						// row.
						addText(data[index].get(index2).toString());
						for (int i = 0; i < widths[index]
								- data[index].get(index2).toString().length(); i++) {
							addText(" ");
						}
						addText(" |");
					}
					addText("\n");
				}
			}

		}

		/**
		 * <p>
		 * Wykonuje proste zapytanie
		 * </p>
		 */
		private void executeQuery() {

			try {

				// Here res is the count returned by executeUpdate, not a count of fetched rows.
				res = AdminApp.dataSource.executeUpdate(query);
				writeWarningToConsole("\nQuery OK, rows matched: " + res + "\n");

			} catch (AdminAppException e) {
				writeErrorToConsole("\n" + e.toString() + "\n");

			}

		}

		public void run() {

			try {
				if (AdminApp.dataSource != null) {

					if (isResultQuery()) {
						getData();
						createToConsole();
					}

					else if (isNoResultQuery()) {
						executeQuery();
					}

					else {
						writeWarningToConsole("\nZapytanie nie zawiera \u017cadnego ze s\u0142\u00f3w kluczowych\n");
					}

				}

				else {
					writeWarningToConsole("\nPo\u0142\u0105cz si\u0119 z Baz\u0105\n");
				}

			}

			catch (Exception e) {
				writeErrorToConsole("\n" + e.toString() + "\n");

			}

			// The buffered output is written last, after any warning or error already sent, and is
			// written even when an exception was caught.
			writeToConsole(toConsole.toString());

		}

	}

}
