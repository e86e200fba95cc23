package gim.graph;

import gim.core.Boundary;
import gim.stream.BaseInputStream;
import gim.stream.BaseOutputStream;

import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.geom.Path2D;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the maker's gim library (gim.graph, not available): an area of one or more contours.
 * <p>
 * The vertices are one list, stored as {@link CurveExt2D} stores them; a contour ends at the vertex
 * that repeats its first one. Contours are joined even-odd, so an inner contour is a hole.
 */
public class AreaExt2D extends Area {

	/** One contour of the area */
	public static class AreaPart {
		public final PointExt2D[] points;

		public AreaPart(PointExt2D[] points) {
			this.points = points;
		}
	}

	public AreaExt2D() {
	}

	public AreaExt2D(Shape shape) {
		super(shape);
	}

	public AreaExt2D(PointExt2D[] points) {
		super(toPath(toParts(points)));
	}

	public void writeData(PointExt2D[] points, BaseOutputStream out) throws IOException {
		new CurveExt2D().writeData(points, out, true);
	}

	public BaseOutputStream pointsToStream(PointExt2D[] points, boolean packed) {
		return new CurveExt2D().pointsToStream(points, packed);
	}

	/**
	 * Reads the vertices written by writeData and makes this area of them.
	 * @return the contours
	 */
	public List<AreaPart> readData(BaseInputStream in, Boundary boundary) throws IOException {
		List<AreaPart> parts = toParts(new CurveExt2D().readData(in, boundary, true));
		reset();
		add(new Area(toPath(parts)));
		return parts;
	}

	private static List<AreaPart> toParts(PointExt2D[] points) {
		List<AreaPart> parts = new ArrayList<AreaPart>();
		int start = 0;
		while (start < points.length) {
			int end = start + 1;
			while (end < points.length && (points[end].x != points[start].x || points[end].y != points[start].y))
				end++;
			end = Math.min(end + 1, points.length);
			parts.add(new AreaPart(Arrays.copyOfRange(points, start, end)));
			start = end;
		}
		return parts;
	}

	private static Path2D toPath(List<AreaPart> parts) {
		Path2D path = new Path2D.Double(Path2D.WIND_EVEN_ODD);
		for (AreaPart part : parts) {
			path.moveTo(part.points[0].x, part.points[0].y);
			for (int index = 1; index < part.points.length; index++)
				path.lineTo(part.points[index].x, part.points[index].y);
			path.closePath();
		}
		return path;
	}
}
