/*
 * Wraps a SparseArray so each read and write runs while holding one lock object, and adds a value
 * search based on equals.
 */
package com.aliyun.qupai.editor.impl;

import android.util.SparseArray;

/**
 * 对SparseArray的所有操作进行了同步
 *
 * @param <E> 元素类型
 */
class SyncSparseArray<E> {
    /**
     * The lock: this wrapper by default, or a caller's object so other code can hold it around
     * several calls, e.g. size followed by valueAt. Those calls otherwise lock separately and may
     * see the array change between them.
     */
    private final Object mutex;
    private final SparseArray<E> array;

    SyncSparseArray(SparseArray<E> array) {
        this.array = array;
        mutex = this;
    }

    SyncSparseArray(SparseArray<E> array, Object mutex) {
        this.array = array;
        this.mutex = mutex;
    }

    /**
     * The copy is a plain SparseArray; later access to it is not locked.
     */
    @Override
    public SparseArray<E> clone() {
        synchronized (mutex) {
            return array.clone();
        }
    }

    /**
     * Looks up by key despite the parameter name; keyAt, valueAt and removeAt are the positional
     * methods.
     */
    public E get(int index) {
        synchronized (mutex) {
            return array.get(index);
        }
    }

    public E get(int index, E defaultValue) {
        synchronized (mutex) {
            return array.get(index, defaultValue);
        }
    }

    public void delete(int index) {
        synchronized (mutex) {
            array.delete(index);
        }
    }

    public void removeAt(int index) {
        synchronized (mutex) {
            array.removeAt(index);
        }
    }

    public void put(int index, E value) {
        synchronized (mutex) {
            array.put(index, value);
        }
    }

    public int size() {
        synchronized (mutex) {
            return array.size();
        }
    }

    public int keyAt(int index) {
        synchronized (mutex) {
            return array.keyAt(index);
        }
    }

    public E valueAt(int index) {
        synchronized (mutex) {
            return array.valueAt(index);
        }
    }

    public int indexOfKey(int key) {
        synchronized (mutex) {
            return array.indexOfKey(key);
        }
    }

    public int indexOfValue(E value) {
        synchronized (mutex) {
            return array.indexOfValue(value);
        }
    }

    /**
     * Unlike indexOfValue, which compares references, this uses equals, and a null value matches
     * the first null entry. Returns the first matching position or -1, e.g. values ["a", "b"]
     * searched for "b" give 1.
     */
    public int indexOfValueByValue(E value) {
        synchronized (mutex) {
            for (int i = 0, size = array.size(); i < size; i++) {
                if (value == null) {
                    if (array.valueAt(i) == null) {
                        return i;
                    }
                } else {
                    if (value.equals(array.valueAt(i))) {
                        return i;
                    }
                }
            }

            return -1;
        }
    }

    public void clear() {
        synchronized (mutex) {
            array.clear();
        }
    }

}
