package android.support.v4.util;

/**
 * Shared pieces of the small array map SimpleArrayMap: the empty arrays a new map starts with,
 * and the binary search over its sorted hash array.
 */
class ContainerHelpers {
    static final int[] EMPTY_INTS = new int[0];
    static final Object[] EMPTY_OBJECTS = new Object[0];

    /**
     * Returns the index of hash among the first size entries of hashes, or the bitwise complement
     * of the index where it would be inserted.
     */
    static int binarySearch(int[] hashes, int size, int hash) {
        int low = 0;
        int high = size - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int value = hashes[mid];
            if (value < hash) {
                low = mid + 1;
            } else if (value > hash) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return ~low;
    }
}
