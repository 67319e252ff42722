package com.valdadex.teacher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valdadex.teacher.ui.activity.ImagesActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** What a person sees on a screen (its texts and list rows), and taps on it. */
public final class Views {
    private Views() {
    }

    /** Every visible text under the view, in tree order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lays the view out on a tall window, so a list shows all its rows. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
    }

    /** The texts of the list's rows as laid out, one string per row. */
    public static List<String> rows(RecyclerView list) {
        layout(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(String.join(" ", texts(list.getChildAt(i))));
        return out;
    }

    /** The laid-out row showing the text; null if none. */
    public static View row(RecyclerView list, String text) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    public static View awaitRow(RecyclerView list, String text) {
        Backend.await(() -> row(list, text) != null);
        return row(list, text);
    }

    public static void click(View view) {
        view.performClick();
        Backend.idle();
    }

    /** The list of the screen's fragment of that class, once its view exists. */
    public static RecyclerView list(FragmentActivity screen, Class<? extends Fragment> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return f.getView().findViewById(R.id.recycleView);
        }
        return null;
    }

    /** Shows a list fragment in a screen as its pager would: made visible to the user. */
    public static <F extends Fragment> F show(FragmentActivity host, F fragment) {
        fragment.setUserVisibleHint(true);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Backend.idle();
        return fragment;
    }

    /**
     * Opens the picture viewer that the screen started for a result, deletes the picture shown
     * and goes back, handing the viewer's result to the screen.
     */
    public static void deleteInViewer(Activity screen) {
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        ActivityController<ImagesActivity> controller = Robolectric.buildActivity(ImagesActivity.class, started.intent);
        shadowOf(controller.get()).setCallingActivity(screen.getComponentName());
        ImagesActivity viewer = controller.setup().get();
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.image_delete).getVisibility());
        click(viewer.findViewById(R.id.image_delete));
        click(viewer.findViewById(R.id.image_back));
        shadowOf(screen).receiveResult(started.intent, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());
        Backend.idle();
    }
}
