package gim.stream;

import java.io.DataInputStream;
import java.io.InputStream;

/**
 * Stand-in for the maker's gim library (gim.stream, not available): reads what a {@link BaseOutputStream} wrote.
 */
public abstract class BaseInputStream extends DataInputStream {

	protected BaseInputStream(InputStream in) {
		super(in);
	}
}
