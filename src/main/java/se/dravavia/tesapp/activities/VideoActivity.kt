/*
 * Plays a live RTSP stream, with video and audio, on a SurfaceView. onCreate shows a progress bar,
 * registers for surface events and starts VideoStreamThread. That thread opens a socket and runs
 * an RtspClient until the shared stopRequested flag is set. Its listener reads codec details on
 * connect, puts SPS+PPS at the head of the video queue and starts the decode threads. It then
 * pushes each received video unit and audio sample into the matching queue. Surface changes swap
 * the video decoder under the activity lock. Results that touch the UI are posted to the main
 * thread as small task objects.
 */
package se.dravavia.tesapp.activities

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.di.appcomponent.AppComponentImpl
import app.ui.listeners.VideoCloseClickListener
import app.ui.listeners.VideoConnectionErrorTask
import app.ui.listeners.VideoErrorStateRetryRunnable
import app.ui.listeners.VideoErrorStateRunnable
import app.ui.listeners.VideoHideProgressRunnable
import app.ui.listeners.VideoRtspErrorTask
import app.ui.listeners.VideoRtspStartedTask
import app.ui.listeners.VideoStopTask
import app.shared.core.ui.base.MediaBaseActivity
import app.shared.core.video.AudioDecodeThread
import app.shared.core.video.VideoDecodeThread
import app.shared.core.video.VideoQueue
import app.shared.core.video.VideoStreamCallback
import app.util.AppUtils
import com.alexvas.rtsp.RtspClient
import com.alexvas.utils.NetUtils
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber
import se.dravavia.accentsmart.R
import se.dravavia.tesapp.tesrest.actionhandler.actions.CloseCameraAction
import se.dravavia.tesapp.tesrest.model.actiondata.camera.CloseCameraSentData

/**
 * The activity acts as the surface callback and is handed to each VideoDecodeThread, so decoder
 * events come back through the VideoStreamCallback overrides below.
 */
class VideoActivity : MediaBaseActivity(), SurfaceHolder.Callback, VideoStreamCallback {

    companion object {

        @JvmField
        val DEFAULT_VALUE = 0


        /**
         * A missing extra yields "" instead of null, so the lazy fields below always hold a
         * string.
         */
        @JvmStatic
        fun getIntentExtra(activity: VideoActivity, id: String): String {
            return activity.intent.getStringExtra(id) ?: ""
        }
    }


    /**
     * These are read lazily on first use, which happens on the stream thread or in closeCamera,
     * not during onCreate.
     */
    private val videoPath by lazy { getIntentExtra(this, "video_path") }
    private val mac by lazy { getIntentExtra(this, "MAC") }
    private val patient by lazy { getIntentExtra(this, "PATIENT") }
    private val visit by lazy { getIntentExtra(this, "VISIT") }
    private val videoView by lazy { findViewById<SurfaceView>(R.id.video)!! }
    private val backButton by lazy { findViewById<ImageView>(R.id.back_button)!! }
    val progressBar by lazy { findViewById<ProgressBar>(R.id.video_progressbar) }
    /**
     * Unlike its neighbours, this is the Lazy object itself rather than a delegate, so callers
     * must use errorImage.value.
     */
    @JvmField val errorImage = lazy { findViewById<ImageView>(R.id.video_error) }
    private val messageView by lazy { findViewById<TextView>(R.id.video_message)!! }

    /**
     * Shared queue: the RTSP listener produces into it on the stream thread and VideoDecodeThread
     * consumes from it.
     */
    val videoQueue by lazy { VideoQueue() }
    private val audioQueue by lazy { VideoQueue() }

    // Connects and streams off the main thread
    private val streamThread by lazy { VideoStreamThread() }

    /**
     * Passed to RtspClient as its stop flag. It is set by stopDecoding, by onDestroy, and by the
     * listener on failure or disconnect.
     */
    @JvmField
    val stopRequested = AtomicBoolean(false)

