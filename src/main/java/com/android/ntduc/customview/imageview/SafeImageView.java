/*
 * Wraps the image view so that a failure while setting a bitmap, drawable, resource or URI does
 * not propagate out of the call. Each setter override catches any Throwable and logs it, then
 * passes it to handleError. handleError shows the error placeholder, or clears the image if there
 * is none, and reports the failure to the registered listener. The placeholder id comes from the
 * errorPlaceholder XML attribute when the view is inflated, and can also be set later in code.
 */
package com.android.ntduc.customview.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.melraria.foodtracker.trackmealpro.R;

public class SafeImageView extends AppCompatImageView {

    private static final String TAG = "SafeImageView";

    /**
     * Callback for failed image loads; a Throwable that is not an Exception, such as an Error,
     * reaches it wrapped in a RuntimeException.
     */
    public interface OnImageLoadErrorListener {
        void onError(Exception exception);
    }

    /**
     * Zero means no placeholder is configured, and handleError then just clears the image.
     */
    private int errorPlaceholderResId = 0;

    private @Nullable OnImageLoadErrorListener errorListener;

    public SafeImageView(Context context) {
        super(context);
        // Passing null skips attribute reading, so a view built in code keeps the zero placeholder
        // until the setter is called.
        init(null);
    }

    public SafeImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public SafeImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Shows the error placeholder (or clears the image) and notifies the listener, if any.
     */
    private void handleError(Throwable t) {
        if (errorPlaceholderResId != 0) {
            try {
                // Calls super rather than this class's override, so a failing placeholder is
                // handled here and cannot re-enter handleError again and again.
                super.setImageResource(errorPlaceholderResId);
            } catch (Exception e) {
                Log.e(TAG, "Error setting error placeholder itself!", e);
                super.setImageDrawable(null);
            }
        } else {
            super.setImageDrawable(null);
        }

        if (errorListener != null) {
            if (t instanceof Exception) {
                errorListener.onError((Exception) t);
            } else {
                errorListener.onError(new RuntimeException("Image loading failed due to an error.", t));
            }
        }
    }

    private void init(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            // The TypedArray must be recycled after reading; a missing attribute yields the
            // default 0.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SafeImageView);
            errorPlaceholderResId = a.getResourceId(R.styleable.SafeImageView_errorPlaceholder, 0);
            a.recycle();
        }
    }

    /**
     * Only affects later failures; the image already shown is not changed.
     */
    public void setErrorPlaceholderResId(int errorPlaceholderResId) {
        this.errorPlaceholderResId = errorPlaceholderResId;
    }

    @Override
    public void setImageBitmap(@Nullable Bitmap bm) {
        try {
            super.setImageBitmap(bm);
        } catch (Throwable t) {
            Log.e(TAG, "Error setting bitmap", t);
            handleError(t);
        }
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        try {
            super.setImageDrawable(drawable);
        } catch (Throwable t) {
            Log.e(TAG, "Error setting drawable", t);
            handleError(t);
        }
    }

    @Override
    public void setImageResource(int resId) {
        try {
            super.setImageResource(resId);
        } catch (Throwable t) {
            Log.e(TAG, "Error setting image resource: " + resId, t);
            handleError(t);
        }
    }

    @Override
    public void setImageURI(@Nullable Uri uri) {
        try {
            super.setImageURI(uri);
        } catch (Throwable t) {
            Log.e(TAG, "Error setting image URI: " + (uri != null ? uri.toString() : "null"), t);
            handleError(t);
        }
    }

    public void setOnImageLoadErrorListener(@Nullable OnImageLoadErrorListener listener) {
        this.errorListener = listener;
    }
}
