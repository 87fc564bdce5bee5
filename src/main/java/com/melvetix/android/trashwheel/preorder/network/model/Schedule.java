/*
 * Wrapper placing a WeekSchedule under the JSON key weekly.
 */
package com.melvetix.android.trashwheel.preorder.network.model;

import com.melvetix.android.vnext.api.models.WeekSchedule;

public class Schedule {
	public WeekSchedule weekly;
}
