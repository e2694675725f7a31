/*
 * Shows one card's detail. It reads the card id from an intent extra, asks the model for that card
 * with itself as the callback, and on success styles the screen by the card's type and fills in
 * its number and count. toCardPackageDetail is the entry point for other screens: it routes
 * through ARouter to this activity's path, putting the id under the same key initView reads.
 * onError and onFailure leave the screen as laid out.
 */
package com.fenlanex.zfand.ui.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.api.ApiConstants;
import com.fenlanex.zfand.base.BaseActivity;
import com.fenlanex.zfand.beans.CardPackageBean;
import com.fenlanex.zfand.ui.mine.OnMinePublicInterface;
import com.fenlanex.zfand.ui.mine.model.CardPackageModel;
import com.fenlanex.zfand.ui.mine.model.impl.CardPackageModelImpl;

@Route(path = "/app/mine/card_detail")
public class CardPackageDetailActivity extends BaseActivity implements OnMinePublicInterface<CardPackageBean> {
    /**
     * Extra key shared by toCardPackageDetail and initView; the id arrives only if both use it.
     */
    public static String CARD_DETAIL_KEY = "card_detail_key";
    @BindView(R.id.flAcctCardPackageDetail)
    FrameLayout flAcctCardPackageDetail;
    @BindView(R.id.tvAcctCardPackageDetailTitle)
    TextView tvAcctCardPackageDetailTitle;
    @BindView(R.id.tvAcctCardPackageDetailNum)
    TextView tvAcctCardPackageDetailNum;
    @BindView(R.id.ivAcctCardPackageDetailImage)
    ImageView ivAcctCardPackageDetailImage;
    @BindView(R.id.tvAcctCardPackageDetailCount)
    TextView tvAcctCardPackageDetailCount;
    @BindView(R.id.tvAcctCardPackageDetailShare)
    TextView tvAcctCardPackageDetailShare;
    @BindView(R.id.tvAcctCardPackageDetailText)
    TextView tvAcctCardPackageDetailText;
    private CardPackageModel cardPackageModel;
    private String card_detail_id;
    private String card_type;

    public static void toCardPackageDetail(String my_head) {
        ARouter.getInstance()
                .build("/app/mine/card_detail")
                .withString(CARD_DETAIL_KEY, my_head)
                .navigation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_mine_card_package_detail;
    }

    @Override
    public void initView() {
        cardPackageModel = new CardPackageModelImpl();
        card_detail_id = getIntent().getStringExtra(CARD_DETAIL_KEY);
        // The request starts at once; the id is null if the activity was opened without the extra.
        getCardDetail(card_detail_id);
    }

    private void getCardDetail(String card_detail_id) {
        if (cardPackageModel != null) {
            cardPackageModel.getCardListDetail(ApiConstants.card_item, card_detail_id, this);
        }
    }

    @Override
    public void initToolBar() {
        // The toolbar title is left empty; the visible heading is tvAcctCardPackageDetailTitle,
        // which is set in onSuccess.
        setUpCommonBackTooblBar(true, "");
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.tvAcctCardPackageDetailShare)
    public void click(final View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onSuccess(CardPackageBean result) {
        // A null result leaves every view unchanged.
        if (result != null) {
            card_type = result.getType();
            // Only the exact string "1" selects the first style; any other type, including null,
            // gets the second style.
            if ("1".equals(card_type)) {
                flAcctCardPackageDetail.setBackgroundResource(R.drawable.module_mine_card_package_llbg1);
                tvAcctCardPackageDetailTitle.setText(R.string.module_card_detail_mdk);
                tvAcctCardPackageDetailShare.setText(R.string.module_card_detail_share_get_mdk);
                tvAcctCardPackageDetailText.setText(R.string.module_card_detail_share_mdk_text);
                tvAcctCardPackageDetailShare.setBackgroundResource(R.drawable.module_mine_card_detail_tvbg1);
                ivAcctCardPackageDetailImage.setImageResource(R.mipmap.iv_img_miandan);
            } else {
                flAcctCardPackageDetail.setBackgroundResource(R.drawable.module_mine_card_package_llbg2);
                tvAcctCardPackageDetailTitle.setText(R.string.module_card_detail_fhk);
                tvAcctCardPackageDetailShare.setText(R.string.module_card_detail_share_get_fhk);
                tvAcctCardPackageDetailText.setText(R.string.module_card_detail_share_fhk_text);
                tvAcctCardPackageDetailShare.setBackgroundResource(R.drawable.module_mine_card_detail_tvbg2);
                ivAcctCardPackageDetailImage.setImageResource(R.mipmap.iv_img_dati);
            }
            // The number is shown with a prefix, so a num of 0012 displays as NO.0012; a null or
            // empty number keeps the layout's text.
            if (!TextUtils.isEmpty(result.getNum())) {
                StringBuffer num = new StringBuffer();
                num.append("NO.");
                num.append(result.getNum());
                tvAcctCardPackageDetailNum.setText(num.toString());
            }

            // The count string is displayed as returned; a null or empty count keeps the existing
            // text.
            if (!TextUtils.isEmpty(result.getCardCount())) {
                tvAcctCardPackageDetailCount.setText(result.getCardCount());
            }
        }
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onFailure() {

    }
}
