package gim.stream;

import java.io.ByteArrayInputStream;
import java.util.zip.InflaterInputStream;

/**
 * Stand-in for the maker's gim library (gim.stream, not available): reads the compressed bytes of a {@link PackedOutputStream}.
 */
public class PackedInputStream extends BaseInputStream {

	public PackedInputStream(byte[] data) {
		super(new InflaterInputStream(new ByteArrayInputStream(data)));
	}
}
