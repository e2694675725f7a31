package com.fenlanex.zfand.beans;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * 省市区选择数据，对应 assets/province.json 的一个省份：
 * {"name":"广东省","city":[{"name":"广州市","area":["天河区",...]},...]}
 */
public class JsonBean implements IPickerViewData {
	private String			name;
	private List<CityBean>	city;
	
	public List<CityBean> getCityList() {
		return city;
	}
	
	/**
	 * The province name is the text shown in the picker's first column.
	 */
	@Override
	public String getPickerViewText() {
		return name;
	}
	
	public static class CityBean {
		private String			name;
		private List<String>	area;
		
		public String getName() {
			return name;
		}
		
		public List<String> getArea() {
			return area;
		}
	}
}
