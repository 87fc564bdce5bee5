package com.melvetix.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.melvetix.android.api.response.common.FacetItem;
import com.melvetix.android.api.response.common.ParcelableFacetItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One rule for filtering. e.g. Consumption category
 * Contains the name of the rule and a list of the possible options for filtering.
 * Each of the possible options can be marked selected.
 */
public class FilterRule implements Parcelable {
	private String name;
	private List< ? extends FacetItem> options;

	public FilterRule() {

	}

	public FilterRule(String name, List< ? extends FacetItem> options) {
		this.name = name;
		this.options = options;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List< ? extends FacetItem> getOptions() {
		return options;
	}

	public void setOptions(List<FacetItem> options) {
		this.options = options;
	}

	/**
	 * Builds a new list on each call, in option order. It expects options to be set, which the
	 * no-arg constructor does not do.
	 */
	public List<FacetItem> getSelectedOptions() {
		List<FacetItem> selected = new ArrayList<>();
		for (FacetItem facetItem : getOptions()) {
			if (facetItem.getSelected()) {
				selected.add(facetItem);
			}
		}
		return selected;
	}

	//region Parcelable Code
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.name);
		dest.writeList(this.options);
	}

	/**
	 * Reads the name, then the options, matching the order in writeToParcel. Options come back as
	 * a fresh list loaded with ParcelableFacetItem's class loader.
	 */
	FilterRule(Parcel in) {
		this.name = in.readString();
		this.options = new ArrayList<>();
		in.readList(this.options, ParcelableFacetItem.class.getClassLoader());
	}

	public static Parcelable.Creator<FilterRule> CREATOR = new Parcelable.Creator<FilterRule>() {
		@Override
		public FilterRule createFromParcel(Parcel source) {
			return new FilterRule(source);
		}

		@Override
		public FilterRule[] newArray(int size) {
			return new FilterRule[size];
		}
	};
	//endregion
}
