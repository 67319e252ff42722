package com.valdadex.teacher.ui.mvp.ui.thinktank;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdadex.teacher.R;
import com.valdadex.teacher.adapter.HotRecommendAdapter;
import com.valdadex.teacher.adapter.NewRecommendAdapter;
import com.valdadex.teacher.adapter.TypeAdapter;
import com.valdadex.teacher.base.BaseFragment;
import com.valdadex.teacher.base.BaseWebViewActivity;
import com.valdadex.teacher.entity.AdList;
import com.valdadex.teacher.entity.CategoryFirst;
import com.valdadex.teacher.entity.HotRecommend;
import com.valdadex.teacher.entity.Multiple;
import com.valdadex.teacher.session.AppConstants;
import com.valdadex.teacher.ui.activity.ChildCircleActivity;
import com.valdadex.teacher.ui.activity.KnowledgePlateActivity;
import com.valdadex.teacher.ui.activity.SearchActivity;
import com.valdadex.teacher.ui.mvp.ApiProvider;
import com.valdadex.teacher.ui.mvp.ui.knowledgetheme.KnowledgeThemeActivity;
import com.valdadex.teacher.ui.mvp.ui.zlundetail.ZlunDetailActivity;
import com.valdadex.teacher.utils.JsonWrapper;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * The think-tank (智库) tab: a search bar, the ad banner, the knowledge categories, the experts and
 * the hot recommended themes above the paged feed of the newest themes, discussions and articles.
 * Pull to refresh loads all of them again.
 */
public class ThinkTankFragment extends BaseFragment implements ThinkTankContract.ThinkTankView {
    private static final int PAGE_SIZE = 10;
    /** The banner's ads are the type-2 ads of ad/list. */
    private static final int AD_TYPE = 2;

    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefresh;

    private ThinkTankPresenterImpl presenter;
    private Banner banner;
    private TypeAdapter typeAdapter;
    private HotRecommendAdapter hotAdapter;
    private NewRecommendAdapter newAdapter;
    private int page = 1;
    private int total;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_think_tank, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        presenter = new ThinkTankPresenterImpl(this, ApiProvider.provide(getActivity()));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        View header = LayoutInflater.from(getContext()).inflate(R.layout.header_think_tank, mRecyclerView, false);
        header.findViewById(R.id.tv_search).setOnClickListener(v -> openActivity(SearchActivity.class));
        header.findViewById(R.id.tv_expert).setOnClickListener(v -> openActivity(ChildCircleActivity.class));
        banner = header.findViewById(R.id.banner);

        RecyclerView typeList = header.findViewById(R.id.rv_type);
        typeList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        typeAdapter = new TypeAdapter(R.layout.item_type, new ArrayList<>());
        typeAdapter.setOnItemClickListener(ThinkTankItemClickListener.create(this));
        typeAdapter.setOnItemChildClickListener(ThinkTankItemChildClickListener.create(this));
        typeList.setAdapter(typeAdapter);

        RecyclerView hotList = header.findViewById(R.id.rv_hot);
        hotList.setLayoutManager(new LinearLayoutManager(getContext()));
        hotAdapter = new HotRecommendAdapter(R.layout.item_hot_recommend, new ArrayList<>());
        hotAdapter.setOnItemClickListener(ThinkTankItemClickListener.create(this));
        hotList.setAdapter(hotAdapter);

