/*
 * Builds one screen from the library's controls inside a Robolectric FragmentActivity, then drives
 * each control through clicks, text and touches and prints every listener call through say. The
 * search parts only work once SearchUtil has been given the title, faker and search views and then
 * been handed to both the faker and the search view. The two dialogs are shown through the
 * activity's fragment manager, and the main looper must be idled before their views exist to be
 * clicked. The decor view is captured last, so the picture shows the state left by every step
 * above it.
 */
package com.zenlevik.pluginlib;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zenlevik.news.AppStart;
import com.zenlevik.pluginlib.search.SearchFakerView;
import com.zenlevik.pluginlib.search.SearchListener;
import com.zenlevik.pluginlib.search.SearchUtil;
import com.zenlevik.pluginlib.search.SearchView;
import com.zenlevik.pluginlib.view.AudioControlBar;
import com.zenlevik.pluginlib.view.CommonAlertDialog;
import com.zenlevik.pluginlib.view.CommonInputDialog;
import com.zenlevik.pluginlib.view.FullScreenLoadingView;
import com.zenlevik.pluginlib.view.SetupItemView;
import com.zenlevik.pluginlib.view.TitleView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * Not a test: the library's controls on one screen; prints what each reports and, where the
 * machine's native graphics runtime allows it, saves target/pluginlib-example.png. mvn -q test -Dtest=PluginLibExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(AppStart.Host.class)
public class PluginLibExample {

    @Test
    public void showControls() throws Exception {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        TitleView title = new TitleView(activity);
        title.centerTitle(R.string.app_name);
        SearchFakerView faker = new SearchFakerView(activity, null);
        SearchView search = new SearchView(activity, null);
        // Starts hidden; the faker's click is what makes it visible and hides the title, as
        // ControlsTest checks after the opening animation.
        search.setVisibility(View.GONE);
        SetupItemView switchRow = new SetupItemView(activity);
        switchRow.setFunctionName("Switch row");
        // Built with show_switch_btn set to false, this row has no switch and reports
        // checked=false when its layout_root is clicked.
        SetupItemView arrowRow = new SetupItemView(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.show_switch_btn, "false").build());
        arrowRow.setFunctionName("Arrow row");
        AudioControlBar bar = new AudioControlBar(activity);
        bar.setTitle("Headlines");
        bar.setSubtitle("Morning headlines");
        bar.setPlayState(0);
        FullScreenLoadingView loading = new FullScreenLoadingView(activity);
        // The loading view starts GONE, so it is made visible here both for the picture and so
        // that the touch below is swallowed.
        loading.setVisibility(View.VISIBLE);
        LinearLayout screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        // The array order is the top-to-bottom order in the vertical layout.
        for (View view : new View[]{title, faker, search, switchRow, arrowRow, bar, loading}) {
            screen.addView(view);
        }
        activity.setContentView(screen);

        SearchUtil util = new SearchUtil(activity);
        util.init(title, faker, search);
        faker.setSearchUtil(util);
        search.setSearchUtil(util);
        search.setOnSearchListener(new SearchListener() {
            @Override
            public void onSearch(String keyword) {
                say("SearchView onSearch(\"" + keyword + "\")");
            }

            @Override
            public void onNoResult() {
                say("SearchView onNoResult()");
            }
        });
        search.setOnDismissListener(() -> say("SearchView onDismiss()"));
        faker.findViewById(R.id.layout_search_faker).performClick();
        ((EditText) search.findViewById(R.id.et_clearable_input)).setText("  morning news\n");
        // Cancel empties the input and leads to onDismiss.
        search.findViewById(R.id.tv_search_cancel).performClick();

        // One listener serves both rows: the switch row passes its switch state and the arrow row
        // passes false.
        SetupItemView.OnSetupItemClickListener rows = (item, checked) -> say("SetupItemView checked=" + checked);
        switchRow.setOnItemClickListener(rows);
        arrowRow.setOnItemClickListener(rows);
        switchRow.findViewById(R.id.switch_btn).performClick();
        arrowRow.findViewById(R.id.layout_root).performClick();
        // The event is a down at (9, 9) with both times at 0; dispatchTouchEvent returns true when
        // the visible loading view consumes it, so the line prints true.
        say("FullScreenLoadingView swallows a touch: "
                + loading.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 9, 9, 0)));

        CommonAlertDialog alert = CommonAlertDialog.newInstance("Delete this channel?");
        alert.setOnButtonClickListener(new CommonAlertDialog.OnAlertDialogButtonClickListener() {
            @Override
            public void onCancelClick() {
            }

            @Override
            public void onConformClick() {
                say("CommonAlertDialog onConformClick()");
                // The dialog does not close itself on its OK button, so the listener dismisses it.
                alert.dismiss();
            }
        });
        alert.show(activity.getFragmentManager(), "alert");
        CommonInputDialog input = CommonInputDialog.newInstance("Rename (8 characters)");
        // The text is cut to 8 characters before it is trimmed, so " Kitchen speaker " becomes "
        // Kitchen" and is reported as "Kitchen", the same order ControlsTest shows with a limit of
        // 5.
        input.setLengthLimit(8);
        input.setOnInputDialogButtonClickListener(new CommonInputDialog.OnInputDialogButtonClickLister() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConform(String content) {
                say("CommonInputDialog onConform(\"" + content + "\")");
                input.dismiss();
            }
        });
        input.show(activity.getFragmentManager(), "input");
        // Showing a dialog fragment only queues its transaction; running the looper creates the
        // views that getView returns below.
        shadowOf(Looper.getMainLooper()).idle();
        alert.getView().findViewById(R.id.tv_ok).performClick();
        ((EditText) input.getView().findViewById(R.id.et_clearable_input)).setText(" Kitchen speaker ");
        input.getView().findViewById(R.id.tv_ok).performClick();

        AppStart.screenshot(activity.getWindow().getDecorView(), new File("target/pluginlib-example.png"));
    }

    /**
     * Plain standard output, so the lines appear in the test run's console.
     */
    private static void say(String line) {
        System.out.println(line);
    }
}
