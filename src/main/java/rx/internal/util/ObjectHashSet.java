package rx.internal.util;

import io.reactivex.internal.util.Pow2;

/**
 * A simple open-addressing, linear-probing hash set using
 * Fibonacci hashing.
 *
 * @param <T> the set element type
 */
public final class ObjectHashSet<T> {
    /** The table of values. */
    public T[] table;
    /** The number of elements in the set. */
    public int size;
    /** The table mask (table.length - 1). */
    public int mask;
    /** The resize threshold. */
    public int threshold;

    /**
     * The table length must be a power of two so that hash & mask is always a valid index. A
     * 16-slot table gets a threshold of 12.
     */
    @SuppressWarnings("unchecked")
    public ObjectHashSet() {
        int m = Pow2.roundToPowerOfTwo(16);
        this.mask = m - 1;
        this.threshold = (int)(m * 0.75f);
        this.table = (T[])new Object[m];
    }

    /**
     * Returns false if an equal element is already present. A null value throws on hashCode.
     */
    public boolean add(T value) {
        T[] a = table;
        int mask = this.mask;
        int idx = mixHash(value.hashCode()) & mask;
        T e = a[idx];

        if (e == null) {
            a[idx] = value;
            int sz = ++size;
            if (sz >= threshold) {
                int ol = a.length;
                int m = ol << 1;
                int mask2 = m - 1;

                @SuppressWarnings("unchecked")
                T[] b = (T[])new Object[m];

                // Scans the old table from the end. sz counts the live entries still to move, so
                // the scan stops after the last one.
                while (sz != 0) {
                    while (a[--ol] == null) ;
                    idx = mixHash(a[ol].hashCode()) & mask2;
                    T e0 = b[idx];
                    // On a collision in the new table, probe linearly for the next free slot.
                    if (e0 != null) {
                        while (true) {
                            idx = (idx + 1) & mask2;
                            e0 = b[idx];
                            if (e0 == null) {
                                b[idx] = a[ol];
                                break;
                            }
                        }
                    } else {
                        b[idx] = a[ol];
                    }
                    sz--;
                }
                // Mask, threshold and table change together. Doubling 16 slots gives 32 slots and
                // a threshold of 24.
                this.mask = mask2;
                threshold = (int)(m * 0.75f);
                table = b;
            }
            return true;
        }
        if (e.equals(value)) {
            return false;
        }
        // The load factor keeps free slots in the table, so this probe always reaches an empty
        // slot or an equal element.
        for (;;) {
            idx = (idx + 1) & mask;
            e = a[idx];
            if (e == null) {
                break;
            }
            if (e.equals(value)) {
                return false;
            }
        }

        a[idx] = value;
        int sz = ++size;
        if (sz >= threshold) {
            int ol = a.length;
            int m = ol << 1;
            int mask2 = m - 1;

            @SuppressWarnings("unchecked")
            T[] b = (T[])new Object[m];

            while (sz != 0) {
                while (a[--ol] == null) ;
                idx = mixHash(a[ol].hashCode()) & mask2;
                T e0 = b[idx];
                if (e0 != null) {
                    while (true) {
                        idx = (idx + 1) & mask2;
                        e0 = b[idx];
                        if (e0 == null) {
                            b[idx] = a[ol];
                            break;
                        }
                    }
                } else {
                    b[idx] = a[ol];
                }
                sz--;
            }
            this.mask = mask2;
            threshold = (int)(m * 0.75f);
            table = b;
        }
        return true;
    }

    /**
     * Spreads the hash code by multiplying with the golden-ratio
     * constant and folding the high bits into the low bits.
     * @param h the original hash code
     * @return the mixed hash code
     */
    public static int mixHash(int h) {
        h *= 0x9E3779B9;
        // XOR with the high half makes the masked low bits depend on every bit of the product.
        return h ^ (h >>> 16);
    }

    /**
     * Remove the element at the given index and shift back other
     * entries that were displaced due to hash collision.
     * @param pos the slot index to remove
     * @param a the table array to work with
     * @param mask  the current mask value
     * @return if true, slot was removed and the array was shifted back
     */
    public boolean shiftBack(int pos, T[] a, int mask) {
        // The caller must pass the current table and mask, and pos must hold an element. Size
        // drops before the shift.
        --size;
        for (;;) {
            int last = pos;
            pos = (pos + 1) & mask;
            // Scans the probe run after the hole for an entry that may move into it.
            while (a[pos] != null) {
                int slot = mixHash(a[pos].hashCode()) & mask;
                // move the entry into the freed slot unless its home slot lies cyclically between the two
                if (last <= pos ? last >= slot || slot > pos : last >= slot && slot > pos) {
                    // The moved entry's old slot becomes the next hole.
                    a[last] = a[pos];
                    break;
                }
                pos = (pos + 1) & mask;
            }

            // An empty slot ends the run, so the last hole is cleared. This method always returns
            // true.
            if (a[pos] == null) {
                a[last] = null;
                return true;
            }
        }
    }

}
