// Stand-in for OkGo's com.lzy.okgo.model.Progress: download progress of a FileCallback.
package com.lzy.okgo.model;

public class Progress {
    /** Share of the file received so far, 0..1 (1 once the download is complete). */
    public float fraction;
}
