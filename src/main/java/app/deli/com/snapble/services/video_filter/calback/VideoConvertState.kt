/*
 * Integer codes for the outcome of a video conversion: fail, processing, complete or cancel.
 */
package app.deli.com.snapble.services.video_filter.calback

object VideoConvertState {
    const val FAIL = 0           // 失败
    const val PROCESSING = 1     // 处理中
    const val COMPLETE = 2       // 完成
    const val CANCEL = 3         // 取消
}
