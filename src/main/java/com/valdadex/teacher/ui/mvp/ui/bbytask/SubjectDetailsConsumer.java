package com.valdadex.teacher.ui.mvp.ui.bbytask;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Forwards each emitted value to SubjectDetailsActivity.access$2600, cast to List; other types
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
        SubjectDetailsActivity.access$2600(activity, (List)obj);
    }
}
