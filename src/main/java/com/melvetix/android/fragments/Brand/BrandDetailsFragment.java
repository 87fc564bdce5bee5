/*
 * Shows one brand's details, found by a slug passed through fragment arguments. newInstance stores
 * the slug and onCreate reads it back. Once the view is bound, onViewCreated starts a single API
 * request while a progress bar replaces the content. On success the loading state ends and
 * populate fills only the fields the response provides, inflating a featured-products pager from a
 * view stub when products exist; on failure a toast is shown and the host activity is finished.
 * Clicking a product in the pager calls back into this fragment, which navigates by the product's
 * slug.
 */
package com.melvetix.android.fragments.Brand;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvetix.android.R;
import com.melvetix.android.adapters.Brands.BrandCardPagerAdapter;
import com.melvetix.android.api.response.Brands.BrandDetailResponse;
import com.melvetix.android.api.response.Products.ProductThumbnailResponse;
import com.melvetix.android.context.GlideApp;
import com.melvetix.android.fragments.common.BaseFragment;
import com.melvetix.android.utils.LoadingUtils;
import com.melvetix.android.utils.NavigationUtils;
import com.melvetix.android.utils.RxUtils;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;

import timber.log.Timber;

public class BrandDetailsFragment extends BaseFragment
        implements BrandCardPagerAdapter.OnProductClickedListener {

    /**
     * Argument key for the slug; BrandOverviewFragment also uses it as the Intent extra name when
     * opening the detail activity.
     */
    public static final String BRAND_SLUG_EXTRA = "extra_brand_slug";

    @BindView(R.id.content_view)
    View mContentView;

    @BindView(R.id.progress_loading)
    ProgressBar mLoadingProgressBar;

    @BindView(R.id.brand_hero_image)
    ImageView mHeroImageView;

    @BindView(R.id.brand_logo_image)
    ImageView mLogoImageView;

    @BindView(R.id.brand_title_text)
    TextView mTitleTextView;

    @BindView(R.id.brand_blurb_text)
    TextView mBlurbTextView;

    @BindView(R.id.brand_product_section_header_text)
    TextView mProductSectionHeaderTextView;

    /**
     * Set in onCreate, before any view exists, so it is ready when fetchBrand runs from
     * onViewCreated.
     */
    private String mSlug;

    public static BrandDetailsFragment newInstance(String slug) {
        BrandDetailsFragment fragment = new BrandDetailsFragment();
        Bundle args = new Bundle();
        args.putString(BRAND_SLUG_EXTRA, slug);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSlug = getArguments().getString(BRAND_SLUG_EXTRA);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_brand_details, container, false);
        // Binding has to happen here, before onViewCreated, because fetchBrand and populate touch
        // the bound views.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        fetchBrand();
    }

    private void fetchBrand() {
        // Hides the content view behind the progress bar until the success callback calls
        // stopLoading; the failure path never stops it because it closes the activity instead.
        LoadingUtils.startLoading(mContentView, mLoadingProgressBar);
        // The request is dropped once the fragment's view is destroyed, so no callback touches the
        // views after that.
        getApi().getBrandDetails(mSlug)
                .compose(RxUtils.DefaultHttpTransformerWithRetries(bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
                .subscribe(this::onGetBrandDetailsSuccess, this::onGetBrandDetailsFail);
    }

    private void onGetBrandDetailsFail(Throwable err) {
        Timber.e(err, "getBrandDetails fail");

        Toast.makeText(getActivity(), R.string.generic_server_error, Toast.LENGTH_SHORT).show();
        // The whole host activity is closed, not just this fragment, so no retry is offered on
        // this screen.
        getActivity().finish();
    }

    private void onGetBrandDetailsSuccess(BrandDetailResponse brand) {
        LoadingUtils.stopLoading(mContentView, mLoadingProgressBar);
        populate(brand);
    }

    private void populate(BrandDetailResponse brand) {
        // A null body leaves every view with its layout default.
        if (brand == null) {
            return;
        }

        // Each field is applied only when non-empty, so missing data keeps the layout's default
        // image or text rather than blanking it.
        if (!TextUtils.isEmpty(brand.heroImageUrl)) {
            GlideApp.with(getActivity()).load(brand.heroImageUrl).centerCrop().into(mHeroImageView);
        }

        if (!TextUtils.isEmpty(brand.logoImageUrl)) {
            GlideApp.with(getActivity()).load(brand.logoImageUrl).fitCenter().into(mLogoImageView);
        }

        if (!TextUtils.isEmpty(brand.brandName)) {
            mTitleTextView.setText(brand.brandName);
        }

        if (!TextUtils.isEmpty(brand.description)) {
            mBlurbTextView.setText(brand.description);
        }

        if (brand.products != null && !brand.products.isEmpty()) {
            mProductSectionHeaderTextView.setText(R.string.brand_detail_featured_products);
            loadProducts(brand.products);
        } else {
            // With no products the section header is blanked and the products stub is never
            // inflated.
            mProductSectionHeaderTextView.setText("");
        }
    }

    private void loadProducts(List<ProductThumbnailResponse> products) {
        // ViewStub.inflate replaces the stub in the hierarchy, so a later lookup returns null; the
        // null check turns a second call into a no-op instead of a crash.
        ViewStub productsStub = ButterKnife.findById(getView(), R.id.brand_products_stub);

        if (productsStub != null) {
            View productsInflatedView = productsStub.inflate();

            ViewPager productsPager = ButterKnife.findById(productsInflatedView, R.id.brand_featured_products_view_pager);
            CirclePageIndicator productsPagerIndicator = ButterKnife.findById(productsInflatedView, R.id.brand_profile_products_pager_indicator);

            final int productsCount = products.size();
            // At most six products reach the adapter: with 9 products, subList(0, 6) passes only
            // the first six, as a view over the original list.
            final boolean tooManyProducts = productsCount > 6;
            productsPager.setAdapter(new BrandCardPagerAdapter(getActivity(), tooManyProducts ? products.subList(0, 6) : products, this));
            productsPagerIndicator.setViewPager(productsPager);
            // Uses the full count, not the trimmed one: the indicator is hidden only when exactly
            // one product exists, so 9 products still show it.
            productsPagerIndicator.setVisibility(productsCount == 1 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onProductClicked(ProductThumbnailResponse product) {
        // Navigation needs only the product's slug.
        NavigationUtils.goToArticle(getActivity(), product.slug);
    }
}
