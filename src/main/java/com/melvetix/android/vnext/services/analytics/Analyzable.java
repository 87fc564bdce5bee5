/*
 * Groups small read-only views of model objects, from which the events classes read slugs and
 * locations, together with enums that turn tabs, login methods and settings choices into the
 * strings sent as event parameters. Event methods take these interfaces rather than concrete
 * classes, so any caller that can supply the slug or the city and state fields can pass its
 * object.
 */
package com.melvetix.android.vnext.services.analytics;

import org.joda.time.DateTime;

public interface Analyzable {

    interface Strain {

        String getStrainSlug();

    }

    interface User {

        String getEmail();

        DateTime getDoB();

        String getUserId();

        String getUsername();

        String getName();

        String getGender();

    }

    /**
     * HomeEvents joins getCity and getStateAbbreviation into a single city, state label for its
     * location parameter.
     */
    interface Location {

        String getCity();

        String getStateAbbreviation();

    }

    /**
     * Each constant carries the lowercase string that StrainEvents.trackTabClick sends as the tab
     * parameter, and getAnalyticsName returns it unchanged.
     */
    enum StrainTab {

        INFO("info"), NEARBY("nearby"), REVIEWS("reviews");

        private String _analyticsName;

        StrainTab(String analyticsName) {
            _analyticsName = analyticsName;
        }

        public String getAnalyticsName() {
            return _analyticsName;
        }

    }

    enum SearchTab {

        ALL("all"), STRAINS("strains"), LOCATIONS("locations"), ARTICLES("articles"), REVIEWS("reviews");

        private String _analyticsName;

        SearchTab(String analyticsName) {
            _analyticsName = analyticsName;
        }

        public String getAnalyticsName() {
            return _analyticsName;
        }

    }

    enum FinderTab {

        MAP("map"), DISPENSARY_LIST("dispensary_list"), DEAL_LIST("deal_list");

        private String _analyticsName;

        FinderTab(String analyticsName) {
            _analyticsName = analyticsName;
        }

        public String getAnalyticsName() {
            return _analyticsName;
        }

    }

    enum DispensaryTab {
        /**
         * INFO reports as landing, not info, so DispensaryEvents.trackTabChanged sends landing for
         * this tab.
         */
        INFO("landing"), MENU("menu"), REVIEWS("reviews");

        private String _analyticsName;

        DispensaryTab(String analyticsName) {
            _analyticsName = analyticsName;
        }

        public String getAnalyticsName() {
            return _analyticsName;
        }

    }

    enum AuthMethod {

        EMAIL("email"), FACEBOOK("facebook"), TWITTER("twitter");

        private String _analyticsName;

        AuthMethod(String analyticsName) {
            _analyticsName = analyticsName;
        }

        public String getAnalyticsName() {
            return _analyticsName;
        }

    }

    enum AccountTab {

        ACTIVITY("activity"), REVIEWS("reviews"), FAVORITES("favorites"), FOLLOWING("following"), FOLLOWERS("followers");

        private String _analyticsName;

        AccountTab(String analyticsName) {
            _analyticsName = analyticsName;
        }

        public String getAnalyticsName() {
            return _analyticsName;
        }

    }

    enum OptState {

        /**
         * Mixes on/off states with genders: SettingsEvents uses OPT_IN and OPT_OUT for the email
         * and push toggles and takes the same type in trackChangeGender.
         */
        OPT_IN("opt-in"), OPT_OUT("opt-out"), MALE("male"), FEMALE("female");

        private String _analyticsName;

        OptState(String analyticsName) {
            _analyticsName = analyticsName;
        }

        public String getAnalyticsName() {
            return _analyticsName;
        }

    }

    interface Dispensary {

        String getDispensarySlug();

    }

    interface Deal {

        String getDispensarySlug();

        String getDealSlug();

    }

}
