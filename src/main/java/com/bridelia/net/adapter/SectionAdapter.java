package com.bridelia.net.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bridelia.net.view.TradeListView;

/**
 * Flattens sections into one list: each section takes one position for its header, followed by one
 * position per child. For example, sections with 2 and 0 children give header 0, children 1 and 2,
 * then header 3. Subclasses supply only the compute* counts and the per-section and per-child
 * views.
 */
public abstract class SectionAdapter extends BaseAdapter implements TradeListView.SectionListProvider {
    
    /**
     * These caches are keyed by flat position or by section index. They are only valid until the
     * data changes, so both notify methods clear them.
     */
    private SparseArray<Integer> sectionIndexCache = new SparseArray<Integer>();
    private SparseArray<Integer> childIndexCache = new SparseArray<Integer>();
    private SparseArray<Integer> itemCountCache = new SparseArray<Integer>();
    /**
     * -1 means the value is not computed yet. A computed 0, meaning no sections, is cached like
     * any other value.
     */
    private int cachedItemCount = -1;
    private int cachedSectionCount = -1;
    private static int sectionType;
    private static int childType;
    
    @Override
    public void notifyDataSetChanged() {
        sectionIndexCache.clear();
        childIndexCache.clear();
        itemCountCache.clear();
        cachedItemCount = -1;
        cachedSectionCount = -1;
        // Caches are reset before super is called because observers may read getCount() and
        // getView() while it runs.
        super.notifyDataSetChanged();
    }
    
    @Override
    public void notifyDataSetInvalidated() {
        sectionIndexCache.clear();
        childIndexCache.clear();
        itemCountCache.clear();
        cachedItemCount = -1;
        cachedSectionCount = -1;
        super.notifyDataSetInvalidated();
    }

    @Override
    public final int getCount() {
        if (cachedItemCount >= 0) {
            return cachedItemCount;
        }
        int itemCount = 0;
        // Example: sections with 2 and 0 children give 3 + 1 = 4 positions.
        for (int i = 0; i < getSectionCount(); i++) {
            // one item per child plus one for the section itself
            itemCount += 1 + getChildCount(i);
        }
        cachedItemCount = itemCount;
        return itemCount;
    }

    @Override
    public final Object getItem(int position) {
        // At a header position, getChildIndex returns -1, so getChild receives childIndex -1
        // there.
        return getChild(getSectionIndex(position), getChildIndex(position));
    }

    @Override
    public final long getItemId(int position) {
        return getChildId(getSectionIndex(position), getChildIndex(position));
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (isSectionPosition(position)) {
            return getSectionView(getSectionIndex(position), convertView, parent);
        } else {
            return getChildView(getSectionIndex(position), getChildIndex(position), convertView, parent);
        }
    }

    @Override
    public final int getItemViewType(int position) {
        if (isSectionPosition(position)) {
            // Section types are shifted past the child type range. With the defaults, children are
            // type 0 and sections type 1, within a view type count of 2.
            return getChildViewTypeCount() + getSectionViewType(getSectionIndex(position));
        } else {
            return getChildViewType(getSectionIndex(position), getChildIndex(position));
        }
    }

    @Override
    public final int getViewTypeCount() {
        return getSectionViewTypeCount() + getChildViewTypeCount();
    }
    
    /**
     * Same as getView(), but for sections.
     */
    @Override
    public abstract View getSectionView(int sectionIndex, View convertView, ViewGroup parent);

    /**
     * @param sectionIndex the index of the section containing the item
     * @param childIndex the index of the item relative to its section
     */
    public abstract Object getChild(int sectionIndex, int childIndex);

    /**
     * @param sectionIndex the index of the section containing the item
     * @param childIndex the index of the item relative to its section
     */
    public abstract long getChildId(int sectionIndex, int childIndex);
    
    /**
     * @param sectionIndex the index of the section containing the item
     * @param childIndex the index of the item relative to its section
     * @param convertView previously used view or null
     * @param parent the view to attach to
     */
    public abstract View getChildView(int sectionIndex, int childIndex, View convertView, ViewGroup parent);

    /**
     * @return number of children in a given section
     */
    public abstract int computeChildCount(int sectionIndex);
    
    /**
     * @return number of sections
     */
    public abstract int computeSectionCount();

    /**
     * Override to have multiple section types.
     * 
     * @return the number of view types for sections
     */
    public int getSectionViewTypeCount() {
        return 1;
    }
    
    /**
     * Override to have multiple section types.
     * 
     * @return the view type for the section at the given position
     */
    @Override
    public int getSectionViewType(final int sectionIndex) {
        return sectionType;
    }
    
    /**
     * Override to have multiple child types.
     * 
     * @return the number of view types for child items
     */
    public int getChildViewTypeCount() {
        return 1;
    }
    
    /**
     * @return the view type for the item at the given position
     */
    public int getChildViewType(final int sectionIndex, final int childIndex) {
        return childType;
    }

    /**
     * Counts are cached per section, including zero. computeChildCount runs once per section
     * between notifications.
     */
    private int getChildCount(int section) {
        Integer count = itemCountCache.get(section);
        if (count != null) {
            return count;
        }
        count = computeChildCount(section);
        itemCountCache.put(section, count);
        return count;
    }
    
    private int getSectionCount() {
        if (cachedSectionCount >= 0) {
            return cachedSectionCount;
        }
        cachedSectionCount = computeSectionCount();
        return cachedSectionCount;
    }
    
    @Override
    public final int getSectionIndex(int position) {
        Integer sectionIndex = sectionIndexCache.get(position);
        if (sectionIndex != null) {
            return sectionIndex;
        }
        // This is a linear scan over sections. Only hits are cached, and a position past the end
        // returns section 0 without being cached.
        int sum = 0;
        for (int i = 0; i < getSectionCount(); i++) {
            // one item for the section and one item per child
            final int count = 1 + getChildCount(i);
            if ((position >= sum) && (position < sum + count)) {
                sectionIndexCache.put(position, i);
                return i;
            }
            sum += count;
        }
        return 0;
    }

    public int getChildIndex(int position) {
        Integer childIndex = childIndexCache.get(position);
        if (childIndex != null) {
            return childIndex;
        }
        int sum = 0;
        for (int i = 0; i < getSectionCount(); i++) {
            // one item for the section and one item per child
            final int count = 1 + getChildCount(i);
            if ((position >= sum) && (position < sum + count)) {
                // Example: for first sections of 2 and 0 children, position 1 gives 1 - 0 - 1 = 0,
                // and header position 3 gives 3 - 3 - 1 = -1.
                final int childIndex2 = position - sum - 1;
                childIndexCache.put(position, childIndex2);
                return childIndex2;
            }
            sum += count;
        }
        return 0;
    }

    @Override
    public final boolean isSectionPosition(int position) {
        // This is recomputed on every call, with no cache. It is true only when position equals
        // the running sum at a section start.
        int sum = 0;
        for (int i = 0; i < getSectionCount(); i++) {
            if (position == sum) {
                return true;
            }
            if (position < sum) {
                return false;
            }
            sum += 1 + getChildCount(i);
        }
        return false;
    }
}
