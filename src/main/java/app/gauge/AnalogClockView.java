/*
 * Draws an analog clock face: a colored ring with four triangular markers, hour, minute and second
 * hands, and two inset arcs that fill as the minute and the second advance. Each onDraw first
 * calls getSecondsInDegree, which stores hours, minutes and now and refills the shared angles
 * array that the hands and arcs then read. The constructor fixes the geometry (radius, center,
 * tickSize) from the given size. One Paint and one Path are reused and restyled step by step
 * through onDraw, so each section draws with whatever style and width the earlier steps left
 * unless it sets its own.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import colors.ColorUtils;
import app.style.TextStyleable;
import util.MathUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class AnalogClockView extends RelativeLayout implements TextStyleable {
  public float touchX;
  /**
   * Degrees clockwise from 12 o'clock: index 0 seconds, 1 minutes, 2 hours; getSecondsInDegree
   * rewrites and returns this same instance each time.
   */
  public final float[] angles = new float[3];
  public float tipX, tipY, leftX, leftY, rightX, rightY, originX, originY, endX;
  public double angle;
  public final Path handPath;
  public float[] handAngles;
  public Handler handler;
  public WidgetRefresh frameTask;
  public boolean detached = false;
  public int radius, centerX, centerY, viewWidth, viewHeight, tickSize, hours, minutes;
  public Date now;
  public boolean attached = false;
  public SimpleDateFormat hourFormat, minuteFormat, secondFormat;
  public final RectF arcBounds;
  public final Paint paint;
  public String colorHex;

  public AnalogClockView(int width, int height, Context context, String colorHex) {
    super(context);
    this.colorHex = colorHex;
    this.arcBounds = new RectF();
    this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    this.handPath = new Path();
    this.hourFormat = new SimpleDateFormat("HH", Locale.ENGLISH);
    this.minuteFormat = new SimpleDateFormat("mm", Locale.ENGLISH);
    this.secondFormat = new SimpleDateFormat("ss", Locale.ENGLISH);
    // If both sizes are 0, every radius, center and inset stays 0.
    if (width != 0
        || height != 0) {
      this.viewWidth = width;
      this.viewHeight = height;
      this.tickSize = width / 40;
      // Keeps half a tick of margin from the shorter side, e.g. 400x300 gives tickSize 10 and
      // radius 150 - 5 = 145.
      this.radius = height < width ? (height / 2) - (tickSize / 2)
          : (width / 2) - (tickSize / 2);
      this.centerX = width / 2;
      this.centerY = height / 2;
    }
    setOnTouchListener(new WidgetTouchHandler(this, context, width, height, context,
        0));
  }

  @Override
  public void setText(String colorHex) {
    this.colorHex = colorHex;
    // Redraws only while attached; otherwise the new color appears on the next draw.
    if (attached) invalidate();
  }

  @Override
  public void setTypeface(Typeface typeface) {
  }

  @Override
  public void refresh() {
  }

  public float[] getSecondsInDegree() {
    Date currentDate = Calendar.getInstance().getTime();
    now = currentDate;
    // The formats are set in the constructor, but the fields are public; if any is null, the
    // previous angles come back unchanged.
    if (hourFormat != null && minuteFormat != null && secondFormat != null) {
      // HH yields 0 to 23, so the hour angle below can exceed 360.
      hours = Integer.parseInt(hourFormat.format(currentDate));
      minutes = Integer
          .parseInt(minuteFormat.format(now));
      int seconds = Integer
          .parseInt(secondFormat.format(now));
      float h = hours;
      float m = minutes;
      float s = seconds;
      // With h=15, m=10 and s=2, the angles are 12, 60.2 and 455 (95 past 12 o'clock).
      angles[0] = 6 * s;
      angles[1] = (0.1f * s) + (6 * m);
      angles[2] = (0.5f * m) + (30 * h);
    }
    return angles;
  }

  @Override
  public final void onAttachedToWindow() {
    detached = false;
    super.onAttachedToWindow();
    attached = true;
    handler = new Handler();
    frameTask = new WidgetRefresh(this, 18);
    // The first frame task runs synchronously here, after attached is set, and a fresh Handler is
    // made on every attach.
    frameTask.run();
  }

  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    detached = true;
    attached = false;
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    handAngles = getSecondsInDegree();
    Paint p = paint;
    // circle start
    p.setStrokeWidth(tickSize / 3.0f);
    ColorUtils.applyColor(MathUtils.withStyle(p, Paint.Style.STROKE, "#"), colorHex, p);
    canvas.drawCircle(centerX, centerY, radius, p);
    // circle end

    // hour frame start
    p.setStyle(Paint.Style.FILL);

    // Each marker is a filled triangle with two corners on the ring 5 degrees either side of its
    // angle and the third 2*tickSize inward on the angle itself. Canvas angles run clockwise from
    // the +x axis, so 270 is 12 o'clock, 0 is 3, 90 is 6 and 180 is 9.
    angle = 275 * Math.PI / 180;
    tipX = centerX + (float) (radius * Math.cos(angle));
    tipY = centerY + (float) (radius * Math.sin(angle));
    angle = 270 * Math.PI / 180;
    leftX = centerX + (float) ((radius - tickSize * 2) * Math.cos(angle));
    leftY = centerY + (float) ((radius - tickSize * 2) * Math.sin(angle));

    angle = 265 * Math.PI / 180;
    rightX = centerX + (float) (radius * Math.cos(angle));
    rightY = centerY + (float) (radius * Math.sin(angle));
    // Resetting keeps each triangle from inheriting the previous triangle's segments.
    handPath.reset();
    handPath.moveTo(tipX, tipY);
    handPath.lineTo(leftX, leftY);
    handPath.lineTo(rightX, rightY);
    canvas.drawPath(handPath, p);

    angle = -5 * Math.PI / 180;
    tipX = centerX + (float) (radius * Math.cos(angle));
    tipY = centerY + (float) (radius * Math.sin(angle));
    angle = 0;
    leftX = centerX + (float) ((radius - tickSize * 2) * Math.cos(angle));
    leftY = centerY + (float) ((radius - tickSize * 2) * Math.sin(angle));
    angle = 5 * Math.PI / 180;
    rightX = centerX + (float) (radius * Math.cos(angle));
    rightY = centerY + (float) (radius * Math.sin(angle));
    handPath.reset();
    handPath.moveTo(tipX, tipY);
    handPath.lineTo(leftX, leftY);
    handPath.lineTo(rightX, rightY);
    canvas.drawPath(handPath, p);

    angle = (90 - 5) * Math.PI / 180;
    tipX = centerX + (float) (radius * Math.cos(angle));
    tipY = centerY + (float) (radius * Math.sin(angle));
    angle = 90 * Math.PI / 180;
    leftX = centerX + (float) ((radius - tickSize * 2) * Math.cos(angle));
    leftY = centerY + (float) ((radius - tickSize * 2) * Math.sin(angle));
    angle = (90 + 5) * Math.PI / 180;
    rightX = centerX + (float) (radius * Math.cos(angle));
    rightY = centerY + (float) (radius * Math.sin(angle));
    handPath.reset();
    handPath.moveTo(tipX, tipY);
    handPath.lineTo(leftX, leftY);
    handPath.lineTo(rightX, rightY);
    canvas.drawPath(handPath, p);

    angle = (90 + (90 - 5)) * Math.PI / 180;
    tipX = centerX + (float) (radius * Math.cos(angle));
    tipY = centerY + (float) (radius * Math.sin(angle));
    angle = 180 * Math.PI / 180;
    leftX = centerX + (float) ((radius - tickSize * 2) * Math.cos(angle));
    leftY = centerY + (float) ((radius - tickSize * 2) * Math.sin(angle));
    angle = (90 + (90 + 5)) * Math.PI / 180;
    rightX = centerX + (float) (radius * Math.cos(angle));
    rightY = centerY + (float) (radius * Math.sin(angle));
    handPath.reset();
    handPath.moveTo(tipX, tipY);
    handPath.lineTo(leftX, leftY);
    handPath.lineTo(rightX, rightY);
    canvas.drawPath(handPath, p);

    // hour frame end

    // hour hand start
    p.setStyle(Paint.Style.STROKE);
    p.setStrokeWidth(tickSize);
    p.setColor(Color.WHITE);
    // The hour hand is the shortest, at radius - 6*tickSize, e.g. 145 - 60 = 85.
    angle = (180 - handAngles[2]) * Math.PI / 180;
    originX = centerX;
    originY = centerY;
    endX = (float) MathUtils.pointX(angle, radius - tickSize * 6,
        centerX);
    float endY = (float) MathUtils.cosOffset(angle, radius - tickSize * 6, centerY);
    canvas.drawLine(originX, originY, endX, endY, p);
    // hour hand end

    // min hand start
    p.setColor(Color.WHITE);
    // Fixed at 6 px whatever the view size.
    p.setStrokeWidth(6f);
    angle = (180 - handAngles[1]) * Math.PI / 180;
    originX = centerX;
    originY = centerY;
    endX = (float) MathUtils.pointX(angle, radius - tickSize * 2,
        centerX);
    endY = (float) MathUtils.cosOffset(angle, radius - tickSize * 2, centerY);
    canvas.drawLine(originX, originY, endX, endY, p);

    angle = (180 - handAngles[1]) * Math.PI / 180;
    originX = centerX;
    originY = centerY;
    // A short tail opposite the hand: since sin(180-θ) = sin θ and cos(180-θ) = -cos θ, the end
    // lies at (cx - r/5·sin θ, cy + r/5·cos θ). At θ = 0 it sits straight below center, 145/5 = 29
    // px with integer division.
    endX = (float) (centerX - ((radius / 5) * Math.sin(angle)));
    endY = (float) (centerY - ((radius / 5) * Math.cos(angle)));
    canvas.drawLine(originX, originY, endX, endY, p);
    // min hand end

    // min arch start
    ColorUtils.applyColor(new StringBuilder("#4D"), colorHex, p);
    // Inset by 6*tickSize from viewWidth and viewHeight rather than from the radius, e.g. 60..340
    // by 60..240 for 400x300, so on a non-square view the arcs form an oval.
    arcBounds.set(tickSize * 6, tickSize * 6,
        viewWidth - tickSize * 6, viewHeight - tickSize * 6);
    canvas.drawArc(arcBounds, 0, 360, false, p);

    ColorUtils.applyColor(new StringBuilder("#"), colorHex, p);
    p.setStrokeWidth(tickSize);
    // Sweeps the minute angle from -90.5, half a degree before 12 o'clock, e.g. 60.2 degrees at
    // 10m 2s.
    canvas.drawArc(arcBounds, -90.5f, handAngles[1], false, p);
    p.setColor(Color.parseColor("#"
        + colorHex));
    // Reads the minute again from a fresh Calendar ("m" has no padding), and the 6-degree
    // highlight starts at min*6 - 90, e.g. -30 for minute 10.
    int min = Integer
        .parseInt(android.text.format.DateFormat.format("m", Calendar.getInstance())
            .toString());
    canvas.drawArc(arcBounds, (int) ((min * 6) - 90), 6f, false, p);

    p.setColor(Color.DKGRAY);
    // Sixty 1-degree dark marks, one every 6 degrees from -90.5, drawn after the colored arcs so
    // they lie on top.
    for (int i = 0; i < 60; i++) {
      canvas.drawArc(arcBounds, -90.5f + (6 * i), 1, false, p);
    }
    // min arch end
    p.setColor(Color.WHITE);

    // second hand start
    p.setStrokeWidth(tickSize);
    // The second hand is the longest at radius - tickSize, and it has the same tail as the minute
    // hand.
    angle = (180 - handAngles[0]) * Math.PI / 180;
    originX = centerX;
    originY = centerY;
    endX = (float) MathUtils.pointX(angle, radius - tickSize,
        centerX);
    endY = (float) MathUtils.cosOffset(angle, radius - tickSize, centerY);
    canvas.drawLine(originX, originY, endX, endY, p);

    angle = (180 - handAngles[0]) * Math.PI / 180;
    originX = centerX;
    originY = centerY;
    endX = (float) (centerX - ((radius / 5) * Math.sin(angle)));
    endY = (float) (centerY - ((radius / 5) * Math.cos(angle)));
    canvas.drawLine(originX, originY, endX, endY, p);
    // second hand end

    // second arch start
    ColorUtils.applyColor(new StringBuilder("#4D"), colorHex, p);
    // The second arcs sit 8*tickSize in, inside the minute arcs; the sweep is 6 per second, e.g.
    // 12 degrees at 2s.
    arcBounds.set(tickSize * 8, tickSize * 8, viewWidth - tickSize * 8, viewHeight - tickSize * 8);
    canvas.drawArc(arcBounds, 0, 360, false, p);

    ColorUtils.applyColor(new StringBuilder("#"), colorHex, p);
    canvas.drawArc(arcBounds, -90.5f, handAngles[0], false, p);

    p.setColor(Color.parseColor("#"
        + colorHex));
    int sec = Integer
        .parseInt(android.text.format.DateFormat.format("s", Calendar.getInstance())
            .toString());
    canvas.drawArc(arcBounds, (int) ((sec * 6) - 90), 6f, false, p);
    p.setColor(Color.DKGRAY);
    arcBounds.set(tickSize * 8, tickSize * 8,
        viewWidth - tickSize * 8, viewHeight - tickSize * 8);
    for (int i = 0; i < 60; i++) {
      canvas.drawArc(arcBounds, -90.5f + (6 * i), 1, false, p);
    }
    // second arch end

    p.setColor(Color.BLACK);
    p.setStyle(Paint.Style.FILL);
    // The black disc covers the inner ends of all hands, then a colored dot of radius tickSize and
    // a colored outline at 3*tickSize of width tickSize/2 are drawn over it.
    canvas.drawCircle(centerX, centerY, tickSize * 3, p);
    ColorUtils.applyColor(new StringBuilder("#"), colorHex, p);
    canvas.drawCircle(centerX, centerY, tickSize, p);
    p.setStyle(Paint.Style.STROKE);
    p.setStrokeWidth(tickSize / 2f);
    canvas.drawCircle(centerX, centerY, tickSize * 3, p);
  }
}
