/*
 * Base RecyclerView adapter with empty defaults: no items, no holders, and an empty
 * setSelectedPositinVoid hook for subclasses to override.
 */
package com.briledor.collagephoto.collagelib;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * MyRecylceAdapterBase class is the base recycler view adapter.
 *
 */
public class MyRecylceAdapterBase<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>  {


    public MyRecylceAdapterBase() {

	}

	@Override
	public VH onCreateViewHolder(ViewGroup parent, int viewType) {
		// Returns null; subclasses that show items must override this.
		return null;
	}

	@Override
	public void onBindViewHolder(VH holder, int position) {

	}
	public void setSelectedPositinVoid(){
    	
    }
	@Override
	public int getItemCount() {
		return 0;
	}
}
