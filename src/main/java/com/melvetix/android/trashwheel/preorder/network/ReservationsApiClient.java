/*
 * Converts the reservation endpoints into Reservation models on the io scheduler. Each response is
 * checked for a non-empty errors list first; if one is present, an ApiException is built, logged
 * and thrown inside map, and Rx delivers it as onError. completeReservation builds the request
 * from the bag state. Every path ends in convertReservation, which attaches a dispensary: either
 * the one passed in, one rebuilt from the bag's dispensary data, or a copy of Dispensary.NONE with
 * the name and logo from the response.
 */
package com.melvetix.android.trashwheel.preorder.network;

import android.support.v4.util.Pair;

import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.trashwheel.common.ImmutableList;
import com.melvetix.android.trashwheel.logging.ExceptionLogger;
import com.melvetix.android.trashwheel.preorder.network.error.ApiException;
import com.melvetix.android.trashwheel.preorder.network.error.ApiExceptionFactory;
import com.melvetix.android.trashwheel.preorder.network.model.CreateReservationRequest;
import com.melvetix.android.trashwheel.preorder.network.model.ReservationNao;
import com.melvetix.android.trashwheel.preorder.network.model.ReservationResponse;
import com.melvetix.android.trashwheel.preorder.network.model.Reservations;
import com.melvetix.android.trashwheel.preorder.network.model.ReservationsResponse;
import com.melvetix.android.trashwheel.preorder.reservation.bag.MyBagState;
import com.melvetix.android.trashwheel.preorder.shared.model.Dispensary;
import com.melvetix.android.trashwheel.preorder.shared.model.Reservation;
import com.melvetix.android.trashwheel.util.ResourceProvider;
import com.melvetix.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTimeZone;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ReservationsApiClient {

    private final ReservationsApi reservationsApi;

    public ReservationsApiClient() {
        reservationsApi = MelvetixApplication.getInstance().getReservationsApi();
    }

    /**
     * Sends the bag id and the user's first name, last name and phone number as a new reservation.
     * The bag's own dispensary is used when converting the response, so items are resolved against
     * that dispensary.
     */
    public Observable<Reservation> completeReservation(final MyBagState myBagState) {
        ReservationNao reservationNao = new ReservationNao();
        reservationNao.bagId = myBagState.getId();
        reservationNao.firstName = myBagState.getUserInfo().getFirstName();
        reservationNao.lastName = myBagState.getUserInfo().getLastName();
        reservationNao.phoneNumber = myBagState.getUserInfo().getPhoneNumber();

        CreateReservationRequest request = new CreateReservationRequest();
        request.reservation = reservationNao;

        return reservationsApi.completeReservation(request)
            .subscribeOn(Schedulers.io())
            .map(new Func1<ReservationResponse, ReservationNao>() {
                @Override
                public ReservationNao call(ReservationResponse reservationResponse) {
                    return unwrapReservation(reservationResponse);
                }
            })
            .map(new Func1<ReservationNao, Reservation>() {
                @Override
                public Reservation call(ReservationNao reservationNao) {
                    return convertReservation(reservationNao, myBagState.getDispensary());
                }
            });
    }

    /**
     * The Pair holds active reservations first and historical ones second.
     */
    public Observable<Pair<List<Reservation>, List<Reservation>>> getReservations() {
        return reservationsApi.getReservations()
            .subscribeOn(Schedulers.io())
            .map(new Func1<ReservationsResponse, Reservations>() {
                @Override
                public Reservations call(ReservationsResponse reservationsResponse) {
                    // A non-empty errors list takes priority over any data in the same response.
                    if (reservationsResponse.errors != null && !reservationsResponse.errors.isEmpty()) {
                        ApiException apiException = ApiExceptionFactory.create(reservationsResponse.errors, ResourceProvider.getInstance());
                        ExceptionLogger.logException(apiException);
                        throw apiException;
                    } else {
                        return reservationsResponse.data;
                    }
                }
            })
            .map(new Func1<Reservations, Pair<List<Reservation>, List<Reservation>>>() {
                @Override
                public Pair<List<Reservation>, List<Reservation>> call(Reservations reservations) {
                    return convertReservations(reservations);
                }
            });
    }

    public Observable<Reservation> getReservation(long reservationId) {
        return reservationsApi.getReservation(reservationId)
            .subscribeOn(Schedulers.io())
            .map(new Func1<ReservationResponse, ReservationNao>() {
                @Override
                public ReservationNao call(ReservationResponse reservationResponse) {
                    return unwrapReservation(reservationResponse);
                }
            })
            .map(new Func1<ReservationNao, Reservation>() {
                @Override
                public Reservation call(ReservationNao reservationNao) {
                    // Passing Dispensary.NONE makes convertReservation derive the dispensary from
                    // the response itself.
                    return convertReservation(reservationNao, Dispensary.NONE);
                }
            });
    }

    /**
     * Same error handling as in getReservations: errors are logged and thrown, otherwise the data
     * field is returned as it is.
     */
    private ReservationNao unwrapReservation(ReservationResponse reservationResponse) {
        if (reservationResponse.errors != null && !reservationResponse.errors.isEmpty()) {
            ApiException apiException = ApiExceptionFactory.create(reservationResponse.errors, ResourceProvider.getInstance());
            ExceptionLogger.logException(apiException);
            throw apiException;
        } else {
            return reservationResponse.data;
        }
    }

    /**
     * Each reservation in both lists is converted with Dispensary.NONE, so each one takes its
     * dispensary from its own response data.
     */
    private Pair<List<Reservation>, List<Reservation>> convertReservations(Reservations reservations) {
        List<Reservation> active = new ArrayList<>();
        List<Reservation> historical = new ArrayList<>();

        for (ReservationNao reservationNao : reservations.active) {
            active.add(convertReservation(reservationNao, Dispensary.NONE));
        }

        for (ReservationNao reservationNao : reservations.historical) {
            historical.add(convertReservation(reservationNao, Dispensary.NONE));
        }

        return new Pair<>(active, historical);
    }

    /**
     * Builds one Reservation. createdAt is shifted into the device's default time zone, and the
     * items and dispensary are chosen by the branches below.
     */
    private Reservation convertReservation(ReservationNao reservationNao, Dispensary currentDispensary) {
        Reservation.Builder builder = Reservation.builder()
            .setId(reservationNao.id)
            .setDispensaryId(reservationNao.dispensaryId)
            .setDateTime(reservationNao.createdAt.withZone(DateTimeZone.getDefault()))
            .setStatus(reservationNao.status)
            .setTotal(reservationNao.total)
            .setSubtotal(reservationNao.subtotal)
            .setItemQuantity(reservationNao.itemCount);

        if (reservationNao.bag != null) {
            builder.setBagId(reservationNao.bag.id);
        }

        // Example: with a known dispensary (id other than -1) and a bag, the items are converted
        // against that dispensary even if the bag is empty. With NONE, only a non-empty bag is
        // converted, without a dispensary. With no bag, the items list is empty.
        if (reservationNao.bag != null && currentDispensary.getId() != -1L) {
            builder.setItems(ConversionUtil.convertBagItemsToProductVariants(reservationNao.bag.bagItems, currentDispensary).build());
        } else if (reservationNao.bag != null && !reservationNao.bag.bagItems.isEmpty()) {
            builder.setItems(ConversionUtil.convertBagItemsToProductVariants(reservationNao.bag.bagItems).build());
        } else {
            builder.setItems(ImmutableList.empty());
        }

        // The identity check means only the NONE instance itself is replaced. A caller-supplied
        // dispensary is kept as it is.
        if (Dispensary.NONE == currentDispensary) {
            if (reservationNao.bag != null && reservationNao.bag.dispensaryData != null) {
                currentDispensary = ConversionUtil.convertBagToDispensary(reservationNao.bag);
            } else {
                // Without bag dispensary data, the dispensary is a copy of NONE. A blank name
                // becomes "Unknown Dispensary" and a blank logo becomes "".
                currentDispensary = Dispensary.NONE.toBuilder()
                        .setName(StringUtils.isNotBlank(reservationNao.dispensaryName) ?
                                reservationNao.dispensaryName : "Unknown Dispensary")
                        .setLogo(StringUtils.isNotBlank(reservationNao.dispensaryLogoUrl)?
                                reservationNao.dispensaryLogoUrl : "")
                        .build();
            }
        }

        return builder
            .setDispensary(currentDispensary)
            .build();
    }

}
