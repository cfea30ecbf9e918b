/*
 * Static helpers built on BaseApplication's application instance, main thread and main handler.
 * They convert between dp and pixels, look up resources, post work to the main thread, show
 * toasts, size a GridView and control the soft keyboard. Thread checks compare the caller's thread
 * id with the stored main thread id. One Toast and one InputMethodManager are kept in static
 * fields and reused across calls.
 */
package com.telnemex.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.Toast;

import com.telnemex.baike.base.BaseApplication;

public class AndroidUtils {
	
	/**
	 * Filled on the first hideSoftInput call from that activity's system service, then reused for
	 * later calls.
	 */
	static InputMethodManager inputMethodManager = null;

	public static Context getContext() {
		return BaseApplication.getInstance();
	}

	public static Thread getMainThread() {
		return BaseApplication.getMainThread();
	}

	public static long getMainThreadId() {
		return BaseApplication.getMainThreadId();
	}

	public static int dpToPx(int dp) {
		float density = getContext().getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel: at density 2.75, 10dp gives
		// 27.5 + 0.5, which becomes 28px.
		return (int) (dp * density + 0.5f);
	}
	
	public static int pxToDp(int px){
		float density = getContext().getResources().getDisplayMetrics().density;
		// Uses the same rounding in reverse: 28px at density 2.75 gives about 10.18 + 0.5, which
		// truncates to 10dp.
		return (int) (px/density + 0.5f);
	}

	public static Handler getHandler() {
		return BaseApplication.getMainHandler();
	}

	public static boolean postDelayed(Runnable r, long delayMillis) {
		return getHandler().postDelayed(r, delayMillis);
	}

	public static boolean post(Runnable r) {
		return getHandler().post(r);
	}

	public static void removeCallbacks(Runnable r) {
		getHandler().removeCallbacks(r);
	}

	public static View inflateLayout(int resId) {
		// With a null parent, the layout params declared on the XML root are not applied.
		return LayoutInflater.from(getContext()).inflate(resId, null);
	}

	public static Resources getResources() {
		return getContext().getResources();
	}

	public static String getStringRes(int resId) {
		return getResources().getString(resId);// strings.xml
	}

	public static String[] getStringArrayRes(int resId) {
		return getResources().getStringArray(resId);// arrays.xml
	}

	public static int getDimensionPixelSizeRes(int resId) {
		return getResources().getDimensionPixelSize(resId);
	}

	public static Drawable getDrawableRes(int resId) {
		return getResources().getDrawable(resId);
	}

	public static int getColorRes(int resId) {
		return getResources().getColor(resId);
	}

	public static ColorStateList getColorStateListRes(int resId) {
		return getResources().getColorStateList(resId);
	}

	public static boolean isMainThread() {
		// Compares the kernel thread id from Process.myTid with the stored main thread id, so the
		// two only match if the stored id is also a Process thread id.
		int tid = android.os.Process.myTid();
		return tid == getMainThreadId();
	}

	/**
	 * Runs the task synchronously when already on the main thread; otherwise it queues the task on
	 * the main handler and returns at once.
	 */
	public static void runOnUiThread(Runnable r) {
		if (isMainThread()) {
			r.run();
		} else {
			post(r);
		}
	}

	/**
	 * One shared toast: the first call fixes its duration, and later calls only replace the text
	 * and show it again, so longDuration has no effect after the first toast.
	 */
	private static Toast toast = null;
	public static void showToast(String str){
		showToast(str,false);
	}
	public static void showNumberToast(int number){
		showToast(number+"");
	}
	public static void showNetworkErrorToast(){
		showToast("网络异常，请稍后重试");
	}
	public static void showToast(String str,boolean longDuration){
		if(toast == null){
			if(longDuration){
				toast = Toast.makeText(getContext(), str, Toast.LENGTH_LONG);
			}else{
				toast = Toast.makeText(getContext(), str, Toast.LENGTH_SHORT);
			}
		}else{
			toast.setText(str);
		}
		toast.show();
	}
	
	/**
	 * Sets the GridView height from the measured heights of all its items.
	 */
	public static void setHeightBasedOnChildren(GridView gridview){
		ListAdapter gridAdapter = gridview.getAdapter();
		if(gridAdapter != null){
			int totalHeight = 0;
			// Each item view is built fresh with no recycled view and measured without
			// constraints, and every height is summed as one row. For example, 3 items of 100px
			// with a vertical spacing of 10 give 300 + 10*2 = 320.
			for(int i = 0;i < gridAdapter.getCount();i++){
				View itemView = gridAdapter.getView(i, null, gridview);
				itemView.measure(0, 0);
				totalHeight += itemView.getMeasuredHeight();
			}
			ViewGroup.LayoutParams gridViewParams = gridview.getLayoutParams();
			// Adds the vertical spacing once per gap between items; with no items there is no gap.
			gridViewParams.height = totalHeight + gridview.getVerticalSpacing()*Math.max(gridAdapter.getCount()-1, 0);
			gridview.setLayoutParams(gridViewParams);
		}
	}
	
	
	/**
	 * Focuses the field and shows the soft keyboard after a short wait on a separate thread.
	 */
	public static void showSoftInputAsync(Activity a ,EditText edittext){
		KeyboardShowThread thread = new KeyboardShowThread(a, edittext);
		thread.start();
	}
	
	public static void hideSoftInput(Activity a,EditText edittext){
		// The manager comes from the first activity passed in and is reused after that; the
		// field's focus is cleared before the keyboard is hidden.
		if(inputMethodManager == null)
		inputMethodManager = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
		edittext.clearFocus();
		inputMethodManager.hideSoftInputFromWindow(edittext.getWindowToken(), 0);
	}
	
	/**
	 * Returns the location of the view on screen.
	 */
	public static int[] getLocationOnScreen(View v){
		// Index 0 receives x and index 1 receives y, in screen pixels.
		int[] location = new int[2];
		v.getLocationOnScreen(location);
		return location;
	}
}
