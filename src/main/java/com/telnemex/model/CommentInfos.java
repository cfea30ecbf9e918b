/*
 * Models a code plus datas nesting a commentList, which holds count, pagenum and a list of entries
 * each with an author and comment.
 */
package com.telnemex.model;

import java.util.List;

public class CommentInfos {
	
	public int code;
	public CommentDatas datas;
	
	public class CommentDatas{
		public CommentList commentList;
	}
	
	public class CommentList{
		public int count;
		public int pagenum;
		public List<CommentLists> list;
	}
	
	public class CommentLists{
		public String author;
		public String comment;
	}

}
