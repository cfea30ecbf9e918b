/*
 * Models a code plus datas holding a single detailDoc with title, did and content.
 */
package com.telnemex.model;

public class DetailDocInfos {
	
	public int code;
	public DetailDocDatas datas;
	
	public class DetailDocDatas{
		public DetailDoc detailDoc;
	}
	
	public class DetailDoc{
		public String title;
		public int did;
		public String content;
	}

}
