/*
 * Draws a round temperature badge: a colored outer ring, a stroked and tinted inner disc, and a
 * centered white label. reload pulls temperature and unit from the weather source into label and
 * redraws when attached. onDraw only paints the cached label, so the text stays empty until reload
 * has run. Attaching posts a refresh task after a delay.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import colors.ColorUtils;
import data.DataSource;
import format.HexFormat;
import drawing.PaintSetup;
import util.MathUtils;
import widget.Refreshable;

public final class TemperatureView extends RelativeLayout implements Refreshable {
  public int temperature = 0;
  public String label = "", unit = "";
  public boolean attached = false;
  public final float width, height, tick;
  public final Paint ringPaint;
  public final TextPaint textPaint;
  public final DataSource weather;
  public Typeface typeface;
  public String colorHex;
  public float touchX, touchY;

  public TemperatureView(Context context, float width, float height, String colorHex, Typeface typeface,
      DataSource weather) {
    super(context);
    this.width = width;
    this.height = height;
    // Everything scales with tick, e.g. width 300 gives tick 5, ring radius 145 and text size 35.
    this.tick = (float) width / 60;
    this.colorHex = colorHex;
    this.typeface = typeface;
    this.weather = weather;

    this.ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    this.ringPaint.setStyle(Paint.Style.STROKE);
    this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    setOnTouchListener(new LauncherPanelTouchHandler(this, context, width, height));
  }

  @Override
  public void setText(String colorHex) {
    this.colorHex = colorHex;
    if (attached) invalidate();
  }

  @Override
  public void setTypeface(Typeface typeface) {
    this.typeface = typeface;
    if (attached) invalidate();
  }

  @Override
  public void refresh() {
  }

  @Override
  public void reload() {
    updateLabel();
    if (attached) invalidate();
  }

  public void updateLabel() {
    temperature = weather.getTemperature();
    unit = weather.getUnit();
    // A unit of "C" in any case shows temperature as is; any other unit, even empty, first passes
    // it through HexFormat.toFahrenheit. The result looks like 21°C.
    label = "C".equalsIgnoreCase(unit)
        ? temperature + "\u00b0" + unit
        : HexFormat.toFahrenheit(temperature) + "\u00b0"
            + unit;
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    attached = true;
    // The first refresh is posted 350 ms after attach, not run at once.
    new Handler().postDelayed(new WidgetRefresh(this, 29), 350);
  }

  @Override
  public final void onDetachedFromWindow() {
    attached = false;
    super.onDetachedFromWindow();
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // draw outer ring
    Paint p = ringPaint;
    p.setStyle(Paint.Style.STROKE);
    ColorUtils.applyColor(PaintSetup.withStroke(tick, 3.0F, p, "#"), colorHex, p);
    canvas.drawCircle((float) width / 2, (float) height / 2, (float) ((width / 2) - tick),
        p);
    // draw inner circle
    canvas.drawCircle((float) width / 2, (float) height / 2, (float) width / 4, p);
    // When colorHex holds six hex digits, parseColor reads 4D as the alpha byte, so this fill
    // drawn over the stroked inner circle is translucent.
    p.setColor(Color.parseColor(MathUtils
        .withStyle(p, Paint.Style.FILL, "#4D")
        .append(colorHex)
        .toString()));
    canvas.drawCircle((float) width / 2, (float) height / 2, (float) width / 4, p);
    // draw inner circle end
    TextPaint tp = textPaint;
    tp.setTextSize((int) 7 * tick);
    tp.setTypeface(typeface);
    tp.setStrokeWidth((float) tick / 3);
    tp.setColor(Color.WHITE);
    String text = label;
    // Centers horizontally by half the measured width, truncated to int.
    int x = (int) width / 2 - (int) (tp.measureText(text) / 2);
    float textHeight = tp.descent();
    // ascent is negative, so subtracting (descent + ascent)/2 centers the glyphs on height/2, e.g.
    // ascent -28 and descent 7 give y = h/2 + 10.5, truncated.
    int y = (int) (((int) height / 2)
        - ((textHeight + tp.ascent()) / 2)); // calculate the text's y
    canvas.drawText(text, (float) x, (float) y, tp);
  }
}
