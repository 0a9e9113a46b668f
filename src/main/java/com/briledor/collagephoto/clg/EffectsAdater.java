/*
 * Supplies the effect-overlay thumbnails shown in a gallery-style list, one image view per
 * drawable id in a fixed array. The list's size comes from the array length, and each position is
 * its own item and id. Each call to getView builds a fresh, stretched thumbnail on a shared
 * background drawable.
 */
package com.briledor.collagephoto.clg;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.briledor.collagephoto.R;

public class EffectsAdater extends BaseAdapter {

    private Context ctx;
    /**
     * Twenty drawable ids in display order, alternating b_ and s_ variants from 1 to 10, so a
     * position maps directly to an index here.
     */
    Integer[] overlay_small = {
            R.drawable.b_overlay_small1,
            R.drawable.s_overlay_small1,
            R.drawable.b_overlay_small2,
            R.drawable.s_overlay_small2,
            R.drawable.b_overlay_small3,
            R.drawable.s_overlay_small3,
            R.drawable.b_overlay_small4,
            R.drawable.s_overlay_small4,
            R.drawable.b_overlay_small5,
            R.drawable.s_overlay_small5,
            R.drawable.b_overlay_small6,
            R.drawable.s_overlay_small6,
            R.drawable.b_overlay_small7,
            R.drawable.s_overlay_small7,
            R.drawable.b_overlay_small8,
            R.drawable.s_overlay_small8,
            R.drawable.b_overlay_small9,
            R.drawable.s_overlay_small9,
            R.drawable.b_overlay_small10,
            R.drawable.s_overlay_small10,
    };

    public EffectsAdater(Context c) {
        ctx = c;
    }

    public int getCount() {
        return overlay_small.length;
    }

    /**
     * Returns the position itself, boxed as an Integer, rather than the drawable id.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is not reused, so every call creates a new ImageView for the position.
        ImageView iv = new ImageView(ctx);
        iv.setImageResource(overlay_small[position]);

        // FIT_XY stretches the thumbnail to the view's bounds regardless of its aspect ratio.
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
		iv.setBackgroundResource(R.drawable.gallery_back);
		return iv;
    }

}
