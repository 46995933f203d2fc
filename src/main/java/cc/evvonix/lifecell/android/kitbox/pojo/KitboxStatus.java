/*
 * Holds a kit box status as an id and display-name pair, set through the constructor and
 * changeable through setters.
 */
package cc.evvonix.lifecell.android.kitbox.pojo;

import java.io.Serializable;

public class KitboxStatus implements Serializable{
	private int kitBoxStatusId;
	private String kitBoxStatusName; 
	
	/**
	 * This is the only constructor, so every status is created with both values up front.
	 */
	public KitboxStatus(int kitBoxStatusId, String kitBoxStatusName) {
		super();
		this.kitBoxStatusId = kitBoxStatusId;
		this.kitBoxStatusName = kitBoxStatusName;
	}

	public int getKitBoxStatusId() {
		return kitBoxStatusId;
	}

	public void setKitBoxStatusId(int kitBoxStatusId) {
		this.kitBoxStatusId = kitBoxStatusId;
	}

	public String getKitBoxStatusName() {
		return kitBoxStatusName;
	}

	public void setKitBoxStatusName(String kitBoxStatusName) {
		this.kitBoxStatusName = kitBoxStatusName;
	}
}
