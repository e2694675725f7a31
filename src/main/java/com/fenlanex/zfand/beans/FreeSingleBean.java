package com.fenlanex.zfand.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 0元免单活动
 * Strings start as "" and users as an empty list, so a key missing from the JSON reads as empty.
 */
public class FreeSingleBean implements Serializable {

    private String id = "";
    private String title = "";
    private String pic = "";
    /**
     * "2" = 已结束 (ended), anything else = open.
     */
    private String status = "";
    /**
     * Start time in epoch milliseconds.
     */
    private long startTime = 0;
    /**
     * Users who signed up (or claimed, once ended).
     */
    private List<UserInfoBean.UserData> users = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getStatus() {
        return status;
    }

    public long getStartTime() {
        return startTime;
    }

    public List<UserInfoBean.UserData> getUsers() {
        if (users == null) {
            users = new ArrayList<>();
        }
        return users;
    }

    @Override
    public String toString() {
        return "FreeSingleBean{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", pic='" + pic + '\'' +
                ", status='" + status + '\'' +
                ", startTime=" + startTime +
                ", users=" + users +
                '}';
    }
}
