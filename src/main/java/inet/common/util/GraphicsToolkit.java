/*
 * Provides static geometry helpers for a map-selection workflow built on SelectionPoint lists,
 * java.awt shapes and the gim graphics model. Shapes are flattened into point lists with each
 * contour starting at a point whose status is "K+". Those lists can be shifted relative to a base
 * point and rebuilt into AreaExt2D areas. Two independent polygon-area formulas feed area
 * comparison, overlap tests and a side-crossing check. Server result objects are decoded into
 * GraphicsItem lists, which the two filterObjecsByArea variants use to keep objects that touch a
 * selected area.
 */
package inet.common.util;

import gim.Const;
import gim.GimDefaultImpl;
import gim.adapter.GeometryList;
import gim.adapter.MapObjectBag;
import gim.core.Boundary;
import gim.core.Layer;
import gim.core.Layers;
import gim.graph.AreaExt2D;
import gim.graph.BaseGraphicsDef;
import gim.graph.CurveExt2D;
import gim.graph.GlyphFactory;
import gim.graph.GraphicsItem;
import gim.graph.PointExt2D;
import gim.meta.MainMetaInfo;
import gim.stream.BaseInputStream;
import gim.stream.PackedInputStream;
import gim.stream.UnpackedInputStream;
import gim.tools.SelectionPoint;

import inet.idl.TResultObject;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.ws.Holder;

/**
 * Holds no instance state; every method is static and the only shared field besides constants is
 * the logger.
 */
public class GraphicsToolkit {
	private static final Logger log = Logger.getLogger(GraphicsToolkit.class.getPackage().getName());

	/**
	 * Precyzja porownywania wspolrzednych punktow
	 */
	public static final double PRECISION = 0.0001;
	/**
	 * Relative threshold: hasIntersectByArea compares an area ratio against it, and checkGeometry
	 * compares the deviation of an area ratio from 1 against it.
	 */
	public static final double INTERSECT_PRECISION = 0.00001;

	/**
	 * User message (Polish) saying that the contour sides of the selected area cross and the area
	 * must be indicated again.
	 */
	public static final String WARNING_BAD_AREA = "Boki kontur\u00f3w wybranego obszaru przecinaj\u0105 si\u0119.\n\nNale\u017cy ponownie wskaza\u0107 obszar!";

	public static boolean isSimilar(SelectionPoint p1, SelectionPoint p2) {
		return isSimilar(p1.x, p1.y, p2.x, p2.y);
	}

	/**
	 * Both axes must differ by strictly less than PRECISION, e.g. (1.00005, 2) and (1, 2) are
	 * similar but (1.0001, 2) and (1, 2) are not.
	 */
	public static boolean isSimilar(double x1, double y1, double x2, double y2) {
		boolean result;

		result = (Math.abs(x1 - x2) < PRECISION) && (Math.abs(y1 - y2) < PRECISION);

		return result;
	}

	/**
	 * Appends referencedPoint unless it coincides with the last point; on a match it either
	 * replaces the last point (preferReferenced) or is dropped. An empty list is left untouched,
	 * so callers must add a contour's first point directly.
	 */
	private static void addNoSimilar(List<SelectionPoint> points, SelectionPoint referencedPoint, boolean preferReferenced) {
		if (points.size() < 1) {
			return;
		}
		SelectionPoint lastPoint = points.get(points.size() - 1);
		if (isSimilar(referencedPoint, lastPoint)) {
			if (preferReferenced) {
				// Logs only when the replaced point carries a status, such as a "K+" contour
				// start.
				if (!(points.get(points.size() - 1).status.equals(""))) {
					log.config("Remove similar (" + points.get(points.size() - 1) + ")");
				}
				// Zastepuje ostatni punkt punktem wskazanym
				points.remove(points.size() - 1);
				points.add(referencedPoint);
				// Replacing can create an A,B,A reversal just like appending, so both paths run
				// checkPick.
				checkPick(points);
			}
		} else {
			points.add(referencedPoint);
			checkPick(points);
		}
	}

	/**
	 * Usuwa zawrocenie konturu: jesli ostatni punkt pokrywa sie z trzecim od konca, usuwa dwa ostatnie punkty.
	 */
	private static void checkPick(List<SelectionPoint> result) {
		// Needs three points; e.g. A,B,A collapses to A, removing the spike out to B and back.
		if ((result == null) || (result.size() < 3))
			return;

		SelectionPoint p1 = result.get(result.size() - 3);
		SelectionPoint p2 = result.get(result.size() - 2);
		SelectionPoint p3 = result.get(result.size() - 1);

		if (isSimilar(p1, p3)) {
			log.finest("Remove:" + p2 + "|" + p3);
			result.remove(p2);
			result.remove(p3);

			return;
		}
	}

