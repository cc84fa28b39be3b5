/*
 * Draws a decorative outline of lines and filled shapes inside a RelativeLayout, choosing one of
 * three drawings from a mode fixed at construction. The second constructor fixes mode 0 and
 * precomputes its geometry from the sizes it is given; the first takes the mode from its flag and
 * leaves the geometry to be recomputed from the view size on every draw. onDraw dispatches on the
 * mode, and both frame variants rebuild one shared Path per shape, drawing it and resetting it
 * before the next. setText stores the string that each draw passes with the paint to the styling
 * helpers, and asks for a redraw only between onAttachedToWindow and onDetachedFromWindow.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import colors.ColorUtils;
import app.pattern.PathBuilder;
import app.pattern.PathDrawing;
import app.style.TextStyleable;
import util.MathUtils;

public final class OrnamentView extends RelativeLayout implements TextStyleable {
	/**
	 * Geometry shared by the constructors and onDraw. In mode 0 the second constructor sets all
	 * four once, and height serves as the stroke width. In the other modes every draw overwrites
	 * all four from the measured view size.
	 */
	private int width;
	private int height;
	private int unit;
	private int step;
	/**
	 * Passed with the paint to the styling helpers on every draw; replaced by setText.
	 */
	private String text;
	/**
	 * One Paint and one Path are reused by every shape, so each shape resets the path after
	 * drawing it; without the reset, the earlier segments would be stroked again with the next
	 * shape.
	 */
	private final Paint paint;
	private final Path path;
	/**
	 * True only between onAttachedToWindow and onDetachedFromWindow; setText checks it before
	 * calling invalidate.
	 */
	private boolean attached;
	// 0: two bracket lines, 1: ornamental frame, other values: ornamental frame on a black background
	private final int mode;

	/**
	 * Takes the mode from flag. width, height, unit and step stay 0 here. Modes other than 0 fill
	 * them from getWidth and getHeight in each draw, while the mode 0 branch of onDraw reads them
	 * as they are.
	 */
	public OrnamentView(int flag, Context c, String circleText) {
		super(c);
		mode = flag;
		if (mode != 2) {
			attached = false;
		}
		text = circleText;
		// Flag 1 is Paint.ANTI_ALIAS_FLAG.
		paint = new Paint(1);
		path = new Path();
	}

	/**
	 * Always mode 0. Example: w = 600 and h = 40 give height 20 (used as stroke width), width 300,
	 * unit 20 and step 75.
	 */
	public OrnamentView(int w, int h, Context c, String crossText) {
		super(c);
		mode = 0;
		text = crossText;
		paint = new Paint(1);
		path = new Path();
		height = w / 30;
		width = w / 2;
		unit = h / 2;
		step = width / 4;
	}

	/**
	 * Draws the mode 1 frame: brackets down both sides, stepped rails along the top and bottom,
	 * four dots where the rails meet near the center, and filled notches and corner wedges. The
	 * left half is drawn first, and the right half mirrors each x as width minus x.
	 */
	private void drawFrame(Canvas canvas) {
		// Runs the layout's own drawing first; onDraw's mode 1 branch relies on this and does not
		// call super itself.
		super.onDraw(canvas);
		width = getWidth();
		height = getHeight();
		// Both scales are 1/60 of the current size, so the frame follows resizes. Example: 600 by
		// 300 gives unit 10 and step 5. Horizontal and most vertical offsets use unit; only the
		// side notches use step.
		unit = width / 60;
		step = height / 60;
		// Integer division: a view narrower than 300 px gives unit below 5 and a stroke width of
		// 0, which Android draws as a one-pixel hairline.
		paint.setStrokeWidth((float) (unit / 5));
		ColorUtils.applyColor(MathUtils.styledPaint(paint, Paint.Style.STROKE, "#"), text, paint);
		path.reset();
		// Upper left bracket. With unit 10 and height 300: (5,120) up to (5,70), diagonally to
		// (40,40), then right to (100,40).
		path.moveTo((float) (unit / 2), (float) ((height * 2) / 5));
		path.lineTo((float) (unit / 2), (float) (unit * 7));
		path.lineTo((float) (unit * 4), (float) (unit * 4));
		path.lineTo((float) (unit * 10), (float) (unit * 4));
		canvas.drawPath(path, paint);
		path.reset();
		// Lower left bracket, starting from the same point. It dips inward to x = 3 unit across
		// the center band of height/2 ± 4 step (130 to 170 in the example), returns to the edge,
		// and runs down to mirror the upper bracket at height − 7 unit.
		path.moveTo((float) (unit / 2), (float) ((height * 2) / 5));
		path.lineTo((float) (unit * 3), (float) ((height / 2) - (step * 4)));
		path.lineTo((float) (unit * 3), (float) ((height / 2) + (step * 4)));
		path.lineTo((float) (unit / 2), (float) (MathUtils.scaledRatio(height, 2, 5, height)));
		path.lineTo((float) (unit / 2), (float) (height - (unit * 7)));
		path.lineTo((float) (unit * 4), (float) (height - (unit * 4)));
		path.lineTo((float) (unit * 10), (float) (height - (unit * 4)));
		canvas.drawPath(path, paint);
		path.reset();
		// Top left rail with unit 10 and width 600: (60,30) to (100,30), up to (120,10), along to
		// (180,10), down to (230,20), ending at (280,20), where the first dot is drawn.
		path.moveTo((float) (unit * 6), (float) (unit * 3));
		path.lineTo((float) (width / 6), (float) (unit * 3));
		path.lineTo((float) ((width / 6) + (unit * 2)), (float) unit);
		path.lineTo((float) ((width / 4) + (unit * 3)), (float) unit);
		path.lineTo((float) ((width / 3) + (unit * 3)), (float) (unit * 2));
		path.lineTo((float) ((width / 2) - (unit * 2)), (float) (unit * 2));
		canvas.drawPath(path, paint);
		path.reset();
		// Top right rail, the top left rail mirrored about the vertical center.
		path.moveTo((float) (width - (unit * 6)), (float) (unit * 3));
		path.lineTo((float) (width - (width / 6)), (float) (unit * 3));
		path.lineTo((float) ((width - (width / 6)) - (unit * 2)), (float) unit);
		path.lineTo((float) ((width - (width / 4)) - (unit * 3)), (float) unit);
		path.lineTo((float) ((width - (width / 3)) - (unit * 3)), (float) (unit * 2));
		path.lineTo((float) ((width / 2) + (unit * 2)), (float) (unit * 2));
		canvas.drawPath(path, paint);
		path.reset();
		// Bottom rails use the same x values. The last step drops to height − 4 unit rather than
		// mirroring the top's 2 unit, and the lower dots are placed at that height.
		path.moveTo((float) (unit * 6), (float) (height - (unit * 3)));
		path.lineTo((float) (width / 6), (float) (height - (unit * 3)));
		path.lineTo((float) ((width / 6) + (unit * 2)), (float) (height - unit));
		path.lineTo((float) ((width / 4) + (unit * 3)), (float) (height - unit));
		path.lineTo((float) ((width / 3) + (unit * 3)), (float) (height - (unit * 4)));
		path.lineTo((float) ((width / 2) - (unit * 2)), (float) (height - (unit * 4)));
		canvas.drawPath(path, paint);
		path.reset();
		path.moveTo((float) (width - (unit * 6)), (float) (height - (unit * 3)));
		path.lineTo((float) (width - (width / 6)), (float) (height - (unit * 3)));
		path.lineTo((float) ((width - (width / 6)) - (unit * 2)), (float) (height - unit));
		path.lineTo((float) ((width - (width / 4)) - (unit * 3)), (float) (height - unit));
		path.lineTo((float) ((width - (width / 3)) - (unit * 3)), (float) (height - (unit * 4)));
		path.lineTo((float) ((width / 2) + (unit * 2)), (float) (height - (unit * 4)));
		canvas.drawPath(path, paint);
		path.reset();
		// Right brackets, the left brackets mirrored with width minus x.
		path.moveTo((float) (width - (unit / 2)), (float) ((height * 2) / 5));
		path.lineTo((float) (width - (unit / 2)), (float) (unit * 7));
		path.lineTo((float) (width - (unit * 4)), (float) (unit * 4));
		path.lineTo((float) (width - (unit * 10)), (float) (unit * 4));
		canvas.drawPath(path, paint);
		path.reset();
		path.moveTo((float) (width - (unit / 2)), (float) ((height * 2) / 5));
		path.lineTo((float) (width - (unit * 3)), (float) ((height / 2) - (step * 4)));
		path.lineTo((float) (width - (unit * 3)), (float) ((height / 2) + (step * 4)));
		path.lineTo((float) (width - (unit / 2)), (float) (MathUtils.scaledRatio(height, 2, 5, height)));
		path.lineTo((float) (width - (unit / 2)), (float) (height - (unit * 7)));
		path.lineTo((float) (width - (unit * 4)), (float) (height - (unit * 4)));
		path.lineTo((float) (width - (unit * 10)), (float) (height - (unit * 4)));
		canvas.drawPath(path, paint);
		path.reset();
		// Dots have radius unit/2 and sit at width/2 ± 2 unit, where the rails end. Example:
		// (280,20) and (320,20) with radius 5.
		paint.setStyle(Paint.Style.FILL);
		canvas.drawCircle((float) ((width / 2) - (unit * 2)), (float) (unit * 2), (float) (unit / 2), paint);
		canvas.drawCircle((float) ((width / 2) + (unit * 2)), (float) (unit * 2), (float) (unit / 2), paint);
		canvas.drawCircle((float) ((width / 2) - (unit * 2)), (float) (height - (unit * 4)), (float) (unit / 2), paint);
		canvas.drawCircle((float) ((width / 2) + (unit * 2)), (float) (height - (unit * 4)), (float) (unit / 2), paint);
		// Restyles the paint for the filled shapes that follow, passing the path that was just
		// reset.
		PathBuilder.applyStroke(MathUtils.styledPaint(paint, Paint.Style.FILL, "#4D"), text, paint, path);
		// Filled right notch. Its inner edge runs along the bracket's inward dip, and its outer
		// edge spans height/2 ± (5 step + step/3), about 124 to 176 with step 5.
		path.moveTo((float) (width - (unit * 3)), (float) ((height / 2) - (step * 4)));
		path.lineTo((float) (width - (unit * 3)), (float) ((height / 2) + (step * 4)));
		path.lineTo(
				(float) (MathUtils.scaledRatio(unit, 3, 2, width)),
				(float) ((height / 2) + (step * 5) + (step / 3)));
		path.lineTo(
				(float) (MathUtils.scaledRatio(unit, 3, 2, width)),
				(float) ((height / 2) - (step * 5) - (step / 3)));
		path.lineTo((float) (width - (unit * 3)), (float) ((height / 2) - (step * 4)));
		canvas.drawPath(path, paint);
		path.reset();
		// Left notch: inner edge at x = 3 unit, outer edge at x = (3 unit)/2 (15 with unit 10).
		// The closing lineTo returns to the start, so the fill is a four-sided shape.
		path.moveTo((float) (unit * 3), (float) ((height / 2) - (step * 4)));
		path.lineTo((float) (unit * 3), (float) ((height / 2) + (step * 4)));
		path.lineTo((float) ((unit * 3) / 2), (float) ((height / 2) + (step * 5) + (step / 3)));
		path.lineTo((float) ((unit * 3) / 2), (float) ((height / 2) - (step * 5) - (step / 3)));
		path.lineTo((float) (unit * 3), (float) ((height / 2) - (step * 4)));
		canvas.drawPath(path, paint);
		path.reset();
		// Corner wedge along the upper left bracket's diagonal: (5,70), (40,40), (50,40), (5,80)
		// with unit 10, filling a thin strip beside the stroke. The next three blocks repeat it in
		// the other corners.
		path.moveTo((float) (unit / 2), (float) (unit * 7));
		path.lineTo((float) (unit * 4), (float) (unit * 4));
		path.lineTo((float) (unit * 5), (float) (unit * 4));
		path.lineTo((float) (unit / 2), (float) (unit * 8));
		canvas.drawPath(path, paint);
		path.reset();
		path.moveTo((float) (width - (unit / 2)), (float) (unit * 7));
		path.lineTo((float) (width - (unit * 4)), (float) (unit * 4));
		path.lineTo((float) (width - (unit * 5)), (float) (unit * 4));
		path.lineTo((float) (width - (unit / 2)), (float) (unit * 8));
		canvas.drawPath(path, paint);
		path.reset();
		path.moveTo((float) (unit / 2), (float) (height - (unit * 7)));
		path.lineTo((float) (unit * 4), (float) (height - (unit * 4)));
		path.lineTo((float) (unit * 5), (float) (height - (unit * 4)));
		path.lineTo((float) (unit / 2), (float) (height - (unit * 8)));
		canvas.drawPath(path, paint);
		path.reset();
		path.moveTo((float) (width - (unit / 2)), (float) (height - (unit * 7)));
		path.lineTo((float) (width - (unit * 4)), (float) (height - (unit * 4)));
		path.lineTo((float) (width - (unit * 5)), (float) (height - (unit * 4)));
		path.lineTo((float) (width - (unit / 2)), (float) (height - (unit * 8)));
		canvas.drawPath(path, paint);
	}

	/**
	 * All three branches do the same thing. While detached, no redraw is requested; the stored
	 * string is used whenever onDraw next runs.
	 */
	@Override public final void setText(String colorHex) {
		switch (mode) {
			case 1:
				text = colorHex;
				if (attached) {
					invalidate();
				}
				break;
			case 0:
				text = colorHex;
				if (attached) {
					invalidate();
				}
				break;
			default:
				text = colorHex;
				if (attached) {
					invalidate();
				}
				break;
		}
	}

	/**
	 * Ignored. The view draws only lines and shapes, so a typeface has no effect.
	 */
	@Override public final void setTypeface(Typeface tf) {
	}

	/**
	 * Calls super before setting the flag, so setText starts invalidating only once the view is
	 * attached.
	 */
	@Override public final void onAttachedToWindow() {
		switch (mode) {
			case 1:
				super.onAttachedToWindow();
				attached = true;
				break;
			case 0:
				super.onAttachedToWindow();
				attached = true;
				break;
			default:
				super.onAttachedToWindow();
				attached = true;
				break;
		}
	}

	/**
	 * Clears the flag before the superclass detaches, so a setText made during or after detachment
	 * does not call invalidate.
	 */
	@Override public final void onDetachedFromWindow() {
		switch (mode) {
			case 1:
				attached = false;
				super.onDetachedFromWindow();
				break;
			case 0:
				attached = false;
				super.onDetachedFromWindow();
				break;
			default:
				attached = false;
				super.onDetachedFromWindow();
				break;
		}
	}

	/**
	 * Dispatches on the mode. Modes 1 and other values draw the same frame, and the other values
	 * add a black background first.
	 */
	@Override public final void onDraw(Canvas canvas) {
		switch (mode) {
			case 1:
				drawFrame(canvas);
				break;
			case 0:
				super.onDraw(canvas);
				// In mode 0, height holds the stroke width set by the second constructor (w/30),
				// not the view height.
				paint.setStrokeWidth((float) height);
				{ PathBuilder.applyStroke(MathUtils.styledPaint(paint, Paint.Style.STROKE, "#"), text, paint, path); }
				PathDrawing.moveToOffset((float) unit, 2.0f, (float) unit, path, (float) step);
				// Horizontal segment at y = unit out to the x stored in width. The offset helpers
				// around it build the path's two ends from unit, step and the factor 2.
				path.lineTo((float) width, (float) unit);
				PathDrawing.lineToScaledOffset((float) unit, 2.0f, (float) unit, path, (float) step);
				canvas.drawPath(path, paint);
				path.reset();
				PathDrawing.moveToOffset((float) unit, 4.0f, (float) unit, path, (float) step);
				// Second, shorter line. Example with the constructor values: 300 − 75 − 20 = 205,
				// so it stops one step plus one stroke width before the first line's end.
				path.lineTo((float) ((width - step) - height), (float) unit);
				PathDrawing.lineToScaledOffset((float) unit, 4.0f, (float) unit, path, (float) step);
				canvas.drawPath(path, paint);
				break;
			default:
				// Repeats drawFrame's geometry step by step, except that it paints the canvas
				// black first and styles the first strokes through PathBuilder.applyStroke instead
				// of ColorUtils.applyColor. Changes to the frame's shape need to be made in both
				// places.
				super.onDraw(canvas);
				width = getWidth();
				height = getHeight();
				unit = width / 60;
				step = height / 60;
				// Covers whatever super.onDraw drew, so only the frame is visible on black.
				canvas.drawColor(Color.BLACK);
				paint.setStrokeWidth((float) (unit / 5));
				{ PathBuilder.applyStroke(MathUtils.styledPaint(paint, Paint.Style.STROKE, "#"), text, paint, path); }
				path.moveTo((float) (unit / 2), (float) ((height * 2) / 5));
				path.lineTo((float) (unit / 2), (float) (unit * 7));
				path.lineTo((float) (unit * 4), (float) (unit * 4));
				path.lineTo((float) (unit * 10), (float) (unit * 4));
				canvas.drawPath(path, paint);
				path.reset();
				path.moveTo((float) (unit / 2), (float) ((height * 2) / 5));
				path.lineTo((float) (unit * 3), (float) ((height / 2) - (step * 4)));
				path.lineTo((float) (unit * 3), (float) ((height / 2) + (step * 4)));
				path.lineTo((float) (unit / 2), (float) (MathUtils.scaledRatio(height, 2, 5, height)));
				path.lineTo((float) (unit / 2), (float) (height - (unit * 7)));
				path.lineTo((float) (unit * 4), (float) (height - (unit * 4)));
				path.lineTo((float) (unit * 10), (float) (height - (unit * 4)));
				canvas.drawPath(path, paint);
				path.reset();
				path.moveTo((float) (unit * 6), (float) (unit * 3));
				path.lineTo((float) (width / 6), (float) (unit * 3));
				path.lineTo((float) ((width / 6) + (unit * 2)), (float) unit);
				path.lineTo((float) ((width / 4) + (unit * 3)), (float) unit);
				path.lineTo((float) ((width / 3) + (unit * 3)), (float) (unit * 2));
				path.lineTo((float) ((width / 2) - (unit * 2)), (float) (unit * 2));
				canvas.drawPath(path, paint);
				path.reset();
				path.moveTo((float) (width - (unit * 6)), (float) (unit * 3));
				path.lineTo((float) (width - (width / 6)), (float) (unit * 3));
				path.lineTo((float) ((width - (width / 6)) - (unit * 2)), (float) unit);
				path.lineTo((float) ((width - (width / 4)) - (unit * 3)), (float) unit);
				path.lineTo((float) ((width - (width / 3)) - (unit * 3)), (float) (unit * 2));
				path.lineTo((float) ((width / 2) + (unit * 2)), (float) (unit * 2));
				canvas.drawPath(path, paint);
				path.reset();
				path.moveTo((float) (unit * 6), (float) (height - (unit * 3)));
				path.lineTo((float) (width / 6), (float) (height - (unit * 3)));
				path.lineTo((float) ((width / 6) + (unit * 2)), (float) (height - unit));
				path.lineTo((float) ((width / 4) + (unit * 3)), (float) (height - unit));
				path.lineTo((float) ((width / 3) + (unit * 3)), (float) (height - (unit * 4)));
				path.lineTo((float) ((width / 2) - (unit * 2)), (float) (height - (unit * 4)));
				canvas.drawPath(path, paint);
				path.reset();
				path.moveTo((float) (width - (unit * 6)), (float) (height - (unit * 3)));
				path.lineTo((float) (width - (width / 6)), (float) (height - (unit * 3)));
				path.lineTo((float) ((width - (width / 6)) - (unit * 2)), (float) (height - unit));
				path.lineTo((float) ((width - (width / 4)) - (unit * 3)), (float) (height - unit));
				path.lineTo((float) ((width - (width / 3)) - (unit * 3)), (float) (height - (unit * 4)));
				path.lineTo((float) ((width / 2) + (unit * 2)), (float) (height - (unit * 4)));
				canvas.drawPath(path, paint);
				path.reset();
				path.moveTo((float) (width - (unit / 2)), (float) ((height * 2) / 5));
				path.lineTo((float) (width - (unit / 2)), (float) (unit * 7));
				path.lineTo((float) (width - (unit * 4)), (float) (unit * 4));
				path.lineTo((float) (width - (unit * 10)), (float) (unit * 4));
				canvas.drawPath(path, paint);
				path.reset();
				path.moveTo((float) (width - (unit / 2)), (float) ((height * 2) / 5));
				path.lineTo((float) (width - (unit * 3)), (float) ((height / 2) - (step * 4)));
				path.lineTo((float) (width - (unit * 3)), (float) ((height / 2) + (step * 4)));
				path.lineTo((float) (width - (unit / 2)), (float) (MathUtils.scaledRatio(height, 2, 5, height)));
				path.lineTo((float) (width - (unit / 2)), (float) (height - (unit * 7)));
				path.lineTo((float) (width - (unit * 4)), (float) (height - (unit * 4)));
				path.lineTo((float) (width - (unit * 10)), (float) (height - (unit * 4)));
				canvas.drawPath(path, paint);
				path.reset();
				// From here on the paint fills: dots, notches and corner wedges, as in drawFrame.
				paint.setStyle(Paint.Style.FILL);
				canvas.drawCircle((float) ((width / 2) - (unit * 2)), (float) (unit * 2), (float) (unit / 2), paint);
				canvas.drawCircle((float) ((width / 2) + (unit * 2)), (float) (unit * 2), (float) (unit / 2), paint);
				canvas.drawCircle((float) ((width / 2) - (unit * 2)), (float) (height - (unit * 4)), (float) (unit / 2), paint);
				canvas.drawCircle((float) ((width / 2) + (unit * 2)), (float) (height - (unit * 4)), (float) (unit / 2), paint);
				{ PathBuilder.applyStroke(MathUtils.styledPaint(paint, Paint.Style.FILL, "#4D"), text, paint, path); }
				path.moveTo((float) (width - (unit * 3)), (float) ((height / 2) - (step * 4)));
				path.lineTo((float) (width - (unit * 3)), (float) ((height / 2) + (step * 4)));
				path.lineTo(
						(float) (MathUtils.scaledRatio(unit, 3, 2, width)),
						(float) ((height / 2) + (step * 5) + (step / 3)));
				path.lineTo(
						(float) (MathUtils.scaledRatio(unit, 3, 2, width)),
						(float) ((height / 2) - (step * 5) - (step / 3)));
				path.lineTo((float) (width - (unit * 3)), (float) ((height / 2) - (step * 4)));
				canvas.drawPath(path, paint);
				path.reset();
				path.moveTo((float) (unit * 3), (float) ((height / 2) - (step * 4)));
				path.lineTo((float) (unit * 3), (float) ((height / 2) + (step * 4)));
				path.lineTo((float) ((unit * 3) / 2), (float) ((height / 2) + (step * 5) + (step / 3)));
				path.lineTo((float) ((unit * 3) / 2), (float) ((height / 2) - (step * 5) - (step / 3)));
				path.lineTo((float) (unit * 3), (float) ((height / 2) - (step * 4)));
				canvas.drawPath(path, paint);
				path.reset();
				path.moveTo((float) (unit / 2), (float) (unit * 7));
				path.lineTo((float) (unit * 4), (float) (unit * 4));
				path.lineTo((float) (unit * 5), (float) (unit * 4));
				path.lineTo((float) (unit / 2), (float) (unit * 8));
				canvas.drawPath(path, paint);
				path.reset();
				path.moveTo((float) (width - (unit / 2)), (float) (unit * 7));
				path.lineTo((float) (width - (unit * 4)), (float) (unit * 4));
				path.lineTo((float) (width - (unit * 5)), (float) (unit * 4));
				path.lineTo((float) (width - (unit / 2)), (float) (unit * 8));
				canvas.drawPath(path, paint);
				path.reset();
				path.moveTo((float) (unit / 2), (float) (height - (unit * 7)));
				path.lineTo((float) (unit * 4), (float) (height - (unit * 4)));
				path.lineTo((float) (unit * 5), (float) (height - (unit * 4)));
				path.lineTo((float) (unit / 2), (float) (height - (unit * 8)));
				canvas.drawPath(path, paint);
				path.reset();
				path.moveTo((float) (width - (unit / 2)), (float) (height - (unit * 7)));
				path.lineTo((float) (width - (unit * 4)), (float) (height - (unit * 4)));
				path.lineTo((float) (width - (unit * 5)), (float) (height - (unit * 4)));
				path.lineTo((float) (width - (unit / 2)), (float) (height - (unit * 8)));
				canvas.drawPath(path, paint);
				break;
		}
	}

	/**
	 * Does nothing; redraws come only through setText while attached, or through the framework.
	 */
	@Override public final void refresh() {
	}
}
