/*
 * Broadcast receiver that logs Wi-Fi state changes and connectivity changes. When a connectivity
 * broadcast reports a network that is not connected or not available, it also shows a long toast.
 */
package com.pelretec.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.util.Log;
import android.widget.Toast;

/**
 * 监听网络状态变化
 */
public class NetWorkChangReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            // A missing extra yields the default 0, which is logged as is.
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            Log.e("TAG", "wifiState:" + wifiState);
        }
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            // EXTRA_NETWORK_INFO can be absent; in that case nothing is logged or shown.
            NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            if (networkInfo != null) {
                if (NetworkInfo.State.CONNECTED == networkInfo.getState() && networkInfo.isAvailable()) {
                    // Connected networks of other types pass through without any log.
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI || networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        Log.i("TAG", getConnectionType(networkInfo.getType()) + "连接");
                    }
                } else {
                    // Every disconnected or unavailable type lands here, and a type
                    // getConnectionType does not name logs only the suffix.
                    Log.i("TAG", getConnectionType(networkInfo.getType()) + "断开");
                    Toast.makeText(context, "网络已断开", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Only mobile and Wi-Fi get a label; any other type returns an empty string.
     */
    private String getConnectionType(int type) {
        String connType = "";
        if (type == ConnectivityManager.TYPE_MOBILE) {
            connType = "数据流量";
        } else if (type == ConnectivityManager.TYPE_WIFI) {
            connType = "WIFI网络";
        }
        return connType;
    }
}
