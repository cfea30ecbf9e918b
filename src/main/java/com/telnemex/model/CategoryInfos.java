/*
 * Models a code plus datas wrapping a category list, where each category has a name, image and
 * cid.
 */
package com.telnemex.model;

import java.util.List;

public class CategoryInfos {
	
	public int code;
	public CategoryDatas datas;
	
	public class CategoryDatas{
		public List<Category> category;
	}
	
	public class Category{
		public String name;
		public String image;
		public int cid;
	}

}
