/*
 * Receives GCM pushes and registration callbacks, turns each push into a system notification and
 * reports the registration id to the server. onMessage reads msgType from the extras. Types 1 and
 * 2 are appended to the shared CommonUtilities.msg1 list and shown as one inbox-style summary
 * under notification id 0. Every other type gets its own notification keyed by the appointment id,
 * with Call, Snooze and Dismiss buttons that launch CustomActivity. onRegistered and
 * onUnregistered copy their arguments into fields and start AsyncTasks that read those fields and
 * report their outcome through the shared dataPostResult.
 */
package cc.evvonix.lifecellmanagerapp;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import cc.evvonix.lifecell.android.CompletedAppointmentActivity;
import cc.evvonix.lifecell.android.HomeActivity;
import cc.evvonix.lifecell.android.ManageFollowupActivity;
import cc.evvonix.lifecell.android.UpcomingAppointmentActivity;
import cc.evvonix.lifecell.android.VendorListStepOneActivity;
import cc.evvonix.lifecell.android.utils.CommonUtilities;

import com.FensaLio.WebService.REManagerWebService.REManagerWebService;
import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;

public class GCMIntentService extends GCMBaseIntentService{
 
	/**
	 * Set in onRegistered and used by RegisterOnServer.onPostExecute to mark GCM registration.
	 */
	Context context;
	String registrationId;
	int registerStatus;
	int unregisterStatus;
	/**
	 * Outcome code shared by both tasks: 0 before a result or when the server status is not 1, 3
	 * when the server returned 1, and 5 when the call threw. It is written on the worker thread
	 * and read in onPostExecute, which AsyncTask runs after doInBackground.
	 */
	int dataPostResult;
	String userId;
	/**
	 * Also serves as the notification id of per-appointment messages.
	 */
	int apptId;
    @Override
    protected void onMessage(Context context, Intent intent) {
        Log.i("REMANAGERCELLAPP", "Received message");
        // Extract the payload from the message
        Bundle extras = intent.getExtras();
       
      
        // A missing message extra, or a push with no extras, throws out of onMessage before any
        // notification is built.
        String message = extras.getString("message").toString();
        Log.i("REMANAGERCELLAPP", "message in GCMINTENT Service ************* "+message);
       // msgType arrives as a string; a missing or non-numeric value throws here.
       int msgType=Integer.parseInt(extras.getString("msgType").toString());	
       // The message is added to the list first so the summary built next already includes it.
       if(msgType == 1 || msgType == 2){
    	   CommonUtilities.msg1.add(message);
    	   generateNotificationNew(context, message,msgType);
       }else{
       String custPhoneNo=extras.getString("custPhoneNo");
       // The appointment id becomes the notification id, so a later push for the same appointment
       // replaces its notification while other appointments stay separate.
       apptId = Integer.parseInt(extras.getString("apptId").toString());
       generateNotificationNew(context, message,msgType,apptId,custPhoneNo);
         }
    }
    
    
    /**
     * Builds and posts a single-message notification under id mid with Call, Snooze and Dismiss
     * actions. The Snooze intent carries every extra CustomActivity.snooze needs to rebuild it.
     */
    @SuppressLint("InlinedApi")
	private static void generateNotificationNew(Context context,
                                                String message,int msgType,int mid,String phNumber) {
    	
       PendingIntent pIntent = null;
       // Type 2 opens upcoming appointments and type 4 completed appointments. Every other type
       // opens the follow-up screen.
       if(msgType == 2){
    	   Intent intent = new Intent(context, UpcomingAppointmentActivity.class);
           pIntent = PendingIntent.getActivity(context, 0,
                   intent, 0);
       }else if(msgType == 4){
    	   Intent intent = new Intent(context, CompletedAppointmentActivity.class);
           pIntent = PendingIntent.getActivity(context, 0,
                   intent, 0);
       }else{
    	   Intent intent = new Intent(context, ManageFollowupActivity.class);
           pIntent = PendingIntent.getActivity(context, 0,
                   intent, 0);
       }
        
        Log.i("REMANAGERCELLAPP", "NotificationId"+mid);
        // DISMISS and SNOOZE intents share request code mid but differ in action, so they resolve
        // to two PendingIntents; FLAG_UPDATE_CURRENT overwrites the extras of an existing one with
        // the same code and action.
        Intent diIntent = new Intent(context, CustomActivity.class);
        diIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        diIntent.setAction("DISMISS");
        diIntent.putExtra("NotificationId", mid);
        
        
        PendingIntent dIntent = PendingIntent.getActivity(context,
                mid, diIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        
        Intent siIntent = new Intent(context, CustomActivity.class);
        siIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        siIntent.putExtra("NotificationId", mid);
        siIntent.putExtra("msgType", msgType);
        siIntent.putExtra("phnum", phNumber);
        siIntent.putExtra("message",message);
        siIntent.setAction("SNOOZE");
        PendingIntent sIntent = PendingIntent.getActivity(context,
                mid, siIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        
        Intent intentCall;
        intentCall = new Intent(Intent.ACTION_CALL);
        // ACTION_CALL places the call directly and needs the CALL_PHONE permission at run time.
        intentCall.setData(Uri.parse("tel:" + phNumber));
        PendingIntent piCall = PendingIntent.getActivity(context,
                mid, intentCall, 0);
        // Notification channels exist only from Android O; on older versions the empty id is
        // passed and ignored.
        String channelID = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			channelID = CommonUtilities.createGetNotificationChannel(context, "manager_app_notification_channel");
		}
        
        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                context, channelID);
        builder.setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("1 Message");

        builder.setContentIntent(pIntent);
        Uri alarmSound = Uri.parse("android.resource://"
                + context.getPackageName() + "/" + R.raw.medicinealerttone);
        builder.setSound(alarmSound);
        // Each setDefaults call replaces the previous value, so of these three calls only
        // DEFAULT_VIBRATE is kept.
        builder.setDefaults(8);
        builder.setDefaults(16);
        builder.setDefaults(Notification.DEFAULT_VIBRATE);
        builder.setStyle(new NotificationCompat.BigTextStyle()
                .bigText(message));
        builder.setDeleteIntent(dIntent);
        builder.setAutoCancel(true);
        
        
		builder.addAction(R.drawable.call, "Call", piCall);
		builder.addAction(R.drawable.snooze, "Snooze", sIntent);
		builder.addAction(R.drawable.dismiss, "Dismiss", dIntent);
        Notification noti = builder.build();
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting under mid replaces any notification already shown with that id.
        notificationManager.notify(mid, noti);

    }
    
