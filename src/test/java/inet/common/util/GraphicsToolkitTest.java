/*
 * Builds TResultObjects the way the import stores them, with a packed geometry stream and packed
 * edge, hatch, symbol and text streams. objectToGeometryList turns each object into GraphicsItems,
 * and the tests then filter the objects by a selection square. The other tests cover polygon area,
 * self-intersection checks, conversion between java.awt.geom.Area and SelectionPoint lists, and
 * moving points to and from a base point. All coordinates are given as offsets from X0, Y0.
 */
package inet.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gim.adapter.GeometryList;
import gim.graph.AreaExt2D;
import gim.graph.CurveExt2D;
import gim.graph.GraphicsItem;
import gim.graph.PointExt2D;
import gim.stream.BaseOutputStream;
import gim.tools.SelectionPoint;
import inet.common.impexp.giv.Edge;
import inet.common.impexp.giv.Hatch;
import inet.common.impexp.giv.Symbol;
import inet.common.impexp.giv.Text;
import inet.common.impexp.giv.ViewDefinitions;
import inet.idl.TResultObject;

import java.awt.geom.Area;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.ws.Holder;

import org.junit.jupiter.api.Test;

public class GraphicsToolkitTest {

    private static final double X0 = 5500000, Y0 = 7400000;

    /**
     * Ids come from name length, so the expected ids follow from the names: edge "granica" (7
     * letters) gets 107, "ogrodzenie" (10) gets 110, hatch "trawa" gets 5 and symbol "drzewo" gets
     * 206.
     */
    private static final ViewDefinitions VIEW = new ViewDefinitions() {
        public int getHatchIdByName(String name) {
            return name.length();
        }

        public int getLineIdByName(String name) {
            return 100 + name.length();
        }

        public int getSymbolIdByName(String name) {
            return 200 + name.length();
        }
    };

    /**
     * Pairs of offsets (x, y) become points at X0 + x, Y0 + y with third argument 1; an odd
     * trailing value is ignored by the integer division.
     */
    private static PointExt2D[] vertices(double... xy) {
        PointExt2D[] result = new PointExt2D[xy.length / 2];
        for (int i = 0; i < result.length; i++)
            result[i] = new PointExt2D(X0 + xy[2 * i], Y0 + xy[2 * i + 1], (byte) 1);
        return result;
    }

    /**
     * A closed square of five SelectionPoints, the last repeating the first, with "K+" only on the
     * first point; it is returned as a modifiable ArrayList.
     */
    private static List<SelectionPoint> square(double x, double y, double size) {
        return new ArrayList<SelectionPoint>(Arrays.asList(new SelectionPoint("K+", X0 + x, Y0 + y),
                new SelectionPoint("", X0 + x + size, Y0 + y), new SelectionPoint("", X0 + x + size, Y0 + y + size),
                new SelectionPoint("", X0 + x, Y0 + y + size), new SelectionPoint("", X0 + x, Y0 + y)));
    }

    /** The object's streams as GeoInfoImporter stores them (packed), with the box pointsToStream gives. */
    private static TResultObject stored(int geometryType, PointExt2D[] verts, Edge[] edges, Hatch[] hatches, Symbol[] symbols,
            Text[] texts) {
        // Type 3 takes its geometry stream from AreaExt2D and any other type from CurveExt2D; the
        // stream's min and max become the object's box.
        BaseOutputStream geometry = (geometryType == 3) ? new AreaExt2D().pointsToStream(verts, true)
                : new CurveExt2D().pointsToStream(verts, true);
        TResultObject object = new TResultObject();
        object.objectId = 7;
        object.codeId = 12;
        object.objectName = "dz. 7";
        object.geometryType = geometryType;
        object.geometry = geometry.toByteArray();
        object.xMin = geometry.minX;
        object.yMin = geometry.minY;
        object.xMax = geometry.maxX;
        object.yMax = geometry.maxY;
        // A missing style kind is stored as an empty byte array, not null.
        object.edges = (edges == null) ? new byte[0] : Edge.createStream(edges, VIEW, true).toByteArray();
        object.hatches = (hatches == null) ? new byte[0] : Hatch.createStream(hatches, VIEW, true).toByteArray();
        object.symbols = (symbols == null) ? new byte[0] : Symbol.createStream(symbols, VIEW, true).toByteArray();
        object.descriptions = (texts == null) ? new byte[0] : Text.createStream(texts, true).toByteArray();
        return object;
    }

