/*
 * Builds a three-level place tree: a province has a name and a list of cities, each city has a
 * name and a list of zones, and each zone has only a name. Every level keeps its fields private,
 * with getters, setters, an empty constructor and a full constructor. Each toString prints its
 * child list through the list's own toString, so printing a province prints every city and zone
 * below it, and a null list prints as null.
 */
package com.telnemex.model;

import java.util.List;

/**
 * 省份类
 */
public class ProvinceInfos {
	private String name;
	private List<CityInfos> cityList;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<CityInfos> getCityList() {
		return cityList;
	}

	public void setCityList(List<CityInfos> cityList) {
		this.cityList = cityList;
	}

	public ProvinceInfos(String name, List<CityInfos> cityList) {
		super();
		this.name = name;
		this.cityList = cityList;
	}

	public ProvinceInfos() {
		super();
	}
	@Override
	public String toString() {
		return "ProvinceInfos [name=" + name + ", cityList=" + cityList + "]";
	}
	/**
	 * Static, so a city can be built without an enclosing ProvinceInfos instance.
	 */
	public static class CityInfos{
		private String name;
		private List<ZoneInfos> zoneList;
		
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public List<ZoneInfos> getZoneList() {
			return zoneList;
		}
		public void setZoneList(List<ZoneInfos> zoneList) {
			this.zoneList = zoneList;
		}
		public CityInfos() {
			super();
		}
		public CityInfos(String name, List<ZoneInfos> zoneList) {
			super();
			this.name = name;
			this.zoneList = zoneList;
		}
		@Override
		public String toString() {
			// The zone list is labelled districtList in this output.
			return "CityInfos [name=" + name + ", districtList=" + zoneList
					+ "]";
		}
		
	}
	
	public static class ZoneInfos{
		private String name;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public ZoneInfos() {
			super();
		}

		public ZoneInfos(String name) {
			super();
			this.name = name;
		}

		@Override
		public String toString() {
			return "ZoneInfos [name=" + name + "]";
		}
	}

}
