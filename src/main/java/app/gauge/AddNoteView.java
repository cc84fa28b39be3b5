/*
 * Draws the note string along path with textPaint, at half of textSize and in the current
 * typeface. refresh loads that string from the addnote resource. setTypeface and refresh redraw
 * only while attached, which the window attach and detach callbacks keep up to date.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.lw.nextgeneartion4.launcher.R;

import app.style.TextStyleable;

/**
 * setText does nothing, so the text colour comes only from textPaint.
 */
public final class AddNoteView extends RelativeLayout implements TextStyleable {

    public String note;
    public TextPaint textPaint;
    public Path path;
    public Typeface typeface;
    public int textSize;
    public boolean attached;
    public Context context;

    @Override
    public final void setText(final String color) {
    }

    @Override
    public final void setTypeface(final Typeface typeface) {
        this.typeface = typeface;
        // While detached the invalidate is skipped; the first draw after attaching reads the new
        // typeface anyway.
        if (attached) {
            this.invalidate();
        }
    }

    @Override
    public final void refresh() {
        // Reads the context field, so context has to be set before the first refresh. note stays
        // null until this runs.
        note = context.getResources().getString(R.string.addnote);
        if (attached) {
            this.invalidate();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        final Paint textPaint = this.textPaint;
        // Half of textSize, so a textSize of 40 draws 20-pixel text. Size and typeface are pushed
        // onto the shared paint on every draw, so later changes to either take effect at the next
        // draw.
        textPaint.setTextSize((float) textSize / 2f);
        textPaint.setTypeface(typeface);
        // note, path and textPaint all have to be set by this point, since none of them is
        // assigned in the constructor.
        canvas.drawTextOnPath(note, path, 0f, 0f, textPaint);
    }

    public AddNoteView(final Context context) {
        super(context);
    }
}
