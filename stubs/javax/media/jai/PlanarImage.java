/*
 * Stand-in for javax.media.jai.PlanarImage (Java Advanced Imaging), which no registry serves.
 * Only what the program calls: the size of an image loaded by JAI.create("fileload", path).
 */
package javax.media.jai;

public class PlanarImage {

	private final int width;
	private final int height;

	PlanarImage(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
