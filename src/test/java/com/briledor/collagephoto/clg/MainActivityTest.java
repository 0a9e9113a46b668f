/*
 * Checks the home screen: a ViewFlipper of five pages holding buttons labelled 1 to 42, fling
 * gestures that turn its pages while one of five dots is lit, and a layout button that stores its
 * number in MainActivity.value and starts SecondActivity. fling fakes one swipe as down, move and
 * up events sent through the activity, and assertLit compares the dots' bitmaps by identity.
 */
package com.briledor.collagephoto.clg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.briledor.collagephoto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    private final ViewFlipper flipper = activity.findViewById(R.id.flipper);

    @Test
    public void homeShowsFivePagesOf42LayoutButtons() {
        assertEquals(5, flipper.getChildCount());
        for (int n = 1; n <= 42; n++) {
            // Ids Image1 to Image42 are looked up by name, so the loop reaches every button
            // without listing each R.id constant.
            int id = activity.getResources().getIdentifier("Image" + n, "id", activity.getPackageName());
            assertEquals(String.valueOf(n), ((Button) activity.findViewById(id)).getText().toString());
        }
    }

    @Test
    public void flingsTurnThePageAndMoveTheLitDotWrappingAtBothEnds() {
        // A leftward swipe from x 250 to 50 moves forward from page 0 to page 1.
        fling(250, 50);
        assertEquals(1, flipper.getDisplayedChild());
        assertLit(activity.two);
        // Two rightward swipes from page 1 go to page 0 and then wrap round to page 4, the last.
        fling(50, 250);
        fling(50, 250);
        assertEquals(4, flipper.getDisplayedChild());
        assertLit(activity.five);
        // Forward from the last page wraps back to page 0.
        fling(250, 50);
        assertEquals(0, flipper.getDisplayedChild());
        assertLit(activity.one);
    }

    @Test
    public void aLayoutButtonStoresItsNumberAndOpensTheCollage() {
        activity.findViewById(R.id.Image17).performClick();
        // The number is kept in a static field, which SecondActivityTest.open also sets before
        // starting the collage screen.
        assertEquals(17, MainActivity.value);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SecondActivity.class.getName(), started.getComponent().getClassName());
    }

    private void fling(float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        // All three events share the down time t so they form one gesture; y stays at 200 so only
        // x changes, 10 ms apart.
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 200, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 200, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 200, 0));
    }

    private void assertLit(ImageView lit) {
        for (ImageView dot : new ImageView[] {activity.one, activity.two, activity.three, activity.four, activity.five}) {
            Bitmap shown = ((BitmapDrawable) dot.getDrawable()).getBitmap();
            // The lit dot must show the activity's red bitmap object and each other dot its white
            // one.
            assertSame(dot == lit ? activity.red : activity.white, shown);
        }
    }
}
