/*
 * Runs one of three small actions chosen by actionId, casting target to whatever type that action
 * needs, so target and id must match.
 */
package app.gauge;

import data.StateHolder;
import progress.ProgressHolder;

public final class ActionRunnable implements Runnable {
  public final int actionId;

  public final Object target;

  public ActionRunnable(Object target, int actionId) {
    this.actionId = actionId;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (actionId) {
      case 0 -> {
        FunctionToggleView v = (FunctionToggleView) target;
        if (v.attached) {
          v.selection = v.dataSource.getUnit();
          v.invalidate();
        }
      }
      case 1 -> ((StateHolder) target).state = 0;
      // Any id other than 0 or 1 ends here, so target must then be a ProgressHolder.
      default -> ((ProgressHolder) target).setProgress(0);
    }
  }
}
