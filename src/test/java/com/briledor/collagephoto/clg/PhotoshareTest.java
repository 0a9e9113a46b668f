/*
 * Checks the share screen, which is opened with a photo file's Uri: the chooser share, direct
 * sends to installed apps with toasts for missing ones, saving, the store link, and removal of an
 * unsaved image from the media store. Host registers the file and records delete calls. tap clicks
 * a button and returns the next started intent, or null if none was started, and install registers
 * a package with the shadow package manager.
 */
package com.briledor.collagephoto.clg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.Uri;

import com.briledor.collagephoto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PhotoshareTest {
    private final File file;
    private final ActivityController<Photoshare> controller;
    private final Photoshare share;

    public PhotoshareTest() throws Exception {
        file = Host.photo(40, 30, Color.RED, 1);
        // Only the registration matters; the returned content Uri is dropped and the activity gets
        // a file Uri instead.
        Host.pick(file);
        controller = Robolectric.buildActivity(Photoshare.class, new Intent().setData(Uri.fromFile(file))).setup();
        share = controller.get();
    }

    private Intent tap(int button) {
        share.findViewById(button).performClick();
        return shadowOf(share).getNextStartedActivity();
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(share.getPackageManager()).installPackage(info);
    }

    private void assertSends(Intent intent, String packageName) {
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals(packageName, intent.getPackage());
        assertEquals(Uri.fromFile(file), intent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void shareAndFacebookWithoutItsAppOpenTheChooserWithTheImage() {
        // With no apps installed, both the share and Facebook buttons open a chooser around a send
        // intent carrying the file and the app name as subject.
        for (int button : new int[] {R.id.sharebtn, R.id.fb_btn}) {
            Intent chooser = tap(button);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
            assertEquals(share.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        }
    }

    @Test
    public void installedAppsGetTheImageAndMissingOnesAToast() {
        // A missing app starts nothing and shows a toast; the two toasts have different wording.
        assertEquals(null, tap(R.id.instagram_btn));
        assertEquals("Instagram is not installed in device.", ShadowToast.getTextOfLatestToast());
        assertEquals(null, tap(R.id.whatApp));
        assertEquals("Please Install Whatsapp", ShadowToast.getTextOfLatestToast());
        // Once the packages exist, each button sends the file straight to its own package.
        install("com.facebook.katana");
        install("com.instagram.android");
        install("com.whatsapp");
        assertSends(tap(R.id.fb_btn), "com.facebook.katana");
        assertSends(tap(R.id.instagram_btn), "com.instagram.android");
        assertSends(tap(R.id.whatApp), "com.whatsapp");
    }

    @Test
    public void saveKeepsTheImageAndBackReturnsOk() {
        tap(R.id.savebtn);
        assertEquals("Image Saved successfully.", ShadowToast.getTextOfLatestToast());
        // A second save of the same image is reported as already present.
        tap(R.id.savebtn);
        assertEquals("Image already present in SD card.", ShadowToast.getTextOfLatestToast());
        // After a save, leaving gives RESULT_OK, adds no delete call and keeps the file.
        int deletions = Host.deleted.size();
        share.onBackPressed();
        // Destroying the activity completes its teardown before the result and deletions are
        // checked.
        controller.destroy();
        assertEquals(Activity.RESULT_OK, shadowOf(share).getResultCode());
        assertEquals(deletions, Host.deleted.size());
        assertTrue(file.exists());
    }

    @Test
    public void leavingWithoutSaveRemovesTheImageFromTheMediaStore() {
        share.onBackPressed();
        controller.destroy();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(share).getResultCode());
        // Without a save, leaving gives RESULT_CANCELED, and the last delete call holds the file's
        // absolute path as its only selection argument.
        assertArrayEquals(new String[] {file.getAbsolutePath()}, Host.deleted.get(Host.deleted.size() - 1));
    }

    @Test
    public void rateUsOpensTheStorePage() {
        Intent rate = tap(R.id.rateus);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(share.getString(R.string.store_link), rate.getDataString());
    }

    @Test
    public void withNoUriItFinishes() {
        // With no data Uri in the intent the screen finishes at once.
        assertTrue(Robolectric.setupActivity(Photoshare.class).isFinishing());
    }
}
