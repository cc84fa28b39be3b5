package app.pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

/** Draws a backdrop into a bitmap, writes it to target/ to look at, and sums its colour. */
final class Backdrop {
    static final int WIDTH = 360, HEIGHT = 640;

    /** The red, green and blue sums and the count of lit pixels of the view drawn at WIDTH x HEIGHT. */
    static long[] draw(View view, String name) throws IOException {
        view.layout(0, 0, WIDTH, HEIGHT);
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        long[] sums = new long[4];
        for (int x = 0; x < WIDTH; x++) {
            for (int y = 0; y < HEIGHT; y++) {
                int pixel = bitmap.getPixel(x, y);
                sums[0] += (pixel >> 16) & 0xFF;
                sums[1] += (pixel >> 8) & 0xFF;
                sums[2] += pixel & 0xFF;
                sums[3] += (pixel & 0xFFFFFF) != 0 ? 1 : 0;
            }
        }
        return sums;
    }

    /** A pattern in one channel (0 red, 1 green) on black: neither blank nor a wash over the screen. */
    static void assertPattern(long[] sums, int channel) {
        assertTrue("lit pixels: " + sums[3], sums[3] > WIDTH * HEIGHT / 20 && sums[3] < WIDTH * HEIGHT / 2);
        for (int c = 0; c < 3; c++) {
            assertEquals("channel " + c, c == channel, sums[c] > 0);
        }
    }
}
