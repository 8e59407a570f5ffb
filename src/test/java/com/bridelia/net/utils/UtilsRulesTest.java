/*
 * Pins down small helpers the screens use: the ClickUtils tap guard, date, duration, number and
 * distance formatting, SafeJsonObject with text that is not JSON, AspectFrameLayout's ratio,
 * NoScrollViewPager's swipe switch and both DecimalInputFilter classes. Each test calls the helper
 * directly with fixed inputs and compares against literal results. Only the click test depends on
 * timing and the main looper.
 */
package com.bridelia.net.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.view.View;

import com.bridelia.net.view.AspectFrameLayout;
import com.bridelia.net.view.DecimalInputFilter;
import com.bridelia.net.view.NoScrollViewPager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** The rules the screens rest on: the click window, the formats, safe JSON and a view's measuring. */
@RunWith(RobolectricTestRunner.class)
public class UtilsRulesTest {

    @Test
    public void fastClickDropsOnlyClicksInsideTheWindow() throws Exception {
        // Checks made while one tap is handled get the same answer; the tap ends when the main
        // looper has run it.
        assertFalse(ClickUtils.isFastClick(200));
        // Still the same tap, because the looper has not run, so the second check also answers not
        // fast.
        assertFalse(ClickUtils.isFastClick(200));
        ShadowLooper.idleMainLooper();
        // Once the looper has run, the first tap has ended and these checks fall within 200 ms of
        // it, so both count as fast.
        assertTrue(ClickUtils.isFastClick(200));
        assertTrue(ClickUtils.isFastClick(200));
        ShadowLooper.idleMainLooper();
        // Waiting 250 ms, past the 200 ms window, makes the next check count as a new tap.
        Thread.sleep(250);
        assertFalse(ClickUtils.isFastClick(200));
    }

