// Stand-in for android-gif-drawable's GifDrawable (pl.droidsonroids.gif.GifDrawable): decodes a GIF with
// android.graphics.Movie and draws its frames in a loop.
package pl.droidsonroids.gif;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Movie;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import java.io.IOException;

public class GifDrawable extends Drawable {
    private final Movie movie;
    private final long start = SystemClock.uptimeMillis();

    public GifDrawable(byte[] bytes) throws IOException {
        movie = bytes == null ? null : Movie.decodeByteArray(bytes, 0, bytes.length);
        if (movie == null || movie.width() <= 0) {
            throw new IOException("Not a GIF");
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return movie.width();
    }

    @Override
    public int getIntrinsicHeight() {
        return movie.height();
    }

    @Override
    public void draw(Canvas canvas) {
        int duration = movie.duration();
        movie.setTime(duration > 0 ? (int) ((SystemClock.uptimeMillis() - start) % duration) : 0);
        Rect b = getBounds();
        canvas.save();
        canvas.translate(b.left, b.top);
        canvas.scale(b.width() / (float) movie.width(), b.height() / (float) movie.height());
        movie.draw(canvas, 0, 0);
        canvas.restore();
        if (duration > 0) {
            invalidateSelf();
        }
    }

    /**
     * Alpha is ignored here; the library's GifDrawable applies it when drawing.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    /**
     * Also ignored, whereas the library applies the color filter when drawing.
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
