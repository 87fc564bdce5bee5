/*
 * Fills a strain's profile info screen from one StrainDetailsResponse. The strain comes from the
 * host StrainProfileActivity in onCreate, or later from a matching StrainLoadedEvent. populate()
 * then colours the toolbar and title and inflates a ViewStub section for each part of the data
 * that is present: attributes, sponsor, lab graph, lineage, grow data, flavors, related strains,
 * video, photos and articles. Each section loader inflates its stub only if it still finds it,
 * because an inflated stub leaves the view tree. The sponsor is fetched asynchronously, and scroll
 * changes are forwarded to the host.
 */
package com.melvetix.android.fragments.strain.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.melvetix.android.R;
import com.melvetix.android.activities.strain.StrainLoadedEvent;
import com.melvetix.android.activities.strain.StrainProfileActivity;
import com.melvetix.android.adapters.common.PhotoRecyclerAdapter;
import com.melvetix.android.adapters.learn.ArticleCardPagerAdapter;
import com.melvetix.android.adapters.strain.StrainAttributeAdapter;
import com.melvetix.android.adapters.strain.StrainGrowDataAdapter;
import com.melvetix.android.adapters.strain.StrainRecyclerAdapter;
import com.melvetix.android.api.response.common.PhotoResponse;
import com.melvetix.android.api.response.learn.ArticleCardResponse;
import com.melvetix.android.api.response.strain.StrainAttributesResponse;
import com.melvetix.android.api.response.strain.StrainDetailsResponse;
import com.melvetix.android.api.response.strain.StrainGrowInfoResponse;
import com.melvetix.android.api.response.strain.StrainResponse;
import com.melvetix.android.api.response.strain.StrainSponsorResponse;
import com.melvetix.android.components.ExpandableTextView;
import com.melvetix.android.components.NonScrollableGridView;
import com.melvetix.android.components.StrainColorButton;
import com.melvetix.android.components.decorators.SpacingItemDecoration;
import com.melvetix.android.components.scroll.ObservableScrollView;
import com.melvetix.android.context.GlideApp;
import com.melvetix.android.context.MelvetixApplication;
import com.melvetix.android.fragments.strain.StrainSlugFragment;
import com.melvetix.android.models.YouTubeFullScreenViewerActivity;
import com.melvetix.android.models.strain.GrowDataItem;
import com.melvetix.android.services.LocationService;
import com.melvetix.android.services.ThumborModelBuilder;
import com.melvetix.android.utils.FormatUtils;
import com.melvetix.android.utils.LoadingUtils;
import com.melvetix.android.utils.NavigationUtils;
import com.melvetix.android.utils.ObjectsUtils;
import com.melvetix.android.utils.RxUtils;
import com.melvetix.android.utils.YouTubeUtils;
import com.linearlistview.LinearListView;
import com.squareup.otto.Subscribe;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class StrainProfileInfoFragment extends StrainSlugFragment implements ArticleCardPagerAdapter.OnArticleClickedListener, ObservableScrollView.ObservableScrollCallback {
	/**
	 * Views bound by ButterKnife in onCreateView; they are null until then, so populate must not
	 * run before the view exists.
	 */
	@BindView(R.id.profile_info_name)
	  TextView                 mNameTextView;
	@BindView(R.id.profile_info_description)
	ExpandableTextView         mDescriptionTextView;
	@BindView(R.id.publisherAdView)
	PublisherAdView            mBannerAd;
	@BindView(R.id.profile_info_outdated_button)
	Button                    mOutdatedDescriptionButton;
	@BindView(R.id.content_view)
	ObservableScrollView     mContentView;
	@BindView(R.id.progress_loading)
	ProgressBar               mLoadingProgressBar;
	
	/**
	 * Intent extra key under which loadVideoSection passes the YouTube video id to the full-screen
	 * viewer.
	 */
	public static final  String  VIDEO_ID           = "com.melvetix.android.MESSAGE";
	/**
	 * Maps a normalized flavor key (lower case, with spaces and hyphens turned into underscores)
	 * to a background colour; several specific flavors share their group's colour, e.g. "lime" and
	 * "citrus" both give flavor_citrus. loadFlavors falls back to flavor_earthy for keys not
	 * listed here. The map is built with double-brace initialization, which makes it an anonymous
	 * HashMap subclass.
	 */
	private static final HashMap<String, Integer> mFlavorColorMap = new HashMap<String, Integer>() {{
		put("tree_fruit",     R.color.flavor_tree_fruit);
		put("apple",     R.color.flavor_tree_fruit);
		put("pear",     R.color.flavor_tree_fruit);
		put("peach",     R.color.flavor_tree_fruit);
		put("apricot",     R.color.flavor_tree_fruit);
		put("plum",     R.color.flavor_tree_fruit);
		put("tropical",     R.color.flavor_tropical);
		put("mango",     R.color.flavor_tropical);
		put("pineapple",     R.color.flavor_tropical);
		put("citrus",     R.color.flavor_citrus);
		put("lemon",     R.color.flavor_citrus);
		put("grapefruit",     R.color.flavor_citrus);
		put("lime",     R.color.flavor_citrus);
		put("orange",     R.color.flavor_citrus);
		put("berry",     R.color.flavor_berry);
		put("grape",     R.color.flavor_berry);
		put("strawberry",     R.color.flavor_berry);
		put("blueberry",     R.color.flavor_berry);
		put("pungent",     R.color.flavor_pungent);
		put("skunk",     R.color.flavor_pungent);
		put("blue_cheese",     R.color.flavor_pungent);
		put("cheese",     R.color.flavor_pungent);
		put("butter",     R.color.flavor_pungent);
		put("woody",     R.color.flavor_woody);
		put("pine",     R.color.flavor_woody);
		put("tea",     R.color.flavor_woody);
		put("tobacco",     R.color.flavor_woody);
		put("nutty",     R.color.flavor_nutty);
		put("vanilla",     R.color.flavor_nutty);
		put("chestnut",     R.color.flavor_nutty);
		put("coffee",     R.color.flavor_nutty);
		put("chemical",     R.color.flavor_chemical);
		put("tar",     R.color.flavor_chemical);
		put("ammonia",     R.color.flavor_chemical);
		put("diesel",     R.color.flavor_chemical);
		put("menthol",     R.color.flavor_chemical);
		put("spicy_herbal",     R.color.flavor_spicy_herbal);
		put("pepper",     R.color.flavor_spicy_herbal);
		put("sage",     R.color.flavor_spicy_herbal);
		put("mint",     R.color.flavor_spicy_herbal);
		put("spicy",     R.color.flavor_spicy_herbal);
		put("flowery",     R.color.flavor_flowery);
		put("flower",     R.color.flavor_flowery);
		put("lavender",     R.color.flavor_flowery);
		put("rose",     R.color.flavor_flowery);
		put("violet",     R.color.flavor_flowery);
		put("honey",     R.color.flavor_flowery);
	}};
	
	//region Properties
	 StrainProfileActivity mHost;
	 
	/**
	 * Taken from the application in onCreate; fetchStrainSponsor is the only reader, and it needs
	 * a current location to request a sponsor.
	 */
	private LocationService mLocationService;
	/**
	 * Stays null until the host activity already has the strain or a matching StrainLoadedEvent
	 * arrives; populate and every loader dereference it, so they require it to be set.
	 */
	private StrainDetailsResponse   mStrain;
	
	//endregion
	
	public static StrainProfileInfoFragment newInstance(String slug) {
		// The slug goes into the fragment arguments, which Android restores when the fragment is
		// recreated.
		StrainProfileInfoFragment fragment = new StrainProfileInfoFragment();
		Bundle                    args     = new Bundle();
		args.putString("extra_strain_slug", slug);
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onAttach has already run, so the host cast here matches the one checked there; getStrain
		// may still return null if the activity is loading.
		mLocationService = MelvetixApplication.getInstance().getLegacyLocationService();
		mStrain = ((StrainProfileActivity) getActivity()).getStrain();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_strain_info, container, false);
		ButterKnife.bind(this, view);
		// Set after binding, so mContentView is non-null; scroll events then reach
		// onScrollChanged.
		mContentView.setCallback(this);
		return view;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// With no strain yet, the loading state stays on screen until onStrainLoaded calls
		// populate, since stopLoading is reached only through populate.
		if ( mStrain != null ) {
			populate();
		}
	}
	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		try {
			// The cast is rethrown with a message naming the required host type.
			mHost = ((StrainProfileActivity) context);
		} catch (ClassCastException e) {
			throw new ClassCastException("Activity must be StrainProfileActivity");
		}
	}

	@Subscribe
	public void onStrainLoaded(StrainLoadedEvent event) {
		// Ignores the event once a strain is set, so the sections are built once, and ignores
		// strains whose slug differs from this fragment's.
		if (mStrain == null && event.strain.getSlug().equals(getSlug())) {
			mStrain = event.strain;
			populate();
		}
	}
	
	//region Helper Methods
	private void populate() {
		// Ends the loading state before any section is built.
		LoadingUtils.stopLoading(mContentView, mLoadingProgressBar);
		
		// Every branch below overwrites these defaults. equalsIgnoreCase on the literal also
		// accepts a null category, which falls to the edible colours; e.g. "INDICA" gives indica
		// and indica_status_bar.
		int colorRes       = R.color.sativa;
		int statusBarColor = R.color.sativa_status_bar;
		if ("sativa".equalsIgnoreCase(mStrain.getCategory())) {
			colorRes = R.color.sativa;
			statusBarColor = R.color.sativa_status_bar;
		} else if ("indica".equalsIgnoreCase(mStrain.getCategory())) {
			colorRes = R.color.indica;
			statusBarColor = R.color.indica_status_bar;
		} else if ("hybrid".equalsIgnoreCase(mStrain.getCategory())) {
			colorRes = R.color.hybrid;
			statusBarColor = R.color.hybrid_status_bar;
		} else {
			colorRes = R.color.edible;
			statusBarColor = R.color.edible_status_bar;
		}
		
		mHost.setToolbarColor(colorRes, statusBarColor);
		
		mNameTextView.setTextColor(ResourcesCompat.getColor(getResources(), colorRes, getContext().getTheme()));
		mNameTextView.setText(getString(R.string.strain_profile_title, mStrain.getName()));
		// Visibility follows the plain description, but the text shown is the HTML description
		// with its markup removed by Html.fromHtml(...).toString().
		mDescriptionTextView.setVisibility(TextUtils.isEmpty(mStrain.getDescriptionPlain()) ? View.GONE : View.VISIBLE);
		mDescriptionTextView.setText(Html.fromHtml(mStrain.getDescription()).toString());
		// A weak description shows the button that links to the suggestion screen
		// (onOutdatedInformation).
		mOutdatedDescriptionButton.setVisibility(mStrain.getWeakDescription() ? View.VISIBLE : View.GONE);
		mOutdatedDescriptionButton.setText(getString(R.string.strain_profile_suggest_description, mStrain.getName()));
		
		// Asynchronous; the sponsor section appears later, if it appears at all, when the response
		// arrives.
		fetchStrainSponsor();
		
		// Attributes
		if ( mStrain.getEffects() != null && mStrain.getEffects().size() > 0 ) {
			// Needs a non-empty effects list, because effects are shown first; symptoms and
			// negatives only appear through the section's tab buttons.
			loadAttributes();
		}
		
		// Ads
		PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
		// A new default ad request is made each time populate runs.
		mBannerAd.loadAd(adRequest);
		
		// Lab results
		if ( !TextUtils.isEmpty(mStrain.getTestGraph()) ) {
			loadTestData();
		}
		
		// Lineage
		if ( mStrain.getParents() != null && mStrain.getParents().size() > 0 ) {
			loadLineage();
		}
		
		// Grow data
		if ( hasGrowData() ) {
			// The section is built if any grow field, including the notes, is present.
			loadGrowData();
		}
		
		// Flavors
		if ( mStrain.getFlavors() != null && mStrain.getFlavors().size() > 0 ) {
			loadFlavors();
		}
		
		// Related Strains
		if ( mStrain.getRelatedStrains() != null && mStrain.getRelatedStrains().size() > 0 ) {
			loadSimilarStrains();
		}

		// Video
		if ( (mStrain.getVideoUrl() != null) && mStrain.getVideoUrl().length() > 0 ) {
			loadVideoSection();
		}
		
		// Photos
		loadPhotos();

		// Articles
		if ( mStrain.getArticlesAvailable() ) {
			// The articles pager uses the strain's article list; the flag alone decides whether
			// the section is built.
			loadArticles();
		}
	}
	
	/**
	 * The three buttons act as tabs over one adapter. Each click selects its button, deselects the
	 * other two, swaps the adapter's list and records the matching analytics event. The adapter
	 * starts with an empty list, and the final performClick shows the effects list by default,
	 * which also sends one effects-click event.
	 */
	private void loadAttributes() {
		final ViewStub stub = ButterKnife.findById(getView(), R.id.profile_info_attributes_stub);
		if ( stub != null ) {
			View               view             = stub.inflate();
			List<StrainAttributesResponse> list = new ArrayList<>();
			StrainAttributeAdapter         adapter          = new StrainAttributeAdapter(getActivity(), list, mStrain.getCategory());
			View emptyView = ButterKnife.findById(view, R.id.empty);
			LinearListView          listView       = ButterKnife.findById(view, R.id.strain_profile_attribute_list);
			// The empty view is shown whenever the currently selected list has no items.
			listView.setEmptyView(emptyView);
			listView.setAdapter(adapter);
			StrainColorButton effectsButton  = ButterKnife.findById(view, R.id.strain_profile_attribute_effects_button);
			StrainColorButton medicalButton  = ButterKnife.findById(view, R.id.strain_profile_attribute_medical_button);
			StrainColorButton negativeButton = ButterKnife.findById(view, R.id.strain_profile_attribute_negative_button);
			
			effectsButton.setCategory(mStrain.getCategory());
			medicalButton.setCategory(mStrain.getCategory());
			negativeButton.setCategory(mStrain.getCategory());
			
			effectsButton.setOnClickListener(v -> {
				effectsButton.setSelected(true);
				medicalButton.setSelected(false);
				negativeButton.setSelected(false);
				adapter.update(mStrain.getEffects());
				_analytics.strain.trackEffectsClick(mStrain);
			});
			
			medicalButton.setOnClickListener(v -> {
				effectsButton.setSelected(false);
				medicalButton.setSelected(true);
				negativeButton.setSelected(false);
				adapter.update(mStrain.getSymptoms());
				_analytics.strain.trackMedicalClick(mStrain);
			});
			
			negativeButton.setOnClickListener(v -> {
				effectsButton.setSelected(false);
				medicalButton.setSelected(false);
				negativeButton.setSelected(true);
				adapter.update(mStrain.getNegatives());
				_analytics.strain.trackNegativesClick(mStrain);
			});
			
			effectsButton.performClick();
		}
	}
	
	/**
	 * No request is made without a known location, so no sponsor section appears then. The
	 * RxLifecycle binding ends the subscription at FragmentEvent.STOP; a success goes to
	 * loadStrainSponsor, an error to strainSponsorFail.
	 */
	private void fetchStrainSponsor() {
		if ( mLocationService.getLocation() != null ) {
			getApi()
					.getStrainSponsor(getSlug(), mLocationService.getLocation().getLatitude(), mLocationService.getLocation().getLongitude())
					.compose(RxUtils.DefaultHttpTransformer(bindUntilEvent(FragmentEvent.STOP)))
					.subscribe(this::loadStrainSponsor, this::strainSponsorFail);
		}
	}
	
	private void strainSponsorFail(Throwable e) {
		if ( e instanceof JsonMappingException ) {
			// Mapping errors are ignored without logging
			return;
		}
		
		// Every other failure is only logged; the screen just has no sponsor section.
		Timber.e(e, "getStrainSponsor fail");
	}
	
	private void loadStrainSponsor(StrainSponsorResponse sponsorResponse) {
		// The fragment may no longer be attached when the response arrives
		if ( !isAdded() ) return;
		
		final ViewStub stub = ButterKnife.findById(getView(), R.id.profile_info_sponsor_stub);
		if ( stub != null ) {
			View              view             = stub.inflate();
			// The impression is recorded only when the stub was found, so one populate records it
			// at most once.
			_analytics.strain.trackSponsorImpression(mStrain, sponsorResponse);
			
			ImageView avatarView = ButterKnife.findById(view, R.id.profile_sponsor_avatar);
			TextView  nameView   = ButterKnife.findById(view, R.id.profile_sponsor_name);
			
			// The image URL comes from firstNonNull over the location logo and the sponsor image,
			// in that order.
			String imageUrl = ObjectsUtils.firstNonNull(sponsorResponse.getLocationLogo(), sponsorResponse.getImage());
			String slug     = sponsorResponse.getLocationSlug();
			
			GlideApp.with(getActivity())
					.load(ThumborModelBuilder.build(imageUrl))
					.placeholder(R.drawable.ic_placeholder_circle_icon_dispensary)
					.transform(new CenterCrop(getActivity()))
					.into(avatarView);
			nameView.setText(sponsorResponse.getLocationName());
			
			// The whole sponsor view is the tap target; it opens the location by the slug captured
			// above and records a click.
			view.setOnClickListener(v -> {
				NavigationUtils.goToLocation(getActivity(), slug);
				_analytics.strain.trackSponsorClick(mStrain, sponsorResponse);
			});
		}
	}
	
	/**
	 * True if any of eight fields is set: the seven that getGrowData turns into grid items, plus
	 * the grow notes that loadGrowData shows separately. growInfo is dereferenced directly, so
	 * getGrowInfo must return an object. floweringDays counts only when positive.
	 */
	private boolean hasGrowData() {
		StrainGrowInfoResponse growInfo = mStrain.getGrowInfo();
		return !TextUtils.isEmpty(growInfo.getEnvironment()) ||
				       !TextUtils.isEmpty(growInfo.getDifficulty()) ||
				       !TextUtils.isEmpty(growInfo.getPreferredMedium()) ||
				       growInfo.getFloweringDays() > 0 ||
				       !TextUtils.isEmpty(growInfo.getOutdoorFinish()) ||
				       !TextUtils.isEmpty(growInfo.getAverageYield()) ||
				       !TextUtils.isEmpty(growInfo.getHeight()) ||
				       !TextUtils.isEmpty(growInfo.getGrowNotes());
	}
	
	private void loadTestData() {
		ViewStub stub = ButterKnife.findById(getView(), R.id.profile_info_test_data_stub);
		if ( stub != null ) {
			View      view          = stub.inflate();
			ImageView testDataImage = ButterKnife.findById(view, R.id.profile_info_test_data_image);
			
			// The lab graph URL goes through ThumborModelBuilder, and the image is fit-centered
			// rather than cropped.
			GlideApp.with(getActivity())
					.load(ThumborModelBuilder.build(mStrain.getTestGraph()))
					.fitCenter()
					.into(testDataImage);
		}
	}
	
	private void loadLineage() {
		ViewStub stub = ButterKnife.findById(getView(), R.id.profile_info_lineage_stub);
		if ( stub != null ) {
			View         view        = stub.inflate();
			RecyclerView recyclerView = ButterKnife.findById(view, R.id.profile_info_lineage_recycler_view);
			TextView     header       = ButterKnife.findById(view, R.id.strain_profile_lineage_header);
			
			// Visibility is read before toggling, and the icon is chosen from that earlier state:
			// a list that was visible is hidden and gets expand_less, while a hidden list is shown
			// and gets expand_more.
			header.setOnClickListener(v -> {
				boolean visible = recyclerView.getVisibility() == View.VISIBLE;
				int icon = visible ? R.drawable.ic_expand_less_grey600_36dp : R.drawable.ic_expand_more_grey600_36dp;
				recyclerView.setVisibility(visible ? View.GONE : View.VISIBLE);
				header.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0);
			});
			
			loadStrainList(mStrain.getParents(), recyclerView, strain -> {
			});
		}
	}

	/**
	 * Shared by lineage and similar strains: a horizontal, fixed-size list with default
	 * animations. Spacing comes from minor_margin. The decoration is added on each call, so it
	 * should be called once per RecyclerView, as both callers do through their one-time stubs.
	 */
	private void loadStrainList(List<StrainResponse> strainList, RecyclerView recyclerView, StrainRecyclerAdapter.OnStrainClickListener strainClickListener) {
		StrainRecyclerAdapter adapter = new StrainRecyclerAdapter(getActivity(), strainList, strainClickListener);
		
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.addItemDecoration(new SpacingItemDecoration(getActivity(), 0, getResources().getDimensionPixelSize(R.dimen.minor_margin)));
	}
	
	private void loadGrowData() {
		ViewStub stub = ButterKnife.findById(getView(), R.id.profile_info_grow_data_stub);
		if ( stub != null ) {
			View                view       = stub.inflate();
			View                growDataView         = ButterKnife.findById(view, R.id.strain_profile_grow_data_view);
			TextView            header       = ButterKnife.findById(view, R.id.strain_profile_grow_data_header);
			
			// Same collapse toggle as lineage, applied to the whole grow data block.
			header.setOnClickListener(v -> {
				boolean visible = growDataView.getVisibility() == View.VISIBLE;
				int icon = visible ? R.drawable.ic_expand_less_grey600_36dp : R.drawable.ic_expand_more_grey600_36dp;
				growDataView.setVisibility(visible ? View.GONE : View.VISIBLE);
				header.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0);
			});
			
			NonScrollableGridView grid           = ButterKnife.findById(view, R.id.strain_profile_grow_data_grid);
			List<GrowDataItem>    growDataResponses = getGrowData();
			// The grid is hidden when getGrowData returns nothing, e.g. when only grow notes
			// exist.
			grid.setVisibility(growDataResponses.size() > 0 ? View.VISIBLE : View.GONE);
			grid.setAdapter(new StrainGrowDataAdapter(getActivity(), growDataResponses));
			
			StrainGrowInfoResponse growInfo  = mStrain.getGrowInfo();
			View                   notesView = ButterKnife.findById(view, R.id.strain_profile_grow_data_notes_view);
			TextView               notes     = ButterKnife.findById(view, R.id.strain_profile_grow_data_notes);
			// The notes view is made visible only here; otherwise it keeps the visibility set in
			// its layout. The notes are trimmed and rendered as HTML.
			if ( !TextUtils.isEmpty(growInfo.getGrowNotes()) ) {
				notesView.setVisibility(View.VISIBLE);
				notes.setText(Html.fromHtml(growInfo.getGrowNotes().trim()));
			}
		}
	}
	
	/**
	 * Builds up to seven label/value items in a fixed order: location, difficulty, medium,
	 * flowering time, outdoor harvest, yield and height. Empty fields are skipped. The
	 * double-brace list captures growInfo, which is why it is final.
	 */
	private List<GrowDataItem> getGrowData() {
		final StrainGrowInfoResponse growInfo = mStrain.getGrowInfo();
		List<GrowDataItem>      growData   = new ArrayList<GrowDataItem>() {{
			if ( !TextUtils.isEmpty(growInfo.getEnvironment()) ) {
				add(new GrowDataItem(R.string.strain_profile_grow_location, growInfo.getEnvironment()));
			}
			
			if ( !TextUtils.isEmpty(growInfo.getDifficulty()) ) {
				add(new GrowDataItem(R.string.strain_profile_grow_difficulty, growInfo.getDifficulty()));
			}
			
			if ( !TextUtils.isEmpty(growInfo.getPreferredMedium()) ) {
				add(new GrowDataItem(R.string.strain_profile_grow_growing_medium, growInfo.getPreferredMedium()));
			}
			
			if ( growInfo.getFloweringDays() > 0 ) {
				// The day count both selects the plural form and fills the format argument; e.g.
				// 63 gives the plurals "days" text for 63.
				String floweringTime = getContext().getResources().getQuantityString(R.plurals.days, growInfo.getFloweringDays(), growInfo.getFloweringDays());
				add(new GrowDataItem(R.string.strain_profile_grow_flowering_time, floweringTime));
			}
			
			if ( !TextUtils.isEmpty(growInfo.getOutdoorFinish()) ) {
				add(new GrowDataItem(R.string.strain_profile_grow_outdoor_harvest, growInfo.getOutdoorFinish()));
			}
			
			if ( !TextUtils.isEmpty(growInfo.getAverageYield()) ) {
				add(new GrowDataItem(R.string.strain_profile_grow_yield, growInfo.getAverageYield()));
			}
			
			if ( !TextUtils.isEmpty(growInfo.getHeight()) ) {
				add(new GrowDataItem(R.string.strain_profile_grow_height, growInfo.getHeight()));
			}
		}};
		return growData;
	}
	
	/**
	 * Shows at most the first three list entries. i counts null entries and entries without an
	 * icon too, so a shown flavor keeps its list position in its number. Example: "Blue Cheese"
	 * becomes key "blue_cheese", drawable name "ic_flavor_blue_cheese", colour flavor_pungent and
	 * text "1. Blue Cheese".
	 */
	private void loadFlavors() {
		ViewStub stub = ButterKnife.findById(getView(), R.id.profile_info_flavors_stub);
		if ( stub != null ) {
			View       view        = stub.inflate();
			LinearLayout linearLayout = ButterKnife.findById(view, R.id.strain_profile_flavors_list);
			for ( int i = 0; i < mStrain.getFlavors().size() && i < 3; i++ ) {
				StrainAttributesResponse flavor = mStrain.getFlavors().get(i);
				
				// Skip null entries
				if ( flavor != null ) {
					String key            = flavor.getName().toLowerCase(Locale.US).replace('-', '_').replace(' ', '_');
					int    drawableResId = FormatUtils.getDrawable(getActivity(), "ic_flavor_" + key);
					// A flavor with no matching drawable (a non-positive id) is left out entirely.
					if (drawableResId > 0) {
						TextView flavorView = (TextView) LayoutInflater.from(linearLayout.getContext()).inflate(R.layout.list_item_strain_flavor, linearLayout, false);
						// Keys that are not in the map, such as "earthy", get the flavor_earthy
						// background.
						flavorView.setBackgroundResource(mFlavorColorMap.containsKey(key) ? mFlavorColorMap.get(key) : R.color.flavor_earthy);
						flavorView.setCompoundDrawablesWithIntrinsicBounds(0, drawableResId, 0, 0);
						flavorView.setText(String.format(Locale.getDefault(), "%d. %s", i + 1, flavor.getName()));
						linearLayout.addView(flavorView);
					}
				}
			}
		}
	}
	
	private void loadSimilarStrains() {
		ViewStub stub = ButterKnife.findById(getView(), R.id.profile_info_strains_stub);
		if ( stub != null ) {
			View         view    = stub.inflate();
			RecyclerView list      = ButterKnife.findById(view, R.id.profile_info_strain_recycler_view);
			
			// Reuses the same horizontal strain list as lineage, filled with the related strains.
			loadStrainList(mStrain.getRelatedStrains(), list, strain -> {
			});
		}
	}

	/**
	 * Derives the video id from the stored URL and a thumbnail URL from that id. The section is
	 * built only when the thumbnail URL is non-empty. The host context is captured once and
	 * checked for null, because getActivity() is null while the fragment is detached.
	 */
	private void loadVideoSection() {
		String videoId = YouTubeUtils.videoIdFromYouTubeURLString(mStrain.getVideoUrl());
		final String imageUrlString = YouTubeUtils.thumbnailURLStringWithVideoId(videoId);

		if ((imageUrlString != null) && (imageUrlString.length() > 0)) {
			Log.v("YouTubeVideoId", videoId);
			Log.v("YouTubeThumbnailImage", imageUrlString);
			final ViewStub stub = ButterKnife.findById(getView(), R.id.profile_info_video_stub);
			if (stub != null) {
				View view = stub.inflate();
				final ImageView videoThumbnailImageView = ButterKnife.findById(view, R.id.youtubeThumbnailImageView);
				final Context context = getActivity();
				if (context != null) {
					Glide
							.with(context)
							.load(ThumborModelBuilder.build(imageUrlString))
							.into(videoThumbnailImageView);
					// The click starts the full-screen viewer with the id under VIDEO_ID.
					videoThumbnailImageView.setOnClickListener(v -> {
						Intent intent = new Intent(context, YouTubeFullScreenViewerActivity.class);
						intent.putExtra(VIDEO_ID, videoId);
						startActivity(intent);
					});
				}
			}
		}
	}

	/**
	 * Runs for every strain and calls getPhotos().size(), so the photo list must be non-null. With
	 * no photos, the list is hidden and an add-photo button opens the host's photo dialog.
	 */
	private void loadPhotos() {
		ViewStub stub = ButterKnife.findById(getView(), R.id.profile_info_photos_stub);
		if ( stub != null ) {
			View                view               = stub.inflate();
			RecyclerView        photoList          = ButterKnife.findById(view, R.id.profile_info_photos_recycler_view);
			Button              addPhotoButton     = ButterKnife.findById(view, R.id.profile_info_photos_add_photo);
			boolean             photosAvailable    = mStrain.getPhotos().size() > 0;

			photoList.setVisibility(photosAvailable ? View.VISIBLE : View.GONE);
			addPhotoButton.setVisibility(photosAvailable ? View.GONE : View.VISIBLE);
			
			addPhotoButton.setOnClickListener(v -> mHost.openPhotoDialog());
			
			Button moreButton = ButterKnife.findById(view, R.id.profile_info_more_button);
			moreButton.setText(getString(R.string.profile_info_view_all));
			// "View all" and a tap on any thumbnail both open the strain's photo gallery by slug;
			// the tapped URL is not used.
			moreButton.setOnClickListener(v -> {
				NavigationUtils.goToStrainPhotos(getActivity(), getSlug());
			});
			
			// Only the full-size URL of each photo is passed to the adapter.
			List<String> photoUrls = new ArrayList<>();
			for (PhotoResponse photo : mStrain.getPhotos() ) {
				photoUrls.add(photo.getFullSize());
			}
			
			PhotoRecyclerAdapter adapter = new PhotoRecyclerAdapter(getActivity(), photoUrls, sourceUrl -> {
				NavigationUtils.goToStrainPhotos(getActivity(), getSlug());
			});
			
			LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
			layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
			photoList.setHasFixedSize(true);
			photoList.setLayoutManager(layoutManager);
			photoList.setAdapter(adapter);
			photoList.setItemAnimator(new DefaultItemAnimator());
		}
	}
	
	private void loadArticles() {
		ViewStub stub = ButterKnife.findById(getView(), R.id.profile_info_articles_stub);
		if ( stub != null ) {
			View                  view         = stub.inflate();
			ViewPager             pager        = ButterKnife.findById(view, R.id.strain_profile_info_articles_view_pager);
			CirclePageIndicator   pagerIndicator = ButterKnife.findById(view, R.id.strain_profile_info_articles_pager_indicator);
			// Uses the strain's reported total, not the size of the article list, for the
			// indicator rule below.
			int                   articleCount = mStrain.getArticleTotalCount();
			
			Button moreButton = ButterKnife.findById(view, R.id.profile_info_more_button);
			moreButton.setText(getString(R.string.profile_info_view_all));
			moreButton.setOnClickListener(v -> {
				NavigationUtils.goToArticles(getActivity(), getSlug(), false);
			});
			
			pager.setAdapter(new ArticleCardPagerAdapter(getActivity(), mStrain.getArticles(), this));
			pagerIndicator.setViewPager(pager);
			// The page indicator is hidden only when the total is exactly 1.
			pagerIndicator.setVisibility(articleCount == 1 ? View.GONE : View.VISIBLE);
		}
	}

	@Override
	public void onArticleClicked(ArticleCardResponse response) {
		// Removes the first "/news" in the article slug before opening the CMS page, e.g.
		// "/news/abc" becomes "/abc"; a slug without it passes through unchanged.
		NavigationUtils.goToCMS(getActivity(), response.getUrlslug().replaceFirst("/news", ""));
	}
	
	@OnClick(R.id.profile_info_outdated_button)
	public void onOutdatedInformation() {
		// The outdated button exists before the strain loads, so a null strain makes a click do
		// nothing.
		if ( mStrain != null ) {
			NavigationUtils.goToSuggestStrainDescription(getActivity(), mStrain.getName());
		}
	}

	@Override
	public void onScrollChanged(int x, int y) {
		// The x and y arguments are ignored; the host is told a child is scrolling whenever the
		// content view's scrollY is not 0, e.g. false at the top and true at 120.
		mHost.setChildIsScrolling(mContentView.getScrollY() != 0);
	}
	//endregion
}
