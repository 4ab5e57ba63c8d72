package app.imageactions

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.WindowMetrics
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.zalmeza.unsplashapp.MyApp
import com.zalmeza.unsplashapp.R
import com.zalmeza.unsplashapp.ui.view.DetailActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.jvm.internal.Ref

object DownloadUtils {

    @JvmField
    var imageUrl = ""
    @JvmField
    var imageId = ""
    @JvmField
    var downloadDirectory: String = ""

    @JvmStatic
    fun loadImageForSize(
        ac: DetailActivity,
        idImage: String,
        url: String?
    ) {
        // Mutable holders, so CropImageTask receives the same width and height objects filled in
        // below.
        val height = Ref.IntRef()
        val width = Ref.IntRef()

        val metrics = Point()
        // API 30 and later read the current window bounds. Older versions use the display's real
        // size, which includes system decorations.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val win_metrics: WindowMetrics = ac.windowManager.currentWindowMetrics
            height.element = win_metrics.bounds.height()
            width.element = win_metrics.bounds.width()
        } else {
            ac.windowManager.defaultDisplay.getRealSize(metrics)
            height.element = metrics.y
            width.element = metrics.x
        }

        ac.progressController.show()


        val request = Glide.with(ac)
            .asBitmap().load(url)
        request.into(
            CropImageTask(ac, idImage, width, height)
        )
    }

    @JvmStatic
    fun saveBitmapToCache(
        bitmap: Bitmap,
        activity: Activity,
        name: String
    ): Uri? {
        val photo = name + ".jpg"

        // A null external cache dir throws here, before the IOException handler applies.
        val file_path: String? =
            activity.getExternalCacheDir()!!.getAbsolutePath()
        var photoUri: Uri? = null
        try {

            val fileWithinMyDir =
                File(file_path, photo)
            // Not appending, so an existing file with the same name is overwritten.
            val out = FileOutputStream(fileWithinMyDir)
            try {
                bitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    100,
                    out
                )
                out.flush()
            } finally {
                out.close()
            }
            photoUri = FileProvider.getUriForFile(
                MyApp.appContext,
                "com.example.unsplashapp.fileprovider",
                fileWithinMyDir)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return photoUri
    }

    @SuppressLint("Range")
    @JvmStatic
    fun downloadImage(
        ac: Activity,
        idImage: String,
        url: String,
    ) {

        downloadDirectory = Environment.DIRECTORY_DOWNLOADS
        var titleImage = ""

        val explicitDirectory =

            File(downloadDirectory)

        // create the download directory if it is missing
        if (!explicitDirectory.exists()) {

            explicitDirectory.mkdirs()

        }

        val dm = ac.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        val downloadUri = Uri.parse(url)
        // An empty idImage takes the text after the last "/", so ".../photos/abc.jpg" gives
        // "abc.jpg". A URL with no "/" is used whole, since -1 + 1 = 0.
        titleImage = if (idImage.length == 0) {
            url.substring(url.lastIndexOf("/") + 1)
        } else {
            idImage + ".jpg"
        }

        val request = DownloadManager.Request(downloadUri)

        // Wi-Fi or mobile data are allowed, but roaming is not.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            .setAllowedOverRoaming(false).setTitle(titleImage)
            .setDescription("")
            .setDestinationInExternalPublicDir(explicitDirectory.toString(), titleImage)

        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        // This replaces the title set above. The saved file name is still titleImage alone.
        request.setTitle(ac.getString(R.string.titleDownload) + " " + titleImage)
        val downloadId: Long = dm.enqueue(request)

        val query =
            DownloadManager.Query().setFilterById(downloadId)

        // DownloadStatusPoller polls the status on its own thread and shows each change in a snackbar.
        val title = Ref.ObjectRef<String>()
        title.element = titleImage
        Thread(DownloadStatusPoller(dm, query, ac, title)).start()
    }
}
