/*
 * Holds a bulletin response that Gson deserializes: each field is filled from the JSON key named
 * in its @SerializedName, and @Expose keeps it included when Gson is set to handle only exposed
 * fields. The fields are public and also have getters and setters, so both paths see the same
 * values.
 */
package com.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LuoboBulletinModel {
    /**
     * A missing key leaves this false and the string fields null.
     */
    @SerializedName("is_show_operate")
    @Expose
    public boolean is_show_operate;
    @SerializedName("qq_group_key")
    @Expose
    public String qq_group_key;
    @SerializedName("bulletin_desc")
    @Expose
    public String bulletin_desc;
    @SerializedName("bulletin")
    @Expose
    public String bulletin;

    public boolean isIs_show_operate() {
        return is_show_operate;
    }

    public void setIs_show_operate(boolean is_show_operate) {
        this.is_show_operate = is_show_operate;
    }

    public String getQq_group_key() {
        return qq_group_key;
    }

    public void setQq_group_key(String qq_group_key) {
        this.qq_group_key = qq_group_key;
    }

    public String getBulletin_desc() {
        return bulletin_desc;
    }

    public void setBulletin_desc(String bulletin_desc) {
        this.bulletin_desc = bulletin_desc;
    }

    public String getBulletin() {
        return bulletin;
    }

    public void setBulletin(String bulletin) {
        this.bulletin = bulletin;
    }
}
