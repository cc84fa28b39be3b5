/*
 * Draws a figure made mostly of mirrored left and right shapes on a black background, scaled to
 * the view's size, over a scatter of random dots that changes on every draw. The constructor fixes
 * four colour strings, either from a hex seed or from one palette entry. It also precomputes
 * percentage-of-size coordinates, a stroke unit and the shared Paint, Path, blur and corner
 * effects. setBrightness later rebuilds the four colours and asks for a redraw. onDraw reuses the
 * one Path and Paint for every shape, resetting them in between, and reads colours only as entries
 * 0 to 3. Early shapes get a second pass in entry 0 under a blur mask, and later shapes are
 * layered as black, entry 3 and entry 2.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import colors.ColorUtils;
import util.MathUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * Clase que dibuja un patrón de símbolos.
 *
 */
public final class PatternView extends BaseDisplayView {

    /**
     * Base unit for strokes and effects, width / 40. A 400-pixel-wide view gives 10, which means
     * strokes of about 1.67 (unit / 6) and 1 (unit / 10), a corner radius of 5 and a blur radius
     * of 10.
     */
    public final float strokeUnit;

    /**
     * Each widthXnn is nn percent of the width. Shapes on the right use width minus the same
     * field, so width - widthX40 is 60 percent.
     */
    public final float widthX20;
    public final float widthX22;
    public final float widthX26;
    public final float widthX28;
    public final float widthX30;
    public final float widthX35;
    public final float widthX38;
    public final float widthX40;
    public final float widthX42;
    public final float widthX45;
    public final float widthX46;
    public final float widthX48;
    public final float widthX60;

    /**
     * Each heightYnn is nn percent of the height; other percentages are computed inline in onDraw.
     */
    public final float heightY20;
    public final float heightY22;
    public final float heightY28;
    public final float heightY35;
    public final float heightY40;
    public final float heightY60;
    public final float heightY63;
    public final float heightY70;
    public final float heightY75;
    public final float heightY92;

    public final Paint paint;

    public final float width;
    public final float height;

    public final Path path;

    /**
     * Hex digits without '#' when built from a seed, otherwise null. After construction colors
     * holds four strings, read by position in onDraw.
     */
    public final String colorSeed;
    public String[] colors;

    /**
     * Never reseeded, so the background dots land in new places on each onDraw.
     */
    public final Random random;
    /**
     * centerX and dotRadius are assigned inside onDraw from width, so both stay 0 until the first
     * draw.
     */
    public float centerX;

    /**
     * The blur mask is turned on for glow passes and removed by paint.reset(). The corner effect
     * rounds path corners with radius strokeUnit / 2 while it is set.
     */
    public final BlurMaskFilter blurFilter;
    public final CornerPathEffect cornerEffect;
    public float dotRadius;

    /**
     * Rebuilds all four entries from colorSeed, or with no seed from the palette colour's RGB, and
     * requests a redraw. onDraw reads entries 0 to 3 by position, so the order must be kept.
     */
    @Override
    public final void setBrightness(int brightness) {
        // Without a seed, colors[0] is '#' plus six RGB digits as the constructor built it, so
        // substring(1) recovers those digits. Each rebuild here keeps entry 0 in the same form.
        final String seed = colorSeed != null ? colorSeed : colors[0].substring(1);
        colors = new String[]{
                "#" + seed,
                ColorUtils.withAlpha(brightness, new StringBuilder("#"), seed),
                ColorUtils.withAlphaLess(brightness, 20, new StringBuilder("#"), seed),
                ColorUtils.withAlphaLess(brightness, 40, new StringBuilder("#"), seed)
        };
        invalidate();
    }
    @Override
    public int getDefaultBrightness() {
        // Matches the alpha argument 50 that the constructor uses for entry 1.
        return 50;
    }
    @Override
    public final void onClear() {

    }


