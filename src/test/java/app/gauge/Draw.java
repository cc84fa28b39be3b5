/*
 * Renders a view off-screen for pixel assertions. It forces the given size through measure and
 * layout, then draws once onto a fresh ARGB_8888 bitmap that the caller owns.
 */
package app.gauge;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/** Draws a view the size it was built for into a bitmap. */
final class Draw {
    static Bitmap draw(View view, int width, int height) {
        // EXACTLY specs pass the size as fixed rather than as a limit, and layout at (0, 0) lines
        // the view's pixels up with the bitmap's.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** How many pixels are the given colour, give or take a little anti-aliasing. */
    static int count(Bitmap bitmap, int color) {
        int n = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int p = bitmap.getPixel(x, y);
                // Red, green and blue must each be within 7 of the target and alpha above 200:
                // 0xFFF8F8F8 counts as white, 0xFFF7F7F7 does not.
                if (Math.abs(((p >> 16) & 255) - ((color >> 16) & 255)) < 8 && Math.abs(((p >> 8) & 255) - ((color >> 8) & 255)) < 8
                        && Math.abs((p & 255) - (color & 255)) < 8 && (p >>> 24) > 200) n++;
            }
        }
        return n;
    }
}
