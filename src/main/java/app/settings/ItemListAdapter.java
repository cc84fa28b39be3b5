/*
 * Feeds a RecyclerView one row per icon config. Each row is a FrameLayout sized from the parent
 * width and the mode, and binding replaces its content with a fresh TileGridView preview.
 */
package app.settings;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.icon.IconConfig;
import app.tiles2.TileGridView;

import java.util.ArrayList;
import java.util.List;

/** The icon pack list: one row per icon config, previewing the labelled icons in it, mode rows of four. */
public final class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.Row> {
    public final List iconConfigs;
    public final List labels;
    public final int mode;

    public ItemListAdapter(List iconConfigs, List labels, int mode) {
        this.iconConfigs = iconConfigs;
        this.labels = labels;
        this.mode = mode;
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout row = new FrameLayout(parent.getContext());
        // Before layout the parent can report width 0, so the screen width is used instead.
        int width = parent.getWidth() > 0 ? parent.getWidth() : parent.getResources().getDisplayMetrics().widthPixels;
        // Height is width*(mode+1)/4 in ints: width 1080 gives 270 for mode 0 and 540 for mode 1.
        row.setLayoutParams(new RecyclerView.LayoutParams(width, width * (mode + 1) / 4));
        return new Row(row);
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        FrameLayout frame = (FrameLayout) row.itemView;
        // A recycled row still holds its last preview, so that preview is removed before the new
        // one is added.
        frame.removeAllViews();
        ViewGroup.LayoutParams size = frame.getLayoutParams();
        // Each row gets its own copy of labels, and the grid size comes from the params set when
        // the row was created.
        frame.addView(new TileGridView(frame.getContext(), size.width, size.height, new ArrayList(labels), (IconConfig) iconConfigs.get(position), mode));
    }

    @Override
    public int getItemCount() {
        return iconConfigs.size();
    }

    public static final class Row extends RecyclerView.ViewHolder {
        public Row(FrameLayout view) {
            super(view);
        }
    }
}
