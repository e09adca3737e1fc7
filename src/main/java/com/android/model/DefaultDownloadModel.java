/*
 * Choice of app for magnet downloads: a fixed list of four entries, each with a display name from
 * a string resource, a package name and a check flag. The static block builds the list when the
 * class first loads, so ResUtils must already hold a Context by then. init() can be called again
 * to rebuild the list from the current strings, which replaces both static fields with new
 * objects.
 */
package com.android.model;

import com.vallavik.seedboxs.R;
import com.vallavik.seedboxs.common.utils.app.ResUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 默认的磁力下载工具. 以序列化对象保存在PreferenceUtils中.
 * MAGNETIC_DOWNLOAD没有包名: 交给系统中能打开磁力链接的应用.
 */
public class DefaultDownloadModel implements Serializable {
    /**
     * A fixed version id keeps saved objects readable as long as the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * init() replaces this list wholesale, so a reference kept from before the call still sees the
     * old entries and their old check flags.
     */
    public static List<DefaultDownloadModel> DEFAULT_DOWNLOAD_LIST = new ArrayList<>();
    public static DefaultDownloadModel MAGNETIC_DOWNLOAD;

    static {
        init();
    }

    private String name;
    private String packageName;
    private boolean check;

    public DefaultDownloadModel() {
    }

    private DefaultDownloadModel(String name, String packageName) {
        this.name = name;
        this.packageName = packageName;
    }

    /**
     * 重新建立默认下载工具列表
     */
    public static void init() {
        // The first entry has an empty package name rather than null, so it names no particular
        // app.
        MAGNETIC_DOWNLOAD = new DefaultDownloadModel(ResUtils.getString(R.string.magnetic_download_desc), "");
        List<DefaultDownloadModel> list = new ArrayList<>();
        list.add(MAGNETIC_DOWNLOAD);
        list.add(new DefaultDownloadModel(ResUtils.getString(R.string.xunlei_download), "com.xunlei.downloadprovider"));
        list.add(new DefaultDownloadModel(ResUtils.getString(R.string.utorrent_download), "com.utorrent.client"));
        list.add(new DefaultDownloadModel(ResUtils.getString(R.string.flud_download), "com.delphicoder.flud"));
        DEFAULT_DOWNLOAD_LIST = list;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
