package com.valdadex.teacher.ui.activity;

import com.valdadex.teacher.entity.MsgList;

/**
 * What the main screen does with the notice list it fetched after start (MainMsgListRunnable
 * hands the list over on the main thread).
 */
public interface MainActivityHost {
    void showMsgList(MsgList list);
}
