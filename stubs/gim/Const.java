package gim;

import java.awt.Color;

/**
 * Stand-in for the maker's gim library (gim.Const, not available).
 */
public class Const {

	/** Colour of items that are not drawn (fully transparent) */
	public static final Color INVISIBLE_COLOR = new Color(0, 0, 0, 0);
}
