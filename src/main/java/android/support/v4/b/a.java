package android.support.v4.b;

/**
 * Lock class that l synchronizes on while it recycles its small arrays.
 */
final class a {
}
