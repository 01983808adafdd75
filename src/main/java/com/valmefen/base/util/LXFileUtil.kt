package com.valmefen.base.util

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

object LXFileUtil {

    /**
     * Writes input to destPath (making its folder) and closes input.
     */
    fun copyFile(input: InputStream, destPath: String) {
        val dest = File(destPath)
        dest.parentFile?.mkdirs()
        // An existing file at destPath is overwritten; input is closed even if the write fails.
        input.use { source -> FileOutputStream(dest).use { source.copyTo(it) } }
    }

    /**
     * Where the cropped copy of the picture at filePath goes: the app's crop folder, under the
     * picture's own file name.
     */
    fun getCropPicFileByLongName(context: Context, filePath: String): File {
        val dir = File(context.cacheDir, "crop")
        dir.mkdirs()
        // Pictures with the same name from different folders share one crop file.
        return File(dir, File(filePath).name)
    }
}