	/**
	 * Builds the running summary for types 1 and 2 from every message in CommonUtilities.msg1 and
	 * posts it under the fixed id 0, replacing the previous summary. After three such pushes msg1
	 * holds three entries, the text reads "3 Messages" and the inbox lists all three lines.
	 */
	private static void generateNotificationNew(Context context,
			String message,int msgType) {
		PendingIntent pIntent = null;
		PendingIntent dIntent = null;
		Log.i("REMANAGERCELLAPP", "generateNotificationNew");
		// Type 1 opens the home screen; type 2, the only other type onMessage routes here, opens
		// the vendor list.
		if(msgType == 1) {
			Intent intent1 = new Intent(context, HomeActivity.class);
			pIntent = PendingIntent.getActivity(context, 0,intent1, 0);
		} else {
			Intent intent1 = new Intent(context, VendorListStepOneActivity.class);
			pIntent = PendingIntent.getActivity(context, 0,intent1, 0);
		}
		
		// Either branch yields a DISMISS intent for id 0, the same id the summary is posted under,
		// so dismissing it cancels this summary.
		if (CommonUtilities.msg1.size() == 0) {
			Intent intent = new Intent(context, CustomActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.setAction("DISMISS");
			intent.putExtra("NotificationId", 0);
			dIntent = PendingIntent.getActivity(context,
					0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		} else {
			Intent diIntent = new Intent(context, CustomActivity.class);
			diIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TOP);
			diIntent.setAction("DISMISS");
			diIntent.putExtra("NotificationId", 0);
			dIntent = PendingIntent.getActivity(context,
					0, diIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		}

		NotificationCompat.Builder builder = new NotificationCompat.Builder(
				context, CommonUtilities.createGetNotificationChannel(context, "manager_app_notification_channel"));
		builder.setSmallIcon(R.drawable.ic_notification)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText(CommonUtilities.msg1.size() + " Messages");

		builder.setContentIntent(pIntent);

		@SuppressWarnings("deprecation")
		NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();

		// Lines are added in list order, so with onMessage appending, the oldest message comes
		// first.
		for (String msg : CommonUtilities.msg1) {
			Log.i("REMANAGERCELLAPP", "Adding notification for " + msg);
			inboxStyle.addLine(msg);
		}

		@SuppressWarnings("deprecation")
		NotificationCompat.InboxStyle is = inboxStyle
				.setSummaryText(CommonUtilities.msg1.size() + " Messages");
		is.setBigContentTitle(context.getString(R.string.app_name));
		builder.setStyle(is);

		Uri alarmSound = Uri.parse("android.resource://"
				+ context.getPackageName() + "/" + R.raw.medicinealerttone);
		builder.setSound(alarmSound);
		builder.setDefaults(8);
		builder.setDefaults(16);
		builder.setDeleteIntent(dIntent);
		builder.setAutoCancel(true);
		// View reuses the content intent, so tapping the button or the body opens the same screen.
		builder.addAction(R.drawable.ic_view, "View", pIntent);
		Notification noti = builder.build();
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// With the fixed id 0, each new summary replaces the old one.
		notificationManager.notify(0, noti);
	}
 
    /**
     * Stores the user id, registration id and context in fields before starting the task, because
     * the task reads them from there rather than taking arguments.
     */
    @Override
    protected void onRegistered(Context context, String regId) {
        userId = CommonUtilities.getUserIdFromSharedPreferences(getApplicationContext());
        registrationId = regId;
        this.context = context;
        Log.i("REMANAGERCELLAPP","going to registor on server *********************");
        new RegisterOnServer().execute();
    }
    
    @Override
    protected void onUnregistered(Context context, String regId) {
        Log.i("REMANAGERCELLAPP", "Device unregistered");
        registrationId = regId;
        // Only registrationId is refreshed here; the task reads it from the field.
        new UnregisterOnServer().execute();
    }
    @Override
    protected void onError(Context context, String errorId) {
        
    }
    
    class RegisterOnServer extends AsyncTask<Void,Void,Void>{

    	 @Override
    	    protected void onPreExecute() {
    	    super.onPreExecute();
    	    	// Resetting the shared outcome before the task starts keeps a value left by an
    	    	// earlier task from being read as this task's result.
    	    	dataPostResult=0;
    	    	    	        	        
    	    }
    	    @Override
    	    protected Void doInBackground(Void... params) {
    	    	dataPostResult=0;
    	        try {
    	        	REManagerWebService wc=new REManagerWebService();
    	        	// parseInt runs inside the try, so a missing or non-numeric stored user id
    	        	// ends as outcome 5 instead of crashing the task.
    	        	registerStatus=wc.registerMobile(registrationId, Integer.parseInt(userId),"managerAppUpgradeLive1sep");
    	        	Log.i("REMANAGERCELLAPP","registerStatus="+registerStatus);

    	            // Any server status other than 1 leaves the outcome at 0.
    	            if(registerStatus==1)
    	            	dataPostResult=3;
    	                    	            
    	        } catch (Exception e) {
    	        	Log.i("REMANAGERCELLAPP",String.valueOf(e.getMessage()));
    	            e.printStackTrace();
    	            dataPostResult=5;
    	        }
    	        Log.i("REMANAGERCELLAPP","DataFetch="+dataPostResult);
    	        return null;	       
    	    }

    	    @Override
    	    protected void onPostExecute(Void result) {
    	    super.onPostExecute(result);
    	    
				// Runs on the main thread after doInBackground; GCM is told that server
				// registration succeeded only for outcome 3, using the context saved in
				// onRegistered.
				if (dataPostResult == 3)
					GCMRegistrar.setRegisteredOnServer(context, true);
				
				Log.i("REMANAGERCELLAPP", "In post onregister");
				
				

    	   }
    	
    }
    
    /**
     * Counterpart of RegisterOnServer for unregistration, sending the registration id saved by
     * onUnregistered.
     */
    class UnregisterOnServer extends AsyncTask<Void,Void,Void>{
   	 @Override
	    protected void onPreExecute() {
	    super.onPreExecute();
	    	dataPostResult=0;
	    	    	        	        
	    }
	    @Override
	    protected Void doInBackground(Void... params) {
	        try {
	        	REManagerWebService wc=new REManagerWebService();
	        	unregisterStatus=wc.unregisterMobile(registrationId,"managerAppUpgradeLive1sep");	          
	             // Outcome codes match RegisterOnServer: 3 on status 1, 5 when the call throws,
	             // otherwise 0.
	             if(unregisterStatus==1)
	            	 dataPostResult=3;	                                    	        	            
	        } catch (Exception e) {
	            e.printStackTrace();
	            dataPostResult=5;
	        }
	        Log.i("REMANAGERCELLAPP","DataFetch="+dataPostResult);
	        return null;	       
	    }
	    @Override
	    protected void onPostExecute(Void result) {
	    super.onPostExecute(result);
	    int i=dataPostResult;
	    switch (i) {
			case 3:
				break;			
		default:						
			
			break;
		}
	   }
    
	
}
}
