/*
 * Acts as a SAX handler that builds a province, city and district tree from XML, taking each
 * element's name from its first attribute. startElement creates a fresh object for each opening
 * tag. endElement then attaches the finished district to the current city, the city to the current
 * province, and the province to the result list, so the tags must nest in that order. For example,
 * a province holding one city with two districts yields one ProvinceInfos whose single city has
 * two zones. Read getProvinces only after parsing ends.
 */
package com.telnemex.baike.engine;

import com.telnemex.model.ProvinceInfos;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ProvinceXmlParser extends DefaultHandler {

	private List<ProvinceInfos> provinces;
	private ProvinceInfos.CityInfos currentCity;
	private ProvinceInfos.ZoneInfos currentZone;
	private ProvinceInfos currentProvince;

	public ProvinceXmlParser() {
		provinces = new ArrayList<ProvinceInfos>();
		currentCity = new ProvinceInfos.CityInfos();
		currentZone = new ProvinceInfos.ZoneInfos();
		currentProvince = new ProvinceInfos();
	}

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes)
			throws SAXException {
		if (qName.endsWith("province")) {
			currentProvince = new ProvinceInfos();
			currentProvince.setName(attributes.getValue(0));
			currentProvince.setCityList(new ArrayList<ProvinceInfos.CityInfos>());
		} else if (qName.equals("city")) {
			currentCity = new ProvinceInfos.CityInfos();
			currentCity.setName(attributes.getValue(0));
			currentCity.setZoneList(new ArrayList<ProvinceInfos.ZoneInfos>());
		} else if (qName.equals("district")) {
			currentZone = new ProvinceInfos.ZoneInfos();
			currentZone.setName(attributes.getValue(0));
		}
	}

    @Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		if (qName.equals("district")) {
			currentCity.getZoneList().add(currentZone);
		} else if (qName.equals("city")) {
			currentProvince.getCityList().add(currentCity);
		} else if (qName.equals("province")) {
			provinces.add(currentProvince);
		}
	}

	public List<ProvinceInfos> getProvinces() {
		return provinces;
	}

}
