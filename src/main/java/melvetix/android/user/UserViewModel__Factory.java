/*
 * Tells Toothpick how to build UserViewModel: createInstance resolves nine collaborators and
 * passes them to the constructor, while getTargetScope and hasScopeAnnotation tie both the lookups
 * and the reported scoping to the root scope.
 */
package melvetix.android.user;

import melvetix.android.core.ResourceProvider;
import melvetix.android.core.auth.v2.MelvetixAuthService;
import melvetix.android.core.network.clients.FollowersApiClient;
import melvetix.android.core.network.clients.ReviewApiClient;
import melvetix.android.core.network.clients.UserApiClient;
import melvetix.android.core.onesignal.MelvetixOneSignal;
import melvetix.android.push.PushClient;
import melvetix.android.push.PushTokenDataStore;
import melvetix.android.user.state.UserStore;

import toothpick.Factory;
import toothpick.Scope;

public final class UserViewModel__Factory implements Factory<UserViewModel> {

    public UserViewModel createInstance(Scope scope) {
        Scope targetScope = getTargetScope(scope);
        // Every dependency, UserStore included, is looked up in the root scope, so bindings that
        // exist only in a child scope are not visible here.
        return new UserViewModel(targetScope.getInstance(UserStore.class), targetScope.getInstance(FollowersApiClient.class), targetScope.getInstance(ReviewApiClient.class), targetScope.getInstance(MelvetixAuthService.class), targetScope.getInstance(UserApiClient.class), targetScope.getInstance(PushTokenDataStore.class), targetScope.getInstance(PushClient.class), targetScope.getInstance(MelvetixOneSignal.class), targetScope.getInstance(ResourceProvider.class));
    }

    public Scope getTargetScope(Scope scope) {
        // Whatever scope the request comes from, resolution moves up to the root.
        return scope.getRootScope();
    }

    public boolean hasProvidesSingletonInScopeAnnotation() {
        return false;
    }

    public boolean hasScopeAnnotation() {
        return true;
    }
}
