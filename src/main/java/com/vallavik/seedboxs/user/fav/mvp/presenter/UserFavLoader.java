/*
 * Keeps favourites in LitePal tables keyed by info hash. loadPage pages through UserFavModel rows,
 * and loadDetail looks one row up. addFavorite writes a UserFavModel together with a
 * MagneticFavHashinfoModel copy of the record, and deleteFavorite removes both. Each method
 * reports to one of three view fields. Call it only when the constructor's view implements the
 * matching interface, because otherwise that field stays null. Reads and deletes use LitePal's
 * async API, while addFavorite saves on the calling thread.
 */
package com.vallavik.seedboxs.user.fav.mvp.presenter;

import com.android.model.MagneticFavHashinfoModel;
import com.android.model.MagneticHashinfoModel;
import com.android.model.UserFavModel;
import com.android.model.UserFavPageModel;
import com.vallavik.seedboxs.R;
import com.vallavik.seedboxs.common.utils.app.ResUtils;
import com.vallavik.seedboxs.device.TimeUtils;
import com.vallavik.seedboxs.resource.BaseView;
import com.vallavik.seedboxs.resource.error.ErrorCodes;
import com.vallavik.seedboxs.user.fav.mvp.view.UserFavDeleteListener;
import com.vallavik.seedboxs.user.fav.mvp.view.UserFavDetailView;
import com.vallavik.seedboxs.user.fav.mvp.view.UserFavListListener;

import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.callback.FindCallback;
import org.litepal.crud.callback.FindMultiCallback;

/**
 * Favourites in the local database: a UserFavModel row (the index) and a MagneticFavHashinfoModel
 * row (the record) per info hash. Like HistoryStoreImpl, it reports to whichever view interfaces
 * the constructor's view implements.
 */
public class UserFavLoader {
    /**
     * Favourites per page.
     */
    private static final int PAGE_SIZE = 20;

    private UserFavListListener listView;
    private UserFavDeleteListener deleteView;
    private UserFavDetailView detailView;

    /**
     * Each field is set independently, so one view that implements several interfaces fills
     * several fields.
     */
    public UserFavLoader(BaseView view) {
        if (view instanceof UserFavListListener) {
            listView = (UserFavListListener) view;
        }
        if (view instanceof UserFavDeleteListener) {
            deleteView = (UserFavDeleteListener) view;
        }
        if (view instanceof UserFavDetailView) {
            detailView = (UserFavDetailView) view;
        }
    }

    /**
     * One page of favourites, newest first; page numbers start at 1. An empty first page gives
     * 510, an empty later page 520. next is set while more pages follow.
     */
    public void loadPage(final int page) {
        listView.onLoading();
        // one row more than a page tells whether another page follows
        LitePal.where("1=1")
                .order("add_datetime desc")
                .limit(PAGE_SIZE + 1)
                .offset((page - 1) * PAGE_SIZE)
                .findAsync(UserFavModel.class)
                .listen(new FindMultiCallback() {
                    @Override
                    public <T> void onFinish(List<T> list) {
                        // A null list counts as empty. An empty page 1 means there are no
                        // favourites at all; an empty later page means a page past the end was
                        // asked for.
                        if (list == null || list.isEmpty()) {
                            if (page > 1) {
                                listView.error(520, ErrorCodes.NO_MORE_DATA);
                            } else {
                                listView.error(510, ErrorCodes.NO_DATA);
                            }
                            return;
                        }
                        UserFavPageModel pageModel = new UserFavPageModel();
                        // With 45 favourites, page 2 reads offset 20 with limit 21 and gets 21
                        // rows, so next becomes "3" and the extra row is dropped. Page 3 gets 5
                        // rows and has no next.
                        if (list.size() > PAGE_SIZE) {
                            pageModel.setNext("" + (page + 1));
                            list = list.subList(0, PAGE_SIZE);
                        }
                        // Unchecked cast; it holds because the query was
                        // findAsync(UserFavModel.class).
                        pageModel.setResults((List<UserFavModel>) list);
                        listView.onSuccess(pageModel);
                    }
                });
    }

