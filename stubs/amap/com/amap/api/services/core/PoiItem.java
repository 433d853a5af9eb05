package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Stand-in for the AMap SDK's PoiItem: one place, with its address as the snippet.
 */
public class PoiItem implements Parcelable, Serializable {

	private static final long serialVersionUID = 1L;

	private final String poiId;
	private final LatLonPoint point;
	private final String title;
	private final String snippet;
	String tel;
	String provinceName;
	String cityName;
	String adName;
	String adCode;
	String typeDes;

	public PoiItem(String poiId, LatLonPoint point, String title, String snippet) {
		this.poiId = poiId;
		this.point = point;
		this.title = title;
		this.snippet = snippet;
	}

	public String getPoiId() {
		return poiId;
	}

	public LatLonPoint getLatLonPoint() {
		return point;
	}

	public String getTitle() {
		return title;
	}

	public String getSnippet() {
		return snippet;
	}

	public String getTel() {
		return tel;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public String getCityName() {
		return cityName;
	}

	public String getAdName() {
		return adName;
	}

	public String getAdCode() {
		return adCode;
	}

	public String getTypeDes() {
		return typeDes;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(poiId);
		dest.writeDouble(point.getLatitude());
		dest.writeDouble(point.getLongitude());
		dest.writeString(title);
		dest.writeString(snippet);
		dest.writeString(tel);
		dest.writeString(provinceName);
		dest.writeString(cityName);
		dest.writeString(adName);
		dest.writeString(adCode);
		dest.writeString(typeDes);
	}

	public static final Parcelable.Creator<PoiItem> CREATOR = new Parcelable.Creator<PoiItem>() {
		@Override
		public PoiItem createFromParcel(Parcel source) {
			PoiItem item = new PoiItem(source.readString(), new LatLonPoint(source.readDouble(),
					source.readDouble()), source.readString(), source.readString());
			item.tel = source.readString();
			item.provinceName = source.readString();
			item.cityName = source.readString();
			item.adName = source.readString();
			item.adCode = source.readString();
			item.typeDes = source.readString();
			return item;
		}

		@Override
		public PoiItem[] newArray(int size) {
			return new PoiItem[size];
		}
	};
}
