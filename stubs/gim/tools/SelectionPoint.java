package gim.tools;

/**
 * Stand-in for the maker's gim library (gim.tools, not available): a point of a selected area.
 * Status "K+" marks the first point of a contour, "" any other point.
 */
public class SelectionPoint {

	public String status;
	public double x;
	public double y;

	public SelectionPoint(String status, double x, double y) {
		this.status = status;
		this.x = x;
		this.y = y;
	}

	public String toString() {
		return status + " " + x + " " + y;
	}
}
