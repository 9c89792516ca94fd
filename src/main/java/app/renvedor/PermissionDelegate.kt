/*
 * Shows an explanatory dialog before asking the system for permissions, and keeps process-wide
 * state for those requests. requestPermissions and requestPermissionsIfNeeded run the callback
 * directly when their grant check passes; otherwise they build a dialog through
 * createPermissionDialog. That method reserves each permission in pendingPermissions, sets
 * per-permission "asked" flags in shared preferences and stores a PendingAction in postActions
 * under a fresh requestId. Its Proceed button launches the system request with that requestId as
 * the request code. The stored callback drops the reservations before running the caller's action.
 */
package app.renvedor

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Process

import app.activity.base.BaseActivity
import se.dravavia.accentsmart.R
import se.dravavia.tesapp.activities.delegates.AlreadyRequestingPermissionException

/**
 * This class does permission requests, but more importantly it performs them in a way that will
 * cause the user to always know what the app needs the permission for.
 */
object PermissionDelegate {
    /**
     * Starts at 1 shl 10 = 1024 and is post-incremented once per dialog, so the first dialog uses
     * 1024 and the next uses 1025.
     */
    var requestCounter = 1 shl 10

    /**
     * Holds what is needed once the system answers: the permissions, the wrapped callback and
     * whether the explain-first path built the dialog.
     */
    class PendingAction(
        val permission: List<String>,
        val toDo: PermissionCallback,
        val explainFirst: Boolean
    )

    /**
     * Keyed by requestId; createPermissionDialog adds entries and nothing in this object removes
     * them.
     */
    val postActions = hashMapOf<Int, PendingAction>()

    /**
     * Permissions with a dialog in progress. Cleared by the post action, when the dialog is
     * denied or cancelled, or on the permanently denied path.
     */
    val pendingPermissions = mutableSetOf<String>()

    /**
     * Check if a given context has been granted a certain permission.
     */
    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean {
        /**
         * An empty name counts as granted, so a request for [""] runs its action at once.
         */
        if (permission.isEmpty()) return true

        val permissionCheck = context.checkPermission(permission, Process.myPid(), Process.myUid())
        val permissionGranted = permissionCheck == PackageManager.PERMISSION_GRANTED

        timber.log.Timber.d("PermissionCheck: $permission is granted: $permissionGranted")
        return permissionGranted
    }

    /**
     * Request a certain permission for an activity.
     */
    @JvmStatic
    fun requestPermissionElseDo(activity: Activity, requestCode: Int, permission: String, postAction: PermissionCallback) =
        requestPermission(activity, requestCode, permission, postAction)

    /**
     * Has no callback and goes through the vararg path, so it uses the any-granted check and
     * explainFirst = true, and it may throw.
     */
    @JvmStatic
    @Throws(AlreadyRequestingPermissionException::class)
    fun requestPermission(activity: Activity, requestCode: Int, permission: String) =
        requestPermissionsSimple(activity, requestCode, permission)

    @JvmStatic
    fun requestPermission(
        activity: Activity, requestCode: Int, permission: String,
        postAction: PermissionCallback
    ) {
        requestPermissions(activity, requestCode, listOf(permission), postAction)
    }

    /**
     * Request several permissions for an activity.
     */
    @JvmStatic
    fun requestPermissions(activity: Activity, requestCode: Int, permissions: List<String>, postAction: PermissionCallback) {
        // Every permission must be granted to skip the dialog; if one of two is granted, the
        // dialog still covers both.
        val everyPermissionHasBeenGranted = permissions.all { hasPermission(activity, it) }

        if (everyPermissionHasBeenGranted) {
            postAction.run()
        } else {
            val dialog = createPermissionDialog(activity, requestCode, requestCounter++, permissions, false, postAction)
            dialog.show()
        }
    }

    /**
     * Request a list of permissions without having to bother with permission rejection shenanigans.
     *
     * If any of the permissions is already granted, no dialog is shown and [postAction] runs directly.
     */
    @Throws(AlreadyRequestingPermissionException::class)
    @JvmStatic
    fun requestPermissionsIfNeeded(
        activity: Activity, requestCode: Int, postAction: PermissionCallback?,
        vararg permissions: String
    ) {
        val permissionAlreadyGranted = permissions.any { hasPermission(activity, it) }
        if (!permissionAlreadyGranted) {
            val dialog = createPermissionDialog(activity, requestCode, requestCounter++, permissions.toList(), true, postAction)
            dialog.show()
        } else postAction?.run()
    }

