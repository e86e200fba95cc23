package gim.stream;

import java.io.ByteArrayInputStream;

/**
 * Stand-in for the maker's gim library (gim.stream, not available): reads the bytes of an {@link UnpackedOutputStream}.
 */
public class UnpackedInputStream extends BaseInputStream {

	public UnpackedInputStream(byte[] data) {
		super(new ByteArrayInputStream(data));
	}
}
