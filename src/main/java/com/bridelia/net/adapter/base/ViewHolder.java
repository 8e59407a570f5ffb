/*
 * Wraps one inflated list row. It stores itself in the row view's tag so that a recycled row can
 * be mapped back to its holder, and it caches child views by id the first time findView looks them
 * up. Each setter finds a child through that cache, applies one property and returns the holder,
 * so calls can be chained inside a convert method. Images load either with Glide into ImageViews
 * or with Fresco into SimpleDraweeViews.
 */
package com.bridelia.net.adapter.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.drawee.view.SimpleDraweeView;

public class ViewHolder {

    /**
     * Child views keyed by id, filled lazily by findView and kept for the life of the row.
     */
    private SparseArray<View> views;
    private View convertView;
    private Context context;
    /**
     * position is updated each time the row is reused; viewType holds the layout id the row was
     * inflated from.
     */
    protected int position, viewType;

    public ViewHolder(Context context, View view, ViewGroup parent, final int position) {
        this.context = context;
        this.convertView = view;
        this.position = position;
        views = new SparseArray<>();

        // This tag is how getHolder and BaseListAdapter.getView recover the holder from a recycled
        // view.
        convertView.setTag(this);
    }

    /**
     * Performs the same create-or-reuse step as BaseListAdapter.getView for callers without
     * delegates. A null convertView inflates layoutId, and otherwise the tagged holder is reused
     * with its position updated.
     */
    public static ViewHolder getHolder(Context context, View convertView, ViewGroup parent, int layoutId, final int position) {
        if (convertView == null) {
            View itemView = LayoutInflater.from(context).inflate(layoutId,
                    parent, false);
            ViewHolder holder = new ViewHolder(context, itemView, parent, position);
            holder.viewType = layoutId;

            return holder;
        } else {
            ViewHolder holder = (ViewHolder) convertView.getTag();
            holder.position = position;
            return holder;
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return convertView;
    }

    public int getViewType() {
        return viewType;
    }

    public void setPosition(final int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    /**
     * 设置String
     */
    public ViewHolder setText(int viewId, String text) {
        TextView view = findView(viewId);
        view.setText(text);
        return this;
    }

    /**
     * 设置SpannableString
     */
    public ViewHolder setText2(int viewId, String text) {
        // Goes through setText with a plain String, so no spans are applied here; setText3 takes a
        // SpannableString.
        return setText(viewId, text);
    }

    public ViewHolder setText3(int viewId, SpannableString spannableString) {
        TextView view = findView(viewId);
        view.setText(spannableString);
        return this;
    }

    /**
     * 设置图片资源
     */
    public ViewHolder setImageResource2(int viewId, int resId) {
        ImageView view = findView(viewId);
        view.setImageResource(resId);
        return this;
    }

    /**
     * Glide加载Web图片
     */
    public ViewHolder setImageUrlWithPlaceholder(int viewId, int placeHolderDrawable, String url) {
        // Glide with both the disk cache and the memory cache turned off, so the URL is fetched on
        // every call. The placeholder shows until the image arrives.
        ImageView view = findView(viewId);
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(placeHolderDrawable)
                .skipMemoryCache(true)
                .into(view);
        return this;
    }

    public ViewHolder setImageUrl(int viewId, String url) {
        ImageView view = findView(viewId);

        // Same as the placeholder variant, with Glide's caches turned off and no placeholder.
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(view);
        return this;
    }

    /**
     * Fresco加载图片
     */
    public ViewHolder setDraweeImageUrl(int viewId, String url) {
        SimpleDraweeView iconView = findView(viewId);
        // Fresco loads the image from the URL itself; no Glide call is involved.
        iconView.setImageURI(url);
        return this;
    }

    /**
     * 设置图片Bitmap
     */
    public ViewHolder setImageBitmap2(int viewId, Bitmap bm) {
        ImageView view = findView(viewId);
        view.setImageBitmap(bm);
        return this;
    }

    /**
     * 设置图片Drawable
     */
    public ViewHolder setImageDrawable2(int viewId, Drawable drawable) {
        ImageView view = findView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    /**
     * 设置背景颜色
     */
    public ViewHolder setBackgroundColor2(int viewId, int color) {
        View view = findView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    /**
     * 设置背景Resource
     */
    public ViewHolder setBackgroundResource2(int viewId, int resource) {
        View view = findView(viewId);
        view.setBackgroundResource(resource);
        return this;
    }

    public ViewHolder setTextColor2(int viewId, int textColor) {
        TextView view = findView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public ViewHolder setTextColorRes(int viewId, int textColorRes) {
        TextView view = findView(viewId);
        // textColorRes is a colour resource id that is resolved to a colour value here, whereas
        // setTextColor2 takes the value directly.
        view.setTextColor(context.getResources().getColor(textColorRes));
        return this;
    }

    @SuppressLint("NewApi")
    public ViewHolder setAlpha2(int viewId, float value) {
        // From Honeycomb on, the view's alpha is set directly. Earlier versions use a zero-length
        // AlphaAnimation with fillAfter, which holds the view at that alpha.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            findView(viewId).setAlpha(value);
        } else {
            AlphaAnimation alpha = new AlphaAnimation(value, value);
            alpha.setDuration(0);
            alpha.setFillAfter(true);
            findView(viewId).startAnimation(alpha);
        }
        return this;
    }

    public ViewHolder setVisible(int viewId, boolean visible) {
        // false uses GONE, which also frees the view's space, while setInvisible keeps the space.
        findView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setInvisible(int viewId) {
        findView(viewId).setVisibility(View.INVISIBLE);
        return this;
    }

    public ViewHolder addLinks(int viewId) {
        TextView view = findView(viewId);
        // Linkify.ALL turns web addresses, email addresses, phone numbers and map addresses in the
        // current text into links.
        Linkify.addLinks(view, Linkify.ALL);
        return this;
    }

    public ViewHolder setTypeface(Typeface typeface, int... viewIds) {
        for (int viewId : viewIds) {
            TextView view = findView(viewId);
            view.setTypeface(typeface);
            // ORs in subpixel text rendering while keeping the paint flags already set, for each
            // listed id.
            view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
        return this;
    }

    public ViewHolder setProgress2(int viewId, int progress) {
        ProgressBar view = findView(viewId);
        view.setProgress(progress);
        return this;
    }

    public ViewHolder setProgressAndMax(int viewId, int progress, int max) {
        ProgressBar view = findView(viewId);
        // The max is set before the progress, so a value above the old max is not clamped to that
        // old max.
        view.setMax(max);
        view.setProgress(progress);
        return this;
    }

    public ViewHolder setMax2(int viewId, int max) {
        ProgressBar view = findView(viewId);
        view.setMax(max);
        return this;
    }

    public ViewHolder setRating2(int viewId, float rating) {
        RatingBar view = findView(viewId);
        view.setRating(rating);
        return this;
    }

    public ViewHolder setRatingAndMax(int viewId, float rating, int max) {
        RatingBar view = findView(viewId);
        // The max is set first so that the rating is applied against the new scale.
        view.setMax(max);
        view.setRating(rating);
        return this;
    }

    public ViewHolder setTag2(int viewId, Object tag) {
        View view = findView(viewId);
        view.setTag(tag);
        return this;
    }

    public ViewHolder setTagWithKey(int viewId, int key, Object tag) {
        View view = findView(viewId);
        // View.setTag with a key throws IllegalArgumentException unless the key is an application
        // resource id.
        view.setTag(key, tag);
        return this;
    }

    public ViewHolder setChecked2(int viewId, boolean checked) {
        // The cast works only for views that implement Checkable, such as CheckBox.
        Checkable view = findView(viewId);
        view.setChecked(checked);
        return this;
    }

    /**
     * 关于事件的
     */
    public ViewHolder setOnClickListener2(int viewId, View.OnClickListener listener) {
        View view = findView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    public ViewHolder setOnTouchListener2(int viewId, View.OnTouchListener listener) {
        View view = findView(viewId);
        view.setOnTouchListener(listener);
        return this;
    }

    public ViewHolder setOnLongClickListener2(int viewId, View.OnLongClickListener listener) {
        View view = findView(viewId);
        view.setOnLongClickListener(listener);
        return this;
    }

    /**
     * 设置ratingbar分数
     */
    public ViewHolder setRatingValue(int viewId, int scoreValue) {
        RatingBar mScore = findView(viewId);
        // The int score is widened to a float, and RatingBar shows it against its own max and step
        // size.
        mScore.setRating(scoreValue);
        return this;
    }
}
