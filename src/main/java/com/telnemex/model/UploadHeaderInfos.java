/*
 * Models a code plus datas whose image field is an int.
 */
package com.telnemex.model;

public class UploadHeaderInfos {
	public int code;
	public HeaderDatas datas;
	
	public class HeaderDatas{
		public int image;
	}

}
