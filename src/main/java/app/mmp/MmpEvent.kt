/*
 * Kinds of event a registration post reports, written by name into MmpEvent.
 */
package app.mmp

/**
 * @constructor 推送类型
 */
enum class MmpEvent {
    REGISTERING,
    LOGIN,
    LOGOUT,
    NETWORK_CONNECTIVITY_CHANGE
}
