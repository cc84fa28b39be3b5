/*
 * Renders a month calendar as a rounded translucent panel with a row of weekday labels, five rows
 * of seven day cells and a centered footer title, with today's day drawn larger in the accent
 * color. The constructor builds the paints, formatters and uppercase weekday labels once. onDraw
 * recomputes every position from width, rebuilds the cells list for the month of the date field
 * and hands each cell to drawCell, which re-reads the current day to pick the paint. The attached
 * flag, kept by the attach and detach callbacks, lets refreshDate invalidate only while the view
 * is on screen.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.util.Log;
import android.widget.RelativeLayout;

import com.lw.nextgeneartion4.launcher.R;

import app.home.pages.CalendarTouchListener;
import colors.ColorUtils;
import format.HexFormat;
import calendarstyle.CalendarStyleable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class CalendarView extends RelativeLayout implements CalendarStyleable {

  public static final int DEFAULT_VALUE = 0;
  public final Context context;
  public final Path path;
  public final int width;
  public final int height;
  /**
   * Base spacing, a thirtieth of the width (18 for a view 540 pixels wide); it offsets today's
   * highlight and adds to the row height.
   */
  public int padding;

  public TextPaint dayPaint;
  public TextPaint todayPaint;

  public Date date;
  public Calendar calendar;
  public SimpleDateFormat dayFormat;
  public SimpleDateFormat weekdayFormat;
  public SimpleDateFormat dateFormat;
  /**
   * Day labels in grid order, rebuilt on every draw: blanks are two spaces, days 1 to 9 carry a
   * leading space, and entries past index 34 are copied back into the first row.
   */
  public ArrayList cells;
  /**
   * Ranges from 1 for Sunday to 7 for Saturday; offset minus one is the number of blank cells
   * before day 1.
   */
  public int firstDayOffset;
  public int daysInMonth;
  /**
   * Number of entries appended to cells on the last draw; it exceeds 35 when a month spills into a
   * sixth row.
   */
  public int cellCount;
  public String colorHex;
  public int headerTextSize;
  public Typeface typeface;
  /**
   * Layout values recomputed from width on every draw; columnX is shifted right again before the
   * day rows are drawn.
   */
  public int columnX;
  public int rowY;
  public int cellWidth;
  public int rowHeight;
  public float touchX;
  public Paint bgPaint;
  public CornerPathEffect cornerEffect;
  public String todayText = "";
  public String footerText = "";

  public String sundayLabel = "";
  public String mondayLabel = "";
  public String tuesdayLabel = "";
  public String wednesdayLabel = "";
  public String thursdayLabel = "";
  public String fridayLabel = "";
  public String saturdayLabel = "";

  public boolean attached = false;

  public CalendarView(
      Context context, int width, int height, String colorHex, Typeface typeface) {
    super(context);
    this.colorHex = colorHex;
    this.context = context;
    this.path = new Path();
    this.typeface = typeface;
    this.width = width;
    this.height = height;
    // When both sizes equal DEFAULT_VALUE, no paints, formatters, labels or touch listener are
    // created, so those members keep their null or empty defaults.
    if (width != DEFAULT_VALUE || height != DEFAULT_VALUE) {
      padding = this.width / 30;
      dayPaint = new TextPaint(1);
      dayPaint.setColor(-1);
      dayPaint.setStyle(Paint.Style.FILL);
      // This day size is replaced in onDraw, which uses width / 18 for both header and days;
      // today's paint keeps width / 10, 54 for width 540.
      dayPaint.setTextSize(this.width / 15.0f);
      dayPaint.setTypeface(typeface);
      todayPaint = new TextPaint(1);
      todayPaint.setStyle(Paint.Style.FILL);
      todayPaint.setTextSize(this.width / 10.0f);
      todayPaint.setTypeface(typeface);
      date = new Date();
      calendar = Calendar.getInstance();
      // Locale.ENGLISH keeps the weekday abbreviations fixed whatever the device language, which
      // the Sun to Sat comparisons in onDraw depend on; "d" has no leading zero, so it matches a
      // trimmed cell label.
      dayFormat = new SimpleDateFormat("d", Locale.ENGLISH);
      weekdayFormat = new SimpleDateFormat("EEE", Locale.ENGLISH);
      Date today = calendar.getTime();
      todayText = dayFormat.format(today);
      // The two-digit "dd" form is only parsed back to a number, to get the month length.
      dateFormat = new SimpleDateFormat("dd", Locale.ENGLISH);
      cells = new ArrayList();
      // Header labels come from string resources and are only drawn, never compared, so they may
      // differ from the English formatter output.
      sundayLabel = context.getResources().getString(R.string.sun).toUpperCase();
      mondayLabel = context.getResources().getString(R.string.mon).toUpperCase();
      tuesdayLabel = context.getResources().getString(R.string.tue).toUpperCase();
      wednesdayLabel = context.getResources().getString(R.string.wed).toUpperCase();
      thursdayLabel = context.getResources().getString(R.string.thu).toUpperCase();
      fridayLabel = context.getResources().getString(R.string.fri).toUpperCase();
      saturdayLabel = context.getResources().getString(R.string.sat).toUpperCase();
      bgPaint = new Paint(1);
      cornerEffect = new CornerPathEffect((float) 20);
      setOnTouchListener(new CalendarTouchListener(this, context, 2));
    }
  }

  // Draws one day cell; today's day is highlighted with the larger, colored paint.
  public final void drawCell(int x, int y, Canvas canvas, TextPaint paint, String text) {
    // Reads the clock on every cell so a draw after midnight highlights the new day; the calendar
    // field is replaced here, after onDraw has finished its month arithmetic on it.
    Calendar today = Calendar.getInstance();
    this.calendar = today;
    Date todayDate = today.getTime();
    this.todayText = dayFormat.format(todayDate);

    // Trimming turns " 5" into "5" to match the "d" format, while blank cells trim to empty and
    // never match. The highlight moves left by half the padding and down by a third of it (9 and 6
    // pixels when padding is 18) because todayPaint is larger.
    if (this.todayText.equalsIgnoreCase(text.trim())) {
      canvas.drawText(text, x - padding / 2.0f, y + padding / 3.0f, this.todayPaint);
    } else {
      canvas.drawText(text, x, y, paint);
    }
  }

  /**
   * Rebuilds date and calendar from the current time and asks for a redraw only when the day
   * number differs from the todayText of the last draw and the view is attached; since drawCell
   * resets todayText to the current day, later calls after that redraw find no change.
   */
  public final void refreshDate() {
    date = new Date();
    calendar = Calendar.getInstance();
    dayFormat = new SimpleDateFormat("d", Locale.ENGLISH);
    dateFormat = new SimpleDateFormat("dd", Locale.ENGLISH);
    calendar.setTime(date);
    String currentDay = dayFormat.format(calendar.getTime());
    if (todayText != null
        && !todayText.trim().equals(currentDay.trim())
        && attached) invalidate();
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    attached = true;
    // Posts one WidgetRefresh built from this view and 22 to the calling thread's looper, run 350
    // ms after attaching.
    new Handler()
        .postDelayed(
            new WidgetRefresh(this, 22),
            350L);
  }

  @Override
  public final void onDetachedFromWindow() {
    // Cleared before super so refreshDate stops invalidating from here on.
    attached = false;
    super.onDetachedFromWindow();
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // The panel color is colorHex with a "#4D" prefix applied through ColorUtils, while today's
    // paint below uses the plain "#" form.
    bgPaint.setStyle(Paint.Style.FILL);
    bgPaint.setPathEffect(cornerEffect);
    ColorUtils.applyColor(new StringBuilder("#4D"), colorHex, bgPaint);
    // The outline runs along the top edge again after closing so the starting corner is also a
    // join between segments, which CornerPathEffect needs in order to round it with the 20-pixel
    // radius.
    path.reset();
    path.moveTo(0.0f, 0.0f);
    path.lineTo(this.width, 0.0f);
    path.lineTo(this.width, this.height);
    path.lineTo(0.0f, this.height);
    path.lineTo(0.0f, 0.0f);
    path.lineTo(this.width, 0.0f);
    canvas.drawPath(path, bgPaint);
    // colorHex must be hex digits without '#'; Color.parseColor throws IllegalArgumentException
    // for a string it cannot read.
    todayPaint.setColor(Color.parseColor("#" + colorHex));
    dayPaint.setTypeface(typeface);
    Date today = calendar.getTime();
    this.todayText = dayFormat.format(today);
    // Worked layout for width 540: columnX 41, rowY 135, text size 30, cellWidth 77 and rowHeight
    // 67 + 6 = 73, so the seven header labels start at x = 41, 118, and so on up to 503.
    columnX = width / 13;
    rowY = width / 4;
    // The month shown is the one containing date, set at construction or by refreshDate, not
    // necessarily the month of the current clock.
    calendar.setTime(date);
    int headerTextSize = width / 18;
    this.headerTextSize = headerTextSize;
    cellWidth = width / 7;
    rowHeight = width / 8 + padding / 3;
    dayPaint.setTextSize(headerTextSize);
    canvas.drawText(sundayLabel, columnX, rowY, dayPaint);
    canvas.drawText(mondayLabel, columnX + cellWidth, rowY, dayPaint);
    canvas.drawText(tuesdayLabel, columnX + cellWidth * 2, rowY, dayPaint);
    canvas.drawText(wednesdayLabel, columnX + cellWidth * 3, rowY, dayPaint);
    canvas.drawText(thursdayLabel, columnX + cellWidth * 4, rowY, dayPaint);
    canvas.drawText(fridayLabel, columnX + cellWidth * 5, rowY, dayPaint);
    canvas.drawText(saturdayLabel, columnX + cellWidth * 6, rowY, dayPaint);
    // Moving to day 1 and formatting with "EEE" gives the weekday on which the month starts.
    calendar.set(Calendar.DAY_OF_MONTH, 1);
    Date monthFirstDay = calendar.getTime();
    String monthFirstDayText = weekdayFormat.format(monthFirstDay);
    firstDayOffset = 3;
    Log.d("monthFirstDay", "monthFirstDay:- " + monthFirstDayText);
    if (monthFirstDayText.equals("Sun")) {
      firstDayOffset = 1;
    } else if (monthFirstDayText.equals("Mon")) {
      firstDayOffset = 2;
    } else if (monthFirstDayText.equals("Tue")) {
      firstDayOffset = 3;
    } else if (monthFirstDayText.equals("Wed")) {
      firstDayOffset = 4;
    } else if (monthFirstDayText.equals("Thu")) {
      firstDayOffset = 5;
    } else if (monthFirstDayText.equals("Fri")) {
      firstDayOffset = 6;
    } else if (monthFirstDayText.equals("Sat")) {
      firstDayOffset = 7;
    }
    // The last day of the month, formatted as "dd" and parsed, gives the month length, such as 29
    // for a leap-year February.
    calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    Date monthLastDay = calendar.getTime();
    daysInMonth = Integer.parseInt(dateFormat.format(monthLastDay));
    ArrayList arrayList = cells;
    arrayList.clear();
    cellCount = 0;
    // Blank cells before the first weekday of the month.
    int j;
    // A month starting on Wednesday has offset 4, giving blanks at indices 0 to 2 and day 1 at
    // index 3.
    for (j = 1; j < firstDayOffset; j++) {
      arrayList.add(cellCount, "  ");
      cellCount++;
    }
    j = 1;
    // Days 1 to 9 get a leading space so every label is two characters wide.
    while (j <= daysInMonth) {
      if (j <= 0 || j >= 10) {
        arrayList.add(cellCount, String.valueOf(j));
      } else {
        arrayList.add(cellCount, " " + j);
      }
      cellCount++;
      ++j;
    }
    // Pad the grid up to 5 rows of 7 cells.
    int j2 = cellCount;
    // Blanks are added from the current count up to index 34; a grid that already holds 35 or more
    // cells gets none.
    for (int i = j2; i < 35; i++) {
      arrayList.add(cellCount, "  ");
      cellCount++;
    }
    // A month that needs a sixth row puts its last days in the blank cells of the first row.
    for (int i = 35; i < cellCount; i++) arrayList.set(i - 35, arrayList.get(i));
    // Day columns start a fifth further right than the header labels: 41 becomes 49 for width 540.
    columnX = columnX / 5 + columnX;
    // Cell index 7 × (row − 1) + column is drawn at x = columnX + cellWidth × column and y = rowY
    // + rowHeight × row, so row 1 of a 540-wide view sits at y = 208.
    drawCell(columnX, rowY + rowHeight, canvas, dayPaint, (String) arrayList.get(0));
    drawCell(
        columnX + cellWidth, rowY + rowHeight, canvas, dayPaint, (String) arrayList.get(1));
    drawCell(
        columnX + cellWidth * 2,
        rowY + rowHeight,
        canvas,
        dayPaint,
        (String) arrayList.get(2));
    drawCell(
        columnX + cellWidth * 3,
        rowY + rowHeight,
        canvas,
        dayPaint,
        (String) arrayList.get(3));
    drawCell(
        columnX + cellWidth * 4,
        rowY + rowHeight,
        canvas,
        dayPaint,
        (String) arrayList.get(4));
    drawCell(
        columnX + cellWidth * 5,
        rowY + rowHeight,
        canvas,
        dayPaint,
        (String) arrayList.get(5));
    drawCell(
        columnX + cellWidth * 6,
        rowY + rowHeight,
        canvas,
        dayPaint,
        (String) arrayList.get(6));
    drawCell(
        columnX, rowY + rowHeight * 2, canvas, dayPaint, (String) arrayList.get(7));
    drawCell(
        columnX + cellWidth,
        rowY + rowHeight * 2,
        canvas,
        dayPaint,
        (String) arrayList.get(8));
    drawCell(
        columnX + cellWidth * 2,
        rowY + rowHeight * 2,
        canvas,
        dayPaint,
        (String) arrayList.get(9));
    drawCell(
        columnX + cellWidth * 3,
        rowY + rowHeight * 2,
        canvas,
        dayPaint,
        (String) arrayList.get(10));
    drawCell(
        columnX + cellWidth * 4,
        rowY + rowHeight * 2,
        canvas,
        dayPaint,
        (String) arrayList.get(11));
    drawCell(
        columnX + cellWidth * 5,
        rowY + rowHeight * 2,
        canvas,
        dayPaint,
        (String) arrayList.get(12));
    drawCell(
        columnX + cellWidth * 6,
        rowY + rowHeight * 2,
        canvas,
        dayPaint,
        (String) arrayList.get(13));
    drawCell(
        columnX, rowY + rowHeight * 3, canvas, dayPaint, (String) arrayList.get(14));
    drawCell(
        columnX + cellWidth,
        rowY + rowHeight * 3,
        canvas,
        dayPaint,
        (String) arrayList.get(15));
    drawCell(
        columnX + cellWidth * 2,
        rowY + rowHeight * 3,
        canvas,
        dayPaint,
        (String) arrayList.get(16));
    drawCell(
        columnX + cellWidth * 3,
        rowY + rowHeight * 3,
        canvas,
        dayPaint,
        (String) arrayList.get(17));
    drawCell(
        columnX + cellWidth * 4,
        rowY + rowHeight * 3,
        canvas,
        dayPaint,
        (String) arrayList.get(18));
    drawCell(
        columnX + cellWidth * 5,
        rowY + rowHeight * 3,
        canvas,
        dayPaint,
        (String) arrayList.get(19));
    drawCell(
        columnX + cellWidth * 6,
        rowY + rowHeight * 3,
        canvas,
        dayPaint,
        (String) arrayList.get(20));
    drawCell(
        columnX, rowY + rowHeight * 4, canvas, dayPaint, (String) arrayList.get(21));
    drawCell(
        columnX + cellWidth,
        rowY + rowHeight * 4,
        canvas,
        dayPaint,
        (String) arrayList.get(22));
    drawCell(
        columnX + cellWidth * 2,
        rowY + rowHeight * 4,
        canvas,
        dayPaint,
        (String) arrayList.get(23));
    drawCell(
        columnX + cellWidth * 3,
        rowY + rowHeight * 4,
        canvas,
        dayPaint,
        (String) arrayList.get(24));
    drawCell(
        columnX + cellWidth * 4,
        rowY + rowHeight * 4,
        canvas,
        dayPaint,
        (String) arrayList.get(25));
    drawCell(
        columnX + cellWidth * 5,
        rowY + rowHeight * 4,
        canvas,
        dayPaint,
        (String) arrayList.get(26));
    drawCell(
        columnX + cellWidth * 6,
        rowY + rowHeight * 4,
        canvas,
        dayPaint,
        (String) arrayList.get(27));
    // The fifth row, at y = 500 for width 540, ends at index 34; entries beyond it are not drawn
    // here because they were already copied into the first row.
    drawCell(
        columnX, rowY + rowHeight * 5, canvas, dayPaint, (String) arrayList.get(28));
    drawCell(
        columnX + cellWidth,
        rowY + rowHeight * 5,
        canvas,
        dayPaint,
        (String) arrayList.get(29));
    drawCell(
        columnX + cellWidth * 2,
        rowY + rowHeight * 5,
        canvas,
        dayPaint,
        (String) arrayList.get(30));
    drawCell(
        columnX + cellWidth * 3,
        rowY + rowHeight * 5,
        canvas,
        dayPaint,
        (String) arrayList.get(31));
    drawCell(
        columnX + cellWidth * 4,
        rowY + rowHeight * 5,
        canvas,
        dayPaint,
        (String) arrayList.get(32));
    drawCell(
        columnX + cellWidth * 5,
        rowY + rowHeight * 5,
        canvas,
        dayPaint,
        (String) arrayList.get(33));
    drawCell(
        columnX + cellWidth * 6,
        rowY + rowHeight * 5,
        canvas,
        dayPaint,
        (String) arrayList.get(34));

    // The footer text is fetched from HexFormat.titleText on every draw.
    footerText = HexFormat.titleText();

    // The footer reuses dayPaint at a tenth of the width (54 for width 540), in white and
    // centered.
    this.headerTextSize = width / 10;
    dayPaint.setColor(Color.WHITE);
    dayPaint.setStyle(Paint.Style.FILL);
    dayPaint.setTypeface(typeface);
    dayPaint.setTextSize(this.headerTextSize);
    dayPaint.setTextAlign(Paint.Align.CENTER);
    path.reset();
    // The baseline is a horizontal path at y = width / 8 (67.5 for width 540), above the header
    // row at rowY; centered alignment along a full-width path centers the text across the view.
    path.moveTo(0.0f, width / 8.0f);
    path.lineTo(this.width, width / 8.0f);
    canvas.drawTextOnPath(footerText, path, 0.0f, 0.0f, dayPaint);
    // Only the footer is centred: the next draw's header and days are left-aligned again.
    dayPaint.setTextAlign(Paint.Align.LEFT);
  }
}
