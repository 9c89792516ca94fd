package se.dravavia.tesapp.tesrest.model.actiondata.camera

import java.io.Serializable
import java.util.Date

/**
 * Class to hold info about one camera, mac address, connection status etc.
 *
 * @param name Friendly name of the camera.
 * @param mac The mac address of the camera.
 * @param connected Whether the camera is connected.
 * @param active Whether the camera is active.
 * @param nextFrom The starting date of the next period.
 * @param nextTo The ending date of the next period.
 */
data class CameraInfo(val name: String, val mac: String, val connected: Boolean, val active : Boolean, val nextFrom : Date, val nextTo : Date) : Serializable{
    /**
     * String rendering shows only the friendly name. The generated equals and hashCode still
     * compare all six fields.
     */
    override fun toString(): String {
        return name
    }
}
