/*
 * Two levels of IPickerViewData. Each province and each city return its name as the picker text,
 * so the picker shows names while code stays available for the caller to read back.
 */
package com.yf.user_app_common.util;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * A province of the asset city.json (the bank card screen's city picker): its code and name, and
 * its cities in value.
 */
public class JsonBean implements IPickerViewData {
    public String code;
    public String name;
    /**
     * Cities are indexed in the same order the picker lists them under this province.
     */
    public List<CityBean> value;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<CityBean> getValue() {
        return value;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean implements IPickerViewData {
        public String code;
        public String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}
