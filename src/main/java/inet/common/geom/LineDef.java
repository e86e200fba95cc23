package inet.common.geom;

import java.io.Serializable;

/**
 * Klasa zawierająca definicję obiektu liniowego w postaci identyfikatora i tablicy bajtów.
 */
public class LineDef implements Serializable {
	
	private static final long serialVersionUID = -6363271640152910661L;
	public Object lineId;
	public byte[] geometry;

	public LineDef(Object lineId, byte[] inBytes) {
		this.lineId = lineId;
		this.geometry = inBytes;
	}
}
