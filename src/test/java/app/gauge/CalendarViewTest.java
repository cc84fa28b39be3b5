/*
 * Robolectric tests that draw CalendarView into a bitmap with native graphics. They find the day
 * cells from the view's public layout fields, so the pixel checks follow the view's own geometry
 * rather than fixed coordinates.
 */
package app.gauge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CalendarViewTest {
    @Test
    public void monthCalendarMarksTodayInTheThemeColourOnEveryDraw() {
        CalendarView calendar = new CalendarView(RuntimeEnvironment.getApplication(), 420, 420, "FF8000", Typeface.DEFAULT);
        Bitmap bitmap = Draw.draw(calendar, 420, 420);
        // Today's cell: after the blanks before day 1, seven to a row; a sixth row wraps to the first.
        int index = calendar.firstDayOffset - 2 + Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // Index 35 or more is the sixth week; subtracting 35 puts 36, for example, in column 1 of
        // the first row.
        if (index >= 35) index -= 35;
        // x sits half a padding left of the cell column; y is one rowHeight lower than the row
        // index alone gives, so row 0 is measured at rowY + rowHeight.
        int x = calendar.columnX + calendar.cellWidth * (index % 7) - calendar.padding / 2;
        int y = calendar.rowY + calendar.rowHeight * (index / 7 + 1) + calendar.padding / 3;
        int inside = 0;
        for (int py = 0; py < 420; py++) {
            for (int px = 0; px < 420; px++) {
                int p = bitmap.getPixel(px, py);
                // Anti-aliased edges (alpha below 250) and every other colour are ignored; only
                // opaque pixels of exactly the theme RGB count.
                if ((p >>> 24) < 250 || (p & 0xFFFFFF) != 0xFF8000) continue;
                // Every pixel in the full theme colour belongs to today's number.
                assertTrue(px + "," + py, px >= x - 2 && px <= x + calendar.cellWidth && py >= y - 42 && py <= y + 5);
                inside++;
            }
        }
        // Requiring more than 20 such pixels keeps the test from passing when nothing was drawn in
        // the theme colour.
        assertTrue(inside > 20);
        // every later draw lines up like the first
        assertTrue(bitmap.sameAs(Draw.draw(calendar, 420, 420)));
    }

    /** August 2026 starts on a Saturday and needs six rows: its 30th and 31st take the first row's blanks. */
    @Test
    public void aSixthRowWrapsToTheFirst() {
        CalendarView calendar = new CalendarView(RuntimeEnvironment.getApplication(), 420, 420, "FF8000", Typeface.DEFAULT);
        Calendar august = Calendar.getInstance();
        august.set(2026, Calendar.AUGUST, 10);
        // The date is set before the first draw, so the cells checked below come from that month.
        calendar.date = august.getTime();
        Bitmap bitmap = Draw.draw(calendar, 420, 420);
        // cells holds the text of each slot in drawing order, with single-digit days padded to two
        // characters, as " 1" shows.
        assertEquals("30", calendar.cells.get(0));
        assertEquals("31", calendar.cells.get(1));
        assertEquals(" 1", calendar.cells.get(6));
        // Drawn in the first row, under Sunday and Monday.
        int y = calendar.rowY + calendar.rowHeight;
        // The strip is the 25 px above the first row's y, two cells wide from columnX; more than
        // 20 near-white pixels means digits were drawn there.
        assertTrue(Draw.count(Bitmap.createBitmap(bitmap, calendar.columnX, y - 25, 2 * calendar.cellWidth, 25), Color.WHITE) > 20);
    }
}
