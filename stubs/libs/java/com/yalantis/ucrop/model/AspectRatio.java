/*
 * Stand-in for com.yalantis.ucrop.model.AspectRatio of uCrop (com.github.yalantis:ucrop), which
 * no registry serves for AndroidX. Written from its caller, ProfileFragment.
 */
package com.yalantis.ucrop.model;

import androidx.annotation.Nullable;

/**
 * A named width:height ratio offered on the crop screen; 0:0 stands for the image's own ratio.
 */
public class AspectRatio {
    @Nullable
    private final String mAspectRatioTitle;
    private final float mAspectRatioX;
    private final float mAspectRatioY;

    public AspectRatio(@Nullable String aspectRatioTitle, float aspectRatioX, float aspectRatioY) {
        mAspectRatioTitle = aspectRatioTitle;
        mAspectRatioX = aspectRatioX;
        mAspectRatioY = aspectRatioY;
    }
}
