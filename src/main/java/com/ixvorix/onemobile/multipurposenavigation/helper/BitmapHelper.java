/*
 * Static color and bitmap helpers: one lightens a color toward white, the others recolor a bitmap,
 * either replacing every color or turning a dark-on-white image into a tint-colored shape on
 * transparency.
 */
package com.ixvorix.onemobile.multipurposenavigation.helper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;

public class BitmapHelper {

    public static int lighter(int color, float factor) {
        // Blends each channel toward 255 as c*(1-factor)+255*factor and keeps alpha; red 100 with
        // factor 0.5 gives 50+127.5, truncated to 177.
        int r = (int) ((Color.red(color) * (1 - factor) / 255 + factor) * 255);
        int g = (int) ((Color.green(color) * (1 - factor) / 255 + factor) * 255);
        int b = (int) ((Color.blue(color) * (1 - factor) / 255 + factor) * 255);
        return Color.argb(Color.alpha(color), r, g, b);
    }

    /**
     * Returns a new ARGB_8888 bitmap where opaque white pixels become fully transparent, pixels
     * equal to 0 stay as they are, and every other pixel becomes white with an opacity that grows
     * with its darkness.
     */
    public static Bitmap prepareBitmapForTinting(Bitmap bitmap) {
        Bitmap src;
        src = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        int[] pixels = new int[bitmap.getHeight() * bitmap.getWidth()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        for (int i = 0; i < bitmap.getHeight() * bitmap.getWidth(); i++) {
            if (pixels[i] == 0xFFFFFFFF) {
                pixels[i] = 0x00000000;
            } else if (pixels[i] != 0x00000000) {
                pixels[i] = summedAlpha(pixels[i]);
            }
        }
        src.setPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return src;
    }

    private static int summedAlpha(int pixel) {
        // Alpha is 255 minus the mean of R, G and B, ignoring the source alpha; opaque black gives
        // 255, gray (128,128,128) gives 127.
        double rgb = ((double) (Color.red(pixel) + Color.green(pixel) + Color.blue(pixel))) / 3.0f;
        return Color.argb(255 - ((int) rgb), 255, 255, 255);
    }

    public static Bitmap tintBitmapWithColor(Bitmap bitmap, int tint) {
        Paint p;
        Bitmap dest = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        p = new Paint();
        // A multiply of 0 plus an add of tint sets every color channel to the tint's, while
        // LightingColorFilter leaves alpha untouched, so the shape keeps its transparency.
        p.setColorFilter(new LightingColorFilter(0, tint));
        Canvas c = new Canvas(dest);
        c.drawBitmap(dest, 0, 0, p);
        return dest;
    }

    public static Bitmap tintBitmapWithColorMultiply(Bitmap bitmap, int tint) {
        Paint p;
        Bitmap dest = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight());
        p = new Paint();
        // Multiplies each channel by the tint channel over 255, so white pixels come out exactly
        // as the tint.
        p.setColorFilter(new LightingColorFilter(tint, 0));
        Canvas c = new Canvas(dest);
        c.drawBitmap(dest, 0, 0, p);
        return dest;
    }

    public static Bitmap tintBitmapWithColorReplace(Bitmap bitmap, int tint) {
        // The white pixels from the preparation step multiply to the tint, so the result is the
        // tint shaped by the source's dark areas.
        Bitmap bitmapTransparentBackground = prepareBitmapForTinting(bitmap);
        return tintBitmapWithColorMultiply(bitmapTransparentBackground, tint);
    }

}
