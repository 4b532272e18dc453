/*
 * Runtime permission helpers: isHasSplashPermissionX checks that every listed permission is
 * granted, while getPermissionsX registers a one-shot launcher on the activity's result registry,
 * launches the system prompt and calls back once the user answers.
 */
package com.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

object PermissionsHelper {

    /**
     * Suffix that gives each registration its own key (permissions0, permissions1 and so on),
     * because the registry needs distinct keys.
     */
    private var requestCount = 0

    /**
     * The device-information permission the login asks for.
     */
    fun getNetWorkPermission(): List<String> {
        return listOf(Manifest.permission.READ_PHONE_STATE)
    }

    fun isHasSplashPermissionX(activity: Activity): Boolean {
        return getNetWorkPermission().all {
            ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Asks for the permissions at runtime; callBack runs once the user has answered.
     */
    fun getPermissionsX(activity: Activity, permissions: List<String>, callBack: PermissionsXCallBackHelper) {
        var launcher: ActivityResultLauncher<Array<String>>? = null
        // activity must be a ComponentActivity, or this cast throws.
        launcher = (activity as ComponentActivity).activityResultRegistry.register(
            "permissions" + requestCount++, ActivityResultContracts.RequestMultiplePermissions()
        ) {
            launcher?.unregister()
            // Runs whether or not access was granted; the caller checks the outcome itself.
            callBack.back()
        }
        launcher.launch(permissions.toTypedArray())
    }
}
