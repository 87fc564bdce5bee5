// Stand-in for the Freshchat support-chat SDK (not served by any registry): there is no chat service here, so no
// agent message ever arrives and the unread count stays 0. It keeps the configuration, the identified user and
// the user's properties in memory; the count is answered with success once init has had a configuration.
package com.freshchat.consumer.sdk;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

public class Freshchat {
  private static Freshchat instance;

  private FreshchatConfig config;
  private String externalId;
  private final Map<String, String> userProperties = new HashMap<>();

  public static synchronized Freshchat getInstance(Context context) {
    if (instance == null) {
      instance = new Freshchat();
    }
    return instance;
  }

  public void init(FreshchatConfig config) {
    this.config = config;
  }

  public static void showConversations(Context context) {
  }

  public static void resetUser(Context context) {
    Freshchat freshchat = getInstance(context);
    freshchat.externalId = null;
    freshchat.userProperties.clear();
  }

  /** No chat service sends pushes here, so no push is Freshchat's. */
  public static boolean isFreshchatNotification(RemoteMessage message) {
    return false;
  }

  public void handleFcmMessage(RemoteMessage message) {
  }

  public void setUserProperties(Map<String, String> properties) {
    userProperties.putAll(properties);
  }

  public void identifyUser(String externalId, String restoreId) {
    this.externalId = externalId;
  }

  public void getUnreadCountAsync(UnreadCountCallback callback) {
    callback.onResult(config == null ? FreshchatCallbackStatus.STATUS_NOT_INITIALIZED : FreshchatCallbackStatus.STATUS_SUCCESS, 0);
  }
}
