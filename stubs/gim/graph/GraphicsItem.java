/*
 * In this stub the graphics items only keep what their createArray readers parse and answer
 * matchesCriteria; nothing is drawn. Each createArray opens the bytes as inflated (packed) or raw
 * data, reads an int count and then that many records, giving every item, and each padded text's
 * pad, a new handle from the BaseGraphicsDef. matchesCriteria checks the type bit, the same Layer
 * instance, the object id and the fully transparent colour. For an area it then needs a text
 * vertex or symbol point inside it, or a non-empty overlap with the edge's curve or the fill's
 * area, where a curve is first stroked 0.001 wide.
 */
package gim.graph;

import gim.Const;
import gim.core.Boundary;
import gim.core.Layer;
import gim.meta.MainMetaInfo;
import gim.stream.BaseInputStream;
import gim.stream.PackedInputStream;
import gim.stream.UnpackedInputStream;

import java.awt.BasicStroke;
import java.awt.Shape;
import java.awt.geom.Area;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.ws.Holder;

/**
 * Stand-in for the maker's gim library (gim.graph, not available): the items of the map display
 * of one map object, read from the streams inet.common.impexp.giv writes (Text, Edge, Hatch, Symbol).
 * The stand-in draws nothing; the items keep what they read and answer matchesCriteria.
 */
public abstract class GraphicsItem {

	/** Item types, as bits */
	public enum Type {
		EDGE(1), HATCH(2), SYMBOL(4), TEXT(8), PAD(16), ALL_APPTYPES(31);

		private final int value;

		private Type(int value) {
			this.value = value;
		}

		public int getValue() {
			return value;
		}
	}

	public final long handent;
	public final MainMetaInfo info;
	public final String name;
	public final Layer layer;
	public int hierarchy;
	public int color;
	protected Boundary boundary;

	protected GraphicsItem(long handent, MainMetaInfo info, String name, Layer layer) {
		this.handent = handent;
		this.info = info;
		this.name = name;
		this.layer = layer;
	}

	public void setBoundary(Boundary boundary) {
		this.boundary = boundary;
	}

	protected abstract Type getType();

	/** Whether the item has a common part with the area */
	protected abstract boolean intersects(Area area);

	/**
	 * Whether the item is of one of the types, on the layer and of the object given (null: any),
	 * visible if asked, and has a common part with the area (null: anywhere).
	 */
	public boolean matchesCriteria(Shape area, Layer layer, MainMetaInfo info, int types, boolean visibleOnly) {
		return (getType().getValue() & types) != 0 && (layer == null || layer == this.layer)
				&& (info == null || info.objectId == this.info.objectId)
				&& !(visibleOnly && color == Const.INVISIBLE_COLOR.getRGB())
				&& (area == null || intersects(new Area(area)));
	}

	private static BaseInputStream open(byte[] data, boolean packed) {
		return packed ? new PackedInputStream(data) : new UnpackedInputStream(data);
	}

	private static boolean overlaps(Area area, Shape shape) {
		if (shape == null)
			return false;
		Area common = new Area(shape instanceof Area ? shape : new BasicStroke(0.001f).createStrokedShape(shape));
		common.intersect(area);
		return !common.isEmpty();
	}

	/** A text: a point (linear) or vertices (curved) */
	public static class Text extends GraphicsItem {
		public String text;
		public int alignment;
		public double height;
		public double angle;
		public PointExt2D[] verts;
		public double rx, ry;
		private Pad pad;

		public Text(long handent, MainMetaInfo info, String name, Layer layer) {
			super(handent, info, name, layer);
		}

		public Pad getPad() {
			return pad;
		}

		protected Type getType() {
			return Type.TEXT;
		}

		protected boolean intersects(Area area) {
			for (PointExt2D vert : verts)
				if (area.contains(vert))
					return true;
			return false;
		}

		/**
		 * Texts of the stream Text.createStream writes: type byte (1-4 linear, 5-8 curved; even:
		 * with a reference point; 3, 4, 7, 8: padded) and the fields in the order Text.writeData writes them.
		 */
		public static List<GraphicsItem> createArray(byte[] data, int objectId, int codeId, String objectName, Layer layer,
				GlyphFactory glyphFactory, Boundary boundary, Holder<Integer> padHierarchy, BaseGraphicsDef def, boolean packed)
				throws IOException {
			BaseInputStream in = open(data, packed);
			MainMetaInfo info = new MainMetaInfo(objectId, codeId);
			int count = in.readInt();
			List<GraphicsItem> result = new ArrayList<GraphicsItem>(count);
			for (int index = 0; index < count; index++) {
				int kind = in.readByte();
				Text text = new Text(def.getHandent(), info, objectName, layer);
				text.color = in.readInt();
				text.hierarchy = in.readInt();
				text.text = in.readUTF();
				text.alignment = in.readInt();
				text.height = in.readDouble();
				if (kind >= 5) {
					text.verts = new CurveExt2D().readData(in, boundary, true);
				} else {
					text.verts = new PointExt2D[] { new PointExt2D(in.readDouble(), in.readDouble(), (byte) 1) };
					text.angle = in.readDouble();
				}
				if (kind % 2 == 0) {
					text.rx = in.readDouble();
					text.ry = in.readDouble();
				}
				if ((kind - 1) % 4 >= 2) {
					text.pad = new Pad(def.getHandent(), text, in.readInt());
					padHierarchy.value = text.pad.hierarchy;
				}
				text.setBoundary(boundary);
				result.add(text);
			}
			in.close();
			return result;
		}
	}

	/** The pad under a text */
	public static class Pad extends GraphicsItem {
		public final Text text;

