/*
 * Shows the invitation rules as a vertical list. initView fills a fixed list of seven rule lines,
 * passes it to InvitingRulesAdapter and attaches that adapter to the RecyclerView with a
 * LinearLayoutManager. The toolbar and status bar both use the color_fc9e32 color.
 */
package com.fenlanex.zfand.ui.mine.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.fenlanex.zfand.R;
import com.fenlanex.zfand.base.BaseActivity;
import com.fenlanex.zfand.ui.mine.adapter.InvitingRulesAdapter;

import java.util.ArrayList;
import java.util.List;

public class InvitationRuleActivity extends BaseActivity {
    @BindView(R.id.rvRulesList)
    RecyclerView rvRulesList;
    private InvitingRulesAdapter mInvitingRulesAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_mine_inviting_rule;
    }

    @Override
    public void initView() {
        setRvRulesList();
    }

    @Override
    public void initToolBar() {
        SetStatusBarColor(R.color.color_fc9e32);
        setUpCommonBackTooblBar(getString(R.string.module_mine_inviting_detail_rule), R.color.color_fc9e32);
    }

    private void setRvRulesList() {
        // The rule lines are written out in the code rather than loaded from string resources, so
        // they show in this order and do not change with the device language.
        List<String> mStringList = new ArrayList<>();
        mStringList.add("1.1 活动时间：长期有效");
        mStringList.add("1.2 被邀请人限定范围：必须是赚粉新用户（赚粉新用户的定义：赚粉新注册用户或以前未使用赚粉App登录过的用户）");
        mStringList.add("1.3 邀请的用户每分享1个好友，该好友注册登录赚粉App并领取新人红包，邀请者将获得一个20元的存款奖励");
        mStringList.add("1.4 被邀请者登录赚粉App，可领取新人200元的存款奖励");
        mStringList.add("1.5 好友邀请关系一旦建立长期有效且不可更改");
        mStringList.add("1.6 禁止通过作弊手段骗取奖励，一经发现将取消原有奖励，并酌情处罚");
        mStringList.add("1.7 本活动的最终解释权归赚粉所有");
        mInvitingRulesAdapter = new InvitingRulesAdapter(mStringList, false);
        rvRulesList.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so the list does not join in nested scrolls with a parent
        // view.
        rvRulesList.setNestedScrollingEnabled(false);
        rvRulesList.setAdapter(mInvitingRulesAdapter);
    }
}