    @Test
    public void storedAreaObjectBecomesGraphicsItems() {
        // działka 100 x 100 z otworem 20 x 20 (kontury domknięte)
        PointExt2D[] parcel = vertices(0, 0, 100, 0, 100, 100, 0, 100, 0, 0, 40, 40, 60, 40, 60, 60, 40, 60, 40, 40);
        // The first edge has null vertices and ends up drawing the object's own area; the second
        // has its own points (10,10) and (30,20).
        TResultObject object = stored(3, parcel,
                new Edge[] { new Edge("1", 0xff0000, 1, "granica", Edge.POLYLINE_TYPE, 0.3, 1.0, true, null),
                        new Edge("1", 0x00ff00, 2, "ogrodzenie", Edge.SPLINE_TYPE, 0.5, 2.0, false, vertices(10, 10, 30, 20)) },
                new Hatch[] { new Hatch("1", 0x0000ff, 1, "trawa", 0.1, 1.5, 45, null) },
                new Symbol[] { new Symbol("1", 0, 1, "drzewo", X0 + 80, Y0 + 80, 0, 1, 1) },
                new Text[] { new Text.Linear.Padded("1", 0, 1, "numer", "7", 1, 2.0, X0 + 20, Y0 + 70, 0, 5) });
        // The box covers only the outer contour, 0..100 on both axes, because the hole lies inside
        // it.
        assertEquals(X0, object.xMin);
        assertEquals(Y0, object.yMin);
        assertEquals(X0 + 100, object.xMax);
        assertEquals(Y0 + 100, object.yMax);

        GeometryList items = new GeometryList();
        List<GraphicsItem> selected = new ArrayList<GraphicsItem>();
        GraphicsToolkit.objectToGeometryList(object, items, new GraphicsItemAdder() {
            public void addSelected(GraphicsItem gi) {
                selected.add(gi);
            }
        }, false);

        assertEquals(6, items.size()); // text, pad, 2 edges, hatch, symbol; the area has a hatch, so no invisible one
        assertEquals(4, selected.size());
        // Item order: the text, its pad right after it, the edges in stored order, the hatch, then
        // the symbol.
        GraphicsItem.Text text = (GraphicsItem.Text) items.get(0);
        assertEquals("7", text.text);
        assertSame(text.getPad(), items.get(1));
        assertEquals(5, text.getPad().hierarchy);

        GraphicsItem.Edge border = (GraphicsItem.Edge) items.get(2);
        GraphicsItem.Edge fence = (GraphicsItem.Edge) items.get(3);
        GraphicsItem.SolidHatch hatch = (GraphicsItem.SolidHatch) items.get(4);
        GraphicsItem.Symbol tree = (GraphicsItem.Symbol) items.get(5);
        assertSame(hatch.area, border.curve); // both use the object's area
        assertEquals(107, border.lineId);
        assertEquals(0xff0000, border.color);
        assertEquals(110, fence.lineId);
        assertEquals(2.0, fence.scale);
        assertFalse(fence.continous);
        // The fence bounds come from its own two points: x from 10 to 30 and y from 10 to 20, so
        // the rectangle is 20 wide and 10 high.
        assertEquals(new Rectangle2D.Double(X0 + 10, Y0 + 10, 20, 10), fence.curve.getBounds2D());
        assertEquals(5, hatch.hatchId);
        assertEquals(45, hatch.angle);
        assertEquals(206, tree.symbolId);
        assertEquals(X0 + 80, tree.x);

        // getArea returns the hatch's area; its size is 100 * 100 minus the 20 * 20 hole, 10000 -
        // 400 = 9600.
        AreaExt2D area = GraphicsToolkit.getArea(items);
        assertSame(hatch.area, area);
        assertEquals(9600, GraphicsToolkit.getPolyAreaSimple(GraphicsToolkit.toPoints2D(GraphicsToolkit.toPoints(area))), 1e-6);

        // obszar wskazany w otworze działki: nic; na jej rogu: obiekt
        List<TResultObject> objects = Arrays.asList(object);
        // The square from (45,45) to (55,55) lies wholly inside the hole, which runs from 40 to
        // 60, so neither filter finds the object.
        assertEquals(0, GraphicsToolkit.filterObjecsByArea(objects, square(45, 45, 10), null).size());
        assertEquals(0, GraphicsToolkit.filterObjecsByArea2(objects, square(45, 45, 10), null).size());
        List<List<GraphicsItem>> found = new ArrayList<List<GraphicsItem>>();
        // The square from (-5,-5) to (5,5) overlaps the parcel's corner, and found receives all
        // six of the object's items.
        assertEquals(objects, GraphicsToolkit.filterObjecsByArea(objects, square(-5, -5, 10), found));
        assertEquals(6, found.get(0).size());
        assertEquals(objects, GraphicsToolkit.filterObjecsByArea2(objects, square(-5, -5, 10), null));
    }

