/*
 * Callback without arguments, run once a permission request is answered.
 */
package com.utils

interface PermissionsXCallBackHelper {
    fun back()
}