    @Throws(AlreadyRequestingPermissionException::class)
    @JvmStatic
    fun requestPermissionsSimple(activity: Activity, requestCode: Int, vararg permissions: String) {
        // Passes a null callback, so nothing runs afterwards.
        requestPermissionsIfNeeded(activity, requestCode, null, *permissions)
    }

    @Throws(AlreadyRequestingPermissionException::class)
    fun createPermissionDialog(
        activity: Activity, requestCode: Int,
        requestId: Int, permissions: List<String>,
        explainFirst: Boolean,
        postAction: PermissionCallback?
    ): Dialog {
        timber.log.Timber.d("Asked to request permission for (${permissions.joinToString(", ")})")
        // Names are added one at a time, so if the second of two is already pending, the exception
        // leaves the first one in the set.
        permissions.forEach { permission ->
            if (pendingPermissions.contains(permission)) {
                throw AlreadyRequestingPermissionException("Already requesting permission for $permission")
            } else {
                pendingPermissions.add(permission)
            }
        }
        // The flags live under keys of the form "hasAsked_<permission>".
        val sharedPreferences = activity.getSharedPreferences(
            "se.dravavia.accent-smart.permissions",
            Context.MODE_PRIVATE
        )
        fun hasAsked(permission: String) = sharedPreferences.getBoolean("hasAsked_$permission", false)
        // A list counts as asked only when every name was asked, and as offering a rationale only
        // when every name does.
        val hasAsked = permissions.all { hasAsked(it) }
        val shouldRequest = permissions.all { activity.shouldShowRequestPermissionRationale(it) }

        val builder = AlertDialog.Builder(activity)

        // Asked before and no rationale is offered any more: the permissions are permanently denied
        if (hasAsked && !shouldRequest) {
            timber.log.Timber.e("Can no longer request permission for (${permissions.joinToString(", ")})")
            permissions.forEach {
                timber.log.Timber.e("Should show rationale for $it: ${activity.shouldShowRequestPermissionRationale(it)}")
                timber.log.Timber.e("Has asked for $it: ${sharedPreferences.getBoolean("hasAsked_$it", false)}")
                pendingPermissions.remove(it)
            }
            // On this path nothing is stored in postActions and postAction is never run; the
            // dismiss listener gets explainFirst.
            return builder
                    .setMessage(R.string.explain_permanently_denied_permission)
                    .setPositiveButton(R.string.proceed, OpenSettingsClickListener(activity))
                    .setOnDismissListener(FinishIfRequestedOnDismissListener(explainFirst, activity))
                    .create()
        }

        // Wraps the caller's action so the reservations are cleared before it runs.
        val postPermissionAction = object : PermissionCallback {
            override fun run() {
                timber.log.Timber.d("Finished interacting with permission dialog.")
                permissions.forEach { pendingPermissions.remove(it) }
                postAction?.run()
            }
        }

        if (activity !is BaseActivity) {
            timber.log.Timber.w("The activity given to PermissionDelegate does not extend BaseActivity, and may not inform PermissionDelegate about permission results. Saved data about which permissions has been asked about will also not be reset correctly.")
        }
        if (postActions.containsKey(requestId))
            timber.log.Timber.w("Overriding existing post action registered for ID $requestId")

        timber.log.Timber.d("Registering permission action for ID $requestId")
        postActions[requestId] = PendingAction(permissions, postPermissionAction, explainFirst)

        // Captured before the flags below are set to true, so a first-time request that is denied
        // resets its flag to false and stays out of the permanently denied branch.
        val askedBefore = permissions.associateWith { hasAsked(it) }
        fun releaseOnDeny() {
            val restore = sharedPreferences.edit()
            permissions.forEach {
                pendingPermissions.remove(it)
                restore.putBoolean("hasAsked_$it", askedBefore.getValue(it))
            }
            restore.apply()
        }

        // The request code is used as the message resource, so callers pass a string ID.
        return builder.setMessage(requestCode)
            .setPositiveButton(R.string.proceed, PermissionRequestListener(activity, permissions, requestId))
            .setNegativeButton(R.string.deny) { dialog, which ->
                releaseOnDeny()
                // On Deny the postActions entry stays in place and the caller's action is not run.
                DismissOnClickListener.INSTANCE.onClick(dialog, which)
            }
            .setOnCancelListener { releaseOnDeny() }
            .apply {
                // The flags are written while the dialog is built, before it is shown;
                // releaseOnDeny reverts them.
                val editor = sharedPreferences.edit()
                permissions.forEach {
                    timber.log.Timber.d("Saving that we have asked permission for $it")
                    editor.putBoolean("hasAsked_$it", true)
                }
                editor.apply()
            }
            .create()
    }
}
