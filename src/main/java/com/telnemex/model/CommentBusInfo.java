/*
 * Carries one mutable flag saying whether a comment was made, set by the constructor or by
 * setCommented.
 */
package com.telnemex.model;

public class CommentBusInfo {
	
	private boolean isCommented;

	public CommentBusInfo(boolean isCommented) {
		super();
		this.isCommented = isCommented;
	}
	
	public void setCommented(boolean isCommented){
		this.isCommented = isCommented;
	}
	
	public boolean isCommented(){
		return isCommented;
	}
	
}