    /**
     * Written by the surface callbacks on the main thread and read by the listener on the stream
     * thread when starting the decoder.
     */
    var surface: Surface? = null
    var width: Int = 0
    var height: Int = 0
    /**
     * Empty until onRtspConnected recognises a codec. An empty value means the matching decode
     * thread is never started.
     */
    var videoMimeType: String = ""
    var audioMimeType: String = ""
    var videoThread: VideoDecodeThread? = null
    var audioThread: AudioDecodeThread? = null
    var audioSampleRate: Int = 0
    var audioChannels: Int = 0
    var audioConfig: ByteArray? = null

    /**
     * The flag is set first so the client stops. The threads are then interrupted and nulled, and
     * with videoThread null a later surfaceChanged does not start a new decoder.
     */
    fun stopDecoding() {
        Timber.v("RTSP client stopped.")
        stopRequested.set(true)
        videoThread?.interrupt()
        audioThread?.interrupt()
        videoThread = null
        audioThread = null
    }

    /**
     * Shows the message on screen, logs it with the exception, stops all decoding, then moves the
     * UI into the retry state through onStreamEnded.
     */
    fun showError(exception: Exception, message: String) {
        messageView.setVisibility(View.VISIBLE)
        messageView.setText(message)
        Timber.e(message, exception)
        stopDecoding()
        onStreamEnded()
    }

    override fun usesCustomControls(): Boolean = false

    /**
     * Whenever the base class calls this, landscape orientation is requested.
     */
    override fun lockPortrait() {
        requestedOrientation = SCREEN_ORIENTATION_LANDSCAPE
    }

    override fun toString(): String {
        return "VideoActivity"
    }

    /**
     * Secure flags are cleared on every call. The close-camera request is sent only while the
     * activity is finishing. It carries the patient, visit and MAC extras and is addressed to the
     * session's department, and subscribe is called without handlers.
     */
    override fun closeCamera() {
        clearSecureFlags()
        if (isFinishing) {

            val createRequestFactory = (appComponent as AppComponentImpl).createRequestFactory()

            val patientID = patient
            val mac = mac

            val closeCameraAction = CloseCameraAction()

            closeCameraAction
                .setData(CloseCameraSentData(patientID, visit, mac))

            createRequestFactory.serverHandler.addAction(closeCameraAction, createRequestFactory.session.departmentGuid)
                .subscribe()

        }
    }

    /**
     * Restarting is left entirely to the base class reset.
     */
    override fun restartStream() {
        reset()
    }

    /**
     * Decoder callbacks can arrive off the main thread, so each one is handed to runOnUiThread
     * before any view is touched.
     */
    override fun onFirstFrameShown() {
        runOnUiThread(VideoHideProgressRunnable(this))
    }

    override fun onStreamEnded() {
        runOnUiThread(VideoErrorStateRetryRunnable(this))
    }

