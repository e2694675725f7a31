package com.fenlanex.zfand.base;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base for the main tabs. It inflates and binds the layout, runs initView once the subclass's
 * onViewCreated has finished, and then calls onLazyLoad once, the first time the fragment is
 * visible (setUserVisibleHint inside a pager, or at once outside one). isFirst stays true until
 * that first load has been made; a new view (after onDestroyView) loads again.
 */
public abstract class BaseLazyFragment extends Fragment {

    /**
     * true until the base class has done the first lazy load
     */
    protected boolean isFirst = true;

    /**
     * true between initView and onDestroyView
     */
    private boolean isPrepared = false;

    private Unbinder unbinder;

    protected abstract int getLayoutResource();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void onLazyLoad();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutResource(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView(savedInstanceState);
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    private void lazyLoad() {
        if (isPrepared && isFirst && getUserVisibleHint()) {
            // Cleared before the load, so a visibility change during onLazyLoad cannot load twice.
            isFirst = false;
            onLazyLoad();
        }
    }

    /**
     * 显示弹窗等平台Fragment
     */
    public void toFragment(android.app.Fragment fragment, String tag) {
        if (getActivity() == null) {
            return;
        }
        FragmentTransaction ft = getActivity().getFragmentManager().beginTransaction();
        ft.add(fragment, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        isFirst = true;
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
