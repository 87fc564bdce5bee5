package melvetix.android.core.network;

import melvetix.mobile.networking.clients.MelvetixApiClient;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DispensaryApiClientProvider__MemberInjector
    implements MemberInjector<melvetix.android.core.network.DispensaryApiClientProvider> {

  @SuppressWarnings("unchecked")
  @Override
  public void inject(melvetix.android.core.network.DispensaryApiClientProvider target, Scope scope) {
    // The field is assigned directly, so melvetixApiClient must stay non-private. It is looked up in
    // the scope passed in.
    target.melvetixApiClient = scope.getInstance(MelvetixApiClient.class);
  }
}
