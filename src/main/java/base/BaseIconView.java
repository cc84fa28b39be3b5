/*
 * Subclasses supply the three style drawings, and drawIcon picks among them after resetting the
 * box, paint and path. Nothing from the previous draw carries over except the scratch fields. The
 * size and the two colours are fixed at construction from the launcher's icon size and the
 * config's selected theme. setupGradient builds a two-stop gradient between those colours.
 */
package base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

import com.lw.nextgeneartion4.launcher.Launcher;

import app.icon.IconConfig;
import app.icon.ThemeItem;

/**
 * An app icon drawn in one of three styles: gradient, two-tone or mono, chosen by the icon pack's
 * stored style. The icon is a square of the launcher's icon size; it is drawn without layout.
 */
public abstract class BaseIconView extends View {
    public static final int STYLE_GRADIENT = 0;
    public static final int STYLE_TWO_TONE = 1;
    public static final int STYLE_MONO = 2;

    public final IconConfig config;
    public final float iconSide;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public final RectF bounds = new RectF();
    public float size;
    /** The same side as size, under the names that some icons read. */
    public float width;
    public float iconSize;
    public float strokeWidth;
    /** Hex colours without '#', from the selected theme. */
    public String primaryColor;
    public String secondaryColor;
    /**
     * Gradients kept for the subclasses; of these, only shader is set here, by setupGradient.
     */
    public Shader shader;
    public Shader shader1;
    public Shader shader2;
    public Shader shaderA;
    public Shader shaderB;

    public final RectF arcBounds = new RectF();
    public final RectF innerBounds = new RectF();
    public final RectF oval = new RectF();
    public final RectF topRect = new RectF();
    public final RectF bottomRect = new RectF();
    public final RectF arcRect = new RectF();
    public final RectF rect = new RectF();
    /**
     * Scratch geometry for the subclasses. Nothing in this class sets or resets these fields, so
     * they keep their last values between draws.
     */
    public float centerX, centerY, radius, midX, midY, cx, cy, pivotX, pivotY, halfSize;
    public float arcCenterX, arcCenterY, arcRadius, arcRadiusX, arcRadiusY, arcX, arcY;
    public float circleX, circleY, circleRadius, posX, posY, eyeRadius, step, offset;
    public float originX, originY, labelWidth, dotX, dotY, dotRadius, barX, barY, barHalf;

    public BaseIconView(Context context, IconConfig config) {
        super(context);
        this.config = config;
        // A fifth of the screen width, so 216 on a 1080-pixel-wide screen. It is read once, so
        // later screen changes are not followed.
        this.iconSide = Launcher.instance.getIconSize();
        // selectedTheme must index config.themes, and that theme must carry at least two colours.
        ThemeItem theme = config.themes.get(config.selectedTheme);
        this.primaryColor = theme.colors[0];
        this.secondaryColor = theme.colors[1];
        // Clears the will-not-draw flag so the framework runs this view's drawing.
        setWillNotDraw(false);
        setBoxes();
    }

    /** Sets bounds to the icon square and the sizes from it. */
    private void setBoxes() {
        bounds.set(0, 0, iconSide, iconSide);
        size = width = iconSize = iconSide;
        // The stroke is 4% of the side: 216 gives 8.64.
        strokeWidth = size * 0.04f;
    }

    public abstract void setColorForIP13(Canvas canvas);

    public abstract void drawGradient(Canvas canvas);

    public abstract void drawTwoTone(Canvas canvas);

    public abstract void drawPlain(Canvas canvas);

    /** Draws the icon in the stored style, from a fresh box and a paint in the first colour. */
    public void drawIcon(Canvas canvas) {
        setBoxes();
        // reset clears the shader, style and flags left by the last draw, so anti-aliasing has to
        // be turned back on.
        paint.reset();
        paint.setAntiAlias(true);
        path.reset();
        paint.setColor(Color.parseColor("#" + primaryColor));
        // Any style other than 1 or 2, including unknown values, draws the gradient. Mono and
        // gradient keep the default fill style.
        if (config.style == STYLE_TWO_TONE) {
            // The two-tone styles draw open lines with the pen as they find it.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            drawTwoTone(canvas);
        } else if (config.style == STYLE_MONO) {
            drawPlain(canvas);
        } else {
            drawGradient(canvas);
        }
    }

    /** Builds the linear gradient from the first to the second colour, keeps it in shader and returns it. */
    public Shader setupGradient(float x0, float y0, float x1, float y1, float position0, float position1) {
        // Both ends clamp, so the end colours continue beyond the two positions. Each call
        // replaces the previous shader.
        shader = new LinearGradient(x0, y0, x1, y1,
                new int[]{Color.parseColor("#" + primaryColor), Color.parseColor("#" + secondaryColor)},
                new float[]{position0, position1}, Shader.TileMode.CLAMP);
        return shader;
    }

    /** Takes a colour preset index and a gradient angle in degrees; the icons draw from the theme's colours. */
    public void applyColorPreset(int index, int angle) {
    }

    /** Moves the icon's box sideways by dx for the rest of this draw. */
    public void shiftX(float dx) {
        bounds.offset(dx, 0);
    }
}
