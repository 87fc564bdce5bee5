/*
 * Turns the dispensary endpoints of the vNext API into Rx Observables that emit the app's shared
 * models: dispensary details with menus, nearby pickup listings, menus, menu search, reviews,
 * follows and review votes. Each public method calls the API, maps the network response through a
 * private converter or ConversionUtil, and subscribes on the io scheduler. getDispensary chains
 * requests: it loads details first, uses the reservation flag to choose which menu request or
 * requests to make, then combine merges details and menu into one Dispensary. The only state is
 * the API instance taken when the client is constructed.
 */
package com.melvetix.android.trashwheel.preorder.network;

import android.support.annotation.NonNull;

import com.melvetix.android.api.MelvetixVnextApi;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.trashwheel.common.ImmutableList;
import com.melvetix.android.trashwheel.logging.ExceptionLogger;
import com.melvetix.android.trashwheel.preorder.network.model.FollowResultNao;
import com.melvetix.android.trashwheel.preorder.network.model.NearbyDispensary;
import com.melvetix.android.trashwheel.preorder.network.model.VoteResultNao;
import com.melvetix.android.trashwheel.preorder.network.model.dispensary.DealNao;
import com.melvetix.android.trashwheel.preorder.network.model.dispensary.DispensaryDetails;
import com.melvetix.android.trashwheel.preorder.network.model.dispensary.DispensaryDetailsResponse;
import com.melvetix.android.trashwheel.preorder.network.model.dispensary.DispensaryMenuItem;
import com.melvetix.android.trashwheel.preorder.network.model.dispensary.DispensaryMenuResponse;
import com.melvetix.android.trashwheel.preorder.network.model.dispensary.DispensaryReviewNao;
import com.melvetix.android.trashwheel.preorder.network.model.dispensary.DispensaryReviewsResponse;
import com.melvetix.android.trashwheel.preorder.network.model.dispensary.Location;
import com.melvetix.android.trashwheel.preorder.network.model.dispensary.NearbyPickupResponse;
import com.melvetix.android.trashwheel.preorder.network.model.dispensary.UpdateNao;
import com.melvetix.android.trashwheel.preorder.shared.model.Deal;
import com.melvetix.android.trashwheel.preorder.shared.model.Dispensary;
import com.melvetix.android.trashwheel.preorder.shared.model.DispensaryFlag;
import com.melvetix.android.trashwheel.preorder.shared.model.DispensaryReview;
import com.melvetix.android.trashwheel.preorder.shared.model.FeatureTier;
import com.melvetix.android.trashwheel.preorder.shared.model.FollowResult;
import com.melvetix.android.trashwheel.preorder.shared.model.Menu;
import com.melvetix.android.trashwheel.preorder.shared.model.Product;
import com.melvetix.android.trashwheel.preorder.shared.model.Update;
import com.melvetix.android.trashwheel.preorder.shared.model.VoteResult;
import com.melvetix.android.utils.StringUtils;
import com.melvetix.android.vnext.api.models.WeekSchedule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import org.joda.time.DateTime;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DispensaryApiClient {

    /**
     * Passed as a menu include to ask for the reservable (pickup) menu rather than the plain one.
     */
    private static final String PICKUP_AGG_ENABLED = "is_reservable_terms_agg:1";

    private final MelvetixVnextApi melvetixVnextApi;

    /**
     * Reads the API from the application singleton, so the application instance must exist before
     * a client is created.
     */
    public DispensaryApiClient() {
        melvetixVnextApi = MelvetixApplication.getInstance().getMelvetixVnextApi();
    }

    /**
     * Emits one Dispensary built from two responses, details then menu. The menu request is chosen
     * only after details arrive, because the choice depends on the details' reservation flag.
     */
    public Observable<Dispensary> getDispensary(final String dispensaryId) {
        return melvetixVnextApi.getDispensaryDetails(dispensaryId)
            .flatMap(new Func1<DispensaryDetailsResponse, Observable<? extends Dispensary>>() {
                @Override
                public Observable<? extends Dispensary> call(final DispensaryDetailsResponse response) {
                    // A null dispensary block is treated the same as reservations being off, and
                    // the plain menu is requested.
                    if (response.dispensary == null || !response.dispensary.hasReservationsEnabled) {
                        //no reservations enabled, getting normal menu
                        return melvetixVnextApi.getMenu(dispensaryId)
                            .map(new Func1<DispensaryMenuResponse, Dispensary>() {
                                @Override
                                public Dispensary call(DispensaryMenuResponse dispensaryMenuResponse) {
                                    return combine(response, dispensaryMenuResponse);
                                }
                            });
                    }
                    //reservations enabled, getting reservable menu, if that menu is empty, backfill with normal menu
                    return melvetixVnextApi.getMenu(dispensaryId, Collections.singletonList(PICKUP_AGG_ENABLED))
                        .flatMap(new Func1<DispensaryMenuResponse, Observable<? extends DispensaryMenuResponse>>() {
                            @Override
                            public Observable<? extends DispensaryMenuResponse> call(DispensaryMenuResponse reservableMenu) {
                                // Example: a reservations-enabled dispensary whose reservable menu
                                // comes back with null or zero items gets a second, plain getMenu
                                // call, and that response is used instead. A non-empty reservable
                                // menu is passed on unchanged through Observable.just.
                                return reservableMenu.menuItems == null || reservableMenu.menuItems.isEmpty() ?
                                    melvetixVnextApi.getMenu(dispensaryId) : Observable.just(reservableMenu);
                            }
                        })
                        .map(new Func1<DispensaryMenuResponse, Dispensary>() {
                            @Override
                            public Dispensary call(DispensaryMenuResponse dispensaryMenuResponse) {
                                // The details response is captured from the outer flatMap, so
                                // whichever menu arrives is paired with the same details.
                                return combine(response, dispensaryMenuResponse);
                            }
                        });
                }
            })
            .subscribeOn(Schedulers.io());
    }

    /**
     * Emits the whole nearby list as a single ImmutableList rather than one item per dispensary.
     */
    public Observable<ImmutableList<Dispensary>> getNearbyWithPickup(final double lat, final double lng) {
        return melvetixVnextApi.getNearbyWithPickup(lat, lng)
            .map(new Func1<NearbyPickupResponse, ImmutableList<Dispensary>>() {
                @Override
                public ImmutableList<Dispensary> call(final NearbyPickupResponse nearbyPickupResponse) {
                    return convertNearbyDispensaryResult(nearbyPickupResponse);
                }
            })
            .subscribeOn(Schedulers.io());
    }

    /**
     * subscribeOn sits before map here but still moves the request onto io. The conversion runs on
     * whatever thread emits the response.
     */
    public Observable<Menu> getDispensaryMenu(String dispensaryId, final boolean hasReservationsEnabled, List<String> includes) {
        return melvetixVnextApi.getMenu(dispensaryId, includes)
            .subscribeOn(Schedulers.io())
            .map(new Func1<DispensaryMenuResponse, Menu>() {
                @Override
                public Menu call(final DispensaryMenuResponse dispensaryMenuResponse) {
                    return ConversionUtil.convertDispensaryMenu(dispensaryMenuResponse, hasReservationsEnabled);
                }
            });
    }

    /**
     * The reservation flag is passed in by the caller and not looked up, so each product is
     * converted with the caller's view of whether reservations are on.
     */
    public Observable<List<Product>> searchDispensaryMenu(final long dispensaryId, final boolean hasReservationsEnabled, String searchTerm) {
        return melvetixVnextApi.searchMenu(dispensaryId, searchTerm)
            .map(new Func1<DispensaryMenuResponse, List<Product>>() {
                @Override
                public List<Product> call(final DispensaryMenuResponse dispensaryMenuResponse) {
                    return convertMenuResponseToProductList(dispensaryMenuResponse, hasReservationsEnabled);
                }
            })
            .subscribeOn(Schedulers.io());
    }

    /**
     * offset and limit go to the API unchanged, so paging is driven entirely by the caller.
     */
    public Observable<List<DispensaryReview>> getReviews(final String dispensaryId, final int offset, final int limit) {
        return melvetixVnextApi.getReviews(dispensaryId, offset, limit)
            .map(new Func1<DispensaryReviewsResponse, List<DispensaryReview>>() {
                @Override
                public List<DispensaryReview> call(final DispensaryReviewsResponse reviewsResponse) {
                    return convertDispensaryReviews(reviewsResponse);
                }
            })
            .subscribeOn(Schedulers.io());
    }

    public Observable<FollowResult> followDispensary(final long dispensaryId) {
        return melvetixVnextApi.followDispensary(dispensaryId)
            .map(new Func1<FollowResultNao, FollowResult>() {
                @Override
                public FollowResult call(FollowResultNao followResultNao) {
                    return convertFollowResult(followResultNao);
                }
            })
            .subscribeOn(Schedulers.io());
    }

    /**
     * Emits whatever the API returns, with no conversion step.
     */
    public Observable<Void> unFollowDispensary(long dispensaryId) {
        return melvetixVnextApi.unFollowDispensary(dispensaryId)
            .subscribeOn(Schedulers.io());
    }

    /**
     * Up-votes and down-votes use the same upvoteReview endpoint; only the boolean differs, true
     * here and false in downVoteReview.
     */
    public Observable<VoteResult> upVoteReview(final long reviewId) {
        return melvetixVnextApi.upvoteReview(reviewId, true)
            .map(new Func1<VoteResultNao, VoteResult>() {
                @Override
                public VoteResult call(VoteResultNao voteResultNao) {
                    return convertVoteResult(voteResultNao);
                }
            })
            .subscribeOn(Schedulers.io());
    }

    public Observable<VoteResult> downVoteReview(final long reviewId) {
        return melvetixVnextApi.upvoteReview(reviewId, false)
            .map(new Func1<VoteResultNao, VoteResult>() {
                @Override
                public VoteResult call(VoteResultNao voteResultNao) {
                    return convertVoteResult(voteResultNao);
                }
            })
            .subscribeOn(Schedulers.io());
    }

    /**
     * Emits the raw response body, with no conversion.
     */
    public Observable<ResponseBody> flagReview(final long reviewId) {
        return melvetixVnextApi.flagReview(reviewId)
            .subscribeOn(Schedulers.io());
    }

    /**
     * Builds the full Dispensary. Optional text fields (name, logo, tag line, license, address2,
     * about) become "" when blank, a missing ratings block gives 0.0 and 0, and a missing last
     * menu update falls back to the current time. Services, updates, deals, menu and flags are
     * added after the scalar fields.
     */
    private Dispensary combine(DispensaryDetailsResponse dispensaryDetailsResponse, DispensaryMenuResponse dispensaryMenuResponse) {
        DispensaryDetails details = dispensaryDetailsResponse.dispensary;

        Dispensary.Builder builder = Dispensary.builder()
            .setId(details.id)
            .setSlug(details.slug)
            .setName(StringUtils.isNotBlank(details.name) ? details.name : "")
            .setCoverPhoto(getCoverPhoto(details.coverPhotoUrl, details.photos))
            .setLogo(StringUtils.isNotBlank(details.logoUrl) ? details.logoUrl : "")
            .setRatingValue(details.ratings != null ? details.ratings.averageRating : 0.0)
            .setRatingCount(details.ratings != null ? details.ratings.reviewCount : 0L)
            .setLastMenuUpdate(details.lastMenuUpdate != null ? details.lastMenuUpdate : DateTime.now())
            .setWeekSchedule(new WeekSchedule(details.schedule))
            .setPhotos(details.photos != null ? details.photos : Collections.<String>emptyList())
            .setFeatureTier(convertFeatureTier(details.tier))
            .setTagLine(StringUtils.isNotBlank(details.tagLine) ? details.tagLine : "")
            .setReservationsEnabled(details.hasReservationsEnabled)
            .setEmail(details.email)
            .setFollowed(dispensaryDetailsResponse.followedByCurrentUser)
            .setLicenseId(StringUtils.isNotBlank(details.licenseNumber) ? details.licenseNumber : "");

        // Coordinates come from getDispensaryLocation, which always returns a Location, so a
        // dispensary with no primary location still gets a latitude and longitude.
        Location location = getDispensaryLocation(details);
        builder.setLatitude(location.lat).setLongitude(location.lon);

        if (details.services != null && !details.services.isEmpty()) {
            // The services are copied into a new ArrayList; a null or empty list gets an empty
            // list instead.
            builder.setServices(new ArrayList<>(details.services));
        } else {
            builder.setServices(Collections.emptyList());
        }

        builder.setAddress1(details.locationInfo.address1)
            .setAddress2(StringUtils.isNotBlank(details.locationInfo.address2) ? details.locationInfo.address2 : "")
            .setCity(details.locationInfo.city)
            .setState(details.locationInfo.state)
            .setZip(details.locationInfo.zip);

        builder.setPhone(details.phone).setWebsite(details.website)
            .setJoinedDate(details.created)
            .setFollowerCount(details.followerCount);

        builder.setAbout(StringUtils.isNotBlank(details.description) ? details.description : "");

        // Updates missing a date or content are skipped. The try around each build means one entry
        // that fails to build is logged and dropped, and it does not fail the whole dispensary.
        if (details.updates != null) {
            for (UpdateNao nao : details.updates) {
                if (nao.postedOn != null && nao.content != null) {
                    try {
                        builder.addUpdate(Update.builder()
                                .setDate(nao.postedOn)
                                .setContent(nao.content)
                                .build()
                        );
                    } catch (Exception e) {
                        ExceptionLogger.logException(e);
                    }
                }
            }
        }

        // Each deal is built in its own try for the same reason: a deal that throws while building
        // is logged and left out, and the other deals are still added.
        if (details.deals != null) {
            for (DealNao nao : details.deals) {
                try {
                    builder.addDeal(
                        Deal.builder()
                            .setDealId(nao.dealId)
                            .setTitle(nao.title)
                            .setDetails(nao.details)
                            .setImage(StringUtils.isNotBlank(nao.imageUrl) ? nao.imageUrl : "")
                            .setFinePrint(StringUtils.isNotBlank(nao.finePrint) ? nao.finePrint : "")
                            .build()
                    );
                } catch (Exception e) {
                    ExceptionLogger.logException(e);
                }
            }
        }

        // The menu is converted with the details' reservation flag, not with which menu endpoint
        // actually answered, so a backfilled plain menu is still converted as a
        // reservations-enabled one.
        Menu menu = ConversionUtil.convertDispensaryMenu(dispensaryMenuResponse, details.hasReservationsEnabled);
        builder.setMenu(menu);

        if (details.flags != null) {
            for (String flagString : details.flags) {
                // A flag string that yields null from createDispensaryFlag is skipped, so only
                // recognised flags reach the builder.
                DispensaryFlag flag = ConversionUtil.createDispensaryFlag(flagString);
                if (flag != null) {
                    builder.addFlag(flag);
                }
            }
        }

        return builder.build();
    }

    /**
     * Example: a blank cover URL with photos ["a", "b"] returns "a". A blank cover with a null or
     * empty photo list returns "", so the result is never null.
     */
    @NonNull
    private String getCoverPhoto(String coverPhotoUrl, List<String> photos) {
        if (StringUtils.isNotBlank(coverPhotoUrl)) {
            return coverPhotoUrl;
        } else if (photos != null && !photos.isEmpty()) {
            return photos.get(0);
        } else {
            return "";
        }
    }

    /**
     * Maps the numeric tier id to FeatureTier. Example: 300 gives STANDARD and 900 gives INFO,
     * while any id outside 100, 200, 300, 400 and 900 (such as 0 or 500) gives UNKNOWN.
     */
    private FeatureTier convertFeatureTier(int featureTierId) {
        switch (featureTierId) {
            case 100:
                return FeatureTier.PREMIUM;
            case 200:
                return FeatureTier.PRO;
            case 300:
                return FeatureTier.STANDARD;
            case 400:
                return FeatureTier.BASIC;
            case 900:
                return FeatureTier.INFO;
            default:
                return FeatureTier.UNKNOWN;
        }
    }

    /**
     * Takes the primary location first, then the first map marker's location, and finally a new
     * Location with its default field values.
     */
    private Location getDispensaryLocation(DispensaryDetails details) {
        if (details.locationInfo.primaryLocation != null) {
            return details.locationInfo.primaryLocation;
        } else if (!details.mapMarkerLocations.isEmpty()) {
            return details.mapMarkerLocations.get(0).location;
        } else {
            return new Location();
        }
    }

    /**
     * Converts every menu item in order and wraps the list in an ImmutableList, which is returned
     * through the List type.
     */
    private List<Product> convertMenuResponseToProductList(DispensaryMenuResponse dispensaryMenuResponse, boolean hasReservationsEnabled) {
        List<Product> products = new ArrayList<>();

        for (DispensaryMenuItem menuItem : dispensaryMenuResponse.menuItems) {
            products.add(ConversionUtil.convertMenuItemToProduct(menuItem, hasReservationsEnabled));
        }

        return new ImmutableList<>(products);
    }

    /**
     * Builds listing-level dispensaries that carry only the summary fields in the nearby response.
     * Unlike combine, it does not replace blank values with defaults.
     */
    private ImmutableList<Dispensary> convertNearbyDispensaryResult(NearbyPickupResponse nearbyPickup) {
        ImmutableList.Builder<Dispensary> dispensaries = new ImmutableList.Builder<>();

        for (NearbyDispensary nao : nearbyPickup.locations) {
            dispensaries.add(Dispensary.builder()
                .setId(nao.id)
                .setSlug(nao.slug)
                .setName(nao.name)
                .setTagLine(nao.tagline)
                .setCoverPhoto(nao.coverImage)
                .setLogo(nao.logoImage)
                .setRatingValue(nao.starRating)
                .setRatingCount(nao.numberOfReviews)
                .setWeekSchedule(nao.schedule)
                .setLastMenuUpdate(nao.lastMenuUpdate)
                .setFeatureTier(convertFeatureTier(nao.tier))
                .build()
            );
        }

        return dispensaries.build();
    }

    /**
     * Converts each review in response order and wraps the result in an ImmutableList.
     */
    private List<DispensaryReview> convertDispensaryReviews(DispensaryReviewsResponse reviewsResponse) {
        List<DispensaryReview> reviews = new ArrayList<>();

        for (DispensaryReviewNao nao : reviewsResponse.reviews) {
            reviews.add(ConversionUtil.createDispensaryReview(nao));
        }

        return new ImmutableList<>(reviews);
    }

    /**
     * Copies the follow record's fields one to one into FollowResult.
     */
    private FollowResult convertFollowResult(FollowResultNao result) {
        return FollowResult.builder()
            .setId(result.id)
            .setDateFollowed(result.dateFollowed)
            .setFolloweeId(result.followeeId)
            .setFolloweeType(result.followeeType)
            .setFollowerId(result.followerId)
            .build();
    }

    /**
     * Copies the vote fields one to one; isUpvote records which direction the vote took.
     */
    private VoteResult convertVoteResult(VoteResultNao voteResultNao) {
        return VoteResult.builder()
            .id(voteResultNao.id)
            .reviewId(voteResultNao.reviewId)
            .userId(voteResultNao.userId)
            .created(voteResultNao.created)
            .lastModified(voteResultNao.lastModified)
            .isUpVote(voteResultNao.isUpvote)
            .build();
    }

}
