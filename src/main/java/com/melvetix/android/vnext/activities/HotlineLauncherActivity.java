/*
 * Opens the Freshchat screen through NavigationUtils and finishes at once, so this activity only
 * serves as an entry point and is never shown itself.
 */
package com.melvetix.android.vnext.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.melvetix.android.utils.NavigationUtils;

public class HotlineLauncherActivity extends Activity {

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    NavigationUtils.goToFreshchat(this);
    finish();
  }
}
