/*
 * Keeps the data and views for the icon-list pager: the configs, labels, items and width passed
 * in, and a pages list. container and strip start null; nothing here assigns them.
 */
package app.settings;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** The icon list pager's pages and what they show: the icon configs with their labels, and the item strip. */
public final class ListPageHolder {
    public final Context activity;
    public final ArrayList pages = new ArrayList();
    public final List iconConfigs;
    public final List labels;
    public final List items;
    public final int width;
    public LinearLayout container;
    public View strip;

    public ListPageHolder(Context activity, List iconConfigs, List labels, List items, int width) {
        this.activity = activity;
        this.iconConfigs = iconConfigs;
        this.labels = labels;
        this.items = items;
        this.width = width;
    }

    /** The header under the item strip: the first label. */
    public final View createHeader() {
        TextView header = new TextView(activity);
        // labels.get(0) throws when labels is empty, and String.valueOf turns a null label into
        // the text "null".
        header.setText(String.valueOf(labels.get(0)));
        header.setTextColor(Color.WHITE);
        return header;
    }
}
