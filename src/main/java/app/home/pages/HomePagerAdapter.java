/*
 * Supplies ViewPager pages from one of several sources, chosen by which constructor runs: the
 * launcher's home pages, an icon list with an item strip, two built settings pages, a built page
 * plus a text-size picker, or a color grid plus an icon-padding slider. Each constructor records a
 * viewType code and its source, clears the matching page list and fills it with views built up
 * front. getCount, instantiateItem and destroyItem then switch on viewType to hand those same view
 * instances to the pager, attaching and detaching them without rebuilding. For the launcher,
 * createPageView builds one page per position from fields of the launcher's layoutBuilder. The
 * ThemePageState pages live in the static ViewCache.views list, which any instance with viewType 2
 * or 5 reads.
 */
package app.home.pages;

import data.AppData;
import data.DataSource;
import format.HexFormat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import colors.ColorUtils;

import com.lw.nextgeneartion4.launcher.Launcher;
import com.lw.nextgeneartion4.launcher.R;
import com.lw.nextgeneartion4.launcher.customkeyboard.CustomKeyboard;
import com.lw.nextgeneartion4.launcher.utils.WrapContentGridLayoutManager;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.actions.NoOpClickListener;
import app.dialer.HomeLayoutBuilder;
import app.gauge.AddNoteView;
import app.gauge.ArrowIconView;
import app.gauge.OrnamentView;
import app.gauge.QuoteTextView;
import app.gauge.StrokedFrameView;
import app.icon.IconConfig;
import app.progress.LoadingArcView;
import app.settings.AuxPageBuilder;
import app.settings.ColorSelectorView;
import app.settings.IconPaddingListener;
import app.settings.IconPaddingSlider;
import app.settings.ItemListAdapter;
import app.settings.ItemStripView;
import app.settings.ListPageHolder;
import app.settings.PageBuilder;
import app.settings.PageHolder;
import app.settings.SizeCheckListener;
import app.settings.ThemeColorListener;
import app.settings.ThemePageState;
import app.settings.ThemeSettings;
import app.settings.ViewCache;
import app.tiles2.RoundedHeaderLayout;
import util.MathUtils;

import java.util.ArrayList;

/** Pager adapter for several page sets; viewType selects which source the pages come from. */
public final class HomePagerAdapter extends PagerAdapter {

    /**
     * Selects the page source in getCount, instantiateItem, isViewFromObject and destroyItem. The
     * Launcher constructor sets 0, the two PageHolder constructors set 1 and 4, the ThemePageState
     * constructor sets 5 and the ListPageHolder constructor sets 6. Values with no case of their
     * own fall to the default branches.
     */
    public final int viewType;
    /**
     * The object the constructor received. It is cast back to Launcher, PageHolder or
     * ListPageHolder according to viewType when pages are counted or handed out, and
     * createPageView always casts it to Launcher.
     */
    public final Object source;

    /** Launcher → launcher page views */
    public HomePagerAdapter(Launcher launcher) {
        this.viewType = 0;
        // Assigned before the loop below, because createPageView casts source to Launcher and
        // calls getApplicationContext on it, which would throw NullPointerException while source
        // is still null.
        this.source = launcher;
        // Clearing first keeps each list index equal to its pager position. instantiateItem and getCount both rely
        // on pages holding exactly gridColumns entries.
        launcher.pages.clear();
        for (int i = 0; i < launcher.layoutBuilder.gridColumns; i++) {
            launcher.pages.add(createPageView(i));
            // currentPage is overwritten on every pass, so it ends at the last built index. With
            // gridColumns 5 it ends at 4. With gridColumns 0 the loop body never runs and
            // currentPage keeps its previous value.
            launcher.currentPage = i;
        }
    }

    /** Constructor: ListPageHolder → icon list + header */
    public HomePagerAdapter(ListPageHolder holder, int dummy) {
        // The int argument is not read. Both pages are built here once and go into holder.pages in
        // order: the icon list at index 0 and the strip page at index 1. These match pager
        // positions 0 and 1 of the fixed count of 2.
        this.viewType = 6;
        this.source = holder;
        holder.pages.clear();

        // Page 1: icon list
        {
            RelativeLayout pageLayout = new RelativeLayout(holder.activity);
            pageLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));

            RecyclerView recycler = new RecyclerView(holder.activity, null);
            LinearLayout.LayoutParams recyclerParams = new LinearLayout.LayoutParams(-2, -1);
            recyclerParams.gravity = 1;
            recycler.setLayoutParams(recyclerParams);
            recycler.setPadding(0, 0, 0, 0);
            // setHasFixedSize tells RecyclerView that adapter content changes don't alter the
            // recycler's own size, so item updates need not trigger a relayout of the page around
            // it.
            recycler.setHasFixedSize(true);
            pageLayout.addView(recycler);

            LinearLayoutManager lm = new WrapContentGridLayoutManager(1);
            // Orientation 1 is LinearLayoutManager.VERTICAL, so the icon rows stack and scroll
            // vertically.
            lm.setOrientation(1);
            recycler.setLayoutManager(lm);

            ItemListAdapter adapter = new ItemListAdapter(holder.iconConfigs, holder.labels, 1);
            recycler.setAdapter(adapter);

