/*
 * Pairs an alarm id with a takenBy value that may be null.
 */
package se.dravavia.tesapp.data.models

class AlarmRevoke(val alarmId: String, val takenBy: String?)
