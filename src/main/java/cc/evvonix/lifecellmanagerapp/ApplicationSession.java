/*
 * Holds one process-wide static map from thread name to SampleHolder, which CustomActivity.snooze
 * fills before starting the thread named by the key.
 */
package cc.evvonix.lifecellmanagerapp;

import java.util.HashMap;
import java.util.Map;

public class ApplicationSession {
	private static Map<String,SampleHolder> sampleHolderMap=new HashMap<String,SampleHolder>();

	public static Map<String,SampleHolder> getSampleholdermap() {
		return sampleHolderMap;
	}
	
}
