/*
 * The screen reads the Image sent in its intent, wires each button to a listener that holds this
 * activity, and then starts two independent loads: a favorite check in lifecycleScope and a detail
 * fetch through ViewModelSearch. The fetch result arrives on LiveData, observed according to the
 * photo's idOrigin. showPhoto or showWallpaper then fills the image view and the chips of the info
 * sheet. Fields such as isFavorite, unsplashResult, wallHavenDetail, sheetExpanded and isZoomed
 * are public so the separate listener classes can read the screen's state. Cropping returns
 * through resultLauncher into onCropResult, which opens SetWallpaperSheet.
 */
package com.zalmeza.unsplashapp.ui.view

import android.Manifest
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.format.Formatter
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import app.detail.ActionClickListener
import app.detail.DetailBottomSheetCallback
import app.detail.DetailBottomSheetToggle
import app.detail.DetailDownloadClick
import app.detail.DetailOpenInBrowserClick
import app.detail.DetailOpenUrlClick
import app.detail.DetailSetWallpaperClick
import app.detail.DetailShareClick
import app.detail.HiltDetailActivity
import app.detail.OpenUrlListener
import app.detail.ViewClickListener
import app.detail.blurHashBitmapCoroutine
import app.detail.checkFavoriteCoroutine
import app.imageactions.DetailImageLoadListener
import app.imageactions.PermissionRequester
import app.model.UnsplashResult
import app.model.WallHavenImageById
import app.model.WallHavenImageDetail
import app.model.WallHavenUser
import app.ui.binding.DetailViewBinding
import app.wallpaper.SetWallpaperSheet
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.zalmeza.unsplashapp.R
import com.zalmeza.unsplashapp.viewModel.ViewModelMain
import com.zalmeza.unsplashapp.viewModel.ViewModelSearch
import database.Image
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loading.LoadingDialog

/**
 * The detail screen of one photo, opened with the "imageFavExtra" Image: an Unsplash photo
 * (idOrigin 10) or a WallHaven wallpaper (idOrigin 20), loaded by id, with its info sheet and the
 * favorite, zoom, download, set-wallpaper and share buttons.
 */
class DetailActivity : HiltDetailActivity() {
    /**
     * Assigned in onCreate before any listener is set, so every show method and listener can reach
     * the views through it.
     */
    lateinit var binding: DetailViewBinding

    /**
     * Starts false; nothing in this class changes it, so its value comes from the code that
     * receives this activity.
     */
    @JvmField
    var isFavorite = false

    /** The favorite row of this photo, found by checkFavoriteCoroutine; a tap on the filled button deletes it. */
    @JvmField
    var currentFavorite: Image? = null

    /** The row a tap on the outlined button saves; ActionClickListener fills it from the loaded photo. */
    @JvmField
    var pendingFavorite = Image()

    /**
     * Created on the first read of value and scoped to this activity, so it is a separate instance
     * from MainActivity's. A favorite changed here reaches MainActivity's badge only through that
     * activity's onResume refresh.
     */
    @JvmField
    val viewModelLazy: Lazy<ViewModelMain> = viewModels<ViewModelMain>()

    /** Loads the photo, the wallpaper and its uploader by id. */
    @JvmField
    val searchViewModelLazy: Lazy<ViewModelSearch> = viewModels<ViewModelSearch>()

    /**
     * showWallpaper fills this field and showPhoto fills unsplashResult. onCreate observes only
     * the branch that matches dataSourceOrigin, so at most one of them is set, and both stay null
     * until the load arrives.
     */
    @JvmField
    var wallHavenDetail: WallHavenImageDetail? = null

    @JvmField
    var unsplashResult: UnsplashResult? = null

    /** The photo this screen shows, as the grid sent it. */
    lateinit var favExtra: Image

    /** 20 WallHaven, else Unsplash: the idOrigin of the photo, so a favorite opens from either source. */
    @JvmField
    val dataSourceOrigin: Lazy<Int> = lazy { favExtra.idOrigin }

