package inet.common.util;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A stream which uses to do not produce any result e.g.
 * during object serialization used to get a length of serialized data.
 *
 */
public class NullOutputStream extends OutputStream {
    public void write(int ignore) throws IOException {
        // Do nothing.
    }
}
