/*
 * Forwards to JPush: reads this device's registration id and sets an alias, tagging the request
 * with a sequence number that defaults to 1.
 */
package com.push.utils

import android.content.Context
import cn.jpush.android.api.JPushInterface

object JGPushHelper {

    fun getRegistrationID(context: Context): String {
        return JPushInterface.getRegistrationID(context)
    }

    fun setAlias(context: Context, sequence: Int = 1, alias: String?) {
        JPushInterface.setAlias(context, sequence, alias)
    }
}
