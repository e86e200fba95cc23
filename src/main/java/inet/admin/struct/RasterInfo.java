/*
 * Holds where a raster file lives and what area it covers: public text fields for the directory,
 * file name, coordinate system, extra number and extent name, plus four BigDecimal bounds kept
 * behind setters. The string constructor and the string setters parse bounds with new BigDecimal.
 * Width and height are worked out from the bounds on each call. toProperty gathers all values, raw
 * and derived, into an eleven-entry Property array.
 */
package inet.admin.struct;

import inet.common.Property;

import java.io.File;
import java.math.BigDecimal;

public class RasterInfo {
	public String sourceDir = null;
	public String fileName = null;
	public String coorSystem = null;
	public String extraNumber = null;
	public String extentName = null;
	private BigDecimal xMin = null;
	private BigDecimal yMin = null;
	private BigDecimal xMax = null;
	private BigDecimal yMax = null;

	public RasterInfo() {
		// Starts all bounds at zero, so width and height are 0 until setters are called. All text
		// fields stay null.
		this(null, null, null, null, null, new BigDecimal(0), new BigDecimal(0), new BigDecimal(0), new BigDecimal(0));
	}

	public RasterInfo(String sourceDir, String fileName, String coorSystem, String extraNumber, String extentName, String xMin, String yMin, String xMax, String yMax) {
	    // new BigDecimal(String) throws NumberFormatException on malformed text such as "12,5". It
	    // throws NullPointerException on null.
	    this(sourceDir, fileName, coorSystem, extraNumber, extentName, new BigDecimal(xMin), new BigDecimal(yMin), new BigDecimal(xMax), new BigDecimal(yMax));
	}

	public RasterInfo(String sourceDir, String fileName, String coorSystem, String extraNumber, String extentName, BigDecimal xMin, BigDecimal yMin, BigDecimal xMax, BigDecimal yMax) {
	    this.sourceDir = sourceDir;
		this.fileName = fileName;
		this.coorSystem = coorSystem;
		this.extraNumber = extraNumber;
		this.extentName = extentName;
		this.setXMin(xMin);
		this.setYMin(yMin);
		this.setXMax(xMax);
		this.setYMax(yMax);
	}
	
	/**
	 * Joins the directory and the file name with the platform separator. For example, "/data" and
	 * "a.tif" give "/data/a.tif" on Unix. A null field shows up as the text "null".
	 */
	public String getPathFile() {
	    return this.sourceDir + File.separator + this.fileName;
	}
	
	public void setXMin(String xMin) {
	    setXMin(new BigDecimal(xMin));
	}
	
	/**
	 * The BigDecimal setters accept null. After that, getWidth, getHeight and toProperty throw
	 * NullPointerException.
	 */
	public void setXMin(BigDecimal xMin) {
	    this.xMin = xMin;
	}
	
	public BigDecimal getXMin() {
	    return this.xMin;
	}
	
	public void setYMin(String yMin) {
	    setYMin(new BigDecimal(yMin));
	}
	
	public void setYMin(BigDecimal yMin) {
	    this.yMin = yMin;
	}
	
	public BigDecimal getYMin() {
	    return this.yMin;
	}
	
	public void setXMax(String xMax) {
	    setXMax(new BigDecimal(xMax));
	}
	
	public void setXMax(BigDecimal xMax) {
	    this.xMax = xMax;
	}
	
	public BigDecimal getXMax() {
	    return this.xMax;
	}
	
	public void setYMax(String yMax) {
	    setYMax(new BigDecimal(yMax));
	}
	
	public void setYMax(BigDecimal yMax) {
	    this.yMax = yMax;
	}
	
	public BigDecimal getYMax() {
	    return this.yMax;
	}
	
	/**
	 * Example: xMin 100.5 and xMax 250.0 give a width of 149.5. Nothing keeps max above min, so
	 * the result can be negative.
	 */
	public BigDecimal getWidth() {
	    return this.getXMax().subtract(this.getXMin());
	}
	
	public BigDecimal getHeight() {
	    return this.getYMax().subtract(this.getYMin());
	}
	
	/**
	 * Entries 5 and 6 are the computed width and height, and entries 7 to 10 are the raw bounds.
	 * The text fields are passed as they are, including null.
	 */
	public Property[] toProperty() {
	    Property[] result = new Property[11];
	    result[0] = new Property("Katalog", this.sourceDir, true, false);
	    result[1] = new Property("Nazwa pliku rastra", this.fileName, true, false);
	    result[2] = new Property("Układ współrzędnych", this.coorSystem, true, false);
	    result[3] = new Property("Dodatkowy numer", this.extraNumber, true, false);
	    result[4] = new Property("Obręb", this.extentName, true, false);
	    result[5] = new Property("Szerokość", this.getWidth().toString(), true, false);
	    result[6] = new Property("Wysokość", this.getHeight().toString(), true, false);
	    result[7] = new Property("Min X", this.getXMin().toString(), true, false);
	    result[8] = new Property("Min Y", this.getYMin().toString(), true, false);
	    result[9] = new Property("Max X", this.getXMax().toString(), true, false);
	    result[10] = new Property("Max Y", this.getYMax().toString(), true, false);
	    
	    return result;
	}
}
