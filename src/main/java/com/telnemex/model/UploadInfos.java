/*
 * Models a code plus datas carrying a single editInfo number.
 */
package com.telnemex.model;

public class UploadInfos {
	
	public int code;
	public UploadInfosDatas datas;
	
	public class UploadInfosDatas{
		public int editInfo;
	}

}
