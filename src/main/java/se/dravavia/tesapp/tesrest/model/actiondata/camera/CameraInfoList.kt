package se.dravavia.tesapp.tesrest.model.actiondata.camera

/**
 * Holder of a person's cameras
 *
 * @param personCameras List of cameras connected to a person
 */
data class CameraInfoList(val personCameras: List<CameraInfo>)
