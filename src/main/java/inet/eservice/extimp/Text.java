/*
 * Holds one text label: its content, name, colour, placement (x, y, height, angle, justification
 * code), an optional vertex array and display flags, with toString dumping the scalar fields for
 * debugging.
 */
package inet.eservice.extimp;

public class Text {
	/**
	 * Justification codes run from 1 to 9; the constructor stores cJust unchecked, so a value
	 * outside this range is kept as given.
	 */
	public static final int LT_JUST=1;
	public static final int CT_JUST=2;
	public static final int RT_JUST=3;
	public static final int LC_JUST=4;
	public static final int CC_JUST=5;
	public static final int RC_JUST=6;
	public static final int LB_JUST=7;
	public static final int CB_JUST=8;
	public static final int RB_JUST=9;
	String config;
	int color;
	int hierarchy;
	String name;
	String text;
	int just;
	double height;
	double x;
	double y;
	double angle;
	/**
	 * The caller's array is stored by reference, not copied, so later changes to it show here;
	 * toString leaves it out.
	 */
	Vertex[] verts;
	double lx;
	double ly;
	boolean isTransparent;
	int faceHierarchy;

	public Text(String cConfig, int cColor, int cHierarchy, String cName, String cText, int cJust, double cHeight, double cX, double cY, 
		            double cAngle, Vertex[] cVerts, double cLx, double cLy, boolean cIsTransparent, int cFaceHierarchy) 
	{
		config = cConfig;
		color = cColor;
		hierarchy = cHierarchy;
		name = cName;
		text = cText;
		just = cJust;
		height = cHeight;
		x = cX;
		y = cY;
		angle = cAngle;
		verts = cVerts;
		lx = cLx;
		ly = cLy;
		isTransparent = cIsTransparent;
		faceHierarchy = cFaceHierarchy;
	}
	
	@Override
	public String toString() {
		// Only scalar fields are printed, over three lines; verts is omitted, so two labels with
		// different vertices can print the same.
		return "config=" + config + " color=" + color + " hierarchy=" + hierarchy + " name=" + name + " text=" + text + "\n" +
				"just=" + just + " height=" + height + " x=" + x + " y=" + y + " angle=" + angle + "\n" +
				"lx=" + lx + " ly=" + ly + " isTransparent=" + isTransparent + " faceHierarchy=" + faceHierarchy;
	}


}
