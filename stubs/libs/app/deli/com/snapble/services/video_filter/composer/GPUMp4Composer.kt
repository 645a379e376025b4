// Stand-in for the OpenGL MP4 composer (a video encoder): re-encodes nothing; it copies the source to the destination and reports the states the composer would.
package app.deli.com.snapble.services.video_filter.composer

import app.deli.com.snapble.services.video_filter.calback.VideoCallBackData
import app.deli.com.snapble.services.video_filter.calback.VideoConvertState
import app.deli.com.snapble.services.video_filter.egl.filter.GlFilter

import io.reactivex.Observable

import java.io.File

class GPUMp4Composer(private val srcPath: String, private val destPath: String) {

    fun fillMode(fillMode: FillMode): GPUMp4Composer = this

    fun filter(filter: GlFilter?): GPUMp4Composer = this

    fun start(): Observable<VideoCallBackData> = Observable.create { emitter ->
        emitter.onNext(VideoCallBackData(VideoConvertState.PROCESSING))
        try {
            File(srcPath).copyTo(File(destPath), overwrite = true)
            emitter.onNext(VideoCallBackData(VideoConvertState.COMPLETE, destPath))
        } catch (e: Exception) {
            emitter.onNext(VideoCallBackData(VideoConvertState.FAIL, e.message))
        }
        emitter.onComplete()
    }
}
