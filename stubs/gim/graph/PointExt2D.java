package gim.graph;

import java.awt.geom.Point2D;

/**
 * Stand-in for the maker's gim library (gim.graph, not available): a vertex with its state byte.
 * The native GEO-INFO V bridge builds it by name: keep the name, the constructor and the fields x, y, s.
 */
public class PointExt2D extends Point2D.Double {

	private static final long serialVersionUID = 1L;

	/** State of the vertex (e.g. 1: the segment is visible) */
	public byte s;

	public PointExt2D(double x, double y, byte s) {
		super(x, y);
		this.s = s;
	}
}
