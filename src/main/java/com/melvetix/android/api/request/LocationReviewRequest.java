/*
 * Holds the values of one location review as a mutable bean: five Integer scores, free-text
 * comments and three yes/no flags. The full constructor fills every field at once, and the setters
 * then let single values change afterward. No method checks ranges or nulls, so whatever the
 * caller passes is stored as given.
 */
package com.melvetix.android.api.request;

public class LocationReviewRequest {

    /**
     * The five scores are Integer wrappers, so each can be null when the caller passes none, while
     * the three flags are primitives and can only be true or false.
     */
    private Integer meds;

    private Integer service;

    private Integer atmosphere;

    private Integer easeOfRegistration;

    private Integer packagingQuality;

    private String comments;

    private boolean firstVisit;

    private boolean wouldrecommend;

    private boolean shopAgain;


    /**
     * Copies each argument into its field unchanged; the argument wouldRecommend lands in the
     * field wouldrecommend, which is read and written through isWouldrecommend and
     * setWouldrecommend.
     */
    public LocationReviewRequest(Integer meds, Integer service, Integer atmosphere, Integer easeOfRegistration, Integer packagingQuality, String comments, boolean firstVisit, boolean wouldRecommend, boolean shopAgain) {
        this.meds = meds;
        this.service = service;
        this.atmosphere = atmosphere;
        this.easeOfRegistration = easeOfRegistration;
        this.packagingQuality = packagingQuality;
        this.comments = comments;
        this.firstVisit = firstVisit;
        this.wouldrecommend = wouldRecommend;
        this.shopAgain = shopAgain;
    }

    public Integer getMeds() {
        return meds;
    }

    public void setMeds(Integer meds) {
        this.meds = meds;
    }

    public Integer getService() {
        return service;
    }

    public void setService(Integer service) {
        this.service = service;
    }

    public Integer getAtmosphere() {
        return atmosphere;
    }

    public void setAtmosphere(Integer atmosphere) {
        this.atmosphere = atmosphere;
    }

    public Integer getEaseOfRegistration() {
        return easeOfRegistration;
    }

    public void setEaseOfRegistration(Integer easeOfRegistration) {
        this.easeOfRegistration = easeOfRegistration;
    }

    public Integer getPackagingQuality() {
        return packagingQuality;
    }

    public void setPackagingQuality(Integer packagingQuality) {
        this.packagingQuality = packagingQuality;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public boolean isFirstVisit() {
        return firstVisit;
    }

    public void setFirstVisit(boolean firstVisit) {
        this.firstVisit = firstVisit;
    }

    public boolean isWouldrecommend() {
        return wouldrecommend;
    }

    public void setWouldrecommend(boolean wouldrecommend) {
        this.wouldrecommend = wouldrecommend;
    }

    public boolean isShopAgain() {
        return shopAgain;
    }

    public void setShopAgain(boolean shopAgain) {
        this.shopAgain = shopAgain;
    }
}
