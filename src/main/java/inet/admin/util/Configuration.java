/*
 * Parses an XML configuration file into a DOM at construction and keeps the first "admin" element
 * as the root for all lookups. Getters read connection entries, the working folder and four
 * logging setups from elements under that root. Every getter turns any failure into
 * AdminAppException, including a NullPointerException from a missing element. writeConfiguration
 * saves the held document back to the same file.
 */
package inet.admin.util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Configuration {
    public static final String KEY_CON_URL = "url";
    public static final String KEY_CON_USER = "user";
    public static final String KEY_CON_PASSWORD = "password";
	public static final String KEY_CON_NAME = "name";
    public static final String KEY_CON_SCHEMA = "schema";

    public static final String KEY_CON_LDAP_HOST = "ldap-host";
    public static final String KEY_CON_LDAP_DOMAIN = "ldap-domain";
    public static final String KEY_CON_LDAP_USER = "ldap-user";
    public static final String KEY_CON_LDAP_PASSWORD = "ldap-password";

    public static final String KEY_LOG_LEVEL = "level";
    public static final String KEY_LOG_FILENAME = "filename";
    public static final String KEY_LOG_BASEFORMAT = "baseformat";
    public static final String KEY_LOG_THROWFORMAT = "throwformat";

    private static final Logger log = Logger.getLogger(Configuration.class.getPackage().getName());

    /**
     * The file is shared by reading and writing, so a save overwrites the file that was parsed.
     */
    protected File configFile = null;
    protected Document document = null;
    private Element localRoot = null;
    /**
     * Tag searched for as the root of this application's settings. Only the first match in
     * document order is used.
     */
    private String localRootName = "admin";

    protected DocumentBuilder docBuilder;

    /**
     * Parses at once, so a missing or malformed file makes the constructor throw.
     */
    public Configuration(File configFile) throws AdminAppException {
        this.configFile = configFile;
        this.readConfiguration();
    }

    // Metoda czyta zawartość pliku konfiguracyjnego
    protected void readConfiguration() throws AdminAppException {
        try {
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            // Bez rozwijania zewnętrznych encji i ładowania zewnętrznych DTD
            documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            documentBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            // With expansion off, entity references stay as reference nodes in the tree and are
            // not replaced by their text.
            documentBuilderFactory.setExpandEntityReferences(false);
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            this.document = documentBuilder.parse(this.configFile);
            // Must follow the parse, because getLocalRoot reads this.document.
            this.localRoot = this.getLocalRoot();
        }
        catch (Exception e) {
        	e.printStackTrace();
            throw new AdminAppException(e, "Błąd obsługi pliku konfiguracyjnego");
        }
    }

    // Metoda zapisuje zawartość pliku konfiguracyjnego
    protected void writeConfiguration() throws AdminAppException {
        try {
            // Writes the document with ISO-8859-2 as the encoding argument. Any failure becomes
            // AdminAppException.
            inet.common.util.Toolkit.documentToFile(this.document, this.configFile, "ISO-8859-2");
        }
        catch (Exception e) {
            throw new AdminAppException(e, "Błąd obsługi pliku konfiguracyjnego");
        }
    }

    protected Element getLocalRoot() throws AdminAppException {
        try {
        	Element result = null;
            // getElementsByTagName searches all descendants, so a nested "admin" element would
            // also match. When none exists, the result is null and every later getter fails with a
            // wrapped NullPointerException.
            NodeList nodeList = this.document.getElementsByTagName(this.localRootName);
            if ((nodeList != null) && (nodeList.getLength() > 0))
                result = (Element)nodeList.item(0);
            return result;
        }
        catch (Exception e) {
        	e.printStackTrace();
            throw new AdminAppException(e, "Błąd obsługi pliku konfiguracyjnego");
        }
    }

    /**
     * Returns one Properties per valid "connection" element, and the one at position active-index
     * is moved to the front. Example: three valid entries with active-index="1" come back in the
     * order 1, 0, 2. If the entry at that position is invalid, the list keeps plain document
     * order.
     */
    public List<Properties> getConnections() throws AdminAppException {
    	try {
        	List<Properties> result = new ArrayList<Properties>();
        	// Only the first "connections" element under the root is read. Without it, the chained
        	// call throws and the failure is wrapped.
        	Element connections = (Element)this.localRoot.getElementsByTagName("connections").item(0);
        	int activeConnectionIndex = inet.common.util.Toolkit.getInt(connections.getAttribute("active-index"));
        	NodeList connectionsList= connections.getElementsByTagName("connection");

        	// The index counts every connection element, valid or not, so active-index refers to
        	// positions in the file, not in the returned list.
        	for (int index = 0; index < connectionsList.getLength(); index++) {
        		Element connection = (Element)connectionsList.item(index);
        		// Per DOM, getAttribute returns an empty string for an absent attribute, so the
        		// emptiness checks below are what reject missing values.
        		String name = connection.getAttribute("name");
        		String url = connection.getAttribute("url");
        		String username = connection.getAttribute("username");
        		String password = connection.getAttribute("password");
        		String schema = connection.getAttribute("schema");

        		// Name, url and username must be non-empty, while an empty password passes. Schema
        		// and the LDAP attributes are not checked and may be empty.
        		if ((name != null) && !name.equals("") && (url != null) && !url.equals("") && (username != null) && !username.equals("") && (password != null)) {
        			Properties connectionProperties = new Properties();
        			connectionProperties.put(Configuration.KEY_CON_NAME, name);
        			connectionProperties.put(Configuration.KEY_CON_URL, url);
        			connectionProperties.put(Configuration.KEY_CON_USER, username);
        			connectionProperties.put(Configuration.KEY_CON_PASSWORD, password);
        			connectionProperties.put(Configuration.KEY_CON_SCHEMA, schema);
        			connectionProperties.put(Configuration.KEY_CON_LDAP_HOST, connection.getAttribute("ldap-host"));
        			connectionProperties.put(Configuration.KEY_CON_LDAP_DOMAIN, connection.getAttribute("ldap-domain"));
        			connectionProperties.put(Configuration.KEY_CON_LDAP_USER, connection.getAttribute("ldap-user"));
        			connectionProperties.put(Configuration.KEY_CON_LDAP_PASSWORD, connection.getAttribute("ldap-password"));

        			// At most one position equals the active index, so only one entry is inserted
        			// at the front.
        			if (index == activeConnectionIndex)
        				result.add(0, connectionProperties);
        			else
        				result.add(connectionProperties);
        		}
        		else
        			Configuration.log.info("Niepoprawne/niepełne dane w pliku konfiguracyjnym.");
        	}

        	return result;
    	}
    	catch (Exception e) {
    		throw new AdminAppException(e, "Błąd obsługi pliku konfiguracyjnego");
    	}
    }

    /**
     * Reads the value attribute of the first "working-folder" element. An empty or absent value
     * falls back to ".", meaning the current directory.
     */
    public String getWorkingFolderName() throws AdminAppException {
        try {
        	String result = "";
        	Element workingFolder = (Element)this.localRoot.getElementsByTagName("working-folder").item(0);
        	result = workingFolder.getAttribute("value");

            if ((result == null) || result.equals(""))
            	result = ".";
            	
            return result;
        }
        catch (Exception e) {
            throw new AdminAppException(e, "Błąd obsługi pliku konfiguracyjnego");
        }
    }

    /**
     * Reads the first "file" element under the root: level, file name and two formats. Formats
     * pass through resolveSpecialChars, so a backslash-n typed in the XML becomes a real newline.
     * A blank format gets a built-in default. The file name is stored as it is, even when empty.
     */
    public Properties getFileLogging() throws AdminAppException {
        try {
        	Properties result = new Properties();
        	Element fileLogging = (Element)this.localRoot.getElementsByTagName("file").item(0);
            // An unrecognised level text ends up as CONFIG, as decided in recognizeLevel.
            Level level = this.recognizeLevel(fileLogging.getAttribute("level"));
            String filename = fileLogging.getAttribute("filename");
            String baseFormat = this.resolveSpecialChars(fileLogging.getAttribute("base-format"));
            String throwFormat = this.resolveSpecialChars(fileLogging.getAttribute("throw-format"));

            result.put(Configuration.KEY_LOG_LEVEL, level);
            result.put(Configuration.KEY_LOG_FILENAME, filename);

            if ((baseFormat != null)  && !baseFormat.equals(""))
                result.put(Configuration.KEY_LOG_BASEFORMAT, baseFormat);
            else
                result.put(Configuration.KEY_LOG_BASEFORMAT, "[%d][tid=%i][%l]%M\n");

            if ((throwFormat != null)  && !throwFormat.equals(""))
                result.put(Configuration.KEY_LOG_THROWFORMAT, throwFormat);
            else
                result.put(Configuration.KEY_LOG_THROWFORMAT, "[%d][tid=%i][%l](patrz poniżej)\n******************************** STACK ********************************\n%T\n***********************************************************************\n");

            return result;
        }
        catch (Exception e) {
        	e.printStackTrace();
            throw new AdminAppException(e, "Błąd obsługi pliku konfiguracyjnego");
        }
    }

    /**
     * Same handling as the file logging, but reads the first "console" element and has no file
     * name. Its defaults are shorter one-line formats.
     */
    public Properties getConsoleLogging() throws AdminAppException {
        try {
        	Properties result = new Properties();
        	Element fileLogging = (Element)this.localRoot.getElementsByTagName("console").item(0);
            Level level = this.recognizeLevel(fileLogging.getAttribute("level"));
            String baseFormat = this.resolveSpecialChars(fileLogging.getAttribute("base-format"));
            String throwFormat = this.resolveSpecialChars(fileLogging.getAttribute("throw-format"));

            result.put(Configuration.KEY_LOG_LEVEL, level);

            if ((baseFormat != null)  && !baseFormat.equals(""))
                result.put(Configuration.KEY_LOG_BASEFORMAT, baseFormat);
            else
                result.put(Configuration.KEY_LOG_BASEFORMAT, "[%i][%0] %M\n");

            if ((throwFormat != null)  && !throwFormat.equals(""))
                result.put(Configuration.KEY_LOG_THROWFORMAT, throwFormat);
            else
                result.put(Configuration.KEY_LOG_THROWFORMAT, "[%i][%0] %M\n%t\n");

            return result;
        }
        catch (Exception e) {
        	e.printStackTrace();
            throw new AdminAppException(e, "Błąd obsługi pliku konfiguracyjnego");
        }
    }

    /**
     * Same as the console setup but reads the first "admin-console" element, with identical
     * defaults.
     */
    public Properties getAdminConsoleLogging() throws AdminAppException {
        try {
        	Properties result = new Properties();
        	Element fileLogging = (Element)this.localRoot.getElementsByTagName("admin-console").item(0);
            Level level = this.recognizeLevel(fileLogging.getAttribute("level"));
            String baseFormat = this.resolveSpecialChars(fileLogging.getAttribute("base-format"));
            String throwFormat = this.resolveSpecialChars(fileLogging.getAttribute("throw-format"));

            result.put(Configuration.KEY_LOG_LEVEL, level);

            if ((baseFormat != null)  && !baseFormat.equals(""))
                result.put(Configuration.KEY_LOG_BASEFORMAT, baseFormat);
            else
                result.put(Configuration.KEY_LOG_BASEFORMAT, "[%i][%0] %M\n");

            if ((throwFormat != null)  && !throwFormat.equals(""))
                result.put(Configuration.KEY_LOG_THROWFORMAT, throwFormat);
            else
                result.put(Configuration.KEY_LOG_THROWFORMAT, "[%i][%0] %M\n%t\n");

            return result;
        }
        catch (Exception e) {
        	e.printStackTrace();
            throw new AdminAppException(e, "Błąd obsługi pliku konfiguracyjnego");
        }
    }

    /**
     * Reads the first "query" element, including a file name. Its base default is only "%M\n".
     */
    public Properties getQueryLogging() throws AdminAppException {
        try {
        	Properties result = new Properties();
        	Element fileLogging = (Element)this.localRoot.getElementsByTagName("query").item(0);
            Level level = this.recognizeLevel(fileLogging.getAttribute("level"));
            String baseFormat = this.resolveSpecialChars(fileLogging.getAttribute("base-format"));
            String throwFormat = this.resolveSpecialChars(fileLogging.getAttribute("throw-format"));
            String filename = fileLogging.getAttribute("filename");

            result.put(Configuration.KEY_LOG_LEVEL, level);
            result.put(Configuration.KEY_LOG_FILENAME, filename);

            if ((baseFormat != null)  && !baseFormat.equals(""))
                result.put(Configuration.KEY_LOG_BASEFORMAT, baseFormat);
            else
                result.put(Configuration.KEY_LOG_BASEFORMAT, "%M\n");

            if ((throwFormat != null)  && !throwFormat.equals(""))
                result.put(Configuration.KEY_LOG_THROWFORMAT, throwFormat);
            else
                result.put(Configuration.KEY_LOG_THROWFORMAT, "[%i][%0] %M\n%t\n");

            return result;
        }
        catch (Exception e) {
            throw new AdminAppException(e, "Błąd obsługi pliku konfiguracyjnego");
        }
    }

    /**
     * Numbers 0 to 7 map in order to OFF, SEVERE, WARNING, INFO, CONFIG, FINE, FINER and FINEST.
     * Other text goes to Level.parse, which accepts level names and numeric values. Examples: "3"
     * gives INFO, "FINE" gives FINE, "abc" stays CONFIG.
     */
    private Level recognizeLevel(String levelString) throws AdminAppException {
        try {
            Level result = Level.CONFIG;

            // Passes -1 as the default argument, which lies outside 0 to 7 and so sends the text
            // to Level.parse.
            int levelNumber = inet.common.util.Toolkit.getInt(levelString, -1);

            if ((0 <= levelNumber) && (levelNumber <= 7)) {
                switch (levelNumber) {
                    case 0:
                        result = Level.OFF;
                        break;
                    case 1:
                        result = Level.SEVERE;
                        break;
                    case 2:
                        result = Level.WARNING;
                        break;
                    case 3:
                        result = Level.INFO;
                        break;
                    case 4:
                        result = Level.CONFIG;
                        break;
                    case 5:
                        result = Level.FINE;
                        break;
                    case 6:
                        result = Level.FINER;
                        break;
                    case 7:
                        result = Level.FINEST;
                }
            }
            else {
                // Level.parse throws IllegalArgumentException for unknown text. It is swallowed
                // here, so the CONFIG default stays.
                try {
                    result = Level.parse(levelString);
                }
                catch (IllegalArgumentException iae) { }
            }

            return result;
        }
        catch (Exception e) {
        	e.printStackTrace();
            throw new AdminAppException(e, "Błąd obsługi pliku konfiguracyjnego");
        }
    }

    // Metoda służy do przetwarzania sekwencji specjalnych ({\n} na znak [n] itd)
    // Wykonywane są wstępnie limitowane sekwencje (określone w metodzie wewnątrz ciała klasy)
    // Jeśli nie zostaną wykryte żadne znaki sekwencji specjalnych metoda zwraca przekazane
    // dane w takim samym stanie w jakim zostały przekazane.
    protected String resolveSpecialChars(String in) {
        // A null input gives null, which the logging getters treat like a blank value and replace
        // with their default.
        if (in == null)
            return null;

        StringBuffer result = new StringBuffer();

        for (int index = 0; index < in.length(); index++) {
            char c = in.charAt(index);

            // A backslash always uses up itself and the next character. For example, the
            // characters a, backslash, t, b become a, TAB, b, and a doubled backslash becomes one.
            // A backslash as the last character is copied unchanged.
            if ((c == '\\') && (index < (in.length() - 1))) { // przypadek przetwarzania sekwencji specjalnych wystąpił
                char nextC = in.charAt(index + 1);

                switch (nextC) {
                    case '\\':
                        result.append('\\');
                        break;
                    case 'n':
                        result.append('\n');
                        break;
                    case 't':
                        result.append('\t');
                        break;
                    default:
                        // An unknown sequence, such as backslash x, is dropped from the output and
                        // only logged at CONFIG level.
                        log.config("Nieznana sekwencja specjalna '\\" + nextC + "'");
                }

                // Skips the escape letter that the switch above already handled.
                index++; // doszliśmy zatem następny znak już przetworzyliśmy
            }
            else
                result.append(c);
        }

        return result.toString();
    }
}
