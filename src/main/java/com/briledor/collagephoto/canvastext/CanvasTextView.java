package com.briledor.collagephoto.canvastext;

import android.content.Context;
import android.view.View;

/**
 * A view of text on the canvas, which a ViewSelectedListener is told of when it is selected.
 */
public class CanvasTextView extends View {
    public CanvasTextView(Context context) {
        super(context);
    }
}
