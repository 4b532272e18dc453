/*
 * Shows the login page: initData builds LoginRootFragment from the intent extras and loads it into
 * frameLayout.
 */
package com.login.activity

import android.text.TextUtils
import com.base.activity.BaseActivity
import com.login.fragment.LoginRootFragment
import com.symetia.zkb.R

/**
 * Hosts the login page with the showBack, title and from extras that YIntentHelper.toLogin passes.
 */
class LoginActivity : BaseActivity() {

    override fun getLayoutResource(): Int {
        return R.layout.activity_common
    }

    override fun initView() {
    }

    override fun initData() {
        val showBack = intent.getStringExtra("showBack")
        // A null or empty showBack becomes "show", so the !! only runs on a non-empty value;
        // missing title and from become empty strings.
        loadRootFragment(
            R.id.frameLayout,
            LoginRootFragment.newInstance(
                if (TextUtils.isEmpty(showBack)) "show" else showBack!!,
                intent.getStringExtra("title") ?: "",
                intent.getStringExtra("from") ?: ""
            )
        )
    }

    override fun setListener() {
    }
}
