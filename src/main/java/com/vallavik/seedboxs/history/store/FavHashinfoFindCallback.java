package com.vallavik.seedboxs.history.store;

import com.android.model.MagneticFavHashinfoModel;
import com.android.model.MagneticHashinfoModel;
import com.vallavik.seedboxs.resource.error.ErrorCodes;

import org.litepal.crud.callback.FindCallback;

/**
 * Shows a favourite record through the same HashinfoView as plain history, so it is converted to
 * MagneticHashinfoModel first.
 */
class FavHashinfoFindCallback implements FindCallback {
    final HistoryStoreImpl store;

    FavHashinfoFindCallback(HistoryStoreImpl store){
        this.store=store;
    }
    @Override
    public <T> void onFinish(T t) {
        MagneticFavHashinfoModel m= (MagneticFavHashinfoModel) t;
        // A favourite missing for that hash gives the same error 333 as a failed history lookup.
        if(m==null){
            store.hashinfoView.error(333, ErrorCodes.LOAD_FAILED);
            return;
        }
        // copy the favourite entry into a plain hash info model
        MagneticHashinfoModel model=new MagneticHashinfoModel();
        // This is a field-by-field copy. A field added to both models is dropped unless a line is
        // added here, because the view sees only copied values.
        model.setCreateTime(m.getCreateTime());
        model.setMyid(m.getMyid());
        model.setMagneticId(m.getMagneticId());
        model.setFile_list_info(m.getFile_list_info());
        model.setAdd_time(m.getAdd_time());
        model.setFileList(m.getFileList());
        model.setHotNumber(m.getHotNumber());
        model.setLeechers(m.getLeechers());
        model.setSeeders(m.getSeeders());
        model.setTitle(m.getTitle());
        model.setMagneticUrl(m.getMagneticUrl());
        model.setTorrent_url(m.getTorrent_url());
        model.setMagnetic_source_url(m.getMagnetic_source_url());
        model.setUrl(m.getUrl());
        model.setInfo_hash(m.getInfo_hash());
        model.setIndexTime(m.getIndexTime());
        model.setFileSize(m.getFileSize());
        model.setFileNum(m.getFileNum());
        model.setCategory(m.getCategory());
        model.setBrowse_num(m.getBrowse_num());
        model.setBytelength(m.getBytelength());
        model.setFavCount(m.getFavCount());
        model.setIs_browser(m.isIs_browser());
        model.setSpiderType(m.getSpiderType());
        model.setSuffix(m.getSuffix());
        model.setType(m.getType());
        store.hashinfoView.onSuccess(model);
    }
}
