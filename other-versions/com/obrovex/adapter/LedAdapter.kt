/*
 * Adapts a list of DataSourceBean items to a scrolling marquee. Each item view is inflated from
 * item_led, and its text is set from the bean's string field at that position.
 */
package com.obrovex.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.base.bean.DataSourceBean
import com.stx.xmarqueeview.XMarqueeView
import com.stx.xmarqueeview.XMarqueeViewAdapter
import com.symetia.zkb.R

class LedAdapter(private val mContext: Context, data: List<DataSourceBean>) :
        XMarqueeViewAdapter<DataSourceBean>(data) {

    override fun onCreateView(parent: XMarqueeView): View {
        // Inflated without a parent, so the layout root's layout parameters are not applied here.
        return LayoutInflater.from(mContext).inflate(R.layout.item_led, null)
    }

    override fun onBindView(parent: View, view: View, position: Int) {
        view.findViewById<TextView>(R.id.ledText).text = mDatas[position]?.string
        view.setOnClickListener {

        }
    }
}
