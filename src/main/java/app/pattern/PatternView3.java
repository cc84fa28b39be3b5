/*
 * Draws one fixed picture in a single colour over black: rows of small dots, many parallel
 * polyline traces (several ending in a dot), a thick middle band with thin sibling lines, and
 * concentric squares. The constructor turns a palette index or a custom suffix into colors, and
 * derives the grid steps unit and scale from the size it is given. setBrightness swaps in a string
 * with a new alpha and invalidates; onDraw copies colors[0] into all three paints before drawing.
 * All shapes share one Path, partly filled through PathBuilder, PathUtils, ColorUtils and
 * MathUtils helpers that are handed the path or canvas.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import util.MathUtils;
import colors.ColorUtils;
import format.HexFormat;
import java.util.LinkedList;
import java.util.List;

/**
 * Declared final, so the getPossibleColorList call made inside the constructor can only reach the
 * list built in this class, which always returns a non-null list of twenty entries.
 */
public final class PatternView3 extends BaseDisplayView {
    /**
     * Appended as text after the brightness hex in setBrightness. When it is null (a palette
     * colour), the palette entry's RGB is appended instead.
     */
    public final String suffix;
    /**
     * Size used for every coordinate in onDraw. It is fixed at construction, and onDraw never
     * reads the view's measured size, so a view laid out at another size still draws for these
     * values.
     */
    public final int width;
    public final int height;
    /**
     * Vertical step, height / 100 in integer division: a height of 1920 gives 19. It spaces
     * sibling lines apart vertically, and a height under 100 makes it 0, so those siblings fall on
     * top of each other.
     */
    public final int scale;
    /**
     * Horizontal grid step, width / 60 in integer division: a width of 1080 gives 18. The dot
     * radius unit / 3 (6 here), the stroke widths and most x offsets derive from it. With a width
     * under 60 it is 0, so dots vanish and stroke widths become 0, which Android draws as a
     * hairline.
     */
    public final int unit;
    /**
     * The three paints always carry the same colour. fillPaint fills the dots, strokePaint draws
     * the thin traces and the squares, and thickPaint draws the heavier traces. Only fillPaint is
     * created with anti-aliasing.
     */
    public final Paint strokePaint;
    public final Paint fillPaint;
    public final Paint thickPaint;
    /**
     * Holds one colour string, and only index 0 is ever read. It is not final because
     * setBrightness replaces the whole array; onDraw parses colors[0] again on each pass, so the
     * change shows on the next draw.
     */
    public String[] colors;
    /**
     * The path and rect are created once and refilled on every draw, so onDraw allocates no
     * geometry objects of its own. Segments stay in the path until a reset, so any shape left in
     * it would be drawn again with the next shape.
     */
    public final Path path;
    public final RectF rect;

