package gim.graph;

/**
 * Stand-in for the maker's gim library (gim.graph, not available): graphics definitions; gives each new item its handle.
 */
public class BaseGraphicsDef {

	private long lastHandent = 0;

	/**
	 * A new item handle, unique in this definition.
	 */
	public synchronized long getHandent() {
		return ++lastHandent;
	}
}
