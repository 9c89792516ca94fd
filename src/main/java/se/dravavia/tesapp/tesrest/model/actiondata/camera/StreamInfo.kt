package se.dravavia.tesapp.tesrest.model.actiondata.camera

/**
 * Holds details about the streaming of a camera
 *
 * @param url Url to the feed of the specific camera
 * @param timeout Timeout of the stream
 * @param visitGuid the guid of the connected visit.
 * @param statusCode int representation of the current status code.
 * @param message Status string of the response.
 */
data class StreamInfo(
    val url: String,
    val timeout: Int,
    val visitGuid: String,
    val statusCode: Int,
    val message: String
)
