package widget;

import app.style.TextStyleable;

/** A themed view that shows stored data, such as the weather. */
public interface Refreshable extends TextStyleable {
    /** Re-reads the data and redraws while attached. */
    void reload();
}
