/*
 * A point with x, y and h coordinates plus a status bit set, printed by toString.
 */
package inet.eservice.extimp;

public class Vertex {

	/**
	 * The flags are single bits and can be combined with |, for example 0x0001 | 0x0020 gives
	 * status 0x0021, which toString prints as 33.
	 */
	public static final int LINEVISIBLE_STATUS=0x0001;
	public static final int EDGE1BEGIN_STATUS=0x0002;
	public static final int EDGE1END_STATUS=0x0004;
	public static final int EDGE2BEGIN_STATUS=0x0008;
	public static final int EDGE2END_STATUS=0x0010;
	public static final int ARCBEGIN_STATUS=0x0020;
	
	double x;
	double y;
	double h;
	int status;
	
	public Vertex(double cX, double cY, double cH, int cStatus) {
		x = cX;
		y = cY;
		h = cH;
		status = cStatus;	
	}
	
	@Override
	public String toString() {
		return "x=" + x + " y=" + y + " h=" + h + " status=" + status;
	}
}
