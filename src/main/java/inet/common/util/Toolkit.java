package inet.common.util;

import java.awt.Color;
import java.awt.Desktop;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.logging.ConsoleHandler;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.text.JTextComponent;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Statyczne metody pomocnicze wspólne dla aplikacji i.Net.
 */
public class Toolkit {

	/**
	 * Prefiks aliasu klucza użytkownika na e-tokenie.
	 */
	public static final String ALIAS_PREFIX = "inet.";

	/**
	 * Domyślny wzorzec daty.
	 */
	public static final String DEFAULT_DATE_PATTERN = "yyyy-MM-dd";

	private Toolkit() {
	}

	/* ---------------------------------------------------------------- parsowanie */

	/**
	 * Liczba całkowita z napisu; 0 gdy napis jest pusty lub błędny.
	 */
	public static int getInt(String value) {
		return getInt(value, 0);
	}

	/**
	 * Liczba całkowita z napisu; <code>def</code> gdy napis jest null, pusty lub błędny.
	 */
	public static int getInt(String value, int def) {
		if (value == null)
			return def;
		try {
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}

	/**
	 * Liczba rzeczywista z napisu (przecinek lub kropka dziesiętna); <code>def</code> gdy napis jest null, pusty lub błędny.
	 */
	public static double getDouble(String value, double def) {
		if (value == null)
			return def;
		try {
			return Double.parseDouble(value.trim().replace(',', '.'));
		} catch (NumberFormatException e) {
			return def;
		}
	}

	/**
	 * Wartość logiczna z napisu; false gdy napis jest pusty.
	 * @see #getBoolean(String, boolean)
	 */
	public static boolean getBoolean(String value) {
		return getBoolean(value, false);
	}

	/**
	 * Wartość logiczna z napisu: "1", "true", "yes", "tak" dają true; "0", "false", "no", "nie" dają false;
	 * null, pusty lub inny napis daje <code>def</code>.
	 */
	public static boolean getBoolean(String value, boolean def) {
		if (value == null)
			return def;
		String v = value.trim();
		if (v.equals("1") || v.equalsIgnoreCase("true") || v.equalsIgnoreCase("yes") || v.equalsIgnoreCase("tak"))
			return true;
		if (v.equals("0") || v.equalsIgnoreCase("false") || v.equalsIgnoreCase("no") || v.equalsIgnoreCase("nie"))
			return false;
		return def;
	}

	/**
	 * To samo co {@link #getBoolean(String, boolean)}.
	 */
	public static boolean getBooleanEx(String value, boolean def) {
		return getBoolean(value, def);
	}

	/**
	 * Napis lub <code>def</code> gdy napis jest null albo pusty.
	 */
	public static String getString(String value, String def) {
		return (value == null || value.equals("")) ? def : value;
	}

	/**
	 * Null zamienia na pusty napis.
	 */
	public static String noNull(String value) {
		return value == null ? "" : value;
	}

	/**
	 * Koryguje wartość napisu przed zapisem do bazy: usuwa białe znaki z końców.
	 * Apostrofów nie zmienia (robi to DataSource).
	 */
	public static String prepareStringValue(String value) {
		return value == null ? null : value.trim();
	}

	/**
	 * Liczba z początkowej części napisu, np. "12a" daje 12; NaN gdy napis nie zaczyna się liczbą.
	 */
	public static double partStringToDouble(String value) {
		if (value == null)
			return Double.NaN;
		String v = value.trim().replace(',', '.');
		int end = 0;
		if (end < v.length() && (v.charAt(end) == '-' || v.charAt(end) == '+'))
			end++;
		boolean dot = false;
		while (end < v.length() && (Character.isDigit(v.charAt(end)) || (!dot && v.charAt(end) == '.'))) {
			dot |= v.charAt(end) == '.';
			end++;
		}
		return getDouble(v.substring(0, end), Double.NaN);
	}

	/**
	 * Liczba jako zwykły ułamek dziesiętny: bez wykładnika i bez końcowego ".0" (1.26E12 daje "1260000000000").
	 */
	public static String doubleToProperFraction(double value) {
		if (Double.isNaN(value) || Double.isInfinite(value))
			return String.valueOf(value);
		BigDecimal result = new BigDecimal(String.valueOf(value)).stripTrailingZeros();
		return result.signum() == 0 ? "0" : result.toPlainString();
	}

	/* ---------------------------------------------------------------- daty */

	/**
	 * Data według wzorca SimpleDateFormat; pusty napis dla daty null.
	 */
	public static String formatDate(Date date, String pattern) {
		if (date == null)
			return "";
		return new SimpleDateFormat(pattern == null ? DEFAULT_DATE_PATTERN : pattern).format(date);
	}

	/**
	 * Data z napisu według wzorca; null gdy napis jest błędny.
	 */
	public static Date parseDate(String value, String pattern) {
		if (value == null)
			return null;
		try {
			SimpleDateFormat format = new SimpleDateFormat(pattern == null ? DEFAULT_DATE_PATTERN : pattern);
			format.setLenient(false);
			return format.parse(value.trim());
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * Data z napisu w milisekundach od 1970; -1 gdy napis jest błędny. Wzorzec null oznacza "yyyy-MM-dd".
	 */
	public static long parseDateToLong(String value, String pattern) {
		Date date = parseDate(value, pattern);
		return date == null ? -1 : date.getTime();
	}

	/**
	 * Opis czasu trwania w postaci [d ]hh:mm:ss (TimeSpan).
	 */
	public static String getTimeDescription(long millis) throws CommonException {
		return new TimeSpan(millis).toString();
	}

	/* ---------------------------------------------------------------- napisy */

	/**
	 * Równość napisów, także gdy oba są null.
	 */
	public static boolean compareString(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}

	/**
	 * Równość napisów (także null), z rozróżnianiem wielkości liter lub bez.
	 */
	public static boolean equalsString(String a, String b, boolean caseSensitive) {
		if (a == null || b == null)
			return a == b;
		return caseSensitive ? a.equals(b) : a.equalsIgnoreCase(b);
	}

	/**
	 * Porównanie napisów dzielonych separatorami, segment po segmencie: liczbowo gdy oba segmenty są liczbami,
	 * inaczej jako tekst (np. numery działek "12/3" &lt; "12/10").
	 */
	public static int compareEx(String a, String b, char[] separators) {
		List<String> sa = split(a == null ? "" : a, separators);
		List<String> sb = split(b == null ? "" : b, separators);
		for (int i = 0; i < sa.size() && i < sb.size(); i++) {
			String x = sa.get(i), y = sb.get(i);
			int result;
			if (x.matches("\\d+") && y.matches("\\d+"))
				result = new BigDecimal(x).compareTo(new BigDecimal(y));
			else
				result = x.compareTo(y);
			if (result != 0)
				return result;
		}
		return sa.size() - sb.size();
	}

	private static List<String> split(String value, char[] separators) {
		List<String> result = new java.util.ArrayList<String>();
		int start = 0;
		for (int i = 0; i <= value.length(); i++) {
			if (i == value.length() || new String(separators).indexOf(value.charAt(i)) >= 0) {
				result.add(value.substring(start, i));
				start = i + 1;
			}
		}
		return result;
	}

	/**
	 * Lista elementów ujęta w nawiasy, np. "(a,b,c)".
	 */
	public static String createStringList(List<String> items, char separator, char open, char close) {
		StringBuffer result = new StringBuffer();
		result.append(open);
		for (int i = 0; i < items.size(); i++) {
			if (i > 0)
				result.append(separator);
			result.append(items.get(i));
		}
		result.append(close);
		return result.toString();
	}

	/**
	 * Element kolekcji równy podanemu albo null.
	 */
	public static Object isIn(Object item, Collection<?> collection) {
		if (collection != null)
			for (Object element : collection)
				if (element == null ? item == null : element.equals(item))
					return element;
		return null;
	}

	/**
	 * Liczba ustawionych bitów.
	 */
	public static int countBits(int value) {
		return Integer.bitCount(value);
	}

	/**
	 * Cyfry szesnastkowe bez prefiksu i separatorów; <code>upperCase</code> - wielkie litery.
	 */
	public static String toHexString(byte[] bytes, boolean upperCase) {
		StringBuffer result = new StringBuffer();
		for (int i = 0; i < bytes.length; i++)
			result.append(String.format(upperCase ? "%02X" : "%02x", bytes[i] & 0xff));
		return result.toString();
	}

	/**
	 * Kolor w postaci HTML "#rrggbb".
	 */
	public static String toHTMLString(Color color) {
		return String.format("#%02x%02x%02x", color.getRed(), color.getGreen(), color.getBlue());
	}

	/**
	 * Wstawia tekst i ustawia kursor na początku.
	 */
	public static void setTextCaret(JTextComponent component, String text) {
		setTextCaret(component, text, false);
	}

	/**
	 * Wstawia tekst i ustawia kursor na początku albo (<code>atEnd</code>) na końcu tekstu, np. by była widoczna nazwa pliku.
	 */
	public static void setTextCaret(JTextComponent component, String text, boolean atEnd) {
		component.setText(text);
		component.setCaretPosition(atEnd ? component.getDocument().getLength() : 0);
	}

	/* ---------------------------------------------------------------- hasła i klucze */

	/**
	 * Skrót hasła: MD5 z bajtów UTF-8 hasła, 32 małe cyfry szesnastkowe.
	 */
	public static String encodePasswordHex(String password) {
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			return toHexString(md5.digest(password.getBytes(StandardCharsets.UTF_8)), false);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Skrót hasła: MD5 z bajtów UTF-8 hasła, 32 małe cyfry szesnastkowe.
	 * @see #encodePasswordHex(String)
	 */
	public static String encodePasswordHex(char[] password) {
		return encodePasswordHex(new String(password));
	}

	/**
	 * Hasło z informacją o czasie zmiany: "skrót;czas", gdzie czas to milisekundy od 1970 chwili zmiany
	 * albo 0, gdy hasło nie wygasa (np. gość).
	 */
	public static String getPasswordWithTime(String encodedPassword, boolean notExpired) {
		return encodedPassword + ";" + (notExpired ? 0L : System.currentTimeMillis());
	}

	/**
	 * Alias klucza użytkownika na e-tokenie: "inet." + nazwa.
	 */
	public static String userToAlias(String user) {
		return ALIAS_PREFIX + user;
	}

	/**
	 * Nazwa użytkownika z aliasu klucza (odwrotność {@link #userToAlias(String)}).
	 */
	public static String aliasToUser(String alias) {
		return alias != null && alias.startsWith(ALIAS_PREFIX) ? alias.substring(ALIAS_PREFIX.length()) : alias;
	}

	/**
	 * Serializacja obiektu (np. klucza publicznego) do tablicy bajtów.
	 */
	public static byte[] toBytes(Object object) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(object);
		out.close();
		return bytes.toByteArray();
	}

	/* ---------------------------------------------------------------- pliki */

	/**
	 * Ścieżka z rozszerzeniem (bez kropki w <code>ext</code>), o ile jeszcze go nie ma.
	 */
	public static String createFileWithExtansion(String path, String ext) {
		return path.toLowerCase().endsWith("." + ext.toLowerCase()) ? path : path + "." + ext;
	}

	/**
	 * Kopiuje plik do katalogu.
	 */
	public static void copyFile(File source, File targetDir) throws IOException {
		Files.copy(source.toPath(), new File(targetDir, source.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
	}

	/**
	 * Rozmiar pliku: krótko ("1,2 MB") albo pełno ("1 234 567 bajtów").
	 */
	public static String formatAsFileSize(long bytes, boolean brief) {
		if (!brief)
			return String.format("%,d bajtów", bytes);
		String[] units = {"B", "kB", "MB", "GB", "TB"};
		double size = bytes;
		int unit = 0;
		while (size >= 1024 && unit < units.length - 1) {
			size /= 1024;
			unit++;
		}
		return unit == 0 ? bytes + " B" : String.format("%.1f %s", size, units[unit]);
	}

	/**
	 * Pełna ścieżka pliku (np. biblioteki): sam plik, katalogi java.library.path, PATH i System32; null gdy brak.
	 */
	public static String lookForFullPath(String fileName) {
		if (fileName == null)
			return null;
		File file = new File(fileName);
		if (file.exists())
			return file.getAbsolutePath();
		String[] paths = {System.getProperty("java.library.path"), System.getenv("PATH"),
				System.getenv("SystemRoot") == null ? null : System.getenv("SystemRoot") + File.separator + "System32"};
		for (String path : paths) {
			if (path == null)
				continue;
			for (String dir : path.split(File.pathSeparator)) {
				file = new File(dir, fileName);
				if (file.exists())
					return file.getAbsolutePath();
			}
		}
		return null;
	}

	/**
	 * Cała zawartość strumienia znaków.
	 */
	public static String readerToString(Reader reader) throws IOException {
		StringBuffer result = new StringBuffer();
		char[] buffer = new char[4096];
		int count;
		while ((count = reader.read(buffer)) != -1)
			result.append(buffer, 0, count);
		return result.toString();
	}

	/**
	 * Zapisuje treść do pliku tymczasowego o podanej nazwie i otwiera go w przeglądarce.
	 */
	public static void showDocument(String name, byte[] content) throws IOException {
		File dir = Files.createTempDirectory("inet").toFile();
		File file = new File(dir, name);
		FileOutputStream out = new FileOutputStream(file);
		out.write(content);
		out.close();
		file.deleteOnExit();
		dir.deleteOnExit();
		Desktop.getDesktop().browse(file.toURI());
	}

	/* ---------------------------------------------------------------- XML */

	/**
	 * Dokument XML z pliku.
	 */
	public static Document fileToDocument(File file) throws CommonException {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
		} catch (Exception e) {
			throw new CommonException(e, "Błąd odczytu pliku XML " + file);
		}
	}

	/**
	 * Dokument XML ze strumienia.
	 */
	public static Document streamToDocument(InputStream stream) throws SAXException, IOException {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(stream);
		} catch (ParserConfigurationException e) {
			throw new SAXException(e);
		}
	}

	/**
	 * Zapisuje dokument XML do pliku w podanym kodowaniu.
	 */
	public static void documentToFile(Document document, File file, String encoding) throws CommonException {
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				createTransformer(encoding).transform(new DOMSource(document), new StreamResult(out));
			} finally {
				out.close();
			}
		} catch (Exception e) {
			throw new CommonException(e, "Błąd zapisu pliku XML " + file);
		}
	}

	/**
	 * Dokument XML jako tekst.
	 */
	public static String documentToString(Document document) throws CommonException {
		try {
			StringWriter writer = new StringWriter();
			createTransformer("UTF-8").transform(new DOMSource(document), new StreamResult(writer));
			return writer.toString();
		} catch (Exception e) {
			throw new CommonException(e, "Błąd zapisu dokumentu XML");
		}
	}

	private static Transformer createTransformer(String encoding) throws Exception {
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.ENCODING, encoding);
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		return transformer;
	}

	/* ---------------------------------------------------------------- logowanie */

	/**
	 * Główny logger na System.err z podanym poziomem.
	 */
	public static void configureLoggerAsSystemErr(Level level) {
		Logger root = Logger.getLogger("");
		for (Handler handler : root.getHandlers())
			root.removeHandler(handler);
		Handler handler = new ConsoleHandler();
		handler.setFormatter(new ParameterFormatter());
		handler.setLevel(level);
		root.addHandler(handler);
		root.setLevel(level);
	}

	/**
	 * Dodaje do głównego loggera zapis do pliku z podanym poziomem.
	 */
	public static void configureLoggerAsFileOutput(Level level, String path) {
		Logger root = Logger.getLogger("");
		try {
			Handler handler = new FileHandler(path, true);
			handler.setFormatter(new ParameterFormatter());
			handler.setLevel(level);
			root.addHandler(handler);
			if (root.getLevel() == null || root.getLevel().intValue() > level.intValue())
				root.setLevel(level);
		} catch (IOException e) {
			root.log(Level.WARNING, "Nie można utworzyć pliku dziennika " + path, e);
		}
	}
}