            holder.pages.add(pageLayout);
        }

        // Page 2: item strip + header
        {
            RelativeLayout pageLayout = new RelativeLayout(holder.activity);
            pageLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
            // setPadding takes raw pixels, so the top gap of 20 is the same pixel count on every
            // screen density.
            pageLayout.setPadding(0, 20, 0, 0);

            holder.container = new LinearLayout(holder.activity);
            RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(holder.width, -2);
            holder.container.setLayoutParams(containerParams);
            holder.container.setOrientation(1);
            holder.container.setGravity(1);

            ViewGroup cont = holder.container;
            // Strip sizing worked through: holder.width 1000 gives barWidth 900 (90%) and quarter
            // 225. barCellSize is then 225/4 + 225*3 = 56 + 675 = 731, so the strip is 900 by 731
            // pixels. Integer division drops the remainder at each step.
            int barWidth = holder.width * 90 / 100;
            int quarter = barWidth / 4;
            int barCellSize = quarter / 4 + quarter * 3;
            // holder.iconConfigs must hold at least one entry, because get(0) throws
            // IndexOutOfBoundsException on an empty list.
            IconConfig firstConfig = (IconConfig) holder.iconConfigs.get(0);
            holder.strip = new ItemStripView(
                    holder.activity,
                    barWidth, barCellSize,
                    holder.items);

            RelativeLayout.LayoutParams barContainerParams = new RelativeLayout.LayoutParams(barWidth, barCellSize);
            holder.strip.setLayoutParams(barContainerParams);
            // The params object is edited after setLayoutParams. The strip keeps a reference to
            // that same object, so the zero margins and rule 14 (CENTER_HORIZONTAL) are still in
            // place when it is first laid out.
            barContainerParams.setMargins(0, 0, 0, 0);
            holder.strip.setBackgroundColor(0);
            barContainerParams.addRule(14);
            cont.addView(holder.strip, 0);

            // The header is inserted at index 1, which needs the strip already at index 0.
            // ViewGroup.addView throws IndexOutOfBoundsException for an index greater than the
            // current child count, so these two calls can't swap order.
            holder.container.addView(holder.createHeader(), 1);

            pageLayout.addView(holder.container);
            holder.pages.add(pageLayout);
        }
    }

    /** Constructor: PageHolder → two built pages */
    public HomePagerAdapter(PageHolder holder, int dummy) {
        // The int argument is not read. It only separates this overload from PageHolder(holder),
        // which sets viewType 1. Each build() result is cast to RelativeLayout, so a builder that
        // returns any other view type fails here with ClassCastException.
        this.viewType = 4;
        this.source = holder;
        holder.pages.clear();
        holder.pages.add((RelativeLayout) new PageBuilder(1).build());
        holder.pages.add((RelativeLayout) new AuxPageBuilder(0).build());
    }

    /** Constructor: PageHolder → built page + text size page */
    public HomePagerAdapter(PageHolder holder) {
        // Page 1 comes from PageBuilder(0). Page 2 is assembled inline below from a
        // ThemeSettings(3), whose context, sizes, hex colors, typeface and stored sizeIndex feed
        // every view on that page.
        this.viewType = 1;
        this.source = holder;
        holder.pages.clear();

        // Page 1: built page
        holder.pages.add((RelativeLayout) new PageBuilder(0).build());

        // Page 2: Settings/text size page
        {
            ThemeSettings page = new ThemeSettings(3);
            page.init();

            RelativeLayout rootLayout = new RelativeLayout(page.context);
            rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));

            LinearLayout pageInner = new LinearLayout(page.context);
            pageInner.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            pageInner.setOrientation(1);
            // Color.parseColor throws IllegalArgumentException when the hex string after the added
            // '#' is not a valid color. The same holds for the divider and accent parses below.
            int color = Color.parseColor("#" + page.backgroundHex);
            pageInner.setBackgroundColor(color);
            // Setting any click listener makes pageInner clickable, so taps on its empty areas are
            // consumed here rather than passing to whatever lies behind rootLayout.
            pageInner.setOnClickListener(new NoOpClickListener());
            rootLayout.addView(pageInner);

            RelativeLayout sampleTextContainer = new RelativeLayout(page.context);
            // The sample area is 15% of page.height, so a height of 2000 gives a 300-pixel band
            // across the full width.
            sampleTextContainer.setLayoutParams(new RelativeLayout.LayoutParams(-1, page.height * 15 / 100));
            sampleTextContainer.setBackgroundColor(0);

            LinearLayout sampleTextWrapper = new LinearLayout(page.context);
            sampleTextWrapper.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            sampleTextContainer.addView(sampleTextWrapper);
            int padding = page.padding;
            sampleTextContainer.setPadding(padding, padding, padding, padding);
            sampleTextWrapper.setOrientation(1);

            page.sampleText = new TextView(page.context);
            page.sampleText.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
            sampleTextWrapper.addView(page.sampleText);
            // Padding is a multiple of page.padding: with padding 30 the text is inset 60 on the
            // sides and bottom and 90 on top.
            page.sampleText.setPadding(page.padding * 2, page.padding * 3, page.padding * 2, page.padding * 2);

            ColorUtils.applyText(page.context, R.string.sample_text, page.sampleText);
            // Unit 1 in applyDimension is dip, so 10 is converted to pixels for the screen density
            // and added to each line, while 0.8 scales the line height itself.
            page.sampleText.setLineSpacing(
                    TypedValue.applyDimension(1, 10.0F, page.context.getResources().getDisplayMetrics()),
                    0.8f);

            page.sampleText.setGravity(17);
            // The sample text passes the stored page.sizeIndex with base size 22. The radio
            // buttons below instead pass 0 with their own base sizes 12, 14 and 16.
            HexFormat.applyStyle(page.sampleText,
                    22, page.sizeIndex, page.accentHex, page.typeface, 0);
            // Integer.MAX_VALUE removes any line limit, so a longer sample string wraps instead of
            // being cut.
            page.sampleText.setMaxLines(Integer.MAX_VALUE);

            RelativeLayout dividerLayout = new RelativeLayout(page.context);
            // The divider is page.padding/6 pixels thick: padding 30 gives 5. Any padding below 6
            // gives a height of 0, so no line shows. Its top margin of 3 paddings and rule 12
            // (ALIGN_PARENT_BOTTOM), added after addView, both act through the same params object.
            RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(page.pageWidth, page.padding / 6);
            dividerLayout.setLayoutParams(dividerParams);
            dividerParams.setMargins(0, page.padding * 3, 0, 0);
            int dColor = Color.parseColor("#" + page.dividerHex);
            dividerLayout.setBackgroundColor(dColor);
            sampleTextContainer.addView(dividerLayout);
            dividerParams.addRule(12);

            // Index 0 here and index 1 later for lastLayout2 keep the sample band above the
            // options. The later insert at 1 needs this child present first.
            pageInner.addView(sampleTextContainer, 0);

            RelativeLayout lastLayout2 = new RelativeLayout(page.context);
            RelativeLayout.LayoutParams lastParams2 = new RelativeLayout.LayoutParams(page.pageWidth, -1);
            lastLayout2.setBackgroundColor(0);
            lastLayout2.setLayoutParams(lastParams2);

            // A ScrollView can hold only one direct child, so the radio group sits inside
            // srScrollerContainer rather than directly in the scroller.
            ScrollView mainScroller = new ScrollView(page.context);
            mainScroller.setLayoutParams(new LinearLayout.LayoutParams(page.pageWidth, -1));
            lastLayout2.addView(mainScroller);

            RelativeLayout srScrollerContainer = new RelativeLayout(page.context);
            srScrollerContainer.setLayoutParams(new RelativeLayout.LayoutParams(page.pageWidth, -1));
            srScrollerContainer.setBackgroundColor(0);
            mainScroller.addView(srScrollerContainer);

            RadioGroup group = new RadioGroup(page.context);
            group.setLayoutParams(new RadioGroup.LayoutParams(-2, -2));
            // setX on a view not yet laid out stores the value as translation, because its left
            // edge is still 0. The group is therefore drawn 3 paddings in from the left (padding
            // 30 gives 90) without changing the space layout gives it.
            group.setX((float) (page.padding * 3));
            srScrollerContainer.addView(group);

            // All three buttons follow one pattern: accent tint, unchecked, left padding of one
            // page.padding, and styling through HexFormat.applyStyle. Only the base size differs
            // (12, 14, 16), and Medium and Large add a 50-pixel top margin to space the rows.
            AppCompatRadioButton smallBtn = new AppCompatRadioButton(page.context);
            smallBtn.setLayoutParams(new RadioGroup.LayoutParams(-1, -2));
            int aColor = Color.parseColor("#" + page.accentHex);
            ColorStateList csl = ColorStateList.valueOf(aColor);
            smallBtn.setButtonTintList(csl);
            smallBtn.setChecked(false);
            smallBtn.setText(page.context.getResources().getString(R.string.small));
            smallBtn.setPadding(page.padding, 0, 0, 0);
            HexFormat.applyStyle(smallBtn, 12, 0, page.accentHex, page.typeface, 0);
            group.addView(smallBtn);

            AppCompatRadioButton mediumBtn = new AppCompatRadioButton(page.context);
            RadioGroup.LayoutParams rgParams = new RadioGroup.LayoutParams(-1, -2);
            rgParams.setMargins(0, 50, 0, 0);
            mediumBtn.setLayoutParams(rgParams);
            int cMedium = Color.parseColor("#" + page.accentHex);
            ColorStateList csl2 = ColorStateList.valueOf(cMedium);
            mediumBtn.setButtonTintList(csl2);
            mediumBtn.setChecked(false);
            mediumBtn.setText(page.context.getResources().getString(R.string.medium));
            mediumBtn.setPadding(page.padding, 0, 0, 0);
            HexFormat.applyStyle(mediumBtn, 14, 0, page.accentHex, page.typeface, 0);
            group.addView(mediumBtn);

            AppCompatRadioButton largeBtn = new AppCompatRadioButton(page.context);
            RadioGroup.LayoutParams bParams = new RadioGroup.LayoutParams(-1, -2);
            bParams.setMargins(0, 50, 0, 0);
            largeBtn.setLayoutParams(bParams);
            int cLarge = Color.parseColor("#" + page.accentHex);
            ColorStateList csl3 = ColorStateList.valueOf(cLarge);
            largeBtn.setButtonTintList(csl3);
            largeBtn.setChecked(false);
            largeBtn.setText(page.context.getResources().getString(R.string.large));
            largeBtn.setPadding(page.padding, 0, 0, 0);
            HexFormat.applyStyle(largeBtn, 16, 0, page.accentHex, page.typeface, 0);
            group.addView(largeBtn);

            // Check the button matching the stored text size
            int sizeIndex = page.sizeIndex;
            // The getClass calls return nothing that is used. Their only effect is a
            // NullPointerException if sizeOptions is null. The comparisons themselves use the
            // literals 0 and 1.
            page.sizeOptions.getClass();
            // sizeIndex 0 checks Small and 1 checks Medium. Any other value checks Large, so
            // exactly one button starts checked.
            if (sizeIndex == 0) {
                smallBtn.setChecked(true);
            } else {
                sizeIndex = page.sizeIndex;
                page.sizeOptions.getClass();
                if (sizeIndex == 1) {
                    mediumBtn.setChecked(true);
                } else {
                    largeBtn.setChecked(true);
                }
            }

            // Listeners are attached after the initial check above, so that setChecked call can't
            // fire a SizeCheckListener. Each listener gets the page, the two other buttons and the
            // button's own index: 0 for Small, 1 for Medium, 2 for Large.
            smallBtn.setOnCheckedChangeListener(new SizeCheckListener(page, largeBtn, mediumBtn, 0));
            mediumBtn.setOnCheckedChangeListener(new SizeCheckListener(page, smallBtn, largeBtn, 1));
            largeBtn.setOnCheckedChangeListener(new SizeCheckListener(page, smallBtn, mediumBtn, 2));

            // ColorStateList returns the color of the first state set that matches. A view that is
            // not enabled matches the negated state_enabled entry and gets secondaryHex. An
            // enabled view gets accentHex. This support tint list is applied after the plain tint
            // set earlier on each button.
            ColorStateList colorStateList = new ColorStateList(
                    new int[][]{
                            new int[]{-android.R.attr.state_enabled},
                            new int[]{android.R.attr.state_enabled}
                    },
                    new int[]{
                            ColorUtils.parseColor(new StringBuilder("#"), page.secondaryHex),
                            ColorUtils.parseColor(new StringBuilder("#"), page.accentHex)
                    });

            largeBtn.setSupportButtonTintList(colorStateList);
            smallBtn.setSupportButtonTintList(colorStateList);
            mediumBtn.setSupportButtonTintList(colorStateList);

            pageInner.addView(lastLayout2, 1);

            holder.pages.add(rootLayout);
        }
    }

    /** Constructor: ThemePageState → two cached pages */
    public HomePagerAdapter(ThemePageState state, int dummy) {
        // The int argument is not read. Pages go into the static ViewCache.views rather than into
        // state, and instantiateItem reads them from there for viewType 5. Building another such
        // adapter therefore clears and refills the list an earlier instance is paging.
        // state.getClass() below throws NullPointerException for a null state before any page is
        // built.
        this.viewType = 5;
        this.source = state;
        ArrayList views = ViewCache.views;
        views.clear();
        state.getClass();

        // Page 0: Color selection
        {
            RoundedHeaderLayout headerBase = new RoundedHeaderLayout(
                    state.activity, state.headerColor, 1);

            headerBase.setLayoutParams(
                    new RelativeLayout.LayoutParams(-1, -1));
            headerBase.setBackgroundColor(0);

            ScrollView scrollView = new ScrollView(state.activity);
            scrollView.setLayoutParams(
                    new LinearLayout.LayoutParams(-1, -1));
            // setFillViewport stretches the scroll child to the viewport height when its content
            // is shorter, so the transparent container covers the whole page.
            scrollView.setFillViewport(true);
            headerBase.addView(scrollView);

            scrollView.setBackgroundColor(0);

            LinearLayout container = new LinearLayout(state.activity);

            int height = state.screenHeight;
            int cellSize = state.cellSize;

            container.setLayoutParams(
                    new LinearLayout.LayoutParams(-1, -2)
            );
            container.setOrientation(LinearLayout.VERTICAL);
            container.setGravity(Gravity.CENTER_HORIZONTAL);
            // Top padding pushes the selector down by half the height left over after cellSize.
            // For example, screenHeight 2000 and cellSize 700 give 650.
            container.setPadding(0, (height - cellSize) / 2, 0, 0);
            container.setBackgroundColor(0);

            scrollView.addView(container);

            float ratio = 0.02f; // gap ratio
            float gap = ratio * cellSize;
            // Grid math worked through: cellSize 700 gives gap 14 (2%) and cellW (700 - 112)/7 =
            // 84, which fits 7 cells and 8 gaps per row. With 28 colors rowCount is 4, so
            // totalHeight = 14*6 + 84*5 = 504. Integer division means a color count that is not a
            // multiple of 7 rounds rowCount down.
            float cellW = (cellSize - 8f * gap) / 7f;
            int rowCount = state.settings.colors.size() / 7;

            ColorSelectorView csv = new ColorSelectorView(
                    state.activity, state.settings, cellSize);

            int totalHeight = (int) (gap * (rowCount + 2) + cellW * (rowCount + 1));

            RelativeLayout.LayoutParams csvParams =
                    new RelativeLayout.LayoutParams(cellSize, totalHeight);
            csv.setLayoutParams(csvParams);
            csvParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            csv.setBackgroundColor(0);

            container.addView(csv);

            csv.setOnColorSelectListener(new ThemeColorListener(state, 14));

            views.add(headerBase);
        }

        // Page 1: Icon padding
        {
            RoundedHeaderLayout headerBase = new RoundedHeaderLayout(
                    state.activity, state.headerColor, 1);
            headerBase.setLayoutParams(
                    new RelativeLayout.LayoutParams(-1, -1));

            // Slider sizing: the margin comes from HexFormat.toPx(20.0f) and is taken off both
            // sides. With a screen width of 1080 and a margin of 60, slW is 960 and slH (16%) is
            // 153.
            int margin = HexFormat.toPx(20.0f);
            int slW = Launcher.instance.screenWidth - margin * 2;
            int slH = slW * 16 / 100;

            IconPaddingSlider slider = new IconPaddingSlider(state.activity);
            RelativeLayout.LayoutParams sliderParams = new RelativeLayout.LayoutParams(slW, slH);
            sliderParams.setMargins(margin, HexFormat.toPx(20), 0, 0);
            slider.setLayoutParams(sliderParams);
            headerBase.addView(slider);

            int paddingValue = state.settings.iconPadding;
            // The stored value is applied before the change listener is attached, so this initial
            // setting can't reach IconPaddingListener.
            slider.setIconPaddingValue(paddingValue);
            slider.setOnIconPaddingChange(new IconPaddingListener(state, 5));
            views.add(headerBase);
        }
    }

    /** Page count. */
    @Override
    public final int getCount() {
        // 除 Launcher 外均固定为 2 页。
        switch (viewType) {
            case 0:
                // gridColumns is read live on each call. ViewPager throws IllegalStateException if
                // the count changes while pages are shown unless notifyDataSetChanged is called,
                // so a change to gridColumns has to go through that path.
                return ((Launcher) source).layoutBuilder.gridColumns;
            default:
                return 2;
        }
    }

    /** Adds the page at the given position to the container and returns it. */
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // Returns the page view itself as the key, which isViewFromObject compares by identity. viewType 1 and
        // 4 read PageHolder.pages, 2 and 5 the shared ViewCache.views, and 3 and the default
        // ListPageHolder.pages. addView throws IllegalStateException if the view still has a
        // parent, so destroyItem must have detached it first.
        switch (viewType) {
            case 0: {
                Launcher self = (Launcher) source;
                View view = (RelativeLayout) self.pages.get(position);
                container.addView(view);
                // Each attach sets a new CalendarTouchListener in mode 1, replacing any earlier
                // touch listener on the page. This one receives the adapter, while createPageView
                // gives the dock page's inner layout one in mode 0 that receives the launcher.
                view.setOnTouchListener(
                        new CalendarTouchListener(this, Launcher.instance, 1));
                return view;
            }
            case 1: {
                PageHolder h = (PageHolder) source;
                RelativeLayout v = (RelativeLayout) h.pages.get(position);
                container.addView(v);
                return v;
            }
            case 2: {
                // This case casts to View, so any cached page type works. Cases 1, 3, 4 and the
                // default cast to RelativeLayout and throw ClassCastException for other view
                // types.
                View v = (View) ViewCache.views.get(position);
                container.addView(v);
                return v;
            }
            case 3: {
                ListPageHolder lph = (ListPageHolder) source;
                RelativeLayout v = (RelativeLayout) lph.pages.get(position);
                container.addView(v);
                return v;
            }
            case 4: {
                PageHolder h = (PageHolder) source;
                RelativeLayout v = (RelativeLayout) h.pages.get(position);
                container.addView(v);
                return v;
            }
            case 5: {
                View v = (View) ViewCache.views.get(position);
                container.addView(v);
                return v;
            }
            default: {
                ListPageHolder lph = (ListPageHolder) source;
                RelativeLayout v = (RelativeLayout) lph.pages.get(position);
                container.addView(v);
                return v;
            }
        }
    }

    /** Whether the view is the page object. */
    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Identity match, since instantiateItem hands out the page view as its own key.
        switch (viewType) {
            case 0:
                return view == object;
            case 1:
                return view == object;
            case 2:
                return view == object;
            case 3:
                return view == object;
            case 4:
                return view == object;
            case 5:
                return view == object;
            default:
                return view == object;
        }
    }

    /** Removes a page from the container. */
    @Override
    public final void destroyItem(ViewGroup vg, int position, Object o) {
        // Only detaches the view. It stays in its holder list and instantiateItem adds the same instance again
        // for that position.
        switch (viewType) {
            case 0:
                vg.removeView((View) o);
                return;
            case 1:
                vg.removeView((View) o);
                return;
            case 2:
                vg.removeView((View) o);
                return;
            case 3:
                vg.removeView((View) o);
                return;
            case 4:
                vg.removeView((View) o);
                return;
            case 5:
                vg.removeView((View) o);
                return;
            default:
                vg.removeView((View) o);
                return;
        }
    }

    /**
     * Builds the launcher page for one position by testing layoutBuilder fields in a fixed order:
     * first the dock or side page at gridSpacing when themeListType names that layout, then
     * gridRows, then position 0, then gridStart, then gridEnd. The first match wins, so a position
     * equal to several of these fields gets only the earliest page. Any other position gets an
     * empty white RelativeLayout, and gridEnd gives null. Several branches also store views on the
     * launcher as a side effect: slidingPanel, allAppsLayout and allAppsHolder.
     */
    public final RelativeLayout createPageView(int position) {
        // The inflater comes from the application context, so inflated views are themed by the
        // application's theme rather than the activity's.
        LayoutInflater li = (LayoutInflater) ((Launcher) source).getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // ── One of two special page types uses a fully custom layout and returns ──
        // ── Condition A: DOCK layout, and this position is the dock page ──────────
        if (((Launcher) source).layoutBuilder.themeListType.equals("THEME_APP_LIST_TYPE_DOCK") &&
                ((Launcher) source).layoutBuilder.gridSpacing == position) {

            // Inflating with a null root ignores the layout params declared on the XML root, so
            // the page relies on the pager to size it.
            RelativeLayout dockLayout = (RelativeLayout) li.inflate(R.layout.fragment_default_dock, null);
            final Launcher home = (Launcher) source;
            home.getClass();

            RelativeLayout seat = dockLayout.findViewById(R.id.dockSeat);
            // The seat is given the same height as the panel height set below. The collapsed panel
            // therefore shows exactly the seat strip and nothing of the panel body.
            seat.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, home.dockHeight));

            // Indicator arrow in the dock seat
            ImageView indicator = new ImageView(Launcher.instance);
            // With dpUnit 30 the indicator is 60 by 60 pixels, centered and 90 pixels from the
            // seat's top. The down arrow is rotated 180 degrees, so it is drawn pointing up.
            RelativeLayout.LayoutParams indicatorParams = new RelativeLayout.LayoutParams(
                    Launcher.instance.dpUnit * 2,
                    Launcher.instance.dpUnit * 2
            );
            indicatorParams.setMargins(0, Launcher.instance.dpUnit * 3, 0, 0);
            indicatorParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            indicatorParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

            indicator.setLayoutParams(indicatorParams);
            indicator.setImageResource(R.drawable.arrow_down);
            indicator.setRotation(180);
            seat.addView(indicator);

            home.slidingPanel = (SlidingUpPanelLayout) dockLayout.findViewById(R.id.sliding_layout_base);
            // The panel is stored on the launcher before its height, shadow and state are set, so
            // later code reaches this same instance through home.slidingPanel.
            home.slidingPanel.setPanelHeight(home.dockHeight);
            home.slidingPanel.setShadowHeight(0);
            SlidingUpPanelLayout slidingPanel = home.slidingPanel;
            if (slidingPanel != null) {
                slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }

            home.allAppsLayout = (RelativeLayout) dockLayout.findViewById(R.id.slidingLayoutAllApps);
            // Alpha 0 hides the all-apps layout while leaving it in the layout, so it keeps its
            // size and position until its alpha is raised.
            home.allAppsLayout.setAlpha(0);

            RelativeLayout baseLayout = (RelativeLayout) dockLayout.findViewById(R.id.fragmentHomeBase);

            SlidingUpPanelLayout panel = home.slidingPanel;
            PanelSlideListener listener = new PanelSlideListener(home, seat);
            panel.addPanelSlideListener(listener);

            // The slide listener receives the launcher and the seat. allAppsHolder wraps the
            // all-apps layout found in this inflated dock, replacing any holder from an earlier
            // build.
            home.allAppsHolder = new AllAppsHolder(home.allAppsLayout);

            View layout = home.layoutBuilder.buildLayout();
            baseLayout.addView(layout);
            // The layout from buildLayout goes inside fragmentHomeBase and gets a mode-0
            // CalendarTouchListener bound to the launcher. The returned dockLayout gets the mode-1
            // listener when instantiateItem attaches it.
            layout.setOnTouchListener(
                    new CalendarTouchListener(home, Launcher.instance, 0));

            return dockLayout;   // ← full early return

            // ── Condition B: SIDE layout, and this position is the dock page ──────────
        } else if (((Launcher) source).layoutBuilder.themeListType.equals("THEME_APP_LIST_TYPE_SIDE") &&
                ((Launcher) source).layoutBuilder.gridSpacing == position) {

            // Nothing is inflated for the side page: it is an empty full-size layout, and the only
            // other work is making it the root of a new AllAppsHolder on the launcher.
            RelativeLayout sideLayout = new RelativeLayout(Launcher.instance);
            ColorUtils.applyLayoutSize(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    sideLayout
            );
            ((Launcher) source).allAppsHolder = new AllAppsHolder(sideLayout);

            return sideLayout;   // ← full early return
        }

        // ── Normal grid / shared builder paths ────────────────────────────────────
        // (only reached if not early-returning above)

        if (((Launcher) source).layoutBuilder.gridRows == position) {
            // This page is returned straight from buildLayout, with no touch listener of its own
            // beyond what instantiateItem adds on attach.
            return ((Launcher) source).layoutBuilder.buildLayout();
        }

        ((Launcher) source).layoutBuilder.getClass();

        if (position == 0) {

            HomeLayoutBuilder b = ((Launcher) source).layoutBuilder;
            b.getClass();

            // The builder's screen size, dpUnit and accent color are refreshed from the launcher
            // first, because every size computed below reads them from b.
            b.screenWidth = Launcher.instance.screenWidth;
            b.screenHeight = Launcher.instance.screenHeight;
            b.dpUnit = Launcher.instance.dpUnit;
            b.accentColor = Launcher.instance.getThemeColor();

            if (HexFormat.hasCustomKeyboard()) {
                // The keyboard is created here, before the edit texts exist, so the
                // registerEditText calls further down have an instance. Both of those calls sit
                // behind the same hasCustomKeyboard check.
                b.customKeyboard = new CustomKeyboard(b.activity, b.context, R.xml.qwerty_layout);
            }

            RelativeLayout layout = new RelativeLayout(b.context);
            layout.setLayoutParams(
                    new RelativeLayout.LayoutParams(b.screenWidth, b.screenHeight));
            layout.setBackgroundColor(0);

            OrnamentView orderImage = new OrnamentView(
                    1, b.context, b.accentColor);
            orderImage.setLayoutParams(
                    new RelativeLayout.LayoutParams(b.screenWidth, b.screenHeight));
            orderImage.setBackgroundColor(0);
            layout.addView(orderImage);
            Launcher.instance.getClass();
            Launcher.viewRegistry.register(orderImage);

            // Notes detail sizing: on a 1080 by 2000 screen it is 1004 wide (93%) and 1700 tall
            // (85%), centered on the page.
            int notesDetailHeight = b.screenHeight * 85 / 100;

            View detailView = ((NotesLayoutHolder) b.musicHolder.notesHolder).getNotesFullScreenBV();
            int detailWidth = b.screenWidth * 93 / 100;
            RelativeLayout.LayoutParams detailParams = new RelativeLayout.LayoutParams(detailWidth, notesDetailHeight);
            detailView.setLayoutParams(detailParams);
            detailParams.addRule(RelativeLayout.CENTER_IN_PARENT);

            // The notes holder views are kept across builds and may still sit in the previous
            // page. addView throws IllegalStateException for a view that already has a parent, so
            // each one is detached before it is added here.
            if (((NotesLayoutHolder) b.musicHolder.notesHolder).getNotesFullScreenBV().getParent() != null) {
                ((ViewGroup) ((NotesLayoutHolder) b.musicHolder.notesHolder).getNotesFullScreenBV().getParent()).removeView(((NotesLayoutHolder) b.musicHolder.notesHolder).getNotesFullScreenBV());
            }

            layout.addView(detailView);

            // The start button is a square 40% of the screen width: 432 pixels on a 1080-wide
            // screen.
            int btnSize = b.screenWidth * 40 / 100;

            final RelativeLayout addNoteStartButton = ((NotesLayoutHolder) b.musicHolder.notesHolder).getAddNoteStartButtonBV();
            RelativeLayout.LayoutParams addNoteStartLayoutParams = new RelativeLayout.LayoutParams(btnSize, btnSize);
            addNoteStartLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            addNoteStartButton.setLayoutParams(addNoteStartLayoutParams);
            addNoteStartButton.setBackgroundColor(0);

            LinearLayout addNoteStartInnerLayout = new LinearLayout(b.context);
            addNoteStartInnerLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
            addNoteStartInnerLayout.setGravity(17);
            int pad = Launcher.instance.dpUnit;
            addNoteStartInnerLayout.setPadding(pad, pad, pad, pad);
            addNoteStartInnerLayout.setOrientation(LinearLayout.VERTICAL);
            addNoteStartButton.addView(addNoteStartInnerLayout);

            TextView addNoteStartTextView = new TextView(b.context);
            RelativeLayout.LayoutParams addNoteStartTextLayoutParams = new RelativeLayout.LayoutParams(-1, -2);
            addNoteStartTextLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            addNoteStartTextView.setGravity(Gravity.CENTER);
            addNoteStartTextView.setLayoutParams(addNoteStartTextLayoutParams);
            addNoteStartTextView.setPadding(5, Launcher.instance.dpUnit, 5, 5);
            addNoteStartTextView.setText(b.context.getResources().getString(R.string.addnote));
            HexFormat.applyStyle(
                    addNoteStartTextView, 20, Launcher.instance.getTextSize(), Launcher.instance.textColor, Launcher.instance.getTypeface(), 1);

            addNoteStartInnerLayout.addView(addNoteStartTextView);

            // On a 1080-wide screen the arc is 129 pixels square (12%) and the plus image inside
            // it is 108 (10%). The image is added to the arc view itself, so it is drawn centered
            // within the arc.
            LoadingArcView animatedProgressBar = new LoadingArcView(
                    b.screenWidth * 12 / 100,
                    b.screenWidth * 12 / 100,
                    1, b.context, Launcher.instance.getThemeColor());
            RelativeLayout.LayoutParams innerProgressLayoutParams = new RelativeLayout.LayoutParams(b.screenWidth * 12 / 100, b.screenWidth * 12 / 100);
            animatedProgressBar.setLayoutParams(innerProgressLayoutParams);
            innerProgressLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            animatedProgressBar.setBackgroundColor(0);

            addNoteStartInnerLayout.addView(animatedProgressBar);

            Launcher.instance.getClass();
            Launcher.viewRegistry.register(animatedProgressBar);

            ImageView addNoteStartImageView = new ImageView(b.context);

            RelativeLayout.LayoutParams addNoteStartImageViewLayoutParams = new RelativeLayout.LayoutParams(
                    b.screenWidth * 10 / 100,
                    b.screenWidth * 10 / 100
            );
            addNoteStartImageViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            addNoteStartImageView.setLayoutParams(addNoteStartImageViewLayoutParams);

            addNoteStartImageView.setImageResource(R.drawable.add);
            addNoteStartImageView.setPadding(Launcher.instance.dpUnit,
                    Launcher.instance.dpUnit,
                    Launcher.instance.dpUnit,
                    Launcher.instance.dpUnit);

            animatedProgressBar.addView(addNoteStartImageView);

            int addNotesDialogWidth = b.screenWidth;
            // addNotesDialogHeight is a tenth of the screen height, 200 on a 2000-pixel screen. It
            // serves as the row height for the note text, the save button, the title and the
            // description offsets below. The dialog itself is the full screen height and 6 dpUnits
            // narrower than the screen.
            int addNotesDialogHeight = Launcher.instance.screenHeight / 10;

            final RelativeLayout addNotesDialog = ((NotesLayoutHolder) b.musicHolder.notesHolder).getAddNotesDialogBV();
            RelativeLayout.LayoutParams addNotesDialogLayoutParams = new RelativeLayout.LayoutParams((addNotesDialogWidth - b.dpUnit * 6), Launcher.instance.screenHeight);
            addNotesDialogLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            addNotesDialog.setLayoutParams(addNotesDialogLayoutParams);

            addNotesDialog.setBackgroundColor(Color.BLACK);

            StrokedFrameView addNotesBorderView = new StrokedFrameView(
                    (addNotesDialogWidth - b.dpUnit * 6),
                    Launcher.instance.screenHeight,
                    0, b.context, Launcher.instance.getThemeColor());
            RelativeLayout.LayoutParams addNotesBorderParams = new RelativeLayout.LayoutParams(
                    (addNotesDialogWidth - b.dpUnit * 6),
                    Launcher.instance.screenHeight
            );
            addNotesBorderView.setLayoutParams(addNotesBorderParams);
            addNotesBorderView.setBackgroundColor(0);

            addNotesBorderParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            addNotesDialog.addView(addNotesBorderView);

            Launcher.instance.getClass();
            Launcher.viewRegistry.register(addNotesBorderView);
            Typeface typeface = Launcher.instance.getTypeface();
            AddNoteView addNoteView = new AddNoteView(b.context);

            addNoteView.note = "";
            addNoteView.attached = false;

            addNoteView.context = b.context;

            addNoteView.textPaint = new TextPaint(1);
            addNoteView.path = new Path();
            addNoteView.typeface = typeface;
            // AddNoteView fields are assigned directly before it is attached. Worked numbers for
            // width 1080 and row 200: strokeWidth (1080 - 200)/60 = 14, and baseline 200/2 + 14*4
            // = 156. The text path therefore runs from (28, 156) to (880, 156). The note string
            // set earlier is replaced at the next assignment by the addnote resource.
            int strokeWidth = (addNotesDialogWidth - addNotesDialogHeight) / 60;
            addNoteView.textSize = addNotesDialogHeight;

            addNoteView.textPaint.setColor(-1);
            addNoteView.textPaint.setStyle(Paint.Style.FILL);
            addNoteView.textPaint.setStrokeWidth(strokeWidth);

            addNoteView.note = b.context.getResources().getString(R.string.addnote);
            float textHeight = addNotesDialogHeight / 2.0F + strokeWidth * 4;

            addNoteView.path.moveTo(strokeWidth * 2, textHeight);
            addNoteView.path.lineTo(addNotesDialogWidth - addNotesDialogHeight, textHeight);

            RelativeLayout.LayoutParams addNoteViewParams = new RelativeLayout.LayoutParams(addNotesDialogWidth - addNotesDialogHeight, addNotesDialogHeight);
            addNoteViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

            addNoteView.setBackgroundColor(0);
            addNoteView.setLayoutParams(addNoteViewParams);

            addNotesDialog.addView(addNoteView);

            Launcher.instance.getClass();
            Launcher.viewRegistry.register(addNoteView);

            RelativeLayout saveNoteButton = ((NotesLayoutHolder) b.musicHolder.notesHolder).getSaveNoteButtonBV();
            // The save button is a square of one row height aligned right, beside the AddNoteView,
            // which takes the width left of it.
            RelativeLayout.LayoutParams saveNoteButtonLayoutParams = new RelativeLayout.LayoutParams(addNotesDialogHeight, addNotesDialogHeight);
            saveNoteButton.setLayoutParams(saveNoteButtonLayoutParams);
            saveNoteButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            ImageView saveNoteButtonImageView = new ImageView(b.context);
            RelativeLayout.LayoutParams saveNoteButtonImageViewLayoutParams = new RelativeLayout.LayoutParams(-1, -1);
            saveNoteButtonImageViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            saveNoteButtonImageView.setLayoutParams(saveNoteButtonImageViewLayoutParams);
            saveNoteButtonImageView.setImageResource(R.drawable.right_check);
            int pad2 = Launcher.instance.dpUnit;
            saveNoteButtonImageView.setPadding(pad2, pad2, pad2, pad2);

            saveNoteButton.addView(saveNoteButtonImageView);

            // TitleEditTextBV update
            int titleWidth = addNotesDialogWidth - b.dpUnit * 6;
            int titleHeight = addNotesDialogHeight;

            ((NotesLayoutHolder) b.musicHolder.notesHolder).getTitleEditTextBV().removeAllViews();

            RelativeLayout titleLayout = ((NotesLayoutHolder) b.musicHolder.notesHolder).getTitleEditTextBV();
            RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(titleWidth, titleHeight);
            titleLayout.setLayoutParams(titleLayoutParams);
            // The title row is shifted down by one row height (200 in the example) so it sits
            // under the note row. The description below starts two rows down (400).
            titleLayout.setY(addNotesDialogHeight);

            RelativeLayout borderContainer = new RelativeLayout(b.context);
            RelativeLayout.LayoutParams containerLayoutParams = new RelativeLayout.LayoutParams(-1, -1);
            borderContainer.setLayoutParams(containerLayoutParams);

            titleLayout.addView(borderContainer, 0);

            StrokedFrameView titleBorderView = new StrokedFrameView(
                    titleWidth,
                    titleHeight,
                    0, b.context, Launcher.instance.getThemeColor());

            RelativeLayout.LayoutParams borderImageViewLayoutParams = new RelativeLayout.LayoutParams(titleWidth, titleHeight);
            titleBorderView.setLayoutParams(borderImageViewLayoutParams);
            borderImageViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            titleBorderView.setBackgroundColor(0);

            borderContainer.addView(titleBorderView);

            Launcher.instance.getClass();
            Launcher.viewRegistry.register(titleBorderView);

            EditText editText = new EditText(b.context);
            editText.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
            editText.setHint(b.context.getResources().getString(R.string.title));
            editText.setHintTextColor(Color.LTGRAY);
            editText.setY(((float) Launcher.instance.dpUnit / 4));
            editText.setTypeface(Launcher.instance.getTypeface());

            editText.setBackgroundColor(0);
            editText.setGravity(16);
            int doubleUnit = Launcher.instance.dpUnit * 2;
            editText.setPadding(doubleUnit, doubleUnit, doubleUnit, doubleUnit);
            editText.setTextColor(-1);

            // The edit text is inserted at index 0, so it is drawn beneath the border view added
            // earlier and the border outline stays on top.
            borderContainer.addView(editText, 0);

            if (HexFormat.hasCustomKeyboard()) {
                b.customKeyboard.registerEditText(editText);
            }

            int descriptionWidth = addNotesDialogWidth - b.dpUnit * 6;
            ((NotesLayoutHolder) b.musicHolder.notesHolder).getDescriptionEditTextBV().removeAllViews();

            RelativeLayout descriptionEditTextBV = ((NotesLayoutHolder) b.musicHolder.notesHolder).getDescriptionEditTextBV();
            RelativeLayout.LayoutParams descriptionEditTextBVLayoutParam = new RelativeLayout.LayoutParams(descriptionWidth, -1);
            descriptionEditTextBV.setLayoutParams(descriptionEditTextBVLayoutParam);
            descriptionEditTextBV.setY(addNotesDialogHeight + addNotesDialogHeight);

            descriptionEditTextBV.setMinimumHeight((addNotesDialogHeight + addNotesDialogHeight));

            // The description's maximum height comes from MathUtils.scaledRatio applied to the
            // screen width, 55/100 and 71% of the screen height, less HexFormat.getNavHeight().
            // Its minimum is two rows, 400 in the example.
            int maxHeight = MathUtils.scaledRatio(
                    Launcher.instance.screenWidth,
                    55,
                    100,
                    Launcher.instance.screenHeight * 71 / 100
            );
            maxHeight = maxHeight - HexFormat.getNavHeight();

            RelativeLayout bodyLayout = new RelativeLayout(b.context);
            ColorUtils.applyLayoutSize(-1, maxHeight, bodyLayout);
            descriptionEditTextBV.addView(bodyLayout, 0);
            bodyLayout.setBackgroundColor(0);

            EditText descriptionEditText = new EditText(b.context);
            RelativeLayout.LayoutParams descriptionEditTextLayoutParam = new RelativeLayout.LayoutParams(-1, -1);
            descriptionEditText.setLayoutParams(descriptionEditTextLayoutParam);
            descriptionEditText.setHint(b.context.getResources().getString(R.string.description));
            descriptionEditText.setTypeface(Launcher.instance.getTypeface());
            descriptionEditText.setHintTextColor(Color.LTGRAY);

            descriptionEditText.setBackgroundColor(0);
            // Gravity 8388611 is Gravity.START, so description text starts at the leading edge
            // rather than centered like the title.
            descriptionEditText.setGravity(8388611);
            int pad3 = Launcher.instance.dpUnit * 2;
            descriptionEditText.setPadding(pad3, pad3, pad3, pad3);
            descriptionEditText.setTextColor(-1);

            descriptionEditText.setMinimumHeight((addNotesDialogHeight + addNotesDialogHeight));
            descriptionEditText.setMaxHeight(maxHeight);

            bodyLayout.addView(descriptionEditText, 0);
            descriptionEditText.setBackgroundColor(0);

            if (HexFormat.hasCustomKeyboard()) {
                b.customKeyboard.registerEditText(descriptionEditText);
            }

            // Show-notes view and its add button

            int countBoxHeight = b.screenWidth;
            // countBoxHeight (the screen width) is used as the show-notes view's width.
            // countBoxWidth is the side of the square heading button: a 2000-pixel screen gives
            // 1700/10 = 170, and the arc inside it gets 2/3 of that, 113, shifted left by 2
            // dpUnits.
            int countBoxWidth = b.screenHeight * 85 / 100 / 10;

            View containerView = ((NotesLayoutHolder) b.musicHolder.notesHolder).getShowNotesBV();
            RelativeLayout.LayoutParams containerLayoutParam = new RelativeLayout.LayoutParams(countBoxHeight, -1);
            containerView.setBackgroundColor(0);
            containerView.setY(-Launcher.instance.dpUnit);
            containerView.setLayoutParams(containerLayoutParam);

            RelativeLayout addNoteHeadingCountParentLayout = ((NotesLayoutHolder) b.musicHolder.notesHolder).getAddNoteHeadingButtonBV();
            RelativeLayout.LayoutParams addNoteHeadingCountParentLayoutParam = new RelativeLayout.LayoutParams(countBoxWidth, countBoxWidth);
            addNoteHeadingCountParentLayout.setLayoutParams(addNoteHeadingCountParentLayoutParam);
            addNoteHeadingCountParentLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            addNoteHeadingCountParentLayout.setY(Launcher.instance.dpUnit);
            int size = countBoxWidth * 2 / 3;
            LoadingArcView animatedProgressBar2 = new LoadingArcView(
                    size, size,
                    1, b.context, Launcher.instance.getThemeColor());
            RelativeLayout.LayoutParams innerProgressLayoutParams2 = new RelativeLayout.LayoutParams(size, size);
            animatedProgressBar2.setLayoutParams(innerProgressLayoutParams2);
            int x1 = -Launcher.instance.dpUnit * 2;
            animatedProgressBar2.setX(x1);
            innerProgressLayoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
            innerProgressLayoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            addNoteHeadingCountParentLayout.addView(animatedProgressBar2);
            animatedProgressBar2.setBackgroundColor(0);

            Launcher.instance.getClass();
            Launcher.viewRegistry.register(animatedProgressBar2);

            ImageView addNoteStartImageView2 = new ImageView(b.context);

            RelativeLayout.LayoutParams addNoteStartImageViewLayoutParams2 = new RelativeLayout.LayoutParams(
                    -1, -1);
            addNoteStartImageViewLayoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
            addNoteStartImageView2.setLayoutParams(addNoteStartImageViewLayoutParams2);

            addNoteStartImageView2.setImageResource(R.drawable.add);
            int pad4 = Launcher.instance.dpUnit * 2;
            addNoteStartImageView2.setPadding(pad4, pad4, pad4, pad4);

            animatedProgressBar2.addView(addNoteStartImageView2, 0);

            ArrayList notes = AppData.notes;
            // Visibility is only ever set to VISIBLE here: an empty notes list shows the start
            // button, and a non-empty list shows the notes view. A null list leaves both views as
            // they were.
            if (notes != null) {
                if (notes.size() == 0) {
                    ((NotesLayoutHolder) b.musicHolder.notesHolder).getAddNoteStartButtonBV().setVisibility(View.VISIBLE);
                } else {
                    ((NotesLayoutHolder) b.musicHolder.notesHolder).getShowNotesBV().setVisibility(View.VISIBLE);
                }
            }

            return layout;
        }

        final HomeLayoutBuilder be = ((Launcher) source).layoutBuilder;

        // The quotes page is reached only when position is neither gridRows nor 0 and equals
        // gridStart. Like the notes page, it reuses holder views that are detached or cleared
        // before being filled again.
        if (be.gridStart == position) {
            be.getClass();

            RelativeLayout layout = new RelativeLayout(
                    be.context);
            layout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            layout.setBackgroundColor(0);

            // On a 1080 by 2000 screen: the quote strip is 133 tall, the bottom arrow 250, and the
            // ornament 1200 tall starting at y 285.
            QuoteTextView quoteLayout = new QuoteTextView(
                    be.screenWidth, be.screenHeight / 15, be.context, Launcher.instance.getTypeface(), be.accentColor);
            quoteLayout.setLayoutParams(
                    new RelativeLayout.LayoutParams(be.screenWidth, be.screenHeight / 15));
            quoteLayout.setBackgroundColor(0);
            layout.addView(quoteLayout);
            Launcher.instance.getClass();
            Launcher.viewRegistry.register(quoteLayout);

            ArrowIconView arrow =
                    new ArrowIconView(be.screenWidth, be.screenHeight / 8, be.context, be.accentColor);
            RelativeLayout.LayoutParams arrowLayout = new RelativeLayout.LayoutParams(be.screenWidth,
                    be.screenHeight / 8);
            arrow.setLayoutParams(arrowLayout);
            arrowLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            arrow.setBackgroundColor(0);
            layout.addView(arrow);
            Launcher.instance.getClass();
            Launcher.viewRegistry.register(arrow);

            OrnamentView displayView = new OrnamentView(
                    1, be.context, be.accentColor);
            displayView.setLayoutParams(new RelativeLayout.LayoutParams(be.screenWidth,
                    be.screenHeight / 2 + be.screenHeight / 10));
            displayView.setY(be.screenHeight / 7);
            displayView.setBackgroundColor(0);
            layout.addView(displayView);
            Launcher.instance.getClass();
            Launcher.viewRegistry.register(displayView);

            View detailView = ((QuotesLayoutHolder) be.musicHolder.quotesHolder).getQuotesFullScreenBV();
            detailView.setLayoutParams(
                    new RelativeLayout.LayoutParams(be.screenWidth, be.screenHeight));

            if (((QuotesLayoutHolder) be.musicHolder.quotesHolder).getQuotesFullScreenBV().getParent() != null) {
                ((ViewGroup) ((QuotesLayoutHolder) be.musicHolder.quotesHolder).getQuotesFullScreenBV().getParent()).removeView(((QuotesLayoutHolder) be.musicHolder.quotesHolder).getQuotesFullScreenBV());
            }
            layout.addView(detailView);
            // Its views, laid out by an earlier build, go back to the origin, so that the setX and
            // setY calls below, which count from where a view is laid out, place them as the first.
            for (int i = 0; i < ((ViewGroup) detailView).getChildCount(); i++) ((ViewGroup) detailView).getChildAt(i).layout(0, 0, 0, 0);

            RelativeLayout innerView1 = new RelativeLayout(
                    be.context);
            RelativeLayout.LayoutParams innerView1Params = new RelativeLayout.LayoutParams(be.screenWidth,
                    be.screenHeight / 2
                            + be.screenHeight / 8);
            // innerView1 is 5/8 of the screen height (1250 on 2000) and starts a tenth of the way
            // down (200).
            innerView1.setLayoutParams(innerView1Params);
            innerView1Params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            innerView1.setBackgroundColor(0);
            innerView1.setY((be.screenHeight / 10));
            layout.addView(innerView1);

            // Quote heading layout
            final RelativeLayout upDownLayout = ((QuotesLayoutHolder) be.musicHolder.quotesHolder).getQuoteHeadingBV();
            RelativeLayout.LayoutParams upDownLayoutLayoutParam = new RelativeLayout.LayoutParams(be.screenWidth,
                    be.screenHeight / 10);
            upDownLayout.setLayoutParams(upDownLayoutLayoutParam);
            upDownLayout.setY((be.screenHeight / 24));
            upDownLayoutLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);

            DataSource prefs = be.prefs;
            // quoteIndex must be a valid index into AppData.quotes. get throws
            // IndexOutOfBoundsException otherwise, both here and in the text and author lookups
            // below.
            int quoteIndex = prefs.getQuoteIndex();

            // Quote Image Layout
            ((QuotesLayoutHolder) be.musicHolder.quotesHolder).getAuthorImageBV().removeAllViews();

            int imageViewSize = be.screenWidth / 5;

            final RelativeLayout imgLayout = ((QuotesLayoutHolder) be.musicHolder.quotesHolder).getAuthorImageBV();
            RelativeLayout.LayoutParams imgLayoutParam = new RelativeLayout.LayoutParams(imageViewSize, imageViewSize);
            imgLayout.setLayoutParams(imgLayoutParam);
            imgLayoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
            imgLayout.setBackgroundColor(0);
            // The author image is a square a fifth of the width (216 on 1080), centered and placed
            // 21% down the screen (420 on 2000).
            imgLayout.setY((be.screenHeight * 21) / 100f);

            RelativeLayout childImgLayout = new RelativeLayout(
                    be.context);
            childImgLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            imgLayout.addView(childImgLayout);

            ImageView childImg = new ImageView(be.context);
            childImg.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            int padding = Launcher.instance.dpUnit;
            childImg.setPadding(padding, padding, padding, padding);
            childImgLayout.addView(childImg);

            String qtr = ((Quote) AppData.quotes.get(quoteIndex)).author;

            // Each comparison calls equalsIgnoreCase on the literal, so matching ignores letter
            // case. A null author returns false for every branch and reaches the generic contacts
            // drawable in the final else.
            if ("A. P. J. Abdul Kalam".equalsIgnoreCase(qtr)) {
                childImg.setImageResource(R.drawable.quote_apj);
            } else if ("William Shakespeare".equalsIgnoreCase(qtr)) {
                childImg.setImageResource(R.drawable.quote_william_shakespeare);
            } else if ("Swami Vivekananda".equalsIgnoreCase(qtr)) {
                childImg.setImageResource(R.drawable.quote_swami_vivekanand);
            } else if ("Abraham Lincoln".equalsIgnoreCase(qtr)) {
                childImg.setImageResource(R.drawable.quote_abraham_lincoln);
            } else if ("Buddha".equalsIgnoreCase(qtr)) {
                childImg.setImageResource(R.drawable.quote_buddha);
            } else if ("Nelson Mandela".equalsIgnoreCase(qtr)) {
                childImg.setImageResource(R.drawable.quote_nelson_mandela);
            } else if ("Albert Einstein".equalsIgnoreCase(qtr)) {
                childImg.setImageResource(R.drawable.quote_albert_einstein);
            } else if ("Aristotle".equalsIgnoreCase(qtr)) {
                childImg.setImageResource(R.drawable.quote_aristotle);
            } else if ("Henry Ford".equalsIgnoreCase(qtr)) {
                childImg.setImageResource(R.drawable.quote_henry_ford);
            } else if ("Plato".equalsIgnoreCase(qtr)) {
                childImg.setImageResource(R.drawable.quote_plato);
            } else if ("Thomas Edison".equalsIgnoreCase(qtr)) {
                childImg.setImageResource(R.drawable.quote_thomas_edison);
            } else if ("Oscar Wilde".equalsIgnoreCase(qtr)) {
                childImg.setImageResource(R.drawable.quote_oscar_wilde);
            } else if ("Martin Luther King Jr".equalsIgnoreCase(qtr)) {
                childImg.setImageResource(R.drawable.quote_martin_luther);
            } else if ("Mahatma Gandhi".equalsIgnoreCase(qtr)) {
                childImg.setImageResource(R.drawable.quote_gandhi);
            } else if ("Mother Teresa".equalsIgnoreCase(qtr)) {
                childImg.setImageResource(R.drawable.quote_mother_teresa);
            } else if ("Walt Whitman".equalsIgnoreCase(qtr)) {
                childImg.setImageResource(R.drawable.quote_walt_whitman);
            } else if ("Stephen King".equalsIgnoreCase(qtr)) {
                childImg.setImageResource(R.drawable.quote_stephen_king);
            } else if ("Napoleon Hill".equalsIgnoreCase(qtr)) {
                childImg.setImageResource(R.drawable.quote_napoleon_hill);
            } else if ("Jim Rohn".equalsIgnoreCase(qtr)) {
                childImg.setImageResource(R.drawable.quote_jim_rohn);
            } else if ("Robert Frost".equalsIgnoreCase(qtr)) {
                childImg.setImageResource(R.drawable.quote_robert_frost);
            } else if ("Steve Jobs".equalsIgnoreCase(qtr)) {
                childImg.setImageResource(R.drawable.quote_steve_jobs);
            } else if ("Benjamin Franklin".equalsIgnoreCase(qtr)) {
                childImg.setImageResource(R.drawable.quote_benjamin_franklin);
            } else if ("Bruce Lee".equalsIgnoreCase(qtr)) {
                childImg.setImageResource(R.drawable.quote_bruce_lee);
            } else if ("Elon Musk".equalsIgnoreCase(qtr)) {
                childImg.setImageResource(R.drawable.quote_elon_musk);
            } else {
                childImg.setImageResource(R.drawable.contacts);
            }

            // Quote Data Layout
            ((QuotesLayoutHolder) be.musicHolder.quotesHolder).getQuoteDataBV().removeAllViews();

            final RelativeLayout quoteDataLayout = ((QuotesLayoutHolder) be.musicHolder.quotesHolder).getQuoteDataBV();
            // The quote data box is 3/4 of the width by 1/3 of the width (810 by 360 on 1080) and
            // starts 40% down the screen (800 on 2000).
            RelativeLayout.LayoutParams quoteDataLayoutParam = new RelativeLayout.LayoutParams(be.screenWidth * 3 / 4, be.screenWidth / 3);
            quoteDataLayout.setLayoutParams(quoteDataLayoutParam);

            quoteDataLayout.setY(((be.screenHeight * 40)) / 100f);
            quoteDataLayout.setBackgroundColor(0);
            quoteDataLayoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL);

            RelativeLayout innerView23 = new RelativeLayout(
                    be.context);
            innerView23.setLayoutParams(new RelativeLayout.LayoutParams(-1, be.screenWidth / 3));
            quoteDataLayout.addView(innerView23);

            TextView quoteTextView = new TextView(be.context);
            RelativeLayout.LayoutParams quoteTextViewParam = new RelativeLayout.LayoutParams(be.screenWidth * 6 / 7, be.screenWidth / 3);
            quoteTextViewParam.setMargins(0, 0, 0, be.dpUnit);
            quoteTextViewParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
            int quoteTextMargin = be.dpUnit * 3;
            quoteTextView.setPadding(quoteTextMargin, 0, quoteTextMargin, 0);
            quoteTextView.setLayoutParams(quoteTextViewParam);
            quoteTextView.setGravity(Gravity.CENTER_HORIZONTAL);

            quoteTextView.setY(be.dpUnit);

            // The quote is limited to 5 lines, and TextView cuts off any further lines.
            quoteTextView.setMaxLines(5);
            quoteTextView.setBackgroundColor(0);
            quoteTextView.setTextColor(-1);
            quoteTextView.setTypeface(Launcher.instance.getTypeface());
            quoteTextView.setLineSpacing(
                    TypedValue.applyDimension(1, 10.0F, be.context.getResources().getDisplayMetrics()), 0.6f);

            quoteTextView.setText(
                    ((Quote) AppData.quotes.get(quoteIndex)).text);
            innerView23.addView(quoteTextView);

            // Author Name Layout
            ((QuotesLayoutHolder) be.musicHolder.quotesHolder).getAuthorNameBV().removeAllViews();

            final RelativeLayout authorNameLayout = ((QuotesLayoutHolder) be.musicHolder.quotesHolder).getAuthorNameBV();
            RelativeLayout.LayoutParams authorNameLayoutParam = new RelativeLayout.LayoutParams(be.screenWidth * 6 / 7, be.screenHeight / 2);
            authorNameLayout.setLayoutParams(authorNameLayoutParam);

            authorNameLayoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
            authorNameLayout.setY((be.screenHeight * 36) / 100f);

            RelativeLayout innerLayout234 = new RelativeLayout(
                    be.context);
            innerLayout234.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            authorNameLayout.addView(innerLayout234);

            TextView authorName = new TextView(be.context);
            RelativeLayout.LayoutParams authorNameParam = new RelativeLayout.LayoutParams(-1, -2);
            authorNameParam.addRule(RelativeLayout.CENTER_IN_PARENT);
            authorName.setGravity(Gravity.END);
            int originalPadding = 3 * be.dpUnit;
            authorName.setPadding(originalPadding, 0, 0, 0);
            authorName.setLayoutParams(authorNameParam);
            // The index is read from prefs a second time. It names the same quote as the text
            // above only while prefs returns an unchanged value between the two calls.
            int authorIndex = prefs.getQuoteIndex();
            authorName.setText(
                    ((Quote) AppData.quotes.get(authorIndex)).author);

            // Styled with the literal color ffffff and base size 15, alongside the launcher's text
            // size setting and typeface.
            HexFormat.applyStyle(
                    authorName, 15, Launcher.instance.getTextSize(), "ffffff", Launcher.instance.getTypeface(), 0);

            innerLayout234.addView(authorName);

            // Previous Button Layout
            int size234 = be.screenWidth * 14 / 100;
            // Previous and next buttons are both centered at the bottom and then moved by
            // translation. With width 1080, height 2000 and dpUnit 30, each is 151 square, lifted
            // 285, and shifted 240 left or right, so they sit symmetric about the center. The
            // previous icon is rotated 180 degrees to mirror the next one.
            int x235 = -be.dpUnit * 8;
            int y235 = -be.screenHeight / 7;

            final RelativeLayout previousLayout = ((QuotesLayoutHolder) be.musicHolder.quotesHolder).getPreviousButtonBV();
            RelativeLayout.LayoutParams previousLayoutParam = new RelativeLayout.LayoutParams(size234, size234);

            previousLayout.setLayoutParams(previousLayoutParam);
            previousLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            previousLayoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
            previousLayout.setY(y235);
            previousLayout.setX(x235);

            OrnamentView iconView = new OrnamentView(
                    size234, size234, be.context, be.accentColor);
            iconView.setLayoutParams(new RelativeLayout.LayoutParams(size234, size234));

            previousLayout.addView(iconView);
            iconView.setRotation(180);
            iconView.setBackgroundColor(0);

            Launcher.instance.getClass();
            Launcher.viewRegistry.register(iconView);

            // Next Button Layout

            int size = be.screenWidth * 14 / 100;

            int x2 = be.dpUnit * 8;
            int y2 = -be.screenHeight / 7;

            final RelativeLayout nextLayout = ((QuotesLayoutHolder) be.musicHolder.quotesHolder).getNextButtonBV();
            RelativeLayout.LayoutParams nextLayoutParam = new RelativeLayout.LayoutParams(size, size);

            nextLayout.setLayoutParams(nextLayoutParam);
            nextLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            nextLayoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
            nextLayout.setY(y2);
            nextLayout.setX(x2);

            OrnamentView nextIconView = new OrnamentView(
                    size, size, be.context, be.accentColor);

            nextIconView.setLayoutParams(new RelativeLayout.LayoutParams(size, size));

            nextLayout.addView(nextIconView);
            nextIconView.setBackgroundColor(0);

            Launcher.instance.getClass();
            Launcher.viewRegistry.register(nextIconView);

            // Share
            int shareCount = be.screenHeight / 15;
            int x3 = be.screenWidth * 10 / 100;
            int shareOffset = be.dpUnit * 3;
            // Share button: on a 2000-pixel screen with dpUnit 30 it is 133 square, 108 in from
            // the left (10% of 1080) and lifted by 100 - 90 = 10. Its icon is inset by half the
            // offset, 45 pixels.
            int y3 = -be.screenHeight / 20 + shareOffset;

            final RelativeLayout shareLayout = ((QuotesLayoutHolder) be.musicHolder.quotesHolder).getShareButtonBV();
            RelativeLayout.LayoutParams shareLayoutParam = new RelativeLayout.LayoutParams(shareCount, shareCount);

            shareLayout.setLayoutParams(shareLayoutParam);
            shareLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            shareLayout.setBackgroundColor(0);

            shareLayout.setX(x3);
            shareLayout.setY(y3);

            LoadingArcView backImageView = new LoadingArcView(
                    shareCount, shareCount, 1, be.context, be.accentColor);

            backImageView.setLayoutParams(new RelativeLayout.LayoutParams(shareCount, shareCount));

            shareLayout.addView(backImageView);
            backImageView.setBackgroundColor(0);

            Launcher.instance.getClass();
            Launcher.viewRegistry.register(backImageView);

            ImageView imageView = new ImageView(
                    be.context);
            imageView.setImageResource(R.drawable.set_share);
            RelativeLayout.LayoutParams imageViewParam = new RelativeLayout.LayoutParams(shareCount, shareCount);
            imageViewParam.addRule(RelativeLayout.CENTER_IN_PARENT);
            imageView.setLayoutParams(imageViewParam);
            imageView.setPadding(shareOffset / 2, shareOffset / 2, shareOffset / 2, shareOffset / 2);
            imageView.setBackgroundColor(0);

            shareLayout.addView(imageView);

            // Copy
            int finalSize = be.screenHeight / 15;
            int finalX = MathUtils.scaledRatio(be.screenWidth, 10, 100, be.screenWidth - finalSize);
            // The copy button uses the same size and vertical formula as share, so both sit on one
            // baseline. Its x comes from MathUtils.scaledRatio applied to the width and 10/100,
            // with the width less the button size.
            int finalY = -be.screenHeight / 20 + be.dpUnit * 3;

            final RelativeLayout copyLayout = ((QuotesLayoutHolder) be.musicHolder.quotesHolder).getCopyButtonBV();
            RelativeLayout.LayoutParams copyLayoutParam = new RelativeLayout.LayoutParams(finalSize, finalSize);

            copyLayout.setLayoutParams(copyLayoutParam);
            copyLayout.setBackgroundColor(0);
            copyLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            copyLayout.setX(finalX);
            copyLayout.setY(finalY);

            LoadingArcView backImageView1 = new LoadingArcView(
                    finalSize, finalSize, 1, be.context, be.accentColor);

            backImageView1.setLayoutParams(new RelativeLayout.LayoutParams(finalSize, finalSize));

            copyLayout.addView(backImageView1);
            backImageView1.setBackgroundColor(0);

            Launcher.instance.getClass();
            Launcher.viewRegistry.register(backImageView1);

            ImageView imageView1 = new ImageView(
                    be.context);
            imageView1.setImageResource(R.drawable.copy);
            RelativeLayout.LayoutParams imageViewParam1 = new RelativeLayout.LayoutParams(finalSize, finalSize);
            imageViewParam1.addRule(RelativeLayout.CENTER_IN_PARENT);
            imageView1.setLayoutParams(imageViewParam1);
            imageView1.setPadding(be.dpUnit, be.dpUnit, be.dpUnit, be.dpUnit);
            imageView1.setBackgroundColor(0);

            copyLayout.addView(imageView1);

            return layout;
        }

        // The gridEnd position returns null. Every remaining position gets a new empty layout with
        // background -1, which as an ARGB int is opaque white.
        if (be.gridEnd == position) {
            be.getClass();
            return null;
        } else {
            RelativeLayout layout = new RelativeLayout(Launcher.instance);
            layout.setBackgroundColor(-1);
            return layout;
        }

    }
}
