package gim.core;

import java.awt.geom.Rectangle2D;

/**
 * Stand-in for the maker's gim library (gim.core, not available): the bounding box of a map object.
 */
public class Boundary {

	public double minX;
	public double minY;
	public double maxX;
	public double maxY;

	public Boundary(double minX, double minY, double maxX, double maxY) {
		this.minX = minX;
		this.minY = minY;
		this.maxX = maxX;
		this.maxY = maxY;
	}

	public Boundary(Rectangle2D rect) {
		this(rect.getMinX(), rect.getMinY(), rect.getMaxX(), rect.getMaxY());
	}
}
