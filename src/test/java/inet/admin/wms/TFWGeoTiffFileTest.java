package inet.admin.wms;

import static org.junit.jupiter.api.Assertions.assertEquals;

import inet.common.wms.WMSBoundingBox;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * WMSImport's extent: each raster's box from its world file (.tfw) and the image size, merged into one EXTENT.
 */
public class TFWGeoTiffFileTest {

    @TempDir
    Path dir;

    private TFWGeoTiffFile raster(String name, int width, int height, String... tfwLines) throws IOException {
        File tif = dir.resolve(name + ".tif").toFile();
        // The raster's width and height come from the written image. The world file gives the
        // pixel sizes and the centre of the top-left pixel.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_BYTE_GRAY), "tiff", tif);
        File tfw = dir.resolve(name + ".tfw").toFile();
        Files.write(tfw.toPath(), String.join("\n", tfwLines).getBytes());
        return new TFWGeoTiffFile(tfw, tif);
    }

    @Test
    public void extentIsUnionOfRasters() throws Exception {
        // usual north-up raster: negative Y pixel size; the world file gives the centre of the top-left pixel
        TFWGeoTiffFile a = raster("a", 20, 10, "2.0", "0.0", "0.0", "-2.0", "1001.0", "4999.0");
        // Y pixel size positive: the box is still min < max
        TFWGeoTiffFile b = raster("b", 5, 4, " 0.5", "0", "0", "0.5", "1030.25", "4970.25");
        // For a, the left edge is 1001 − 1 = 1000 and the right edge is 1000 + 20·2 = 1040. The
        // top edge is 4999 + 1 = 5000 and the bottom is 5000 − 10·2 = 4980.
        assertEquals("1000.0 4980.0 1040.0 5000.0", a.getBoundingBox().toMAPString());
        // For b, the left edge is 1030.25 − 0.25 = 1030 and the right 1030 + 5·0.5 = 1032.5. In y,
        // 4970.25 − 0.25 = 4970 up to 4970 + 4·0.5 = 4972.
        assertEquals("1030.0 4970.0 1032.5 4972.0", b.getBoundingBox().toMAPString());

        WMSBoundingBox extent = new WMSBoundingBox();
        extent.expand(a.getBoundingBox());
        extent.expand(b.getBoundingBox());
        // The extent takes the minimum and maximum of both boxes.
        assertEquals("1000.0 4970.0 1040.0 5000.0", extent.toMAPString());
    }
}
