/*
 * Builds the intent that starts OnboardingActivity with flags that reuse an existing instance.
 */
package com.melvetix.android.navigation

import android.content.Context
import android.content.Intent

import melvetix.android.nav.ActivityDestination
import melvetix.android.onboarding.OnboardingActivity

class OnboardingDestination(context: Context) :
    ActivityDestination(context, OnboardingActivity::class.java) {

    override val intent: Intent
        get() {
            // Assigning flags replaces any flags the base intent carried instead of adding to
            // them.
            return super.intent.apply {
                // Reuse an existing onboarding activity and drop anything above it.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
        }

}
