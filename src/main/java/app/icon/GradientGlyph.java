/*
 * Draws a curved icon from two filled shapes sharing an edge: a main closed outline, and a left
 * piece that ends with a small closed sliver. drawMainPath recomputes centerX and centerY from
 * bounds, and drawLeftPath only reads them, so each style calls drawMainPath (or sets the centre
 * itself) before drawLeftPath. The style methods differ only in how they set the shared paint
 * between the two calls: drawTwoTone uses primary then secondary colour, drawGradient uses solid
 * primary then a shader, and drawPlain leaves it alone. All coordinates are the centre plus
 * fractions of size.
 */
package app.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import base.BaseIconView;
import app.pattern.PathBuilder;
import util.MathUtils;

public final class GradientGlyph extends BaseIconView {
    @Override
    public void setColorForIP13(Canvas canvas) {
        // Ignores the canvas and hands the base class two fixed preset values.
        super.applyColorPreset(3, 90);
    }

    @Override
    public final void drawTwoTone(Canvas canvas) {
        // Forces FILL so both shapes are solid, whatever style an earlier draw left on the shared
        // paint.
        Paint paint = this.paint;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#" + this.primaryColor));
        drawMainPath(canvas);
        paint.setColor(Color.parseColor("#" + this.secondaryColor));
        drawLeftPath(canvas);
    }

    @Override
    public final void drawPlain(Canvas canvas) {
        // Sets neither colour nor style, so both shapes use whatever the shared paint currently
        // holds.
        drawMainPath(canvas);
        drawLeftPath(canvas);
    }

    @Override
    public final void drawGradient(Canvas canvas) {
        RectF rectF = this.bounds;
        this.centerX = rectF.centerX();
        float centerY2 = rectF.centerY();
        this.centerY = centerY2;
        float f10 = this.centerX;
        float f11 = this.size;
        // Gradient goes from 0.45·size below the centre up to 0.17·size above it; with size 100
        // and centre y 50 it runs from y 95 to y 33.
        setupGradient(f10, (0.45f * f11) + centerY2, f10, centerY2 - (f11 * 0.17f), 0.0f, 1.0f);
        Paint paint = this.paint;
        paint.setColor(Color.parseColor("#" + this.primaryColor));
        drawMainPath(canvas);
        // The shader is attached only after the main shape is drawn, so the main shape stays solid
        // primaryColor and only the left piece is shaded.
        paint.setShader(this.shader);
        drawLeftPath(canvas);
        // Clears the shader so later draws on the shared paint are not shaded, then restores
        // anti-aliasing, which reset also turns off.
        paint.reset();
        paint.setAntiAlias(true);
    }

