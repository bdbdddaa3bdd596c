/*
 * Stand-in for com.github.chrisbanes.photoview.PhotoView of PhotoView
 * (com.github.chrisbanes:PhotoView), which no registry serves. Written from its callers: the
 * activity_photo_viewer_item layout and PhotoViewerAdapter, which only load an image into it.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image view of the photo viewer. Its callers use it as a plain ImageView.
 */
public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
