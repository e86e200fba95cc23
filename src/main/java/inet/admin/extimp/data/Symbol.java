/*
 * Carries one symbol with its configuration, colour, hierarchy and symbol name, its x and y
 * position, its angle, and separate x and y scales. The constructor copies every argument into a
 * field, and toString prints them all.
 */
package inet.admin.extimp.data;

public class Symbol {
    String config, symbol;
    int color, hierarchy;
    double x, y, angle, scaleX, scaleY;

    public Symbol(String config, int color, int hierarchy, String symbol, 
                  double x, double y, double angle, double scaleX, double scaleY) {
        this.config = config;
        this.color = color;
        this.hierarchy = hierarchy;
        this.symbol = symbol;
        this.x = x;
        this.y = y;
        this.angle = angle;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }


    public String toString() {
        return "config="+config+" color="+color+" hierarchy="+hierarchy+" symbol="+symbol+"\n"+
               "x="+x+" y="+y+" angle="+angle+" scaleX="+scaleX+" scaleY="+scaleY;
    }
}
