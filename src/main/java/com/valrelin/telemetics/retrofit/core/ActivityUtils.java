package com.valrelin.telemetics.retrofit.core;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Screen helpers shared by the activities: touching outside a text field hides the soft keyboard.
 */
public class ActivityUtils {

	public static void hideKeyboard(Activity activity) {
		View focused = activity.getCurrentFocus();
		if (focused != null) {
			InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			manager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
		}
	}

	/**
	 * Every view below root that is not a text field hides the keyboard when touched; the touch
	 * itself is not consumed.
	 */
	public static void setupUI(final Activity activity, View root) {
		if (root == null) {
			return;
		}
		if (!(root instanceof EditText)) {
			root.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					hideKeyboard(activity);
					return false;
				}
			});
		}
		if (root instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) root;
			for (int i = 0; i < group.getChildCount(); i++) {
				setupUI(activity, group.getChildAt(i));
			}
		}
	}

	public static void setupViewTree(Activity activity, View root) {
		setupUI(activity, root);
	}

	public static void setupContentView(Activity activity, View root) {
		setupUI(activity, root);
	}

	public static void setupRootView(Activity activity, View root) {
		setupUI(activity, root);
	}
}
