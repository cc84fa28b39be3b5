/*
 * One Runnable class covers many small tasks: the id fixed at construction chooses which cast is
 * applied to target and which refresh runs, so an id that does not match its target's class throws
 * ClassCastException when run. Ids 18 to 29 are handled, 24 and unknown ids do nothing, and the
 * gauge ids redraw only while their view is attached.
 */
package app.gauge;

/** The widgets' posted refreshes: the id picks what is done to the target view. */
public final class WidgetRefresh implements Runnable {
  public final int id;

  public final Object target;

  public WidgetRefresh(Object target, int id) {
    this.id = id;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (id) {
      case 18 -> {
        // The analog clock's frame loop: one frame a second until the view is detached.
        AnalogClockView v = (AnalogClockView) target;
        if (!v.detached) {
          v.invalidate();
          // Reposting frameTask from inside the task keeps the loop going; once detached is set,
          // the next run stops reposting and the loop ends.
          v.handler.postDelayed(v.frameTask, 1000);
        }
      }
      case 19 -> {
        BatteryGaugeView v = (BatteryGaugeView) target;
        v.refreshBattery();
        // Refreshing the level happens even when detached, so the value is current once the view
        // is attached again.
        if (v.attached) v.invalidate();
      }
      case 20 -> ((DialView) target).reload();
      case 21 -> {
        BrightnessGaugeView v = (BrightnessGaugeView) target;
        v.updateBrightness();
        if (v.attached) v.invalidate();
      }
      case 22 -> ((CalendarView) target).refreshDate();
      case 23 -> {
        ClockView v = (ClockView) target;
        v.updateTime();
        if (v.attached) v.invalidate();
      }
      case 25 -> ((TemperatureDialView) target).reload();
      case 26 -> ((ConditionLabelView) target).reload();
      case 27, 28 -> ((TemperatureGaugeView) target).reload();
      case 29 -> ((TemperatureView) target).reload();
      default -> { }
    }
  }
}
