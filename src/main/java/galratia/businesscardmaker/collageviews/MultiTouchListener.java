/*
 * Turns raw touches on one item into selection, translation, uniform scale and rotation, keeping
 * the gesture state in fields. A drag uses the last point. From the moment a second finger lands,
 * the fields also hold the start distance, angle, scale and rotation that later moves are measured
 * against. Only pointers 0 and 1 are ever read.
 */
package galratia.businesscardmaker.collageviews;

import android.view.MotionEvent;
import android.view.View;

import galratia.businesscardmaker.interfaces.OnViewTouched;

/**
 * Touch handling of a canvas item: the first finger down selects it, one finger drags it and two
 * fingers scale and turn it. It consumes every touch, so the canvas below gets no click.
 */
public class MultiTouchListener implements View.OnTouchListener {
    private final OnViewTouched onViewTouched;
    private float lastX, lastY, startDistance, startAngle, startScale, startRotation;

    public MultiTouchListener(OnViewTouched onViewTouched) {
        this.onViewTouched = onViewTouched;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Read in the parent's frame, so that moving, scaling and turning the item does not move
        // its fingers.
        MotionEvent e = MotionEvent.obtain(event);
        e.transform(view.getMatrix());
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onViewTouched.viewSelected(view);
                lastX = e.getX();
                lastY = e.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Baselines are taken once, when the second finger lands, so scale and angle are
                // measured from there rather than added up move by move.
                startDistance = distance(e);
                startAngle = angle(e);
                startScale = view.getScaleX();
                startRotation = view.getRotation();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on the item drags it from here on.
                int staying = e.getActionIndex() == 0 ? 1 : 0;
                lastX = e.getX(staying);
                lastY = e.getY(staying);
                break;
            case MotionEvent.ACTION_MOVE:
                if (e.getPointerCount() == 1) {
                    view.setTranslationX(view.getTranslationX() + e.getX() - lastX);
                    view.setTranslationY(view.getTranslationY() + e.getY() - lastY);
                    lastX = e.getX();
                    lastY = e.getY();
                } else if (startDistance > 0) {
                    // Example: fingers 10 apart at the start and 20 apart now, with a start scale
                    // of 1, give scale 2. A line turning from (10,0) to (0,20) adds 90 degrees of
                    // rotation.
                    float scale = startScale * distance(e) / startDistance;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                    view.setRotation(startRotation + angle(e) - startAngle);
                }
                break;
        }
        e.recycle();
        // Returning true claims the whole gesture, so the later move and up events keep coming
        // here.
        return true;
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
