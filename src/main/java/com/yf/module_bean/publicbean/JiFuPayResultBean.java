/*
 * Maps a payment gateway reply. It has a top-level code and type, and a nested result holding a
 * success flag and a mate object with its own code and message.
 */
package com.yf.module_bean.publicbean;

/**
 * 记付接入返回bean
 **/
public class JiFuPayResultBean {
    /**
     * code : BUSINESS_FAIL
     * result : {"mate":{"code":"003","msg":"订单超过限额"},"success":false}
     * type : json
     */

    public String code;
    /**
     * In the failure sample above, the top-level code is BUSINESS_FAIL while result.success is
     * false and result.mate carries the detail code and text.
     */
    public ResultBean result;
    public String type;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Success is a primitive boolean, so it reads false whenever the reply leaves it out.
     */
    public static class ResultBean {
        /**
         * mate : {"code":"003","msg":"订单超过限额"}
         * success : false
         */

        public MateBean mate;
        public boolean success;

        public MateBean getMate() {
            return mate;
        }

        public void setMate(MateBean mate) {
            this.mate = mate;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        /**
         * Detail of the outcome. The code is a String, so a value like "003" keeps its leading
         * zeros, which an int would drop.
         */
        public static class MateBean {
            /**
             * code : 003
             * msg : 订单超过限额
             */

            public String code;
            public String msg;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }
        }
    }
}
