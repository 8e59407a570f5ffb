/*
 * Glide transformation that crops the source bitmap to the output's aspect ratio around its center
 * and paints the crop with rounded corners, reusing a pooled bitmap when one fits. Each corner
 * flag paints a square over that corner, so flagged corners come out square while the others stay
 * rounded. The radius is given in output pixels and scaled to the crop's size, and getId encodes
 * the radius and flags so instances with different settings get different ids.
 */
package com.bridelia.net.weidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public class RoundedCornersTransformation implements Transformation<Bitmap> {
    private float radius;
    private BitmapPool bitmapPool;
    private boolean topLeft;
    private boolean topRight;
    private boolean bottomLeft;
    private boolean bottomRight;

    public RoundedCornersTransformation(Context context, float radius) {
        this.bitmapPool = Glide.get(context).getBitmapPool();
        this.radius = radius;
    }

    public void setCorners(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }

    /**
     * Same effect as setCorners.
     */
    public void setCornerFlags(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        setCorners(topLeft, topRight, bottomLeft, bottomRight);
    }


    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {

        int targetWidth;
        int targetHeight;

        Bitmap source = resource.get();

        // 按输出宽高比从原图中截取居中区域
        if (outWidth > outHeight){
            // Landscape output keeps the full source width and derives height from the output
            // ratio; source 400x300 with output 200x100 gives a 400x200 crop.
            targetWidth = source.getWidth();
            float select = (float) outHeight / (float)outWidth;
            targetHeight = (int) (source.getWidth() * select);
            // When the derived height exceeds the source, height becomes the limit instead; source
            // 400x150 with output 200x100 first gives 400x200, then 300x150.
            if (targetHeight > source.getHeight()){
                targetHeight = source.getHeight();
                targetWidth = (int) (source.getHeight() * ((float)outWidth / (float)outHeight));
            }
        }else if (outWidth < outHeight){
            // Portrait output mirrors the landscape case: full source height, width from the
            // ratio, and a fallback to full width when that is too wide.
            targetHeight = source.getHeight();
            float select = (float) outWidth / (float)outHeight;
            targetWidth = (int) (source.getHeight() * (select));
            if (targetWidth > source.getWidth()){
                targetWidth = source.getWidth();
                targetHeight = (int) (source.getWidth() * ((float)outHeight / (float)outWidth));
            }
        }else {
            // A square output takes the shorter source side as its side.
            targetWidth = Math.min(source.getWidth(), source.getHeight());
            targetHeight = targetWidth;
        }

        // Scales the radius from output pixels to crop pixels; radius 10 with crop height 200 and
        // output height 100 gives 20.
        float radius = this.radius * ((float) targetHeight / outHeight);

        // Takes a pooled bitmap of exactly this size and config when Glide has one, otherwise
        // allocates a new one.
        Bitmap target = bitmapPool.get(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        if (target == null) {
            target = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(target);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        // Offset of the centered crop inside the source; shifting the shader by it maps the canvas
        // origin to the crop's top-left. A zero offset needs no matrix.
        int x = (source.getWidth() - targetWidth) / 2;
        int y = (source.getHeight() - targetHeight) / 2;
        if (x != 0 || y != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-x, -y);
            shader.setLocalMatrix(matrix);
        }

        paint.setShader(shader);
        paint.setAntiAlias(true);

        // The canvas is the size of the target bitmap, so this rectangle covers the whole crop.
        RectF rectF = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
        // 圆角
        canvas.drawRoundRect(rectF, radius, radius, paint);

        // 上左
        if (topLeft) {
            // Painting a radius-sized square with the same shader fills back the rounded-off area,
            // leaving this corner square.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        // 上右
        if (topRight) {
            canvas.drawRect(canvas.getWidth() - radius, 0, canvas.getWidth(), radius, paint);
        }
        // 下左
        if (bottomLeft) {
            canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
        }
        // 下右
        if (bottomRight) {
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
        }

        // Wrapped with the pool so Glide can return the bitmap to it when the resource is
        // released.
        return BitmapResource.obtain(target, bitmapPool);
    }

    /**
     * The id combines the class name with the radius and the corner flags.
     */
    @Override
    public String getId() {
        return getClass().getName() + "(radius=" + radius + ", corners=" + topLeft + "," + topRight + "," + bottomLeft + "," + bottomRight + ")";
    }
}
