/*
 * After a login completes, copies the user's profile fields into a UserSettingsResponse and starts
 * four follow-up actions in a fixed order: following sync, bag load, sending the accepted terms
 * version, and analytics identification. The API client and preferences come from the
 * MelvetixApplication singleton in the constructor, so it must already be set up. The terms
 * request and the bag load are started with subscribe and not awaited, so handleUserUpdate returns
 * before they finish. Their errors go to UnknownErrorHandler::doNothing.
 */
package com.melvetix.android.context;

import com.melvetix.android.api.MelvetixVnextApi;
import com.melvetix.android.api.request.TermsRequest;
import com.melvetix.android.api.response.account.UserSettingsResponse;
import com.melvetix.android.trashwheel.preorder.shared.store.InitialLoadMyBagCommand;
import com.melvetix.android.trashwheel.preorder.shared.store.MyBagStore;
import com.melvetix.android.trashwheel.util.UnknownErrorHandler;

import melvetix.android.core.auth.user.model.User;

class LegacyAuthComplete {
    //region Members-----------------------------------------------------------------------------------------

    private MelvetixPreferencesManager preferencesManager;
    private MelvetixVnextApi melvetixVNextApi;

    //endregion

    //region Constructors------------------------------------------------------------------------------------

    LegacyAuthComplete() {
        // Both dependencies are read once here, so this instance keeps using whatever objects the
        // application held at construction time.
        this.melvetixVNextApi = MelvetixApplication.getInstance().getMelvetixVnextApi();
        this.preferencesManager = MelvetixApplication.getInstance().getPrefsManager();
    }

    //endregion

    //region API--------------------------------------------------------------------------------------------

    public void handleUserUpdate(User user) {

        // Only these six fields are copied; the settings object is used just for the terms request
        // and analytics identify, not stored.
        UserSettingsResponse userSettings = new UserSettingsResponse();

        userSettings.setGender(user.getGender());
        userSettings.setEmail(user.getEmail());
        userSettings.setEmailNotifications(user.getEmailNotifications());
        userSettings.setName(user.getName());
        userSettings.setUserId(user.getUserId());
        userSettings.setUsername(user.getUsername());

        // Sync and bag load do not use userSettings, so they are started before the two calls that
        // do.
        syncUsersFollowings();

        loadMyBag();

        notifyAcceptedTermsOfUse(userSettings);

        trackUser(userSettings);
    }

    //endregion

    //region Private Methods--------------------------------------------------------------------------------

    private void syncUsersFollowings() {
        MelvetixApplication.getInstance().getFollowingService().synchronizeFollowing();
    }

    private void notifyAcceptedTermsOfUse(UserSettingsResponse user) {
        // The version sent is whatever accepted terms version is stored locally in preferences,
        // not one taken from the user object.
        int latestTerms = preferencesManager.getTermsOfUseAcceptedVersion();
        TermsRequest request = new TermsRequest(latestTerms, user.getUserId(), user.getUsername());
        // The response body is ignored; subscribing is what actually fires the request.
        melvetixVNextApi.setCurrentTerms(request).subscribe(response -> { /* do nothing */ }, UnknownErrorHandler::doNothing);
    }

    private void trackUser(UserSettingsResponse user) {
        MelvetixApplication.getInstance().getAnalytics().user.identify(user);
    }

    private void loadMyBag() {
        MyBagStore myBagStore = MelvetixApplication.getInstance().getMyBagStore();
        // Each action emitted by the command is dispatched to the shared store as it arrives.
        new InitialLoadMyBagCommand().actions()
                .subscribe(myBagStore::dispatch, UnknownErrorHandler::doNothing);
    }

    //endregion
}
