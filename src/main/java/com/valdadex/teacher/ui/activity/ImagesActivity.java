/*
 * Runs a full-screen photo pager whose pages come from ImagesBigAdapter over the shared images
 * list. position follows the selected page and is used by the title, by delete and by both
 * animations. The enter and exit animations compute a scale and offset from the tapped thumbnail's
 * stored bounds and the screen size, then run several ValueAnimators of equal length at the same
 * moment. Their values are applied by updateActivityAnimation and the static apply methods. Every
 * way out goes through leave, which is guarded to run once and returns the surviving urls.
 */
package com.valdadex.teacher.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.ImagesBigAdapter;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.entity.Images;
import com.valdadex.teacher.session.AppConstants;
import com.yanzhenjie.album.widget.photoview.FixViewPager;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Full-screen pager over a list of images. Extras: "data" (a List of {@link Images}: url plus the
 * window bounds of the tapped thumbnail) and "position" (the page shown first). The delete button
 * shows only when the viewer was started for a result, as the caller then takes the edited list
 * back. The image grows out of the thumbnail's bounds and shrinks back into them when tapped.
 * Leaving hands back RESULT_OK with the remaining urls as an ArrayList of String under
 * {@link AppConstants#KEY_IMAGES}.
 */
public class ImagesActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Length in milliseconds of every enter and exit animator, so they all finish together.
     */
    private static final long DURATION = 250;

    @BindView(R.id.viewpager)
    FixViewPager viewpager;
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlayout_root)
    RelativeLayout rlayoutRoot;
    @BindView(R.id.image_delete)
    ImageView imageDelete;

    /**
     * The adapter is built over this same list, so removals here change what the pager has to
     * show.
     */
    private List<Images> images = new ArrayList<>();
    private ImagesBigAdapter adapter;
    private int position;
    /**
     * Set on the first leave, so that a second trigger such as back during the exit animation does
     * not finish twice.
     */
    private boolean leaving;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images);
        ButterKnife.bind(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The unchecked cast assumes the caller put a Serializable List of Images under
            // "data"; when it is missing, the list stays empty.
            List<Images> data = (List<Images>) extras.getSerializable("data");
            if (data != null) {
                images.addAll(data);
            }
            position = extras.getInt("position", 0);
        }
        // getCallingActivity is non-null only for startActivityForResult, which is the only case
        // where the edited list is read back.
        imageDelete.setVisibility(getCallingActivity() != null ? View.VISIBLE : View.GONE);
        adapter = new ImagesBigAdapter(this, images);
        viewpager.setAdapter(adapter);
        viewpager.addOnPageChangeListener(this);
        viewpager.setCurrentItem(position);
        showTitle();
        // Posted so that the pager has created its pages before getPhotoView is asked for the
        // current one.
        viewpager.post(this::playEnterAnimation);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                leave();
                break;
            case R.id.image_delete:
                deleteCurrent();
                break;
        }
    }

    /** A tap on the picture closes the viewer. */
    public void onImageTap() {
        playExitAnimation();
    }

    @Override
    public void onBackPressed() {
        leave();
    }

    /**
     * With a list of 3 and position 2, deleting leaves 2 images and moves position to 1, the new
     * last page; deleting the only image leaves the viewer.
     */
    private void deleteCurrent() {
        if (images.isEmpty()) {
            return;
        }
        images.remove(position);
        if (images.isEmpty()) {
            // The pager shares the list, so it is told before it next lays out.
            adapter.notifyDataSetChanged();
            leave();
            return;
        }
        // A new adapter drops the pages of the removed image.
        adapter = new ImagesBigAdapter(this, images);
        viewpager.setAdapter(adapter);
        // Keeps position within the list after the removal, since deleting the last page would
        // otherwise leave it out of range.
        position = Math.min(position, images.size() - 1);
        viewpager.setCurrentItem(position);
        showTitle();
    }

    /**
     * Every exit, whether back, the back button, the end of the exit animation, or deleting the
     * last image, comes here and returns the urls that remain, possibly an empty list.
     */
    private void leave() {
        if (leaving) {
            return;
        }
        leaving = true;
        ArrayList<String> urls = new ArrayList<>();
        for (Images image : images) {
            urls.add(image.getUrl());
        }
        Intent intent = new Intent();
        intent.putExtra(AppConstants.KEY_IMAGES, urls);
        setResult(RESULT_OK, intent);
        finish();
        // The system transition is suppressed because the exit animation already moved the image.
        overridePendingTransition(0, 0);
    }

    private void showTitle() {
        // position is 0-based, so the first of 5 images reads "1/5".
        tvTitle.setText((position + 1) + "/" + images.size());
    }

    private void playEnterAnimation() {
        PhotoView view = adapter.getPhotoView(position);
        // Without a laid-out page or a valid position, the viewer simply appears without
        // animation.
        if (view == null || position >= images.size()) {
            return;
        }
        Images image = images.get(position);
        // Background alpha, position scale and offset run in parallel, so the image grows from the
        // thumbnail spot while the black fades in.
        ValueAnimator background = ValueAnimator.ofInt(0, 255);
        background.addUpdateListener(ImagesActivityAnimationListener.create(this));
        // Starts at the thumbnail's share of the screen width and zooms to full size; the same
        // factor is used for both axes.
        ValueAnimator zoom = ValueAnimator.ofFloat(startScale(image), 1f);
        zoom.addUpdateListener(ImagesZoomAnimationListener.create(view));
        // The offset starts at the distance between the thumbnail's center and the screen center
        // and ends at 0, so the image slides from the thumbnail to the middle.
        ValueAnimator offset = ValueAnimator.ofPropertyValuesHolder(
                PropertyValuesHolder.ofFloat("x", startOffsetX(image), 0f),
                PropertyValuesHolder.ofFloat("y", startOffsetY(image), 0f));
        offset.addUpdateListener(ImagesOffsetAnimationListener.create(view));
        for (ValueAnimator animator : new ValueAnimator[]{background, zoom, offset}) {
            animator.setDuration(DURATION);
            animator.start();
        }
    }

    private void playExitAnimation() {
        PhotoView view = adapter.getPhotoView(position);
        if (view == null || position >= images.size()) {
            // With nothing to animate, the viewer leaves at once rather than waiting for an
            // animation end that will never come.
            leave();
            return;
        }
        Images image = images.get(position);
        float scale = startScale(image);
        ValueAnimator background = ValueAnimator.ofInt(255, 0);
        background.addUpdateListener(ImagesActivityAnimationListener.create(this));
        // The exit animation mirrors the enter one, going from full size back to the thumbnail's
        // scale and position, and adds a fade of the view itself.
        ValueAnimator shrink = ValueAnimator.ofPropertyValuesHolder(
                PropertyValuesHolder.ofFloat("scaleX", 1f, scale),
                PropertyValuesHolder.ofFloat("scaleY", 1f, scale));
        shrink.addUpdateListener(ImagesScaleAnimationListener.create(view));
        ValueAnimator offset = ValueAnimator.ofPropertyValuesHolder(
                PropertyValuesHolder.ofFloat("x", 0f, startOffsetX(image)),
                PropertyValuesHolder.ofFloat("y", 0f, startOffsetY(image)));
        offset.addUpdateListener(ImagesOffsetAnimationListener.create(view));
        ValueAnimator fade = ValueAnimator.ofFloat(1f, 0f);
        fade.addUpdateListener(ImagesAlphaAnimationListener.create(view));
        // Only the fade animator finishes the screen; because all four animators have the same
        // duration, the others end at the same moment.
        fade.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                leave();
            }
        });
        for (ValueAnimator animator : new ValueAnimator[]{background, shrink, offset, fade}) {
            animator.setDuration(DURATION);
            animator.start();
        }
    }

    /**
     * Takes the ratio of thumbnail width to screen width, for example 270 / 1080 = 0.25. A zero
     * width or screen falls back to 1, meaning no zoom.
     */
    private float startScale(Images image) {
        int screenWidth = screen().widthPixels;
        return image.getWidth() > 0 && screenWidth > 0 ? (float) image.getWidth() / screenWidth : 1f;
    }

    /**
     * Gives the thumbnail's horizontal center minus the screen's. For example, x 100 and width 270
     * on a 1080 screen give 100 + 135 - 540 = -305.
     */
    private float startOffsetX(Images image) {
        return image.getLocationX() + image.getWidth() / 2f - screen().widthPixels / 2f;
    }

    /**
     * The same calculation as startOffsetX, done vertically with the thumbnail's y position, its
     * height and the screen height.
     */
    private float startOffsetY(Images image) {
        return image.getLocationY() + image.getHeight() / 2f - screen().heightPixels / 2f;
    }

    private DisplayMetrics screen() {
        return getResources().getDisplayMetrics();
    }

    /** Fades the black background in or out (animated value 0..255). */
    void updateActivityAnimation(ValueAnimator animator) {
        // The animated int is used as the alpha of pure black, so 0 is transparent and 255 is
        // fully opaque.
        rlayoutRoot.setBackgroundColor(Color.argb((Integer) animator.getAnimatedValue(), 0, 0, 0));
    }

    static void applyAlphaAnimation(PhotoView view, ValueAnimator animator) {
        view.setAlpha((Float) animator.getAnimatedValue());
    }

    static void applyOffsetAnimation(PhotoView view, ValueAnimator animator) {
        // The named "x" and "y" values come from the offset animator's PropertyValuesHolders and
        // move the view relative to its laid-out place.
        view.setTranslationX((Float) animator.getAnimatedValue("x"));
        view.setTranslationY((Float) animator.getAnimatedValue("y"));
    }

    static void applyScaleAnimation(PhotoView view, ValueAnimator animator) {
        view.setScaleX((Float) animator.getAnimatedValue("scaleX"));
        view.setScaleY((Float) animator.getAnimatedValue("scaleY"));
    }

    static void applyZoomAnimation(PhotoView view, ValueAnimator animator) {
        // A single float drives both axes, which keeps the image's aspect ratio during the enter
        // zoom.
        float scale = (Float) animator.getAnimatedValue();
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // This keeps the field in step with swipes, so that delete and the exit animation act on
        // the page being shown.
        this.position = position;
        showTitle();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
