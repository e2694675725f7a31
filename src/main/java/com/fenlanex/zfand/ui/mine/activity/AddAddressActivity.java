/*
 * Screen for adding an address or editing an existing one, chosen by whether the launching intent
 * carries an id. initView copies any extras into the form and loads the province, city and area
 * tree from the province.json asset into three index-aligned picker lists. Tapping the region view
 * opens a three-level picker that writes the chosen names into mProvince, mCity and mArea. Tapping
 * save validates the form and passes everything to AddressModel.savaAddress with this activity as
 * the callback. Success closes the screen; an error is shown as a toast.
 */
package com.fenlanex.zfand.ui.mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.fenlanex.zfand.R;
import com.fenlanex.zfand.api.ApiConstants;
import com.fenlanex.zfand.base.BaseActivity;
import com.fenlanex.zfand.beans.JsonBean;
import com.fenlanex.zfand.ui.mine.OnMinePublicInterface;
import com.fenlanex.zfand.ui.mine.model.AddressModel;
import com.fenlanex.zfand.ui.mine.model.impl.AddressModelImpl;
import com.fenlanex.zfand.utils.FormatUtils;
import com.fenlanex.zfand.utils.GetJsonDataUtils;
import com.fenlanex.zfand.utils.KeyBordUtils;
import com.fenlanex.zfand.utils.ToastUitls;

import java.util.ArrayList;

public class AddAddressActivity extends BaseActivity implements OnMinePublicInterface<String> {

    //地址数据
    public static String ID = "id";
    /**
     * Together with ID, these are the intent extra keys initView reads to prefill the form when
     * editing.
     */
    public static String LINKMAN = "Linkman";
    public static String PHONE = "phone";
    public static String PROVINCE = "province";
    public static String CITY = "city";
    public static String AREA = "area";
    public static String ADDRESS_DETAIL = "address_detail";

    @BindView(R.id.etAcctAddressConsignee)
    EditText etAcctAddressConsignee;
    @BindView(R.id.etAcctAddressPhone)
    EditText etAcctAddressPhone;
    @BindView(R.id.tvAcctAddressRegional)
    TextView tvAcctAddressRegional;
    @BindView(R.id.etAcctAddressDetailed)
    EditText etAcctAddressDetailed;
    @BindView(R.id.tvAcctAddressSave)
    TextView tvAcctAddressSave;

    private AddressModel addressModel;

    private Bundle bundle;

    //地址的解析
    private String id = "";
    /**
     * Form state: save validation checks the three region fields, not the text of the region
     * TextView, and they are set only by initView or the picker.
     */
    private String linkman = "";
    private String phone = "";
    private String mProvince = "";
    private String mCity = "";
    private String mArea = "";
    private String address_detail = "";

