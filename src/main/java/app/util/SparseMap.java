/*
 * Maps int keys to values using two parallel arrays whose first count slots are kept sorted by key
 * and searched by binary search. Removal only marks a slot with the DELETED sentinel and sets
 * garbage. gc later compacts the arrays, and size, keyAt and valueAt run it first so their indices
 * cover live entries only. put appends directly when the key exceeds the last stored key;
 * otherwise it falls back to insert, which reuses a deleted slot or shifts entries to make room.
 */
package app.util;

public class SparseMap<E> implements Cloneable {

    /**
     * Marker that remove places in values where a value was removed; it is compared by identity.
     */
    public static final Object DELETED = new Object();

    /**
     * True while at least one slot holds DELETED and gc has not yet compacted the arrays.
     */
    public boolean garbage = false;
    public int[] keys;
    public Object[] values;
    /**
     * Number of used slots, including slots marked DELETED until gc runs.
     */
    public int count;

    public SparseMap() {
        keys = new int[EmptyFieldCheck.idealIntArraySize(10)];
        values = new Object[keys.length];
    }

    public void put(int key, E value) {
        // Keys not above the current last key need a search and possibly a shift, so they go
        // through insert. With keys {2, 5}, put(3) and put(5) take that path, while put(7) appends
        // at index 2.
        if (count != 0 && key <= keys[count - 1]) {
            insert(key, value);
        } else { // If the key is greater than the maximum key stored in the SparseMap
            // Compacting a full array first may free room, so the append can avoid growing it.
            if (garbage && count >= keys.length) {
                gc();
            }

            int pos = count;
            if (pos >= keys.length) {
                // Growth copies the whole old arrays into larger ones; slots past count are never
                // read.
                int n = EmptyFieldCheck.idealIntArraySize(pos + 1);

                int[] nkeys = new int[n];
                Object[] nvalues = new Object[n];

                System.arraycopy(keys, 0, nkeys, 0, keys.length);
                System.arraycopy(values, 0, nvalues, 0, values.length);

                keys = nkeys;
                values = nvalues;
            }

            keys[pos] = key;
            values[pos] = value;
            count = pos + 1;
        }
    }

    @Override
    public SparseMap<E> clone() {
        SparseMap<E> clone = null;
        try {
            clone = (SparseMap<E>) super.clone();
            // super.clone copies fields only, so the arrays are cloned to keep the two maps from
            // sharing storage. The stored values themselves are still shared.
            clone.keys = keys.clone();
            clone.values = values.clone();
        } catch (CloneNotSupportedException cnse) {
            // Cannot happen, because the class implements Cloneable.
            throw new AssertionError(cnse);
        }
        return clone;
    }

    /**
     * Slides each live entry down over DELETED slots and keeps their order. For example, keys {1,
     * 4, 9} with 4 deleted become {1, 9} with count 2. Moved-from value slots are nulled so the
     * array holds no stale references.
     */
    public final void gc() {
        int n = count;
        int o = 0;
        int[] k = keys;
        Object[] v = values;

        for (int i = 0; i < n; i++) {
            Object val = v[i];

            if (val != DELETED) {
                if (i != o) {
                    k[o] = k[i];
                    v[o] = val;
                    v[i] = null;
                }

                o++;
            }
        }
        garbage = false;
        count = o;
    }

    public E get(int key) {
        return get(key, null);
    }

    public E get(int key, E valueIfKeyNotFound) {
        int i = EmptyFieldCheck.binarySearch(keys, count, key);

        // The search still finds a deleted key, so its slot is checked against DELETED.
        if (i < 0 || values[i] == DELETED) {
            return valueIfKeyNotFound;
        } else {
            @SuppressWarnings("unchecked")
            E value = (E) values[i];
            return value;
        }
    }

    public int keyAt(int index) {
        if (garbage) {
            gc();
        }

        return keys[index];
    }

    public void insert(int key, E value) {
        int i = EmptyFieldCheck.binarySearch(keys, count, key);

        // An existing key is overwritten, which also revives a key that was marked DELETED.
        if (i >= 0) {
            values[i] = value;
        } else {
            // A negative search result is complemented into the insertion point, the index of the
            // first larger key.
            i = ~i;

            // If that larger key was deleted, the new key can take its slot without shifting,
            // because it still sorts between its neighbours.
            if (i < count && values[i] == DELETED) {
                keys[i] = key;
                values[i] = value;
                return;
            }

            if (garbage && count >= keys.length) {
                gc();

                // Search again because indices may have changed.
                i = ~EmptyFieldCheck.binarySearch(keys, count, key);
            }

            if (count >= keys.length) {
                int n = EmptyFieldCheck.idealIntArraySize(count + 1);

                int[] nkeys = new int[n];
                Object[] nvalues = new Object[n];

                System.arraycopy(keys, 0, nkeys, 0, keys.length);
                System.arraycopy(values, 0, nvalues, 0, values.length);

                keys = nkeys;
                values = nvalues;
            }

            // Shifts entries from i onward one place to the right to open slot i.
            if (count - i != 0) {
                System.arraycopy(keys, i, keys, i + 1, count - i);
                System.arraycopy(values, i, values, i + 1, count - i);
            }

            keys[i] = key;
            values[i] = value;
            count++;
        }
    }

    /**
     * Absent keys and keys already deleted leave the map unchanged.
     */
    public void remove(int key) {
        int i = EmptyFieldCheck.binarySearch(keys, count, key);

        if (i >= 0) {
            if (values[i] != DELETED) {
                values[i] = DELETED;
                garbage = true;
            }
        }
    }

    public int size() {
        if (garbage) {
            gc();
        }

        return count;
    }

    public E valueAt(int index) {
        if (garbage) {
            gc();
        }

        @SuppressWarnings("unchecked")
        E value = (E) values[index];
        return value;
    }

    @Override
    public String toString() {
        // size runs gc first, so the loop below sees only live entries.
        if (size() <= 0) {
            return "{}";
        }

        StringBuilder buffer = new StringBuilder(count * 28);
        buffer.append('{');

        for (int i = 0; i < count; i++) {
            if (i > 0) {
                buffer.append(", ");
            }

            int key = keyAt(i);
            buffer.append(key);
            buffer.append('=');

            E value = valueAt(i);
            // A map stored inside itself is printed as a label, which avoids endless recursion.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }

        buffer.append('}');
        return buffer.toString();
    }

}