    /**
     * Whether infoHash is a favourite: onSuccess with its UserFavModel, or error 333.
     */
    public void loadDetail(String infoHash) {
        detailView.onLoading();
        // Only the index table is checked; the stored record copy is not read.
        LitePal.where("info_hash=?", infoHash)
                .findFirstAsync(UserFavModel.class)
                .listen(new FindCallback() {
                    @Override
                    public <T> void onFinish(T result) {
                        if (result == null) {
                            // A hash with no favourite row is reported with the same 333 that
                            // addFavorite uses when a save fails.
                            detailView.error(333, ErrorCodes.LOAD_FAILED);
                        } else {
                            detailView.onSuccess((UserFavModel) result);
                        }
                    }
                });
    }

    /**
     * Stores the favourite index and a copy of the record; adding it again updates both rows.
     */
    public void addFavorite(String infoHash, MagneticHashinfoModel record) {
        detailView.onLoading();
        // The record's fields are moved through getters and setters into a separate model, so the
        // favourite is stored in its own table.
        MagneticFavHashinfoModel fav = new MagneticFavHashinfoModel();
        fav.setCreateTime(record.getCreateTime());
        fav.setMyid(record.getMyid());
        fav.setMagneticId(record.getMagneticId());
        fav.setFile_list_info(record.getFile_list_info());
        fav.setAdd_time(record.getAdd_time());
        fav.setFileList(record.getFileList());
        fav.setHotNumber(record.getHotNumber());
        fav.setLeechers(record.getLeechers());
        fav.setSeeders(record.getSeeders());
        fav.setTitle(record.getTitle());
        fav.setMagneticUrl(record.getMagneticUrl());
        fav.setTorrent_url(record.getTorrent_url());
        fav.setMagnetic_source_url(record.getMagnetic_source_url());
        fav.setUrl(record.getUrl());
        // The hash comes from the parameter, not the record, and both saveOrUpdate calls match on
        // it.
        fav.setInfo_hash(infoHash);
        fav.setIndexTime(record.getIndexTime());
        fav.setFileSize(record.getFileSize());
        fav.setFileType(record.getFileType());
        fav.setFileNum(record.getFileNum());
        fav.setCategory(record.getCategory());
        fav.setBrowse_num(record.getBrowse_num());
        fav.setBytelength(record.getBytelength());
        fav.setFavCount(record.getFavCount());
        fav.setIs_browser(record.isIs_browser());
        fav.setSpiderType(record.getSpiderType());
        fav.setSuffix(record.getSuffix());
        fav.setType(record.getType());
        UserFavModel userFav = new UserFavModel("magnetic");
        userFav.setInfo_hash(infoHash);
        userFav.setTitle(record.getTitle());
        // The time is reset on every add, so adding a favourite again moves it to the front of
        // loadPage's newest-first order.
        userFav.setAdd_datetime(TimeUtils.now());
        // The record is saved first. If that save fails, && skips the index save; if the index
        // save fails, the record row stays stored. saveOrUpdate updates the row that matches
        // info_hash, or inserts one when none matches.
        if (fav.saveOrUpdate("info_hash=?", infoHash) && userFav.saveOrUpdate("info_hash=?", infoHash)) {
            detailView.onSuccess(userFav);
        } else {
            detailView.error(333, ErrorCodes.LOAD_FAILED);
        }
    }

    /**
     * Removes the favourite index and its record. error 333 when infoHash was no favourite.
     */
    public void deleteFavorite(final String infoHash) {
        deleteView.onLoading();
        // rowsAffected counts only UserFavModel rows, so success depends on the index row alone.
        LitePal.deleteAllAsync(UserFavModel.class, "info_hash=?", infoHash).listen(rowsAffected -> {
            // The record copy is deleted synchronously inside the callback whether or not an index
            // row existed, so a record left without an index is also removed.
            LitePal.deleteAll(MagneticFavHashinfoModel.class, "info_hash=?", infoHash);
            if (rowsAffected > 0) {
                deleteView.onSuccess(ResUtils.getString(R.string.cancel_fav_success));
            } else {
                deleteView.error(333, ErrorCodes.LOAD_FAILED);
            }
        });
    }
}
