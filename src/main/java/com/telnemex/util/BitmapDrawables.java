/*
 * Builds drawables in code: a rounded rectangle with a thin border, a pressed/normal state
 * selector, and the memory size in bytes of a bitmap drawable.
 */
package com.telnemex.util;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;

public class BitmapDrawables
{

	public static GradientDrawable createRoundedBackground(int backgroundColor, int borderColor, int radius)
	{
		GradientDrawable background = new GradientDrawable();

		background.setGradientType(GradientDrawable.RECTANGLE);
		background.setColor(backgroundColor);
		// The stroke width is 1 raw pixel and is not scaled by screen density.
		background.setStroke(1, borderColor);
		background.setCornerRadius(radius);

		return background;
	}

	public static StateListDrawable createStateSelector(Drawable normalDrawable, Drawable pressedDrawable)
	{
		StateListDrawable sld = new StateListDrawable();

		// A StateListDrawable picks the first state set that matches, so the pressed entry must
		// come before the plain enabled one or it would never be chosen.
		sld.addState(new int[]
		{
				android.R.attr.state_pressed, android.R.attr.state_enabled
		}, pressedDrawable);
		sld.addState(new int[]
		{
			android.R.attr.state_enabled
		}, normalDrawable);
		// An empty state set matches any state, so disabled views also get the normal drawable.
		sld.addState(new int[]
		{}, normalDrawable);

		return sld;
	}

	@SuppressLint("NewApi")
	public static int getBitmapSize(Drawable drawable)
	{
		if (drawable == null)
		{
			return 0;
		}
		// A non-null drawable that is not a BitmapDrawable throws ClassCastException here.
		BitmapDrawable bd = (BitmapDrawable) drawable;
		Bitmap b = bd.getBitmap();

		// getByteCount exists from API 12; older devices use row bytes times height, e.g. 100 rows
		// of 400 bytes gives 40000.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1)
		{
			return b.getByteCount();
		}
		else
		{
			return b.getRowBytes() * b.getHeight();
		}
	}

}
