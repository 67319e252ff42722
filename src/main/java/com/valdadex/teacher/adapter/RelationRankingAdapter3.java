/*
 * List adapter for a ranking table: each RelationRankingEntity becomes a row with rank, class
 * name, relation and comparison text. Rows are recycled through a holder kept in the view tag and
 * have no click handling.
 */
package com.valdadex.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.RelationRankingEntity;

import java.util.List;

public class RelationRankingAdapter3 extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<RelationRankingEntity> items;
    private String suffix = "";

    /**
     * Stores the caller's list without copying it; the given suffix replaces the empty default.
     */
    public RelationRankingAdapter3(Context context, List<RelationRankingEntity> items, String suffix) {
        this.context = context;
        this.items = items;
        this.suffix = suffix;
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
        // The row position is used as the id, so ids change whenever items shift in the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Filled only for a newly inflated row; a recycled row swaps it for the holder from its
        // tag.
        RankingViewHolder viewHolder = new RankingViewHolder();
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_relation_ranking, parent, false);
            viewHolder.rankingText = convertView.findViewById(R.id.tv_ranking);
            viewHolder.classNameText = convertView.findViewById(R.id.tv_class_name);
            viewHolder.relationText = convertView.findViewById(R.id.tv_relation);
            viewHolder.compareText = convertView.findViewById(R.id.tv_compare);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (RankingViewHolder) convertView.getTag();
        }
        // All four texts are rewritten on each bind, so a recycled row shows only the current
        // entity.
        RelationRankingEntity entity = items.get(position);
        viewHolder.rankingText.setText(entity.getRanking());
        viewHolder.classNameText.setText(entity.getClassname());
        viewHolder.relationText.setText(entity.getRelation());
        viewHolder.compareText.setText(entity.getCompair());
        return convertView;
    }

    /**
     * One instance per inflated row, stored as that row's tag.
     */
    public static class RankingViewHolder {
        private TextView rankingText;
        private TextView classNameText;
        private TextView relationText;
        private TextView compareText;
    }
}