	/**
	 * Zwraca liste punktow konturow (wersja poprzednia). Poczatek kazdego konturu jest oznaczony statusem "K+".
	 */
	public static List<SelectionPoint> toPointsOld(Shape shape) {
		// Emits the "K+" start at MOVETO and appends the closing copy at the next CLOSE or MOVETO.
		// Unlike toPoints, it applies no minimum contour size.
		List<SelectionPoint> result = new ArrayList<SelectionPoint>();

		double[] point = new double[2];
		if (shape != null) {
			PathIterator pathIterator = shape.getPathIterator(new AffineTransform());

			SelectionPoint storePoint = null;
			while (!pathIterator.isDone()) {
				int type = pathIterator.currentSegment(point);

				if (type == PathIterator.SEG_MOVETO) {
					if (storePoint != null)
						addNoSimilar(result, storePoint, true);
					result.add(new SelectionPoint("K+", point[0], point[1]));
					// Remembers the contour start with an empty status so it can be appended as
					// the closing point later.
					storePoint = new SelectionPoint("", point[0], point[1]);
				} else if (type == PathIterator.SEG_LINETO) {
					SelectionPoint currentPoint = new SelectionPoint("", point[0], point[1]);
					addNoSimilar(result, currentPoint, false);
					checkPick(result);
				} else if (type == PathIterator.SEG_CLOSE) {
					addNoSimilar(result, storePoint, true);
					checkPick(result);
					storePoint = null;
				}

				pathIterator.next();
			}
		}

		return result;
	}

	/**
	 * Zwraca liste punktow konturow. Kontur jest zachowany, jesli po domknieciu ma co najmniej 4 punkty.
	 * 
	 * @return lista punktow; pierwszy punkt kazdego konturu ma status "K+"
	 */
	public static List<SelectionPoint> toPoints(Shape shape) {
		// Collects each contour in segResult and moves it into result only through closeSeg. This
		// lets contours that collapse after duplicate and spike removal be discarded.
		List<SelectionPoint> result = new ArrayList<SelectionPoint>();
		List<SelectionPoint> segResult = new ArrayList<SelectionPoint>();

		double[] point = new double[2];
		if (shape != null) {
			PathIterator pathIterator = shape.getPathIterator(new AffineTransform());

			while (! pathIterator.isDone()) {
				// Only MOVETO, LINETO and CLOSE are handled; quadratic and cubic segments fall
				// through and add no point.
				int type = pathIterator.currentSegment(point);

				if (type == PathIterator.SEG_MOVETO) {
					// Nowy kontur domyka poprzedni, niezamkniety
					if (segResult.size() > 0)
						closeSeg(result, segResult);
					// Added directly because addNoSimilar ignores an empty list.
					segResult.add(new SelectionPoint("", point[0], point[1]));
				} else if (type == PathIterator.SEG_LINETO) {
					SelectionPoint currentPoint = new SelectionPoint("", point[0], point[1]);
					addNoSimilar(segResult, currentPoint, false);
				} else if (type == PathIterator.SEG_CLOSE) {
					closeSeg(result, segResult);
				}

				pathIterator.next();
			}
		}

		// A final contour with no CLOSE and no later MOVETO is still in segResult here and is not
		// returned.
		return result;
	}

	/**
	 * Marks the contour start, appends a copy of it as the closing point and keeps the contour
	 * only if it has at least four points. segResult is cleared either way.
	 */
	private static void closeSeg(List<SelectionPoint> result, List<SelectionPoint> segResult) {
		if (segResult.size() >= 3) {
			SelectionPoint firstPoint = segResult.get(0);
			SelectionPoint closePoint = new SelectionPoint("", firstPoint.x, firstPoint.y);
			// The status is set on the stored object itself, so the "K+" mark travels into result
			// with it.
			firstPoint.status = "K+";
			addNoSimilar(segResult, closePoint, true);
			// A triangle A,B,C becomes A(K+),B,C,A with four points and is kept; two distinct
			// points A,B give A,B,A, which checkPick reduces to A, so that contour is dropped.
			if (segResult.size() >= 4) {
				result.addAll(segResult);
			}
		}
		segResult.clear();
	}

	/**
	 * Returns offsets of every point from a base point, keeping statuses. A null input gives null
	 * and an empty input gives an empty list.
	 */
	public static List<SelectionPoint> normalize(Holder<SelectionPoint> basePointHolder, List<SelectionPoint> input) {
		List<SelectionPoint> result = null;

		if (input != null) {
			result = new ArrayList<SelectionPoint>(input.size());
			if (input.size() != 0) {

				// Try use parent basePoint
				SelectionPoint basePoint = null;
				// A filled holder supplies the base point, so several lists normalized with one
				// holder share the base. Otherwise the first input point becomes the base and is
				// stored in the holder.
				if ((basePointHolder != null) && (basePointHolder.value != null))
					basePoint = basePointHolder.value;
				else {
					basePoint = input.get(0);
					if (basePointHolder != null)
						basePointHolder.value = basePoint;
				}
				for (int index = 0; index < input.size(); index++) {
					// With base (100, 200), the point (105, 198) becomes (5, -2), and the base
					// point itself becomes (0, 0).
					SelectionPoint normalizedPoint = new SelectionPoint(input.get(index).status, input.get(index).x - basePoint.x, input.get(
							index).y - basePoint.y);
					result.add(normalizedPoint);
				}
			}
		}

		return result;
	}

