/*
 * Shows strains as image tiles in a RecyclerView, each drawn as a StrainDrawable sized from
 * dimension resources read once in the constructor. onBindViewHolder records the strain on the
 * holder and then builds its tile. A tap passes that recorded strain to the optional listener and
 * then opens the strain by its slug. The adapter keeps the caller's list object rather than a
 * copy, so later changes to that list show only after a notify call.
 */
package com.melvetix.android.adapters.strain;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melvetix.android.R;
import com.melvetix.android.api.response.strain.Strain;
import com.melvetix.android.components.StrainDrawable;
import com.melvetix.android.utils.NavigationUtils;

import java.util.List;

public class StrainRecyclerAdapter extends RecyclerView.Adapter<StrainRecyclerAdapter.StrainViewHolder> {
	/**
	 * Pixel sizes are resolved once here so that each bind reuses them instead of reading
	 * resources again.
	 */
	private final int mTileWidth;
	private final int mTileHeight;
	private final int mSymbolTextSize;
	private final int mDetailTextSize;
	private final LayoutInflater mInflater;
	private final OnStrainClickListener mListener;
	private final List<Strain> mStrains;

	public StrainRecyclerAdapter(Context context, List<? extends Strain> strains) {
		// With no listener, a tap only navigates.
		this(context, strains, null);
	}

	public StrainRecyclerAdapter(Context context, List<? extends Strain> strains, OnStrainClickListener listener) {
		//noinspection unchecked
		mStrains = (List<Strain>) strains;
		mInflater = LayoutInflater.from(context);
		mListener = listener;
		mTileWidth = context.getResources().getDimensionPixelSize(R.dimen.strain_tile_width);
		mTileHeight = context.getResources().getDimensionPixelSize(R.dimen.strain_tile_height);
		mSymbolTextSize = context.getResources().getDimensionPixelSize(R.dimen.strain_tile_symbol_text_size);
		mDetailTextSize = context.getResources().getDimensionPixelSize(R.dimen.strain_tile_detail_text_size);
	}

	@Override
	public StrainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = mInflater.inflate(R.layout.list_item_strain_tile, parent, false);
		return new StrainViewHolder(view);
	}

	@Override
	public void onBindViewHolder(StrainViewHolder holder, int position) {
		final Strain strain = mStrains.get(position);
		// This must run on every bind because holders are recycled; without it, a tap would report
		// the strain this holder showed before.
		holder.bindStrain(strain);

		// A new drawable is built on each bind, with details shown and an explicit tile size.
		StrainDrawable drawable = StrainDrawable.builder(holder.tile.getContext())
				.showDetails(true)
				.height(mTileHeight)
				.width(mTileWidth)
				.symbolTextSize(mSymbolTextSize)
				.detailTextSize(mDetailTextSize)
				.build(strain);
		holder.tile.setImageDrawable(drawable);
	}

	@Override
	public int getItemCount() {
		return mStrains.size();
	}

	public class StrainViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		final ImageView tile;
		private Strain mStrain;

		public StrainViewHolder(View itemView) {
			super(itemView);
			tile = (ImageView) itemView.findViewById(R.id.strain_tile);
			itemView.setOnClickListener(this);
		}

		public void bindStrain(Strain strain) {
			mStrain = strain;
		}

		@Override
		public void onClick(View v) {
			// The listener is told first, and navigation then happens whether or not a listener is
			// set.
			if (mListener != null) {
				mListener.onClickStrainTile(mStrain);
			}
			// Navigation uses the slug of the strain most recently bound to this holder.
			NavigationUtils.goToStrain(itemView.getContext(), mStrain.getSlug());
		}
	}

	/**
	 * Callback for tile taps; it runs before navigation, not instead of it.
	 */
	public interface OnStrainClickListener {
		void onClickStrainTile(Strain strain);
	}
}
