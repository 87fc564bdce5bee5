/*
 * Web view fragment that takes a required start path argument and loads it on first creation,
 * using the application's shared web view client.
 */
package com.melvetix.android.fragments.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.vnext.fragments.base.BaseWebViewFragment;
import com.melvetix.android.vnext.presenters.base.BaseWebViewFragmentClient;

@FragmentWithArgs
public class VNextWebViewFragment extends BaseWebViewFragment {
  @Arg(required = true)
  String startPath;

  @Override
  protected BaseWebViewFragmentClient getBaseWebViewClient() {
    return MelvetixApplication.getInstance().getBaseWebViewFragmentClient();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Loads only on first creation; after a state restore, the page is not loaded again here.
    if (savedInstanceState == null) {
      webView.loadUrl(startPath);
    }
  }
}
