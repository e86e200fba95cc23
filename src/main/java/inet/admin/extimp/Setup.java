/*
 * Loads an XML import configuration once, when the object is built, into public fields and flags
 * that callers read directly. readSetup parses the file and finds the first import element. For
 * each interface element found (giv, integra, inet, geom, swde) it copies that element's
 * attributes and those of its required child elements, then sets the matching is-flag. It also
 * reads the default resource attributes, builds a name-keyed map of SMTP accounts and then a list
 * of import-error notices linked to those accounts. getResources, getParams and getNamedTagSet run
 * further XPath queries against the kept root node when called.
 */
package inet.admin.extimp;

import inet.admin.util.AdminAppException;
import inet.common.util.Toolkit;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerException;

import org.apache.xpath.XPathAPI;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Setup {

	private static final Logger log = Logger.getLogger( Setup.class.getPackage().getName() );
	
	private File setupFile = null;
	private Document document = null;
	/**
	 * Set by readSetup to the first import element; every later XPath query in this class uses it
	 * as its context node.
	 */
	public Node rootNode = null;

	private String rootName = "import";

	/**
	 * These paths are absolute, so they are matched from the document root whatever the context
	 * node is; selectSingleNode returns the first match in document order.
	 */
	private static final String integraInterfaceXpath = "/import/interfaces/interface[@name='integra']";
	private static final String integraExecutableXpath = "/import/interfaces/interface[@name='integra']/executable";

	private static final String givInterfaceXpath = "/import/interfaces/interface[@name='giv']";
	private static final String givBridgeXpath = "/import/interfaces/interface[@name='giv']/bridge";
	private static final String givModuleXpath = "/import/interfaces/interface[@name='giv']/module";
	private static final String givObjectXpath = "/import/interfaces/interface[@name='giv']/object";

	private static final String inetInterfaceXpath = "/import/interfaces/interface[@name='inet']";

	private static final String geomInterfaceXpath = "/import/interfaces/interface[@name='geom']";
	private static final String geomBackupXpath = "/import/interfaces/interface[@name='geom']/backup";
	private static final String geomToolsXpath = "/import/interfaces/interface[@name='geom']/tools";

	private static final String swdeInterfaceXpath = "/import/interfaces/interface[@name='swde']";
	private static final String swdeFilesXpath = "/import/interfaces/interface[@name='swde']/files";

	public static final String resourcesXpath = "/import/resources";
	public static final String resourcesTagName = "resource";
	/**
	 * Also used as an attribute name: readSetup reads the code-set attribute of the resources
	 * element with it.
	 */
	public static final String codeSetTagName = "code-set";
	public static final String codeSetsXpath = "/import/code-sets";
	/**
	 * Also serves as an attribute name on the resources element in readSetup, and as the set tag
	 * name that getParams looks up.
	 */
	private static final String configSetTagName = "configuration-set";
	private static final String configSetsXpath = "/import/configuration-sets";

	private static final String PATTERN_IMPORT_SERVICE_EMAILACCOUNTS_SMTP = "/import/service/e-mail-accounts/smtp";
	private static final String PATTERN_IMPORT_SERVICE_IMPORTERROR = "/import/service/import-error";

	/**
	 * A flag becomes true only after every value of its interface block was read; any failure
	 * aborts construction, so on a built object a false flag means the interface element was
	 * absent.
	 */
	public boolean isGIV = false;
	public boolean isIntegra = false;
	public boolean isInet = false;
	public boolean isGeom = false;
	public boolean isSwde = false;

	// GIV Interface Settings
	public String givInterfaceAlias = null;
	public String givInterfaceUser = null;
	public String givInterfacePassword = null;
	public String givInterfaceOperator = null;
	public String givInterfaceCredentials = null;
	public String givBridgePath = null;
	public String givModuleDirectory = null;
	public String givModuleFile = null;
	public String givObjectType = null;
	// Integra Interface Settings
	public String integraInterfaceServer = null;
	public String integraInterfaceDatabase = null;
	public String integraInterfaceUser = null;
	public String integraInterfacePassword = null;
	public String integraExecutableDirectory = null;
	public String integraExecutableFile = null;
	// INET Interface Settings
	public String inetInterfaceServer = null;
	public String inetInterfacePort = null;
	public String inetInterfaceDataBase = null;
	public String inetInterfaceUser = null;
	public String inetInterfacePassword = null;
	public String inetInterfaceProduct = null;
	public String inetInterfaceSchema = null;
	// GEOM Interface Settings
	public String geomInterfaceServer = null;
	public String geomInterfacePort = null;
	public String geomInterfaceDataBase = null;
	public String geomInterfaceUser = null;
	public String geomInterfacePassword = null;
	public String geomInterfaceProduct = null;
	public String geomInterfaceSchema = null;
	public String geomBackupPath = null;
	public String geomToolsDirectory = null;
	// SWDE Interface settings
	public String swdeFilesDirectory = null;
	// default setings
	public String defaultCodeSet = null;
	public String defaultConfiguration = null;
	public String lastDatePath = null;

	public NodeList resources = null;

	/**
	 * Keyed by the account's name attribute; a second smtp element with the same name replaces the
	 * first.
	 */
	private Map<String, SMTPItem> mailAccountsMap = new HashMap<>();

	/**
	 * Filled in document order; each entry is kept even when its e-mail account could not be
	 * resolved.
	 */
	private List<ImportErrorItem> importErrorList = new ArrayList<>();
	
	/**
	 * Parsing happens here, so a Setup instance exists only if the whole file was read without
	 * error.
	 */
	public Setup(File configFile) throws ImportException {
		this.setupFile = configFile;
		this.readSetup();
	}
	//Read the import configuration file
	protected void readSetup() throws ImportException {
		try {
			DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
			// external entities are not resolved
			documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
			// A missing or malformed file throws here and is turned into an ImportException by the
			// catch at the end.
			this.document = documentBuilder.parse(this.setupFile);
			this.rootNode = getLocalRoot();
			Node node = null;
			NamedNodeMap nodeAttr = null;
			
			// GIV interface
			node = XPathAPI.selectSingleNode(rootNode, givInterfaceXpath);
			if(node != null) {	
				// Get giv attributes
				nodeAttr = node.getAttributes();
				this.givInterfaceAlias = nodeAttr.getNamedItem("alias").getNodeValue();
				this.givInterfaceUser = nodeAttr.getNamedItem("user").getNodeValue();
				this.givInterfacePassword = nodeAttr.getNamedItem("password").getNodeValue();
				this.givInterfaceOperator = nodeAttr.getNamedItem("operator").getNodeValue();
				this.givInterfaceCredentials = nodeAttr.getNamedItem("credentials").getNodeValue();
				nodeAttr = XPathAPI.selectSingleNode(rootNode, givBridgeXpath).getAttributes();
				this.givBridgePath = nodeAttr.getNamedItem("path").getNodeValue();
				nodeAttr = XPathAPI.selectSingleNode(rootNode, givModuleXpath).getAttributes();
				this.givModuleDirectory = nodeAttr.getNamedItem("directory").getNodeValue();
				this.givModuleFile =  nodeAttr.getNamedItem("file").getNodeValue();
				nodeAttr = XPathAPI.selectSingleNode(rootNode, givObjectXpath).getAttributes();
				this.givObjectType = nodeAttr.getNamedItem("type").getNodeValue();
				// Set last so the flag is never true for a partly read interface.
				this.isGIV = true;

			}
			
			// Integra interface
			node = XPathAPI.selectSingleNode(rootNode, integraInterfaceXpath);
			if(node != null) {

				// Get integra attributes
				nodeAttr = node.getAttributes();
				this.integraInterfaceServer = nodeAttr.getNamedItem("server").getNodeValue();
				this.integraInterfaceDatabase = nodeAttr.getNamedItem("database").getNodeValue();
				this.integraInterfaceUser = nodeAttr.getNamedItem("user").getNodeValue();
				this.integraInterfacePassword = nodeAttr.getNamedItem("password").getNodeValue();
				// The executable child is required whenever the integra element exists; without it
				// getAttributes is called on null and loading fails.
				nodeAttr = XPathAPI.selectSingleNode(rootNode, integraExecutableXpath).getAttributes();
				this.integraExecutableDirectory =  nodeAttr.getNamedItem("directory").getNodeValue();
				this.integraExecutableFile =  nodeAttr.getNamedItem("file").getNodeValue();
				this.isIntegra = true;

			}

			// INET interface
			node = XPathAPI.selectSingleNode(rootNode, inetInterfaceXpath);
			if(node != null) {

				// Get inet attributes
				nodeAttr = node.getAttributes();
				this.inetInterfaceServer = nodeAttr.getNamedItem("server").getNodeValue();
				this.inetInterfacePort = nodeAttr.getNamedItem("port").getNodeValue();
				this.inetInterfaceDataBase = nodeAttr.getNamedItem("database").getNodeValue();
				this.inetInterfaceUser = nodeAttr.getNamedItem("user").getNodeValue();
				this.inetInterfacePassword = nodeAttr.getNamedItem("password").getNodeValue();
				this.inetInterfaceProduct =  nodeAttr.getNamedItem("product").getNodeValue();
				// this attribute is optional
				if(nodeAttr.getNamedItem("schema") != null) {
					this.inetInterfaceSchema =  nodeAttr.getNamedItem("schema").getNodeValue();
				}
				else {
					this.inetInterfaceSchema =  null;
				}
				this.isInet = true;

			}

			// GEOM interface
			node = XPathAPI.selectSingleNode(rootNode, geomInterfaceXpath);
			if(node != null) {	
				// Get geom attributes
				nodeAttr = node.getAttributes();
				this.geomInterfaceServer = nodeAttr.getNamedItem("server").getNodeValue();
				this.geomInterfacePort = nodeAttr.getNamedItem("port").getNodeValue();
				this.geomInterfaceDataBase = nodeAttr.getNamedItem("database").getNodeValue();
				this.geomInterfaceUser = nodeAttr.getNamedItem("user").getNodeValue();
				this.geomInterfacePassword = nodeAttr.getNamedItem("password").getNodeValue();
				this.geomInterfaceProduct =  nodeAttr.getNamedItem("product").getNodeValue();
				// this attribute is optional
				if(nodeAttr.getNamedItem("schema") != null) {
					this.geomInterfaceSchema =  nodeAttr.getNamedItem("schema").getNodeValue();
				}
				else {
					this.geomInterfaceSchema =  null;
				}
				// Backup and tools children are required for geom; a missing one makes loading
				// fail through the catch below.
				nodeAttr = XPathAPI.selectSingleNode(rootNode, geomBackupXpath).getAttributes();
				this.geomBackupPath =  nodeAttr.getNamedItem("path").getNodeValue();
				nodeAttr = XPathAPI.selectSingleNode(rootNode, geomToolsXpath).getAttributes();
				this.geomToolsDirectory =  nodeAttr.getNamedItem("directory").getNodeValue();
				this.isGeom = true;

			}

			// SWDE interface 
			node = XPathAPI.selectSingleNode(rootNode, swdeInterfaceXpath);
			if(node != null) {

				nodeAttr = node.getAttributes();
				// Get swde files directory
				nodeAttr = XPathAPI.selectSingleNode(rootNode, swdeFilesXpath).getAttributes();
				this.swdeFilesDirectory = nodeAttr.getNamedItem("directory").getNodeValue();
				this.isSwde = true;
			}

			// default resource settings
			node = XPathAPI.selectSingleNode(rootNode, resourcesXpath);
			// The resources element itself is optional, but if present its code-set,
			// configuration-set and last-date-path attributes are all required.
			if(node != null) {
				nodeAttr = node.getAttributes();
				this.defaultCodeSet = nodeAttr.getNamedItem(codeSetTagName).getNodeValue();
				this.defaultConfiguration = nodeAttr.getNamedItem(configSetTagName).getNodeValue();
				this.lastDatePath = nodeAttr.getNamedItem("last-date-path").getNodeValue();
			}

			NodeList nodeList = null;

			// SMTP accounts must be loaded before import errors, because addImportErrorElement
			// resolves each error's account name against mailAccountsMap; reversing the two loops
			// would leave every error without an account.
			nodeList = XPathAPI.selectNodeList(rootNode, PATTERN_IMPORT_SERVICE_EMAILACCOUNTS_SMTP);
			for (int i = 0; nodeList != null && i < nodeList.getLength(); i++) {
				addSMTPElement((Element) nodeList.item(i));
			}

			nodeList = XPathAPI.selectNodeList(rootNode, PATTERN_IMPORT_SERVICE_IMPORTERROR);
			for (int i = 0; nodeList != null && i < nodeList.getLength(); i++) {
				addImportErrorElement((Element) nodeList.item(i));
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			throw new ImportException(e, "Plik konfiguracyjny zawiera b\u0142\u0119dy.","B\u0142\u0105d obs\u0142ugi pliku konfiguracyjnego");
		}
	}
	private void addSMTPElement(Element smtpElement) {
		SMTPItem smtpItem = new SMTPItem(smtpElement);
		this.mailAccountsMap.put(smtpItem.getName(), smtpItem);
	}
	/**
	 * The error item is always added; when its account name is null or not in the map, only a log
	 * line is written and getEMailAccount on that item returns null.
	 */
	private void addImportErrorElement(Element importErrorElement) {
		ImportErrorItem importErrorItem = new ImportErrorItem(importErrorElement);
		String eMailAccountName = importErrorItem.getEMailAccountName();
		if (eMailAccountName != null && this.mailAccountsMap.containsKey(eMailAccountName)) {
			SMTPItem smtpItem = this.mailAccountsMap.get(eMailAccountName);
			// The map key equals the account's getName, so the name check inside setEMailAccount
			// passes here.
			importErrorItem.setEMailAccount(smtpItem);
		} else {
			log.info("Element <import-error> nie ma zdefiniowanego atrybutu 'e-mail-account' brak konta e-mail o danej nazwie");
		}
		this.importErrorList.add(importErrorItem);
	}
	/**
	 * getElementsByTagName searches the whole document in document order, so the first element
	 * named by rootName wins; returns null when there is none.
	 */
	protected Node getLocalRoot() throws AdminAppException {
		try {
			Node result = null;
			NodeList nodeList = this.document.getElementsByTagName(this.rootName);
			if (nodeList != null && nodeList.getLength() > 0) {
				result = nodeList.item(0);
			}
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			throw new AdminAppException(e, "B\u0142\u0105d obs\u0142ugi pliku konfiguracyjnego");
		}
	}
	
	//returns the child nodes of the resources element in xml config file
	public NodeList getResources() {
		// Returns the child elements of the resources element, queried anew on each call; on an
		// XPath error it prints the error and returns null.
		NodeList resources = null;
		try {
			resources = XPathAPI.selectNodeList(rootNode, resourcesXpath + "/*");
			// Reads name and systematics of each child without keeping them; a child lacking
			// either throws a NullPointerException, which is not caught here since only
			// TransformerException is.
			for(int i = 0; i < resources.getLength(); i++) {
				resources.item(i).getAttributes().getNamedItem("name").getNodeValue();
				resources.item(i).getAttributes().getNamedItem("systematics").getNodeValue();
			}		
		} catch (TransformerException te) {
			System.out.println(te.toString());
		}
		return resources;
	}
		
		public String[] getParams(String paramsName) {
			String[] params = null;
			NodeList paramsList = this.getNamedTagSet(rootNode, configSetsXpath, configSetTagName, "name", paramsName);
			
			if(paramsList.getLength() > 0) {
				params = new String[paramsList.getLength()];
				for(int paramIdx = 0; paramIdx < paramsList.getLength(); paramIdx++) 
					params[paramIdx] = paramsList.item(paramIdx).getAttributes().getNamedItem("name").getNodeValue();
			
			}	
			return params;
		}

	public NodeList getNamedTagSet(Node root, String setXpath, String tagName, String attrName, String attrValue) {
		NodeList retNodeList = null;
		try {
			retNodeList = XPathAPI.selectNodeList(root, setXpath+"/"+tagName+"[@"+attrName+"='"+attrValue+"']/*");
		} catch (TransformerException te) {
			System.out.println(te.toString());
		}
		return retNodeList;
	}

	public List<ImportErrorItem> getImportErrors() {
		return importErrorList;
	}

	/**
	 * One notification entry from an import-error element: sender, recipient and subject come from
	 * its attributes, and the message body is the element's text content.
	 */
	public static class ImportErrorItem {

		private String eMailAccountName;
		private String from;
		private String to;
		private String subject;
		private String content;
		private SMTPItem eMailAccount;

		/**
		 * Private, so items are only created by Setup while reading the configuration.
		 */
		private ImportErrorItem(Element importErrorElement) {
			this.eMailAccountName = importErrorElement.getAttribute("e-mail-account");
			this.from = importErrorElement.getAttribute("from");
			this.to = importErrorElement.getAttribute("to");
			this.subject = importErrorElement.getAttribute("subject");
			this.content = importErrorElement.getTextContent();
		}

		public String getEMailAccountName() {
			return this.eMailAccountName;
		}

		public String getFrom() {
			return this.from;
		}

		public String getTo() {
			return this.to;
		}

		public String getSubject() {
			return this.subject;
		}

		public String getContent() {
			return this.content;
		}

		/**
		 * Accepts only the account whose name equals this item's account name; any other account
		 * causes a RuntimeException.
		 */
		public void setEMailAccount(SMTPItem eMailAccount) {
			if (!this.eMailAccountName.equals(eMailAccount.getName())) {
				throw new RuntimeException("Bad e-mail account for import error");
			}
			this.eMailAccount = eMailAccount;
		}

		public SMTPItem getEMailAccount() {
			return this.eMailAccount;
		}

		@Override
		public String toString() {
			// Includes the linked account through its own toString, which leaves out the password.
			return this.getClass().getSimpleName() + "[eMailAccountName=" + eMailAccountName + ", from=" + from
					+ ", to=" + to + ", subject" + subject + ", content=" + content + ", eMailAccount" + eMailAccount + "]";
		}
	}

	/**
	 * One SMTP account read from an smtp element; built only by Setup and looked up by its name
	 * attribute.
	 */
	public static class SMTPItem {

		private String name;
		private String server;
		private int port;
		private boolean authentication;
		private String username;
		private char[] password;

		private SMTPItem(Element smtpElement) {
			this.name = smtpElement.getAttribute("name");
			this.server = smtpElement.getAttribute("server");
		    // 587 and true are the fallback values handed to Toolkit for the port and
		    // authentication attributes.
		    this.port = Toolkit.getInt(smtpElement.getAttribute("port"), 587);
			this.authentication = Toolkit.getBoolean(smtpElement.getAttribute("authentication"),
					true);
			this.username = smtpElement.getAttribute("username");
			// The password is held as a char array rather than a String.
			String password = smtpElement.getAttribute("password");
			if (password != null) {
				this.password = password.toCharArray();
			} else {
				this.password = null;
			}
		}

		public String getName() {
			return this.name;
		}

		public String getServer() {
			return this.server;
		}

		public int getPort() {
			return this.port;
		}

		public boolean isAuthentication() {
			return this.authentication;
		}

		public String getUserName() {
			return this.username;
		}

		/**
		 * Returns the held array itself, so changes made by a caller also change this item's
		 * password.
		 */
		public char[] getPassword() {
			return this.password;
		}

		@Override
		public String toString() {
			// The password is deliberately not part of this text.
			return this.getClass().getSimpleName() + "[name=" + name + ", server=" + server + ", port=" + port
					+ ", authentication=" + authentication + ", username=" + username + "]";
		}
	}
}
