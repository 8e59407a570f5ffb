/*
 * Keeps a clear drawable in the right compound slot only while the field has focus and holds text.
 * Lifting a finger over that slot empties the field. updateClearIcon runs again on every text
 * change and every focus change, and onTouchEvent checks the slot to know whether the button is
 * showing.
 */
package com.bridelia.net.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/** A text field with a clear button at its right end, shown while it has focus and text. */
public class ClearEditText extends EditText {

    private final Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle as the default attribute gives this view the same default style an
        // EditText gets.
        super(context, attrs, android.R.attr.editTextStyle);
        // A right drawable set in the layout becomes the clear icon. Otherwise a grey disc as wide
        // as the text size is made, or 36 pixels if the text size is zero.
        Drawable end = getCompoundDrawables()[2];
        if (end == null) {
            int size = (int) (getTextSize() > 0 ? getTextSize() : 36);
            ShapeDrawable disc = new ShapeDrawable(new OvalShape());
            disc.getPaint().setColor(Color.LTGRAY);
            disc.setIntrinsicWidth(size);
            disc.setIntrinsicHeight(size);
            end = disc;
        }
        // setCompoundDrawables uses the drawable's own bounds, so they must be set here or the
        // icon would draw at zero size.
        end.setBounds(0, 0, end.getIntrinsicWidth(), end.getIntrinsicHeight());
        clearDrawable = end;
        // Runs once here so a field created with text but without focus starts with no icon.
        updateClearIcon();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /** Whether the clear button shows. */
    public boolean isClearIconVisible() {
        return getCompoundDrawables()[2] != null;
    }

    private void updateClearIcon() {
        boolean show = hasFocus() && length() > 0;
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], d[1], show ? clearDrawable : null, d[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && isClearIconVisible()) {
            float x = event.getX();
            // getTotalPaddingRight includes the drawable and its padding, so this span is the
            // icon's column between the text and the right padding.
            if (x >= getWidth() - getTotalPaddingRight() && x <= getWidth() - getPaddingRight()) {
                // Emptying the text fires onTextChanged, which hides the icon again. Returning
                // true keeps the event from reaching the normal EditText handling.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
