package android.support.v4.util;

import java.util.Map;

/**
 * Key/value map kept in two arrays: f holds each key's hash, and g holds key and value side by
 * side, with entry i at g[2i] and g[2i+1]. h is the entry count.
 */
public class SimpleArrayMap {
    // Recycled arrays for maps of capacity 4 (b) and 8 (d), with their counts.
    static Object[] b;
    static int c_3;
    static Object[] d;
    static int e;
    int[] f = ContainerHelpers.a;
    Object[] g = ContainerHelpers.c;
    int h = 0;

    /**
     * Finds key among the entries with this hash. It returns the entry index, or the bitwise
     * complement of an insertion point, so any result below zero means the key is absent.
     */
    final int a(Object key, int hash) {
        int count = this.h;
        if (count == 0) {
            return -1;
        }
        int index = ContainerHelpers.a(this.f, count, hash);
        // A negative result from ContainerHelpers.a is passed straight through. Otherwise the hit is checked,
        // then equal hashes on both sides are scanned, because several keys can share one hash.
        if (index < 0 || key.equals(this.g[index << 1])) {
            return index;
        }
        int end = index + 1;
        while (end < count && this.f[end] == hash) {
            if (key.equals(this.g[end << 1])) {
                return end;
            }
            end++;
        }
        int start = index - 1;
        while (start >= 0 && this.f[start] == hash) {
            if (key.equals(this.g[start << 1])) {
                return start;
            }
            start--;
        }
        // Returns ~end, which put turns back into the slot just after the run of equal hashes; for
        // example, end 3 gives -4.
        return end ^ -1;
    }

    /**
     * Same search for the null key. The null key is stored under hash 0 and matched with == null
     * rather than equals.
     */
    final int a() {
        int count = this.h;
        if (count == 0) {
            return -1;
        }
        int index = ContainerHelpers.a(this.f, count, 0);
        if (index < 0 || this.g[index << 1] == null) {
            return index;
        }
        int end = index + 1;
        while (end < count && this.f[end] == 0) {
            if (this.g[end << 1] == null) {
                return end;
            }
            end++;
        }
        int start = index - 1;
        while (start >= 0 && this.f[start] == 0) {
            if (this.g[start << 1] == null) {
                return start;
            }
            start--;
        }
        return end ^ -1;
    }

    /**
     * Gives this map arrays for capacity entries, taking them from a pool when capacity is 4 or 8.
     * A pooled g links to the next pooled array through g[0] and carries its hash array in g[1];
     * both slots are cleared before use.
     */
    final void a(int capacity) {
        if (capacity == 8) {
            // The pools are static and shared by all instances, so popping and pushing hold the
            // same lock.
            synchronized (ArrayMap.class) {
                if (d != null) {
                    Object[] cached = d;
                    this.g = cached;
                    d = (Object[]) cached[0];
                    this.f = (int[]) cached[1];
                    cached[1] = null;
                    cached[0] = null;
                    e--;
                    return;
                }
            }
        } else if (capacity == 4) {
            synchronized (ArrayMap.class) {
                if (b != null) {
                    Object[] cached = b;
                    this.g = cached;
                    b = (Object[]) cached[0];
                    this.f = (int[]) cached[1];
                    cached[1] = null;
                    cached[0] = null;
                    c_3--;
                    return;
                }
            }
        }
        // Any other capacity, or an empty pool, allocates fresh arrays; g has two slots per entry.
        this.f = new int[capacity];
        this.g = new Object[(capacity << 1)];
    }

    /**
     * Returns arrays to the pool of their size, keeping at most 10 per size; other sizes and any
     * overflow are dropped. The caller must not use array afterwards, because slots 0 and 1 are
     * overwritten.
     */
    static void a(int[] hashes, Object[] array, int count) {
        if (hashes.length == 8) {
            synchronized (ArrayMap.class) {
                if (e < 10) {
                    array[0] = d;
                    array[1] = hashes;
                    // Clears the stored keys and values so pooled arrays hold no references. Slots
                    // 0 and 1 were overwritten just above.
                    for (int i = (count << 1) - 1; i >= 2; i--) {
                        array[i] = null;
                    }
                    d = array;
                    e++;
                }
            }
        } else if (hashes.length == 4) {
            synchronized (ArrayMap.class) {
                if (c_3 < 10) {
                    array[0] = b;
                    array[1] = hashes;
                    for (int i = (count << 1) - 1; i >= 2; i--) {
                        array[i] = null;
                    }
                    b = array;
                    c_3++;
                }
            }
        }
    }

    /**
     * Recycles the arrays before dropping them. An already empty map is left unchanged.
     */
    public void clear() {
        if (this.h != 0) {
            a(this.f, this.g, this.h);
            this.f = ContainerHelpers.a;
            this.g = ContainerHelpers.c;
            this.h = 0;
        }
    }

    public boolean containsKey(Object key) {
        if (key == null) {
            if (a() >= 0) {
                return true;
            }
        } else if (a(key, key.hashCode()) >= 0) {
            return true;
        }
        return false;
    }

    /**
     * Linear scan of the value slots, which are the odd indices. It returns the entry index, for
     * example slot 5 gives entry 2, or -1.
     */
    final int a(Object value) {
        int end = this.h * 2;
        Object[] array = this.g;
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
        return a(value) >= 0;
    }

    public Object get(Object key) {
        int index = key == null ? a() : a(key, key.hashCode());
        if (index >= 0) {
            return this.g[(index << 1) + 1];
        }
        return null;
    }

    private Object d(int index) {
        return this.g[index << 1];
    }

    public final Object b(int index) {
        return this.g[(index << 1) + 1];
    }

