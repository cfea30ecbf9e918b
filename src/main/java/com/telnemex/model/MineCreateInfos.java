/*
 * Models a code plus datas whose createBaike holds a total entry count, the current page number
 * and a list of entries with title, did, update time and summary.
 */
package com.telnemex.model;

import java.util.List;

public class MineCreateInfos {
	
	public int code;
	public Datas datas;
	
	public class Datas{
		public CreateBaike createBaike;
	}
	
	public class CreateBaike{
		/**
		 * 条目总数
		 */
		public int count;
		/**
		 * 当前页数
		 */
		public int pagenum;
		/**
		 * 条目列表
		 */
		public List<CreateBaikes> createBaikes;
	}
	public class CreateBaikes{
		public String title;
		public int did;
		/**
		 * 更新时间
		 */
		public String time;
		/**
		 * 内容简介
		 */
		public String summary;
	}

}