    override fun onSamplesStopped() {
        runOnUiThread(VideoErrorStateRunnable(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.video_view)

        // The progress bar stays visible until onFirstFrameShown posts VideoHideProgressRunnable.
        AppUtils.makeVisible(progressBar)
        // The callback is registered before the stream thread starts, so surface and size are
        // usually known by the time the RTSP connection succeeds.
        videoView.holder.addCallback(this)

        backButton.setOnClickListener(VideoCloseClickListener(this))

        streamThread.start()
    }

    /**
     * Interrupting the stream thread and setting stopRequested both end the client. The surface is
     * then released and both decoders are interrupted, without nulling them.
     */
    override fun onDestroy() {
        super.onDestroy()
        streamThread.interrupt()
        stopRequested.set(true)
        surface?.release()
        videoThread?.interrupt()
        audioThread?.interrupt()
    }

    /**
     * A null surface is ignored. Otherwise the new surface and size are stored, and a running
     * video decoder is replaced with one bound to them. The lock on the activity is the same one
     * onRtspConnected holds, so the first start and a replacement cannot interleave.
     */
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        val surface = holder.surface
        if (surface == null) {
            Timber.e("Surface changed, but surface is null.")
            return
        }
        Timber.d("Surface changed (width: $width, height: $height)")
        this.surface = surface
        this.width = width
        this.height = height
        synchronized(this) {
            if (videoThread != null) {
                Timber.d("Resetting video decode thread with new surface")
                videoThread?.interrupt()
                videoThread = VideoDecodeThread(surface,
                    videoMimeType, width, height,
                    videoQueue, this)
                videoThread?.start()
            }
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surface = holder.surface
        Timber.d("Surface created (Surface is null: ${surface==null})")
    }

    /**
     * The decoder is dropped together with its surface. Because videoThread is then null, a
     * following surfaceChanged skips the restart branch.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        Timber.d("Surface was destroyed")
        videoThread?.interrupt()
        videoThread = null
    }

    inner class VideoStreamThread : Thread() {
        override fun run() {
            // The Handler on the main looper carries every UI task this thread posts.
            val handler = Handler(Looper.getMainLooper())
            val listener = RtspStreamListener(this@VideoActivity)

            handler.post(VideoRtspStartedTask(this@VideoActivity))

            val uri = Uri.parse(videoPath)
            val port = if (uri.port == -1) 554 else uri.port
            val socket: Socket

            try {
                Timber.d("Connecting to ${uri.host}:$port...")
                socket = Socket()

                val host = uri.host.toString()
                // Connecting may take at most 5000 ms and each read may block for at most 5000 ms.
                // Linger is turned off, so closing the socket returns at once.
                socket.connect(InetSocketAddress(host, port), 5_000)
                socket.setSoLinger(false, 1)
                socket.soTimeout = 5_000
            } catch (e : Exception) {
                // When connecting fails, only the connection error task is posted and the method
                // returns, so VideoStopTask is not posted on this path.
                handler.post(VideoConnectionErrorTask(
                    this@VideoActivity, e
                ))
                return
            }

            try {
                // execute blocks on this thread. The stopRequested flag passed in is the one the
                // listener and stopDecoding set to end the session.
                val clientBuilder = RtspClient.Builder(socket,
                    uri.toString(),
                    stopRequested,
                    listener).apply {
                    requestVideo(true)
                    requestAudio(true)
                    withDebug(true)
                    withUserAgent("TesApp")
                }
                clientBuilder.build()
                    .execute()

            } catch (e: Exception) {
                handler.post(VideoRtspErrorTask(this@VideoActivity, e))
            } finally {
                // The socket is closed whether execute returns or throws. VideoStopTask follows in
                // both cases.
                NetUtils.closeSocket(socket)
            }
            handler.post(VideoStopTask(this@VideoActivity))
        }

        /**
         * Its callbacks run on the stream thread, and in these methods views are touched only
         * through onStreamEnded, which posts to the UI thread.
         */
        inner class RtspStreamListener(private val activity: VideoActivity) : RtspClient.RtspClientListener {
            override fun onRtspFailed(message: String) {
                activity.stopRequested.set(true)
                Timber.e("RTSP failed: \"$message\"")
            }

            override fun onRtspFailedUnauthorized() {
                Timber.e("RTSP failed: Unauthorized")
                activity.stopRequested.set(true)
            }

            override fun onRtspConnected(sdpInfo: RtspClient.SdpInfo) {
                Timber.d("RTSP Connected")

                val videoTrack: RtspClient.VideoTrack? = sdpInfo.videoTrack
                val audioTrack: RtspClient.AudioTrack? = sdpInfo.audioTrack

                if (videoTrack != null) {
                    // Samples left over from an earlier connection are cleared before the new
                    // configuration goes in.
                    videoQueue.items.clear()
                    // Code 0 maps to H.264 and 1 to H.265. Any other code leaves videoMimeType as
                    // it was, which is empty on the first connect.
                    when (videoTrack.videoCodec) {
                        0 -> {
                            videoMimeType = "video/avc"
                        }
                        1 -> {
                            videoMimeType = "video/hevc"
                        }
                        else -> Timber.e("Unknown video codec ${videoTrack.videoCodec}")
                    }

                    val sps = videoTrack.sps
                    val pps = videoTrack.pps

                    if (sps == null || pps == null) {
                        Timber.e("RTSP SPS and PPS NAL units missed in SDP. Decoder not initialized")

                    } else {
                        // SPS followed by PPS forms a single configuration sample at timestamp 0,
                        // placed ahead of all frame data. For example, a 20-byte SPS and an 8-byte
                        // PPS give a 28-byte sample with offset 0 and length 28.
                        val csd0 = sps + pps
                        videoQueue.enqueue(VideoQueue.Sample(csd0, 0, csd0.size, 0))
                    }
                } else {
                    Timber.e("No video track detected.")
                }
                if (audioTrack != null)
                {
                    audioQueue.items.clear()
                    when(audioTrack.audioCodec)
                    {
                        // Audio code 0 is played as LATM-framed AAC, and any other code leaves
                        // audioMimeType unset.
                        0 -> audioMimeType = "audio/mp4a-latm"
                        else -> Timber.e("Unknown audio codec ${audioTrack.audioCodec}")
                    }
                    audioSampleRate = audioTrack.sampleRateHz
                    audioChannels = audioTrack.channels
                    audioConfig = audioTrack.config
                }
                else
                    Timber.d("No audio track detected.")
                Timber.d("RTSP client connected")
                // If surfaceCreated has not stored a surface yet, the one currently in the view's
                // holder is used instead.
                var surface = this@VideoActivity.surface
                if (surface == null) {
                    surface = videoView.holder?.surface
                }
                if (surface == null) {
                    Timber.e("No surface when RTSP client connected")
                    onStreamEnded()
                } else {
                    Timber.d("Surface info (width: $width, height: $height)")
                    // The decoder gets the width and height from the last surfaceChanged, which
                    // are still 0 if that callback has not run.
                    if (videoMimeType.isNotEmpty()) {
                        Timber.i("Starting video decoder with mime type \"$videoMimeType\"")
                        synchronized(this@VideoActivity) {
                            videoThread =
                                VideoDecodeThread(surface,
                                    videoMimeType, width, height,
                                    videoQueue, this@VideoActivity)
                            videoThread?.start()
                        }
                    } else {
                        Timber.e("No video mime type set, video decode thread not started.")
                    }
                    if (audioMimeType.isNotEmpty()) {
                        Timber.i("Starting audio decoder with mime type \"$audioMimeType\"")
                        // Audio needs no surface, so its thread starts outside the lock. It uses
                        // the sample rate, channel count and config taken from the SDP.
                        audioThread = AudioDecodeThread(audioMimeType,
                            audioSampleRate, audioChannels, audioConfig, audioQueue)
                        audioThread?.start()
                    } else {
                        Timber.e("No audio mime type set, audio decode thread not started.")
                    }
                }
            }

            override fun onRtspDisconnected() {
                // Like the failure callbacks, a disconnect sets the shared flag so the client loop
                // ends.
                activity.stopRequested.set(true)
                Timber.v("onRtspDisconnected()")
            }

            override fun onRtspVideoNalUnitReceived(data: ByteArray, offset: Int, length: Int, timestamp: Long) {
                val videoQueue = activity.videoQueue
                Timber.d("onRtspVideoNalUnitReceived(length=$length, timestamp=$timestamp)")
                // Zero-length units are dropped and never reach the decoder. A positive length is
                // queued with its offset and timestamp unchanged.
                if (length > 0) {
                    videoQueue.enqueue(VideoQueue.Sample(data, offset, length, timestamp))
                }
            }

            override fun onRtspAudioSampleReceived(data: ByteArray, offset: Int, length: Int, timestamp: Long) {
                val audioQueue = activity.audioQueue
                Timber.d("onRtspAudioSampleReceived(length=$length, timestamp=$timestamp)")
                if (length > 0) {
                    audioQueue.enqueue(VideoQueue.Sample(data, offset, length, timestamp))
                }
            }

            override fun onRtspConnecting() {
                Timber.d("onRtspConnecting()")
            }
        }
    }

}