    /**
     * index selects a palette entry. index -1 together with a non-null suffix selects a custom
     * colour instead, and in that case extraOption chooses which of two ways the custom string is
     * prefixed.
     */
    public PatternView3(Context context, int width, int height, int index, String suffix, boolean extraOption) {
        super(context);
        this.suffix = suffix;
        // Both custom cases build a one-entry array from suffix. With extraOption, the literal
        // "#66" is joined to suffix by MathUtils.concat. Otherwise ColorUtils.withAlpha receives
        // 20, the same number getDefaultBrightness returns as 0x14.
        if (index == -1 && suffix != null) {
            if (extraOption) {
                colors = new String[]{MathUtils.concat("#66", suffix)};
            } else {
                colors = new String[]{ColorUtils.withAlpha(20, new StringBuilder("#"), suffix)};
            }
        } else {
            // Every other combination uses the palette, including index -1 with a null suffix. An
            // index from 0 to 19 picks that entry, and anything outside that range, such as -1 or
            // 20, yields entry 0. The list is built fresh on this call, so the chosen array
            // belongs to this view alone.
            List<String[]> colorList = getPossibleColorList();
            if (colorList != null && index >= 0 && index < colorList.size()) {
                colors = colorList.get(index);
            } else {
                colors = colorList.get(0);
            }
        }
        this.width = width;
        this.height = height;
        // The grid steps are computed before any paint is set up, because every stroke width below
        // derives from unit. Example: a 1080 x 1920 view gives unit 18 and scale 19.
        this.unit = width / 60;
        this.scale = height / 100;
        // This is integer halving: an odd unit such as 19 gives 9, not 9.5. The width goes on the
        // fill paint, which in FILL style does not use it when drawing circles.
        int strokeWidth = unit / 2;
        path = new Path();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Color.parseColor throws IllegalArgumentException for a string it cannot read. A
        // malformed custom suffix therefore makes the constructor fail here, before the other two
        // paints exist.
        fillPaint.setColor(Color.parseColor(colors[0]));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(strokeWidth);
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor(colors[0]));
        // strokePaint is a quarter unit wide and thickPaint half a unit wide, so 4 and 9 pixels
        // for unit 18 after integer division.
        strokePaint.setStrokeWidth(unit / 4);
        thickPaint = new Paint();
        thickPaint.setStyle(Paint.Style.STROKE);
        thickPaint.setColor(Color.parseColor(colors[0]));
        thickPaint.setStrokeWidth(unit / 2);
        rect = new RectF();
    }

    /**
     * Leaves all state as it is; onDraw repaints the whole picture from colors on every pass
     * anyway.
     */
    @Override
    public final void onClear() {}

    @Override
    public int getDefaultBrightness() {
        // 0x14 is 20, matching the value passed to ColorUtils.withAlpha when the constructor
        // builds a custom colour without extraOption.
        return 0x14;
    }

    @Override
    public final void setBrightness(int brightness) {
        // Builds "#", then the hex text of brightness, then the colour part. With a custom suffix,
        // the suffix is reused as it is. Otherwise colors[0].substring(3) drops the '#' and the
        // two alpha digits, keeping RRGGBB; for the entry "#2600FFFF" that leaves "00FFFF".
        // Repeated calls keep the full colour only while HexFormat.toHex yields exactly two
        // characters, because each call again cuts three.
        colors = new String[]{"#" + HexFormat.toHex(brightness) + (suffix != null ? suffix : colors[0].substring(3))};
        // Only schedules a redraw. onDraw copies the new colors[0] into the paints, so no paint
        // needs updating here.
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Twenty one-colour entries in the "#AARRGGBB" form that Color.parseColor reads. All share
        // alpha 0x26 (38 of 255), so each shape shows as a faint tint on black until setBrightness
        // changes the alpha. A new list and new arrays are built on every call.
        LinkedList<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#2600FFFF"});
        colorList.add(new String[]{"#26FF0000"});
        colorList.add(new String[]{"#26FFCD02"});
        colorList.add(new String[]{"#260BD318"});
        colorList.add(new String[]{"#2687CEFA"});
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
     * Rebuilds the whole picture on every call. Apart from the view size fixed at construction,
     * only colors changes what is drawn; the paints' colour, the shared path and the shared rect
     * are the state it mutates.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        // The superclass draws first. drawColor then floods the whole clip with opaque black,
        // which covers whatever the superclass drew and gives every translucent shape the same
        // backdrop.
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // The current colour is parsed again on each pass; without this, the string set by
        // setBrightness would never reach the paints.
        fillPaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setColor(Color.parseColor(colors[0]));
        thickPaint.setColor(Color.parseColor(colors[0]));
        // Top dot grid: dots are unit apart with radius unit / 3. For a 1080 x 1920 view, this row
        // has 6 dots at x 360, 378 … 450 and y 48. The next row starts at unit * 17 + width / 3 =
        // 666 on the same y and has 14 dots.
        for (int i = 0; i <= 5; i++) {
            canvas.drawCircle(unit * i + (width / 3), height / 40, unit / 3, fillPaint);
        }
        for (int i = 0; i <= 13; i++) {
            canvas.drawCircle(unit * i + (unit * 17 + width / 3), height / 40, unit / 3, fillPaint);
        }
        // A long row of 31 dots at y height / 25 (76 for height 1920). It runs from width / 3 to
        // width / 3 + 30 * unit, which is 360 to 900 for width 1080.
        for (int i = 0; i <= 30; i++) {
            canvas.drawCircle(unit * i + (width / 3), height / 25, unit / 3, fillPaint);
        }
        // Third row, at y height / 20. It has 14 dots starting from an x given by
        // ColorUtils.scaledPlus(unit, 3, 2, width / 3), then 4 dots starting at unit * 17 + width
        // / 3.
        for (int i = 0; i <= 13; i++) {
            canvas.drawCircle(unit * i + ColorUtils.scaledPlus(unit, 3, 2, width / 3), height / 20, unit / 3, fillPaint);
        }
        for (int i = 0; i <= 3; i++) {
            canvas.drawCircle(unit * i + (unit * 17 + width / 3), height / 20, unit / 3, fillPaint);
        }
        // Single dots just below the third row, at y height / 20 + height / 60 (96 + 32 = 128 for
        // height 1920). They sit 10, 14 and 20 units right of width / 3, plus one x computed by
        // ColorUtils.timesPlus.
        canvas.drawCircle(ColorUtils.timesPlus(unit, 2, width / 3, unit), (height / 20) + (height / 60), unit / 3, fillPaint);
        canvas.drawCircle((unit * 10 + (width / 3)), (height / 20) + (height / 60), unit / 3, fillPaint);
        canvas.drawCircle((unit * 14 + (width / 3)), (height / 20) + (height / 60), unit / 3, fillPaint);
        canvas.drawCircle((unit * 20 + (width / 3)), (height / 20) + (height / 60), unit / 3, fillPaint);
        canvas.drawCircle((unit * 20 + (width / 3)), (height / 20) + (height / 60), unit / 3, fillPaint);

        // First of four right-hand traces. It starts on the right edge at height / 5 and steps
        // down through height / 3, height / 2, +height / 40, height * 3 / 5 + height / 30 and
        // +height / 15; for height 1920 that is 384, 640, 960, 1008, 1216, 1280. Each
        // lineToThenDiff call is handed the path and a point, and its result plus a unit multiple
        // becomes the next x.
        path.moveTo(width, height / 5);
        float x = unit * 4 + PathBuilder.lineToThenDiff(path,
                PathBuilder.lineToThenDiff(path, width - width / 4, height / 3, width, 4, width),
                height / 2, width, 4, width);
        x = unit * 4 + PathBuilder.lineToThenDiff(path, x, height / 40 + height / 2, width, 4, width);
        x = unit * 8 + PathBuilder.lineToThenDiff(path, x, height / 30 + height * 3 / 5, width, 4, width);
        x = unit * 8 + PathBuilder.lineToThenDiff(path, x, height / 15 + height * 3 / 5, width, 4, width);
        // Last segment, down to height * 3 / 4 + height / 15 (1568 for height 1920). The trace is
        // then stroked, a dot goes at unit * 8 + width - width / 4, and the path is reset so the
        // next trace starts empty.
        path.lineTo(x, height / 15 + height * 3 / 4);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(unit * 8 + (width - width / 4), height / 15 + height * 3 / 4, unit / 3, fillPaint);
        path.reset();

        // Second trace, one unit higher at the edge and one unit further left at height / 3. Its x
        // increments shrink to 3 and 7 units, and its end dot sits at unit * 7 + width - width /
        // 4, so it runs offset from the first trace.
        path.moveTo(width, height / 5 - unit);
        path.lineTo(width - width / 4 - unit, height / 3);
        x = unit * 3 + PathBuilder.lineToThenDiff(path, width - width / 4 - unit, height / 2, width, 4, width);
        x = unit * 3 + PathBuilder.lineToThenDiff(path, x, height / 40 + height / 2, width, 4, width);
        x = unit * 7 + PathBuilder.lineToThenDiff(path, x, height / 30 + height * 3 / 5, width, 4, width);
        x = unit * 7 + PathBuilder.lineToThenDiff(path, x, height / 15 + height * 3 / 5, width, 4, width);
        path.lineTo(x, height / 15 + height * 3 / 4);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(unit * 7 + (width - width / 4), height / 15 + height * 3 / 4, unit / 3, fillPaint);
        path.reset();

        // Third trace, two units up and left. The inner lineToThenDiff result is shifted back by
        // unit * 2 before it becomes the x at height / 2, and the end dot is at unit * 6 + width -
        // width / 4.
        path.moveTo(width, height / 5 - unit * 2);
        x = unit * 2 + PathBuilder.lineToThenDiff(path,
                PathBuilder.lineToThenDiff(path, width - width / 4 - unit * 2, height / 3, width, 4, width) - unit * 2,
                height / 2, width, 4, width);
        x = unit * 2 + PathBuilder.lineToThenDiff(path, x, height / 40 + height / 2, width, 4, width);
        x = unit * 6 + PathBuilder.lineToThenDiff(path, x, height / 30 + height * 3 / 5, width, 4, width);
        x = unit * 6 + PathBuilder.lineToThenDiff(path, x, height / 15 + height * 3 / 5, width, 4, width);
        path.lineTo(x, height / 15 + height * 3 / 4);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(unit * 6 + (width - width / 4), height / 15 + height * 3 / 4, unit / 3, fillPaint);
        path.reset();

        // Fourth trace, three units up. Instead of carrying the helper result forward, it jumps
        // straight to width - width / 4 + unit at height / 2 + height / 40. It then ends with
        // 5-unit increments and a dot at unit * 5 + width - width / 4.
        path.moveTo(width, height / 5 - unit * 3);
        path.lineTo(PathBuilder.lineToThenDiff(path, width - width / 4 - unit * 3, height / 3, width, 4, width) - unit * 3,
                height / 2);
        path.lineTo(width - width / 4 + unit, height / 40 + height / 2);
        x = unit * 5 + PathBuilder.lineToThenDiff(path, width - width / 4 + unit, height / 30 + height * 3 / 5, width, 4, width);
        x = unit * 5 + PathBuilder.lineToThenDiff(path, x, height / 15 + height * 3 / 5, width, 4, width);
        path.lineTo(x, height / 15 + height * 3 / 4);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(unit * 5 + (width - width / 4), height / 15 + height * 3 / 4, unit / 3, fillPaint);
        path.reset();

        // Thick trace from the top edge at width / 5 down to the bottom edge at width / 8,
        // stepping right by 5 and then 10 units on the way. For width 1080 and unit 18, its x
        // values are 216, 306, 396 and finally 135. It is drawn with thickPaint and reset at once.
        path.moveTo(width / 5, 0.0f);
        path.lineTo(width / 5, height / 5);
        path.lineTo(width / 5, height / 5);
        path.lineTo(unit * 5 + width / 5, height / 15 + height / 5);
        path.lineTo(unit * 5 + width / 5, height * 2 / 5);
        path.lineTo(unit * 5 + width / 5, height * 2 / 5);
        path.lineTo(unit * 10 + width / 5, height / 15 + height * 2 / 5);
        path.lineTo(unit * 10 + width / 5, height * 70 / 100);
        path.lineTo(width / 8, height * 90 / 100);
        path.lineTo(width / 8, height);
        canvas.drawPath(path, thickPaint);
        path.reset();

        // Sibling trace one unit to the right, with some points from helpers. No drawPath or reset
        // follows it directly. The next call handed both canvas and path is
        // PathBuilder.drawResetThenDivide, at the start of the next trace.
        path.moveTo(width / 5 + unit, 0.0f);
        path.lineTo(PathBuilder.lineToThenSum(path, width / 5 + unit, height / 5, width, 5, unit), height / 5);
        path.lineTo(ColorUtils.timesPlus(unit, 5, width / 5, unit), height / 15 + height / 5);
        path.lineTo(ColorUtils.timesPlus(unit, 5, width / 5, unit), height * 2 / 5);
        path.lineTo(ColorUtils.timesPlus(unit, 5, width / 5, unit), height * 2 / 5);
        path.lineTo(ColorUtils.timesPlus(unit, 10, width / 5, unit), height / 15 + height * 2 / 5);
        path.lineTo(PathBuilder.lineToThenSum(path,
                PathBuilder.lineToThenSum(path, ColorUtils.timesPlus(unit, 10, width / 5, unit), height * 70 / 100, width, 8, unit),
                height * 90 / 100, width, 8, unit), height);

        // From here on, each trace's starting x is unit * k plus the result of
        // drawResetThenDivide(canvas, path, strokePaint, width, 5). That call receives the path
        // still holding the previous trace. The remaining points are written out: the thick
        // trace's shape shifted right by k units, with k running from 2 to 8.
        path.moveTo(unit * 2 + PathBuilder.drawResetThenDivide(canvas, path, strokePaint, width, 5), 0.0f);
        path.lineTo(unit * 2 + width / 5, height / 5);
        path.lineTo(unit * 2 + width / 5, height / 5);
        path.lineTo(unit * 2 + (unit * 5 + width / 5), height / 15 + height / 5);
        path.lineTo(unit * 2 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 2 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 2 + (unit * 10 + width / 5), height / 15 + height * 2 / 5);
        path.lineTo(unit * 2 + (unit * 10 + width / 5), height * 70 / 100);
        path.lineTo(unit * 2 + width / 8, height * 90 / 100);
        path.lineTo(unit * 2 + width / 8, height);

        path.moveTo(unit * 3 + PathBuilder.drawResetThenDivide(canvas, path, strokePaint, width, 5), 0.0f);
        path.lineTo(unit * 3 + width / 5, height / 5);
        path.lineTo(unit * 3 + width / 5, height / 5);
        path.lineTo(unit * 3 + (unit * 5 + width / 5), height / 15 + height / 5);
        path.lineTo(unit * 3 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 3 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 3 + (unit * 10 + width / 5), height / 15 + height * 2 / 5);
        path.lineTo(unit * 3 + (unit * 10 + width / 5), height * 70 / 100);
        path.lineTo(unit * 3 + width / 8, height * 90 / 100);
        path.lineTo(unit * 3 + width / 8, height);

        path.moveTo(unit * 4 + PathBuilder.drawResetThenDivide(canvas, path, strokePaint, width, 5), 0.0f);
        path.lineTo(unit * 4 + width / 5, height / 5);
        path.lineTo(unit * 4 + width / 5, height / 5);
        path.lineTo(unit * 4 + (unit * 5 + width / 5), height / 15 + height / 5);
        path.lineTo(unit * 4 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 4 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 4 + (unit * 10 + width / 5), height / 15 + height * 2 / 5);
        path.lineTo(unit * 4 + (unit * 10 + width / 5), height * 70 / 100);
        path.lineTo(unit * 4 + width / 8, height * 90 / 100);
        path.lineTo(unit * 4 + width / 8, height);

        path.moveTo(unit * 5 + PathBuilder.drawResetThenDivide(canvas, path, strokePaint, width, 5), 0.0f);
        path.lineTo(unit * 5 + width / 5, height / 5);
        path.lineTo(unit * 5 + width / 5, height / 5);
        path.lineTo(unit * 5 + (unit * 5 + width / 5), height / 15 + height / 5);
        path.lineTo(unit * 5 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 5 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 5 + (unit * 10 + width / 5), height / 15 + height * 2 / 5);
        path.lineTo(unit * 5 + (unit * 10 + width / 5), height * 70 / 100);
        path.lineTo(unit * 5 + width / 8, height * 90 / 100);
        path.lineTo(unit * 5 + width / 8, height);

        path.moveTo(unit * 6 + PathBuilder.drawResetThenDivide(canvas, path, strokePaint, width, 5), 0.0f);
        path.lineTo(unit * 6 + width / 5, height / 5);
        path.lineTo(unit * 6 + width / 5, height / 5);
        path.lineTo(unit * 6 + (unit * 5 + width / 5), height / 15 + height / 5);
        path.lineTo(unit * 6 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 6 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 6 + (unit * 10 + width / 5), height / 15 + height * 2 / 5);
        path.lineTo(unit * 6 + (unit * 10 + width / 5), height * 70 / 100);
        path.lineTo(unit * 6 + width / 8, height * 90 / 100);
        path.lineTo(unit * 6 + width / 8, height);

        path.moveTo(unit * 7 + PathBuilder.drawResetThenDivide(canvas, path, strokePaint, width, 5), 0.0f);
        path.lineTo(unit * 7 + width / 5, height / 5);
        path.lineTo(unit * 7 + width / 5, height / 5);
        path.lineTo(unit * 7 + (unit * 5 + width / 5), height / 15 + height / 5);
        path.lineTo(unit * 7 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 7 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 7 + (unit * 10 + width / 5), height / 15 + height * 2 / 5);
        path.lineTo(unit * 7 + (unit * 10 + width / 5), height * 70 / 100);
        path.lineTo(unit * 7 + width / 8, height * 90 / 100);
        path.lineTo(unit * 7 + width / 8, height);

        // Here the helper is handed thickPaint instead of strokePaint. The trace started here is
        // shifted eight units and is the last of the right-shifted family.
        path.moveTo(unit * 8 + PathBuilder.drawResetThenDivide(canvas, path, thickPaint, width, 5), 0.0f);
        path.lineTo(unit * 8 + width / 5, height / 5);
        path.lineTo(unit * 8 + width / 5, height / 5);
        path.lineTo(unit * 8 + (unit * 5 + width / 5), height / 15 + height / 5);
        path.lineTo(unit * 8 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 8 + (unit * 5 + width / 5), height * 2 / 5);
        path.lineTo(unit * 8 + (unit * 10 + width / 5), height / 15 + height * 2 / 5);
        path.lineTo(unit * 8 + (unit * 10 + width / 5), height * 70 / 100);
        path.lineTo(unit * 8 + width / 8, height * 90 / 100);
        path.lineTo(unit * 8 + width / 8, height);

        // Left-hand family. Each trace starts at the top edge left of width / 5, juts right
        // between height / 5 and height / 3, returns, drops to height / 2 + height / 12 and bends
        // to the left edge near height * 7 / 10. The offsets go 2, 3 and 4 units, interleaved with
        // MathUtils.minusScaled offsets. The eight-unit trace is still in the path when this
        // helper runs.
        path.moveTo(PathBuilder.drawResetThenDivide(canvas, path, strokePaint, width, 5) - unit * 2, 0.0f);
        path.lineTo(width / 5 - unit * 2, height / 5);
        path.lineTo(width / 5 - unit * 2, height / 5);
        path.lineTo(unit * 3 + width / 5, height / 15 + height / 5);
        path.lineTo(unit * 3 + width / 5, height / 3);
        path.lineTo(width / 5 - unit * 2, height / 12 + height / 3);
        path.lineTo(width / 5 - unit * 2, height / 12 + height / 2);
        // The final y comes from PathUtils.lineToThenRatio, which is handed the path and the point
        // (unit * 3, height * 7 / 10). The trace ends on the left edge, at x 0.
        path.lineTo(0.0f, PathUtils.lineToThenRatio(path, unit * 3, height * 7 / 10, height, 7, 10));

        path.moveTo(MathUtils.minusScaled(unit, 5, 2, PathBuilder.drawResetThenDivide(canvas, path, strokePaint, width, 5)), 0.0f);
        path.lineTo(MathUtils.minusScaled(unit, 5, 2, width / 5), height / 5);
        path.lineTo(MathUtils.minusScaled(unit, 5, 2, width / 5), height / 5);
        path.lineTo(ColorUtils.scaledPlus(unit, 5, 2, width / 5), height / 15 + height / 5);
        path.lineTo(ColorUtils.scaledPlus(unit, 5, 2, width / 5), height / 3);
        path.lineTo(MathUtils.minusScaled(unit, 5, 2, width / 5), height / 12 + height / 3);
        path.lineTo(MathUtils.minusScaled(unit, 5, 2, width / 5), height / 12 + height / 2);
        path.lineTo(0.0f, PathUtils.lineToThenRatio(path, unit * 3 - unit / 4, height * 7 / 10 - unit / 2, height, 7, 10) - unit / 2);

        path.moveTo(PathBuilder.drawResetThenDivide(canvas, path, strokePaint, width, 5) - unit * 3, 0.0f);
        path.lineTo(width / 5 - unit * 3, height / 5);
        path.lineTo(width / 5 - unit * 3, height / 5);
        path.lineTo(unit * 2 + width / 5, height / 15 + height / 5);
        path.lineTo(unit * 2 + width / 5, height / 3);
        path.lineTo(width / 5 - unit * 3, height / 12 + height / 3);
        path.lineTo(width / 5 - unit * 3, height / 12 + height / 2);
        // This trace writes out its last two points directly: (unit * 3 - unit / 2, a
        // PathBuilder.ratioMinus result), then the left edge at height * 7 / 10 - unit.
        path.lineTo(unit * 3 - unit / 2, PathBuilder.ratioMinus(height, 7, 10, unit));
        path.lineTo(0.0f, height * 7 / 10 - unit);

        path.moveTo(MathUtils.minusScaled(unit, 7, 2, PathBuilder.drawResetThenDivide(canvas, path, strokePaint, width, 5)), 0.0f);
        path.lineTo(MathUtils.minusScaled(unit, 7, 2, width / 5), height / 5);
        path.lineTo(MathUtils.minusScaled(unit, 7, 2, width / 5), height / 5);
        path.lineTo(ColorUtils.scaledPlus(unit, 3, 2, width / 5), height / 15 + height / 5);
        path.lineTo(ColorUtils.scaledPlus(unit, 3, 2, width / 5), height / 3);
        path.lineTo(MathUtils.minusScaled(unit, 7, 2, width / 5), height / 12 + height / 3);
        path.lineTo(MathUtils.minusScaled(unit, 7, 2, width / 5), height / 12 + height / 2);
        path.lineTo(0.0f, MathUtils.minusScaled(unit, 3, 2,
                PathUtils.lineToThenRatio(path, MathUtils.minusScaled(unit, 3, 4, unit * 3),
                        MathUtils.minusScaled(unit, 3, 2, height * 7 / 10), height, 7, 10)));

        path.moveTo(PathBuilder.drawResetThenDivide(canvas, path, strokePaint, width, 5) - unit * 4, 0.0f);
        path.lineTo(width / 5 - unit * 4, height / 5);
        x = PathBuilder.lineToThenSum(path, width / 5 - unit * 4, height / 5, width, 5, unit);
        path.lineTo(PathBuilder.lineToThenSum(path, x, height / 15 + height / 5, width, 5, unit), height / 3);
        path.lineTo(width / 5 - unit * 4, height / 12 + height / 3);
        path.lineTo(width / 5 - unit * 4, height / 12 + height / 2);
        path.lineTo(0.0f, PathUtils.lineToThenRatio(path, unit * 3 - unit, height * 7 / 10 - unit * 2, height, 7, 10) - unit * 2);

        path.moveTo(MathUtils.minusScaled(unit, 9, 2, PathBuilder.drawResetThenDivide(canvas, path, strokePaint, width, 5)), 0.0f);
        path.lineTo(MathUtils.minusScaled(unit, 9, 2, width / 5), height / 5);
        path.lineTo(MathUtils.minusScaled(unit, 9, 2, width / 5), height / 5);
        path.lineTo(unit / 2 + width / 5, height / 15 + height / 5);
        path.lineTo(unit / 2 + width / 5, height / 3);
        path.lineTo(MathUtils.minusScaled(unit, 9, 2, width / 5), height / 12 + height / 3);
        path.lineTo(MathUtils.minusScaled(unit, 9, 2, width / 5), height / 12 + height / 2);
        path.lineTo(0.0f, MathUtils.minusScaled(unit, 5, 2,
                PathUtils.lineToThenRatio(path, MathUtils.minusScaled(unit, 4, 3, unit * 3),
                        MathUtils.minusScaled(unit, 5, 2, height * 7 / 10), height, 7, 10)));

        // This trace begins at height / 12 rather than at the top edge. Once it is built, the path
        // is stroked with strokePaint, a dot marks the starting point, and the path is reset.
        path.moveTo(MathUtils.minusScaled(unit, 11, 2, PathBuilder.drawResetThenDivide(canvas, path, strokePaint, width, 5)), height / 12);
        path.lineTo(MathUtils.minusScaled(unit, 11, 2, width / 5), height / 5);
        path.lineTo(MathUtils.minusScaled(unit, 11, 2, width / 5), height / 5);
        path.lineTo(width / 5 - unit / 2, height / 15 + height / 5);
        path.lineTo(width / 5 - unit / 2, height / 3);
        path.lineTo(MathUtils.minusScaled(unit, 11, 2, width / 5), height / 12 + height / 3);
        path.lineTo(MathUtils.minusScaled(unit, 11, 2, width / 5), height / 12 + height / 2);
        path.lineTo(0.0f, MathUtils.minusScaled(unit, 7, 2,
                PathUtils.lineToThenRatio(path, MathUtils.minusScaled(unit, 3, 4, unit * 2),
                        MathUtils.minusScaled(unit, 7, 2, height * 7 / 10), height, 7, 10)));
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(MathUtils.minusScaled(unit, 11, 2, width / 5), height / 12, unit / 3, fillPaint);
        path.reset();

        path.moveTo(MathUtils.minusScaled(unit, 11, 2, width / 5), height / 12);
        path.lineTo(MathUtils.minusScaled(unit, 11, 2, width / 5), height / 5);
        path.lineTo(MathUtils.minusScaled(unit, 11, 2, width / 5), height / 5);
        path.lineTo(width / 5 - unit / 2, height / 15 + height / 5);
        path.lineTo(width / 5 - unit / 2, height / 3);
        path.lineTo(MathUtils.minusScaled(unit, 11, 2, width / 5), height / 12 + height / 3);
        path.lineTo(MathUtils.minusScaled(unit, 11, 2, width / 5), height / 12 + height / 2);
        path.lineTo(0.0f, MathUtils.minusScaled(unit, 7, 2,
                PathUtils.lineToThenRatio(path, MathUtils.minusScaled(unit, 3, 4, unit * 2),
                        MathUtils.minusScaled(unit, 7, 2, height * 7 / 10), height, 7, 10)));
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(MathUtils.minusScaled(unit, 11, 2, width / 5), height / 12, unit / 3, fillPaint);
        path.reset();

        // The next traces start lower and lower: at height / 11, height / 10, height / 9 and
        // height / 8 (174, 192, 213, 240 for height 1920). Their x is width / 5 - unit * 6, a
        // MathUtils.minusScaled offset, width / 5 - unit * 7 and width / 5 - unit * 8. Each is
        // stroked on its own, with a dot at its start.
        path.moveTo(width / 5 - unit * 6, height / 11);
        path.lineTo(width / 5 - unit * 6, height / 5);
        x = PathBuilder.lineToThenStep(path, width / 5 - unit * 6, height / 5, width, 5, unit);
        path.lineTo(PathBuilder.lineToThenStep(path, x, height / 15 + height / 5, width, 5, unit), height / 3);
        path.lineTo(width / 5 - unit * 6, height / 12 + height / 3);
        path.lineTo(width / 5 - unit * 6, height / 12 + height / 2);
        // The last y is the lineToThenRatio result minus unit * 4, one of several unit multiples
        // that keep these traces' left ends apart.
        path.lineTo(0.0f, PathUtils.lineToThenRatio(path, unit * 2 - unit, height * 7 / 10 - unit * 4, height, 7, 10) - unit * 4);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width / 5 - unit * 6, height / 11, unit / 3, fillPaint);
        path.reset();

        path.moveTo(MathUtils.minusScaled(unit, 13, 2, width / 5), height / 10);
        path.lineTo(MathUtils.minusScaled(unit, 13, 2, width / 5), height / 5);
        path.lineTo(MathUtils.minusScaled(unit, 13, 2, width / 5), height / 5);
        path.lineTo(MathUtils.minusScaled(unit, 3, 2, width / 5), height / 15 + height / 5);
        path.lineTo(MathUtils.minusScaled(unit, 3, 2, width / 5), height / 3);
        path.lineTo(MathUtils.minusScaled(unit, 13, 2, width / 5), height / 12 + height / 3);
        path.lineTo(0.0f, MathUtils.minusScaled(unit, 9, 2,
                PathUtils.lineToThenRatio(path,
                        PathBuilder.lineToThenDiff(path, MathUtils.minusScaled(unit, 13, 2, width / 5), height / 12 + height / 2, unit, 4, unit),
                        MathUtils.minusScaled(unit, 9, 2, height * 7 / 10), height, 7, 10)));
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(MathUtils.minusScaled(unit, 13, 2, width / 5), height / 10, unit / 3, fillPaint);
        path.reset();

        path.moveTo(width / 5 - unit * 7, height / 9);
        path.lineTo(width / 5 - unit * 7, height / 5);
        path.lineTo(width / 5 - unit * 7, height / 5);
        path.lineTo(width / 5 - unit * 2, height / 15 + height / 5);
        path.lineTo(width / 5 - unit * 2, height / 3);
        path.lineTo(width / 5 - unit * 7, height / 12 + height / 3);
        x = PathBuilder.lineToThenDiff(path, width / 5 - unit * 7, height / 12 + height / 2, unit, 2, unit);
        path.lineTo(0.0f, PathUtils.lineToThenRatio(path, x, height * 7 / 10 - unit * 5, height, 7, 10) - unit * 5);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width / 5 - unit * 7, height / 9, unit / 3, fillPaint);
        path.reset();

        // Outermost left trace, stroked with thickPaint. Its last y nests two
        // PathUtils.lineToThenRatio calls, each reduced by unit * 6. The path is not reset after
        // it; the next shape hands the path to PathBuilder.resetThenRatio before its moveTo.
        path.moveTo(width / 5 - unit * 8, height / 8);
        path.lineTo(width / 5 - unit * 8, height / 5);
        path.lineTo(width / 5 - unit * 8, height / 5);
        path.lineTo(width / 5 - unit * 3, height / 15 + height / 5);
        path.lineTo(width / 5 - unit * 3, height / 3);
        path.lineTo(width / 5 - unit * 8, height / 12 + height / 3);
        path.lineTo(0.0f, PathUtils.lineToThenRatio(path, 0.0f,
                PathUtils.lineToThenRatio(path, width / 5 - unit * 8, height / 12 + height / 2, height, 7, 10) - unit * 6,
                height, 7, 10) - unit * 6);
        canvas.drawPath(path, thickPaint);
        canvas.drawCircle(width / 5 - unit * 8, height / 8, unit / 3, fillPaint);

        // Thick band across the middle. It runs from the left edge at height * 2 / 5 (768 for
        // height 1920) right to unit * 3, then through helper points around height * 3 / 5 and
        // height / 2, and ends on the right edge at height * 2 / 5 + height / 15 (896).
        path.moveTo(0.0f, PathBuilder.resetThenRatio(path, height, 2, 5));
        path.lineTo(unit * 3, height * 2 / 5);
        x = PathUtils.lineToThenRatio(path, width / 3, height * 3 / 5, width, 2, 3);
        x = PathBuilder.lineToThenDiff(path, x, height * 3 / 5, width, 4, width);
        path.lineTo(PathUtils.lineToThenInset(path, x, height / 2, unit, 3, width), height / 2);
        path.lineTo(width, height / 15 + height * 2 / 5);
        canvas.drawPath(path, thickPaint);
        path.reset();

        // This sibling starts with lineTo. Path.lineTo on a contour with no moveTo begins at (0,
        // 0), so its real start depends on PathBuilder.moveToThenRatio, which gets the path before
        // the lineTo runs. Its written terms add scale, so it ends on the right edge scale below
        // the thick band.
        path.lineTo(PathBuilder.moveToThenRatio(path, 0.0f, height * 2 / 5 + scale, unit, 5, 2),
                ColorUtils.scaledPlus(height, 2, 5, scale));
        x = unit / 2 + PathUtils.lineToThenRatio(path, width / 3 - unit / 2, ColorUtils.scaledPlus(height, 3, 5, scale), width, 2, 3);
        path.lineTo(PathUtils.lineToThenInset(path,
                unit / 2 + PathBuilder.lineToThenDiff(path, x, ColorUtils.scaledPlus(height, 3, 5, scale), width, 4, width),
                height / 2 + scale, unit, 3, width), height / 2 + scale);
        path.lineTo(width, height / 15 + height * 2 / 5 + scale);
        canvas.drawPath(path, strokePaint);
        path.reset();

        // Next sibling below the band. Every y here is shifted by ColorUtils.scaledPlus(scale, 3,
        // 2, …), and it starts on the left edge with a real moveTo.
        path.moveTo(0.0f, ColorUtils.scaledPlus(scale, 3, 2, height * 2 / 5));
        path.lineTo(PathBuilder.lineToThenStep(path, unit * 2, ColorUtils.scaledPlus(scale, 3, 2, height * 2 / 5), width, 3, unit),
                ColorUtils.scaledPlus(scale, 3, 2, height * 3 / 5));
        path.lineTo(width * 2 / 3 + unit, ColorUtils.scaledPlus(scale, 3, 2, height * 3 / 5));
        path.lineTo(PathUtils.lineToThenInset(path, width - width / 4 + unit, ColorUtils.scaledPlus(scale, 3, 2, height / 2), unit, 3, width),
                ColorUtils.scaledPlus(scale, 3, 2, height / 2));
        path.lineTo(width, ColorUtils.scaledPlus(scale, 3, 2, height / 15 + height * 2 / 5));
        canvas.drawPath(path, strokePaint);
        path.reset();

        // Lines above the band. Their y values subtract scale / 2, then scale, then
        // MathUtils.minusScaled amounts, then scale * 2, so thin lines flank the band on both
        // sides. For scale 19, scale / 2 is 9 in integer division.
        path.lineTo(PathBuilder.moveToThenRatio(path, 0.0f, height * 2 / 5 - scale / 2, unit, 7, 2), height * 2 / 5 - scale / 2);
        path.lineTo(PathBuilder.lineToThenDiff(path,
                PathUtils.lineToThenRatio(path, unit / 2 + width / 3, height * 3 / 5 - scale / 2, width, 2, 3) - unit / 2,
                height * 3 / 5 - scale / 2, width, 4, width) - unit / 2, height / 2 - scale / 2);
        path.lineTo(width - unit * 7 / 2, height / 2 - scale / 2);
        path.lineTo(width, height / 15 + height * 2 / 5 - scale);
        canvas.drawPath(path, strokePaint);
        path.reset();

        path.moveTo(0.0f, height * 2 / 5 - scale);
        path.lineTo(PathBuilder.lineToThenSum(path, unit * 4, PathBuilder.ratioMinus(height, 2, 5, scale), width, 3, unit),
                PathBuilder.ratioMinus(height, 3, 5, scale));
        x = PathBuilder.lineToThenDiff(path, width * 2 / 3 - unit, PathBuilder.ratioMinus(height, 3, 5, scale), width, 4, width) - unit / 2;
        path.lineTo(PathUtils.lineToThenInset(path, x, height / 2 - scale, unit, 4, width), height / 2 - scale);
        path.lineTo(width, MathUtils.minusScaled(scale, 3, 2, height / 15 + height * 2 / 5));
        canvas.drawPath(path, strokePaint);
        path.reset();

        // Like the first sibling, this one begins with lineTo and relies on moveToThenRatio, which
        // is handed the path, for its start. Its right end is MathUtils.minusScaled(scale, 5, 2,
        // …) above the band's end.
        path.lineTo(PathBuilder.moveToThenRatio(path, 0.0f, MathUtils.minusScaled(scale, 3, 2, height * 2 / 5), unit, 9, 2),
                MathUtils.minusScaled(scale, 3, 2, height * 2 / 5));
        path.lineTo(MathUtils.minusScaled(unit, 3, 2,
                PathUtils.lineToThenRatio(path, ColorUtils.scaledPlus(unit, 3, 2, width / 3),
                        MathUtils.minusScaled(scale, 3, 2, height * 3 / 5), width, 2, 3)),
                MathUtils.minusScaled(scale, 3, 2, height * 3 / 5));
        path.lineTo(width - width / 4 - unit, MathUtils.minusScaled(scale, 3, 2, height / 2));
        path.lineTo(width - unit * 9 / 2, MathUtils.minusScaled(scale, 3, 2, height / 2));
        path.lineTo(width, MathUtils.minusScaled(scale, 5, 2, height / 15 + height * 2 / 5));
        canvas.drawPath(path, strokePaint);
        path.reset();

        // Highest sibling, scale * 2 above the band (38 pixels for scale 19). Its right end uses
        // MathUtils.minusScaled(scale, 7, 2, …).
        path.moveTo(0.0f, height * 2 / 5 - scale * 2);
        path.lineTo(unit * 5, height * 2 / 5 - scale * 2);
        path.lineTo(PathUtils.lineToThenInset(path,
                MathUtils.minusScaled(unit, 3, 2,
                        PathBuilder.lineToThenDiff(path,
                                PathUtils.lineToThenRatio(path, unit * 2 + width / 3, height * 3 / 5 - scale * 2, width, 2, 3) - unit * 2,
                                height * 3 / 5 - scale * 2, width, 4, width)),
                height / 2 - scale * 2, unit, 5, width), height / 2 - scale * 2);
        path.lineTo(width, MathUtils.minusScaled(scale, 7, 2, height / 15 + height * 2 / 5));
        canvas.drawPath(path, strokePaint);
        path.reset();

        // Bottom fan. Each trace rises from the bottom edge near width * 3 / 5 through height -
        // height / 6 and height - height / 5 (1600 and 1536 for height 1920) to height - height /
        // 4 (1440). Its x grows by unit * 5 at each bend.
        path.lineTo(unit * 5 + PathUtils.lineToThenRatio(path,
                unit * 5 + PathUtils.lineToThenRatio(path,
                        PathBuilder.moveToThenRatio(path, width * 3 / 5, height, width, 3, 5),
                        height - height / 6, width, 3, 5),
                height - height / 5, width, 3, 5), height - height / 4);
        // The dot's x comes from PathBuilder.drawPathThenScale. That call is handed canvas, path
        // and strokePaint before the next trace starts.
        canvas.drawCircle(unit * 5 + PathBuilder.drawPathThenScale(canvas, path, strokePaint, width, 3, 5),
                height - height / 4, unit / 3, fillPaint);

        // Traces two to eleven repeat that shape, shifted right in half-unit steps, and the k-th
        // ends at height - height / 4 - scale * k. For scale 19 that reaches 1440 - 190 = 1250 at
        // k = 10. Each begins with PathBuilder.resetThenRatio, which is handed the path still
        // holding the previous trace.
        x = unit / 2 + PathBuilder.resetThenRatio(path, width, 3, 5);
        // step holds this trace's running x. Every value is an int, so unit / 2 truncates: 9 for
        // unit 18.
        int step = PathBuilder.moveToThenRatio(path, x, height, width, 3, 5);
        step = unit * 5 + PathUtils.lineToThenRatio(path, unit / 2 + step, height - height / 6, width, 3, 5);
        step = unit * 5 + PathUtils.lineToThenRatio(path, unit / 2 + step, height - height / 5, width, 3, 5);
        path.lineTo(unit / 2 + step, height - height / 4 - scale);
        step = unit * 5 + PathBuilder.drawPathThenScale(canvas, path, strokePaint, width, 3, 5);
        canvas.drawCircle(unit / 2 + step, height - height / 4 - scale, unit / 3, fillPaint);
        path.reset();

        path.moveTo(width * 3 / 5 + unit, height);
        path.lineTo(ColorUtils.timesPlus(unit, 5,
                PathUtils.lineToThenRatio(path,
                        ColorUtils.timesPlus(unit, 5,
                                PathUtils.lineToThenRatio(path, width * 3 / 5 + unit, height - height / 6, width, 3, 5), unit),
                        height - height / 5, width, 3, 5),
                unit), height - height / 4 - scale * 2);
        canvas.drawCircle(ColorUtils.timesPlus(unit, 5, PathBuilder.drawPathThenScale(canvas, path, strokePaint, width, 3, 5), unit),
                height - height / 4 - scale * 2, unit / 3, fillPaint);

        x = ColorUtils.scaledPlus(unit, 3, 2, PathBuilder.resetThenRatio(path, width, 3, 5));
        path.lineTo(ColorUtils.scaledPlus(unit, 3, 2,
                unit * 5 + PathUtils.lineToThenRatio(path,
                        ColorUtils.scaledPlus(unit, 3, 2,
                                unit * 5 + PathUtils.lineToThenRatio(path,
                                        ColorUtils.scaledPlus(unit, 3, 2, PathBuilder.moveToThenRatio(path, x, height, width, 3, 5)),
                                        height - height / 6, width, 3, 5)),
                        height - height / 5, width, 3, 5)), height - height / 4 - scale * 3);
        canvas.drawCircle(ColorUtils.scaledPlus(unit, 3, 2, unit * 5 + PathBuilder.drawPathThenScale(canvas, path, strokePaint, width, 3, 5)),
                height - height / 4 - scale * 3, unit / 3, fillPaint);

        x = unit * 2 + PathBuilder.resetThenRatio(path, width, 3, 5);
        path.lineTo(unit * 2 + (unit * 5 + PathUtils.lineToThenRatio(path,
                unit * 2 + (unit * 5 + PathUtils.lineToThenRatio(path,
                        unit * 2 + PathBuilder.moveToThenRatio(path, x, height, width, 3, 5),
                        height - height / 6, width, 3, 5)),
                height - height / 5, width, 3, 5)), height - height / 4 - scale * 4);
        canvas.drawCircle(unit * 2 + (unit * 5 + PathBuilder.drawPathThenScale(canvas, path, strokePaint, width, 3, 5)),
                height - height / 4 - scale * 4, unit / 3, fillPaint);

        x = ColorUtils.scaledPlus(unit, 5, 2, PathBuilder.resetThenRatio(path, width, 3, 5));
        path.lineTo(ColorUtils.scaledPlus(unit, 5, 2,
                unit * 5 + PathUtils.lineToThenRatio(path,
                        ColorUtils.scaledPlus(unit, 5, 2,
                                unit * 5 + PathUtils.lineToThenRatio(path,
                                        ColorUtils.scaledPlus(unit, 5, 2, PathBuilder.moveToThenRatio(path, x, height, width, 3, 5)),
                                        height - height / 6, width, 3, 5)),
                        height - height / 5, width, 3, 5)), height - height / 4 - scale * 5);
        canvas.drawCircle(ColorUtils.scaledPlus(unit, 5, 2, unit * 5 + PathBuilder.drawPathThenScale(canvas, path, strokePaint, width, 3, 5)),
                height - height / 4 - scale * 5, unit / 3, fillPaint);

        x = unit * 3 + PathBuilder.resetThenRatio(path, width, 3, 5);
        path.lineTo(unit * 3 + (unit * 5 + PathUtils.lineToThenRatio(path,
                unit * 3 + (unit * 5 + PathUtils.lineToThenRatio(path,
                        unit * 3 + PathBuilder.moveToThenRatio(path, x, height, width, 3, 5),
                        height - height / 6, width, 3, 5)),
                height - height / 5, width, 3, 5)), height - height / 4 - scale * 6);
        canvas.drawCircle(unit * 3 + (unit * 5 + PathBuilder.drawPathThenScale(canvas, path, strokePaint, width, 3, 5)),
                height - height / 4 - scale * 6, unit / 3, fillPaint);

        x = ColorUtils.scaledPlus(unit, 7, 2, PathBuilder.resetThenRatio(path, width, 3, 5));
        path.lineTo(ColorUtils.scaledPlus(unit, 7, 2,
                unit * 5 + PathUtils.lineToThenRatio(path,
                        ColorUtils.scaledPlus(unit, 7, 2,
                                unit * 5 + PathUtils.lineToThenRatio(path,
                                        ColorUtils.scaledPlus(unit, 7, 2, PathBuilder.moveToThenRatio(path, x, height, width, 3, 5)),
                                        height - height / 6, width, 3, 5)),
                        height - height / 5, width, 3, 5)), height - height / 4 - scale * 7);
        canvas.drawCircle(ColorUtils.scaledPlus(unit, 7, 2, unit * 5 + PathBuilder.drawPathThenScale(canvas, path, strokePaint, width, 3, 5)),
                height - height / 4 - scale * 7, unit / 3, fillPaint);

        x = unit * 4 + PathBuilder.resetThenRatio(path, width, 3, 5);
        path.lineTo(unit * 4 + (unit * 5 + PathUtils.lineToThenRatio(path,
                unit * 4 + (unit * 5 + PathUtils.lineToThenRatio(path,
                        unit * 4 + PathBuilder.moveToThenRatio(path, x, height, width, 3, 5),
                        height - height / 6, width, 3, 5)),
                height - height / 5, width, 3, 5)), height - height / 4 - scale * 8);
        canvas.drawCircle(unit * 4 + (unit * 5 + PathBuilder.drawPathThenScale(canvas, path, strokePaint, width, 3, 5)),
                height - height / 4 - scale * 8, unit / 3, fillPaint);

        x = ColorUtils.scaledPlus(unit, 9, 2, PathBuilder.resetThenRatio(path, width, 3, 5));
        path.lineTo(ColorUtils.scaledPlus(unit, 9, 2,
                unit * 5 + PathUtils.lineToThenRatio(path,
                        ColorUtils.scaledPlus(unit, 9, 2,
                                unit * 5 + PathUtils.lineToThenRatio(path,
                                        ColorUtils.scaledPlus(unit, 9, 2, PathBuilder.moveToThenRatio(path, x, height, width, 3, 5)),
                                        height - height / 6, width, 3, 5)),
                        height - height / 5, width, 3, 5)), height - height / 4 - scale * 9);
        canvas.drawCircle(ColorUtils.scaledPlus(unit, 9, 2, unit * 5 + PathBuilder.drawPathThenScale(canvas, path, strokePaint, width, 3, 5)),
                height - height / 4 - scale * 9, unit / 3, fillPaint);

        x = unit * 5 + PathBuilder.resetThenRatio(path, width, 3, 5);
        path.lineTo(unit * 5 + (unit * 5 + PathUtils.lineToThenRatio(path,
                unit * 5 + (unit * 5 + PathUtils.lineToThenRatio(path,
                        unit * 5 + PathBuilder.moveToThenRatio(path, x, height, width, 3, 5),
                        height - height / 6, width, 3, 5)),
                height - height / 5, width, 3, 5)), height - height / 4 - scale * 10);
        canvas.drawCircle(unit * 5 + (unit * 5 + PathBuilder.drawPathThenScale(canvas, path, strokePaint, width, 3, 5)),
                height - height / 4 - scale * 10, unit / 3, fillPaint);
        // Reset after the eleventh fan trace so that the next group starts from an empty path.
        path.reset();

        // Traces rising from the bottom edge left of centre, each ending with a dot at height / 2
        // (960 for height 1920). Each moves 5 units left at height - height / 5 and again at
        // height - height / 3. For width 1080 and unit 18, the first runs through x 450, 360 and
        // 270. The traces start at width / 2 minus 5, 5, 7, 9 and 3 units.
        path.moveTo(width / 2 - unit * 5, height);
        path.lineTo(width / 2 - unit * 5, height - height / 6);
        path.lineTo(width / 2 - unit * 10, height - height / 5);
        // The y between the two leftward jogs is the MathUtils.minusScaled(height, 29, 100,
        // height) result; the next point is height - height / 3 (1280 for height 1920).
        path.lineTo(width / 2 - unit * 10, MathUtils.minusScaled(height, 29, 100, height));
        path.lineTo(width / 2 - unit * 15, height - height / 3);
        path.lineTo(width / 2 - unit * 15, height / 2);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width / 2 - unit * 15, height / 2, unit / 3, fillPaint);
        path.reset();
        path.moveTo(width / 2 - unit * 5, height);
        path.lineTo(width / 2 - unit * 5, height - height / 6);
        path.lineTo(width / 2 - unit * 10, height - height / 5);
        path.lineTo(width / 2 - unit * 10, MathUtils.minusScaled(height, 29, 100, height));
        path.lineTo(width / 2 - unit * 15, height - height / 3);
        path.lineTo(width / 2 - unit * 15, height / 2);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width / 2 - unit * 15, height / 2, unit / 3, fillPaint);
        path.reset();
        path.moveTo(width / 2 - unit * 7, height);
        path.lineTo(width / 2 - unit * 7, height - height / 6);
        path.lineTo(width / 2 - unit * 12, height - height / 5);
        path.lineTo(width / 2 - unit * 12, MathUtils.minusScaled(height, 29, 100, height));
        path.lineTo(width / 2 - unit * 17, height - height / 3);
        path.lineTo(width / 2 - unit * 17, height / 2);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width / 2 - unit * 17, height / 2, unit / 3, fillPaint);
        path.reset();
        path.moveTo(width / 2 - unit * 9, height);
        path.lineTo(width / 2 - unit * 9, height - height / 6);
        path.lineTo(width / 2 - unit * 14, height - height / 5);
        path.lineTo(width / 2 - unit * 14, MathUtils.minusScaled(height, 29, 100, height));
        path.lineTo(width / 2 - unit * 19, height - height / 3);
        path.lineTo(width / 2 - unit * 19, height / 2);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width / 2 - unit * 19, height / 2, unit / 3, fillPaint);
        path.reset();
        path.moveTo(width / 2 - unit * 3, height);
        path.lineTo(width / 2 - unit * 3, height - height / 6);
        path.lineTo(width / 2 - unit * 8, height - height / 5);
        path.lineTo(width / 2 - unit * 8, MathUtils.minusScaled(height, 29, 100, height));
        path.lineTo(width / 2 - unit * 13, height - height / 3);
        path.lineTo(width / 2 - unit * 13, height / 2);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(width / 2 - unit * 13, height / 2, unit / 3, fillPaint);
        path.reset();

        // Top-right corner: a stroke from the top edge at width - unit * 2, down to height / 4,
        // then out to the right edge at height / 4 + scale. Each later line starts through
        // PathBuilder.drawResetThenOffset, handed canvas, path and strokePaint with offsets 5 to
        // 12. Each ends on the right edge one scale lower than the one before, from height / 4 +
        // scale * 2 to scale * 9.
        path.moveTo(width - unit * 2, 0.0f);
        path.lineTo(width - unit, scale * 2);
        path.lineTo(width - unit, height / 4);
        path.lineTo(width, height / 4 + scale);
        x = PathBuilder.drawResetThenOffset(canvas, path, strokePaint, unit, 5, width);
        // The starting x comes from PathBuilder.moveToThenShift and the corner at y scale * 4 from
        // PathUtils.lineToThenInset. Both get the same count, 2 here, rising by one for each later
        // line up to 9.
        path.lineTo(PathUtils.lineToThenInset(path, PathBuilder.moveToThenShift(path, x, 0.0f, unit, 2, width), scale * 4, unit, 2, width),
                height / 4);
        path.lineTo(width, scale * 2 + height / 4);
        x = PathBuilder.drawResetThenOffset(canvas, path, strokePaint, unit, 6, width);
        path.lineTo(PathUtils.lineToThenInset(path, PathBuilder.moveToThenShift(path, x, 0.0f, unit, 3, width), scale * 4, unit, 3, width),
                height / 4);
        path.lineTo(width, scale * 3 + height / 4);
        x = PathBuilder.drawResetThenOffset(canvas, path, strokePaint, unit, 7, width);
        path.lineTo(PathUtils.lineToThenInset(path, PathBuilder.moveToThenShift(path, x, 0.0f, unit, 4, width), scale * 4, unit, 4, width),
                height / 4);
        path.lineTo(width, scale * 4 + height / 4);
        x = PathBuilder.drawResetThenOffset(canvas, path, strokePaint, unit, 8, width);
        path.lineTo(PathUtils.lineToThenInset(path, PathBuilder.moveToThenShift(path, x, 0.0f, unit, 5, width), scale * 4, unit, 5, width),
                height / 4);
        path.lineTo(width, scale * 5 + height / 4);
        x = PathBuilder.drawResetThenOffset(canvas, path, strokePaint, unit, 9, width);
        path.lineTo(PathUtils.lineToThenInset(path, PathBuilder.moveToThenShift(path, x, 0.0f, unit, 6, width), scale * 4, unit, 6, width),
                height / 4);
        path.lineTo(width, scale * 6 + height / 4);
        x = PathBuilder.drawResetThenOffset(canvas, path, strokePaint, unit, 10, width);
        path.lineTo(PathUtils.lineToThenInset(path, PathBuilder.moveToThenShift(path, x, 0.0f, unit, 7, width), scale * 4, unit, 7, width),
                height / 4);
        path.lineTo(width, scale * 7 + height / 4);
        x = PathBuilder.drawResetThenOffset(canvas, path, strokePaint, unit, 11, width);
        path.lineTo(PathUtils.lineToThenInset(path, PathBuilder.moveToThenShift(path, x, 0.0f, unit, 8, width), scale * 4, unit, 8, width),
                height / 4);
        path.lineTo(width, scale * 8 + height / 4);
        x = PathBuilder.drawResetThenOffset(canvas, path, strokePaint, unit, 12, width);
        path.lineTo(PathUtils.lineToThenInset(path, PathBuilder.moveToThenShift(path, x, 0.0f, unit, 9, width), scale * 4, unit, 9, width),
                height / 4);
        path.lineTo(width, scale * 9 + height / 4);

        // Nested squares around a common center
        float centerX = PathBuilder.drawPathThenScale(canvas, path, strokePaint, width, 60, 100);
        // The squares share centerX, returned by PathBuilder.drawPathThenScale, which is also
        // handed the path still holding the last corner line. centerY is height * 20 / 100, which
        // is 384 for height 1920.
        float centerY = height * 20 / 100;
        // Half-sides start at width / 20 (54 for width 1080) and grow across sixteen squares. For
        // unit 18 the written-out values are 54, 63, 72, then 90, 108 … 180, with
        // ColorUtils.scaledPlus values in between. width / 20 and unit / 2 are integer divisions
        // even though half is a float.
        float half = width / 20;
        // The shared rect is overwritten before each drawRect, so after onDraw it holds the bounds
        // of the last, largest square.
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, strokePaint);
        half = unit / 2 + width / 20;
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, strokePaint);
        half = width / 20 + unit;
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, strokePaint);
        half = ColorUtils.scaledPlus(unit, 3, 2, width / 20);
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, strokePaint);
        half = unit * 2 + width / 20;
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, strokePaint);
        half = ColorUtils.scaledPlus(unit, 5, 2, width / 20);
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, strokePaint);
        half = unit * 3 + width / 20;
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, strokePaint);
        half = ColorUtils.scaledPlus(unit, 7, 2, width / 20);
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, strokePaint);
        half = unit * 4 + width / 20;
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, strokePaint);
        half = ColorUtils.scaledPlus(unit, 9, 2, width / 20);
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, strokePaint);
        half = unit * 5 + width / 20;
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, strokePaint);
        half = ColorUtils.scaledPlus(unit, 11, 2, width / 20);
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, strokePaint);
        half = unit * 6 + width / 20;
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, strokePaint);
        half = ColorUtils.scaledPlus(unit, 13, 2, width / 20);
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, strokePaint);
        half = unit * 7 + width / 20;
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, strokePaint);
        half = ColorUtils.scaledPlus(unit, 15, 2, width / 20);
        rect.set(centerX - half, centerY - half, centerX + half, centerY + half);
        canvas.drawRect(rect, strokePaint);

        // The reset clears whatever the corner lines left in the path. A thick bottom trace then
        // starts at the bottom-left corner, rises to width / 6, and crosses right through points
        // at 44, 60, 75, 80 and 85 percent of the width from PathUtils.lineToThenRatio. It ends
        // back on the bottom edge.
        path.reset();
        path.moveTo(0.0f, height);
        path.lineTo(width / 6, height - height / 8);
        path.lineTo(width / 6, height - height / 5);
        x = PathUtils.lineToThenRatio(path, unit * 3 + width / 5, height - height / 5 - height / 20, width, 44, 100);
        x = PathUtils.lineToThenRatio(path, x, height - height / 4, width, 60, 100);
        x = PathUtils.lineToThenRatio(path, x, height - height / 3, width, 75, 100);
        x = PathUtils.lineToThenRatio(path, x, height - height / 3, width, 80, 100);
        x = PathUtils.lineToThenRatio(path, x, scale * 3 + (height - height / 3), width, 80, 100);
        x = PathUtils.lineToThenRatio(path, x, scale * 2 + (height - height / 4), width, 85, 100);
        x = PathUtils.lineToThenRatio(path, x, scale * 6 + (height - height / 4), width, 85, 100);
        path.lineTo(x, height);
        canvas.drawPath(path, thickPaint);
        path.reset();

        // Thin sibling above it, starting scale * 3 / 2 above the bottom-left corner (28 for scale
        // 19), with several y values reduced by scale. It ends on the bottom edge at width * 85 /
        // 100 + unit. No drawPath follows it here; the next moveTo takes its y from
        // drawResetThenOffset, which is handed canvas, path and strokePaint.
        path.moveTo(0.0f, height - scale * 3 / 2);
        path.lineTo(PathBuilder.lineToThenStep(path, width / 6 - unit, height - height / 8, width, 6, unit), height - height / 5);
        x = PathUtils.lineToThenRatio(path, unit * 3 + width / 5, height - height / 5 - height / 20 - scale, width, 43, 100);
        x = PathUtils.lineToThenRatio(path, x, height - height / 5 - height / 20 - scale, width, 60, 100);
        x = PathUtils.lineToThenRatio(path, x, height - height / 3 - scale, width, 75, 100);
        x = PathUtils.lineToThenRatio(path, x, height - height / 3 - scale, width, 75, 100);
        path.lineTo(x, height - height / 3 - scale);
        path.lineTo(width * 80 / 100 + unit, scale * 3 + (height - height / 3));
        path.lineTo(width * 80 / 100 + unit, height - height / 4 + scale);
        path.lineTo(width * 85 / 100 + unit, scale * 5 + (height - height / 4));
        path.lineTo(width * 85 / 100 + unit, height);

        // Third sibling. Its left start y comes from that helper; its other points use
        // MathUtils.minusScaled and ColorUtils.scaledPlus offsets of scale and add unit-based
        // shifts to x. It is stroked and reset at the end.
        path.moveTo(0.0f, PathBuilder.drawResetThenOffset(canvas, path, strokePaint, scale, 2, height));
        path.lineTo(MathUtils.minusScaled(unit, 3, 2, width / 6), height - height / 8);
        path.lineTo(MathUtils.minusScaled(unit, 3, 2, width / 6), height - height / 5);
        x = PathUtils.lineToThenRatio(path, unit * 3 + width / 5,
                MathUtils.minusScaled(scale, 3, 2, height - height / 5 - height / 20), width, 43, 100);
        x = PathUtils.lineToThenRatio(path, x, MathUtils.minusScaled(scale, 3, 2, height - height / 5 - height / 20), width, 60, 100);
        x = PathUtils.lineToThenRatio(path, x, MathUtils.minusScaled(scale, 3, 2, height - height / 3), width, 75, 100);
        x = PathUtils.lineToThenRatio(path, x, MathUtils.minusScaled(scale, 3, 2, height - height / 3), width, 75, 100);
        x = unit * 2 + PathUtils.lineToThenRatio(path, x, MathUtils.minusScaled(scale, 3, 2, height - height / 3), width, 80, 100);
        x = unit * 2 + PathUtils.lineToThenRatio(path, x, ColorUtils.scaledPlus(scale, 7, 2, height - height / 3), width, 80, 100);
        x = ColorUtils.scaledPlus(unit, 3, 2,
                PathUtils.lineToThenRatio(path, x, scale / 2 + (height - height / 4), width, 85, 100));
        path.lineTo(ColorUtils.scaledPlus(unit, 3, 2,
                PathUtils.lineToThenRatio(path, x, scale * 5 + (height - height / 4) - scale / 2, width, 85, 100)), height);
        canvas.drawPath(path, strokePaint);
        path.reset();

        // Second dot grid, starting at x width / 8 with y based on height / 2 - height / 15 (832
        // for height 1920). It has rows of 6 and 4 dots at +height / 40 (880), 21 dots at +height
        // / 25, and 14 and 4 dots at +height / 20. It is drawn last, so it lies over the traces.
        for (int i = 0; i <= 5; i++) {
            canvas.drawCircle(unit * i + width / 8, height / 40 + (height / 2 - height / 15), unit / 3, fillPaint);
        }
        for (int i = 0; i <= 3; i++) {
            canvas.drawCircle(unit * i + (unit * 17 + width / 8), height / 40 + (height / 2 - height / 15), unit / 3, fillPaint);
        }
        for (int i = 0; i <= 20; i++) {
            canvas.drawCircle(unit * i + width / 8, height / 25 + (height / 2 - height / 15), unit / 3, fillPaint);
        }
        for (int i = 0; i <= 13; i++) {
            canvas.drawCircle(unit * i + ColorUtils.scaledPlus(unit, 3, 2, width / 8), height / 20 + (height / 2 - height / 15),
                    unit / 3, fillPaint);
        }
        for (int i = 0; i <= 3; i++) {
            canvas.drawCircle(unit * i + (unit * 17 + width / 8), height / 20 + (height / 2 - height / 15), unit / 3, fillPaint);
        }
    }
}
