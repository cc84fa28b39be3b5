/*
 * Paints a fixed decorative figure on a black background, in one translucent colour, sized to the
 * width and height passed at construction: rows of dots, bundles of parallel polylines, a ladder
 * of dots and a set of nested squares. The constructor picks the colour string, either a preset or
 * one built from a custom hex suffix. It also derives a horizontal grid size unit (width/60) and a
 * vertical size step (height/100), and sets up three paints that differ in style, stroke width and
 * anti-aliasing. setBrightness swaps in a new colour string and invalidates. onDraw parses
 * colors[0] into all three paints on every pass and reuses one Path and one RectF for every shape,
 * taking many coordinates from helper calls that also receive the path.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import colors.ColorUtils;
import format.HexFormat;
import util.MathUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * A BaseDisplayView whose whole appearance is fixed by onDraw. It keeps no state that changes
 * between frames except the colors array, so a redraw always gives the same picture apart from its
 * colour.
 */
public final class PatternView2 extends BaseDisplayView {
    public final Paint fillPaint;
    public final Paint strokePaint;
    public final Paint accentPaint;
    /**
     * A single RectF reused for every nested square in onDraw; each rect.set overwrites the bounds
     * of the previous square, so each drawRect has to run before the next set.
     */
    public final RectF rect;
    /**
     * onDraw reads these two fields, not the view's measured size, so the figure stays at the
     * constructor dimensions even if the view is laid out at a different size.
     */
    public final int width;
    public final int height;
    /**
     * A single Path shared by every polyline in onDraw. Each shape either starts after a
     * path.reset() or adds a new subpath with moveTo, so anything left in it from earlier segments
     * is still part of the next drawPath.
     */
    public final Path path;
    /**
     * Both are set with integer division: unit = width/60 and step = height/100. For a 1080x1920
     * view that gives unit 18 and step 19. A width below 60 makes unit 0, so every dot radius
     * (unit/3) and both stroke widths derived from unit become 0.
     */
    public final int unit, step;
    /**
     * Hex digits of a custom colour without "#" or alpha, or null for presets. It is kept after
     * construction so setBrightness can rebuild the colour with a new alpha.
     */
    public final String suffix;
    /**
     * In every shown path this holds exactly one string, and only colors[0] is ever read. It is
     * replaced as a whole array, never changed in place, and it is the only field that changes
     * after construction.
     */
    public String[] colors;

