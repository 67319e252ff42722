/*
 * An RxJava Consumer bound to one SubjectDetailsActivity, which it keeps for its whole life. The
 * only way to build one is create, because the constructor is private.
 */
package com.valdadex.teacher.ui.mvp.ui.bbytask;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Forwards each emitted value to SubjectDetailsActivity.showPictures, cast to List; other types
 * throw ClassCastException.
 */
final class SubjectDetailsConsumer
        implements Consumer
{

    private final SubjectDetailsActivity activity;

    private SubjectDetailsConsumer(SubjectDetailsActivity activity)
    {
        this.activity = activity;
    }

    public static Consumer create(SubjectDetailsActivity activity)
    {
        return new SubjectDetailsConsumer(activity);
    }

    @Override
    public void accept(Object obj)
    {
        SubjectDetailsActivity.showPictures(activity, (List)obj);
    }
}
