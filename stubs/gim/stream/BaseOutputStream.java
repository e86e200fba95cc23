package gim.stream;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

/**
 * Stand-in for the maker's gim library (gim.stream, not available): a data stream written into memory.
 * <p>
 * minX, minY, maxX, maxY hold the bounding box of the vertices written by
 * {@link gim.graph.CurveExt2D#pointsToStream} / {@link gim.graph.AreaExt2D#pointsToStream}.
 */
public abstract class BaseOutputStream extends DataOutputStream {

	public double minX;
	public double minY;
	public double maxX;
	public double maxY;

	protected BaseOutputStream() {
		super(new ByteArrayOutputStream());
	}

	/**
	 * Bytes written so far; works before and after close().
	 */
	public byte[] toByteArray() {
		return ((ByteArrayOutputStream) out).toByteArray();
	}
}
