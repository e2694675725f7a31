/*
 * Shows a paged list of hot goods for one category, taken from the fragment arguments, with radio
 * buttons that choose the sort order. Every restart from page 1 goes through initHotGoodsData,
 * which resets paging and bumps requestGeneration; onLoadMore asks for the next page with the same
 * category and sort. The response handlers built in getHotGoods apply a result only while the
 * fragment is added and no newer restart has happened, so a late answer for an old sort cannot
 * overwrite the current list. Results go to setHotGoodsList, failures to loadError or loadFail,
 * and view changes are posted through mHandler, whose queue is emptied in onDestroyView.
 */
package com.fenlanex.zfand.ui.home.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlanex.zfand.R;
import com.fenlanex.zfand.api.ApiConstants;
import com.fenlanex.zfand.base.BaseFragment;
import com.fenlanex.zfand.beans.TbGoodsBean;
import com.fenlanex.zfand.ui.home.OnHomeInterface;
import com.fenlanex.zfand.ui.home.model.TbGoodsModel;
import com.fenlanex.zfand.ui.home.model.impl.TbGoodsModelImpl;
import com.fenlanex.zfand.ui.welfare.adapter.WelfareBurstingAdapter;
import com.fenlanex.zfand.utils.LogUtils;
import com.fenlanex.zfand.widget.linearlayout.NoDataView;
import com.fenlanex.zfand.widget.recyclerview.XRecylcerView;

import java.util.ArrayList;
import java.util.List;

public class TbHotGoodsFragment extends BaseFragment implements XRecylcerView.LoadingListener {

    private static final String TAG="HotGoodsChildFragmentResult";
    /**
     * These are argument keys. cart_state holds the category passed to newInstance; newInstance
     * never sets sort_state, so onViewCreated falls back to sort "1".
     */
    private static String   SAVA_CART_STATE ="cart_state";
    private static String   SAVA_SORT_STATE ="sort_state";
    /**
     * The last page requested, starting at 1. It is raised before a load-more request and lowered
     * again when that request fails.
     */
    private int pageIndex;
    private String  hot_cat;
    private String  hot_sort;
    @BindView(R.id.rvHotList)
    XRecylcerView rvHotList;
    @BindView(R.id.ndvHotGoodsChild)
    NoDataView ndvHotGoodsChild;
    private WelfareBurstingAdapter welfareBurstingAdapter;
    private List<TbGoodsBean> hotGoodsList;
    private TbGoodsModel tbGoodsModel;
    @BindView(R.id.rbHotGoodsComprehensive)
    RadioButton rbHotGoodsComprehensive;
    @BindView(R.id.rbHotGoodsSalesVolume)
    RadioButton rbHotGoodsSalesVolume;
    @BindView(R.id.rbHotGoodsNewest)
    RadioButton rbHotGoodsNewest;
    @BindView(R.id.rbHotGoodsPrice)
    RadioButton rbHotGoodsPrice;
    @BindView(R.id.rbHotGoodsTop)
    RadioButton rbHotGoodsTop;
    @BindView(R.id.rbHotGoodsBottom)
    RadioButton rbHotGoodsBottom;
    /**
     * Selects the price direction for the next price click. It flips on every price click and is
     * not reset by the other sort buttons.
     */
    private boolean isPriceTop;
    /**
     * Internal tags that click passes to initRb to say which button was pressed.
     */
    private final int PRICE_TYPE=100;
    private final int SALES_TYPE=101;
    private final int NEW_TYPE=102;
    private final int DEFAULT_TYPE=103;
    private Handler mHandler = new Handler();
    /**
     * Bumped whenever the list restarts from page 1, so responses to older requests can be told
     * apart from current ones.
     */
    private int requestGeneration;

