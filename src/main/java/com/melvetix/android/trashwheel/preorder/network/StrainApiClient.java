/*
 * Fetches strain details through the MelvetixApi passed to the constructor and converts them into
 * StrainDetails, with each flavor, effect, symptom and negative turned into a StrainAttribute. Any
 * error, in the request or in the conversion, is replaced by an empty Observable, so a subscriber
 * sees completion with no item instead of onError. No scheduler is applied here, so the thread
 * depends on the caller and the API's own Observable.
 */
package com.melvetix.android.trashwheel.preorder.network;

import com.melvetix.android.api.MelvetixApi;
import com.melvetix.android.api.response.strain.StrainAttributesResponse;
import com.melvetix.android.api.response.strain.StrainDetailsResponse;
import com.melvetix.android.trashwheel.preorder.shared.model.StrainAttribute;
import com.melvetix.android.trashwheel.preorder.shared.model.StrainDetails;
import com.melvetix.android.trashwheel.preorder.shared.model.StrainType;

import java.util.Locale;

import rx.Observable;
import rx.functions.Func1;

public class StrainApiClient {

    private final MelvetixApi melvetixApi;

    public StrainApiClient(MelvetixApi melvetixApi) {
        this.melvetixApi = melvetixApi;
    }

    public Observable<StrainDetails> getStrainDetails(String id) {
        return melvetixApi.getStrainDetails(id)
            .map(new Func1<StrainDetailsResponse, StrainDetails>() {
                @Override
                public StrainDetails call(StrainDetailsResponse response) {
                    return convert(response);
                }
            })
            .onErrorResumeNext(Observable.<StrainDetails>empty());
    }

    /**
     * The category is lower-cased with Locale.ROOT so matching does not depend on the device
     * locale. Example: "Hybrid" becomes "hybrid", which gives HYBRID.
     */
    private StrainDetails convert(StrainDetailsResponse response) {
        StrainDetails.Builder builder = StrainDetails.builder()
            .setName(response.getName())
            .setDescription(response.getDescriptionPlain())
            .setRating(response.getRating())
            .setReviewCount(response.getReviewCount())
            .setSymbol(response.getSymbol())
            .setStrainType(getStrainType(response.getCategory().toLowerCase(Locale.ROOT)));

        for (StrainAttributesResponse flavor : response.getFlavors()) {
            StrainAttribute strainAttribute = convert(flavor);
            builder.addFlavor(strainAttribute);
        }

        for (StrainAttributesResponse effect : response.getEffects()) {
            StrainAttribute strainAttribute = convert(effect);
            builder.addEffect(strainAttribute);
        }

        // Symptom entries are stored as medical attributes on the builder.
        for (StrainAttributesResponse symptom : response.getSymptoms()) {
            StrainAttribute strainAttribute = convert(symptom);
            builder.addMedicalAttribute(strainAttribute);
        }

        for (StrainAttributesResponse negative : response.getNegatives()) {
            StrainAttribute strainAttribute = convert(negative);
            builder.addNegativeAttribute(strainAttribute);
        }

        return builder.build();
    }

    private StrainAttribute convert(StrainAttributesResponse response) {
        return StrainAttribute.builder()
            .setName(response.getName())
            .setScore(response.getScore())
            .build();
    }

    /**
     * Expects a lower-cased category; any value other than "sativa", "indica" or "hybrid" gives
     * UNKNOWN.
     */
    private StrainType getStrainType(String category) {
        switch (category) {
            case "sativa":
                return StrainType.SATIVA;
            case "indica":
                return StrainType.INDICA;
            case "hybrid":
                return StrainType.HYBRID;
            default:
                return StrainType.UNKNOWN;
        }
    }

}
