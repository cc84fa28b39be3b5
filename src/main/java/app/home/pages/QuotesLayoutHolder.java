/*
 * The constructor creates nine empty RelativeLayouts, adds the eight parts to quotesFullScreen in
 * a fixed order and wires the four buttons. Which quote shows is not held here: it is the index
 * stored in Launcher.preferences, and every action reads AppData.quotes at that index. Stepping
 * writes the new index and then rebuilds the page the launcher keeps at layoutBuilder.gridStart,
 * so the pager adapter's page factory draws the quote again.
 */
package app.home.pages;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import data.AppData;
import data.DataSource;

import com.lw.nextgeneartion4.launcher.Launcher;
import com.lw.nextgeneartion4.launcher.R;

/**
 * The quote page's views, kept across builds. Previous and next step through the quotes, share
 * sends the shown quote and copy puts it on the clipboard. The pager adapter sizes and fills them.
 */
public final class QuotesLayoutHolder {
    private final RelativeLayout quotesFullScreen;
    private final RelativeLayout quoteHeading;
    private final RelativeLayout authorImage;
    private final RelativeLayout quoteData;
    private final RelativeLayout authorName;
    private final RelativeLayout previousButton;
    private final RelativeLayout nextButton;
    private final RelativeLayout shareButton;
    private final RelativeLayout copyButton;

    public QuotesLayoutHolder(Context context) {
        quotesFullScreen = new RelativeLayout(context);
        quoteHeading = new RelativeLayout(context);
        authorImage = new RelativeLayout(context);
        quoteData = new RelativeLayout(context);
        authorName = new RelativeLayout(context);
        previousButton = new RelativeLayout(context);
        nextButton = new RelativeLayout(context);
        shareButton = new RelativeLayout(context);
        copyButton = new RelativeLayout(context);
        for (View v : new View[]{quoteHeading, authorImage, quoteData, authorName, previousButton, nextButton, shareButton, copyButton}) {
            quotesFullScreen.addView(v);
        }
        previousButton.setOnClickListener(v -> step(-1));
        nextButton.setOnClickListener(v -> step(1));
        shareButton.setOnClickListener(v -> {
            // A null chooser title leaves the system's default title in place.
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, shownQuote());
            context.startActivity(Intent.createChooser(send, null));
        });
        // The clip is labelled "quote" and holds the same string that share sends.
        copyButton.setOnClickListener(v -> ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("quote", shownQuote())));
    }

    /** The shown quote and its author, as shared and copied. */
    public final String shownQuote() {
        // The stored index must lie between 0 and the list size minus one, or this lookup fails.
        Quote quote = (Quote) AppData.quotes.get(Launcher.preferences.getQuoteIndex());
        return quote.text + " - " + quote.author;
    }

    /** Stores the quote index moved by delta (wrapping round) and rebuilds the quote page in place. */
    public final void step(int delta) {
        DataSource prefs = Launcher.preferences;
        int count = AppData.quotes.size();
        // The double modulo keeps negative steps in range: with 5 quotes, index 0 and delta -1
        // give (-1 % 5 + 5) % 5 = 4, and index 4 with delta 1 gives 0. At least one quote is
        // needed, since a count of 0 makes the % throw ArithmeticException.
        prefs.putInt(R.string.pref_key__quote_index, ((prefs.getQuoteIndex() + delta) % count + count) % count);
        // The page rebuilt is the one at gridStart in Launcher.instance.pages, and the adapter is
        // asked for a fresh view at that same position.
        int position = Launcher.instance.layoutBuilder.gridStart;
        ViewGroup page = (ViewGroup) Launcher.instance.pages.get(position);
        ViewGroup fresh = ((HomePagerAdapter) Launcher.instance.viewPager.getAdapter()).createPageView(position);
        // The existing page container is kept and refilled instead of replaced, so the ViewPager
        // keeps its current page object and is told of no change.
        page.removeAllViews();
        // Children move one at a time from index 0, each detached first, because a view that still
        // has a parent cannot be added to another.
        while (fresh.getChildCount() > 0) {
            View child = fresh.getChildAt(0);
            fresh.removeViewAt(0);
            page.addView(child);
        }
    }

    public View getQuotesFullScreenBV() { return quotesFullScreen; }
    public RelativeLayout getQuoteHeadingBV() { return quoteHeading; }
    public RelativeLayout getAuthorImageBV() { return authorImage; }
    public RelativeLayout getQuoteDataBV() { return quoteData; }
    public RelativeLayout getAuthorNameBV() { return authorName; }
    public RelativeLayout getPreviousButtonBV() { return previousButton; }
    public RelativeLayout getNextButtonBV() { return nextButton; }
    public RelativeLayout getShareButtonBV() { return shareButton; }
    public RelativeLayout getCopyButtonBV() { return copyButton; }
}
