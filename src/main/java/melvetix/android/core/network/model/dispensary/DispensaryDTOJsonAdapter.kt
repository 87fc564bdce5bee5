/*
 * Converts DispensaryDTO to and from JSON objects with Moshi, using one delegate adapter per
 * property type, all fetched from the Moshi instance when the adapter is built. Writing emits all
 * 61 properties through those delegates, in one fixed key order. Reading matches each incoming key
 * to its index in the options table and stores the value in a local. It then clears that
 * property's bit in one of two Int masks, and skips unknown keys. When every property was seen,
 * the primary constructor is called directly; otherwise a defaults-aware constructor, found by
 * reflection and cached in constructorRef, gets the values plus both masks, so absent properties
 * take their declared defaults. The options order, the when-branch indexes, the mask bits and the
 * reflected parameter list must all stay aligned with each other and with DispensaryDTO's
 * constructor.
 */
package melvetix.android.core.network.model.dispensary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import melvetix.android.core.network.model.LatLngDTO
import melvetix.android.core.network.model.deal.MenuDealDTO
import melvetix.android.core.network.model.finder.DeliveryServiceAreaRangeDTO
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

/**
 * The Moshi instance is used only in the field initializers below, so every delegate is resolved
 * once, here. If any property type has no adapter available, the failure happens when this adapter
 * is constructed, not later during a read.
 */
class DispensaryDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DispensaryDTO>() {
    /**
     * The position of each name is the index that selectName returns in fromJson and the number of
     * the matching when branch, so the 61 names map to indexes 0 to 60. Inserting, removing or
     * reordering a name shifts every later index, so the branches and their mask bits must move
     * with it. Matching is exact, so a key that differs only in case counts as unknown and is
     * skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address1",
            "address2", "city", "country", "coverPhotoUrl", "created", "deals", "deliveryPaymentMethods",
            "description", "email", "featureTier", "followerCount", "hasAtm", "onlineFulfillmentEnabled",
            "hasReservationsEnabled", "hasDeliveryEnabled", "hasVeteranDiscount", "hours", "id",
            "isApproved", "isAdaAccessible", "kioskInstructions", "lastMenuUpdate", "lastModified",
            "licenseNumber", "locations", "logoUrl", "mapMarkerLocations", "name", "pickupMinutesMinimum",
            "pickupMinutesMaximum", "pickupPaymentMethods", "phone", "photos", "pinterestUrl",
            "primaryLocation", "rating", "retailType", "reviewCount", "schedules", "preorderEnabled",
            "preorderConfigured", "slug", "state", "supportsSmsNotifications", "tagLine", "tags",
            "timeZone", "tumblrUrl", "updates", "website", "zip", "specialCheckoutInstructions",
            "deliveryFee", "deliveryServiceAreaInfo", "deliveryServiceAreaRanges", "featuredDeal",
            "mobileFeaturedImage", "merchandisingCampaignId", "scheduledDeliveryEnabled",
            "uberEatsStoreUrl")

    /**
     * A single String? delegate reads and writes every String property on both paths. The
     * "address1" argument names only the first property that uses it, and this adapter behaves the
     * same for all the others.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "address1")

    /**
     * Moshi's standard adapters do not cover ZonedDateTime, so this lookup relies on an adapter
     * registered on the Moshi instance passed in. That adapter alone decides the text format of
     * created, lastMenuUpdate and lastModified.
     */
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
            moshi.adapter(ZonedDateTime::class.java, emptySet(), "created")

