/*
 * Describes a configurable search source tab that Gson fills from JSON, with fields mapped from
 * keys such as order_num and tab_name. The class also implements Parcelable. writeToParcel and the
 * Parcel constructor, reached via MagneticTagModelCreator, must agree on field order. A presence
 * byte lets the nullable order number survive the round trip.
 */
package com.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MagneticTagModel implements Parcelable {
    @Expose
    @SerializedName(value = "order_num")
    private Integer orderNumber;
    @Expose
    @SerializedName(value = "tab_name")
    private String tabName;
    @Expose
    @SerializedName(value = "rootUrl")
    private String rootUrl;
    @Expose
    @SerializedName(value = "test_query")
    private String testQuery;
    @Expose
    @SerializedName(value = "name")
    private String name;
    /**
     * Unlike its neighbours, this field has no Expose or SerializedName annotation. It starts at
     * -1 until setIcon changes it, and it is still written to the Parcel.
     */
    private int icon = -1;
    @Expose
    @SerializedName(value = "enable")
    private boolean isEnabled;
    @Expose
    @SerializedName(value = "open")
    private boolean open;

    public MagneticTagModel() {
    }

    /**
     * A leading byte of 0 means the writer had no order number, so the field is restored as null
     * and no int follows. Any other byte means an int comes next.
     */
    protected MagneticTagModel(Parcel in) {
        if (in.readByte() == 0) {
            orderNumber = null;
        } else {
            orderNumber = in.readInt();
        }
        tabName = in.readString();
        rootUrl = in.readString();
        testQuery = in.readString();
        name = in.readString();
        icon = in.readInt();
        isEnabled = in.readByte() != 0;
        open = in.readByte() != 0;
    }


    public static final Creator<MagneticTagModel> CREATOR = new MagneticTagModelCreator();
    public Integer getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public String getRootUrl() {
        return rootUrl;
    }

    public void setRootUrl(String rootUrl) {
        this.rootUrl = rootUrl;
    }

    public String getTestQuery() {
        return testQuery;
    }

    public void setTestQuery(String testQuery) {
        this.testQuery = testQuery;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes a presence byte before the Integer because a Parcel int cannot hold null. For
        // example, orderNumber 5 writes byte 1 and then int 5, while null writes byte 0 alone. The
        // constructor branches on that byte.
        if (orderNumber == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(orderNumber);
        }
        dest.writeString(tabName);
        dest.writeString(rootUrl);
        dest.writeString(testQuery);
        dest.writeString(name);
        dest.writeInt(icon);
        dest.writeByte((byte) (isEnabled ? 1 : 0));
        dest.writeByte((byte) (open ? 1 : 0));
    }
}
