/*
 * Callback given the id of the tapped dialog view and a message.
 */
package com.utils

interface CommonDialogCallBackHelper {
    fun back(viewId: Int, msg: String)
}
