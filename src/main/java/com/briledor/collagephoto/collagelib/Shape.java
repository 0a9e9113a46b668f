package com.briledor.collagephoto.collagelib;

/**
 * One shape of a collage layout; ShapeLayout holds an array of them.
 */
public class Shape {
}
