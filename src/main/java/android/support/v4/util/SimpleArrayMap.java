/*
 * Implements a compact hash map: a lookup binary-searches the hash array through ContainerHelpers,
 * then scans the run of equal hashes and compares keys with equals. put and removeAt shift both
 * arrays together, so entry i's hash and its key/value pair always stay at matching positions.
 * Null keys are stored under hash 0 and found by indexOfNull. Arrays of capacity 4 and 8 are
 * recycled through two static pools shared by every instance and guarded by the ArrayMap class
 * lock, so allocArrays and freeArrays pass storage between maps. Growing and shrinking happen
 * inside put and removeAt.
 */
package android.support.v4.util;

import java.util.Map;

/**
 * Key/value map kept in two arrays: hashes holds each key's hash, and array holds key and value
 * side by side, with entry i at array[2i] and array[2i+1]. size is the entry count.
 */
public class SimpleArrayMap {
    // Recycled arrays for maps of capacity 4 (baseCache) and 8 (twiceBaseCache), with their counts.
    static Object[] baseCache;
    static int baseCacheSize;
    static Object[] twiceBaseCache;
    static int twiceBaseCacheSize;
    /**
     * Starts on the shared empty arrays, so a new map allocates nothing until its first put; clear
     * and removing the last entry return to them.
     */
    int[] hashes = ContainerHelpers.EMPTY_INTS;
    Object[] array = ContainerHelpers.EMPTY_OBJECTS;
    int size = 0;

    /**
     * Returns the entry index of key, or a negative value whose complement is where put inserts
     * it; key must not be null and hash must be its hashCode. Example: with hashes [3,5,5,9] and
     * an absent key of hash 5, the search lands on 1 or 2, the upward scan stops at 3 where 9
     * differs, the downward scan finds nothing, and ~3 is returned, so the new key goes after its
     * equal-hash run.
     */
    final int indexOf(Object key, int hash) {
        int count = this.size;
        // An empty map gives -1, which put reads as insertion point 0.
        if (count == 0) {
            return -1;
        }
        int index = ContainerHelpers.binarySearch(this.hashes, count, hash);
        // A negative result from ContainerHelpers.binarySearch is passed straight through.
        // Otherwise the hit is checked, then equal hashes on both sides are scanned, because
        // several keys can share one hash.
        if (index < 0 || key.equals(this.array[index << 1])) {
            return index;
        }
        int end = index + 1;
        while (end < count && this.hashes[end] == hash) {
            if (key.equals(this.array[end << 1])) {
                return end;
            }
            end++;
        }
        int start = index - 1;
        while (start >= 0 && this.hashes[start] == hash) {
            if (key.equals(this.array[start << 1])) {
                return start;
            }
            start--;
        }
        return ~end;
    }

    /**
     * Same search as indexOf for the null key, which put always stores with hash 0; non-null keys
     * whose hashCode is 0 share that run, so slots are tested with == null instead of equals.
     */
    final int indexOfNull() {
        int count = this.size;
        if (count == 0) {
            return -1;
        }
        int index = ContainerHelpers.binarySearch(this.hashes, count, 0);
        if (index < 0 || this.array[index << 1] == null) {
            return index;
        }
        int end = index + 1;
        while (end < count && this.hashes[end] == 0) {
            if (this.array[end << 1] == null) {
                return end;
            }
            end++;
        }
        int start = index - 1;
        while (start >= 0 && this.hashes[start] == 0) {
            if (this.array[start << 1] == null) {
                return start;
            }
            start--;
        }
        return ~end;
    }

    /**
     * Gives this map arrays for capacity entries, taking them from a pool when capacity is 4 or 8.
     * A pooled array links to the next pooled one through array[0] and carries its hash array in
     * array[1]; both slots are cleared before use.
     */
    final void allocArrays(int capacity) {
        if (capacity == 8) {
            // The pools are static and shared by all instances, so every pop and push takes the
            // same class lock.
            synchronized (ArrayMap.class) {
                if (twiceBaseCache != null) {
                    Object[] cached = twiceBaseCache;
                    this.array = cached;
                    twiceBaseCache = (Object[]) cached[0];
                    // The reused hash array keeps stale values; only the first size entries are
                    // ever read, and put writes each one before size counts it.
                    this.hashes = (int[]) cached[1];
                    cached[1] = null;
                    cached[0] = null;
                    twiceBaseCacheSize--;
                    return;
                }
            }
        } else if (capacity == 4) {
            synchronized (ArrayMap.class) {
                if (baseCache != null) {
                    Object[] cached = baseCache;
                    this.array = cached;
                    baseCache = (Object[]) cached[0];
                    this.hashes = (int[]) cached[1];
                    cached[1] = null;
                    cached[0] = null;
                    baseCacheSize--;
                    return;
                }
            }
        }
        // Any other capacity, or an empty pool, allocates fresh arrays; array has two slots per
        // entry.
        this.hashes = new int[capacity];
        this.array = new Object[(capacity << 1)];
    }

