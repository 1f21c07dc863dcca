package com.zenlevik.pluginlib.base;

/**
 * Holds the attached view; results reach the screen through getMvpView().
 */
public class BasePresenter<V extends MvpView> {
    private V mvpView;

    public void attachView(V mvpView) {
        this.mvpView = mvpView;
    }

    public void detachView() {
        this.mvpView = null;
    }

    public V getMvpView() {
        return mvpView;
    }
}
