/*
 * Wraps one list row's root view and offers chained setters that look up a child by id and apply
 * one property to it. Each child setter goes through getView, which finds the child once with
 * findViewById and keeps it in the views cache, so repeated binds of a recycled row skip the
 * search. The static get inflates a new row when no convertView is given, and otherwise pulls the
 * holder back out of the view's tag, which only the four-argument constructor sets. Two further
 * methods resize and hide the whole row rather than a child.
 */
package com.bridelia.net.fragment.circlefriends.city;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AbsListView;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

public class CommonViewHolder extends RecyclerView.ViewHolder {

    /** Views indexed with their IDs */
    private SparseArray<View> views;
    private int viewType;
    /**
     * Layout resource the row was inflated from; only get sets it, and only on its inflate path,
     * so a holder built directly by a constructor reports 0.
     */
    private int layoutId;
    private Context context;
    /**
     * Shadows the itemView field of RecyclerView.ViewHolder but holds the same root view, because
     * both constructors also pass it to super.
     */
    private View itemView;

    public CommonViewHolder(Context context, View itemView, ViewGroup parent, int viewType) {
        super(itemView);
        this.context = context;
        this.itemView = itemView;
        this.viewType = viewType;
        views = new SparseArray<>();
        // The tag lets get find this holder again from the recycled root view; the two-argument
        // constructor does not set it, so views built that way cannot be handed to get as a
        // convertView.
        this.itemView.setTag(this);
    }

