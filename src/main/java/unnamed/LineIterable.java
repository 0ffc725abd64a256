/*
 * Adapts ReaderLines to Iterable so that a for-each loop can read lines. Every iterator pulls from
 * the same ReaderLines, so lines taken by one iterator are gone for the next.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the lines in order until there are no more.
 */
public final class LineIterable implements Iterable<String> {
    private final ReaderLines lines;

    public LineIterable(ReaderLines lines) {
        this.lines = lines;
    }

    @Override
    public Iterator<String> iterator() {
        return new Iterator<String>() {
            // A line read ahead by hasNext but not yet returned; null means nothing is buffered.
            private String nextLine;

            @Override
            public boolean hasNext() {
                // Reading only when the buffer is empty keeps repeated hasNext calls from skipping
                // lines.
                if (nextLine == null) {
                    nextLine = lines.next();
                }
                return nextLine != null;
            }

            @Override
            public String next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                String line = nextLine;
                nextLine = null;
                return line;
            }
        };
    }
}
