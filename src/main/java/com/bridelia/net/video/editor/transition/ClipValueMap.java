/*
 * Tracks one int value per clip index of an AliyunIClipConstructor, keeping an edited set
 * (current) against a committed baseline (original). setValue edits a value and records its index,
 * reset drops the edits, commit makes them the baseline, and getChanges reports which indexes
 * moved away from the baseline.
 */
package com.bridelia.net.video.editor.transition;

import android.util.SparseIntArray;

import com.aliyun.svideo.sdk.external.struct.AliyunIClipConstructor;

import java.util.HashSet;

public class ClipValueMap {
    private AliyunIClipConstructor constructor;

    private SparseIntArray original;
    private SparseIntArray current;
    private HashSet<Integer> changedIndexes = new HashSet<Integer>();

    private ClipValueMap(AliyunIClipConstructor constructor) {
        this.constructor = constructor;
    }

    public static ClipValueMap create(AliyunIClipConstructor constructor) {
        ClipValueMap result = new ClipValueMap(constructor);
        // The part count only sizes the arrays: both start empty, and any unset index reads as 0.
        result.current = new SparseIntArray(constructor.getMediaPartCount());
        result.original = new SparseIntArray(constructor.getMediaPartCount());
        return result;
    }

    public void setValue(int index, int value) {
        current.put(index, value);
        // The index stays recorded even if its value is later set back; getChanges filters those
        // out by comparing values.
        changedIndexes.add(index);
    }

    public int getValue(int index) {
        return current.get(index);
    }

    public AliyunIClipConstructor getConstructor() {
        return constructor;
    }

    public int getPartCount() {
        return constructor.getMediaPartCount();
    }

    public void reset() {
        // Cloning keeps later setValue calls from writing into original. changedIndexes is kept,
        // but every value now equals the baseline, so getChanges yields nothing.
        current = original.clone();
    }

    public void commit() {
        original = current.clone();
        // After a commit, current holds the committed values, so getValue keeps returning them.
        current = original.clone();
        changedIndexes.clear();
    }


    // Returns the original values of the indexes whose current value differs
    public SparseIntArray getChanges() {

        SparseIntArray result = new SparseIntArray();
        for (Integer index : changedIndexes) {
            int originalValue = original.get(index);
            // Example: original has 2→1, and setValue(2,3) puts 2→1 in the result, while a later
            // setValue(2,1) leaves it out.
            if (current.get(index) != originalValue) {
                result.put(index, originalValue);
            }
        }
        return result;
    }

}
