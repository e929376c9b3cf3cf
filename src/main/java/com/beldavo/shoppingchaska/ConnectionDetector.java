/*
 * Asks the ConnectivityManager of the Context given at construction on every call, so the answer
 * is never cached; null network info, meaning no active network, gives false.
 */
package com.beldavo.shoppingchaska;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionDetector {
    Context context;
    public ConnectionDetector(Context context) {
        this.context = context;
    }
    // True only while the active network is connected
    public boolean isConnectingToInternet() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
