/*
 * Routes touches on launcher tiles to Launcher actions. onPrimaryAction and the four action
 * callbacks call Launcher gestures 5 and 1 to 4 whatever the mode. onBind calls the long-press
 * handler for every mode except the map tile. onTouch hit-tests each ACTION_DOWN against a region
 * specific to the tile kind. A hit opens maps, weather or the compass, switches to the apps page,
 * or clicks the refresh button. width and height, given at construction, bound those hit tests.
 */
package app.tiles;

import app.util.AppHolder;
import format.HexFormat;
import app.util.TouchActionListener;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.lw.nextgeneartion4.launcher.Launcher;
import com.lw.nextgeneartion4.launcher.R;

import app.actions.BindViewExtras;
import app.actions.LaunchRequest;
import app.gauge.AppsButtonView;
import app.gauge.ConditionLabelView;
import app.gauge.DialView;
import app.gauge.FunctionToggleView;
import app.gauge.RotatingTriangleView;
import app.gauge.TemperatureDialView;
import app.gauge.TemperatureGaugeView;

/**
 * One handler serves every tile. mode decides which view class view is cast to in onTouch,
 * so a mismatched view and index throws ClassCastException.
 */
public final class TileTouchHandler extends TouchActionListener {

	/**
	 * The tile being handled; onTouch casts it to a concrete view class and stores each press's x
	 * in its touchX.
	 */
	public final RelativeLayout view;
	/**
	 * width and height bound the hit regions in onTouch and come from the constructor, not the
	 * view; mode selects the tile kind 0 to 7, and any other value falls to the toggle case.
	 */
	public final int width, height, mode;

	public TileTouchHandler(RelativeLayout view, Context context, int width, int height, int mode) {
		super(context);
		this.mode = mode;
		this.view = view;
		this.width = width;
		this.height = height;
	}

	@Override
	public final void onPrimaryAction() {
		// Every branch calls the same gesture, so double tap ignores mode. The swipes behave the same
		// way: up uses 1, down 2, left 3 and right 4.
		switch (mode) {
			case 0: Launcher.instance.handleGesture(5); break;
			case 1: Launcher.instance.handleGesture(5); break;
			case 2: Launcher.instance.handleGesture(5); break;
			case 3: Launcher.instance.handleGesture(5); break;
			case 4: Launcher.instance.handleGesture(5); break;
			case 5: Launcher.instance.handleGesture(5); break;
			case 6: Launcher.instance.handleGesture(5); break;
			case 7: Launcher.instance.handleGesture(5); break;
			default: Launcher.instance.handleGesture(5); break;
		}
	}

	@Override
	public final void onBind() {
		// Only mode 0 differs: it performs BIND_VIEW with extras for "MAP", while every other mode
		// calls the static long-press handler.
		switch (mode) {
			case 0: {
				HexFormat.performAction(new BindViewExtras().forView("MAP"), "BIND_VIEW");
			} break;
			case 1: {
				Launcher.handleTileLongPress();
			} break;
			case 2: {
				Launcher.handleTileLongPress();
			} break;
			case 3: {
				Launcher.handleTileLongPress();
			} break;
			case 4: {
				Launcher.handleTileLongPress();
			} break;
			case 5: {
				Launcher.handleTileLongPress();
			} break;
			case 6: {
				Launcher.handleTileLongPress();
			} break;
			case 7: {
				Launcher.handleTileLongPress();
			} break;
			default: {
				Launcher.handleTileLongPress();
			} break;
		}
	}

	@Override
	public final void onAction1() {
		switch (mode) {
			case 0: Launcher.instance.handleGesture(1); break;
			case 1: Launcher.instance.handleGesture(1); break;
			case 2: Launcher.instance.handleGesture(1); break;
			case 3: Launcher.instance.handleGesture(1); break;
			case 4: Launcher.instance.handleGesture(1); break;
			case 5: Launcher.instance.handleGesture(1); break;
			case 6: Launcher.instance.handleGesture(1); break;
			case 7: Launcher.instance.handleGesture(1); break;
			default: Launcher.instance.handleGesture(1); break;
		}
	}

