package gim.stream;

/**
 * Stand-in for the maker's gim library (gim.stream, not available): an object that writes itself to a stream and reads itself back.
 */
public interface DataStreamable {

	public void writeData(BaseOutputStream out);

	public void readData(BaseInputStream in);
}
