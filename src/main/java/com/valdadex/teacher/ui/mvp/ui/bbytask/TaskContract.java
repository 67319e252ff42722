package com.valdadex.teacher.ui.mvp.ui.bbytask;

/**
 * The new-task screen's contract: the view of BbyTaskContract, and a presenter that fetches an
 * upload token for a scope and hands it to the view's showUploadToken.
 */
public interface TaskContract {

    interface View2 extends BbyTaskContract.View2 {
    }

    interface Presenter extends BbyTaskContract.Presenter {
        /**
         * Asks for an upload token of this scope; it arrives as loadUploadToken's result does.
         */
        default void fetchToken(String scope) {
            loadUploadToken(scope);
        }
    }
}
