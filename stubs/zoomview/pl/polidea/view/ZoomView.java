/*
 * Stand-in for pl.polidea.view.ZoomView (a zoom container no registry serves), written from the
 * app's calls: the app wraps an image layout in it with addView. Pinching scales that child about
 * the fingers' focus, from 1x up to 5x; while zoomed in, one finger moves it around.
 */
package pl.polidea.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

public class ZoomView extends FrameLayout {
    private static final float MAX_ZOOM = 5f;
    private final ScaleGestureDetector mScaleDetector;
    private float mZoom = 1f;
    private float mLastX;
    private float mLastY;

    public ZoomView(Context context) {
        super(context);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                mZoom = Math.max(1f, Math.min(MAX_ZOOM, mZoom * detector.getScaleFactor()));
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.setPivotX(detector.getFocusX() - child.getLeft() - child.getTranslationX());
                    child.setPivotY(detector.getFocusY() - child.getTop() - child.getTranslationY());
                    child.setScaleX(mZoom);
                    child.setScaleY(mZoom);
                    if (mZoom == 1f) {
                        child.setTranslationX(0f);
                        child.setTranslationY(0f);
                    }
                }
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        mScaleDetector.onTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastX = ev.getX();
            mLastY = ev.getY();
        }
        // Two fingers always zoom; one finger moves the child only while it is zoomed in, so
        // taps still reach the child's own listeners.
        return ev.getPointerCount() > 1 || (mZoom > 1f && ev.getActionMasked() == MotionEvent.ACTION_MOVE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        mScaleDetector.onTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getPointerCount() == 1 && !mScaleDetector.isInProgress() && mZoom > 1f) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.setTranslationX(child.getTranslationX() + ev.getX() - mLastX);
                child.setTranslationY(child.getTranslationY() + ev.getY() - mLastY);
            }
        }
        mLastX = ev.getX();
        mLastY = ev.getY();
        return true;
    }
}
