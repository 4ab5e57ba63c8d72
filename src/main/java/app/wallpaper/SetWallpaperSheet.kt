/*
 * Bottom sheet that applies a bitmap as home, lock or both wallpapers. onAttach stores the
 * activity, onCreate closes a sheet that has no bitmap, and onCreateDialog builds the four-button
 * view, creates the coroutine scope, measures the screen and wires one listener object to each
 * button. setWallpaper runs the WallpaperManager call on the IO dispatcher, then posts a
 * DelayedActionRunnable to the UI thread. Failures go to failureHandler. onDestroyView cancels the
 * scope, so onCreateDialog must have run first.
 */
package app.wallpaper

import android.app.Activity
import android.app.Dialog
import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.detail.DelayedActionRunnable
import app.ui.binding.ButtonBarBinding
import com.zalmeza.unsplashapp.MyApp
import com.zalmeza.unsplashapp.R
import com.zalmeza.unsplashapp.ui.view.DetailActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Holds the detail activity and the bitmap to apply for the lifetime of the sheet. A sheet the
 * system re-creates (with the activity) has no bitmap to apply and closes.
 */
internal class SetWallpaperSheet() : BottomSheetDialogFragment() {
    /**
     * The activity the sheet is attached to. Fragment's own getActivity() is final, so this
     * getter goes by another name.
     */
    @get:JvmName("attachedActivity")
    lateinit var activity: Activity
    /**
     * Set only by the one-argument constructor; onCreate checks it.
     */
    private lateinit var bitmap: Bitmap
    /**
     * Created in onCreateDialog and cancelled in onDestroyView.
     */
    private lateinit var scope: CoroutineScope
    private var binding: ButtonBarBinding? = null
    private var sheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Filled in onCreateDialog; setWallpaper passes them to suggestDesiredDimensions, so they stay
     * 0 until the dialog exists.
     */
    private var screenHeight = 0
    private var screenWidth = 0

    /**
     * Reused as the output buffer for getRealSize before API 30.
     */
    private val displaySize = Point()
    companion object {
        // In setWallpaper, DEFAULT_OPTION sets both screens, OPTION_LOCK_SCREEN sets the lock
        // screen only and OPTION_PRINCIPAL sets the home screen only.
        const val OPTION_PRINCIPAL = 2
        const val OPTION_LOCK_SCREEN = 1
        const val DEFAULT_OPTION = 0
    }

