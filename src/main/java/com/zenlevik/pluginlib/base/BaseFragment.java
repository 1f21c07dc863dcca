package com.zenlevik.pluginlib.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenlevik.pluginlib.R;
import com.zenlevik.pluginlib.view.TitleView;

/**
 * A page: a TitleView over the content layout. The content is bound first, then the page's parts
 * are injected, so initView and init can use them.
 */
public abstract class BaseFragment extends Fragment {
    protected Context context;
    protected FragmentActivity activity;

    private Bundle savedInstanceState;
    private boolean lazyInitDone;

    protected abstract int getContentLayoutId();

    protected abstract void bindView(View contentView);

    protected abstract void initInject();

    protected abstract void initView(Bundle savedInstanceState, TitleView titleView);

    protected abstract void init();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = (FragmentActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackgroundResource(R.color.colorWhite);
        TitleView titleView = new TitleView(context);
        page.addView(titleView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View contentView = inflater.inflate(getContentLayoutId(), page, false);
        page.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        bindView(contentView);
        initInject();
        initView(savedInstanceState, titleView);
        init();
        return page;
    }

    /**
     * Puts the page on top of the activity's page stack; the page below stays alive, hidden, and
     * shows again when this one is popped.
     */
    public void start(BaseFragment fragment) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Fragment top = fragmentManager.findFragmentById(R.id.plugin_page_container);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (top != null) {
            transaction.hide(top);
        }
        transaction.add(R.id.plugin_page_container, fragment)
                .addToBackStack(fragment.getClass().getName())
                .commit();
    }

    /**
     * Called once per view, when the page first shows: resumed, not hidden and, inside a pager,
     * the page the user sees.
     */
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    /**
     * @return true when the page handled the back press itself
     */
    public boolean onBackPressedSupport() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchLazyInit();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dispatchLazyInit();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchLazyInit();
    }

    private void dispatchLazyInit() {
        if (!lazyInitDone && isResumed() && !isHidden() && getUserVisibleHint() && getView() != null) {
            lazyInitDone = true;
            onLazyInitView(savedInstanceState);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        lazyInitDone = false;
    }
}
