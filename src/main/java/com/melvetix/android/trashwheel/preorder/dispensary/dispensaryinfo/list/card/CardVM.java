/*
 * Row model for a card in the dispensary info lists, built either from a deal, with an image and a
 * click event, or from an update, with a relative posting time. For updates, the date text is
 * computed once at construction from the time elapsed since posting, using seconds, minutes, hours
 * or days by size, so it does not refresh while the model lives. Equality covers title, date and
 * details only, and areItemsTheSame relies on it.
 */
package com.melvetix.android.trashwheel.preorder.dispensary.dispensaryinfo.list.card;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.preorder.shared.model.Deal;
import com.melvetix.android.trashwheel.preorder.shared.model.Update;
import com.melvetix.android.trashwheel.ui.recyclerview.MappingAdapter;
import com.melvetix.android.trashwheel.util.ResourceProvider;
import com.melvetix.android.utils.StringUtils;

import org.joda.time.DateTime;
import org.joda.time.Hours;
import org.joda.time.Interval;
import org.joda.time.Minutes;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.Seconds;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

import rx.functions.Func0;

import timber.log.Timber;

public final class CardVM implements MappingAdapter.MappingModel<CardVM> {
    /**
     * This is initialised inside the delegated single-argument constructor, so it is set before
     * the Update constructor's body calls getDateString.
     */
    private ResourceProvider resourceProvider = ResourceProvider.getInstance();

    @Nullable
    private final Func0<Object> createClickEvent;
    @Nullable
    private String image;
    @Nullable
    private String title;
    @Nullable
    private String date;
    @Nullable
    private String details;

    /**
     * A null factory means the card has no click event, and CardVH hides its read-more button.
     */
    public CardVM(@Nullable Func0<Object> createClickEvent) {
        this.createClickEvent = createClickEvent;
    }

    public CardVM(Deal deal, @NonNull Func0<Object> createClickEvent) {
        this(createClickEvent);
        image = deal.getImage();
        title = deal.getTitle();
        // Deals carry no date, so CardVH collapses the date view for them.
        date = null;
        details = deal.getDetails();
    }

    public CardVM(Update update) {
        // The cast selects the factory constructor, because a bare null would match both it and
        // this Update overload; image stays null, so update cards show no picture.
        this((Func0<Object>) null);
        title = null;
        date = getDateString(update.getDate());
        details = update.getContent();
    }

    @Override
    public boolean areItemsTheSame(@NonNull CardVM vm) {
        // Matching ignores the image and the click factory, so two cards with equal text count as
        // the same row.
        return equals(vm);
    }

    @Override
    public boolean areContentsTheSame(@NonNull CardVM vm) {
        // Once matched, a card is never treated as changed; any text difference already makes it a
        // different item.
        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CardVM cardVM = (CardVM) o;

        if (title != null ? !title.equals(cardVM.title) : cardVM.title != null) return false;
        if (date != null ? !date.equals(cardVM.date) : cardVM.date != null) return false;
        return details != null ? details.equals(cardVM.details) : cardVM.details == null;

    }

    @Override
    public int hashCode() {
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (date != null ? date.hashCode() : 0);
        result = 31 * result + (details != null ? details.hashCode() : 0);
        return result;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getDetails() {
        return details;
    }

    public Object createClickEvent() {
        return (createClickEvent != null) ? createClickEvent.call() : null;
    }

    public boolean hasClickEvent() {
        return createClickEvent != null;
    }

    public boolean hasImage() {
        return StringUtils.isNotBlank(image);
    }

    public String getImage() {
        return image;
    }

  @DrawableRes
  public int getPlaceholderImage() {
    return R.drawable.ic_placeholder_square_generic;
  }

  private String getDateString(DateTime dateTime) {
    Period period = getPeriod(dateTime);
    // Period.ZERO is the object getPeriod returns when the interval could not be built, and in
    // that case the full absolute date and time is shown instead.
    if (period != Period.ZERO) {
      PeriodFormatter formatter = getMostSuitablePeriodFormatter(period);
      // For example, an update posted 90 minutes ago gives a dayTime period of 1 hour 30 minutes,
      // which selects the hours formatter, prints 1 with the singular hour suffix, then appends
      // the ago text.
      return formatter.print(period) + " " + resourceProvider.getString(R.string.ago);
    } else {
      return resourceProvider.getString(R.string.posted_on, DateTimeFormat.fullDateTime().print(dateTime));
    }
  }

    private Period getPeriod(DateTime startTime) {
        final DateTime now = DateTime.now();
        Period period = Period.ZERO;
        try {
            // Joda rejects an interval whose end precedes its start, so an update dated in the
            // future lands in the catch and keeps the zero period.
            period = new Interval(startTime, DateTime.now()).toPeriod(PeriodType.dayTime());
        } catch (IllegalArgumentException e) {
            Timber.e(e, "Error creating period; start datetime = %s, end datetime = %s", startTime.toString(), now.toString());
        }
        return period;
    }

    private PeriodFormatter getMostSuitablePeriodFormatter(Period period) {
        final PeriodFormatterBuilder builder = new PeriodFormatterBuilder().printZeroNever();

        // Each branch measures the whole period in one unit and prints only that unit's field; the
        // dayTime type has no months or years, so these conversions are exact. For example, 50
        // hours fails the hours test and falls through to days, printing 2 with the plural suffix.
        if (Seconds.standardSecondsIn(period).getSeconds() < 60) {
            return builder.appendSeconds()
                    .appendSuffix(" " + ResourceProvider.getInstance().getString(R.string.second),
                            " " + ResourceProvider.getInstance().getString(R.string.seconds))
                    .toFormatter();
        } else if (Minutes.standardMinutesIn(period).getMinutes() < 60) {
            return builder.appendMinutes()
                    .appendSuffix(" " + ResourceProvider.getInstance().getString(R.string.minute),
                            " " + ResourceProvider.getInstance().getString(R.string.minutes))
                    .toFormatter();
        } else if (Hours.standardHoursIn(period).getHours() < 24) {
            return builder.appendHours()
                    .appendSuffix(" " + ResourceProvider.getInstance().getString(R.string.hour),
                            " " + ResourceProvider.getInstance().getString(R.string.hours))
                    .toFormatter();
        }

        // Periods of 24 hours or more print whole days only, and leftover hours are dropped.
        return builder.appendDays()
                .appendSuffix(" " + ResourceProvider.getInstance().getString(R.string.day),
                        " " + ResourceProvider.getInstance().getString(R.string.days))
                .toFormatter();
    }
}
