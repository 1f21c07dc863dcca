package com.zenlevik.pluginlib.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlevik.pluginlib.R;
import com.zenlevik.pluginlib.view.TitleView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchBoxTest {

    @Test
    public void fakerOpensTheSearchWhichReportsClearsAndDismisses() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        LinearLayout screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        TitleView title = new TitleView(activity);
        SearchFakerView faker = new SearchFakerView(activity, null);
        SearchView search = new SearchView(activity, null);
        search.setVisibility(View.GONE);
        screen.addView(title);
        screen.addView(faker);
        screen.addView(search);
        activity.setContentView(screen);
        SearchUtil util = new SearchUtil(activity);
        util.init(title, faker, search);
        faker.setSearchUtil(util);
        search.setSearchUtil(util);
        List<String> reports = new ArrayList<>();
        search.setOnSearchListener(new SearchListener() {
            @Override
            public void onSearch(String keyword) {
                reports.add("search:" + keyword);
            }

            @Override
            public void onNoResult() {
                reports.add("none");
            }
        });
        search.setOnDismissListener(() -> reports.add("dismiss"));

        faker.findViewById(R.id.layout_search_faker).performClick();
        animate();
        EditText input = search.findViewById(R.id.et_clearable_input);
        View emptyPage = search.findViewById(R.id.search_empty_layout);
        assertEquals(View.VISIBLE, search.getVisibility());
        assertEquals(View.GONE, title.getVisibility());
        assertEquals(0, ((TextView) faker.findViewById(R.id.tv_search_fake)).getMaxHeight());
        assertTrue(input.hasFocus());

        input.setText(" ab\ncd ");
        assertEquals(View.INVISIBLE, emptyPage.getVisibility());
        search.findViewById(R.id.tv_clearable_clear).performClick();
        assertEquals("", input.getText().toString());
        assertEquals(View.VISIBLE, emptyPage.getVisibility());

        input.setText("x");
        search.findViewById(R.id.tv_search_cancel).performClick();
        animate();
        assertEquals(Arrays.asList("search:abcd", "none", "search:x", "none", "dismiss"), reports);
        assertEquals("", input.getText().toString());
        assertEquals(View.GONE, search.getVisibility());
        assertEquals(View.VISIBLE, title.getVisibility());
    }

    private static void animate() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }
}
