/*
 * Hosts a products-and-brands browser fragment that starts at an optional path from the intent.
 * Back presses go first to that fragment while it can go back, and only then to the activity's
 * default handling.
 */
package com.melvetix.android.activities.products;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.melvetix.android.activities.common.SingleFragmentActivity;
import com.melvetix.android.vnext.fragments.ProductsAndBrandsFragmentBuilder;
import com.melvetix.android.vnext.interfaces.OnBackPressListener;

public class ProductsAndBrandsActivity extends SingleFragmentActivity {
    public static final String PRODUCTS_PATH_KEY = "productsAndBrandsActivity_productsPath";

    @Override
    public void onBackPressed() {
        // Only the fragment in the content container is asked; a fragment that does not implement
        // OnBackPressListener falls straight through to the default.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(getContentViewCompat());

        if (currentFragment instanceof OnBackPressListener) {
            OnBackPressListener listener = (OnBackPressListener)currentFragment;
            if (listener.canGoBack()) {
                listener.goBack();
                return;
            }
        }

        super.onBackPressed();
    }

    @Override
    protected boolean navigateToParent() {
        finish();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Apply root fragment, if any
        if (savedInstanceState == null) {

            // Guards a null intent; an absent extra also yields null, which goes to the builder as
            // the start path.
            String initialPath = getIntent() != null ? getIntent().getStringExtra(PRODUCTS_PATH_KEY) : null;

            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(getContentViewCompat(),
                            new ProductsAndBrandsFragmentBuilder()
                            .startPath(initialPath)
                            .build())
                    .commit();

        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Products");
        }
    }
}