	/**
	 * Przesuwa wszystkie punkty o wspolrzedne punktu bazowego
	 */
	public static List<SelectionPoint> denormalize(SelectionPoint basePoint, List<SelectionPoint> input) {
		// A null basePoint means a zero offset, so the points are only copied into new objects.
		List<SelectionPoint> result = new ArrayList<SelectionPoint>(input.size());

		double dx = (basePoint != null) ? basePoint.x : 0;
		double dy = (basePoint != null) ? basePoint.y : 0;
		for (SelectionPoint inputPoint : input) {
			SelectionPoint outputPoint = new SelectionPoint(inputPoint.status, inputPoint.x + dx, inputPoint.y + dy);
			result.add(outputPoint);
		}

		return result;
	}

	/**
	 * Przeksztalca liste punktow w obszar (shape)
	 */
	public static AreaExt2D toAreaOld(SelectionPoint basePoint, List<SelectionPoint> points) {
		// Requires at least three points; otherwise a RuntimeException is thrown before any path
		// is built.
		if ((points == null) || (points.size() < 3)) {
			throw new RuntimeException("No points defined to add geometry");
		}
		double dx = (basePoint != null) ? basePoint.x : 0;
		double dy = (basePoint != null) ? basePoint.y : 0;
		Path2D path = new Path2D.Double();

		// First point
		SelectionPoint point;
		point = points.get(0);
		path.moveTo(point.x + dx, point.y + dy);
		for (int index = 1; index < points.size(); index++) {
			point = points.get(index);
			// A "K+" status, in any letter case, closes the current subpath and starts a new one,
			// so one list can describe several contours.
			if (point.status.equalsIgnoreCase("k+")) {
				if (index > 0) {
					path.closePath();
				}
				path.moveTo(point.x + dx, point.y + dy);
			} else {
				path.lineTo(point.x + dx, point.y + dy);
			}
		}
		if (points.size() > 0) {
			path.closePath();
		}

		AreaExt2D result = new AreaExt2D(path);

		return result;
	}

	/**
	 * Shifts each point by basePoint, or by nothing when it is null, and hands the array to the
	 * AreaExt2D constructor. Fewer than three points, or null, throws a RuntimeException.
	 */
	public static AreaExt2D toArea(SelectionPoint basePoint, List<SelectionPoint> points) {
		if ((points == null) || (points.size() < 3)) {
			throw new RuntimeException("No points defined to add geometry");
		}
		double dx = (basePoint != null) ? basePoint.x : 0;
		double dy = (basePoint != null) ? basePoint.y : 0;

		PointExt2D[] points2D = new PointExt2D[points.size()];

		for (int index = 0; index < points.size(); index++) {
			SelectionPoint point = points.get(index);
			// Statuses are not carried over; every PointExt2D gets the same byte flag regardless
			// of "K+" marks.
			points2D[index] = new PointExt2D(point.x + dx, point.y + dy, (byte) 1);
		}
		AreaExt2D result = new AreaExt2D(points2D);

		return result;
	}

	private static void swapXY(SelectionPoint point) {
		double tmp = point.x;
		point.x = point.y;
		point.y = tmp;
	}

	/**
	 * Arrays.asList gives a view over the array, and swapXY mutates the point objects in place.
	 */
	public static void swapXY(SelectionPoint[] points) {
		swapXY(Arrays.asList(points));
	}

	public static void swapXY(List<SelectionPoint> points) {
		for (SelectionPoint point : points)
			swapXY(point);
	}

	/**
	 * Takes extremes of the relative points and shifts only the rectangle origin. E.g. points
	 * (0,0),(4,3) with base (10,20) give x=10, y=20, w=4, h=3. An empty list leaves the extremes
	 * at their starting values, so the width and height come out negative.
	 */
	public static Rectangle2D getBounds(SelectionPoint basePoint, List<SelectionPoint> pointsList) {
		double minX = Double.MAX_VALUE;
		double minY = Double.MAX_VALUE;
		double maxX = -Double.MAX_VALUE;
		double maxY = -Double.MAX_VALUE;

		for (SelectionPoint point : pointsList) {
			minX = Math.min(minX, point.x);
			minY = Math.min(minY, point.y);

			maxX = Math.max(maxX, point.x);
			maxY = Math.max(maxY, point.y);
		}

		double w = maxX - minX, h = maxY - minY;

		double dx = (basePoint != null) ? basePoint.x : 0;
		double dy = (basePoint != null) ? basePoint.y : 0;

		Rectangle2D result = new Rectangle2D.Double(minX + dx, minY + dy, w, h);

		return result;
	}

