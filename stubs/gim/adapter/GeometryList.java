package gim.adapter;

import gim.graph.GraphicsItem;

import java.util.ArrayList;

/**
 * Stand-in for the maker's gim library (gim.adapter, not available): a list of graphics items.
 */
public class GeometryList extends ArrayList<GraphicsItem> {

	private static final long serialVersionUID = 1L;
}
