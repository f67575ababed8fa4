// Stand-in for the mini-program host SDK's permission helpers (Kotlin extensions).
package com.syvonix.lib.applet.modules.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.syvonix.lib.applet.main.FinAppHomeActivity

fun Context.isPermissionGranted(vararg permissions: String): Boolean {
    return permissions.all {
        ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
    }
}

fun FinAppHomeActivity.askForPermissions(vararg permissions: String): PermissionRequest {
    return PermissionRequest(this, arrayOf(*permissions))
}
