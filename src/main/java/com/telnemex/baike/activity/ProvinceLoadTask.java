/*
 * Builds the region data for EditInfosActivity off the main thread by SAX-parsing the
 * province_data.xml asset with ProvinceXmlParser. It fills provinces with province names in parsed
 * order, cityMap from each province name to its city names, and zoneMap from each city name to its
 * zone names. provincesLoaded is false during the work and true after it, so readers can tell when
 * the load has ended.
 */
package com.telnemex.baike.activity;

import android.os.AsyncTask;

import com.telnemex.baike.engine.ProvinceXmlParser;
import com.telnemex.model.ProvinceInfos;

import java.io.InputStream;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

class ProvinceLoadTask extends AsyncTask<Void, Void, Void> {

    final EditInfosActivity activity;

    ProvinceLoadTask(EditInfosActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        // onPreExecute runs on the main thread before doInBackground starts, so the flag is false
        // for the whole load.
        activity.provincesLoaded = false;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            InputStream inputStream = activity.getAssets().open("province_data.xml");
            SAXParserFactory factory = SAXParserFactory.newInstance();
            SAXParser parser = factory.newSAXParser();
            ProvinceXmlParser xmlParser = new ProvinceXmlParser();
            parser.parse(inputStream, xmlParser);
            inputStream.close();

            List<ProvinceInfos> list = xmlParser.getProvinces();

            // Sized from the parsed count; for example, 3 provinces give an array of length 3,
            // filled at indexes 0 to 2.
            activity.provinces = new String[list.size()];

            for (int i = 0; i < list.size(); i++) {

                ProvinceInfos provinceInfos = list.get(i);
                activity.provinces[i] = provinceInfos.getName();
                List<ProvinceInfos.CityInfos> city_list = provinceInfos.getCityList();

                String[] city_names = new String[city_list.size()];

                for (int j = 0; j < city_list.size(); j++) {

                    ProvinceInfos.CityInfos cityInfos = city_list.get(j);
                    city_names[j] = cityInfos.getName();

                    List<ProvinceInfos.ZoneInfos> zoneInfoses = cityInfos.getZoneList();
                    String[] zoneNames = new String[zoneInfoses.size()];
                    for (int k = 0; k < zoneInfoses.size(); k++) {
                        zoneNames[k] = zoneInfoses.get(k).getName();
                    }
                    // Keyed by city name alone, so two cities with the same name share one entry
                    // and the later one wins. A city with 4 zones stores a 4-element array.
                    activity.zoneMap.put(city_names[j], zoneNames);
                }
                activity.cityMap.put(activity.provinces[i], city_names);

            }
        } catch (Exception e) {
            // A failure to open or parse is only printed; the array and maps keep whatever was
            // written before it.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        // This also runs after a caught failure, so the flag marks the end of the load, not its
        // success.
        activity.provincesLoaded = true;
    }

}
