/*
 * A parameterless action that PermissionDelegate runs after permission handling.
 */
package app.renvedor

interface PermissionCallback {
    fun run()
}
