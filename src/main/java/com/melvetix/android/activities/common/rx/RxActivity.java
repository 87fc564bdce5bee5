package com.melvetix.android.activities.common.rx;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * Base of the old screens that tie their RxJava 1 subscriptions to the activity's lifecycle
 * (bindUntilEvent, bindToLifecycle), on the support library's AppCompatActivity.
 */
public abstract class RxActivity extends RxAppCompatActivity {
}
