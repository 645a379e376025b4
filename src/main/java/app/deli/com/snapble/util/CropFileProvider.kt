/*
 * Empty FileProvider subclass; all behavior comes from androidx FileProvider.
 */
package app.deli.com.snapble.util

import androidx.core.content.FileProvider

class CropFileProvider : FileProvider() {}