	@Override
	public final void onAction4() {
		switch (mode) {
			case 0: Launcher.instance.handleGesture(4); break;
			case 1: Launcher.instance.handleGesture(4); break;
			case 2: Launcher.instance.handleGesture(4); break;
			case 3: Launcher.instance.handleGesture(4); break;
			case 4: Launcher.instance.handleGesture(4); break;
			case 5: Launcher.instance.handleGesture(4); break;
			case 6: Launcher.instance.handleGesture(4); break;
			case 7: Launcher.instance.handleGesture(4); break;
			default: Launcher.instance.handleGesture(4); break;
		}
	}

	@Override
	public final void onAction2() {
		switch (mode) {
			case 0: Launcher.instance.handleGesture(2); break;
			case 1: Launcher.instance.handleGesture(2); break;
			case 2: Launcher.instance.handleGesture(2); break;
			case 3: Launcher.instance.handleGesture(2); break;
			case 4: Launcher.instance.handleGesture(2); break;
			case 5: Launcher.instance.handleGesture(2); break;
			case 6: Launcher.instance.handleGesture(2); break;
			case 7: Launcher.instance.handleGesture(2); break;
			default: Launcher.instance.handleGesture(2); break;
		}
	}

	@Override
	public final void onAction3() {
		switch (mode) {
			case 0: Launcher.instance.handleGesture(3); break;
			case 1: Launcher.instance.handleGesture(3); break;
			case 2: Launcher.instance.handleGesture(3); break;
			case 3: Launcher.instance.handleGesture(3); break;
			case 4: Launcher.instance.handleGesture(3); break;
			case 5: Launcher.instance.handleGesture(3); break;
			case 6: Launcher.instance.handleGesture(3); break;
			case 7: Launcher.instance.handleGesture(3); break;
			default: Launcher.instance.handleGesture(3); break;
		}
	}

