package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for Android-Image-Cropper 2.8's CropImageActivity: reads the source Uri and the options
 * from the "CROP_IMAGE_EXTRA_BUNDLE" extra, shows the image, and on its one menu item crops the
 * centre of the image to the requested aspect ratio, writes it to the cache and returns its Uri
 * under "CROP_IMAGE_EXTRA_RESULT".
 */
public class CropImageActivity extends Activity {
    public static final int CROP_MENU_ID = 1;

    private Uri source;
    private CropImageOptions options;
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        source = bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE");
        options = bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        setTitle(options.activityTitle);
        try (InputStream in = getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // A failed read cancels here; the library instead finishes with its own error result
            // code and reports the exception.
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ImageView view = new ImageView(this);
        view.setImageBitmap(bitmap);
        setContentView(view);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, CROP_MENU_ID, Menu.NONE, options.cropMenuCropButtonTitle)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != CROP_MENU_ID) {
            return super.onOptionsItemSelected(item);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (options.fixAspectRatio) {
            // the largest centred box of ratio aspectRatioX:aspectRatioY
            if ((long) width * options.aspectRatioY > (long) height * options.aspectRatioX) {
                width = (int) ((long) height * options.aspectRatioX / options.aspectRatioY);
            } else {
                height = (int) ((long) width * options.aspectRatioY / options.aspectRatioX);
            }
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2,
                (bitmap.getHeight() - height) / 2, Math.max(width, 1), Math.max(height, 1));
        File file = new File(getCacheDir(), "cropped.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }
        // The result is a plain file Uri here, whereas the library puts a CropImage.ActivityResult
        // parcelable under this key.
        setResult(RESULT_OK, new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", Uri.fromFile(file)));
        finish();
        return true;
    }
}
