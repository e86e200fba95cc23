/*
 * Carries one hatched area: its configuration, colour, hierarchy, hatch string, line width, scale,
 * angle and the vertices around it. The constructor stores each value as given, and toString
 * prints every field except the vertex array.
 */
package inet.admin.extimp.data;

import inet.eservice.extimp.Vertex;

public class Hatch {
    String config, hatch;
    int color, hierarchy;
    double lineWidth, scale, angle;
    Vertex[] verts;

    public Hatch(String config, int color, int hierarchy, String hatch, 
                 double lineWidth, double scale, double angle, Vertex[] verts) {
        this.config = config;
        this.color = color;
        this.hierarchy = hierarchy;
        this.hatch = hatch;
        this.lineWidth = lineWidth;
        this.scale = scale;
        this.angle = angle;
        this.verts = verts;
    }


    public String toString() {
        return "config="+config+" color="+color+" hierarchy="+hierarchy+" hatch="+hatch+"\n"+
               "lineWidth="+lineWidth+" scale="+scale+" angle="+angle;
    }
}
