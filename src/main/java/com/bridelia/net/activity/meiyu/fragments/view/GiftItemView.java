/*
 * Shows a gift as a row of its picture, name and an "xN" count, and counts repeats: setGift raises
 * the count only when asked to add and the new gift has the previous one's giftId, otherwise it
 * restarts at 1. The view starts invisible, keeping its space, shows on a gift and hides again on
 * null.
 */
package com.bridelia.net.activity.meiyu.fragments.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridelia.net.model.Gift;
import com.bumptech.glide.Glide;

/**
 * Shows the last gift received during a call: its picture, its name and "xN".
 */
public class GiftItemView extends LinearLayout {

    private final ImageView giftImage;
    private final TextView giftName;
    private final TextView giftCount;
    private Gift gift;
    private int count;

    public GiftItemView(Context context) {
        this(context, null);
    }

    public GiftItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        giftImage = new ImageView(context);
        giftName = new TextView(context);
        giftCount = new TextView(context);
        // Image side of 40dp in pixels, e.g. 80 px at density 2.
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        addView(giftImage, new LayoutParams(size, size));
        addView(giftName);
        addView(giftCount);
        setVisibility(INVISIBLE);
    }

    /** Shows the gift; with add set, the same gift again adds to the count. */
    public void setGift(Gift gift, boolean add) {
        // Checked against the gift shown before this call: e.g. gift 5 at x2, then setGift(gift 5,
        // true) gives x3, while a different gift or add false gives x1.
        boolean same = this.gift != null && gift != null && this.gift.giftId == gift.giftId;
        this.gift = gift;
        if (gift == null) {
            setVisibility(INVISIBLE);
            return;
        }
        giftName.setText(gift.giftName);
        if (gift.giftUrl != null) {
            Glide.with(getContext()).load(gift.giftUrl).into(giftImage);
        }
        setGiftCount(add && same ? count + 1 : 1);
        setVisibility(VISIBLE);
    }

    public void setGiftCount(int count) {
        this.count = count;
        giftCount.setText("x" + count);
    }

    public int getGiftCount() {
        return count;
    }

    public Gift getGift() {
        return gift;
    }
}