    /**
     * The no-argument constructor the system uses on re-creation leaves bitmap unset.
     */
    constructor(bitmap: Bitmap) : this() {
        this.bitmap = bitmap
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stored here so onCreateDialog and the failure handler can use it.
        activity = requireActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!::bitmap.isInitialized) dismiss()
    }

    /**
     * A wallpaper that can't be set (a storage or permission failure) hides the progress and says
     * so.
     */
    private val failureHandler = CoroutineExceptionHandler { _, _ ->
        activity.runOnUiThread {
            (activity as? DetailActivity)?.progressController?.hide()
            // The handler can be invoked on the IO thread where setBitmap failed, hence the hop to
            // the UI thread before touching views or showing a toast.
            Toast.makeText(activity, R.string.setWallpaperFailed, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // The scope is built with a SupervisorJob, so a Job is always present once onCreateDialog
        // has run.
        val job = scope.coroutineContext[Job]
            ?: error("Scope cannot be cancelled because it does not have a job: $scope")
        job.cancel(null)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated without a parent; setContentView attaches it to the dialog below.
        val view = LayoutInflater.from(getActivity())
            .inflate(R.layout.fragment_set_wallpaper, null, false)
        // Looks up each button and reports the first missing one
        var missingId = R.id.btnCancel
        val btnCancel: MaterialButton? = ViewBindings.findChildViewById(view, R.id.btnCancel)
        if (btnCancel != null) {
            // missingId moves ahead before each lookup, so if the first two buttons exist but
            // btnOptionLockScreen does not, the exception names btnOptionLockScreen.
            missingId = R.id.btnOptionBoth
            val btnOptionBoth: MaterialButton? = ViewBindings.findChildViewById(view, R.id.btnOptionBoth)
            if (btnOptionBoth != null) {
                missingId = R.id.btnOptionLockScreen
                val btnOptionLockScreen: MaterialButton? =
                    ViewBindings.findChildViewById(view, R.id.btnOptionLockScreen)
                if (btnOptionLockScreen != null) {
                    missingId = R.id.btnOptionPrincipal
                    val btnOptionPrincipal: MaterialButton? =
                        ViewBindings.findChildViewById(view, R.id.btnOptionPrincipal)
                    if (btnOptionPrincipal != null) {
                        val root = view as ConstraintLayout
                        val binding = ButtonBarBinding(
                            root,
                            btnCancel,
                            btnOptionBoth,
                            btnOptionLockScreen,
                            btnOptionPrincipal,
                        )

                        this.binding = binding
                        // SupervisorJob keeps one failed launch from cancelling the scope, so
                        // later taps still work; setWallpaper replaces the Main dispatcher with
                        // IO.
                        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

                        val bottomSheetDialog =
                            super.onCreateDialog(savedInstanceState) as BottomSheetDialog
                        bottomSheetDialog.setContentView(root)

                        // This must follow setContentView, because the root has no parent before
                        // then.
                        val containerBottomSheet: View = root.parent as View
                        sheetBehavior = BottomSheetBehavior.from(containerBottomSheet)
                        // Opens fully expanded instead of at peek height.
                        sheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)

                        // API 30 and later read the current window bounds; older releases read the
                        // display's real size.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            val windowMetrics = activity.windowManager.currentWindowMetrics
                            screenHeight = windowMetrics.getBounds().height()
                            screenWidth = windowMetrics.getBounds().width()
                        } else {
                            activity.windowManager.defaultDisplay.getRealSize(displaySize)
                            screenHeight = displaySize.y
                            screenWidth = displaySize.x
                        }

                        // Each listener holds a reference to this sheet. After they are wired, the
                        // activity's own bottom sheet is collapsed, which requires the activity to
                        // be a DetailActivity.
                        this.binding?.apply {
                            btnOptionLockScreen.setOnClickListener(LockScreenClickListener(this@SetWallpaperSheet))
                            btnOptionPrincipal.setOnClickListener(PrincipalClickListener(this@SetWallpaperSheet))
                            btnOptionBoth.setOnClickListener(BothClickListener(this@SetWallpaperSheet))
                            btnCancel.setOnClickListener(CancelClickListener(this@SetWallpaperSheet))
                        }
                        (activity as DetailActivity).bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)

                        return bottomSheetDialog
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
        )
    }

    /**
     * Runs the WallpaperManager call in the background and reports success through
     * DelayedActionRunnable on the UI thread.
     */
    fun setWallpaper(option: Int) {
        val wallpaperManager: WallpaperManager =
            WallpaperManager.getInstance(MyApp.appContext)
        wallpaperManager.suggestDesiredDimensions(screenWidth, screenHeight)

        // The IO dispatcher overrides the scope's Main dispatcher, and the handler receives any
        // exception thrown by setBitmap.
        scope.launch(Dispatchers.IO + failureHandler) {
            // From API 24 the flag form can target each screen; a null crop uses the whole bitmap,
            // and true allows backup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Any option other than the three constants sets nothing and posts no runnable.
                when (option) {
                    DEFAULT_OPTION -> {
                        // Setting both screens passes 2 to the runnable; the single-screen
                        // branches pass 1.
                        wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK)
                        activity.runOnUiThread(
                            DelayedActionRunnable(
                                2,
                                this@SetWallpaperSheet,
                            ),
                        )
                    }

                    OPTION_LOCK_SCREEN -> {
                        wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
                        activity.runOnUiThread(
                            DelayedActionRunnable(
                                1,
                                this@SetWallpaperSheet,
                            ),
                        )
                    }

                    OPTION_PRINCIPAL -> {
                        wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
                        activity.runOnUiThread(
                            DelayedActionRunnable(
                                1,
                                this@SetWallpaperSheet,
                            ),
                        )
                    }
                }
            } else {
                // Before API 24 there is only one call, with no choice of screen.
                wallpaperManager.setBitmap(bitmap)
                activity.runOnUiThread(
                    DelayedActionRunnable(
                        2,
                        this@SetWallpaperSheet,
                    ),
                )
            }
        }
    }
}