    // Draws the left part of the glyph, then a small closed detail shape.
    public final void drawLeftPath(Canvas canvas) {
        // Reads centerX and centerY but never sets them, so it depends on a previous drawMainPath
        // call or on drawGradient setting them.
        Path path = this.path;
        path.reset();
        float f0 = this.centerX;
        float n0 = this.size;
        // Starts at centre x + 0.298·size, at vertical fraction 0.305. The first two quads and the
        // last one use the points (0.298, 0.305) and (0.302, 0.443) that drawMainPath also passes
        // through, so the two shapes share that edge.
        PathBuilder.moveToBelow(n0, 0.305f, this.centerY, path, f0 + (0.298f * n0));
        float f10 = this.centerX;
        float f11 = this.size;
        float f12 = this.centerY;
        path.quadTo((f11 * 0.315f) + f10, (0.37f * f11) + f12, f10 + (0.302f * f11), f12 + (0.443f * f11));
        float f13 = this.centerX;
        float f14 = this.size;
        float f15 = this.centerY;
        path.quadTo(f13 + (0.26f * f14), f15 + (0.135f * f14), f13 + (0.01f * f14), f15 + (0.075f * f14));
        float f16 = this.centerX;
        float f17 = this.size;
        float f18 = this.centerY;
        path.quadTo(f16 - (0.28f * f17), f18 + (0.04f * f17), f16 - (0.424f * f17), f18 - (0.127f * f17));
        float f19 = this.centerX;
        float f20 = this.size;
        float f21 = this.centerY;
        path.quadTo(f19 - (0.445f * f20), f21 + (0.37f * f20), f19 + (0.22f * f20), f21 + (0.44f * f20));
        float f22 = this.centerX;
        float f23 = this.size;
        float f24 = this.centerY;
        path.quadTo(f22 - (0.605f * f23), f24 + (0.45f * f23), f22 - (0.46f * f23), f24 - (0.274f * f23));
        float f25 = this.centerX;
        float f26 = this.size;
        float f27 = this.centerY;
        path.quadTo(f25 - (0.35f * f26), f27 - (0.065f * f26), f25 - (0.017f * f26), f27 + (0.007f * f26));
        float f28 = this.centerX;
        float f29 = this.size;
        float f30 = this.centerY;
        // The final quad returns to the starting x and fraction, so this contour ends where it
        // began without an explicit close.
        path.quadTo(f28 + (0.26f * f29), f30 + (0.1f * f29), f28 + (0.298f * f29), f30 + (0.305f * f29));
        Paint paint = this.paint;
        canvas.drawPath(path, paint);
        path.reset();
        float f1 = this.centerX;
        float n1 = this.size;
        // Second contour: one curve from x + 0.257·size, closed back to its start, which fills the
        // sliver between the curve and its chord.
        PathBuilder.moveToAbove(n1, 0.176f, this.centerY, path, f1 + (0.257f * n1));
        float f31 = this.centerX;
        float f32 = this.size;
        float f33 = this.centerY;
        path.quadTo(f31 + (0.19f * f32), f33 - (0.128f * f32), f31 + (0.168f * f32), f33 - (0.241f * f32));
        path.close();
        canvas.drawPath(path, paint);
    }

