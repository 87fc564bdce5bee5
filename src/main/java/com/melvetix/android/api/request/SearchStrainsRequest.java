/*
 * Describes one strain search: paging by page and take, a sort key, an optional text query, an
 * optional position and an optional nested filter object. Jackson's @JsonProperty maps each field
 * to a capitalised key such as "Page" or "Filters" when the object is written to or read from
 * JSON. Value-based equals and hashCode cover the same seven fields, so two requests with equal
 * contents compare equal and hash alike.
 */
package com.melvetix.android.api.request;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class SearchStrainsRequest implements Serializable {

    /**
     * Values for the sort field; the latitude-longitude constructor picks SORT_POPULAR.
     */
    public static final String SORT_ALPHA = "alpha";
    public static final String SORT_NEWEST = "newest";
    public static final String SORT_POPULAR = "popular";
    public static final String SORT_RATING = "rating";

    @JsonProperty("Page")
    private Integer page;

    @JsonProperty("Take")
    private Integer take;

    @JsonProperty("Sort")
    private String sort;

    @JsonProperty("Latitude")
    private Double latitude;

    @JsonProperty("Longitude")
    private Double longitude;

    @JsonProperty("Search")
    private String search;

    @JsonProperty("Filters")
    private SearchStrainFilterRequest filters;

    /**
     * Leaves every field null, which gives Jackson a no-argument constructor for creating an
     * instance before it fills fields.
     */
    public SearchStrainsRequest() {}

    /**
     * Sets page and take to 0 alongside the sort and query; position and filters stay null.
     */
    public SearchStrainsRequest(String sort, String search) {
        this.page = 0;
        this.take = 0;
        this.sort = sort;
        this.search = search;
    }

    /**
     * The int arguments are boxed into Integer fields, so page and take are never null here;
     * search, position and filters stay null.
     */
    public SearchStrainsRequest(int page, int take, String sort) {
        this.page = page;
        this.take = take;
        this.sort = sort;
    }

    public SearchStrainsRequest(Integer page, Integer take, String sort, String search, SearchStrainFilterRequest filters) {
        this.page = page;
        this.take = take;
        this.sort = sort;
        this.search = search;
        this.filters = filters;
    }

    /**
     * Sets page 0, take 100 and SORT_POPULAR around the given position, leaving search and filters
     * null.
     */
    public SearchStrainsRequest(double latitude, double longitude) {
        this.page = 0;
        this.take = 100;
        this.sort = SORT_POPULAR;
        this.latitude = latitude;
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

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public SearchStrainFilterRequest getFilters() {
        return filters;
    }

    public void setFilters(SearchStrainFilterRequest filters) {
        this.filters = filters;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an instance of a subclass never equals an instance of this
        // class, even with the same field values.
        if (o == null || getClass() != o.getClass()) return false;

        SearchStrainsRequest that = (SearchStrainsRequest) o;

        // Each field is compared null-safely: two nulls match, and a null against a value does
        // not. filters relies on SearchStrainFilterRequest.equals, and Double.equals treats NaN as
        // equal to NaN but 0.0 and -0.0 as different.
        if (filters != null ? !filters.equals(that.filters) : that.filters != null) return false;
        if (latitude != null ? !latitude.equals(that.latitude) : that.latitude != null)
            return false;
        if (longitude != null ? !longitude.equals(that.longitude) : that.longitude != null)
            return false;
        if (page != null ? !page.equals(that.page) : that.page != null) return false;
        if (search != null ? !search.equals(that.search) : that.search != null) return false;
        if (sort != null ? !sort.equals(that.sort) : that.sort != null) return false;
        if (take != null ? !take.equals(that.take) : that.take != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same seven fields as equals, with null counting as 0. For example, page 1 with
        // every other field null gives 31 to the sixth power, 887503681, and larger sums wrap
        // around as Java int arithmetic does.
        int result = page != null ? page.hashCode() : 0;
        result = 31 * result + (take != null ? take.hashCode() : 0);
        result = 31 * result + (latitude != null ? latitude.hashCode() : 0);
        result = 31 * result + (longitude != null ? longitude.hashCode() : 0);
        result = 31 * result + (search != null ? search.hashCode() : 0);
        result = 31 * result + (sort != null ? sort.hashCode() : 0);
        result = 31 * result + (filters != null ? filters.hashCode() : 0);
        return result;
    }
}
