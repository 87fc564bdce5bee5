/*
 * Reservation with customer contact details, status, money totals, lifecycle timestamps and item
 * count. It also holds the bag it was made from.
 */
package com.melvetix.android.trashwheel.preorder.network.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import org.joda.time.DateTime;

public class ReservationNao {
	public long id;
	public long userId;
	public long dispensaryId;
	public String dispensaryName;
	public String dispensaryLogoUrl;
	public String timeZone;
	public String firstName;
	public String lastName;
	public String emailAddress;
	public String phoneNumber;
	public String status;
	public double subtotal;
	public double tax;
	public double total;
	public DateTime createdAt;
	public DateTime readyAt;
	public DateTime pickedUpAt;
	public DateTime canceledAt;
	public DateTime confirmedAt;
	public int itemCount;
	/**
	 * JSON key cartId maps to Java bagId; likewise the key cart maps to bag below, so renaming
	 * these fields must keep the annotations.
	 */
	@JsonProperty("cartId")
	public long bagId;
	@JsonProperty("cart")
	public Bag bag;
}
