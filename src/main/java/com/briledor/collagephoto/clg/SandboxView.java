package com.briledor.collagephoto.clg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

/**
 * The view a filled collage slot holds: it draws its bitmap stretched over the whole slot, so the
 * photo shows in the collage and in the saved JPEG.
 */
public class SandboxView extends View {
	private final Bitmap bitmap;
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

	public SandboxView(Context context, Bitmap bitmap) {
		super(context);
		this.bitmap = bitmap;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(bitmap, null, new Rect(0, 0, getWidth(), getHeight()), paint);
	}
}
