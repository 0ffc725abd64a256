/*
 * Reads a BufferedReader one line per call and serves as the source that LineIterable walks until
 * null.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * The lines of a reader, one per call. Kind 0, the only one in use, reads them with readLine.
 */
public final class ReaderLines {
    private final BufferedReader reader;

    public ReaderLines(int kind, BufferedReader reader) {
        this.reader = reader;
    }

    /**
     * The next line, or null at the end of the reader.
     */
    public String next() {
        try {
            return reader.readLine();
        } catch (IOException e) {
            // Wrapping the checked exception lets next be called from LineIterable's iterator,
            // whose methods cannot throw checked exceptions.
            throw new UncheckedIOException(e);
        }
    }
}
