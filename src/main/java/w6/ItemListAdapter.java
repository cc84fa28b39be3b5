package w6;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** The icon list: one row per icon config, showing its label. */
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
        TextView text = new TextView(parent.getContext());
        text.setTextColor(-1);
        text.setPadding(40, 30, 40, 30);
        return new Row(text);
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        ((TextView) row.itemView).setText(String.valueOf(labels.get(position)));
    }

    @Override
    public int getItemCount() {
        return iconConfigs.size();
    }

    public static final class Row extends RecyclerView.ViewHolder {
        public Row(TextView view) {
            super(view);
        }
    }
}
