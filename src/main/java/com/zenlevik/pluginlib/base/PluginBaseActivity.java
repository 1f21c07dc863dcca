package com.zenlevik.pluginlib.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

import com.zenlevik.pluginlib.R;

/**
 * Hosts a stack of BaseFragment pages in one container, with rootFragment() at the bottom.
 */
public abstract class PluginBaseActivity extends FragmentActivity {

    public abstract BaseFragment rootFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.plugin_page_container);
        setContentView(container);
        // After a re-creation the fragment manager restores the pages itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.plugin_page_container, rootFragment())
                    .commit();
        }
    }

    /**
     * The top page may handle the press; otherwise it closes the top page, or the activity when
     * only the root is left.
     */
    @Override
    public void onBackPressed() {
        Fragment top = getSupportFragmentManager().findFragmentById(R.id.plugin_page_container);
        if (top instanceof BaseFragment && ((BaseFragment) top).onBackPressedSupport()) {
            return;
        }
        super.onBackPressed();
    }
}
