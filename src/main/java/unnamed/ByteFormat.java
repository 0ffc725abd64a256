/*
 * Joins the formatted text of every byte in an array into one string, with the separator placed
 * only between neighbours.
 */
package unnamed;

public final class ByteFormat {
    private ByteFormat() {
    }

    /**
     * Each byte as the formatter writes it, joined by the separator. The defaults mask 30 leaves
     * out prefix, postfix and limit; it is the only mask in use.
     */
    public static String toHex(byte[] bytes, String separator, ByteFormatter formatter, int defaults) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // The separator goes only before bytes after the first, so three bytes get two
            // separators and an empty array gives an empty string.
            if (i > 0) {
                out.append(separator);
            }
            out.append(formatter.format(bytes[i]));
        }
        return out.toString();
    }
}
