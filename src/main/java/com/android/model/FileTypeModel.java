/*
 * Filter options for the file type of search results: nine shared instances, each named from a
 * string resource, collected in display order in DEFAULT_FILETYPE_LIST with ALL first. The names
 * are looked up when the class loads, so ResUtils must be initialised before first use, and the
 * names keep the strings of that moment.
 */
package com.android.model;

import com.vallavik.seedboxs.R;
import com.vallavik.seedboxs.common.utils.app.ResUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果的文件类型筛选项. name与SearchHelper.categoryParam比较的文字相同.
 */
public class FileTypeModel {
    public static final FileTypeModel ALL = new FileTypeModel(ResUtils.getString(R.string.all));
    public static final FileTypeModel VIDEO = new FileTypeModel(ResUtils.getString(R.string.video));
    public static final FileTypeModel AUDIO = new FileTypeModel(ResUtils.getString(R.string.audio));
    public static final FileTypeModel IMAGES = new FileTypeModel(ResUtils.getString(R.string.images));
    public static final FileTypeModel GAMES = new FileTypeModel(ResUtils.getString(R.string.games));
    public static final FileTypeModel BOOKS = new FileTypeModel(ResUtils.getString(R.string.books));
    public static final FileTypeModel ZIP = new FileTypeModel(ResUtils.getString(R.string.zip));
    public static final FileTypeModel APPS = new FileTypeModel(ResUtils.getString(R.string.apps));
    public static final FileTypeModel OTHER = new FileTypeModel(ResUtils.getString(R.string.other));

    public static final List<FileTypeModel> DEFAULT_FILETYPE_LIST = new ArrayList<>();

    static {
        DEFAULT_FILETYPE_LIST.add(ALL);
        DEFAULT_FILETYPE_LIST.add(VIDEO);
        DEFAULT_FILETYPE_LIST.add(AUDIO);
        DEFAULT_FILETYPE_LIST.add(IMAGES);
        DEFAULT_FILETYPE_LIST.add(GAMES);
        DEFAULT_FILETYPE_LIST.add(BOOKS);
        DEFAULT_FILETYPE_LIST.add(ZIP);
        DEFAULT_FILETYPE_LIST.add(APPS);
        DEFAULT_FILETYPE_LIST.add(OTHER);
    }

    private String name;
    /**
     * The instances are shared constants, so a check flag set through one reference is seen
     * everywhere that constant is used.
     */
    private boolean check;

    public FileTypeModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
