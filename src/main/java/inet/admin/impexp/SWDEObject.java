/*
 * Builds one map object from an SWDE object record. The constructor splits the comma-separated
 * record header into record type, type name, normalized code name and identifiers, and the reader
 * then feeds the object positions and area lines. Coordinate positions become vertices of the
 * inherited geometry, while positions that name another object by identifier are kept in the
 * positions list. The external id joins the normalized code name and the object id, and
 * getAllExternalId adds the optional record id to it.
 */
package inet.admin.impexp;

import inet.admin.util.AdminAppException;
import inet.common.util.CommonException;
import inet.common.util.SimpleCharTokenizer;
import inet.eservice.impexp.MapObject;
import inet.eservice.impexp.Vertex;

import java.util.ArrayList;
import java.util.List;

public class SWDEObject extends MapObject {

	private static final long serialVersionUID = -148126378186993888L;
	
	public String recordType;
	/**
	 * Fifth header field; set to null when it is missing or empty, so getAllExternalId only adds a
	 * real value.
	 */
	private String recordId;
	public String status;
	public String typeName;
	/**
	 * Filled by addPosition only with positions that carry an extId instead of coordinates.
	 */
	public List<SWDEPosition> positions = new ArrayList<SWDEPosition>();

	public SWDEObject() throws AdminAppException {
		super();
	}

	public SWDEObject(String objectHeader) throws AdminAppException {
		super();
		splitHeader(objectHeader);
	}

	/**
	 * Each check tests and rewrites the original code, not the previous result, so when several
	 * prefixes occur only the last matching replacement is returned; e.g. "G5O_BUD" gives "G5BUD"
	 * and "G5RO_X" gives "G5RX".
	 */
	public static String normalizeCodeName(String code) throws AdminAppException {
		try {
			String result = code;
			if (code.indexOf("G5RO_") != -1) {
				result = code.replaceAll("G5RO_", "G5R");
			}
			if (code.indexOf("G5O_") != -1) {
				result = code.replaceAll("G5O_", "G5");
			}
			if (code.indexOf("G5G_") != -1) {
				result = code.replaceAll("G5G_", "G5");
			}
			return result;
		} catch (Exception e) {
			throw new AdminAppException(e, "Błąd podczas normalizacji nazwy w obiekcie SWDE");
		}
	}

	/**
	 * Fields are read in fixed order and each one only if a token remains, so a short header
	 * leaves the later fields at their defaults (null, or no external id).
	 */
	private void splitHeader(String objectHeader) throws AdminAppException {
		try {
			SimpleCharTokenizer stringTokenizer = new SimpleCharTokenizer(objectHeader, ',');
			String swdeObjectId;
			String globalId;
			
			if( stringTokenizer.hasMoreTokens() ) recordType = stringTokenizer.nextToken().trim();
			if( stringTokenizer.hasMoreTokens() ) typeName = stringTokenizer.nextToken().trim();
			if( stringTokenizer.hasMoreTokens() ) codeName = normalizeCodeName(stringTokenizer.nextToken().trim());
			if( stringTokenizer.hasMoreTokens() ) {
				swdeObjectId = stringTokenizer.nextToken().trim();
				globalId = createGlobalExtId(codeName, swdeObjectId);
				setExternalId(globalId, false);
			}
			if( stringTokenizer.hasMoreTokens() ) {
				recordId = stringTokenizer.nextToken().trim();
				if( recordId.equals("") ) {
					recordId = null;
				}
			}
			if( stringTokenizer.hasMoreTokens() ) status = stringTokenizer.nextToken().trim();
		} catch (Exception e) {
			throw new AdminAppException(e, "Błąd w obiekcie SWDE");
		}
	}

	/**
	 * Joins code and object id with an underscore, e.g. "G5BUD" and "123" give "G5BUD_123".
	 */
	public static String createGlobalExtId(String codeName, String swdeObjectId) throws AdminAppException {
		try {
			StringBuffer result = new StringBuffer();
			result.append(codeName);
			result.append('_');
			result.append(swdeObjectId);
			return result.toString();
		} catch (Exception e) {
			throw new AdminAppException(e, "Błąd tworzenia identyfikatora globalnego [KOD=" + codeName + ",ID="
					+ swdeObjectId + "]");
		}
	}

	/**
	 * A position with an extId is a reference and is kept as is; one without it is turned into a
	 * vertex from x and y, and z is not used.
	 */
	public void addPosition(SWDEPosition swdePosition) throws AdminAppException {
		try {
			if( swdePosition.extId != null ) {
				positions.add(swdePosition);
			} else if( swdePosition.x != -1 && swdePosition.y != -1 ) { 
				this.addVertex(new Vertex(swdePosition.x, swdePosition.y));
			}
		} catch (Exception e) {
			throw new AdminAppException(e, "Błąd w obiekcie SWDE");
		}
	}
	
	
	/**
	 * Flattens an area ring into this object by passing each of its positions through addPosition
	 * in order.
	 */
	public void addLine(SWDELine swdeLine) throws AdminAppException {
		try {
			for(int j = 0 ; j < swdeLine.postions.size() ; j++ ) {
				addPosition(swdeLine.postions.get(j));
			}
		} catch(Exception e) {
			throw new AdminAppException(e, "Błąd w obiekcie SWDE");
		}
	}
	
	@Override
	public int getSourceSystem() {
		return 2;
	}
	
	@Override
	public List<String> getAllExternalId() throws AdminAppException {
		try {
			
			// The record id is appended after the ids returned by the parent class.
			List<String> result = super.getAllExternalId();
			if( recordId != null ) {
				result.add(recordId);
			}
			return result;
			
		} catch (CommonException ce) {
			throw new AdminAppException(ce);
		}
	}

	protected String getRecrodId(){
		return recordId;
	}
	
}
