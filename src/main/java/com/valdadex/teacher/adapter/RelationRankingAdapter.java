/*
 * Fills a ListView with RelationRankingEntity rows, one item_history_relation_ranking view per
 * row. getView inflates a row only when no recycled view is passed in, caches its four text views
 * in a ViewHolder stored as the view's tag, and on reuse reads that holder back before writing the
 * entity's texts. getCount and getItem read the list given to the constructor directly, so they
 * follow any later change made to that same list.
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

public class RelationRankingAdapter extends BaseAdapter{
    private List<RelationRankingEntity> rankings;
    private Context context;
    private LayoutInflater inflater;

    public RelationRankingAdapter(Context context, List<RelationRankingEntity> rankings) {
        this.context = context;
        this.rankings = rankings;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return rankings.size();
    }

    @Override
    public Object getItem(int i) {
        return rankings.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are the positions themselves, so an id names a slot rather than a particular entity.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = new ViewHolder();
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.item_history_relation_ranking, viewGroup, false);
            holder.rankingView = convertView.findViewById(R.id.tv_ranking);
            holder.classNameView = convertView.findViewById(R.id.tv_class_name);
            holder.relationView = convertView.findViewById(R.id.tv_relation);
            holder.compareView = convertView.findViewById(R.id.tv_compare);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        RelationRankingEntity entity = rankings.get(i);
        // The ranking value gets the suffix 月 appended, so a ranking of 3 shows as "3月".
        holder.rankingView.setText(entity.getRanking() + "月");
        holder.classNameView.setText(entity.getClassname());
        holder.relationView.setText(entity.getRelation());

        holder.compareView.setText(entity.getCompair());

        return convertView;
    }

    public static class ViewHolder {
        private TextView rankingView;
        private TextView classNameView;
        private TextView relationView;
        private TextView compareView;
    }
}
