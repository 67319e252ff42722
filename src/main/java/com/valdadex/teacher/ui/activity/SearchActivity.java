/*
 * Screen where the user types or picks a search keyword and is sent to SearchResultActivity with
 * it under AppConstants.KEY_SEARCH_WORD. Past keywords live in one SharedPreferences string under
 * "PRE_SEARCH_HISTORY". saveSearchHistory writes that string, and updateHistoryList parses it into
 * searchHistory, the list behind searchAdapter. Hot words are fetched from the server into
 * hotSearchWords. Each of the three ways to start a search (keyboard search action, history tap,
 * hot-word tap) first posts the keyword to the statistics endpoint, and only the keyboard path
 * adds it to history. onCreate must bind the views before setupHistoryList and setupHotWords
 * configure the RecyclerViews.
 */
package com.valdadex.teacher.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.HotSearchWordAdapter;
import com.valdadex.teacher.adapter.SearchAdapter;
import com.valdadex.teacher.base.BaseActivity;
import com.valdadex.teacher.entity.HotSearchWord;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.session.UserSession;
import com.valdadex.teacher.utils.DateUtils2;
import com.valdadex.teacher.utils.SpHelper;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends BaseActivity implements TextView.OnEditorActionListener {

    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.recycleView_history)
    RecyclerView recycleViewHistory;
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recycleView_hot)
    RecyclerView recycleViewHot;

    /**
     * Package-private adapter over searchHistory; updateHistoryList and the clear-history click
     * mutate that list in place and then notify this adapter.
     */
    SearchAdapter searchAdapter;
    private HotSearchWordAdapter hotSearchWordAdapter;
    /**
     * Holds at most five entries parsed from the stored history string, newest first.
     */
    private ArrayList<String> searchHistory = new ArrayList<>();
    /**
     * Filled only through hotSearchWordAdapter.addData when the hot-word request succeeds.
     */
    private ArrayList<HotSearchWord.DataBean> hotSearchWords = new ArrayList<>();


    /**
     * The adapter must exist before updateHistoryList runs, because that method ends by notifying
     * it; a missing or empty stored string leaves the list empty.
     */
    private void setupHistoryList() {
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recycleViewHistory.setLayoutManager(manager);
        searchAdapter = new SearchAdapter(R.layout.item_history_search, searchHistory);
        recycleViewHistory.setAdapter(searchAdapter);
        String text = SpHelper.getInstance(getBaseContext()).getString("PRE_SEARCH_HISTORY", null);
        if (text != null && text.length() > 0) {
            updateHistoryList(text);
        }
        // Tapping a history entry searches for it again
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            String item = (String) searchAdapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putString(AppConstants.KEY_SEARCH_WORD, item);
            reportSearchStatistics(item);
            openActivity(SearchResultActivity.class, bundle);
        });
    }

    /**
     * Only a non-empty keyword is stored. A keyword already present is matched as a whole entry by
     * surrounding it with "##", so "ab" is not found inside "##abc##". The stored string is then
     * left unchanged and the entry keeps its old position.
     */
    private void saveSearchHistory(String text) {
        String string = SpHelper.getInstance(getBaseContext()).getString("PRE_SEARCH_HISTORY", null);
        if (!TextUtils.isEmpty(text)) {
            // History is stored as "##newest##older##...##"
            StringBuilder builder = new StringBuilder();
            if (string != null) {
                if (string.contains("##" + text + "##")) {
                    builder.append(string);
                } else {
                    // Prepending "##" plus the keyword to the old string, which already starts
                    // with "##", yields e.g. "##b##a##" from "##a##" and "b".
                    builder.append("##");
                    builder.append(text);
                    builder.append(string);
                }
            } else {
                builder.append("##");
                builder.append(text);
                builder.append("##");
            }
            SpHelper.getInstance(getBaseContext()).putString("PRE_SEARCH_HISTORY", builder.toString());
            updateHistoryList(builder.toString());
        }
    }

    /**
     * Splitting "##b##a##" on "##" gives ["", "b", "a"]: the leading empty element is skipped by
     * starting at index 1, and Java drops the trailing empty one.
     */
    private void updateHistoryList(String text) {
        searchHistory.clear();
        if (!TextUtils.isEmpty(text)) {
            String[] strings = text.split("##");
            if (strings != null && strings.length > 0) {
                // Caps the display at five entries (indexes 1 to 5); the stored string itself
                // keeps every keyword ever saved.
                for (int i = 1; i < strings.length && i <= 5; i++) {
                    String str = strings[i];
                    searchHistory.add(str);
                }
            }
        }
        // Runs even when the text was empty, so the cleared list is redrawn.
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * Builds {"clientType":"android","content":keyword} and posts it with the session token. The
     * success callback is empty, so the response never affects the screen.
     */
    final void reportSearchStatistics(String data) {
        JSONObject root = new JSONObject();
        try {
            root.put("clientType", "android");
            root.put("content", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Tagged with this activity, like every request in the class, so OkGo can address them by
        // that tag.
        OkGo.<String>post("http://api.service-host.example/api/service/search/statistics")
                .tag(this)
                .headers(AppConstants.HEADER_TOKEN, getSession().getToken())
                .upJson(root).execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
            }
        });
    }


    /**
     * Hot words share the history item layout and a three-column grid. The click listener is
     * attached after the request is sent; that works because items only appear once the response
     * arrives.
     */
    private void setupHotWords() {
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recycleViewHot.setLayoutManager(manager);
        hotSearchWordAdapter = new HotSearchWordAdapter(R.layout.item_history_search, hotSearchWords);
        recycleViewHot.setAdapter(hotSearchWordAdapter);
        // An empty parameter map is passed through DateUtils2.convertParams to form the JSON body.
        HashMap params = new HashMap<>();
        OkGo.<String>post("http://api.service-host.example/api/service/searchword/list")
                .tag(this)
                .upJson(DateUtils2.convertParams(params))
                .headers(AppConstants.HEADER_TOKEN, UserSession.getInstance(this).getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        final HotSearchWord model = new Gson().fromJson(response.body(), HotSearchWord.class);
                        // A result code of 0 is the only case that adds words and calls
                        // finishLoading; any other code leaves the hot list empty.
                        if (model.getResult() == 0) {
                            hotSearchWordAdapter.addData(model.getData());
                            finishLoading();

                        }
                    }
                });
        hotSearchWordAdapter.setOnItemClickListener((adapter, view, position) -> {
            HotSearchWord.DataBean item = (HotSearchWord.DataBean) adapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putString(AppConstants.KEY_SEARCH_WORD, item.getWordname());
            reportSearchStatistics(item.getWordname());
            openActivity(SearchResultActivity.class, bundle);
        });
    }


    /**
     * The cancel button only clears the typed text. The image view wipes history in both places,
     * the stored preference and the in-memory list, so a later saveSearchHistory starts a fresh
     * string.
     */
    @OnClick({R.id.cancel, R.id.imageView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                edit.setText("");
                break;
            case R.id.imageView:
                SpHelper.getInstance(getBaseContext()).remove("PRE_SEARCH_HISTORY");
                searchHistory.clear();
                searchAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * The keyboard opens over the screen for the keyword; the window shrinks above it so the lists
     * stay in view.
     */
    private void initWindow() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // it; setupHistoryList and setupHotWords then rely on those bound fields.
        setContentView(R.layout.activity_search);
        initWindow();
        ButterKnife.bind(this);
        initToolbar(mToolbar, "");
        mTextView.setText("搜索");
        edit.setOnEditorActionListener(this);
        setupHistoryList();
        setupHotWords();
    }


    /**
     * Reacts only to the keyboard's search action. An empty field shows a toast instead of
     * searching.
     */
    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            if (TextUtils.isEmpty(textView.getText().toString())) {
                showToast("您还没有输入内容！");
            } else {
                Bundle bundle = new Bundle();
                bundle.putString(AppConstants.KEY_SEARCH_WORD, textView.getText().toString());
                // Reports and opens the result screen before saving, so history is updated while
                // the next activity starts.
                reportSearchStatistics(textView.getText().toString());
                openActivity(SearchResultActivity.class, bundle);
                saveSearchHistory(textView.getText().toString());
            }
            // The search action is consumed in both branches; returning false for other actions
            // leaves them to the default handling.
            return true;
        }
        return false;
    }
}
