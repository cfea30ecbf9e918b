/*
 * Models a code plus datas wrapping a list of banners, each with image, title and did.
 */
package com.telnemex.model;

import java.util.List;

public class BannerInfos {

	public int code;
	public BannerInfoDatas datas;
	
	public class BannerInfoDatas{
		public List<Banner> banner;
	}
	
	public class Banner{
		/**
		 * banner's url;
		 */
		public String image;
		public String title;
		public int did;
	}

}
