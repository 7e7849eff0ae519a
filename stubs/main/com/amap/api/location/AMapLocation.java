/*
 * Stand-in for the AMap location SDK's AMapLocation (a device service that no registry serves).
 * A platform Location that carries a status and the place names the app reads:
 * c() city, e() district, g() street number, h() road.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

	/** The status of a fix; code 0 is a good fix. */
	public static class Status {
		private final int code;

		Status(int code) {
			this.code = code;
		}

		public int a() {
			return code;
		}
	}

	private final Status status;
	private final String city;
	private final String district;
	private final String road;
	private final String number;

	public AMapLocation(int code, double latitude, double longitude, String city, String district, String road, String number) {
		super("lbs");
		this.status = new Status(code);
		setLatitude(latitude);
		setLongitude(longitude);
		this.city = city;
		this.district = district;
		this.road = road;
		this.number = number;
	}

	public Status a() {
		return status;
	}

	public String c() {
		return city;
	}

	public String e() {
		return district;
	}

	public String g() {
		return number;
	}

	public String h() {
		return road;
	}
}
