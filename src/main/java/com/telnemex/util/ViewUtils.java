/*
 * View helpers for detaching a view, pushing layout requests up the parent chain, hit-testing a
 * raw touch against a view's screen bounds, a generic findViewById, and reading the status bar
 * height through reflection.
 */
package com.telnemex.util;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.lang.reflect.Field;

public class ViewUtils
{

	/**
	 * remove the view from its parent.
	 * 
	 * @param view
	 *            will be removed from its parent.
	 */
	public static void removeFromParent(View view)
	{
		if(view != null)
		{
			ViewParent parentView = view.getParent();
			// A parent that is not a ViewGroup cannot remove children, so the view is left in
			// place.
			if(parentView != null && (parentView instanceof ViewGroup))
			{
				ViewGroup parent = (ViewGroup) parentView;
				parent.removeView(view);
			}
		}
	}

	public static void requestLayoutUp(View view, boolean includeTop)
	{
		ViewParent parent = view.getParent();
		// The walk stops at the first parent that is not a View, such as the view root.
		while (parent != null && (parent instanceof View))
		{
			// Parents that already have a layout pending are skipped without stopping the walk;
			// with includeTop false, the walk ends at the first parent that actually receives a
			// new request.
			if (!parent.isLayoutRequested())
			{
				parent.requestLayout();
				if (!includeTop)
				{
					return;
				}
			}
			parent = parent.getParent();
		}
	}

	public static boolean isTouchInside(MotionEvent event, View view)
	{
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		final float x = event.getRawX();
		final float y = event.getRawY();
		// Both sides use raw screen coordinates, so scrolling and nesting do not shift the test;
		// the edges are inclusive, so x equal to left plus width still counts as inside.
		return x >= location[0] && x <= location[0] + view.getWidth() && y >= location[1] && y <= location[1] + view.getHeight();
	}

	/**
	 * Finds the view including itself and under it.
	 */
	public static <T extends View> T findView(View target, int id)
	{
		// The cast is unchecked: a wrong T throws ClassCastException where the result is assigned,
		// and an id that is not found returns null.
		return (T) target.findViewById(id);
	}
	
	/** 
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Activity activity){      
        int statusBarHeight = 0;         
        try
        {
			// Reads the platform's internal status_bar_height resource id through reflection; any
			// failure is printed and the method returns 0.
			Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
			Object dimenInstance = dimenClass.newInstance();
			Field field = dimenClass.getField("status_bar_height");
			// The field holds an int resource id; it is read as an object and parsed back from its
			// string form.
			int resourceId = Integer.parseInt(field.get(dimenInstance).toString());
			statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
		}
        catch (Exception e)
        {
			e.printStackTrace();
		}      
        return statusBarHeight;      
    }

}