    @Test
    public void datesAndDurations() {
        long millis = 1700000000000L;
        // Computed rather than written out, because the calendar day for this instant depends on
        // the default time zone of the machine running the test.
        String expected = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(millis);
        assertEquals(expected, DateUtils2.formatTime(String.valueOf(millis), "yyyy-MM-dd"));
        // Text that is not a number of milliseconds gives an empty string rather than an
        // exception.
        assertEquals("", DateUtils2.formatTime("abc", "yyyy-MM-dd"));
        assertEquals("2023-05-01 08:30:00", DateUtils2.convertFormat("2023年05月01日08:30",
                new SimpleDateFormat("yyyy年MM月dd日HH:mm"), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
        // (26*60+3)*60000 = 93,780,000 ms, which is shown as 1 day, 2 hours and 3 minutes.
        assertEquals("1天2小时3分", DateUtils2.formatRemainingTime(((24 + 2) * 60 + 3) * 60000L));
        // 65000 ms is 1 min 5 s, shown with two-digit minutes. At one hour an hour field appears,
        // without a leading zero.
        assertEquals("01:05", TimeUtils.formatDuration(65000));
        assertEquals("1:00:00", TimeUtils.formatDuration(3600000));
        // Five seconds ago reads as just now, and 3 h 1 s ago reads as whole hours.
        assertEquals("刚刚", TimeUtils.formatTime(System.currentTimeMillis() - 5000));
        assertEquals("3小时前", TimeUtils.formatTime(System.currentTimeMillis() - 3 * 3600000L - 1000));
    }

    @Test
    public void numbersAndMoney() {
        // 2.499 rounded to two places becomes 2.50, and the trailing zero is kept.
        assertEquals("2.50", StringUtils.formatDecimal("2.499", 2));
        // Text that cannot be parsed gives 0 rather than throwing, and the literal text null
        // counts as empty.
        assertEquals(0, StringUtils.toDouble("x"), 0);
        assertTrue(StringUtils.isEmpty("null"));
        // The trailing zero is dropped; 0.25 becomes 250m and 1.26 rounds to 1.3km.
        assertEquals("12.5", ScreenUtils.formatNumber("12.50"));
        assertEquals("250m", ScreenUtils.formatDistance("0.25"));
        assertEquals("1.3km", ScreenUtils.formatDistance("1.26"));
        // 2.5 × 3 gives 7.50 with two places, and an empty factor counts as zero, giving 0.00.
        assertEquals("7.50", ScreenUtils.multiply("2.5", "3"));
        assertEquals("0.00", ScreenUtils.multiply("", "3"));
    }

    @Test
    public void safeJsonObjectNeverThrows() throws Exception {
        // Text that is not JSON causes no exception, and both optBoolean and getBoolean on it
        // answer false.
        SafeJsonObject bad = new SafeJsonObject("<html>");
        assertFalse(bad.optBoolean("success"));
        assertFalse(bad.getBoolean("success"));
        SafeJsonObject good = new SafeJsonObject("{\"success\":true,\"data\":{\"url\":\"u\"}}");
        assertTrue(good.optBoolean("success"));
        // Nested data comes back as a plain JSONObject that the standard getters can read.
        JSONObject data = good.optJSONObject("data");
        assertEquals("u", data.getString("url"));
    }

    @Test
    public void aspectFrameKeepsItsRatioAndPagerSwipeCanBeOff() {
        AspectFrameLayout frame = new AspectFrameLayout(RuntimeEnvironment.getApplication(), null);
        // Ratio 0.5 against an exact 400x400 spec gives width 200 and height 400, so the ratio is
        // width over height and the height is kept.
        frame.setAspectRatio(0.5f);
        frame.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        assertEquals(200, frame.getMeasuredWidth());
        assertEquals(400, frame.getMeasuredHeight());

        NoScrollViewPager pager = new NoScrollViewPager(RuntimeEnvironment.getApplication(), null);
        // Action 0 is ACTION_DOWN at (1,1); with scrolling off, the pager must not consume it.
        pager.setScanScroll(false);
        assertFalse(pager.onTouchEvent(android.view.MotionEvent.obtain(0, 0, 0, 1, 1, 0)));
    }

    /** Types text at the end of dest and returns what the filter lets in ("" when it refuses). */
    private static String type(DecimalInputFilter filter, String dest, String typed) {
        // Calls filter as an EditText does for an insertion at the end, with start and end of dest
        // both at dest.length(). Under the InputFilter contract a null result accepts the text
        // unchanged, so null maps to typed.
        CharSequence out = filter.filter(typed, 0, typed.length(), new SpannedString(dest), dest.length(), dest.length());
        return out == null ? typed : out.toString();
    }

    @Test
    public void amountFilterKeepsDigitsAndMaximum() {
        DecimalInputFilter twoDigits = new DecimalInputFilter(100.0, 2);
        // With two decimals and a maximum of 100.0, 1.25 is accepted and 1.234 refused. 200
        // exceeds the maximum, a dot after 100 is refused, 00 is refused and 100 itself is
        // accepted.
        assertEquals("5", type(twoDigits, "1.2", "5"));
        assertEquals("", type(twoDigits, "1.23", "4"));
        assertEquals("", type(twoDigits, "20", "0"));
        assertEquals("", type(twoDigits, "100", "."));
        assertEquals("", type(twoDigits, "0", "0"));
        assertEquals("0", type(twoDigits, "10", "0"));

        DecimalInputFilter wholeOnly = new DecimalInputFilter(10000.0, 0);
        // With zero decimals, no digit may follow the dot.
        assertEquals("", type(wholeOnly, "1.", "5"));
    }

    @Test
    public void amountFiltersKeepTheirOwnDigitsAndReplaceASelection() {
        // Two filters built with different decimal counts each keep their own: the whole-number
        // one still refuses decimals while the two-digit one accepts them.
        DecimalInputFilter wholeOnly = new DecimalInputFilter(10000.0, 0);
        DecimalInputFilter twoDigits = new DecimalInputFilter(10000.0, 2);
        assertEquals("", type(wholeOnly, "1.", "5"));
        assertEquals("5", type(twoDigits, "1.2", "5"));
        // "12" with its "2" selected and "5" typed over it becomes "15".
        CharSequence out = twoDigits.filter("5", 0, 1, new SpannedString("12"), 1, 2);
        // Replacing the selected range 1..2 means the filter judges 15, not 125, so the 5 is
        // accepted; null counts as acceptance.
        assertEquals("5", out == null ? "5" : out.toString());
    }

    @Test
    public void moneyFilterRefusesASecondDotAndReplacesASelection() {
        // Fully qualified because the view package's DecimalInputFilter is imported under the same
        // simple name; this one takes no arguments.
        com.bridelia.net.utils.DecimalInputFilter filter = new com.bridelia.net.utils.DecimalInputFilter();
        // The keyboard hands the dot over as a Spanned, not a String.
        assertEquals("", filter.filter(new SpannableStringBuilder("."), 0, 1, new SpannedString("1.2"), 3, 3).toString());
        // Replacing the selected 2 in 12 gives 15, so the 5 must come back unchanged.
        assertEquals("5", filter.filter("5", 0, 1, new SpannedString("12"), 1, 2).toString());
    }
}
