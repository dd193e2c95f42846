/*
 * Holds summary terminal counts. Two of the counts are ints, and the other three are kept as
 * strings and returned unchanged.
 */
package com.yf.module_bean.agent.home;

public class PosInfo {

    /**
     * sumActnPos : 0
     * sumAllocatePos : 22402
     * sumDirectAgentPos : 14592
     * sumNoAllocatePos : 130
     * sumPos : 55126
     */

    public int sumActnPos;
    /**
     * Stored as text, so a caller must parse it before any arithmetic; no parsing or validation
     * happens here.
     */
    public String sumAllocatePos;
    public String sumDirectAgentPos;
    public String sumNoAllocatePos;
    /**
     * Kept as an int, unlike the allocated, direct and unallocated counts.
     */
    public int sumPos;

    public int getSumActnPos() {
        return sumActnPos;
    }

    public String getSumAllocatePos() {
        return sumAllocatePos;
    }

    public String getSumDirectAgentPos() {
        return sumDirectAgentPos;
    }

    public String getSumNoAllocatePos() {
        return sumNoAllocatePos;
    }

    public int getSumPos() {
        return sumPos;
    }

    public void setSumActnPos(int sumActnPos) {
        this.sumActnPos = sumActnPos;
    }

    public void setSumAllocatePos(String sumAllocatePos) {
        this.sumAllocatePos = sumAllocatePos;
    }

    public void setSumDirectAgentPos(String sumDirectAgentPos) {
        this.sumDirectAgentPos = sumDirectAgentPos;
    }

    public void setSumNoAllocatePos(String sumNoAllocatePos) {
        this.sumNoAllocatePos = sumNoAllocatePos;
    }

    public void setSumPos(int sumPos) {
        this.sumPos = sumPos;
    }
}