    public static TbHotGoodsFragment newInstance(String hotValue) {
        TbHotGoodsFragment fragment = new TbHotGoodsFragment();
        Bundle args = new Bundle();
        args.putString(SAVA_CART_STATE,hotValue);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Starts again from page 1 with the given filter. Responses still in flight for earlier values
     * are ignored when they arrive.
     */
    public void initHotGoodsData(String cat,String sort){
        hot_cat=cat;
        hot_sort=sort;
        pageIndex=1;
        requestGeneration++;
        LogUtils.logi(TAG+"cat:"+cat+"sort:"+sort);
        // Clears the list widget's previous-total and no-more flags before the page-1 request for
        // the new query.
        rvHotList.setPreviousTotal(0);
        rvHotList.setIsnomore(false);
        getHotGoods(cat,sort,pageIndex);
        LogUtils.logi(TAG+"cat:"+cat+"sort:"+sort);
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request so the handlers treat the answer as a later page.
        // The spinner stops after the widget's loadMoreTime delay whether or not a response has
        // arrived. requestGeneration is left unchanged, so this page's answer is still accepted.
        pageIndex++;
        getHotGoods(hot_cat,hot_sort,pageIndex);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                rvHotList.loadMoreComplete();
            }
        },rvHotList.loadMoreTime);
    }

    private void getHotGoods(String cat, String sort, int page) {
        // Requests are dropped until onViewCreated has created the model.
        if(this.tbGoodsModel == null){
            return;
        }
        // Captured per request. For example, a sort change made while page 1 of the old sort is
        // loading raises requestGeneration, so the old response fails the equality check and is
        // discarded.
        final int generation = requestGeneration;
        this.tbGoodsModel.getHotGoods(ApiConstants
                .tbkproduct_hot, cat,sort , page, new OnHomeInterface<List<TbGoodsBean>>() {
            @Override
            public void onSuccess(List<TbGoodsBean> result) {
                if(isAdded() && generation==requestGeneration){
                    setHotGoodsList(result);
                }
            }

            @Override
            public void onError(String error) {
                if(isAdded() && generation==requestGeneration){
                    loadError();
                }
            }

            @Override
            public void onFail() {
                if(isAdded() && generation==requestGeneration){
                    loadFail();
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a stored sort, hot_sort starts as "1", the same value the comprehensive button
        // sets.
        hot_cat = getArguments().getString(SAVA_CART_STATE);
        hot_sort = getArguments().getString(SAVA_SORT_STATE,"1");
        tbGoodsModel = new TbGoodsModelImpl();
        initRecyclerView();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.module_fragment_tb_hot_goods_child;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initHotGoodsData(hot_cat,hot_sort);
    }

    @Override
    protected void onLazyLoad() {

    }

    private void initRecyclerView(){
        rvHotList.setHasFixedSize(true);
        rvHotList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvHotList.setLoadingListener(this);
        welfareBurstingAdapter = new WelfareBurstingAdapter();
        rvHotList.setAdapter(welfareBurstingAdapter);
    }

    @OnClick({R.id.rbHotGoodsComprehensive, R.id.rbHotGoodsSalesVolume, R.id.rbHotGoodsNewest, R.id.rbHotGoodsPrice})
    public void click(View view){
        switch (view.getId()){
            case R.id.rbHotGoodsComprehensive:
                initRb(DEFAULT_TYPE,false);
                break;
            case R.id.rbHotGoodsSalesVolume:
                initRb(SALES_TYPE,false);
                break;
            case R.id.rbHotGoodsNewest:
                initRb(NEW_TYPE,false);
                break;
            case R.id.rbHotGoodsPrice:
                initRb(PRICE_TYPE,true);
                break;
            default:
                break;

        }
    }

    /**
     * chenk is true only for the price button: other sorts clear both price arrows, while price
     * checks one of them. The first price click, with isPriceTop false, sets sort "4" and checks
     * rbHotGoodsTop; the second sets "7" and checks rbHotGoodsBottom. Every path ends in a restart
     * from page 1.
     */
    private void initRb(int type,boolean chenk){
        if(!chenk){
            rbHotGoodsBottom.setChecked(false);
            rbHotGoodsTop.setChecked(false);
        }
        switch (type){
            case PRICE_TYPE:
                if(isPriceTop){
                    hot_sort="7";
                    rbHotGoodsBottom.setChecked(chenk);
                }else{
                    hot_sort="4";
                    rbHotGoodsTop.setChecked(chenk);
                }
                isPriceTop=!isPriceTop;
                break;
            case SALES_TYPE:
                hot_sort="3";
                break;
            case NEW_TYPE:
                hot_sort="2";
                break;
            case DEFAULT_TYPE:
                hot_sort="1";
                break;
            default:
                break;
        }
        initHotGoodsData(hot_cat,hot_sort);
    }

    private void setHotGoodsList(List<TbGoodsBean> result) {
        if(isDetached()){
            return;
        }
        if(hotGoodsList==null){
            hotGoodsList=new ArrayList<>();
        }
        // Page 1 replaces the list and later pages append. Page 1 with 10 items gives 10, and page
        // 2 with 10 more gives 20.
        if(pageIndex==1){
            hotGoodsList.clear();
        }
        hotGoodsList.addAll(result);
        welfareBurstingAdapter.setmDate(hotGoodsList);
        // Visibility is decided after the merge. An empty page 1 therefore shows the empty-data
        // view, while an empty later page leaves the earlier items on screen.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if(hotGoodsList!=null&&hotGoodsList.size()>0){
                    ndvHotGoodsChild.setVisibility(View.GONE);
                    rvHotList.setVisibility(View.VISIBLE);
                }else{
                    ndvHotGoodsChild.setVisibility(View.VISIBLE);
                    ndvHotGoodsChild.setContent(getString(R.string.module_network_data_empty));
                    ndvHotGoodsChild.setImage(R.mipmap.iv_img_wudingdan);
                    rvHotList.setVisibility(View.GONE);
                }
            }
        });
    }

    private void loadError() {
        // A failed later page keeps the loaded items on screen; pageIndex steps back to the last
        // loaded page.
        if(pageIndex>1){
            pageIndex--;
            return;
        }
        // Only a failed first page reaches here. Nothing current can be shown, so the list is
        // hidden behind the loading-error message.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                rvHotList.setVisibility(View.GONE);
                ndvHotGoodsChild.setVisibility(View.VISIBLE);
                ndvHotGoodsChild.setContent(getString(R.string.module_loading_error));
                ndvHotGoodsChild.setImage(R.mipmap.iv_image_load_fail);
            }
        });
    }

    private void loadFail() {
        // A failed later page keeps the loaded items on screen; pageIndex steps back to the last
        // loaded page.
        if(pageIndex>1){
            pageIndex--;
            return;
        }
        // Same as loadError, but with the network-failure message and image.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                rvHotList.setVisibility(View.GONE);
                ndvHotGoodsChild.setVisibility(View.VISIBLE);
                ndvHotGoodsChild.setContent(getString(R.string.module_network_fail));
                ndvHotGoodsChild.setImage(R.mipmap.iv_no_network);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Pending posts, including the delayed loadMoreComplete and the visibility updates, are
        // removed before the view goes away, because they touch rvHotList and ndvHotGoodsChild.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }
}
