/*
 * Jackson maps a JSON object of facets onto these fields, one annotated key per field. City and
 * StrainIds become lists, and every other key becomes a single FacetsItemResponse. A field stays
 * null when its key is absent from the JSON. Each getter and setter stores or returns the
 * reference as given, with no copy or check, so callers share the objects the parser produced. The
 * hasSpecials field is reached through two accessor pairs, HasDeals and HasSpecials.
 */
package com.melvetix.android.api.response.common;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * Fully specify each supported facet.
 * If facet does not exist in this list it will not be deserialized.
 */
public class FacetsResponse implements Serializable {
    /**
     * City arrives as an array of items, while State below is a single item, so callers must read
     * the two facets differently.
     */
    @JsonProperty("City")
    private List<FacetsItemResponse> city;

    @JsonProperty("State")
    private FacetsItemResponse state;

    /**
     * Price1, Price2 and Price3 are three separate keys, each holding one item, not one list of
     * price tiers.
     */
    @JsonProperty("Price1")
    private FacetsItemResponse price1;

    @JsonProperty("Price2")
    private FacetsItemResponse price2;

    @JsonProperty("Price3")
    private FacetsItemResponse price3;

    @JsonProperty("Label")
    private FacetsItemResponse label;

    @JsonProperty("Atm")
    private FacetsItemResponse atm;

    @JsonProperty("Retail")
    private FacetsItemResponse retail;

    @JsonProperty("Medical")
    private FacetsItemResponse medical;

    /**
     * The key CanadaLP is stored as licensedProducer. This is the only field whose name differs
     * from its JSON key beyond letter case.
     */
    @JsonProperty("CanadaLP")
    private FacetsItemResponse licensedProducer;

    @JsonProperty("Delivery")
    private FacetsItemResponse delivery;

    @JsonProperty("Storefront")
    private FacetsItemResponse storefront;

    @JsonProperty("CreditCards")
    private FacetsItemResponse creditCards;

    @JsonProperty("VeteranDiscount")
    private FacetsItemResponse veteranDiscount;

    /**
     * ADA keeps the key's upper-case spelling as its field name, and UFCW below does the same.
     */
    @JsonProperty("ADA")
    private FacetsItemResponse ADA;

    @JsonProperty("HasMenu")
    private FacetsItemResponse hasMenu;

    @JsonProperty("HasClones")
    private FacetsItemResponse hasClones;

    /**
     * All four accessors getHasDeals, setHasDeals, getHasSpecials and setHasSpecials read or write
     * this one field.
     */
    @JsonProperty("HasSpecials")
    private FacetsItemResponse hasSpecials;

    @JsonProperty("HasConcentrates")
    private FacetsItemResponse hasConcentrates;

    @JsonProperty("HasEdibles")
    private FacetsItemResponse hasEdibles;

    @JsonProperty("OpenVape")
    private FacetsItemResponse openVape;

    @JsonProperty("UFCW")
    private FacetsItemResponse UFCW;

    @JsonProperty("AzLicensed")
    private FacetsItemResponse azLicensed;

    /**
     * StrainIds is, like City, a list, and these two are the only multi-item facets here.
     */
    @JsonProperty("StrainIds")
    private List<FacetsItemResponse> strainIds;

    /**
     * Returns the stored list itself, so any change a caller makes to it is also seen here.
     */
    public List<FacetsItemResponse> getCity() {
        return city;
    }

    public void setCity(List<FacetsItemResponse> city) {
        this.city = city;
    }

    public FacetsItemResponse getState() {
        return state;
    }

    public void setState(FacetsItemResponse state) {
        this.state = state;
    }

    public FacetsItemResponse getLabel() {
        return label;
    }

    public void setLabel(FacetsItemResponse label) {
        this.label = label;
    }

    public FacetsItemResponse getAtm() {
        return atm;
    }

    public void setAtm(FacetsItemResponse atm) {
        this.atm = atm;
    }

    public FacetsItemResponse getRetail() {
        return retail;
    }

