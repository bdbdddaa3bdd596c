/*
 * Stand-in for com.yalantis.ucrop.UCrop of uCrop (com.github.yalantis:ucrop), which no registry
 * serves for AndroidX. Written from its caller, ProfileFragment.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yalantis.ucrop.model.AspectRatio;

/**
 * Builds the request that opens UCropActivity on a source image and has it write the result to
 * a destination Uri.
 */
public class UCrop {
    /** The request code start() uses. */
    public static final int REQUEST_CROP = 69;
    /** The result code of a crop that failed; the result intent carries the error. */
    public static final int RESULT_ERROR = 96;

    static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    private final Bundle mCropOptionsBundle = new Bundle();

    private UCrop(@NonNull Uri source, @NonNull Uri destination) {
        mCropOptionsBundle.putParcelable(EXTRA_INPUT_URI, source);
        mCropOptionsBundle.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    /** A crop of the image at source, written to destination. */
    public static UCrop of(@NonNull Uri source, @NonNull Uri destination) {
        return new UCrop(source, destination);
    }

    /** Applies options to this crop. */
    public UCrop withOptions(@NonNull Options options) {
        mCropOptionsBundle.putAll(options.mOptionBundle);
        return this;
    }

    /** Opens the crop screen; its result reaches activity's onActivityResult as REQUEST_CROP. */
    public void start(@NonNull Activity activity) {
        Intent intent = new Intent(activity, UCropActivity.class);
        intent.putExtras(mCropOptionsBundle);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /** The Uri the cropped image was written to, from the crop screen's result intent. */
    @Nullable
    public static Uri getOutput(@NonNull Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    /**
     * How the crop screen looks and how it writes the result.
     */
    public static class Options {
        static final String EXTRA_COMPRESSION_FORMAT_NAME = "com.yalantis.ucrop.CompressionFormatName";
        static final String EXTRA_COMPRESSION_QUALITY = "com.yalantis.ucrop.CompressionQuality";
        static final String EXTRA_MAX_BITMAP_SIZE = "com.yalantis.ucrop.MaxBitmapSize";
        static final String EXTRA_MAX_SIZE_X = "com.yalantis.ucrop.MaxSizeX";
        static final String EXTRA_MAX_SIZE_Y = "com.yalantis.ucrop.MaxSizeY";
        static final String EXTRA_TOOL_BAR_COLOR = "com.yalantis.ucrop.ToolbarColor";
        static final String EXTRA_STATUS_BAR_COLOR = "com.yalantis.ucrop.StatusBarColor";
        static final String EXTRA_UCROP_COLOR_CONTROLS_WIDGET_ACTIVE =
                "com.yalantis.ucrop.UcropColorControlsWidgetActive";
        static final String EXTRA_UCROP_WIDGET_COLOR_TOOLBAR = "com.yalantis.ucrop.UcropToolbarWidgetColor";

        final Bundle mOptionBundle = new Bundle();

        /** The format the result is written in; JPEG when not set. */
        public void setCompressionFormat(@NonNull Bitmap.CompressFormat format) {
            mOptionBundle.putString(EXTRA_COMPRESSION_FORMAT_NAME, format.name());
        }

        /** The quality (0 to 100) the result is compressed with; 90 when not set. */
        public void setCompressionQuality(@IntRange(from = 0) int compressQuality) {
            mOptionBundle.putInt(EXTRA_COMPRESSION_QUALITY, compressQuality);
        }

        /** The longest side, in pixels, the source is decoded at; unlimited when not set. */
        public void setMaxBitmapSize(@IntRange(from = 100) int maxBitmapSize) {
            mOptionBundle.putInt(EXTRA_MAX_BITMAP_SIZE, maxBitmapSize);
        }

        /** The box the result is scaled down to fit in, keeping its ratio. */
        public void withMaxResultSize(@IntRange(from = 10) int width, @IntRange(from = 10) int height) {
            mOptionBundle.putInt(EXTRA_MAX_SIZE_X, width);
            mOptionBundle.putInt(EXTRA_MAX_SIZE_Y, height);
        }

        /**
         * Whether the ratio and rotation controls are hidden. This crop screen has none, so it
         * has no effect here.
         */
        public void setHideBottomControls(boolean hide) {
        }

        /**
         * Whether the crop frame can be resized freely. This crop screen writes the whole image
         * and has no frame, so it has no effect here.
         */
        public void setFreeStyleCropEnabled(boolean enable) {
        }

        /**
         * The ratios offered and the one selected first. This crop screen writes the whole image
         * and offers no ratios, so it has no effect here.
         */
        public void setAspectRatioOptions(int selectedByDefault, AspectRatio... aspectRatio) {
        }

        /** The background colour of the crop screen's toolbar. */
        public void setToolbarColor(@ColorInt int color) {
            mOptionBundle.putInt(EXTRA_TOOL_BAR_COLOR, color);
        }

        /** The colour of the status bar while the crop screen shows. */
        public void setStatusBarColor(@ColorInt int color) {
            mOptionBundle.putInt(EXTRA_STATUS_BAR_COLOR, color);
        }

        /** The colour of the crop screen's confirm action. */
        public void setActiveControlsWidgetColor(@ColorInt int color) {
            mOptionBundle.putInt(EXTRA_UCROP_COLOR_CONTROLS_WIDGET_ACTIVE, color);
        }

        /** The colour of the other toolbar actions. */
        public void setToolbarWidgetColor(@ColorInt int color) {
            mOptionBundle.putInt(EXTRA_UCROP_WIDGET_COLOR_TOOLBAR, color);
        }
    }
}
