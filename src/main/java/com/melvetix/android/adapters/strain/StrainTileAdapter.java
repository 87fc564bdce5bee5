/*
 * Shows strains as large StrainDrawable tiles in a list-style AdapterView through ArrayAdapter.
 * getView reuses a recycled row when given one, reading the holder stored in its tag. Otherwise it
 * inflates the tile layout and stores a new holder. In both cases it sets a freshly built drawable
 * for the item at that position.
 */
package com.melvetix.android.adapters.strain;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.melvetix.android.R;
import com.melvetix.android.api.response.strain.Strain;
import com.melvetix.android.components.StrainDrawable;

import java.util.List;

public class StrainTileAdapter extends ArrayAdapter<Strain> {
	private LayoutInflater mInflater;

	public StrainTileAdapter(Context context, List<? extends Strain> objects) {
		// The cast passes the caller's list itself to ArrayAdapter. Resource id 0 is used because
		// getView inflates its own layout.
		super(context, 0, (List<Strain>) objects);
		mInflater = LayoutInflater.from(context);
	}

	@NonNull
	@Override
	public View getView(int position, View convertView, @NonNull ViewGroup parent) {
		Strain strain = getItem(position);

		final ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_item_strain_tile, parent, false);
			holder = new ViewHolder(convertView);
			// Storing the holder in the tag means findViewById runs once per inflated row, not on
			// every reuse.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// large() sets the size here, unlike the explicit dimensions used by the recycler adapter.
		StrainDrawable drawable = StrainDrawable.builder(getContext())
				.large()
				.build(strain);
		holder.tile.setImageDrawable(drawable);

		return convertView;
	}

	private static class ViewHolder {
		final ImageView tile;

		public ViewHolder(View view) {
			tile = (ImageView) view.findViewById(R.id.strain_tile);
		}
	}
}
