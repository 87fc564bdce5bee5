/*
 * Builds the query for a location search: a position, paging through page and take, a search
 * radius and many optional Boolean and String filters. Constructors of different widths fill the
 * common fields, and three static factories start from the six-argument constructor and then fix
 * sort, excludeMarquee and storefront. Every constructor ends with premiumLocationType set to the
 * classic value. Any field that no constructor or factory sets stays null, or false for canadaLP,
 * until a setter fills it; getters and setters then read or change single fields.
 */
package com.melvetix.android.api.request;

import com.melvetix.android.utils.FinderSearchModeUtility;

import java.io.Serializable;

public class SearchLocationsRequest implements Serializable {
    /**
     * Wrapper types let each value be null, which keeps "not given" apart from an explicit false
     * or zero.
     */
    private Double latitude;

    private Double longitude;

    private Integer page;

    private Integer take;

    private Float searchradius;

    private Boolean atm;

    private Boolean delivery;

    private Boolean storefront;

    private Boolean creditcards;

    private Boolean veterandiscount;

    private Boolean ada;

    private Boolean ufcw;

    private Boolean azlicensed;

    private Boolean hasmenu;

    private Boolean hasclones;

    private Boolean hasseeds;

    private Boolean hasspecials;

    private Boolean hasedibles;

    private Boolean hasconcentrates;

    private String city;

    private String state;

    private String country;

    private String zipCode;

    private String strainids;

    private Boolean loadfacets;

    private String boundingbox;

    private String brandids;

    private Boolean price1;

    private Boolean price2;

    private Boolean price3;

    private String sort;

    private Boolean medical;

    private Boolean retail;

    private Boolean excludeMarquee;

    /**
     * The only primitive flag in the class, so it is false unless a factory or setCanadaLP sets it
     * otherwise.
     */
    private boolean canadaLP;

    /**
     * Public and without accessors; every constructor sets it, and callers may overwrite it
     * directly.
     */
    public String premiumLocationType;

    /**
     * Delegates to the six-argument constructor with page 0 and loadfacets true, so this form
     * always asks for facets; take is a primitive int here and cannot be null.
     */
    public SearchLocationsRequest(Double latitude, Double longitude, int take, Float searchradius) {
        this(latitude, longitude, 0, take, searchradius, true);
    }

    /**
     * Asks for exactly one result (page 0, take 1) without facets, sorted by "distance", with
     * excludeMarquee true, storefront true and canadaLP false.
     */
    public static SearchLocationsRequest buildSingleLocationRequest(Double latitude, Double longitude, Float searchradius) {
        SearchLocationsRequest out = new SearchLocationsRequest(latitude, longitude, 0, 1, searchradius, false);
        out.excludeMarquee = true;
        out.sort = "distance";
        out.storefront = true;
        out.canadaLP = false;
        return out;
    }

    /**
     * Builds the same one-result, no-facet request as buildSingleLocationRequest, differing only
     * in excludeMarquee false and sort "bestmatch".
     */
    public static SearchLocationsRequest buildSponsoredLocationRequest(Double latitude, Double longitude, Float searchradius) {
        SearchLocationsRequest out = new SearchLocationsRequest(latitude, longitude, 0, 1, searchradius, false);
        out.excludeMarquee = false;
        out.sort = "bestmatch";
        out.storefront = true;
        out.canadaLP = false;
        return out;
    }

    /**
     * Takes the caller's result count and a primitive float radius, which is boxed into the Float
     * field, then sorts by "distance" and sets excludeMarquee. storefront and canadaLP are left
     * untouched, so storefront stays null and canadaLP false, and premiumLocationType ends at
     * classic.
     */
    public static SearchLocationsRequest buildNearbyLocations(Double latitude, Double longitude, int take, float searchradius) {
        SearchLocationsRequest out = new SearchLocationsRequest(latitude, longitude, 0, take, searchradius, false);
        out.sort = "distance";
        out.excludeMarquee = true;
        out.premiumLocationType = FinderSearchModeUtility.PremiumLocationType.classic.toString();
        return out;
    }

