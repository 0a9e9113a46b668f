/*
 * Checks small library pieces under Robolectric: ShapeLayout's clear index and scalability flag,
 * the empty base recycler adapter, a CanvasTextView passed through ViewSelectedListener, and the
 * thumbnail drawables of the two gallery adapters. Each test builds its own objects from the
 * application context, and assertShows is the shared check of an adapter's count and the drawable
 * one position shows.
 */
package com.briledor.collagephoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.briledor.collagephoto.canvastext.CanvasTextView;
import com.briledor.collagephoto.canvastext.ViewSelectedListener;
import com.briledor.collagephoto.clg.EffectsAdater;
import com.briledor.collagephoto.clg.FramesAdater;
import com.briledor.collagephoto.collagelib.MyRecylceAdapterBase;
import com.briledor.collagephoto.collagelib.Shape;
import com.briledor.collagephoto.collagelib.ShapeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void shapeLayoutKeepsAClearIndexOnlyInsideItsShapes() {
        ShapeLayout layout = new ShapeLayout(new Shape[] {new Shape(), new Shape()});
        // A new layout reports -1, meaning no shape is cleared yet.
        assertEquals(-1, layout.getClearIndex());
        layout.setClearIndex(1);
        // With two shapes the valid indices are 0 and 1, so 2 and then -1 are expected to be
        // ignored and leave the 1 set just before.
        layout.setClearIndex(2);
        layout.setClearIndex(-1);
        assertEquals(1, layout.getClearIndex());
        assertFalse(layout.getScalibility());
        layout.setScalibility(true);
        assertTrue(layout.getScalibility());
    }

    @Test
    public void theBaseAdapterHasNoItemsAndTheListenerTakesACanvasTextView() {
        MyRecylceAdapterBase<?> adapter = new MyRecylceAdapterBase<>();
        assertEquals(0, adapter.getItemCount());
        // Even with a null parent the base adapter makes no view holder, matching its zero item
        // count.
        assertNull(adapter.onCreateViewHolder(null, 0));
        CanvasTextView text = new CanvasTextView(context);
        CanvasTextView[] selected = new CanvasTextView[1];
        // A lambda works here only while setSelectedView is the listener's single abstract method.
        ViewSelectedListener listener = view -> selected[0] = view;
        listener.setSelectedView(text);
        assertSame(text, selected[0]);
    }

    @Test
    public void galleryAdaptersShowTheNthDrawableOfTheirList() {
        // Position 0 of the effects gallery is b_overlay_small1 and position 19 is
        // s_overlay_small10, so the list is not in plain overlay-number order.
        assertShows(new EffectsAdater(context), 20, 0, R.drawable.b_overlay_small1);
        assertShows(new EffectsAdater(context), 20, 19, R.drawable.s_overlay_small10);
        assertShows(new FramesAdater(context), 25, 24, R.drawable.frame_btn25);
    }

    private void assertShows(BaseAdapter adapter, int count, int position, int drawable) {
        assertEquals(count, adapter.getCount());
        ImageView view = (ImageView) adapter.getView(position, null, null);
        // The shadow records the resource id the drawable was loaded from, which identifies the
        // thumbnail without comparing pixels.
        assertEquals(drawable, shadowOf(view.getDrawable()).getCreatedFromResId());
    }
}
