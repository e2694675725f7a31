/*
 * Collection screen reached through its router path. It shows child fragments in a pager under a
 * tab strip, with goods and album radio buttons above them. toCollection passes the start tab as
 * an int extra, and initView reads it. initTab builds one CollectionChildFragment per folder code,
 * hooks the adapter to the pager and tabs, and selects the start tab. Radio taps and the start
 * index both go through setCurrentItem, which keeps the checked radio button and the selected tab
 * in step.
 */
package com.fenlanex.zfand.ui.mine.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.androidkun.xtablayout.XTabLayout;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.base.BaseActivity;
import com.fenlanex.zfand.ui.mine.fragment.CollectionChildFragment;
import com.fenlanex.zfand.ui.order.adapter.OrderTabAdapter;
import com.fenlanex.zfand.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/mine/collection")
public class CollectionActivity extends BaseActivity {

    @BindView(R.id.xtlCollection)
    XTabLayout xtlCollection;
    @BindView(R.id.rbtCollectionGoods)
    RadioButton rbtCollectionGoods;
    @BindView(R.id.rbtCollectionAlbum)
    RadioButton rbtCollectionAlbum;
    @BindView(R.id.nvpCollection)
    NoScrollViewPager nvpCollection;

    /**
     * Tab positions; they follow the order in which initTab adds the folder codes.
     */
    public static final int COLLECTION_GOODS_ITEM = 0x00;
    public static final int COLLECTION_ALBUM_ITEM = 0x01;

    /**
     * One child page is made per code in folders; each code is handed to its fragment.
     */
    public static final String TBK_FOLDER = "1";
    public static final String JDK_FOLDER = "2";
    public static final String DDK_FOLDER = "3";
    //收藏类型，1 商品， 2 专辑
    public static final String GOODS_TYPE = "1";
    public static final String ALBUM_TYPE = "2";

    private static final String TAB_INDEX = "tabIndex";
    private int tabIndex;
    private OrderTabAdapter tabAdapter;

    /**
     * Example: toCollection(1) opens this screen with the album radio button checked and the
     * second tab selected; with no extra the index defaults to 0.
     */
    public static void toCollection(int tabIndex) {
        ARouter.getInstance()
                .build("/app/mine/collection")
                .withInt(TAB_INDEX, tabIndex)
                .navigation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_mine_collection;
    }

    @Override
    public void initView() {
        tabIndex = getIntent().getIntExtra(TAB_INDEX, 0);
        initTab();
    }

    @Override
    public void initToolBar() {
        setUpCommonBackTooblBar(getString(R.string.module_mine_collection));

    }

    @OnClick({R.id.rbtCollectionGoods, R.id.rbtCollectionAlbum})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.rbtCollectionGoods:
                setCurrentItem(COLLECTION_GOODS_ITEM);
                break;
            case R.id.rbtCollectionAlbum:
                setCurrentItem(COLLECTION_ALBUM_ITEM);
                break;
        }
    }

    private void initTab() {
        if (xtlCollection == null) {
            return;
        }

        List<Fragment> fragments = new ArrayList<>();
        List<String> folders = new ArrayList<>();

        // Only two codes are added, so the pager holds two pages, at positions 0 and 1.
        folders.clear();
        folders.add(TBK_FOLDER);
        folders.add(JDK_FOLDER);

        xtlCollection.removeAllTabs();

        for (int i = 0; i < folders.size(); i++) {
            fragments.add(CollectionChildFragment.newInstance(folders.get(i)));
        }

        // The adapter is made once; on a repeat call the existing one is notified and then given
        // the new lists.
        if (tabAdapter == null) {
            tabAdapter = new OrderTabAdapter(getSupportFragmentManager());
        } else {
            tabAdapter.notifyDataSetChanged();
        }
        tabAdapter.setData(folders, fragments);
        // The pager is wired and the start tab selected only on the first pass, when the pager has
        // no adapter yet.
        if (nvpCollection != null && nvpCollection.getAdapter() == null) {
            nvpCollection.setNoScroll(true);
            nvpCollection.setAdapter(tabAdapter);
            xtlCollection.setupWithViewPager(nvpCollection);
            xtlCollection.setTabsFromPagerAdapter(tabAdapter);
            xtlCollection.setTabMode(1);
            setCurrentItem(tabIndex);
        }
    }

    private void setCurrentItem(int item) {
        // Any item other than 0 checks the album button, but item must still be 0 or 1, the
        // positions built in initTab, because the tab returned by getTabAt is used without a null
        // check.
        if (item == COLLECTION_GOODS_ITEM) {
            rbtCollectionGoods.setChecked(true);
        } else {
            rbtCollectionAlbum.setChecked(true);
        }

        xtlCollection.getTabAt(item).select();
    }
}