    /**
     * Types.newParameterizedType builds List<LegacyDealDTO> at runtime, so Moshi knows the element
     * type and picks the adapter for each element. Passing List::class.java alone would carry no
     * element type.
     */
    private val nullableListOfLegacyDealDTOAdapter: JsonAdapter<List<LegacyDealDTO>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, LegacyDealDTO::class.java),
            emptySet(), "deals")

    /**
     * Shared by deliveryPaymentMethods, pickupPaymentMethods and tags, which all hold lists of
     * strings.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "deliveryPaymentMethods")

    /**
     * The boxed Long class matches the Long? properties and the boxed Long parameter types in the
     * reflective constructor lookup. It serves followerCount, id, both pickup minute bounds,
     * reviewCount and merchandisingCampaignId.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "followerCount")

    /**
     * Boxed Boolean, shared by every flag property so that each flag can also be null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "hasAtm")

    /**
     * Kept separate from nullableLatLngDTOAdapter: this one reads a JSON array of points into
     * locations, while that one reads a single object into primaryLocation.
     */
    private val nullableListOfLatLngDTOAdapter: JsonAdapter<List<LatLngDTO>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, LatLngDTO::class.java), emptySet(),
            "locations")

    private val nullableListOfMapMarkerLocationDTOAdapter:
            JsonAdapter<List<MapMarkerLocationDTO>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            MapMarkerLocationDTO::class.java), emptySet(), "mapMarkerLocations")

    private val nullableListOfPhotoDTOAdapter:
            JsonAdapter<List<DispensaryDTO.PhotoDTO>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            DispensaryDTO.PhotoDTO::class.java), emptySet(), "photos")

    private val nullableLatLngDTOAdapter: JsonAdapter<LatLngDTO?> =
            moshi.adapter(LatLngDTO::class.java, emptySet(), "primaryLocation")

    /**
     * Boxed Double, shared by rating and deliveryFee. Any JSON number is read as a double, so an
     * integer such as 4 becomes 4.0.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "rating")

    private val nullableDispensaryDaySchedulesDTOAdapter: JsonAdapter<DispensaryDaySchedulesDTO?> =
            moshi.adapter(DispensaryDaySchedulesDTO::class.java, emptySet(), "schedules")

    private val nullableListOfUpdateDTOAdapter: JsonAdapter<List<UpdateDTO>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, UpdateDTO::class.java), emptySet(),
            "updates")

    private val nullableDeliveryServiceAreaDTOAdapter: JsonAdapter<DeliveryServiceAreaDTO?> =
            moshi.adapter(DeliveryServiceAreaDTO::class.java, emptySet(), "deliveryServiceAreaInfo")

    private val nullableDeliveryServiceAreaRangeDTOAdapter:
            JsonAdapter<DeliveryServiceAreaRangeDTO?> =
            moshi.adapter(DeliveryServiceAreaRangeDTO::class.java, emptySet(),
            "deliveryServiceAreaRanges")

    private val nullableMenuDealDTOAdapter: JsonAdapter<MenuDealDTO?> =
            moshi.adapter(MenuDealDTO::class.java, emptySet(), "featuredDeal")

    @Volatile
    private var constructorRef: Constructor<DispensaryDTO>? = null

    /**
     * The capacity of 35 is the exact length of the result: "GeneratedJsonAdapter(" has 21
     * characters, "DispensaryDTO" has 13, and ")" has 1.
     */
    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("DispensaryDTO").append(')')
    }

    /**
     * Writes one JSON object whose keys come in the same order as the options table. The reader
     * does not depend on that order, because it matches keys by name.
     */
    public override fun toJson(writer: JsonWriter, value_: DispensaryDTO?) {
        // This adapter never writes a bare JSON null in place of the whole object. A caller that
        // may hold null must use nullSafe() on this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is named even when its property is null, and the delegate then writes a JSON
        // null. Whether the name and null actually appear in the output is decided by the writer's
        // serializeNulls setting.
        writer.beginObject();
        writer.name("address1");
        nullableStringAdapter.toJson(writer, value_.address1)
        writer.name("address2");
        nullableStringAdapter.toJson(writer, value_.address2)
        writer.name("city");
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("country");
        nullableStringAdapter.toJson(writer, value_.country)
        writer.name("coverPhotoUrl");
        nullableStringAdapter.toJson(writer, value_.coverPhotoUrl)
        writer.name("created");
        // The time is written in whatever form the registered ZonedDateTime adapter produces, so
        // the reader must use the same Moshi setup to read it back.
        nullableZonedDateTimeAdapter.toJson(writer, value_.created)
        writer.name("deals");
        nullableListOfLegacyDealDTOAdapter.toJson(writer, value_.deals)
        writer.name("deliveryPaymentMethods");
        nullableListOfStringAdapter.toJson(writer, value_.deliveryPaymentMethods)
        writer.name("description");
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("email");
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("featureTier");
        nullableStringAdapter.toJson(writer, value_.featureTier)
        writer.name("followerCount");
        nullableLongAdapter.toJson(writer, value_.followerCount)
        writer.name("hasAtm");
        nullableBooleanAdapter.toJson(writer, value_.hasAtm)
        writer.name("onlineFulfillmentEnabled");
        nullableBooleanAdapter.toJson(writer, value_.onlineFulfillmentEnabled)
        writer.name("hasReservationsEnabled");
        nullableBooleanAdapter.toJson(writer, value_.hasReservationsEnabled)
        writer.name("hasDeliveryEnabled");
        nullableBooleanAdapter.toJson(writer, value_.hasDeliveryEnabled)
        writer.name("hasVeteranDiscount");
        nullableBooleanAdapter.toJson(writer, value_.hasVeteranDiscount)
        writer.name("hours");
        nullableStringAdapter.toJson(writer, value_.hours)
        writer.name("id");
        // id goes through the Long delegate and is written as a JSON number, never as a string.
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("isApproved");
        nullableBooleanAdapter.toJson(writer, value_.isApproved)
        writer.name("isAdaAccessible");
        nullableBooleanAdapter.toJson(writer, value_.isAdaAccessible)
        writer.name("kioskInstructions");
        nullableStringAdapter.toJson(writer, value_.kioskInstructions)
        writer.name("lastMenuUpdate");
        nullableZonedDateTimeAdapter.toJson(writer, value_.lastMenuUpdate)
        writer.name("lastModified");
        nullableZonedDateTimeAdapter.toJson(writer, value_.lastModified)
        writer.name("licenseNumber");
        nullableStringAdapter.toJson(writer, value_.licenseNumber)
        writer.name("locations");
        nullableListOfLatLngDTOAdapter.toJson(writer, value_.locations)
        writer.name("logoUrl");
        nullableStringAdapter.toJson(writer, value_.logoUrl)
        writer.name("mapMarkerLocations");
        nullableListOfMapMarkerLocationDTOAdapter.toJson(writer, value_.mapMarkerLocations)
        writer.name("name");
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("pickupMinutesMinimum");
        nullableLongAdapter.toJson(writer, value_.pickupMinutesMinimum)
        writer.name("pickupMinutesMaximum");
        nullableLongAdapter.toJson(writer, value_.pickupMinutesMaximum)
        writer.name("pickupPaymentMethods");
        nullableListOfStringAdapter.toJson(writer, value_.pickupPaymentMethods)
        writer.name("phone");
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("photos");
        nullableListOfPhotoDTOAdapter.toJson(writer, value_.photos)
        writer.name("pinterestUrl");
        nullableStringAdapter.toJson(writer, value_.pinterestUrl)
        writer.name("primaryLocation");
        nullableLatLngDTOAdapter.toJson(writer, value_.primaryLocation)
        writer.name("rating");
        // rating, like deliveryFee further down, goes through the Double delegate.
        nullableDoubleAdapter.toJson(writer, value_.rating)
        writer.name("retailType");
        nullableStringAdapter.toJson(writer, value_.retailType)
        writer.name("reviewCount");
        nullableLongAdapter.toJson(writer, value_.reviewCount)
        writer.name("schedules");
        nullableDispensaryDaySchedulesDTOAdapter.toJson(writer, value_.schedules)
        writer.name("preorderEnabled");
        nullableBooleanAdapter.toJson(writer, value_.preorderEnabled)
        writer.name("preorderConfigured");
        nullableBooleanAdapter.toJson(writer, value_.preorderConfigured)
        writer.name("slug");
        nullableStringAdapter.toJson(writer, value_.slug)
        writer.name("state");
        nullableStringAdapter.toJson(writer, value_.state)
        writer.name("supportsSmsNotifications");
        nullableBooleanAdapter.toJson(writer, value_.supportsSmsNotifications)
        writer.name("tagLine");
        nullableStringAdapter.toJson(writer, value_.tagLine)
        writer.name("tags");
        nullableListOfStringAdapter.toJson(writer, value_.tags)
        writer.name("timeZone");
        nullableStringAdapter.toJson(writer, value_.timeZone)
        writer.name("tumblrUrl");
        nullableStringAdapter.toJson(writer, value_.tumblrUrl)
        writer.name("updates");
        nullableListOfUpdateDTOAdapter.toJson(writer, value_.updates)
        writer.name("website");
        nullableStringAdapter.toJson(writer, value_.website)
        writer.name("zip");
        nullableStringAdapter.toJson(writer, value_.zip)
        writer.name("specialCheckoutInstructions");
        nullableStringAdapter.toJson(writer, value_.specialCheckoutInstructions)
        writer.name("deliveryFee");
        nullableDoubleAdapter.toJson(writer, value_.deliveryFee)
        writer.name("deliveryServiceAreaInfo");
        nullableDeliveryServiceAreaDTOAdapter.toJson(writer, value_.deliveryServiceAreaInfo)
        writer.name("deliveryServiceAreaRanges");
        // deliveryServiceAreaRanges holds a single DeliveryServiceAreaRangeDTO, so this writes one
        // nested object rather than an array.
        nullableDeliveryServiceAreaRangeDTOAdapter.toJson(writer, value_.deliveryServiceAreaRanges)
        writer.name("featuredDeal");
        nullableMenuDealDTOAdapter.toJson(writer, value_.featuredDeal)
        writer.name("mobileFeaturedImage");
        nullableStringAdapter.toJson(writer, value_.mobileFeaturedImage)
        writer.name("merchandisingCampaignId");
        nullableLongAdapter.toJson(writer, value_.merchandisingCampaignId)
        writer.name("scheduledDeliveryEnabled");
        nullableBooleanAdapter.toJson(writer, value_.scheduledDeliveryEnabled)
        writer.name("uberEatsStoreUrl");
        // uberEatsStoreUrl is the last of the 61 keys, matching index 60 in options.
        nullableStringAdapter.toJson(writer, value_.uberEatsStoreUrl)
        // If a delegate throws before this point, the object is left open on the writer and the
        // exception propagates to the caller.
        writer.endObject();
    }

    /**
     * Builds a DispensaryDTO from one JSON object. Each key that is present counts as set, even
     * when its value is null, while a missing key leaves its property to the constructor default.
     */
    public override fun fromJson(reader: JsonReader): DispensaryDTO {
        // Throws if the next token is not the start of an object, including a JSON null. A
        // nullable result therefore needs nullSafe() around this adapter.
        reader.beginObject()
        // A set bit marks a property not read from JSON; those keep the constructor's default value.
        var mask0 = -1
        // Properties 32 to 60 use bits 0 to 28 of mask1. Bits 29 to 31 belong to no property and
        // are never cleared.
        var mask1 = -1
        // Locals start as null. For a missing key the null is still passed to the constructor, but
        // the set mask bit makes the constructor use that property's default instead.
        var address1: String? = null
        var address2: String? = null
        var city: String? = null
        var country: String? = null
        var coverPhotoUrl: String? = null
        var created: ZonedDateTime? = null
        var deals: List<LegacyDealDTO>? = null
        var deliveryPaymentMethods: List<String>? = null
        var description: String? = null
        var email: String? = null
        var featureTier: String? = null
        var followerCount: Long? = null
        var hasAtm: Boolean? = null
        var onlineFulfillmentEnabled: Boolean? = null
        var hasReservationsEnabled: Boolean? = null
        var hasDeliveryEnabled: Boolean? = null
        var hasVeteranDiscount: Boolean? = null
        var hours: String? = null
        var id: Long? = null
        var isApproved: Boolean? = null
        var isAdaAccessible: Boolean? = null
        var kioskInstructions: String? = null
        var lastMenuUpdate: ZonedDateTime? = null
        var lastModified: ZonedDateTime? = null
        var licenseNumber: String? = null
        var locations: List<LatLngDTO>? = null
        var logoUrl: String? = null
        var mapMarkerLocations: List<MapMarkerLocationDTO>? = null
        var name: String? = null
        var pickupMinutesMinimum: Long? = null
        var pickupMinutesMaximum: Long? = null
        var pickupPaymentMethods: List<String>? = null
        var phone: String? = null
        var photos: List<DispensaryDTO.PhotoDTO>? = null
        var pinterestUrl: String? = null
        var primaryLocation: LatLngDTO? = null
        var rating: Double? = null
        var retailType: String? = null
        var reviewCount: Long? = null
        var schedules: DispensaryDaySchedulesDTO? = null
        var preorderEnabled: Boolean? = null
        var preorderConfigured: Boolean? = null
        var slug: String? = null
        var state: String? = null
        var supportsSmsNotifications: Boolean? = null
        var tagLine: String? = null
        var tags: List<String>? = null
        var timeZone: String? = null
        var tumblrUrl: String? = null
        var updates: List<UpdateDTO>? = null
        var website: String? = null
        var zip: String? = null
        var specialCheckoutInstructions: String? = null
        var deliveryFee: Double? = null
        var deliveryServiceAreaInfo: DeliveryServiceAreaDTO? = null
        var deliveryServiceAreaRanges: DeliveryServiceAreaRangeDTO? = null
        var featuredDeal: MenuDealDTO? = null
        var mobileFeaturedImage: String? = null
        var merchandisingCampaignId: Long? = null
        var scheduledDeliveryEnabled: Boolean? = null
        var uberEatsStoreUrl: String? = null
        // Reads keys until the end of the object. If a key appears twice, the later value
        // overwrites the earlier one; the mask bit was already cleared, so the result is the same.
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the key matches no name.
            // On -1 the name has not been consumed.
            when (reader.selectName(options)) {
                // An index n below 32 clears bit n of mask0. Here index 0 ANDs with 0xfffffffe,
                // which clears bit 0. An explicit "address1": null still clears the bit, so the
                // property becomes null rather than its default.
                0 -> {
                    address1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    address2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    coverPhotoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    created = nullableZonedDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    deals = nullableListOfLegacyDealDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    deliveryPaymentMethods = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    featureTier = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    followerCount = nullableLongAdapter.fromJson(reader)
                    // Index 11 clears bit 11: 1 shl 11 is 0x800, and its complement is 0xfffff7ff.
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    hasAtm = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    onlineFulfillmentEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    hasReservationsEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    hasDeliveryEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    hasVeteranDiscount = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    hours = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    isApproved = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    isAdaAccessible = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    kioskInstructions = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    lastMenuUpdate = nullableZonedDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    lastModified = nullableZonedDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    licenseNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    locations = nullableListOfLatLngDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    logoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    mapMarkerLocations = nullableListOfMapMarkerLocationDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                29 -> {
                    pickupMinutesMinimum = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xdfffffff.toInt()
                }
                30 -> {
                    pickupMinutesMaximum = nullableLongAdapter.fromJson(reader)
                    // Index 30 clears bit 30, the highest bit below the sign bit.
                    mask0 = mask0 and 0xbfffffff.toInt()
                }
                31 -> {
                    pickupPaymentMethods = nullableListOfStringAdapter.fromJson(reader)
                    // Bit 31 is the Int sign bit. Its complement 0x7fffffff already fits in an
                    // Int, so no toInt() is needed, unlike the other masks.
                    mask0 = mask0 and 0x7fffffff
                }
                // From index 32 on, the bits are counted in mask1 at index minus 32, so phone
                // clears mask1 bit 0.
                32 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                33 -> {
                    photos = nullableListOfPhotoDTOAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                34 -> {
                    pinterestUrl = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                35 -> {
                    primaryLocation = nullableLatLngDTOAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
                36 -> {
                    rating = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffef.toInt()
                }
                37 -> {
                    retailType = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffdf.toInt()
                }
                38 -> {
                    reviewCount = nullableLongAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffbf.toInt()
                }
                39 -> {
                    schedules = nullableDispensaryDaySchedulesDTOAdapter.fromJson(reader)
                    // Index 39 maps to mask1 bit 7: 0xffffff7f is every bit except 0x80.
                    mask1 = mask1 and 0xffffff7f.toInt()
                }
                40 -> {
                    preorderEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffeff.toInt()
                }
                41 -> {
                    preorderConfigured = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffdff.toInt()
                }
                42 -> {
                    slug = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffbff.toInt()
                }
                43 -> {
                    state = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffff7ff.toInt()
                }
                44 -> {
                    supportsSmsNotifications = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffefff.toInt()
                }
                45 -> {
                    tagLine = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffdfff.toInt()
                }
                46 -> {
                    tags = nullableListOfStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffbfff.toInt()
                }
                47 -> {
                    timeZone = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffff7fff.toInt()
                }
                48 -> {
                    tumblrUrl = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffeffff.toInt()
                }
                49 -> {
                    updates = nullableListOfUpdateDTOAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffdffff.toInt()
                }
                50 -> {
                    website = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffbffff.toInt()
                }
                51 -> {
                    zip = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfff7ffff.toInt()
                }
                52 -> {
                    specialCheckoutInstructions = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffefffff.toInt()
                }
                53 -> {
                    deliveryFee = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffdfffff.toInt()
                }
                54 -> {
                    deliveryServiceAreaInfo = nullableDeliveryServiceAreaDTOAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffbfffff.toInt()
                }
                55 -> {
                    deliveryServiceAreaRanges = nullableDeliveryServiceAreaRangeDTOAdapter.fromJson(reader)
                    // Index 55 clears mask1 bit 23. The value is a single
                    // DeliveryServiceAreaRangeDTO, as in toJson.
                    mask1 = mask1 and 0xff7fffff.toInt()
                }
                56 -> {
                    featuredDeal = nullableMenuDealDTOAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfeffffff.toInt()
                }
                57 -> {
                    mobileFeaturedImage = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfdffffff.toInt()
                }
                58 -> {
                    merchandisingCampaignId = nullableLongAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfbffffff.toInt()
                }
                59 -> {
                    scheduledDeliveryEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xf7ffffff.toInt()
                }
                60 -> {
                    uberEatsStoreUrl = nullableStringAdapter.fromJson(reader)
                    // Index 60 clears mask1 bit 28, the highest bit any property uses.
                    mask1 = mask1 and 0xefffffff.toInt()
                }
                -1 -> {
                    // skipName consumes the unmatched name, and skipValue consumes its whole
                    // value, nested objects and arrays included. The loop then resumes at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace once hasNext reports no more keys, leaving the reader after
        // this object.
        reader.endObject()
        // mask0 == 0 means all of bits 0 to 31 were cleared. mask1 == 0xe0000000 means bits 0 to
        // 28 were cleared while the unused bits 29 to 31 stayed set. For example, if only zip
        // (index 51, mask1 bit 19) is missing, mask1 is 0xe0080000, this test fails, and the
        // reflective path runs.
        if (mask0 == 0 && mask1 == 0xe0000000.toInt()) {
            // Every property was present, so no default is needed and the primary constructor is
            // called directly, without reflection. Nulls read from the JSON pass through
            // unchanged.
            return DispensaryDTO(
                    address1 = address1,
                    address2 = address2,
                    city = city,
                    country = country,
                    coverPhotoUrl = coverPhotoUrl,
                    created = created,
                    deals = deals,
                    deliveryPaymentMethods = deliveryPaymentMethods,
                    description = description,
                    email = email,
                    featureTier = featureTier,
                    followerCount = followerCount,
                    hasAtm = hasAtm,
                    onlineFulfillmentEnabled = onlineFulfillmentEnabled,
                    hasReservationsEnabled = hasReservationsEnabled,
                    hasDeliveryEnabled = hasDeliveryEnabled,
                    hasVeteranDiscount = hasVeteranDiscount,
                    hours = hours,
                    id = id,
                    isApproved = isApproved,
                    isAdaAccessible = isAdaAccessible,
                    kioskInstructions = kioskInstructions,
                    lastMenuUpdate = lastMenuUpdate,
                    lastModified = lastModified,
                    licenseNumber = licenseNumber,
                    locations = locations,
                    logoUrl = logoUrl,
                    mapMarkerLocations = mapMarkerLocations,
                    name = name,
                    pickupMinutesMinimum = pickupMinutesMinimum,
                    pickupMinutesMaximum = pickupMinutesMaximum,
                    pickupPaymentMethods = pickupPaymentMethods,
                    phone = phone,
                    photos = photos,
                    pinterestUrl = pinterestUrl,
                    primaryLocation = primaryLocation,
                    rating = rating,
                    retailType = retailType,
                    reviewCount = reviewCount,
                    schedules = schedules,
                    preorderEnabled = preorderEnabled,
                    preorderConfigured = preorderConfigured,
                    slug = slug,
                    state = state,
                    supportsSmsNotifications = supportsSmsNotifications,
                    tagLine = tagLine,
                    tags = tags,
                    timeZone = timeZone,
                    tumblrUrl = tumblrUrl,
                    updates = updates,
                    website = website,
                    zip = zip,
                    specialCheckoutInstructions = specialCheckoutInstructions,
                    deliveryFee = deliveryFee,
                    deliveryServiceAreaInfo = deliveryServiceAreaInfo,
                    deliveryServiceAreaRanges = deliveryServiceAreaRanges,
                    featuredDeal = featuredDeal,
                    mobileFeaturedImage = mobileFeaturedImage,
                    merchandisingCampaignId = merchandisingCampaignId,
                    scheduledDeliveryEnabled = scheduledDeliveryEnabled,
                    uberEatsStoreUrl = uberEatsStoreUrl
            )
        }
        // The parameter types list the 61 property types in constructor order, then one Int mask
        // per 32 properties, then the default-constructor marker type. If the list differs from
        // DispensaryDTO's constructor in any way, getDeclaredConstructor throws
        // NoSuchMethodException. The also block stores the result in constructorRef, so the lookup
        // happens only once.
        val localConstructor: Constructor<DispensaryDTO> = this.constructorRef
                ?: DispensaryDTO::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        ZonedDateTime::class.java,
                        List::class.java,
                        List::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Long::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        Long::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        ZonedDateTime::class.java,
                        ZonedDateTime::class.java,
                        String::class.java,
                        List::class.java,
                        String::class.java,
                        List::class.java,
                        String::class.java,
                        Long::class.javaObjectType,
                        Long::class.javaObjectType,
                        List::class.java,
                        String::class.java,
                        List::class.java,
                        String::class.java,
                        LatLngDTO::class.java,
                        Double::class.javaObjectType,
                        String::class.java,
                        Long::class.javaObjectType,
                        DispensaryDaySchedulesDTO::class.java,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        List::class.java,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Double::class.javaObjectType,
                        DeliveryServiceAreaDTO::class.java,
                        DeliveryServiceAreaRangeDTO::class.java,
                        MenuDealDTO::class.java,
                        String::class.java,
                        Long::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // Arguments must follow the same order as the parameter types above. The constructor
        // replaces each parameter whose mask bit is still set with its declared default and
        // ignores the local null. An exception thrown inside the constructor reaches the caller
        // wrapped in InvocationTargetException.
        return localConstructor.newInstance(
                address1,
                address2,
                city,
                country,
                coverPhotoUrl,
                created,
                deals,
                deliveryPaymentMethods,
                description,
                email,
                featureTier,
                followerCount,
                hasAtm,
                onlineFulfillmentEnabled,
                hasReservationsEnabled,
                hasDeliveryEnabled,
                hasVeteranDiscount,
                hours,
                id,
                isApproved,
                isAdaAccessible,
                kioskInstructions,
                lastMenuUpdate,
                lastModified,
                licenseNumber,
                locations,
                logoUrl,
                mapMarkerLocations,
                name,
                pickupMinutesMinimum,
                pickupMinutesMaximum,
                pickupPaymentMethods,
                phone,
                photos,
                pinterestUrl,
                primaryLocation,
                rating,
                retailType,
                reviewCount,
                schedules,
                preorderEnabled,
                preorderConfigured,
                slug,
                state,
                supportsSmsNotifications,
                tagLine,
                tags,
                timeZone,
                tumblrUrl,
                updates,
                website,
                zip,
                specialCheckoutInstructions,
                deliveryFee,
                deliveryServiceAreaInfo,
                deliveryServiceAreaRanges,
                featuredDeal,
                mobileFeaturedImage,
                merchandisingCampaignId,
                scheduledDeliveryEnabled,
                uberEatsStoreUrl,
                mask0,
                mask1,
                /* DefaultConstructorMarker */ null
        )
    }
}