    public void setRetail(FacetsItemResponse retail) {
        this.retail = retail;
    }

    public FacetsItemResponse getMedical() {
        return medical;
    }

    public void setMedical(FacetsItemResponse medical) {
        this.medical = medical;
    }

    public FacetsItemResponse getLicensedProducer() {
        return licensedProducer;
    }

    public void setLicensedProducer(FacetsItemResponse licensedProducer) {
        this.licensedProducer = licensedProducer;
    }

    public FacetsItemResponse getDelivery() {
        return delivery;
    }

    public void setDelivery(FacetsItemResponse delivery) {
        this.delivery = delivery;
    }

    public FacetsItemResponse getStorefront() {
        return storefront;
    }

    public void setStorefront(FacetsItemResponse storefront) {
        this.storefront = storefront;
    }

    public FacetsItemResponse getCreditCards() {
        return creditCards;
    }

    public void setCreditCards(FacetsItemResponse creditCards) {
        this.creditCards = creditCards;
    }

    public FacetsItemResponse getVeteranDiscount() {
        return veteranDiscount;
    }

    public void setVeteranDiscount(FacetsItemResponse veteranDiscount) {
        this.veteranDiscount = veteranDiscount;
    }

    public FacetsItemResponse getADA() {
        return ADA;
    }

    public void setADA(FacetsItemResponse ADA) {
        this.ADA = ADA;
    }

    public FacetsItemResponse getHasMenu() {
        return hasMenu;
    }

    public void setHasMenu(FacetsItemResponse hasMenu) {
        this.hasMenu = hasMenu;
    }

    public FacetsItemResponse getHasClones() {
        return hasClones;
    }

    public void setHasClones(FacetsItemResponse hasClones) {
        this.hasClones = hasClones;
    }

    /**
     * Alias of getHasSpecials that returns the same hasSpecials field, so a value set through
     * either setter shows up here.
     */
    public FacetsItemResponse getHasDeals() {
        return hasSpecials;
    }

    /**
     * Writes hasSpecials, so a later setHasSpecials call overwrites what this stored, and the
     * reverse.
     */
    public void setHasDeals(FacetsItemResponse hasSpecials) {
        this.hasSpecials = hasSpecials;
    }

    public FacetsItemResponse getHasSpecials() { return hasSpecials; }

    public void setHasSpecials(FacetsItemResponse hasSpecials) { this.hasSpecials = hasSpecials; }

    public FacetsItemResponse getHasConcentrates() { return hasConcentrates; }

    public void setHasConcentrates(FacetsItemResponse hasConcentrates) { this.hasConcentrates = hasConcentrates; }

    public FacetsItemResponse getHasEdibles() { return hasEdibles; }

    public void setHasEdibles(FacetsItemResponse hasEdibles) { this.hasEdibles = hasEdibles; }

    public FacetsItemResponse getOpenVape() { return openVape; }

    public void setOpenVape(FacetsItemResponse openVape) { this.openVape = openVape; }

    public FacetsItemResponse getUFCW() { return UFCW; }

    public void setUFCW(FacetsItemResponse UFCW) { this.UFCW = UFCW; }

    public FacetsItemResponse getAzLicensed() { return azLicensed; }

    public void setAzLicensed(FacetsItemResponse azLicensed) { this.azLicensed = azLicensed; }

    public FacetsItemResponse getPrice1() { return price1; }

    public void setPrice1(FacetsItemResponse price1) { this.price1 = price1; }

    public FacetsItemResponse getPrice2() { return price2; }

    public void setPrice2(FacetsItemResponse price2) { this.price2 = price2; }

    public FacetsItemResponse getPrice3() { return price3; }

    public void setPrice3(FacetsItemResponse price3) { this.price3 = price3; }

    /**
     * Returns the strain list as stored, or null when StrainIds was missing from the JSON.
     */
    public List<FacetsItemResponse> getStrainIds() { return strainIds; }

    public void setStrainIds(List<FacetsItemResponse> strainIds) { this.strainIds = strainIds; }
}
