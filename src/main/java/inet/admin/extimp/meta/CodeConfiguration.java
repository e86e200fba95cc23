/*
 * Holds the drawing settings of one configuration: colour, hierarchy, line name, line width and a
 * transparency flag. Every field is stored as given except the colour, which is converted on the
 * way in.
 */
package inet.admin.extimp.meta;

import java.awt.Color;

public class CodeConfiguration {

    public String configuration;
    public int color;
    public int hierarchy;
    public String lineName;
    public double lineWidth;
    public boolean transparent;

    public CodeConfiguration(String configuration, int color, int hierarchy,
                             String lineName, double lineWidth, boolean transparent) {
        this.configuration = configuration;
        // zamiana skladowych czerwonej i niebieskiej (BGR -> RGB)
        Color tmpColor = new Color(color);
        // For example, an input of 0x0000FF has blue 255 and red 0. It becomes Color(255,0,0),
        // whose getRGB is 0xFFFF0000. The top byte of the input is dropped, and alpha always comes
        // out as 255.
        this.color = new Color(tmpColor.getBlue(), tmpColor.getGreen(), tmpColor.getRed()).getRGB();
        this.hierarchy = hierarchy;
        this.lineName = lineName;
        this.lineWidth = lineWidth;
        this.transparent = transparent;
    }

    public String toString() {
        return "configuration="+configuration+" color="+color+" hierarchy="+hierarchy+
               " lineName="+lineName+" lineWidth="+lineWidth+" transparent="+transparent;
    }

}
