/*
 * An image view that flips a boolean on each tap, showing the right background when checked and
 * duigou when not. setChecked notifies the listener only when the value actually changes.
 * updateBackground redraws and overwrites the state without any notification.
 */
package com.valdadex.teacher.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import com.valdadex.teacher.R;

/**
 * 公用的选择的控件
 */
public class CheckBox extends AppCompatImageView {

	private boolean checked = false;

	private OnCheckedChangeListener listener;

	public CheckBox(Context context) {
		super(context);
		init(context);
	}

	public CheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CheckBox(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		// Runs from every constructor, so each new box starts unchecked with the duigou
		// background.
		updateBackground(checked);

		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				toggle();
			}
		});
	}

	/**
	 * Public and silent, so callers can sync the state from data without triggering the listener.
	 */
	public void updateBackground(boolean checked) {
		if (checked) {
			setBackgroundResource(R.mipmap.right);
		} else {
			setBackgroundResource(R.mipmap.duigou);
		}
		this.checked = checked;
	}

	public boolean isChecked() {
		return checked;
	}

	public void toggle() {
		setChecked(!checked);
	}

	public void setChecked(boolean checked) {
		// Setting the current value again does nothing, which avoids duplicate callbacks.
		if (this.checked != checked) {
			this.checked = checked;
			updateBackground(this.checked);
			if (listener != null) {
				listener.onCheckedChanged(this, checked);
			}
		}
	}

	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		this.listener = listener;
	}

	public interface OnCheckedChangeListener {
		void onCheckedChanged(CheckBox checkBox, boolean state);
	}
}
