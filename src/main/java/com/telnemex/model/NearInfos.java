/*
 * Models a code plus datas whose nearFresh holds pagenum, count and nearFreshs entries with title,
 * did, lastedit and summary.
 */
package com.telnemex.model;

import java.util.List;

public class NearInfos {
	
	public int code;
	public NearDatas datas;
	
	public class NearDatas{
		public NearFresh nearFresh;
	}
	
	public class NearFresh{
		public List<NearFreshs> nearFreshs;
		public int pagenum;
		public int count;
	}
	public class NearFreshs{
		public String title;
		public int did;
		public String lastedit;
		public String summary;
	}

}
