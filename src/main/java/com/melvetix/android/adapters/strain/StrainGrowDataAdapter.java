/*
 * Binds grow data entries into list rows, each showing a label and its text. The row's view holder
 * is kept in its tag, so recycled rows skip the view lookups.
 */
package com.melvetix.android.adapters.strain;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melvetix.android.R;
import com.melvetix.android.models.strain.GrowDataItem;

import java.util.List;

public class StrainGrowDataAdapter extends ArrayAdapter<GrowDataItem> {

    private LayoutInflater mInflater;

    public StrainGrowDataAdapter(Context context, List<GrowDataItem> data) {
        super(context, 0, data);

        mInflater = LayoutInflater.from(context);
    }

    @Override
    @NonNull
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        GrowDataItem data = getItem(position);

        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_strain_detail_grow_data, parent, false);

            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Both views are set on every bind, so a recycled row never shows the previous entry's
        // values.
        viewHolder.label.setText(data.getLabel());
        viewHolder.text.setText(data.getText());

        return convertView;
    }

    private static class ViewHolder {

        final TextView label;
        final TextView text;

        public ViewHolder(View view) {
            this.label = view.findViewById(R.id.grow_data_label);
            this.text = view.findViewById(R.id.grow_data_text);
        }
    }
}
