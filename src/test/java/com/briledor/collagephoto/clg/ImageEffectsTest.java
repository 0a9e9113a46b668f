/*
 * Drives the ImageEffects screen: 23 thumbnails that each show one GPUImage filter, a seek bar
 * that tunes the chosen filter, and Apply and cancel, which hand images back through static
 * fields. The constructor seeds PhotoEditor.current_bmp before starting the activity, so every
 * test starts the screen on a small 40 by 30 bitmap. shownFilter reads the private mGPUImage and
 * its filter field by reflection, and OverlayAndFramesTest reuses it for the other screens.
 */
package com.briledor.collagephoto.clg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.briledor.collagephoto.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import jp.co.cyberagent.android.gpuimage.*;

@RunWith(RobolectricTestRunner.class)
public class ImageEffectsTest {
    /**
     * THUMBNAILS[i] pairs with EFFECTS[i]: tapping thumbnail i shows effect i+1, the order
     * Applyeffects uses when it takes entry n-1 of EffectsThumbnail's list for effect n.
     */
    static final int[] THUMBNAILS = {R.id.one, R.id.ivtwo, R.id.ivthree, R.id.four, R.id.five, R.id.six,
            R.id.seven, R.id.eight, R.id.nine, R.id.ten, R.id.image11, R.id.image12, R.id.image13,
            R.id.image14, R.id.image15, R.id.image16, R.id.image17, R.id.image18, R.id.image19,
            R.id.image20, R.id.image21, R.id.image22, R.id.sepia};
    static final Class<?>[] EFFECTS = {GPUImageContrastFilter.class, GPUImageColorInvertFilter.class,
            GPUImagePixelationFilter.class, GPUImageHueFilter.class, GPUImageGammaFilter.class,
            GPUImageBrightnessFilter.class, GPUImageGrayscaleFilter.class, GPUImageSharpenFilter.class,
            GPUImageSobelEdgeDetection.class, GPUImage3x3ConvolutionFilter.class, GPUImageEmbossFilter.class,
            GPUImagePosterizeFilter.class, GPUImageFilterGroup.class, GPUImageSaturationFilter.class,
            GPUImageExposureFilter.class, GPUImageHighlightShadowFilter.class, GPUImageMonochromeFilter.class,
            GPUImageOpacityFilter.class, GPUImageRGBFilter.class, GPUImageWhiteBalanceFilter.class,
            GPUImageVignetteFilter.class, GPUImageToneCurveFilter.class, GPUImageSepiaFilter.class};

    private final ImageEffects effects;

    public ImageEffectsTest() {
        PhotoEditor.current_bmp = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        effects = Robolectric.setupActivity(ImageEffects.class);
    }

    static GPUImageFilter shownFilter(Object screen) {
        // The fields are found by name, so renaming mGPUImage or the library's filter field breaks
        // every filter check.
        return ReflectionHelpers.getField(ReflectionHelpers.getField(screen, "mGPUImage"), "filter");
    }

    private Bitmap shown(int thumbnail) {
        return ((BitmapDrawable) ((ImageView) effects.findViewById(THUMBNAILS[thumbnail])).getDrawable()).getBitmap();
    }

    @Test
    public void tappingThumbnailIShowsEffectIPlusOneAndFramesOnlyThatThumbnail() {
        for (int i = 0; i < THUMBNAILS.length; i++) {
            // Before its tap, a thumbnail shows its own stored gallery bitmap.
            assertSame(effects.galleryThumbNailImages.get(i), shown(i));
            effects.findViewById(THUMBNAILS[i]).performClick();
            assertEquals(EFFECTS[i], shownFilter(effects).getClass());
            // After the tap the chosen thumbnail shows a different bitmap. The next check shows
            // that the previously chosen one gets its stored bitmap back, so only one is marked at
            // a time.
            assertNotSame(effects.galleryThumbNailImages.get(i), shown(i));
            if (i > 0) {
                assertSame(effects.galleryThumbNailImages.get(i - 1), shown(i - 1));
            }
        }
    }

    @Test
    public void theSeekBarTunesTheMainValueOfTheChosenEffectOnly() {
        SeekBar bar = effects.findViewById(R.id.Bar_progress);
        // Progress set before any effect is chosen has nothing to tune.
        bar.setProgress(30);
        effects.findViewById(R.id.one).performClick();
        // Contrast maps 0 to 100 onto 0.0 to 2.0, so 100 gives (2.0 - 0.0) * 100 / 100 + 0.0 =
        // 2.0.
        bar.setProgress(100);
        GPUImageFilter contrast = shownFilter(effects);
        assertEquals(2.0f, (float) ReflectionHelpers.getField(contrast, "contrast"), 0.001f);
        effects.findViewById(R.id.ivthree).performClick();
        // Pixelation maps onto 1 to 100, so 50 gives 99 * 50 / 100 + 1 = 50.5.
        bar.setProgress(50);
        assertEquals(50.5f, (float) ReflectionHelpers.getField(shownFilter(effects), "pixel"), 0.001f);
        effects.findViewById(R.id.seven).performClick();
        // Grayscale has no branch in FilterAdjuster, so moving the bar leaves the filter untouched
        // and of the same class.
        bar.setProgress(0);
        assertEquals(GPUImageGrayscaleFilter.class, shownFilter(effects).getClass());
    }

    @Test
    public void applyHandsBackTheFilteredImageAndCancelTheUnfilteredCopy() {
        Bitmap copy = ImageEffects.effects_addedimage;
        // On start, effects_addedimage is a copy with the same pixels as current_bmp, and cancel
        // leaves that very object in place.
        assertTrue(copy.sameAs(PhotoEditor.current_bmp));
        effects.findViewById(R.id.cancel).performClick();
        assertSame(copy, ImageEffects.effects_addedimage);

        ImageEffects applied = Robolectric.setupActivity(ImageEffects.class);
        // Thumbnail eight is the sharpen filter.
        applied.findViewById(R.id.eight).performClick();
        applied.findViewById(R.id.Apply_btn).performClick();
        assertTrue(applied.isFinishing());
        // Apply stores a new bitmap object, not current_bmp itself, yet the test expects its
        // pixels to equal current_bmp.
        assertNotSame(PhotoEditor.current_bmp, ImageEffects.effects_addedimage);
        assertTrue(ImageEffects.effects_addedimage.sameAs(PhotoEditor.current_bmp));
    }
}
