/*
 * Loads a bundled XML resource into a DOM once and resolves identifiers of six digits plus a
 * one-digit suffix by walking nested "w", "p" and "g" elements, each matched on its "nr"
 * attribute, then reading their "nazwa" attribute. getTerytHelper creates the single instance on
 * first call, and the constructor parses the resource and keeps the first "systematyka" element as
 * rootElement, where every lookup starts. normalizeTeryt rewrites several input shapes into the
 * "dddddd_d" form that resolve expects, reading the "rodzaj" attribute when the suffix is missing.
 * Exceptions other than CommonException are wrapped in CommonException.
 */
package inet.common.util;

import inet.common.Const;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TerytHelper {

	/**
	 * Tag of the element whose first occurrence becomes rootElement; if none exists rootElement
	 * stays null and later lookups fail with a wrapped CommonException.
	 */
	protected static final String ROOT_NODE_NAME = "systematyka";
	
	/**
	 * Mode values for resolve, choosing whether the name of the "w", "p" or "g" level is returned.
	 */
	public static final int RESOLVE_W = 1;
	public static final int RESOLVE_P = 2;
	public static final int RESOLVE_G = 3;
	
	protected Document document;
	protected Element rootElement;
	
	/**
	 * Six digits, an underscore and one digit, e.g. "146501_1".
	 */
	protected static final String NORMALIZED_TERYT_REGEXP = "^\\d\\d\\d\\d\\d\\d_\\d$";
	
	/**
	 * Created by the first getTerytHelper call and returned by every later one.
	 */
	protected static TerytHelper terytHelper = null;
	
	/**
	 * Indexed by the suffix digit; resolve reads only entries 4 and 5.
	 */
	protected final static String[] types = {
		"", "miasto", "gmina", "miasto i gmina", "obszar miejski", "obszar wiejski",
		"", "", "dzelnica Warszawy", "dzelnica miasta"
	};
	
	private TerytHelper () throws CommonException {
		try {
			// The resource path is resolved relative to the package of Const.
			readConfiguration(Const.class.getResourceAsStream("res/xml/teryt.xml"));
		} catch(CommonException ce) {
			throw ce;
		}
	}
	
	public static TerytHelper getTerytHelper() throws CommonException {
		try {
			if(terytHelper == null)	terytHelper = new TerytHelper();
			return terytHelper;
		} catch(CommonException ce) {
			throw ce;
		} catch (Exception e) {
			throw new CommonException(e, "Błąd inicjalizacji obiektu TerytHelper");
		}
	}
	
	protected void readConfiguration(InputStream inputStream) throws CommonException {
		try {
			DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
			// A null stream makes parse throw IllegalArgumentException, which the catch below
			// wraps.
			document = documentBuilder.parse(inputStream);
			NodeList nodeList = document.getElementsByTagName(ROOT_NODE_NAME);
			if(nodeList != null && nodeList.getLength() > 0) {
				rootElement = (Element) nodeList.item(0);
			}
		} catch (Exception e) {
			throw new CommonException(e, "Błąd czytania zasobu TERYT");
		}
	}
	
	/**
	 * Splits e.g. "146501_1" into "14", "65", "01" and suffix "1", looks the levels up top-down
	 * and returns the name for the requested mode; returns null for a non-normalized identifier, a
	 * missing level or an unknown mode.
	 */
	public String resolve(String identifier, int mode) throws CommonException {
		
		try {
			
			String result = null;
			
			if(identifier.matches(NORMALIZED_TERYT_REGEXP)) {
			
				String wwId = identifier.substring(0, 2);
				String ppId = identifier.substring(2, 4);
				String ggId = identifier.substring(4, 6);
				String rrValue = identifier.substring(7);
				Element ww = null;
				Element pp = null;
				Element gg = null;
				
				ww = getW(rootElement, wwId);
				// Each deeper lookup runs only when its parent was found, so one missing level
				// leaves all deeper levels null.
				if(ww != null) pp = getP(ww, ppId);
				if(pp != null) gg = getG(pp, ggId);
			
				if(ww != null && mode == RESOLVE_W) {
					result = ww.getAttribute("nazwa");
					if(result != null) result = result.toLowerCase();
				} else if(pp != null && mode == RESOLVE_P) {
					result = pp.getAttribute("nazwa");
				} else if(gg != null && mode == RESOLVE_G) {
					result = gg.getAttribute("nazwa");
					// Suffixes 4 and 5 append a type label, e.g. name "X" with suffix "4" gives "X
					// - obszar miejski"; other suffixes return the bare name.
					if(rrValue.equals("4")) {
						result += " - ";
						result += types[4];
					} else if(rrValue.equals("5")) {
						result += " - ";
						result += types[5];
					}
				}
			}
			
			return result;
			
		} catch(CommonException ce) {
			throw ce;
		} catch(Exception e) {
			throw new CommonException(e, "Błąd przetwarzania danych TERYT");
		}
	}
	
	/**
	 * getElementsByTagName searches all descendants, not only direct children, in document order;
	 * the first element whose "nr" equals number wins, and a null number never matches.
	 */
	private Element getByNr(Element rootElement, String tokenName, String number)
	throws CommonException {
		
		try {
			
			Element result = null;
			Element element = null;
			
			NodeList nodeList = rootElement.getElementsByTagName(tokenName);
			
			for(int i=0; i<nodeList.getLength(); i++) {
				element = (Element) nodeList.item(i);
				String tempNumber = element.getAttribute("nr");
				if(number != null && tempNumber.equals(number)) {
					result = element;
					break;
				}
			}
			
			return result;
			
		} catch(Exception e) {
			throw new CommonException(e, "Błąd przetwarzania danych TERYT");
		}
	}
	
	/**
	 * getW, getP and getG only fix the tag name passed to getByNr, so the three levels are
	 * searched the same way.
	 */
	private Element getW(Element rootElement, String wNumber) throws CommonException {
		
		try {
			return getByNr(rootElement, "w", wNumber);
		} catch(CommonException dbse) {
			throw dbse;
		} catch(Exception e) {
			throw new CommonException(e, "Błąd przetwarzania danych TERYT");
		}
	}
	
	private Element getP(Element wElement, String pNumber) throws CommonException {
		
		try {
			return getByNr(wElement, "p", pNumber);
		} catch(CommonException dbse) {
			throw dbse;
		} catch(Exception e) {
			throw new CommonException(e, "Błąd przetwarzania danych TERYT");
		}
	}
	
	private Element getG(Element gElement, String gNumber) throws CommonException {
		
		try {
			return getByNr(gElement, "g", gNumber);
		} catch(CommonException ce) {
			throw ce;
		} catch(Exception e) {
			throw new CommonException(e, "Błąd przetwarzania danych TERYT");
		}
	}
	
	/**
	 * Only the first six digits are used; anything after them is ignored and a shorter or
	 * non-digit prefix returns null.
	 */
	private Element getGElement(String identifier) throws CommonException {
		
		try {
			
			Element result = null;
			
			if(identifier.matches("^\\d\\d\\d\\d\\d\\d.*")) {
			
				String wwId = identifier.substring(0, 2);
				String ppId = identifier.substring(2, 4);
				String ggId = identifier.substring(4, 6);
				Element ww = null;
				Element pp = null;
				Element gg = null;
				
				ww = getW(rootElement, wwId);
				if(ww != null) pp = getP(ww, ppId);
				if(pp != null) gg = getG(pp, ggId);
			
				result = gg;
			}
			
			return result;
			
		} catch(CommonException ce) {
			throw ce;
		} catch(Exception e) {
			throw new CommonException(e, "Błąd przetwarzania danych TERYT");
		}
	}
	
	/**
	 * Checks run from most to least specific: "1465011" becomes "146501_1", "146501_1abc" is cut
	 * to "146501_1", "14650112" becomes "146501_1", and "146501abc" takes its suffix from the XML;
	 * anything else returns null.
	 */
	public String normalizeTeryt(String inIdentifier) throws CommonException {
		
		try {
			
			String result = null;
			
			if(inIdentifier.matches(NORMALIZED_TERYT_REGEXP)) {
				result = inIdentifier;
			} else if(inIdentifier.matches("^\\d\\d\\d\\d\\d\\d\\d$")) {
				result = inIdentifier.substring(0, 6) +
					"_" + inIdentifier.substring(6);
			} else if(inIdentifier.matches("^\\d\\d\\d\\d\\d\\d_\\d.*")) {
				result = inIdentifier.substring(0, 8);
			} else if(inIdentifier.matches("^\\d\\d\\d\\d\\d\\d\\d.*")) {
				result = inIdentifier.substring(0, 6) +
					"_" + inIdentifier.substring(6, 7);
			} else if(inIdentifier.matches("^\\d\\d\\d\\d\\d\\d.*")) {
				String prefix = inIdentifier.substring(0, 6);
				Element gElement = getGElement(prefix);
				if(gElement != null) {
					// A "g" element without "rodzaj" yields an empty attribute and so a result
					// like "146501_" that does not match the normalized pattern.
					result = prefix + "_" + gElement.getAttribute("rodzaj");
				}
			}
			
			return result;
			
		} catch(CommonException ce) {
			throw ce;
		} catch(Exception e) {
			throw new CommonException(e, "Błąd przetwarzania danych TERYT");
		}
	}
}
