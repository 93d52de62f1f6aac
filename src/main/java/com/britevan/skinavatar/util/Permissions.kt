/*
 * Checks whether a fragment's host activity holds every listed permission.
 */
package com.britevan.skinavatar.util

import android.content.pm.PackageManager
import android.os.Build
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat

fun Fragment.hasPermissions(permissions: Array<String>): Boolean {
    // Below API 23 permissions are granted at install time, so the check passes without a lookup.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        return true
    }
    for (permission in permissions) {
        // activity!! throws if the fragment is not attached, and an empty array returns true.
        if (ContextCompat.checkSelfPermission(activity!!, permission) != PackageManager.PERMISSION_GRANTED) {
            return false
        }
    }
    return true
}
