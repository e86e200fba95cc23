package inet.common.impexp.giv;

import gim.graph.AreaExt2D;
import gim.graph.PointExt2D;
import gim.stream.BaseOutputStream;
import gim.stream.PackedOutputStream;
import gim.stream.UnpackedOutputStream;

import java.io.IOException;
import java.io.Serializable;

/**
 * Parsowany obiekt wypełnienia podstawowego wzorcem
 * 
 * Po parsowaniu można wywołać metodę writeData dla celu streamowania.
 * Parsowana struktura jest po streamowaniu niepotrzebna.
 */
public class Hatch implements Serializable {
	
	private static final long serialVersionUID = -7585543941174363833L;
	
	String config; // 1 
	int color; // 2 
	int hierarchy; // 3 
	String hatchName; // 4 	
	double lineWidth; // 5 
	double scale; // 6
	double angle; // 7
	PointExt2D[] verts; // 15
	
	/**
	 * Kontruktor parsowanego obiektu wypełnienia podstawowego wzorcem
	 * @param cConfig - identyfikator konfiguracji(widoku)
	 * @param cColor - kolor
	 * @param cHierarchy - hierarchia
	 * @param cHatchName - nazwa wzorca wypełnienia
	 * @param cLineWidth - szerokość linii
	 * @param cScale - skala wzorca wypełnienia
	 * @param cAngle - obrót wzorca wypełnienia
	 * @param cVerts - tablica wierzchołków poligonu
	 */
	public Hatch(String cConfig, int cColor, int cHierarchy, String cHatchName, 
			double cLineWidth, double cScale, double cAngle, PointExt2D[] cVerts) {
		this.config = cConfig;
		this.color = cColor;
		this.hierarchy = cHierarchy;
		this.hatchName = cHatchName;
		this.lineWidth = cLineWidth;
		this.scale = cScale;
		this.angle = cAngle;
		this.verts = cVerts;
	}
	
	/**
	 * Streamowanie obiektu wypełnienia
	 * @param out - streamowany obiekt wyjściowy opakowujący
	 * @param viewDefinitions - obiekt definicji widoku i powiązanych obiektów
	 */
	public void writeData(BaseOutputStream out, ViewDefinitions viewDefinitions) {
		
		try {
			out.writeInt(this.color); // 2 
			out.writeInt(this.hierarchy); // 3 			
			out.writeInt(viewDefinitions.getHatchIdByName(this.hatchName)); // 4				
			
			out.writeDouble(this.lineWidth); // 5 
			out.writeDouble(this.scale); // 6
			out.writeDouble(this.angle); // 7
			
			// 15
			if (this.verts != null && this.verts.length > 0) {
				out.writeByte(1);
				AreaExt2D area = new AreaExt2D();
				area.writeData(this.verts, out);
			}
			else
				out.writeByte(0);
		}
		catch (IOException ioe) {
			System.out.println(ioe);
		}		
	}
	
	/**
	 * Zapisanie sparsowanej listy obiektów wypełnienia podstawowego wzorcem do tablicy bajtów do dalszego przetwarzania
	 * @param hatches - listy sparsowanych obiektów wypełnienia
	 * @param viewDefinitions - obiekt definicji widoku i powiązanych obiektów
	 * @param isPacked - czy stosować kompresję
	 * @return Strumień bajtów zawierający streamowaną listę obiektów wypełnienia
	 */
	public static BaseOutputStream createStream(Hatch[] hatches, ViewDefinitions viewDefinitions, boolean isPacked) {
		BaseOutputStream o = null;
		
		if (hatches != null && hatches.length > 0) {			
			if (isPacked)
				o = new PackedOutputStream();
			else
				o = new UnpackedOutputStream();
			
			try {
				o.writeInt(hatches.length); // 1
				for (int idxHatch=0; idxHatch<hatches.length; idxHatch++)				
					hatches[idxHatch].writeData(o, viewDefinitions);
				o.close();
			}
			catch (IOException ioe) {
				System.out.println(ioe);
			}
		}
		
		return o;
	}	
	
	public String toString() {
		return "config=" + this.config + " color=" + this.color + " hierarchy=" + this.hierarchy + " hatch=" + this.hatchName + "\n"
		+ "lineWidth=" + this.lineWidth + " scale=" + this.scale + " angle=" + this.angle + " verts num="
		+ ((this.verts != null) ? this.verts.length : 0);
	}
}
