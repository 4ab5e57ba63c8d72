/*
 * Loads a photo at the device's full screen size, saves bitmaps as JPEG files shared through a
 * FileProvider, and queues photo downloads with the system DownloadManager. loadImageForSize
 * measures the display, shows the activity's progress controller, then hands a Glide bitmap
 * request to CropImageTask along with the width and height holders. downloadImage overwrites the
 * shared downloadDirectory field on each call, enqueues the download and starts a
 * DownloadStatusPoller thread with a query limited to that download's id.
 */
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
    var lastShownMessage = ""
    @JvmField
    var statusMessage = ""
    @JvmField
    var downloadDirectory: String = ""

    @JvmStatic
    fun loadImageForSize(
        activity: DetailActivity,
        imageId: String,
        url: String?
    ) {
        // The size travels in mutable IntRef holders that are passed as they are to CropImageTask.
        val height = Ref.IntRef()
        val width = Ref.IntRef()

        val realSize = Point()
        // On API 30 and newer the size comes from the window bounds. Older versions read the
        // display's real size, which includes system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics: WindowMetrics = activity.windowManager.currentWindowMetrics
            height.element = windowMetrics.bounds.height()
            width.element = windowMetrics.bounds.width()
        } else {
            activity.windowManager.defaultDisplay.getRealSize(realSize)
            height.element = realSize.y
            width.element = realSize.x
        }

        // The progress controller is shown before the request starts, so it stays visible while
        // Glide loads.
        activity.progressController.show()


        val request = Glide.with(activity)
            .asBitmap().load(url)
        request.into(
            CropImageTask(activity, imageId, width, height)
        )
    }

    @JvmStatic
    fun saveBitmapToCache(
        bitmap: Bitmap,
        activity: Activity,
        name: String
    ): Uri? {
        // The file name depends only on name, so saving the same name again overwrites the earlier
        // cached file.
        val fileName = name + ".jpg"

        // If external storage is unavailable, getExternalCacheDir returns null and !! throws
        // NullPointerException. This happens outside the try, so the IOException catch does not
        // handle it.
        val cacheDirPath: String? =
            activity.getExternalCacheDir()!!.getAbsolutePath()
        var photoUri: Uri? = null
        try {

            val file =
                File(cacheDirPath, fileName)
            val out = FileOutputStream(file)
            // The inner finally closes the stream even if compress or flush throws. The
            // IOException still reaches the outer catch.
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
            // The authority must match a FileProvider declared in the manifest, otherwise
            // getUriForFile throws IllegalArgumentException, which is not caught here.
            photoUri = FileProvider.getUriForFile(
                MyApp.appContext,
                "com.example.unsplashapp.fileprovider",
                file)
        } catch (e: IOException) {
            // After an IOException, photoUri stays null and the caller receives null.
            e.printStackTrace()
        }

        return photoUri
    }

    @SuppressLint("Range")
    @JvmStatic
    fun downloadImage(
        activity: Activity,
        imageId: String,
        url: String,
    ) {

        downloadDirectory = Environment.DIRECTORY_DOWNLOADS
        var titleImage = ""

        // explicitDirectory.toString() gives back the same DIRECTORY_DOWNLOADS name, and that name
        // is later passed as the public directory type.
        val explicitDirectory =

            File(downloadDirectory)

        // create the download directory if it is missing
        if (!explicitDirectory.exists()) {

            explicitDirectory.mkdirs()

        }

        val downloadManager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        val downloadUri = Uri.parse(url)
        // An empty imageId takes the text after the last "/", so ".../photos/abc.jpg" gives
        // "abc.jpg". A URL with no "/" is used whole, since -1 + 1 = 0.
        titleImage = if (imageId.length == 0) {
            url.substring(url.lastIndexOf("/") + 1)
        } else {
            imageId + ".jpg"
        }

        val request = DownloadManager.Request(downloadUri)

        // The download may run on Wi-Fi or mobile data but not while roaming, and it is saved
        // under the public Downloads directory using titleImage as the file name.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            .setAllowedOverRoaming(false).setTitle(titleImage)
            .setDescription("")
            .setDestinationInExternalPublicDir(explicitDirectory.toString(), titleImage)

        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        // This replaces the title set in the builder chain above, so the notification shows the
        // localized prefix followed by the file name.
        request.setTitle(activity.getString(R.string.titleDownload) + " " + titleImage)
        val downloadId: Long = downloadManager.enqueue(request)

        val query =
            DownloadManager.Query().setFilterById(downloadId)

        // DownloadStatusPoller polls the status on its own thread and shows each change in a snackbar.
        val title = Ref.ObjectRef<String>()
        // The title is wrapped in an ObjectRef so the poller thread receives it.
        title.element = titleImage
        Thread(DownloadStatusPoller(downloadManager, query, activity, title)).start()
    }
}
