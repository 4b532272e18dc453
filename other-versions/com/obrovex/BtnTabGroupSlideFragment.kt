/*
 * Shows the buttons from a ControlBean as a horizontally paged grid with a page indicator.
 * transmitDatas stores the bean, then initData reads its row and column counts, sizes the pager
 * and calls setGridViewPager. That method cuts the button list into pages of rows × columns,
 * inflates one GridView per page and hands them to the ViewPager. Paging updates gridCurIndex
 * through the indicator binding, and item clicks use it to map a position within a page back to an
 * index in the full list.
 */
package com.obrovex

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.GridView
import android.widget.LinearLayout
import com.base.bean.ControlBean
import com.base.fragment.BaseFragment
import com.ext.bindViewPager
import com.ext.goneViews
import com.ext.initMagicIndicatorNoTab
import com.ext.showViews
import com.obrovex.helper.HeightHelper
import com.taoshop.adapter.AllBtnGroupGridViewAdapter
import com.taoshop.adapter.ViewPagerAdapter
import com.utils.CommonClickHelper
import com.symetia.zkb.R
import kotlinx.android.synthetic.main.fragment_btn_tab_group_slide.*
import net.lucode.hackware.magicindicator.buildins.UIUtil

class BtnTabGroupSlideFragment: BaseFragment() {
    private var gridPageCount = 0
    private var gridPageSize = 10
    /**
     * Index of the page now shown; item clicks add it times gridPageSize to the position within
     * the page.
     */
    private var gridCurIndex = 0
    private var gridPagerList: ArrayList<View>? = null
    private var gridLayoutInflater: LayoutInflater? = null
    private var titleDataList = ArrayList<String>()

    private var controlBean: ControlBean? = null
    /**
     * The cast throws ClassCastException for any non-null object that is not a ControlBean, while
     * null leaves the previous bean in place.
     */
    override fun transmitDatas(data: Any?) {
        super.transmitDatas(data)
        data?.apply {
            controlBean = data as ControlBean
        }
    }

    override fun getLayout(): Int {
        return R.layout.fragment_btn_tab_group_slide
    }

    override fun initView() {

    }

    override fun initData() {
        // A non-numeric line or line_btn makes toInt throw, the catch logs it, and the grid stays
        // unbuilt.
        try {
            controlBean?.type_arg?.line?.let {
                val lineNumber = it.toInt()
                val column = controlBean!!.type_arg.line_btn.toInt()
                HeightHelper.setHeight(viewPager, lineNumber)
                // For example, 2 rows of 5 buttons give 10 per page. This must be set before
                // setGridViewPager, which divides by it.
                gridPageSize = lineNumber * column
                setGridViewPager(mBaseActivity(), controlBean!!.type_arg.control, column)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setListener() {

    }

    /**
     * 设置grid样式
     */
    private fun setGridViewPager(
        context: Context,
        mResList: List<ControlBean>,
        lineNumber: Int
    ) {
        gridLayoutInflater = LayoutInflater.from(context)
        // Rounds up so a partial last page still gets a GridView: 23 buttons at 10 per page give 3
        // pages, and an empty list gives none.
        gridPageCount = Math.ceil(mResList.size * 1.0 / gridPageSize).toInt()
        gridPagerList = ArrayList()
        for (i in 0 until gridPageCount) {
            val gridView =
                gridLayoutInflater!!.inflate(
                    R.layout.item_all_btn_group_slide_grid_view,
                    viewPager,
                    false
                ) as GridView
            gridView.numColumns = lineNumber
            //每一页单独创建一个适配器，按页码取对应的数据
            val gridViewAdapter =
                AllBtnGroupGridViewAdapter(
                    context,
                    mResList,
                    i,
                    gridPageSize
                )
            gridView.adapter = gridViewAdapter
            gridPagerList?.add(gridView)
            gridView.setOnItemClickListener { parent, view, position, id ->
                val listPosition = position + gridCurIndex * gridPageSize
                CommonClickHelper.commonClickListenerTwo(
                    context,"btn_group",
                    listPosition,
                    mResList[listPosition]
                )
            }
        }
        viewPager?.adapter = ViewPagerAdapter(gridPagerList)

        // A single page needs no indicator, so titles (one per page index) are built only when
        // there are at least two pages.
        if (gridPageCount > 1) {
            titleDataList.clear()
            for (i in 0 until gridPageCount) {
                titleDataList.add(i.toString())
            }
            magicIndicator.showViews()
        } else {
            magicIndicator.goneViews()
        }

        if (titleDataList.isNotEmpty()){
            magicIndicator?.apply {
                initMagicIndicatorNoTab(
                    mBaseActivity(),
                    titleDataList,
                    normalColor = R.color.gray_F5,
                    selectedColor = R.color.main_color
                )
            }
            // Keeps gridCurIndex in step with the visible page, which the click mapping above
            // depends on.
            magicIndicator.bindViewPager(viewPager) {
                gridCurIndex = it
            }
            // Copies the indicator's current params so only width and gravity change; with 3 pages
            // the width becomes 36dp.
            val params = LinearLayout.LayoutParams(magicIndicator?.layoutParams)

            //设置tabIndicator的整体宽度为所有tab的总宽度
            params.width = UIUtil.dip2px(context,12.0 * gridPageCount).toInt()
            //设置tabIndicator整体居中
            params.gravity = Gravity.CENTER
            //重新设置params
            magicIndicator?.layoutParams = params
        }
    }
}
