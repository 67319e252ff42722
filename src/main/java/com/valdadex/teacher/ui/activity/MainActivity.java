package com.valdadex.teacher.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.valdadex.teacher.R;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.entity.MsgList;
import com.valdadex.teacher.entity.MsgLitepal;
import com.valdadex.teacher.entity.NewFeed;
import com.valdadex.teacher.entity.Tip;
import com.valdadex.teacher.gen.FeedMsgDao;
import com.valdadex.teacher.gen.MsgLitepalDao;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.session.UserSession;
import com.valdadex.teacher.ui.fragment.HomeFragment;
import com.valdadex.teacher.ui.fragment.KindergartenFragment;
import com.valdadex.teacher.ui.mvp.ui.thinktank.ThinkTankFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

/**
 * The home screen after login: the work dashboard, the think tank and "mine" as three tabs over a
 * bottom bar. It registers the push alias and tags of the chosen class or kindergarten, fetches
 * the teachers' notices into the message inbox, and keeps the unread badges of the bar.
 */
public class MainActivity extends BaseActivity implements MainActivityHost {
    private static final String[] TAB_TAGS = {"tab_work", "tab_think", "tab_mine"};
    /** Notices the kindergarten sends to its teachers (the type the inbox keeps). */
    private static final int TEACHER_NOTICE_TYPE = 4;

    private final Handler handler = new Handler();
    private final Fragment[] tabs = new Fragment[3];
    private final TextView[] tabTexts = new TextView[3];
    private TextView workBadge;
    private TextView mineBadge;
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        int[] tabIds = {R.id.main_tab_work, R.id.main_tab_think, R.id.main_tab_mine};
        int[] textIds = {R.id.main_tab_work_text, R.id.main_tab_think_text, R.id.main_tab_mine_text};
        FragmentManager fm = getSupportFragmentManager();
        for (int i = 0; i < tabIds.length; i++) {
            final int index = i;
            tabTexts[i] = findViewById(textIds[i]);
            tabs[i] = fm.findFragmentByTag(TAB_TAGS[i]);
            findViewById(tabIds[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
        }
        workBadge = findViewById(R.id.main_badge_work);
        mineBadge = findViewById(R.id.main_badge_mine);
        EventBus.getDefault().register(this);
        registerPush();
        selectTab(0);
        handler.post(MainActivitySecondTaskRunnable.create(this));
        handler.postDelayed(MainActivityFirstTaskRunnable.create(this), 500);
        updateMsgBadge();
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return new KindergartenFragment();
            case 1:
                return new ThinkTankFragment();
            default:
                return new HomeFragment();
        }
    }

    /** Shows one tab; a tab is made the first time it is chosen. */
    public void selectTab(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (current >= 0 && tabs[current] != null) {
            ft.hide(tabs[current]);
        }
        if (tabs[index] == null) {
            tabs[index] = newTab(index);
            tabs[index].setUserVisibleHint(true);
            ft.add(R.id.main_content, tabs[index], TAB_TAGS[index]);
        } else {
            ft.show(tabs[index]);
        }
        ft.commitAllowingStateLoss();
        for (int i = 0; i < tabTexts.length; i++) {
            tabTexts[i].setTextColor(getResources().getColor(i == index ? R.color.start_tab_selected : R.color.start_tab_normal));
        }
        current = index;
    }

    /** Push resumes (the splash screen stopped it) under the user's alias and class/kindergarten tags. */
    private void registerPush() {
        UserSession session = getUserSession();
        JPushInterface.resumePush(getApplicationContext());
        JPushInterface.setAlias(getApplicationContext(), 1, String.valueOf(session.getUserId()));
        Set<String> tags = new HashSet<>();
        tags.add("garten_" + session.getGartenId());
        if (session.getClassId() > 0) {
            tags.add("class_" + session.getClassId());
        }
        tags.add("role_" + session.getRole());
        JPushInterface.setTags(getApplicationContext(), 2, tags);
    }

    /** The id messages and feed news are filed under: the kindergarten for role 1, the class for role 2. */
    private int groupId() {
        UserSession session = getUserSession();
        if (session.getRole() == AppConstants.ROLE_GARTEN) {
            return session.getGartenId();
        } else if (session.getRole() == AppConstants.ROLE_TEACHER) {
            return session.getClassId();
        }
        return 0;
    }

    /** Fetches the kindergarten's notices to its teachers; MainMsgListRunnable shows them. */
    public void requestNoticeList() {
        JSONObject params = new JSONObject();
        try {
            params.put("curpage", 1);
            params.put("pagesize", 20);
            params.put("noticetype", TEACHER_NOTICE_TYPE);
            params.put("gartenid", getUserSession().getGartenId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<String>post("http://api.school-app.example/app/service/notice/sendlist")
                .tag(this)
                .headers(AppConstants.HEADER_TOKEN, getUserSession().getToken())
                .upJson(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        MsgList list = new Gson().fromJson(response.body(), MsgList.class);
                        if (list != null && list.getResult() == 0 && list.getData() != null) {
                            handler.post(MainMsgListRunnable.create(MainActivity.this, list));
                        }
                    }
                });
    }

    /** Files notices not yet in the inbox as unread, as a received push would, and raises the badges. */
    @Override
    public void showMsgList(MsgList list) {
        int userId = getUserSession().getUserId();
        int groupId = groupId();
        MsgLitepalDao dao = getUserSession().getDaoSession().getMsgLitepalDao();
        for (MsgList.DataBean n : list.getData()) {
            long id = groupId + n.getNoticeid() + userId;
            if (dao.load(id) == null) {
                dao.insert(new MsgLitepal(id, n.getNoticeid(), n.getNoticetype(), n.getContent(), n.getAddtime(),
                        false, n.getTitle(), n.getUsername(), groupId + userId));
            }
        }
        Tip tip = new Tip();
        tip.setTip(1);
        EventBus.getDefault().post(tip);
    }

    /** The dashboard tab's badge: unread class feed news. */
    public void refreshFeedBadge() {
        long unread = getUserSession().getDaoSession().getFeedMsgDao().queryBuilder()
                .where(FeedMsgDao.Properties.isRead.eq(false), FeedMsgDao.Properties.userId.eq(groupId()))
                .count();
        showBadge(workBadge, unread);
    }

    private void updateMsgBadge() {
        long unread = getUserSession().getDaoSession().getMsgLitepalDao().queryBuilder()
                .where(MsgLitepalDao.Properties.isread.eq(false),
                        MsgLitepalDao.Properties.userid.eq(groupId() + getUserSession().getUserId()))
                .count();
        showBadge(mineBadge, unread);
    }

    private void showBadge(TextView badge, long count) {
        if (count > 0) {
            badge.setVisibility(View.VISIBLE);
            badge.setText(count > 99 ? "99+" : String.valueOf(count));
        } else {
            badge.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Tip tip) {
        if (tip == null) {
            return;
        }
        if (tip.getTip() == 1) {
            updateMsgBadge();
        } else if (tip.getTip() == 6) {
            handler.post(MainActivitySecondTaskRunnable.create(this));
        }
    }

    /** HomeFragment posts the unread count when the inbox closes. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NewFeed feed) {
        showBadge(mineBadge, feed.getMsgsize());
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
