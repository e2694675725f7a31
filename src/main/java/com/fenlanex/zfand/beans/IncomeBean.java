/*
 * Serializable income summary of four double amounts, income, yesterday, tomorrow and sumIncome,
 * each read through a getter.
 */
package com.fenlanex.zfand.beans;

import java.io.Serializable;

public class IncomeBean implements Serializable {

    /**
     * income : 0.0
     * yesterday : 0.0
     * tomorrow : 0.0
     * sumIncome : 0.0
     */

    private double income;
    /**
     * All amounts are doubles defaulting to 0.0, so a bean that was never filled shows zero
     * income.
     */
    private double yesterday;
    private double tomorrow;
    private double sumIncome;

    public double getIncome() {
        return income;
    }

    public double getYesterday() {
        return yesterday;
    }

    public double getTomorrow() {
        return tomorrow;
    }

    public double getSumIncome() {
        return sumIncome;
    }

    @Override
    public String toString() {
        return "IncomeBean{" +
                "income=" + income +
                ", yesterday=" + yesterday +
                ", tomorrow=" + tomorrow +
                ", sumIncome=" + sumIncome +
                '}';
    }
}
