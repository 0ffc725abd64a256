/*
 * A key with a value, both fixed once constructed and neither checked for null.
 */
package unnamed;

public final class Entry {
    public final String key;
    public final Object value;

    public Entry(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
