/*
 * Holds a file's name, path, type, icon, size, thumbnail and URI, each nullable and null by
 * default.
 */
package app.deli.com.snapble.ui.main.data

data class FileData(
        var fileName: String? = null,
        var filePath: String? = null,
        var fileType: String? = null,
        var fileIcon: Int? = null,
        val fileSize: Long? = null,
        val fileThumb: String? = null,
        val fileUri: String? = null
)
