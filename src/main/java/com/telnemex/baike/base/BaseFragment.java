/*
 * Makes each subclass supply its whole view from createContentView. onCreateView ignores the
 * inflater, container and saved state, and returns that view unchanged.
 */
package com.telnemex.baike.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 基类Fragment类
 * 
 */
public abstract class BaseFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		return createContentView();
	}

	abstract public View createContentView();

}
