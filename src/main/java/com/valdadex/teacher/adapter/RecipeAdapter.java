/*
 * Binds one day's menu per row: three named courses with their contents, the date, and a weekday
 * badge. Every text value is trimmed before display, so a null field in the bean throws a
 * NullPointerException during binding.
 */
package com.valdadex.teacher.adapter;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.Recipe;

import java.util.List;

public class RecipeAdapter extends BaseQuickAdapter<Recipe.DataBean> {

    public RecipeAdapter(int layoutResId, List<Recipe.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Recipe.DataBean item) {
        bindRecipeItem(helper, item);
    }

    @SuppressLint("SetTextI18n")
    protected void bindRecipeItem(BaseViewHolder holder, final Recipe.DataBean data) {
        // The three course pairs come from the first, second and third name and content getters in
        // that order. trim removes only leading and trailing whitespace.
        holder.setText(R.id.tv_first_name, data.getFirstname().trim())
                .setText(R.id.tv_first_recipe, data.getFirstcontent().trim())
                .setText(R.id.tv_second_name, data.getSencondname().trim())
                .setText(R.id.tv_second_recipe, data.getSencondcontent().trim())
                .setText(R.id.tv_third_name, data.getThirdname().trim())
                .setText(R.id.tv_third_recipe, data.getThirdcontent().trim())
                .setText(R.id.tv_date, data.getDaytime().trim());
        // This is the same tv_day view that setText targets below, so the character and the
        // background both land on one badge.
        TextView viewById = holder.getView(R.id.tv_day);
        // week values 1 to 7 map to Monday through Sunday, and each sets the badge character and
        // its matching drawable, e.g. 3 gives "三" on ic_icon_san. Values outside 1 to 7 set
        // nothing, so the badge keeps whatever a recycled row last showed.
        int num = data.getWeek();
        if (num == 1) {
            holder.setText(R.id.tv_day, "一");
            viewById.setBackground(mContext.getResources().getDrawable(R.drawable.ic_icon_yi));
        } else if (num == 2) {
            holder.setText(R.id.tv_day, "二");
            viewById.setBackground(mContext.getResources().getDrawable(R.drawable.ic_icon_er));
        } else if (num == 3) {
            holder.setText(R.id.tv_day, "三");
            viewById.setBackground(mContext.getResources().getDrawable(R.drawable.ic_icon_san));
        } else if (num == 4) {
            holder.setText(R.id.tv_day, "四");
            viewById.setBackground(mContext.getResources().getDrawable(R.drawable.ic_icon_si));
        } else if (num == 5) {
            holder.setText(R.id.tv_day, "五");
            viewById.setBackground(mContext.getResources().getDrawable(R.drawable.ic_icon_wu));
        } else if (num == 6) {
            holder.setText(R.id.tv_day, "六");
            viewById.setBackground(mContext.getResources().getDrawable(R.drawable.ic_icon_liu));
        } else if (num == 7) {
            holder.setText(R.id.tv_day, "日");
            viewById.setBackground(mContext.getResources().getDrawable(R.drawable.ic_icon_ri));
        }
    }

}
