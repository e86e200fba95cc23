package gim.core;

/**
 * Stand-in for the maker's gim library (gim.core, not available): a named layer of the map display.
 */
public class Layer {

	public final String name;

	public Layer(String name) {
		this.name = name;
	}
}
