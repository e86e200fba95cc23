/*
 * Carries one line feature: its configuration, colour, hierarchy, line string, shape type, width,
 * scale, continuity flag and vertices. POLYLINE_TYPE and SPLINE_TYPE name the values for type, but
 * the constructor stores whatever int it is given. toString prints every field except the vertex
 * array.
 */
package inet.admin.extimp.data;

import inet.eservice.extimp.Vertex;

public class Edge {
    public static final int POLYLINE_TYPE = 1;
    public static final int SPLINE_TYPE = 2;

    String config, line;
    int color, hierarchy, type;
    double lineWidth, scale;
    boolean isContinous;
    Vertex[] verts;

    public Edge(String config, int color, int hierarchy, String line, int type,
                double lineWidth, double scale, boolean isContinous, Vertex[] verts) {
        this.config = config;
        this.color = color;
        this.hierarchy = hierarchy;
        this.line = line;
        this.type = type;
        this.lineWidth = lineWidth;
        this.scale = scale;
        this.isContinous = isContinous;
        this.verts = verts;
    }


    public String toString() {
        return "config="+config+" color="+color+" hierarchy="+hierarchy+" line="+line+"\n"+
               "type="+type+" lineWidth="+lineWidth+" scale="+scale+" isContinous="+isContinous;
    }
}
