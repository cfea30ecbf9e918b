/*
 * Models a code plus datas wrapping searchList, whose entries carry only title and did.
 */
package com.telnemex.model;

import java.util.List;

public class SearchInfos {
	
	public int code;
	public SearchDatas datas;
	
	public class SearchDatas{
		public List<SearchList> searchList;
	}
	
	public class SearchList{
		public String title;
		public int did;
	}

}
