/*
 * List adapter for ranking rows that show class name, relation and comparison text from
 * RelationRankingEntity items. Rows keep their view holder in the view tag. Tapping any row opens
 * RelationRankingActivity with no extras, whichever row was tapped.
 */
package com.valdadex.teacher.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.RelationRankingEntity;
import com.valdadex.teacher.ui.mvp.ui.relationranking.RelationRankingActivity;

import java.util.List;

public class RelationRankingAdapter2 extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<RelationRankingEntity> items;

    /**
     * Keeps the caller's list itself rather than a copy, so changes to that list show after
     * notifyDataSetChanged.
     */
    public RelationRankingAdapter2(Context context, List<RelationRankingEntity> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // This holder is filled only for a newly inflated row; a recycled row replaces it with the
        // holder stored in its tag.
        FragmentRankingViewHolder viewHolder = new FragmentRankingViewHolder();
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_relation_ranking_fragment, parent, false);
            viewHolder.classNameText = convertView.findViewById(R.id.tv_class_name);
            viewHolder.relationText = convertView.findViewById(R.id.tv_relation);
            viewHolder.compareText = convertView.findViewById(R.id.tv_compare);
            viewHolder.rootLayout = convertView.findViewById(R.id.llayout_root);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (FragmentRankingViewHolder) convertView.getTag();
        }
        // Every text is set on each bind, so a recycled row never keeps a previous item's values.
        RelationRankingEntity entity = items.get(position);
        viewHolder.classNameText.setText(entity.getClassname());
        viewHolder.relationText.setText(entity.getRelation());
        viewHolder.compareText.setText(entity.getCompair());
        // A new listener is attached on every bind, and the intent carries nothing about this row.
        viewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, RelationRankingActivity.class);
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Filled once for each inflated row and reused through the view tag.
     */
    public static class FragmentRankingViewHolder {
        private LinearLayout rootLayout;
        private TextView classNameText;
        private TextView relationText;
        private TextView compareText;
    }
}
