/*
 * BaseView typed for the magnetic tag list that TagResultListener delivers.
 */
package com.vallavik.seedboxs.tag.view;

import com.android.model.MagneticTagModel;
import com.vallavik.seedboxs.resource.BaseView;

import java.util.List;

public interface TagView extends BaseView<List<MagneticTagModel>> {
}