    /**
     * Pushes a released array pair onto the matching pool only when its capacity is 4 or 8 and
     * that pool holds fewer than 10 arrays; any other size, or a full pool, is simply dropped.
     * count is the number of live entries: slots 2 through 2*count-1 are nulled so a pooled array
     * keeps no keys or values reachable, while slots 0 and 1 receive the pool link and the hash
     * array. Example: count 3 clears array[5] down to array[2].
     */
    static void freeArrays(int[] hashes, Object[] array, int count) {
        if (hashes.length == 8) {
            synchronized (ArrayMap.class) {
                if (twiceBaseCacheSize < 10) {
                    array[0] = twiceBaseCache;
                    array[1] = hashes;
                    for (int i = (count << 1) - 1; i >= 2; i--) {
                        array[i] = null;
                    }
                    twiceBaseCache = array;
                    twiceBaseCacheSize++;
                }
            }
        } else if (hashes.length == 4) {
            synchronized (ArrayMap.class) {
                if (baseCacheSize < 10) {
                    array[0] = baseCache;
                    array[1] = hashes;
                    for (int i = (count << 1) - 1; i >= 2; i--) {
                        array[i] = null;
                    }
                    baseCache = array;
                    baseCacheSize++;
                }
            }
        }
    }

    public void clear() {
        // With size 0 the map already uses the shared empty arrays, so there is nothing to
        // release.
        if (this.size != 0) {
            freeArrays(this.hashes, this.array, this.size);
            this.hashes = ContainerHelpers.EMPTY_INTS;
            this.array = ContainerHelpers.EMPTY_OBJECTS;
            this.size = 0;
        }
    }

    public boolean containsKey(Object key) {
        if (key == null) {
            if (indexOfNull() >= 0) {
                return true;
            }
        } else if (indexOf(key, key.hashCode()) >= 0) {
            return true;
        }
        return false;
    }

    /**
     * Scans only the value slots, the odd indexes of array, testing null by identity and anything
     * else with equals; returns the first matching entry index, e.g. slot 5 gives entry 2, or -1.
     */
    final int indexOfValue(Object value) {
        int end = this.size * 2;
        Object[] array = this.array;
        int i = 1;
        if (value == null) {
            while (i < end) {
                if (array[i] == null) {
                    return i >> 1;
                }
                i += 2;
            }
        } else {
            while (i < end) {
                if (value.equals(array[i])) {
                    return i >> 1;
                }
                i += 2;
            }
        }
        return -1;
    }

    public boolean containsValue(Object value) {
        return indexOfValue(value) >= 0;
    }

    public Object get(Object key) {
        // A missing key and a key mapped to null both return null; containsKey tells them apart.
        int index = key == null ? indexOfNull() : indexOf(key, key.hashCode());
        if (index >= 0) {
            return this.array[(index << 1) + 1];
        }
        return null;
    }

    /**
     * index is not checked against size; callers must pass 0 to size-1.
     */
    private Object keyAt(int index) {
        return this.array[index << 1];
    }

    public final Object valueAt(int index) {
        return this.array[(index << 1) + 1];
    }

    public boolean isEmpty() {
        return this.size <= 0;
    }

    /**
     * Replaces the value of an existing key and returns the old one; otherwise inserts and returns
     * null, so a null result does not tell an insert from replacing a null value.
     */
    public Object put(Object key, Object value) {
        int newCapacity;
        int hash;
        int index;
        if (key == null) {
            index = indexOfNull();
            hash = 0;
        } else {
            hash = key.hashCode();
            index = indexOf(key, hash);
        }
        if (index >= 0) {
            int valueIndex = (index << 1) + 1;
            Object old = this.array[valueIndex];
            this.array[valueIndex] = value;
            return old;
        }
        int insertAt = ~index;
        // Grows only when every slot is used. Capacity steps to 4, then 8, then by half again:
        // size 8 gives 12, size 12 gives 18.
        if (this.size >= this.hashes.length) {
            if (this.size >= 8) {
                newCapacity = this.size + (this.size >> 1);
            } else if (this.size >= 4) {
                newCapacity = 8;
            } else {
                newCapacity = 4;
            }
            int[] oldHashes = this.hashes;
            Object[] oldArray = this.array;
            allocArrays(newCapacity);
            // The old arrays are full here, so copying their whole length moves every entry.
            if (this.hashes.length > 0) {
                System.arraycopy(oldHashes, 0, this.hashes, 0, oldHashes.length);
                System.arraycopy(oldArray, 0, this.array, 0, oldArray.length);
            }
            // Old arrays go to a pool only after their contents are copied, because freeArrays
            // overwrites slots 0 and 1 and clears the rest.
            freeArrays(oldHashes, oldArray, this.size);
        }
        // Shifts later entries right by one to open a gap at insertAt, keeping hashes in the order
        // the lookup relies on.
        if (insertAt < this.size) {
            System.arraycopy(this.hashes, insertAt, this.hashes, insertAt + 1, this.size - insertAt);
            System.arraycopy(this.array, insertAt << 1, this.array, (insertAt + 1) << 1, (this.size - insertAt) << 1);
        }
        this.hashes[insertAt] = hash;
        this.array[insertAt << 1] = key;
        this.array[(insertAt << 1) + 1] = value;
        this.size++;
        return null;
    }