    // Draws the main outline of the glyph around the centre of the bounds.
    public final void drawMainPath(Canvas canvas) {
        RectF rectF = this.bounds;
        // Recomputes the centre from bounds on every call; size is read as already set and is not
        // updated here.
        this.centerX = rectF.centerX();
        this.centerY = rectF.centerY();
        Path path = this.path;
        path.reset();
        float f0 = this.centerX;
        float n0 = this.size;
        // Starts at centre x − 0.09·size, at fraction 0.24. The closing quad ends at (−0.09,
        // −0.24), so close() adds at most a zero-length edge.
        PathBuilder.moveToAbove(n0, 0.24f, this.centerY, path, f0 - (n0 * 0.09f));
        float f10 = this.centerX;
        float f11 = this.size;
        float f12 = this.centerY;
        // With size 100 and centre (50, 50), this curve ends at (30.8, 7).
        path.quadTo(f10 - (0.18f * f11), f12 - (0.34f * f11), f10 - (0.192f * f11), f12 - (0.43f * f11));
        float f13 = this.centerX;
        float f14 = this.size;
        float f15 = this.centerY;
        path.quadTo(f13 - (0.3f * f14), f15 - (0.22f * f14), f13 - (0.142f * f14), f15 - (0.051f * f14));
        float f16 = this.centerX;
        float f17 = this.size;
        float f18 = this.centerY;
        path.quadTo(f16 - (0.035f * f17), f18 - (0.27f * f17), f16 + (0.1f * f17), f18 - (0.27f * f17));
        float f19 = this.centerX;
        float f20 = this.size;
        float f21 = this.centerY;
        path.quadTo(f19 + (0.095f * f20), f21 - (0.34f * f20), f19 + (0.12f * f20), f21 - (0.372f * f20));
        float f22 = this.centerX;
        float f23 = this.size;
        float f24 = this.centerY;
        path.quadTo(f22 + (0.147f * f23), f24 - (0.32f * f23), f22 + (0.182f * f23), f24 - (0.28f * f23));
        float f25 = this.centerX;
        float f26 = this.size;
        float f27 = this.centerY;
        path.quadTo(f25 + (0.34f * f26), f27 - (0.18f * f26), f25 + (0.427f * f26), f27 - (0.013f * f26));
        float f28 = this.centerX;
        float f29 = this.size;
        // Two short straight steps using fractions 0.038 and 0.045, in place of curves, before the
        // outline turns back toward the centre.
        MathUtils.lineBelow(f29, 0.038f, this.centerY, path, f28 + (0.367f * f29));
        float f31 = this.centerX;
        float f32 = this.size;
        MathUtils.lineAbove(f32, 0.045f, this.centerY, path, f31 + (0.267f * f32));
        float f34 = this.centerX;
        float f35 = this.size;
        float f36 = this.centerY;
        path.quadTo(f34 + (0.15f * f35), f36 + (0.017f * f35), f34 + (0.078f * f35), f36 - (0.102f * f35));
        float f37 = this.centerX;
        float f38 = this.size;
        float f39 = this.centerY;
        path.quadTo(f37 + (0.07f * f38), f39 - (0.007f * f38), f37 + (0.178f * f38), f39 + (0.06f * f38));
        float f40 = this.centerX;
        float f41 = this.size;
        float f42 = this.centerY;
        path.quadTo(f40 + (0.297f * f41), f42 + (0.15f * f41), f40 + (0.298f * f41), f42 + (0.305f * f41));
        float f43 = this.centerX;
        float f44 = this.size;
        float f45 = this.centerY;
        path.quadTo(f43 + (0.305f * f44), f45 + (0.37f * f44), f43 + (0.302f * f44), f45 + (0.443f * f44));
        float f46 = this.centerX;
        float f47 = this.size;
        float f48 = this.centerY;
        path.quadTo(f46 + (0.397f * f47), f48 + (0.215f * f47), f46 + (0.203f * f47), f48 + (0.02f * f47));
        float f49 = this.centerX;
        float f50 = this.size;
        float f51 = this.centerY;
        path.quadTo(f49 + (0.24f * f50), f51 + (0.025f * f50), f49 + (0.269f * f50), f51 + (0.006f * f50));
        float f52 = this.centerX;
        float f53 = this.size;
        float f54 = this.centerY;
        path.quadTo(f52 + (0.335f * f53), f54 + (0.045f * f53), f52 + (0.366f * f53), f54 + (0.082f * f53));
        // A straight edge to the point 0.481·size right of the centre on the horizontal centre
        // line; with size 100 and centre (50, 50) that is (98.1, 50).
        path.lineTo(this.centerX + (this.size * 0.481f), this.centerY);
        float f55 = this.centerX;
        float f56 = this.size;
        float f57 = this.centerY;
        path.quadTo(f55 + (0.375f * f56), f57 - (0.22f * f56), f55 + (0.22f * f56), f57 - (0.3f * f56));
        float f58 = this.centerX;
        float f59 = this.size;
        float f60 = this.centerY;
        path.quadTo(f58 + (0.15f * f59), f60 - (0.37f * f59), f58 + (0.12f * f59), f60 - (0.447f * f59));
        float f61 = this.centerX;
        float f62 = this.size;
        float f63 = this.centerY;
        path.quadTo(f61 + (0.065f * f62), f63 - (0.38f * f62), f61 + (0.063f * f62), f63 - (0.307f * f62));
        float f64 = this.centerX;
        float f65 = this.size;
        float f66 = this.centerY;
        path.quadTo(f64 - (0.065f * f65), f66 - (0.273f * f65), f64 - (0.133f * f65), f66 - (0.148f * f65));
        float f67 = this.centerX;
        float f68 = this.size;
        float f69 = this.centerY;
        path.quadTo(f67 - (0.175f * f68), f69 - (0.195f * f68), f67 - (0.18f * f68), f69 - (0.305f * f68));
        float f70 = this.centerX;
        float f71 = this.size;
        float f72 = this.centerY;
        path.quadTo(f70 - (0.13f * f71), f72 - (0.232f * f71), f70 - (0.09f * f71), f72 - (0.24f * f71));
        path.close();
        // Draws with the paint exactly as the caller configured it; this method changes no colour,
        // style or shader.
        canvas.drawPath(path, this.paint);
    }

    public GradientGlyph(Context context, IconConfig iconConfig) {
        super(context, iconConfig);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawIcon(canvas);
    }
}