    public CommonViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.itemView = itemView;
        views = new SparseArray<>();
    }

    /**
     * 此方法是获得自定义的Holder
     */
    public static CommonViewHolder get(Context context, View convertView, ViewGroup parent,
                                       int layoutId, int viewType) {
        // With no view to recycle, the layout is inflated with attachToRoot false, so the root
        // gets layout params from parent without being added to it. A reused view keeps its
        // original layoutId, and only viewType is refreshed.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            CommonViewHolder holder = new CommonViewHolder(context, convertView, parent, viewType);
            holder.layoutId = layoutId;
            return holder;
        } else {
            CommonViewHolder holder = (CommonViewHolder) convertView.getTag();
            holder.viewType = viewType;
            return holder;
        }
    }

    /**
     * The generic return lets callers assign straight to TextView, ImageView and so on; the cast
     * is unchecked, so a wrong type shows up as a ClassCastException at the caller's assignment.
     */
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // A null entry is searched for again on the next call, so an id absent from this row costs
        // a lookup every time and returns null.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public View getItemView() {
        return itemView;
    }

    /**
     * Every setter returns this so calls can be chained, for example holder.setText(a,
     * s).setVisible(b, true).
     */
    public CommonViewHolder setText(int viewId, String text) {
        TextView v = getView(viewId);
        v.setText(text);
        return this;
    }

    public CommonViewHolder setSelected(int viewId, boolean selected) {
        View v = getView(viewId);
        v.setSelected(selected);
        return this;
    }

    public CommonViewHolder setImageResource(int viewId, int resId) {
        ImageView v = getView(viewId);
        v.setImageResource(resId);
        return this;
    }

    public CommonViewHolder setImageBitmap(int viewId, Bitmap bm) {
        ImageView v = getView(viewId);
        v.setImageBitmap(bm);
        return this;
    }

    public CommonViewHolder setImageDrawable(int viewId, Drawable drawable) {
        ImageView v = getView(viewId);
        v.setImageDrawable(drawable);
        return this;
    }

    public CommonViewHolder setBackgroundColor(int viewId, int color) {
        View v = getView(viewId);
        v.setBackgroundColor(color);
        return this;
    }

    public CommonViewHolder setBackgroundResource(int viewId, int resId) {
        View v = getView(viewId);
        v.setBackgroundResource(resId);
        return this;
    }

    public CommonViewHolder setTextColor(int viewId, int textColor) {
        TextView v = getView(viewId);
        v.setTextColor(textColor);
        return this;
    }

    /**
     * Takes a color resource id, not a color value, and resolves it through the context's
     * resources before applying it.
     */
    public CommonViewHolder setTextColorRes(int viewId, int textColorRes) {
        TextView v = getView(viewId);
        v.setTextColor(context.getResources().getColor(textColorRes));
        return this;
    }

    /**
     * Alpha runs from 0, fully transparent, to 1, opaque. From API 11 the view's own alpha is set;
     * on older versions a zero-length AlphaAnimation with fillAfter keeps the chosen alpha applied
     * after it ends.
     */
    @SuppressLint("NewApi")
    public CommonViewHolder setAlpha(int viewId, float value) {
        if (Build.VERSION.SDK_INT >= 11) {
            getView(viewId).setAlpha(value);
        } else {
            AlphaAnimation alpha = new AlphaAnimation(value, value);
            alpha.setDuration(0);
            alpha.setFillAfter(true);
            getView(viewId).startAnimation(alpha);
        }
        return this;
    }

    public CommonViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        // Hiding uses GONE, so the child also gives up its space in the layout instead of leaving
        // a blank gap.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public CommonViewHolder addLinks(int viewId) {
        TextView view = getView(viewId);
        // Linkify.ALL marks web addresses, email addresses, phone numbers and map addresses in the
        // text already present, so it has to run after the text is set.
        Linkify.addLinks(view, Linkify.ALL);
        return this;
    }

    /**
     * Applies one typeface to any number of TextViews; with no ids given the loop does nothing.
     */
    public CommonViewHolder setTypeface(Typeface typeface, int... viewIds) {
        for (int viewId : viewIds) {
            TextView view = getView(viewId);
            view.setTypeface(typeface);
            // OR-ing keeps every existing paint flag, such as underline or strike-through, and
            // only adds subpixel text positioning.
            view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
        return this;
    }

    public CommonViewHolder setProgress(int viewId, int progress) {
        ProgressBar view = getView(viewId);
        view.setProgress(progress);
        return this;
    }

    public CommonViewHolder setProgressAndMax(int viewId, int progress, int max) {
        ProgressBar view = getView(viewId);
        // Max is set first because ProgressBar clamps progress to the current max: with an old max
        // of 100, setting progress 150 first would store 100.
        view.setMax(max);
        view.setProgress(progress);
        return this;
    }

    public CommonViewHolder setMax(int viewId, int max) {
        ProgressBar view = getView(viewId);
        view.setMax(max);
        return this;
    }

    public CommonViewHolder setRating(int viewId, float rating) {
        RatingBar view = getView(viewId);
        view.setRating(rating);
        return this;
    }

    public CommonViewHolder setRatingAndMax(int viewId, float rating, int max) {
        RatingBar view = getView(viewId);
        // Max is set before the rating so the rating is mapped onto the new range rather than the
        // old one.
        view.setMax(max);
        view.setRating(rating);
        return this;
    }

    public CommonViewHolder setTag(int viewId, Object tag) {
        getView(viewId).setTag(tag);
        return this;
    }

    public CommonViewHolder setTagWithKey(int viewId, int key, Object tag) {
        // Android requires a keyed tag to use an application resource id as its key; other ints
        // make setTag throw IllegalArgumentException.
        getView(viewId).setTag(key, tag);
        return this;
    }

    public CommonViewHolder setChecked(int viewId, boolean checked) {
        // The child must implement Checkable, for example a CheckBox or Switch; any other view
        // throws ClassCastException here.
        Checkable view = (Checkable) getView(viewId);
        view.setChecked(checked);
        return this;
    }

    public CommonViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public CommonViewHolder setOnTouchListener(int viewId, View.OnTouchListener listener) {
        getView(viewId).setOnTouchListener(listener);
        return this;
    }

    public CommonViewHolder setOnLongClickListener(int viewId, View.OnLongClickListener listener) {
        getView(viewId).setOnLongClickListener(listener);
        return this;
    }

    public void setViewType(int type) {
        this.viewType = type;
    }

    public int getLayoutId() {
        return layoutId;
    }

    /**
     * 可以撑满屏幕的宽度
     */
    public void setVisibleFullWidth(boolean isVisiable) {
        // Both branches change the row's existing layout params in place when present, otherwise
        // attach new AbsListView.LayoutParams. Hiding sets height to 1 pixel and GONE; showing
        // sets MATCH_PARENT width and WRAP_CONTENT height again, so a row hidden earlier is sized
        // again when shown.
        View itemView = getItemView();
        if (itemView != null) {
            if (isVisiable) {

                if (itemView.getLayoutParams() != null) {
                    itemView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    itemView.setLayoutParams(new AbsListView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }

                itemView.setVisibility(View.VISIBLE);
            } else {
                if (itemView.getLayoutParams() != null) {
                    itemView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    itemView.getLayoutParams().height = 1;
                } else {
                    itemView.setLayoutParams(new AbsListView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, 1));
                }
                itemView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 根据内容布局
     */
    public void setVisibleWrapContent(boolean isVisiable) {
        // Same pattern as setVisibleFullWidth, except that showing a row with existing params sets
        // both dimensions to WRAP_CONTENT; a row with no params gets MATCH_PARENT width, and
        // hiding matches setVisibleFullWidth exactly.
        View itemView = getItemView();
        if (itemView != null) {
            if (isVisiable) {
                if (itemView.getLayoutParams() != null) {
                    itemView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    itemView.setLayoutParams(new AbsListView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                itemView.setVisibility(View.VISIBLE);
            } else {
                if (itemView.getLayoutParams() != null) {
                    itemView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                    itemView.getLayoutParams().height = 1;
                } else {
                    itemView.setLayoutParams(new AbsListView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, 1));
                }
                itemView.setVisibility(View.GONE);
            }
        }

    }
}
