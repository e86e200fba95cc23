package gim.core;

import java.util.HashMap;

/**
 * Stand-in for the maker's gim library (gim.core, not available): the layers of the map display by name.
 */
public class Layers {

	private final HashMap<String, Layer> layers = new HashMap<String, Layer>();

	/**
	 * The layer of that name, made on first use.
	 */
	public synchronized Layer get(String name) {
		Layer layer = layers.get(name);
		if (layer == null) {
			layer = new Layer(name);
			layers.put(name, layer);
		}
		return layer;
	}
}
