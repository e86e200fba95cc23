package inet.common.geom;

import java.awt.geom.Rectangle2D;

/**
 * Rozszerzony prostokąt
 */
public class RectExt2D extends Rectangle2D.Double {
	
	private static final long serialVersionUID = -6946953959270098028L;
	
	public static byte flagN = 0x01;
    public static byte flagE = 0x02;
    public static byte flagS = 0x04;
    public static byte flagW = 0x08;
    public byte flag;
  
    public RectExt2D(double x, double y, double w, double h, byte flag) {
        super(x,y,w,h);
        this.flag = flag;
    }

	/**
	 * Metoda wyznaczająca prostokąty różnicy A\B
	 * 
	 * Algorytm działa następująco
	 * (1) należy sprawdzić, czy prostokąty się przecinają
	 * (2) jeśli nie, to jako różnica zwracany jest cały prostokąt A
	 * (3) jeśli do kolejny prostokąt przecina prostokąt B, to są sprawdzane 4 kierunki w wyniku
	 *     czego wyznaczane są do 4 nowych prostokątów
	 *     
	 * Dodatkowo dla prostokąta A ustawiane są flagi
	 *    flagN - informująca, że wyznaczony prostokąt zawiera się powyżej wyznaczonego wcześniej prostokąta
	 *    flagE - informująca, że wyznaczony prostokąt zawiera się na wschód wyznaczonego wcześniej prostokąta
	 *    flagS - informująca, że wyznaczony prostokąt zawiera się poniżej wyznaczonego wcześniej prostokąta
	 *    flagW - informująca, że wyznaczony prostokąt zawiera się na zachód wyznaczonego wcześniej prostokąta
	 * 
	 * @param newRect - prostokąt A 
	 * @param oldRect - prostokąt B
	 * @return Tablica wynikowa różnica
	 */
	public static RectExt2D[] computeDiff(RectExt2D newRect, RectExt2D oldRect) {
		RectExt2D[] retDiff = null;
		
		if ( newRect != null ) {
			
			if ( oldRect == null ) {
				retDiff = new RectExt2D[] { newRect };
			}				
			else {
				// utworzenie granic prostokąta A
				double a1 = newRect.x;
				double a2 = newRect.x + newRect.width;
				double b1 = newRect.y;
				double b2 = newRect.y + newRect.height;
				
				// utworzenie granic prostokąta B
				double x1 = oldRect.x;
				double x2 = oldRect.x + oldRect.width;
				double y1 = oldRect.y;
				double y2 = oldRect.y + oldRect.height;
				
				if ( a1 >= x2 || a2 <= x1 || b1 >= y2 || b2 <= y1 ) {
					// prostokąty się nie przecinają
					retDiff = new RectExt2D[] { newRect };
				}
				else {
					// prostokąty się przecinają lub mają powierzchnie zerowe 
					
					// ustalenie kierunków, gdzie A wychodzi poza B
					boolean E = (a1 < x1);
					boolean S = (b1 < y1);
					boolean W = (a2 > x2);
					boolean N = (b2 > y2);
					
					RectExt2D eRect = null;
					RectExt2D sRect = null;
					RectExt2D wRect = null;
					RectExt2D nRect = null;
					
					int rectNo = 0;
					
					if ( N ) {
						double l = ( E ) ? x1 : a1; 
						nRect = new RectExt2D(l, y2, a2-l, b2 - y2, ((oldRect.flag&flagS) == 0) ? (byte)(newRect.flag | flagN) : newRect.flag);
						rectNo++;
					}
					if ( E ) {
						double b = ( S ) ? y1 : b1;						
						eRect = new RectExt2D(a1, b, x1 - a1, b2 - b, ((oldRect.flag&flagW) == 0) ? (byte)(newRect.flag | flagE) : newRect.flag);
						rectNo++;
					}
					if ( S ) { 
						double r = ( W ) ? x2 : a2;
						sRect = new RectExt2D(a1, b1, r - a1, y1 - b1, ((oldRect.flag&flagN) == 0) ? (byte)(newRect.flag | flagS) : newRect.flag);
						rectNo++;
					}
					if ( W ) {
						double t = ( N ) ? y2 : b2; 
						wRect = new RectExt2D(x2, b1, a2 - x2, t - b1, ((oldRect.flag&flagE) == 0) ? (byte)(newRect.flag | flagW) : newRect.flag);
						rectNo++;						
					}
					if ( rectNo > 0 ) {
						retDiff = new RectExt2D[rectNo];
						
						rectNo = 0;
						if (eRect != null) { retDiff[rectNo++] = eRect; }
						if (sRect != null) { retDiff[rectNo++] = sRect; }
						if (wRect != null) { retDiff[rectNo++] = wRect; }
						if (nRect != null) { retDiff[rectNo++] = nRect; }
					}
				}
			}
		}
		
		return retDiff;		
	}	
}
