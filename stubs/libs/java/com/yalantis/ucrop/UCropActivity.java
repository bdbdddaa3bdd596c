/*
 * Stand-in for com.yalantis.ucrop.UCropActivity of uCrop (com.github.yalantis:ucrop), which no
 * registry serves for AndroidX. Written from the request UCrop.start() sends; its manifest entry
 * is in src/main/AndroidManifest.xml.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The crop screen: a toolbar with a cancel and a confirm action over the source image. Confirm
 * writes the whole image, scaled down to fit the maximum result size, to the destination in the
 * chosen format and quality, and returns RESULT_OK with the destination Uri. A source that cannot
 * be read, or a destination that cannot be written, returns UCrop.RESULT_ERROR with the error.
 * The screen is built in code; the confirm action has the content description "crop".
 */
public class UCropActivity extends Activity {
    private static final int DEFAULT_COMPRESS_QUALITY = 90;

    private Uri mOutputUri;
    private Bitmap mBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri inputUri = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        mOutputUri = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            if (inputUri == null || mOutputUri == null) {
                throw new FileNotFoundException("Both input and output Uri must be specified");
            }
            mBitmap = decode(inputUri, intent.getIntExtra(UCrop.Options.EXTRA_MAX_BITMAP_SIZE, 0));
        } catch (IOException | RuntimeException e) {
            finishWithError();
            return;
        }
        if (intent.hasExtra(UCrop.Options.EXTRA_STATUS_BAR_COLOR)) {
            getWindow().setStatusBarColor(intent.getIntExtra(UCrop.Options.EXTRA_STATUS_BAR_COLOR, 0));
        }
        setContentView(buildScreen(intent));
    }

    private View buildScreen(Intent intent) {
        int widgetColor = intent.getIntExtra(UCrop.Options.EXTRA_UCROP_WIDGET_COLOR_TOOLBAR, Color.WHITE);

        TextView cancel = toolbarAction("\u2715", widgetColor);
        cancel.setContentDescription("cancel");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        TextView confirm = toolbarAction("\u2713", intent.getIntExtra(
                UCrop.Options.EXTRA_UCROP_COLOR_CONTROLS_WIDGET_ACTIVE, widgetColor));
        confirm.setId(View.generateViewId());
        confirm.setContentDescription("crop");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropAndSaveImage();
            }
        });

        LinearLayout toolbar = new LinearLayout(this);
        toolbar.setOrientation(LinearLayout.HORIZONTAL);
        toolbar.setBackgroundColor(intent.getIntExtra(UCrop.Options.EXTRA_TOOL_BAR_COLOR, Color.BLACK));
        toolbar.addView(cancel, new LinearLayout.LayoutParams(dp(56), dp(56)));
        toolbar.addView(new View(this), new LinearLayout.LayoutParams(0, 0, 1f));
        toolbar.addView(confirm, new LinearLayout.LayoutParams(dp(56), dp(56)));

        ImageView image = new ImageView(this);
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setImageBitmap(mBitmap);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(toolbar, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    private TextView toolbarAction(String glyph, int color) {
        TextView action = new TextView(this);
        action.setText(glyph);
        action.setTextColor(color);
        action.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        action.setGravity(Gravity.CENTER);
        action.setClickable(true);
        return action;
    }

    /** Writes the image to the output Uri and finishes with the result. */
    private void cropAndSaveImage() {
        Intent intent = getIntent();
        Bitmap result = scaleToFit(mBitmap,
                intent.getIntExtra(UCrop.Options.EXTRA_MAX_SIZE_X, 0),
                intent.getIntExtra(UCrop.Options.EXTRA_MAX_SIZE_Y, 0));
        String formatName = intent.getStringExtra(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME);
        Bitmap.CompressFormat format = formatName != null
                ? Bitmap.CompressFormat.valueOf(formatName) : Bitmap.CompressFormat.JPEG;
        int quality = intent.getIntExtra(UCrop.Options.EXTRA_COMPRESSION_QUALITY, DEFAULT_COMPRESS_QUALITY);
        try (OutputStream out = getContentResolver().openOutputStream(mOutputUri)) {
            if (out == null || !result.compress(format, quality, out)) {
                throw new IOException("Cannot write " + mOutputUri);
            }
        } catch (IOException | RuntimeException e) {
            finishWithError();
            return;
        }
        // Only the output Uri is returned, unlike uCrop, whose result intent also carries the
        // crop's aspect ratio, output width and height, and offsets.
        setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, mOutputUri));
        finish();
    }

    /** Decodes uri, halving the size until its longest side is at most maxSize (0: no limit). */
    private Bitmap decode(Uri uri, int maxSize) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("Cannot read an image from " + uri);
        }
        int sampleSize = 1;
        while (maxSize > 0 && Math.max(options.outWidth, options.outHeight) / sampleSize > maxSize) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Cannot read an image from " + uri);
        }
        return bitmap;
    }

    /** bitmap scaled down, keeping its ratio, to fit maxWidth x maxHeight (0: no limit). */
    private static Bitmap scaleToFit(Bitmap bitmap, int maxWidth, int maxHeight) {
        if (maxWidth <= 0 || maxHeight <= 0) {
            return bitmap;
        }
        float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        if (scale >= 1f) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap,
                Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    private void finishWithError() {
        // No result intent is set here, so the caller gets no error to read, unlike uCrop, whose
        // activity puts the Throwable in the result intent under UCrop.EXTRA_ERROR.
        setResult(UCrop.RESULT_ERROR);
        finish();
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