	/**
	 * Same extremes as above with no base shift, passed to Boundary as min and max corners.
	 */
	public static Boundary getBounds(List<SelectionPoint> pointsList) {
		double minX = Double.MAX_VALUE;
		double minY = Double.MAX_VALUE;
		double maxX = -Double.MAX_VALUE;
		double maxY = -Double.MAX_VALUE;

		for (SelectionPoint point : pointsList) {
			minX = Math.min(minX, point.x);
			minY = Math.min(minY, point.y);

			maxX = Math.max(maxX, point.x);
			maxY = Math.max(maxY, point.y);
		}

		Boundary result = new Boundary(minX, minY, maxX, maxY);

		return result;
	}

	/**
	 * The new point always gets an empty status.
	 */
	public static SelectionPoint toSelecionPoint(Point2D point) {
		SelectionPoint result = new SelectionPoint("", point.getX(), point.getY());
		return result;
	}

	public static List<SelectionPoint> toSelecionPoints(List<Point2D> points) {
		List<SelectionPoint> result = new ArrayList<SelectionPoint>(points.size());
		for (Point2D point : points) {
			result.add(toSelecionPoint(point));
		}
		return result;
	}

	public static Point2D toPoint2D(SelectionPoint point) {
		Point2D result = new Point2D.Double(point.x, point.y);
		return result;
	}

	public static List<Point2D> toPoints2D(List<SelectionPoint> points) {
		List<Point2D> result = new ArrayList<Point2D>(points.size());
		for (SelectionPoint point : points) {
			result.add(toPoint2D(point));
		}
		return result;
	}

	/**
	 * Liczy pole powierzchni wielokata
	 */
	public static double getPolyAreaSimple(List<Point2D> constPointArr) {
		// Sums y_i times (x_next minus x_prev), wrapping at both ends, then halves the absolute
		// value. For the unit square (0,0),(1,0),(1,1),(0,1) the terms are 0,0,-1,-1, giving 1.
		// Statuses and "K+" marks are not seen, so a multi-contour list is treated as one ring;
		// fewer than three points yield 0.
		double dfArea = 0.0;

		List<Point2D> pointArr = constPointArr;

		double dfRingArea = 0.0;
		int iSize = pointArr.size();

		for (int iIdx = 0; iIdx < iSize; ++iIdx) {
			double dfX1, dfX2, dfY;

			if (iIdx == iSize - 1) {
				dfX1 = pointArr.get(0).getX();
			} else {
				dfX1 = pointArr.get(iIdx + 1).getX();
			}
			if (iIdx == 0) {
				dfX2 = pointArr.get(iSize - 1).getX();
			} else {
				dfX2 = pointArr.get(iIdx - 1).getX();
			}
			dfY = pointArr.get(iIdx).getY();

			dfRingArea = dfRingArea + dfY * (dfX1 - dfX2);
		}

		dfArea = Math.abs(dfRingArea * 0.5);

		return dfArea;
	}

	/**
	 * For two segments with start x below end x, returns the area between the x axis and the lower
	 * of the two segments over their shared x range, or 0 when the ranges do not overlap.
	 */
	private static double polyAreaAux(Point2D rPnt1, Point2D rPnt2, Point2D rQnt1, Point2D rQnt2) {
		// Works on copies because the steps below move points with setLocation, which would
		// otherwise alter the caller's vertices.
		Point2D rP1 = new Point2D.Double(rPnt1.getX(), rPnt1.getY());
		Point2D rP2 = new Point2D.Double(rPnt2.getX(), rPnt2.getY());
		Point2D rQ1 = new Point2D.Double(rQnt1.getX(), rQnt1.getY());
		Point2D rQ2 = new Point2D.Double(rQnt2.getX(), rQnt2.getY());

		if (rP2.getX() <= rQ1.getX()) {
			return 0.0;
		}

		if (rP1.getX() > rQ2.getX()) {
			return 0.0;
		}

		// Swaps so P starts at or left of Q; the clipping below relies on that order.
		if (rQ1.getX() < rP1.getX()) {
			Point2D rP = rP1;

			rP1 = rQ1;
			rQ1 = rP;
			rP = rP2;
			rP2 = rQ2;
			rQ2 = rP;
		}

		// Trims both segments to the common x interval by linear interpolation, so P1/Q1 and P2/Q2
		// share x values afterwards.
		if (rP2.getX() < rQ2.getX()) {
			double tmpY = rP1.getY() + (rP2.getY() - rP1.getY()) * (rQ1.getX() - rP1.getX()) / (rP2.getX() - rP1.getX());
			double tmpX = rQ1.getX();
			rP1.setLocation(tmpX, tmpY);

			tmpY = rQ1.getY() + (rQ2.getY() - rQ1.getY()) * (rP2.getX() - rQ1.getX()) / (rQ2.getX() - rQ1.getX());
			tmpX = rP2.getX();
			rQ2.setLocation(tmpX, tmpY);
		} else {
			double tmpY = rP1.getY() + (rP2.getY() - rP1.getY()) * (rQ1.getX() - rP1.getX()) / (rP2.getX() - rP1.getX());
			double tmpX = rQ1.getX();
			rP1.setLocation(tmpX, tmpY);

			tmpY = rP1.getY() + (rP2.getY() - rP1.getY()) * (rQ2.getX() - rP1.getX()) / (rP2.getX() - rP1.getX());
			tmpX = rQ2.getX();
			rP2.setLocation(tmpX, tmpY);
		}

		// When one segment lies wholly on or below the other, the result is that segment's
		// trapezoid.
		if (rP1.getY() <= rQ1.getY() && rP2.getY() <= rQ2.getY()) {
			return (rP2.getX() - rP1.getX()) * (rP1.getY() + rP2.getY()) * 0.5;
		}

		if (rP1.getY() >= rQ1.getY() && rP2.getY() >= rQ2.getY()) {
			return (rQ2.getX() - rQ1.getX()) * (rQ1.getY() + rQ2.getY()) * 0.5;
		}

		// Otherwise the segments cross at dfX. For P (0,0)-(2,2) and Q (0,2)-(2,0), dfX=1 and
		// dfY=1, and the area under the lower part is ((1)(0+1)+(1)(1+0))/2 = 1.
		double dfX = rP1.getX() + (rQ1.getY() - rP1.getY()) * (rP2.getX() - rP1.getX()) / (rP2.getY() - rP1.getY() - rQ2.getY() + rQ1.getY());
		double dfY = rP1.getY() + (rP2.getY() - rP1.getY()) * (dfX - rP1.getX()) / (rP2.getX() - rP1.getX());

		if (rP1.getY() <= rQ1.getY()) {
			return ((dfX - rP1.getX()) * (rP1.getY() + dfY) + (rQ2.getX() - dfX) * (dfY + rQ2.getY())) * 0.5;
		}

		return ((dfX - rQ1.getX()) * (rQ1.getY() + dfY) + (rP2.getX() - dfX) * (dfY + rP2.getY())) * 0.5;
	}

