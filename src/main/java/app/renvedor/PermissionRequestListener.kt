package app.renvedor

import android.app.Activity
import android.content.DialogInterface
import android.text.TextUtils

import java.util.Arrays

class PermissionRequestListener(
    private val activity: Activity,
    private val permissions: List<String>,
    private val requestCode: Int
):
    DialogInterface.OnClickListener {
    /**
     * Empty permission names are rejected before validateRequestPermissionsRequestCode is called or any system request starts, so a
     * bad list throws with no side effects.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val t = permissions.toTypedArray()
        for (permission in t) {
            if (TextUtils.isEmpty(permission)) {
                throw IllegalArgumentException("Permission request for permissions " + Arrays.toString(t) + " must not contain null or empty values")
            }
        }
        if (activity is androidx.core.app.ActivityCompat.RequestPermissionsRequestCodeValidator) {
            activity.validateRequestPermissionsRequestCode(requestCode)
        }
        activity.requestPermissions(t, requestCode)
    }
}
