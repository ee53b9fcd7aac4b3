/*
 * Glide bitmap transformation that paints the source through a shader onto a pooled bitmap of the
 * same size, clips it to a rounded rectangle, then paints the chosen corners back square. The
 * radius and the four corner flags form its identity: equals, hashCode and updateDiskCacheKey all
 * include them, so Glide caches results of different shapes separately. setExceptCorner therefore
 * has to be called before the transform is given to Glide, because the flags feed the cache key.
 */
package me.goldze.mvvmhabit.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide圆角变换：四个角按radius（px）切圆角，setExceptCorner指定的角保持直角
 */
public class CornerTransform extends BitmapTransformation {

    /**
     * ID names the class in the cache key, and its UTF-8 bytes are computed once for
     * updateDiskCacheKey.
     */
    private static final String ID = "me.goldze.mvvmhabit.utils.CornerTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final float radius;
    private boolean exceptLeftTop;
    private boolean exceptRightTop;
    private boolean exceptLeftBottom;
    private boolean exceptRightBottom;

    /**
     * @param radius 圆角半径（px）
     */
    public CornerTransform(Context context, float radius) {
        this.radius = radius;
    }

    /**
     * 设置不切圆角的角（true为保持直角）
     */
    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.exceptLeftTop = leftTop;
        this.exceptRightTop = rightTop;
        this.exceptLeftBottom = leftBottom;
        this.exceptRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // A source that reports no config is drawn into ARGB_8888.
        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        // pool.get returns a transparent bitmap of the source size. setHasAlpha keeps the cut
        // corners transparent in the result.
        Bitmap result = pool.get(width, height, config);
        result.setHasAlpha(true);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With CLAMP and the shader at the origin, each output pixel maps to the same source
        // pixel, so any shape drawn with this paint shows the image at that spot.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF rect = new RectF(0, 0, width, height);
        // drawRoundRect leaves the four areas outside the corner curves transparent.
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Corners that stay square are painted over with plain rectangles of the radius size.
        if (exceptLeftTop) {
            // Example: with radius 20 on a 200x100 bitmap, leftTop fills 0,0 to 20,20 with image
            // pixels, which restores a square corner.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (exceptRightTop) {
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (exceptLeftBottom) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }
        if (exceptRightBottom) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        // Detaches the canvas so it keeps no reference to the bitmap handed back to Glide.
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CornerTransform)) {
            return false;
        }
        CornerTransform other = (CornerTransform) o;
        return radius == other.radius
                && exceptLeftTop == other.exceptLeftTop
                && exceptRightTop == other.exceptRightTop
                && exceptLeftBottom == other.exceptLeftBottom
                && exceptRightBottom == other.exceptRightBottom;
    }

    @Override
    public int hashCode() {
        // Mixes the class id, the bits of the radius and the corner flags, the same values that
        // equals compares.
        return ID.hashCode() * 31 + Float.floatToIntBits(radius) * 16 + flags();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Five bytes: the four-byte float radius followed by one byte of flags.
        messageDigest.update(ByteBuffer.allocate(5).putFloat(radius).put((byte) flags()).array());
    }

    private int flags() {
        // Each corner owns one bit: keeping leftTop and rightBottom square gives 1 | 8 = 9.
        return (exceptLeftTop ? 1 : 0) | (exceptRightTop ? 2 : 0) | (exceptLeftBottom ? 4 : 0) | (exceptRightBottom ? 8 : 0);
    }
}
