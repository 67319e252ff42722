/*
 * Runs a three-page introduction pager with a dot indicator. onCreate inflates the pages, sets the
 * adapter, adds three gray dots and attaches two listeners. A one-shot layout listener measures
 * the gap between the first two dots, and the page-change listener moves the highlight dot by that
 * gap as the pager scrolls and shows the button only on the last page. Tapping the button finishes
 * the activity, and each creation stores first_install as true.
 */
package com.valdadex.teacher.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.ViewPagerAdatper;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.utils.SpHelper;
import com.youth.banner.transformer.DepthPageTransformer;

import java.util.ArrayList;
import java.util.List;

public class WelcomActivity extends BaseActivity {
    @BindView(R.id.iv_btn)
    RelativeLayout btnIv;
    private List<View> pages;


    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }


    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.in_ll)
    LinearLayout mLinearLayout;
    @BindView(R.id.iv_light_dots)
    ImageView mIvLightDots;
    private ImageView firstDot, secondDot, thirdDot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
      // Pages must exist before the adapter is built from them, and the dots must exist before the
      // layout listener reads children 0 and 1 of the dot row.
      initPages();
        mViewPager.setAdapter(new ViewPagerAdatper(pages));
      initDots();
        initPageListener();
        mViewPager.setPageTransformer(true, new DepthPageTransformer());
        // Written on every creation of this screen, before the user has gone through the intro.
        SpHelper.getInstance(this).putBoolean("first_install",true);
    }




    private void initPages() {
        pages = new ArrayList<>();
        LayoutInflater inflater = getLayoutInflater();
        inflater=LayoutInflater.from(this);
        //inflate 请注意顺序 按照viewpage 页面顺序写

        View view1=inflater.inflate(R.layout.we_indicator1,null);
        View view2=inflater.inflate(R.layout.we_indicator2,null);
        View view3=inflater.inflate(R.layout.we_indicator3,null);
        pages.add(view1);
        pages.add(view2);
        pages.add(view3);
    }

    /**
     * Adds three gray dots in order, each with its own layout params and a 40px right margin, so
     * children 0 to 2 line up with pages 0 to 2.
     */
    private void initDots() {
        firstDot = new ImageView(this);
        firstDot.setImageResource(R.drawable.gray_dot);
        LinearLayout.LayoutParams ll_param = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ll_param.setMargins(0, 0, 40, 0);
        mLinearLayout.addView(firstDot, ll_param);
        secondDot = new ImageView(this);
        secondDot.setImageResource(R.drawable.gray_dot);
        ll_param = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ll_param.setMargins(0, 0, 40, 0);
        mLinearLayout.addView(secondDot, ll_param);
        thirdDot = new ImageView(this);
        thirdDot.setImageResource(R.drawable.gray_dot);
        ll_param = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ll_param.setMargins(0, 0, 40, 0);
        mLinearLayout.addView(thirdDot, ll_param);

    }

    @OnClick(R.id.iv_btn)
    public void onClick() {
       finish();

    }
      /**
       * Pixel distance between neighbouring dots, measured once after layout. It is 0 until then,
       * so scrolling before the first layout leaves the highlight at the left edge.
       */
      private int                          dotOffset;
    private void initPageListener() {
        mIvLightDots.getViewTreeObserver().addOnGlobalLayoutListener(
                //初始化这个值 代表两个圆点滑动的距离
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                            // Left edge of dot 1 minus the left edge of dot 0: a 20px dot plus its
                            // 40px margin gives 60.
                            dotOffset = mLinearLayout.getChildAt(1).getLeft()- mLinearLayout.getChildAt(0).getLeft();
                            //销毁这个监听  不然这个方法会一直回调
                            mIvLightDots.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
        );
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Position plus the fractional offset, scaled by the gap, gives the highlight's
                // left margin: halfway from page 1 to page 2 with a 60px gap is 1.5 × 60 = 90px.
                float localAlpha = (position+positionOffset)*dotOffset;
                RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams)
                                                           mIvLightDots.getLayoutParams();
                localLayoutParams.leftMargin = ((int)localAlpha);
                mIvLightDots.setLayoutParams(localLayoutParams);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 2 is the third and last page. The button appears there and is hidden on
                // pages 0 and 1 if it was showing.
                if (position==2) {
                    btnIv.setVisibility(View.VISIBLE);
                }
                if (position!=2) {
                    if(btnIv.getVisibility()==View.VISIBLE){
                        btnIv.setVisibility(View.GONE);
                    }
                }
            }

        });

    }

}
