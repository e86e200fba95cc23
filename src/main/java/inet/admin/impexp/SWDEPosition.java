/*
 * Parses one comma-separated SWDE position line into either a reference or coordinates. The first
 * token is skipped and the second selects the form: "K" gives an extId, "P" gives a code and then
 * an extId, and "G" gives x, y and z. Fields that are not set keep null or -1, which
 * SWDEObject.addPosition relies on to choose between a reference and a vertex. An unknown or
 * missing type only logs a warning.
 */
package inet.admin.impexp;

import inet.admin.util.AdminAppException;
import inet.common.util.SimpleCharTokenizer;
import inet.common.util.Toolkit;

import java.util.logging.Logger;

public class SWDEPosition {

	private static final Logger log = Logger.getLogger(SWDEPosition.class.getPackage().getName());
	
	public String code = null;
	public String extId = null;
	
	/**
	 * -1 marks a coordinate that was absent, or that fell back to the -1.0 default passed to
	 * Toolkit.getDouble.
	 */
	public double x = -1;
	public double y = -1;
	public double z = -1;
	
	public SWDEPosition(String line) throws AdminAppException {
		splitPosition(line);
	}
	
	private void splitPosition(String line) throws AdminAppException {
		try {
			
			SimpleCharTokenizer stringTokenizer = new SimpleCharTokenizer(line, ',');
			
			String tmp, type = null;
			
			// The leading token is read only to advance the tokenizer past it.
			if( stringTokenizer.hasMoreTokens() ) tmp = stringTokenizer.nextToken().trim();
			if( stringTokenizer.hasMoreTokens() ) type = stringTokenizer.nextToken().trim();

			if( type != null ) {
				if( type.equals("K") ) {
					if( stringTokenizer.hasMoreTokens() ) extId = stringTokenizer.nextToken().trim();
				} else if( type.equals("P") ) {
					if( stringTokenizer.hasMoreTokens() ) code = stringTokenizer.nextToken().trim();
					if( stringTokenizer.hasMoreTokens() ) extId = stringTokenizer.nextToken().trim();
				} else if( type.equals("G") ) {
					// Each coordinate is read only if a token remains, e.g. "P,G,100.5,200.25"
					// sets x 100.5 and y 200.25 and leaves z at -1.
					if( stringTokenizer.hasMoreTokens() ) {
						tmp = stringTokenizer.nextToken().trim();
						x = Toolkit.getDouble(tmp, -1.0);
					}
					if( stringTokenizer.hasMoreTokens() ) {
						tmp = stringTokenizer.nextToken().trim();
						y = Toolkit.getDouble(tmp, -1.0);
					}
					if( stringTokenizer.hasMoreTokens() ) {
						tmp = stringTokenizer.nextToken().trim();
						z = Toolkit.getDouble(tmp, -1.0);
					}
				} else {
					log.warning("Nieznany typ opisujacy pozycję punktu: " + line);
				}
			} else {
				log.warning("Złe dane w linii opisujacej pozycję punktu: " + line);
			}
			
		} catch (Exception e) {
			throw new AdminAppException(e, "Błąd przetwarzania obiektu SWDE");
		}
	}
	
	
}
