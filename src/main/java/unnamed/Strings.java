/*
 * Simple string tests that pass straight through to String methods.
 */
package unnamed;

public final class Strings {
    private Strings() {
    }

    public static boolean contains(String text, String needle) {
        return text.contains(needle);
    }

    /**
     * True when the text is empty or holds only whitespace.
     */
    public static boolean isBlank(String text) {
        // Null text throws NullPointerException. trim strips only characters up to U+0020, so
        // other Unicode spaces count as content.
        return text.trim().isEmpty();
    }
}
