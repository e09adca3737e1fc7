/*
 * Contract for starting a load of magnetic tags into a view.
 */
package com.vallavik.seedboxs.tag.load;

public interface TagLoader {
    public void load();
}
