/*
 * An attendance picker inflated from one layout with three rows: att, leave and sick. A row shows
 * the right image when it is selected and duigou when it is not, and each branch below marks at
 * most one row. setChecked draws a state from a numeric code, and a click draws the clicked row.
 * After a click, the listener receives the integer last passed to setTag and the clicked row's id.
 * setUnChecked detaches the row click handlers and setGoChecked attaches them again.
 */
package com.valdadex.teacher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valdadex.teacher.R;

/**
 * 今日考勤选择的控件
 */
public class AttCheckBox extends FrameLayout {

	/**
	 * Holds the last Integer passed to setTag and starts at 0. Example: after setTag(5), a tap on
	 * leave reports onCheckChanged(5, R.id.rlayout_leave).
	 */
	private int checkedState;

	private RelativeLayout attLayout, leaveLayout, sickLayout;

	private ImageView attImage, leaveImage, sickImage;

	private OnCheckChangedListener checkListener;

	public AttCheckBox(Context context) {
		this(context, null);
	}

	public AttCheckBox(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AttCheckBox(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// attachToRoot is true, so the rows become children of this FrameLayout, which lets
		// findViewById in initViews find them.
		inflater.inflate(R.layout.view_today_att, this, true);

		initViews();
	}

	private void initViews() {
		sickLayout = findViewById(R.id.rlayout_sick);
		sickImage = findViewById(R.id.image_sick);

		leaveLayout = findViewById(R.id.rlayout_leave);
		leaveImage = findViewById(R.id.image_leave);

		attLayout = findViewById(R.id.rlayout_att);
		attImage = findViewById(R.id.image_att);

		attLayout.setOnClickListener(clickListener);
		sickLayout.setOnClickListener(clickListener);
		leaveLayout.setOnClickListener(clickListener);

	}

	/**
	 * Codes outside 1 to 4 match no case and leave the images as they were. This method never
	 * notifies the listener.
	 */
	public void setChecked(int checked) {
		switch (checked) {
			// att:1,sick:2,leave:3,none:4
			case 1:
				sickImage.setImageResource(R.mipmap.duigou);
				leaveImage.setImageResource(R.mipmap.duigou);
				attImage.setImageResource(R.mipmap.right);
				break;
			case 3:
				sickImage.setImageResource(R.mipmap.duigou);
				leaveImage.setImageResource(R.mipmap.right);
				attImage.setImageResource(R.mipmap.duigou);
				break;
			case 2:
				sickImage.setImageResource(R.mipmap.right);
				leaveImage.setImageResource(R.mipmap.duigou);
				attImage.setImageResource(R.mipmap.duigou);
				break;
			case 4:
				sickImage.setImageResource(R.mipmap.duigou);
				leaveImage.setImageResource(R.mipmap.duigou);
				attImage.setImageResource(R.mipmap.duigou);
				break;
		}
	}

	/**
	 * Reattaches the click handler that setUnChecked removes, so taps select rows again.
	 */
	public void setGoChecked() {
		leaveLayout.setOnClickListener(clickListener);
		sickLayout.setOnClickListener(clickListener);
		attLayout.setOnClickListener(clickListener);
	}

	// 设置选中监听
	public void setOnCheckChangedListener(OnCheckChangedListener listener) {
		this.checkListener = listener;
	}

	@Override
	public void setTag(Object tag) {
		// A tag that is not an Integer is still stored as the view tag but leaves checkedState
		// unchanged.
		if (tag instanceof Integer) {
			this.checkedState = (int) tag;
		}
		super.setTag(tag);
	}

	private OnClickListener clickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Without a listener, taps change nothing, not even the images.
			if (checkListener == null) {
				return;
			}
			switch (v.getId()) {
				case R.id.rlayout_att:
					sickImage.setImageResource(R.mipmap.duigou);
					leaveImage.setImageResource(R.mipmap.duigou);
					attImage.setImageResource(R.mipmap.right);
					break;
				case R.id.rlayout_leave:
					sickImage.setImageResource(R.mipmap.duigou);
					leaveImage.setImageResource(R.mipmap.right);
					attImage.setImageResource(R.mipmap.duigou);
					break;
				case R.id.rlayout_sick:
					sickImage.setImageResource(R.mipmap.right);
					leaveImage.setImageResource(R.mipmap.duigou);
					attImage.setImageResource(R.mipmap.duigou);
					break;
			}
			if (checkListener != null) {
				// checkedState is not updated by the click, so it reports the tag value; the row
				// id identifies the new choice.
				checkListener.onCheckChanged(checkedState, v.getId());
			}
		}
	};

	/**
	 * With the handlers removed, taps no longer change the images or reach the listener. The
	 * current images stay as shown.
	 */
	public void setUnChecked() {
		leaveLayout.setOnClickListener(null);
		sickLayout.setOnClickListener(null);
		attLayout.setOnClickListener(null);
	}

	public interface OnCheckChangedListener {
		void onCheckChanged(int checkState, int checkId);
	}

}
