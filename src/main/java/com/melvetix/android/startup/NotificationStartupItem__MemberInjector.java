/*
 * Toothpick member injection for NotificationStartupItem: inject assigns the notification manager
 * field straight from the given scope, which must be able to supply a MelvetixNotificationManager.
 */
package com.melvetix.android.startup;

import melvetix.android.core.notification.MelvetixNotificationManager;
import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("unchecked")
public final class NotificationStartupItem__MemberInjector implements MemberInjector<NotificationStartupItem> {
  @Override
  public void inject(NotificationStartupItem target, Scope scope) {
    target.melvetixNotificationManager = scope.getInstance(MelvetixNotificationManager.class);
  }
}
