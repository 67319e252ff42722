/*
 * Wires SplashScreenActivity's four view fields from the inflated layout and routes clicks on
 * img_ad and tv_next to onViewClicked. The constructor looks up each required view by id and casts
 * it, keeping the two clickable views so that unbind can later remove their listeners. unbind
 * clears the activity's fields and listeners and works once only: a second call throws
 * IllegalStateException.
 */
package com.valdadex.teacher.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valdadex.teacher.R;

/**
 * @Description Butter Knife的ViewBinding(绑定视图)的方式绑定SplashScreenActivity的Field视图
 */

public class SplashScreenActivity_ViewBinding<T  extends SplashScreenActivity > implements Unbinder {

    /**
     * Set by the constructor and nulled by unbind, which treats null as bindings already cleared.
     */
    protected T target;
    private View imgAdView;//绑定了img_ad这个id的ImageView对象
    private View tvNextView;//绑定了tv_next这个id的TextView对象

    public SplashScreenActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error that names this field and method when the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.img_ad, "field 'imgAd' and method 'onViewClicked'");//绑定了img_ad这个id的View
        //把view强转成ImageView类型，绑定到target.imgAd中去
        target.imgAd = Utils.castView(view, R.id.img_ad, "field 'imgAd'", ImageView.class);
        //再赋值给成员变量imgAdView
        imgAdView = view;
        //给这个View对象设置OnClickListener点击事件
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });


        // Same lookup, cast and click wiring as img_ad, but for the skip label.
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");//绑定了tv_next这个id的View
        //把view强转成TextView类型，绑定到target.tvNext中去
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        //再赋值给成员变量tvNextView
        tvNextView = view;
        //给这个View对象设置OnClickListener点击事件
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });


        //查找rlayout_next并强转成RelativeLayout类型，绑定到target.rlayoutNext中去
        target.rlayoutNext = Utils.findRequiredViewAsType(source, R.id.rlayout_next, "field 'rlayoutNext'", RelativeLayout.class);


        //查找layout_root并强转成LinearLayout类型，绑定到target.layout_root中去
        target.layout_root = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layout_root'", LinearLayout.class);


    }




    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.imgAd = null;
        target.tvNext = null;
        target.rlayoutNext = null;
        target.layout_root = null;

        // Removing the listeners drops the views' reference to the activity held through the
        // anonymous listener.
        imgAdView.setOnClickListener(null);
        imgAdView = null;

        tvNextView.setOnClickListener(null);
        tvNextView = null;

        this.target = null;
    }
}
