package melvetix.android.database;

import toothpick.Factory;
import toothpick.Scope;

public final class UserDeliveryAddressDataSource__Factory implements Factory<melvetix.android.database.UserDeliveryAddressDataSource> {

  @Override
  public melvetix.android.database.UserDeliveryAddressDataSource createInstance(Scope scope) {
    Scope appScope = getTargetScope(scope);
    // The MelvetixDatabase comes from the scope passed in. No scope annotation is declared, so each
    // call builds a new data source.
    return new melvetix.android.database.UserDeliveryAddressDataSource((melvetix.android.database.MelvetixDatabase) appScope.getInstance(melvetix.android.database.MelvetixDatabase.class));
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

}
