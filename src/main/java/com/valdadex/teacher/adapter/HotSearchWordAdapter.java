/*
 * Fills one text view per row with a hot search word. The adapter takes a raw list, and convert
 * casts each item to HotSearchWord.DataBean, so any other element type throws ClassCastException
 * when its row is bound.
 */
package com.valdadex.teacher.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.HotSearchWord;

import java.util.List;

public class HotSearchWordAdapter extends BaseQuickAdapter {
    public HotSearchWordAdapter( int layoutResId, List data) {
        super( layoutResId, data);
    }

    protected void bindWord(BaseViewHolder holder, HotSearchWord.DataBean hotSearchWord) {
        holder.setText(R.id.tv,hotSearchWord.getWordname());
    }

    @Override
    protected void convert( BaseViewHolder holder, Object item) {
        HotSearchWord.DataBean hotSearchWord = (HotSearchWord.DataBean) item;
        bindWord(holder, hotSearchWord);
    }
}
