package gim.adapter;

import gim.core.Layers;
import gim.graph.BaseGraphicsDef;
import gim.graph.GlyphFactory;

/**
 * Stand-in for the maker's gim library (gim.adapter, not available): the layers and definitions of the map display.
 */
public class MapObjectBag {

	public final Layers layers = new Layers();

	private final BaseGraphicsDef graphicsDef = new BaseGraphicsDef();

	private final GlyphFactory glyphFactory = new GlyphFactory();

	public BaseGraphicsDef getGraphicsDef() {
		return graphicsDef;
	}

	public GlyphFactory getDefaultGlyphFactory() {
		return glyphFactory;
	}
}
