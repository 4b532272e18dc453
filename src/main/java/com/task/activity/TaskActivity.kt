/*
 * Hosts a TaskRootFragment in frameLayout of activity_common and passes it the showBack and title
 * extras given by startActivity.
 */
package com.task.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.base.activity.BaseActivity
import com.task.fragment.TaskRootFragment
import com.symetia.zkb.R

class TaskActivity : BaseActivity() {

    companion object {
        /**
         * Set in initView to the most recently created instance, so other code can reach it
         * statically.
         */
        lateinit var mActivity: TaskActivity
        /**
         * With a null context, no Intent is started.
         */
        fun startActivity(context: Context?, showBack: String = "show", title: String = "任务") {
            val intent = Intent(context, TaskActivity::class.java)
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
        // A missing or empty extra leaves the field at "", so the fragment gets "" rather than the
        // startActivity default.
        if (!TextUtils.isEmpty(intent.getStringExtra("showBack"))) {
            getShowBack = intent.getStringExtra("showBack")!!
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("title"))) {
            getTitle = intent.getStringExtra("title")!!
        }
        loadRootFragment(
            R.id.frameLayout,
            TaskRootFragment.newInstance(getShowBack, getTitle)
        )
    }

    override fun getLayoutResource(): Int {
        return R.layout.activity_common
    }

    override fun setListener() {

    }

}
