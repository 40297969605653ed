package easy.money.cash.loans;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * One shared instance that tells whether the device is online. getInstance keeps the application
 * context of its caller, which isOnline asks for Android's ConnectivityManager.
 */
public class Internet {
    private static Internet instance;
    private Context context;

    public static synchronized Internet getInstance(Context context) {
        if (instance == null) {
            instance = new Internet();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    /** True when there is an active network and it is connected. */
    public boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
