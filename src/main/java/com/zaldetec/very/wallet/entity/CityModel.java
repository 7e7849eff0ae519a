/*
 * Holds one city's name, id, code, sort key and two spelling forms, pinyin and jianxie, behind
 * getters and setters that store values unchecked. toString prints all six fields on one bracketed
 * line.
 */
package com.zaldetec.very.wallet.entity;

public class CityModel {
	private String CityName;
	private String CityId;
	private String CityCode;
	private String NameSort;
	private String pinyin;
	private String jianxie;
	
	public String getCityCode() {
		return CityCode;
	}
	public String getCityId() {
		return CityId;
	}
	public String getCityName() {
		return CityName;
	}
	public String getJianxie() {
		return jianxie;
	}
	public String getNameSort() {
		return NameSort;
	}
	public String getPinyin() {
		return pinyin;
	}
	public void setCityCode(String cityCode) {
		// The capitalised fields differ from the parameters only by case, so these setters can
		// assign without this and still hit the field.
		CityCode = cityCode;
	}
	public void setCityId(String cityId) {
		CityId = cityId;
	}
	public void setCityName(String cityName) {
		CityName = cityName;
	}
	public void setJianxie(String jianxie) {
		this.jianxie = jianxie;
	}
	public void setNameSort(String nameSort) {
		NameSort = nameSort;
	}
	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}
	@Override
	public String toString() {
		return "CityModel [CityName=" + CityName + ", CityId=" + CityId
				+ ", CityCode=" + CityCode + ", NameSort=" + NameSort
				+ ", pinyin=" + pinyin + ", jianxie=" + jianxie + "]";
	}
	
	
}
