/*
 * Hosts a TaskVideoRootFragment in frameLayout, built from the showBack and title extras passed to
 * startActivity. It can also ask OSETVideoContent for a video content fragment by position id and,
 * on success, swap it into the same frameLayout, while playback callbacks are only logged.
 */
package com.task.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.base.activity.BaseActivity
import com.kc.openset.OSETVideoContent
import com.kc.openset.listener.OSETVideoContentFragmentListener
import com.task.fragment.TaskVideoRootFragment
import com.utils.LogHelper
import com.symetia.zkb.R

class TaskVideoActivity : BaseActivity() {

    companion object {
        /**
         * Assigned in initView, so it refers to the most recently created instance.
         */
        lateinit var mActivity: TaskVideoActivity
        fun startActivity(context: Context?, showBack: String = "show", title: String = "短视频") {
            val intent = Intent(context, TaskVideoActivity::class.java)
            intent.putExtra("showBack", showBack)
            intent.putExtra("title", title)
            context?.startActivity(intent)
        }
    }

    private var getTitle = ""
    private var getShowBack = ""
    override fun initView() {
        mActivity = this
    }

    override fun initData() {
        // Empty or missing extras keep the "" defaults instead of the startActivity defaults.
        if (!TextUtils.isEmpty(intent.getStringExtra("showBack"))) {
            getShowBack = intent.getStringExtra("showBack")!!
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("title"))) {
            getTitle = intent.getStringExtra("title")!!
        }
        loadRootFragment(
            R.id.frameLayout,
            TaskVideoRootFragment.newInstance(getShowBack, getTitle)
        )
    }

    /**
     * Requests content for posIdVideoContent in the given activity, and the results come back
     * through the listener below.
     */
    private fun showFragment(activity: Activity, posIdVideoContent: String) {

        OSETVideoContent.getInstance().showVideoContentForFragment(
            activity,
            posIdVideoContent,
            object : OSETVideoContentFragmentListener {
                override fun loadSuccess(fragment: Fragment?) {
                    // replace drops whatever fragment was in frameLayout. commitAllowingStateLoss
                    // lets the commit run even after the activity state has been saved, and
                    // fragment!! throws if the listener delivers null.
                    supportFragmentManager.beginTransaction().replace(R.id.frameLayout, fragment!!)
                        .commitAllowingStateLoss()
                    // destory is called on the shared instance right after the fragment has been
                    // handed over.
                    OSETVideoContent.getInstance().destory()
                }

                override fun startVideo(index: Int, isAd: Boolean) {
                    LogHelper.i("data===", "startVideo--开始播放视频第" + index + "个")
                }

                override fun pauseVideo(index: Int, isAd: Boolean) {
                    LogHelper.i("data===", "pauseVideo--暂停播放视频第" + index + "个")
                }

                override fun resumeVideo(index: Int, isAd: Boolean) {
                    LogHelper.i("data===", "resumeVideo--继续播放视频第" + index + "个")
                }

                override fun endVideo(index: Int, isAd: Boolean) {
                    LogHelper.i("data===", "endVideo--完成播放视频第" + index + "个")
                }

                // Errors are not handled here, so frameLayout keeps its current fragment.
                override fun onError(posId: String, info: String) {

                }
            })
    }

    override fun getLayoutResource(): Int {
        return R.layout.activity_common
    }

    override fun setListener() {

    }

}
