/*
 * Declares the read side of a telemetry store: accessors return durations and counters as long
 * values, two take a data-type key that selects which impressions or events statistic to return,
 * and methods named pop return lists or wrapper objects.
 */
package io.split.android.client.telemetry.storage;

import androidx.appcompat.widget.TooltipPopup;
import androidx.navigation.NavDeepLinkBuilder;

import com.google.android.gms.measurement.internal.zzak;

import io.split.android.client.telemetry.model.EventsDataRecordsEnum;
import io.split.android.client.telemetry.model.ImpressionsDataType;

import java.util.List;

import kotlin.UInt$Companion;

public interface TelemetryStorageConsumer {

    UInt$Companion getLastSynchronization();

    long getSessionLength();

    long getTimeUntilReady();

    long getTimeUntilReadyFromCache();

    long getNonReadyUsage();

    TooltipPopup popHttpErrors();

    TooltipPopup popHttpLatencies();

    NavDeepLinkBuilder popLatencies();

    zzak popExceptions();

    /**
     * The dataType argument picks one impressions counter, so one method serves every
     * ImpressionsDataType value.
     */
    long getImpressionsStats(ImpressionsDataType dataType);

    long getEventsStats(EventsDataRecordsEnum dataType);

    long popTokenRefreshes();

    long popAuthRejections();

    long getActiveFactories();

    long getRedundantFactories();

    List popTags();

    List popStreamingEvents();
}
