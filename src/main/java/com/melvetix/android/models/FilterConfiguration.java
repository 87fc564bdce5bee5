/*
 * Holds filter state: three location flags and an ordered list of filter rules, each with its own
 * options. It counts how many options are selected across all rules. It can also be written to a
 * Parcel and rebuilt from one, so it can be passed between Android components.
 */
package com.melvetix.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FilterConfiguration implements Parcelable {
	private boolean locationEnabled;
	private boolean locationOptional;
	private boolean locationSet;
	/**
	 * Starts empty, so addFilterRule works without a prior setFilterRules.
	 */
	private List<FilterRule> filterRules = new ArrayList<>();

	public FilterConfiguration() {
	}

	public boolean isLocationEnabled() {
		return locationEnabled;
	}

	public void setLocationEnabled(boolean locationEnabled) {
		this.locationEnabled = locationEnabled;
	}

	public boolean isLocationOptional() {
		return locationOptional;
	}

	public void setLocationOptional(boolean locationOptional) {
		this.locationOptional = locationOptional;
	}

	public boolean isLocationSet() {
		return locationSet;
	}

	public void setLocationSet(boolean locationSet) {
		this.locationSet = locationSet;
	}

	public List<FilterRule> getFilterRules() {
		return filterRules;
	}

	public void setFilterRules(List<FilterRule> filterRules) {
		this.filterRules = filterRules;
	}

	public void addFilterRule(FilterRule rule) {
		// Goes through the getter, so the rule is added to whatever list setFilterRules last
		// stored.
		getFilterRules().add(rule);
	}

	public int getSelectedFilterCount() {
		int size = 0;
		// Sums the selected options over every rule. For example, rules with 2 and 1 selected
		// options give 3, and an empty rule list gives 0.
		for (FilterRule rule : filterRules) {
			size += rule.getSelectedOptions().size();
		}
		return size;
	}

	//region Parcelable Code

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Each flag is written as one byte, 1 for true and 0 for false. The parcel constructor
		// below must read the flags back in this same order.
		dest.writeByte(this.locationEnabled ? (byte) 1 : (byte) 0);
		dest.writeByte(this.locationOptional ? (byte) 1 : (byte) 0);
		dest.writeByte(this.locationSet ? (byte) 1 : (byte) 0);
		dest.writeList(this.filterRules);
	}

	private FilterConfiguration(Parcel in) {
		this.locationEnabled = in.readByte() != 0;
		this.locationOptional = in.readByte() != 0;
		this.locationSet = in.readByte() != 0;
		this.filterRules = new ArrayList<>();
		// The class loader lets the FilterRule items in the list be rebuilt from the parcel.
		in.readList(this.filterRules, FilterRule.class.getClassLoader());
	}

	public static Parcelable.Creator<FilterConfiguration> CREATOR = new Parcelable.Creator<FilterConfiguration>() {
		@Override
		public FilterConfiguration createFromParcel(Parcel source) {
			return new FilterConfiguration(source);
		}

		@Override
		public FilterConfiguration[] newArray(int size) {
			return new FilterConfiguration[size];
		}
	};
	//endregion
}
