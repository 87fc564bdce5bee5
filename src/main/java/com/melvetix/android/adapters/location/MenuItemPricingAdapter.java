/*
 * Fills menu pricing rows with a price and its unit, one per MenuPricingResponse, reusing views
 * through a holder kept in the view's tag.
 */
package com.melvetix.android.adapters.location;

import android.content.Context;
import android.location.Location;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melvetix.android.R;
import com.melvetix.android.api.response.location.MenuPricingResponse;

import java.text.DecimalFormat;
import java.util.List;

public class MenuItemPricingAdapter extends ArrayAdapter<MenuPricingResponse> {

	private LayoutInflater mInflater;
	private Location mCurrentLocation;
	private final DecimalFormat mDecimalFormatter;

	public MenuItemPricingAdapter(Context context, List<MenuPricingResponse> items) {
		super(context, 0, items);
		mInflater = LayoutInflater.from(context);
		// At most two decimals with no trailing zeros: 10.0 gives "10", 10.5 gives "10.5", 3.456
		// gives "3.46". No grouping is applied, so 1234.5 stays "1234.5".
		mDecimalFormatter = new DecimalFormat("#.##");
	}

	@Override
	@NonNull
	public View getView(int position, View convertView, @NonNull ViewGroup parent) {
		MenuPricingResponse item = getItem(position);

		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_item_location_menu_pricing, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}
		else {
			holder = (ViewHolder)convertView.getTag();
		}

		// The dollar sign is fixed whatever the locale, while the decimal separator follows the
		// default locale, e.g. a price of 12.5 shows as "$12.5".
		holder.price.setText(String.format("$%s", mDecimalFormatter.format(item.getPrice())));
		holder.unit.setText(item.getUnit());

		return convertView;
	}

	private static class ViewHolder {
		final TextView price;
		final TextView unit;

		public ViewHolder(View view) {
			this.price = view.findViewById(R.id.location_menu_pricing_list_item_price);
			this.unit = view.findViewById(R.id.location_menu_pricing_list_item_unit);
		}
	}
}
