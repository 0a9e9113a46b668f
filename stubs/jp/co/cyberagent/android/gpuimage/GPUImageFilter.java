/*
 * Stand-in for the GPUImage renderer (no OpenGL here): the base of every filter. The stand-in
 * renders nothing, so a filter only holds the values it is given.
 */
package jp.co.cyberagent.android.gpuimage;

public class GPUImageFilter {
}
