package inet.common.impexp.giv;

import gim.graph.CurveExt2D;
import gim.graph.PointExt2D;
import gim.stream.BaseOutputStream;
import gim.stream.PackedOutputStream;
import gim.stream.UnpackedOutputStream;

import java.io.IOException;
import java.io.Serializable;

/**
 * Parsowany obiekt podstawowej linii
 * 
 * Po parsowaniu można wywołać metodę writeData dla celu streamowania.
 * Parsowana struktura jest po streamowaniu niepotrzebna.
 */
public class Edge implements Serializable {
	
	private static final long serialVersionUID = -7427907710000284954L;
	
	/**
	 * Stała dla linii polilinii
	 */
	public static final int POLYLINE_TYPE = 1;
	
	/**
	 * Stała dla linii krzywej
	 */
	public static final int SPLINE_TYPE = 2;
	
	String config; // 1 
	int color; // 2 
	int hierarchy; // 3 
	String lineName; // 4 
	int type; // 5 
	double lineWidth; // 6 
	double scale; // 7
	boolean isContinous; // 8
	PointExt2D[] verts; // 15

	/**
	 * Kontruktor parsowanej obiektu podstawowej linii
	 * @param cConfig - identyfikator konfiguracji(widoku)
	 * @param cColor - kolor
	 * @param cHierarchy - hierarchia
	 * @param cLineName - nazwa linii
	 * @param cType - typ linii z grupy liniowej
	 * @param cLineWidth - szerokość linii
	 * @param cScale - skala wzorca linii
	 * @param cIsContinous - czy linia jest ciągła
	 * @param cVerts - tablica wierzchołków linii
	 */
	public Edge(String cConfig, int cColor, int cHierarchy, String cLineName,
			int cType, double cLineWidth, double cScale, boolean cIsContinous, PointExt2D[] cVerts) {
		this.config = cConfig;
		this.color = cColor;
		this.hierarchy = cHierarchy;
		this.lineName = cLineName;
		this.type = cType;
		this.lineWidth = cLineWidth;
		this.scale = cScale;
		this.isContinous = cIsContinous;
		this.verts = cVerts;
	}
	
	/**
	 * Streamowanie obiektu podstawowej linii
	 * @param out - streamowany obiekt wyjściowy opakowujący
	 * @param viewDefinitions - obiekt definicji widoku i powiązanych obiektów
	 */
	public void writeData(BaseOutputStream out, ViewDefinitions viewDefinitions) {
		
		try {
			out.writeInt(this.color); // 2 			 		
			out.writeInt(this.hierarchy); // 3
			out.writeInt(viewDefinitions.getLineIdByName(this.lineName)); // 4
			out.writeInt(this.type);// 5
			
			out.writeDouble(this.lineWidth); // 6
			out.writeDouble(this.scale); // 7
			out.writeBoolean(this.isContinous); // 8
			
			// 15
			if (this.verts != null && this.verts.length > 0) {
				out.writeByte(1);
				CurveExt2D curve = new CurveExt2D();
				curve.writeData(this.verts, out, true);
			}
			else
				out.writeByte(0);
		}
		catch (IOException ioe) {
			System.out.println(ioe);
		}		
	}
	
	/**
	 * Zapisanie sparsowanej listy obiektów podstawowej linii do tablicy bajtów do dalszego przetwarzania
	 * @param edges - listy sparsowanych obiektów linii
	 * @param viewDefinitions - obiekt definicji widoku i powiązanych obiektów
	 * @param isPacked - czy stosować kompresję
	 * @return Strumień bajtów zawierający streamowaną listę obiektów linii
	 */
	public static BaseOutputStream createStream(Edge[] edges, ViewDefinitions viewDefinitions, boolean isPacked) {
		BaseOutputStream o = null;
		
		if (edges != null && edges.length > 0) {			
			if (isPacked)
				o = new PackedOutputStream();
			else
				o = new UnpackedOutputStream();
			
			try {
				o.writeInt(edges.length); // 1
				for (int idxEdge=0; idxEdge<edges.length; idxEdge++)				
					edges[idxEdge].writeData(o, viewDefinitions);
				o.close();
			}
			catch (IOException ioe) {
				System.out.println(ioe);
			}
		}

		return o;
	}	
	
	public String toString() {
		return "config=" + this.config + " color=" + this.color + " hierarchy=" + this.hierarchy + " line=" + this.lineName + "\n"
		+ "type=" + this.type + " lineWidth=" + this.lineWidth + " scale=" + this.scale + " isContinous=" + this.isContinous + " verts num="
		+ ((this.verts != null) ? this.verts.length : 0);
	}
}
