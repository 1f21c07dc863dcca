/*
 * Robolectric tests that drive the library's controls inside a FragmentActivity and record each
 * listener call as a string in reports, so every test ends by comparing the calls and their order.
 * show puts views into a vertical layout as the activity's content, tap sends a real down and up
 * to the middle of a view, idle runs what is queued on the main looper, and animate also moves the
 * looper's clock on 300 ms so animations finish. Dialogs are shown through the fragment manager
 * and idled before their views are read; openInput keeps the last input dialog in dialog for the
 * focus check.
 */
package com.zenlevik.pluginlib.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlevik.pluginlib.R;
import com.zenlevik.pluginlib.search.SearchFakerView;
import com.zenlevik.pluginlib.search.SearchListener;
import com.zenlevik.pluginlib.search.SearchUtil;
import com.zenlevik.pluginlib.search.SearchView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ControlsTest {
    /**
     * Field initializers run for each test, since JUnit makes a new instance per test, so every
     * test gets its own activity and an empty reports list.
     */
    private final FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
    private final List<String> reports = new ArrayList<>();
    private CommonInputDialog dialog;

    @Test
    public void fakerOpensTheSearchWhichReportsClearsAndDismisses() {
        TitleView title = new TitleView(activity);
        SearchFakerView faker = new SearchFakerView(activity, null);
        SearchView search = new SearchView(activity, null);
        search.setVisibility(View.GONE);
        show(title, faker, search);
        SearchUtil util = new SearchUtil(activity);
        util.init(title, faker, search);
        faker.setSearchUtil(util);
        search.setSearchUtil(util);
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
        // Advancing the clock lets the opening animation finish before visibility and the faker's
        // height are checked.
        animate();
        EditText input = search.findViewById(R.id.et_clearable_input);
        View emptyPage = search.findViewById(R.id.search_empty_layout);
        assertEquals(View.VISIBLE, search.getVisibility());
        assertEquals(View.GONE, title.getVisibility());
        // A max height of 0 collapses the faker's text while the search is open.
        assertEquals(0, ((TextView) faker.findViewById(R.id.tv_search_fake)).getMaxHeight());
        assertTrue(input.hasFocus());

        // Reported as search:abcd then none: the spaces around the text and the line break are
        // left out, and non-empty text hides the empty page.
        input.setText(" ab\ncd ");
        assertEquals(View.INVISIBLE, emptyPage.getVisibility());
        // Clearing empties the input without a report, and the empty page comes back.
        search.findViewById(R.id.tv_clearable_clear).performClick();
        assertEquals("", input.getText().toString());
        assertEquals(View.VISIBLE, emptyPage.getVisibility());

        input.setText("x");
        // Cancel clears the input and, once the closing animation runs, reports dismiss and brings
        // the title back.
        search.findViewById(R.id.tv_search_cancel).performClick();
        animate();
        assertEquals(Arrays.asList("search:abcd", "none", "search:x", "none", "dismiss"), reports);
        assertEquals("", input.getText().toString());
        assertEquals(View.GONE, search.getVisibility());
        assertEquals(View.VISIBLE, title.getVisibility());
    }

    @Test
    public void setupItemReportsItsSwitchOrFalseUntilDisabled() {
        SetupItemView switchRow = new SetupItemView(activity);
        SetupItemView arrowRow = new SetupItemView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.show_switch_btn, "false").build());
        show(switchRow, arrowRow);
        SetupItemView.OnSetupItemClickListener listener =
                (item, checked) -> reports.add((item == switchRow ? "switch:" : "arrow:") + checked);
        switchRow.setOnItemClickListener(listener);
        arrowRow.setOnItemClickListener(listener);

        // Each tap on the switch flips it, so two taps report false and then true; the arrow row,
        // having no switch, reports false.
        tap(switchRow.findViewById(R.id.switch_btn));
        tap(switchRow.findViewById(R.id.switch_btn));
        tap(arrowRow.findViewById(R.id.layout_root));
        // Once disabled, neither row reports taps, so the list ends after arrow:false.
        switchRow.setItemEnable(false);
        arrowRow.setItemEnable(false);
        tap(switchRow.findViewById(R.id.switch_btn));
        tap(arrowRow.findViewById(R.id.layout_root));
        assertEquals(Arrays.asList("switch:false", "switch:true", "arrow:false"), reports);
    }

    @Test
    public void alertDialogShowsItsTextsAndPassesBothButtons() {
        CommonAlertDialog alert = CommonAlertDialog.newInstance("Delete it?");
        // The left button is tv_cancel and the right one is tv_ok, as the text and click checks
        // below show.
        alert.setLeftBtnText("No");
        alert.setRightBtnText("Yes");
        alert.setOnButtonClickListener(new CommonAlertDialog.OnAlertDialogButtonClickListener() {
            @Override
            public void onCancelClick() {
                reports.add("cancel");
            }

            @Override
            public void onConformClick() {
                reports.add("ok");
            }
        });
        alert.show(activity.getFragmentManager(), "alert");
        idle();
        View view = alert.getView();
        assertEquals("Delete it?", text(view, R.id.common_alert_title));
        // With no content set, the content line is GONE, so only the title shows.
        assertEquals(View.GONE, view.findViewById(R.id.common_alert_content).getVisibility());
        assertEquals("No", text(view, R.id.tv_cancel));
        view.findViewById(R.id.tv_cancel).performClick();
        view.findViewById(R.id.tv_ok).performClick();
        assertEquals(Arrays.asList("cancel", "ok"), reports);

        CommonAlertDialog withContent = CommonAlertDialog.newInstance("Sure?");
        withContent.setContent("It can't be undone.");
        withContent.show(activity.getFragmentManager(), "content");
        idle();
        // An unset right button reads OK, and set content makes the content line visible.
        assertEquals("OK", text(withContent.getView(), R.id.tv_ok));
        assertEquals(View.VISIBLE, withContent.getView().findViewById(R.id.common_alert_content).getVisibility());
    }

    @Test
    public void inputDialogLimitsAndTrimsTheTextAndReportsCancel() {
        EditText limited = openInput("Rename", 5);
        assertEquals("Name", limited.getHint().toString());
        // With the limit of 5, the text is cut to "  abc" and then trimmed when OK reports it,
        // giving ok:abc.
        limited.setText("  abcdefg");
        // The title and buttons sit two levels above the input field.
        View view = (View) limited.getParent().getParent();
        // The title from newInstance wins over the later setTitle("not this") in openInput.
        assertEquals("Rename", text(view, R.id.tv_input_title));
        view.findViewById(R.id.tv_ok).performClick();
        // OK doesn't close the dialog, so its cancel button still reports.
        view.findViewById(R.id.tv_cancel).performClick();

        // A limit of 0 leaves the text uncut; only the trailing space is trimmed, giving ok:a
        // longer note.
        EditText unlimited = openInput("Note", 0);
        unlimited.setText("a longer note ");
        // Setting the text leaves the cursor at the start.
        assertEquals(0, unlimited.getSelectionStart());
        // The focus request puts the cursor after the text.
        dialog.requestFocus();
        // The cursor move only shows after the looper has run.
        animate();
        assertEquals(unlimited.length(), unlimited.getSelectionStart());
        ((View) unlimited.getParent().getParent()).findViewById(R.id.tv_ok).performClick();
        assertEquals(Arrays.asList("ok:abc", "cancel", "ok:a longer note"), reports);
    }

    @Test
    public void loadingViewStartsHiddenAndSwallowsTouchesWhenShown() {
        View below = new View(activity);
        below.setOnClickListener(v -> reports.add("below"));
        FullScreenLoadingView loading = new FullScreenLoadingView(activity);
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(below, new FrameLayout.LayoutParams(200, 200));
        // Added last, the loading view lies on top of the view below it and covers the same 200 by
        // 200 area.
        frame.addView(loading, new FrameLayout.LayoutParams(200, 200));
        show(frame);
        assertEquals(View.GONE, loading.getVisibility());
        // While the loading view is GONE, the tap reaches the view below and reports below.
        tap(frame);
        loading.setVisibility(View.VISIBLE);
        idle();
        // Now the shown loading view swallows the tap, so below is reported just once.
        tap(frame);
        assertEquals(Arrays.asList("below"), reports);
    }

    private EditText openInput(String title, int lengthLimit) {
        CommonInputDialog input = CommonInputDialog.newInstance(title);
        // Kept so the test can call requestFocus on the last opened dialog.
        dialog = input;
        input.setTitle("not this");
        input.setHint("Name");
        input.setLengthLimit(lengthLimit);
        input.setOnInputDialogButtonClickListener(new CommonInputDialog.OnInputDialogButtonClickLister() {
            @Override
            public void onCancel() {
                reports.add("cancel");
            }

            @Override
            public void onConform(String content) {
                reports.add("ok:" + content);
            }
        });
        // The title doubles as the fragment tag, so each opened dialog gets its own tag.
        input.show(activity.getFragmentManager(), title);
        idle();
        return input.getView().findViewById(R.id.et_clearable_input);
    }

    private void show(View... views) {
        LinearLayout screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        for (View view : views) {
            screen.addView(view);
        }
        activity.setContentView(screen);
        // Idling lets layout run, so views have sizes before tap aims at their middle.
        idle();
    }

    /** A finger down and up in the middle of the view. */
    private static void tap(View view) {
        // Both events share this down time, and each is stamped 10 ms after it.
        long down = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(down, down + 10, action,
                    view.getWidth() / 2f, view.getHeight() / 2f, 0);
            view.dispatchTouchEvent(event);
            // Returns the event to the platform's pool once it has been dispatched.
            event.recycle();
        }
        idle();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void animate() {
        // These tests rely on 300 ms of main-looper time being enough for the search and focus
        // animations to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
