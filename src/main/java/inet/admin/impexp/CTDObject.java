package inet.admin.impexp;

import inet.eservice.impexp.MapObject;

/** Reprezentuje obiekt geograficzny importowany z pliku centroidów CTD
 */
public class CTDObject extends MapObject {
	private static final long serialVersionUID = 1273764491032494875L;

	/** Metoda zwracająca identyfikator systemu źródłowego. */
	public int getSourceSystem() {
		return 4;
	}	// end getSourceSystem
}
