package gim;

import gim.adapter.MapObjectBag;

/**
 * Stand-in for the maker's gim library (gim.GimDefaultImpl, not available): the one map document of the process.
 */
public class GimDefaultImpl {

	public static class Document {
		public final MapObjectBag mapObjectBag = new MapObjectBag();
	}

	private static final GimDefaultImpl instance = new GimDefaultImpl();

	private final Document document = new Document();

	public static GimDefaultImpl getInstance() {
		return instance;
	}

	public Document getDocument() {
		return document;
	}
}
