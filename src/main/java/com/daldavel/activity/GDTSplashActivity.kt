/*
 * Runs a splash screen that fetches a splash ad into splashContainer and closes when the ad ends
 * or none arrives. initData sets the mode flags, then fetchSplashAD stamps the start time, builds
 * the SplashAD through getSplashAd and starts fetching. From there the listener drives the exit:
 * dismissal goes through gDTNext, a missing ad finishes after a minimum stay, and exposure reports
 * bidding results. canJump is shared by onPause, onResume and gDTNext so the activity finishes
 * only while in the foreground, and the main-thread handler's pending finish is cleared on
 * destroy.
 */
package com.daldavel.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewGroup
import android.widget.ImageView
import com.symetia.zkb.R
import com.base.activity.BaseActivity
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError
import com.daldavel.utils.DemoUtil
import com.daldavel.utils.SplashZoomOutManager
import kotlinx.android.synthetic.main.activity_gdt_splash.*

class GDTSplashActivity : BaseActivity() {
    private var needStartDemoList = true
    private var loadAdOnly = false
    private var fetchSplashADTime: Long = 0
    private var splashAD: SplashAD? = null
    // False while paused. gDTNext finishes only when this is true; otherwise it sets it, so the
    // next onResume finishes instead.
    var canJump = false
    private var showingAd = false
    private val minSplashTimeWhenNoAD = 2000
    private val handler = Handler(Looper.getMainLooper())

    private var isSupportZoomOut = true
    private var isZoomOut = false
    private var isZoomOutInAnother = false

    private var isFullScreen=false
    private var fetchDelay:Int?=null

    override fun getLayoutResource(): Int {
        return R.layout.activity_gdt_splash
    }

    override fun initView() {

    }

    // These flags must be set before fetchSplashAD, which reads loadAdOnly and isFullScreen to
    // pick the fetch call and passes fetchDelay to the SplashAD.
    override fun initData() {
        needStartDemoList = true
        loadAdOnly=false
        isSupportZoomOut=false
        isZoomOutInAnother=false
        isFullScreen=false
        fetchDelay=3000

        fetchSplashAD(
            this,
            splashContainer,
            "YOUR_SPLASH_POS_ID",
            object : SplashADListener {
                override fun onADDismissed() {
                    gDTNext()
                }

                override fun onNoAD(error: AdError?) {
                    // 没有广告时，至少停留minSplashTimeWhenNoAD毫秒后关闭
                    val alreadyDelayed = System.currentTimeMillis() - fetchSplashADTime
                    // For example, if 500 ms have passed since fetching, the finish waits 1500 ms
                    // more; after 2500 ms it runs at once.
                    val remaining =
                        if (alreadyDelayed > minSplashTimeWhenNoAD) 0L else minSplashTimeWhenNoAD - alreadyDelayed
                    handler.postDelayed({ finish() }, remaining)
                }

                override fun onADPresent() {
                    showingAd = true
                }

                override fun onADClicked() {
                }

                override fun onADTick(millisUntilFinished: Long) {
                }

                override fun onADExposure() {
                    reportBiddingResult(splashAD)
                }

                override fun onADLoaded(expireTimestamp: Long) {
                }
            }
        )
    }

    private fun fetchSplashAD(
        activity: Activity,
        adContainer: ViewGroup,
        posId: String,
        adListener: SplashADListener
    ) {
        fetchSplashADTime = System.currentTimeMillis()
        splashAD = getSplashAd(activity, posId, adListener, fetchDelay, "")
        // With loadAdOnly and isFullScreen both false, as initData sets them, the ad is fetched
        // and shown straight into adContainer.
        if (loadAdOnly) {
            if (isFullScreen) {
                splashAD?.fetchFullScreenAdOnly()
            } else {
                splashAD?.fetchAdOnly()
            }
        } else {
            if (isFullScreen) {
                splashAD?.fetchFullScreenAndShowIn(adContainer)
            } else {
                splashAD?.fetchAndShowIn(adContainer)
            }
        }
    }

    private fun getSplashAd(
        activity: Activity,
        posId: String,
        adListener: SplashADListener,
        fetchDelay: Int?,
        token: String

    ): SplashAD? {
        // The field is assigned here and again by fetchSplashAD. fetchSplashAD passes an empty
        // token, so the four-argument constructor is used, and a null fetchDelay becomes 0.
        splashAD = if (!TextUtils.isEmpty(token)) {
            SplashAD(activity, posId, adListener, fetchDelay ?: 0, null, null, token)
        } else {
            SplashAD(activity, posId, adListener, fetchDelay ?: 0)
        }
        if (isFullScreen) {
            // The logo resource comes from the launching intent's developer_logo extra, or 0 when
            // that extra is absent.
            splashAD?.setDeveloperLogo(intent.getIntExtra("developer_logo", 0))
        }
        splashAD?.setLoadAdParams(DemoUtil.getLoadAdParams("splash"))
        return splashAD
    }

    override fun setListener() {

    }

    override fun onResume() {
        super.onResume()
        // If the ad was dismissed during a pause, gDTNext left canJump true, so returning finishes
        // here. The first resume only sets it.
        if (canJump) {
            gDTNext()
        }
        canJump = true
    }

    override fun onPause() {
        super.onPause()
        canJump = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the delayed finish posted by onNoAD so it cannot run after destruction.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Home is consumed by returning true, while Back and every other key go to the default
        // handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                super.onKeyDown(keyCode, event)
            } else {
                true
            }
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    fun gDTNext() {
        if (canJump) {
            // In zoom-out mode, the ad's zoom-out bitmap is shown in splashImageView. The ad and
            // its view are then handed to SplashZoomOutManager before finishing with RESULT_OK.
            if (isZoomOut && isZoomOutInAnother) {
                val bitmap = splashAD?.zoomOutBitmap
                if (bitmap != null) {
                    splashImageView!!.scaleType = ImageView.ScaleType.CENTER_CROP
                    splashImageView!!.setImageBitmap(bitmap)
                }
                SplashZoomOutManager.getInstance()
                    .setSplashInfo(splashAD, splashContainer!!.getChildAt(0), window.decorView)
                setResult(RESULT_OK)
            }
            finish()
        } else {
            canJump = true
        }
    }

    /**
     * 上报开发者侧竞败、竞胜数据给优量汇
     */
    fun reportBiddingResult(splashAD: SplashAD?) {
        // Sends either a loss or a win notification, chosen by DemoUtil.isReportBiddingLoss, and
        // separately sets the bid eCPM when DemoUtil asks for it. A null ad skips each call.
        if (DemoUtil.isReportBiddingLoss() == DemoUtil.REPORT_BIDDING_LOSS) {
            // 竞胜失利上报
            if (splashAD != null) {
                // 这里模拟了WinAdnID字符串的产生
                splashAD.sendLossNotification(
                    100,
                    1,
                    "WinAdnID"
                )
            }
        } else if (DemoUtil.isReportBiddingLoss() == DemoUtil.REPORT_BIDDING_WIN) {
            // 竞胜成功上报
            if (splashAD != null) {
                // 这里模拟了竞胜胜出价格winPrice的产生
                splashAD.sendWinNotification(200)
            }
        }
        if (DemoUtil.isNeedSetBidECPM()) {
            if (splashAD != null) {
                splashAD.setBidECPM(300)
            }
        }
    }

    companion object {
        lateinit var mActivity: GDTSplashActivity

        //启动开屏页
        fun startActivity(context: Context?) {
            // The safe call skips starting when context is null.
            val intent = Intent(context, GDTSplashActivity::class.java)
            context?.startActivity(intent)
        }
    }
}