    /**
     * The permission requested depends on the API level: READ_MEDIA_IMAGES from 33 (TIRAMISU) up,
     * WRITE_EXTERNAL_STORAGE below it.
     */
    @JvmField
    val permissionHandler = PermissionRequester(
        this,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    @JvmField
    var sheetExpanded = false

    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    @JvmField
    var isZoomed = false

    /** Shown while an image is loaded for sharing or cropping, and while a wallpaper is set. */
    val progressController: LoadingDialog by lazy { LoadingDialog(this) }

    /** Starts the crop activity; its result opens SetWallpaperSheet with the cropped image. */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onCropResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent and bound before setContentView, so binding is ready for every
        // listener set up below.
        binding = DetailViewBinding.bind(layoutInflater.inflate(R.layout.activity_detail, null))
        setContentView(binding.rootView)
        // A missing extra falls back to an empty Image, so the screen still opens. This must come
        // before the first read of dataSourceOrigin, which caches favExtra.idOrigin on first
        // access and never reads it again.
        favExtra = IntentCompat.getParcelableExtra(intent, "imageFavExtra", Image::class.java) ?: Image()

        // BottomSheetBehavior.from throws IllegalArgumentException unless this view sits in a
        // CoordinatorLayout with a BottomSheetBehavior set on it.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.detailLayout.rootView)
        bottomSheetBehavior.addBottomSheetCallback(DetailBottomSheetCallback(this))
        binding.btnFavorite.setOnClickListener(ActionClickListener(this, 0))
        // Kind 0 is the kind that ViewClickListener handles itself rather than through an
        // ActionHost.
        binding.btnZoom.setOnClickListener(ViewClickListener(0, this))
        with(binding.detailLayout) {
            btnExpand.setOnClickListener(DetailBottomSheetToggle(this@DetailActivity))
            btnDownload.setOnClickListener(DetailDownloadClick(this@DetailActivity))
            btnSetWallpaper.setOnClickListener(DetailSetWallpaperClick(this@DetailActivity))
            btnShare.setOnClickListener(DetailShareClick(this@DetailActivity))
        }

        // Runs alongside the detail load below, and is cancelled together with the activity's
        // lifecycle.
        lifecycleScope.launch { checkFavoriteCoroutine(this@DetailActivity, favExtra.idImage) }
        val searchViewModel = searchViewModelLazy.value
        // The LiveData belongs to the view model's repository, so it outlives a configuration
        // change, and a recreated activity receives the last value again when it observes.
        val detail = searchViewModel.repository.dataSource.detail
        // Only the branch for this photo's source is observed. For example, idOrigin 10 takes the
        // else branch. For WallHaven the uploader comes from a second request, which showWallpaper
        // starts.
        if (dataSourceOrigin.value == 20) {
            detail.wallpaper.observe(this) { showWallpaper(it) }
            detail.user.observe(this) { showUploader(it) }
            searchViewModel.loadImageDetail(favExtra.idImage)
        } else {
            detail.photo.observe(this) { showPhoto(it) }
            searchViewModel.loadUnsplashPhoto(favExtra.idImage)
        }
    }

    /** The blur-hash placeholder first, then the photo over it, and the info sheet. */
    private fun showPhoto(photo: UnsplashResult?) {
        // A null photo, or any errorCatch of 1 or more, ends here and leaves the image view, the
        // chips and unsplashResult unchanged.
        if (photo == null || photo.errorCatch >= 1) return
        unsplashResult = photo
        // A shared holder: the background step writes the bitmap into element, and the Main step
        // reads it only after withContext, that is, after blurHashBitmapCoroutine has returned.
        val placeholder = Ref.ObjectRef<Bitmap?>()
        // The blur hash is decoded on Dispatchers.Default, off the main thread; Glide's into()
        // must run on the main thread, hence withContext(Dispatchers.Main).
        lifecycleScope.launch(Dispatchers.Default) {
            blurHashBitmapCoroutine(placeholder, photo, binding)
            withContext(Dispatchers.Main) {
                Glide.with(this@DetailActivity).load(photo.urls.regular)
                    .placeholder(BitmapDrawable(resources, placeholder.element))
                    .listener(DetailImageLoadListener(binding))
                    .into(binding.photoView)
            }
        }
        // The chips are filled at once, while the placeholder may still be decoding in the
        // background.
        val user = photo.user
        with(binding.detailLayout) {
            chipNameUser.text = user.name
            chipLinkUser.text = user.links?.html
            chipLikes.text = photo.likes.toString()
            chipCreateAt.text = photo.createdAt
            chipSizeImage.text = getString(R.string.imageSize, photo.width, photo.height)
            chipTotalPhotos.text = user.totalPhotos
            chipNameUser.setOnClickListener(DetailOpenInBrowserClick(this@DetailActivity, photo))
            chipLinkUser.setOnClickListener(DetailOpenUrlClick(this@DetailActivity, photo))
            // At most one colour reaches showColors here, so at most the first button shows; a
            // null colour hides all five.
            showColors(listOfNotNull(photo.color))
            user.profileImage?.medium?.let { Glide.with(this@DetailActivity).load(it).into(ivUser) }
        }
        // The Unsplash path has no file size to show, unlike showWallpaper, so the chip is hidden.
        binding.chipFileSize.visibility = View.GONE
    }

