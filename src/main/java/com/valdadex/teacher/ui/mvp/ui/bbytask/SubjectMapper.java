package com.valdadex.teacher.ui.mvp.ui.bbytask;

import io.reactivex.functions.Function;

/**
 * A stateless shared instance that casts each input to String and maps it through
 * SubjectDetailsActivity.parsePictures.
 */
final class SubjectMapper
        implements Function
{

    private SubjectMapper()
    {
    }

    public static Function getInstance()
    {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj)
    {
        return SubjectDetailsActivity.parsePictures((String)obj);
    }

    private static final SubjectMapper INSTANCE = new SubjectMapper();

}
