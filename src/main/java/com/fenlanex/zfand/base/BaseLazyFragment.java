package com.fenlanex.zfand.base;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * Base for the main tabs. Like BaseFragment it inflates and binds the layout and runs initView once
 * the subclass's onViewCreated has finished; then it calls onLazyLoad once, the first time the
 * fragment is visible (setUserVisibleHint inside a pager, or at once outside one). isFirst stays true until
 * that first load has been made; a new view (after onDestroyView) loads again.
 */
public abstract class BaseLazyFragment extends BaseFragment {

    /**
     * true until the base class has done the first lazy load
     */
    protected boolean isFirst = true;

    /**
     * true between initView and onDestroyView
     */
    private boolean isPrepared = false;

    @Override
    protected abstract void onLazyLoad();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // BaseFragment runs initView here
        super.onActivityCreated(savedInstanceState);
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
    }
}
