/*
 * When a DialogUtil prompt is confirmed, calls the activity's cancelFavor with the theme entry
 * chosen when the callback was built. The entry to act on travels with the callback and is not
 * looked up again at confirm time.
 */
package com.valdadex.teacher.ui.activity;

import com.valdadex.teacher.entity.FocusKnowledgeTheme;
import com.valdadex.teacher.utils.DialogUtil;

final class FocusKnowledgeThemeRefreshListener implements DialogUtil.ConfirmCallback {
    private final FocusKnowledgeThemeActivity activity;
    /**
     * The entry passed to cancelFavor; the reference is captured when create runs.
     */
    private final FocusKnowledgeTheme.DataBean bean;

    private FocusKnowledgeThemeRefreshListener(FocusKnowledgeThemeActivity activity,
                                              FocusKnowledgeTheme.DataBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    public static DialogUtil.ConfirmCallback create(FocusKnowledgeThemeActivity activity,
                                             FocusKnowledgeTheme.DataBean bean) {
        return new FocusKnowledgeThemeRefreshListener(activity, bean);
    }

    @Override
    public void onConfirm() {
        activity.cancelFavor(bean);
    }
}
