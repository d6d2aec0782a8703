/*
 * Stand-in for CropImageView of the image cropper com.theartofdev.edmodo.cropper (no registry
 * serves it), written from the app's calls. Shows a picture (loaded from a uri off the main thread)
 * scaled to fit, with a crop window over it that starts as the whole picture: dragging a corner
 * moves that corner, dragging inside moves the window. getCroppedImage returns the part of the
 * picture inside the window.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

public class CropImageView extends View {
    private static final int MAX_SIDE = 2048;
    private Bitmap mBitmap;
    private Exception mLoadError;
    /** The crop window, in the picture's pixels. */
    private final RectF mCropRect = new RectF();
    private final Matrix mImageMatrix = new Matrix();
    private final Matrix mInverse = new Matrix();
    private final Paint mBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint mShadePaint = new Paint();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mDragCorner = -1;
    private float mLastX;
    private float mLastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mShadePaint.setColor(Color.argb(140, 0, 0, 0));
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
    }

    /** Loads the picture at uri on a background thread and shows it when it is read. */
    public void setImageUriAsync(final Uri uri) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                Exception error = null;
                try {
                    bitmap = decode(uri);
                } catch (Exception e) {
                    error = e;
                }
                final Bitmap loaded = bitmap;
                final Exception loadError = error;
                post(new Runnable() {
                    @Override
                    public void run() {
                        mLoadError = loadError;
                        setImageBitmap(loaded);
                    }
                });
            }
        }).start();
    }

    private Bitmap decode(Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream in = getContext().getContentResolver().openInputStream(uri);
        try {
            BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
        int sample = 1;
        while (options.outWidth / (sample * 2) >= MAX_SIDE || options.outHeight / (sample * 2) >= MAX_SIDE) sample *= 2;
        if (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) sample *= 2;
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        in = getContext().getContentResolver().openInputStream(uri);
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (bitmap == null) throw new IOException("Not a picture: " + uri);
            return bitmap;
        } finally {
            in.close();
        }
    }

    /** Shows bitmap with the crop window over all of it. */
    public void setImageBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        if (bitmap != null) mCropRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        updateMatrix();
        invalidate();
    }

    /** Why the last picture could not be loaded, or null. */
    public Exception getLoadError() {
        return mLoadError;
    }

    /** Turns the picture by degrees clockwise; the crop window goes back to the whole picture. */
    public void rotateImage(int degrees) {
        if (mBitmap == null) return;
        Matrix rotation = new Matrix();
        rotation.postRotate(degrees);
        setImageBitmap(Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), rotation, true));
    }

    /** The part of the picture inside the crop window, or null while no picture is shown. */
    public Bitmap getCroppedImage() {
        if (mBitmap == null) return null;
        Rect crop = new Rect();
        mCropRect.round(crop);
        crop.intersect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        if (crop.width() <= 0 || crop.height() <= 0) return null;
        return Bitmap.createBitmap(mBitmap, crop.left, crop.top, crop.width(), crop.height());
    }

    /** The cropped part, scaled down (never up), keeping its proportions, to fit reqWidth x reqHeight. */
    public Bitmap getCroppedImage(int reqWidth, int reqHeight) {
        Bitmap cropped = getCroppedImage();
        if (cropped == null) return null;
        float scale = Math.min(1f, Math.min((float) reqWidth / cropped.getWidth(), (float) reqHeight / cropped.getHeight()));
        if (scale >= 1f) return cropped;
        return Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropped.getWidth() * scale)),
                Math.max(1, Math.round(cropped.getHeight() * scale)), true);
    }

    private void updateMatrix() {
        mImageMatrix.reset();
        if (mBitmap == null || getWidth() == 0 || getHeight() == 0) return;
        float scale = Math.min((float) getWidth() / mBitmap.getWidth(), (float) getHeight() / mBitmap.getHeight());
        mImageMatrix.postScale(scale, scale);
        mImageMatrix.postTranslate((getWidth() - mBitmap.getWidth() * scale) / 2f, (getHeight() - mBitmap.getHeight() * scale) / 2f);
        mImageMatrix.invert(mInverse);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null) return;
        canvas.drawBitmap(mBitmap, mImageMatrix, mBitmapPaint);
        RectF image = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        RectF window = new RectF();
        mImageMatrix.mapRect(image);
        mImageMatrix.mapRect(window, mCropRect);
        canvas.drawRect(image.left, image.top, image.right, window.top, mShadePaint);
        canvas.drawRect(image.left, window.bottom, image.right, image.bottom, mShadePaint);
        canvas.drawRect(image.left, window.top, window.left, window.bottom, mShadePaint);
        canvas.drawRect(window.right, window.top, image.right, window.bottom, mShadePaint);
        canvas.drawRect(window, mBorderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) return false;
        float[] point = {event.getX(), event.getY()};
        mInverse.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDragCorner = cornerAt(event.getX(), event.getY());
                mLastX = point[0];
                mLastY = point[1];
                return true;
            case MotionEvent.ACTION_MOVE:
                moveWindow(point[0] - mLastX, point[1] - mLastY);
                mLastX = point[0];
                mLastY = point[1];
                invalidate();
                return true;
            default:
                return true;
        }
    }

    /** 0 top left, 1 top right, 2 bottom right, 3 bottom left, 4 inside the window, -1 outside. */
    private int cornerAt(float x, float y) {
        RectF window = new RectF();
        mImageMatrix.mapRect(window, mCropRect);
        float reach = 24f * getResources().getDisplayMetrics().density;
        float[][] corners = {{window.left, window.top}, {window.right, window.top}, {window.right, window.bottom}, {window.left, window.bottom}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.abs(x - corners[i][0]) <= reach && Math.abs(y - corners[i][1]) <= reach) return i;
        }
        return window.contains(x, y) ? 4 : -1;
    }

    private void moveWindow(float dx, float dy) {
        float w = mBitmap.getWidth();
        float h = mBitmap.getHeight();
        float min = Math.min(32f, Math.min(w, h));
        RectF r = mCropRect;
        switch (mDragCorner) {
            case 0:
                r.left = clamp(r.left + dx, 0, r.right - min);
                r.top = clamp(r.top + dy, 0, r.bottom - min);
                break;
            case 1:
                r.right = clamp(r.right + dx, r.left + min, w);
                r.top = clamp(r.top + dy, 0, r.bottom - min);
                break;
            case 2:
                r.right = clamp(r.right + dx, r.left + min, w);
                r.bottom = clamp(r.bottom + dy, r.top + min, h);
                break;
            case 3:
                r.left = clamp(r.left + dx, 0, r.right - min);
                r.bottom = clamp(r.bottom + dy, r.top + min, h);
                break;
            case 4:
                r.offset(clamp(dx, -r.left, w - r.right), clamp(dy, -r.top, h - r.bottom));
                break;
            default:
                break;
        }
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
