/*
 * Carries one deal's text, store references, image links and start and end dates, each date held
 * both as a DateTime and as a separate string that nothing here keeps in step. Setters return this
 * so calls can be chained. Diffing uses dealId as identity and full equality for change checks,
 * and the analytics getters map dealId and storeSlug to slugs. The two Uri fields are transient,
 * so writeObject and readObject carry them as strings after the default fields, and both methods
 * must keep the same order.
 */
package com.melvetix.android.vnext.api.models;

import android.net.Uri;

import com.melvetix.android.vnext.services.analytics.Analyzable;
import com.melvetix.android.vnext.support.diffutils.Diffable;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Objects;

import org.joda.time.DateTime;

@SuppressWarnings({"serial", "unused"})
public class Deal implements Analyzable.Deal, Diffable, Serializable {

    private String dealId;
    private String storeId;

    private String title;
    private String details;
    private String finePrint;

    private String storeName;
    private String storeSlug;
    // Transient, so default serialization skips it; writeObject stores it as text and readObject
    // parses it back.
    private transient Uri imageUrl;
    private transient Uri storeLogoUrl;
    // Setting the DateTime leaves startDateString unchanged, and the reverse; the same holds for
    // the end date pair.
    private DateTime startDate;
    private String startDateString;
    private DateTime endDate;
    private String endDateString;

	public String getDealId() {
		return dealId;
	}

	// Each setter returns this, allowing chained calls such as new
	// Deal().setDealId(id).setTitle(title).
	public Deal setDealId(String dealId) {
		this.dealId = dealId;
		return this;
	}

	public String getStoreId() {
		return storeId;
	}

	public Deal setStoreId(String storeId) {
		this.storeId = storeId;
		return this;
	}

	public String getTitle() {
		return title;
	}

	public Deal setTitle(String title) {
		this.title = title;
		return this;
	}

	public String getDetails() {
		return details;
	}

	public Deal setDetails(String details) {
		this.details = details;
		return this;
	}

	public String getFinePrint() {
		return finePrint;
	}

	public Deal setFinePrint(String finePrint) {
		this.finePrint = finePrint;
		return this;
	}

	public String getStoreName() {
		return storeName;
	}

	public Deal setStoreName(String storeName) {
		this.storeName = storeName;
		return this;
	}

	public String getStoreSlug() {
		return storeSlug;
	}

	public Deal setStoreSlug(String storeSlug) {
		this.storeSlug = storeSlug;
		return this;
	}

	public Uri getImageUrl() {
		return imageUrl;
	}

	public Deal setImageUrl(Uri imageUrl) {
		this.imageUrl = imageUrl;
		return this;
	}

	public Uri getStoreLogoUrl() {
		return storeLogoUrl;
	}

	public Deal setStoreLogoUrl(Uri storeLogoUrl) {
		this.storeLogoUrl = storeLogoUrl;
		return this;
	}

	public DateTime getStartDate() {
		return startDate;
	}

	public Deal setStartDate(DateTime startDate) {
		this.startDate = startDate;
		return this;
	}

	public String getStartDateString() {
		return startDateString;
	}

	public Deal setStartDateString(String startDateString) {
		this.startDateString = startDateString;
		return this;
	}

	public DateTime getEndDate() {
		return endDate;
	}

	public Deal setEndDate(DateTime endDate) {
		this.endDate = endDate;
		return this;
	}

	public String getEndDateString() {
		return endDateString;
	}

	public Deal setEndDateString(String endDateString) {
		this.endDateString = endDateString;
		return this;
	}

	@Override
	public String getDealSlug() {
		return dealId;
	}

	@Override
	public String getDispensarySlug() {
		return storeSlug;
	}

	// Compares all thirteen fields, including both Uris and both forms of each date; hashCode uses
	// the same list, so a field added to one must be added to the other.
	@Override
	public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Deal deal = (Deal) o;
        return Objects.equals(dealId, deal.dealId) &&
				Objects.equals(storeId, deal.storeId) &&
				Objects.equals(title, deal.title) &&
				Objects.equals(details, deal.details) &&
				Objects.equals(finePrint, deal.finePrint) &&
				Objects.equals(storeName, deal.storeName) &&
				Objects.equals(storeSlug, deal.storeSlug) &&
				Objects.equals(imageUrl, deal.imageUrl) &&
				Objects.equals(storeLogoUrl, deal.storeLogoUrl) &&
				Objects.equals(startDate, deal.startDate) &&
				Objects.equals(startDateString, deal.startDateString) &&
				Objects.equals(endDate, deal.endDate) &&
				Objects.equals(endDateString, deal.endDateString);
	}

	@Override
	public int hashCode() {
        return Objects.hash(dealId, storeId, title, details, finePrint, storeName, storeSlug, imageUrl, storeLogoUrl, startDate, startDateString, endDate, endDateString);
	}

	@Override
	public String toString() {
		return "Deal{" +
                "dealId='" + dealId + '\'' +
				", storeId='" + storeId + '\'' +
				", title='" + title + '\'' +
				", details='" + details + '\'' +
				", finePrint='" + finePrint + '\'' +
				", storeName='" + storeName + '\'' +
				", storeSlug='" + storeSlug + '\'' +
				", imageUrl=" + imageUrl +
				", storeLogoUrl=" + storeLogoUrl +
				", startDate=" + startDate +
				", startDateString='" + startDateString + '\'' +
				", endDate=" + endDate +
				", endDateString='" + endDateString + '\'' +
				'}';
	}

	// Diffing treats two deals with the same dealId as the same item, even when other fields
	// differ.
	@Override
	public Object getIdentifier() {
        return dealId;
	}

	@Override
	public boolean visuallyEquivalentTo(Diffable object) {
        return equals(object);
	}

	// Writes imageUrl then storeLogoUrl as strings, or null when unset, after the default fields.
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
		out.writeObject(imageUrl == null ? null : imageUrl.toString());
		out.writeObject(storeLogoUrl == null ? null : storeLogoUrl.toString());
	}

	// Reads the two strings in the order writeObject wrote them; swapping either side would mix up
	// the image and logo links.
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		imageUrl = toUri((String) in.readObject());
		storeLogoUrl = toUri((String) in.readObject());
	}

	// Keeps null as null instead of parsing it.
	private static Uri toUri(String value) {
		return value == null ? null : Uri.parse(value);
	}
}
