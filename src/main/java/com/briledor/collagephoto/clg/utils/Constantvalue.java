package com.briledor.collagephoto.clg.utils;

import android.content.Context;

/**
 * The app's constant values, made by a screen with its Context.
 */
public class Constantvalue {
	Context context;

	public Constantvalue(Context context) {
		this.context = context;
	}
}
