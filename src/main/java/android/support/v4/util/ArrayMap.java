package android.support.v4.util;

/**
 * Lock class that SimpleArrayMap synchronizes on while it recycles its small arrays.
 */
final class ArrayMap {
}
