/*
 * Converts network models into app models: bag items into ProductVariants, menu items into
 * Products, bag dispensary data into a Dispensary, reviews, tag flags and whole menu responses.
 * convertDispensaryMenu drives the menu path. It converts each item and records each product's
 * brand, strain, type and strain-type spellings in a map keyed by lowercase text. getAggregations
 * uses that map to title the filter groups and their children. The menu path then resolves the
 * applied aggregation keys to selected filter pairs. Group order comes from TERM_AGGS_ORDDER, and
 * child order comes from SortingStrategies or plain string comparison.
 */
package com.melvetix.android.trashwheel.preorder.network;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;

import com.melvetix.android.R;
import com.melvetix.android.trashwheel.common.ImmutableList;
import com.melvetix.android.trashwheel.logging.ExceptionLogger;
import com.melvetix.android.trashwheel.preorder.network.model.Bag;
import com.melvetix.android.trashwheel.preorder.network.model.BagItem;
import com.melvetix.android.trashwheel.preorder.network.model.DispensaryData;
import com.melvetix.android.trashwheel.preorder.network.model.dispensary.Aggregations;
import com.melvetix.android.trashwheel.preorder.network.model.dispensary.DispensaryMenuItem;
import com.melvetix.android.trashwheel.preorder.network.model.dispensary.DispensaryMenuItemVariant;
import com.melvetix.android.trashwheel.preorder.network.model.dispensary.DispensaryMenuResponse;
import com.melvetix.android.trashwheel.preorder.network.model.dispensary.DispensaryReviewNao;
import com.melvetix.android.trashwheel.preorder.network.model.dispensary.Term;
import com.melvetix.android.trashwheel.preorder.network.model.dispensary.TermItem;
import com.melvetix.android.trashwheel.preorder.productdetail.unit.SizeAbbreviations;
import com.melvetix.android.trashwheel.preorder.shared.model.Dispensary;
import com.melvetix.android.trashwheel.preorder.shared.model.DispensaryFlag;
import com.melvetix.android.trashwheel.preorder.shared.model.DispensaryReview;
import com.melvetix.android.trashwheel.preorder.shared.model.Menu;
import com.melvetix.android.trashwheel.preorder.shared.model.Product;
import com.melvetix.android.trashwheel.preorder.shared.model.ProductCategory;
import com.melvetix.android.trashwheel.preorder.shared.model.ProductVariant;
import com.melvetix.android.trashwheel.preorder.shared.model.Unit;
import com.melvetix.android.trashwheel.preorder.shared.model.filter.ProductFilter;
import com.melvetix.android.trashwheel.preorder.shared.model.filter.SortingStrategies;
import com.melvetix.android.trashwheel.util.ResourceProvider;
import com.melvetix.android.utils.StringUtils;
import com.melvetix.android.vnext.api.models.PhoneNumber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ConversionUtil {
	private static final String PRODUCT_TYPE_AGG = "category_terms_agg";
	/**
	 * Sets the order of filter groups in getAggregations. A key missing from this list gets
	 * indexOf -1, so its group sorts before all listed groups.
	 */
	private static final List<String> TERM_AGGS_ORDDER = Arrays.asList(
			PRODUCT_TYPE_AGG,
			"strain_category_terms_agg",
			"thc_pips_terms_agg",
			"cbd_pips_terms_agg",
			"strain_name_terms_agg",
			"brand_name_terms_agg"
	);

	public static ImmutableList.Builder<ProductVariant> convertBagItemsToProductVariants(final List<BagItem> bagItems) {
		// With Dispensary.NONE, every product is built from the item's embedded menu data, and
		// preordering depends on NONE's isReservationsEnabled.
		return convertBagItemsToProductVariants(bagItems, Dispensary.NONE);
	}

	public static ImmutableList.Builder<ProductVariant> convertBagItemsToProductVariants(final List<BagItem> bagItems, Dispensary dispensary) {
		ImmutableList.Builder<ProductVariant> productVariants = new ImmutableList.Builder<>();
		for (BagItem bagItem : bagItems) {
			Unit unit = Unit.builder()
					.setPrice(bagItem.packagePrice)
					.setSize(bagItem.packageUnit)
					.setHumanReadableSize(SizeAbbreviations.getAbbreviation(bagItem.packageUnit))
					.setPackageSize(bagItem.packageSize)
					.build();

			@NonNull Product product;
			// With a full dispensary, the product is looked up in its menu by id equal to
			// bagItem.menuItemId. Otherwise it is converted from menuItemData, with preordering
			// gated by the dispensary's reservation flag.
			if (Dispensary.isFullDispensary(dispensary)) {
				product = dispensary.getMenu().findProduct(product1 -> product1.getId() == bagItem.menuItemId);
			} else {
				product = convertMenuItemToProduct(bagItem.menuItemData, dispensary.isReservationsEnabled());
			}

			ProductVariant productVariant = ProductVariant.builder()
					.setId(bagItem.id)
					.setProduct(product)
					.setQuantity(bagItem.quantity)
					.setUnit(unit)
					.build();

			productVariants.add(productVariant);
		}

		// Sorts by product name with case-sensitive String.compareTo, so uppercase letters sort
		// first: "Zebra" comes before "apple".
		productVariants.sort((p1, p2) -> p1.getProduct().getName().compareTo(p2.getProduct().getName()));

		return productVariants;
	}

	@NonNull
	public static Product convertMenuItemToProduct(final DispensaryMenuItem menuItem, final boolean productsPreorderable) {
		// Callers receive the Product.NONE sentinel rather than null.
		if (menuItem.name == null) {
			// menu items without a name become Product.NONE
			return Product.NONE;
		}

		// Blank brand and image become "", and a null sortOrder becomes 0. Preordering needs both
		// the item's isReservable and the caller's flag to be true.
		Product.Builder productBuilder = Product.builder()
				.setId(menuItem.id)
				.setName(menuItem.name.trim())
				.setBrand(StringUtils.isNotBlank(menuItem.brandName) ? menuItem.brandName : "")
				.setImage(StringUtils.isNotBlank(menuItem.imageUrl) ? menuItem.imageUrl : "")
				.setType(menuItem.category)
				.setPreorderEnabled(menuItem.isReservable && productsPreorderable)
				.setDescription(menuItem.description)
				.setCategory(convertProductCategory(menuItem.category))
				.setSortOrder(menuItem.sortOrder != null ? menuItem.sortOrder : 0);

		// Potency fields are copied only when the lowercased category is in Product.THC_CBD_TYPES;
		// other categories keep the builder defaults.
		if (Product.THC_CBD_TYPES.contains(menuItem.category.toLowerCase())) {
			productBuilder
					.setTHCContent(menuItem.thcContent)
					.setTHCUnit(menuItem.thcUnit)
					.setTHCPips(menuItem.thcPip)
					.setCBDContent(menuItem.cbdContent)
					.setCBDUnit(menuItem.cbdUnit)
					.setCBDPips(menuItem.cbdPip);
		}

		productBuilder.strainInfoBuilder()
				.setId(menuItem.strainId)
				.setName(StringUtils.isNotBlank(menuItem.strainName) ? menuItem.strainName : "")
				.setSlug(StringUtils.isNotBlank(menuItem.strainKey) ? menuItem.strainKey : "")
				.setStrainType(StringUtils.isNotBlank(menuItem.strainCategory) ? menuItem.strainCategory : "");

		// Each variant adds one Unit price. With no variants, UNKNOWN_UNIT is added, so every
		// converted product has at least one price.
		if (menuItem.variants != null && !menuItem.variants.isEmpty()) {
			for (DispensaryMenuItemVariant variant : menuItem.variants) {
				Unit unit = Unit.builder()
						.setPrice(variant.packagePrice)
						.setSize(variant.packageUnit)
						.setHumanReadableSize(SizeAbbreviations.getAbbreviation(variant.packageUnit))
						.setPackageSize(variant.packageSize)
						.build();

				productBuilder.addPrice(unit);
			}
		} else {
			// no variants: fall back to a placeholder price
			productBuilder.addPrice(Unit.UNKNOWN_UNIT);
		}

		return productBuilder.build();
	}

	/**
	 * The category is upper-cased with Locale.ROOT to match enum constant names, for example
	 * "edible" is looked up as "EDIBLE". A name with no matching constant yields UNKNOWN.
	 */
	private static ProductCategory convertProductCategory(final String category) {
		ProductCategory productCategory;
		try {
			String formattedCategory = category.toUpperCase(Locale.ROOT);
			productCategory = ProductCategory.valueOf(formattedCategory);
		} catch (IllegalArgumentException ex) {
			productCategory = ProductCategory.UNKNOWN;
		}
		return productCategory;
	}

	public static Dispensary convertBagToDispensary(Bag bag) {
		// A Dispensary is built only when dispensaryData exists and has a name; otherwise NONE is
		// returned. Starting from NONE's builder keeps NONE's values for every field not set here.
		if (bag.dispensaryData != null && bag.dispensaryData.name != null) {
			DispensaryData data = bag.dispensaryData;

			return Dispensary.NONE.toBuilder()
					.setId(data.id)
					.setSlug(data.slug)
					.setName(data.name)
					.setPhone(new PhoneNumber(data.phone))
					.setAddress1(data.address1)
					.setAddress2(data.address2)
					.setCity(data.city)
					.setState(data.state)
					.setZip(data.zip)
					.setLogo(data.logoUrl)
					.setCoverPhoto(StringUtils.isBlank(data.coverPhotoUrl) ? "" : data.coverPhotoUrl)
					.setWeekSchedule(data.schedule.weekly)
					.setFlags(createDispensaryFlags(data.tags))
					.build();
		} else {
			return Dispensary.NONE;
		}
	}

	public static DispensaryReview createDispensaryReview(DispensaryReviewNao dispensaryReviewNao) {
		return DispensaryReview.builder()
				.setId(dispensaryReviewNao.id)
				.setAtmosphereRating(dispensaryReviewNao.atmosphereRating)
				.setCreated(dispensaryReviewNao.created)
				.setDispensaryId(dispensaryReviewNao.dispensaryId)
				.setDisputeText(dispensaryReviewNao.disputeText)
				.setDownvoteCount(dispensaryReviewNao.downvoteCount)
				.setEaseOfRegistrationRating(dispensaryReviewNao.easeOfRegistrationRating)
				.setFirstOrder(dispensaryReviewNao.isFirstOrder)
				.setFirstVisit(dispensaryReviewNao.isFirstVisit)
				.setLanguage(dispensaryReviewNao.language)
				.setLastModified(dispensaryReviewNao.lastModified)
				.setLicensedProvider(dispensaryReviewNao.isLicensedProvider)
				.setModerationStatus(dispensaryReviewNao.moderationStatus)
				.setPackagingQualityRating(dispensaryReviewNao.packagingQualityRating)
				.setPrivate(dispensaryReviewNao.isPrivate)
				.setQualityRating(dispensaryReviewNao.qualityRating)
				.setRating(dispensaryReviewNao.rating)
				.setResponseText(dispensaryReviewNao.responseText)
				.setReviewType(dispensaryReviewNao.reviewType)
				.setServiceRating(dispensaryReviewNao.serviceRating)
				.setText(dispensaryReviewNao.text)
				.setUpvoteCount(dispensaryReviewNao.upvoteCount)
				.setUserId(dispensaryReviewNao.userId)
				.setUserName(StringUtils.isBlank(dispensaryReviewNao.username) ? "" : dispensaryReviewNao.username)
				.setUserAvatarUrl(StringUtils.isBlank(dispensaryReviewNao.userAvatar) ? "" : dispensaryReviewNao.userAvatar)
				.setWouldRecommend(dispensaryReviewNao.wouldRecommend)
				.setWouldShopAgain(dispensaryReviewNao.wouldShopAgain)
				.setHasUpVoted(dispensaryReviewNao.likedByCurrentUser != null && dispensaryReviewNao.likedByCurrentUser)
				.setHasDownVoted(dispensaryReviewNao.likedByCurrentUser != null && !dispensaryReviewNao.likedByCurrentUser)
				.build();
	}

	@Nullable
	public static ImmutableList<DispensaryFlag> createDispensaryFlags(List<String> flags) {
		// Each tag maps to one entry, so the result is as long as the input. An unrecognized tag
		// leaves a null entry in its place.
		List<DispensaryFlag> dispensaryFlags = new ArrayList<>();
		for (String flag : flags) {
			dispensaryFlags.add(createDispensaryFlag(flag));
		}
		return new ImmutableList<>(dispensaryFlags);
	}

	@Nullable
	public static DispensaryFlag createDispensaryFlag(String flag) {
		// Any exception, such as a name with no matching constant, returns null.
		try {
			return DispensaryFlag.valueOf(flag.toUpperCase(Locale.ROOT));
		} catch (Exception e) {
			return null;
		}
	}

	public static Menu convertDispensaryMenu(final DispensaryMenuResponse menu, final boolean productsPreorderable) {
		Menu.Builder menuBuilder = Menu.builder();

		// Seeded with localized labels, then given one entry per product field, from the lowercase
		// spelling to the original. Later products overwrite earlier ones that share a lowercase
		// key.
		Map<String, String> defaultCaps = createDefaultCapFixer();

		// An exception from one item is logged and only that item is skipped, so one bad item does
		// not stop the rest of the menu.
		for (DispensaryMenuItem menuItem : menu.menuItems) {
			try {
				Product product = convertMenuItemToProduct(menuItem, productsPreorderable);
				menuBuilder.productListBuilder().add(product);

				defaultCaps.put(product.getBrand().toLowerCase(), product.getBrand());
				defaultCaps.put(product.getStrainInfo().getName().toLowerCase(), product.getStrainInfo().getName());
				defaultCaps.put(product.getType().toLowerCase(), product.getType());
				defaultCaps.put(product.getStrainInfo().getStrainType().getHumanReadableName().toLowerCase(), product.getStrainInfo().getStrainType().getHumanReadableName());
			} catch (Exception ex) {
				ExceptionLogger.logException(ex);
			}
		}

		menuBuilder.productListBuilder().sort(SortingStrategies::defaultSort);

		ImmutableList<ProductFilter> aggregations = getAggregations(menu.aggregations, defaultCaps);
		Map<String, Pair<ProductFilter, ProductFilter>> selectedAggregations = new HashMap<>();

		// Applied keys look like "group:value". Keys without a colon are ignored. The split limit
		// of 2 keeps later colons in the value: "brand_name_terms_agg:a:b" gives value "a:b".
		// Children match case-insensitively. The map is keyed by group, so a later match in the
		// same group replaces an earlier one.
		for (String aggregateKey : menu.appliedAggregationKeys) {
			if (aggregateKey.indexOf(':') != -1) {
				String[] split = aggregateKey.split(":", 2);
				String key = split[0];
				String value = split[1];

				for (ProductFilter aggregation : aggregations) {
					if (aggregation.getAggregateKey().equals(key)) {
						for (ProductFilter filter : aggregation.getChildren()) {
							if (filter.getAggregateKey().equalsIgnoreCase(value)) {
								selectedAggregations.put(aggregation.getAggregateKey(), new Pair<>(aggregation, filter));
							}
						}
					}
				}
			}
		}

		return menuBuilder.setAggregations(aggregations)
				.setSelectedAggregations(Collections.unmodifiableMap(selectedAggregations))
				.build();
	}

	@NonNull
	private static ImmutableList<ProductFilter> getAggregations(Aggregations aggregations, Map<String, String> defaultCaps) {
		ImmutableList.Builder<ProductFilter> aggBuilder = new ImmutableList.Builder<>();

		for (Term term : aggregations.terms) {
			// Any term whose key contains "cbd" or "thc" is dropped, as is a term with no items,
			// so no empty groups are built.
			if (term.key.contains("cbd") || term.key.contains("thc")) {
				continue;
			}

			List<TermItem> items = term.items;
			if (items == null || items.isEmpty()) {
				continue;
			}

			List<ProductFilter> children = new ArrayList<>();
			for (TermItem value : items) {
				String title;
				// defaultCaps is looked up with displayName exactly as received. For example, a
				// displayName "acme" becomes "Acme" when some product's brand was "Acme", and
				// "3.0" becomes the med label.
				if (defaultCaps.containsKey(value.displayName)) {
					title = defaultCaps.get(value.displayName);
				} else {
					title = value.displayName;
				}

				ProductFilter filterItem = ProductFilter.builder()
						.setTitle(title)
						.setFilteredCount(value.docCount)
						.setAggregateKey(value.key)
						.setIcon(getIconResIdForType(title))
						.build();

				children.add(filterItem);
			}

			// The product-type group follows PRODUCT_TYPE_ORDER; a title not found there gets -1
			// and sorts first. Pips groups sort by key string, and all other groups sort by title
			// ignoring case.
			if (PRODUCT_TYPE_AGG.equals(term.key)) {
				Collections.sort(children, (left, right) -> SortingStrategies.PRODUCT_TYPE_ORDER.indexOf(left.getTitle()) - SortingStrategies.PRODUCT_TYPE_ORDER.indexOf(right.getTitle()));
			} else if (term.key.contains("pips")) {
				Collections.sort(children, (left, right) -> left.getAggregateKey().compareTo(right.getAggregateKey()));
			} else {
				Collections.sort(children, (left, right) -> left.getTitle().toLowerCase().compareTo(right.getTitle().toLowerCase()));
			}

			ProductFilter filter = ProductFilter.builder()
					.setTitle(defaultCaps.containsKey(term.displayName) ? defaultCaps.get(term.displayName) : term.displayName)
					.setChildren(children)
					.setAggregateKey(term.key)
					.setType("AGGREGATE_TYPE")
					.build();
			aggBuilder.add(filter);
		}

		aggBuilder.sort((leftAgg, rigthAgg) -> TERM_AGGS_ORDDER.indexOf(leftAgg.getAggregateKey()) - TERM_AGGS_ORDDER.indexOf(rigthAgg.getAggregateKey()));

		return aggBuilder.build();
	}

	@DrawableRes
	private static int getIconResIdForType(String type) {
		if (type.equals("Flower")) {
			return R.drawable.flower;
		} else if (type.equals("Concentrate")) {
			return R.drawable.concentrate;
		} else if (type.equals("Edible")) {
			return R.drawable.edible;
		} else if (type.equals("PreRoll")) {
			return R.drawable.preroll;
		} else if (type.equals("Seeds")) {
			return R.drawable.seeds;
		} else if (type.equals("Clone")) {
			return R.drawable.clone;
		} else if (type.equals("Other")) {
			return R.drawable.other;
		}
		return 0;
	}

	private static Map<String, String> createDefaultCapFixer() {
		// Maps the "Product categories" heading and the pip values "0.0" through "5.0" to the
		// localized labels from none up to high.
		Map<String, String> map = new HashMap<>();
		map.put("Product categories", ResourceProvider.getInstance().getString(R.string.product_types));
		map.put("0.0", ResourceProvider.getInstance().getString(R.string.none));
		map.put("1.0", ResourceProvider.getInstance().getString(R.string.low));
		map.put("2.0", ResourceProvider.getInstance().getString(R.string.med_low));
		map.put("3.0", ResourceProvider.getInstance().getString(R.string.med));
		map.put("4.0", ResourceProvider.getInstance().getString(R.string.med_high));
		map.put("5.0", ResourceProvider.getInstance().getString(R.string.high));
		return map;
	}
}
