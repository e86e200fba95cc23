package gim.stream;

/**
 * Stand-in for the maker's gim library (gim.stream, not available): a stream whose bytes are kept as written.
 */
public class UnpackedOutputStream extends BaseOutputStream {

	public UnpackedOutputStream() {
	}
}