		public Pad(long handent, Text text, int hierarchy) {
			super(handent, text.info, text.name, text.layer);
			this.text = text;
			this.hierarchy = hierarchy;
		}

		protected Type getType() {
			return Type.PAD;
		}

		protected boolean intersects(Area area) {
			return text.intersects(area);
		}
	}

	/** A line along a curve, or along the outline of an area */
	public static class Edge2D extends GraphicsItem {
		public Shape curve;

		public Edge2D(long handent, MainMetaInfo info, String name, Layer layer) {
			super(handent, info, name, layer);
		}

		protected Type getType() {
			return Type.EDGE;
		}

		protected boolean intersects(Area area) {
			return overlaps(area, curve);
		}
	}

	/** A line of the map object: its own vertices, else the object's geometry */
	public static class Edge extends Edge2D {
		public int lineId;
		public int lineType;
		public double lineWidth;
		public double scale;
		public boolean continous;

		public Edge(long handent, MainMetaInfo info, String name, Layer layer) {
			super(handent, info, name, layer);
		}

		/**
		 * Lines of the stream inet.common.impexp.giv.Edge.createStream writes.
		 */
		public static Edge[] createArray(byte[] data, int objectId, int codeId, String objectName, Layer layer, int geometryType,
				PointExt2D[] points, List<AreaExt2D.AreaPart> areaParts, Shape geometry, Boundary boundary, BaseGraphicsDef def,
				boolean packed) throws IOException {
			BaseInputStream in = open(data, packed);
			MainMetaInfo info = new MainMetaInfo(objectId, codeId);
			Edge[] edges = new Edge[in.readInt()];
			for (int index = 0; index < edges.length; index++) {
				Edge edge = new Edge(def.getHandent(), info, objectName, layer);
				edge.color = in.readInt();
				edge.hierarchy = in.readInt();
				edge.lineId = in.readInt();
				edge.lineType = in.readInt();
				edge.lineWidth = in.readDouble();
				edge.scale = in.readDouble();
				edge.continous = in.readBoolean();
				if (in.readByte() == 1) {
					CurveExt2D curve = new CurveExt2D();
					curve.readData(in, boundary, true);
					edge.curve = curve;
				} else
					edge.curve = geometry;
				edge.setBoundary(boundary);
				edges[index] = edge;
			}
			in.close();
			return edges;
		}
	}

	/** A filled area: its own vertices, else the object's area */
	public static class SolidHatch extends GraphicsItem {
		public AreaExt2D area;
		public int hatchId;
		public double lineWidth;
		public double scale;
		public double angle;

		public SolidHatch(long handent, MainMetaInfo info, String name, Layer layer, int hierarchy, int color, double lineWidth,
				AreaExt2D area, int hatchId) {
			super(handent, info, name, layer);
			this.hierarchy = hierarchy;
			this.color = color;
			this.lineWidth = lineWidth;
			this.area = area;
			this.hatchId = hatchId;
		}

		protected Type getType() {
			return Type.HATCH;
		}

		protected boolean intersects(Area area) {
			return overlaps(area, this.area);
		}

		/**
		 * Fills of the stream inet.common.impexp.giv.Hatch.createStream writes.
		 */
		public static SolidHatch[] createArray(byte[] data, int objectId, int codeId, String objectName, Layer layer,
				AreaExt2D geometry, Boundary boundary, BaseGraphicsDef def, boolean packed) throws IOException {
			BaseInputStream in = open(data, packed);
			MainMetaInfo info = new MainMetaInfo(objectId, codeId);
			SolidHatch[] hatches = new SolidHatch[in.readInt()];
			for (int index = 0; index < hatches.length; index++) {
				int color = in.readInt();
				int hierarchy = in.readInt();
				int hatchId = in.readInt();
				SolidHatch hatch = new SolidHatch(def.getHandent(), info, objectName, layer, hierarchy, color, in.readDouble(), geometry,
						hatchId);
				hatch.scale = in.readDouble();
				hatch.angle = in.readDouble();
				if (in.readByte() == 1) {
					hatch.area = new AreaExt2D();
					hatch.area.readData(in, boundary);
				}
				hatch.setBoundary(boundary);
				hatches[index] = hatch;
			}
			in.close();
			return hatches;
		}
	}

	/** A symbol at a point */
	public static class Symbol extends GraphicsItem {
		public int symbolId;
		public double x, y;
		public double angle;
		public double scaleX, scaleY;

		public Symbol(long handent, MainMetaInfo info, String name, Layer layer) {
			super(handent, info, name, layer);
		}

		protected Type getType() {
			return Type.SYMBOL;
		}

		protected boolean intersects(Area area) {
			return area.contains(x, y);
		}

		/**
		 * Symbols of the stream inet.common.impexp.giv.Symbol.createStream writes.
		 */
		public static Symbol[] createArray(byte[] data, int objectId, int codeId, String objectName, Layer layer, Boundary boundary,
				BaseGraphicsDef def, boolean packed) throws IOException {
			BaseInputStream in = open(data, packed);
			MainMetaInfo info = new MainMetaInfo(objectId, codeId);
			Symbol[] symbols = new Symbol[in.readInt()];
			for (int index = 0; index < symbols.length; index++) {
				Symbol symbol = new Symbol(def.getHandent(), info, objectName, layer);
				symbol.color = in.readInt();
				symbol.hierarchy = in.readInt();
				symbol.symbolId = in.readInt();
				symbol.x = in.readDouble();
				symbol.y = in.readDouble();
				symbol.angle = in.readDouble();
				symbol.scaleX = in.readDouble();
				symbol.scaleY = in.readDouble();
				symbol.setBoundary(boundary);
				symbols[index] = symbol;
			}
			in.close();
			return symbols;
		}
	}
}
