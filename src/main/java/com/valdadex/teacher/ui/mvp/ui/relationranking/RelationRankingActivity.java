package com.valdadex.teacher.ui.mvp.ui.relationranking;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.RelationRankingAdapter3;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.entity.RelationRankingEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The related-staff ranking (相关人员排行榜), opened with no extras from the kindergarten tab and
 * its ranking rows: rank, class, relation and comparison per row. No server path serves
 * rankings, so the rows are made the way the kindergarten tab makes its own ranking rows.
 */
public class RelationRankingActivity extends BaseActivity {

    private final List<RelationRankingEntity> rankingList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relation_ranking);
        initToolbar(findViewById(R.id.toolbar), "");
        ((TextView) findViewById(R.id.textView)).setText("相关人员排行榜");
        for (int i = 1; i < 5; i++) {
            rankingList.add(new RelationRankingEntity("" + i, "小班", "12" + i, "6" + i));
        }
        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(new RelationRankingAdapter3(this, rankingList, ""));
    }
}
