package inet.admin.gui;

import java.awt.Dimension;
import java.awt.Insets;

/**
 * Stałe wyglądu wspólne dla paneli i dialogów programu.
 */
public final class GUIConst
{
	/**
	 * Rozmiar zwykłego przycisku z tekstem
	 */
	public static final Dimension BUTTON_DEFAULT_DIMENSION = new Dimension(90, 24);

	/**
	 * Rozmiar przycisku z samą ikoną 16x16
	 */
	public static final Dimension BUTTON_ICON_DIMENSION = new Dimension(24, 24);

	/**
	 * Marginesy przycisków
	 */
	public static final Insets BUTTON_DEFAULT_INSETS = new Insets(1, 1, 1, 1);

	private GUIConst()
	{
	}
}
