/*
 * Sets up every screen in a fixed order: onCreate sets the layout from getLayoutResource, then
 * calls initView, initData and setListener, so views exist before data and listeners use them, and
 * subclasses fill in those four steps.
 */
package com.base.activity

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Base screen: sets getLayoutResource() as content, then runs initView, initData and setListener.
 */
abstract class BaseActivity : FragmentActivity() {

    abstract fun getLayoutResource(): Int

    abstract fun initView()

    abstract fun initData()

    abstract fun setListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResource())
        initView()
        initData()
        setListener()
    }

    fun mBaseActivity(): Activity {
        return this
    }

    /**
     * 加载根fragment
     */
    fun loadRootFragment(containerId: Int, fragment: Fragment?) {
        if (fragment != null) {
            // replace drops any fragment already in the container and commitNow attaches the new
            // one before returning; a null fragment leaves the container as it is.
            supportFragmentManager.beginTransaction().replace(containerId, fragment).commitNow()
        }
    }
}