	@Override
	public final void onTouch(MotionEvent e) {
		// Each case acts only on ACTION_DOWN, records x in touchX before any hit test, and uses
		// strict bounds, so a press exactly on an edge such as x 0 or x width does nothing.
		switch (mode) {
			case 0: {
				MapTileView bv = (MapTileView) view;
				if (e.getAction() == MotionEvent.ACTION_DOWN) {
					bv.touchX = e.getX();
					float y = e.getY();
					if (bv.touchX > 0 && bv.touchX < width && y > 0 && y < height) {
						// With the default-map preference set, the stored package is launched,
						// with "" as the default when none is stored; otherwise the request names
						// the Google Maps package.
						if (AppHolder.getInstance().settings.getBoolean(R.string.pref_key__is_default_map_changed, false)) {
							HexFormat.launchPackage(AppHolder.getInstance().settings.getString(R.string.pref_key__default_map_activity_pkg, ""));
						} else {
							LaunchRequest request = new LaunchRequest();
							request.packageName = "com.google.android.apps.maps";
							request.e = false;
							HexFormat.launchApp(request, null);
						}
					}
				}
			} break;
			case 1: {
				DialView bv = (DialView) view;
				if (e.getAction() == MotionEvent.ACTION_DOWN) {
					bv.touchX = e.getX();
					float y = e.getY();
					// The region is x between 3 units and two thirds of width, and y between one
					// unit and half of height. Example: width 300, height 300 and unit 10 give x
					// in (30, 200) and y in (10, 150).
					if (bv.touchX > 3 * bv.unit && y > bv.unit && bv.touchX < 2 * width / 3.0f && y < height / 2.0f) {
						HexFormat.openWeather();
					}
				}
			} break;
			case 2: {
				AppsButtonView bv = (AppsButtonView) view;
				if (e.getAction() == MotionEvent.ACTION_DOWN) {
					bv.touchX = e.getX();
					float y = e.getY();
					// A centre box covering the middle fifth of width and the middle two fifths of
					// height. Example: width 500 and height 400 give x in (200, 300) and y in
					// (120, 280); a hit switches the pager to page 3.
					if (bv.touchX > 2 * width / 5.0f && bv.touchX < 3 * width / 5.0f && y > 3 * height / 10.0f && y < 7 * height / 10.0f) {
						Launcher.instance.viewPager.setCurrentItem(3);
					}
				}
			} break;
			case 3: {
				RotatingTriangleView bv = (RotatingTriangleView) view;
				if (e.getAction() == MotionEvent.ACTION_DOWN) {
					bv.touchX = e.getX();
					float y = e.getY();
					// The weather panel's refresh button lies under the ornament's centre (both are
					// square and centred on the album dial): a touch on it is the button's.
					RelativeLayout refresh = Launcher.instance.layoutBuilder.refreshContainer;
					// edge is half the gap between tile width and refresh width, and it is used on
					// both axes. Example: width 400 and refresh 100 give edge 150, so x in (150,
					// 250) and y in (150, height - 150).
					float edge = (width - refresh.getWidth()) / 2f;
					if (refresh.isShown() && bv.touchX > edge && bv.touchX < width - edge && y > edge && y < height - edge) {
						refresh.getChildAt(1).performClick();
					} else if (bv.touchX > 0 && bv.touchX < width && y > 0 && y < height) {
						HexFormat.openCompass();
					}
				}
			} break;
			case 4: {
				TemperatureDialView bv = (TemperatureDialView) view;
				if (e.getAction() == MotionEvent.ACTION_DOWN) {
					bv.touchX = e.getX();
					float y = e.getY();
					// x is tested against tickUnit and height, y against width. Example: width
					// 300, height 400 and tickUnit 10 give x in (20, 200) and y in (100, 300).
					if (bv.touchX > bv.tickUnit * 2 && y > width / 3.0f && bv.touchX < height / 2.0f && y < width) {
						HexFormat.openWeather();
					}
				}
			} break;
			case 5: {
				ConditionLabelView bv = (ConditionLabelView) view;
				if (e.getAction() == MotionEvent.ACTION_DOWN) {
					bv.touchX = e.getX();
					float y = e.getY();
					// Modes 5, 6, 7 and the default all open weather for any press inside the
					// tile; 6 and 7 share TemperatureGaugeView.
					if (bv.touchX > 0 && bv.touchX < width && y > 0 && y < height) {
						HexFormat.openWeather();
					}
				}
			} break;
			case 6: {
				TemperatureGaugeView bv = (TemperatureGaugeView) view;
				if (e.getAction() == MotionEvent.ACTION_DOWN) {
					bv.touchX = e.getX();
					float y = e.getY();
					if (bv.touchX > 0 && bv.touchX < width && y > 0 && y < height) {
						HexFormat.openWeather();
					}
				}
			} break;
			case 7: {
				TemperatureGaugeView bv = (TemperatureGaugeView) view;
				if (e.getAction() == MotionEvent.ACTION_DOWN) {
					bv.touchX = e.getX();
					float y = e.getY();
					if (bv.touchX > 0 && bv.touchX < width && y > 0 && y < height) {
						HexFormat.openWeather();
					}
				}
			} break;
			default: {
				// An unknown mode needs a FunctionToggleView even though it opens weather like the
				// gauge tiles.
				FunctionToggleView bv = (FunctionToggleView) view;
				if (e.getAction() == MotionEvent.ACTION_DOWN) {
					bv.touchX = e.getX();
					float y = e.getY();
					if (bv.touchX > 0 && bv.touchX < width && y > 0 && y < height) {
						HexFormat.openWeather();
					}
				}
			} break;
		}
	}

}