    /**
     * Returns the removed value, or null when the key is absent.
     */
    public Object remove(Object key) {
        int index = key == null ? indexOfNull() : indexOf(key, key.hashCode());
        if (index >= 0) {
            return removeAt(index);
        }
        return null;
    }

    /**
     * Removes the entry at index and returns its value; index must be within 0..size-1.
     */
    public final Object removeAt(int index) {
        Object value = this.array[(index << 1) + 1];
        // Removing the only entry hands the arrays to a pool and falls back to the shared empty
        // arrays.
        if (this.size <= 1) {
            freeArrays(this.hashes, this.array, this.size);
            this.hashes = ContainerHelpers.EMPTY_INTS;
            this.array = ContainerHelpers.EMPTY_OBJECTS;
            this.size = 0;
        } else if (this.hashes.length <= 8 || this.size >= this.hashes.length / 3) {
            int count = this.size - 1;
            this.size = count;
            if (index < count) {
                System.arraycopy(this.hashes, index + 1, this.hashes, index, count - index);
                System.arraycopy(this.array, (index + 1) << 1, this.array, index << 1, (count - index) << 1);
            }
            // The vacated last pair is nulled so no stale key or value stays reachable, and so
            // freeArrays, which clears only up to the live count, later gets a clean tail.
            this.array[count << 1] = null;
            this.array[(count << 1) + 1] = null;
        } else {
            // Shrink the storage when it is mostly empty.
            int newCapacity;
            // Capacity comes from the count before removal. For example, hashes.length 30 and
            // size 9 gives 13, and at most 8 entries gives 8.
            if (this.size > 8) {
                newCapacity = (this.size + (this.size >> 1));
            } else {
                newCapacity = 8;
            }
            int[] oldHashes = this.hashes;
            Object[] oldArray = this.array;
            allocArrays(newCapacity);
            // Decremented after allocating and before copying, so size now counts the remaining
            // entries, which bounds the tail copy.
            this.size--;
            // Entries before index keep their positions; entries after it move down by one in the
            // new arrays.
            if (index > 0) {
                System.arraycopy(oldHashes, 0, this.hashes, 0, index);
                System.arraycopy(oldArray, 0, this.array, 0, index << 1);
            }
            if (index < this.size) {
                System.arraycopy(oldHashes, index + 1, this.hashes, index, this.size - index);
                System.arraycopy(oldArray, (index + 1) << 1, this.array, index << 1, (this.size - index) << 1);
            }
        }
        return value;
    }

    public int size() {
        return this.size;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof Map) {
            Map map = (Map) other;
            if (size() != map.size()) {
                return false;
            }
            int i = 0;
            while (i < this.size) {
                try {
                    Object key = keyAt(i);
                    Object value = valueAt(i);
                    Object otherValue = map.get(key);
                    if (value == null) {
                        if (otherValue != null || !map.containsKey(key)) {
                            return false;
                        }
                    } else if (!value.equals(otherValue)) {
                        return false;
                    }
                    i++;
                } catch (NullPointerException e) {
                    return false;
                } catch (ClassCastException e) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int[] hashes = this.hashes;
        Object[] array = this.array;
        int count = this.size;
        int valueIndex = 1;
        int i = 0;
        int result = 0;
        while (i < count) {
            Object value = array[valueIndex];
            result += (value == null ? 0 : value.hashCode()) ^ hashes[i];
            i++;
            valueIndex += 2;
        }
        return result;
    }

    @Override
    public String toString() {
        if (isEmpty()) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder(this.size * 28);
        sb.append('{');
        for (int i = 0; i < this.size; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            Object key = keyAt(i);
            if (key != this) {
                sb.append(key);
            } else {
                sb.append("(this Map)");
            }
            sb.append('=');
            Object value = valueAt(i);
            if (value != this) {
                sb.append(value);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
