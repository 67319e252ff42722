/*
 * Binds one contact row: the name, a letter avatar made from the name's first character and a
 * colour the palette picks for the name, and two action icons whose taps go to the adapter's
 * child-click callback.
 */
package com.valdadex.teacher.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.ContactBean;
import com.valdadex.teacher.widget.ColorPalette;
import com.valdadex.teacher.widget.LetterDrawable;

import java.util.List;

public class ContactAdapter extends BaseQuickAdapter<ContactBean> {
    private ColorPalette colorProvider = ColorPalette.DEFAULT;
    private LetterDrawable.LetterDrawableBuilder drawableBuilder;

    public ContactAdapter(int layoutResId, List<ContactBean> data) {
        super(layoutResId, data);
        // The builder is created once here and reused for every row that is bound.
        drawableBuilder = LetterDrawable.getInstance().builder();
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactBean item) {
        bindContact(helper, item);
    }

    protected void bindContact(BaseViewHolder helper, ContactBean data) {
        helper.setText(R.id.tv_name, data.getName());
        // charAt(0) requires a non-empty name. The avatar colour is taken from the full name, not
        // just its first letter.
        LetterDrawable letterDrawable = drawableBuilder.build(String.valueOf(data.getName().charAt(0)), colorProvider.colorFor(data.getName()));
        ImageView imageView = helper.getView(R.id.iv_img);
        imageView.setImageDrawable(letterDrawable);
        helper.addOnClickListener(R.id.iv_dianhua).addOnClickListener(R.id.iv_duanxin);
    }
}
