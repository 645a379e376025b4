/*
 * Provides string helpers: a video-path check by extension and a search for every literal
 * occurrence.
 */
package app.deli.com.snapble.util

import java.util.regex.Pattern

fun String.isVideoPath() = this.endsWith(".mp4") || this.endsWith(".m3u8")



fun CharSequence.indicesOf(input: String): List<Int> {
    val regex = Pattern.quote(input).toRegex()
    // Quoting makes regex characters match literally. Matches don't overlap, so "aa" in "aaa"
    // gives [0].
    return regex.findAll(this).map { it.range.first }.toList().sorted()
}
