/*
 * Serializable card package record of four string fields, read through getters only.
 */
package com.fenlanex.zfand.beans;

import java.io.Serializable;

/*********************************************************************
 * @ProjectName: zfand
 * @Package: com.fenlanex.zfand.beans
 * @ClassName: CardPackageBean
 * @Description: 卡包的bean
 *********************************************************************/
public class CardPackageBean implements Serializable {

    /**
     * No field has a default, so each getter returns null when unset; cardCount and num are
     * strings, so any arithmetic needs parsing first.
     */
    private String cardCount;

    private String id;

    private String type;

    private String num;

    public String getCardCount() {
        return cardCount;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getNum() {
        return num;
    }

    @Override
    public String toString() {
        return "CardPackageBean{" +
                "cardCount='" + cardCount + '\'' +
                ", id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", num='" + num + '\'' +
                '}';
    }
}
