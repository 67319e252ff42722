/*
 * Shows either a plain web page or a generated detail page in a WebView, chosen by the
 * KEY_WEB_TYPE extra. For type 1 (a zhidian) or type 2 (an article) it first posts a detail
 * request and waits behind a dialog. When the reply arrives it turns title and content into HTML,
 * sets up the favour and feedback icons, records a browse and loads the HTML. Any other type loads
 * the URL extra at once. The helper listeners in this package read the package-private ids and
 * views directly, and a chrome client swaps the page for a full-screen video container.
 */
package com.valdadex.teacher.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valdadex.teacher.R;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.utils.DateUtils2;
import com.valdadex.teacher.utils.JsonWrapper;
import com.valdadex.teacher.widget.NewWebView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bound view fields are package-private so the generated binder can assign them and the listener
 * classes can use them.
 */
public class BaseWebViewActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.progressbar_webview)
    ProgressBar mProgressbar;
    @BindView(R.id.webview)
    NewWebView mWebView;
    @BindView(R.id.videoContainer)
    FrameLayout videoContainer;
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.iv_feedback)
    ImageView mFeedback;
    @BindView(R.id.iv_favor)
    ImageView mFavor;
    @BindView(R.id.ic_top)
    ImageView mTop;

    /**
     * customView is non-null only while a full-screen video view sits in videoContainer; the
     * chrome client uses it to refuse a second show and to ignore a hide with nothing shown.
     */
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * url starts as the launch extra; for types 1 and 2 it is replaced by generated HTML before
     * the page loads, so handleUrl then compares links against that HTML rather than an address.
     */
    private String url;
    private String title;
    private int type;
    /**
     * favorId above zero marks the item as already favoured and hides its favour icon; it comes
     * from the extra and is overwritten by the detail reply.
     */
    private int favorId;
    /**
     * Package-private so the favour and feedback listeners can send these ids.
     */
    int zhidianId;
    int articleId;

    private DownloadListener downloadListener = DownloadStartListener.create(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_webview);
        ButterKnife.bind(this);
        setupViews();
        // fetchDetail must follow setupViews because it branches on type and sends the ids read
        // there; its reply arrives later, after onCreate has returned.
        fetchDetail();
        // Types 1 and 2 defer view and WebView setup to the detail callback while the dialog
        // covers the wait; any other type loads the given URL now.
        if (type != 1 && type != 2) {
            initViews();
            setupWebView();
        } else {
            showWaitingDialog();
        }

    }

    /**
     * Only reads launch extras into fields; no view is touched here.
     */
    private void  setupViews() {
        url = getStringExtra(AppConstants.URL);
        Log.v("url", "webview:" + url);
        title = getStringExtra(AppConstants.TITLE);
        type = getIntExtra(AppConstants.KEY_WEB_TYPE);
        zhidianId = getIntExtra("zhidianid");
        articleId = getIntExtra("articleid");
        favorId=getIntExtra("favorid");

    }

    /**
     * Example: type 1 with favorId 0 shows both icons, mFavor favouring the zhidian and mFeedback
     * opening feedback. Type 2 with favorId 7 hides mFeedback, which in that type serves as the
     * favour icon with the shoucang drawable. Each branch also posts a browse record, so each call
     * records one view.
     */
    private void initViews() {
        setupToolbar(mToolbar, "");
        mTextView.setText(title);
        if (type == 1) {
            mFeedback.setVisibility(View.VISIBLE);
            if(favorId >0){
                mFavor.setVisibility(View.GONE);
            }else {
                mFavor.setVisibility(View.VISIBLE);
            }

            setFavorListeners();
            recordZhidianBrowse();
        } else if (type == 2) {
            if(favorId >0){
                mFeedback.setVisibility(View.GONE);
            }else {
                mFeedback.setVisibility(View.VISIBLE);
                mFeedback.setImageResource(R.drawable.ic_icon_shoucang);
            }

            setFeedbackListener();
            recordArticleBrowse();
        }
    }

    @SuppressLint("JavascriptInterface")
    private void setupWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebChromeClient(new CustomChromeClient());
        mWebView.setWebViewClient(new PageWebViewClient());
        mWebView.setDownloadListener(downloadListener);
        if(type !=1 && type !=2 ){
            mWebView.loadUrl(url);
        }
        else{
            // For detail pages, url holds the generated HTML document
            mWebView.loadDataWithBaseURL("",url,"text/html; charset=UTF-8",null,"");
        }
        // The scroll listener toggles mTop, and tapping mTop scrolls back to the top.
        mWebView.setOnScrollChangeListener(ScrollChangeListener.create(this));
        mTop.setOnClickListener(ScrollTopClickListener.create(this));
    }

    private void onPageLoaded() {

    }

    /**
     * Type 2 only: mFeedback carries the article favour action.
     */
    private void setFeedbackListener() {

        mFeedback.setOnClickListener(ArticleFavorClickListener.create(this));
    }
    /**
     * Type 1 only: mFavor favours the zhidian, while mFeedback opens the feedback screen with its
     * id.
     */
    private void setFavorListeners() {

        mFavor.setOnClickListener(ZhidianFavorClickListener.create(this));
        mFeedback.setOnClickListener(FeedbackClickListener.create(this));
    }

    /**
     * Posts the article id so the server logs a view; the reply body is not used.
     */
    private void recordArticleBrowse() {
        JSONObject recordParams = new JSONObject();
        try {
            recordParams.put("articleid", articleId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<String>post("http://api.teacher.example/teacher/service/article/browse")
                .tag(this)
                .headers(AppConstants.TOKEN, getDataManager().getToken())
                .upJson(recordParams)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                    }
                });
    }

    /**
     * Posts the zhidian id so the server logs a view; the reply body is not used.
     */
    private void recordZhidianBrowse() {
        JSONObject recordParams = new JSONObject();
        try {
            recordParams.put("zhidianid", zhidianId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<String>post("http://api.teacher.example/teacher/service/knowledge/zhidian/browse")
                .tag(this)
                .headers(AppConstants.TOKEN, getDataManager().getToken())
                .upJson(recordParams)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                    }
                });
    }

    /**
     * Both branches post the id with the session token. On success they take title, content and
     * favorid from the data child, build HTML through DateUtils2.toHtml, then run initViews and
     * setupWebView and close the dialog last. On error showWithoutDetail also closes the dialog,
     * so it closes on either outcome. No request is sent for other types.
     */
    private void fetchDetail() {
        if (type == 1) {
            JSONObject zhidianParams = new JSONObject();
            try {
                zhidianParams.put("zhidianid", zhidianId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            OkGo.<String>post("http://api.teacher.example/teacher/service/knowledge/zhidian/detail")
                    .tag(BaseWebViewActivity.this)
                    .headers(AppConstants.TOKEN, getDataManager().getToken())
                    .upJson(zhidianParams)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            JsonWrapper wrapper = JsonWrapper.parse(response.body()).getChild("data");
                            String content = wrapper.getString("content");

                            // The title from the extra is replaced so the toolbar text matches the
                            // fetched item.
                            title = wrapper.getString("title");
                            favorId=wrapper.getInt("favorid");
                            url = DateUtils2.toHtml(title, content);
                            initViews();
                            setupWebView();
                            dismissWaitingDialog();

                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            showWithoutDetail();
                        }
                    });
        }
        else if(type==2){
            JSONObject articleParams = new JSONObject();
            try {
                articleParams.put("articleid", articleId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            OkGo.<String>post("http://api.teacher.example/teacher/service/article/detail")
                    .tag(BaseWebViewActivity.this)
                    .headers(AppConstants.TOKEN, getDataManager().getToken())
                    .upJson(articleParams)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            JsonWrapper wrapper = JsonWrapper.parse(response.body()).getChild("data");
                            String content = wrapper.getString("content");

                            title = wrapper.getString("title");
                            favorId=wrapper.getInt("favorid");
                            url = DateUtils2.toHtml(title, content);
                            initViews();
                            setupWebView();
                            dismissWaitingDialog();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            showWithoutDetail();
                        }
                    });
        }
    }



    /**
     * A failed detail request still gets its toolbar and title, but no favour buttons, as
     * favorid is unknown.
     */
    private void showWithoutDetail() {
        setupToolbar(mToolbar, "");
        mTextView.setText(title);
        dismissWaitingDialog();
    }

    /**
     * Returns true when it has decided how to open the link itself: the current url and http or
     * https links load inside the WebView, and tel: links open the dialler. Anything else, such as
     * a mailto: link, returns false and leaves the load to the WebView.
     */
    protected boolean handleUrl(WebView view, String strUrl) {
        Uri uri = Uri.parse(strUrl);
        if (url.equals(strUrl)) {
            view.loadUrl(strUrl);
            return true;
        } else if (strUrl.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(intent);
            return true;
        } else if (strUrl.startsWith("http://") || strUrl.startsWith("https://")) {
            view.loadUrl(strUrl);
            return true;
        }
        return false;
    }

    @SuppressWarnings("deprecation")
    private class PageWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handleUrl(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            onPageLoaded();
        }
    }

    private class CustomChromeClient extends WebChromeClient {
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // Landscape and the hidden WebView are set first. If a custom view is already shown,
            // the new one is refused through its callback and the existing one stays.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mWebView.setVisibility(View.INVISIBLE);
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }
            videoContainer.addView(view);
            customView = view;
            customViewCallback = callback;
            videoContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public void onHideCustomView() {
            // A hide with no custom view shown returns early, so the stored callback is only used
            // for a view that was actually added.
            if (customView == null) {
                return;
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            customView.setVisibility(View.GONE);
            videoContainer.removeView(customView);
            customView = null;
            videoContainer.setVisibility(View.GONE);
            // The callback is told only after the view is removed and the container hidden, and
            // the WebView is shown again last.
            customViewCallback.onCustomViewHidden();
            mWebView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            mProgressbar.setProgress(newProgress);
            // Progress runs from 0 to 100; the bar hides only at exactly 100 and shows again for
            // any later load.
            if (newProgress == 100) {
                mProgressbar.setVisibility(View.GONE);
            } else {
                mProgressbar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView history first and closes the activity only when there is
        // none.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is stopped and destroyed before super.onDestroy runs; the null check covers
        // a destroy before the views were bound.
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's home button acts like the back key, so it also steps back through
                // page history; super is still called afterwards.
                onBackPressed();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