    @Test
    public void storedLineObjectWithoutHatchGetsItsCurve() {
        // A line object (type 2) with one edge and no hatches, symbols or texts; its three points
        // span x 0..70 and y 10..90.
        TResultObject object = stored(2, vertices(0, 50, 30, 10, 70, 90), new Edge[] { new Edge("1", 0, 1, "rów", 1, 0.2, 1.0,
                true, null) }, null, null, null);
        assertEquals(new Rectangle2D.Double(X0, Y0 + 10, 70, 80),
                new Rectangle2D.Double(object.xMin, object.yMin, object.xMax - object.xMin, object.yMax - object.yMin));

        GeometryList items = new GeometryList();
        GraphicsToolkit.objectToGeometryList(object, items, null, false);

        // Without a hatch the only item is the edge, whose curve is a CurveExt2D, and getArea
        // finds no area.
        assertEquals(1, items.size());
        CurveExt2D curve = assertInstanceOf(CurveExt2D.class, ((GraphicsItem.Edge) items.get(0)).curve);
        assertEquals(new Rectangle2D.Double(X0, Y0 + 10, 70, 80), curve.getBounds2D());
        assertEquals(null, GraphicsToolkit.getArea(items));
        // The square from (25,0) to (35,10) has the line's vertex (30,10) on its top side. The
        // square from (0,0) to (10,10) lies below the first segment, whose y falls from 50 only to
        // about 36.7 over x 0..10.
        assertEquals(1, GraphicsToolkit.filterObjecsByArea(Arrays.asList(object), square(25, 0, 10), null).size());
        assertEquals(0, GraphicsToolkit.filterObjecsByArea(Arrays.asList(object), square(0, 0, 10), null).size());
    }

    @Test
    public void polygonArea() {
        List<Point2D> square = GraphicsToolkit.toPoints2D(square(0, 0, 10));
        List<Point2D> lShape = Arrays.asList(new Point2D[] { new Point2D.Double(0, 0), new Point2D.Double(4, 0),
                new Point2D.Double(4, 1), new Point2D.Double(1, 1), new Point2D.Double(1, 3), new Point2D.Double(0, 3) });
        // The L shape is a 4 x 1 bar plus a 1 x 2 column above it, so its area is 4 + 2 = 6 by
        // both methods.
        assertEquals(100, GraphicsToolkit.getPolyAreaSimple(square), 1e-6);
        assertEquals(6, GraphicsToolkit.getPolyAreaSimple(lShape), 1e-9);
        assertEquals(6, GraphicsToolkit.getPolyArea(lShape), 1e-9);

        assertTrue(GraphicsToolkit.checkGeometry(square));
        assertEquals(0, square.get(0).getX()); // normalizeSimple moved it to its first point
        assertEquals(10, square.get(2).getY());
        // checkGeometry changes the list it is given. The L shape is passed as an ArrayList copy
        // because Arrays.asList returns a fixed-size list.
        assertTrue(GraphicsToolkit.checkGeometry(new ArrayList<Point2D>(lShape)));
        // boki przecinają się (ósemka)
        SelectionPoint[] bowTie = { new SelectionPoint("K+", 0, 0), new SelectionPoint("", 10, 4), new SelectionPoint("", 10, 0),
                new SelectionPoint("", 0, 6) };
        // Taken in order (0,0), (10,4), (10,0), (0,6), the side from (0,0) to (10,4) meets the
        // side from (10,0) to (0,6) at (6, 2.4).
        assertFalse(GraphicsToolkit.checkGeometry(bowTie));
    }

