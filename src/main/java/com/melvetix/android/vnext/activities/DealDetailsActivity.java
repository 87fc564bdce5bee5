/*
 * Hosts a deal details fragment for the deal id passed in the intent. The screen is titled with
 * the store name when one is given, otherwise with the default title. The push-ads dialog check
 * runs on each resume.
 */
package com.melvetix.android.vnext.activities;

import android.os.Bundle;

import com.melvetix.android.R;
import com.melvetix.android.activities.common.SingleFragmentActivity;
import com.melvetix.android.utils.StringUtils;
import com.melvetix.android.utils.SwrveUtils;
import com.melvetix.android.vnext.fragments.DealDetailsFragment;

public class DealDetailsActivity extends SingleFragmentActivity {

  public static final String STORE_NAME_EXTRA = "extra_store_name";
  public static final String DEAL_ID_EXTRA = "extra_deal_id";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle(R.string.deal_details_title);

    // Extras are applied only on first creation; on recreation the fragment manager restores the
    // fragment that was already added.
    if (savedInstanceState == null) {

      String storeName = getIntent().getStringExtra(STORE_NAME_EXTRA);
      if (StringUtils.isNotBlank(storeName)) {
        setTitle(storeName);
      }

      String dealId = getIntent().getStringExtra(DEAL_ID_EXTRA);
      // No fragment is added unless the deal id is non-blank.
      if (StringUtils.isNotBlank(dealId)) {
        getSupportFragmentManager()
            .beginTransaction()
            .replace(getContentViewCompat(), DealDetailsFragment.newInstance(dealId))
            .commit();
      }
    }
  }

  @Override protected void onResume() {
    super.onResume();
    // Runs on every resume, but the dialog shows only until its shown flag is set.
    SwrveUtils.checkAndMaybeShowPushNotifDialog(this);
  }

  @Override protected boolean getTreatHomeAsBack() {
    return true;
  }
}
