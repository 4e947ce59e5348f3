/*
 * One listener serves one view: the first onTouch builds a ScaleGestureDetector that captures that
 * view, and the detector is reused afterwards. Each event is copied, mapped through the view's own
 * matrix into parent space, and fed to the detector. For a one-finger move it also becomes a
 * translation by the distance from lastX/lastY. The last point is updated on every event,
 * including DOWN, so a drag starts from where the finger lands.
 */
package com.welvator.johncena.selfiewithjohncena.wwe.hollywood.movies.wallpapers.photoeditor.collageviews;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Drags the view it is attached to with one finger and pinch-scales it with two. Touches are read
 * in the parent's coordinates, which stay put while the view moves and grows.
 */
public class MultiTouchListener implements View.OnTouchListener {
    private ScaleGestureDetector scaleGestureDetector;
    private float lastX, lastY;

    @Override
    public boolean onTouch(final View view, MotionEvent event) {
        // The detector is created lazily because a Context is only reached through the view;
        // keeping one instance lets it track a pinch across events.
        if (scaleGestureDetector == null) {
            scaleGestureDetector = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    // The factor is the ratio of the current finger span to the previous one, so
                    // repeated calls compound: 1.2 then 1.2 gives 1.44. Applying the same factor
                    // to both axes keeps the aspect ratio.
                    view.setScaleX(view.getScaleX() * detector.getScaleFactor());
                    view.setScaleY(view.getScaleY() * detector.getScaleFactor());
                    return true;
                }
            });
        }
        // A copy is made so that transform does not change the event the framework still owns; the
        // view's matrix carries its translation and scale, so the copy ends up in parent
        // coordinates.
        MotionEvent parentEvent = MotionEvent.obtain(event);
        parentEvent.transform(view.getMatrix());
        scaleGestureDetector.onTouchEvent(parentEvent);

        // The finger that stays down after the other one lifts leads the drag from where it is.
        int pointerIndex = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        float x = parentEvent.getX(pointerIndex);
        float y = parentEvent.getY(pointerIndex);
        // Only one-finger moves translate, so a pinch never drags. Example: last point (10,10),
        // move to (40,25), translation grows by (30,15).
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1) {
            view.setTranslationX(view.getTranslationX() + x - lastX);
            view.setTranslationY(view.getTranslationY() + y - lastY);
        }
        lastX = x;
        lastY = y;
        // Returns the copy to MotionEvent's pool; returning true claims every event so the whole
        // gesture stream arrives here.
        parentEvent.recycle();
        return true;
    }
}
