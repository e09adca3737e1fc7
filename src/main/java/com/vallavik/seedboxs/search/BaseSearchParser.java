/*
 * Base class for site-specific HTML parsers. Each subclass implements parse, which reads a jsoup
 * Document for the search described by a TorrentSearcher.Builder, reports problems through the
 * listener and returns a result string. The createItem, createFile and createHashInfo helpers
 * build model objects and attach the info hash taken from the magnet link by
 * SearchHelper.extractInfoHash, keeping it only when it is 40 lowercase hex characters.
 * ResultEncoder turns a finished result into JSON using a Gson of its own.
 */
package com.vallavik.seedboxs.search;

import com.android.model.MagneticFileModel;
import com.android.model.MagneticHashinfoModel;
import com.android.model.MagneticItemModel;
import com.google.gson.Gson;

import com.vallavik.seedboxs.magnet.SearchHelper;
import com.vallavik.seedboxs.resource.error.ErrorCodes;

import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

import java.util.List;

public abstract class BaseSearchParser {
    /**
     * Per-instance Gson created in the constructor and available to subclasses. It is separate
     * from ResultEncoder's shared instance.
     */
    protected Gson gson;

    protected BaseSearchParser() {
        gson = new Gson();
    }

    /**
     * Reports an empty result list as 510 on page 1 and as 530 on later pages. Returns true only
     * when lis has entries, and a page value below 1 reports nothing.
     */
    protected boolean checkResults(TorrentSearcher.Builder builder,
                                   TorrentSearcher.SwitchProcessListener listener, Elements lis) {
        // The listener is called here without a null check, so it must be set whenever lis can be
        // empty.
        if ((builder.getPage() == 1) && (lis.size() == 0))
            listener.onError(510, ErrorCodes.NO_RESULT);

        if ((builder.getPage() > 1) && (lis.size() == 0)) {
            listener.onError(530, ErrorCodes.NO_MORE_RESULT);
        }
        return lis.size() != 0;
    }

    public abstract String parse(TorrentSearcher.Builder builder,
                                 TorrentSearcher.SwitchProcessListener listener,
                                 Document document);

    /**
     * 列表项, 参数顺序同 MagneticItemModel 的构造方法; info_hash 取自磁力链接
     */
    protected MagneticItemModel createItem(String id, String title, String fileSize, String fileNum, String createDate,
                                           String hotNumber, String magneticUrl, String torrentUrl, String type) {
        // The hash is set only when extraction gives a valid value. Otherwise whatever the model
        // constructor left in info_hash stays.
        return withHash(new MagneticItemModel(id, title, fileSize, fileNum, createDate, hotNumber, magneticUrl, torrentUrl, type), magneticUrl);
    }

    protected MagneticItemModel createItem(String id, String title, String fileSize, String fileNum, String createDate,
                                           String hotNumber, String magneticUrl, String torrentUrl,
                                           String seeders, String leechers, String type) {
        return withHash(new MagneticItemModel(id, title, fileSize, fileNum, createDate, hotNumber, magneticUrl, torrentUrl, seeders, leechers, type), magneticUrl);
    }

    protected MagneticFileModel createFile(String name, String size) {
        return new MagneticFileModel(name, size);
    }

    /**
     * 详情, url 为详情页地址, itemId 为结果的 id, siteName 为站点名
     */
    protected MagneticHashinfoModel createHashInfo(String url, String itemId, String title, String fileSize, String fileNum,
                                                   String createTime, String indexTime, String hotNumber, String magneticUrl,
                                                   List<MagneticFileModel> fileList, String siteName, String type) {
        // url and siteName are not constructor arguments. withHash stores them afterwards as url
        // and spiderType.
        return withHash(new MagneticHashinfoModel(itemId, title, fileSize, fileNum, createTime, indexTime, hotNumber, magneticUrl, fileList, type), url, siteName);
    }

    protected MagneticHashinfoModel createHashInfo(String url, String itemId, String title, String fileSize, String fileNum,
                                                   String createTime, String indexTime, String hotNumber, String magneticUrl,
                                                   List<MagneticFileModel> fileList, String siteName,
                                                   String seeders, String leechers, String type) {
        return withHash(new MagneticHashinfoModel(itemId, title, fileSize, fileNum, createTime, indexTime, hotNumber, magneticUrl, fileList, seeders, leechers, type), url, siteName);
    }

    private static MagneticItemModel withHash(MagneticItemModel model, String magneticUrl) {
        String hash = infoHash(magneticUrl);
        if (hash != null) {
            model.setInfo_hash(hash);
        }
        return model;
    }

    /**
     * Unlike the item version, this always calls setInfo_hash, so a missing or invalid hash is
     * written as null. The hash is read from the model's stored magnetic URL rather than from a
     * separate argument.
     */
    private static MagneticHashinfoModel withHash(MagneticHashinfoModel model, String url, String siteName) {
        model.setUrl(url);
        model.setSpiderType(siteName);
        model.setInfo_hash(infoHash(model.getMagneticUrl()));
        return model;
    }

    private static String infoHash(String magneticUrl) {
        String hash = SearchHelper.extractInfoHash(magneticUrl);
        // A 40-character lowercase hex hash passes. The same hash in uppercase, or a string of any
        // other length, fails the pattern and becomes null.
        return hash != null && hash.matches("[0-9a-f]{40}") ? hash : null;
    }

    /**
     * 把解析结果编码为 JSON, 由 ItemListResponseListener 和 DetailResponseListener 读回
     */
    protected static final class ResultEncoder {
        /**
         * Static, so one Gson serves every encode call.
         */
        private static final Gson GSON = new Gson();

        private ResultEncoder() {
        }

        public static String encode(Object result) {
            return GSON.toJson(result);
        }
    }
}
