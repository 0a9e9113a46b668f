/*
 * Interface through which a chosen CanvasTextView is passed to whoever handles selection.
 */
package com.briledor.collagephoto.canvastext;

public interface ViewSelectedListener {
    void setSelectedView(CanvasTextView canvasTextView);
}
