/*
 * Logs whether a refreshed Firebase instance token is present, without logging the token itself or
 * sending it anywhere.
 */
package cc.evvonix.lifecellmanagerapp;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class FirebaseIDService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        // Get the refreshed token
        String token = FirebaseInstanceId.getInstance().getToken();
        Log.e("FirebaseToken : ", token != null ? "received" : "missing");
    }
}
