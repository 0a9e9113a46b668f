package com.briledor.collagephoto.collagelib;

/**
 * ShapeLayout class is to set shape arrays and scalability
 *
 */
public class ShapeLayout {
   Shape[] shapeArr;
   boolean isScalable;
   /**
    * -1 means no shape has its border cleared. setClearIndex ignores indices outside shapeArr and
    * keeps the previous value.
    */
   int porterDuffClearBorderIndex=-1;
   public ShapeLayout(Shape[] shapeArr) {
	   super();
       isScalable=false;
       this.shapeArr=shapeArr;
    }
   /*
    * sets the index of the shape whose border is cleared, if it is in range
    */
    public void setClearIndex(int clearIndex){
       if(clearIndex>=0 && clearIndex<shapeArr.length){
           porterDuffClearBorderIndex=clearIndex;
       }
    }
    public void setScalibility(boolean isScalable){
        this.isScalable=isScalable;
    }

    public int getClearIndex(){
        return porterDuffClearBorderIndex;
    }
    public boolean getScalibility(){
        return isScalable;
    }  
}
