/*
 * A map record with an id, a name, a TERYT code and a bounding box given as minX, minY, maxX and
 * maxY. The default constructor sets the box to all zeros and the name and code to null. Unlike
 * the other records, getPatternValue here resolves only "%n" to the name. Any other pattern the
 * superclass leaves empty, "%d" included, gives an empty string.
 */
package inet.common.struct;

import inet.common.util.IdentifiableObject;

public class Map extends IdentifiableObject {

	private String teryt;
	private double minX;
	private double minY;
	private double maxX;
	private double maxY;

	public Map() {
		this(0, null, null, 0.0d, 0.0d, 0.0d, 0.0d);
	}

	public Map(int id, String name, String teryt, double minX, double minY, double maxX, double maxY) {
		fillData(id, name, teryt, minX, minY, maxX, maxY);
	}

	protected void fillData(int id, String name, String teryt, double minX, double minY, double maxX, double maxY) {
		setId(id);
		setName(name);
		setTeryt(teryt);
		setMinX(minX);
		setMinY(minY);
		setMaxX(maxX);
		setMaxY(maxY);
		setToStringPattern("%n");
	}

	public String getName() {
		return getText();
	}

	public void setName(String name) {
		setText(name);
	}

	public String getTeryt() {
		return teryt;
	}

	public void setTeryt(String teryt) {
		this.teryt = teryt;
	}

	public double getMinX() {
		return minX;
	}

	public void setMinX(double minX) {
		this.minX = minX;
	}

	public double getMinY() {
		return minY;
	}

	public void setMinY(double minY) {
		this.minY = minY;
	}

	public double getMaxX() {
		return maxX;
	}

	public void setMaxX(double maxX) {
		this.maxX = maxX;
	}

	public double getMaxY() {
		return maxY;
	}

	public void setMaxY(double maxY) {
		this.maxY = maxY;
	}

	protected String getPatternValue(String pattern) {
		String result = super.getPatternValue(pattern);
		if(result.equals("")) {
			if(pattern.equals("%n")) {
				result = getName();
			}
			if(result==null) result = "";
		}
		return result;
	}
}
