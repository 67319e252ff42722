/*
 * Pairs the knowledge-theme view, which receives one theme's data through showTheme, with a
 * presenter interface that adds nothing to Callback.
 */
package com.valdadex.teacher.ui.mvp.ui.knowledgetheme;

import com.valdadex.teacher.entity.KnowledgeTheme;
import com.valdadex.teacher.ui.mvp.Callback;
import com.valdadex.teacher.ui.mvp.View2;

public interface KnowledgeThemeContract {
    interface KnowledgeThemePresenter extends Callback{
        
    }
    interface KnowledgeThemeView extends View2<KnowledgeThemePresenter>{
        void showTheme(KnowledgeTheme.DataBean dataBean);
    }
}
