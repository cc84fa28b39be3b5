/*
 * Draws a decorative Android view: a black background, thin polylines along the top and bottom
 * edges that end in small rings, and a thick central glyph whose line ends carry filled dots. The
 * constructor fixes the geometry from the given width and height and picks a two-colour pair,
 * either from the built-in palette or from a caller-supplied RGB string. setBrightness rebuilds
 * that pair from the stored argument and requests a redraw. onDraw reads only the fields and
 * colors[0], reusing one Paint and one Path for every shape, so the order in which it changes the
 * paint's style and stroke width decides how each later shape looks.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import colors.ColorUtils;
import format.HexFormat;
import util.MathUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * Every horizontal position is a multiple of unit measured from the left edge, or from the right
 * edge as width minus that multiple; every edge-band vertical position is a percentage of height
 * measured from the top or bottom edge. The central glyph instead uses unit offsets from centerX
 * and centerY, so it keeps its proportions to the width whatever the height is.
 */
public final class GlyphView
extends BaseDisplayView {
    /**
     * unit uses integer division, so width 1080 gives 27 and width 1000 gives 25. Any width below
     * 40 gives 0, which makes every unit-based offset, stroke width and dot radius zero.
     */
    public final int unit;
    public final int width;
    public final int height;
    /**
     * One Paint serves all drawing. onDraw sets its style, stroke width and colour in stages, so
     * each shape inherits whatever the previous stage left.
     */
    public final Paint paint;
    /**
     * One Path is reused for every polyline. Each shape resets it first, so drawPath does not
     * repaint earlier segments.
     */
    public final Path path;
    /**
     * centerX and centerY are truncated halves, so a 1080 x 1921 view gives 540 and 960.
     */
    public final int centerX;
    public final int centerY;

    /**
     * Holds the constructor's color argument as given, so setBrightness can rebuild the colours.
     * It can be null, since a null color selects the palette; setBrightness then keeps the
     * palette's RGB.
     */
    public final String suffix;
    // Primary and secondary colour as "#AARRGGBB" strings
    public String[] colors;

    /**
     * The colour argument is stored in suffix before any branch runs, because setBrightness needs
     * the raw value later even when the palette was used here.
     */
    public GlyphView(final Context context, final int width, final int height, final int colorIndex, final String color, final boolean brighter) {
        super(context);
        suffix = color;
        // The palette is used unless colorIndex is exactly -1 and color is non-null. For example,
        // colorIndex 3 gives the "#3387CEFA" pair. colorIndex 25, or colorIndex -1 with a null
        // color, fails the range test below and falls back to entry 0.
        if (colorIndex != -1 || color == null) {
            // getPossibleColorList builds a new list on each call, so the chosen array is not
            // shared with any other call's list.
            final List<String[]> list = getPossibleColorList();
            if (list != null && colorIndex >= 0 && colorIndex < list.size()) {
                colors = list.get(colorIndex);
            } else {
                colors = list.get(0);
            }
        } else {
            // Both sub-branches produce the same two-element shape as the palette pairs, primary
            // first, because onDraw and setBrightness read only colors[0].
            if (brighter) {
                colors = new String[] {MathUtils.concat("#59", color), MathUtils.concat("#4D", color)};
            } else {
                colors = new String[] {ColorUtils.withAlpha(15, new StringBuilder("#"), color),
                    "#" + HexFormat.toHex(10) + color + color};
            }
        }
        this.width = width;
        this.height = height;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        unit = width / 40;
        centerX = width / 2;
        centerY = height / 2;
    }

    /**
     * This 15 is the same value the constructor passes to ColorUtils.withAlpha when it builds a
     * non-brighter colour from a given string.
     */
    @Override
    public int getDefaultBrightness() {return 15;}

    @Override
    public final void setBrightness(final int brightness) {
        // The brightness value takes the place of the alpha digits, and the secondary uses
        // brightness minus 5, so values below 5 pass a negative number to HexFormat.toHex. Both
        // colours are rebuilt from suffix, replacing any palette pair chosen in the constructor. With
        // no suffix, the palette pair's RGB (after "#" and the alpha digits) is kept.
        final String rgb = suffix != null ? suffix : colors[0].substring(3);
        colors = new String[] {"#"+ HexFormat.toHex(brightness) + rgb, "#"+HexFormat.toHex(brightness-5) + rgb + rgb};
        // invalidate only schedules a redraw; the new colours show up at the next onDraw. It is a
        // View call that belongs on the UI thread, so setBrightness must be called there too.
        invalidate();
    }

    /**
     * There is nothing to clear here: apart from colors and the reused Paint and Path, which
     * onDraw reconfigures itself, no state is kept between frames.
     */
    @Override
    public final void onClear() {}

    @Override
    public List<String[]> getPossibleColorList() {
        // The list holds 20 pairs, so valid constructor indices are 0 to 19. In each pair the two
        // strings share the same six RGB digits after the two alpha digits, which is what lets
        // setBrightness recover the RGB with substring(3).
        final List<String[]> result = new LinkedList<>();
        result.add(new String[]{"#3301FDD7", "#2601FDD7"});
        result.add(new String[]{"#33FFCD02", "#26FFCD02"});
        result.add(new String[]{"#330BD318", "#260BD318"});
        result.add(new String[]{"#3387CEFA", "#2687CEFA"});
        result.add(new String[]{"#33FF0000", "#26FF0000"});
        result.add(new String[]{"#33FF2D55", "#26FF2D55"});
        result.add(new String[]{"#33C86EDF", "#26C86EDF"});
        result.add(new String[]{"#33808000", "#26808000"});
        result.add(new String[]{"#33F0A30A", "#26F0A30A"});
        result.add(new String[]{"#33A04000", "#26A04000"});
        result.add(new String[]{"#33CCCCCC", "#26CCCCCC"});
        result.add(new String[]{"#3376608A", "#2676608A"});
        result.add(new String[]{"#3387794E", "#2687794E"});
        result.add(new String[]{"#33D80073", "#26D80073"});
        result.add(new String[]{"#336D8764", "#266D8764"});
        result.add(new String[]{"#33825A2C", "#26825A2C"});
        result.add(new String[]{"#334d79ff", "#264d79ff"});
        result.add(new String[]{"#33ff6600", "#26ff6600"});
        result.add(new String[]{"#336A00FF", "#266A00FF"});
        result.add(new String[]{"#331BA1E2", "#261BA1E2"});
        return result;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // The opaque black fill covers the whole clip, so every shape below is drawn on black
        // whatever super.onDraw painted.
        canvas.drawColor(Color.BLACK);

        // Lines along the top and bottom edges
        {
            // The stroke width is a float quarter of unit, so unit 27 gives 6.75. STROKE style
            // stays in force until the FILL switch near the end, so the small dots drawn later are
            // outlines too.
            paint.setStrokeWidth(unit / 4.0F);
            paint.setStyle(Paint.Style.STROKE);
            // Color.parseColor throws IllegalArgumentException for a string it cannot read. The
            // colour string is therefore first checked here at draw time, not in the constructor
            // or setBrightness.
            paint.setColor(Color.parseColor(colors[0]));

            // Heights use float division: with height 1920, 10 / 100.0F of it is 192.0. So this
            // first pair of strokes runs from the top edge down 192 px at x 13.5 and x 54 when
            // unit is 27.
            canvas.drawLine(unit / 2.0F, 0, unit / 2.0F, height * 10 / 100.0F, paint);
            canvas.drawLine(unit * 2, 0, unit * 2, height * 10 / 100.0F, paint);

            path.reset();
            path.moveTo(unit * 6, 0);
            // The PathDrawing and PathBuilder helpers receive the shared path and act on it. Where
            // a helper's return value is passed to moveTo or lineTo, it becomes the x coordinate
            // of that point.
            PathDrawing.lineToScaledY(height, 2.5f, 100, path, unit * 6);
            path.lineTo(unit * 3.5f, height * 5 / 100.0F);
            path.lineTo(unit * 3.5f, height * 8 / 100.0F);
            // Java evaluates the argument before calling moveTo. So this helper, which is given
            // canvas, path and paint, runs first, and its returned float becomes the x of a new
            // subpath starting at the top edge.
            path.moveTo(PathBuilder.drawResetScaled(canvas, path, paint, unit, 7), 0);
            PathDrawing.lineToScaledOffset(unit, 2, height * 2.5f / 100.0F, path, unit * 7);
            PathDrawing.lineToScaledOffset(unit, 2, height * 5 / 100.0F, path, unit * 4.5f);
            path.lineTo(unit * 4.5f, height * 12 / 100.0F);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(unit * 5.5f, unit * 3 / 2.0F + height * 2.5f / 100.0F);
            path.lineTo(unit * 7, height * 6 / 100.0F + unit);
            path.lineTo(unit * 7, height * 13 / 100.0F);
            path.moveTo(PathBuilder.drawResetScaled(canvas, path, paint, unit, 8), 0);
            path.lineTo(unit * 8, height * 10 / 100.0F);
            // The nested helpers run innermost first: the height * 13 call, then the height * 15
            // call, and only then the outer lineTo to 20% of the height. Segments are therefore
            // added inside-out, not in reading order.
            path.lineTo(PathBuilder.lineToReturnScaled(height * 15, 100,
                path, PathBuilder.lineToReturnScaled(height * 13, 100, path, unit * 10.5F, unit, 9), unit, 9), height * 20 / 100.0F);
            canvas.drawPath(path, paint);

            path.reset();
            // Right after reset, the helper calls inside this argument run before the lineTo
            // itself, so whatever they add to the empty path comes before the 20% point.
            path.lineTo(PathBuilder.lineToReturnScaled(height * 15, 100, path,
                PathBuilder.moveToReturnScaled(height * 13, 100, path, unit * 10.5F, unit, 12), unit, 12), height * 20 / 100.0F);
            path.moveTo(PathBuilder.drawResetScaled(canvas, path, paint, unit, 9), 0);
            path.lineTo(unit * 9, height * 10 / 100.0F - unit / 2.0F);
            path.lineTo(unit * 13, height * 15 / 100.0F - unit / 2.0F);
            path.lineTo(unit * 13, height * 17 / 100.0F);
            canvas.drawPath(path, paint);

            canvas.drawLine(unit * 11, 0, unit * 11, height * 5 / 100.0F, paint);
            // This tick ends at 7% of the height, exactly the apex of the chevron drawn next from
            // x 12.5 through x 13.5 to x 14.5 units, so the chevron caps the tick.
            canvas.drawLine(unit * 13.5F, 0, unit * 13.5F, height * 7 / 100.0F, paint);
            path.reset();
            path.moveTo(unit * 12.5F, height * 9 / 100.0F);
            path.lineTo(unit * 13.5F, height * 7 / 100.0F);
            path.lineTo(unit * 14.5F, height * 9 / 100.0F);
            canvas.drawPath(path, paint);
            canvas.drawLine(unit * 16, 0, unit * 16, height * 5 / 100.0F, paint);

            path.reset();
            // From here to the drawPath below, several subpaths build up in the one path. Helpers
            // given the canvas are called between them, and the single drawPath at the end draws
            // whatever is still in the path.
            path.moveTo(unit * 18, 0);
            path.lineTo(unit * 18, height * 10 / 100.0F - unit / 2.0F);
            path.lineTo(unit * 14, height * 15 / 100.0F - unit / 2.0F);
            path.lineTo(unit * 14, height * 17 / 100.0F);

            path.moveTo(PathBuilder.drawResetScaled(canvas, path, paint, unit, 19), 0);
            path.lineTo(PathBuilder.lineToReturnScaled(height * 15, 100,
                path, PathBuilder.lineToReturnScaled(height * 10, 100, path, unit * 19, unit, 15), unit, 15), height * 20 / 100.0F);

            PathBuilder.moveToPlusQuotient(unit * 3, 2, height * 10 / 100.0F, path, PathBuilder.drawResetScaled(canvas, path, paint, unit, 17));
            PathDrawing.lineToScaledOffset(unit, 2, height * 15 / 100.0F, path, unit * 20.5F);
            path.lineTo(unit * 20.5F, height * 20 / 100.0F);
            // Right-hand shapes take x as width minus a unit multiple. With width 1080 and unit
            // 27, width - unit * 16 is 648.
            path.lineTo(PathBuilder.moveToReturnMirrored(path,
                width - PathBuilder.drawResetScaled(canvas, path, paint, unit, 20), 0, unit, 20, width), height * 10 / 100.0F);
            path.lineTo(width - unit * 16, height * 15 / 100.0F);
            path.lineTo(width - unit * 16, height * 20 / 100.0F);

            PathBuilder.moveToPlusProduct(unit, 2.5f, height * 10 / 100.0F, path,
                PathBuilder.drawResetMirrored(canvas, path, paint, unit, 17, width));
            path.lineTo(width - unit * 18.5F, height * 15 / 100.0F);
            path.lineTo(width - unit * 18.5F, height * 20 / 100.0F);

            path.lineTo(PathBuilder.moveToReturnMirrored(path, PathBuilder.drawResetMirrored(canvas, path, paint, unit, 19, width), 0, unit, 19, width),
                height * 10 / 100.0F - unit / 2.0F);
            path.lineTo(width - unit * 15, height * 15 / 100.0F - unit / 2.0F);
            path.lineTo(width - unit * 15, height * 17 / 100.0F);
            canvas.drawPath(path, paint);
            canvas.drawLine(width - unit * 12, 0, width - unit * 12, height * 5 / 100.0F, paint);

            canvas.drawLine(width - unit * 14.5F, 0, width - unit * 14.5F, height * 7 / 100.0F, paint);
            path.reset();
            path.moveTo(width - unit * 13.5F, height * 9 / 100.0F);
            path.lineTo(width - unit * 14.5F, height * 7 / 100.0F);
            path.lineTo(width - unit * 15.5F, height * 9 / 100.0F);
            canvas.drawPath(path, paint);
            canvas.drawLine(width - unit * 17, 0, width - unit * 17, height * 5 / 100.0F, paint);
            path.reset();

            // This group repeats the left side's x 9 to 13 unit shapes, measured from the right
            // edge.
            path.moveTo(width - unit * 11.5F, height * 13 / 100.0F);
            path.lineTo(width - unit * 13, height * 15 / 100.0F);
            path.lineTo(width - unit * 13, height * 20 / 100.0F);

            path.lineTo(PathBuilder.moveToReturnMirrored(path, PathBuilder.drawResetMirrored(canvas, path, paint, unit, 10, width), 0, unit, 10, width),
                height * 10 / 100.0F - unit / 2.0F);
            path.lineTo(width - unit * 14, height * 15 / 100.0F - unit / 2.0F);
            path.lineTo(width - unit * 14, height * 17 / 100.0F);

            path.lineTo(PathBuilder.moveToReturnMirrored(path, PathBuilder.drawResetMirrored(canvas, path, paint, unit, 9, width), 0, unit, 9, width),
                height * 10 / 100.0F);
            path.lineTo(width - unit * 11.5F, height * 13 / 100.0F);
            path.lineTo(width - unit * 9, height * 15 / 100.0F);
            path.lineTo(width - unit * 9, height * 20 / 100.0F);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(width - unit * 5.5F, unit * 3 / 2.0F + height * 2.5f / 100.0F);
            path.lineTo(width - unit * 7, height * 6 / 100.0F + unit);
            path.lineTo(width - unit * 7, height * 13 / 100.0F);
            canvas.drawPath(path, paint);
            canvas.drawLine(width - unit * 8, 0, width - unit * 8, height * 7 / 100.0F, paint);
            path.reset();

            // The mirrored helper's return value is used as the x for the next segment, so
            // changing what that helper returns moves this whole shape.
            PathDrawing.lineToScaledOffset(unit, 2, height * 2.5f / 100.0F, path,
                PathBuilder.moveToReturnMirrored(path, width - unit * 7, 0, unit, 7, width));
            PathDrawing.lineToScaledOffset(unit, 2, height * 5 / 100.0F, path, width - unit * 4.5F);
            path.lineTo(width - unit * 4.5F, height * 12 / 100.0F);
            canvas.drawPath(path, paint);

            canvas.drawLine(width - unit / 2.0F, 0, width - unit / 2.0F, height * 10 / 100.0F, paint);
            canvas.drawLine(width - unit * 2, 0, width - unit * 2, height * 10 / 100.0F, paint);

            path.reset();
            PathDrawing.lineToScaledY(height, 2.5f, 100, path,
                PathBuilder.moveToReturnMirrored(path, width - unit * 6, 0, unit, 6, width));
            path.lineTo(width - unit * 3.5F, height * 5 / 100.0F);
            path.lineTo(width - unit * 3.5F, height * 8 / 100.0F);
            canvas.drawPath(path, paint);

            // The bottom band repeats the top band flipped vertically: each y becomes height minus
            // the same percentage. With height 1920, the 10% mark becomes 1728.0.
            canvas.drawLine(unit / 2.0F, height, unit / 2.0F, height - height * 10 / 100.0F, paint);
            canvas.drawLine(unit * 2, height, unit * 2, height - height * 10 / 100.0F, paint);
            path.reset();
            path.moveTo(unit * 6, height);
            // The y here comes from ColorUtils.subtractScaled, given the same 2.5 and 100 used for
            // the top band's 2.5% rows.
            path.lineTo(unit * 6, ColorUtils.subtractScaled(height, 2.5f, 100, height));
            PathDrawing.lineToScaledOffsetY(height * 5, 100, height, path, unit * 3.5f);
            PathDrawing.lineToScaledOffsetY(height * 8, 100, height, path, unit * 3.5f);
            path.moveTo(PathBuilder.drawResetScaled(canvas, path, paint, unit, 7), height);
            PathDrawing.lineToScaledOffsetY(unit, 2, ColorUtils.subtractScaled(height, 2.5f, 100, height), path, unit * 7);
            PathDrawing.lineToScaledOffsetY(unit, 2, height - height * 5 / 100.0F, path, unit * 4.5f);
            PathDrawing.lineToScaledOffsetY(height * 12, 100, height, path, unit * 4.5f);
            canvas.drawPath(path, paint);

            path.reset();
            // This is the flipped form of the top-band start point: unit * 3 / 2.0F is subtracted
            // here where it was added above.
            path.moveTo(unit * 5.5f, ColorUtils.subtractScaled(height, 2.5f, 100, height) - unit * 3 / 2.0F);
            path.lineTo(unit * 7, height - height * 6 / 100.0F - unit);
            PathDrawing.lineToScaledOffsetY(height * 13, 100, height, path, unit * 7);

            path.moveTo(PathBuilder.drawResetScaled(canvas, path, paint, unit, 8), height);
            PathDrawing.lineToScaledOffsetY(height * 10, 100, height, path, unit * 8);
            path.lineTo(unit * 10.5F, height - height * 13 / 100.0F);
            path.lineTo(unit * 9, height - height * 15 / 100.0F);
            PathDrawing.lineToScaledOffsetY(height * 20, 100, height, path, unit * 9);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(unit * 10.5F, height - height * 13 / 100.0F);
            path.lineTo(unit * 12, height - height * 15 / 100.0F);
            PathDrawing.lineToScaledOffsetY(height * 20, 100, height, path, unit * 12);

            path.moveTo(PathBuilder.drawResetScaled(canvas, path, paint, unit, 9), height);
            path.lineTo(unit * 9, height - height * 10 / 100.0F + unit / 2.0F);
            path.lineTo(unit * 13, height - height * 15 / 100.0F + unit / 2.0F);
            PathDrawing.lineToScaledOffsetY(height * 17, 100, height, path, unit * 13);
            canvas.drawPath(path, paint);

            canvas.drawLine(unit * 11, height, unit * 11, height - height * 5 / 100.0F, paint);
            canvas.drawLine(unit * 13.5F, height, unit * 13.5F, height - height * 7 / 100.0F, paint);
            path.reset();

            // This chevron is the flipped copy of the top one: the apex sits at 7% from the
            // bottom, with the ends at 9%.
            PathDrawing.moveToOffset(height * 9, 100, height, path, unit * 12.5F);
            PathDrawing.lineToScaledOffsetY(height * 7, 100, height, path, unit * 13.5F);
            PathDrawing.lineToScaledOffsetY(height * 9, 100, height, path, unit * 14.5F);
            canvas.drawPath(path, paint);
            canvas.drawLine(unit * 16, height, unit * 16, height - height * 5 / 100.0F, paint);

            path.reset();
            path.moveTo(unit * 18, height);
            path.lineTo(unit * 18, height - height * 10 / 100.0F + unit / 2.0F);
            path.lineTo(unit * 14, height - height * 15 / 100.0F + unit / 2.0F);

            PathDrawing.lineToScaledOffsetY(height * 17, 100, height, path, unit * 14);
            path.moveTo(PathBuilder.drawResetScaled(canvas, path, paint, unit, 19), height);
            path.lineTo(unit * 19, height - height * 10 / 100.0F);
            path.lineTo(unit * 15, height - height * 15 / 100.0F);

            PathDrawing.lineToScaledOffsetY(height * 20, 100, height, path, unit * 15);
            // As in the top band, the helper inside the argument runs before moveToOffset, so its
            // return value sets the x of the next subpath.
            PathDrawing.moveToOffset(unit * 3, 2,
                height - height * 10 / 100.0F, path, PathBuilder.drawResetScaled(canvas, path, paint, unit, 17));

            PathDrawing.lineToScaledOffsetY(unit, 2, height - height * 15 / 100.0F, path, unit * 20.5F);
            PathDrawing.lineToScaledOffsetY(height * 20, 100, height, path, unit * 20.5F);
            // The mirrored helper pair gets height instead of 0 where the top band passed 0, which
            // starts the subpath on the bottom edge.
            path.lineTo(PathBuilder.moveToReturnMirrored(path, PathBuilder.drawResetMirrored(canvas, path, paint, unit, 20, width), height, unit, 20, width),
                height - height * 10 / 100.0F);

            path.lineTo(width - unit * 16, height - height * 15 / 100.0F);
            PathDrawing.lineToScaledOffsetY(height * 20, 100, height, path, width - unit * 16);

            PathBuilder.moveToMinusProduct(unit, 2.5f, height - height * 10 / 100.0F, path,
                PathBuilder.drawResetMirrored(canvas, path, paint, unit, 17, width));

            PathDrawing.lineToScaledOffsetY(height * 15, 100, height, path, width - unit * 18.5F);
            PathDrawing.lineToScaledOffsetY(height * 20, 100, height, path, width - unit * 18.5F);

            path.lineTo(PathBuilder.moveToReturnMirrored(path, PathBuilder.drawResetMirrored(canvas, path, paint, unit, 19, width), height, unit, 19, width),
                height - height * 10 / 100.0F + unit / 2.0F);
            path.lineTo(width - unit * 15, height - height * 15 / 100.0F + unit / 2.0F);
            PathDrawing.lineToScaledOffsetY(height * 17, 100, height, path, width - unit * 15);
            canvas.drawPath(path, paint);

            canvas.drawLine(width - unit * 12, height, width - unit * 12, height - height * 5 / 100.0F, paint);
            canvas.drawLine(width - unit * 14.5F, height, width - unit * 14.5F, height - height * 7 / 100.0F, paint);
            path.reset();

            PathDrawing.moveToOffset(height * 9, 100, height, path, width - unit * 13.5F);
            PathDrawing.lineToScaledOffsetY(height * 7, 100, height, path, width - unit * 14.5F);
            PathDrawing.lineToScaledOffsetY(height * 9, 100, height, path, width - unit * 15.5F);
            canvas.drawPath(path, paint);

            canvas.drawLine(width - unit * 17, height, width - unit * 17, height - height * 5 / 100.0F, paint);
            path.reset();
            path.moveTo(width - unit * 11.5F, height - height * 13 / 100.0F);
            path.lineTo(width - unit * 13, height - height * 15 / 100.0F);

            PathDrawing.lineToScaledOffsetY(height * 20, 100, height, path, width - unit * 13);
            path.lineTo(PathBuilder.moveToReturnMirrored(path, PathBuilder.drawResetMirrored(canvas, path, paint, unit, 10, width), height, unit, 10, width),
                height - height * 10 / 100.0F + unit / 2.0F);

            path.lineTo(width - unit * 14, height - height * 15 / 100.0F + unit / 2.0F);
            PathDrawing.lineToScaledOffsetY(height * 17, 100, height, path, width - unit * 14);

            PathDrawing.lineToScaledOffsetY(height * 10, 100, height, path,
                PathBuilder.moveToReturnMirrored(path, PathBuilder.drawResetMirrored(canvas, path, paint, unit, 9, width), height, unit, 9, width));
            path.lineTo(width - unit * 11.5F, height - height * 13 / 100.0F);
            path.lineTo(width - unit * 9, height - height * 15 / 100.0F);
            PathDrawing.lineToScaledOffsetY(height * 20, 100, height, path, width - unit * 9);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(width - unit * 5.5F, ColorUtils.subtractScaled(height, 2.5f, 100, height) - unit * 3 / 2.0F);
            path.lineTo(width - unit * 7, height - height * 6 / 100.0F - unit);
            PathDrawing.lineToScaledOffsetY(height * 13, 100, height, path, width - unit * 7);
            canvas.drawPath(path, paint);

            canvas.drawLine(width - unit * 8, height, width - unit * 8, height - height * 7 / 100.0F, paint);
            path.reset();
            // mX holds the helper's return value so it can feed the next call, in place of the
            // nesting used elsewhere.
            float mX = PathBuilder.moveToReturnMirrored(path, width - unit * 7, height, unit, 7, width);
            PathDrawing.lineToScaledOffsetY(unit, 2, ColorUtils.subtractScaled(height, 2.5f, 100, height), path, mX);
            PathDrawing.lineToScaledOffsetY(unit, 2, height - height * 5 / 100.0F, path, width - unit * 4.5F);
            PathDrawing.lineToScaledOffsetY(height * 12, 100, height, path, width - unit * 4.5F);
            canvas.drawPath(path, paint);

            canvas.drawLine(width - unit / 2.0F, height, width - unit / 2.0F, height - height * 10 / 100.0F, paint);
            canvas.drawLine(width - unit * 2, height, width - unit * 2, height - height * 10 / 100.0F, paint);
            path.reset();
            // After reset, the mirrored helper runs before this lineTo, so its effect on the path
            // comes before the point at the 2.5% row.
            path.lineTo(PathBuilder.moveToReturnMirrored(path, width - unit * 6, height, unit, 6, width),
                ColorUtils.subtractScaled(height, 2.5f, 100, height));

            PathDrawing.lineToScaledOffsetY(height * 5, 100, height, path, width - unit * 3.5F);
            PathDrawing.lineToScaledOffsetY(height * 8, 100, height, path, width - unit * 3.5F);
            canvas.drawPath(path, paint);
        }

        // Small circles at the ends of the edge lines
        paint.setStrokeWidth(unit / 3.0F);

        // Dot centres are ints. height * 20 / 100 uses integer division, so height 1234 gives 246
        // where the line end above is at 246.8. (int) (unit * 12.5f) with unit 27 gives 337 from
        // 337.5, and unit / 2 gives 13 from 13.5. A ring can therefore sit up to a pixel off its
        // line end.
        drawSmallDot(unit * 9, height * 20 / 100, canvas);
        drawSmallDot(unit / 2, height * 10 / 100, canvas);
        drawSmallDot((int) (unit * 12.5f), height * 9 / 100, canvas);
        drawSmallDot(unit * 16, height * 5 / 100, canvas);
        drawSmallDot((int) (unit * 14.5f), height * 9 / 100, canvas);
        drawSmallDot(unit * 11, height * 5 / 100, canvas);
        drawSmallDot(unit * 2, height * 10 / 100, canvas);
        drawSmallDot((int) (unit * 3.5f), height * 8 / 100, canvas);
        drawSmallDot((int) (unit * 4.5f), height * 12 / 100, canvas);
        drawSmallDot(unit * 7, height * 13 / 100, canvas);

        drawSmallDot(unit * 12, height * 20 / 100, canvas);
        drawSmallDot(unit * 13, height * 17 / 100, canvas);
        drawSmallDot(unit * 14, height * 17 / 100, canvas);
        drawSmallDot(unit * 15, height * 20 / 100, canvas);
        drawSmallDot((int) (unit * 20.5f), height * 20 / 100, canvas);
        drawSmallDot(width - unit * 16, height * 20 / 100, canvas);
        drawSmallDot((int) (width - unit * 18.5F), height * 20 / 100, canvas);
        drawSmallDot(width - unit * 15, height * 17 / 100, canvas);

        drawSmallDot(width - unit * 12, height * 5 / 100, canvas);
        drawSmallDot((int) (width - unit * 13.5F), height * 9 / 100, canvas);
        drawSmallDot((int) (width - unit * 15.5F), height * 9 / 100, canvas);
        drawSmallDot(width - unit * 17, height * 5 / 100, canvas);
        drawSmallDot(width - unit * 13, height * 20 / 100, canvas);
        drawSmallDot(width - unit * 14, height * 17 / 100, canvas);
        drawSmallDot(width - unit * 9, height * 20 / 100, canvas);
        drawSmallDot(width - unit * 7, height * 13 / 100, canvas);
        drawSmallDot(width - unit * 8, height * 7 / 100, canvas);
        drawSmallDot((int) (width - unit * 4.5F), height * 12 / 100, canvas);

        drawSmallDot(width - unit / 2, height * 10 / 100, canvas);
        drawSmallDot(width - unit * 2, height * 10 / 100, canvas);
        drawSmallDot((int) (width - unit * 3.5F), height * 8 / 100, canvas);

        // The bottom rings repeat the top list's x values in the same order, 31 in each list. Each
        // y comes from MathUtils.subtractFraction with the percentage the top list used.
        drawSmallDot(unit * 9, MathUtils.subtractFraction(height, 20, 100, height), canvas);
        drawSmallDot(unit / 2, MathUtils.subtractFraction(height, 10, 100, height), canvas);
        drawSmallDot((int) (unit * 12.5f), MathUtils.subtractFraction(height, 9, 100, height), canvas);
        drawSmallDot(unit * 16, MathUtils.subtractFraction(height, 5, 100, height), canvas);
        drawSmallDot((int) (unit * 14.5f), MathUtils.subtractFraction(height, 9, 100, height), canvas);
        drawSmallDot(unit * 11, MathUtils.subtractFraction(height, 5, 100, height), canvas);
        drawSmallDot(unit * 2, MathUtils.subtractFraction(height, 10, 100, height), canvas);
        drawSmallDot((int) (unit * 3.5f), MathUtils.subtractFraction(height, 8, 100, height), canvas);
        drawSmallDot((int) (unit * 4.5f), MathUtils.subtractFraction(height, 12, 100, height), canvas);
        drawSmallDot(unit * 7, MathUtils.subtractFraction(height, 13, 100, height), canvas);

        drawSmallDot(unit * 12, MathUtils.subtractFraction(height, 20, 100, height), canvas);
        drawSmallDot(unit * 13, MathUtils.subtractFraction(height, 17, 100, height), canvas);
        drawSmallDot(unit * 14, MathUtils.subtractFraction(height, 17, 100, height), canvas);
        drawSmallDot(unit * 15, MathUtils.subtractFraction(height, 20, 100, height), canvas);
        drawSmallDot((int) (unit * 20.5f), MathUtils.subtractFraction(height, 20, 100, height), canvas);
        drawSmallDot(width - unit * 16, MathUtils.subtractFraction(height, 20, 100, height), canvas);
        drawSmallDot((int) (width - unit * 18.5F), MathUtils.subtractFraction(height, 20, 100, height), canvas);
        drawSmallDot(width - unit * 15, MathUtils.subtractFraction(height, 17, 100, height), canvas);

        drawSmallDot(width - unit * 12, MathUtils.subtractFraction(height, 5, 100, height), canvas);
        drawSmallDot((int) (width - unit * 13.5F), MathUtils.subtractFraction(height, 9, 100, height), canvas);
        drawSmallDot((int) (width - unit * 15.5F), MathUtils.subtractFraction(height, 9, 100, height), canvas);
        drawSmallDot(width - unit * 17, MathUtils.subtractFraction(height, 5, 100, height), canvas);
        drawSmallDot(width - unit * 13, MathUtils.subtractFraction(height, 20, 100, height), canvas);
        drawSmallDot(width - unit * 14, MathUtils.subtractFraction(height, 17, 100, height), canvas);
        drawSmallDot(width - unit * 9, MathUtils.subtractFraction(height, 20, 100, height), canvas);
        drawSmallDot(width - unit * 7, MathUtils.subtractFraction(height, 13, 100, height), canvas);
        drawSmallDot(width - unit * 8, MathUtils.subtractFraction(height, 7, 100, height), canvas);
        drawSmallDot((int) (width - unit * 4.5F), MathUtils.subtractFraction(height, 12, 100, height), canvas);

        drawSmallDot(width - unit / 2, MathUtils.subtractFraction(height, 10, 100, height), canvas);
        drawSmallDot(width - unit * 2, MathUtils.subtractFraction(height, 10, 100, height), canvas);
        drawSmallDot((int) (width - unit * 3.5F), MathUtils.subtractFraction(height, 8, 100, height), canvas);

        // Central glyph
        paint.setStrokeWidth(unit);
        path.reset();
        // Each of the six glyph paths starts at a point offset from the centre. The helpers with
        // Minus, Above and Below in their names take unit and a factor in place of the explicit
        // centerY - unit * k terms used in direct lineTo calls.
        PathBuilder.moveToMinusProduct(unit, 10.5f, centerY, path, unit * 1.5f + centerX);
        path.lineTo(unit * 1.5f + centerX, centerY);
        path.lineTo(unit * 4.5f + centerX, centerY);
        MathUtils.lineAbove(unit, 10.5f, centerY, path, unit * 4.5f + centerX);
        MathUtils.lineAbove(unit, 10.5f, centerY, path, unit * 7.5f + centerX);
        MathUtils.lineAbove(unit, 6.5f, centerY, path, unit * 7.5f + centerX);
        canvas.drawPath(path, paint);

        path.reset();
        PathBuilder.moveToMinusProduct(unit, 4.5f, centerY, path, unit * 7.5f + centerX);
        path.lineTo(unit * 7.5f + centerX, centerY);
        path.lineTo(unit * 10.5f + centerX, centerY);
        // These two lineTo calls write the offset out directly: 9 units above the centre, between
        // x 10.5 and 13.5 units right of it.
        path.lineTo(unit * 10.5f + centerX, centerY - unit * 9);
        path.lineTo(unit * 13.5f + centerX, centerY - unit * 9);
        MathUtils.lineBelow(unit, 3.5f, centerY, path, unit * 13.5f + centerX);
        canvas.drawPath(path, paint);

        path.reset();
        PathBuilder.moveToPlusProduct(unit, 5.5f, centerY, path, unit * 13.5f + centerX);
        MathUtils.lineBelow(unit, 10.5f, centerY, path, unit * 13.5f + centerX);
        MathUtils.lineBelow(unit, 13.5f, centerY, path, unit * 10.5f + centerX);
        MathUtils.lineBelow(unit, 13.5f, centerY, path, centerX - unit * 2.5f);
        canvas.drawPath(path, paint);

        path.reset();
        PathBuilder.moveToPlusProduct(unit, 13.5f, centerY, path, centerX - unit * 4.5f);
        MathUtils.lineBelow(unit, 13.5f, centerY, path, centerX - unit * 10.5f);
        MathUtils.lineBelow(unit, 9.5f, centerY, path, centerX - unit * 13.5f);
        path.lineTo(centerX - unit * 13.5f, centerY);
        canvas.drawPath(path, paint);

        path.reset();
        PathBuilder.moveToMinusProduct(unit, 3.5f, centerY, path, centerX - unit * 13.5f);
        MathUtils.lineAbove(unit, 3.5f, centerY, path, centerX - unit * 10.5f);
        MathUtils.lineBelow(unit, 5.5f, centerY, path, centerX - unit * 10.5f);
        MathUtils.lineBelow(unit, 5.5f, centerY, path, centerX - unit * 7.5f);
        MathUtils.lineAbove(unit, 10.5f, centerY, path, centerX - unit * 7.5f);
        MathUtils.lineAbove(unit, 10.5f, centerY, path, centerX - unit * 4.5f);
        MathUtils.lineAbove(unit, 8.5f, centerY, path, centerX - unit * 4.5f);
        canvas.drawPath(path, paint);

        path.reset();
        PathBuilder.moveToMinusProduct(unit, 6.5f, centerY, path, centerX - unit * 4.5f);
        path.lineTo(centerX - unit * 4.5f, centerY);
        path.lineTo(centerX - unit * 1.5f, centerY);
        MathUtils.lineAbove(unit, 14.5f, centerY, path, centerX - unit * 1.5f);
        MathUtils.lineAbove(unit, 14.5f, centerY, path, unit * 1.5f + centerX);
        MathUtils.lineAbove(unit, 12.5f, centerY, path, unit * 1.5f + centerX);
        canvas.drawPath(path, paint);

        // The switch to FILL must come after every glyph drawPath. Moved earlier, it would fill
        // the areas the glyph polylines enclose and stop drawing them as strokes.
        paint.setStyle(Paint.Style.FILL);

        // Each dot takes the factors of one glyph path's last helper call. For example, factor 6.5
        // at x 7.5 from the first path's final lineAbove becomes a dot 6.5 units above the centre,
        // and factor 3.5 from a final lineBelow becomes one 3.5 units below it.
        drawDot((int) (unit * 7.5f + centerX), (int) (centerY - unit * 6.5f), canvas);
        drawDot((int) (unit * 13.5f + centerX), (int) (unit * 3.5f + centerY), canvas);
        drawDot((int) (centerX - unit * 2.5f), (int) (unit * 13.5f + centerY), canvas);
        drawDot((int) (centerX - unit * 13.5f), centerY, canvas);
        drawDot((int) (centerX - unit * 4.5f), (int) (centerY - unit * 8.5f), canvas);
        drawDot((int) (unit * 1.5f + centerX), (int) (centerY - unit * 12.5f), canvas);
    }

    /**
     * The parameters shadow the centerX and centerY fields. The radius is a float 0.35 of unit, so
     * unit 27 gives 9.45. The dot uses the paint's current style and stroke, which onDraw sets to
     * a STROKE outline before calling this.
     */
    public final void drawSmallDot(final int centerX, final int centerY, final Canvas canvas) {
        canvas.drawCircle(centerX, centerY, unit * 35 / 100.0F, paint);
    }

    public final void drawDot(final int centerX, final int centerY, final Canvas canvas) {
        // The radius equals unit, so unit 27 gives a 54 px disc. onDraw calls this only after
        // switching to FILL, so the stroke width does not change the dot's size.
        canvas.drawCircle(centerX, centerY, unit, paint);
    }
}
