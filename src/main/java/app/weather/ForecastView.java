/*
 * Draws a weather forecast card entirely in onDraw. The card has a themed gradient background, a
 * header with a sun-and-cloud icon, and the current temperature followed by up and down arrows
 * with high and low values. Below that come the city name, a summary, six day columns of name,
 * date and condition text under location icons, and a line graph with a dot and degree label per
 * column. All content arrives through the public fields, and the constructor derives the sizes
 * from the given width and height. One shared Path and three Paints are reset and reconfigured
 * step by step, so the order of the drawing calls decides which settings each shape gets.
 */
package app.weather;

import androidx.core.content.res.ResourcesCompat;
import colors.ColorUtils;
import data.DataSource;
import util.MathUtils;
import widget.Refreshable;
import app.pattern.PathBuilder;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.lw.nextgeneartion4.launcher.Launcher;
import com.lw.nextgeneartion4.launcher.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class ForecastView extends RelativeLayout implements Refreshable {
    /**
     * Values printed with a degree sign above the six graph dots, from left to right.
     */
    public int temperature1;
    public int temperature2;
    public int temperature3;
    public int temperature4;
    public int temperature5;
    public int temperature6;
    /**
     * Per-column graph heights. Each is multiplied by viewHeight / 150 and added to 42% of
     * viewHeight, so a larger level sits lower on the canvas; with height 900, level 5 lands at 5
     * * 6 + 378 = 408.
     */
    public int graphLevel1;
    public int graphLevel2;
    public int graphLevel3;
    public int graphLevel4;
    public int graphLevel5;
    public int graphLevel6;
    /**
     * Text for the six columns; field n goes in column n, with the day name on the top row, the
     * date secondRowOffset lower and the condition thirdRowOffset lower.
     */
    public String dayName6 = "";
    public String dayName5 = "";
    public String condition6 = "";
    public String dayName1 = "";
    public String dayName2 = "";
    public String dayName3 = "";
    public String dayName4 = "";
    public String date1 = "";
    public String date2 = "";
    public String date3 = "";
    public String date4 = "";
    public String date5 = "";
    public String date6 = "";
    public String condition1 = "";
    public String condition2 = "";
    public String condition3 = "";
    public String condition4 = "";
    public String condition5 = "";
    /**
     * Header strings; an empty string draws nothing, so the header stays blank until a caller
     * fills these in.
     */
    public String currentTemp = "";
    public String cityName = "";
    public String summary = "";
    public String lowTemp = "";
    public String highTemp = "";
    public Typeface typeface;
    public Typeface boldTypeface;
    public final DataSource dataSource;
    public int viewWidth;
    public int viewHeight;
    /**
     * Theme colour as hex digits without a leading '#'; onDraw prepends '#', and the gradient uses
     * it behind a '#80' prefix.
     */
    public String themeColor;
    /**
     * Base length of width / 60; most offsets in onDraw are multiples of it. With width 600: unit
     * 10, doubleUnit 20, strokeWidth 3.
     */
    public int unit;
    public int doubleUnit;
    public int strokeWidth;
    /**
     * Row spacings below each day name: height / 45 for the date and height / 10 for the
     * condition; with height 900 they are 20 and 90.
     */
    public int secondRowOffset;
    /**
     * Graph x positions are columnWidth * k - columnOffset for k = 1..6; with width 600, integer
     * division gives 100 and 42, so the points sit at 58, 158, ... 558.
     */
    public int columnWidth;
    public int columnOffset;
    public int thirdRowOffset;
    /**
     * Single path reused for every shape and text baseline in onDraw; each use starts with reset()
     * so segments from the previous use do not carry over.
     */
    public Path path;
    public Paint textPaint;
    public Paint backgroundPaint;
    public Paint shapePaint;
    public Drawable cloudIcon;
    public Drawable locationIcon;
    public LinearGradient gradient;

    public ForecastView(int width, int height, Launcher launcher, Typeface typeface, DataSource dataSource) {
        super(launcher);
        this.typeface = typeface;
        this.boldTypeface = Typeface.create(typeface, 1);
        this.dataSource = dataSource;
        // With a zero width or height, only the typefaces and data source are set; sizes, paints,
        // path, icons and gradient stay unset and no refresh is posted, while onDraw uses all of
        // them, so the view needs nonzero sizes here.
        if (width == 0 || height == 0) {
            return;
        }
        this.viewWidth = width;
        this.viewHeight = height;
        this.themeColor = Launcher.preferences.getThemeColor();
        this.unit = width / 60;
        this.doubleUnit = this.unit * 2;
        this.strokeWidth = this.unit / 3;
        this.secondRowOffset = height / 45;
        this.columnWidth = width / 6;
        this.columnOffset = width / 14;
        this.thirdRowOffset = height / 10;
        this.path = new Path();
        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        Resources res = launcher.getResources();
        Resources.Theme theme = launcher.getTheme();
        // ResourcesCompat.getDrawable can return null, so the tint is applied only when the cloud
        // loaded; MULTIPLY scales the white drawable's colours by the fixed tint.
        this.cloudIcon = ResourcesCompat.getDrawable(res, R.drawable.cloud_white, theme);
        if (this.cloudIcon != null) {
            this.cloudIcon.setColorFilter(Color.parseColor("#83CFFF"), PorterDuff.Mode.MULTIPLY);
        }
        this.locationIcon = ResourcesCompat.getDrawable(launcher.getResources(), R.drawable.location, launcher.getTheme());
        // Vertical gradient with x fixed and y from 0 to half the height, running from black to
        // the theme colour behind a '#80' prefix. MIRROR reflects it back, so with height 900 it
        // is black at 0, theme colour at 450 and black again at 900.
        this.gradient = new LinearGradient((float) width, 0.0f, (float) width, height / 2.0f, Color.parseColor("#000000"), ColorUtils.parseColor(new StringBuilder("#80"), this.themeColor), Shader.TileMode.MIRROR);
        // Schedules a ForecastRefresh for this view 350 ms later; new Handler() binds to the
        // constructing thread's Looper, so that thread must have one.
        new Handler().postDelayed(new ForecastRefresh(this, 14), 350);
    }

    // Formats today's date shifted by the given number of days.
    public static String formatDate(int number) {
        // Calendar.add rolls months and years over and accepts negative offsets; with 1 on the
        // last day of a month, the result is the first of the next month, printed as a short month
        // name and two-digit day in the default locale.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, number);
        Date newD = cal.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd", Locale.getDefault());
        return sdf.format(newD.getTime());
    }

    @Override
    public final void setText(String str) {
        // The new theme colour takes the place of the constructor's, in the colour and the gradient.
        this.themeColor = str;
        this.gradient = new LinearGradient((float) viewWidth, 0.0f, (float) viewWidth, viewHeight / 2.0f, Color.parseColor("#000000"), ColorUtils.parseColor(new StringBuilder("#80"), this.themeColor), Shader.TileMode.MIRROR);
        // invalidate schedules onDraw, which reads themeColor and the gradient afresh.
        invalidate();
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        // Style 1 is Typeface.BOLD; the bold copy is used for the city name.
        this.boldTypeface = Typeface.create(typeface, 1);
        invalidate();
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With a shader set, the fill's colour comes from the gradient and the paint colour
        // contributes only its alpha. Color.parseColor throws IllegalArgumentException unless
        // themeColor forms a valid hex colour.
        this.backgroundPaint.setDither(true);
        this.backgroundPaint.setShader(this.gradient);
        this.backgroundPaint.setStyle(Paint.Style.FILL);
        this.backgroundPaint.setColor(Color.parseColor("#" + this.themeColor));
        float layoutWidth = getWidth();
        float layoutHeight = getHeight();
        // The background uses the laid-out size from getWidth and getHeight, while everything
        // after it is placed from the viewWidth and viewHeight given to the constructor.
        canvas.drawRoundRect(0.0f, 0.0f, layoutWidth, layoutHeight, (float) (this.unit * 2), (float) (this.unit * 2), this.backgroundPaint);
        // The cloud is a square of side viewHeight / 16 centred at (iconX, headerY). With unit 10
        // and height 900, iconHalf is 28.125, iconX 63.125 and headerY 126.
        float iconHalf = this.viewHeight / 32.0f;
        float iconX = (this.unit * 7) / 2.0f + iconHalf;
        float headerY = (this.viewHeight * 14) / 100.0f;
        this.shapePaint.setColor(Color.YELLOW);
        this.shapePaint.setStyle(Paint.Style.FILL);
        // The sun disc is drawn first, up and to the left of the cloud's centre, so the cloud then
        // paints over part of it.
        canvas.drawCircle(iconX - this.unit * 3, headerY - this.doubleUnit, (this.unit * 5) / 2.0f, this.shapePaint);
        float iconRight = iconX + iconHalf;
        this.cloudIcon.setBounds((int) (iconX - iconHalf), (int) (headerY - iconHalf), (int) iconRight, (int) (iconHalf + headerY));
        this.cloudIcon.draw(canvas);
        float graphWidth = this.viewWidth - this.unit * 4;
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setColor(Color.parseColor("#FFFFFF"));
        this.textPaint.setTextSize((float) (this.unit * 8));
        this.textPaint.setTextAlign(Paint.Align.LEFT);
        this.textPaint.setTypeface(this.typeface);
        this.path.reset();
        // The current temperature's baseline starts 2 units right of the cloud at 15% height; a
        // vOffset of one unit moves the text down from the path.
        this.path.moveTo(this.unit * 2 + iconRight, (this.viewHeight * 15) / 100.0f);
        this.path.lineTo((float) (this.viewWidth - this.unit), (this.viewHeight * 15) / 100.0f);
        canvas.drawTextOnPath(this.currentTemp, this.path, 0.0f, (float) this.unit, this.textPaint);
        // Measured while the size is still unit * 8, so the width matches the drawn text; the
        // arrows and high and low values that follow are placed after this width.
        float textWidth = this.textPaint.measureText(this.currentTemp);
        this.shapePaint.setColor(Color.GRAY);
        this.shapePaint.setStyle(Paint.Style.STROKE);
        this.shapePaint.setStrokeWidth((float) this.strokeWidth);
        this.path.reset();
        // Up arrow: a chevron peaking 2 units above headerY, spanning 6 to 8 units past the
        // temperature, then a vertical stem from the peak down to headerY.
        this.path.moveTo(this.unit * 6 + iconRight + textWidth, headerY - this.unit);
        this.path.lineTo(this.unit * 7 + iconRight + textWidth, headerY - this.doubleUnit);
        this.path.lineTo(this.unit * 8 + iconRight + textWidth, headerY - this.unit);
        canvas.drawPath(this.path, this.shapePaint);
        this.path.reset();
        this.path.moveTo(this.unit * 7 + iconRight + textWidth, headerY - this.doubleUnit);
        this.path.lineTo(this.unit * 7 + iconRight + textWidth, headerY);
        canvas.drawPath(this.path, this.shapePaint);
        this.path.reset();
        // The high value begins 9 units past the temperature text at size unit * 3; its width is
        // measured after the size change so the down arrow clears it.
        this.path.moveTo(this.unit * 9 + iconRight + textWidth, headerY);
        this.path.lineTo((float) (this.viewWidth - this.unit * 4), headerY);
        this.textPaint.setColor(Color.GRAY);
        this.textPaint.setTextSize((float) (this.unit * 3));
        canvas.drawTextOnPath(this.highTemp, this.path, 0.0f, 0.0f, this.textPaint);
        float highTempWidth = this.textPaint.measureText(this.highTemp);
        this.path.reset();
        // The down arrow mirrors the up arrow, with its chevron tip on headerY and a stem rising 2
        // units, 11 to 13 units past both texts; the low value follows at 14 units.
        this.path.moveTo(this.unit * 11 + iconRight + textWidth + highTempWidth, headerY - this.unit);
        this.path.lineTo(this.unit * 12 + iconRight + textWidth + highTempWidth, headerY);
        this.path.lineTo(this.unit * 13 + iconRight + textWidth + highTempWidth, headerY - this.unit);
        canvas.drawPath(this.path, this.shapePaint);
        this.path.reset();
        this.path.moveTo(this.unit * 12 + iconRight + textWidth + highTempWidth, headerY - this.doubleUnit);
        this.path.lineTo(this.unit * 12 + iconRight + textWidth + highTempWidth, headerY);
        canvas.drawPath(this.path, this.shapePaint);
        this.path.reset();
        this.path.moveTo(iconRight + this.unit * 14 + textWidth + highTempWidth, headerY);
        this.path.lineTo((float) this.viewWidth, headerY);
        canvas.drawTextOnPath(this.lowTemp, this.path, 0.0f, 0.0f, this.textPaint);
        this.textPaint.setColor(Color.parseColor("#FFFFFF"));
        this.textPaint.setTextSize((this.unit * 7) / 2.0f);
        this.textPaint.setTypeface(this.boldTypeface);
        this.textPaint.setTextAlign(Paint.Align.LEFT);
        this.path.reset();
        // City name and summary share one left-aligned baseline at 4% height, starting 3 units in;
        // the summary's vOffset puts it 4 units lower.
        this.path.moveTo((float) (this.unit * 3), (this.viewHeight * 4) / 100.0f);
        this.path.lineTo((float) (this.viewWidth - this.unit * 3), (this.viewHeight * 4) / 100.0f);
        canvas.drawTextOnPath(this.cityName, this.path, 0.0f, 0.0f, this.textPaint);
        this.textPaint.setTextSize((float) (this.unit * 3));
        this.textPaint.setColor(Color.GRAY);
        canvas.drawTextOnPath(this.summary, this.path, 0.0f, (float) (this.unit * 4), this.textPaint);
        // Day columns split graphWidth (viewWidth minus 4 units) into six slices starting at
        // doubleUnit. With width 600 a slice is 93.33 wide, and icon centre k is 20 + 93.33k -
        // 46.67, which is 66.67 for the first, the middle of slice k.
        float startX = this.doubleUnit;
        float width2 = graphWidth / 6.0f;
        float halfColumn = graphWidth / 12.0f;
        float iconX1 = startX + width2 - halfColumn;
        float yTotal = (this.viewHeight * 29) / 100.0f;
        // Location icons are squares of side 2 * viewWidth / 25 centred at 29% height, one per
        // column; the text rows start higher, at 23% height.
        float locwidth = this.viewWidth / 25.0f;
        float yTotalMid = (this.viewHeight * 23) / 100.0f;
        int iconTop = (int) (yTotal - locwidth);
        int iconBottom = (int) (yTotal + locwidth);
        this.locationIcon.setBounds((int) (iconX1 - locwidth), iconTop, (int) (iconX1 + locwidth), iconBottom);
        this.locationIcon.draw(canvas);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        float twoColumns = width2 * 2.0f;
        float iconX2 = startX + twoColumns - halfColumn;
        this.locationIcon.setBounds((int) (iconX2 - locwidth), iconTop, (int) (iconX2 + locwidth), iconBottom);
        this.locationIcon.draw(canvas);
        float threeColumns = width2 * 3.0f;
        float iconX3 = startX + threeColumns - halfColumn;
        this.locationIcon.setBounds((int) (iconX3 - locwidth), iconTop, (int) (iconX3 + locwidth), iconBottom);
        this.locationIcon.draw(canvas);
        float fourColumns = width2 * 4.0f;
        float iconX4 = startX + fourColumns - halfColumn;
        this.locationIcon.setBounds((int) (iconX4 - locwidth), iconTop, (int) (iconX4 + locwidth), iconBottom);
        this.locationIcon.draw(canvas);
        float fiveColumns = width2 * 5.0f;
        float iconX5 = startX + fiveColumns - halfColumn;
        this.locationIcon.setBounds((int) (iconX5 - locwidth), iconTop, (int) (iconX5 + locwidth), iconBottom);
        this.locationIcon.draw(canvas);
        float sixColumns = width2 * 6.0f;
        float iconX6 = startX + sixColumns - halfColumn;
        this.locationIcon.setBounds((int) (iconX6 - locwidth), iconTop, (int) (iconX6 + locwidth), iconBottom);
        this.locationIcon.draw(canvas);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setColor(Color.parseColor("#FFFFFF"));
        this.textPaint.setTextSize((float) this.doubleUnit);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        // Each column's text is centre-aligned along a path spanning its slice, so it lines up on
        // the same x as that column's icon; the date and condition rows reuse the path with
        // vertical offsets.
        this.path.reset();
        this.path.moveTo((float) this.doubleUnit, yTotalMid);
        this.path.lineTo(this.doubleUnit + width2, yTotalMid);
        canvas.drawTextOnPath(this.dayName1, this.path, 0.0f, 0.0f, this.textPaint);
        canvas.drawTextOnPath(this.date1, this.path, 0.0f, (float) this.secondRowOffset, this.textPaint);
        canvas.drawTextOnPath(this.condition1, this.path, 0.0f, (float) this.thirdRowOffset, this.textPaint);
        this.path.reset();
        this.path.moveTo(width2 + this.doubleUnit, yTotalMid);
        this.path.lineTo(twoColumns + this.doubleUnit, yTotalMid);
        canvas.drawTextOnPath(this.dayName2, this.path, 0.0f, 0.0f, this.textPaint);
        canvas.drawTextOnPath(this.date2, this.path, 0.0f, (float) this.secondRowOffset, this.textPaint);
        canvas.drawTextOnPath(this.condition2, this.path, 0.0f, (float) this.thirdRowOffset, this.textPaint);
        this.path.reset();
        this.path.moveTo(twoColumns + this.doubleUnit, yTotalMid);
        this.path.lineTo(this.doubleUnit + threeColumns, yTotalMid);
        canvas.drawTextOnPath(this.dayName3, this.path, 0.0f, 0.0f, this.textPaint);
        canvas.drawTextOnPath(this.date3, this.path, 0.0f, (float) this.secondRowOffset, this.textPaint);
        canvas.drawTextOnPath(this.condition3, this.path, 0.0f, (float) this.thirdRowOffset, this.textPaint);
        this.path.reset();
        this.path.moveTo(threeColumns + this.doubleUnit, yTotalMid);
        this.path.lineTo(this.doubleUnit + fourColumns, yTotalMid);
        canvas.drawTextOnPath(this.dayName4, this.path, 0.0f, 0.0f, this.textPaint);
        canvas.drawTextOnPath(this.date4, this.path, 0.0f, (float) this.secondRowOffset, this.textPaint);
        canvas.drawTextOnPath(this.condition4, this.path, 0.0f, (float) this.thirdRowOffset, this.textPaint);
        this.path.reset();
        this.path.moveTo(fourColumns + this.doubleUnit, yTotalMid);
        this.path.lineTo(fiveColumns + this.doubleUnit, yTotalMid);
        canvas.drawTextOnPath(this.dayName5, this.path, 0.0f, 0.0f, this.textPaint);
        canvas.drawTextOnPath(this.date5, this.path, 0.0f, (float) this.secondRowOffset, this.textPaint);
        canvas.drawTextOnPath(this.condition5, this.path, 0.0f, (float) this.thirdRowOffset, this.textPaint);
        this.path.reset();
        this.path.moveTo(fiveColumns + this.doubleUnit, yTotalMid);
        this.path.lineTo(sixColumns + this.doubleUnit, yTotalMid);
        canvas.drawTextOnPath(this.dayName6, this.path, 0.0f, 0.0f, this.textPaint);
        canvas.drawTextOnPath(this.date6, this.path, 0.0f, (float) this.secondRowOffset, this.textPaint);
        canvas.drawTextOnPath(this.condition6, this.path, 0.0f, (float) this.thirdRowOffset, this.textPaint);
        this.textPaint.setTextSize((float) (this.unit * 7));
        // yMax and yMid are the same scale the dots and labels use below, so a change to one must
        // be made in all three places; the graph line is stroked at unit / 2 in white.
        float yMax = this.viewHeight / 150.0f;
        float yMid = (this.viewHeight * 42) / 100.0f;
        this.textPaint.setStyle(Paint.Style.STROKE);
        this.textPaint.setStrokeWidth(this.unit / 2.0f);
        this.textPaint.setColor(Color.parseColor("#FFFFFF"));
        this.path.reset();
        // The path starts at x 0 with the first level and is passed each column's x, then the
        // sixth level again at x viewWidth, so it spans the full width.
        PathBuilder.moveToLevel(yMax, this.graphLevel1, yMid, this.path, 0.0f);
        MathUtils.lineBelow(yMax, this.graphLevel1, yMid, this.path, (float) (this.columnWidth - this.columnOffset));
        MathUtils.lineBelow(yMax, this.graphLevel2, yMid, this.path, (float) (this.columnWidth * 2 - this.columnOffset));
        MathUtils.lineBelow(yMax, this.graphLevel3, yMid, this.path, (float) (this.columnWidth * 3 - this.columnOffset));
        MathUtils.lineBelow(yMax, this.graphLevel4, yMid, this.path, (float) (this.columnWidth * 4 - this.columnOffset));
        MathUtils.lineBelow(yMax, this.graphLevel5, yMid, this.path, (float) (this.columnWidth * 5 - this.columnOffset));
        MathUtils.lineBelow(yMax, this.graphLevel6, yMid, this.path, (float) (this.columnWidth * 6 - this.columnOffset));
        MathUtils.lineBelow(yMax, this.graphLevel6, yMid, this.path, (float) this.viewWidth);
        canvas.drawPath(this.path, this.textPaint);
        this.textPaint.setStyle(Paint.Style.FILL);
        // Dots are filled circles of radius 0.7 unit (7 with unit 10) at each column's graph
        // point.
        canvas.drawCircle(this.columnWidth - this.columnOffset, this.graphLevel1 * yMax + yMid, (this.unit * 7) / 10.0f, this.textPaint);
        canvas.drawCircle(this.columnWidth * 2 - this.columnOffset, this.graphLevel2 * yMax + yMid, (this.unit * 7) / 10.0f, this.textPaint);
        canvas.drawCircle(this.columnWidth * 3 - this.columnOffset, this.graphLevel3 * yMax + yMid, (this.unit * 7) / 10.0f, this.textPaint);
        canvas.drawCircle(this.columnWidth * 4 - this.columnOffset, this.graphLevel4 * yMax + yMid, (this.unit * 7) / 10.0f, this.textPaint);
        canvas.drawCircle(this.columnWidth * 5 - this.columnOffset, this.graphLevel5 * yMax + yMid, (this.unit * 7) / 10.0f, this.textPaint);
        canvas.drawCircle(this.columnWidth * 6 - this.columnOffset, this.graphLevel6 * yMax + yMid, (this.unit * 7) / 10.0f, this.textPaint);
        this.textPaint.setTextSize((this.unit * 5) / 2.0f);
        // Labels sit 2 units above each dot, centred horizontally because the CENTER alignment set
        // for the day rows is still in effect.
        canvas.drawText(MathUtils.build(new StringBuilder(), this.temperature1, "\u00b0"), this.columnWidth - this.columnOffset, this.graphLevel1 * yMax + yMid - this.doubleUnit, this.textPaint);
        canvas.drawText(MathUtils.build(new StringBuilder(), this.temperature2, "\u00b0"), this.columnWidth * 2 - this.columnOffset, this.graphLevel2 * yMax + yMid - this.doubleUnit, this.textPaint);
        canvas.drawText(MathUtils.build(new StringBuilder(), this.temperature3, "\u00b0"), this.columnWidth * 3 - this.columnOffset, this.graphLevel3 * yMax + yMid - this.doubleUnit, this.textPaint);
        canvas.drawText(MathUtils.build(new StringBuilder(), this.temperature4, "\u00b0"), this.columnWidth * 4 - this.columnOffset, this.graphLevel4 * yMax + yMid - this.doubleUnit, this.textPaint);
        canvas.drawText(MathUtils.build(new StringBuilder(), this.temperature5, "\u00b0"), this.columnWidth * 5 - this.columnOffset, this.graphLevel5 * yMax + yMid - this.doubleUnit, this.textPaint);
        canvas.drawText(MathUtils.build(new StringBuilder(), this.temperature6, "\u00b0"), this.columnWidth * 6 - this.columnOffset, yMax * this.graphLevel6 + yMid - this.doubleUnit, this.textPaint);
        this.path.reset();
        // yMid is where a graph level of 0 falls; this path crosses the full width at that height,
        // using the text paint recoloured blue.
        this.path.moveTo(0.0f, yMid);
        this.path.lineTo((float) this.viewWidth, yMid);
        this.textPaint.setColor(Color.BLUE);
        canvas.drawPath(this.path, this.textPaint);
    }

    @Override
    public final void reload() {
        // Posts the same delayed ForecastRefresh as the constructor; each call adds another
        // pending task.
        new Handler().postDelayed(new ForecastRefresh(this, 14), 350);
    }
}