    public boolean isEmpty() {
        return this.h <= 0;
    }

    public Object put(Object key, Object value) {
        int newCapacity;
        int hash;
        int index;
        if (key == null) {
            // The null key is stored with hash 0.
            index = a();
            hash = 0;
        } else {
            hash = key.hashCode();
            index = a(key, hash);
        }
        // For an existing key, the value is replaced in place and the old one returned; order and
        // size do not change.
        if (index >= 0) {
            int valueIndex = (index << 1) + 1;
            Object old = this.g[valueIndex];
            this.g[valueIndex] = value;
            return old;
        }
        int insertAt = index ^ -1;
        if (this.h >= this.f.length) {
            // Grows only when full: 0 to 4, 4 to 8, then by half, for example 8 to 12 and 12 to
            // 18.
            if (this.h >= 8) {
                newCapacity = this.h + (this.h >> 1);
            } else if (this.h >= 4) {
                newCapacity = 8;
            } else {
                newCapacity = 4;
            }
            int[] oldHashes = this.f;
            Object[] oldArray = this.g;
            a(newCapacity);
            if (this.f.length > 0) {
                System.arraycopy(oldHashes, 0, this.f, 0, oldHashes.length);
                System.arraycopy(oldArray, 0, this.g, 0, oldArray.length);
            }
            // Recycle only after copying, because recycling overwrites slots 0 and 1 and nulls the
            // rest of the old array.
            a(oldHashes, oldArray, this.h);
        }
        // Shifts later entries right by one to open a gap at insertAt, keeping f in the order the
        // lookup relies on.
        if (insertAt < this.h) {
            System.arraycopy(this.f, insertAt, this.f, insertAt + 1, this.h - insertAt);
            System.arraycopy(this.g, insertAt << 1, this.g, (insertAt + 1) << 1, (this.h - insertAt) << 1);
        }
        this.f[insertAt] = hash;
        this.g[insertAt << 1] = key;
        this.g[(insertAt << 1) + 1] = value;
        this.h++;
        return null;
    }

    public Object remove(Object key) {
        int index = key == null ? a() : a(key, key.hashCode());
        if (index >= 0) {
            return c(index);
        }
        return null;
    }

    /**
     * Removes the entry at index and returns its value; index must be within 0..h-1.
     */
    public final Object c(int index) {
        Object value = this.g[(index << 1) + 1];
        // Removing the last entry recycles the arrays and resets to the initial ones.
        if (this.h <= 1) {
            a(this.f, this.g, this.h);
            this.f = ContainerHelpers.a;
            this.g = ContainerHelpers.c;
            this.h = 0;
        } else if (this.f.length <= 8 || this.h >= this.f.length / 3) {
            int count = this.h - 1;
            this.h = count;
            if (index < count) {
                System.arraycopy(this.f, index + 1, this.f, index, count - index);
                System.arraycopy(this.g, (index + 1) << 1, this.g, index << 1, (count - index) << 1);
            }
            // Nulls the vacated last slot so the removed key and value stay unreachable from this
            // map.
            this.g[count << 1] = null;
            this.g[(count << 1) + 1] = null;
        } else {
            // Shrink the storage when it is mostly empty.
            int newCapacity;
            // Capacity comes from the count before removal. For example, f.length 30 and h 9 gives
            // 13, and at most 8 entries gives 8.
            if (this.h > 8) {
                newCapacity = (this.h + (this.h >> 1));
            } else {
                newCapacity = 8;
            }
            int[] oldHashes = this.f;
            Object[] oldArray = this.g;
            a(newCapacity);
            // Decremented after allocating and before copying, so h now counts the remaining
            // entries, which bounds the tail copy.
            this.h--;
            if (index > 0) {
                System.arraycopy(oldHashes, 0, this.f, 0, index);
                System.arraycopy(oldArray, 0, this.g, 0, index << 1);
            }
            if (index < this.h) {
                System.arraycopy(oldHashes, index + 1, this.f, index, this.h - index);
                System.arraycopy(oldArray, (index + 1) << 1, this.g, index << 1, (this.h - index) << 1);
            }
        }
        return value;
    }

    public int size() {
        return this.h;
    }

    /**
     * Equal to any Map with the same entries. A null value matches only when the other map
     * contains the key, and exceptions from the other map's lookups count as not equal.
     */
    @Override // java.lang.Object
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
            while (i < this.h) {
                try {
                    Object keyAt = d(i);
                    Object valueAt = b(i);
                    Object otherValue = map.get(keyAt);
                    if (valueAt == null) {
                        if (otherValue != null || !map.containsKey(keyAt)) {
                            return false;
                        }
                    } else if (!valueAt.equals(otherValue)) {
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

    /**
     * Sum over entries of the value hash XOR the stored key hash (0 for a null key), which matches
     * the java.util.Map hash rule.
     */
    @Override // java.lang.Object
    public int hashCode() {
        int[] hashes = this.f;
        Object[] array = this.g;
        int count = this.h;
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

    /**
     * Entries print in storage order. A key or value that is this map prints as "(this Map)" to
     * avoid endless recursion.
     */
    @Override // java.lang.Object
    public String toString() {
        if (isEmpty()) {
            return "{}";
        }
        // 28 characters per entry is only the starting buffer size; the builder grows as needed.
        StringBuilder sb = new StringBuilder(this.h * 28);
        sb.append('{');
        for (int i = 0; i < this.h; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            Object keyAt = d(i);
            if (keyAt != this) {
                sb.append(keyAt);
            } else {
                sb.append("(this Map)");
            }
            sb.append('=');
            Object valueAt = b(i);
            if (valueAt != this) {
                sb.append(valueAt);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
