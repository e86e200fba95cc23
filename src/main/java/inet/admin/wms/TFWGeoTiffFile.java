/*
 * Computes a bounding box from the world file's origin and pixel sizes together with the pixel
 * dimensions of the paired GeoTIFF image, and falls back to the parent's computation when the
 * image does not load.
 */
package inet.admin.wms;

import inet.common.wms.TFWFile;
import inet.common.wms.WMSBoundingBox;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.media.jai.JAI;
import javax.media.jai.PlanarImage;

public class TFWGeoTiffFile extends TFWFile {
  private File geoTiffFile;

  public TFWGeoTiffFile(File tfwFile, File geoTiffFile) throws IOException, FileNotFoundException {
    super(tfwFile);
    this.geoTiffFile = geoTiffFile;
  }

  @Override protected void computeBoundaries() throws Exception {
    if(geoTiffFile == null) {
      throw new IllegalStateException("Cannot compute bounds if originalFile is not set");
    }
    PlanarImage originalImage =  JAI.create("fileload", geoTiffFile.getAbsolutePath());
    if(originalImage !=  null) {
      double maxX = x + xPixelSize * originalImage.getWidth();
      double maxY = y + yPixelSize * originalImage.getHeight();
      // Orders the corners so min Y is below max Y: with y=500, yPixelSize=-0.5 and height 200,
      // maxY is 400, giving (x, 400, maxX, 500).
      if(maxY > y) {
        boundingBox = new WMSBoundingBox(x, y, maxX, maxY);
      } else {
        boundingBox = new WMSBoundingBox(x, maxY, maxX, y);
      }
    } else {
      super.computeBoundaries();
    }
  }

  public File getOriginalFile() {
    return geoTiffFile;
  }

  public void setOriginalFile(File geoTiffFile) {
    this.geoTiffFile = geoTiffFile;
  }
}
