/*
 * Builds the home screen as one tree of RelativeLayouts in code, sized from the screen width,
 * height and unit that buildLayout copies from Launcher.instance. buildLayout adds the top icon
 * bar, the apps button, the weather dials, the battery and brightness gauges, the clock panel, the
 * album dial, the dialer and the music panel, then places up to eight app shortcuts from the
 * launcher's app list. Most views are handed to Launcher.widgetRegistry so their colours, weather
 * data or animations can be updated later. The panels stay in public fields, and the
 * HomeClickListener objects built here get this builder and a case number, so clicks can show and
 * hide those panels. musicHolder must be set before buildLayout runs, because createMusicPanel
 * reads its music panel while the tree is built.
 */
package app.dialer;

import data.DataSource;
import format.HexFormat;
import app.common.PrefReader;
import config.WidgetConfig;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.nextgeneartion4.launcher.Launcher;
import com.lw.nextgeneartion4.launcher.R;
import com.lw.nextgeneartion4.launcher.customkeyboard.CustomKeyboard;
import com.lw.nextgeneartion4.launcher.customkeyboard.CustomKeyboardView1;
import com.lw.nextgeneartion4.launcher.customkeyboard.CustomKeyboardView2;

import app.gauge.AnalogClockView;
import app.gauge.AppsButtonView;
import app.gauge.ArcPatternView;
import app.gauge.BatteryGaugeView;
import app.gauge.BrightnessGaugeView;
import app.gauge.CalendarView;
import app.gauge.CancelIconView;
import app.gauge.CircleLetterView;
import app.gauge.ClockView;
import app.gauge.ConditionLabelView;
import app.gauge.DialView;
import app.gauge.DialView2;
import app.gauge.FunctionToggleView;
import app.gauge.GaugeView;
import app.gauge.OrnamentView;
import app.gauge.OutlineView;
import app.gauge.PanelIconView;
import app.gauge.RotatingTriangleView;
import app.gauge.SlidingLineView;
import app.gauge.StatusToggleView;
import app.gauge.StrokedFrameView;
import app.gauge.TemperatureDialView;
import app.gauge.TemperatureGaugeView;
import app.gauge.TemperatureView;

import app.home.pages.KeptPageViews;
import app.tiles.SliderView;
import app.weather.GradientShapeView;

import app.actions.DialClickListener;
import app.progress.LoadingArcView;
import util.MathUtils;

import java.util.List;

/**
 * Holds the built view tree and the numbers used to lay it out; after buildLayout returns, the
 * public panel fields point at the views inside the returned layout.
 */
public final class HomeLayoutBuilder {
    /**
     * Static, so it is shared by every builder: the most recent buildLayout call replaces it, and
     * other classes can reach the number field without a builder reference.
     */
    public static EditText dialInput;
    /**
     * The layout that buildLayout returns; all panels, the top bar, the apps button and the bottom
     * shortcut row are its children.
     */
    public RelativeLayout rootLayout;
    public RelativeLayout musicContainer;
    public RelativeLayout playlistContainer;
    public RelativeLayout refreshContainer;
    /**
     * The weather panel; built hidden, with the same size and centring as leftContainer and
     * dialerPanel.
     */
    public RelativeLayout dialContainer;
    /**
     * The clock and status panel, the only one of the full-size panels that is visible when
     * building ends.
     */
    public RelativeLayout leftContainer;
    public RelativeLayout musicPanelLayout;
    public RelativeLayout dialerPanel;
    /**
     * Created by buildLayout but not started there; callers start them on whichever view they
     * animate, and the pivots are pixel values worked out from panelWidth.
     */
    public RotateAnimation rotateInAnim;
    public RotateAnimation rotateOutAnim;
    public ScaleAnimation scaleInAnim;
    public BrightnessGaugeView brightnessView;
    public GaugeView playlistButton;
    public DialView2 albumArtLayout;
    /**
     * Copied from Launcher.instance at the start of buildLayout; the views created afterwards take
     * their colour from this field.
     */
    public String themeColor;
    /**
     * The layout unit in pixels, copied from the launcher's unitSize; most paddings and offsets
     * here are small multiples of it.
     */
    public int unit;
    /**
     * Copied from the launcher's screen size in buildLayout; every panel size and offset is a
     * fraction of these two values.
     */
    public int panelWidth;
    public int panelHeight;
    /** The screen size and unit the pager adapter copies from the Launcher before it builds the notes page. */
    public int screenWidth;
    public int screenHeight;
    public int dpUnit;
    public Typeface themeTypeface;
    public CustomKeyboard customKeyboard;
    /**
     * Must be set before buildLayout, because createMusicPanel reads musicHolder.musicPanel
     * without a null check.
     */
    public KeptPageViews musicHolder;
    /**
     * The constructor sets these final fields to fixed values; buildLayout and its helpers do not
     * read them.
     */
    public final String themeListType;
    public final int gridColumns;
    public final int gridRows;
    public final int gridSpacing;
    public final int gridStart;
    public final int gridEnd;
    public String accentColor;
    public final String fontPath;
    public final String textColor;
    public final int textSize;
    public final int textColorValue;
    public final int marginSize;
    public final int cornerSize;
    public final int widthPercent;
    public final int heightPercent;
    public final int iconWidthPercent;
    public final int iconHeightPercent;
    public final int alphaPercent;
    public final int shapeType;
    public final String highlightColor;
    public final String themeSetting;
    public final int labelTextSize;
    public final float scaleStep;
    public final Context context;
    public final Activity activity;
    /**
     * Preference store passed in; the constructor writes defaults into it and buildLayout reads
     * the animation flag from it through the PrefReader type.
     */
    public final DataSource prefs;

    /**
     * Launcher.instance must already exist, since the constructor reads its theme setting. Every
     * construction writes six preference values (app name, icon-pack XML name, and the colour flag
     * and colour for white and line icons), replacing whatever was stored for those keys.
     */
    public HomeLayoutBuilder(Launcher context, Launcher activity, DataSource prefs) {
        themeListType = "THEME_APP_LIST_TYPE_SIDE";
        this.gridColumns = 4;
        gridRows = 2;
        gridSpacing = 3;
        this.gridStart = 1;
        gridEnd = 5;
        accentColor = "FFCD02";
        fontPath = "fonts/Alata-Regular.ttf";
        textColor = "FFFFFF";
        textSize = 12;
        textColorValue = -1;
        marginSize = 15;
        cornerSize = 20;
        widthPercent = 100;
        heightPercent = 100;
        iconWidthPercent = 55;
        iconHeightPercent = 55;
        alphaPercent = 100;
        shapeType = 1;
        highlightColor = "FFCD02";
        this.themeSetting = Launcher.instance.getThemeSetting();
        labelTextSize = 33;
        scaleStep = 0.1F;
        this.context = context;
        this.activity = activity;
        this.prefs = prefs;
        // The app name is read from resources through the given context, so the stored name
        // follows the current locale at construction time.
        prefs.putString(R.string.pref_key__app_name, context.getString(R.string.app_name));
        prefs.putString(R.string.pref_key__iconpack_xml_name, "");
        prefs.putBoolean(R.string.pref_key__is_color_set_on_white_icon, true);
        prefs.putColor(R.string.pref_key__white_icon_color, "ffffff");
        prefs.putBoolean(R.string.pref_key__is_color_set_on_line_icon, true);
        prefs.putColor(R.string.pref_key__line_icon_color, "ffffff");
    }

