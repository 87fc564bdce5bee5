/*
 * Shows a curated strain list as a grid under a large header image and title that collapse into
 * the toolbar as the grid scrolls. The list response comes from the fragment arguments and is read
 * in onCreateView. It then supplies the toolbar title, header text, header image, share intent and
 * ad keywords. A spacer header row pushes grid content below the overlaid header, so click
 * positions are shifted back by one row before reaching the base handler. onScroll moves the
 * header and cross-fades the header text with the toolbar title.
 */
package com.melvetix.android.fragments.strain.curated;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.ShareActionProvider;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.melvetix.android.R;
import com.melvetix.android.api.request.SearchStrainsRequest;
import com.melvetix.android.api.response.strain.StrainListResponse;
import com.melvetix.android.components.HeaderGridView;
import com.melvetix.android.components.glide.MaskTransformation;
import com.melvetix.android.context.GlideApp;
import com.melvetix.android.fragments.strain.StrainGridBaseFragment;
import com.melvetix.android.services.ThumborModelBuilder;

import java.util.ArrayList;
import java.util.List;

public class StrainCuratedListFragment extends StrainGridBaseFragment {

	public static final String STRAIN_CURATED_LIST = "extra_strain_curated_list";

	@BindView(R.id.curated_header_image)
	ImageView mHeaderImage;
	@BindView(R.id.toolbar)
	Toolbar mToolbar;
	@BindView(R.id.profile_header)
	View mHeaderView;
	@BindView(R.id.curated_header_text)
	TextView mHeaderText;

	private StrainListResponse mList;

	/**
	 * Both objects are stored as Serializable values in the arguments bundle, which the framework
	 * keeps across fragment recreation; the list is read back under STRAIN_CURATED_LIST in
	 * onCreateView.
	 */
	public static StrainCuratedListFragment newInstance(SearchStrainsRequest request, StrainListResponse list) {
		StrainCuratedListFragment fragment = new StrainCuratedListFragment();

		Bundle args = new Bundle();
		args.putSerializable("extra_strain_search_request", request);
		args.putSerializable(STRAIN_CURATED_LIST, list);
		fragment.setArguments(args);

		return fragment;
	}

	public StrainCuratedListFragment() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_curated_list, container, false);

		mList = (StrainListResponse) getArguments().getSerializable(STRAIN_CURATED_LIST);

		// Binding must follow inflation and come before setSupportActionBar, because mToolbar
		// stays null until this call.
		ButterKnife.bind(this, view);

		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// The spacer's height is the header height minus the action bar height; added as a grid
		// header, it leaves room for the overlaid header above the first row of strains.
		int headerGap = getResources().getDimensionPixelSize(R.dimen.header_height_no_status) - getResources().getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material);
		LinearLayout headerPlaceHolder = new LinearLayout(getActivity());
		headerPlaceHolder.setOrientation(LinearLayout.HORIZONTAL);
		headerPlaceHolder.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerGap));
		((HeaderGridView)mStrainGridView).addHeaderView(headerPlaceHolder);

		// Without this the framework never calls onCreateOptionsMenu, so the share action would
		// not be set up.
		setHasOptionsMenu(true);

		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		getSupportActionBar().setTitle(mList.getName());
		mHeaderText.setText(mList.getName());

		// The photo URL goes through ThumborModelBuilder and is center-cropped and tinted with the
		// dark mask color, which also fills the image as a placeholder until loading finishes.
		GlideApp.with(this).load(ThumborModelBuilder.build(mList.getPhoto()))
				.placeholder(R.color.primary_color_dark_mask)
				.transforms(
						new CenterCrop(),
						new MaskTransformation(ResourcesCompat.getColor(getResources(), R.color.primary_color_dark_mask, getContext().getTheme())))
				.into(mHeaderImage);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.strain_curated_list, menu);

		MenuItem item = menu.findItem(R.id.action_share);
		ShareActionProvider shareProvider = (ShareActionProvider)MenuItemCompat.getActionProvider(item);
		if(shareProvider != null) {
			shareProvider.setShareIntent(getShareIntent());
		}

		super.onCreateOptionsMenu(menu, inflater);
	}

	/**
	 * Builds a plain-text ACTION_SEND intent with the list name as subject and its permalink as
	 * body; if mList is still null, the intent carries no extras.
	 */
	private Intent getShareIntent() {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		if(mList != null) {
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, mList.getName());
			shareIntent.putExtra(Intent.EXTRA_TEXT, mList.getPermalink());
		}
		return shareIntent;
	}

	@Override
	protected List<String> getBannerAdKeywords() {
		return new ArrayList<String>() {{
			add(mList.getSlug());
		}};
	}

	@Override
	protected void onScroll(boolean scrollStateIdle, int scrollY) {
		super.onScroll(scrollStateIdle, scrollY);

		// This is how far the header can rise before only a toolbar-high strip of the image is
		// left.
		int translationEnd = mHeaderImage.getHeight() - mToolbar.getHeight();

		// The header offset is scrollY clamped to 0..translationEnd; with a 400 px image and a 100
		// px toolbar, translationEnd is 300, so scrollY 200 lifts the header 200 and scrollY 500
		// stops at 300.
		int toolbarY = Math.min(Math.max(scrollY, 0), translationEnd);
		mHeaderView.setTranslationY(-toolbarY);

		//move image at 1/2 the speed of screen scroll
		int headerY = Math.min(Math.max((int)(scrollY * 0.5f), 0), translationEnd);
		// headerY is half the scroll, clamped the same way; the image is offset by toolbarY -
		// headerY (200 - 100 = 100 in the example), which cancels half of the header's rise.
		mHeaderImage.setTranslationY(toolbarY - headerY);

		// The fade is toolbarY over translationEnd scaled to 0..255 (200/300 gives 170); the title
		// gets that alpha and the header text gets the rest (85), so one fades in as the other
		// fades out.
		int alpha = (int)Math.min(((float)toolbarY / (float)translationEnd) * 255f, 255f);
		mToolbar.setTitleTextColor(Color.argb(alpha, 255, 255, 255));
		mHeaderText.setTextColor(Color.argb(255 - alpha, 255, 255, 255 /*r, g, b*/));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		int numColumns = mStrainGridView.getNumColumns();
		// The spacer row takes up numColumns positions; with 3 columns, taps on positions 0-2 are
		// ignored and position 4 reaches the base handler as item 1.
		if (position >= numColumns) // Skip the cells of the header row
			super.onItemClick(parent, view, Math.max(position - numColumns, 0), id);
	}

}
