/*
 * A Runnable that hands a message list, captured at creation, to the host's showMsgList when run.
 * The data travels with the task to whichever thread runs it.
 */
package com.valdadex.teacher.ui.activity;

import com.valdadex.teacher.entity.MsgList;

final class MainMsgListRunnable implements Runnable {
    private final MainActivityHost owner;
    /**
     * Held by reference from the moment create is called.
     */
    private final MsgList list;

    private MainMsgListRunnable(MainActivityHost owner, MsgList list) {
        this.owner = owner;
        this.list = list;
    }

    public static Runnable create(MainActivityHost owner, MsgList list) {
        return new MainMsgListRunnable(owner, list);
    }

    @Override
    public void run() {
        owner.showMsgList(list);
    }
}
