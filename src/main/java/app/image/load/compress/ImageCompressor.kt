package app.image.load.compress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Shrinks pictures before an upload: each one is re-encoded as a JPEG in the cache folder. get()
 * throws IOException for a file that is not a readable picture.
 */
class ImageCompressor private constructor(private val context: Context) {

    private val paths = ArrayList<String>()

    fun load(path: String) = apply { paths.add(path) }

    @Throws(IOException::class)
    fun get(): List<File> = paths.map { path ->
        val bitmap = BitmapFactory.decodeFile(path) ?: throw IOException("Not a picture: $path")
        val out = File(context.cacheDir, "compressed_${System.nanoTime()}.jpg")
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
        out
    }

    companion object {
        private const val QUALITY = 60

        @JvmStatic
        fun with(context: Context) = ImageCompressor(context)
    }
}
