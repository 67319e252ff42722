package com.valdadex.teacher.knowledge;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.valdadex.teacher.Backend;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** What a person sees on the knowledge screens, and what the stand-in stored. */
final class Screens {
    private Screens() {
    }

    /** Every text shown under the view, in tree order. */
    static List<String> texts(View view) {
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

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The list row showing the text, after the rows are laid out; null if none. */
    static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    static View awaitRow(RecyclerView list, String text) {
        Backend.await(() -> row(list, text) != null);
        return row(list, text);
    }

    static void click(View view) {
        view.performClick();
        Backend.idle();
    }

    /** Shows a list fragment in a screen as its pager would: made visible to the user. */
    static <F extends Fragment> F show(FragmentActivity host, F fragment) {
        fragment.setUserVisibleHint(true);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Backend.idle();
        return fragment;
    }

    /** A collection of the stand-in's store, as it is now. */
    static JsonArray stored(BackendServer server, String table) {
        try {
            Field store = BackendServer.class.getDeclaredField("store");
            store.setAccessible(true);
            Object s = store.get(server);
            Method t = s.getClass().getDeclaredMethod("table", String.class);
            t.setAccessible(true);
            synchronized (s) {
                return ((JsonArray) t.invoke(s, table)).deepCopy();
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
