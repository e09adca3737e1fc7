/*
 * Pair of a file name and its size, with the size kept as text rather than a number; there are no
 * setters, and the no-argument constructor leaves both fields null.
 */
package com.android.model;

/**
 * 磁力链接中的一个文件: 文件名和大小. 以JSON形式保存在file_list_info中.
 */
public class MagneticFileModel {
    private String name;
    private String size;

    public MagneticFileModel() {
    }

    public MagneticFileModel(String name, String size) {
        this.name = name;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }
}
