/*
 * Serializable team summary holding an order count and a deposit sum, read through getters only.
 */
package com.fenlanex.zfand.beans;

import java.io.Serializable;

/*********************************************************************
 * @ProjectName: zfand
 * @Package: com.fenlanex.zfand.beans
 * @ClassName: FansTeamBean
 * @Description: 个人团队详情bean
 *********************************************************************/
public class FansTeamBean implements Serializable {


    /**
     * orderCount : 0
     * depositSum : 0.0
     */

    private int orderCount;
    /**
     * depositSum is a double defaulting to 0.0, like orderCount's 0, so an unfilled bean reports
     * zero rather than null.
     */
    private double depositSum;

    public int getOrderCount() {
        return orderCount;
    }

    public double getDepositSum() {
        return depositSum;
    }

    @Override
    public String toString() {
        return "FansTeamBean{" +
                "orderCount=" + orderCount +
                ", depositSum=" + depositSum +
                '}';
    }
}
