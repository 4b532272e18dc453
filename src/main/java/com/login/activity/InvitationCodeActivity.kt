package com.login.activity

import com.base.activity.BaseActivity
import com.symetia.zkb.R

/**
 * 填写邀请码 (extra authToken). Its form is not in this version; the screen opens plain.
 */
class InvitationCodeActivity : BaseActivity() {

    /**
     * This screen shares activity_common with the other login screens; nothing is loaded into it.
     */
    override fun getLayoutResource(): Int {
        return R.layout.activity_common
    }

    override fun initView() {
    }

    override fun initData() {
    }

    override fun setListener() {
    }
}
