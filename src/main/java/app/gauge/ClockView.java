/*
 * Shows the time of day as two centered lines, hours and minutes above the middle and the AM/PM
 * marker below. updateTime reads the system clock into timeText and amPmText, following the device
 * 24-hour setting. onDraw only paints those stored strings, so updateTime must run before a draw
 * can show a new time. Attaching sets attached and posts a WidgetRefresh for this view; detaching
 * clears the flag.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.format.DateFormat;
import android.widget.RelativeLayout;

import java.util.Calendar;

import clockstyle.ClockStyleable;

public final class ClockView extends RelativeLayout implements ClockStyleable {

  public static final int DEFAULT_VALUE = 0;
  public float touchX;
  public Calendar calendar;
  public String timeFormat = "";
  public String timeText = "";
  public String amPmText = "";
  public boolean attached = false;
  public final Context context;
  public final int width;
  public final int height;
  public final int padding;
  public Typeface typeface;
  public final TextPaint textPaint;

  public ClockView(int width, int height, Context context, Typeface typeface) {
    super(context);
    this.context = context;
    this.width = width;
    this.height = height;
    this.padding = width / 30;
    this.typeface = typeface;
    this.textPaint = new TextPaint(1);
    this.textPaint.setStyle(Paint.Style.FILL);
    this.textPaint.setTextSize((float) (this.padding * 6));
    this.textPaint.setColor(-1);
    this.setOnTouchListener(new WidgetTouchHandler(this, context, width, height, context, 2));
  }

  // Draws text horizontally and vertically centered on (x, y).
  public static void drawCenteredText(int x, int y, Canvas canvas, TextPaint paint, String text) {
    // Half the measured width moves x left; ascent is negative, so subtracting (ascent + descent)
    // / 2 puts the glyph middle on y, e.g. ascent −50 and descent 10 give a baseline 20 below y.
    int newX = x - (int) (paint.measureText(text) / 2.0F);
    float descent = paint.descent();
    canvas.drawText(text, newX, (int) (y - (paint.ascent() + descent) / 2.0F), paint);
  }

  public final void updateTime() {
    // The calendar is created on first use and reused after that.
    if (this.calendar == null) {
      this.calendar = Calendar.getInstance();
    }
    this.calendar.setTimeInMillis(System.currentTimeMillis());
    // In 24-hour mode the marker is cleared, so the lower line draws nothing.
    if (DateFormat.is24HourFormat(this.context)) {
      this.timeFormat = "HH:mm";
      this.amPmText = "";
    } else {
      this.timeFormat = "hh:mm";
      this.amPmText = (String) DateFormat.format("aa", this.calendar);
    }
    this.timeText = (String) DateFormat.format(this.timeFormat, this.calendar);
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    this.attached = true;
    new Handler()
        .postDelayed(
            new WidgetRefresh(this, 23),
            350L);
  }

  @Override
  public final void onDetachedFromWindow() {
    this.attached = false;
    super.onDetachedFromWindow();
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    this.textPaint.setTypeface(this.typeface);
    String time = this.timeText;
    int centerX = this.width / 2;
    int centerY = this.height / 2;
    int offset = this.padding * 4;
    drawCenteredText(centerX, centerY - offset, canvas, this.textPaint, time);
    drawCenteredText(centerX, offset + centerY, canvas, this.textPaint, this.amPmText);
  }
}