        newAdapter = new NewRecommendAdapter(new ArrayList<>());
        newAdapter.addHeaderView(header);
        newAdapter.setOnItemClickListener(ThinkTankItemClickListener.create(this));
        newAdapter.setOnItemChildClickListener(ThinkTankItemChildClickListener.create(this));
        mRecyclerView.setAdapter(newAdapter);
        newAdapter.setOnLoadMoreListener(this::loadMore, mRecyclerView);
        mSwipeRefresh.setOnRefreshListener(ThinkTankRefreshListener.create(this));
        refresh();
    }

    private void refresh() {
        page = 1;
        presenter.loadAds(1, PAGE_SIZE, AD_TYPE);
        presenter.loadCategories(0, 1, 20);
        presenter.loadHotRecommend(1, 3, 1);
        presenter.loadMultiple(page, PAGE_SIZE);
    }

    private void loadMore() {
        if (newAdapter.getData().size() >= total) {
            newAdapter.loadMoreEnd();
        } else {
            page++;
            presenter.loadMoreMultiple(page, PAGE_SIZE);
        }
    }

    @Override
    public void showCategories(List<CategoryFirst.DataBean> dataBeans) {
        typeAdapter.setNewData(dataBeans);
    }

    @Override
    public void showHotRecommend(List<HotRecommend.DataBean> data, int total) {
        hotAdapter.setNewData(data);
    }

    @Override
    public void showAds(List<AdList.DataBean> data) {
        List<String> pictures = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (AdList.DataBean ad : data) {
            pictures.add("http://images.kindergarten.example/" + JsonWrapper.parse(ad.getPicturesjson()).getString("pic"));
            titles.add(ad.getTitle());
        }
        banner.setImages(pictures)
                .setBannerTitles(titles)
                .setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        Glide.with(context).load(path).into(imageView);
                    }
                })
                .setOnBannerListener(ThinkTankBannerListener.create(this, data))
                .start();
    }

    @Override
    public void showMultiple(List<Multiple.DataBean> data, int total) {
        mSwipeRefresh.setRefreshing(false);
        this.total = total;
        newAdapter.setNewData(data);
    }

    @Override
    public void showMoreMultiple(List<Multiple.DataBean> data, int total) {
        this.total = total;
        newAdapter.addData(data);
        newAdapter.loadMoreComplete();
    }

    /** An ad that redirects opens its address (content) in the web view. */
    static void onBannerClick(ThinkTankFragment fragment, List list, int position) {
        AdList.DataBean ad = (AdList.DataBean) list.get(position);
        if (ad.getRedirect() == 1) {
            Bundle bundle = new Bundle();
            bundle.putString(AppConstants.URL, ad.getContent());
            bundle.putString(AppConstants.TITLE, ad.getTitle());
            fragment.openActivity(BaseWebViewActivity.class, bundle);
        }
    }

    static void onItemClick(ThinkTankFragment fragment, BaseQuickAdapter adapter, View view, int position) {
        Object item = adapter.getItem(position);
        if (item instanceof CategoryFirst.DataBean) {
            fragment.openCategory((CategoryFirst.DataBean) item);
        } else if (item instanceof HotRecommend.DataBean) {
            fragment.openTheme(((HotRecommend.DataBean) item).getKnowledgeid());
        } else if (item instanceof Multiple.DataBean) {
            fragment.openRecent((Multiple.DataBean) item);
        }
    }

    /** The category's picture and the article's picture open what their rows open. */
    static void onItemChildClick(ThinkTankFragment fragment, BaseQuickAdapter adapter, View view, int position) {
        onItemClick(fragment, adapter, view, position);
    }

    static void onRefresh(ThinkTankFragment fragment) {
        fragment.refresh();
    }

    private void openCategory(CategoryFirst.DataBean category) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("category", category);
        openActivity(KnowledgePlateActivity.class, bundle);
    }

    private void openTheme(int knowledgeId) {
        Bundle bundle = new Bundle();
        bundle.putInt("knowledgeid", knowledgeId);
        openActivity(KnowledgeThemeActivity.class, bundle);
    }

    /** Type 1 is a theme, 2 a discussion, 3 an article. */
    private void openRecent(Multiple.DataBean item) {
        Bundle bundle = new Bundle();
        switch (item.getItemType()) {
            case 1:
                openTheme(item.getKnowledgeid());
                break;
            case 2:
                bundle.putInt("discussid", item.getDiscussid());
                openActivity(ZlunDetailActivity.class, bundle);
                break;
            case 3:
                bundle.putInt(AppConstants.KEY_WEB_TYPE, 2);
                bundle.putInt("articleid", item.getArticleid());
                openActivity(BaseWebViewActivity.class, bundle);
                break;
        }
    }
}
