// Stand-in for the RongCloud IM SDK's IMManager: reaches no IM server; a client counts as connected once it has an app key and a token.
package cn.rongcloud.im.im;

import android.content.Context;

public class IMManager {

    private static IMManager instance;

    private Context context;
    private String appKey;
    private String currentToken;
    private boolean connected;

    private IMManager() {
    }

    public static synchronized IMManager getInstance() {
        if (instance == null) {
            instance = new IMManager();
        }
        return instance;
    }

    public void init(Context context, String appKey) {
        this.context = context == null ? null : context.getApplicationContext();
        this.appKey = appKey;
    }

    public void connectIM(String token) {
        if (appKey != null && !appKey.isEmpty()) {
            currentToken = token;
            connected = true;
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public String getCurrentToken() {
        return currentToken;
    }
}
