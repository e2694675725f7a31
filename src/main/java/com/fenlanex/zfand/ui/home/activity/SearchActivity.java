/*
 * Runs a product search screen with a search box, a platform selector, hot-word and history chips,
 * and a pager of result fragments with sort buttons. initView reads the keyword and platform,
 * loads history from SearchHistoryController and hot words from SearchHotModel (results arrive in
 * onSuccess), and builds the tabs and pager. Every search goes through getSearchList, whether
 * started by Enter, a chip, a sort button or a platform change. getSearchList waits 100 ms, then
 * passes the platform, keyword and sort code to the first pager fragment. search_p and serach_sort
 * are the state each search reads. mHandler queues visibility changes and delayed searches, and
 * onDestroy cancels them.
 */
package com.fenlanex.zfand.ui.home.activity;

import android.graphics.Color;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.androidkun.xtablayout.XTabLayout;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.api.ApiConstants;
import com.fenlanex.zfand.base.App;
import com.fenlanex.zfand.base.BaseActivity;
import com.fenlanex.zfand.beans.SearchHotBean;
import com.fenlanex.zfand.db.SearchHistoryController;
import com.fenlanex.zfand.ui.home.OnHomeInterface;
import com.fenlanex.zfand.ui.home.adapter.SearchTabAdapter;
import com.fenlanex.zfand.ui.home.fragment.SearchGoodsResultFragment;
import com.fenlanex.zfand.ui.home.model.SearchHotModel;
import com.fenlanex.zfand.ui.home.model.impl.SearchHotModelImpl;
import com.fenlanex.zfand.utils.DisplayUtils;
import com.fenlanex.zfand.utils.KeyBordUtils;
import com.fenlanex.zfand.utils.SPUtils;
import com.fenlanex.zfand.utils.statebar.ImmersionBar;
import com.fenlanex.zfand.widget.ClearableEditText;
import com.fenlanex.zfand.widget.FlowLayout;
import com.fenlanex.zfand.widget.NoScrollViewPager;
import com.fenlanex.zfand.widget.SearchTypePopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索界面
 */