    /**
     * Builds the full home tree and returns rootLayout. Only call it after musicHolder is set. It
     * copies size and theme values from Launcher.instance first, because each later section reads
     * those fields, and it attaches panels in a fixed order. A RelativeLayout draws later children
     * above earlier ones, so the music panel, which is added last of the panels, sits on top, and
     * the shortcut views added at the end sit above everything.
     */
    public final RelativeLayout buildLayout() {
        Context mycontext = this.context;
        RelativeLayout layout = rootLayout = new RelativeLayout(mycontext);
        // Width is the screen width and the height argument -1 is MATCH_PARENT.
        layout.setLayoutParams(new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, -1));
        // Both keyboard views get the theme colour before any dialer key is created.
        CustomKeyboardView1.setColor(Launcher.instance.getThemeColor());
        CustomKeyboardView2.setColor(Launcher.instance.getThemeColor());
        Launcher launcher = Launcher.instance;
        // Snapshot of the launcher's size and theme. With a 1080 by 1920 screen and a unit of 10,
        // the numbers traced below are panelWidth 1080, panelHeight 1920 and unit 10.
        this.panelWidth = launcher.screenWidth;
        this.panelHeight = launcher.screenHeight;
        this.themeColor = launcher.getThemeColor();
        Launcher launcher2 = Launcher.instance;
        this.unit = launcher2.unitSize;
        this.themeTypeface = launcher2.getThemeTypeface();
        RelativeLayout layout2 = rootLayout = new RelativeLayout(mycontext);
        layout2.setLayoutParams(new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, -1));

        // top bar with the shortcut icons
        int barWidth = this.panelWidth;
        // An eighth of the screen height: 1920 / 8 = 240 pixels for the icon bar.
        int barHeight = this.panelHeight / 8;
        int barPadding = this.unit;
        // The bar is used as a parent for the icons, so ArcPatternView is a view group; it draws
        // itself from its width, height and the theme colour.
        ArcPatternView topBarView = new ArcPatternView(barWidth, barHeight, mycontext, this.themeColor);
        topBarView.setLayoutParams(new RelativeLayout.LayoutParams(barWidth, barHeight));
        topBarView.setBackgroundColor(0);
        Launcher.widgetRegistry.addThemed(topBarView);
        ImageView tempBackView = new ImageView(mycontext);
        int iconSize = barHeight / 2;
        // One LayoutParams object is shared by all five icons, so a rule or size set on it reaches
        // all of them; each icon is half the bar height, 120 pixels here.
        RelativeLayout.LayoutParams imgParm = new RelativeLayout.LayoutParams(iconSize, iconSize);
        // addRule(13) is CENTER_IN_PARENT. The views have not been laid out yet, so setX stores
        // the value as a translation, and each icon is shifted sideways from the centre of the
        // bar.
        imgParm.addRule(13);
        tempBackView.setBackgroundColor(0);
        tempBackView.setLayoutParams(imgParm);
        int negBarWidth = -barWidth;
        int halfPadding = barPadding / 2;
        // Shifts the first icon left by two fifths of the bar: -2160 / 5 + 5 = -427. The others go
        // to -213, 0, 211 and 427, so the five icons sit about a fifth of the bar apart.
        tempBackView.setX(negBarWidth * 2 / 5 + halfPadding);
        tempBackView.setImageResource(R.drawable.weather_icon_white);
        topBarView.addView(tempBackView);
        // The padding of one unit shrinks the drawn image inside its 120-pixel box.
        tempBackView.setPadding(barPadding, barPadding, barPadding, barPadding);
        // Case numbers tell HomeClickListener which action to take: 1 to 5 for the bar icons left
        // to right, 0 for the number-field cancel icon, 6 for the refresh icon and 7 for the call
        // button.
        tempBackView.setOnClickListener(new HomeClickListener(this, 1));
        ImageView settingsView = new ImageView(mycontext);
        imgParm.addRule(13);
        settingsView.setBackgroundColor(0);
        settingsView.setLayoutParams(imgParm);
        // Integer division runs before the sum: 10 / 3 = 3 and -1080 / 5 = -216, so this icon goes
        // to -213.
        settingsView.setX(barPadding / 3 + negBarWidth / 5);
        settingsView.setImageResource(R.drawable.settings);
        topBarView.addView(settingsView);
        settingsView.setPadding(barPadding, barPadding, barPadding, barPadding);
        settingsView.setOnClickListener(new HomeClickListener(this, 2));
        ImageView homeView = new ImageView(mycontext);
        imgParm.addRule(13);
        homeView.setBackgroundColor(0);
        homeView.setLayoutParams(imgParm);
        // No setX call, so the home icon stays at the exact centre of the bar; it also has no
        // padding, unlike its neighbours.
        homeView.setImageResource(R.drawable.home);
        topBarView.addView(homeView);
        homeView.setPadding(0, 0, 0, 0);
        homeView.setOnClickListener(new HomeClickListener(this, 3));
        ImageView dialerView = new ImageView(mycontext);
        imgParm.addRule(13);
        dialerView.setBackgroundColor(0);
        dialerView.setLayoutParams(imgParm);
        dialerView.setX(barWidth / 5 - halfPadding);
        dialerView.setImageResource(R.drawable.dialer_icon);
        topBarView.addView(dialerView);
        // Half-unit padding, so the dialer image is drawn larger than the weather and settings
        // images.
        dialerView.setPadding(halfPadding, halfPadding, halfPadding, halfPadding);
        dialerView.setOnClickListener(new HomeClickListener(this, 4));
        ImageView musicIconView = new ImageView(mycontext);
        imgParm.addRule(13);
        musicIconView.setBackgroundColor(0);
        musicIconView.setLayoutParams(imgParm);
        musicIconView.setX(barWidth * 2 / 5 - halfPadding);
        musicIconView.setImageResource(R.drawable.music_node);
        topBarView.addView(musicIconView);
        musicIconView.setPadding(0, 0, 0, 0);
        musicIconView.setOnClickListener(new HomeClickListener(this, 5));
        rootLayout.addView(topBarView);

        int appsWidth = this.panelWidth;
        // An eighth of the screen height plus two units: 240 + 20 = 260 pixels.
        int appsHeight = this.panelHeight / 8 + this.unit * 2;
        AppsButtonView appsButtonView = new AppsButtonView(appsWidth, appsHeight, this.context, this.themeTypeface, this.themeColor);
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(appsWidth, appsHeight);
        appsButtonView.setLayoutParams(rl);
        appsButtonView.setBackgroundColor(0);
        // ALIGN_PARENT_BOTTOM keeps the apps button against the bottom edge of rootLayout.
        rl.addRule(12);
        // addThemed keeps a reference in the registry, so the button can be recoloured when the
        // theme changes.
        Launcher.widgetRegistry.addThemed(appsButtonView);
        rootLayout.addView(appsButtonView);

        // weather dials
        int h11 = this.panelHeight;
        // Three quarters of the height minus four units: 1920 - 480 - 40 = 1400. finalH1 is the
        // height of the weather, clock, dialer and music panels, so all four take the same central
        // area.
        int lockHeight = h11 - h11 / 4;
        int dialUnit = this.unit;
        int finalH1 = lockHeight - dialUnit * 4;
        int w = this.panelWidth;
        // Kept in a field so a click listener can switch this panel on and off later.
        dialContainer = new RelativeLayout(mycontext);
        RelativeLayout.LayoutParams dialContainerParams = new RelativeLayout.LayoutParams(w, finalH1);
        dialContainer.setLayoutParams(dialContainerParams);
        dialContainerParams.addRule(13);
        dialContainer.setBackgroundColor(0);
        // The weather, refresh, playlist, dialer and music panels start hidden. The home panel shows
        // at first: leftContainer, made VISIBLE below, with the gauge panel and the album dial, as
        // HomeClickListener's case 3 shows it again.
        dialContainer.setVisibility(View.GONE);
        // The large dials are three quarters of the width wide and half that tall: 810 by 405.
        int dialWidth2 = w * 3 / 4;
        int dialHeight2 = dialWidth2 / 2;
        int negW = -w;
        int dialLeftPadding = negW * 3 / 4;
        // dialY = -810 / 2 - 10 = -415 and dialX = -810 / 3 - 20 = -290. The top dial moves up by
        // its own height plus a unit, and both move left so their centre lies in the left half.
        int dialY = dialLeftPadding / 2 - dialUnit;
        int dialX = dialLeftPadding / 3 - dialUnit * 2;
        // The last argument, 0 here and 1 for the second dial, is the only difference between the
        // two gauge constructions.
        TemperatureGaugeView topDialView = new TemperatureGaugeView(this.context, this.themeColor, this.themeTypeface, dialWidth2, dialHeight2, this.prefs, 0);
        RelativeLayout.LayoutParams topLp = new RelativeLayout.LayoutParams(dialWidth2, dialHeight2);
        topDialView.setLayoutParams(topLp);
        topLp.addRule(13);
        topDialView.setY(dialY);
        float dialXf = dialX;
        topDialView.setX(dialXf);
        topDialView.setRotation(0.0f);
        topDialView.setBackgroundColor(0);
        // addWeather registers the view, apart from the themed views, for weather updates.
        Launcher.widgetRegistry.addWeather(topDialView);
        dialContainer.addView(topDialView);
        TemperatureGaugeView bottomDialView = new TemperatureGaugeView(this.context, this.themeColor, this.themeTypeface, dialWidth2, dialHeight2, this.prefs, 1);
        RelativeLayout.LayoutParams bottomLp = new RelativeLayout.LayoutParams(dialWidth2, dialHeight2);
        bottomDialView.setLayoutParams(bottomLp);
        bottomLp.addRule(13);
        // Moves the bottom dial down by 405 + 10 = 415, mirroring the top dial's -415 across the
        // centre line.
        bottomDialView.setY(dialHeight2 + dialUnit);
        bottomDialView.setX(dialXf);
        bottomDialView.setRotation(0.0f);
        bottomDialView.setBackgroundColor(0);
        Launcher.widgetRegistry.addWeather(bottomDialView);
        dialContainer.addView(bottomDialView);
        // Small dials are a third of the width square, 360 pixels, placed right of centre.
        int smallDialWidth = w / 3;
        int tempX = w / 5;
        float smallDialSize = smallDialWidth;
        TemperatureView tempSmallView = new TemperatureView(this.context, smallDialSize, smallDialSize, this.themeColor, this.themeTypeface, this.prefs);
        RelativeLayout.LayoutParams tempLp = new RelativeLayout.LayoutParams(smallDialWidth, smallDialWidth);
        tempSmallView.setLayoutParams(tempLp);
        tempLp.addRule(13);
        tempSmallView.setX(tempX);
        tempSmallView.setBackgroundColor(0);
        Launcher.widgetRegistry.addWeather(tempSmallView);
        dialContainer.addView(tempSmallView);
        // The three small dials stack on one column: this one at Y -360, tempSmallView at 0 and
        // the next one at +360. The top and bottom ones use X 135, while the middle one uses 216.
        int tempDialY = negW / 3;
        int tempDialX = w / 8;
        TemperatureDialView tempDialView1 = new TemperatureDialView(this.context, this.themeColor, this.themeTypeface, smallDialWidth, smallDialWidth, this.prefs);
        RelativeLayout.LayoutParams tempDialLp1 = new RelativeLayout.LayoutParams(smallDialWidth, smallDialWidth);
        tempDialView1.setLayoutParams(tempDialLp1);
        tempDialLp1.addRule(13);
        tempDialView1.setY(tempDialY);
        float tempDialXf = tempDialX;
        tempDialView1.setX(tempDialXf);
        tempDialView1.setBackgroundColor(0);
        Launcher.widgetRegistry.addWeather(tempDialView1);
        dialContainer.addView(tempDialView1);
        DialView tempDialView2 = new DialView(this.context, this.themeColor, this.themeTypeface, smallDialWidth, smallDialWidth, this.prefs);
        RelativeLayout.LayoutParams tempDialLp2 = new RelativeLayout.LayoutParams(smallDialWidth, smallDialWidth);
        tempDialView2.setLayoutParams(tempDialLp2);
        tempDialLp2.addRule(13);
        // Uses the float dial size as the offset, so the third dial sits exactly one dial width
        // below centre.
        tempDialView2.setY(smallDialSize);
        tempDialView2.setX(tempDialXf);
        tempDialView2.setBackgroundColor(0);
        Launcher.widgetRegistry.addWeather(tempDialView2);
        dialContainer.addView(tempDialView2);
        int weatherTextWidth = w / 2;
        // The condition label is half the width by twelve units, 540 by 120 pixels.
        int weatherTextHeight = dialUnit * 12;
        ConditionLabelView weatherTextView = new ConditionLabelView(weatherTextWidth, weatherTextHeight, this.context, this.themeTypeface, this.prefs);
        RelativeLayout.LayoutParams weatherTextLp = new RelativeLayout.LayoutParams(weatherTextWidth, weatherTextHeight);
        weatherTextView.setLayoutParams(weatherTextLp);
        // ALIGN_PARENT_RIGHT pins the label to the right edge; the -2 unit X shift then moves it
        // 20 pixels back in from that edge.
        weatherTextLp.addRule(11);
        weatherTextView.setBackgroundColor(0);
        weatherTextView.setX(-this.unit * 2);
        Launcher.widgetRegistry.addWeather(weatherTextView);
        dialContainer.addView(weatherTextView);
        int toggleViewHeight = dialUnit * 8;
        FunctionToggleView toggleView = new FunctionToggleView(smallDialWidth, toggleViewHeight, this.context, this.themeTypeface, this.prefs);
        RelativeLayout.LayoutParams toggleViewLp = new RelativeLayout.LayoutParams(smallDialWidth, toggleViewHeight);
        toggleView.setLayoutParams(toggleViewLp);
        // Rules 12 and 11 put the toggle in the bottom right corner; the -unit Y lifts it off the
        // bottom edge.
        toggleViewLp.addRule(12);
        toggleViewLp.addRule(11);
        toggleView.setBackgroundColor(0);
        toggleView.setY(-this.unit);
        Launcher.widgetRegistry.addWeather(toggleView);
        dialContainer.addView(toggleView);
        // The weather panel is added to rootLayout before the gauges and clock panel, so they draw
        // above it where they overlap.
        rootLayout.addView(dialContainer);

        // battery and brightness gauges
        int musicPanelWidth = this.panelWidth;
        int musicPanelSize = musicPanelWidth * 3 / 4;
        String gaugeColor = this.themeColor;
        // The minus applies before the divisions: -1080 * 3 / 4 = -810, / 3 = -270, minus 20 =
        // -290. That is the same X as the weather dials, so the gauges line up with them.
        int clockViewPadding = -musicPanelWidth * 3 / 4 / 3 - this.unit * 2;
        musicContainer = new RelativeLayout(mycontext);
        RelativeLayout.LayoutParams musicPanelLp = new RelativeLayout.LayoutParams(musicPanelSize, musicPanelSize);
        musicContainer.setLayoutParams(musicPanelLp);
        musicPanelLp.addRule(13);
        // musicContainer is never hidden here, so the gauges show together with the clock panel at
        // start.
        musicContainer.setX(clockViewPadding);
        musicContainer.setBackgroundColor(0);
        int gaugeHeight = musicPanelSize / 2;
        BatteryGaugeView gaugeView = new BatteryGaugeView(musicPanelSize, gaugeHeight, this.context, this.themeTypeface, gaugeColor);
        gaugeView.setLayoutParams(new RelativeLayout.LayoutParams(musicPanelSize, gaugeHeight));
        gaugeView.setBackgroundColor(0);
        // The registry keeps direct references to the battery, brightness, status, calendar and
        // clock views, rather than adding them to a themed list.
        Launcher.widgetRegistry.batteryView = gaugeView;
        // The explicit indices 0 and 1 fix the battery gauge as the first child and the brightness
        // gauge as the second.
        musicContainer.addView(gaugeView, 0);
        brightnessView = new BrightnessGaugeView(musicPanelSize, mycontext, this.themeTypeface, gaugeColor);
        RelativeLayout.LayoutParams brightnessGaugeLp = new RelativeLayout.LayoutParams(musicPanelSize, gaugeHeight);
        brightnessView.setLayoutParams(brightnessGaugeLp);
        // The brightness gauge sits below the battery gauge, starting at half of the 810-pixel
        // panel, Y 405.
        brightnessView.setY(gaugeHeight);
        brightnessView.setBackgroundColor(0);
        Launcher.widgetRegistry.brightnessView = brightnessView;
        musicContainer.addView(brightnessView, 1);
        rootLayout.addView(musicContainer);

        // clock, calendar and status widgets
        int playListW = this.panelWidth;
        int leftUnit = this.unit;
        leftContainer = new RelativeLayout(mycontext);
        // Same size and centring as dialContainer, so switching panels keeps the screen layout
        // still.
        RelativeLayout.LayoutParams leftContainerLp = new RelativeLayout.LayoutParams(playListW, finalH1);
        leftContainer.setLayoutParams(leftContainerLp);
        leftContainerLp.addRule(13);
        leftContainer.setBackgroundColor(0);
        // The clock panel is visible after building, beside the gauges of the home panel.
        leftContainer.setVisibility(View.VISIBLE);
        int statusWidth = playListW / 2;
        // The status toggles fill the left half of the panel at full panel height: 540 by 1400.
        StatusToggleView statusToggleView = new StatusToggleView(mycontext, statusWidth, finalH1, this.themeColor);
        statusToggleView.setLayoutParams(new RelativeLayout.LayoutParams(statusWidth, finalH1));
        statusToggleView.setBackgroundColor(0);
        Launcher.widgetRegistry.statusView = statusToggleView;
        leftContainer.addView(statusToggleView);
        // The calendar is 27 percent of the width square, 291 pixels, in the top right corner,
        // moved one unit down and one unit in.
        int calendarViewWidth = this.panelWidth * 27 / 100;
        CalendarView calendarView = new CalendarView(this.context, calendarViewWidth, calendarViewWidth, this.themeColor, this.themeTypeface);
        RelativeLayout.LayoutParams calendarLp = new RelativeLayout.LayoutParams(calendarViewWidth, calendarViewWidth);
        calendarView.setLayoutParams(calendarLp);
        calendarLp.addRule(11);
        calendarView.setY(this.unit);
        calendarView.setX(-this.unit);
        calendarView.setBackgroundColor(0);
        Launcher.widgetRegistry.calendarView = calendarView;
        leftContainer.addView(calendarView);
        int sliderAreaWidth = this.panelWidth;
        int sliderWidth = sliderAreaWidth * 3 / 10;
        // An eighth of finalH1, 175 pixels. The dialer reuses sliderHeight for the number field
        // and the cancel icon, so changing it also resizes those.
        int sliderHeight = finalH1 / 8;
        // Two thirds across, X 720, with a bottom rule and a -3 unit Y, so the slider sits 30
        // pixels above the bottom edge.
        int sliderX = sliderAreaWidth * 2 / 3;
        int sliderY = -this.unit * 3;
        RelativeLayout sliderLayout = new RelativeLayout(mycontext);
        RelativeLayout.LayoutParams sliderLayoutLp = new RelativeLayout.LayoutParams(sliderWidth, sliderHeight);
        sliderLayout.setLayoutParams(sliderLayoutLp);
        sliderLayoutLp.addRule(12);
        sliderLayout.setX(sliderX);
        sliderLayout.setY(sliderY);
        sliderLayout.setBackgroundColor(0);
        SliderView sliderView = new SliderView(mycontext, sliderWidth, sliderHeight, this.themeColor);
        sliderView.setLayoutParams(new RelativeLayout.LayoutParams(sliderWidth, sliderHeight));
        sliderView.setBackgroundColor(0);
        sliderLayout.addView(sliderView);
        Launcher.widgetRegistry.addThemed(sliderView);
        PrefReader prefReader = this.prefs;
        // Read once here, with a default of true when the preference is unset; the value is passed
        // into the sliding lines and cannot change until the next build.
        boolean isAnimation = prefReader.getBoolean(R.string.pref_key__animation_status, true);
        // The two SlidingLineView objects come from different constructors, whose argument lists
        // take the width, height and flag in different positions.
        SlidingLineView slidingLineView = new SlidingLineView(this.context, sliderWidth, sliderHeight, isAnimation, sliderWidth);
        slidingLineView.setLayoutParams(new RelativeLayout.LayoutParams(sliderWidth, sliderHeight));
        slidingLineView.setBackgroundColor(0);
        sliderLayout.addView(slidingLineView);
        // addAnimated keeps these views in the registry's animated list, apart from the themed
        // list.
        Launcher.widgetRegistry.addAnimated(slidingLineView);
        SlidingLineView windSpeedView = new SlidingLineView(mycontext, sliderWidth, isAnimation, sliderHeight);
        windSpeedView.setLayoutParams(new RelativeLayout.LayoutParams(sliderWidth, sliderHeight));
        windSpeedView.setBackgroundColor(0);
        sliderLayout.addView(windSpeedView);
        Launcher.widgetRegistry.addAnimated(windSpeedView);
        leftContainer.addView(sliderLayout);
        int windViewSize = playListW * 3 / 4;
        int windViewHalf = windViewSize / 2;
        // Same numbers as the weather dials: the size is 810, the half is 405 and the X is -290.
        // These frames cover the gauge area of the musicContainer.
        int windViewNegative = -playListW * 3 / 4;
        int windViewNegativeHalf = windViewNegative / 2;
        int windViewX = windViewNegative / 3 - leftUnit * 2;
        PanelIconView windView = new PanelIconView(windViewSize, windViewHalf, 1, this.context, this.themeColor);
        RelativeLayout.LayoutParams windViewLp = new RelativeLayout.LayoutParams(windViewSize, windViewHalf);
        windView.setLayoutParams(windViewLp);
        windViewLp.addRule(13);
        // The two frames sit at Y -405 and +405, one above and one below the centre line, with the
        // third constructor argument 1 for the top one and 0 for the bottom one.
        windView.setY(windViewNegativeHalf);
        float windViewXf = windViewX;
        windView.setX(windViewXf);
        windView.setRotation(0.0f);
        windView.setBackgroundColor(0);
        Launcher.widgetRegistry.addThemed(windView);
        leftContainer.addView(windView);
        PanelIconView windView2 = new PanelIconView(windViewSize, windViewHalf, 0, this.context, this.themeColor);
        RelativeLayout.LayoutParams windViewLp2 = new RelativeLayout.LayoutParams(windViewSize, windViewHalf);
        windView2.setLayoutParams(windViewLp2);
        windViewLp2.addRule(13);
        windView2.setY(windViewHalf);
        windView2.setX(windViewXf);
        windView2.setRotation(0.0f);
        windView2.setBackgroundColor(0);
        Launcher.widgetRegistry.addThemed(windView2);
        leftContainer.addView(windView2);
        // The analog clock is 30 percent of the width square, 324 pixels.
        int analogClockSize = this.panelWidth * 30 / 100;
        AnalogClockView analogClock = new AnalogClockView(analogClockSize, analogClockSize, mycontext, this.themeColor);
        RelativeLayout.LayoutParams analogClockLp = new RelativeLayout.LayoutParams(analogClockSize, analogClockSize);
        analogClock.setLayoutParams(analogClockLp);
        analogClockLp.addRule(13);
        analogClock.setY(0.0f);
        // Float division keeps the fraction: 1080 * 21 / 100.0f = 226.8 pixels right of centre.
        analogClock.setX(this.panelWidth * 21 / 100.0f);
        analogClock.setBackgroundColor(0);
        Launcher.widgetRegistry.addThemed(analogClock);
        leftContainer.addView(analogClock);
        int clockViewSize = playListW / 4;
        // The digital clock is a quarter of the width by a seventh of the panel height, 270 by
        // 200, shifted 30 pixels left of centre.
        int clockViewHeight = finalH1 / 7;
        ClockView clockView = new ClockView(clockViewSize, clockViewHeight, mycontext, this.themeTypeface);
        RelativeLayout.LayoutParams clockViewLp = new RelativeLayout.LayoutParams(clockViewSize, clockViewHeight);
        clockView.setLayoutParams(clockViewLp);
        clockViewLp.addRule(13);
        clockView.setY(0.0f);
        clockView.setX(-leftUnit * 3);
        clockView.setBackgroundColor(0);
        Launcher.widgetRegistry.clockView = clockView;
        leftContainer.addView(clockView);
        rootLayout.addView(leftContainer);

        // album art dial with refresh and playlist buttons
        int panelSize = this.panelWidth;
        int panelSize1 = panelSize / 2;
        // Same -290 X as the gauges: -1080 / 4 - 20 = -270 - 20, so the album dial, half the width
        // square (540), centres on them.
        int albumArtX = -panelSize / 4 - this.unit * 2;
        String albumColor = this.themeColor;
        // DialView2 is used as a container for the refresh and playlist buttons and the centre
        // button, all stacked at its centre.
        albumArtLayout = new DialView2(panelSize1, panelSize1, mycontext, albumColor);
        RelativeLayout.LayoutParams albumArtLp = new RelativeLayout.LayoutParams(panelSize1, panelSize1);
        albumArtLayout.setLayoutParams(albumArtLp);
        albumArtLp.addRule(13);
        albumArtLayout.setX(albumArtX);
        albumArtLayout.setBackgroundColor(0);
        Launcher.widgetRegistry.addThemed(albumArtLayout);
        // The refresh and playlist buttons are a third of the dial, 180 pixels, and both start
        // hidden.
        int panelSize2 = panelSize1 / 3;
        refreshContainer = new RelativeLayout(mycontext);
        RelativeLayout.LayoutParams frameButtonLp = new RelativeLayout.LayoutParams(panelSize2, panelSize2);
        refreshContainer.setLayoutParams(frameButtonLp);
        frameButtonLp.addRule(13);
        refreshContainer.setBackgroundColor(0);
        refreshContainer.setVisibility(View.GONE);
        StrokedFrameView watchFrameView = new StrokedFrameView(panelSize2, panelSize2, 2, this.context, this.themeColor);
        watchFrameView.setLayoutParams(new RelativeLayout.LayoutParams(panelSize2, panelSize2));
        watchFrameView.setBackgroundColor(0);
        refreshContainer.addView(watchFrameView);
        Launcher.widgetRegistry.addThemed(watchFrameView);
        ImageView watchImageView = new ImageView(mycontext);
        watchImageView.setLayoutParams(new RelativeLayout.LayoutParams(panelSize2, panelSize2));
        watchImageView.setImageResource(R.drawable.refresh);
        refreshContainer.addView(watchImageView);
        int refreshPadding = this.unit * 2;
        watchImageView.setPadding(refreshPadding, refreshPadding, refreshPadding, refreshPadding);
        // The click listener is set on the image, not on refreshContainer, so only the icon area
        // takes the tap.
        watchImageView.setOnClickListener(new HomeClickListener(this, 6));
        albumArtLayout.addView(refreshContainer);
        playlistContainer = new RelativeLayout(mycontext);
        RelativeLayout.LayoutParams frameButtonLp2 = new RelativeLayout.LayoutParams(panelSize2, panelSize2);
        playlistContainer.setLayoutParams(frameButtonLp2);
        frameButtonLp2.addRule(13);
        playlistContainer.setVisibility(View.GONE);
        playlistContainer.setBackgroundColor(0);
        StrokedFrameView playlistFrameView = new StrokedFrameView(panelSize2, panelSize2, 2, this.context, this.themeColor);
        playlistFrameView.setLayoutParams(new RelativeLayout.LayoutParams(panelSize2, panelSize2));
        playlistFrameView.setBackgroundColor(0);
        playlistContainer.addView(playlistFrameView);
        Launcher.widgetRegistry.addThemed(playlistFrameView);
        ImageView playlistImageView = new ImageView(mycontext);
        RelativeLayout.LayoutParams playlistframeButtonLp = new RelativeLayout.LayoutParams(panelSize2, panelSize2);
        playlistImageView.setLayoutParams(playlistframeButtonLp);
        playlistframeButtonLp.addRule(13);
        int playlistPadding = this.unit * 2;
        playlistImageView.setPadding(playlistPadding, playlistPadding, playlistPadding, playlistPadding);
        playlistImageView.setImageResource(R.drawable.playlist);
        playlistContainer.addView(playlistImageView);
        albumArtLayout.addView(playlistContainer);
        // The centre button is half of the album dial, 270 pixels, and holds the rotating
        // triangle.
        int playlistButtonSize = panelSize1 / 2;
        playlistButton = new GaugeView(playlistButtonSize, playlistButtonSize, mycontext, this.themeColor);
        RelativeLayout.LayoutParams playlistButtonLp = new RelativeLayout.LayoutParams(playlistButtonSize, playlistButtonSize);
        playlistButton.setLayoutParams(playlistButtonLp);
        playlistButtonLp.addRule(13);
        playlistButton.setBackgroundColor(0);
        Launcher.widgetRegistry.addThemed(playlistButton);
        // The division is done in int before the float conversion: 270 / 2 = 135, so an odd button
        // size loses half a pixel.
        float ornamentCenter = playlistButtonSize / 2;
        // Reads the same animation preference again, with the same default of true.
        boolean isAnimation2 = prefReader.getBoolean(R.string.pref_key__animation_status, true);
        RotatingTriangleView ornamentView = new RotatingTriangleView(this.context, this.themeColor, playlistButtonSize, playlistButtonSize, isAnimation2, ornamentCenter, ornamentCenter);
        ornamentView.setLayoutParams(new RelativeLayout.LayoutParams(playlistButtonSize, playlistButtonSize));
        ornamentView.setBackgroundColor(0);
        playlistButton.addView(ornamentView);
        Launcher.widgetRegistry.addThemed(ornamentView);
        // The triangle is registered twice, in the themed list and the animated list, so both
        // theme changes and animation changes reach it.
        Launcher.widgetRegistry.addAnimated(ornamentView);
        albumArtLayout.addView(playlistButton);
        rootLayout.addView(albumArtLayout);

        // dialer with number field and keypad
        int infoViewWidth = this.panelWidth;
        dialerPanel = new RelativeLayout(mycontext);
        RelativeLayout.LayoutParams infoLayoutLp = new RelativeLayout.LayoutParams(infoViewWidth, finalH1);
        dialerPanel.setLayoutParams(infoLayoutLp);
        infoLayoutLp.addRule(13);
        dialerPanel.setBackgroundColor(0);
        dialerPanel.setVisibility(View.GONE);
        // The dialer's basic step is a fortieth of the width: 1080 / 40 = 27. Six steps, 162, come
        // off the width and the height to size the keypad: 918 wide, with 1238 of height
        // available.
        int infoFrameViewWidth = infoViewWidth / 40;
        int infoFrameViewPadding = infoFrameViewWidth * 6;
        int numPadWidth = infoViewWidth - infoFrameViewPadding;
        int infoFrameViewSize = finalH1 - infoFrameViewPadding;
        // The frame view is a view group that holds the number field, the keypad and the call
        // button; it fills the whole dialer panel.
        OrnamentView infoFrameView = new OrnamentView(1, mycontext, this.themeColor);
        RelativeLayout.LayoutParams infoFrameViewLp = new RelativeLayout.LayoutParams(infoViewWidth, finalH1);
        infoFrameView.setLayoutParams(infoFrameViewLp);
        infoFrameViewLp.addRule(13);
        infoFrameView.setBackgroundColor(0);
        Launcher.widgetRegistry.addThemed(infoFrameView);
        // The number field is 1026 wide, two steps narrower than the panel, shifted 13 pixels
        // right and placed 140 pixels down, a tenth of the panel height.
        int numberFieldWidth = infoViewWidth - infoFrameViewWidth * 2;
        int phoneNumberFrameViewX = infoFrameViewWidth / 2;
        int numberFieldY = finalH1 / 10;
        RelativeLayout phoneNumberFrameView = new RelativeLayout(mycontext);
        // Its height is sliderHeight from the clock panel, 175 pixels.
        RelativeLayout.LayoutParams phoneNumberFrameViewLp = new RelativeLayout.LayoutParams(numberFieldWidth, sliderHeight);
        phoneNumberFrameView.setLayoutParams(phoneNumberFrameViewLp);
        phoneNumberFrameViewLp.addRule(14);
        phoneNumberFrameView.setX(phoneNumberFrameViewX);
        float numberFieldYf = numberFieldY;
        phoneNumberFrameView.setY(numberFieldYf);
        phoneNumberFrameView.setBackgroundColor(0);
        GradientShapeView gradientShapeView = new GradientShapeView(numberFieldWidth, sliderHeight, mycontext, this.themeColor);
        RelativeLayout.LayoutParams marImageLp = new RelativeLayout.LayoutParams(numberFieldWidth, sliderHeight);
        gradientShapeView.setLayoutParams(marImageLp);
        gradientShapeView.setBackgroundColor(0);
        marImageLp.addRule(13);
        phoneNumberFrameView.addView(gradientShapeView);
        Launcher.widgetRegistry.addThemed(gradientShapeView);
        dialInput = new EditText(mycontext);
        // Three quarters of the field minus a unit: 3078 / 4 - 10 = 759, which leaves room for the
        // cancel icon at the right.
        int dialInputWidth = numberFieldWidth * 3 / 4 - this.unit;
        RelativeLayout.LayoutParams centerLp = new RelativeLayout.LayoutParams(dialInputWidth, -2);
        dialInput.setLayoutParams(centerLp);
        centerLp.addRule(15);
        dialInput.setX(phoneNumberFrameViewX * 2);
        dialInput.setText("");
        dialInput.setMaxLines(1);
        dialInput.setEllipsize(TextUtils.TruncateAt.END);
        dialInput.setClickable(true);
        // Disabled, so the user cannot type or focus it directly; its text has to be set from
        // code.
        dialInput.setEnabled(false);
        // The length filter also runs on text set from code, so the field never holds more than 16
        // characters.
        dialInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        dialInput.setCursorVisible(true);
        dialInput.setTextColor(-1);
        // The number stays right-aligned and keeps the newest digits in view.
        dialInput.setGravity(Gravity.END);
        dialInput.setBackgroundColor(0);
        HexFormat.styleText(dialInput, 18, Launcher.instance.getTextStyle(), "FFFFFF", this.themeTypeface, 0);
        gradientShapeView.addView(dialInput);
        dialInput.setOnFocusChangeListener(new EmptyFocusListener());
        CancelIconView ringtoneCancelView = new CancelIconView(sliderHeight, sliderHeight, mycontext, this.themeColor);
        RelativeLayout.LayoutParams ringtoneCancelLp = new RelativeLayout.LayoutParams(sliderHeight, sliderHeight);
        ringtoneCancelView.setLayoutParams(ringtoneCancelLp);
        ringtoneCancelLp.addRule(15);
        // The cancel icon is placed at four fifths of the field: 1026 - 205 = 821.
        ringtoneCancelView.setX(numberFieldWidth - numberFieldWidth / 5);
        ringtoneCancelView.setBackgroundColor(0);
        gradientShapeView.addView(ringtoneCancelView);
        Launcher.widgetRegistry.addThemed(ringtoneCancelView);
        // A tap goes to HomeClickListener case 0, and a long press goes to a separate listener.
        ringtoneCancelView.setOnClickListener(new HomeClickListener(this, 0));
        ringtoneCancelView.setOnLongClickListener(new ClearTextLongClickListener());
        infoFrameView.addView(phoneNumberFrameView);
        // The keypad is four fifths of the available height, 1238 - 247 = 991 tall, and is shifted
        // down by the same 140 pixels as the number field.
        int numPadHeight = infoFrameViewSize - infoFrameViewSize / 5;
        RelativeLayout numPadLayout = new RelativeLayout(mycontext);
        RelativeLayout.LayoutParams numPadLp = new RelativeLayout.LayoutParams(numPadWidth, numPadHeight);
        numPadLayout.setLayoutParams(numPadLp);
        numPadLp.addRule(13);
        numPadLayout.setY(numberFieldYf);
        numPadLayout.setBackgroundColor(0);
        // Keys are a seventh of the keypad width, 131 pixels. Keys have no layout rules, so x and
        // y are offsets from the keypad's top-left corner.
        int keySize = numPadWidth / 7;
        // Rows sit at multiples of the screen height minus 13: 19 - 13 = 6 for the first row, then
        // 198 and 390 for the next rows.
        int row1Y = this.panelHeight / 100 - phoneNumberFrameViewX;
        int column1X = infoFrameViewWidth * 4;
        numPadLayout.addView(createDialKey(keySize, keySize, column1X, row1Y, "1"));
        int numPadWidth3 = numPadWidth * 3;
        // Columns at 108, 2754 / 8 + 27 = 371, and 2754 / 4 - 27 = 661.
        int column2X = numPadWidth3 / 8 + infoFrameViewWidth;
        numPadLayout.addView(createDialKey(keySize, keySize, column2X, row1Y, "2"));
        int column3X = numPadWidth3 / 4 - infoFrameViewWidth;
        numPadLayout.addView(createDialKey(keySize, keySize, column3X, row1Y, "3"));
        int height2 = this.panelHeight;
        int row2Y = height2 / 10 + height2 / 100 - phoneNumberFrameViewX;
        numPadLayout.addView(createDialKey(keySize, keySize, column1X, row2Y, "4"));
        numPadLayout.addView(createDialKey(keySize, keySize, column2X, row2Y, "5"));
        numPadLayout.addView(createDialKey(keySize, keySize, column3X, row2Y, "6"));
        int height3 = this.panelHeight;
        int row3Y = height3 / 5 + height3 / 100 - phoneNumberFrameViewX;
        numPadLayout.addView(createDialKey(keySize, keySize, column1X, row3Y, "7"));
        numPadLayout.addView(createDialKey(keySize, keySize, column2X, row3Y, "8"));
        numPadLayout.addView(createDialKey(keySize, keySize, column3X, row3Y, "9"));
        int height4 = this.panelHeight;
        // The bottom row's Y comes from MathUtils.scaledRatio, not from the same pattern as the rows
        // above.
        int row4Y = MathUtils.scaledRatio(infoFrameViewWidth, 5, 2, height4 / 3 + height4 / 100);
        // The bottom row keeps the phone keypad order: * in the left column, 0 in the middle, # on
        // the right.
        numPadLayout.addView(createDialKey(keySize, keySize, column2X, row4Y, "0"));
        numPadLayout.addView(createDialKey(keySize, keySize, column1X, row4Y, "*"));
        numPadLayout.addView(createDialKey(keySize, keySize, column3X, row4Y, "#"));
        infoFrameView.addView(numPadLayout);
        int infoPhoneIconViewWidth = infoViewWidth / 9;
        RelativeLayout phoneFrameViewLayout = new RelativeLayout(mycontext);
        int callButtonWidth = infoPhoneIconViewWidth * 2;
        // The call frame is two icon widths plus a step, by one icon width plus a step: 267 by 147
        // pixels.
        RelativeLayout.LayoutParams phoneFrameViewLp = new RelativeLayout.LayoutParams(callButtonWidth + infoFrameViewWidth, infoPhoneIconViewWidth + infoFrameViewWidth);
        phoneFrameViewLayout.setLayoutParams(phoneFrameViewLp);
        // Bottom and horizontal-centre rules, with a Y of -81 to lift it three steps above the
        // bottom.
        phoneFrameViewLayout.setY(-infoFrameViewWidth * 3);
        phoneFrameViewLp.addRule(12);
        phoneFrameViewLp.addRule(14);
        phoneFrameViewLayout.setBackgroundColor(0);
        OutlineView callButtonView = new OutlineView(callButtonWidth, infoPhoneIconViewWidth, mycontext, this.themeColor);
        RelativeLayout.LayoutParams callButtonLp = new RelativeLayout.LayoutParams(callButtonWidth, infoPhoneIconViewWidth);
        callButtonView.setLayoutParams(callButtonLp);
        callButtonView.setBackgroundColor(0);
        callButtonLp.addRule(13);
        phoneFrameViewLayout.addView(callButtonView);
        Launcher.widgetRegistry.addThemed(callButtonView);
        ImageView phoneImageView2 = new ImageView(mycontext);
        RelativeLayout.LayoutParams phoneImageView2Lp = new RelativeLayout.LayoutParams(infoPhoneIconViewWidth, infoPhoneIconViewWidth);
        phoneImageView2.setLayoutParams(phoneImageView2Lp);
        phoneImageView2Lp.addRule(13);
        phoneImageView2.setPadding(infoFrameViewWidth, infoFrameViewWidth, infoFrameViewWidth, infoFrameViewWidth);
        phoneImageView2.setBackgroundColor(0);
        phoneImageView2.setImageResource(R.drawable.phone);
        callButtonView.addView(phoneImageView2);
        // The listener is on the outer frame, so taps anywhere in the 267 by 147 area reach case
        // 7, not just the phone icon.
        phoneFrameViewLayout.setOnClickListener(new HomeClickListener(this, 7));
        infoFrameView.addView(phoneFrameViewLayout);
        dialerPanel.addView(infoFrameView);
        rootLayout.addView(dialerPanel);
        // Added as the last panel, so it draws above the others. It needs musicHolder, and it is
        // sized to the same panel width and finalH1 as the other panels.
        rootLayout.addView(createMusicPanel(this.panelWidth, finalH1));

        // Int division before the float conversion; the pivot is at the panel centre, 540 by 700.
        float w5 = this.panelWidth / 2;
        float h5 = finalH1 / 2;
        // Scales from nothing to full size about that pivot over 300 ms at a constant rate.
        this.scaleInAnim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, w5, h5);
        this.scaleInAnim.setInterpolator(new LinearInterpolator());
        this.scaleInAnim.setDuration(300L);
        this.scaleInAnim.setRepeatMode(Animation.REVERSE);
        int w6 = this.panelWidth * 3 / 4;
        int w6Half = w6 / 2;
        // Pivot for the 810-pixel gauge block: 405 - 270 - 20 = 115 across and 405 down, the same
        // -290 shift applied to its centre.
        float rotateInPivotX = w6Half - w6 / 3 - this.unit * 2;
        this.rotateInAnim = new RotateAnimation(0.0f, 360.0f, rotateInPivotX, w6Half);
        this.rotateInAnim.setDuration(1000L);
        this.rotateInAnim.setInterpolator(new LinearInterpolator());
        int quarterWidth = this.panelWidth / 4;
        // The quarter widths cancel, leaving -20 across and 270 down; this rotation runs from 360
        // down to 0, the reverse of rotateInAnim.
        float rotateOutPivotX = quarterWidth - quarterWidth - this.unit * 2;
        this.rotateOutAnim = new RotateAnimation(360.0f, 0.0f, rotateOutPivotX, quarterWidth);
        this.rotateOutAnim.setDuration(1000L);
        this.rotateOutAnim.setInterpolator(new LinearInterpolator());

        // app shortcuts placed around the panels
        Launcher launcher3 = Launcher.instance;
        // A raw List; the items are read only through HexFormat.hasItem and HexFormat.createItem.
        List appList = launcher3.appList;
        int screenWidth = launcher3.screenWidth;
        // The shortcut grid: gap = 8 percent of 1080 = 86, cell = (1080 - 516) / 5 = 112, and *
        // 100 / 100 leaves the height equal to the width.
        int gap = screenWidth * 8 / 100;
        int ridH = (screenWidth - gap * 6) / 5;
        int mapRange = ridH * 100 / 100;
        int[] bottomRules = {12};
        // The bottom row starts 129 in from the left and is raised 64 pixels, a thirtieth of the
        // height, from the bottom edge.
        int firstLeft = gap * 3 / 2;
        int rowTop = -this.panelHeight / 30;

        // Slots 0 to 3 fill the bottom row of rootLayout, and each one is only added when
        // HexFormat.hasItem reports an item for that index.
        WidgetConfig wrcA = createWidgetConfig(ridH, mapRange, firstLeft, rowTop, bottomRules);
        if (HexFormat.hasItem(0, appList)) {
            rootLayout.addView(HexFormat.createItem(appList, 0, wrcA));
        }

        // The second slot's left edge: 172 + 112 = 284.
        WidgetConfig wrcB = createWidgetConfig(ridH, mapRange, gap * 2 + ridH, rowTop, bottomRules);
        if (HexFormat.hasItem(1, appList)) {
            rootLayout.addView(HexFormat.createItem(appList, 1, wrcB));
        }

        // The third slot at 344 + 336 = 680, leaving the centre cell free.
        WidgetConfig wrcC = createWidgetConfig(ridH, mapRange, gap * 4 + ridH * 3, rowTop, bottomRules);
        if (HexFormat.hasItem(2, appList)) {
            rootLayout.addView(HexFormat.createItem(appList, 2, wrcC));
        }

        // The fourth slot at 430 + 448 - 43 = 835.
        WidgetConfig wrcD = createWidgetConfig(ridH, mapRange, gap * 5 + ridH * 4 - gap / 2, rowTop, bottomRules);
        if (HexFormat.hasItem(3, appList)) {
            rootLayout.addView(HexFormat.createItem(appList, 3, wrcD));
        }

        // Inner slots are (1080 - 559) / 4 = 130 square.
        int w13 = (Launcher.instance.screenWidth - gap * 13 / 2) / 4;
        int h13 = w13 * 100 / 100;
        int[] centerRules = {13};

        // Slots 4 and 5 go into leftContainer, so they show and hide with the clock panel. They
        // are centred and then moved 64 right and 345 up or down.
        WidgetConfig wrcE = createWidgetConfig(w13, h13, this.panelWidth * 6 / 100, -this.panelHeight * 18 / 100, centerRules);
        if (HexFormat.hasItem(4, appList)) {
            leftContainer.addView(HexFormat.createItem(appList, 4, wrcE));
        }

        WidgetConfig wrcF = createWidgetConfig(w13, h13, this.panelWidth * 6 / 100, this.panelHeight * 18 / 100, centerRules);
        if (HexFormat.hasItem(5, appList)) {
            leftContainer.addView(HexFormat.createItem(appList, 5, wrcF));
        }

        // Slots 6 and 7 are (1080 - 473) / 4 = 151 square, at 194 right and 249 up or down.
        int w15 = (Launcher.instance.screenWidth - gap * 11 / 2) / 4;
        int h15 = w15 * 100 / 100;

        WidgetConfig wrcG = createWidgetConfig(w15, h15, this.panelWidth * 18 / 100, -this.panelHeight * 13 / 100, centerRules);
        if (HexFormat.hasItem(6, appList)) {
            leftContainer.addView(HexFormat.createItem(appList, 6, wrcG));
        }

        WidgetConfig wrcH = createWidgetConfig(w15, h15, this.panelWidth * 18 / 100, this.panelHeight * 13 / 100, centerRules);
        if (HexFormat.hasItem(7, appList)) {
            leftContainer.addView(HexFormat.createItem(appList, 7, wrcH));
        }

        // The returned layout is the same object as the rootLayout field.
        return this.rootLayout;
    }

    /**
     * Fills a WidgetConfig with the given size, position and rules, plus fixed percentages, a
     * white label and no background. It reads the unit, text style, typeface and colour from
     * Launcher.instance on every call. The rules array is stored as given, so bottomRules and
     * centerRules are each shared by four configs.
     */
    public final WidgetConfig createWidgetConfig(int width, int heightRaw, int left, int top, int[] rules) {
        WidgetConfig cfg = new WidgetConfig();
        cfg.width = width;
        cfg.height = heightRaw;
        Launcher launcher = Launcher.instance;
        cfg.padding = launcher.unitSize;
        cfg.widthPercent = 100;
        cfg.heightPercent = 100;
        cfg.iconWidthPercent = 60;
        cfg.iconHeightPercent = 60;
        cfg.textStyle = launcher.getTextStyle();
        cfg.textColor = "FFFFFF";
        cfg.typeface = Launcher.instance.getThemeTypeface();
        cfg.color = Launcher.instance.getThemeColor();
        cfg.showBackground = false;
        cfg.left = left;
        cfg.top = top;
        cfg.labelWidthPercent = 80;
        cfg.rules = rules;
        cfg.showLabel = true;
        cfg.showIcon = true;
        return cfg;
    }

    /**
     * Builds the hidden music panel around the views held by musicHolder. The first argument is
     * the panel width and the second its height. musicHolder and its music panel must be set, or
     * the first dereference fails. It reads panelWidth, panelHeight, unit and
     * themeTypeface, so it must run after buildLayout has filled them.
     */
    public final RelativeLayout createMusicPanel(int width, int height) {
        Context context;
        // Starts a hidden, centred panel; musicHolder's views are moved into it and given
        // positions relative to its centre.
        musicPanelLayout = new RelativeLayout(context = this.context);
        RelativeLayout.LayoutParams musicParams = new RelativeLayout.LayoutParams(width, height);
        musicPanelLayout.setLayoutParams(musicParams);
        musicParams.addRule(13);
        musicPanelLayout.setBackgroundColor(0);
        musicPanelLayout.setVisibility(View.GONE);
        // The music panel view is stretched to fill the new panel.
        View musicRootView = musicHolder.musicPanel;
        RelativeLayout.LayoutParams rlLp = new RelativeLayout.LayoutParams(-1, -1);
        rlLp.addRule(13, -1);
        musicRootView.setLayoutParams(rlLp);
        musicRootView.setBackgroundColor(0);
        // A view can have only one parent, and addView throws if it still has one, so a previous
        // parent must let it go first.
        if (musicRootView.getParent() != null) {
            ((ViewGroup) musicRootView.getParent()).removeView(musicRootView);
        }
        musicPanelLayout.addView(musicRootView);
        View musicBaseView = musicHolder.musicPanel.getMusicBaseView();
        RelativeLayout.LayoutParams tvLp = new RelativeLayout.LayoutParams(-1, -1);
        tvLp.addRule(13, -1);
        musicBaseView.setLayoutParams(tvLp);
        musicBaseView.setBackgroundColor(0);
        View songListBackView = musicHolder.musicPanel.getMusicSongListBackView();
        RelativeLayout.LayoutParams posLp = new RelativeLayout.LayoutParams(-1, -1);
        posLp.addRule(13, -1);
        songListBackView.setLayoutParams(posLp);

        // The album button is 26 percent of the width square, 280 pixels, and sits 226 right of
        // centre.
        int albumSizeExample = (this.panelWidth * 26) / 100;
        int albumPadding = (this.panelWidth * 21) / 100;
        // Clearing the children first means a second build does not stack a new frame on top of
        // the old one.
        musicHolder.musicPanel.getAlbumButtonView().removeAllViews();
        RelativeLayout albumRLayout = musicHolder.musicPanel.getAlbumButtonView();
        RelativeLayout.LayoutParams albumLayoutLp = new RelativeLayout.LayoutParams(albumSizeExample, albumSizeExample);
        albumRLayout.setLayoutParams(albumLayoutLp);
        albumLayoutLp.addRule(13, -1);
        albumRLayout.setX(albumPadding);
        float noOffset = 0;
        albumRLayout.setY(noOffset);
        albumRLayout.setBackgroundColor(0);
        StrokedFrameView watchFrameView = new StrokedFrameView(albumSizeExample, albumSizeExample, 1, this.context, this.themeColor);
        watchFrameView.setLayoutParams(new RelativeLayout.LayoutParams(albumSizeExample, albumSizeExample));
        watchFrameView.setBackgroundColor(0);
        albumRLayout.addView(watchFrameView);
        Launcher.widgetRegistry.addThemed(watchFrameView);
        ImageView albumView = new ImageView(context);
        RelativeLayout.LayoutParams albumViewLp = new RelativeLayout.LayoutParams(albumSizeExample, albumSizeExample);
        albumViewLp.addRule(13, -1);
        albumView.setLayoutParams(albumViewLp);
        albumView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        albumView.setAdjustViewBounds(true);
        // Integer steps: 280 / 40 = 7, times 6 = 42 pixels of padding around the album image.
        int albumPyrHalfExample = ((albumSizeExample / 40) * 6);
        albumView.setPadding(albumPyrHalfExample, albumPyrHalfExample, albumPyrHalfExample, albumPyrHalfExample);
        albumView.setImageResource(R.drawable.music_node);
        watchFrameView.addView(albumView);

        // The play button is 151 pixels, placed 21 pixels below centre.
        int playViewSize = (this.panelWidth * 14) / 100;
        int playViewY = (this.panelWidth * 2) / 100;
        musicHolder.musicPanel.getPlayButtonView().removeAllViews();
        RelativeLayout playViewRLayout = musicHolder.musicPanel.getPlayButtonView();
        RelativeLayout.LayoutParams playLayoutLp = new RelativeLayout.LayoutParams(playViewSize, playViewSize);
        playViewRLayout.setLayoutParams(playLayoutLp);
        playLayoutLp.addRule(13, -1);
        playViewRLayout.setX(noOffset);
        playViewRLayout.setY(playViewY);
        LoadingArcView playFrameView = new LoadingArcView(playViewSize, playViewSize, 0, this.context, this.themeColor);
        RelativeLayout.LayoutParams playFrameLp = new RelativeLayout.LayoutParams(playViewSize, playViewSize);
        playFrameView.setLayoutParams(playFrameLp);
        playFrameView.setBackgroundColor(0);
        playFrameLp.addRule(13, -1);
        playViewRLayout.addView(playFrameView);
        Launcher.widgetRegistry.addThemed(playFrameView);
        // 70 / 4 = 17 pixels of padding inside the play frame.
        int playViewPadding = (this.unit * 7) / 4;
        ImageView playView = new ImageView(context);
        RelativeLayout.LayoutParams playViewLp = new RelativeLayout.LayoutParams(playViewSize, playViewSize);
        playView.setLayoutParams(playViewLp);
        playViewLp.addRule(13, -1);
        playView.setPadding(playViewPadding, playViewPadding, playViewPadding, playViewPadding);
        playView.setImageResource(R.drawable.play);
        playFrameView.addView(playView);

        // Next and previous share a size of 162 and an X of 118, and sit at +249 and -249 on Y.
        int nextViewWidth = (this.panelWidth * 15) / 100;
        int preNextViewX = (this.panelWidth * 11) / 100;
        int nextViewY = (this.panelHeight * 13) / 100;
        musicHolder.musicPanel.getNextButtonView().removeAllViews();
        RelativeLayout nextRl = musicHolder.musicPanel.getNextButtonView();
        RelativeLayout.LayoutParams nextRlLayoutParams = new RelativeLayout.LayoutParams(nextViewWidth, nextViewWidth);
        nextRl.setLayoutParams(nextRlLayoutParams);
        nextRlLayoutParams.addRule(13, -1);
        float preNextViewXf = preNextViewX;
        nextRl.setX(preNextViewXf);
        nextRl.setY(nextViewY);
        nextRl.setBackgroundColor(0);
        LoadingArcView nextFrameView = new LoadingArcView(nextViewWidth, nextViewWidth, 0, this.context, this.themeColor);
        RelativeLayout.LayoutParams nextFrameViewLp = new RelativeLayout.LayoutParams(nextViewWidth, nextViewWidth);
        nextFrameView.setLayoutParams(nextFrameViewLp);
        nextFrameViewLp.addRule(13, -1);
        nextFrameView.setBackgroundColor(0);
        nextRl.addView(nextFrameView);
        Launcher.widgetRegistry.addThemed(nextFrameView);
        int nextViewPadding = this.unit * 3;
        ImageView nextView = new ImageView(context);
        RelativeLayout.LayoutParams nextViewLp = new RelativeLayout.LayoutParams(nextViewWidth, nextViewWidth);
        nextView.setLayoutParams(nextViewLp);
        nextViewLp.addRule(13, -1);
        nextView.setPadding(nextViewPadding, nextViewPadding, nextViewPadding, nextViewPadding);
        nextView.setImageResource(R.drawable.next);
        nextFrameView.addView(nextView);

        // Negated before the multiply: -1920 * 13 / 100 = -249, mirroring the next button.
        int preViewY = (-this.panelHeight) * 13 / 100;
        musicHolder.musicPanel.getPreviousButtonView().removeAllViews();
        RelativeLayout rlD = musicHolder.musicPanel.getPreviousButtonView();
        RelativeLayout.LayoutParams rlDLayoutParams = new RelativeLayout.LayoutParams(nextViewWidth, nextViewWidth);
        rlD.setLayoutParams(rlDLayoutParams);
        rlDLayoutParams.addRule(13, -1);
        rlD.setX(preNextViewXf);
        rlD.setY(preViewY);
        rlD.setBackgroundColor(0);
        LoadingArcView preFrameView = new LoadingArcView(nextViewWidth, nextViewWidth, 0, this.context, this.themeColor);
        RelativeLayout.LayoutParams preFrameViewLp = new RelativeLayout.LayoutParams(nextViewWidth, nextViewWidth);
        preFrameView.setLayoutParams(preFrameViewLp);
        preFrameViewLp.addRule(13, -1);
        preFrameView.setBackgroundColor(0);
        rlD.addView(preFrameView);
        Launcher.widgetRegistry.addThemed(preFrameView);
        int preViewPadding = this.unit * 3;
        ImageView preView = new ImageView(context);
        RelativeLayout.LayoutParams preViewLp = new RelativeLayout.LayoutParams(nextViewWidth, nextViewWidth);
        preView.setLayoutParams(preViewLp);
        preViewLp.addRule(13, -1);
        preView.setPadding(preViewPadding, preViewPadding, preViewPadding, preViewPadding);
        preView.setImageResource(R.drawable.previous);
        preFrameView.addView(preView);

        // Repeat and shuffle are 129 pixels and sit on the centre line at -422 and +422.
        int repViewWidth = (this.panelWidth * 12) / 100;
        int repViewY = (-this.panelHeight * 22) / 100;
        musicHolder.musicPanel.getRepeatButtonView().removeAllViews();
        RelativeLayout rlE = musicHolder.musicPanel.getRepeatButtonView();
        RelativeLayout.LayoutParams rlELp = new RelativeLayout.LayoutParams(repViewWidth, repViewWidth);
        rlE.setLayoutParams(rlELp);
        rlELp.addRule(13, -1);
        rlE.setX(noOffset);
        rlE.setY(repViewY);
        rlE.setBackgroundColor(0);
        // An empty layout is added first, so it takes child index 0 ahead of the icon.
        View repFastView = new RelativeLayout(context);
        repFastView.setLayoutParams(new RelativeLayout.LayoutParams(repViewWidth, repViewWidth));
        repFastView.setBackgroundColor(0);
        rlE.addView(repFastView);
        int repViewPadding = (this.unit * 3) / 2;
        ImageView repView = new ImageView(context);
        RelativeLayout.LayoutParams repViewLp = new RelativeLayout.LayoutParams(repViewWidth, repViewWidth);
        repView.setLayoutParams(repViewLp);
        repViewLp.addRule(13, -1);
        repView.setImageResource(R.drawable.repeate_image);
        repView.setPadding(repViewPadding, repViewPadding, repViewPadding, repViewPadding);
        // Index 1 puts the icon after the empty layout; the frame added next is drawn last, over
        // the icon.
        rlE.addView(repView, 1);
        LoadingArcView repFrameView = new LoadingArcView(repViewWidth, repViewWidth, 0, this.context, this.themeColor);
        RelativeLayout.LayoutParams repFrameViewLp = new RelativeLayout.LayoutParams(repViewWidth, repViewWidth);
        repFrameView.setLayoutParams(repFrameViewLp);
        repFrameViewLp.addRule(13, -1);
        repFrameView.setBackgroundColor(0);
        rlE.addView(repFrameView);
        Launcher.widgetRegistry.addThemed(repFrameView);

        int shufViewY = (this.panelHeight * 22) / 100;
        musicHolder.musicPanel.getShuffleButtonView().removeAllViews();
        RelativeLayout rlF = musicHolder.musicPanel.getShuffleButtonView();
        RelativeLayout.LayoutParams rlFLp = new RelativeLayout.LayoutParams(repViewWidth, repViewWidth);
        rlF.setLayoutParams(rlFLp);
        rlFLp.addRule(13, -1);
        rlF.setX(noOffset);
        rlF.setY(shufViewY);
        rlF.setBackgroundColor(0);
        View shufFastView = new RelativeLayout(context);
        shufFastView.setLayoutParams(new RelativeLayout.LayoutParams(repViewWidth, repViewWidth));
        shufFastView.setBackgroundColor(0);
        rlF.addView(shufFastView);
        int shufViewPadding = (this.unit * 3) / 2;
        ImageView shufView = new ImageView(context);
        RelativeLayout.LayoutParams shufViewLp = new RelativeLayout.LayoutParams(repViewWidth, repViewWidth);
        shufView.setLayoutParams(shufViewLp);
        shufViewLp.addRule(13, -1);
        shufView.setImageResource(R.drawable.shuffel_image);
        shufView.setPadding(shufViewPadding, shufViewPadding, shufViewPadding, shufViewPadding);
        rlF.addView(shufView, 1);
        LoadingArcView shufViewFrameView = new LoadingArcView(repViewWidth, repViewWidth, 0, this.context, this.themeColor);
        RelativeLayout.LayoutParams shufViewFrameViewLp = new RelativeLayout.LayoutParams(repViewWidth, repViewWidth);
        shufViewFrameView.setLayoutParams(shufViewFrameViewLp);
        shufViewFrameViewLp.addRule(13, -1);
        shufViewFrameView.setBackgroundColor(0);
        rlF.addView(shufViewFrameView);
        Launcher.widgetRegistry.addThemed(shufViewFrameView);

        // The seek bar spans 90 percent of the width minus 24 units: 972 - 240 = 732, and is 55
        // tall.
        int screenSize2 = (this.panelWidth * 90) / 100;
        int y10 = (this.panelHeight * 5) / 100;
        // Reads unitSize from Launcher.instance directly, not from the unit field.
        int seekBarWidth = screenSize2 - (Launcher.instance.unitSize * 24);
        int h0 = this.unit * 5;
        RelativeLayout.LayoutParams seekBarLayoutParams = new RelativeLayout.LayoutParams(seekBarWidth, (this.unit / 2) + h0);
        musicHolder.musicPanel.getSeekBarView().setLayoutParams(seekBarLayoutParams);
        seekBarLayoutParams.addRule(14, -1);
        musicHolder.musicPanel.getSeekBarView().setX(noOffset);
        musicHolder.musicPanel.getSeekBarView().setY(MathUtils.scaledRatio(this.unit, 3, 2, y10));
        int w0 = (screenSize2 / 5);
        TextView tv0 = musicHolder.musicPanel.getSongStartTimeView();
        RelativeLayout.LayoutParams tv0LayoutParams = new RelativeLayout.LayoutParams(w0, h0);
        tv0.setLayoutParams(tv0LayoutParams);
        tv0LayoutParams.addRule(14, -1);
        tv0.setGravity(17);
        // Both time labels are reset to 00:00 on each build, even if a song is playing.
        tv0.setText("00:00");
        tv0.setTextColor(-1);
        tv0.setMaxLines(1);
        TextUtils.TruncateAt endEllipsize = TextUtils.TruncateAt.END;
        tv0.setEllipsize(endEllipsize);
        tv0.setTypeface(Launcher.instance.getThemeTypeface());
        // The labels sit just past each end of the seek bar: 366 + 40 = 406 pixels either side of
        // centre, 86 pixels down.
        tv0.setX(-seekBarWidth / 2.0F - this.unit * 4);
        tv0.setY(y10 - this.unit);
        TextView tv1 = musicHolder.musicPanel.getSongEndTimeView();
        RelativeLayout.LayoutParams tv1LayoutParams = new RelativeLayout.LayoutParams(w0, h0);
        tv1.setLayoutParams(tv1LayoutParams);
        tv1LayoutParams.addRule(14, -1);
        tv1.setGravity(17);
        tv1.setText("00:00");
        tv1.setTextColor(-1);
        tv1.setMaxLines(1);
        tv1.setEllipsize(endEllipsize);
        tv1.setTypeface(Launcher.instance.getThemeTypeface());
        tv1.setX(seekBarWidth / 2.0F + this.unit * 4);
        tv1.setY(y10 - this.unit);

        // The song-list button is 194 pixels, vertically centred and placed 140 pixels right of
        // the panel's left edge.
        int listButtonSize = (this.panelWidth * 18) / 100;
        int listButtonX = (this.panelWidth * 13) / 100;
        musicHolder.musicPanel.getSongsListButtonView().removeAllViews();
        // Held as a View, so adding the icon needs the ViewGroup cast.
        View songsListButtonViewL = musicHolder.musicPanel.getSongsListButtonView();
        RelativeLayout.LayoutParams listButtonLayoutParams = new RelativeLayout.LayoutParams(listButtonSize, listButtonSize);
        songsListButtonViewL.setLayoutParams(listButtonLayoutParams);
        listButtonLayoutParams.addRule(15, -1);
        songsListButtonViewL.setX(listButtonX);
        songsListButtonViewL.setY(noOffset);
        songsListButtonViewL.setBackgroundColor(0);
        int listIconPadding = (this.unit * 7) / 4;
        ImageView playviewL = new ImageView(context);
        RelativeLayout.LayoutParams playViewLp2 = new RelativeLayout.LayoutParams(listButtonSize, listButtonSize);
        playviewL.setLayoutParams(playViewLp2);
        playViewLp2.addRule(13, -1);
        playviewL.setPadding(listIconPadding, listIconPadding, listIconPadding, listIconPadding);
        playviewL.setImageResource(R.drawable.playlist);
        ((ViewGroup) songsListButtonViewL).addView(playviewL);

        // The song and singer labels are 972 wide, with their height left to their content, and
        // are aligned to the bottom of the panel.
        int songTextWidth = (this.panelWidth * 90) / 100;
        int songTextX = this.unit;
        int songTextY = -songTextX * 4;
        TextView songTAGNAME = musicHolder.musicPanel.getSongNameView();
        RelativeLayout.LayoutParams songTAGNAMELayoutParams = new RelativeLayout.LayoutParams(songTextWidth, -2);
        songTAGNAME.setLayoutParams(songTAGNAMELayoutParams);
        int songUnit = this.unit;
        int playViewPadding2 = songUnit / 2;
        // Extra right padding of two units keeps the scrolling text off the right edge.
        songTAGNAME.setPadding(playViewPadding2, playViewPadding2, songUnit * 2, playViewPadding2);
        songTAGNAME.setY((this.panelHeight * 19) / 100.0f);
        songTAGNAMELayoutParams.addRule(12, -1);
        TextUtils.TruncateAt marqueeEllipsize = TextUtils.TruncateAt.MARQUEE;
        songTAGNAME.setEllipsize(marqueeEllipsize);
        songTAGNAME.setMarqueeRepeatLimit(5000);
        songTAGNAME.setSingleLine(true);
        // A marquee only scrolls while its TextView is selected, so both labels are marked as
        // selected here.
        songTAGNAME.setSelected(true);
        songTAGNAME.setGravity(16);
        songTAGNAME.setMaxLines(1);
        songTAGNAME.setTextColor(-1);
        songTAGNAME.setTypeface(this.themeTypeface);
        float songTextXf = songTextX;
        songTAGNAME.setX(songTextXf);
        // setY replaces any earlier translation, so the song name sits 40 pixels above the bottom
        // edge.
        songTAGNAME.setY(songTextY);
        TextView singerPos = musicHolder.musicPanel.getSingerNameView();
        RelativeLayout.LayoutParams singerLayoutParams = new RelativeLayout.LayoutParams(songTextWidth, -2);
        singerPos.setLayoutParams(singerLayoutParams);
        int singerUnit = this.unit;
        int playViewPadding3 = singerUnit / 2;
        singerPos.setPadding(playViewPadding3, playViewPadding3, singerUnit * 2, playViewPadding3);
        singerPos.setY((this.panelHeight * 22) / 100.0f);
        singerLayoutParams.addRule(12, -1);
        singerPos.setEllipsize(marqueeEllipsize);
        singerPos.setMarqueeRepeatLimit(5000);
        singerPos.setSingleLine(true);
        singerPos.setSelected(true);
        singerPos.setGravity(16);
        singerPos.setMaxLines(1);
        singerPos.setTextColor(-1);
        singerPos.setTypeface(this.themeTypeface);
        singerPos.setX(songTextXf);
        // The singer label's last setY is 0, so it rests on the bottom edge, below the song name.
        singerPos.setY(noOffset);
        return musicPanelLayout;
    }

    /**
     * Builds one keypad key with its text, size and theme colour at an offset from the keypad's
     * top-left corner, registers it for theme changes, and gives it a DialClickListener that gets
     * the builder and the key text.
     */
    public final CircleLetterView createDialKey(int width, int height, int x, int y, String text) {
        CircleLetterView circleLetterView = new CircleLetterView(this.context, width, height, this.themeColor, Launcher.instance.getThemeTypeface(), text);
        circleLetterView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        circleLetterView.setX(x);
        circleLetterView.setY(y);
        circleLetterView.setBackgroundColor(0);
        Launcher.widgetRegistry.addThemed(circleLetterView);
        circleLetterView.setOnClickListener(new DialClickListener(9, this, text));
        return circleLetterView;
    }
}
