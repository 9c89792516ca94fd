package se.dravavia.tesapp.tesrest.model.actiondata.camera

/**
 * Holds details about a closing camera
 *
 * @property personId personId of the person the camera is connected to
 * @property visitguid ID of the visit connected to the camera
 * @property mac Mac address of the camera
 */
class CloseCameraSentData(val personId: String, val visitguid: String?, val mac : String)
