/*
 * Models a code plus datas wrapping typeList, whose entries carry title, did, summary and views,
 * with views held as a string.
 */
package com.telnemex.model;

import java.util.List;

public class CategoryListInfos {
	
	public int code;
	public CategoryListDatas datas;
	
	public class CategoryListDatas{
		public List<CategoryTypeList> typeList;
	}
	
	public class CategoryTypeList{
		public String title;
		public int did;
		public String summary;
		public String views;
	}

}
