/*
 * Draws the index letters top to bottom, one equal-height cell each, and maps a touch's height to
 * the same cells. The shared field chosen ties the two together: dispatchTouchEvent sets it as the
 * finger moves and calls invalidate, and onDraw then colours and bolds that one cell. Lifting or
 * cancelling the touch clears it.
 */
package com.bridelia.net.weidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The A-Z (and #) index down the side of a contact list: touching or sliding over a letter
 * reports it, and the optional TextView shows it large while the finger is down.
 */
public class SideBar extends View {

    /**
     * The order here sets both the drawing order and the index that letterIndexAt returns; there
     * are 27 cells, with "#" last.
     */
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterChangedListener listener;
    private TextView textView;
    /**
     * -1 means no letter is held. It also keeps the listener from firing again while the finger
     * stays in the same cell.
     */
    private int chosen = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnTouchingLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    /** The index of the letter at height y, kept within the letters. */
    public int letterIndexAt(float y) {
        int height = getHeight();
        // Before layout the height is 0, and the division below would be meaningless; -1 is the
        // value dispatchTouchEvent ignores.
        if (height <= 0) {
            return -1;
        }
        // With a height of 540, y = 110 gives 110 / 540 * 27 = 5.5, truncated to 5 ("F"). A finger
        // dragged to y = 600 gives 30, which is clamped to 26 ("#"). Negative y is clamped to 0.
        int index = (int) (y / height * LETTERS.length);
        return Math.max(0, Math.min(index, LETTERS.length - 1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getHeight();
        if (height <= 0) {
            return;
        }
        float cell = (float) height / LETTERS.length;
        // The text takes 70% of the cell height, but never more than 80% of the width. With a
        // height of 540 the cell is 20, so the size is 14 unless the bar is narrower than 17.5.
        paint.setTextSize(Math.min(cell * 0.7f, getWidth() * 0.8f));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == chosen ? Color.parseColor("#3399FF") : Color.parseColor("#666666"));
            paint.setFakeBoldText(i == chosen);
            // Ascent is negative, so subtracting half of (ascent + descent) moves the baseline
            // down by half the glyph height and centres the letter in its cell.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int index = letterIndexAt(event.getY());
        switch (event.getAction()) {
            // Ending the gesture clears the highlight and hides the popup but does not call the
            // listener.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                chosen = -1;
                if (textView != null) {
                    textView.setVisibility(INVISIBLE);
                }
                invalidate();
                break;
            default:
                // Moves within the cell already chosen do nothing, so the listener fires once per
                // letter change.
                if (index >= 0 && index != chosen) {
                    chosen = index;
                    if (listener != null) {
                        listener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    if (textView != null) {
                        textView.setText(LETTERS[index]);
                        textView.setVisibility(VISIBLE);
                    }
                    invalidate();
                }
                break;
        }
        // The whole gesture is always consumed, so the MOVE and UP events keep coming here.
        return true;
    }
}
