/*
 * Lists review attribute tags as checkable rows and filters them by typed text. When no name
 * matches the query exactly, it appends an extra row built from that query. The filter keeps its
 * own full copy, sourceObjects, while the rows the adapter shows are replaced on each publish.
 * getItems returns that copy once the filter exists. addCustomAttribute turns a chosen entry into
 * a selected real attribute and adds it to both lists, so getFilter must have been called before
 * it.
 */
package com.melvetix.android.adapters.strain.review;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.Filter;

import com.melvetix.android.R;
import com.melvetix.android.api.response.strain.StrainReviewTagResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class StrainReviewAttributeAdapter extends ArrayAdapter<StrainReviewTagResponse> {
	private LayoutInflater mInflater;
	private List<StrainReviewTagResponse> mAttributes;
	private AttributeFilter mFilter;

	public StrainReviewAttributeAdapter(Context context, List<StrainReviewTagResponse> attributes) {
		// ArrayAdapter keeps this same list, so clear and addAll in publishResults rewrite
		// mAttributes as well. Only the filter's copy still holds every attribute after filtering.
		super(context, 0, attributes);
		mAttributes = attributes;
		mInflater = LayoutInflater.from(context);
	}

	@NonNull
	@Override
	public View getView(int position, View convertView, @NonNull ViewGroup parent) {
		StrainReviewTagResponse attribute = getItem(position);

		final ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.list_item_filter_option, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Placeholder rows show their name inside the "add attribute" string; other rows show the
		// bare name.
		holder.text.setText(attribute.isPlaceholder()
				? getContext().getString(R.string.strain_review_attribute_add_attribute, attribute.getName())
				: attribute.getName());
		holder.text.setChecked(attribute.isSelected());

		// Resource id 0 removes any left icon, which matters because a recycled row may still
		// carry the add icon.
		int leftDrawableResId = attribute.isPlaceholder() ? R.drawable.ic_label_add : 0;
		holder.text.setCompoundDrawablesWithIntrinsicBounds(leftDrawableResId, 0, 0, 0);

		return convertView;
	}

	@NonNull
	@Override
	public Filter getFilter() {
		// The filter is created once, and it copies mAttributes as they stand at that first call.
		if (mFilter == null) {
			mFilter = new AttributeFilter(mAttributes);
		}
		return mFilter;
	}

	public void addCustomAttribute(StrainReviewTagResponse customAttribute) {
		// Drops the entry from the shown rows before it is appended again as a selected,
		// non-placeholder attribute.
		remove(customAttribute);
		customAttribute.setSelected(true);
		customAttribute.setPlaceholder(false);

		// mAttributes is the shown list, so the attribute appears now. addSourceObject keeps it
		// through later filtering.
		mAttributes.add(customAttribute);
		mFilter.addSourceObject(customAttribute);
		notifyDataSetChanged();
	}

	public List<StrainReviewTagResponse> getItems() {
		// Before any filter exists the adapter's list is still complete. After filtering it may be
		// a subset, so the full copy is returned.
		return mFilter != null
				? mFilter.getSourceObjects()
				: mAttributes;
	}

	private static class ViewHolder {
		final CheckedTextView text;

		public ViewHolder(View view) {
			text = (CheckedTextView) view.findViewById(android.R.id.text1);
		}
	}

	class AttributeFilter extends Filter {
		private ArrayList<StrainReviewTagResponse> sourceObjects;
		private String mQuery;

		public AttributeFilter(List<StrainReviewTagResponse> objects) {
			setSourceObjects(objects);
		}

		public void setSourceObjects(List<StrainReviewTagResponse> objects) {
			// A separate copy is kept so that the adapter's clear() cannot empty the source.
			sourceObjects = new ArrayList<>();
			synchronized (this) {
				sourceObjects.addAll(objects);
			}
		}

		public ArrayList<StrainReviewTagResponse> getSourceObjects() {
			return sourceObjects;
		}

		@Override
		protected FilterResults performFiltering(CharSequence chars) {
			// Lower-casing with Locale.US keeps matching independent of the device locale.
			mQuery = chars != null ? chars.toString().toLowerCase(Locale.US) : null;
			FilterResults result = new FilterResults();
			// A null or empty query returns the source list itself, not a copy.
			if (mQuery != null && mQuery.length() > 0) {
				ArrayList<StrainReviewTagResponse> filteredItems = new ArrayList<>();

				for (StrainReviewTagResponse item : sourceObjects) {
					// This is a substring match: the query "ber" keeps "Blueberry".
					if (item.getName().toLowerCase(Locale.US).contains(mQuery)) {
						filteredItems.add(item);
					}
				}
				result.count = filteredItems.size();
				result.values = filteredItems;
			} else {
				synchronized (this) {
					result.values = sourceObjects;
					result.count = sourceObjects.size();
				}
			}
			return result;
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void publishResults(CharSequence charSequence, FilterResults result) {
			ArrayList<StrainReviewTagResponse> filteredObjects = (ArrayList<StrainReviewTagResponse>) result.values;
			String query = charSequence != null ? charSequence.toString().toLowerCase(Locale.US) : null;

			notifyDataSetChanged();
			clear();

			if (filteredObjects != null) {
				addAll(filteredObjects);

				boolean isAttributeAvailable = false;
				for (StrainReviewTagResponse item : filteredObjects) {
					// This check needs an exact, case-insensitive match. For the query "sweet", an
					// item "Sweet" suppresses the extra row, but "Sweetness" alone does not. A
					// null query never matches.
					if (item.getName().equalsIgnoreCase(query)) {
						isAttributeAvailable = true;
						break;
					}
				}

				// The appended row is built from the lower-cased query and goes after all matches.
				if (!isAttributeAvailable && !TextUtils.isEmpty(query)) {
					add(new StrainReviewTagResponse(query));
				}

				notifyDataSetInvalidated();
			}
		}

		public void addSourceObject(StrainReviewTagResponse newObject) {
			// Locks on the filter, the same lock that performFiltering's empty-query branch takes
			// on its worker thread.
			synchronized (this) {
				sourceObjects.add(newObject);
			}
		}
	}
}
