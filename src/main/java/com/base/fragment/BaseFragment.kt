/*
 * Base for pages: onCreateView inflates getLayout() without attaching it, and onViewCreated then
 * calls initView, setListener and initData in that order, so listeners are in place before data
 * loads.
 */
package com.base.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.utils.StatusBarUtil
import com.symetia.zkb.R

/**
 * Base page: inflates getLayout(), then runs initView, setListener and initData once the view exists.
 */
abstract class BaseFragment : Fragment() {

    abstract fun getLayout(): Int

    abstract fun initView()

    abstract fun setListener()

    abstract fun initData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayout(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setListener()
        initData()
    }

    fun arguments(): Bundle {
        // With no arguments a new empty Bundle is returned on each call and not stored, so values
        // put into it are lost.
        return arguments ?: Bundle()
    }

    fun mBaseActivity(): Activity {
        return requireActivity()
    }

    /**
     * 设置标题栏及状态栏颜色
     */
    fun setTitleLayoutColor(activity: Activity, color: Int) {
        // Before the view exists, or when the layout has no titleLayout, only the status bar gets
        // the colour.
        view?.findViewById<View>(R.id.titleLayout)?.setBackgroundColor(color)
        StatusBarUtil.setColor(activity, color, 0)
    }
}
