// Stand-in for the OSET ad SDK's OSETVideoContent: reaches no ad network, so every request answers onError.
package com.kc.openset;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.kc.openset.listener.OSETVideoContentFragmentListener;

public class OSETVideoContent {

    private static OSETVideoContent instance;

    private OSETVideoContent() {
    }

    public static synchronized OSETVideoContent getInstance() {
        if (instance == null) {
            instance = new OSETVideoContent();
        }
        return instance;
    }

    public void showVideoContentForFragment(Activity activity, final String posId,
                                            final OSETVideoContentFragmentListener listener) {
        // Ignores the activity and never calls loadSuccess; onError arrives on a later main-looper
        // turn.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(posId, "没有视频内容");
                }
            }
        });
    }

    public void destory() {
        synchronized (OSETVideoContent.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}
