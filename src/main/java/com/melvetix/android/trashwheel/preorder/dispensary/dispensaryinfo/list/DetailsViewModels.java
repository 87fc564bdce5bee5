/*
 * Builds the rows for the details page in a fixed order: map, hours and info, photos, then about.
 * Each section is a header row, its content rows and usually a separator, and the photos and about
 * sections are left out entirely when the dispensary says not to show them. The info rows turn
 * phone, email, services, join date, follower count and license into label and value pairs. The
 * join date is shown as elapsed years and months by a shared Joda-Time formatter, followed by the
 * "ago" string.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list.about.AboutVM;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list.header.HeaderVM;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list.hoursinfo.HoursInfoVM;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list.map.MapVM;
import com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list.photos.PhotosVM;
import com.melvetix.android.trashwheel.preorder.shared.model.Dispensary;
import com.melvetix.android.trashwheel.ui.ListSeparatorVH.ListSeparatorVM;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter.MappingModel;
import com.melvetix.android.trashwheel.util.ResourceProvider;
import com.melvetix.android.utils.StringUtils;
import com.melvetix.android.vnext.api.models.DaySchedule;
import com.melvetix.android.vnext.api.models.WeekSchedule;
import com.melvetix.android.vnext.api.models.WeekSchedule.DayOfWeek;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Interval;
import org.joda.time.PeriodType;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

public class DetailsViewModels implements ListViewModels
{
    /**
     * Prints nonzero years and months (zero months when both are zero), each with a singular or
     * plural suffix, and puts "and" only between two printed fields. Days are never printed: a
     * period of 1 year, 0 months and 20 days prints "1 year". The strings are read once, when the
     * class loads.
     */
    private static final PeriodFormatter JOINED_FORMATTER = new PeriodFormatterBuilder()
            .printZeroRarelyLast()
            .appendYears()
            .appendSuffix(" " + ResourceProvider.getInstance().getString(R.string.year)
                    , " " + ResourceProvider.getInstance().getString(R.string.years))
            .appendSeparator(" " + ResourceProvider.getInstance().getString(R.string.and) + " ")
            .appendMonths()
            .appendSuffix(" " + ResourceProvider.getInstance().getString(R.string.month)
                    , " " + ResourceProvider.getInstance().getString(R.string.months))
            .toFormatter();
    /**
     * Every label, day name and separator dimension on this page is read through this singleton.
     */
    private ResourceProvider resourceProvider = ResourceProvider.getInstance();

    /**
     * The call order sets the order of sections on screen, and because the map and hours/info
     * sections are always added, the result is never empty.
     */
    @Override
    public List<MappingModel> createVMs(Dispensary dispensary)
    {
        List<MappingModel> list = new ArrayList<>();

        addMap(list, dispensary);
        addHoursAndInfo(list, dispensary);
        addPhotos(list, dispensary);
        addAbout(list, dispensary);

        return list;
    }

    private void addMap(List<MappingModel> list, Dispensary dispensary)
    {
        // The map section has no condition: header, map and a separator with default values are
        // always added.
        list.add(new HeaderVM(resourceProvider.getString(R.string.map)));
        list.add(new MapVM(dispensary));
        list.add(new ListSeparatorVM());
    }

    private void addHoursAndInfo(List<MappingModel> list, Dispensary dispensary)
    {
        if (dispensary.shouldShowHours())
        {
            // only show hours and info header, if we're showing hours
            list.add(new HeaderVM(resourceProvider.getString(R.string.hours_and_info)));
            addHours(list, dispensary.getWeekSchedule());
            // This separator between the hours and the info rows uses the same preorder_big and
            // preorder_smallest pair that CardInsetItemDecoration passes to its base.
            list.add(new ListSeparatorVM(resourceProvider.getDimension(R.dimen.preorder_big), resourceProvider.getDimension(R.dimen.preorder_smallest)));
        }
        else
        {
            // we're not showing hours, therefore we show an "info" header
            list.add(new HeaderVM(resourceProvider.getString(R.string.info)));
        }

        addInfo(list, dispensary);
        // This separator is added even when addInfo added no rows, so the info header is still
        // followed by a separator.
        list.add(new ListSeparatorVM(0, 0, resourceProvider.getDimension(R.dimen.preorder_small), 0));
    }

    private void addPhotos(List<MappingModel> list, Dispensary dispensary)
    {
        // The early return drops the header, photos and separator together, so no header is left
        // without content.
        if (!dispensary.shouldShowPhotos()) return;
        list.add(new HeaderVM(resourceProvider.getString(R.string.photos)));
        list.add(new PhotosVM(dispensary.getPhotos()));
        list.add(new ListSeparatorVM(0, 0, resourceProvider.getDimension(R.dimen.preorder_smallest), 0));
    }

    private void addAbout(List<MappingModel> list, Dispensary dispensary)
    {
        // About is the last section, so it gets no trailing separator.
        if (!dispensary.shouldShowAbout()) return;
        list.add(new HeaderVM(resourceProvider.getString(R.string.about)));
        list.add(new AboutVM(dispensary.getAbout()));
    }

    private void addHours(List<MappingModel> list, WeekSchedule schedule)
    {
        // Days come in DayOfWeek declaration order, and a day with no schedule entry gets no row
        // instead of an empty one.
        for (DayOfWeek dayOfWeek : DayOfWeek.values())
        {
            DaySchedule day = schedule.getDay(dayOfWeek.getIndex());
            if (day == null) continue;

            // The same index selects both the schedule day and its name, so the days array must
            // follow DayOfWeek index order; the array is fetched again for each day.
            String dayString = resourceProvider.getStringArray(R.array.days)[dayOfWeek.getIndex()];
            String hoursString = day.getDisplayString(null);
            list.add(new HoursInfoVM(dayString, hoursString, day.isOpenNow()));
        }
    }

    private void addInfo(List<MappingModel> list, Dispensary dispensary)
    {
        // Each info row is optional and an absent value adds nothing, so the info header can stand
        // with no rows under it.
        if (dispensary.getPhone() != null)
            list.add(new HoursInfoVM(resourceProvider.getString(R.string.phone), dispensary.getPhone().getDisplayNumber()));

        if (StringUtils.isNotBlank(dispensary.getEmail()))
            list.add(new HoursInfoVM(resourceProvider.getString(R.string.email_label), dispensary.getEmail()));

        if (!dispensary.getServices().isEmpty())
        {
            // Services are joined with a comma and space between them.
            String services = StringUtils.join(dispensary.getServices().toArray(), ", ");
            list.add(new HoursInfoVM(resourceProvider.getString(R.string.services), services));
        }

        if (dispensary.getJoinedDate() != null)
        {
            // Joda's Interval throws IllegalArgumentException for a start later than its end, so a
            // joined date later than now (clock skew) counts as now.
            DateTime now = DateTime.now();
            // Example: a join 14 months and 5 days ago gives years=1 and months=2, printed as "1
            // year and 2 months" plus " " and the ago string; a join 10 days ago, or one clamped
            // to now, prints "0 months".
            Interval interval = new Interval(dispensary.getJoinedDate().isAfter(now) ? now : dispensary.getJoinedDate(), now);
            list.add(new HoursInfoVM(resourceProvider.getString(R.string.joined),
                    JOINED_FORMATTER.print(interval.toPeriod(PeriodType.yearMonthDay())) + " " + resourceProvider.getString(R.string.ago)));
        }

        // A follower count of zero or below adds no row.
        if (dispensary.getFollowerCount() > 0)
            list.add(new HoursInfoVM(resourceProvider.getString(R.string.followers), String.valueOf(dispensary.getFollowerCount())));

        if (StringUtils.isNotBlank(dispensary.getLicenseId()))
            list.add(new HoursInfoVM(resourceProvider.getString(R.string.license), dispensary.getLicenseId(), false, false));
    }
}
