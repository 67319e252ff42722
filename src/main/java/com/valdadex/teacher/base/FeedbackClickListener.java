/*
 * Opens WisdowFeedBackActivity for the zhidian shown in a BaseWebViewActivity, passing its id
 * under the zhidianid key in a bundle.
 */
package com.valdadex.teacher.base;

import android.os.Bundle;
import android.view.View;

import com.valdadex.teacher.ui.activity.WisdowFeedBackActivity;

final class FeedbackClickListener implements View.OnClickListener {
    private final BaseWebViewActivity activity;

    private FeedbackClickListener(BaseWebViewActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(BaseWebViewActivity activity) {
        return new FeedbackClickListener(activity);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // The id is read when the click happens, from the activity's field set from its launch
        // extras.
        bundle.putInt("zhidianid", activity.zhidianId);
        activity.openActivity(WisdowFeedBackActivity.class, bundle);
    }

}
