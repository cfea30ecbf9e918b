/*
 * Carries one mutable isEdited flag; the no-argument constructor leaves it at the Java default of
 * false.
 */
package com.telnemex.model;

public class EditInfoBus {
	
	private boolean isEdited;
	
	
	
	public boolean isEdited() {
		return isEdited;
	}



	public void setEdited(boolean isEdited) {
		this.isEdited = isEdited;
	}



	public EditInfoBus(boolean isEdited) {
		super();
		this.isEdited = isEdited;
	}



	public EditInfoBus() {
		super();
	}

}
