/*
 * Computes initial hash map capacities.
 */
package unnamed;

public final class Maps {
    private Maps() {
    }

    /**
     * A hash map capacity that holds the given number of entries under the default load factor.
     */
    public static int mapCapacity(int expectedSize) {
        // For 5 entries: 5 / 0.75 ≈ 6.67, cast down to 6, plus 1 gives 7.
        return (int) (expectedSize / 0.75f) + 1;
    }
}
