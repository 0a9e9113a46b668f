/*
 * Checks PhotoEditor: loading a picked photo through Host's media store, turning it by its EXIF
 * orientation and scaling it, and three child screens whose results replace current_bmp while the
 * old bitmap is pushed onto editorBitmapArray. open builds the intent the collage screen sends, a
 * data Uri from Host.pick plus a MaxResolution float extra, and runs the editor to its resumed
 * state.
 */
package com.briledor.collagephoto.clg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.briledor.collagephoto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PhotoEditorTest {

    static PhotoEditor open(int width, int height, int orientation, float maxResolution) throws Exception {
        Intent intent = new Intent().setData(Host.pick(Host.photo(width, height, Color.RED, orientation)));
        intent.putExtra("MaxResolution", maxResolution);
        return Robolectric.buildActivity(PhotoEditor.class, intent).setup().get();
    }

    @Test
    public void loadsThePhotoTurnedByItsExifAndScaledToAtMost550() throws Exception {
        // Orientation 6 turns the 1200 by 600 photo upright to 600 by 1200; the long side is then
        // held to 550, giving 275 by 550 even though MaxResolution asks for 800.
        open(1200, 600, 6, 800);
        assertEquals(275, PhotoEditor.current_bmp.getWidth());
        assertEquals(550, PhotoEditor.current_bmp.getHeight());
        // Orientation 1 leaves 400 by 200 unturned, and MaxResolution 300 scales it to 300 by 150.
        open(400, 200, 1, 300);
        assertEquals(300, PhotoEditor.current_bmp.getWidth());
        assertEquals(150, PhotoEditor.current_bmp.getHeight());
    }

    @Test
    public void effectsOverlayAndFramesEachReplaceTheImageAndKeepTheOldOne() throws Exception {
        PhotoEditor editor = open(400, 200, 1, 300);
        // editorBitmapArray is static and may hold entries from earlier tests, so only growth from
        // here is counted.
        int history = PhotoEditor.editorBitmapArray.size();
        // The request codes are 1 for effects, 5 for overlay and 4 for frames. The child is left
        // by Apply or cancel, yet the test delivers RESULT_OK for each.
        roundTrip(editor, R.id.effects_btn, ImageEffects.class, 1, R.id.Apply_btn);
        roundTrip(editor, R.id.overlay_btn, OverlayEffects.class, 5, R.id.cancel);
        roundTrip(editor, R.id.Frames, FramesScreen.class, 4, R.id.Apply_btn);
        assertEquals(history + 3, PhotoEditor.editorBitmapArray.size());

        editor.findViewById(R.id.cancel).performClick();
        assertTrue(editor.isFinishing());
    }

    private void roundTrip(PhotoEditor editor, int button, Class<? extends Activity> screen, int request, int leave) {
        Bitmap before = PhotoEditor.current_bmp;
        editor.findViewById(button).performClick();
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        assertEquals(request, started.requestCode);
        Activity child = Robolectric.buildActivity(screen, started.intent).setup().get();
        child.findViewById(leave).performClick();
        assertTrue(child.isFinishing());
        // The result carries no data, so the editor is expected to pick up the child's image from
        // shared static state.
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertNotSame(before, PhotoEditor.current_bmp);
        // The new current_bmp is a different object with equal pixels, and the bitmap it replaced
        // is the last history entry.
        assertTrue(PhotoEditor.current_bmp.sameAs(before));
        assertSame(before, PhotoEditor.editorBitmapArray.get(PhotoEditor.editorBitmapArray.size() - 1));
    }
}
