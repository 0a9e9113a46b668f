/*
 * Checks the collage screen SecondActivity: which of its nine slots each of the 42 layouts
 * creates, filling a slot by the pick and PhotoEditor round trip, and the colour, save and share
 * buttons, which all refuse until every slot is filled. open sets MainActivity.value first because
 * the screen takes its layout number from there. fill plays the user's full path for one slot, and
 * filledCollage gives layout 9 with slot one filled, which the colour, save and share tests expect
 * to count as full.
 */
package com.briledor.collagephoto.clg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.briledor.collagephoto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SecondActivityTest {

    static SecondActivity open(int layout) {
        MainActivity.value = layout;
        return Robolectric.setupActivity(SecondActivity.class);
    }

    /** Taps the slot, picks the file and takes the editor's result, as a user does. */
    static PhotoEditor fill(SecondActivity second, View slot, File file) {
        // Tapping a slot must start the gallery picker with request code 1, ACTION_PICK and
        // EXTRA_LOCAL_ONLY.
        slot.performClick();
        ShadowActivity shadow = shadowOf(second);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(1, pick.requestCode);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertTrue(pick.intent.getBooleanExtra(Intent.EXTRA_LOCAL_ONLY, false));
        // The picked Uri comes from Host.pick, so the screen finds the file through Host's _data
        // column.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Host.pick(file)));
        ShadowActivity.IntentForResult edit = shadow.getNextStartedActivityForResult();
        // Request code 2 starts the editor, which is then built from that very intent.
        assertEquals(2, edit.requestCode);
        PhotoEditor editor = Robolectric.buildActivity(PhotoEditor.class, edit.intent).setup().get();
        View done = editor.findViewById(R.id.done_btn);
        // Done is clicked only when it has a listener; with an undecodable file the editor
        // finishes and the slot is left empty.
        if (done.hasOnClickListeners()) {
            done.performClick();
        }
        // The editor's result is delivered as RESULT_CANCELED with no data, yet
        // aFilledSlotShowsTheEditedPhoto still expects the slot filled, so slot filling must not
        // hinge on the result code.
        shadow.receiveResult(edit.intent, Activity.RESULT_CANCELED, null);
        // Running the main looper's queued work lets posted steps finish before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    static SecondActivity filledCollage() throws Exception {
        SecondActivity second = open(9);
        fill(second, second.one, Host.photo(400, 200, Color.RED, 1));
        return second;
    }

    @Test
    public void everyLayoutGivesItsSlotsInTheCollageArea() {
        for (int layout = 1; layout <= 42; layout++) {
            SecondActivity second = open(layout);
            LinearLayout[] slots = {second.one, second.two, second.three, second.four, second.five,
                    second.six, second.seven, second.eight, second.nine};
            // Each layout has at least one slot; slots 1 to piccount must exist, be tappable and
            // have a laid-out size, and the rest must be null.
            assertTrue(second.piccount >= 1);
            for (int i = 0; i < slots.length; i++) {
                // The message names layout and slot so a failure points at the bad layout.
                assertEquals("layout " + layout + " slot " + (i + 1), i < second.piccount, slots[i] != null);
                if (slots[i] != null) {
                    assertTrue(slots[i].hasOnClickListeners());
                    assertTrue(slots[i].getWidth() > 0 && slots[i].getHeight() > 0);
                }
            }
        }
    }

    @Test
    public void aFilledSlotShowsTheEditedPhoto() throws Exception {
        SecondActivity second = open(10);
        PhotoEditor editor = fill(second, second.two, Host.photo(400, 200, Color.GREEN, 1));
        // The collage screen asks the editor for a maximum resolution of 300.
        assertEquals(300f, editor.getIntent().getFloatExtra("MaxResolution", 0), 0);
        // Only the tapped slot changes: slot two holds a SandboxView and one slot is counted as
        // filled.
        assertEquals(0, second.one.getChildCount());
        assertTrue(second.two.getChildAt(0) instanceof SandboxView);
        assertEquals(1, second.count);
        Bitmap shown = Bitmap.createBitmap(second.two.getWidth(), second.two.getHeight(), Bitmap.Config.ARGB_8888);
        second.two.draw(new Canvas(shown));
        // The slot's centre pixel should be green; the wide bounds allow for JPEG colour drift.
        int center = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        assertTrue(Color.green(center) > 200 && Color.red(center) < 60);

        fill(second, second.one, Host.photo(400, 200, Color.BLUE, 1));
        // Filling slot one twice still leaves one child, so a refill replaces the old view instead
        // of stacking a second.
        fill(second, second.one, Host.photo(400, 200, Color.BLUE, 1));
        assertEquals(1, second.one.getChildCount());
        // Layout 10 now has both slots filled, so save goes ahead to its dialog.
        second.findViewById(R.id.save_btn).performClick();
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aFileThatCannotBeDecodedLeavesTheSlotEmpty() throws Exception {
        SecondActivity second = open(9);
        // Text bytes under a .jpg name make a file that cannot be decoded as an image.
        File text = File.createTempFile("note", ".jpg");
        try (FileOutputStream out = new FileOutputStream(text)) {
            out.write("not an image".getBytes());
        }
        PhotoEditor editor = fill(second, second.one, text);
        assertEquals("Image format not supported", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
        assertEquals(0, second.one.getChildCount());
        // The failed load leaves no child and no filled-slot count.
        assertEquals(0, second.count);
    }

    @Test
    public void colourNeedsEverySlotThenPaintsTheCollage() throws Exception {
        SecondActivity empty = open(10);
        empty.findViewById(R.id.color_btn).performClick();
        // An unfilled collage gets a toast and no colour dialog.
        assertEquals("Please fill all Images", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        SecondActivity second = filledCollage();
        second.findViewById(R.id.color_btn).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Pressing the positive button without choosing is expected to paint Color.BLUE onto the
        // collage view, the first child of R.id.screen.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View collage = ((RelativeLayout) second.findViewById(R.id.screen)).getChildAt(0);
        assertEquals(Color.BLUE, ((ColorDrawable) collage.getBackground()).getColor());
    }

    @Test
    public void saveNeedsEverySlotThenWritesTheCollageAndOffersTheDialog() throws Exception {
        // Saved collages go to a PhotoFrame folder under external storage.
        File folder = new File(Environment.getExternalStorageDirectory(), "PhotoFrame");
        SecondActivity empty = open(10);
        empty.findViewById(R.id.save_btn).performClick();
        // This toast text has a leading space, unlike the share button's; the refusal also sets no
        // file name and shows no dialog.
        assertEquals(" Please Fill All Images", ShadowToast.getTextOfLatestToast());
        assertNull(empty.saveFileName);
        assertNull(ShadowDialog.getLatestDialog());

        SecondActivity second = filledCollage();
        // A plain file at the folder's path makes the save fail with a toast and no dialog.
        assertTrue(folder.createNewFile());
        second.findViewById(R.id.save_btn).performClick();
        assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(folder.delete());
        second.findViewById(R.id.save_btn).performClick();
        assertEquals("Image Saved Successfully...", ShadowToast.getTextOfLatestToast());
        Bitmap jpeg = BitmapFactory.decodeFile(new File(folder, second.saveFileName + ".jpg").getPath());
        // Once the folder path is free, the JPEG is written as saveFileName plus .jpg, 320 pixels
        // wide, and red at its centre like the photo filled in.
        assertEquals(320, jpeg.getWidth());
        int center = jpeg.getPixel(160, 160);
        assertTrue(Color.red(center) > 200 && Color.green(center) < 60);

        Dialog dialog = ShadowDialog.getLatestDialog();
        // Each dialog button is tried in turn: rate opens the store link, share starts Photoshare,
        // back dismisses the dialog and start new finishes the collage screen.
        dialog.findViewById(R.id.rateStoreBtn).performClick();
        Intent rate = shadowOf(second).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(second.getString(R.string.store_link), rate.getDataString());
        dialog.findViewById(R.id.shareBtn).performClick();
        assertEquals(Photoshare.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        dialog.findViewById(R.id.backButton).performClick();
        assertFalse(dialog.isShowing());
        dialog.findViewById(R.id.startNew).performClick();
        assertTrue(second.isFinishing());
    }

    @Test
    public void shareSavesTheCollageAndOpensTheShareScreenWithIt() throws Exception {
        SecondActivity empty = open(10);
        empty.findViewById(R.id.share_btn).performClick();
        // This toast text has no leading space, and the refusal starts no activity.
        assertEquals("Please Fill All Images", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(empty).getNextStartedActivity());

        SecondActivity second = filledCollage();
        second.findViewById(R.id.share_btn).performClick();
        // Share saves first, then starts Photoshare for a result with the saved file's Uri, which
        // must decode as an image.
        ShadowActivity.IntentForResult share = shadowOf(second).getNextStartedActivityForResult();
        assertEquals(Photoshare.class.getName(), share.intent.getComponent().getClassName());
        File file = new File(share.intent.getData().getPath());
        assertTrue(file.exists());
        assertNotNull(BitmapFactory.decodeFile(file.getPath()));
    }
}
