/*
 * Does ButterKnife view binding for the detail activity. The constructor looks up each annotated
 * view in the source view by id, checks its class and assigns it to the matching package-visible
 * field. unbind nulls every field and then its own target, so a second call throws
 * IllegalStateException. Binding has to happen before any field is used, which is why onCreate
 * calls ButterKnife.bind right after setContentView.
 */
package com.valdadex.teacher.ui.mvp.ui.feedmsgdetail;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;
import com.valdadex.teacher.glideimageview.GlideImageView;
import com.valdadex.teacher.widget.ExpandableTextView;
import com.valdadex.teacher.widget.NestFullListView;
import com.valdadex.teacher.widget.ScrollGridView;

public class FeedMsgDetailActivity_ViewBinding<T extends FeedMsgDetailActivity> implements Unbinder {

    protected T target;

    /**
     * findRequiredViewAsType fails with an error that names the quoted field if the id is absent
     * from the layout or the view is not of the given class, so a layout change that drops one of
     * these ids breaks at bind time.
     */
    public FeedMsgDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mTextView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTextView'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.itemFeedAvatar = Utils.findRequiredViewAsType(source, R.id.item_feed_avatar, "field 'itemFeedAvatar'", GlideImageView.class);
        target.itemFeedName = Utils.findRequiredViewAsType(source, R.id.item_feed_name, "field 'itemFeedName'", TextView.class);
        target.etv = Utils.findRequiredViewAsType(source, R.id.etv, "field 'etv'", ExpandableTextView.class);
        target.itemFeedGrid = Utils.findRequiredViewAsType(source, R.id.item_feed_grid, "field 'itemFeedGrid'", ScrollGridView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        target.itemFeedLike = Utils.findRequiredViewAsType(source, R.id.item_feed_like, "field 'itemFeedLike'", ImageView.class);
        target.itemFeedComment = Utils.findRequiredViewAsType(source, R.id.item_feed_comment, "field 'itemFeedComment'", ImageView.class);
        target.llMonitor = Utils.findRequiredViewAsType(source, R.id.ll_monitor, "field 'llMonitor'", LinearLayout.class);
        target.itemFeedLikeContent = Utils.findRequiredViewAsType(source, R.id.item_feed_like_content, "field 'itemFeedLikeContent'", TextView.class);
        target.fistListView = Utils.findRequiredViewAsType(source, R.id.fist_listView, "field 'fistListView'", NestFullListView.class);
    }

    @Override
    public void unbind() {
        // Copies target into a local so the null check and the clearing use the same reference;
        // null means unbind has already run.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTextView = null;
        target.mToolbar = null;
        target.itemFeedAvatar = null;
        target.itemFeedName = null;
        target.etv = null;
        target.itemFeedGrid = null;
        target.tvTime = null;
        target.tvDelete = null;
        target.itemFeedLike = null;
        target.itemFeedComment = null;
        target.llMonitor = null;
        target.itemFeedLikeContent = null;
        target.fistListView = null;

        // Clearing target last is what makes any repeated call hit the check above.
        this.target = null;
    }
}
