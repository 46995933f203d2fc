/*
 * Static helpers shared by the app's screens, built mostly around one private SharedPreferences
 * file named by PREFERENCES_NAME. storeIntoPreferences writes the session fields and today's date,
 * the getters read them back, and clearSharedPreferences resets them to "0" and DEFAULT_DATE.
 * validateLogin checks those same values to decide whether a session from today still exists. A
 * separate stamp records when the token sync expires, three days after it is set. The rest are
 * dialog, toast, notification-channel, date-format and heap-logging helpers, plus result and
 * status codes.
 */
package cc.evvonix.lifecell.android.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Debug;
import android.util.Log;
import android.widget.Toast;

import cc.evvonix.lifecell.android.approve_gift.interfaces.AlertDialogCallback;
import cc.evvonix.lifecellmanagerapp.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class CommonUtilities {
    public static final int DATA_SUCCESS = 3;
    public static final int OTHER_HOSPITAL = 11044;
    public static final int OTHER_DOCTOR = 11045;
    public static final String DEFAULT_DATE = "2013-01-01 00:00:00";
    public static final String URL = "https://backend.example/app";
    public static final String TOKEN = "YOUR_APP_TOKEN";
    public static final String LOG_NAME = "REMANAGERCELLAPP";
    public static final String PREFERENCES_NAME = "LifecellManagerREPrefs";

    /**
     * Together with DATA_SUCCESS and NO_DATA, these result codes each take a distinct value from 1
     * to 11.
     */
    public static final int LOGIN_SUCCESS = 1;
    public static final int INCORRECT_USERNAME_OR_PASSWORD = 2;
    public static final int NETWORK_ERROR = 5;
    public static final int SERVER_ERROR = 6;
    public static final int ERROR_CODE = 7;
    public static final int NO_DATA = 4;
    public static final int INVALID_APPT = 8;
    public static final int INVALID_TOKEN = 9;
    public static final int DISCOUNT_ERROR_MESSEGE = 10;
    public static final int INVALID_MOBILE_NO = 11;


    /**
     * These status codes reuse result-code values: APPROVED equals DATA_SUCCESS, PENDING equals
     * INCORRECT_USERNAME_OR_PASSWORD, REJECTED equals NO_DATA and COMPLETED equals NETWORK_ERROR.
     * Compare a value only against the set it came from.
     */
    public static final int PENDING = 2;
    public static final int APPROVED = 3;
    public static final int REJECTED = 4;
    public static final int COMPLETED = 5;
    public static final String ACTION_SNOOZE= "SNOOZE";
    public static final String ACTION_DISMISS = "DISMISS";

    public static final String SENDER_ID = "YOUR_SENDER_ID";

    /**
     * Static, so these lists live for the whole process and are shared by every caller; LinkedList
     * does no locking of its own.
     */
    public static List<String> msg1 = new LinkedList<>();
    public static List<String> msg2 = new LinkedList<>();
    public static List<String> msg3 = new LinkedList<>();

    /**
     * To be called while application launch. return true if user is already logged into the application previous
     * session of application. return false in all other occasions
     *
     * @param appContext
     * @return boolean
     */
    public static final boolean validateLogin(Context appContext) {
        // Reads the same file and keys that storeIntoPreferences writes and clearSharedPreferences
        // resets.
        SharedPreferences prefs = appContext.getSharedPreferences(
                PREFERENCES_NAME, Context.MODE_PRIVATE);
        String userId = prefs.getString("userId", "0");
        SimpleDateFormat date_format = new SimpleDateFormat("yyyy-MM-dd");
        String curDate = date_format.format(new Date());
        String lastDate = prefs
                .getString("lastLoginDate", DEFAULT_DATE);
        Log.i(LOG_NAME, "inside validateLogin userId=" + userId + " lastLoginDate=" + lastDate);
        // Both conditions must hold. A userId stored yesterday gives a lastLoginDate of yesterday,
        // which no longer matches curDate, so the result is false. After clearing, userId is "0"
        // and DEFAULT_DATE has a time part, so it can never equal a bare yyyy-MM-dd string.
        if (!(userId.equals("0")) && lastDate.equals(curDate)) {
            Log.i(LOG_NAME, "Logged in so return true");
            return true;
        } else {
            Log.i(LOG_NAME, "Not logged in so return false");
            return false;
        }
    }

    /**
     * check the net connectivity
     * returns true if connected to net else returns false;
     *
     * @param appContext
     * @return boolean
     */
    public static final boolean isInternetPresent(Context appContext) {
        ConnectionDetector cd = new ConnectionDetector(appContext);
        return cd.isConnectingToInternet();
    }

    /**
     * Display an error popup alert if any error
     * Input: activity belongs to same activity which popup is done and errMsg contains error message to be displayed
     *
     * @param activity
     * @param errMsg
     */
    public static void showErrorPopup(final Activity activity, final String errMsg) {
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setIcon(R.drawable.warning)
                .setTitle(R.string.error)
                .setNeutralButton(R.string.btnOK, null)
                .setMessage(errMsg);
        alert.create().show();
    }

    /**
     * store user details to SharedPreferences
     *
     * @param userId
     * @param reId
     * @param userName
     * @param roleId
     * @param isPwdExpired
     * @param chContactNo
     * @param appContext
     */
    public static void storeIntoPreferences(String userId, String reId, String userName, String roleId, boolean isPwdExpired,String chContactNo, Context appContext) {
        Log.i(LOG_NAME, "userId storeIntoPreferences" + userId);
        SharedPreferences.Editor editor = appContext.getSharedPreferences(
                PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
        // toString on a null userId, reId or userName throws NullPointerException before commit,
        // so nothing is written.
        editor.putString("userId", userId.toString());
        editor.putString("reId", reId.toString());
        editor.putString("userName", userName.toString());
        editor.putString("roleId", roleId);
        // The isPwdExpired argument is stored as given under the key isPwdVerified, which the
        // isPwdVerified getter and setter read and write.
        editor.putBoolean("isPwdVerified", isPwdExpired);
        String curDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // This yyyy-MM-dd stamp is what validateLogin compares with today's date to keep the
        // session valid for the rest of the day.
        editor.putString("lastLoginDate", curDate);
        editor.putString("chContactNo", chContactNo);
        Log.i(LOG_NAME, " curDate" + curDate);
        // commit writes synchronously on the calling thread; its boolean result is ignored.
        editor.commit();

    }

    /**
     * Clear the SharedPreferences
     *
     * @param appContext
     */
    public static void clearSharedPreferences(Context appContext) {
        SharedPreferences.Editor editor = appContext.getSharedPreferences(
                PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
        // These "0" sentinels match the defaults the getters return, so a cleared file and a
        // never-written file read the same way.
        editor.putString("userId", "0");
        editor.putString("reId", "0");
        editor.putString("userName", "0");
        editor.putString("roleId", "0");
        editor.putBoolean("isPwdVerified",true);
        editor.putString("lastLoginDate", DEFAULT_DATE);
        // Removing the stamp makes isFirebaseTokenSyncedWithServer fail to parse it and return
        // false until setFirebaseTokenSyncedWithServer runs again.
        editor.remove("firebaseTokenSyncedExpiryDate");
        editor.putString("drHsCombinationCnt", "0");
        editor.putString("chContactNo", "0");
        editor.commit();
    }

    /**
     * To get userId value from SharedPreferences
     *
     * @param appContext
     */
    public static String getUserIdFromSharedPreferences(
            Context appContext) {
        String userId;
        SharedPreferences storedString = appContext
                .getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Returns "0" when nothing is stored, the same value clearSharedPreferences writes.
        userId = storedString.getString("userId", "0");
        Log.i(LOG_NAME, "userId in ():" + userId);
        return userId;
    }

    /**
     * Get reId from SharedPreferences
     *
     * @param appContext
     */
    public static String getReIdFromSharedPreferences(
            Context appContext) {
        String reId;
        SharedPreferences storedString = appContext
                .getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        reId = storedString.getString("reId", "0");
        Log.i(LOG_NAME, "reId in ():" + reId);
        return reId;
    }

    /**
     * To get userName  from  SharedPreferences
     *
     * @param appContext
     */
    public static String getUserNameFromSharedPreferences(
            Context appContext) {
        String userName;
        SharedPreferences storedString = appContext
                .getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        userName = storedString.getString("userName", "0");
        return userName;
    }

    /**
     * To get lastLoginDate  from  SharedPreferences
     *
     * @param appContext
     */
    public static String getLastLoginDateIdFromSharedPreferences(
            Context appContext) {
        String userName;
        SharedPreferences storedString = appContext
                .getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        // This default is "0", not the DEFAULT_DATE that validateLogin uses, so callers see "0"
        // when no login was ever stored.
        userName = storedString.getString("lastLoginDate", "0");
        return userName;
    }

    /**
     * To get roleId value from SharedPreferences
     *
     * @param appContext
     */
    public static String getRoleIdFromSharedPreferences(
            Context appContext) {
        String roleId;
        SharedPreferences storedString = appContext
                .getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        roleId = storedString.getString("roleId", "0");
        return roleId;
    }

    /**
     * To get isPwdVerified  from  SharedPreferences
     *
     * @param appContext
     */
    public static Boolean getIsPwdVerifiedFromSharedPreferences(
            Context appContext) {
        Boolean isPwdVerified;
        SharedPreferences storedString = appContext
                .getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Defaults to true, the same value clearSharedPreferences writes.
        isPwdVerified = storedString.getBoolean("isPwdVerified",true);
        return isPwdVerified;
    }

    /**
     * Returns true while the stored expiry stamp written by setFirebaseTokenSyncedWithServer has
     * not yet passed. A stamp that is missing or cannot be parsed returns false.
     */
    public static Boolean isFirebaseTokenSyncedWithServer(Context appContext){
        Boolean isAlreadySynced=false;
        SharedPreferences storedString = appContext
                .getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        String expiryDatetime = storedString.getString("firebaseTokenSyncedExpiryDate", "");
        System.out.println("====>  ex"+expiryDatetime);
        Date c = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());
        try{
            String datetime = df.format(c);
            System.out.println("====>  cur"+datetime);
            // Formatting and then parsing now with the same pattern drops the milliseconds, so
            // both dates are compared at whole-second precision.
            Date currentDate = df.parse(datetime);
            Date expDate = df.parse(expiryDatetime);
            long diff = currentDate.getTime()-expDate.getTime();
            System.out.println("====> diff"+diff);
            // For example, the setter stores now plus 3 days. Two days later diff is negative,
            // which counts as synced. Once the 3 days have passed, diff is positive, which means
            // not synced.
            if(diff > 0 )
                isAlreadySynced = false;
            else
                isAlreadySynced =  true;
        } catch (Exception e) {
            // Any failure counts as not synced, including a missing stamp left by
            // clearSharedPreferences.
            isAlreadySynced = false;
        }
        return isAlreadySynced;
    }

    public static void setFirebaseTokenSyncedWithServer(Context appContext, Boolean isSynced){
        SharedPreferences.Editor editor = appContext.getSharedPreferences(
                PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());
        Calendar c = Calendar.getInstance();
        // Calendar.add rolls over month and year ends, so the stamp is always exactly three days
        // ahead in the same format that the check parses.
        c.add(Calendar.DATE, 3);
        String expiryDatetime = df.format(c.getTime());
        System.out.println("====> set "+expiryDatetime);
        editor.putString("firebaseTokenSyncedExpiryDate",expiryDatetime);
        editor.commit();
    }

    /**
     * Mark the password as verified in SharedPreferences
     *
     * @param appContext
     */
    public static void setIsPwdVerifiedFromSharedPreferences(
            Context appContext) {
        SharedPreferences.Editor editor = appContext.getSharedPreferences(
                PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean("isPwdVerified",true);
        editor.commit();
    }

    public static void logHeap()
    {
        // Dividing by 1048576, the number of bytes in a MiB, gives the figures in megabytes, shown
        // with exactly two decimal places.
        Double allocated = new Double(Debug.getNativeHeapAllocatedSize())/new Double((1048576));
        Double available = new Double(Debug.getNativeHeapSize())/1048576.0;
        Double free = new Double(Debug.getNativeHeapFreeSize())/1048576.0;
        DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);

        Log.d(LOG_NAME, "debug. =================================");
        Log.d(LOG_NAME, "debug.heap native: allocated " + df.format(allocated) + "MB of " + df.format(available)    + "MB (" + df.format(free) + "MB free)");
        // These are the Java heap figures from Runtime, separate from the native heap figures
        // above.
        Log.d(LOG_NAME, "debug.memory: allocated: " + df.format(new Double(Runtime.getRuntime().totalMemory()/1048576)) + "MB of " + df.format(new Double(Runtime.getRuntime().maxMemory()/1048576))+"MB (" + df.format(new Double(Runtime.getRuntime().freeMemory()/1048576)) +"MB free)");
    }

    /**
     * To get Doctor Hospital Combination count From Shared Preferences
     *
     * @param appContext
     */
    public static String getDrHospCntFromSharedPreferences(
            Context appContext) {
        String drHsCombinationCnt;
        SharedPreferences storedString = appContext
                .getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        drHsCombinationCnt = storedString.getString("drHsCombinationCnt", "0");
        return drHsCombinationCnt;
    }

    /**
     * Overload that updates only drHsCombinationCnt and leaves the session fields alone; a null
     * argument throws NullPointerException at toString.
     */
    public static void storeIntoPreferences(String drHsCombinationCnt, Context appContext) {
        SharedPreferences.Editor editor = appContext.getSharedPreferences(
                PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
        editor.putString("drHsCombinationCnt", drHsCombinationCnt.toString());
        editor.commit();

    }

    public static String getchContactNoFromSharedPreferences(Context appContext) {
        String chContactNo;
        SharedPreferences storedString = appContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        chContactNo = storedString.getString("chContactNo;", "0");
        Log.i(LOG_NAME, "userId in ():" + chContactNo);
        // The returned value is read from the key chContactNo, which storeIntoPreferences writes,
        // and is "0" when the value is unset or cleared.
        return storedString.getString("chContactNo", "0");
    }

    public static final String SYNC_NOTIFICATION_CHANNEL_ID = "manager_app_notification_channel";
    /**
     * Makes sure a channel with channelID exists and returns that same id, so callers can pass the
     * call straight into a notification builder.
     */
    public static String createGetNotificationChannel(Context context , String channelID) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Android Oreo introduces the concept of notification channels.
        if (Build.VERSION.SDK_INT >= 26 && notificationManager.getNotificationChannel(channelID) == null) {
            NotificationChannel notificationChannel = new NotificationChannel(channelID, "Manager App Notification", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // Below API 26 the id is returned without creating a channel.
        return channelID;
    }

    public static void showToast(Activity activity, String message){
        // Concatenating with "" turns a null message into the text "null" instead of failing.
        Toast.makeText(activity, ""+message, Toast.LENGTH_SHORT).show();
    }

    public static String getCurrentDateTime(){

        // Produces the same yyyy-MM-dd HH:mm:ss shape as DEFAULT_DATE, in the device's default
        // locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        String   currentDate = dateFormat.format(date);
        return currentDate;
    }

    public static void dialogConfirmation(Context context, String title, String message, AlertDialogCallback alertDialogCallback){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);

        builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Dismisses before calling back, so the callback gets true for yes or false for no
                // after the dialog has closed. Closing the dialog any other way calls no callback.
                dialog.dismiss();
                alertDialogCallback.alertDialogCallback(true);
            }
        });

        builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                alertDialogCallback.alertDialogCallback(false);
            }
        });

        // Remember, create doesn't show the dialog
        AlertDialog dialog = builder.create();

        // getButton returns null until the dialog is shown, so show must come before the text
        // colours are set.
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.black));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.black));
    }

    /**
     * Parses srcDt with oldPattern and formats the result with newPattern. An invalid pattern
     * throws IllegalArgumentException, which is not caught.
     */
    public static String changeDateTimeFormat(String srcDt, String oldPattern, String newPattern) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(oldPattern);
            Date date = formatter.parse(srcDt);
            formatter = new SimpleDateFormat(newPattern);
            String newDt= formatter.format(date);
            return newDt;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only after a ParseException, so callers get "" for input that does not match
        // oldPattern.
        return "";
    }


    public static final String TOPIC_GLOBAL = "global";
}
