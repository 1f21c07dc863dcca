/*
 * Hosts a search box above a result list and an empty-state panel, all inflated from one layout
 * into this frame. The constructor inflates the layout, looks up the child views, gives the list a
 * vertical layout manager and wires the input events. Each text change toggles between the empty
 * panel and the list and calls the search listener, which runs the search and fills whatever
 * adapter the caller attached. Cancel and clear act only once a search util has been set, and
 * cancel also calls the dismiss listener and then the util.
 */
package com.zenlevik.pluginlib.search;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zenlevik.pluginlib.R;
import com.zenlevik.pluginlib.view.ClearableEditText;

/**
 * 集成了RecyclerView的SearchView，可指定Adapter为BaseQuickAdapter
 */
public class SearchView extends FrameLayout {
    LinearLayout searchEmptyLayout;
    RecyclerView rvSearchResult;
    ViewGroup layoutSearchInput;
    ClearableEditText etSearch;
    TextView tvCancel;
    /**
     * Acts as a gate: clearSearchText and dismissSearchView do nothing while this is null.
     */
    private SearchUtil searchUtil;
    private SearchListener searchListener;
    private OnDismissListener onDismissListener;

    /**
     * The layout must be inflated before initView, because findViewById only sees children that
     * already exist, and the later init steps use the views that initView looks up.
     */
    public SearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.layout_search_dialog, this);
        initView();
        initSearchResultRecyclerView();
        initInputEvent();
    }


    private void initView() {
        searchEmptyLayout = findViewById(R.id.search_empty_layout);
        layoutSearchInput = findViewById(R.id.layout_search_input);
        etSearch = findViewById(R.id.et_search);
        tvCancel = findViewById(R.id.tv_search_cancel);
        rvSearchResult = findViewById(R.id.rv_search_result);
        // Cancel runs the whole dismiss sequence, which only happens once a search util has been
        // set.
        tvCancel.setOnClickListener(v -> dismissSearchView());

    }

    /**
     * 配置搜索结果RecyclerView的基本信息
     */
    public void initSearchResultRecyclerView() {
        // Gives a vertical list by default; setDefLayoutManager can replace it later.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvSearchResult.setLayoutManager(linearLayoutManager);
    }


    /**
     * 搜索框事件绑定，包括输入文字以及清除输入内容等
     */
    private void initInputEvent() {

        //  清除输入框内容按钮点击
        etSearch.setOnClearClickListener(() -> clearSearchText());

        // The watcher calls searchListener with no null check, so setOnSearchListener must be
        // called before any text change, including one made by setInputText or the clear and
        // dismiss paths.
        etSearch.setOnTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // 当搜索kw为空时，返回空数据
                if (TextUtils.isEmpty(charSequence)) {
                    // Empty text shows the empty panel and hides the list, but keeps the list's
                    // space in the layout by using INVISIBLE.
                    searchEmptyLayout.setVisibility(View.VISIBLE);
                    rvSearchResult.setVisibility(View.INVISIBLE);
                    searchListener.onNoResult();
                } else {
                    searchEmptyLayout.setVisibility(View.INVISIBLE);
                    rvSearchResult.setVisibility(View.VISIBLE);
                    // Line breaks are removed before trimming, so "  ab\ncd \r" becomes "abcd".
                    // The empty check runs on the raw text, so input that is only spaces still
                    // reaches onSearch as "".
                    searchListener.onSearch(charSequence.toString().replaceAll("\r|\n", "").trim());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * 设置搜索列表所使用的adapter
     *
     * @param adapter
     */
    public void setSearchResultAdapter(RecyclerView.Adapter adapter) {
        this.rvSearchResult.setAdapter(adapter);
    }

    /**
     * 设置搜索列表所使用的adapter
     *
     * @param adapter
     */

    public void setSearchResultAdapter(@NonNull BaseQuickAdapter adapter) {
        //获取自定义空布局
        View emptyView =
                View.inflate(getContext(), R.layout.layout_empty_search_result, null);
        // The adapter shows this inflated view on its own when it has no items, which is separate
        // from searchEmptyLayout.
        adapter.setEmptyView(emptyView);
        rvSearchResult.setAdapter(adapter);
    }

    public void setDefAdapter(RecyclerView.Adapter adapter) {
        // Unlike setSearchResultAdapter, this also shows the list and hides the empty panel right
        // away.
        searchEmptyLayout.setVisibility(INVISIBLE);
        rvSearchResult.setVisibility(VISIBLE);
        this.rvSearchResult.setAdapter(adapter);
    }

    public void setDefLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.rvSearchResult.setLayoutManager(layoutManager);
    }

    public RecyclerView.Adapter getAdapter() {
        return this.rvSearchResult.getAdapter();
    }

    /**
     * 给搜索列表的每项添加点击反应
     *
     * @param listener RecyclerView的OnItemTouchListener
     */
    public void setSearchResultItemClickListener(OnItemClickListener listener) {
        // Each call adds another touch listener and none are removed, so calling it twice makes
        // every tap fire both listeners.
        rvSearchResult.addOnItemTouchListener(listener);
    }

    public void setSearchResultItemClickListener(RecyclerView.OnItemTouchListener listener) {
        rvSearchResult.addOnItemTouchListener(listener);
    }

    // 搜索框搜索接口回调

    public void setOnSearchListener(SearchListener listener) {
        searchListener = listener;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }


    /**
     * 显示搜索框空数据提示页
     */
    public void showSearchEmpty() {
        searchEmptyLayout.setVisibility(View.VISIBLE);
        rvSearchResult.setVisibility(View.INVISIBLE);
    }

    /**
     * 隐藏搜索框空数据提示页显示
     */
    public void hideSearchEmpty() {
        searchEmptyLayout.setVisibility(View.INVISIBLE);
        rvSearchResult.setVisibility(View.VISIBLE);
    }

    /**
     * 设置搜索框
     *
     * @param util
     */
    public void setSearchUtil(SearchUtil util) {
        this.searchUtil = util;
    }

    /**
     * 设置搜索框提示
     *
     * @param hint
     */
    public void setInputHint(String hint) {
        etSearch.setHint(hint);
    }

    public void setInputText(String text) {
        // Setting text fires the watcher, so this also starts a search, or calls onNoResult for
        // empty text.
        etSearch.setText(text);
    }

    /**
     * 设置搜索框提示
     *
     * @param resId 资源id
     */
    public void setInputHint(int resId) {
        etSearch.setHint(resId);
    }


    final void clearSearchText() {
        if (searchUtil != null) {
            // Clearing through setText fires the watcher with empty text, which shows the empty
            // panel and calls onNoResult.
            etSearch.setText("");
        }
    }

    private void dismissSearchView() {
        if (searchUtil != null) {
            // The text is cleared first, so onNoResult runs before the dismiss listener and the
            // util's dismiss. onDismissListener is used with no null check, so it must be set
            // whenever a search util is set.
            etSearch.setText("");
            onDismissListener.onDismiss();
            searchUtil.dismissSearchView();
        }
    }


    public interface OnDismissListener {
        void onDismiss();
    }


}
