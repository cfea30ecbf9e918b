/*
 * Models a code plus datas whose focus_list holds count, pagenum and focus_lists entries with
 * title, image, summary, did and time, where time is a string.
 */
package com.telnemex.model;

import java.util.List;

public class HomeListDataInfos {
	
	public int code;
	public HomeListDatas datas;
	
	public class HomeListDatas{
		public FocusList focus_list;
	}
	
	public class FocusList{
		public int count;
		public int pagenum;
		public List<DataInfos> focus_lists;
	}
	
	public class DataInfos{
		public String title;
		public String image;
		public String summary;
		public int did;
		public String time;
	}

}
