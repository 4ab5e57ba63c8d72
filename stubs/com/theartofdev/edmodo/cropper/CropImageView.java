package com.theartofdev.edmodo.cropper;

/**
 * Stand-in for Android-Image-Cropper 2.8's CropImageView: only the Guidelines enum the app names.
 */
public class CropImageView {
    public enum Guidelines {
        OFF,
        ON_TOUCH,
        ON
    }
}