	/**
	 * Liczy pole powierzchni wielokata, sumujac pola wspolne par jego bokow
	 */
	public static double getPolyArea(List<Point2D> vertArr) {
		// Pairs every non-vertical edge with every edge of the same list (both names refer to one
		// list), adding polyAreaAux results with a sign set by the two edge directions; cost grows
		// with the square of the vertex count. The unit square yields 1, the same as
		// getPolyAreaSimple.
		List<Point2D> vertArr1 = vertArr;
		List<Point2D> vertArr2 = vertArr;
		double dfAWrk, dfADiff, dfArea = 0.0;
		int iRing1Size = vertArr1.size();
		int iRing2Size = vertArr2.size();

		if (iRing1Size >= 3 && iRing2Size >= 3) {

			for (int i = 0; i < iRing1Size; i++) {

				int i1;

				if ((i + 1) == (iRing1Size)) {
					i1 = (0);
				} else {
					i1 = (i + 1);
				}

				// The empty statement makes vertical edges contribute nothing; only the else
				// branch does work.
				if (vertArr1.get(i1).getX() == vertArr1.get(i).getX());

				else {

					int iSign1;

					Point2D rA;

					Point2D rB;

					// Edges running right to left get sign -1 and are reordered so polyAreaAux
					// always receives left-to-right endpoints.
					if (vertArr1.get(i1).getX() < vertArr1.get(i).getX()) {
						iSign1 = -1;
						rA = vertArr1.get(i1);
						rB = vertArr1.get(i);
					} else {
						iSign1 = 1;
						rA = vertArr1.get(i);
						rB = vertArr1.get(i1);
					}

					dfAWrk = 0.0;

					for (int j = 0; j < iRing2Size; j++) {
						int j1;

						if ((j + 1) == (iRing2Size)) {
							j1 = (0);
						} else {
							j1 = (j + 1);
						}

						if (vertArr2.get(j1).getX() == vertArr2.get(j).getX());

						else {

							int iSign2;

							Point2D rC;

							Point2D rD;

							if (vertArr2.get(j1).getX() < vertArr2.get(j).getX()) {
								// The pair's sign is the product of both edge directions, e.g. a
								// reversed edge j under a forward edge i counts negative.
								iSign2 = -iSign1;
								rC = vertArr2.get(j1);
								rD = vertArr2.get(j);
							} else {
								iSign2 = iSign1;
								rC = vertArr2.get(j);
								rD = vertArr2.get(j1);
							}

							dfADiff = polyAreaAux(rA, rB, rC, rD);
							dfAWrk = (dfAWrk) + (iSign2 * dfADiff);
						}
					}

					dfArea = (dfArea) + (dfAWrk);
				}
			}
			// Fewer than three vertices skip the loops and return 0.
			return Math.abs(dfArea);
		}

		return 0.0;
	}


