/*
 * Shows one giveaway item fetched by its id and lets the user sign up for it with contact details.
 * initView reads the id from the launch extras and asks FreeSingleModelImpl for the item;
 * getAdsInfoSuccess, called back through OnFreeSingleInterface, fills the image, title,
 * status-dependent button and bottom bar, and builds a marquee of signed-up users, three per page.
 * Clicking the sign-up view opens an address dialog whose callback calls join, and joinSuccess
 * replaces that dialog with a result dialog. The extras bundle and the item id are shared between
 * the fetch, the sign-up request and the address screen.
 */
package com.fenlanex.zfand.ui.welfare.activity;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlanex.zfand.R;
import com.fenlanex.zfand.api.ApiConstants;
import com.fenlanex.zfand.base.BaseActivity;
import com.fenlanex.zfand.beans.AddressListBean;
import com.fenlanex.zfand.beans.FreeSingleBean;
import com.fenlanex.zfand.beans.UserInfoBean;
import com.fenlanex.zfand.ui.mine.activity.AddressActivity;
import com.fenlanex.zfand.ui.welfare.OnFreeSingleInterface;
import com.fenlanex.zfand.ui.welfare.fragment.FreeSingleAddressDialogFragment;
import com.fenlanex.zfand.ui.welfare.fragment.SignUpResultDialogFragment;
import com.fenlanex.zfand.ui.welfare.model.FreeSingleModel;
import com.fenlanex.zfand.ui.welfare.model.impl.FreeSingleModelImpl;
import com.fenlanex.zfand.utils.ActivityUtils;
import com.fenlanex.zfand.utils.FormatUtils;
import com.fenlanex.zfand.utils.TimeUtils;
import com.fenlanex.zfand.utils.glide.GlideLoadImageUtils;
import com.fenlanex.zfand.widget.UPMarqueeView;

import java.util.ArrayList;
import java.util.List;

public class WelfareFreeSingleDetailActivity extends BaseActivity implements OnFreeSingleInterface {

    /**
     * Extras key holding the item id that initView reads into free_id.
     */
    public static String FREE_KEY = "free_key";

    @BindView(R.id.ivFreeSingleDetailImage)
    ImageView ivFreeSingleDetailImage;
    @BindView(R.id.llFreeSingleDetail)
    LinearLayout llFreeSingleDetail;
    @BindView(R.id.llWelfareFreeSingleBottom)
    LinearLayout llWelfareFreeSingleBottom;
    @BindView(R.id.rbFreeSingleDetail)
    RadioButton rbFreeSingleDetail;
    @BindView(R.id.tvFreeSingleDetailTitle)
    TextView tvFreeSingleDetailTitle;
    @BindView(R.id.tvSignUpTitleSize)
    TextView tvSignUpTitleSize;
    @BindView(R.id.umvSignUpList)
    UPMarqueeView umvSignUpList;

    /**
     * Model that performs the fetch and sign-up requests and reports back to this activity's
     * callback methods.
     */
    private FreeSingleModel freeSingleModel;
    /**
     * Launch extras kept so saveAddress can pass them, with the item id still inside, to
     * AddressActivity.
     */
    private Bundle bundle;
    /**
     * Marquee pages built by setUPMarqueeView, one per group of up to three users, handed to
     * umvSignUpList.
     */
    private List<View> views = new ArrayList<>();
    /**
     * Signed-up users from the latest fetch; created lazily and refilled on each
     * getAdsInfoSuccess.
     */
    private List<UserInfoBean.UserData> data;
    private String free_id;
    /**
     * Set from the item status in getAdsInfoSuccess.
     */
    private boolean isEnd = false;

