// Stand-in for the OpenGL camera recorder (a camera device): opens no camera; it reports what a camera without flash or zoom would,
// and a recording leaves at the given path what a camera's muxer would: an MP4 (ISO BMFF) of the video size and the recorded
// length, with one video track that holds no frames, then reports the file ready.
package app.deli.com.snapble.services.video_filter.camerarecorder

import android.graphics.Bitmap
import android.opengl.GLSurfaceView
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File

import app.deli.com.snapble.services.video_filter.composer.Rotation
import app.deli.com.snapble.services.video_filter.egl.filter.GlFilter

class GPUCameraRecorder internal constructor(
    private val surfaceView: GLSurfaceView,
    private val listener: CameraRecordListener?,
    val lensFacing: LensFacing,
    private val videoWidth: Int = 720,
    private val videoHeight: Int = 1280
) {
    var filter: GlFilter? = null
    val isFlashSupport: Boolean = false
    var flashMode: Boolean = false
        private set
    private var recording = false
    private var filePath: String? = null
    private var startedAt = 0L

    init {
        listener?.onGetFlashSupport(false)
        listener?.onGetCameraMaxZoom(0f)
    }

    fun start(filePath: String) {
        this.filePath = filePath
        startedAt = System.currentTimeMillis()
        recording = true
        listener?.onRecordStart()
    }

    fun stop() {
        if (!recording) return
        recording = false
        listener?.onRecordComplete()
        filePath?.let { File(it).apply { parentFile?.mkdirs() }.writeBytes(mp4((System.currentTimeMillis() - startedAt).coerceAtLeast(1))) }
        listener?.onVideoFileReady()
    }

    /** ftyp, moov (mvhd; one trak: tkhd, mdia with mdhd, hdlr "vide", minf with vmhd, dinf, an empty stbl) and an empty mdat. */
    private fun mp4(durationMs: Long): ByteArray {
        fun box(type: String, body: DataOutputStream.() -> Unit): ByteArray {
            val bytes = ByteArrayOutputStream().also { DataOutputStream(it).body() }.toByteArray()
            return ByteArrayOutputStream().also { DataOutputStream(it).apply { writeInt(bytes.size + 8); writeBytes(type); write(bytes) } }.toByteArray()
        }
        val d = durationMs.toInt()
        val matrix: DataOutputStream.() -> Unit = { intArrayOf(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000).forEach { writeInt(it) } }
        val empty: DataOutputStream.() -> Unit = { writeInt(0); writeInt(0) }
        val stbl = box("stbl") {
            write(box("stsd", empty)); write(box("stts", empty)); write(box("stsc", empty))
            write(box("stsz") { writeInt(0); writeInt(0); writeInt(0) }); write(box("stco", empty))
        }
        val minf = box("minf") {
            write(box("vmhd") { writeInt(1); writeShort(0); writeShort(0); writeShort(0); writeShort(0) })
            write(box("dinf") { write(box("dref") { writeInt(0); writeInt(1); write(box("url ") { writeInt(1) }) }) })
            write(stbl)
        }
        val mdia = box("mdia") {
            write(box("mdhd") { writeInt(0); writeInt(0); writeInt(0); writeInt(1000); writeInt(d); writeShort(0x55c4); writeShort(0) })
            write(box("hdlr") { writeInt(0); writeInt(0); writeBytes("vide"); repeat(3) { writeInt(0) }; writeBytes("VideoHandler"); writeByte(0) })
            write(minf)
        }
        val trak = box("trak") {
            write(box("tkhd") {
                writeInt(3); writeInt(0); writeInt(0); writeInt(1); writeInt(0); writeInt(d); writeInt(0); writeInt(0)
                writeShort(0); writeShort(0); writeShort(0); writeShort(0); matrix(); writeInt(videoWidth shl 16); writeInt(videoHeight shl 16)
            })
            write(mdia)
        }
        val moov = box("moov") {
            write(box("mvhd") {
                writeInt(0); writeInt(0); writeInt(0); writeInt(1000); writeInt(d); writeInt(0x10000); writeShort(0x100); writeShort(0)
                writeInt(0); writeInt(0); matrix(); repeat(6) { writeInt(0) }; writeInt(2)
            })
            write(trak)
        }
        val ftyp = box("ftyp") { writeBytes("isom"); writeInt(0x200); writeBytes("isom"); writeBytes("iso2"); writeBytes("mp41") }
        return ftyp + moov + box("mdat") {}
    }

    fun release() {
        stop()
        listener?.onCameraThreadFinish()
    }

    fun switchFlashMode() {
        if (isFlashSupport) flashMode = !flashMode
    }

    fun changeAutoFocus() {
    }

    fun changeManualFocusPoint(eventX: Float, eventY: Float, viewWidth: Int, viewHeight: Int) {
    }

    fun changeZoomLevel(level: Int) {
    }

    fun changeZoomByFinger(space: Float) {
    }

    /**
     * Hands back an empty frame of the preview's size.
     */
    fun takeShot(rotation: Rotation, callback: (Bitmap) -> Unit) {
        callback(Bitmap.createBitmap(surfaceView.width.coerceAtLeast(1), surfaceView.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))
    }
}
