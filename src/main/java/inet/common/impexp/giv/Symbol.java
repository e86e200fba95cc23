package inet.common.impexp.giv;

import gim.stream.BaseOutputStream;
import gim.stream.PackedOutputStream;
import gim.stream.UnpackedOutputStream;

import java.io.IOException;
import java.io.Serializable;

/**
 * Parsowany obiekt symbolu
 * 
 * Po parsowaniu można wywołać metodę writeData dla celu streamowania.
 * Parsowana struktura jest po streamowaniu niepotrzebna.
 */
public class Symbol implements Serializable {
	
	private static final long serialVersionUID = -4560658881379733021L;
	
	String config; // 1 
	int color; // 2 
	int hierarchy; // 3 
	String symbolName; // 4	
	double x; // 5
	double y; // 6
	double angle; // 7
	double scaleX; 	// 8
	double scaleY; // 9
	
	/**
	 * Kontruktor parsowanego symbolu
	 * @param cConfig - identyfikator konfiguracji(widoku)
	 * @param cColor - kolor
	 * @param cHierarchy - hierarchia
	 * @param cSymbolName - nazwa symbolu
	 * @param cX - wsp X symbolu
	 * @param cY - wsp Y symbolu
	 * @param cAngle - obrót symbolu
	 * @param cScaleX - skala X symbolu
	 * @param cScaleY - skala Y symbolu
	 */
	public Symbol(String cConfig, int cColor, int cHierarchy, String cSymbolName,
			double cX, double cY, double cAngle, double cScaleX, double cScaleY) {
		this.config = cConfig;
		this.color = cColor;
		this.hierarchy = cHierarchy;
		this.symbolName = cSymbolName;
		this.x = cX;
		this.y = cY;
		this.angle = cAngle;
		this.scaleX = cScaleX;
		this.scaleY = cScaleY;
	}
	
	/**
	 * Streamowanie symbolu
	 * @param out - streamowany obiekt wyjściowy opakowujący
	 * @param viewDefinitions - obiekt definicji widoku i powiązanych obiektów
	 */
	public void writeData(BaseOutputStream out, ViewDefinitions viewDefinitions) {
		
		try {
			out.writeInt(this.color); // 2 			
			out.writeInt(this.hierarchy); // 3 
			out.writeInt(viewDefinitions.getSymbolIdByName(this.symbolName)); // 4
			out.writeDouble(this.x); // 5
			out.writeDouble(this.y); // 6			
			out.writeDouble(this.angle); // 7
			out.writeDouble(this.scaleX); // 8
			out.writeDouble(this.scaleY); // 9
		}
		catch (IOException ioe) {
			System.out.println(ioe);
		}		
	}
	
	/**
	 * Zapisanie sparsowanej listy symboli do tablicy bajtów do dalszego przetwarzania
	 * @param symbols - listy sparsowanych symboli
	 * @param viewDefinitions - obiekt definicji widoku i powiązanych obiektów
	 * @param isPacked - czy stosować kompresję
	 * @return Strumień bajtów zawierający streamowane symbole
	 */
	public static BaseOutputStream createStream(Symbol[] symbols, ViewDefinitions viewDefinitions, boolean isPacked) {
		BaseOutputStream o = null;
		
		if (symbols != null && symbols.length > 0) {			
			if (isPacked)
				o = new PackedOutputStream();
			else
				o = new UnpackedOutputStream();
			
			try {
				o.writeInt(symbols.length); // 1				
				for (int idxSymbol=0; idxSymbol<symbols.length; idxSymbol++)				
					symbols[idxSymbol].writeData(o, viewDefinitions);
				o.close();
			}
			catch (IOException ioe) {
				System.out.println(ioe);
			}
		}
		
		return o;
	}	
	
	public String toString() {
		return "config=" + this.config + " color=" + this.color + " hierarchy=" + this.hierarchy + " symbol=" + this.symbolName + "\n"
		+ "x=" + this.x + " y=" + this.y + " angle=" + this.angle + " scaleX=" + this.scaleX + " scaleY=" + this.scaleY;
	}
}
