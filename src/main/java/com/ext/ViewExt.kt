/*
 * View helpers: show and hide skip null views, and the setup calls configure a RecyclerView, a
 * Banner or an X5WebView in one call each.
 */
package com.ext

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.utils.GlideHelper
import com.webview.view.X5WebView
import com.youth.banner.Banner
import com.youth.banner.BannerConfig
import com.youth.banner.loader.ImageLoader

fun View?.showViews() {
    this?.visibility = View.VISIBLE
}

fun View?.goneViews() {
    this?.visibility = View.GONE
}

fun showViews(vararg views: View?) {
    views.forEach { it.showViews() }
}

fun goneViews(vararg views: View?) {
    views.forEach { it.goneViews() }
}

/**
 * type 0 is a grid of spanCount columns, any other type a vertical list; spacing is the gap in px
 * around each item.
 */
fun RecyclerView.initRecyclerView(context: Context, type: Int = 0, spanCount: Int = 1, spacing: Int = 0, nestedScrolling: Boolean = true) {
    // A spanCount below 1 is raised to 1 because a grid needs at least one column; any type other
    // than 0 ignores spanCount.
    layoutManager = if (type == 0) GridLayoutManager(context, maxOf(spanCount, 1)) else LinearLayoutManager(context)
    if (spacing > 0) {
        addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Every side of every item gets spacing, so neighbours sit twice that apart:
                // spacing 8 gives 16 px between items and 8 px at the edges; calling again adds
                // another decoration whose offsets add on.
                outRect.set(spacing, spacing, spacing, spacing)
            }
        })
    }
    isNestedScrollingEnabled = nestedScrolling
}

fun Banner.initBanner(images: List<String>, bannerStyle: Int = BannerConfig.CIRCLE_INDICATOR, indicatorGravity: Int = BannerConfig.CENTER) {
    setBannerStyle(bannerStyle)
        .setIndicatorGravity(indicatorGravity)
        .setImageLoader(object : ImageLoader() {
            override fun displayImage(context: Context, path: Any, imageView: ImageView) {
                // path is turned into a string, so each image entry is loaded as a URL or path
                // string.
                GlideHelper.loadImage(context, imageView, path.toString())
            }
        })
        .setImages(images)
        .start()
}

fun X5WebView.initWebView(content: String) {
    loadDataWithBaseURL(null, content, "text/html", "utf-8", null)
}