	/**
	 * Dodaje elementy graficzne obiektu do listy
	 * 
	 * @param resObject
	 * @param graphicsItems
	 * @param giAdder
	 * @param isPackDisabled
	 */
	public static void objectToGeometryList(TResultObject resObject, GeometryList graphicsItems, GraphicsItemAdder giAdder,
			boolean isPackDisabled) {
		// Reads layers, graphics definition and glyph factory from the application-wide current
		// document, so a document must be loaded before this is called.
		MapObjectBag mapObjectBag = GimDefaultImpl.getInstance().getDocument().mapObjectBag;

		Layers layers = mapObjectBag.layers;
		BaseGraphicsDef graphicsDef = mapObjectBag.getGraphicsDef();

		GlyphFactory glyphFactory = mapObjectBag.getDefaultGlyphFactory();
		// The geometry layer is keyed by the code id and the text layer by "d" plus the code id.
		Layer layerGeom = layers.get("" + resObject.codeId);
		Layer layerText = layers.get("d" + resObject.codeId);

		boolean isTextAssigned = false;

		try {
			PointExt2D[] points = null;
			List<AreaExt2D.AreaPart> areaPoints = null;

			Object geometry = null; // : CurveExt2D | AreaExt2D
			AreaExt2D resArea = null;
			boolean doCreateHatch = false;

			Boundary boundary = new Boundary(resObject.xMin, resObject.yMin, resObject.xMax, resObject.yMax);

			if (resObject.geometry.length > 0) {
				BaseInputStream curveIn = null;

				BaseInputStream geometryStream;
				// isPackDisabled picks the stream format, and the negated flag is passed to every
				// createArray below.
				if (isPackDisabled)
					geometryStream = new UnpackedInputStream(resObject.geometry);
				else
					geometryStream = new PackedInputStream(resObject.geometry);

				{
					// Type 2 with no hatches decodes a curve; type 3, or any hatches, decodes an
					// area and marks it for a possible fill. Other types leave geometry null.
					if ((resObject.geometryType == 2) && (resObject.hatches.length == 0)) {

						CurveExt2D curve = new CurveExt2D();
						points = curve.readData(geometryStream, boundary, true);
						geometry = curve;
					} else if ((resObject.geometryType == 3) || (resObject.hatches.length > 0)) {
						resArea = new AreaExt2D();
						areaPoints = resArea.readData(geometryStream, boundary);
						geometry = resArea;

						doCreateHatch = true;
					}
				}
				geometryStream.close();
			}

			List<GraphicsItem> descriptions = null;
			// Each text is added followed by its pad, if it has one.
			if (resObject.descriptions.length > 0) {
				Holder<Integer> padHierarchyHolder = new Holder<Integer>();

				descriptions = GraphicsItem.Text.createArray(resObject.descriptions, resObject.objectId, resObject.codeId, resObject.objectName,
						layerText, glyphFactory, boundary, padHierarchyHolder, graphicsDef, !isPackDisabled);
				for (int k = 0; k < descriptions.size(); k++) {
					GraphicsItem.Text text = (GraphicsItem.Text) descriptions.get(k);
					graphicsItems.add(descriptions.get(k));
					GraphicsItem.Pad pad = text.getPad();
					if (pad != null) {
						graphicsItems.add(pad);
					}
				}
			}

			GraphicsItem.Edge[] edges = null;
			if (resObject.edges.length > 0) {
				// Edges receive the decoded points or area parts and the geometry shape, and each
				// is also reported to giAdder when one is given.
				edges = GraphicsItem.Edge.createArray(resObject.edges, resObject.objectId, resObject.codeId, resObject.objectName, layerGeom,
						resObject.geometryType, points, areaPoints, (Shape) geometry, boundary, graphicsDef, !isPackDisabled);
				isTextAssigned = true;

				for (int idxEdge = 0; idxEdge < edges.length; idxEdge++) {
					graphicsItems.add(edges[idxEdge]);
					if (giAdder != null)
						giAdder.addSelected(edges[idxEdge]);
					// The fill stays wanted only if no edge reuses the decoded geometry object as
					// its curve.
					doCreateHatch &= (edges[idxEdge].curve != geometry);
				}
			}

			GraphicsItem.SolidHatch[] hatches = null;
			if (resObject.hatches.length > 0) {
				// Casts geometry to AreaExt2D; hatches force the area branch above, so geometry is
				// either an area or null here.
				hatches = GraphicsItem.SolidHatch.createArray(resObject.hatches, resObject.objectId, resObject.codeId, resObject.objectName, layerGeom,
						(AreaExt2D) geometry, boundary, graphicsDef, !isPackDisabled);
				if (!isTextAssigned)
					isTextAssigned = true;

				for (int idxHatch = 0; idxHatch < hatches.length; idxHatch++) {
					graphicsItems.add(hatches[idxHatch]);
					if (giAdder != null)
						giAdder.addSelected(hatches[idxHatch]);
				}
			}

			GraphicsItem.Symbol[] symbols = null;
			if (resObject.symbols.length > 0) {
				symbols = GraphicsItem.Symbol.createArray(resObject.symbols, resObject.objectId, resObject.codeId, resObject.objectName, layerGeom,
						boundary, graphicsDef, !isPackDisabled);
				if (!isTextAssigned)
					isTextAssigned = true;

				for (int idxSymbol = 0; idxSymbol < symbols.length; idxSymbol++) {
					graphicsItems.add(symbols[idxSymbol]);
					if (giAdder != null)
						giAdder.addSelected(symbols[idxSymbol]);
				}
			}

			// Odczytany obszar, ktorego nie uzywa zadna krawedz, dostaje niewidoczne wypelnienie
			if (doCreateHatch) {
				// resArea is non-null only when the area branch ran.
				if (resArea != null) {
					// The fill uses the invisible color, so the area exists as a graphics item
					// without being seen.
					GraphicsItem.SolidHatch extraHatch = new GraphicsItem.SolidHatch(graphicsDef.getHandent(), new MainMetaInfo(resObject.objectId, // info
							resObject.codeId), resObject.objectName, // info
							layerGeom, 0, Const.INVISIBLE_COLOR.getRGB(), 0.2, null, 0);
					extraHatch.area = resArea;
					extraHatch.setBoundary(new Boundary(resArea.getBounds2D()));

					graphicsItems.add(extraHatch);
				}
			}
		} catch (IOException ioe) {
			// Errors are logged and swallowed; items added before the failure remain in
			// graphicsItems.
			log.log(Level.CONFIG, "B\u0142\u0105d czytania/dodawania objectu id: " + resObject.objectId, ioe);
		} catch (Exception e) {
			log.log(Level.CONFIG, "B\u0142\u0105d czytania/dodawania objectu id: " + resObject.objectId, e);
		}
	}

