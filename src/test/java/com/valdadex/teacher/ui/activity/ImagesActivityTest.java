/*
 * Robolectric test of ImagesActivity's pager. open() passes three Images in a Bundle under "data",
 * with the start index under "position". The test checks the page count, the starting page and the
 * title, which shows the 1-based page over the total. It also checks that the title follows page
 * changes and that the delete control stays hidden.
 */
package com.valdadex.teacher.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valdadex.teacher.Backend;
import com.valdadex.teacher.R;
import com.valdadex.teacher.entity.Images;
import com.yanzhenjie.album.widget.photoview.FixViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The image viewer other screens open over a list of urls. */
@RunWith(RobolectricTestRunner.class)
public class ImagesActivityTest {

    /** As SubjectDetailsActivity builds it: "data" and "position", started without a result. */
    private static ImagesActivity open(int position) {
        // The three entries differ only in url.
        ArrayList<Images> images = new ArrayList<>();
        for (String url : new String[]{"http://cdn.example/a.jpg", "http://cdn.example/b.jpg", "http://cdn.example/c.jpg"}) {
            images.add(new Images(url, 200, 200, 10, 300));
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", images);
        // The position is 0-based: open(1) starts on the second image, titled "2/3".
        bundle.putInt("position", position);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagesActivity.class).putExtras(bundle);
        return Robolectric.buildActivity(ImagesActivity.class, intent).setup().get();
    }

    private static String title(ImagesActivity viewer) {
        return ((TextView) viewer.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void pagesThroughTheUrlsItIsGiven() {
        ImagesActivity viewer = open(1);
        FixViewPager pager = viewer.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", title(viewer));
        pager.setCurrentItem(2);
        // Idle after each page change, so the title update has run: page 2 reads "3/3" and page 0
        // reads "1/3".
        Backend.idle();
        assertEquals("3/3", title(viewer));
        pager.setCurrentItem(0);
        Backend.idle();
        assertEquals("1/3", title(viewer));
        // Nothing takes an edited list back, so nothing can be deleted.
        assertEquals(View.GONE, viewer.findViewById(R.id.image_delete).getVisibility());
    }
}
