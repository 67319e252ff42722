/*
 * An RxJava Consumer bound to one BbyTaskDetailsActivity that passes each emitted value, cast to
 * List, to BbyTaskDetailsActivity.access$2700; a value that is not a List throws
 * ClassCastException.
 */
package com.valdadex.teacher.ui.mvp.ui.bbytask;

import java.util.List;

import io.reactivex.functions.Consumer;

final class TaskListConsumer
        implements Consumer
{

    private final BbyTaskDetailsActivity activity;

    private TaskListConsumer(BbyTaskDetailsActivity activity)
    {
        this.activity = activity;
    }

    public static Consumer create(BbyTaskDetailsActivity activity)
    {
        return new TaskListConsumer(activity);
    }

    @Override
    public void accept(Object obj)
    {
        BbyTaskDetailsActivity.access$2700(activity, (List)obj);
    }
}
