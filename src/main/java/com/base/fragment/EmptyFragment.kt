/*
 * Shows the fragment_empty layout; its view, listener and data setup hooks do nothing.
 */
package com.base.fragment

import com.symetia.zkb.R

open class EmptyFragment : BaseFragment() {

    override fun getLayout(): Int {
        return R.layout.fragment_empty
    }

    override fun initView() {
    }

    override fun setListener() {
    }

    override fun initData() {
    }

}