    @Test
    public void areaToPointsAndBack() {
        Area withHole = new Area(new Rectangle2D.Double(X0, Y0, 10, 10));
        withHole.subtract(new Area(new Rectangle2D.Double(X0 + 2, Y0 + 2, 3, 3)));

        List<SelectionPoint> points = GraphicsToolkit.toPoints(withHole);
        assertEquals(10, points.size()); // two closed contours of 5 points
        for (int i = 0; i < points.size(); i++) {
            assertEquals((i % 5 == 0) ? "K+" : "", points.get(i).status);
            if (i % 5 == 4)
                assertTrue(GraphicsToolkit.isSimilar(points.get(i), points.get(i - 4)));
        }
        // The 10 x 10 square less the 3 x 3 hole gives 100 - 9 = 91.
        assertEquals(91, GraphicsToolkit.getPolyAreaSimple(GraphicsToolkit.toPoints2D(points)), 1e-6);

        // With a null base, toArea rebuilds the area from absolute coordinates; isEqualsByArea
        // also tells the holed area apart from the full square.
        AreaExt2D back = GraphicsToolkit.toArea(null, points);
        assertTrue(back.equals(withHole));
        assertTrue(GraphicsToolkit.isEqualsByArea(back, withHole));
        assertFalse(GraphicsToolkit.isEqualsByArea(new Rectangle2D.Double(X0, Y0, 10, 10), withHole));
        assertTrue(GraphicsToolkit.toAreaOld(null, points).equals(withHole));

        // wspólna część z obszarem: na otworze nie, na brzegu tak
        assertFalse(GraphicsToolkit.hasIntersectByArea(square(3, 3, 1), withHole));
        // The square from (8,8) to (12,12) crosses the outer edges at 10, while the square from
        // (3,3) to (4,4) lies inside the hole, which runs from 2 to 5.
        assertTrue(GraphicsToolkit.hasIntersectByArea(square(8, 8, 4), withHole));

        // punkty względem punktu bazowego
        Holder<SelectionPoint> holder = new Holder<SelectionPoint>();
        // An empty holder receives the first point as the base, and every point is returned
        // relative to it with its status kept.
        List<SelectionPoint> normalized = GraphicsToolkit.normalize(holder, points);
        SelectionPoint base = holder.value;
        assertSame(points.get(0), base);
        assertEquals(0, normalized.get(0).x);
        assertEquals(points.get(7).y - base.y, normalized.get(7).y);
        assertEquals("K+", normalized.get(5).status);
        assertTrue(GraphicsToolkit.toArea(base, normalized).equals(withHole));
        assertEquals(new Rectangle2D.Double(X0, Y0, 10, 10), GraphicsToolkit.getBounds(base, normalized));
        List<SelectionPoint> second = GraphicsToolkit.normalize(holder, square(20, 20, 1));
        assertEquals(20 - (base.x - X0), second.get(0).x, 1e-9); // the holder's base point stays
        // denormalize with the same base brings each point back to within isSimilar's tolerance.
        List<SelectionPoint> denormalized = GraphicsToolkit.denormalize(holder.value, normalized);
        for (int i = 0; i < points.size(); i++)
            assertTrue(GraphicsToolkit.isSimilar(points.get(i), denormalized.get(i)));
    }
}
