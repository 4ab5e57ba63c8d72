package com.github.chrisbanes.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Stand-in for PhotoView 2's PhotoViewAttacher: keeps the drawable fitted to the view (base matrix)
 * and applies the scale about the focal point on top of it. The animate flag is accepted and the
 * scale is applied at once.
 */
public class PhotoViewAttacher {
    private final ImageView imageView;
    private final Matrix supplementary = new Matrix();

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
    }

    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        // Any scale is applied here, whereas PhotoView throws IllegalArgumentException for a scale
        // outside its minimum and maximum scale.
        supplementary.setScale(scale, scale, focalX, focalY);
        update();
    }

    void update() {
        Drawable drawable = imageView.getDrawable();
        Matrix matrix = new Matrix();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF source = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF target = new RectF(0, 0, imageView.getWidth(), imageView.getHeight());
            matrix.setRectToRect(source, target, Matrix.ScaleToFit.CENTER);
        }
        matrix.postConcat(supplementary);
        imageView.setImageMatrix(matrix);
    }
}
