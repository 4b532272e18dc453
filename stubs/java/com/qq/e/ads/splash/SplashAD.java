// Stand-in for the GDT ad SDK's SplashAD: reaches no ad network, so every fetch answers onNoAD.
package com.qq.e.ads.splash;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class SplashAD {

    private final Context context;
    private final String posId;
    private final SplashADListener listener;
    private final int fetchDelay;
    private final Map<String, String> requestParams;
    private final View skipContainer;
    private final String token;

    private int developerLogo;
    private LoadAdParams loadAdParams;
    private int lossPrice;
    private int lossReason;
    private String winAdnId;
    private int winPrice;
    private int bidECPM;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this(context, posId, listener, fetchDelay, null, null, null);
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay,
                    Map<String, String> requestParams, View skipContainer, String token) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
        this.fetchDelay = fetchDelay;
        this.requestParams = requestParams;
        this.skipContainer = skipContainer;
        this.token = token;
    }

    public void fetchAdOnly() {
        answerNoAd();
    }

    public void fetchFullScreenAdOnly() {
        answerNoAd();
    }

    /**
     * The container is left empty, where the SDK would show the ad in it.
     */
    public void fetchAndShowIn(ViewGroup container) {
        answerNoAd();
    }

    public void fetchFullScreenAndShowIn(ViewGroup container) {
        answerNoAd();
    }

    public void setDeveloperLogo(int logoRes) {
        this.developerLogo = logoRes;
    }

    public void setLoadAdParams(LoadAdParams params) {
        this.loadAdParams = params;
    }

    public Bitmap getZoomOutBitmap() {
        // No ad was shown, so there is nothing to zoom out.
        return null;
    }

    /**
     * Bid results are only stored, not sent to any ad network as the SDK does.
     */
    public void sendLossNotification(int price, int reason, String winAdnId) {
        this.lossPrice = price;
        this.lossReason = reason;
        this.winAdnId = winAdnId;
    }

    public void sendWinNotification(int price) {
        this.winPrice = price;
    }

    public void setBidECPM(int price) {
        this.bidECPM = price;
    }

    private void answerNoAd() {
        // fetchDelay is ignored: onNoAD comes on the next main-looper turn.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNoAD(new AdError(5004, "没有广告"));
                }
            }
        });
    }
}