@Route(path = "/app/search?key=")
public class SearchActivity extends BaseActivity implements OnHomeInterface<List<SearchHotBean>>,
        View.OnTouchListener, View.OnKeyListener {

    private static final String TAG = "SearchActivity";
    /**
     * Intent extra key for the incoming keyword, written by toHomeSearch and read in initView.
     */
    private static final String SEARCH_KEY = "search_key";
    /**
     * Used both as the intent extra key and as the SPUtils key that holds the stored platform
     * type.
     */
    public static final String SEARCH_GOODS_TYPE = "search_goods_type";

    @BindView(R.id.tvHomeSearch)
    TextView tvHomeSearch;
    @BindView(R.id.flHomeSearch)
    FrameLayout flHomeSearch;
    @BindView(R.id.etHomeSearchContent)
    ClearableEditText etHomeSearchContent;
    //搜索的平台类型
    private String search_p;

    //热词
    private SearchHotModel searchHotModel;
    @BindView(R.id.flHomeSearchHot)
    FlowLayout flHomeSearchHot;

    //历史
    @BindView(R.id.rvHomeSearchHistoryList)
    FlowLayout rvHomeSearchHistoryList;

    /**
     * Built with no looper argument, so it posts to the thread that constructs the activity.
     * Visibility changes and delayed searches all go through it and run in posting order.
     */
    private Handler mHandler = new Handler();

    /**
     * Created lazily by whichever of addHistory and queryHistory runs first.
     */
    private SearchHistoryController mSearchHistoryController;
    /**
     * Last result of query(). addHistory checks it to skip keywords already stored, so it is only
     * as current as the last queryHistory call.
     */
    private List<String> mHistoryList;

    @BindView(R.id.llHomeSearchClearHistoryLayout)
    LinearLayout llHomeSearchClearHistoryLayout;
    @BindView(R.id.llHomeSearchHotHistory)
    LinearLayout llHomeSearchHotHistory;
    @BindView(R.id.llHomeSearchResult)
    LinearLayout llHomeSearchResult;
    @BindView(R.id.xtabHomeSearch)
    XTabLayout xtabHomeSearch;

    //综合，销量，新品，价格
    @BindView(R.id.rbHomeSearchComprehensive)
    RadioButton rbHomeSearchComprehensive;
    @BindView(R.id.rbHomeSearchSalesVolume)
    RadioButton rbHomeSearchSalesVolume;
    @BindView(R.id.rbHomeSearchNewest)
    RadioButton rbHomeSearchNewest;
    @BindView(R.id.rbHomeSearchPrice)
    RadioButton rbHomeSearchPrice;

    //价格的二级条件
    @BindView(R.id.rbHomeSearchTop)
    RadioButton rbHomeSearchTop;
    @BindView(R.id.rbHomeSearchBottom)
    RadioButton rbHomeSearchBottom;

    //价格排序方向，每次点击价格时切换
    private boolean isPriceTop;

    @BindView(R.id.nvpHomeSearch)
    NoScrollViewPager nvpHomeSearch;
    //tab标题
    private List<String> mStringList = new ArrayList<>();

    /**
     * Sort code sent with every search. It starts as "0", defaultRbt sets it from the tapped sort
     * button, and it stays the same when the keyword changes.
     */
    private String serach_sort = "0";

    /**
     * Used only to pick the branch inside defaultRbt; the value sent with a search is serach_sort.
     */
    private final int PRICE_TYPE = 100;
    private final int SALES_TYPE = 101;
    private final int ANNUAL_TYPE = 102;
    private final int DEFAULT_TYPE = 103;

    /**
     * 跳转搜索主页
     *
     * @param key      搜索关键字
     * @param search_p 平台类型
     */
    public static void toHomeSearch(String key, String search_p) {
        // Navigates with the keyword and platform as string extras, then also stores the platform
        // in preferences, which is where initSpinnerData reads it from.
        ARouter.getInstance()
                .build("/app/search?key=")
                .withString(SEARCH_KEY, key)
                .withString(SEARCH_GOODS_TYPE, search_p)
                .navigation();
        //保存type
        SPUtils.getInstance(App.getAppContext()).putString(SEARCH_GOODS_TYPE, search_p);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_home_search;
    }

    @Override
    public void initView() {
        String search_key = getIntent().getStringExtra(SEARCH_KEY);
        // initSpinnerData overwrites this a few lines later with the value stored in preferences.
        search_p = getIntent().getStringExtra(SEARCH_GOODS_TYPE);

        // An incoming key goes through addHistory (after the history is read, so it is not stored
        // twice): it is saved, shown in the box and searched, and its results stay shown. Its
        // search is posted with a 100 ms delay, so it runs after addTypeData below has set the
        // pager adapter.
        if (!TextUtils.isEmpty(search_key)) {
            queryHistory();
            addHistory(search_key);
        }
        // Created after the key branch, which does not use it; initSpinnerData needs it through
        // getHotData.
        searchHotModel = new SearchHotModelImpl();

        // Touching the box brings back the hot-word and history panel, and Enter in it starts a
        // search (see onTouch and onKey).
        etHomeSearchContent.setOnTouchListener(this);
        etHomeSearchContent.setOnKeyListener(this);

        initSpinnerData();
        queryHistory();
        addTypeData();
        // With a key, the results panel stays shown; without one, the hot-word and history panel
        // shows. Both cases are posted, so this runs after any visibility change addHistory
        // posted.
        isHideSearchResult(!TextUtils.isEmpty(search_key));

    }

    @Override
    public void initToolBar() {
        SetStatusBarColor(R.color.white);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    /**
     * Only views bound with a listener reach here, so the price-direction buttons never do. Ids
     * that match no case have no effect.
     */
    @OnClick({R.id.tvHomeSearchClearHistory, R.id.tvHomeCenter, R.id.tvHomeSearch, R.id.rbHomeSearchComprehensive, R.id.rbHomeSearchSalesVolume, R.id.rbHomeSearchNewest, R.id.rbHomeSearchPrice})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tvHomeCenter:
                finish();
                break;
            case R.id.tvHomeSearch:
                openTypeP();
                break;
            case R.id.tvHomeSearchClearHistory:
                // Deletes through the controller, then reads the history again so the chips and
                // the clear-history layout reflect what the controller now returns.
                if (mSearchHistoryController != null) {
                    mSearchHistoryController.delete();
                }
                queryHistory();
                break;
            // Non-price sorts pass false, which unchecks both price-direction buttons. Price
            // passes true to keep them, and defaultRbt then checks one.
            case R.id.rbHomeSearchComprehensive: {
                defaultRbt(DEFAULT_TYPE, false);
                break;
            }
            case R.id.rbHomeSearchSalesVolume: {
                defaultRbt(SALES_TYPE, false);
                break;
            }
            case R.id.rbHomeSearchNewest: {
                defaultRbt(ANNUAL_TYPE, false);
                break;
            }
            case R.id.rbHomeSearchPrice: {
                defaultRbt(PRICE_TYPE, true);
                break;
            }
        }
    }

    private void openTypeP() {
        // A new popup is built on each tap and shown anchored to flHomeSearch.
        SearchTypePopupWindow mSearchTypePopupWindow = new SearchTypePopupWindow(SearchActivity.this);
        mSearchTypePopupWindow.showPopupWindow(flHomeSearch);
        mSearchTypePopupWindow.setExamClickListener(new SearchTypePopupWindow.ExamClickListenerInterface() {
            @Override
            public void getText(String text, String type_p) {
                // The chosen platform replaces search_p for this screen only and is not written to
                // preferences. The hot words are reloaded for it, and the search reruns with the
                // current trimmed text, which may be empty.
                search_p = type_p;
                tvHomeSearch.setText(text);
                getHotData(search_p);
                getSearchList(etHomeSearchContent.getText().toString().trim());
            }
        });
    }

    private void initSpinnerData() {
        // Defaults to "tbk" when nothing is stored. Any value other than "ddk" or "jtk", the
        // default included, shows the module_shop_tb label.
        search_p = SPUtils.getInstance(App.getAppContext()).getString(SEARCH_GOODS_TYPE, "tbk");
        if (search_p.equals("ddk")) {
            tvHomeSearch.setText(getString(R.string.module_shop_pdd));
        } else if (search_p.equals("jtk")) {
            tvHomeSearch.setText(getString(R.string.module_shop_jd));
        } else {
            tvHomeSearch.setText(getString(R.string.module_shop_tb));
        }
        getHotData(search_p);
    }

    /**
     * 切换tab
     *
     * @param type
     * @param isTop
     */
    private void defaultRbt(int type, boolean isTop) {
        // 不是价格的时候，上下清除状态
        if (!isTop) {
            rbHomeSearchBottom.setChecked(false);
            rbHomeSearchTop.setChecked(false);
        }
        // isPriceTop starts false. The first price tap sets "4" and checks rbHomeSearchTop; the
        // second sets "3" and checks rbHomeSearchBottom; later taps keep alternating. Other sorts
        // leave isPriceTop unchanged, so the next price tap continues the sequence.
        switch (type) {
            case PRICE_TYPE: {
                if (isPriceTop) {
                    serach_sort = "3";
                    rbHomeSearchBottom.setChecked(true);
                } else {
                    serach_sort = "4";
                    rbHomeSearchTop.setChecked(true);
                }
                isPriceTop = !isPriceTop;
                break;
            }
            case SALES_TYPE: {
                serach_sort = "1";
                break;
            }
            case ANNUAL_TYPE: {
                serach_sort = "2";
                break;
            }
            case DEFAULT_TYPE: {
                serach_sort = "0";
                break;
            }
        }
        // Every sort change reruns the search with the current box text.
        getSearchList(etHomeSearchContent.getText().toString().trim());
    }

    private void addTypeData() {
        // Three titles give three tabs, each with its own SearchGoodsResultFragment, index-aligned
        // with mStringList.
        mStringList.clear();
        mStringList.add("全部");
        mStringList.add("淘宝");
        mStringList.add("京东");
        // The titles are filled before this check, so mStringList is set even when the tab view is
        // absent.
        if (xtabHomeSearch == null) {
            return;
        }

        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < mStringList.size(); i++) {
            //添加tab
            xtabHomeSearch.addTab(xtabHomeSearch.newTab().setText(mStringList.get(i)));
            fragments.add(SearchGoodsResultFragment.newInstance());
        }

        SearchTabAdapter tabAdapter = new SearchTabAdapter(getSupportFragmentManager(), fragments, mStringList);
        // An adapter is attached only if the pager has none yet, so an existing adapter and its
        // fragments are kept.
        if (nvpHomeSearch != null && nvpHomeSearch.getAdapter() == null) {
            //不可以滑动
            nvpHomeSearch.setNoScroll(true);
            nvpHomeSearch.setAdapter(tabAdapter);

            // Links tab selection to pager pages, then fills the tab titles from the adapter.
            xtabHomeSearch.setupWithViewPager(nvpHomeSearch);
            xtabHomeSearch.setTabsFromPagerAdapter(tabAdapter);
        }
    }

    private void getHotData(String goodsType) {
        // The activity passes itself as the callback, so the reply arrives in onSuccess, onError
        // or onFail. The request is skipped while searchHotModel is still null.
        if (searchHotModel != null) {
            searchHotModel.getHotkeys(ApiConstants.search_hotkeys, goodsType, this);
        }
    }

    /**
     * Searches a keyword. It puts the keyword in the box, stores it unless mHistoryList already
     * has it, rebuilds the history chips, switches to the results panel and queries the first
     * fragment. If the cached list is null or empty, the keyword is always stored, which is why
     * initView reads the history first.
     */
    private void addHistory(final String historyTest) {
        etHomeSearchContent.setText(historyTest);
        if (mSearchHistoryController == null) {
            mSearchHistoryController = new SearchHistoryController(SearchActivity.this);
        }
        if (mHistoryList != null && mHistoryList.size() > 0) {
            // 如果历史中不包含，则添加
            if (!mHistoryList.contains(historyTest)) {
                mSearchHistoryController.add(historyTest);
            }
        } else {
            mSearchHistoryController.add(historyTest);
        }
        // 刷新历史记录view
        queryHistory();
        // 隐藏历史和热词，展示搜索结果
        isHideSearchResult(true);
        getSearchList(historyTest);

    }


    /**
     * 从数据库读取历史记录
     */
    private void queryHistory() {
        if (mSearchHistoryController == null) {
            mSearchHistoryController = new SearchHistoryController(SearchActivity.this);
        }
        // 获取所有历史
        mHistoryList = mSearchHistoryController.query();
        // With no history, the clear-history layout is hidden and no chips are built.
        if (mHistoryList == null || mHistoryList.size() <= 0) {
            isHideHistory(false);
            return;
        }
        // 显示清除历史记录按钮
        isHideHistory(true);
        // The chips are rebuilt from the full list each time, in the order the controller returns.
        rvHomeSearchHistoryList.removeAllViews();
        // Each chip is 30 dp high, with 5 dp side margins and 12 dp side padding, converted by
        // DisplayUtils.dip2px. Its text is 13 sp on one line.
        for (String str : mHistoryList) {
            // 生成子View
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtils.dip2px(30));
            lp.setMargins(DisplayUtils.dip2px(5), 0, DisplayUtils.dip2px(5), 0);
            final TextView tv = new TextView(SearchActivity.this);
            tv.setPadding(DisplayUtils.dip2px(12), 0, DisplayUtils.dip2px(12), 0);

            tv.setTextColor(Color.parseColor("#2d2d2d"));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

            tv.setText(str);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setLines(1);
            tv.setBackgroundResource(R.drawable.module_home_search_fl_tvbg);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping a history chip searches it again; because it is already in
                    // mHistoryList, it is not stored twice.
                    addHistory(tv.getText().toString());
                }
            });
            rvHomeSearchHistoryList.addView(tv, lp);
        }
    }

    /**
     * True makes the clear-history layout visible, and false sets it to GONE. The change is posted
     * through mHandler, so it runs after work already queued.
     */
    private void isHideHistory(final boolean isHideHistoryView) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isHideHistoryView) {
                    llHomeSearchClearHistoryLayout.setVisibility(View.VISIBLE);
                } else {
                    llHomeSearchClearHistoryLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * True hides the keyboard and shows the results panel instead of the hot words and history.
     * False does the reverse and leaves the keyboard as it is.
     */
    private void isHideSearchResult(final boolean isHideSearchResult) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isHideSearchResult) {
                    if (etHomeSearchContent != null) {
                        KeyBordUtils.hideSoftKeyboard(etHomeSearchContent);
                    }
                    llHomeSearchResult.setVisibility(View.VISIBLE);
                    llHomeSearchHotHistory.setVisibility(View.GONE);
                } else {
                    llHomeSearchResult.setVisibility(View.GONE);
                    llHomeSearchHotHistory.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onSuccess(List<SearchHotBean> result) {
        // A null or empty reply keeps the chips already shown instead of clearing them.
        if (result == null || result.size() <= 0) {
            return;
        }
        flHomeSearchHot.removeAllViews();
        for (SearchHotBean word : result) {
            // Blank words are skipped, so there can be fewer chips than list entries.
            if (!TextUtils.isEmpty(word.getWord())) {
                // 生成子View
                ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtils.dip2px(30));
                lp.setMargins(DisplayUtils.dip2px(5), 0, DisplayUtils.dip2px(5), 0);
                final TextView tv = new TextView(SearchActivity.this);
                tv.setPadding(DisplayUtils.dip2px(12), 0, DisplayUtils.dip2px(12), 0);

                tv.setTextColor(Color.parseColor("#2d2d2d"));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

                tv.setText(word.getWord());
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setLines(1);
                tv.setBackgroundResource(R.drawable.module_home_search_fl_tvbg);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a hot word works like typing it: it is stored in history if new,
                        // then searched.
                        addHistory(tv.getText().toString());
                    }
                });
                flHomeSearchHot.addView(tv, lp);
            }
        }
    }

    @Override
    public void onError(String t) {

    }

    @Override
    public void onFail() {

    }

    /**
     * 到 SearchGoodsResultFragment 相应网络请求
     *
     * @param zfSearchContent
     */
    private void getSearchList(final String zfSearchContent) {
        // After the 100 ms delay, the runnable reads search_p and serach_sort as they are when it
        // runs, not as they were when it was posted.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Always uses the first page, whichever tab is selected. If that fragment is not
                // found yet, the search is dropped without notice.
                Fragment fragment = getFragmentByIndex(0);
                if (fragment != null && fragment instanceof SearchGoodsResultFragment) {
                    SearchGoodsResultFragment mSearchGoodsResultFragment = (SearchGoodsResultFragment) fragment;
                    mSearchGoodsResultFragment.initSearchData(search_p, zfSearchContent, serach_sort);
                }
            }
        }, 100);
    }

    /**
     * Viewpager 根据position 获取对应的fragment
     *
     * @param index 位置，0，1,2
     * @return
     */
    public Fragment getFragmentByIndex(int index) {
        // Builds the tag "android:switcher:<pager id>:<index>", the form FragmentPagerAdapter
        // gives its pages, and returns null if no fragment with that tag has been added.
        return getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.nvpHomeSearch + ":" + index);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only ACTION_DOWN switches back to the hot-word and history panel. Returning false still
        // lets the box take focus and place the cursor.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            isHideSearchResult(false);
        }
        return false;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Only Enter with non-blank text starts a search, and the trimmed text is what gets
        // stored. Returning false leaves the key event to the box.
        if (i == KeyEvent.KEYCODE_ENTER && !TextUtils.isEmpty(etHomeSearchContent.getText().toString().trim())) {
            addHistory(etHomeSearchContent.getText().toString().trim());
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Dropping pending posts stops delayed searches and visibility changes from touching views
        // after the activity is destroyed.
        if (mHandler != null) {
            //移除runnable和所有msg
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

}
