package inet.common.wms;

/**
 * Prostokąt ograniczający (zasięg) rastrów publikowanych przez WMS.
 */
public class WMSBoundingBox {

	private double minX;
	private double minY;
	private double maxX;
	private double maxY;

	/**
	 * Pusty prostokąt; pierwsze wywołanie expand() nadaje mu zasięg
	 */
	public WMSBoundingBox() {
		this(Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY);
	}

	public WMSBoundingBox(double minX, double minY, double maxX, double maxY) {
		this.minX = minX;
		this.minY = minY;
		this.maxX = maxX;
		this.maxY = maxY;
	}

	/**
	 * Powiększenie prostokąta tak, aby zawierał również podany
	 * @param box - dołączany prostokąt
	 */
	public void expand(WMSBoundingBox box) {
		minX = Math.min(minX, box.minX);
		minY = Math.min(minY, box.minY);
		maxX = Math.max(maxX, box.maxX);
		maxY = Math.max(maxY, box.maxY);
	}

	/**
	 * Zasięg w postaci parametru EXTENT pliku *.map MapServer'a
	 * @return "minx miny maxx maxy"
	 */
	public String toMAPString() {
		return minX + " " + minY + " " + maxX + " " + maxY;
	}
}
