/*
 * Loads url into the view with Glide, doing nothing when the view is null.
 */
package com.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

object GlideHelper {
    fun loadImage(context: Context, imageView: ImageView?, url: String?) {
        if (imageView != null) {
            Glide.with(context).load(url).into(imageView)
        }
    }
}