    public PatternView(int width, int height, int colorIndex, Context context, String colorSeed) {
        super(context);
        this.colorSeed = colorSeed;
        // Sin índice de color: se derivan las variantes a partir del color recibido
        if (colorIndex == -1 && colorSeed != null) {
            // Entries 1 to 3 get 50, 30 and 10 as the withAlpha argument, in that order.
            colors = new String[]{
                    MathUtils.concat("#", colorSeed),
                    ColorUtils.withAlpha(50, new StringBuilder("#"), colorSeed),
                    ColorUtils.withAlpha(30, new StringBuilder("#"), colorSeed),
                    ColorUtils.withAlpha(10, new StringBuilder("#"), colorSeed)
            };
        } else {
            List<String[]> possibleColors = getPossibleColorList();
            // A colorIndex outside 0 to size - 1 falls back to entry 0, and so does -1 when no
            // seed was given. For example, index 25 with the 20 listed entries picks the first.
            if (possibleColors != null && colorIndex >= 0 && colorIndex < possibleColors.size()) {
                colors = possibleColors.get(colorIndex);
            } else {
                colors = possibleColors.get(0);
            }
            // A palette entry holds one colour: onDraw reads four shades of its RGB, as from a seed.
            String rgb = colors[0].substring(3);
            // Every palette entry starts with '#26', so substring(3) drops the '#' and both alpha
            // digits and keeps six RGB digits. These are rebuilt in the same order as the seed
            // branch.
            colors = new String[]{"#" + rgb, ColorUtils.withAlpha(50, new StringBuilder("#"), rgb), ColorUtils.withAlpha(30, new StringBuilder("#"), rgb), ColorUtils.withAlpha(10, new StringBuilder("#"), rgb)};
        }

        this.width = width;
        this.height = height;
        this.strokeUnit = this.width / 40;
        // Here width is the int parameter, so the multiplication is integer and the division by
        // 100f keeps the fraction: width 401 gives 8020 / 100f = 80.2.
        this.widthX20 = width * 20 / 100f;
        this.widthX22 = width * 22 / 100f;
        this.widthX26 = width * 26 / 100f;
        this.widthX28 = width * 28 / 100f;
        this.widthX30 = width * 30 / 100f;
        this.widthX35 = width * 35 / 100f;
        this.widthX38 = width * 38 / 100f;
        this.widthX40 = width * 40 / 100f;
        this.widthX42 = width * 42 / 100f;
        this.widthX45 = width * 45 / 100f;
        this.widthX46 = width * 46 / 100f;
        this.widthX48 = width * 48 / 100f;
        this.widthX60 = width * 60 / 100f;

        this.heightY20 = height * 20 / 100f;
        this.heightY22 = height * 22 / 100f;
        this.heightY28 = height * 28 / 100f;
        this.heightY35 = height * 35 / 100f;
        this.heightY40 = height * 40 / 100f;
        this.heightY60 = height * 60 / 100f;
        this.heightY63 = height * 63 / 100f;
        this.heightY70 = height * 70 / 100f;
        this.heightY75 = height * 75 / 100f;
        this.heightY92 = height * 92 / 100f;


        // Anti-aliased at creation, but every paint.reset() in onDraw clears that flag, which is
        // why each reset is followed by setAntiAlias(true).
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        this.cornerEffect = new CornerPathEffect(this.strokeUnit / 2);
        this.random = new Random();
        this.blurFilter = new BlurMaskFilter(strokeUnit, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Builds a new list on each call. Each of the 20 entries is a one-element array, and the
        // constructor reads only its first string.
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#26FFCD02"});
        colorList.add(new String[]{"#26FF0000"});
        colorList.add(new String[]{"#260BD318"});
        colorList.add(new String[]{"#2687CEFA"});
        colorList.add(new String[]{"#2601FDD7"});
        colorList.add(new String[]{"#26b3ffb3"});
        colorList.add(new String[]{"#26C86EDF"});
        colorList.add(new String[]{"#26808000"});
        colorList.add(new String[]{"#26F0A30A"});
        colorList.add(new String[]{"#26A04000"});
        colorList.add(new String[]{"#26CCCCCC"});
        colorList.add(new String[]{"#2676608A"});
        colorList.add(new String[]{"#2687794E"});
        colorList.add(new String[]{"#26D80073"});
        colorList.add(new String[]{"#266D8764"});
        colorList.add(new String[]{"#26825A2C"});
        colorList.add(new String[]{"#264d79ff"});
        colorList.add(new String[]{"#26ff6600"});
        colorList.add(new String[]{"#266A00FF"});
        colorList.add(new String[]{"#261BA1E2"});
        return colorList;
    }


    /**
     * Metodo que se encarga de dibujar las figuras en un objeto tipo canvas, los parametros que usa estan definidos como atributos de esta clase
     *
     * @param canvas objeto tipo canvas que recibe el llamado del metodo
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Covers the whole canvas, so dots and shapes are drawn over a black ground.
        canvas.drawColor(Color.BLACK);

        paint.setColor(Color.parseColor(colors[1]));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeUnit / 6);
        this.dotRadius = this.width / 200;
        // The bound is the float width / 3, so a 400-wide view draws 134 dots (i from 0 to 133),
        // each of radius 400 / 200 = 2.
        for (int i = 0; i < this.width / 3; ++i) {
            // nextInt throws IllegalArgumentException for a bound of 0, so width and height must
            // each be at least 1 here.
            canvas.drawCircle(random.nextInt((int) width), random.nextInt((int) height), dotRadius, paint);
        }
        paint.setColor(Color.parseColor(colors[1]));
        this.centerX = this.width / 2;
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(centerX, heightY92);
        // lineToAndScale first adds the line to (28% width, height) and returns 72% of the width,
        // so the outer lineTo reaches (72% width, height). For a 400 by 800 view the base runs
        // from x 112 to 288 at y 800, under the apex at (200, 736).
        path.lineTo(PathDrawing.lineToAndScale(path, widthX28, height, width, 72, 100), height);
        path.lineTo(centerX, heightY92);
        path.close();
        // Drawn once sharp in entry 1, then again in entry 0 with the blur mask to give a soft
        // glow.
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setMaskFilter(blurFilter);
        canvas.drawPath(path, paint);
        // The reset removes the blur mask before the next shape. Colour, style and stroke width
        // must then be set again, since the reset cleared them as well.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(colors[1]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit / 6);

        path.reset();
        path.moveTo(widthX38, heightY92);
        // Nested helpers run innermost first. From the start at (38%, 92%) a line goes to (42%,
        // 75%), then a new subpath starts at (62%, 92%), then the outer lineTo goes to (58%, 75%),
        // giving two mirrored strokes.
        path.lineTo(PathDrawing.moveToAndScale(path, PathDrawing.lineToAndScale(path, widthX42, heightY75, width, 62, 100), heightY92, width, 58, 100), heightY75);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setMaskFilter(blurFilter);
        canvas.drawPath(path, paint);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(colors[1]));
        paint.setStrokeWidth(strokeUnit / 6);
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(centerX, height * 88 / 100);
        // Adds the line to (35% width, 93% height) and returns 95% of the height as the next y.
        // The outline then runs through (35%, 95%), (50%, 90%), (65%, 95%) and (65%, 93%), and
        // closes back to (50%, 88%).
        float lastY = PathDrawing.lineToAndScale(path, widthX35, height * 93 / 100, height, 95, 100);
        path.lineTo(widthX35, lastY);
        path.lineTo(centerX, height * 90 / 100);
        path.lineTo(width * 65 / 100, height * 95 / 100);
        path.lineTo(width * 65 / 100, height * 93 / 100);
        path.close();
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setMaskFilter(blurFilter);
        canvas.drawPath(path, paint);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeUnit / 6);
        paint.setColor(Color.BLACK);
        // The corner effect stays on this paint until the reset after the left small triangle.
        // That rounds the black body, its outline, the V and that triangle.
        paint.setPathEffect(cornerEffect);
        path.reset();
        path.moveTo(widthX60, heightY70);
        // The inner call adds (40%, 70%) and returns 76% of the height. The outer call adds (40%,
        // 76%) and returns 84%, kept in lastY. The next helper adds (48%, 84%) and returns 52% of
        // the width for the line to (52%, 84%).
        lastY = PathDrawing.lineToAndScale(path, widthX40, PathDrawing.lineToAndScale(path, widthX40, heightY70, height, 76, 100), height, 84, 100);
        path.lineTo(PathDrawing.lineToAndScale(path, widthX48, lastY, width, 52, 100), height * 84 / 100);
        path.lineTo(widthX60, height * 76 / 100);
        // After this call colour 1 is set and the same path is drawn again, giving the black body
        // a coloured edge.
        PathBuilder.closeDrawAndSetStyle(path, canvas, path, paint, Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[1]));
        canvas.drawPath(path, paint);
        // Thinner stroke for a V from (40%, 70%) down to (50%, 75%) and back up to (60%, 70%).
        paint.setStrokeWidth(strokeUnit / 10);
        path.reset();
        path.moveTo(widthX40, heightY70);
        path.lineTo(width * 50 / 100, heightY75);
        path.lineTo(widthX60, heightY70);
        canvas.drawPath(path, paint);


        paint.setColor(Color.parseColor(colors[2]));
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // Although lineTo is the outer call, its arguments run first. moveTo (40%, 71%) returns
        // 76% of the height, then a line to (48%, 76%) returns 76% again, and only then comes the
        // line to (40%, 76%). So the path still begins with moveTo after the reset.
        path.lineTo(widthX40, PathDrawing.lineToAndScale(path, widthX48, PathDrawing.moveToAndScale(path, widthX40, height * 71 / 100, height, 76, 100), height, 76, 100));
        path.close();
        canvas.drawPath(path, paint);
        paint.setMaskFilter(blurFilter);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawPath(path, paint);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(colors[2]));
        paint.setStyle(Paint.Style.FILL);

        paint.setStrokeWidth(strokeUnit / 10);
        path.reset();
        path.moveTo(width - widthX40, height * 71 / 100);
        // The right-hand triangle starts at width - widthX40, which is 60% of the width, at the
        // same 71% height as the left one.
        path.lineTo(PathBuilder.lineToScaledYAndSubtract(height, 76, 100, path, width - widthX48, width, widthX40), height * 76 / 100);
        path.close();

        canvas.drawPath(path, paint);
        paint.setMaskFilter(blurFilter);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawPath(path, paint);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(colors[1]));
        paint.setStrokeWidth(strokeUnit / 6);
        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(widthX40, height * 71 / 100);
        // Open outline through (40%, 71%), (48%, 76%), (48%, 80%), (52%, 80%), (52%, 76%) and
        // (60%, 71%). It is stroked only, never closed.
        path.lineTo(PathDrawing.lineToAndScale(path, widthX48, PathDrawing.lineToAndScale(path, widthX48, height * 76 / 100, height, 80, 100), width, 52, 100), height * 80 / 100);
        path.lineTo(width * 52 / 100, height * 76 / 100);
        path.lineTo(widthX60, height * 71 / 100);
        canvas.drawPath(path, paint);
        path.reset();
        path.lineTo(PathDrawing.moveToAndScale(path, widthX40, height * 72 / 100, width, 36, 100), heightY70);
        // Left wing: moveTo (40%, 72%) returns 36% of the width for a line to (36%, 70%). Here the
        // inner helper adds (22%, 70%) and returns 32%, then lines go to (32%, 75%) and (40%, 75%)
        // before closing.
        PathDrawing.lineTwiceAndClose(path, PathDrawing.lineToAndScale(path, widthX22, heightY70, width, 32, 100), heightY75, widthX40, heightY75);
        canvas.drawPath(path, paint);
        path.reset();
        // Right wing, mirroring the left about the centre: moveTo (60%, 72%), then (64%, 70%),
        // (78%, 70%) and (68%, 75%) from the nested returns, then (60%, 75%) and close.
        path.lineTo(PathDrawing.lineToAndScale(path, PathDrawing.lineToAndScale(path, PathDrawing.moveToAndScale(path, widthX60, height * 72 / 100, width, 64, 100), heightY70, width, 78, 100), heightY70, width, 68, 100), heightY75);
        path.lineTo(widthX60, heightY75);
        path.close();

        canvas.drawPath(path, paint);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeUnit / 6);
        // From here on, each shape is filled black and then handed to PathBuilder.setColorAndDraw
        // twice: with entry 3 under FILL and with entry 2 under STROKE. Black is set again before
        // the next shape.
        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // Bar two percent wide. moveTo (42%, 20%) returns 10% of the height, a line to (42%, 10%)
        // returns 9%, then lines go to (40%, 9%) and (40%, 20%).
        path.lineTo(widthX40, PathDrawing.lineToAndScale(path, widthX42, PathDrawing.moveToAndScale(path, widthX42, heightY20, height, 10, 100), height, 9, 100));
        path.lineTo(widthX40, heightY20);
        PathBuilder.closeDrawAndSetStyle(path, canvas, path, paint, Paint.Style.FILL);
        PathBuilder.setColorAndDraw(colors[3], paint, canvas, path, paint);
        paint.setStyle(Paint.Style.STROKE);
        PathBuilder.setColorAndDraw(colors[2], paint, canvas, path, paint);
        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(widthX28, heightY40);
        // Traces (28%, 40%), (28%, 28%), (46%, 18%) and (46%, 17%). lineTwiceAndClose then adds
        // (26%, 28%) and (26%, 40%) and closes.
        lastY = PathDrawing.lineToAndScale(path, widthX28, heightY28, height, 18, 100);
        lastY = PathDrawing.lineToAndScale(path, widthX46, lastY, height, 17, 100);
        path.lineTo(widthX46, lastY);
        PathDrawing.lineTwiceAndClose(path, widthX26, heightY28, widthX26, heightY40);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        PathBuilder.setColorAndDraw(colors[3], paint, canvas, path, paint);
        paint.setStyle(Paint.Style.STROKE);
        PathBuilder.setColorAndDraw(colors[2], paint, canvas, path, paint);
        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // moveTo (30%, 45%) returns 42% of the height, so the first line goes to (40%, 42%). The
        // chain then passes (40%, 35%), (45%, 32%), (45%, 31%), (38%, 35%), (38%, 41%) and (30%,
        // 43%).
        path.lineTo(widthX40, PathDrawing.moveToAndScale(path, widthX30, height * 45 / 100, height, 42, 100));
        lastY = PathDrawing.lineToAndScale(path, widthX40, heightY35, height, 32, 100);
        lastY = PathDrawing.lineToAndScale(path, widthX45, lastY, height, 31, 100);
        path.lineTo(widthX45, lastY);
        path.lineTo(widthX30, PathDrawing.lineToAndScale(path, widthX38, PathDrawing.lineToAndScale(path, widthX38, heightY35, height, 41, 100), height, 43, 100));
        PathBuilder.closeDrawAndSetStyle(path, canvas, path, paint, Paint.Style.FILL);
        PathBuilder.setColorAndDraw(colors[3], paint, canvas, path, paint);
        paint.setStyle(Paint.Style.STROKE);
        PathBuilder.setColorAndDraw(colors[2], paint, canvas, path, paint);
        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(width - widthX42, heightY20);
        path.lineTo(PathBuilder.lineToScaledYAndSubtract(height, 9, 100, path, PathBuilder.lineToScaledYAndSubtract(height, 10, 100, path, width - widthX42, width, widthX40), width, widthX40), heightY20);
        PathBuilder.closeDrawAndSetStyle(path, canvas, path, paint, Paint.Style.FILL);
        PathBuilder.setColorAndDraw(colors[3], paint, canvas, path, paint);
        paint.setStyle(Paint.Style.STROKE);
        PathBuilder.setColorAndDraw(colors[2], paint, canvas, path, paint);
        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(width - widthX28, heightY40);
        path.lineTo(width - widthX28, heightY28);
        // Adds (54% width, 18% height) directly, the mirror of the left shape's (46%, 18%).
        PathDrawing.lineToScaledY(height, 18, 100, path, width - widthX46);
        path.lineTo(PathBuilder.lineToScaledYAndSubtract(height, 17, 100, path, width - widthX46, width, widthX26), heightY28);
        path.lineTo(width - widthX26, heightY40);
        path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        PathBuilder.setColorAndDraw(colors[3], paint, canvas, path, paint);
        paint.setStyle(Paint.Style.STROKE);
        PathBuilder.setColorAndDraw(colors[2], paint, canvas, path, paint);
        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(width - widthX30, height * 45 / 100);
        path.lineTo(PathBuilder.lineToScaledYAndSubtract(height, 42, 100, path, width - widthX40, width, widthX40), heightY35);
        // Adds (55% width, 32% height), the mirror of (45%, 32%) on the left.
        PathDrawing.lineToScaledY(height, 32, 100, path, width - widthX45);
        path.lineTo(PathBuilder.lineToScaledYAndSubtract(height, 31, 100, path, width - widthX45, width, widthX38), heightY35);
        path.lineTo(PathBuilder.lineToScaledYAndSubtract(height, 41, 100, path, width - widthX38, width, widthX30), height * 43.5f / 100);
        path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        PathBuilder.setColorAndDraw(colors[3], paint, canvas, path, paint);
        paint.setStyle(Paint.Style.STROKE);
        PathBuilder.setColorAndDraw(colors[2], paint, canvas, path, paint);
        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // Evaluated innermost first: moveTo (48%, 70%), then lines to (42%, 67%), (42%, 50%),
        // (38%, 52%), (38%, 69%) and (40%, 70%) before closing. Each return value supplies the
        // next point's missing coordinate.
        PathDrawing.lineTwiceAndClose(path, widthX38,
                PathDrawing.lineToAndScale(path, widthX38,
                        PathDrawing.lineToAndScale(path, widthX42, PathDrawing.lineToAndScale(path, widthX42, PathDrawing.moveToAndScale(path, widthX48, heightY70, height, 67, 100), height, 50, 100), height, 52, 100), height,
                        69, 100), widthX40, heightY70);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        PathBuilder.setColorAndDraw(colors[3], paint, canvas, path, paint);
        paint.setStyle(Paint.Style.STROKE);
        PathBuilder.setColorAndDraw(colors[2], paint, canvas, path, paint);
        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(width - widthX48, heightY70);
        path.lineTo(PathBuilder.lineToScaledYAndSubtract(height, 69, 100, path,
                PathBuilder.lineToScaledYAndSubtract(height, 52, 100, path,
                        PathBuilder.lineToScaledYAndSubtract(height, 50, 100, path, PathBuilder.lineToScaledYAndSubtract(height, 67, 100, path, width - widthX42, width, widthX42), width, widthX38), width, widthX38), width, widthX40), heightY70);
        PathBuilder.closeDrawAndSetStyle(path, canvas, path, paint, Paint.Style.FILL);
        PathBuilder.setColorAndDraw(colors[3], paint, canvas, path, paint);
        paint.setStyle(Paint.Style.STROKE);
        PathBuilder.setColorAndDraw(colors[2], paint, canvas, path, paint);
        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);
        path.reset();


        // Largest left shape. moveTo (38%, 60%) returns 55% of the height for a line to (30%,
        // 55%). The path then rises through (30%, 40%), (22%, 35%), (22%, 22%), (35%, 15%), (35%,
        // 14%), (20%, 22%) and (20%, 36%). It comes back down via (26%, 40%), (26%, 56%) and (38%,
        // 63%).
        path.lineTo(widthX30, PathDrawing.moveToAndScale(path, widthX38, heightY60, height, 55, 100));
        path.lineTo(widthX30, heightY40);
        path.lineTo(widthX22, heightY35);
        lastY = PathDrawing.lineToAndScale(path, widthX22, heightY22, height, 15, 100);
        lastY = PathDrawing.lineToAndScale(path, widthX35, lastY, height, 14, 100);
        path.lineTo(widthX35, lastY);
        lastY = PathDrawing.lineToAndScale(path, widthX20, heightY22, height, 36, 100);
        path.lineTo(widthX20, lastY);
        path.lineTo(widthX26, heightY40);
        path.lineTo(widthX26, height * 56 / 100);
        path.lineTo(widthX38, heightY63);
        PathBuilder.closeDrawAndSetStyle(path, canvas, path, paint, Paint.Style.FILL);
        PathBuilder.setColorAndDraw(colors[3], paint, canvas, path, paint);
        paint.setStyle(Paint.Style.STROKE);
        PathBuilder.setColorAndDraw(colors[2], paint, canvas, path, paint);
        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(width - widthX38, heightY60);
        path.lineTo(PathBuilder.lineToScaledYAndSubtract(height, 55, 100, path, width - widthX30, width, widthX30), heightY40);
        path.lineTo(width - widthX22, heightY35);
        path.lineTo(width - widthX22, heightY22);
        // These two calls add (65%, 15%) and (65%, 14%), mirroring (35%, 15%) and (35%, 14%) on
        // the left.
        PathDrawing.lineToScaledY(height, 15, 100, path, width - widthX35);
        PathDrawing.lineToScaledY(height, 14, 100, path, width - widthX35);
        path.lineTo(width - widthX20, heightY22);
        path.lineTo(PathBuilder.lineToScaledYAndSubtract(height, 36, 100, path, width - widthX20, width, widthX26), heightY40);
        path.lineTo(PathBuilder.lineToScaledYAndSubtract(height, 56, 100, path, width - widthX26, width, widthX38), heightY63);
        PathBuilder.closeDrawAndSetStyle(path, canvas, path, paint, Paint.Style.FILL);
        PathBuilder.setColorAndDraw(colors[3], paint, canvas, path, paint);
        paint.setStyle(Paint.Style.STROKE);
        PathBuilder.setColorAndDraw(colors[2], paint, canvas, path, paint);
        paint.setStyle(Paint.Style.FILL);
        // Central disc of radius 5% of the width at (centerX, 60% height). It is drawn first with
        // the paint as the previous call left it, then in entry 0 under the blur mask.
        canvas.drawCircle(centerX, heightY60, 5 * width / 100, paint);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setMaskFilter(blurFilter);
        canvas.drawCircle(centerX, heightY60, width * 5 / 100f, paint);
        // Ending with a reset removes the blur mask. The dots at the start of the next onDraw set
        // colour, style and stroke width but no mask, so they are drawn sharp.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeUnit / 6);
    }

}
