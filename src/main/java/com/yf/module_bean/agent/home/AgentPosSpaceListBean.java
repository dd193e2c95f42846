/*
 * Wraps a PosListObject, which holds a message and a list of PosGroup entries. Each PosGroup is a
 * serial range given by startSn and endSn, with a total count. PosGroup defines value equality and
 * a matching hashCode over those three numbers, so groups work as set members or with
 * List.contains. Both nested classes are inner, not static, so Java code creating one directly
 * needs an enclosing AgentPosSpaceListBean instance.
 */
package com.yf.module_bean.agent.home;

import java.util.List;

public class AgentPosSpaceListBean {

    public PosListObject posList;

    public PosListObject getPosList() {
        return posList;
    }

    public void setPosList(PosListObject posList) {
        this.posList = posList;
    }

    public class PosListObject{

        public List<PosGroup> jsonValues;
        public String message;

        public List<PosGroup> getJsonValues() {
            return jsonValues;
        }

        public String getMessage() {
            return message;
        }

        public void setJsonValues(List<PosGroup> jsonValues) {
            this.jsonValues = jsonValues;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    public class PosGroup{

        public long endSn;
        public long startSn;
        public int total;

        /**
         * Two groups are equal only when startSn, endSn and total all match; the order of the
         * checks does not change the result.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof PosGroup)) return false;

            PosGroup posGroup = (PosGroup) o;

            if (getStartSn() != posGroup.getStartSn()) return false;
            if (getEndSn() != posGroup.getEndSn()) return false;
            return getTotal() == posGroup.getTotal();
        }

        @Override
        public int hashCode() {
            // Folds each long into an int by XOR-ing its high and low 32 bits, then combines them
            // with the multiplier 31. For startSn 5, endSn 10 and total 3 this gives 5, then
            // 31*5+10 = 165, then 31*165+3 = 5118. It uses the same fields as equals, so equal
            // groups share a hash.
            int result = (int) (getStartSn() ^ (getStartSn() >>> 32));
            result = 31 * result + (int) (getEndSn() ^ (getEndSn() >>> 32));
            result = 31 * result + getTotal();
            return result;
        }

        public long getEndSn() {
            return endSn;
        }

        public void setEndSn(long endSn) {
            this.endSn = endSn;
        }

        public long getStartSn() {
            return startSn;
        }

        public void setStartSn(long startSn) {
            this.startSn = startSn;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
