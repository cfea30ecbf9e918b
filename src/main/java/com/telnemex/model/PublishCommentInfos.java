/*
 * Models a code plus datas carrying a single publishComment number.
 */
package com.telnemex.model;

public class PublishCommentInfos {
	
	public int code;
	public PublishCommentDatas datas;
	
	public class PublishCommentDatas{
		public int publishComment;
	}

}
