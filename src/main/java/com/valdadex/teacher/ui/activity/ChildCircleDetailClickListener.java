/*
 * Builds a view click listener tied to one list position; each click calls the host's
 * onDetailChildClick with that stored position and the clicked view.
 */
package com.valdadex.teacher.ui.activity;

import android.view.View;

final class ChildCircleDetailClickListener implements View.OnClickListener {
    private final ChildCircleDetailHost owner;
    /**
     * Fixed when create runs and reported as is on every click, whatever the view's place is
     * later.
     */
    private final int position;

    private ChildCircleDetailClickListener(ChildCircleDetailHost owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    public static View.OnClickListener create(ChildCircleDetailHost owner, int position) {
        return new ChildCircleDetailClickListener(owner, position);
    }

    @Override
    public void onClick(View view) {
        owner.onDetailChildClick(position, view);
    }
}