    /** The wallpaper and the info sheet; the uploader's detail follows (showUploader). */
    private fun showWallpaper(result: WallHavenImageById?) {
        // A null result, or one without dataImageDetail, leaves the screen and wallHavenDetail
        // untouched.
        val wallpaper = result?.dataImageDetail
        if (wallpaper == null) return
        wallHavenDetail = wallpaper
        // Unlike showPhoto, the wallpaper goes straight to Glide with no blur-hash placeholder.
        Glide.with(this).load(wallpaper.path).listener(DetailImageLoadListener(binding)).into(binding.photoView)
        with(binding.detailLayout) {
            chipNameUser.text = wallpaper.uploader?.username
            chipLinkUser.text = wallpaper.url
            chipLikes.text = wallpaper.favorites
            chipCreateAt.text = wallpaper.createdAt
            chipSizeImage.text = wallpaper.resolution
            chipTotalPhotos.text = wallpaper.views
            chipNameUser.setOnClickListener(OpenUrlListener(this@DetailActivity, result))
            chipLinkUser.setOnClickListener(OpenUrlListener(this@DetailActivity, result))
            // A null colour array counts as empty and hides all five buttons; beyond five colours,
            // only the first five are used.
            showColors(wallpaper.colors?.toList() ?: emptyList())
        }
        // The byte count becomes short text in the device's locale; for example, 2,500,000 bytes
        // shows as about 2.5 MB.
        binding.chipFileSize.text = Formatter.formatShortFileSize(this, wallpaper.fileSize)
        // A wallpaper without an uploader name starts no user request, so the avatar stays empty.
        wallpaper.uploader?.username?.let { searchViewModelLazy.value.loadUserDetail(it) }
    }

    /** The uploader's avatar, from the user detail of the wallpaper's uploader. */
    private fun showUploader(user: WallHavenUser?) {
        // A null user or null data leaves the avatar as it is.
        val data = user?.data ?: return
        data.avatar?.bigAvatar?.let { Glide.with(this).load(it).into(binding.detailLayout.ivUser) }
    }

    /** One colour button for each of the photo's colours ("#rrggbb"), the others hidden. */
    private fun showColors(colors: List<String>) {
        // Colour i goes to button i in this fixed order.
        val buttons = with(binding.detailLayout) {
            listOf<MaterialButton>(btnColor, btnColorOne, btnColorTwo, btnColorThird, btnColorFour)
        }
        buttons.forEachIndexed { index, button ->
            val color = colors.getOrNull(index)?.let { runCatching { Color.parseColor(it) }.getOrNull() }
            button.visibility = if (color == null) View.GONE else View.VISIBLE
            if (color != null) button.backgroundTintList = ColorStateList.valueOf(color)
        }
    }

    /** The crop activity's answer: its Uri under "CROP_IMAGE_EXTRA_RESULT" opens SetWallpaperSheet. */
    private fun onCropResult(result: ActivityResult) {
        val data = result.data
        // A cancelled crop, or a result without data, opens nothing.
        if (result.resultCode != RESULT_OK || data == null) return
        val uri = IntentCompat.getParcelableExtra(data, "CROP_IMAGE_EXTRA_RESULT", Uri::class.java) ?: return
        // use closes the stream even if decoding fails; when decodeStream returns null for an
        // unreadable image, nothing opens.
        val bitmap = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return
        // The sheet's tap handlers show progressController while the wallpaper is being set.
        SetWallpaperSheet(bitmap).show(supportFragmentManager, "SetWallpaperSheet")
    }
}
