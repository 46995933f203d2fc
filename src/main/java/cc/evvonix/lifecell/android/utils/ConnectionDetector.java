/*
 * Asks the Android ConnectivityManager, obtained through the stored Context, whether the active
 * network is connected.
 */
package cc.evvonix.lifecell.android.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network. Needs the ACCESS_NETWORK_STATE permission.
 */
public class ConnectionDetector {

    private Context context;

    public ConnectionDetector(Context context) {
        this.context = context;
    }

    /**
     * @return true when the active network is connected, false when there is none or it is not
     *         connected
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can return null, and that case is reported as offline rather than
        // dereferenced.
        if (connectivity == null) {
            return false;
        }
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        // getActiveNetworkInfo is null when there is no default network, so the null check must
        // come before isConnected.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
