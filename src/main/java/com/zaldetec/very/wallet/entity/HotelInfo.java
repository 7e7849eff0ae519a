/*
 * Holds one hotel's identity, images, star level, road, zone, address, distance, price and rating
 * behind plain getters and setters that store values unchecked. Only star and distance are
 * numeric; price and rating stay strings as set, so any sorting or arithmetic on them needs
 * parsing by the caller.
 */
package com.zaldetec.very.wallet.entity;

public class HotelInfo {

	String hotelImg;
	String hotelName;
	/**
	 * hotelStar reads 0 until set, which cannot be told apart from a stored 0.
	 */
	int hotelStar;
	String hotelRoad;
	String hotelZone;
	/**
	 * hotelDistance is a double that reads 0.0 by default; its unit is whatever the setter's
	 * caller supplies.
	 */
	double hotelDistance;
	String hotelPrice;
	String hotelRating;
	String hotelAddress;
	String hotelId;
	String hotelBigImg;

	public String getHotelAddress() {
		return hotelAddress;
	}

	public String getHotelBigImg() {
		return hotelBigImg;
	}

	public double getHotelDistance() {
		return hotelDistance;
	}

	public String getHotelId() {
		return hotelId;
	}

	public String getHotelImg() {
		return hotelImg;
	}

	public String getHotelName() {
		return hotelName;
	}

	public String getHotelPrice() {
		return hotelPrice;
	}

	public String getHotelRating() {
		return hotelRating;
	}

	public String getHotelRoad() {
		return hotelRoad;
	}

	public int getHotelStar() {
		return hotelStar;
	}

	public String getHotelZone() {
		return hotelZone;
	}

	public void setHotelAddress(String hotelAddress) {
		this.hotelAddress = hotelAddress;
	}

	public void setHotelBigImg(String hotelBigImg) {
		this.hotelBigImg = hotelBigImg;
	}

	public void setHotelDistance(double hotelDistance) {
		this.hotelDistance = hotelDistance;
	}

	public void setHotelId(String hotelId) {
		this.hotelId = hotelId;
	}

	public void setHotelImg(String hotelImg) {
		this.hotelImg = hotelImg;
	}

	public void setHotelName(String hotelName) {
		this.hotelName = hotelName;
	}

	public void setHotelPrice(String hotelPrice) {
		this.hotelPrice = hotelPrice;
	}

	public void setHotelRating(String hotelRating) {
		this.hotelRating = hotelRating;
	}

	public void setHotelRoad(String hotelRoad) {
		this.hotelRoad = hotelRoad;
	}

	public void setHotelStar(int hotelStar) {
		this.hotelStar = hotelStar;
	}

	public void setHotelZone(String hotelZone) {
		this.hotelZone = hotelZone;
	}

}