    /**
     * Delegates with loadfacets false, then adds the strainids string; page and take are Integer
     * here and are stored as given, including null.
     */
    public SearchLocationsRequest(Double latitude, Double longitude, Integer page, Integer take, Float searchradius, String strainids) {
        this(latitude, longitude, page, take, searchradius, false);
        this.strainids = strainids;
        this.premiumLocationType = FinderSearchModeUtility.PremiumLocationType.classic.toString();
    }

    /**
     * The base constructor that the four-argument and strain forms delegate to; the primitive
     * loadfacets is boxed into the Boolean field, so it is never null on this path.
     */
    public SearchLocationsRequest(Double latitude, Double longitude, Integer page, Integer take, Float searchradius, boolean loadfacets) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.page = page;
        this.take = take;
        this.searchradius = searchradius;
        this.loadfacets = loadfacets;
        this.premiumLocationType = FinderSearchModeUtility.PremiumLocationType.classic.toString();
    }

    /**
     * Sets the same fields as the six-argument constructor plus boundingbox and strainids, without
     * delegating, so it performs the premiumLocationType assignment itself.
     */
    public SearchLocationsRequest(Double latitude, Double longitude, Integer page, Integer take, Float searchradius, boolean loadfacets, String boundingbox, String strainids) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.page = page;
        this.take = take;
        this.searchradius = searchradius;
        this.loadfacets = loadfacets;
        this.boundingbox = boundingbox;
        this.strainids = strainids;
        this.premiumLocationType = FinderSearchModeUtility.PremiumLocationType.classic.toString();
    }

    /**
     * Fills position, paging and every filter from the arguments in one call. state, country,
     * zipCode, excludeMarquee and canadaLP have no parameter here and keep their defaults until
     * set, and any argument passed as null leaves that field unset.
     */
    public SearchLocationsRequest(Double latitude, Double longitude, Integer page, Integer take, Float searchradius, Boolean atm, Boolean delivery, Boolean storefront, Boolean creditcards, Boolean veterandiscount, Boolean ada, Boolean ufcw, Boolean azlicensed, Boolean hasmenu, Boolean hasclones, Boolean hasseeds, Boolean hasspecials, Boolean hasedibles, Boolean hasconcentrates, String city, String strainids, Boolean loadfacets, String boundingbox, String brandids, Boolean price1, Boolean price2, Boolean price3, String sort, Boolean medical, Boolean retail) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.page = page;
        this.take = take;
        this.searchradius = searchradius;
        this.atm = atm;
        this.delivery = delivery;
        this.storefront = storefront;
        this.creditcards = creditcards;
        this.veterandiscount = veterandiscount;
        this.ada = ada;
        this.ufcw = ufcw;
        this.azlicensed = azlicensed;
        this.hasmenu = hasmenu;
        this.hasclones = hasclones;
        this.hasseeds = hasseeds;
        this.hasspecials = hasspecials;
        this.hasedibles = hasedibles;
        this.hasconcentrates = hasconcentrates;
        this.city = city;
        this.strainids = strainids;
        this.loadfacets = loadfacets;
        this.boundingbox = boundingbox;
        this.brandids = brandids;
        this.price1 = price1;
        this.price2 = price2;
        this.price3 = price3;
        this.sort = sort;
        this.medical = medical;
        this.retail = retail;
        this.premiumLocationType = FinderSearchModeUtility.PremiumLocationType.classic.toString();
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getTake() {
        return take;
    }

    public void setTake(Integer take) {
        this.take = take;
    }

    public Float getSearchradius() {
        return searchradius;
    }

    public void setSearchradius(Float searchradius) {
        this.searchradius = searchradius;
    }

    public Boolean getAtm() {
        return atm;
    }

    public void setAtm(Boolean atm) {
        this.atm = atm;
    }

    public Boolean getDelivery() {
        return delivery;
    }

    public void setDelivery(Boolean delivery) {
        this.delivery = delivery;
    }

    public Boolean getStorefront() {
        return storefront;
    }

    public void setStorefront(Boolean storefront) {
        this.storefront = storefront;
    }

    public Boolean getCreditcards() {
        return creditcards;
    }

    public void setCreditcards(Boolean creditcards) {
        this.creditcards = creditcards;
    }

    public Boolean getVeterandiscount() {
        return veterandiscount;
    }

    public void setVeterandiscount(Boolean veterandiscount) {
        this.veterandiscount = veterandiscount;
    }

    public Boolean getAda() {
        return ada;
    }

    public void setAda(Boolean ada) {
        this.ada = ada;
    }

    public Boolean getUfcw() {
        return ufcw;
    }

    public void setUfcw(Boolean ufcw) {
        this.ufcw = ufcw;
    }

    public Boolean getAzlicensed() {
        return azlicensed;
    }

    public void setAzlicensed(Boolean azlicensed) {
        this.azlicensed = azlicensed;
    }

    public Boolean getHasmenu() {
        return hasmenu;
    }

    public void setHasmenu(Boolean hasmenu) {
        this.hasmenu = hasmenu;
    }

    public Boolean getHasclones() {
        return hasclones;
    }

    public void setHasclones(Boolean hasclones) {
        this.hasclones = hasclones;
    }

    public Boolean getHasseeds() {
        return hasseeds;
    }

    public void setHasseeds(Boolean hasseeds) {
        this.hasseeds = hasseeds;
    }

    /**
     * getHasdeals and setHasdeals read and write the same hasspecials field as getHasspecials and
     * setHasspecials, so a value set through either pair is seen through both.
     */
    public Boolean getHasdeals() {
        return hasspecials;
    }

    public void setHasdeals(Boolean hasspecials) {
        this.hasspecials = hasspecials;
    }

    public Boolean getHasspecials() {
        return hasspecials;
    }

    public void setHasspecials(Boolean hasspecials) {
        this.hasspecials = hasspecials;
    }

    public Boolean getHasedibles() {
        return hasedibles;
    }

    public void setHasedibles(Boolean hasedibles) {
        this.hasedibles = hasedibles;
    }

    public Boolean getHasconcentrates() {
        return hasconcentrates;
    }

    public void setHasconcentrates(Boolean hasconcentrates) {
        this.hasconcentrates = hasconcentrates;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * state, country and zipCode are filled only through their setters; no constructor or factory
     * assigns them.
     */
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getStrainids() {
        return strainids;
    }

    public void setStrainids(String strainids) {
        this.strainids = strainids;
    }

    public Boolean getLoadfacets() {
        return loadfacets;
    }

    public void setLoadfacets(Boolean loadfacets) {
        this.loadfacets = loadfacets;
    }

    public String getBoundingbox() {
        return boundingbox;
    }

    public void setBoundingbox(String boundingbox) {
        this.boundingbox = boundingbox;
    }

    public String getBrandids() {
        return brandids;
    }

    public void setBrandids(String brandids) {
        this.brandids = brandids;
    }

    public Boolean getPrice1() {
        return price1;
    }

    public void setPrice1(Boolean price1) {
        this.price1 = price1;
    }

    public Boolean getPrice2() {
        return price2;
    }

    public void setPrice2(Boolean price2) {
        this.price2 = price2;
    }

    public Boolean getPrice3() {
        return price3;
    }

    public void setPrice3(Boolean price3) {
        this.price3 = price3;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public Boolean getMedical() {
        return medical;
    }

    public void setMedical(Boolean medical) {
        this.medical = medical;
    }

    public Boolean getRetail() {
        return retail;
    }

    public void setRetail(Boolean retail) {
        this.retail = retail;
    }

    /**
     * excludeMarquee is null unless one of the three static factories or this setter fills it.
     */
    public Boolean getExcludeMarquee() {
        return excludeMarquee;
    }

    public void setExcludeMarquee(Boolean excludeMarquee) {
        this.excludeMarquee = excludeMarquee;
    }

    public boolean isCanadaLP() {
        return canadaLP;
    }

    public void setCanadaLP(boolean canadaLP) {
        this.canadaLP = canadaLP;
    }
}
