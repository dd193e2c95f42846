/*
 * A general response holder shared by several calls. It carries a success flag, ids, a contract
 * number, a token, URLs, an inner Ret of three booleans and a list of bank entries. Only the
 * nested BankList implements Parcelable, so the outer object itself cannot be put into a Parcel.
 * toString joins every field into one line for logging.
 */
package com.yf.module_bean.main.home;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SuccesErrorBean {

    public boolean success;
    public int id;
    public int customerId;
    public int isEnable;
    public String contractNo;
    public String token;
    /**
     * Ret is a non-static inner class, so creating one needs an enclosing SuccesErrorBean
     * instance.
     */
    public Ret ret;
    public String authUrl;
    /**
     * data is a plain string. Any structure inside it has to be parsed by the caller.
     */
    public String data;
    public String path;
    public String url;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public int getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Ret getRet() {
        return ret;
    }

    public void setRet(Ret ret) {
        this.ret = ret;
    }

    public String getAuthUrl() {
        return authUrl;
    }

    public void setAuthUrl(String authUrl) {
        this.authUrl = authUrl;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }



    /**
     * Non-static: constructing it requires an outer instance, as in outer.new Ret(). It does not
     * override toString, so it prints as class name plus hash.
     */
    public class Ret {
        /**
         * huankuan : true
         * contract : true
         * koukuan : true
         */

        public boolean huankuan;
        public boolean contract;
        public boolean koukuan;

        /**
         * The boolean getters use the get prefix rather than is, unlike isSuccess in the outer
         * class.
         */
        public boolean getHuankuan() {
            return huankuan;
        }

        public void setHuankuan(boolean huankuan) {
            this.huankuan = huankuan;
        }

        public boolean getContract() {
            return contract;
        }

        public void setContract(boolean contract) {
            this.contract = contract;
        }

        public boolean getKoukuan() {
            return koukuan;
        }

        public void setKoukuan(boolean koukuan) {
            this.koukuan = koukuan;
        }
    }


    /**
     * Null until set, so check for null before iterating.
     */
    public ArrayList<BankList> bankList;

    public ArrayList<BankList> getBankList() {
        return bankList;
    }

    public void setBankList(ArrayList<BankList> bankList) {
        this.bankList = bankList;
    }


    /**
     * A static nested class, so Android can find its static CREATOR.
     */
    public static class BankList implements Parcelable{

        /**
         *  "bank_code":"309",
         "bank_name":"兴业银行",
         "minsheng":"1",
         "pingan":"1",
         "status":"有效"
         */
        public String bank_code;
        /**
         * All values are strings, including the numeric-looking bank code and the two "1"-style
         * flags, so comparisons must be string comparisons.
         */
        public String bank_name;
        public String minsheng;
        public String pingan;
        public String status;

        public String getBank_code() {
            return bank_code;
        }

        public void setBank_code(String bank_code) {
            this.bank_code = bank_code;
        }

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public String getMinsheng() {
            return minsheng;
        }

        public void setMinsheng(String minsheng) {
            this.minsheng = minsheng;
        }

        public String getPingan() {
            return pingan;
        }

        public void setPingan(String pingan) {
            this.pingan = pingan;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * 0 means the entry contains no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order of writes here must match the order of reads in CREATOR.createFromParcel,
            // since the parcel has no field names.
            dest.writeString(bank_code);
            dest.writeString(bank_name);
            dest.writeString(minsheng);
            dest.writeString(pingan);
            dest.writeString(status);
        }

        /**
         * Rebuilds an entry through the default constructor, then assigns the five strings in the
         * order writeToParcel wrote them.
         */
        public static final Creator<BankList> CREATOR=new Creator<BankList>(){
            @Override
            public BankList createFromParcel(Parcel source) {
                BankList bankList = new BankList();
                bankList.bank_code = source.readString();
                bankList.bank_name = source.readString();
                bankList.minsheng = source.readString();
                bankList.pingan = source.readString();
                bankList.status = source.readString();
                return bankList;
            }

            @Override
            public BankList[] newArray(int size) {
                // Returns an array of nulls, sized for the framework to fill.
                return new BankList[size];
            }
        };


    }


    /**
     * ret prints with Object's default form because Ret has no toString. bankList prints through
     * ArrayList.toString, whose BankList elements likewise print as class name plus hash.
     */
    @Override
    public String toString() {
        return "SuccesErrorBean{" +
                "token='" + token + '\'' +
                ", isEnable=" + isEnable +
                ", data='" + data + '\'' +
                ", path='" + path + '\'' +
                ", authUrl='" + authUrl + '\'' +
                ", contractNo='" + contractNo + '\'' +
                ", customerId=" + customerId +
                ", id=" + id +
                ", success=" + success +
                ", url='" + url + '\'' +
                ", ret=" + ret +
                ", bankList=" + bankList +
                '}';
    }
}
