/*
 * Sets two fields of an existing DeepLinkRouterActivity, analyticsService and featureFlagClient,
 * from the given scope. Unlike MainActivity's injector, it calls no superclass injector first.
 */
package com.melvetix.android.context;

import melvetix.android.core.config.remoteconfig.FeatureFlagClient;
import melvetix.android.core.reporting.analytics.LoggingFramework;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class DeepLinkRouterActivity__MemberInjector implements MemberInjector<DeepLinkRouterActivity> {
  @Override
  public void inject(DeepLinkRouterActivity target, Scope scope) {
    target.analyticsService = scope.getInstance(LoggingFramework.class);
    target.featureFlagClient = scope.getInstance(FeatureFlagClient.class);
  }
}
