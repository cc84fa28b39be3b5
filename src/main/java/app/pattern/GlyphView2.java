/*
 * Draws a fixed line pattern on a black canvas in one translucent color. The constructor picks
 * that color from a preset list by index or builds it from a label, and derives a stroke unit, a
 * dot radius and a small gap from the given width and height. Each onDraw fills the canvas black,
 * outlines a small centred square, then calls drawGlyph, which traces many polylines, rings,
 * filled circles and one filled shape at percentage positions, sending most coordinates through
 * PathBuilder and PathDrawing helpers. One Path and one Paint are shared by every step, so
 * drawGlyph changes their style, cap and width as it goes and onDraw resets them at the start of
 * each frame. setBrightness replaces the color string and requests a redraw.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import colors.ColorUtils;
import format.HexFormat;
import java.util.LinkedList;
import java.util.List;
import util.MathUtils;

public final class GlyphView2 extends BaseDisplayView {
    /**
     * Half the side of the square outlined in onDraw, recomputed there every frame as 6% of
     * height. With height 300 it is 18.0, so the square is 36 pixels wide.
     */
    public float boxHalf;
    /**
     * Centre of that square, also rewritten in onDraw on every frame, so a value stored here from
     * outside lasts only until the next draw.
     */
    public float centerX;
    public float centerY;
    /**
     * Source of the custom color and of the part that setBrightness appends after the hex value.
     * It may be null; then the constructor takes a preset and setBrightness reuses the preset's
     * RGB digits instead.
     */
    public final String label;
    /**
     * Base for every stroke width: a third of it for thin lines, one unit or two for the thick
     * rounded strokes. It comes from integer division of width by 35.
     */
    public final int strokeUnit;
    /**
     * Only index 0 is ever parsed. The constructor and setBrightness assign a whole new array
     * rather than editing entries.
     */
    public String[] colors;
    public final Paint paint;
    /**
     * Reused for every stroke of the pattern, so drawing a frame allocates no Path. drawGlyph
     * resets it at its start and again before several separate shapes.
     */
    public final Path path;
    /**
     * Distance by which line ends are kept back from dots and marker points; fixed at
     * construction.
     */
    public final float gap;
    /**
     * Radius passed to every drawCircle in drawDot and drawBlob, equal to height / 150.
     */
    public final float dotRadius;
    /**
     * Like width, this is fixed at construction, and every coordinate in onDraw and drawGlyph is
     * computed from these two fields rather than from the canvas size.
     */
    public final int height;
    public final int width;

    /**
     * colorIndex selects a preset color, or -1 together with label a color built from the label.
     * width and height size every element; stroke unit, dot radius and gap are fixed here, not in
     * onDraw.
     */
    public GlyphView2(Context context, int width, int height, int colorIndex, String label, boolean alphaEnabled) {
        super(context);
        this.label = label;
        // Index -1 with a label means a custom color built from the label; otherwise pick from the preset list.
        if (colorIndex == -1 && label != null) {
            // alphaEnabled selects which helper builds the single string: a fixed "#4D" prefix
            // joined to the label through MathUtils.concat, or ColorUtils.withAlpha given 15, a
            // "#" builder and the label. Neither result is checked here.
            if (alphaEnabled) {
                colors = new String[]{MathUtils.concat("#4D", label)};
            } else {
                colors = new String[]{ColorUtils.withAlpha(15, new StringBuilder("#"), label)};
            }
        } else {
            // Also reached when colorIndex is -1 but label is null, which ends on index 0
            // below.
            List<String[]> list = getPossibleColorList();
            // A colorIndex outside 0..size-1 falls back to preset 0. With 20 presets, colorIndex
            // = 20 picks index 0.
            if (list == null || colorIndex < 0 || colorIndex >= list.size()) {
                colors = list.get(0);
            } else {
                // getPossibleColorList builds new arrays on each call, so the array picked here
                // belongs to this view alone and holds exactly one preset string.
                colors = list.get(colorIndex);
            }
        }
        this.width = width;
        // Integer division truncates: width 700 gives 20, width 720 also gives 20 (20.57 cut
        // down), and any width below 35 gives 0, which makes every stroke width 0, drawn by
        // Android as a one-pixel hairline.
        int unit = width / 35;
        strokeUnit = unit;
        path = new Path();
        // This one Paint is shared by every draw call, so any
        // style, width or cap change made during drawing carries over to later calls.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint = paint;
        this.height = height;
        // Float division, so height 300 gives 2.0 and height 100 about 0.667. This value becomes
        // dotRadius and is the first part of gap.
        float scale = height / 150.0f;
        // unit / 6.0F is float division too. For width 700 and height 300, gap is 2.0 + 20 / 6 =
        // about 5.333. It exceeds dotRadius (2.0) by strokeUnit / 6, so a line end placed gap away
        // from a dot's centre stays about 3.33 pixels outside the circle.
        float offset = scale + unit / 6.0F;
        gap = offset;
        dotRadius = scale;
    }

    @Override
    public int getDefaultBrightness() {
        // Fixed value. It is the same number the constructor passes to ColorUtils.withAlpha for a
        // label when alphaEnabled is false.
        return 15;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // A fresh list with fresh arrays is built on every call, so changing a returned entry does
        // not affect later calls or other views. The constructor's get(index) walks this linked
        // list, which costs little for twenty entries.
        List<String[]> colors = new LinkedList<>();
        // Each preset is #AARRGGBB with alpha 0x30 (48 of 255, about 19% opaque), so every preset
        // draws translucent over the black background. The position in this list is what colorIndex
        // selects, so inserting or reordering entries changes the color for an existing index.
        // Lowercase hex digits parse the same as uppercase.
        colors.add(new String[]{"#30FFCD02"});
        colors.add(new String[]{"#30FF0000"});
        colors.add(new String[]{"#300BD318"});
        colors.add(new String[]{"#3087CEFA"});
        colors.add(new String[]{"#3001FDD7"});
        colors.add(new String[]{"#30b3ffb3"});
        colors.add(new String[]{"#30C86EDF"});
        colors.add(new String[]{"#30808000"});
        colors.add(new String[]{"#30F0A30A"});
        colors.add(new String[]{"#30A04000"});
        colors.add(new String[]{"#30CCCCCC"});
        colors.add(new String[]{"#3076608A"});
        colors.add(new String[]{"#3087794E"});
        colors.add(new String[]{"#30D80073"});
        colors.add(new String[]{"#306D8764"});
        colors.add(new String[]{"#30825A2C"});
        colors.add(new String[]{"#304d79ff"});
        colors.add(new String[]{"#30ff6600"});
        colors.add(new String[]{"#306A00FF"});
        colors.add(new String[]{"#301BA1E2"});
        return colors;
    }

    @Override
    public final void onDraw(android.graphics.Canvas canvas) {
        // The base class draws first, and the black fill that follows covers whatever it drew.
        super.onDraw(canvas);
        // Opaque black covers the whole canvas, so the translucent
        // colors blend against black alone.
        canvas.drawColor(Color.BLACK);
        // height * 6 is integer math before the float division, so height 300 gives 1800 / 100 =
        // 18.0. The three fields are written first and then copied into locals for the drawRect
        // call.
        boxHalf = height * 6 / 100.0F;
        // Dividing by 2.0F keeps odd sizes centred exactly: width 701 gives 350.5.
        centerX = width / 2.0F;
        centerY = height / 2.0F;
        Paint paint = this.paint;
        // onDraw resets style, stroke width, stroke cap and color on every frame. drawGlyph last
        // sets ROUND, so each frame starts again from the Paint default cap, BUTT.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.BUTT);
        // Thin-line width, a third of strokeUnit: about 6.667 for width 700. drawGlyph returns to
        // this same value after each thick stroke.
        paint.setStrokeWidth(strokeUnit / 3.0F);
        // parseColor runs on every draw and throws IllegalArgumentException for a string it cannot
        // parse. A bad label or a bad setBrightness value therefore fails here, not where it was
        // set. Only colors[0] is ever read.
        paint.setColor(Color.parseColor(colors[0]));
        float centerX = this.centerX;
        float boxHalf = this.boxHalf;
        float centerY = this.centerY;
        // With STROKE style the square is only outlined. drawGlyph runs after it, so the pattern's
        // strokes land on top of the outline.
        canvas.drawRect(centerX - boxHalf, centerY - boxHalf, centerX + boxHalf, centerY + boxHalf, paint);
        drawGlyph(canvas);
    }

    @Override
    public final void onClear() {
    }

    @Override
    public final void setBrightness(int i) {
        // Replaces colors with a single entry made of "#", then the hex form of i, then the label,
        // which drops any preset chosen in the constructor. With no label, the preset's RGB (after
        // "#" and the alpha digits) is kept. The string is not checked here; it is parsed only on
        // the next draw, which invalidate() schedules.
        colors = (new String[]{"#" + HexFormat.toHex(i) + (label != null ? label : colors[0].substring(3))});
        invalidate();
    }


    /**
     * Draws a solid circle of radius dotRadius at (x, y). It switches to FILL_AND_STROKE and
     * afterwards sets STROKE, not whatever style was active before, so a caller in FILL mode would
     * come back in STROKE mode. Every call in drawGlyph happens while STROKE is set. Because the
     * outline is stroked as well, the visible radius is dotRadius plus half the current stroke
     * width.
     */
    public final void drawBlob(float x, float y, android.graphics.Canvas canvas) {
        Paint blobPaint = paint;
        blobPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawCircle(x, y, dotRadius, blobPaint);
        blobPaint.setStyle(Paint.Style.STROKE);
    }


    /**
     * Draws a circle of radius dotRadius with the shared paint's current style, width and cap.
     * Every call in drawGlyph happens in STROKE style, so it shows as a ring whose thickness is
     * the current stroke width.
     */
    public final void drawDot(float x, float y, android.graphics.Canvas canvas) {
        float r = dotRadius;
        Paint dotPaint = paint;
        canvas.drawCircle(x, y, r, dotPaint);
    }


    // Draws the fixed line pattern; all coordinates are percentages of the view's width and height.
    public final void drawGlyph(android.graphics.Canvas canvas) {
        Path path = this.path;
        // path is a field kept between frames. Without this reset the previous frame's segments
        // would be drawn again and the path would grow on every frame.
        path.reset();
        int width = this.width;
        // The first stroke starts on the top edge (y 0) at 1% of width, which is 7.0 for width
        // 700.
        path.moveTo(width / 100.0F, 0.0F);
        int height = this.height;
        path.lineTo(width / 100.0F, height / 100.0F);
        path.lineTo(0.0F, height / 100.0F * 2.0F);
        Paint paint = this.paint;
        // Java evaluates arguments before the call they feed. So PathBuilder.drawReset, which is
        // handed canvas, path and paint, runs on the two segments just added before this moveTo
        // begins the next subpath. Its result divided by 100 is the new x, with y 0 on the top
        // edge.
        path.moveTo(PathBuilder.drawReset(canvas, path, paint, width, 3) / 100.0F, 0.0F);
        // The nested PathBuilder.lineTo completes first. Its result divided by 100 becomes the y
        // of the outer path.lineTo, whose x is 0 on the left edge.
        path.lineTo(0.0F, PathBuilder.lineTo(height, 100.0F, path, width * 3 / 100.0F, height, 4) / 100.0F);
        path.moveTo(PathBuilder.drawReset(canvas, path, paint, width, 11) / 100.0F, 0.0F);
        // Nested calls run innermost first, so segments are issued in reverse of their written
        // order: the call holding height * 4 and width * 11 runs first, and height * 14 is the y
        // of the final path.lineTo. Each PathBuilder.lineTo takes a y numerator, the divisor 100,
        // the path, an x, width and a percentage. Its result divided by 100 is passed on as the
        // next call's x.
        path.lineTo(PathBuilder.lineTo(height * 11, 100.0F, path,
                PathBuilder.lineTo(height * 9, 100.0F, path,
                PathBuilder.lineTo(height * 6, 100.0F, path, PathBuilder.lineTo(height * 4, 100.0F, path, width * 11 / 100.0F, width, 9) / 100.0F, width, 9) / 100.0F, width, 7)
                / 100.0F, width, 7) / 100.0F, height * 14 / 100.0F);
        // Only drawPath renders the subpaths collected in path. The moveTo and lineTo calls before
        // it only add to the path.
        canvas.drawPath(path, paint);
        // drawMarked gets this view, width * 7 / 100 and height * 14 / 100 (the same percentages
        // that ended the previous statement), canvas and path. It runs before moveTo, and its
        // result divided by 100 is the next start x on the top edge.
        path.moveTo(PathBuilder.drawMarked(this, width * 7 / 100.0F, height * 14 / 100.0F, canvas, path, width, 13) / 100.0F, 0.0F);
        float x = PathBuilder.lineTo(height * 6, 100.0F, path, PathBuilder.lineTo(height * 4, 100.0F, path, width * 13 / 100.0F, width, 11) / 100.0F, width, 11) / 100.0F;
        float gap = this.gap;
        // The line ends gap above 10% of height. The next statement hands height * 10 / 100 to
        // drawMarked, so the line end and the marker point differ by exactly gap.
        path.lineTo(x, height * 10 / 100.0F - gap);
        canvas.drawPath(path, paint);
        path.moveTo(PathBuilder.drawMarked(this, width * 11 / 100.0F, height * 10 / 100.0F, canvas, path, width, 15) / 100.0F, 0.0F);
        // lineToInset takes gap next to the y numerator and divisor. Its return value, if any, is
        // not used; only its work on path counts.
        PathBuilder.lineToInset(height * 15, 100.0F, gap, path, width * 15 / 100.0F);
        canvas.drawPath(path, paint);
        path.moveTo(PathBuilder.drawMarked(this, width * 15 / 100.0F, height * 15 / 100.0F, canvas, path, width, 20) / 100.0F, 0.0F);
        PathBuilder.lineToInset(height * 26, 100.0F, gap, path,
                PathBuilder.lineTo(height * 23, 100.0F, path,
                PathBuilder.lineTo(height * 6, 100.0F, path, PathBuilder.lineTo(height * 5, 100.0F, path, width * 20 / 100.0F, width, 23) / 100.0F, width, 23) / 100.0F, width,
                19) / 100.0F);
        canvas.drawPath(path, paint);
        path.moveTo(PathBuilder.drawMarked(this, width * 19 / 100.0F, height * 26 / 100.0F, canvas, path, width, 22) / 100.0F, 0.0F);
        path.lineTo(PathBuilder.lineTo(height * 5, 100.0F, path, PathBuilder.lineTo(height * 4, 100.0F, path, width * 22 / 100.0F, width, 25) / 100.0F, width, 25) / 100.0F,
                height * 27 / 100.0F);
        canvas.drawPath(path, paint);
        path.moveTo(PathBuilder.drawMarked(this, width * 25 / 100.0F, height * 27 / 100.0F, canvas, path, width, 24) / 100.0F, 0.0F);
        // lineToScaledOffsetY gets gap, a factor of 2 and the y height * 40 / 100 ahead of the
        // path and the x built by the five nested calls. The x percentages read from the innermost
        // call outward are 28, 28, 42, 42 and 38.
        PathDrawing.lineToScaledOffsetY(gap, 2.0F, height * 40 / 100.0F, path,
                PathBuilder.lineTo(height * 38, 100.0F, path,
                PathBuilder.lineTo(height * 34, 100.0F, path,
                PathBuilder.lineTo(height * 26, 100.0F, path,
                PathBuilder.lineTo(height * 5, 100.0F, path, PathBuilder.lineTo(height * 3, 100.0F, path, width * 24 / 100.0F, width, 28) / 100.0F, width, 28) / 100.0F, width,
                42) / 100.0F, width, 42) / 100.0F, width, 38) / 100.0F);
        canvas.drawPath(path, paint);
        path.moveTo(PathBuilder.drawMarked(this, width * 38 / 100.0F, height * 40 / 100.0F, canvas, path, width, 42) / 100.0F, 0.0F);
        PathBuilder.lineToInset(height * 18, 100.0F, gap, path,
                PathBuilder.lineTo(height * 9, 100.0F, path, PathBuilder.lineTo(height * 5, 100.0F, path, width * 42 / 100.0F, width, 35) / 100.0F, width, 35) / 100.0F);
        canvas.drawPath(path, paint);
        // finishLine is the innermost call and runs first. It gets the previous statement's y
        // numerator height * 18 and x width * 35 / 100. Its result divided by 100 is the x handed
        // to drawMarked with y 22%. The new subpath then starts gap below that y, since canvas y
        // grows downward.
        path.moveTo(PathBuilder.drawMarked(this, PathBuilder.finishLine(height * 18, 100.0F, this, width * 35 / 100.0F, canvas, width, 34) / 100.0F, height * 22 / 100.0F,
                canvas, path, width, 34) / 100.0F, height * 22 / 100.0F + gap);
        PathDrawing.lineToScaledOffsetY(gap, 2.0F, height * 40 / 100.0F, path,
                PathBuilder.lineTo(height * 38, 100.0F, path,
                PathBuilder.lineTo(height * 34, 100.0F, path, PathBuilder.lineTo(height * 26, 100.0F, path, width * 34 / 100.0F, width, 48) / 100.0F, width, 48) / 100.0F,
                width, 44) / 100.0F);
        canvas.drawPath(path, paint);
        path.moveTo(PathBuilder.drawMarked(this, width * 44 / 100.0F, height * 40 / 100.0F, canvas, path, width, 46) / 100.0F, 0.0F);
        PathBuilder.lineToInset(height * 22, 100.0F, gap, path,
                PathBuilder.lineTo(height * 10, 100.0F, path, PathBuilder.lineTo(height * 6, 100.0F, path, width * 46 / 100.0F, width, 39) / 100.0F, width, 39) / 100.0F);
        canvas.drawPath(path, paint);
        // drawDotted is called with the same argument layout as drawMarked. Which of the two is
        // used changes from one marker point to the next throughout the pattern.
        path.moveTo(PathBuilder.drawDotted(this, width * 39 / 100.0F, height * 22 / 100.0F, canvas, path, width, 50) / 100.0F, 0.0F);
        PathBuilder.lineToInset(height * 26, 100.0F, gap, path,
                PathBuilder.lineTo(height * 13, 100.0F, path, PathBuilder.lineTo(height * 10, 100.0F, path, width * 50 / 100.0F, width, 44) / 100.0F, width, 44) / 100.0F);
        canvas.drawPath(path, paint);
        path.moveTo(PathBuilder.drawMarked(this, PathBuilder.finishLine(height * 26, 100.0F, this, width * 44 / 100.0F, canvas, width, 52) / 100.0F, height * 20 / 100.0F,
                canvas, path, width, 52) / 100.0F, height * 20 / 100.0F + gap);
        PathBuilder.lineToInset(height * 42, 100.0F, gap, path, width * 52 / 100.0F);
        canvas.drawPath(path, paint);
        path.moveTo(PathBuilder.drawMarked(this, width * 52 / 100.0F, height * 42 / 100.0F, canvas, path, width, 57) / 100.0F, 0.0F);
        PathBuilder.lineToInset(height * 34, 100.0F, gap, path,
                PathBuilder.lineTo(height * 24, 100.0F, path,
                PathBuilder.lineTo(height * 22, 100.0F, path,
                PathBuilder.lineTo(height * 8, 100.0F, path, PathBuilder.lineTo(height * 6, 100.0F, path, width * 57 / 100.0F, width, 60) / 100.0F, width, 60) / 100.0F, width,
                57) / 100.0F, width, 57) / 100.0F);
        canvas.drawPath(path, paint);
        path.moveTo(PathBuilder.drawMarked(this, width * 57 / 100.0F, height * 34 / 100.0F, canvas, path, width, 60) / 100.0F, 0.0F);
        PathBuilder.lineToInset(height * 32, 100.0F, gap, path,
                PathBuilder.lineTo(height * 24, 100.0F, path,
                PathBuilder.lineTo(height * 22, 100.0F, path,
                PathBuilder.lineTo(height * 8, 100.0F, path, PathBuilder.lineTo(height * 6, 100.0F, path, width * 60 / 100.0F, width, 63) / 100.0F, width, 63) / 100.0F, width,
                60) / 100.0F, width, 60) / 100.0F);
        canvas.drawPath(path, paint);
        path.moveTo(PathBuilder.drawDotted(this, width * 60 / 100.0F, height * 32 / 100.0F, canvas, path, width, 67) / 100.0F, 0.0F);
        // Read from the innermost call outward, the y numerators are height times 3, 6, 8, 22, 24,
        // 37 and 39, paired with the percentages 63, 66, 66, 63, 63, 60 and 60. The outer
        // lineToInset closes the chain with height * 40.
        PathBuilder.lineToInset(height * 40, 100.0F, gap, path,
                PathBuilder.lineTo(height * 39, 100.0F, path,
                PathBuilder.lineTo(height * 37, 100.0F, path,
                PathBuilder.lineTo(height * 24, 100.0F, path,
                PathBuilder.lineTo(height * 22, 100.0F, path,
                PathBuilder.lineTo(height * 8, 100.0F, path,
                PathBuilder.lineTo(height * 6, 100.0F, path, PathBuilder.lineTo(height * 3, 100.0F, path, width * 63 / 100.0F, width, 63) / 100.0F, width, 66) / 100.0F, width,
                66) / 100.0F, width, 63) / 100.0F, width, 63) / 100.0F, width, 60) / 100.0F, width, 60) / 100.0F);
        canvas.drawPath(path, paint);
        // finishLine gets the 40% row just reached; the marker then sits at 3% of height and the
        // next polyline starts gap below it.
        path.moveTo(PathBuilder.drawDotted(this, PathBuilder.finishLine(height * 40, 100.0F, this, width * 60 / 100.0F, canvas, width, 69) / 100.0F, height * 3 / 100.0F,
                canvas, path, width, 69) / 100.0F, height * 3 / 100.0F + gap);
        PathBuilder.lineToInset(height * 35, 100.0F, gap, path,
                PathBuilder.lineTo(height * 26, 100.0F, path,
                PathBuilder.lineTo(height * 24, 100.0F, path,
                PathBuilder.lineTo(height * 20, 100.0F, path, PathBuilder.lineTo(height * 18, 100.0F, path, width * 69 / 100.0F, width, 72) / 100.0F, width, 72) / 100.0F,
                width, 69) / 100.0F, width, 69) / 100.0F);
        canvas.drawPath(path, paint);
        // The filled circle uses the 69% and 35% figures that close the preceding chain.
        drawBlob(width * 69 / 100.0F, height * 35 / 100.0F, canvas);
        // This start has no finishLine. drawDotted gets a new point at 73% of width and 2% of
        // height, and the polyline starts gap below it.
        path.moveTo(PathBuilder.drawDotted(this, width * 73 / 100.0F, height * 2 / 100.0F, canvas, path, width, 73) / 100.0F, height * 2 / 100.0F + gap);
        PathBuilder.lineToInset(height * 31, 100.0F, gap, path,
                PathBuilder.lineTo(height * 29, 100.0F, path,
                PathBuilder.lineTo(height * 26, 100.0F, path,
                PathBuilder.lineTo(height * 24, 100.0F, path,
                PathBuilder.lineTo(height * 20, 100.0F, path,
                PathBuilder.lineTo(height * 18, 100.0F, path,
                PathBuilder.lineTo(height * 4, 100.0F, path, PathBuilder.lineTo(height * 3, 100.0F, path, width * 73 / 100.0F, width, 71) / 100.0F, width, 71) / 100.0F, width,
                74) / 100.0F, width, 74) / 100.0F, width, 71) / 100.0F, width, 71) / 100.0F, width, 73) / 100.0F);
        canvas.drawPath(path, paint);
        // Here gap is subtracted, so the polyline starts above the marker point. The next three
        // offset starts (at 30%, 7% and 9% of height) subtract it as well, while the earlier ones
        // added it.
        path.moveTo(PathBuilder.drawDotted(this, PathBuilder.finishLine(height * 31, 100.0F, this, width * 73 / 100.0F, canvas, width, 74) / 100.0F, height * 29 / 100.0F,
                canvas, path, width, 74) / 100.0F, height * 29 / 100.0F - gap);
        PathBuilder.lineToInset(height * 27, 100.0F, gap, path,
                PathBuilder.lineTo(height * 24, 100.0F, path,
                PathBuilder.lineTo(height * 24, 100.0F, path, PathBuilder.lineTo(height * 26, 100.0F, path, width * 74 / 100.0F, width, 77) / 100.0F, width, 86) / 100.0F,
                width, 91) / 100.0F);
        canvas.drawPath(path, paint);
        path.moveTo(PathBuilder.drawDotted(this, PathBuilder.finishLine(height * 27, 100.0F, this, width * 91 / 100.0F, canvas, width, 77) / 100.0F, height * 30 / 100.0F,
                canvas, path, width, 77) / 100.0F, height * 30 / 100.0F - gap);
        // Subtracting gap keeps this end gap left of an x built with 85% of width. The next
        // statement hands width * 85 / 100 and height * 26 / 100 to drawDotted as its marker
        // point.
        path.lineTo(PathBuilder.lineTo(height * 26, 100.0F, path, PathBuilder.lineTo(height * 28, 100.0F, path, width * 77 / 100.0F, width, 80) / 100.0F, width, 85) / 100.0F
                - gap, height * 26 / 100.0F);
        canvas.drawPath(path, paint);
        path.moveTo(PathBuilder.drawDotted(this, width * 85 / 100.0F, height * 26 / 100.0F, canvas, path, width, 78) / 100.0F, 0.0F);
        PathBuilder.lineToInset(height * 26, 100.0F, gap, path,
                PathBuilder.lineTo(height * 23, 100.0F, path,
                PathBuilder.lineTo(height * 23, 100.0F, path,
                PathBuilder.lineTo(height * 21, 100.0F, path,
                PathBuilder.lineTo(height * 16, 100.0F, path, PathBuilder.lineTo(height * 15, 100.0F, path, width * 78 / 100.0F, width, 76) / 100.0F, width, 76) / 100.0F,
                width, 79) / 100.0F, width, 92) / 100.0F, width, 98) / 100.0F);
        canvas.drawPath(path, paint);
        path.moveTo(PathBuilder.drawMarked(this, width * 98 / 100.0F, height * 26 / 100.0F, canvas, path, width, 84) / 100.0F, 0.0F);
        path.lineTo(PathBuilder.lineTo(height * 22, 100.0F, path,
                PathBuilder.lineTo(height * 21, 100.0F, path,
                PathBuilder.lineTo(height * 16, 100.0F, path,
                PathBuilder.lineTo(height * 15, 100.0F, path, PathBuilder.lineTo(height * 3, 100.0F, path, width * 80 / 100.0F, width, 80) / 100.0F, width, 78) / 100.0F, width,
                78) / 100.0F, width, 80) / 100.0F, width, 94) / 100.0F - gap, height * 22 / 100.0F);
        canvas.drawPath(path, paint);
        path.moveTo(PathBuilder.drawMarked(this, PathBuilder.finishLine(height * 22, 100.0F, this, width * 94 / 100.0F, canvas, width, 84) / 100.0F, height * 7 / 100.0F,
                canvas, path, width, 84) / 100.0F, height * 7 / 100.0F - gap);
        // After the nested call, the stroke goes to 2% of height and then straight across to x =
        // width, ending exactly on the right edge.
        path.lineTo(PathBuilder.lineTo(height * 4, 100.0F, path, width * 84 / 100.0F, width, 87) / 100.0F, height * 2 / 100.0F);
        path.lineTo(width, height * 2 / 100.0F);
        canvas.drawPath(path, paint);
        path.moveTo(PathBuilder.drawDotted(this, width * 88 / 100.0F, height * 9 / 100.0F, canvas, path, width, 88) / 100.0F, height * 9 / 100.0F - gap);
        path.lineTo(PathBuilder.lineTo(height * 4, 100.0F, path,
                PathBuilder.lineTo(height * 6, 100.0F, path, PathBuilder.lineTo(height * 7, 100.0F, path, width * 88 / 100.0F, width, 86) / 100.0F, width, 86) / 100.0F, width,
                88) / 100.0F, height * 3 / 100.0F);
        path.lineTo(width, height * 3 / 100.0F);
        canvas.drawPath(path, paint);
        // The reset drops everything built so far. The first call on the empty path is the
        // innermost PathBuilder.moveTo, which gets width itself where other calls pass a starting
        // x such as width * 11 / 100.
        path.reset();
        path.lineTo(PathBuilder.lineTo(height * 13, 100.0F, path,
                PathBuilder.lineTo(height * 12, 100.0F, path,
                PathBuilder.lineTo(height * 6, 100.0F, path,
                PathBuilder.lineTo(height * 5, 100.0F, path, PathBuilder.moveTo(height * 5, 100.0F, path, width, width, 95) / 100.0F, width, 93) / 100.0F, width, 93) / 100.0F,
                width, 91) / 100.0F, width, 88) / 100.0F + gap, height * 13 / 100.0F);
        canvas.drawPath(path, paint);
        // The path.lineTo before this adds gap to an x built with the 88% figure and ends at y
        // 13%, matching this dot's centre. With the example sizes, that leaves the line end about
        // 3.3 pixels outside the ring.
        drawDot(width * 88 / 100.0F, height * 13 / 100.0F, canvas);
        // FILL is set only for the closed shape that follows. The style goes back to STROKE right
        // after its drawPath, before any drawBlob or drawDot call can run.
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.lineTo(PathBuilder.lineTo(height * 21, 100.0F, path,
                PathBuilder.lineTo(height * 20, 100.0F, path,
                PathBuilder.lineTo(height * 17, 100.0F, path,
                PathBuilder.lineTo(height * 16, 100.0F, path, PathBuilder.moveTo(height * 16, 100.0F, path, width * 92 / 100.0F, width, 83) / 100.0F, width, 81) / 100.0F,
                width, 81) / 100.0F, width, 83) / 100.0F, width, 92) / 100.0F, height * 21 / 100.0F);
        // close() adds the segment back to the subpath's start, so the filled outline has no open
        // side.
        path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        // Four horizontal strokes at 17, 18, 19 and 20 percent of height run from 92% of width to
        // the right edge; with height 300 they sit at y 51, 54, 57 and 60. drawReset gets canvas,
        // path and paint before each new moveTo after the first.
        path.moveTo(width * 92 / 100.0F, height * 17 / 100.0F);
        path.lineTo(width, height * 17 / 100.0F);
        path.moveTo(PathBuilder.drawReset(canvas, path, paint, width, 92) / 100.0F, height * 18 / 100.0F);
        path.lineTo(width, height * 18 / 100.0F);
        path.moveTo(PathBuilder.drawReset(canvas, path, paint, width, 92) / 100.0F, height * 19 / 100.0F);
        path.lineTo(width, height * 19 / 100.0F);
        path.moveTo(PathBuilder.drawReset(canvas, path, paint, width, 92) / 100.0F, height * 20 / 100.0F);
        path.lineTo(width, height * 20 / 100.0F);
        canvas.drawPath(path, paint);
        // ROUND cap and a full strokeUnit width (20 for width 700, three times the thin width) for
        // the next stroke only. The following block goes back to SQUARE and the thin width.
        Paint.Cap round = Paint.Cap.ROUND;
        paint.setStrokeCap(round);
        paint.setStrokeWidth(strokeUnit);
        path.reset();
        path.lineTo(PathBuilder.lineTo(height * 29, 100.0F, path, PathBuilder.moveTo(height * 29, 100.0F, path, width, width, 90) / 100.0F, width, 68) / 100.0F + gap,
                height * 40 / 100.0F);
        canvas.drawPath(path, paint);
        // SQUARE caps stretch each thin line end by half its width, unlike the BUTT cap that
        // onDraw sets at the start of every frame.
        Paint.Cap square = Paint.Cap.SQUARE;
        paint.setStrokeCap(square);
        paint.setStrokeWidth(strokeUnit / 3.0F);
        path.reset();
        path.lineTo(PathBuilder.lineTo(height * 33, 100.0F, path, PathBuilder.moveTo(height * 33, 100.0F, path, width, width, 90) / 100.0F, width, 68) / 100.0F + gap,
                height * 44 / 100.0F);
        canvas.drawPath(path, paint);
        drawDot(width * 68 / 100.0F, height * 44 / 100.0F, canvas);
        paint.setStrokeCap(round);
        // Twice strokeUnit, 40 pixels for width 700, the widest stroke set anywhere in the
        // pattern.
        paint.setStrokeWidth(strokeUnit * 2);
        path.reset();
        path.lineTo(PathBuilder.lineTo(height * 36, 100.0F, path, PathBuilder.moveTo(height * 36, 100.0F, path, width, width, 92) / 100.0F, width, 74) / 100.0F,
                height * 45 / 100.0F);
        canvas.drawPath(path, paint);
        paint.setStrokeCap(square);
        paint.setStrokeWidth(strokeUnit / 3.0F);
        path.reset();
        path.lineTo(PathBuilder.lineTo(height * 48, 100.0F, path,
                PathBuilder.lineTo(height * 39, 100.0F, path, PathBuilder.moveTo(height * 39, 100.0F, path, width, width, 93) / 100.0F, width, 75) / 100.0F, width, 68) / 100.0F
                + gap, height * 48 / 100.0F);
        canvas.drawPath(path, paint);
        drawDot(width * 68 / 100.0F, height * 48 / 100.0F, canvas);
        path.reset();
        PathBuilder.lineToInset(height * 50, 100.0F, gap, path,
                PathBuilder.lineTo(height * 41, 100.0F, path, PathBuilder.moveTo(height * 41, 100.0F, path, width, width, 93) / 100.0F, width, 75) / 100.0F);
        canvas.drawPath(path, paint);
        drawDot(width * 75 / 100.0F, height * 50 / 100.0F, canvas);
        path.reset();
        path.lineTo(PathBuilder.lineTo(height * 52, 100.0F, path,
                PathBuilder.lineTo(height * 43, 100.0F, path, PathBuilder.moveTo(height * 43, 100.0F, path, width, width, 92) / 100.0F, width, 74) / 100.0F, width, 68) / 100.0F
                + gap, height * 52 / 100.0F);
        canvas.drawPath(path, paint);
        drawDot(width * 68 / 100.0F, height * 52 / 100.0F, canvas);
        path.reset();
        // This stroke starts on the right edge at 49.1% of height, y 147.3 for height 300. Its x
        // argument is 90% of width plus half a gap, and the dot drawn next is centred at 90% with
        // y 46.3%.
        path.moveTo(width, height * 49.1F / 100.0F);
        PathBuilder.lineToInset(height * 47, 100.0F, gap, path, gap / 2.0F + width * 90 / 100.0F);
        canvas.drawPath(path, paint);
        drawDot(width * 90 / 100.0F, height * 46.3F / 100.0F, canvas);
        path.reset();
        path.lineTo(PathBuilder.lineTo(height * 48, 100.0F, path, PathBuilder.moveTo(height * 51, 100.0F, path, width, width, 90) / 100.0F, width, 88) / 100.0F + gap,
                height * 48 / 100.0F);
        canvas.drawPath(path, paint);
        drawDot(width * 88 / 100.0F, height * 48 / 100.0F, canvas);
        path.reset();
        path.lineTo(PathBuilder.lineTo(height * 53, 100.0F, path,
                PathBuilder.lineTo(height * 55, 100.0F, path, PathBuilder.moveTo(height * 55, 100.0F, path, width, width, 96) / 100.0F, width, 92) / 100.0F, width, 84) / 100.0F
                + gap, height * 53 / 100.0F);
        canvas.drawPath(path, paint);
        drawDot(width * 84 / 100.0F, height * 53 / 100.0F, canvas);
        path.reset();
        // One PathBuilder.moveTo at 56% of height, handed width as its x, then a path.lineTo to
        // the helper's result over 100 plus gap. The dot that follows is centred at 92%.
        path.lineTo(PathBuilder.moveTo(height * 56, 100.0F, path, width, width, 92) / 100.0F + gap, height * 56 / 100.0F);
        canvas.drawPath(path, paint);
        drawDot(width * 92 / 100.0F, height * 56 / 100.0F, canvas);
        path.reset();
        path.lineTo(PathBuilder.lineTo(height * 59, 100.0F, path,
                PathBuilder.lineTo(height * 57, 100.0F, path, PathBuilder.moveTo(height * 57, 100.0F, path, width, width, 96) / 100.0F, width, 92) / 100.0F, width, 84) / 100.0F
                + gap, height * 59 / 100.0F);
        canvas.drawPath(path, paint);
        path.moveTo(PathBuilder.drawDotted(this, PathBuilder.finishLine(height * 59, 100.0F, this, width * 84 / 100.0F, canvas, width, 97) / 100.0F, height * 63 / 100.0F,
                canvas, path, width, 97) / 100.0F, height * 63 / 100.0F + gap);
        path.lineTo(PathBuilder.lineTo(height * 86, 100.0F, path,
                PathBuilder.lineTo(height * 85, 100.0F, path,
                PathBuilder.lineTo(height * 70, 100.0F, path, PathBuilder.lineTo(height * 67, 100.0F, path, width * 97 / 100.0F, width, 92) / 100.0F, width, 92) / 100.0F,
                width, 94) / 100.0F, width, 94) / 100.0F, height * 93 / 100.0F);
        // After the chain, the stroke continues to the right edge at 96% of height.
        path.lineTo(width, height * 96 / 100.0F);
        canvas.drawPath(path, paint);
        path.moveTo(PathBuilder.drawDotted(this, width * 94 / 100.0F, height * 62 / 100.0F, canvas, path, width, 94) / 100.0F, height * 62 / 100.0F + gap);
        PathBuilder.lineToInset(height * 95, 100.0F, gap, path,
                PathBuilder.lineTo(height * 87, 100.0F, path,
                PathBuilder.lineTo(height * 85, 100.0F, path,
                PathBuilder.lineTo(height * 70, 100.0F, path, PathBuilder.lineTo(height * 66, 100.0F, path, width * 94 / 100.0F, width, 88) / 100.0F, width, 88) / 100.0F,
                width, 92) / 100.0F, width, 92) / 100.0F);
        canvas.drawPath(path, paint);
        drawDot(width * 92 / 100.0F, height * 95 / 100.0F, canvas);
        path.reset();
        path.lineTo(PathBuilder.moveTo(height * 97, 100.0F, path, width, width, 85) / 100.0F + gap, height * 97 / 100.0F);
        canvas.drawPath(path, paint);
        drawDot(width * 85 / 100.0F, height * 97 / 100.0F, canvas);
        path.reset();
        // The y of this lineTo is height itself, the bottom edge. The next reset follows right
        // after drawPath.
        path.lineTo(PathBuilder.lineTo(height * 98, 100.0F, path, PathBuilder.moveTo(height * 98, 100.0F, path, width, width, 88) / 100.0F, width, 85) / 100.0F, height);
        canvas.drawPath(path, paint);
        path.reset();
        path.lineTo(PathBuilder.lineTo(height * 99, 100.0F, path, PathBuilder.moveTo(height * 99, 100.0F, path, width, width, 89) / 100.0F, width, 87) / 100.0F, height);
        // All arguments run before drawBlob. First the path from the previous statement goes to
        // drawReset together with canvas and paint. Then a chain starting from x 0 on the left
        // edge is built, with gap taken off before its last call, and the last call's result over
        // 100 becomes the blob's x at 20% of height. drawPath draws the chain afterwards.
        drawBlob(PathBuilder.lineTo(height * 20, 100.0F, path,
                PathBuilder.lineTo(height * 20, 100.0F, path, PathBuilder.moveTo(PathBuilder.drawReset(canvas, path, paint, height, 18), 100.0F, path, 0.0F, width, 4) / 100.0F, width, 8)
                / 100.0F - gap, width, 8) / 100.0F, height * 20 / 100.0F, canvas);
        canvas.drawPath(path, paint);
        paint.setStrokeCap(round);
        paint.setStrokeWidth(strokeUnit * 2);
        path.reset();
        // From here on the marker helpers are given height, and their result fills the first
        // argument of PathBuilder.moveTo, the slot that elsewhere holds a y numerator such as
        // height * 5.
        path.lineTo(PathBuilder.moveTo(height * 21, 100.0F, path, 0.0F, width, 4) / 100.0F, height * 23 / 100.0F);
        canvas.drawPath(path, paint);
        paint.setStrokeCap(square);
        paint.setStrokeWidth(strokeUnit / 3.0F);
        path.reset();
        path.lineTo(PathBuilder.moveTo(height * 26, 100.0F, path, 0.0F, width, 7) / 100.0F - gap, height * 26 / 100.0F);
        canvas.drawPath(path, paint);
        // drawDotted gets width * 7 / 100 and height * 26 / 100, the same point that the previous
        // lineTo stopped gap short of in x.
        path.lineTo(PathBuilder.lineTo(height * 29, 100.0F, path,
                PathBuilder.moveTo(PathBuilder.drawDotted(this, width * 7 / 100.0F, height * 26 / 100.0F, canvas, path, height, 30), 100.0F, path, 0.0F, width, 2) / 100.0F,
                width, 10) / 100.0F - gap, height * 29 / 100.0F);
        canvas.drawPath(path, paint);
        path.lineTo(PathBuilder.moveTo(PathBuilder.drawMarked(this, width * 10 / 100.0F, height * 29 / 100.0F, canvas, path, height, 31), 100.0F, path, 0.0F, width, 3)
                / 100.0F - gap, height * 31 / 100.0F);
        canvas.drawPath(path, paint);
        // The x passed in is the chain's result over 100 minus half a gap. Here lineToScaledOffset
        // gets gap with factor 3, while its other gap-first calls use 2.
        PathDrawing.lineToScaledOffset(gap, 3.0F, height * 34 / 100.0F, path,
                PathBuilder.lineTo(height * 36, 100.0F, path,
                PathBuilder.moveTo(PathBuilder.drawMarked(this, width * 3 / 100.0F, height * 31 / 100.0F, canvas, path, height, 36), 100.0F, path, 0.0F, width, 3) / 100.0F,
                width, 7) / 100.0F - gap / 2.0F);
        canvas.drawPath(path, paint);
        path.lineTo(PathBuilder.lineTo(height * 35, 100.0F, path,
                PathBuilder.lineTo(height * 37, 100.0F, path,
                PathBuilder.moveTo(PathBuilder.drawDotted(this, width * 7 / 100.0F, height * 34 / 100.0F, canvas, path, height, 37), 100.0F, path, 0.0F, width, 4) / 100.0F,
                width, 8) / 100.0F, width, 13) / 100.0F - gap, height * 35 / 100.0F);
        canvas.drawPath(path, paint);
        // This call puts height * 32 and 100.0F first and gap third, a different layout from the
        // gap-first calls. One later call uses the same layout.
        PathDrawing.lineToScaledOffset(height * 32, 100.0F, gap, path,
                PathBuilder.lineTo(height * 36, 100.0F, path,
                PathBuilder.lineTo(height * 37, 100.0F, path,
                PathBuilder.lineTo(height * 37, 100.0F, path,
                PathBuilder.lineTo(height * 38, 100.0F, path,
                PathBuilder.lineTo(height * 38, 100.0F, path,
                PathBuilder.lineTo(height * 41, 100.0F, path,
                PathBuilder.moveTo(PathBuilder.drawDotted(this, width * 13 / 100.0F, height * 35 / 100.0F, canvas, path, height, 41), 100.0F, path, 0.0F, width, 4) / 100.0F,
                width, 8) / 100.0F, width, 18) / 100.0F, width, 20) / 100.0F, width, 24) / 100.0F, width, 26) / 100.0F, width, 26) / 100.0F);
        canvas.drawPath(path, paint);
        path.lineTo(PathBuilder.moveTo(PathBuilder.drawDotted(this, width * 26 / 100.0F, height * 32 / 100.0F, canvas, path, height, 44), 100.0F, path, 0.0F, width, 3)
                / 100.0F - gap, height * 44 / 100.0F);
        canvas.drawPath(path, paint);
        PathDrawing.lineToScaledOffset(gap, 2.0F, height * 44 / 100.0F, path,
                PathBuilder.lineTo(height * 46, 100.0F, path,
                PathBuilder.moveTo(PathBuilder.drawDotted(this, width * 3 / 100.0F, height * 44 / 100.0F, canvas, path, height, 46), 100.0F, path, 0.0F, width, 12) / 100.0F,
                width, 16) / 100.0F);
        canvas.drawPath(path, paint);
        path.lineTo(PathBuilder.lineTo(height * 45, 100.0F, path,
                PathBuilder.lineTo(height * 47, 100.0F, path,
                PathBuilder.moveTo(PathBuilder.drawDotted(this, width * 16 / 100.0F, height * 44 / 100.0F, canvas, path, height, 47), 100.0F, path, 0.0F, width, 15)
                / 100.0F, width, 19) / 100.0F, width, 22) / 100.0F - gap, height * 45 / 100.0F);
        canvas.drawPath(path, paint);
        path.lineTo(PathBuilder.moveTo(PathBuilder.drawDotted(this, width * 22 / 100.0F, height * 45 / 100.0F, canvas, path, height, 48), 100.0F, path, 0.0F, width, 32)
                / 100.0F - gap, height * 48 / 100.0F);
        canvas.drawPath(path, paint);
        path.lineTo(PathBuilder.lineTo(height * 50, 100.0F, path,
                PathBuilder.lineTo(height * 49, 100.0F, path,
                PathBuilder.moveTo(PathBuilder.drawDotted(this, width * 32 / 100.0F, height * 48 / 100.0F, canvas, path, height, 49), 100.0F, path, 0.0F, width, 16)
                / 100.0F, width, 20) / 100.0F, width, 22) / 100.0F - gap, height * 50 / 100.0F);
        canvas.drawPath(path, paint);
        path.lineTo(PathBuilder.lineTo(height * 50, 100.0F, path,
                PathBuilder.moveTo(PathBuilder.drawDotted(this, width * 22 / 100.0F, height * 50 / 100.0F, canvas, path, height, 50), 100.0F, path, 0.0F, width, 7) / 100.0F,
                width, 9) / 100.0F - gap, height * 51 / 100.0F);
        canvas.drawPath(path, paint);
        PathDrawing.lineToScaledOffset(gap, 2.0F, height * 55 / 100.0F, path,
                PathBuilder.lineTo(height * 59, 100.0F, path,
                PathBuilder.lineTo(height * 70, 100.0F, path,
                PathBuilder.moveTo(PathBuilder.drawDotted(this, width * 9 / 100.0F, height * 51 / 100.0F, canvas, path, height, 72), 100.0F, path, 0.0F, width, 4) / 100.0F,
                width, 4) / 100.0F, width, 12) / 100.0F - gap / 2.0F);
        canvas.drawPath(path, paint);
        PathDrawing.lineToScaledOffset(height * 53, 100.0F, gap, path,
                PathBuilder.lineTo(height * 54, 100.0F, path,
                PathBuilder.lineTo(height * 60, 100.0F, path,
                PathBuilder.lineTo(height * 71, 100.0F, path,
                PathBuilder.moveTo(PathBuilder.drawDotted(this, width * 12 / 100.0F, height * 55 / 100.0F, canvas, path, height, 74), 100.0F, path, 0.0F, width, 6) / 100.0F,
                width, 6) / 100.0F, width, 18) / 100.0F, width, 18) / 100.0F);
        canvas.drawPath(path, paint);
        path.lineTo(PathBuilder.moveTo(PathBuilder.drawDotted(this, width * 18 / 100.0F, height * 53 / 100.0F, canvas, path, height, 76), 100.0F, path, 0.0F, width, 2)
                / 100.0F - gap, height * 76 / 100.0F);
        canvas.drawPath(path, paint);
        path.lineTo(PathBuilder.moveTo(PathBuilder.drawMarked(this, width * 2 / 100.0F, height * 76 / 100.0F, canvas, path, height, 80), 100.0F, path, 0.0F, width, 2) / 100.0F
                - gap, height * 80 / 100.0F);
        canvas.drawPath(path, paint);
        // The x given to lineToScaledOffsetY is the chain's result minus half a gap. The blob
        // drawn after drawPath is centred at 22% of width and 96% of height, the figures that
        // close this chain.
        PathDrawing.lineToScaledOffsetY(gap, 2.0F, height * 96 / 100.0F, path,
                PathBuilder.lineTo(height * 95, 100.0F, path,
                PathBuilder.lineTo(height * 93, 100.0F, path,
                PathBuilder.lineTo(height * 84, 100.0F, path,
                PathBuilder.lineTo(height * 84, 100.0F, path,
                PathBuilder.lineTo(height * 85, 100.0F, path,
                PathBuilder.moveTo(PathBuilder.drawMarked(this, width * 2 / 100.0F, height * 80 / 100.0F, canvas, path, height, 85), 100.0F, path, 0.0F, width, 5) / 100.0F,
                width, 7) / 100.0F, width, 10) / 100.0F, width, 24) / 100.0F, width, 24) / 100.0F, width, 22) / 100.0F - gap / 2.0F);
        canvas.drawPath(path, paint);
        drawBlob(width * 22 / 100.0F, height * 96 / 100.0F, canvas);
        // drawDotted's result over 100 plus gap is the start x handed to PathBuilder.moveTo at 83%
        // of height. The final lineTo ends on the bottom edge (y = height).
        path.lineTo(PathBuilder.lineTo(height * 92, 100.0F, path,
                PathBuilder.lineTo(height * 83, 100.0F, path,
                PathBuilder.moveTo(height * 83, 100.0F, path, PathBuilder.drawDotted(this, width * 6 / 100.0F, height * 83 / 100.0F, canvas, path, width, 6) / 100.0F + gap,
                width, 12) / 100.0F, width, 26) / 100.0F, width, 26) / 100.0F, height);
        canvas.drawPath(path, paint);
        // The stroke starts gap below the marker at 30%, 94% and, in the next statement, ends gap
        // above the bottom edge.
        path.moveTo(PathBuilder.drawMarked(this, width * 30 / 100.0F, height * 94 / 100.0F, canvas, path, width, 30) / 100.0F, height * 94 / 100.0F + gap);
        path.lineTo(PathBuilder.lineTo(height * 98, 100.0F, path, width * 30 / 100.0F, width, 32) / 100.0F, height - gap);
        canvas.drawPath(path, paint);
        // This marker lies on the bottom edge itself (y = height) at 32% of width.
        path.moveTo(PathBuilder.drawMarked(this, width * 32 / 100.0F, height, canvas, path, width, 66) / 100.0F, height);
        // The polyline then goes to 90.3% of height, left to 35% of width, and on to gap right of
        // the 13% / 81% point that finishLine receives next.
        path.lineTo(PathBuilder.lineTo(height * 95, 100.0F, path, width * 66 / 100.0F, width, 58) / 100.0F, height * 90.3F / 100.0F);
        path.lineTo(width * 35 / 100.0F, height * 90.3F / 100.0F);
        path.lineTo(PathBuilder.lineTo(height * 81, 100.0F, path, width * 20 / 100.0F, width, 13) / 100.0F + gap, height * 81 / 100.0F);
        canvas.drawPath(path, paint);
        path.lineTo(PathBuilder.moveTo(height * 93, 100.0F, path,
                PathBuilder.drawMarked(this, PathBuilder.finishLine(height * 81, 100.0F, this, width * 13 / 100.0F, canvas, width, 56) / 100.0F, height * 93 / 100.0F,
                canvas, path, width, 56) / 100.0F - gap, width, 38) / 100.0F + gap, height * 93 / 100.0F);
        canvas.drawPath(path, paint);
        drawBlob(width * 38 / 100.0F, height * 93 / 100.0F, canvas);
        PathBuilder.lineToInset(height * 98, 100.0F, gap, path,
                gap / 2.0F + PathBuilder.lineTo(height * 96, 100.0F, path,
                PathBuilder.moveTo(height * 96, 100.0F, path, PathBuilder.drawDotted(this, width * 56 / 100.0F, height * 96 / 100.0F, canvas, path, width, 56) / 100.0F - gap,
                width, 40) / 100.0F, width, 36) / 100.0F);
        canvas.drawPath(path, paint);
        path.moveTo(PathBuilder.drawDotted(this, PathBuilder.finishLine(height * 98, 100.0F, this, width * 36 / 100.0F, canvas, width, 69) / 100.0F, height * 98 / 100.0F,
                canvas, path, width, 69) / 100.0F, height * 98 / 100.0F - gap);
        path.lineTo(PathBuilder.lineTo(height * 95, 100.0F, path, width * 69 / 100.0F, width, 59) / 100.0F, height * 89.3F / 100.0F);
        path.lineTo(width * 36 / 100.0F, height * 89.3F / 100.0F);
        path.lineTo(width * 20 / 100.0F, height * 79 / 100.0F);
        canvas.drawPath(path, paint);
        PathDrawing.lineToScaledOffset(gap, 2.0F, height * 87 / 100.0F, path,
                gap / 2.0F + PathBuilder.lineTo(height * 93, 100.0F, path,
                PathBuilder.lineTo(height * 94, 100.0F, path,
                PathBuilder.lineTo(height * 95, 100.0F, path,
                PathBuilder.moveTo(height * 99, 100.0F, path, PathBuilder.drawMarked(this, width * 19 / 100.0F, height * 79 / 100.0F, canvas, path, width, 76) / 100.0F, width,
                76) / 100.0F, width, 78) / 100.0F, width, 78) / 100.0F, width, 68) / 100.0F);
        canvas.drawPath(path, paint);
        drawDot(width * 68 / 100.0F, height * 87 / 100.0F, canvas);
        // Round cap and double width for one thick polyline. The cap is not changed again before
        // the method returns, so all later strokes, the six short lines included, have round ends.
        paint.setStrokeCap(round);
        paint.setStrokeWidth(strokeUnit * 2);
        path.reset();
        path.lineTo(PathBuilder.lineTo(height * 63, 100.0F, path,
                PathBuilder.lineTo(height * 79, 100.0F, path,
                PathBuilder.lineTo(height * 87, 100.0F, path,
                PathBuilder.lineTo(height * 87, 100.0F, path, PathBuilder.moveTo(height * 93, 100.0F, path, width * 72 / 100.0F, width, 62) / 100.0F, width, 39) / 100.0F,
                width, 26) / 100.0F, width, 26) / 100.0F, width, 35) / 100.0F, height * 59 / 100.0F);
        canvas.drawPath(path, paint);
        // A single strokeUnit width for the six short horizontal lines.
        paint.setStrokeWidth(strokeUnit);
        // Six lines from 16% to 20% of width at y 76, 74, 72, 70, 68 and 66 percent of height. For
        // width 700 and height 300 each runs from x 112 to 140, at y 228 down to 198 in steps of
        // 6.
        canvas.drawLine(width * 16 / 100.0F, height * 76 / 100.0F, width * 20 / 100.0F, height * 76 / 100.0F, paint);
        canvas.drawLine(width * 16 / 100.0F, height * 74 / 100.0F, width * 20 / 100.0F, height * 74 / 100.0F, paint);
        canvas.drawLine(width * 16 / 100.0F, height * 72 / 100.0F, width * 20 / 100.0F, height * 72 / 100.0F, paint);
        canvas.drawLine(width * 16 / 100.0F, height * 70 / 100.0F, width * 20 / 100.0F, height * 70 / 100.0F, paint);
        canvas.drawLine(width * 16 / 100.0F, height * 68 / 100.0F, width * 20 / 100.0F, height * 68 / 100.0F, paint);
        canvas.drawLine(width * 16 / 100.0F, height * 66 / 100.0F, width * 20 / 100.0F, height * 66 / 100.0F, paint);
        // Back to the thin width for the rest of the method; the cap stays ROUND.
        paint.setStrokeWidth(strokeUnit / 3.0F);
        path.moveTo(PathBuilder.drawDotted(this, width * 10 / 100.0F, height * 78 / 100.0F, canvas, path, width, 10) / 100.0F, height * 78 / 100.0F - gap);
        path.lineTo(PathBuilder.lineTo(height * 61, 100.0F, path, width * 10 / 100.0F, width, 28) / 100.0F, height * 51.5F / 100.0F);
        // lineToPercent gets height, 51.5 and 100, the y the preceding lineTo ended at, and an x
        // half a gap short of 32%.
        PathDrawing.lineToPercent(height, 51.5F, 100.0F, path, width * 32 / 100.0F - gap / 2.0F);
        canvas.drawPath(path, paint);
        // finishLine runs before drawBlob and gets the 51.5% y and 32% x this polyline was built
        // with. Its result over 100 is the blob's x at 62% of height.
        drawBlob(PathBuilder.finishLine(height * 51.5F, 100.0F, this, width * 32 / 100.0F, canvas, width, 17) / 100.0F, height * 62 / 100.0F, canvas);
        // The connector is pulled in by half a gap in both x and y at each end, toward the 17% /
        // 62% and 32% / 55% points. With gap 5.333 that is about 2.67 pixels per axis at each end.
        canvas.drawLine(gap / 2.0F + width * 17 / 100.0F, height * 62 / 100.0F - gap / 2.0F, width * 32 / 100.0F - gap / 2.0F,
                gap / 2.0F + height * 55 / 100.0F, paint);
        drawBlob(width * 32 / 100.0F, height * 55 / 100.0F, canvas);
        // The figures this polyline is built from, in order: a start gap left of 64% at 84.5% of
        // height, then 41% at 84.5%, 30.5% at 78%, 30.5% at 64.5%, and finally 42% less half a gap
        // at 59%, where the next blob is centred.
        path.moveTo(PathBuilder.drawMarked(this, width * 64 / 100.0F, height * 84.5F / 100.0F, canvas, path, width, 64) / 100.0F - gap, height * 84.5F / 100.0F);
        PathDrawing.lineToPercent(height, 84.5F, 100.0F, path, width * 41 / 100.0F);
        path.lineTo(width * 30.5F / 100.0F, height * 78 / 100.0F);
        PathDrawing.lineToPercent(height, 64.5F, 100.0F, path, width * 30.5F / 100.0F);
        PathDrawing.lineToScaledOffset(gap, 2.0F, height * 59.0F / 100.0F, path, width * 42.0F / 100.0F - gap / 2.0F);
        canvas.drawPath(path, paint);
        drawBlob(width * 42.0F / 100.0F, height * 59.0F / 100.0F, canvas);
        // A second polyline built the same way from 55% at 83.5%, then 42% at 83.5%, 32.5% at 78%,
        // 32.5% at 65%, and 47% less half a gap at 58%.
        path.moveTo(PathBuilder.drawDotted(this, width * 55 / 100.0F, height * 83.5F / 100.0F, canvas, path, width, 55) / 100.0F - gap, height * 83.5F / 100.0F);
        PathDrawing.lineToPercent(height, 83.5F, 100.0F, path, width * 42 / 100.0F);
        path.lineTo(width * 32.5F / 100.0F, height * 78 / 100.0F);
        PathDrawing.lineToPercent(height, 65.0F, 100.0F, path, width * 32.5F / 100.0F);
        PathDrawing.lineToScaledOffset(gap, 2.0F, height * 58.0F / 100.0F, path, width * 47.0F / 100.0F - gap / 2.0F);
        canvas.drawPath(path, paint);
        path.lineTo(PathBuilder.lineTo(height * 66, 100.0F, path,
                PathBuilder.moveTo(height * 66, 100.0F, path,
                PathBuilder.drawDotted(this, PathBuilder.finishLine(height * 58.0F, 100.0F, this, width * 47.0F / 100.0F, canvas, width, 39) / 100.0F,
                height * 66 / 100.0F, canvas, path, width, 39) / 100.0F + gap, width, 61) / 100.0F, width, 65) / 100.0F - gap, height * 64 / 100.0F);
        canvas.drawPath(path, paint);
        path.moveTo(PathBuilder.drawDotted(this, PathBuilder.finishLine(height * 64, 100.0F, this, width * 65 / 100.0F, canvas, width, 39) / 100.0F, height * 68.0F / 100.0F,
                canvas, path, width, 39) / 100.0F + gap, height * 68.0F / 100.0F);
        path.lineTo(width * 61 / 100.0F, height * 68.0F / 100.0F);
        PathDrawing.lineToPercent(height, 66.0F, 100.0F, path, width * 65 / 100.0F - gap);
        canvas.drawPath(path, paint);
        // Each of these four statements starts with finishLine on the row just finished, places a
        // marker two percent lower, and ends two percent higher than that marker. The finishLine,
        // marker and end y figures run 66/70/68, 68/72/70, 70/74/72 and 72/76/74. Only the second
        // uses drawMarked; the others use drawDotted.
        path.lineTo(PathBuilder.lineTo(height * 70, 100.0F, path,
                PathBuilder.moveTo(height * 70, 100.0F, path,
                PathBuilder.drawDotted(this, PathBuilder.finishLine(height * 66.0F, 100.0F, this, width * 65 / 100.0F, canvas, width, 39) / 100.0F, height * 70 / 100.0F,
                canvas, path, width, 39) / 100.0F + gap, width, 61) / 100.0F, width, 65) / 100.0F - gap, height * 68 / 100.0F);
        canvas.drawPath(path, paint);
        path.lineTo(PathBuilder.lineTo(height * 72, 100.0F, path,
                PathBuilder.moveTo(height * 72, 100.0F, path,
                PathBuilder.drawMarked(this, PathBuilder.finishLine(height * 68, 100.0F, this, width * 65 / 100.0F, canvas, width, 39) / 100.0F, height * 72 / 100.0F,
                canvas, path, width, 39) / 100.0F + gap, width, 61) / 100.0F, width, 65) / 100.0F - gap, height * 70 / 100.0F);
        canvas.drawPath(path, paint);
        path.lineTo(PathBuilder.lineTo(height * 74, 100.0F, path,
                PathBuilder.moveTo(height * 74, 100.0F, path,
                PathBuilder.drawDotted(this, PathBuilder.finishLine(height * 70, 100.0F, this, width * 65 / 100.0F, canvas, width, 39) / 100.0F, height * 74 / 100.0F,
                canvas, path, width, 39) / 100.0F + gap, width, 61) / 100.0F, width, 65) / 100.0F - gap, height * 72 / 100.0F);
        canvas.drawPath(path, paint);
        path.lineTo(PathBuilder.lineTo(height * 76, 100.0F, path,
                PathBuilder.moveTo(height * 76, 100.0F, path,
                PathBuilder.drawDotted(this, PathBuilder.finishLine(height * 72, 100.0F, this, width * 65 / 100.0F, canvas, width, 39) / 100.0F, height * 76 / 100.0F,
                canvas, path, width, 39) / 100.0F + gap, width, 61) / 100.0F, width, 65) / 100.0F - gap, height * 74 / 100.0F);
        canvas.drawPath(path, paint);
        // finishLine closes the last row at 74%, and drawDotted starts a new polyline gap above
        // 64% at 69% of width.
        path.moveTo(PathBuilder.drawDotted(this, PathBuilder.finishLine(height * 74, 100.0F, this, width * 65 / 100.0F, canvas, width, 69) / 100.0F, height * 64 / 100.0F,
                canvas, path, width, 69) / 100.0F, height * 64 / 100.0F - gap);
        PathDrawing.lineToScaledOffset(gap, 2.0F, height * 57 / 100.0F, path, gap / 2.0F + PathBuilder.lineTo(height * 58, 100.0F, path, width * 69 / 100.0F, width, 67) / 100.0F);
        canvas.drawPath(path, paint);
        path.moveTo(gap / 2.0F + PathBuilder.drawDotted(this, PathBuilder.finishLine(height * 57, 100.0F, this, width * 67 / 100.0F, canvas, width, 69) / 100.0F,
                height * 66 / 100.0F, canvas, path, width, 69) / 100.0F, height * 66 / 100.0F - gap / 2.0F);
        PathDrawing.lineToScaledOffset(gap, 2.0F, height * 55 / 100.0F, path,
                gap / 2.0F
                + PathBuilder.lineTo(height * 57, 100.0F, path, PathBuilder.lineTo(height * 64, 100.0F, path, width * 72 / 100.0F, width, 72) / 100.0F, width, 68) / 100.0F);
        canvas.drawPath(path, paint);
        // These three statements share one form. The lineToInset x comes from width * 72, 74 and
        // 76 with end y numerators 82, 84 and 86. Each start is half a gap right of and below a
        // marker at 69% with y 74, 72 and 70.
        path.moveTo(gap / 2.0F + PathBuilder.drawDotted(this, PathBuilder.finishLine(height * 55, 100.0F, this, width * 68 / 100.0F, canvas, width, 69) / 100.0F,
                height * 74 / 100.0F, canvas, path, width, 69) / 100.0F, gap / 2.0F + height * 74 / 100.0F);
        PathBuilder.lineToInset(height * 82, 100.0F, gap, path, PathBuilder.lineTo(height * 75, 100.0F, path, width * 72 / 100.0F, width, 72) / 100.0F);
        canvas.drawPath(path, paint);
        path.moveTo(gap / 2.0F + PathBuilder.drawDotted(this, PathBuilder.finishLine(height * 82, 100.0F, this, width * 72 / 100.0F, canvas, width, 69) / 100.0F,
                height * 72 / 100.0F, canvas, path, width, 69) / 100.0F, gap / 2.0F + height * 72 / 100.0F);
        PathBuilder.lineToInset(height * 84, 100.0F, gap, path, PathBuilder.lineTo(height * 74, 100.0F, path, width * 74 / 100.0F, width, 74) / 100.0F);
        canvas.drawPath(path, paint);
        path.moveTo(gap / 2.0F + PathBuilder.drawMarked(this, PathBuilder.finishLine(height * 84, 100.0F, this, width * 74 / 100.0F, canvas, width, 69) / 100.0F,
                height * 70 / 100.0F, canvas, path, width, 69) / 100.0F, gap / 2.0F + height * 70 / 100.0F);
        PathBuilder.lineToInset(height * 86, 100.0F, gap, path, PathBuilder.lineTo(height * 73, 100.0F, path, width * 76 / 100.0F, width, 76) / 100.0F);
        canvas.drawPath(path, paint);
        // The last marker at 69%, 68% starts a line gap to the right of it that ends gap left of
        // 76%, where the final dot is centred.
        path.lineTo(PathBuilder.moveTo(height * 68, 100.0F, path,
                PathBuilder.drawMarked(this, PathBuilder.finishLine(height * 86, 100.0F, this, width * 76 / 100.0F, canvas, width, 69) / 100.0F, height * 68 / 100.0F,
                canvas, path, width, 69) / 100.0F + gap, width, 76) / 100.0F - gap, height * 68 / 100.0F);
        canvas.drawPath(path, paint);
        drawDot(width * 76 / 100.0F, height * 68 / 100.0F, canvas);
    }
}
