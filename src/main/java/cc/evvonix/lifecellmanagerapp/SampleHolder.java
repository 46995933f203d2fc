/*
 * A mutable bean that bundles a context, a built notification, its id and its message type, as
 * stored by CustomActivity.snooze in ApplicationSession's map.
 */
package cc.evvonix.lifecellmanagerapp;

import android.app.Notification;
import android.content.Context;

public class SampleHolder {
	/**
	 * Keeps whatever context snooze passed reachable for as long as the holder stays in the map.
	 */
	private Context context;
	private Notification noti;
	private int NotificationId;
	private int msgType;
	public Context getContext() {
		return context;
	}
	public void setContext(Context context) {
		this.context = context;
	}
	public Notification getNoti() {
		return noti;
	}
	public void setNoti(Notification noti) {
		this.noti = noti;
	}
	public int getNotificationId() {
		return NotificationId;
	}
	public void setNotificationId(int notificationId) {
		NotificationId = notificationId;
	}
	public int getMsgType() {
		return msgType;
	}
	public void setMsgType(int msgType) {
		this.msgType = msgType;
	}
}