    /**
     * color is an index into getPossibleColorList, or -1 for a custom colour; auto chooses which
     * of the two custom forms is built. width and height set the whole layout, and unit and step
     * are derived from them.
     */
    public PatternView2(Context context, int width, int height, int color, String suffix, boolean auto) {
        super(context);
        this.suffix = suffix;
        // -1 selects the custom colour given as hex digits instead of a preset
        if (color == -1 && suffix != null) {
            // With auto set, the string comes from MathUtils.concat applied to "#66" and the
            // suffix. Otherwise ColorUtils.withAlpha builds it from the value 20, which is the
            // same number getDefaultBrightness returns, plus "#" and the suffix.
            if (auto)
                colors = new String[]{MathUtils.concat("#66", suffix)};
            else
                colors = new String[]{ColorUtils.withAlpha(20, new StringBuilder("#"), suffix)};
        } else {
            // Indices 0 to 19 select a preset. Anything else falls back to the first entry: a
            // negative index, 20 or more, or -1 given with a null suffix. For example, color 3
            // yields {"#260BD318"} and color 25 yields the entry at index 0.
            List<String[]> l = getPossibleColorList();
            if (l != null && color >= 0 && color < l.size())
                colors = l.get(color);
            else
                colors = l.get(0);
        }

        // The width is split into 60 columns. The dot rows in onDraw place dots one unit apart, so
        // this number sets both the dot spacing and the dot radius.
        int divisor = 60;
        this.width = width;
        this.height = height;
        unit = width / divisor;
        step = height / 100;
        // Half a unit, integer-divided; with unit 18 this is 9. It is only used as fillPaint's
        // stroke width.
        int half = unit / 2;
        path = new Path();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse. A bad
        // custom suffix therefore fails here, while the view is being built, rather than later in
        // onDraw.
        fillPaint.setColor(Color.parseColor(colors[0]));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(half);
        // Created without ANTI_ALIAS_FLAG, unlike fillPaint, so the thin outlines are drawn
        // without edge smoothing.
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor(colors[0]));
        // The thin outline width is unit/4 with integer division; unit 18 gives 4, and any unit
        // below 4 gives 0, which Android draws as a one-pixel hairline.
        strokePaint.setStrokeWidth(unit / 4);
        accentPaint = new Paint();
        accentPaint.setStyle(Paint.Style.STROKE);
        accentPaint.setColor(Color.parseColor(colors[0]));
        // The accent width is unit/2, so for unit 18 the accent lines are 9 pixels wide against 4
        // for strokePaint. onDraw uses it for a few traces so they stand out from the rest.
        accentPaint.setStrokeWidth(unit / 2);
        rect = new RectF();
    }

    /**
     * Returns 20, the same alpha value passed to ColorUtils.withAlpha in the constructor's custom,
     * non-auto branch.
     */
    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    /**
     * A new list is built on every call, with twenty one-element arrays, and every entry uses the
     * same "#26" alpha prefix followed by six hex digits. The constructor indexes straight into
     * it, so adding or reordering entries changes which colour an index selects.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> list = new LinkedList<>();
        list.add(new String[]{"#26" + "00FFFF"});
        list.add(new String[]{"#26" + "FF0000"});
        list.add(new String[]{"#26" + "FFCD02"});
        list.add(new String[]{"#26" + "0BD318"});
        list.add(new String[]{"#26" + "87CEFA"});
        list.add(new String[]{"#26" + "b3ffb3"});
        list.add(new String[]{"#26" + "C86EDF"});
        list.add(new String[]{"#26" + "808000"});
        list.add(new String[]{"#26" + "F0A30A"});
        list.add(new String[]{"#26" + "A04000"});
        list.add(new String[]{"#26" + "CCCCCC"});
        list.add(new String[]{"#26" + "76608A"});
        list.add(new String[]{"#26" + "87794E"});
        list.add(new String[]{"#26" + "D80073"});
        list.add(new String[]{"#26" + "6D8764"});
        list.add(new String[]{"#26" + "825A2C"});

        list.add(new String[]{"#26" + "4d79ff"});
        list.add(new String[]{"#26" + "ff6600"});
        list.add(new String[]{"#26" + "6A00FF"});
        list.add(new String[]{"#26" + "1BA1E2"});
        return list;
    }

    @Override
    public final void onClear() {
    }

    @Override
    public final void setBrightness(int brightness) {
        // The brightness becomes the hex alpha in front of suffix. The string is parsed only in
        // the next onDraw, so if brightness text and suffix do not form a colour that
        // Color.parseColor accepts, the exception surfaces during drawing, not here.
        // With no suffix, the preset's RGB (after "#" and the alpha digits) is kept.
        colors = new String[]{"#" + HexFormat.toHex(brightness) + (suffix != null ? suffix : colors[0].substring(3))};
        // Only schedules a redraw; colors[0] is parsed into the paints in the next onDraw. Until
        // then the paints still hold the old colour.
        invalidate();
    }

    /**
     * Builds the whole figure on every call. Every coordinate is an int expression with integer
     * division, so the fractions of width and height floor before they are combined. Where a
     * helper from PathBuilder or PathSteps takes the path as an argument inside another call, Java
     * evaluates the arguments left to right and innermost first. Anything a nested helper adds to
     * the path therefore comes before the segment added by the outer call. Reordering or unnesting
     * these calls can change the order of points in the path.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // drawColor fills the whole clip, so it covers anything super.onDraw painted and gives the
        // figure its black background.
        canvas.drawColor(Color.BLACK);

        // The colour is parsed again on every frame, which is how a new string from setBrightness
        // reaches all three paints. An unparsable string throws here, during drawing.
        fillPaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setColor(Color.parseColor(colors[0]));
        accentPaint.setColor(Color.parseColor(colors[0]));

        // First of five rows of dots forming the top block, each dot of radius unit/3, centres one
        // unit apart from x = width/3. This row of 6 dots sits at height/40; with width 1080 the x
        // values run 360, 378, up to 450.
        for (int i = 0; i <= 5; i++) {
            canvas.drawCircle(width / 3 + unit * i, height / 40, unit / 3, fillPaint);
        }
        // Same row, second group: 14 dots starting 17 units right of width/3, leaving a gap after
        // the first 6. With unit 18 they run from 666 to 900.
        for (int i = 0; i <= 13; i++) {
            canvas.drawCircle(width / 3 + (17) * unit + unit * i, height / 40, unit / 3, fillPaint);
        }
        // A continuous row of 31 dots at height/25 (76 for a height of 1920), from width/3 to
        // width/3 + 30 units.
        for (int i = 0; i <= 30; i++) {
            canvas.drawCircle(width / 3 + unit * i, height / 25, unit / 3, fillPaint);
        }
        for (int i = 0; i <= 13; i++) {
            // The 14 dots at height/20 take their x origin from ColorUtils.scaledFraction rather
            // than from width/3 directly, then step one unit apart.
            canvas.drawCircle(unit * i + ColorUtils.scaledFraction(unit, 3, 2, width / 3), height / 20, unit / 3, fillPaint);
        }
        for (int i = 0; i <= 3; i++) {
            canvas.drawCircle(width / 3 + (17) * unit + unit * i, height / 20, unit / 3, fillPaint);
        }
        // Single dots one row lower, at height/20 + height/60, which is 96 + 32 = 128 for a height
        // of 1920. The x values are fixed multiples of unit to the right of width/3.
        canvas.drawCircle(ColorUtils.scaledOffset(unit, 2, width / 3, unit), height / 20 + height / 60, unit / 3, fillPaint);
        canvas.drawCircle(width / 3 + 10 * unit, height / 20 + height / 60, unit / 3, fillPaint);
        canvas.drawCircle(width / 3 + 14 * unit, height / 20 + height / 60, unit / 3, fillPaint);
        canvas.drawCircle(width / 3 + 20 * unit, height / 20 + height / 60, unit / 3, fillPaint);
        canvas.drawCircle(width / 3 + 20 * unit, height / 20 + height / 60, unit / 3, fillPaint);
        // First of four parallel traces entering from the right edge. Their start heights drop by
        // one unit each, from height/5, and all four end at height*3/4 + height/15 (1440 + 128 =
        // 1568 for a height of 1920). The x values returned by lineToThenInset feed each next x,
        // offset by 4 units here and by 8 units further down.
        path.moveTo(width, height / 5);
        // The inner lineToThenInset runs before the outer one, so its segment comes first in the
        // path. The outer call's return value, plus four units, becomes x for the next step.
        float x = unit * 4 + PathBuilder.lineToThenInset(path, PathBuilder.lineToThenInset(path, (width - width / 4), height / 3, width, 4, width), height / 2, width, 4, width);
        x = unit * 4 + PathBuilder.lineToThenInset(path, x, height / 2 + height / 40, width, 4, width);
        x = unit * 8 + PathBuilder.lineToThenInset(path, x, height * 3 / 5 + height / 30, width, 4, width);
        x = unit * 8 + PathBuilder.lineToThenInset(path, x, height * 3 / 5 + height / 15, width, 4, width);
        path.lineTo(x, height * 3 / 4 + height / 15);
        // The trace is drawn, and then a dot marks its end at (width - width/4) + 8 units, 810 +
        // 144 = 954 for width 1080. The reset on the following lines keeps this trace out of the
        // next drawPath.
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle((width - width / 4) + 8 * unit, height * 3 / 4 + height / 15, unit / 3, fillPaint);
        path.reset();
        // Second trace, one unit higher at the right edge and one unit further left, with offsets
        // of 3 and 7 units instead of 4 and 8. Its end dot sits at (width - width/4) + 7 units, so
        // the four end dots form a row one unit apart.
        path.moveTo(width, height / 5 - unit);
        path.lineTo((width - width / 4) - unit, height / 3);
        x = unit * 3 + PathBuilder.lineToThenInset(path, (width - width / 4) - unit, height / 2, width, 4, width);
        x = unit * 3 + PathBuilder.lineToThenInset(path, x, height / 2 + height / 40, width, 4, width);
        x = unit * 7 + PathBuilder.lineToThenInset(path, x, height * 3 / 5 + height / 30, width, 4, width);
        x = unit * 7 + PathBuilder.lineToThenInset(path, x, height * 3 / 5 + height / 15, width, 4, width);
        path.lineTo(x, height * 3 / 4 + height / 15);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle((width - width / 4) + 7 * unit, height * 3 / 4 + height / 15, unit / 3, fillPaint);
        path.reset();
        // Third trace, two units up from the first: offsets 2 and 6 units, end dot at (width -
        // width/4) + 6 units.
        path.moveTo(width, height / 5 - unit * 2);
        x = unit * 2 + PathBuilder.lineToThenInset(path, PathBuilder.lineToThenInset(path, (width - width / 4) - unit * 2, height / 3, width, 4, width) - unit * 2, height / 2, width, 4, width);
        x = unit * 2 + PathBuilder.lineToThenInset(path, x, height / 2 + height / 40, width, 4, width);
        x = unit * 6 + PathBuilder.lineToThenInset(path, x, height * 3 / 5 + height / 30, width, 4, width);
        x = unit * 6 + PathBuilder.lineToThenInset(path, x, height * 3 / 5 + height / 15, width, 4, width);
        path.lineTo(x, height * 3 / 4 + height / 15);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle((width - width / 4) + 6 * unit, height * 3 / 4 + height / 15, unit / 3, fillPaint);
        path.reset();
        // Fourth trace, three units up. Its middle points come from explicit lineTo calls at
        // (width - width/4) + unit, and its end dot is at (width - width/4) + 5 units.
        path.moveTo(width, height / 5 - unit * 3);
        path.lineTo(PathBuilder.lineToThenInset(path, (width - width / 4) - unit * 3, height / 3, width, 4, width) - unit * 3, height / 2);
        path.lineTo((width - width / 4) + unit, height / 2 + height / 40);
        x = unit * 5 + PathBuilder.lineToThenInset(path, (width - width / 4) + unit, height * 3 / 5 + height / 30, width, 4, width);
        x = unit * 5 + PathBuilder.lineToThenInset(path, x, height * 3 / 5 + height / 15, width, 4, width);
        path.lineTo(x, height * 3 / 4 + height / 15);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle((width - width / 4) + 5 * unit, height * 3 / 4 + height / 15, unit / 3, fillPaint);
        path.reset();
        // A thick accent trace running down from the top edge at width/5. It jogs 5 units right at
        // height/5 + height/15 and again at 2/5 + height/15, then cuts back to width/8 at 90% of
        // the height. For 1080x1920 the x values are 216, 306 and 396, then 135; the y values are
        // 384, 512, 768, 896, 1344, 1728 and 1920.
        path.moveTo(width / 5, 0);
        path.lineTo(width / 5, height / 5);
        // Repeats the previous point, adding a zero-length segment, so the shape stays the same.
        path.lineTo(width / 5, height / 5);
        path.lineTo(width / 5 + 5 * unit, height / 5 + height / 15);
        path.lineTo(width / 5 + 5 * unit, height * 2 / 5);
        path.lineTo(width / 5 + 5 * unit, height * 2 / 5);
        path.lineTo(width / 5 + 10 * unit, height * 2 / 5 + height / 15);
        path.lineTo(width / 5 + 10 * unit, height * 70 / 100);
        path.lineTo(width / 8, height * 90 / 100);
        path.lineTo(width / 8, height);
        canvas.drawPath(path, accentPaint);
        path.reset();
        // Starts a bundle of traces, each a copy of the accent shape moved right by a further
        // unit. Each later copy opens with moveTo, so it is a new subpath in the same Path object
        // rather than a fresh one. The x of each moveTo comes from drawPathThenDivide plus the
        // unit offset, while the points that follow use width/5 plus the same offset written out.
        path.moveTo(width / 5 + unit, 0);
        path.lineTo(PathBuilder.lineToThenAdd(path, width / 5 + unit, height / 5, width, 5, unit), height / 5);
        path.lineTo(ColorUtils.scaledOffset(unit, 5, width / 5, unit), height / 5 + height / 15);
        path.lineTo(ColorUtils.scaledOffset(unit, 5, width / 5, unit), height * 2 / 5);
        path.lineTo(ColorUtils.scaledOffset(unit, 5, width / 5, unit), height * 2 / 5);
        path.lineTo(ColorUtils.scaledOffset(unit, 10, width / 5, unit), height * 2 / 5 + height / 15);
        path.lineTo(PathBuilder.lineToThenAdd(path, PathBuilder.lineToThenAdd(path, ColorUtils.scaledOffset(unit, 10, width / 5, unit), height * 70 / 100, width, 8, unit), height * 90 / 100, width, 8, unit), height);
        // The offset grows by one unit per copy: 2 here, then 3, 4, and so on to 8. For unit 18
        // the copies start at 216 + 36, 216 + 54 and so on, all at y = 0.
        path.moveTo(PathBuilder.drawPathThenDivide(canvas, path, strokePaint, width, 5) + unit * 2, 0);
        path.lineTo(width / 5 + unit * 2, height / 5);
        path.lineTo(width / 5 + unit * 2, height / 5);
        path.lineTo(width / 5 + unit * 2 + 5 * unit, height / 5 + height / 15);
        path.lineTo(width / 5 + unit * 2 + 5 * unit, height * 2 / 5);
        path.lineTo(width / 5 + unit * 2 + 5 * unit, height * 2 / 5);
        path.lineTo(width / 5 + unit * 2 + 10 * unit, height * 2 / 5 + height / 15);
        path.lineTo(width / 5 + unit * 2 + 10 * unit, height * 70 / 100);
        path.lineTo(width / 8 + unit * 2, height * 90 / 100);
        path.lineTo(width / 8 + unit * 2, height);
        path.moveTo(PathBuilder.drawPathThenDivide(canvas, path, strokePaint, width, 5) + unit * 3, 0);
        path.lineTo(width / 5 + unit * 3, height / 5);
        path.lineTo(width / 5 + unit * 3, height / 5);
        path.lineTo(width / 5 + unit * 3 + 5 * unit, height / 5 + height / 15);
        path.lineTo(width / 5 + unit * 3 + 5 * unit, height * 2 / 5);
        path.lineTo(width / 5 + unit * 3 + 5 * unit, height * 2 / 5);
        path.lineTo(width / 5 + unit * 3 + 10 * unit, height * 2 / 5 + height / 15);
        path.lineTo(width / 5 + unit * 3 + 10 * unit, height * 70 / 100);
        path.lineTo(width / 8 + unit * 3, height * 90 / 100);
        path.lineTo(width / 8 + unit * 3, height);
        path.moveTo(PathBuilder.drawPathThenDivide(canvas, path, strokePaint, width, 5) + unit * 4, 0);
        path.lineTo(width / 5 + unit * 4, height / 5);
        path.lineTo(width / 5 + unit * 4, height / 5);
        path.lineTo(width / 5 + unit * 4 + 5 * unit, height / 5 + height / 15);
        path.lineTo(width / 5 + unit * 4 + 5 * unit, height * 2 / 5);
        path.lineTo(width / 5 + unit * 4 + 5 * unit, height * 2 / 5);
        path.lineTo(width / 5 + unit * 4 + 10 * unit, height * 2 / 5 + height / 15);
        path.lineTo(width / 5 + unit * 4 + 10 * unit, height * 70 / 100);
        path.lineTo(width / 8 + unit * 4, height * 90 / 100);
        path.lineTo(width / 8 + unit * 4, height);
        path.moveTo(PathBuilder.drawPathThenDivide(canvas, path, strokePaint, width, 5) + unit * 5, 0);
        path.lineTo(width / 5 + unit * 5, height / 5);
        path.lineTo(width / 5 + unit * 5, height / 5);
        path.lineTo(width / 5 + unit * 5 + 5 * unit, height / 5 + height / 15);
        path.lineTo(width / 5 + unit * 5 + 5 * unit, height * 2 / 5);
        path.lineTo(width / 5 + unit * 5 + 5 * unit, height * 2 / 5);
        path.lineTo(width / 5 + unit * 5 + 10 * unit, height * 2 / 5 + height / 15);
        path.lineTo(width / 5 + unit * 5 + 10 * unit, height * 70 / 100);
        path.lineTo(width / 8 + unit * 5, height * 90 / 100);
        path.lineTo(width / 8 + unit * 5, height);
        path.moveTo(PathBuilder.drawPathThenDivide(canvas, path, strokePaint, width, 5) + unit * 6, 0);
        path.lineTo(width / 5 + unit * 6, height / 5);
        path.lineTo(width / 5 + unit * 6, height / 5);
        path.lineTo(width / 5 + unit * 6 + 5 * unit, height / 5 + height / 15);
        path.lineTo(width / 5 + unit * 6 + 5 * unit, height * 2 / 5);
        path.lineTo(width / 5 + unit * 6 + 5 * unit, height * 2 / 5);
        path.lineTo(width / 5 + unit * 6 + 10 * unit, height * 2 / 5 + height / 15);
        path.lineTo(width / 5 + unit * 6 + 10 * unit, height * 70 / 100);
        path.lineTo(width / 8 + unit * 6, height * 90 / 100);
        path.lineTo(width / 8 + unit * 6, height);
        path.moveTo(PathBuilder.drawPathThenDivide(canvas, path, strokePaint, width, 5) + unit * 7, 0);
        path.lineTo(width / 5 + unit * 7, height / 5);
        path.lineTo(width / 5 + unit * 7, height / 5);
        path.lineTo(width / 5 + unit * 7 + 5 * unit, height / 5 + height / 15);
        path.lineTo(width / 5 + unit * 7 + 5 * unit, height * 2 / 5);
        path.lineTo(width / 5 + unit * 7 + 5 * unit, height * 2 / 5);
        path.lineTo(width / 5 + unit * 7 + 10 * unit, height * 2 / 5 + height / 15);
        path.lineTo(width / 5 + unit * 7 + 10 * unit, height * 70 / 100);
        path.lineTo(width / 8 + unit * 7, height * 90 / 100);
        path.lineTo(width / 8 + unit * 7, height);
        // This call passes accentPaint where the neighbouring copies pass strokePaint, and it is
        // the only copy in the bundle to do so.
        path.moveTo(PathBuilder.drawPathThenDivide(canvas, path, accentPaint, width, 5) + unit * 8, 0);
        path.lineTo(width / 5 + unit * 8, height / 5);
        path.lineTo(width / 5 + unit * 8, height / 5);
        path.lineTo(width / 5 + unit * 8 + 5 * unit, height / 5 + height / 15);
        path.lineTo(width / 5 + unit * 8 + 5 * unit, height * 2 / 5);
        path.lineTo(width / 5 + unit * 8 + 5 * unit, height * 2 / 5);
        path.lineTo(width / 5 + unit * 8 + 10 * unit, height * 2 / 5 + height / 15);
        path.lineTo(width / 5 + unit * 8 + 10 * unit, height * 70 / 100);
        path.lineTo(width / 8 + unit * 8, height * 90 / 100);
        path.lineTo(width / 8 + unit * 8, height);
        // The bundle now grows to the left of width/5, starting at 2 units left. These traces bend
        // 5 units right at height/5 + height/15, come back at height/3 + height/12, and end at x =
        // 0, the left edge.
        path.moveTo(PathBuilder.drawPathThenDivide(canvas, path, strokePaint, width, 5) - unit * 2, 0);
        path.lineTo(width / 5 - unit * 2, height / 5);
        path.lineTo(width / 5 - unit * 2, height / 5);
        path.lineTo(width / 5 + unit * 3, height / 5 + height / 15);
        path.lineTo(width / 5 + unit * 3, height / 3);
        path.lineTo(width / 5 - unit * 2, height / 3 + height / 12);
        path.lineTo(width / 5 - unit * 2, height / 2 + height / 12);
        // The final segment goes to the left edge. Its y is whatever PathSteps.lineToScaled
        // returns after adding its own segment, which runs first because it is an argument.
        path.lineTo(0, PathSteps.lineToScaled(path, unit * 3, height * 7 / 10, height, 7, 10));
        // Copies between the whole-unit ones take their x from MathUtils.scaledRatio with odd
        // numerators (5, 7, 9, 11), giving the traces between the 2-, 3- and 4-unit offsets.
        path.moveTo(MathUtils.scaledRatio(unit, 5, 2, PathBuilder.drawPathThenDivide(canvas, path, strokePaint, width, 5)), 0);
        path.lineTo(MathUtils.scaledRatio(unit, 5, 2, width / 5), height / 5);
        path.lineTo(MathUtils.scaledRatio(unit, 5, 2, width / 5), height / 5);
        path.lineTo(ColorUtils.scaledFraction(unit, 5, 2, width / 5), height / 5 + height / 15);
        path.lineTo(ColorUtils.scaledFraction(unit, 5, 2, width / 5), height / 3);
        path.lineTo(MathUtils.scaledRatio(unit, 5, 2, width / 5), height / 3 + height / 12);
        path.lineTo(MathUtils.scaledRatio(unit, 5, 2, width / 5), height / 2 + height / 12);
        path.lineTo(0, PathSteps.lineToScaled(path, unit * 3 - unit / 4, height * 7 / 10 - unit / 2, height, 7, 10) - unit / 2);
        // Whole-unit copy at 3 units left of width/5. It bends to width/5 + 2 units, and its tail
        // uses two explicit points, ending at height*7/10 - unit on the left edge.
        path.moveTo(PathBuilder.drawPathThenDivide(canvas, path, strokePaint, width, 5) - unit * 3, 0);
        path.lineTo(width / 5 - unit * 3, height / 5);
        path.lineTo(width / 5 - unit * 3, height / 5);
        path.lineTo(width / 5 + unit * 2, height / 5 + height / 15);
        path.lineTo(width / 5 + unit * 2, height / 3);
        path.lineTo(width / 5 - unit * 3, height / 3 + height / 12);
        path.lineTo(width / 5 - unit * 3, height / 2 + height / 12);
        path.lineTo(unit * 3 - unit / 2, PathBuilder.scaledMinus(height, 7, 10, unit));
        path.lineTo(0, height * 7 / 10 - unit);
        path.moveTo(MathUtils.scaledRatio(unit, 7, 2, PathBuilder.drawPathThenDivide(canvas, path, strokePaint, width, 5)), 0);
        path.lineTo(MathUtils.scaledRatio(unit, 7, 2, width / 5), height / 5);
        path.lineTo(MathUtils.scaledRatio(unit, 7, 2, width / 5), height / 5);
        path.lineTo(ColorUtils.scaledFraction(unit, 3, 2, width / 5), height / 5 + height / 15);
        path.lineTo(ColorUtils.scaledFraction(unit, 3, 2, width / 5), height / 3);
        path.lineTo(MathUtils.scaledRatio(unit, 7, 2, width / 5), height / 3 + height / 12);
        path.lineTo(MathUtils.scaledRatio(unit, 7, 2, width / 5), height / 2 + height / 12);
        path.lineTo(0, MathUtils.scaledRatio(unit, 3, 2, PathSteps.lineToScaled(path, MathUtils.scaledRatio(unit, 3, 4, unit * 3), MathUtils.scaledRatio(unit, 3, 2, height * 7 / 10), height, 7, 10)));
        // Copy at 4 units left; its two bend points come from nested lineToThenAdd calls instead
        // of explicit coordinates.
        path.moveTo(PathBuilder.drawPathThenDivide(canvas, path, strokePaint, width, 5) - unit * 4, 0);
        path.lineTo(width / 5 - unit * 4, height / 5);
        path.lineTo(PathBuilder.lineToThenAdd(path, PathBuilder.lineToThenAdd(path, (width / 5 - unit * 4), (height / 5), width, 5, unit), height / 5 + height / 15, width, 5, unit), height / 3);
        path.lineTo(width / 5 - unit * 4, height / 3 + height / 12);
        path.lineTo(width / 5 - unit * 4, height / 2 + height / 12);
        path.lineTo(0, PathSteps.lineToScaled(path, unit * 3 - unit, height * 7 / 10 - unit * 2, height, 7, 10) - unit * 2);
        path.moveTo(MathUtils.scaledRatio(unit, 9, 2, PathBuilder.drawPathThenDivide(canvas, path, strokePaint, width, 5)), 0);
        path.lineTo(MathUtils.scaledRatio(unit, 9, 2, width / 5), height / 5);
        path.lineTo(MathUtils.scaledRatio(unit, 9, 2, width / 5), height / 5);
        path.lineTo(width / 5 + unit / 2, height / 5 + height / 15);
        path.lineTo(width / 5 + unit / 2, height / 3);
        path.lineTo(MathUtils.scaledRatio(unit, 9, 2, width / 5), height / 3 + height / 12);
        path.lineTo(MathUtils.scaledRatio(unit, 9, 2, width / 5), height / 2 + height / 12);
        path.lineTo(0, MathUtils.scaledRatio(unit, 5, 2, PathSteps.lineToScaled(path, MathUtils.scaledRatio(unit, 4, 3, unit * 3), MathUtils.scaledRatio(unit, 5, 2, height * 7 / 10), height, 7, 10)));
        // This copy starts at height/12 instead of the top edge, and the dot drawn after drawPath
        // marks that start point.
        path.moveTo(MathUtils.scaledRatio(unit, 11, 2, PathBuilder.drawPathThenDivide(canvas, path, strokePaint, width, 5)), height / 12);
        path.lineTo(MathUtils.scaledRatio(unit, 11, 2, width / 5), height / 5);
        path.lineTo(MathUtils.scaledRatio(unit, 11, 2, width / 5), height / 5);
        path.lineTo(width / 5 - unit / 2, height / 5 + height / 15);
        path.lineTo(width / 5 - unit / 2, height / 3);
        path.lineTo(MathUtils.scaledRatio(unit, 11, 2, width / 5), height / 3 + height / 12);
        path.lineTo(MathUtils.scaledRatio(unit, 11, 2, width / 5), height / 2 + height / 12);
        path.lineTo(0, MathUtils.scaledRatio(unit, 7, 2, PathSteps.lineToScaled(path, MathUtils.scaledRatio(unit, 3, 4, unit * 2), MathUtils.scaledRatio(unit, 7, 2, height * 7 / 10), height, 7, 10)));
        // Draws what the path holds at this point. The following lines then reset and trace the
        // same route again on their own.
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle((MathUtils.scaledRatio(unit, 11, 2, width / 5)), height / 12, unit / 3, fillPaint);
        path.reset();
        path.moveTo((MathUtils.scaledRatio(unit, 11, 2, width / 5)), height / 12);
        path.lineTo(MathUtils.scaledRatio(unit, 11, 2, width / 5), height / 5);
        path.lineTo(MathUtils.scaledRatio(unit, 11, 2, width / 5), height / 5);
        path.lineTo(width / 5 - unit / 2, height / 5 + height / 15);
        path.lineTo(width / 5 - unit / 2, height / 3);
        path.lineTo(MathUtils.scaledRatio(unit, 11, 2, width / 5), height / 3 + height / 12);
        path.lineTo(MathUtils.scaledRatio(unit, 11, 2, width / 5), height / 2 + height / 12);
        path.lineTo(0, MathUtils.scaledRatio(unit, 7, 2, PathSteps.lineToScaled(path, MathUtils.scaledRatio(unit, 3, 4, unit * 2), MathUtils.scaledRatio(unit, 7, 2, height * 7 / 10), height, 7, 10)));
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle((MathUtils.scaledRatio(unit, 11, 2, width / 5)), height / 12, unit / 3, fillPaint);
        path.reset();
        // From here the traces start lower and lower and each gets a start dot: height/11,
        // height/10, height/9 and height/8. For a height of 1920 that is 174, 192, 213 and 240,
        // going further left by a unit or half-unit each time.
        path.moveTo(width / 5 - unit * 6, height / 11);
        path.lineTo(width / 5 - unit * 6, height / 5);
        path.lineTo(PathBuilder.lineToThenSubtract(path, PathBuilder.lineToThenSubtract(path, (width / 5 - unit * 6), (height / 5), width, 5, unit), height / 5 + height / 15, width, 5, unit), height / 3);
        path.lineTo(width / 5 - unit * 6, height / 3 + height / 12);
        path.lineTo(width / 5 - unit * 6, height / 2 + height / 12);
        // The tail's y is built from the value returned by lineToScaled minus 4 units, which
        // lowers the end point on the left edge in step with this trace's offset.
        path.lineTo(0, PathSteps.lineToScaled(path, unit * 2 - unit, height * 7 / 10 - unit * 4, height, 7, 10) - unit * 4);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width / 5 - unit * 6, height / 11, unit / 3, fillPaint);
        path.reset();
        path.moveTo((MathUtils.scaledRatio(unit, 13, 2, width / 5)), height / 10);
        path.lineTo((MathUtils.scaledRatio(unit, 13, 2, width / 5)), height / 5);
        path.lineTo((MathUtils.scaledRatio(unit, 13, 2, width / 5)), height / 5);
        path.lineTo(MathUtils.scaledRatio(unit, 3, 2, width / 5), height / 5 + height / 15);
        path.lineTo(MathUtils.scaledRatio(unit, 3, 2, width / 5), height / 3);
        path.lineTo((MathUtils.scaledRatio(unit, 13, 2, width / 5)), height / 3 + height / 12);
        // Here the bottom bend point comes from a lineToThenInset call nested inside lineToScaled,
        // so its segment is added to the path before lineToScaled's segment and before the final
        // lineTo to x = 0.
        path.lineTo(0, MathUtils.scaledRatio(unit, 9, 2, PathSteps.lineToScaled(path, PathBuilder.lineToThenInset(path, (MathUtils.scaledRatio(unit, 13, 2, width / 5)), height / 2 + height / 12, unit, 4, unit), MathUtils.scaledRatio(unit, 9, 2, height * 7 / 10), height, 7, 10)));
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle((MathUtils.scaledRatio(unit, 13, 2, width / 5)), height / 10, unit / 3, fillPaint);
        path.reset();
        path.moveTo(width / 5 - unit * 7, height / 9);
        path.lineTo(width / 5 - unit * 7, height / 5);
        path.lineTo(width / 5 - unit * 7, height / 5);
        path.lineTo(width / 5 - unit * 2, height / 5 + height / 15);
        path.lineTo(width / 5 - unit * 2, height / 3);
        path.lineTo(width / 5 - unit * 7, height / 3 + height / 12);
        // Same pattern as the trace above, with an inset factor of 2 instead of 4, and the end
        // lowered by 5 units.
        path.lineTo(0, PathSteps.lineToScaled(path, PathBuilder.lineToThenInset(path, width / 5 - unit * 7, height / 2 + height / 12, unit, 2, unit), height * 7 / 10 - unit * 5, height, 7, 10) - unit * 5);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle((width / 5) - unit * 7, height / 9, unit / 3, fillPaint);
        path.reset();
        path.moveTo(width / 5 - unit * 8, height / 8);
        path.lineTo(width / 5 - unit * 8, height / 5);
        path.lineTo(width / 5 - unit * 8, height / 5);
        path.lineTo(width / 5 - unit * 3, height / 5 + height / 15);
        path.lineTo(width / 5 - unit * 3, height / 3);
        path.lineTo(width / 5 - unit * 8, height / 3 + height / 12);
        // The last trace in this set ends 6 units lower. Two lineToScaled calls are nested, so the
        // inner one, with the explicit bend x, adds its segment first.
        path.lineTo(0, PathSteps.lineToScaled(path, 0, PathSteps.lineToScaled(path, width / 5 - unit * 8, height / 2 + height / 12, height, 7, 10) - unit * 6, height, 7, 10) - unit * 6);
        // Drawn with accentPaint to match the thick trace on the other side of the bundle; the dot
        // marks its start at height/8.
        canvas.drawPath(path, accentPaint);
        canvas.drawCircle((width / 5) - unit * 8, height / 8, unit / 3, fillPaint);
        // Starts a horizontal band crossing the middle of the screen. The start y is the value
        // resetThenScale returns; the band passes 3 units in at 2/5 of the height and ends at the
        // right edge at height*2/5 + height/15 (768 + 128 = 896 for a height of 1920).
        path.moveTo(0, PathBuilder.resetThenScale(path, height, 2, 5));
        path.lineTo(unit * 3, height * 2 / 5);
        path.lineTo(PathSteps.lineToInset(path, PathBuilder.lineToThenInset(path, PathSteps.lineToScaled(path, (width / 3), height * 3 / 5, width, 2, 3), height * 3 / 5, width, 4, width), height / 2, unit, 3, width), height / 2);
        path.lineTo(width, height * 2 / 5 + height / 15);
        canvas.drawPath(path, accentPaint);
        path.reset();
        // Same band moved down by one step. moveToThenScale runs before the outer lineTo, so the
        // subpath it starts is where this segment begins.
        path.lineTo(PathBuilder.moveToThenScale(path, 0, height * 2 / 5 + step, unit, 5, 2), ColorUtils.scaledFraction(height, 2, 5, step));
        path.lineTo(PathSteps.lineToInset(path, unit / 2 + PathBuilder.lineToThenInset(path, unit / 2 + PathSteps.lineToScaled(path, (width / 3) - unit / 2, ColorUtils.scaledFraction(height, 3, 5, step), width, 2, 3), ColorUtils.scaledFraction(height, 3, 5, step), width, 4, width), height / 2 + step, unit, 3, width), height / 2 + step);
        path.lineTo(width, height * 2 / 5 + height / 15 + step);
        canvas.drawPath(path, strokePaint);
        path.reset();
        // A band one and a half steps from the first, with every y coming from
        // ColorUtils.scaledFraction applied to step and a fraction of the height.
        path.moveTo(0, ColorUtils.scaledFraction(step, 3, 2, height * 2 / 5));
        path.lineTo(PathBuilder.lineToThenSubtract(path, unit * 2, ColorUtils.scaledFraction(step, 3, 2, height * 2 / 5), width, 3, unit), ColorUtils.scaledFraction(step, 3, 2, height * 3 / 5));
        path.lineTo((width * 2 / 3) + unit, ColorUtils.scaledFraction(step, 3, 2, height * 3 / 5));
        path.lineTo(PathSteps.lineToInset(path, (width - width / 4) + unit, ColorUtils.scaledFraction(step, 3, 2, height / 2), unit, 3, width), ColorUtils.scaledFraction(step, 3, 2, height / 2));
        path.lineTo(width, ColorUtils.scaledFraction(step, 3, 2, height * 2 / 5 + height / 15));
        canvas.drawPath(path, strokePaint);
        path.reset();
        // Band half a step above the first. step/2 floors, so step 19 gives an offset of 9.
        path.lineTo(PathBuilder.moveToThenScale(path, 0, height * 2 / 5 - step / 2, unit, 7, 2), height * 2 / 5 - step / 2);
        path.lineTo(PathBuilder.lineToThenInset(path, PathSteps.lineToScaled(path, (width / 3) + unit / 2, height * 3 / 5 - step / 2, width, 2, 3) - unit / 2, height * 3 / 5 - step / 2, width, 4, width) - unit / 2, height / 2 - step / 2);
        // unit * 7 / 2 is evaluated left to right as (unit*7)/2, which keeps the half-unit. Unit
        // 17 gives 119/2 = 59, where 3*unit would give 51; for unit 18 the point lands at 1080 -
        // 63 = 1017.
        path.lineTo((width) - unit * 7 / 2, height / 2 - step / 2);
        path.lineTo(width, height * 2 / 5 + height / 15 - step);
        canvas.drawPath(path, strokePaint);
        path.reset();
        // Band one whole step above the first, at 768 - 19 = 749 for a height of 1920.
        path.moveTo(0, height * 2 / 5 - step);
        path.lineTo(PathBuilder.lineToThenAdd(path, unit * 4, PathBuilder.scaledMinus(height, 2, 5, step), width, 3, unit), PathBuilder.scaledMinus(height, 3, 5, step));
        path.lineTo(PathSteps.lineToInset(path, PathBuilder.lineToThenInset(path, (width * 2 / 3) - unit, PathBuilder.scaledMinus(height, 3, 5, step), width, 4, width) - unit / 2, height / 2 - step, unit, 4, width), height / 2 - step);
        path.lineTo(width, MathUtils.scaledRatio(step, 3, 2, height * 2 / 5 + height / 15));
        canvas.drawPath(path, strokePaint);
        path.reset();
        path.lineTo(PathBuilder.moveToThenScale(path, 0, MathUtils.scaledRatio(step, 3, 2, height * 2 / 5), unit, 9, 2), MathUtils.scaledRatio(step, 3, 2, height * 2 / 5));
        path.lineTo(MathUtils.scaledRatio(unit, 3, 2, PathSteps.lineToScaled(path, ColorUtils.scaledFraction(unit, 3, 2, width / 3), MathUtils.scaledRatio(step, 3, 2, height * 3 / 5), width, 2, 3)), MathUtils.scaledRatio(step, 3, 2, height * 3 / 5));
        path.lineTo((width - width / 4) - unit, MathUtils.scaledRatio(step, 3, 2, height / 2));
        // As at the earlier band, (unit*9)/2 keeps the half-unit; unit 18 gives 81, so the point
        // is at x = 999 for width 1080.
        path.lineTo(width - unit * 9 / 2, MathUtils.scaledRatio(step, 3, 2, height / 2));
        path.lineTo(width, MathUtils.scaledRatio(step, 5, 2, height * 2 / 5 + height / 15));
        canvas.drawPath(path, strokePaint);
        path.reset();
        // Band two steps above the first. It begins with a flat run of 5 units along y = 2/5
        // height - 2 steps, which is 730 for a height of 1920.
        path.moveTo(0, height * 2 / 5 - step * 2);
        path.lineTo(5 * unit, height * 2 / 5 - step * 2);
        path.lineTo(PathSteps.lineToInset(path, MathUtils.scaledRatio(unit, 3, 2, PathBuilder.lineToThenInset(path, PathSteps.lineToScaled(path, (width / 3) + 2 * unit, height * 3 / 5 - step * 2, width, 2, 3) - 2 * unit, height * 3 / 5 - step * 2, width, 4, width)), height / 2 - step * 2, unit, 5, width), height / 2 - step * 2);
        path.lineTo(width, MathUtils.scaledRatio(step, 7, 2, height * 2 / 5 + height / 15));
        canvas.drawPath(path, strokePaint);
        path.reset();
        // Starts a ladder of eleven bent lines rising from the bottom edge near 3/5 of the width,
        // each ending in a dot. The end heights are height - height/4 - step*k for k from 0 to 10,
        // so 1440, 1421, 1402 and so on for a height of 1920. The innermost call moves to
        // (width*3/5, height) before any segment is added.
        path.lineTo(5 * unit + PathSteps.lineToScaled(path, 5 * unit + PathSteps.lineToScaled(path, PathBuilder.moveToThenScale(path, width * 3 / 5, height, width, 3, 5), height - (height / 6), width, 3, 5), height - (height / 5), width, 3, 5), height - (height / 4));
        // The dot's x uses drawPathThenScale's return value, so the path is passed to that call
        // before the dot is painted.
        canvas.drawCircle(5 * unit + PathBuilder.drawPathThenScale(canvas, path, strokePaint, width, 3, 5), height - (height / 4), unit / 3, fillPaint);
        // Each later rung moves right by half a unit more than the one before it: unit/2, then
        // scaledFraction with 3/2, then 2 units, and so on. The same offset is applied at each
        // level of the nesting, so the whole rung shifts.
        path.lineTo(unit / 2 + (5 * unit + PathSteps.lineToScaled(path,
                unit / 2 + (5 * unit + PathSteps.lineToScaled(path,
                        unit / 2 + PathBuilder.moveToThenScale(path, unit / 2 + PathBuilder.resetThenScale(path, width, 3, 5), height, width, 3, 5),
                        height - height / 6, width, 3, 5)),
                height - height / 5, width, 3, 5)), height - height / 4 - step);
        canvas.drawCircle(unit / 2 + (5 * unit + PathBuilder.drawPathThenScale(canvas, path, strokePaint, width, 3, 5)), height - height / 4 - step, unit / 3, fillPaint);
        path.reset();
        // This rung starts explicitly at (width*3/5 + unit, height), 648 + 18 = 666 for width
        // 1080, after a path.reset.
        path.moveTo((width * 3 / 5 + unit), height);
        path.lineTo(ColorUtils.scaledOffset(unit, 5, PathSteps.lineToScaled(path, ColorUtils.scaledOffset(unit, 5, PathSteps.lineToScaled(path, (width * 3 / 5 + unit), height - height / 6, width, 3, 5), unit), height - height / 5, width, 3, 5), unit), (height - (height / 4) - step * 2));
        canvas.drawCircle(ColorUtils.scaledOffset(unit, 5, PathBuilder.drawPathThenScale(canvas, path, strokePaint, width, 3, 5), unit), (height - (height / 4) - step * 2), unit / 3, fillPaint);
        path.lineTo(ColorUtils.scaledFraction(unit, 3, 2,
                5 * unit + PathSteps.lineToScaled(path,
                        ColorUtils.scaledFraction(unit, 3, 2,
                                5 * unit + PathSteps.lineToScaled(path,
                                        ColorUtils.scaledFraction(unit, 3, 2, PathBuilder.moveToThenScale(path, ColorUtils.scaledFraction(unit, 3, 2, PathBuilder.resetThenScale(path, width, 3, 5)), height, width, 3, 5)),
                                        height - height / 6, width, 3, 5)),
                        height - height / 5, width, 3, 5)), (height - (height / 4) - step * 3));
        canvas.drawCircle(ColorUtils.scaledFraction(unit, 3, 2, 5 * unit + PathBuilder.drawPathThenScale(canvas, path, strokePaint, width, 3, 5)), (height - (height / 4) - step * 3), unit / 3, fillPaint);
        // Whole-unit rungs are written with 2*unit, 3*unit and so on, while the half-unit rungs in
        // between go through ColorUtils.scaledFraction with numerators 3, 5, 7 and 9.
        path.lineTo(2 * unit + (5 * unit + PathSteps.lineToScaled(path,
                2 * unit + (5 * unit + PathSteps.lineToScaled(path,
                        2 * unit + PathBuilder.moveToThenScale(path, 2 * unit + PathBuilder.resetThenScale(path, width, 3, 5), height, width, 3, 5),
                        height - height / 6, width, 3, 5)),
                height - height / 5, width, 3, 5)), (height - (height / 4) - step * 4));
        canvas.drawCircle((2 * unit + (5 * unit) + (PathBuilder.drawPathThenScale(canvas, path, strokePaint, width, 3, 5))), (height - (height / 4) - step * 4), unit / 3, fillPaint);
        path.lineTo(ColorUtils.scaledFraction(unit, 5, 2,
                5 * unit + PathSteps.lineToScaled(path,
                        ColorUtils.scaledFraction(unit, 5, 2,
                                5 * unit + PathSteps.lineToScaled(path,
                                        ColorUtils.scaledFraction(unit, 5, 2, PathBuilder.moveToThenScale(path, ColorUtils.scaledFraction(unit, 5, 2, PathBuilder.resetThenScale(path, width, 3, 5)), height, width, 3, 5)),
                                        height - height / 6, width, 3, 5)),
                        height - height / 5, width, 3, 5)), (height - (height / 4) - step * 5));
        canvas.drawCircle(ColorUtils.scaledFraction(unit, 5, 2, 5 * unit + PathBuilder.drawPathThenScale(canvas, path, strokePaint, width, 3, 5)), (height - (height / 4) - step * 5), unit / 3, fillPaint);
        path.lineTo(3 * unit + (5 * unit + PathSteps.lineToScaled(path,
                3 * unit + (5 * unit + PathSteps.lineToScaled(path,
                        3 * unit + PathBuilder.moveToThenScale(path, 3 * unit + PathBuilder.resetThenScale(path, width, 3, 5), height, width, 3, 5),
                        height - height / 6, width, 3, 5)),
                height - height / 5, width, 3, 5)), (height - (height / 4) - step * 6));
        canvas.drawCircle((3 * unit + (5 * unit) + (PathBuilder.drawPathThenScale(canvas, path, strokePaint, width, 3, 5))), (height - (height / 4) - step * 6), unit / 3, fillPaint);
        path.lineTo(ColorUtils.scaledFraction(unit, 7, 2,
                5 * unit + PathSteps.lineToScaled(path,
                        ColorUtils.scaledFraction(unit, 7, 2,
                                5 * unit + PathSteps.lineToScaled(path,
                                        ColorUtils.scaledFraction(unit, 7, 2, PathBuilder.moveToThenScale(path, ColorUtils.scaledFraction(unit, 7, 2, PathBuilder.resetThenScale(path, width, 3, 5)), height, width, 3, 5)),
                                        height - height / 6, width, 3, 5)),
                        height - height / 5, width, 3, 5)), (height - (height / 4) - step * 7));
        canvas.drawCircle(ColorUtils.scaledFraction(unit, 7, 2, 5 * unit + PathBuilder.drawPathThenScale(canvas, path, strokePaint, width, 3, 5)), (height - (height / 4) - step * 7), unit / 3, fillPaint);
        path.lineTo(4 * unit + (5 * unit + PathSteps.lineToScaled(path,
                4 * unit + (5 * unit + PathSteps.lineToScaled(path,
                        4 * unit + PathBuilder.moveToThenScale(path, 4 * unit + PathBuilder.resetThenScale(path, width, 3, 5), height, width, 3, 5),
                        height - height / 6, width, 3, 5)),
                height - height / 5, width, 3, 5)), (height - (height / 4) - step * 8));
        canvas.drawCircle((4 * unit + (5 * unit) + (PathBuilder.drawPathThenScale(canvas, path, strokePaint, width, 3, 5))), (height - (height / 4) - step * 8), unit / 3, fillPaint);
        path.lineTo(ColorUtils.scaledFraction(unit, 9, 2,
                5 * unit + PathSteps.lineToScaled(path,
                        ColorUtils.scaledFraction(unit, 9, 2,
                                5 * unit + PathSteps.lineToScaled(path,
                                        ColorUtils.scaledFraction(unit, 9, 2, PathBuilder.moveToThenScale(path, ColorUtils.scaledFraction(unit, 9, 2, PathBuilder.resetThenScale(path, width, 3, 5)), height, width, 3, 5)),
                                        height - height / 6, width, 3, 5)),
                        height - height / 5, width, 3, 5)), (height - (height / 4) - step * 9));
        canvas.drawCircle(ColorUtils.scaledFraction(unit, 9, 2, 5 * unit + PathBuilder.drawPathThenScale(canvas, path, strokePaint, width, 3, 5)), (height - (height / 4) - step * 9), unit / 3, fillPaint);
        path.lineTo(5 * unit + (5 * unit + PathSteps.lineToScaled(path,
                5 * unit + (5 * unit + PathSteps.lineToScaled(path,
                        5 * unit + PathBuilder.moveToThenScale(path, 5 * unit + PathBuilder.resetThenScale(path, width, 3, 5), height, width, 3, 5),
                        height - height / 6, width, 3, 5)),
                height - height / 5, width, 3, 5)), (height - (height / 4) - step * 10));
        // The last rung ends ten steps above height - height/4, at 1440 - 190 = 1250 for a height
        // of 1920.
        canvas.drawCircle((5 * unit + (5 * unit) + (PathBuilder.drawPathThenScale(canvas, path, strokePaint, width, 3, 5))), (height - (height / 4) - step * 10), unit / 3, fillPaint);
        path.reset();
        // Five stepped lines rising from the bottom edge to the middle. Each starts at width/2
        // minus k units, moves 5 units left at height - height/5, moves 5 more at height -
        // height/3, and ends with a dot at height/2. For width 1080, unit 18 and k = 5 the x
        // values are 450, 360 and 270.
        path.moveTo(width / 2 - 5 * unit, height);
        path.lineTo(width / 2 - 5 * unit, height - (height / 6));
        path.lineTo(width / 2 - 10 * unit, height - (height / 5));
        // The y for the point before the second shift comes from MathUtils.scaledRatio with 29 and
        // 100; it lies between the two shifts.
        path.lineTo(width / 2 - 10 * unit, MathUtils.scaledRatio(height, 29, 100, height));
        path.lineTo(width / 2 - 15 * unit, height - (height / 3));
        path.lineTo(width / 2 - 15 * unit, height / 2);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width / 2 - 15 * unit, height / 2, unit / 3, fillPaint);
        path.reset();
        path.moveTo(width / 2 - 5 * unit, height);
        path.lineTo(width / 2 - 5 * unit, height - (height / 6));
        path.lineTo(width / 2 - 10 * unit, height - (height / 5));
        path.lineTo(width / 2 - 10 * unit, MathUtils.scaledRatio(height, 29, 100, height));
        path.lineTo(width / 2 - 15 * unit, height - (height / 3));
        path.lineTo(width / 2 - 15 * unit, height / 2);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width / 2 - 15 * unit, height / 2, unit / 3, fillPaint);
        path.reset();
        // Same shape starting 7 units left of centre, so the end dot is at width/2 - 17 units.
        path.moveTo(width / 2 - 7 * unit, height);
        path.lineTo(width / 2 - 7 * unit, height - (height / 6));
        path.lineTo(width / 2 - 12 * unit, height - (height / 5));
        path.lineTo(width / 2 - 12 * unit, MathUtils.scaledRatio(height, 29, 100, height));
        path.lineTo(width / 2 - 17 * unit, height - (height / 3));
        path.lineTo(width / 2 - 17 * unit, height / 2);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width / 2 - 17 * unit, height / 2, unit / 3, fillPaint);
        path.reset();
        // Same shape, 9 units left, ending at width/2 - 19 units.
        path.moveTo(width / 2 - 9 * unit, height);
        path.lineTo(width / 2 - 9 * unit, height - (height / 6));
        path.lineTo(width / 2 - 14 * unit, height - (height / 5));
        path.lineTo(width / 2 - 14 * unit, MathUtils.scaledRatio(height, 29, 100, height));
        path.lineTo(width / 2 - 19 * unit, height - (height / 3));
        path.lineTo(width / 2 - 19 * unit, height / 2);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width / 2 - 19 * unit, height / 2, unit / 3, fillPaint);
        path.reset();
        // Same shape, 3 units left, ending at width/2 - 13 units, which puts it to the right of
        // the others.
        path.moveTo(width / 2 - 3 * unit, height);
        path.lineTo(width / 2 - 3 * unit, height - (height / 6));
        path.lineTo(width / 2 - 8 * unit, height - (height / 5));
        path.lineTo(width / 2 - 8 * unit, MathUtils.scaledRatio(height, 29, 100, height));
        path.lineTo(width / 2 - 13 * unit, height - (height / 3));
        path.lineTo(width / 2 - 13 * unit, height / 2);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width / 2 - 13 * unit, height / 2, unit / 3, fillPaint);
        path.reset();
        // A comb at the top-right corner: a line comes down from the top edge near width - 2 units
        // and meets the right edge at height/4 + step. Each following call returns to y = 0
        // further left and adds a tooth whose right end drops one more step: height/4 + 2 steps, +
        // 3 steps, up to + 9 steps.
        path.moveTo(width - 2 * unit, 0);
        path.lineTo(width - unit, step * 2);
        path.lineTo(width - unit, height / 4);
        path.lineTo(width, height / 4 + step);
        // The innermost call receives the path first, then moveToThenInset starts the next tooth
        // at y = 0, then lineToInset adds a segment at step*4. Their inset factors (5 with 2, 6
        // with 3, and so on) each rise by one per tooth.
        path.lineTo(PathSteps.lineToInset(path, PathBuilder.moveToThenInset(path, PathBuilder.drawPathThenInset(canvas, path, strokePaint, unit, 5, width), 0, unit, 2, width), step * 4, unit, 2, width), height / 4);
        path.lineTo(width, step * 2 + height / 4);
        path.lineTo(PathSteps.lineToInset(path, PathBuilder.moveToThenInset(path, PathBuilder.drawPathThenInset(canvas, path, strokePaint, unit, 6, width), 0, unit, 3, width), step * 4, unit, 3, width), height / 4);
        path.lineTo(width, step * 3 + height / 4);
        path.lineTo(PathSteps.lineToInset(path, PathBuilder.moveToThenInset(path, PathBuilder.drawPathThenInset(canvas, path, strokePaint, unit, 7, width), 0, unit, 4, width), step * 4, unit, 4, width), height / 4);
        path.lineTo(width, step * 4 + height / 4);
        path.lineTo(PathSteps.lineToInset(path, PathBuilder.moveToThenInset(path, PathBuilder.drawPathThenInset(canvas, path, strokePaint, unit, 8, width), 0, unit, 5, width), step * 4, unit, 5, width), height / 4);
        path.lineTo(width, step * 5 + height / 4);
        path.lineTo(PathSteps.lineToInset(path, PathBuilder.moveToThenInset(path, PathBuilder.drawPathThenInset(canvas, path, strokePaint, unit, 9, width), 0, unit, 6, width), step * 4, unit, 6, width), height / 4);
        path.lineTo(width, step * 6 + height / 4);
        path.lineTo(PathSteps.lineToInset(path, PathBuilder.moveToThenInset(path, PathBuilder.drawPathThenInset(canvas, path, strokePaint, unit, 10, width), 0, unit, 7, width), step * 4, unit, 7, width), height / 4);
        path.lineTo(width, step * 7 + height / 4);
        path.lineTo(PathSteps.lineToInset(path, PathBuilder.moveToThenInset(path, PathBuilder.drawPathThenInset(canvas, path, strokePaint, unit, 11, width), 0, unit, 8, width), step * 4, unit, 8, width), height / 4);
        path.lineTo(width, step * 8 + height / 4);
        path.lineTo(PathSteps.lineToInset(path, PathBuilder.moveToThenInset(path, PathBuilder.drawPathThenInset(canvas, path, strokePaint, unit, 12, width), 0, unit, 9, width), step * 4, unit, 9, width), height / 4);
        path.lineTo(width, step * 9 + height / 4);
        // cx is the x returned by drawPathThenScale with 60/100 of the width, and cy is
        // height*20/100 (384 for a height of 1920). Both are fixed before the squares are drawn,
        // so every square shares this centre.
        float cx = PathBuilder.drawPathThenScale(canvas, path, strokePaint, width, 60, 100);
        float cy = height * 20 / 100;
        // The innermost square's half-side is width/20 with integer division, 54 for width 1080.
        // The squares below grow by half a unit each time, with whole-unit steps written out: 63,
        // 72, 81 and so on up to 54 + 7*18 = 180.
        float sq = width / 20;
        rect.set(cx - sq, cy - sq, cx + sq, cy + sq);
        canvas.drawRect(rect, strokePaint);
        sq = unit / 2 + width / 20;
        rect.set(cx - sq, cy - sq, cx + sq, cy + sq);
        canvas.drawRect(rect, strokePaint);
        sq = unit + width / 20;
        rect.set(cx - sq, cy - sq, cx + sq, cy + sq);
        canvas.drawRect(rect, strokePaint);
        // Half-unit sizes go through ColorUtils.scaledFraction with odd numerators. Its result is
        // assigned straight to sq, so the square is only as regular as that return value.
        sq = ColorUtils.scaledFraction(unit, 3, 2, width / 20);
        rect.set(cx - sq, cy - sq, cx + sq, cy + sq);
        canvas.drawRect(rect, strokePaint);
        sq = unit * 2 + width / 20;
        rect.set(cx - sq, cy - sq, cx + sq, cy + sq);
        canvas.drawRect(rect, strokePaint);
        sq = ColorUtils.scaledFraction(unit, 5, 2, width / 20);
        rect.set(cx - sq, cy - sq, cx + sq, cy + sq);
        canvas.drawRect(rect, strokePaint);
        sq = unit * 3 + width / 20;
        rect.set(cx - sq, cy - sq, cx + sq, cy + sq);
        canvas.drawRect(rect, strokePaint);
        sq = ColorUtils.scaledFraction(unit, 7, 2, width / 20);
        rect.set(cx - sq, cy - sq, cx + sq, cy + sq);
        canvas.drawRect(rect, strokePaint);
        sq = unit * 4 + width / 20;
        rect.set(cx - sq, cy - sq, cx + sq, cy + sq);
        canvas.drawRect(rect, strokePaint);
        sq = ColorUtils.scaledFraction(unit, 9, 2, width / 20);
        rect.set(cx - sq, cy - sq, cx + sq, cy + sq);
        canvas.drawRect(rect, strokePaint);
        sq = unit * 5 + width / 20;
        rect.set(cx - sq, cy - sq, cx + sq, cy + sq);
        canvas.drawRect(rect, strokePaint);
        sq = ColorUtils.scaledFraction(unit, 11, 2, width / 20);
        rect.set(cx - sq, cy - sq, cx + sq, cy + sq);
        canvas.drawRect(rect, strokePaint);
        sq = unit * 6 + width / 20;
        rect.set(cx - sq, cy - sq, cx + sq, cy + sq);
        canvas.drawRect(rect, strokePaint);
        sq = ColorUtils.scaledFraction(unit, 13, 2, width / 20);
        rect.set(cx - sq, cy - sq, cx + sq, cy + sq);
        canvas.drawRect(rect, strokePaint);
        sq = unit * 7 + width / 20;
        rect.set(cx - sq, cy - sq, cx + sq, cy + sq);
        canvas.drawRect(rect, strokePaint);
        // The outermost square, drawn last; after it the shared path is reset for the bottom
        // traces.
        sq = ColorUtils.scaledFraction(unit, 15, 2, width / 20);
        rect.set(cx - sq, cy - sq, cx + sq, cy + sq);
        canvas.drawRect(rect, strokePaint);
        path.reset();
        // A thick accent trace from the bottom-left corner: up to (width/6, height - height/8),
        // which is (180, 1680) for 1080x1920, then up to height - height/5. The nested calls that
        // follow add their points from the inside out.
        path.moveTo(0, height);
        path.lineTo((width / 6), height - (height / 8));
        path.lineTo((width / 6), height - (height / 5));
        // Seven nested lineToScaled calls, and the innermost one adds its segment first, so the
        // width fractions 44, 60, 75, 80, 80, 85 and 85 of 100 appear in the path in that order.
        // The first point it gets is x = 3 units + width/5 (270) and y = height - height/5 -
        // height/20 (1440). The outer lineTo then brings the line back down to the bottom edge.
        path.lineTo(PathSteps.lineToScaled(path,
                PathSteps.lineToScaled(path,
                        PathSteps.lineToScaled(path,
                                PathSteps.lineToScaled(path,
                                        PathSteps.lineToScaled(path,
                                                PathSteps.lineToScaled(path,
                                                        PathSteps.lineToScaled(path, 3 * unit + width / 5, height - (height / 5) - (height / 20), width, 44, 100),
                                                        height - (height / 4), width, 60, 100),
                                                height - (height / 3), width, 75, 100),
                                        height - (height / 3), width, 80, 100),
                                3 * step + (height - (height / 3)), width, 80, 100),
                        2 * step + (height - (height / 4)), width, 85, 100),
                6 * step + (height - (height / 4)), width, 85, 100), height);
        canvas.drawPath(path, accentPaint);
        path.reset();
        // A thinner trace alongside the accent one, starting at height - 3*step/2. That is
        // evaluated as (3*step)/2, so step 19 gives 1920 - 28 = 1892.
        path.moveTo(0, height - 3 * step / 2);
        path.lineTo(PathBuilder.lineToThenSubtract(path, width / 6 - unit, height - (height / 8), width, 6, unit), height - (height / 5));
        path.lineTo(PathSteps.lineToScaled(path,
                PathSteps.lineToScaled(path,
                        PathSteps.lineToScaled(path,
                                PathSteps.lineToScaled(path, 3 * unit + width / 5, height - (height / 5) - (height / 20) - step, width, 43, 100),
                                height - (height / 5) - (height / 20) - step, width, 60, 100),
                        height - (height / 3) - step, width, 75, 100),
                height - (height / 3) - step, width, 75, 100), height - (height / 3) - step);
        // After the nested calls, the rest of the trace is given as explicit points one unit right
        // of 80% and 85% of the width, 882 and 936 for width 1080, stepping down to the bottom
        // edge.
        path.lineTo(width * 80 / 100 + unit, height - (height / 3) + 3 * step);
        path.lineTo(width * 80 / 100 + unit, height - (height / 4) + step);
        path.lineTo(width * 85 / 100 + unit, height - (height / 4) + 5 * step);
        path.lineTo(width * 85 / 100 + unit, height);
        // Starts another subpath at the left edge in the same Path without a reset. Its y is the
        // value drawPathThenInset returns, and the path is passed to that call before this moveTo
        // runs.
        path.moveTo(0, PathBuilder.drawPathThenInset(canvas, path, strokePaint, step, 2, height));
        path.lineTo(MathUtils.scaledRatio(unit, 3, 2, width / 6), height - (height / 8));
        path.lineTo(MathUtils.scaledRatio(unit, 3, 2, width / 6), height - (height / 5));
        // x collects the result of six nested lineToScaled calls plus 2 units. The heights go
        // through MathUtils.scaledRatio or ColorUtils.scaledFraction with step, and the final
        // lineTo takes x as its starting point.
        x = 2 * unit + PathSteps.lineToScaled(path,
                2 * unit + PathSteps.lineToScaled(path,
                        PathSteps.lineToScaled(path,
                                PathSteps.lineToScaled(path,
                                        PathSteps.lineToScaled(path,
                                                PathSteps.lineToScaled(path, 3 * unit + width / 5, MathUtils.scaledRatio(step, 3, 2, height - (height / 5) - (height / 20)), width, 43, 100),
                                                MathUtils.scaledRatio(step, 3, 2, height - (height / 5) - (height / 20)), width, 60, 100),
                                        MathUtils.scaledRatio(step, 3, 2, height - (height / 3)), width, 75, 100),
                                MathUtils.scaledRatio(step, 3, 2, height - (height / 3)), width, 75, 100),
                        MathUtils.scaledRatio(step, 3, 2, height - (height / 3)), width, 80, 100),
                ColorUtils.scaledFraction(step, 7, 2, height - (height / 3)), width, 80, 100);
        path.lineTo(ColorUtils.scaledFraction(unit, 3, 2, PathSteps.lineToScaled(path, ColorUtils.scaledFraction(unit, 3, 2, PathSteps.lineToScaled(path, x, step / 2 + (height - (height / 4)), width, 85, 100)), step * 5 + (height - (height / 4)) - step / 2, width, 85, 100)), height);
        // Draws the path built since the reset at the start of this trace, including the subpath
        // started by the moveTo above.
        canvas.drawPath(path, strokePaint);
        // A second dot block with the same row spacing as the top block, anchored at width/8 and
        // shifted down by height/2 - height/15 (832 for a height of 1920). Its rows fall at 880,
        // 908 and 928. The row lengths are 6, 4, 21, 14 and 4 dots, against 6, 14, 31, 14 and 4 in
        // the top block.
        for (int i = 0; i <= 5; i++) {
            canvas.drawCircle(width / 8 + unit * i, height / 2 - (height / 15) + height / 40, unit / 3, fillPaint);
        }
        for (int i = 0; i <= 3; i++) {
            canvas.drawCircle(width / 8 + (17) * unit + unit * i, height / 2 - (height / 15) + height / 40, unit / 3, fillPaint);
        }
        for (int i = 0; i <= 20; i++) {
            canvas.drawCircle(width / 8 + unit * i, height / 2 - (height / 15) + height / 25, unit / 3, fillPaint);
        }
        for (int i = 0; i <= 13; i++) {
            // As in the top block, the 14-dot row takes its x origin from
            // ColorUtils.scaledFraction, here applied to width/8.
            canvas.drawCircle(ColorUtils.scaledFraction(unit, 3, 2, width / 8) + unit * i, height / 2 - (height / 15) + height / 20, unit / 3, fillPaint);
        }
        for (int i = 0; i <= 3; i++) {
            // The last group of 4 dots starts 17 units right of width/8, matching the gap used in
            // the top block; this is the final drawing call of the frame.
            canvas.drawCircle(width / 8 + (17) * unit + unit * i, height / 2 - (height / 15) + height / 20, unit / 3, fillPaint);
        }
    }

}
