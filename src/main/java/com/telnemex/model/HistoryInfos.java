/*
 * Holds one history record made of _id, did, title and a long time value.
 */
package com.telnemex.model;

public class HistoryInfos {
	
	public int _id;
	public int did;
	public String title;
	public long time;
	
	
	public HistoryInfos(int id, int did, String title, long time) {
		super();
		this._id = id;
		this.did = did;
		this.title = title;
		this.time = time;
	}

	
	
	/**
	 * Leaves _id and time at their default of 0.
	 */
	public HistoryInfos(int did, String title) {
		super();
		this.did = did;
		this.title = title;
	}



	/**
	 * Leaves _id at 0, since only the four-argument constructor sets it.
	 */
	public HistoryInfos(int did, String title, long time) {
		super();
		this.did = did;
		this.title = title;
		this.time = time;
	}



	public HistoryInfos() {
		super();
	}

}
