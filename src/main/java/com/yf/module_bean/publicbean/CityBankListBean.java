/*
 * Holds a list of bank branches for one city, each shown in a picker through its instName.
 * Accessors only read and write the list field.
 */
package com.yf.module_bean.publicbean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class CityBankListBean {

    /**
     * The JSON key is subBranchList, while the accessors are named getBankList and setBankList.
     */
    public List<CityBank> subBranchList;

    public List<CityBank> getBankList() {
        return subBranchList;
    }

    public void setBankList(List<CityBank> subBranchList) {
        this.subBranchList = subBranchList;
    }

    /**
     * An inner, non-static class, so creating a CityBank with new requires an enclosing
     * CityBankListBean instance.
     */
    public class CityBank implements IPickerViewData {

        public String instName;
        /**
         * Both bank numbers are longs, so leading zeros are not kept, and a number with more than
         * 19 digits does not fit.
         */
        public long paybankNo;
        public String cityCode;
        public long accBankNo;

        public String getInstName() {
            return instName;
        }

        public void setInstName(String instName) {
            this.instName = instName;
        }

        public long getPaybankNo() {
            return paybankNo;
        }

        public void setPaybankNo(long paybankNo) {
            this.paybankNo = paybankNo;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public long getAccBankNo() {
            return accBankNo;
        }

        public void setAccBankNo(long accBankNo) {
            this.accBankNo = accBankNo;
        }

        /**
         * Returns instName as the IPickerViewData text; null when instName is unset.
         */
        @Override
        public String getPickerViewText() {
            return instName;
        }
    }
}
