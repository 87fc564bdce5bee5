// Stand-in for play-services-analytics CampaignTrackingReceiver: reports the install referrer's campaign to Firebase Analytics.
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import com.google.firebase.analytics.FirebaseAnalytics;

public class CampaignTrackingReceiver extends BroadcastReceiver {
  private static final String[][] CAMPAIGN_PARAMS = {
      {"utm_source", FirebaseAnalytics.Param.SOURCE},
      {"utm_medium", FirebaseAnalytics.Param.MEDIUM},
      {"utm_campaign", FirebaseAnalytics.Param.CAMPAIGN},
      {"utm_term", FirebaseAnalytics.Param.TERM},
      {"utm_content", FirebaseAnalytics.Param.CONTENT},
      {"utm_id", FirebaseAnalytics.Param.CAMPAIGN_ID},
      {"gclid", FirebaseAnalytics.Param.ACLID},
  };

  /**
   * Reads the "referrer" extra of an INSTALL_REFERRER intent, a query string such as
   * "utm_source=google&utm_medium=cpc", and logs its campaign fields as a campaign_details event.
   * Other intents, and referrers with none of those fields, are ignored.
   */
  @Override
  public void onReceive(Context context, Intent intent) {
    if (!"com.android.vending.INSTALL_REFERRER".equals(intent.getAction())) {
      return;
    }
    String referrer = intent.getStringExtra("referrer");
    if (referrer == null || referrer.isEmpty()) {
      return;
    }
    Uri query = Uri.parse("?" + referrer);
    Bundle campaign = new Bundle();
    for (String[] param : CAMPAIGN_PARAMS) {
      String value = query.getQueryParameter(param[0]);
      if (value != null && !value.isEmpty()) {
        campaign.putString(param[1], value);
      }
    }
    if (!campaign.isEmpty()) {
      FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.CAMPAIGN_DETAILS, campaign);
    }
  }
}
