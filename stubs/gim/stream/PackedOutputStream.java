package gim.stream;

import java.io.ByteArrayOutputStream;
import java.util.zip.Deflater;

/**
 * Stand-in for the maker's gim library (gim.stream, not available): a stream whose bytes are compressed
 * (Deflater) when taken with toByteArray(), so it works with and without close().
 * {@link PackedInputStream} reads them back.
 */
public class PackedOutputStream extends BaseOutputStream {

	public PackedOutputStream() {
	}

	public byte[] toByteArray() {
		Deflater deflater = new Deflater();
		deflater.setInput(super.toByteArray());
		deflater.finish();
		ByteArrayOutputStream packed = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		while (!deflater.finished())
			packed.write(buffer, 0, deflater.deflate(buffer));
		deflater.end();
		return packed.toByteArray();
	}
}
