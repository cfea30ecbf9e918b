/*
 * Models a code plus datas holding myComment with a count and a pagenum.
 */
package com.telnemex.model;

import java.util.List;

public class MineCommentInfos {
	public int code;
	public Datas datas;

	public class Datas {
		public MyComment myComment;
	}

	public class MyComment {
		public int count;
		public int pagenum;
		/**
		 * This is a list of lists, so entries arrive grouped in inner lists rather than flat.
		 */
		public List<List<MyComments>> myComments;
	}
	public class MyComments{
		public String title;
		public int did;
		/**
		 * 简介
		 */
		public String summary;
	}
}
