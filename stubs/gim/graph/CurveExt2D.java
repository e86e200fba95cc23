package gim.graph;

import gim.core.Boundary;
import gim.stream.BaseInputStream;
import gim.stream.BaseOutputStream;
import gim.stream.PackedOutputStream;
import gim.stream.UnpackedOutputStream;

import java.awt.geom.Path2D;
import java.io.IOException;

/**
 * Stand-in for the maker's gim library (gim.graph, not available): a polyline.
 * <p>
 * Vertex stream (as Text.Curved writes its vertices): int count; the first vertex as two doubles
 * and its state byte; each next one, when relative, as two float offsets from the first vertex
 * (else as two doubles) and its state byte.
 */
public class CurveExt2D extends Path2D.Double {

	private static final long serialVersionUID = 1L;

	public CurveExt2D() {
	}

	public void writeData(PointExt2D[] points, BaseOutputStream out, boolean relative) throws IOException {
		out.writeInt(points.length);
		for (int index = 0; index < points.length; index++) {
			if (index == 0 || !relative) {
				out.writeDouble(points[index].x);
				out.writeDouble(points[index].y);
			} else {
				out.writeFloat((float) (points[index].x - points[0].x));
				out.writeFloat((float) (points[index].y - points[0].y));
			}
			out.writeByte(points[index].s);
		}
	}

	/**
	 * The vertices in a new stream (not closed), whose minX..maxY are set to their bounding box.
	 */
	public BaseOutputStream pointsToStream(PointExt2D[] points, boolean packed) {
		BaseOutputStream out = packed ? new PackedOutputStream() : new UnpackedOutputStream();
		try {
			writeData(points, out, true);
		} catch (IOException ioe) {
			throw new IllegalStateException(ioe); // written to memory: does not happen
		}
		out.minX = out.minY = java.lang.Double.MAX_VALUE;
		out.maxX = out.maxY = -java.lang.Double.MAX_VALUE;
		for (PointExt2D point : points) {
			out.minX = Math.min(out.minX, point.x);
			out.minY = Math.min(out.minY, point.y);
			out.maxX = Math.max(out.maxX, point.x);
			out.maxY = Math.max(out.maxY, point.y);
		}
		return out;
	}

	/**
	 * Reads the vertices written by writeData and makes this curve of them.
	 * The boundary is not used by the stand-in.
	 */
	public PointExt2D[] readData(BaseInputStream in, Boundary boundary, boolean relative) throws IOException {
		PointExt2D[] points = new PointExt2D[in.readInt()];
		reset();
		for (int index = 0; index < points.length; index++) {
			if (index == 0 || !relative)
				points[index] = new PointExt2D(in.readDouble(), in.readDouble(), in.readByte());
			else
				points[index] = new PointExt2D(points[0].x + in.readFloat(), points[0].y + in.readFloat(), in.readByte());
			if (index == 0)
				moveTo(points[index].x, points[index].y);
			else
				lineTo(points[index].x, points[index].y);
		}
		return points;
	}
}
