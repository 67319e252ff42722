/*
 * Presenter that fetches a knowledge theme by id from ApiService and forwards the response data
 * straight to the view's showTheme. It keeps no state beyond the view and the service, and
 * onSuccess does nothing.
 */
package com.valdadex.teacher.ui.mvp.ui.knowledgetheme;

import com.valdadex.teacher.entity.KnowledgeTheme;
import com.valdadex.teacher.ui.mvp.remote.ApiService;

public class KnowledgeThemePresenterImpl implements KnowledgeThemeContract.KnowledgeThemePresenter {

    private KnowledgeThemeContract.KnowledgeThemeView view;
    private ApiService model;

    public KnowledgeThemePresenterImpl(KnowledgeThemeContract.KnowledgeThemeView view, ApiService service) {
        this.view = view;
        this.model = service;
    }

    public void loadTheme(int knowledgeId) {
        model.getKnowledgeTheme(knowledgeId, new ApiService.ResultCallback<KnowledgeTheme>() {
            @Override
            public void onResult(KnowledgeTheme result) {
                view.showTheme(result.getData());
            }
        });
    }

    @Override
    public void onSuccess(Object event) {

    }
}
