package inet.idl;

/**
 * Obiekt wyniku zapytania: obiekt mapy, jego prostokąt ograniczający i strumienie jego grafiki
 * (geometria, opisy, krawędzie, wypełnienia, symbole), tak jak zapisuje je import.
 */
public final class TResultObject {

	public int objectId;
	public int codeId;
	public String objectName;

	public double xMin;
	public double yMin;
	public double xMax;
	public double yMax;

	/** Typ geometrii: 2 - linia, 3 - obszar */
	public int geometryType;

	public byte[] geometry;
	public byte[] descriptions;
	public byte[] edges;
	public byte[] hatches;
	public byte[] symbols;

	public TResultObject() {
	}
}
