/*
 * Stand-in for javax.media.jai.JAI (Java Advanced Imaging), which no registry serves.
 * Only the operation the program calls: JAI.create("fileload", path), reading the image with the JDK's ImageIO.
 */
package javax.media.jai;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

public final class JAI {

	private JAI() {
	}

	/**
	 * @param opName - "fileload"
	 * @param param - path of the image file
	 * @return the image (its size is read from the file header)
	 */
	public static PlanarImage create(String opName, Object param) {
		if(!"fileload".equalsIgnoreCase(opName)) {
			throw new IllegalArgumentException("Unsupported operation: " + opName);
		}
		try {
			ImageInputStream in = ImageIO.createImageInputStream(new File(param.toString()));
			if(in == null) {
				throw new IllegalArgumentException("Cannot read " + param);
			}
			try {
				Iterator<ImageReader> readers = ImageIO.getImageReaders(in);
				if(!readers.hasNext()) {
					throw new IllegalArgumentException("Unknown image format: " + param);
				}
				ImageReader reader = readers.next();
				try {
					reader.setInput(in);
					return new PlanarImage(reader.getWidth(0), reader.getHeight(0));
				} finally {
					reader.dispose();
				}
			} finally {
				in.close();
			}
		} catch(IOException e) {
			throw new IllegalArgumentException("Cannot read " + param + ": " + e.getMessage(), e);
		}
	}
}
