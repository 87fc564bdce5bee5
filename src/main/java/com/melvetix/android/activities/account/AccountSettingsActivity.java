/*
 * Hosts the account settings fragment in a single-fragment screen whose toolbar home button works
 * like back.
 */
package com.melvetix.android.activities.account;

import android.os.Bundle;

import com.melvetix.android.activities.common.SingleFragmentActivity;
import com.melvetix.android.fragments.account.AccountSettingsFragment;

/**
 * Shows the signed-in user's account settings; the side menu's settings item opens it.
 */
public class AccountSettingsActivity extends SingleFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on a fresh start. After recreation, the fragment manager restores the earlier
        // fragment with its state, and a new replace would throw that state away.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(getContentViewCompat(), new AccountSettingsFragment())
                    .commit();
        }
    }

    /**
     * True makes the toolbar home button behave like the back button.
     */
    @Override
    protected boolean getTreatHomeAsBack() {
        return true;
    }
}