	/**
	 * Keeps each object with at least one decoded item matching the selection area.
	 * resultGraphicsItems, if given, receives one item list per kept object in the same order. A
	 * null inputObjects yields an empty list, but fewer than three area points throw first.
	 */
	public static List<TResultObject> filterObjecsByArea(List<TResultObject> inputObjects, List<SelectionPoint> areaPoints,
			List<List<GraphicsItem>> resultGraphicsItems) {

		List<TResultObject> result = new ArrayList<TResultObject>();

		// Area from selectionList
		Shape area = toArea(null, areaPoints);

		// One buffer is reused for every object, so it is cleared before each decode.
		GeometryList graphicsItems = new GeometryList();

		for (int index = 0; (inputObjects != null) && (index < inputObjects.size()); index++) {
			TResultObject resultObject = inputObjects.get(index);
			// deserialization
			graphicsItems.clear();
			GraphicsToolkit.objectToGeometryList(resultObject, graphicsItems, null, false);

			// check
			for (int giIndex = 0; giIndex < graphicsItems.size(); giIndex++) {
				GraphicsItem item = graphicsItems.get(giIndex);
				// The first matching item is enough; break skips the rest of that object's items.
				if (item.matchesCriteria(area, null, null, GraphicsItem.Type.ALL_APPTYPES.getValue(), false)) {
					result.add(resultObject);
					if (resultGraphicsItems != null) {
						// Copies the items because the shared buffer is cleared for the next
						// object.
						List<GraphicsItem> resultObjectGraphicsItem = new ArrayList<GraphicsItem>();
						resultObjectGraphicsItem.addAll(graphicsItems);
						resultGraphicsItems.add(resultObjectGraphicsItem);
					}
					break;
				}
			}

		}

		return result;
	}


	/**
	 * Like filterObjecsByArea, but tests only the object's first area, found by getArea, using
	 * relative overlap. Objects without such an area are never kept.
	 */
	public static List<TResultObject> filterObjecsByArea2(List<TResultObject> inputObjects, List<SelectionPoint> areaPoints,
			List<List<GraphicsItem>> resultGraphicsItems) {

		List<TResultObject> result = new ArrayList<TResultObject>();

		GeometryList graphicsItems = new GeometryList();

		for (int index = 0; (inputObjects != null) && (index < inputObjects.size()); index++) {
			TResultObject resultObject = inputObjects.get(index);
			// deserialization
			graphicsItems.clear();
			GraphicsToolkit.objectToGeometryList(resultObject, graphicsItems, null, false);

			// check
			AreaExt2D objectArea = GraphicsToolkit.getArea(graphicsItems);
			boolean hasIntersection = (objectArea != null) && GraphicsToolkit.hasIntersectByArea(areaPoints, objectArea);

			if (hasIntersection) {
				result.add(resultObject);
				if (resultGraphicsItems != null) {
					List<GraphicsItem> resultObjectGraphicsItem = new ArrayList<GraphicsItem>();
					resultObjectGraphicsItem.addAll(graphicsItems);
					resultGraphicsItems.add(resultObjectGraphicsItem);
				}
			}

		}

		return result;
	}


	/**
	 * Truncates each coordinate toward zero to one decimal, e.g. 12.37 to 12.3 and -12.37 to
	 * -12.3. It replaces list entries with new points, so the list must support set.
	 */
	public static void clearPrecision(List<SelectionPoint> points) {
		for (int index = 0; index < points.size(); index++) {
			SelectionPoint p = points.get(index);

			SelectionPoint newP = new SelectionPoint(p.status, ((long) (p.x * 10)) / 10.0, ((long) (p.y * 10)) / 10.0);
			points.set(index, newP);
		}
	}


