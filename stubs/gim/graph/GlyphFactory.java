package gim.graph;

/**
 * Stand-in for the maker's gim library (gim.graph, not available): the fonts of the map display.
 * The stand-in draws nothing, so it has no members.
 */
public class GlyphFactory {
}
