/*
 * Receives the favourite record found by loadFavHashinfo and turns it into a
 * MagneticHashinfoModel, so the hash info view gets the same type whichever table the record came
 * from. When no record matched, it reports error 333 with LOAD_FAILED and makes no success call.
 */
package com.vallavik.seedboxs.history.store;

import com.android.model.MagneticFavHashinfoModel;
import com.android.model.MagneticHashinfoModel;
import com.vallavik.seedboxs.resource.error.ErrorCodes;

import org.litepal.crud.callback.FindCallback;

class FavHashinfoFindCallback implements FindCallback {
    final HistoryStoreImpl store;

    FavHashinfoFindCallback(HistoryStoreImpl store){
        this.store=store;
    }
    @Override
    public <T> void onFinish(T result) {
        // The cast matches findFirstAsync on MagneticFavHashinfoModel; a null result passes the
        // cast and is caught just below.
        MagneticFavHashinfoModel fav= (MagneticFavHashinfoModel) result;
        if(fav==null){
            store.hashinfoView.error(333, ErrorCodes.LOAD_FAILED);
            return;
        }
        // copy the favourite entry into a plain hash info model
        MagneticHashinfoModel model=new MagneticHashinfoModel();
        // Each field is set from its getter one by one. A field added to both models needs its own
        // line here, or it stays at the new model's default.
        model.setCreateTime(fav.getCreateTime());
        model.setMyid(fav.getMyid());
        model.setMagneticId(fav.getMagneticId());
        model.setFile_list_info(fav.getFile_list_info());
        model.setAdd_time(fav.getAdd_time());
        model.setFileList(fav.getFileList());
        model.setHotNumber(fav.getHotNumber());
        model.setLeechers(fav.getLeechers());
        model.setSeeders(fav.getSeeders());
        model.setTitle(fav.getTitle());
        model.setMagneticUrl(fav.getMagneticUrl());
        model.setTorrent_url(fav.getTorrent_url());
        model.setMagnetic_source_url(fav.getMagnetic_source_url());
        model.setUrl(fav.getUrl());
        model.setInfo_hash(fav.getInfo_hash());
        model.setIndexTime(fav.getIndexTime());
        model.setFileSize(fav.getFileSize());
        model.setFileNum(fav.getFileNum());
        model.setCategory(fav.getCategory());
        model.setBrowse_num(fav.getBrowse_num());
        model.setBytelength(fav.getBytelength());
        model.setFavCount(fav.getFavCount());
        model.setIs_browser(fav.isIs_browser());
        model.setSpiderType(fav.getSpiderType());
        model.setSuffix(fav.getSuffix());
        model.setType(fav.getType());
        store.hashinfoView.onSuccess(model);
    }
}
