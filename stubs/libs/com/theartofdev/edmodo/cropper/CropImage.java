// Stand-in for Android Image Cropper CropImage: the crop activity's request code and its result,
// read from the returned Intent's data Uri.
package com.theartofdev.edmodo.cropper;

import android.content.Intent;

public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;

    private CropImage() {}

    public static ActivityResult getActivityResult(Intent data) {
        return data == null ? null : new ActivityResult(data);
    }

    public static final class ActivityResult extends CropImageView.CropResult {
        ActivityResult(Intent data) {
            super(null, data.getData(), null);
        }
    }
}
