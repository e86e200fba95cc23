/*
 * Writes one instance of each of the eight Text subclasses with Text.createStream and reads them
 * back with Text.createArray, in both the packed and the unpacked form. Each object read must have
 * the same class and the same toString as the one written. The curved texts must also keep their
 * vertex arrays, including a null one.
 */
package inet.common.impexp.giv;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import gim.graph.PointExt2D;

import org.junit.jupiter.api.Test;

/**
 * Descriptions of a map object, as the import stores them (Text.createStream) and Text.createArray reads them back.
 */
public class TextStreamTest {

    @Test
    public void everyTextKindReadsBackPackedAndUnpacked() {
        // The third constructor argument differs between vertices (1, 0, 1); the check on read[7]
        // shows it comes back as field s.
        PointExt2D[] arc = { new PointExt2D(5500000.25, 7400000.5, (byte) 1), new PointExt2D(5500010.75, 7400002.5, (byte) 0),
                new PointExt2D(5500020.25, 7400000.5, (byte) 1) };
        Text[] texts = {
                new Text.Linear(null, 255, 3, null, "dz. 123/4", 1, 2.5, 5500000.0, 7400000.0, 0.5),
                new Text.Linear.Referenced(null, 1, 2, null, "Łąka", 2, 1.5, 10, 20, 0, 11, 21),
                new Text.Linear.Padded(null, 3, 4, null, "", 3, 1.0, 1, 2, 3, 7),
                new Text.Linear.Referenced.Padded(null, 5, 6, null, "ul. Długa", 4, 3.0, 1, 2, 3, 4, 5, 8),
                new Text.Curved(null, 7, 8, null, "rzeka", 5, 2.0, arc),
                new Text.Curved.Referenced(null, 9, 10, null, "droga", 6, 2.0, arc, 30, 40),
                new Text.Curved.Padded(null, 11, 12, null, "las", 7, 2.0, null, 9),
                new Text.Curved.Referenced.Padded(null, 13, 14, null, "staw", 8, 2.0, arc, 50, 60, 10) };

        for (boolean packed : new boolean[] { true, false }) {
            byte[] bytes = Text.createStream(texts, packed).toByteArray();
            Text[] read = Text.createArray(bytes, packed);

            assertEquals(texts.length, read.length);
            for (int i = 0; i < texts.length; i++) {
                assertSame(texts[i].getClass(), read[i].getClass());
                assertEquals(texts[i].toString(), read[i].toString());
            }
            assertArrayEquals(arc, ((Text.Curved) read[4]).verts);
            assertEquals(1, ((Text.Curved) read[7]).verts[2].s);
            // texts[6] was built with null vertices, and null must come back as null rather than
            // as an array.
            assertNull(((Text.Curved) read[6]).verts);
        }
    }
}