    /**
     * Held so joinSuccess can dismiss the address dialog that started the sign-up.
     */
    private FreeSingleAddressDialogFragment mFreeSingleAddressDialogFragment;

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_welfare_free_single;
    }

    @Override
    public void initView() {
        freeSingleModel = new FreeSingleModelImpl();
        bundle = getIntent().getExtras();
        // Without extras there is no id, so no fetch is made and the screen keeps its layout
        // defaults.
        if (bundle != null) {
            free_id = bundle.getString(FREE_KEY);
            // The result arrives later in getAdsInfoSuccess, with this activity as the callback.
            freeSingleModel.getAdsInfo(ApiConstants.product_info, free_id, this);
        }
    }

    @Override
    public void initToolBar() {
        setUpCommonBackTooblBar(true, "", getString(R.string.module_welfare_my_sign_up), 0);
    }

    /**
     * One handler serves every click wired by the generated binder; the view id selects the
     * action.
     */
    @OnClick({R.id.tvTitleRightText, R.id.tvWelfareFreeSingleShareFriends, R.id.tvWelfareFreeSingle, R.id.rbFreeSingleDetail})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tvTitleRightText:
                // Opens the list of the user's own sign-ups; null passes no extras.
                ActivityUtils.startActivity(this, WelfareMySignUpActivity.class, null, false);
                break;
            case R.id.tvWelfareFreeSingle:
                openAddress();
                break;
            case R.id.rbFreeSingleDetail:
                if (isEnd) {

                }
                break;
        }
    }

    // Each marquee item shows up to three signed-up users
    private void setUPMarqueeView() {
        // i steps by three so each page covers users i, i+1 and i+2; with 7 users the loop runs
        // for i = 0, 3 and 6, making three pages, and the last page fills only its first slot.
        for (int i = 0; i < data.size(); i += 3) {
            // Inflated with no parent, so the marquee widget sets the layout params when it adds
            // the page.
            ConstraintLayout moreView = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.module_include_up_marquee_view, null);
            ImageView ivUpMarqueeImageHead1 = moreView.findViewById(R.id.ivUpMarqueeImageHead1);
            ImageView ivUpMarqueeImageHead2 = moreView.findViewById(R.id.ivUpMarqueeImageHead2);
            ImageView ivUpMarqueeImageHead3 = moreView.findViewById(R.id.ivUpMarqueeImageHead3);
            TextView tvUpMarqueName1 = moreView.findViewById(R.id.tvUpMarqueName1);
            TextView tvUpMarqueName2 = moreView.findViewById(R.id.tvUpMarqueName2);
            TextView tvUpMarqueName3 = moreView.findViewById(R.id.tvUpMarqueName3);
            TextView tvUpMarquePhone1 = moreView.findViewById(R.id.tvUpMarquePhone1);
            TextView tvUpMarquePhone2 = moreView.findViewById(R.id.tvUpMarquePhone2);
            TextView tvUpMarquePhone3 = moreView.findViewById(R.id.tvUpMarquePhone3);
            TextView tvUpMarqueDate1 = moreView.findViewById(R.id.tvUpMarqueDate1);
            TextView tvUpMarqueDate2 = moreView.findViewById(R.id.tvUpMarqueDate2);
            TextView tvUpMarqueDate3 = moreView.findViewById(R.id.tvUpMarqueDate3);

            moreView.findViewById(R.id.rlUpMarquee1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            moreView.findViewById(R.id.rlUpMarquee2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            moreView.findViewById(R.id.rlUpMarquee3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            // Slots two and three are filled only when that user exists, so a short last group
            // leaves them at their layout defaults; slot one needs no check because the loop keeps
            // i below data.size().
            if (data.size() > i + 2) {
                // A blank nickname or photo leaves the slot's default text or image in place
                // rather than clearing it.
                if (!TextUtils.isEmpty(data.get(i + 2).getNickname())) {
                    tvUpMarqueName3.setText(data.get(i + 2).getNickname());
                }

                if (!TextUtils.isEmpty(data.get(i + 2).getPhoto())) {
                    GlideLoadImageUtils.displayRound(ivUpMarqueeImageHead3, data.get(i + 2).getPhoto());
                }

                // The phone number is always set, passed through FormatUtils.phoneNum for display.
                tvUpMarquePhone3.setText(FormatUtils.phoneNum(data.get(i + 2).getPhone()));
            }

            if (data.size() > i + 1) {
                if (!TextUtils.isEmpty(data.get(i + 1).getNickname())) {
                    tvUpMarqueName2.setText(data.get(i + 1).getNickname());
                }

                if (!TextUtils.isEmpty(data.get(i + 1).getPhoto())) {
                    GlideLoadImageUtils.displayRound(ivUpMarqueeImageHead2, data.get(i + 1).getPhoto());
                }

                tvUpMarquePhone2.setText(FormatUtils.phoneNum(data.get(i + 1).getPhone()));
            }

            if (!TextUtils.isEmpty(data.get(i).getNickname())) {
                tvUpMarqueName1.setText(data.get(i).getNickname());
            }

            if (!TextUtils.isEmpty(data.get(i).getPhoto())) {
                GlideLoadImageUtils.displayRound(ivUpMarqueeImageHead1, data.get(i).getPhoto());
            }

            tvUpMarquePhone1.setText(FormatUtils.phoneNum(data.get(i).getPhone()));

            // Each page is appended to the shared views list that getAdsInfoSuccess hands to the
            // marquee.
            views.add(moreView);
        }
    }

    @Override
    public void getAdsSuccess(List<FreeSingleBean> result) {

    }

    @Override
    public void getAdsInfoSuccess(FreeSingleBean result) {
        StringBuffer peopleCount = new StringBuffer();
        // Status is compared as the string "2": that value unchecks the button, shows
        // llFreeSingleDetail, hides the sign-up bar and sets isEnd, while any other value does the
        // reverse and puts the start time in the button text.
        if ("2".equals(result.getStatus())) {
            rbFreeSingleDetail.setChecked(false);
            rbFreeSingleDetail.setText(R.string.module_welfare_next);
            llFreeSingleDetail.setVisibility(View.VISIBLE);
            llWelfareFreeSingleBottom.setVisibility(View.GONE);
            isEnd = true;
            peopleCount.append("成功领取人数");
        } else {
            rbFreeSingleDetail.setChecked(true);
            llFreeSingleDetail.setVisibility(View.GONE);
            llWelfareFreeSingleBottom.setVisibility(View.VISIBLE);
            // The start time is formatted as yyyy.MM.dd  HH:mm and followed by a fixed suffix.
            rbFreeSingleDetail.setText(TimeUtils.formatData(result.getStartTime(), "yyyy.MM.dd  HH:mm") + " 后开始");
            isEnd = false;
            peopleCount.append("成功报名人数");
        }

        // An empty picture or title leaves the current image or text unchanged.
        if (!TextUtils.isEmpty(result.getPic())) {
            GlideLoadImageUtils.displayBitmapImage(ivFreeSingleDetailImage, result.getPic());
        }

        if (!TextUtils.isEmpty(result.getTitle())) {
            tvFreeSingleDetailTitle.setText(result.getTitle());
        }

        // data is reused across callbacks; clearing before addAll keeps only this response's
        // users, and getUsers must not return null because addAll throws on a null collection.
        if (data == null) {
            data = new ArrayList<>();
        }
        data.clear();
        data.addAll(result.getUsers());
        setUPMarqueeView();
        // setUPMarqueeView must run first so views already holds the pages.
        umvSignUpList.setViews(views);
        // Appends the user total in parentheses after the status-specific prefix; with 5 users the
        // text ends in "(5人)".
        peopleCount.append("(");
        peopleCount.append(data.size());
        peopleCount.append("人)");
        tvSignUpTitleSize.setText(peopleCount.toString());
    }

    @Override
    public void getNextSuccess(String result) {

    }

    private void openAddress() {
        // A new dialog is made on each click, and the field is replaced so joinSuccess dismisses
        // the latest one.
        mFreeSingleAddressDialogFragment = FreeSingleAddressDialogFragment.newInstance();
        mFreeSingleAddressDialogFragment.show(getFragmentManager(), "FreeSingleAddressDialogFragment");
        mFreeSingleAddressDialogFragment.setSignUpInterface(new FreeSingleAddressDialogFragment.SignUpInterface() {
            @Override
            public void toSignUp(String linkman, String phone, String address) {
                // Sign-up goes straight to join with the contact fields entered in the dialog.
                join(linkman, phone, address);
            }

            @Override
            public void saveAddress() {
                // Writes into the launch extras bundle, so AddressActivity receives the item id
                // alongside the select-address flag.
                bundle.putBoolean(AddressActivity.IS_SELECT_ADDRESS, true);
                ActivityUtils.startActivity(WelfareFreeSingleDetailActivity.this, AddressActivity.class, bundle, false);
            }
        });
    }

    private void join(String linkman, String phone, String address) {
        if (freeSingleModel != null) {
            // The reply arrives in joinSuccess; the empty string fills the final request argument.
            freeSingleModel.join(ApiConstants.product_join, free_id, linkman, phone, address, "", this);
        }
    }

    @Override
    public void joinSuccess(String result) {
        // The address dialog is closed before the result dialog is shown so the two do not stack.
        if (mFreeSingleAddressDialogFragment != null) {
            mFreeSingleAddressDialogFragment.dismiss();
        }
        // The server reply string is passed into the result dialog.
        final SignUpResultDialogFragment mSignUpResultDialogFragment = SignUpResultDialogFragment.newInstance(result);
        mSignUpResultDialogFragment.show(getFragmentManager(), "SignUpResultDialogFragment");
        mSignUpResultDialogFragment.setSignUpShareInterface(new SignUpResultDialogFragment.SignUpShareInterface() {
            @Override
            public void signUpShare() {
                if ("0".equals(result)) {
                } else {
                }
            }
        });
    }

    @Override
    public void getJoinListSuccess(List<AddressListBean> result) {

    }

    @Override
    public void getJoinListError(String result) {

    }

    @Override
    public void getJoinListFail() {

    }

}