    //选择器数据
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    /**
     * options2Items.get(p) holds the city names of province p, and options3Items.get(p).get(c) the
     * area names of city c of that province, so every index lines up with options1Items.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_mine_add_address;
    }

    @Override
    public void initToolBar() {
        // TextUtils.isEmpty treats both null and an empty id as a new address; any other id
        // selects the update title.
        if (TextUtils.isEmpty(id)) {
            setUpCommonBackTooblBar(getString(R.string.module_add_address));
        } else {
            setUpCommonBackTooblBar(getString(R.string.module_update_address));
        }

    }

    @Override
    public void initView() {
        addressModel = new AddressModelImpl();
        bundle = getIntent().getExtras();

        if (bundle != null) {
            // getString without a default returns null for a missing key, so id, linkman, phone
            // and address_detail can be null. The region fields default to empty strings, so
            // validation sees them as unset.
            id = bundle.getString(ID);
            linkman = bundle.getString(LINKMAN);
            phone = bundle.getString(PHONE);
            mProvince = bundle.getString(PROVINCE, "");
            mCity = bundle.getString(CITY, "");
            mArea = bundle.getString(AREA, "");
            address_detail = bundle.getString(ADDRESS_DETAIL);

            //给布局填充数据
            etAcctAddressConsignee.setText(linkman);
            etAcctAddressPhone.setText(phone);
            // Joins the region parts with spaces and trims. For province "A", city "B" and an
            // empty area, "A B " becomes "A B".
            StringBuffer address = new StringBuffer();
            address.append(mProvince);
            address.append(" ");
            address.append(mCity);
            address.append(" ");
            address.append(mArea);
            tvAcctAddressRegional.setText(address.toString().trim());
            etAcctAddressDetailed.setText(address_detail);

        }
        // Runs whether or not extras exist, so the picker data is loaded before the region view
        // can be tapped.
        initJsonData();
    }


    @OnClick({R.id.tvAcctAddressRegional, R.id.tvAcctAddressSave})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tvAcctAddressRegional:       //选择省市区
                openShowPickerView();
                break;
            case R.id.tvAcctAddressSave:           //保存地址
                // The text fields are read at save time, while the region values come from state
                // set earlier by initView or the picker.
                linkman = etAcctAddressConsignee.getText().toString();
                phone = etAcctAddressPhone.getText().toString();
                address_detail = etAcctAddressDetailed.getText().toString();
                // The checks run in order and only the first failing one shows a toast. For
                // example, an empty consignee hides a bad phone number.
                if (TextUtils.isEmpty(linkman)) {
                    ToastUitls.showMyToast(getString(R.string.module_please_fill_in_the_consignee));
                } else if (!FormatUtils.isMobileNO(phone)) {
                    ToastUitls.showMyToast(getString(R.string.module_incorrectly_formatting));
                } else if (TextUtils.isEmpty(mProvince) || TextUtils.isEmpty(mCity) || TextUtils.isEmpty(mArea)) {
                    ToastUitls.showMyToast(getString(R.string.module_provinces_city_county_not_empty));
                } else if (TextUtils.isEmpty(address_detail)) {
                    ToastUitls.showMyToast(getString(R.string.module_please_fill_in_the_detailed_address));
                } else {
                    // The same call covers both add and update, because the possibly empty id is
                    // passed through unchanged. The result comes back through onSuccess or onError
                    // on this activity.
                    addressModel.savaAddress(ApiConstants.address_sava, id, linkman, phone, mProvince, mCity, mArea, address_detail, this);
                }
                break;
        }
    }

    @Override
    public void finish() {
        // Hiding the keyboard inside finish covers every path that closes the screen, including a
        // successful save.
        super.finish();
        closeSoftkey();
    }

    /**
     * 关闭软键盘
     */
    private void closeSoftkey() {
        KeyBordUtils.closeSoftkeyboard(this);

    }

    /**
     * Assigns options1Items and appends one entry per province to options2Items and options3Items,
     * which keeps the three lists index-aligned.
     */
    private void initJsonData() {//解析数据

        /**
         * 添加省份数据
         */
        String JsonData = new GetJsonDataUtils().getJson(this, "province.json");//获取json文件数据

        ArrayList<JsonBean> jsonBean = new GetJsonDataUtils().parseData(JsonData);//转成实体

        options1Items = jsonBean;

        // Example: a province with city X (areas a, b) and city Y (no areas) adds [X, Y] to
        // options2Items and [[a, b], [""]] to options3Items.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，添加空字符串，防止数据错位
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {

                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);

                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * 选择地址
     */
    private void openShowPickerView() {
        closeSoftkey();
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                mProvince = options1Items.get(options1).getPickerViewText() + " ";
                mCity = options2Items.get(options1).get(options2) + " ";
                mArea = options3Items.get(options1).get(options2).get(options3) + " ";

                StringBuffer addressStr = new StringBuffer();
                addressStr.append(mProvince);
                addressStr.append(mCity);
                addressStr.append(mArea);
                tvAcctAddressRegional.setText(addressStr.toString());


            }
        })

                .setTitleText("")
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setCancelColor(Color.parseColor("#e4393c"))
                .setSubmitColor(Color.parseColor("#e4393c"))
                .setContentTextSize(20)
                .build();

        // The picker indexes the second and third lists by the first list's position, so they must
        // keep the alignment built in initJsonData.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    //添加成功
    @Override
    public void onSuccess(String bean) {
        // Closing the screen is the whole success response, and finish also hides the keyboard.
        finish();
    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onError(String message) {
        // Shows the message from the model unchanged.
        ToastUitls.showMyToast(message);
    }
}