	/**
	 * Returns the area of the first SolidHatch or of the first Edge2D whose curve is an AreaExt2D,
	 * whichever comes first, or null if there is none.
	 */
	public static AreaExt2D getArea(List<GraphicsItem> giList) {
		AreaExt2D result = null;

		GraphicsItem item = null;

		for (int index = 0; (giList != null) && (index < giList.size()); index++) {
			GraphicsItem tmpItem = giList.get(index);
			if (tmpItem instanceof GraphicsItem.SolidHatch ||
				((Object) tmpItem instanceof GraphicsItem.Edge2D && ((GraphicsItem.Edge2D) (Object) tmpItem).curve instanceof AreaExt2D)) {

				item = tmpItem;
				break;
			}
		}

		if (item instanceof GraphicsItem.SolidHatch)
			result = ((GraphicsItem.SolidHatch) item).area;
		else if ((Object) item instanceof GraphicsItem.Edge2D && ((GraphicsItem.Edge2D) (Object) item).curve instanceof AreaExt2D)
			result = (AreaExt2D) ((GraphicsItem.Edge2D) (Object) item).curve;

		return result;
	}

	/**
	 * Flattens both shapes with toPoints and compares their shoelace areas within PRECISION, so
	 * differently placed or shaped outlines with equal area count as equal.
	 */
	public static boolean isEqualsByArea(Shape shape1, Shape shape2) {
		boolean result = false;

		// Pole powierzchni 1
		List<SelectionPoint> pointList1 = GraphicsToolkit.toPoints(shape1);
		List<Point2D> point2DList1 = GraphicsToolkit.toPoints2D(pointList1);
		double p1 = getPolyAreaSimple(point2DList1);

		// Pole powierzchni 2
		List<SelectionPoint> pointList2 = GraphicsToolkit.toPoints(shape2);
		List<Point2D> point2DList2 = GraphicsToolkit.toPoints2D(pointList2);
		double p2 = getPolyAreaSimple(point2DList2);

		result = (Math.abs(p1 - p2) < PRECISION);

		return result;
	}

	/**
	 * Builds an area from the selection points with no base shift, intersects it with comparedArea
	 * and measures what fraction of comparedArea remains.
	 */
	public static boolean hasIntersectByArea(List<SelectionPoint> areaPoints, Area comparedArea) {
		boolean result = false;

		// Pole powierzchni 1
		AreaExt2D area = GraphicsToolkit.toArea(null, areaPoints);
		// intersect changes only the new area; comparedArea is read but not modified here.
		area.intersect(comparedArea);

		List<SelectionPoint> pointList1 = GraphicsToolkit.toPoints(area);
		List<Point2D> point2DList1 = GraphicsToolkit.toPoints2D(pointList1);
		double p1 = getPolyAreaSimple(point2DList1);

		// Pole powierzchni 2
		List<SelectionPoint> pointList2 = GraphicsToolkit.toPoints(comparedArea);
		List<Point2D> point2DList2 = GraphicsToolkit.toPoints2D(pointList2);
		double p2 = getPolyAreaSimple(point2DList2);

		// E.g. compared area 100 and overlap 0.0005 give a ratio of 5e-6, below
		// INTERSECT_PRECISION, so the result is false.
		result = !((p1 / p2) < INTERSECT_PRECISION);

		return result;
	}

	/**
	 * Moves every point in place so the first one becomes (0,0); the points of the caller's list
	 * are mutated.
	 */
	public static void normalizeSimple(List<Point2D> data) {
		if ((data != null) && (data.size() > 0)) {
			double dX = data.get(0).getX();
			double dY = data.get(0).getY();

			for (int index = 0; index < data.size(); index++) {
				double newX = data.get(index).getX() - dX;
				double newY = data.get(index).getY() - dY;
				data.get(index).setLocation(newX, newY);
			}
		}
	}

	/**
	 * Converts to fresh Point2D copies, so the normalizing step leaves the SelectionPoints
	 * untouched.
	 */
	public static boolean checkGeometry(SelectionPoint[] points) {

		List<SelectionPoint> pointsList = Arrays.asList(points);
		List<Point2D> areaList = GraphicsToolkit.toPoints2D(pointsList);

		return checkGeometry(areaList);
	}

	/**
	 * Accepts the outline when the pairwise-edge area agrees with the shoelace area, which checks
	 * that the contour's sides do not cross.
	 */
	public static boolean checkGeometry(List<Point2D> areaList) {
		log.finest("checkGeometry(areaList.size()=" + areaList.size() + ")");

		boolean result = false;

		// Shifting changes neither area but mutates the caller's points.
		normalizeSimple(areaList);
		double p1 = getPolyAreaSimple(areaList);
		double p2 = getPolyArea(areaList);
		log.finest("p1 = " + p1);
		log.finest("p2 = " + p2);

		// E.g. p1=10 and p2=10.00005 give 5e-6, so the result is true. A zero-area outline gives
		// 0/0 = NaN, and the comparison is then false.
		result = Math.abs(p2 / p1 - 1) < INTERSECT_PRECISION;
		log.finest("checkGeometry()->" + result);

		return result;
	}
}
