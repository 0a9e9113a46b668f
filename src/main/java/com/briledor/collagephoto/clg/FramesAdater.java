/*
 * Supplies the frame-choice thumbnails for the frames screen, one new ImageView per drawable id.
 * Position p in this adapter is what FramesScreen turns into frame p+1. Thumbnails are centred and
 * only scaled down, and no background is set.
 */
package com.briledor.collagephoto.clg;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.briledor.collagephoto.R;

public class FramesAdater extends BaseAdapter {

	private Context ctx;
	/**
	 * Twenty-five button drawables in order; their count must match the twenty-five positions
	 * handled in FramesScreen's click listener.
	 */
	Integer[] frame_btn = {
			R.drawable.frame_btn1,
			R.drawable.frame_btn2,
			R.drawable.frame_btn3,
			R.drawable.frame_btn4,
			R.drawable.frame_btn5,
			R.drawable.frame_btn6,
			R.drawable.frame_btn7,
			R.drawable.frame_btn8,
			R.drawable.frame_btn9,
			R.drawable.frame_btn10,
			R.drawable.frame_btn11,
			R.drawable.frame_btn12,
			R.drawable.frame_btn13,
			R.drawable.frame_btn14,
			R.drawable.frame_btn15,
			R.drawable.frame_btn16,
			R.drawable.frame_btn17,
			R.drawable.frame_btn18,
			R.drawable.frame_btn19,
			R.drawable.frame_btn20,
			R.drawable.frame_btn21,
			R.drawable.frame_btn22,
			R.drawable.frame_btn23,
			R.drawable.frame_btn24,
			R.drawable.frame_btn25 

	};

	public FramesAdater(Context c) {
		ctx = c;
	}

	public int getCount() {
		return frame_btn.length;
	}

	/**
	 * The position itself is returned as the item; no resource id is exposed.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so scrolling creates a new view for each position shown.
		ImageView iv = new ImageView(ctx);
		iv.setImageResource(frame_btn[position]);
		iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		return iv;
	}

}
