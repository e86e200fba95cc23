/*
 * Raster record binding a map id and code id to a WMS base URL, a projection string and a bounding
 * box. Each constructor funnels through fillData, which sets every value through its setter.
 */
package inet.common.struct;

import inet.common.util.IdentifiableObject;

public class Raster extends IdentifiableObject {
	
	private int mapId;
	private int codeId;
	private String wmsBaseURL;
	private String projection;
	private double minX;
	private double minY;
	private double maxX;
	private double maxY;
	
	public Raster() {
		// With no arguments, all four bounds are NaN, so a caller can tell an unset box with
		// Double.isNaN; ids are 0 and strings null.
		this(0, 0, 0, null, null, Double.NaN, Double.NaN, Double.NaN, Double.NaN);
	}
	
	public Raster(int id, int mapId, int codeId, 
				  String wmsBaseURL, String projection,
	              double minX, double minY, double maxX, double maxY) {
		fillData(id, mapId, codeId, 
		         wmsBaseURL, projection,
		         minX, minY, maxX, maxY);
	}
	
	/**
	 * No check is made that minX is at most maxX or minY at most maxY; values are stored as given.
	 */
	protected void fillData(int id, int mapId, int codeId, 
		                    String wmsBaseURL, String projection,
		                    double minX, double minY, double maxX, double maxY) {
		setId(id);
		setMapId(mapId);
		setCodeId(codeId);
		setWmsBaseURL(wmsBaseURL);
		setProjection(projection);
		setMinX(minX);
		setMinY(minY);
		setMaxX(maxX);
		setMaxY(maxY);
	}
	
	public void setMapId(int mapId) {
		this.mapId = mapId;
	}
	
	public int getMapId() {
		return mapId;
	}
	
	public void setCodeId(int codeId) {
		this.codeId = codeId;
	}
	
	public int getCodeId() {
		return codeId;
	}
	
	public void setWmsBaseURL(String wmsBaseURL) {
		this.wmsBaseURL = wmsBaseURL;
	}

	public String getWmsBaseURL() {
		return wmsBaseURL;
	}

	public void setProjection(String projection) {
		this.projection = projection;
	}

	public String getProjection() {
		return projection;
	}

	/**
	 * Plain assignment with no range or NaN check, like the other three bound setters.
	 */
	public void setMinX(double minX) {
		this.minX = minX;
	}

	public double getMinX() {
		return minX;
	}

	public void setMinY(double minY) {
		this.minY = minY;
	}

	public double getMinY() {
		return minY;
	}

	public void setMaxX(double maxX) {
		this.maxX = maxX;
	}

	public double getMaxX() {
		return maxX;
	}

	public void setMaxY(double maxY) {
		this.maxY = maxY;
	}

	public double getMaxY() {
		return maxY;
	}
	
}
