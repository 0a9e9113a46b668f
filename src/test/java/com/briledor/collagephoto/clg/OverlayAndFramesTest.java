/*
 * Checks the overlay and frame screens, which share the gallery id Overlay_Gal1 and
 * GPUImageFilterTools' blend step: a tap stores a drawable id in overlay1 and shows a
 * GPUImageNormalBlendFilter holding that drawable decoded. The constructor seeds
 * PhotoEditor.current_bmp, the image both screens start from, and assertTapLays is the shared
 * tap-and-check step.
 */
package com.briledor.collagephoto.clg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Gallery;

import com.briledor.collagephoto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageNormalBlendFilter;

@RunWith(RobolectricTestRunner.class)
public class OverlayAndFramesTest {

    public OverlayAndFramesTest() {
        PhotoEditor.current_bmp = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
    }

    /** Taps the gallery item and checks that the shown filter lays that drawable over the photo. */
    private void assertTapLays(Activity screen, int position, int drawable) {
        Gallery gallery = screen.findViewById(R.id.Overlay_Gal1);
        // No item view is needed; the position also serves as the row id.
        gallery.performItemClick(null, position, position);
        GPUImageFilter filter = ImageEffectsTest.shownFilter(screen);
        assertEquals(GPUImageNormalBlendFilter.class, filter.getClass());
        // blend decodes its own bitmap, so it is compared by pixels with a fresh decode of the
        // same drawable, not by identity.
        Bitmap laid = ReflectionHelpers.getField(filter, "bitmap");
        assertTrue(laid.sameAs(BitmapFactory.decodeResource(screen.getResources(), drawable)));
    }

    @Test
    public void anOverlayTapLaysThatOverlayOverThePhotoAndApplyHandsItBack() {
        OverlayEffects overlay = Robolectric.setupActivity(OverlayEffects.class);
        assertEquals(20, ((Gallery) overlay.findViewById(R.id.Overlay_Gal1)).getAdapter().getCount());
        // Position 3 gives s_overlay2 and position 18 gives b_overlay10, so gallery order is not
        // overlay number order.
        assertTapLays(overlay, 3, R.drawable.s_overlay2);
        // For overlays, overlay1 is static on OverlayEffects.
        assertEquals(R.drawable.s_overlay2, OverlayEffects.overlay1);
        assertTapLays(overlay, 18, R.drawable.b_overlay10);
        Bitmap copy = OverlayEffects.over_effected;
        overlay.findViewById(R.id.Apply_btn).performClick();
        assertTrue(overlay.isFinishing());
        // Apply stores a new bitmap object whose pixels equal the copy held before.
        assertTrue(copy != OverlayEffects.over_effected && OverlayEffects.over_effected.sameAs(copy));
    }

    @Test
    public void aFrameTapLaysThatFrameOverThePhotoAndCancelKeepsTheCopy() {
        FramesScreen frames = Robolectric.setupActivity(FramesScreen.class);
        assertEquals(25, ((Gallery) frames.findViewById(R.id.Overlay_Gal1)).getAdapter().getCount());
        assertTapLays(frames, 0, R.drawable.frame1);
        assertTapLays(frames, 24, R.drawable.frame25);
        // For frames, overlay1 is an instance field, which Frameseffects reads by casting its
        // context to FramesScreen.
        assertEquals(R.drawable.frame25, frames.overlay1);
        Bitmap copy = FramesScreen.Frame_effected;
        frames.findViewById(R.id.cancel).performClick();
        assertTrue(frames.isFinishing());
        // Cancel leaves the very same bitmap object in Frame_effected.
        assertSame(copy, FramesScreen.Frame_effected);
    }
}
