/*
 * Supplies the normal and the selected foreground and background colours.
 */
package inet.common.ctrls;

import java.awt.Color;

public interface Colored
{
   public Color getForeground();

   public Color getBackground();

   public Color getSelectionForeground();

   public Color getSelectionBackground();
}
