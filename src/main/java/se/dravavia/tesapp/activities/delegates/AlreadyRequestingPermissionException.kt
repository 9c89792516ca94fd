package se.dravavia.tesapp.activities.delegates

/**
 * Exception thrown to communicate that there's already an ongoing request to acquire Manifest.permission
 */
class AlreadyRequestingPermissionException(info: String) : Exception(info)
