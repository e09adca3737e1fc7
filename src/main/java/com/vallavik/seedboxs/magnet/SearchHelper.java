/*
 * Static helpers for magnet search sites: they turn the UI's localized sort and category labels
 * into each site's query values, clean up magnet links and info hashes, and convert counts, sizes
 * and dates given as text. Site choices key on SiteType keys, and register appends a SiteType to
 * the shared SiteType.SITES list, using its position as its index. The relative-time helpers read
 * the device language through LocaleUtils on every call and rewrite English or Chinese site text
 * into that language, while timeAgo builds the same kind of text from a Date. The last methods
 * read and write LitePal tables for hash info, favourites and a capped search history.
 */
package com.vallavik.seedboxs.magnet;

import com.android.model.HistorySearchModel;
import com.android.model.MagneticHashinfoModel;
import com.android.model.UserFavModel;
import com.vallavik.seedboxs.R;
import com.vallavik.seedboxs.magnet.model.SiteType;
import com.vallavik.seedboxs.device.LocaleUtils;
import com.vallavik.seedboxs.device.StringUtils;
import com.vallavik.seedboxs.device.TimeUtils;
import com.vallavik.seedboxs.date.DateUtils;
import com.vallavik.seedboxs.util.PreferenceUtils;
import com.vallavik.seedboxs.common.utils.app.ResUtils;

import java.net.URLEncoder;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.litepal.LitePal;

/**
 * Holds only static methods and no fields of its own. The shared state it touches is
 * SiteType.SITES, through register, and the LitePal tables used by the last four methods.
 */
public abstract class SearchHelper {
    /**
     * Appends the site to SiteType.SITES and gives it the list's size before the add as its index,
     * so the first registered site gets 0 and indexes follow call order. Registering the same
     * object twice adds it twice and leaves it with the later index.
     */
    public static void register(SiteType siteType) {
        List<SiteType> sites = SiteType.SITES;
        siteType.setIndex(sites.size());
        sites.add(siteType);
    }

    /**
     * 格式化搜索链接的排序参数称
     */
    public static String sortParam(String siteKey, String sortParam) {
        // Stays empty unless a branch below sets it, so for most sites a label with no mapping
        // gives "".
        String sort = "";
        // The labels are read from string resources on each call, so sortParam must be the
        // localized label text in the current language. Any other text, such as a fixed English
        // word under another locale, matches no branch.
        String zuirenqi = ResUtils.getString(R.string.hot);
        String shijianshanglao = ResUtils.getString(R.string.createtime);
        String xiangguanxing = ResUtils.getString(R.string.relevance);
        String wenjiandaxiao = ResUtils.getString(R.string.file_size);
        String zhongzishu = ResUtils.getString(R.string.seeders);
        String duidengshu = ResUtils.getString(R.string.leechers);
        String bestresult = ResUtils.getString(R.string.best);

        // A null siteKey throws; a null sortParam throws in any branch that compares it.
        if (siteKey.equals(SiteType.SITE_3K8.getKey())) {
            if (sortParam.equals(zuirenqi)) {
                sort = "popular";
            } else if (sortParam.equals(wenjiandaxiao)) {
                sort = "size";
            } else if (sortParam.equals(shijianshanglao)) {
                sort = "time";
            }
        } else if (siteKey.equals(SiteType.SITE_3K.getKey())) {
            if (sortParam.equals(xiangguanxing)) {
                sort = "rela";
            } else if (sortParam.equals(wenjiandaxiao)) {
                sort = "size";
            } else if (sortParam.equals(shijianshanglao)) {
                sort = "time";
            }
        } else if (siteKey.equals(SiteType.BTFINDER.getKey())) {
            if (sortParam.equals(xiangguanxing)) {
                sort = "rala_d";
            } else if (sortParam.equals(wenjiandaxiao)) {
                sort = "size_d";
            } else if (sortParam.equals(shijianshanglao)) {
                sort = "time_d";
            }
        } else if (siteKey.equals(SiteType.BTDB.getKey())) {
            if (sortParam.equals(xiangguanxing)) {
                sort = "relavance";
            } else if (sortParam.equals(wenjiandaxiao)) {
                sort = "length";
            } else if (sortParam.equals(shijianshanglao)) {
                sort = "create_time";
            }
        } else if (siteKey.equals(SiteType.CILI.getKey())) {
            if (sortParam.equals(zuirenqi)) { // 最热门
                sort = "hot-desc";
            } else if (sortParam.equals(xiangguanxing)) {
                sort = "last-asc";
            } else if (sortParam.equals(wenjiandaxiao)) { // 大小
                sort = "size-desc";
            } else if (sortParam.equals(shijianshanglao)) {// 最早
                sort = "first-asc";
            }
        } else if (siteKey.equals(SiteType.NYAA.getKey())) {
            if (sortParam.equals(zuirenqi)) { // 最热门
                sort = "4";
            } else if (sortParam.equals(xiangguanxing)) {
                sort = "0";
            } else if (sortParam.equals(wenjiandaxiao)) { // 大小
                sort = "2";
            } else if (sortParam.equals(shijianshanglao)) {// 最早
                sort = "1";
            }
        } else if (siteKey.equals(SiteType.SITE_3V.getKey())) {
            // For SITE_3V the popular label gives "rela" and the relevance label gives "default",
            // so here the value names do not follow the label names.
            if (sortParam.equals(zuirenqi)) {
                sort = "rela";
            } else if (sortParam.equals(xiangguanxing)) {
                sort = "default";
            } else if (sortParam.equals(wenjiandaxiao)) {
                sort = "size";
            } else if (sortParam.equals(shijianshanglao)) {
                sort = "time";
            }
        } else if (siteKey.equals(SiteType.BTINFO.getKey())) {
            // SITE_3K8, BTINFO and BTYUNSOU have no relevance mapping, so that label gives "" for
            // them.
            if (sortParam.equals(zuirenqi)) {
                sort = "click";
            } else if (sortParam.equals(wenjiandaxiao)) {
                sort = "length";
            } else if (sortParam.equals(shijianshanglao)) {
                sort = "ctime";
            }
        } else if (siteKey.equals(SiteType.BTYUNSOU.getKey())) {
            if (sortParam.equals(zuirenqi)) {
                sort = "requests";
            } else if (sortParam.equals(wenjiandaxiao)) {
                sort = "length";
            } else if (sortParam.equals(shijianshanglao)) {
                sort = "time";
            }
        } else if (siteKey.equals(SiteType.ZHIZHU.getKey())) {
            // ZHIZHU gives "" for the popular label.
            if (!sortParam.equals(zuirenqi)) {
                if (sortParam.equals(xiangguanxing)) {
                    sort = "relavance";
                } else if (sortParam.equals(wenjiandaxiao)) {
                    sort = "length";
                } else if (sortParam.equals(shijianshanglao)) {
                    sort = "create_time";
                }
            }
        } else if (siteKey.equals(SiteType.SKRBTDX.getKey())) {
            // SKRBTDX starts from "list", so any label other than popular or file size, the time
            // label included, yields "list" rather than "".
            sort = "list";
            if (sortParam.equals(zuirenqi)) {
                sort = "list_click";
            } else if (sortParam.equals(wenjiandaxiao)) {
                sort = "list_length";
            } else if (sortParam.equals(shijianshanglao)) {
                sort = "list";
            }
        } else if (siteKey.equals(SiteType.MTOOL.getKey())) {
            sort = "";
        } else if (siteKey.equals(SiteType.MGNET.getKey())) {
            sort = "";
        } else if (siteKey.equals(SiteType.IDOPE.getKey())) {
            // From IDOPE on, branches also test the seeders, leechers and best-result labels,
            // which no earlier branch tests.
            if (sortParam.equals(shijianshanglao)) {
                sort = "id";
            } else if (sortParam.equals(wenjiandaxiao)) {
                sort = "size";
            } else if (sortParam.equals(zhongzishu)) {
                sort = "seeders";
            } else if (sortParam.equals(duidengshu)) {
                sort = "leechers";
            } else if (sortParam.equals(bestresult)) {
                sort = "downloads";
            }
        } else if (siteKey.equals(SiteType.BTSO.getKey())) {
            // BTSO maps only the time, size and seeders labels, so popular, relevance, leechers
            // and best give "".
            if (sortParam.equals(shijianshanglao)) {
                sort = "dt";
            } else if (sortParam.equals(wenjiandaxiao)) {
                sort = "sz";
            } else if (sortParam.equals(zhongzishu)) {
                sort = "ns";
            }
        } else if (siteKey.equals(SiteType.PIRATE_BAY.getKey())) {
            sort = "";
        } else if (siteKey.equals(SiteType.TOP500.getKey())) {
            sort = "";
        } else if (siteKey.equals(SiteType.MTOOL.getKey())) {
            sort = "";
        } else if (siteKey.equals(SiteType.BTDIGG.getKey())) {
            sort = "";
        } else if (siteKey.equals(SiteType.SEEDPEER.getKey())) {
            // SEEDPEER falls back to "99" for every label not listed, the popular and relevance
            // labels included, so it never returns "" for a non-null label.
            sort = "99";
            if (sortParam.equals(duidengshu)) {
                sort = "9";
            } else if (sortParam.equals(wenjiandaxiao)) {
                sort = "5";
            } else if (sortParam.equals(shijianshanglao)) {
                sort = "3";
            } else if (sortParam.equals(zhongzishu)) {
                sort = "7";
            } else {
                sort = "99";
            }
        } else if (siteKey.equals(SiteType.TORRENTS.getKey())) {
            sort = "";
            // For TORRENTS the best-result label and any unlisted label both give "". File size
            // gives "S" and time gives "A".
            if (sortParam.equals(bestresult)) {
                sort = "";
            } else if (sortParam.equals(wenjiandaxiao)) {
                sort = "S";
            } else if (sortParam.equals(shijianshanglao)) {
                sort = "A";
            }
        } else if (siteKey.equals(SiteType.EZTV.getKey())) {
            // EZTV has no file-size mapping, so that label gives "" here. EXTREMETORRENT, ETTV,
            // TORRENT_PROJECT, MAGNETZ and ALICLI do map it.
            sort = "";
            if (sortParam.equals(shijianshanglao)) {
                sort = "created";
            } else if (sortParam.equals(zhongzishu)) {
                sort = "seeders";
            } else if (sortParam.equals(duidengshu)) {
                sort = "leechers";
            }
        } else if (siteKey.equals(SiteType.EXTREMETORRENT.getKey())) {
            sort = "";
            if (sortParam.equals(shijianshanglao)) {
                sort = "time";
            } else if (sortParam.equals(zhongzishu)) {
                sort = "seeders";
            } else if (sortParam.equals(duidengshu)) {
                sort = "leechers";
            } else if (sortParam.equals(wenjiandaxiao)) {
                sort = "size";
            }
        } else if (siteKey.equals(SiteType.ETTV.getKey())) {
            sort = "";
            if (sortParam.equals(shijianshanglao)) {
                sort = "time";
            } else if (sortParam.equals(zhongzishu)) {
                sort = "seeders";
            } else if (sortParam.equals(duidengshu)) {
                sort = "leechers";
            } else if (sortParam.equals(wenjiandaxiao)) {
                sort = "size";
            }

        } else if (siteKey.equals(SiteType.TORRENT_PROJECT.getKey())) {
            sort = "";
            if (sortParam.equals(shijianshanglao)) {
                sort = "date";
            } else if (sortParam.equals(zhongzishu)) {
                sort = "seeds";
            } else if (sortParam.equals(duidengshu)) {
                sort = "leechs";
            } else if (sortParam.equals(wenjiandaxiao)) {
                sort = "size";
            }
        } else if (siteKey.equals(SiteType.MAGNETZ.getKey())) {
            sort = "";
            if (sortParam.equals(shijianshanglao)) {
                sort = "data";
            } else if (sortParam.equals(zhongzishu)) {
                sort = "seeders";
            } else if (sortParam.equals(duidengshu)) {
                sort = "leechers";
            } else if (sortParam.equals(wenjiandaxiao)) {
                sort = "size";
            }
        } else if (siteKey.equals(SiteType.ALICLI.getKey())) {
            sort = "";
            if (sortParam.equals(shijianshanglao)) {
                sort = "added";
            } else if (sortParam.equals(zhongzishu)) {
                sort = "seeds";
            } else if (sortParam.equals(duidengshu)) {
                sort = "peers";
            } else if (sortParam.equals(wenjiandaxiao)) {
                sort = "size";
            }
        } else if (siteKey.equals(SiteType.TORRENTFUNK.getKey())) {
            // TORRENTFUNK uses the same numeric codes as the NYAA branch: popular "4", relevance
            // "0", size "2", time "1".
            if (sortParam.equals(zuirenqi)) { // 最热门
                sort = "4";
            } else if (sortParam.equals(xiangguanxing)) {
                sort = "0";
            } else if (sortParam.equals(wenjiandaxiao)) { // 大小
                sort = "2";
            } else if (sortParam.equals(shijianshanglao)) {// 最早
                sort = "1";
            }
        } else if (siteKey.equals(SiteType.BTSOW.getKey())) {
            // BTSOW is the only branch that sends a value for the best-result label other than ""
            // or "downloads": it sends "health".
            sort = "";
            if (sortParam.equals(shijianshanglao)) {
                sort = "createdAt";
            } else if (sortParam.equals(zhongzishu)) {
                sort = "seeds";
            } else if (sortParam.equals(duidengshu)) {
                sort = "peers";
            } else if (sortParam.equals(bestresult)) {
                sort = "health";
            } else if (sortParam.equals(wenjiandaxiao)) {
                sort = "size";
            }
        }
        // Returns "" when siteKey matches none of the branches.
        return sort;
    }

    /**
     * 格式化搜索链接的分类参数
     */
    public static String categoryParam(String siteKey, String categoryParam) {
        // Empty unless a mapping below sets it. Only BTDB, NYAA, ZHIZHU, IDOPE and BTSO have
        // mappings.
        String category = "";
        // As in sortParam, categoryParam must equal one of these localized resource strings. The
        // games label is mapped only for IDOPE and BTSO.
        String all = ResUtils.getString(R.string.all);
        String video = ResUtils.getString(R.string.video);
        String music = ResUtils.getString(R.string.audio);
        String images = ResUtils.getString(R.string.images);
        String games = ResUtils.getString(R.string.games);
        String books = ResUtils.getString(R.string.books);
        String zip = ResUtils.getString(R.string.zip);
        String apps = ResUtils.getString(R.string.apps);
        String other = ResUtils.getString(R.string.other);

        // A null siteKey throws here; categoryParam is only dereferenced for sites with a
        // mapping.
        if (siteKey.equals(SiteType.BTDB.getKey())) {
            // BTDB and ZHIZHU share every value name except images, where BTDB sends "images" and
            // ZHIZHU sends "image". The all label gives "", the same as no category.
            if (categoryParam.equals(all)) {
                category = "";
            } else if (categoryParam.equals(video)) {
                category = "video";
            } else if (categoryParam.equals(music)) {
                category = "music";
            } else if (categoryParam.equals(other)) {
                category = "other";
            } else if (categoryParam.equals(zip)) {
                category = "package";
            } else if (categoryParam.equals(images)) {
                category = "images";
            } else if (categoryParam.equals(books)) {
                category = "document";
            } else if (categoryParam.equals(apps)) {
                category = "software";
            }
        } else if (siteKey.equals(SiteType.NYAA.getKey())) {
            // NYAA sends digit codes. Unlike BTDB, the all label gives "0" rather than "", and the
            // unmapped games label gives "".
            if (categoryParam.equals(all)) {
                category = "0";
            } else if (categoryParam.equals(video)) {
                category = "2";
            } else if (categoryParam.equals(music)) {
                category = "3";
            } else if (categoryParam.equals(other)) {
                category = "1";
            } else if (categoryParam.equals(zip)) {
                category = "6";
            } else if (categoryParam.equals(images)) {
                category = "7";
            } else if (categoryParam.equals(books)) {
                category = "4";
            } else if (categoryParam.equals(apps)) {
                category = "5";
            }
        } else if (siteKey.equals(SiteType.ZHIZHU.getKey())) {
            if (categoryParam.equals(all)) {
                category = "";
            } else if (categoryParam.equals(video)) {
                category = "video";
            } else if (categoryParam.equals(music)) {
                category = "music";
            } else if (categoryParam.equals(other)) {
                category = "other";
            } else if (categoryParam.equals(zip)) {
                category = "package";
            } else if (categoryParam.equals(images)) {
                category = "image";
            } else if (categoryParam.equals(books)) {
                category = "document";
            } else if (categoryParam.equals(apps)) {
                category = "software";
            }
        } else if (siteKey.equals(SiteType.IDOPE.getKey())) {
            // IDOPE has no mapping for other, zip or books, so those labels give "". The all label
            // gives "0_0".
            if (categoryParam.equals(all)) {
                category = "0_0";
            } else if (categoryParam.equals(video)) {
                category = "1_0";
            } else if (categoryParam.equals(music)) {
                category = "2_0";
            } else if (categoryParam.equals(images)) {
                category = "5_0";
            } else if (categoryParam.equals(apps)) {
                category = "6_1";
            } else if (categoryParam.equals(games)) {
                category = "6_2";
            }
        } else if (siteKey.equals(SiteType.BTSO.getKey())) {
            // BTSO's all label and its unmapped zip label both give "", so neither adds a category
            // fragment.
            if (categoryParam.equals(all)) {
                category = "";
            } else if (categoryParam.equals(video)) {
                // BTSO values are already percent-encoded query fragments (%3A is ':' and %2C is
                // ','), each with a leading '+'.
                category = "+category%3AMovies%2CTV";
            } else if (categoryParam.equals(music)) {
                category = "+category%3AMusic";
            } else if (categoryParam.equals(other)) {
                category = "+category%3AOther";
            } else if (categoryParam.equals(images)) {
                category = "+category%3AImages";
            } else if (categoryParam.equals(books)) {
                category = "+category%3ABooks";
            } else if (categoryParam.equals(apps)) {
                category = "+category%3AApps";
            } else if (categoryParam.equals(games)) {
                category = "+category%3AGames";
            }
        } else {
            // Any other site key gives "" without reading categoryParam, so a null label does not
            // throw there.
            category = "";
        }
        return category;
    }

    /**
     * 提取磁力链接并附加标题
     */
    public static String normalizeMagnet(String magnet, String title) {
        // Lowercasing and space removal cover the whole input, the hash included, so upper- and
        // lower-case forms of the same link normalize alike. A null magnet throws here and is
        // returned unchanged.
        String magnetFormat;
        try {
            magnetFormat = magnet.toLowerCase().replace(" ", "");// 转小写
        } catch (Exception e) {
            return magnet;
        }
        try {
            String link = magnetFormat;
            // The leading greedy ".*" makes the match land on the last magnet prefix in the text.
            // Group 1 stops after the 40 word characters, so trackers or an earlier dn that
            // followed them are dropped from the result. Without a match, link keeps the whole
            // lowercased, space-free input.
            Pattern pattern = Pattern.compile(".*(magnet:\\?xt=urn:btih:\\w{40}).*");
            Matcher m = pattern.matcher(magnetFormat);
            if (m.find()) {
                link = m.group(1);
            }
            // The name is added whenever the input is non-empty, whether a magnet was found or
            // not. An empty input returns "" with no name. The title is inserted URL-encoded,
            // and a null title becomes the text "null".
            if (!StringUtils.isBlank(magnetFormat)) {
                link += "&dn=" + URLEncoder.encode(String.valueOf(title), "UTF-8");
            }
            return link;
        } catch (Exception e) {
            // If anything in the block throws, the lowercased, space-free input comes back without
            // a name.
            return magnetFormat;
        }
    }

    /**
     * Lowercases only the first 60 characters and keeps any remainder in its original case.
     * Example: "magnet:?xt=urn:btih:" (20 characters) followed by a 40-character hash is exactly
     * 60 long, so the whole link is lowercased and gets the name.
     */
    public static String normalizeInfoHash(String infoHash, String title) {
        // Blank input, as StringUtils.isBlank judges it, returns "" before any substring call.
        if (StringUtils.isBlank(infoHash)) {
            return "";
        }
        String link = "";
        try {
            // substring(0, 60) throws for text shorter than 60 characters. Control then goes to
            // the catch, which returns the input unchanged, with no lowercasing and no name.
            link = infoHash.substring(0, 60).toLowerCase() + infoHash.substring(60);
            // The name is appended only when the text is exactly 60 characters long. A link that
            // already carries further parameters therefore gets no "&dn=". The title goes in
            // URL-encoded.
            if (link.length() == 60) {
                link += "&dn=" + URLEncoder.encode(String.valueOf(title), "UTF-8");
            }
        } catch (Exception e) {
            link = infoHash;
        }
        return link;
    }

    /**
     * 从磁力链接中提取 info hash
     */
    public static String extractInfoHash(String magnet) {
        String magnetFormat;
        try {
            // A null magnet throws here and null is returned.
            magnetFormat = magnet.toLowerCase().replace(" ", "");// 转小写
        } catch (Exception e) {
            return magnet;
        }
        try {
            // Unlike normalizeMagnet, the group holds only the 40 characters after "btih:", so the
            // result is the lowercased hash with no prefix. A hash shorter than 40 word characters
            // does not match.
            Pattern pattern = Pattern.compile(".*magnet:\\?xt=urn:btih:(\\w{40}).*");
            Matcher m = pattern.matcher(magnetFormat);
            if (m.find()) {
                return m.group(1);
            }
            // Without a match the caller gets the whole lowercased, space-free text back rather
            // than null or "", so a failed match cannot be detected by checking for null.
            return magnetFormat;
        } catch (Exception e) {
            return magnetFormat;
        }
    }

    /**
     * format yyyy-MM-dd HH:mm
     */
    public static String parseSiteDate(String siteName, String value) {
        // Holds the cleaned text for the zhizhu and ssbc cases, which continue to the date
        // reformat below. Every other case returns from inside the switch.
        String timeStr = "";
        try {
            // A null siteName throws inside the try, and the value comes back unchanged. Unknown
            // site names return the value untouched.
            switch (siteName) {
                // zhizhu strips every space and the "UTC" text so the value can meet the
                // space-free pattern used below.
                case "zhizhu":
                    timeStr = value.replace(" ", "").replace("UTC", "");
                    break;
                // ssbc strips spaces only and keeps any "UTC" text.
                case "ssbc":
                    timeStr = value.replace(" ", "");
                    break;
                // nyaa only loses "UTC" and skips the reformat, so all other text, spaces
                // included, is kept as it came.
                case "nyaa":
                    return value.replace("UTC", "");
                default:
                    return value;
            }
        } catch (Exception e) {
            return value;
        }
        try {
            // Parses the space-free text with the pattern year年month月day日hour:minute and writes it
            // back as yyyy-MM-dd HH:mm. Both patterns are fixed on this line; DateUtils is only
            // handed them.
            return DateUtils.formatTime(DateUtils.parseTime(timeStr, "yyyy年MM月dd日HH:mm"), "yyyy-MM-dd HH:mm");
        } catch (Exception e) {
            // If DateUtils throws, the space-stripped text comes back instead of a reformatted
            // date.
            return timeStr;
        }
    }

    /**
     * Turns a count string into plain digits where it can. Null input throws inside the try and
     * yields "".
     */
    public static String parseCount(String countStr) {
        try {
            // Spaces are removed and letters lowercased first, so "12 K" and "12k" both give
            // "12000". Thousands separators go too: "12,000" gives "12000".
            String count = countStr.toLowerCase().replace(" ", "").replace(",", "");
            // 匹配数量和单位
            Pattern pattern = Pattern.compile("([0-9.]*)([a-z]*)");
            // find() takes the first match from the start, so only leading digits and dots and the
            // letters right after them are kept. Text that begins with any other character matches
            // empty and yields "".
            Matcher m = pattern.matcher(count);
            if (m.find()) {
                String number = m.group(1);
                String unit = m.group(2);
                // Only a bare "k" unit is expanded. "2m" and "12kb" keep their letters, and "12 k
                // seeds" becomes "12kseeds" because spaces were removed before matching.
                if (unit.equals("k")) {
                    // "1.5k" gives "1500"
                    number = "" + Math.round(Double.parseDouble(number) * 1000);
                    unit = "";
                }
                count = number + unit;
            }
            return count;
        } catch (Exception e) {
            // A "k" with no usable number before it, such as "k" or ".k", makes parseDouble throw
            // and the method return "".
            return "";
        }
    }

    /**
     * 把格式化的相对时间转为相对应语言的显示
     */
    public static String formatRelativeTime(String siteDate) {
        // The language checks run in this order and the first true one wins. Unlike the timeAgo
        // helpers, there is no Arabic check here.
        if (LocaleUtils.isChinese()) {
            return relativeTimeZh(siteDate);
        } else if (LocaleUtils.isJapanese()) {
            return relativeTimeJa(siteDate);
        } else if (LocaleUtils.isKorean()) {
            return relativeTimeKo(siteDate);
        } else if (LocaleUtils.isHindi()) {
            return relativeTimeHi(siteDate);
        } else if (LocaleUtils.isSpanish()) {
            return relativeTimeEs(siteDate);
        } else if (LocaleUtils.isPortuguese()) {
            return relativeTimePt(siteDate);
        } else if (LocaleUtils.isRussian()) {
            return relativeTimeRu(siteDate);
        } else {
            // Any language not matched above gets the English variant, which translates Chinese
            // site text.
            return relativeTimeEn(siteDate);
        }
    }

    /**
     * 3 days ago -> 3天前
     */
    private static String relativeTimeZh(String siteDate) {
        try {
            // The reluctant ".*?" makes group 1 the first run of digits, so "about 3 days ago"
            // gives "3" and "12 hours" gives "12".
            String regex = ".*?(\\d+).*";
            Pattern pattern = Pattern.compile(regex);
            Matcher m = pattern.matcher(siteDate);
            // The matcher was built on the original text, which holds the same digits, so
            // lowercasing afterwards leaves group 1 unchanged. From here on, every return of
            // siteDate, the catch included, gives the lowercased text.
            siteDate = siteDate.toLowerCase();
            if (m.find()) {
                String dayNum = m.group(1);
                // Unit words are tested in the order hour, minute, day, month, year, week, and the
                // first hit decides. Plural forms match too, since "days" contains "day". Example:
                // "2 weeks ago" misses the first five and gives "2周前".
                if (siteDate.contains("hour")) {
                    return dayNum + "小时前";
                } else if (siteDate.contains("minute")) {
                    return dayNum + "分钟前";
                } else if (siteDate.contains("day")) {
                    return dayNum + "天前";
                } else if (siteDate.contains("month")) {
                    return dayNum + "个月前";
                } else if (siteDate.contains("year")) {
                    return dayNum + "年前";
                } else if (siteDate.contains("week")) {
                    return dayNum + "周前";
                } else if (siteDate.contains(":")) {// 截取日期部分
                    siteDate.replace(" ", "");
                    return siteDate.substring(0, 11);
                }
                // Digits with no unit word and no colon come back lowercased.
                return siteDate;
            } else if (siteDate.contains("yesterday")) {
                return "昨天";
            } else if (siteDate.contains("today")) {
                return "今天";
            } else if (siteDate.contains("long ago")) {
                return "很久前";
            } else if (siteDate.contains("昨天")) {
                return "昨天";
            }
            return siteDate;
        } catch (Exception e) {
            return siteDate;
        }
    }

    /**
     * 3天前 -> 3 day ago
     */
    private static String relativeTimeEn(String siteDate) {
        try {
            // Works like relativeTimeZh in the other direction. Chinese unit suffixes are looked
            // up and the first digit run is reused, so "3天前" gives "3 day ago". The unit word
            // stays singular for any count.
            String regex = ".*?(\\d+).*";
            Pattern pattern = Pattern.compile(regex);
            Matcher m = pattern.matcher(siteDate);
            siteDate = siteDate.toLowerCase();
            if (m.find()) {
                String dayNum = m.group(1);
                // Each plain suffix and its form ending in 发布 give the same English text, so which
                // one of a pair matches first does not change the result.
                if (siteDate.contains("小时前")) {
                    return dayNum + " hour ago";
                } else if (siteDate.contains("小时前发布")) {
                    return dayNum + " hour ago";
                } else if (siteDate.contains("分钟前")) {
                    return dayNum + " minute ago";
                } else if (siteDate.contains("分钟前发布")) {
                    return dayNum + " minute ago";
                } else if (siteDate.contains("天前发布")) {
                    return dayNum + " day ago";
                } else if (siteDate.contains("天前")) {
                    return dayNum + " day ago";
                } else if (siteDate.contains("个月前")) {
                    return dayNum + " month ago";
                } else if (siteDate.contains("个月前发布")) {
                    return dayNum + " month ago";
                } else if (siteDate.contains("年前")) {
                    return dayNum + " year ago";
                } else if (siteDate.contains("年前发布")) {
                    return dayNum + " year ago";
                } else if (siteDate.contains("周前")) {
                    return dayNum + " week ago";
                } else if (siteDate.contains("周前发布")) {
                    return dayNum + " week ago";
                } else if (siteDate.contains(":")) {// 截取日期部分
                    siteDate.replace(" ", "");
                    return siteDate.substring(0, 11);
                }
                // English input such as "3 days ago" has a digit but none of the Chinese keys and
                // no colon, so it comes back only lowercased.
                return siteDate;
            } else if (siteDate.contains("昨天")) {
                // Returns " yesterday" with its leading space. An English "yesterday" is not
                // tested here and comes back lowercased.
                return " yesterday";
            }
            return siteDate;
        } catch (Exception e) {
            return siteDate;
        }
    }

    /**
     * 3 days ago -> 3 dia
     */
    private static String relativeTimePt(String siteDate) {
        try {
            // Accepts both English words and Chinese suffixes. The English units hour to year are
            // tested first, then the Chinese suffixes, and "week" last. Example: "3 weeks ago"
            // gives "3 semana", and "3周前" gives the same.
            String regex = ".*?(\\d+).*";
            Pattern pattern = Pattern.compile(regex);
            Matcher m = pattern.matcher(siteDate);
            siteDate = siteDate.toLowerCase();
            if (m.find()) {
                String dayNum = m.group(1);
                if (siteDate.contains("hour")) {
                    return dayNum + " hora";
                } else if (siteDate.contains("minute")) {
                    return dayNum + " minuto";
                } else if (siteDate.contains("day")) {
                    return dayNum + " dia";
                } else if (siteDate.contains("month")) {
                    return dayNum + " mês";
                } else if (siteDate.contains("year")) {
                    return dayNum + " ano";
                } else if (siteDate.contains("小时前")) {
                    return dayNum + " hora";
                } else if (siteDate.contains("小时前发布")) {
                    return dayNum + " hora";
                } else if (siteDate.contains("分钟前")) {
                    return dayNum + " minuto";
                } else if (siteDate.contains("分钟前发布")) {
                    return dayNum + " minuto";
                } else if (siteDate.contains("天前发布")) {
                    return dayNum + " dia";
                } else if (siteDate.contains("天前")) {
                    return dayNum + " dia";
                } else if (siteDate.contains("个月前")) {
                    return dayNum + " mês";
                } else if (siteDate.contains("个月前发布")) {
                    return dayNum + " mês";
                } else if (siteDate.contains("年前")) {
                    return dayNum + " ano";
                } else if (siteDate.contains("年前发布")) {
                    return dayNum + " ano";
                } else if (siteDate.contains("周前")) {
                    return dayNum + " semana";
                } else if (siteDate.contains("周前发布")) {
                    return dayNum + " semana";
                } else if (siteDate.contains("week")) {
                    return dayNum + " semana";
                } else if (siteDate.contains(":")) {// 截取日期部分
                    siteDate.replace(" ", "");
                    return siteDate.substring(0, 11);
                }
                return siteDate;
            } else if (siteDate.contains("yesterday")) {
                // Text with no digits: yesterday, today, long ago and 昨天 map to Portuguese words
                // with a leading space.
                return " ontem";
            } else if (siteDate.contains("today")) {
                return " hoje";
            } else if (siteDate.contains("long ago")) {
                return " muito tempo atras";
            } else if (siteDate.contains("昨天")) {
                return " ontem";
            }
            return siteDate;
        } catch (Exception e) {
            return siteDate;
        }
    }

    /**
     * 3 days ago -> 3 일 전
     */
    private static String relativeTimeKo(String siteDate) {
        try {
            // Uses the same key order as relativeTimePt, with Korean output: "3 days ago" gives "3
            // 일 전" and "5分钟前" gives "5 분 전".
            String regex = ".*?(\\d+).*";
            Pattern pattern = Pattern.compile(regex);
            Matcher m = pattern.matcher(siteDate);
            siteDate = siteDate.toLowerCase();
            if (m.find()) {
                String dayNum = m.group(1);
                if (siteDate.contains("hour")) {
                    return dayNum + " 시간 전";
                } else if (siteDate.contains("minute")) {
                    return dayNum + " 분 전";
                } else if (siteDate.contains("day")) {
                    return dayNum + " 일 전";
                } else if (siteDate.contains("month")) {
                    return dayNum + " 개월 전";
                } else if (siteDate.contains("year")) {
                    return dayNum + " 년 전";
                } else if (siteDate.contains("小时前")) {
                    return dayNum + " 시간 전";
                } else if (siteDate.contains("小时前发布")) {
                    return dayNum + " 시간 전";
                } else if (siteDate.contains("分钟前")) {
                    return dayNum + " 분 전";
                } else if (siteDate.contains("分钟前发布")) {
                    return dayNum + " 분 전";
                } else if (siteDate.contains("天前发布")) {
                    return dayNum + " 일 전";
                } else if (siteDate.contains("天前")) {
                    return dayNum + " 일 전";
                } else if (siteDate.contains("个月前")) {
                    return dayNum + " 개월 전";
                } else if (siteDate.contains("个月前发布")) {
                    return dayNum + " 개월 전";
                } else if (siteDate.contains("年前")) {
                    return dayNum + " 년 전";
                } else if (siteDate.contains("年前发布")) {
                    return dayNum + " 년 전";
                } else if (siteDate.contains("周前")) {
                    return dayNum + " 주 전";
                } else if (siteDate.contains("周前发布")) {
                    return dayNum + " 주 전";
                } else if (siteDate.contains("week")) {
                    return dayNum + " 주 전";
                } else if (siteDate.contains(":")) {// 截取日期部分
                    siteDate.replace(" ", "");
                    return siteDate.substring(0, 11);
                }
                return siteDate;
            } else if (siteDate.contains("yesterday")) {
                return " 어제";
            } else if (siteDate.contains("today")) {
                return " 오늘";
            } else if (siteDate.contains("long ago")) {
                return " 오래전에";
            } else if (siteDate.contains("昨天")) {
                return " 어제";
            }
            return siteDate;
        } catch (Exception e) {
            return siteDate;
        }
    }

    /**
     * 3 days ago -> 3 день
     */
    private static String relativeTimeRu(String siteDate) {
        try {
            // Uses the same key order as relativeTimePt. The Russian unit word is fixed, so "5
            // days ago" gives "5 день" whatever the number.
            String regex = ".*?(\\d+).*";
            Pattern pattern = Pattern.compile(regex);
            Matcher m = pattern.matcher(siteDate);
            siteDate = siteDate.toLowerCase();
            if (m.find()) {
                String dayNum = m.group(1);
                if (siteDate.contains("hour")) {
                    return dayNum + " час";
                } else if (siteDate.contains("minute")) {
                    return dayNum + " минута";
                } else if (siteDate.contains("day")) {
                    return dayNum + " день";
                } else if (siteDate.contains("month")) {
                    return dayNum + " месяц";
                } else if (siteDate.contains("year")) {
                    return dayNum + " год";
                } else if (siteDate.contains("小时前")) {
                    return dayNum + " час";
                } else if (siteDate.contains("小时前发布")) {
                    return dayNum + " час";
                } else if (siteDate.contains("分钟前")) {
                    return dayNum + " минута";
                } else if (siteDate.contains("分钟前发布")) {
                    return dayNum + " минута";
                } else if (siteDate.contains("天前发布")) {
                    return dayNum + " день";
                } else if (siteDate.contains("天前")) {
                    return dayNum + " день";
                } else if (siteDate.contains("个月前")) {
                    return dayNum + " месяц";
                } else if (siteDate.contains("个月前发布")) {
                    return dayNum + " месяц";
                } else if (siteDate.contains("年前")) {
                    return dayNum + " год";
                } else if (siteDate.contains("年前发布")) {
                    return dayNum + " год";
                } else if (siteDate.contains("周前")) {
                    return dayNum + " неделя";
                } else if (siteDate.contains("周前发布")) {
                    return dayNum + " неделя";
                } else if (siteDate.contains("week")) {
                    return dayNum + " неделя";
                } else if (siteDate.contains(":")) {// 截取日期部分
                    siteDate.replace(" ", "");
                    return siteDate.substring(0, 11);
                }
                return siteDate;
            } else if (siteDate.contains("yesterday")) {
                return " вчера";
            } else if (siteDate.contains("today")) {
                return " сегодня";
            } else if (siteDate.contains("long ago")) {
                return " давно";
            } else if (siteDate.contains("昨天")) {
                return " вчера";
            }
            return siteDate;
        } catch (Exception e) {
            return siteDate;
        }
    }

    /**
     * 3 days ago -> 3日前
     */
    private static String relativeTimeJa(String siteDate) {
        try {
            // Uses the same key order as relativeTimePt, with Japanese suffixes joined to the
            // number without a space, so "2 hours ago" gives "2時間前". Unlike the Pt, Ko, Ru, Hi and
            // Es variants, the word-only cases at the end have no leading space.
            String regex = ".*?(\\d+).*";
            Pattern pattern = Pattern.compile(regex);
            Matcher m = pattern.matcher(siteDate);
            siteDate = siteDate.toLowerCase();
            if (m.find()) {
                String dayNum = m.group(1);
                if (siteDate.contains("hour")) {
                    return dayNum + "時間前";
                } else if (siteDate.contains("minute")) {
                    return dayNum + "分前";
                } else if (siteDate.contains("day")) {
                    return dayNum + "日前";
                } else if (siteDate.contains("month")) {
                    return dayNum + "月前";
                } else if (siteDate.contains("year")) {
                    return dayNum + "年前";
                } else if (siteDate.contains("小时前")) {
                    return dayNum + "時間前";
                } else if (siteDate.contains("小时前发布")) {
                    return dayNum + "時間前";
                } else if (siteDate.contains("分钟前")) {
                    return dayNum + "分前";
                } else if (siteDate.contains("分钟前发布")) {
                    return dayNum + "分前";
                } else if (siteDate.contains("天前发布")) {
                    return dayNum + "日前";
                } else if (siteDate.contains("天前")) {
                    return dayNum + "日前";
                } else if (siteDate.contains("个月前")) {
                    return dayNum + "月前";
                } else if (siteDate.contains("个月前发布")) {
                    return dayNum + "月前";
                } else if (siteDate.contains("年前")) {
                    return dayNum + "年前";
                } else if (siteDate.contains("年前发布")) {
                    return dayNum + "年前";
                } else if (siteDate.contains("周前")) {
                    return dayNum + "週間前";
                } else if (siteDate.contains("周前发布")) {
                    return dayNum + "週間前";
                } else if (siteDate.contains("week")) {
                    return dayNum + "週間前";
                } else if (siteDate.contains(":")) {// 截取日期部分
                    siteDate.replace(" ", "");
                    return siteDate.substring(0, 11);
                }
                return siteDate;
            } else if (siteDate.contains("yesterday")) {
                return "昨日";
            } else if (siteDate.contains("today")) {
                return "今日";
            } else if (siteDate.contains("long ago")) {
                return "長い時間前";
            } else if (siteDate.contains("昨天")) {
                return "昨日";
            }
            return siteDate;
        } catch (Exception e) {
            return siteDate;
        }
    }

    /**
     * 3 days ago -> 3 दिन पहले
     */
    private static String relativeTimeHi(String siteDate) {
        try {
            // Uses the same key order as relativeTimePt, with Hindi words after a space, so "4
            // months ago" gives "4 महीने पहले".
            String regex = ".*?(\\d+).*";
            Pattern pattern = Pattern.compile(regex);
            Matcher m = pattern.matcher(siteDate);
            siteDate = siteDate.toLowerCase();
            if (m.find()) {
                String dayNum = m.group(1);
                if (siteDate.contains("hour")) {
                    return dayNum + " घंटे पहले";
                } else if (siteDate.contains("minute")) {
                    return dayNum + " मिनट पहले";
                } else if (siteDate.contains("day")) {
                    return dayNum + " दिन पहले";
                } else if (siteDate.contains("month")) {
                    return dayNum + " महीने पहले";
                } else if (siteDate.contains("year")) {
                    return dayNum + " साल पहले";
                } else if (siteDate.contains("小时前")) {
                    return dayNum + " घंटे पहले";
                } else if (siteDate.contains("小时前发布")) {
                    return dayNum + " घंटे पहले";
                } else if (siteDate.contains("分钟前")) {
                    return dayNum + " मिनट पहले";
                } else if (siteDate.contains("分钟前发布")) {
                    return dayNum + " मिनट पहले";
                } else if (siteDate.contains("天前发布")) {
                    return dayNum + " दिन पहले";
                } else if (siteDate.contains("天前")) {
                    return dayNum + " दिन पहले";
                } else if (siteDate.contains("个月前")) {
                    return dayNum + " महीने पहले";
                } else if (siteDate.contains("个月前发布")) {
                    return dayNum + " महीने पहले";
                } else if (siteDate.contains("年前")) {
                    return dayNum + " साल पहले";
                } else if (siteDate.contains("年前发布")) {
                    return dayNum + " साल पहले";
                } else if (siteDate.contains("周前")) {
                    return dayNum + " सप्ताह पहले";
                } else if (siteDate.contains("周前发布")) {
                    return dayNum + " सप्ताह पहले";
                } else if (siteDate.contains("week")) {
                    return dayNum + " सप्ताह पहले";
                } else if (siteDate.contains(":")) {// 截取日期部分
                    siteDate.replace(" ", "");
                    return siteDate.substring(0, 11);
                }
                return siteDate;
            } else if (siteDate.contains("yesterday")) {
                return " कल";
            } else if (siteDate.contains("today")) {
                return " आज";
            } else if (siteDate.contains("long ago")) {
                return " बहुत पहले";
            } else if (siteDate.contains("昨天")) {
                return " कल";
            }
            return siteDate;
        } catch (Exception e) {
            return siteDate;
        }
    }

    /**
     * 3 days ago -> 3 día
     */
    private static String relativeTimeEs(String siteDate) {
        try {
            // Uses the same key order as relativeTimePt. The Spanish output puts the number first,
            // so "1 year ago" gives "1 año", whereas the Spanish timeAgo helpers start with
            // "Hace".
            String regex = ".*?(\\d+).*";
            Pattern pattern = Pattern.compile(regex);
            Matcher m = pattern.matcher(siteDate);
            siteDate = siteDate.toLowerCase();
            if (m.find()) {
                String dayNum = m.group(1);
                if (siteDate.contains("hour")) {
                    return dayNum + " hora";
                } else if (siteDate.contains("minute")) {
                    return dayNum + " minuto";
                } else if (siteDate.contains("day")) {
                    return dayNum + " día";
                } else if (siteDate.contains("month")) {
                    return dayNum + " mes";
                } else if (siteDate.contains("year")) {
                    return dayNum + " año";
                } else if (siteDate.contains("小时前")) {
                    return dayNum + " hora";
                } else if (siteDate.contains("小时前发布")) {
                    return dayNum + " hora";
                } else if (siteDate.contains("分钟前")) {
                    return dayNum + " minuto";
                } else if (siteDate.contains("分钟前发布")) {
                    return dayNum + " minuto";
                } else if (siteDate.contains("天前发布")) {
                    return dayNum + " día";
                } else if (siteDate.contains("天前")) {
                    return dayNum + " día";
                } else if (siteDate.contains("个月前")) {
                    return dayNum + " mes";
                } else if (siteDate.contains("个月前发布")) {
                    return dayNum + " mes";
                } else if (siteDate.contains("年前")) {
                    return dayNum + " año";
                } else if (siteDate.contains("年前发布")) {
                    return dayNum + " año";
                } else if (siteDate.contains("周前")) {
                    return dayNum + " semana";
                } else if (siteDate.contains("周前发布")) {
                    return dayNum + " semana";
                } else if (siteDate.contains("week")) {
                    return dayNum + " semana";
                } else if (siteDate.contains(":")) {// 截取日期部分
                    siteDate.replace(" ", "");
                    return siteDate.substring(0, 11);
                }
                return siteDate;
            } else if (siteDate.contains("yesterday")) {
                return " ayer";
            } else if (siteDate.contains("today")) {
                return " hoy";
            } else if (siteDate.contains("long ago")) {
                return " hace mucho tiempo";
            } else if (siteDate.contains("昨天")) {
                return " ayer";
            }
            return siteDate;
        } catch (Exception e) {
            return siteDate;
        }
    }

    /**
     * 格式化文件大小为字节数
     *
     * @param fileSize "2.4G" "1.6 GB" "243 MB"
     */
    public static long parseSizeBytes(String fileSize) {
        try {
            // Decimal multipliers are used, so "243 MB" becomes "243mb" and returns 243000000, and
            // a "GiB" unit is treated the same as "GB". Null input throws into the catch and gives
            // -1.
            String size = fileSize.toLowerCase().replace(" ", "");
            // Group 1 is the first run of digits and dots. A run such as "1.2.3" fails in
            // parseDouble and gives -1.
            Pattern pattern = Pattern.compile(".*?([\\d\\.]+).*");
            Matcher m = pattern.matcher(size);
            if (m.find()) {
                double value = Double.parseDouble(m.group(1));
                // 匹配的大小单位
                // The unit is what follows the number, so a word such as "bytes" is no unit.
                String unit = size.substring(m.end(1));
                // Only the first letter after the number is checked, so "g", "gb" and "gigabytes"
                // scale alike. Any fraction left after scaling is cut toward zero by the long
                // cast.
                if (unit.startsWith("t")) { // T
                    return (long) (value * 1000 * 1000 * 1000 * 1000);
                } else if (unit.startsWith("g")) { // G
                    return (long) (value * 1000 * 1000 * 1000);
                } else if (unit.startsWith("m")) { // M
                    return (long) (value * 1000 * 1000);
                } else if (unit.startsWith("k")) { // K
                    return (long) (value * 1000);
                }
                // Without a recognised unit letter the number is returned as bytes with any
                // fraction dropped, so "512 B" gives 512.
                return (long) value;
            }
        } catch (Exception e) {
            return -1;
        }
        // Text with no digit at all ends up here, so -1 covers both unparsable numbers and text
        // with no number.
        return -1;
    }

    public static String getFileExtension(String fileName) {
        // lastIndexOf gives -1 when there is no dot, so index becomes 0, and a dot in first place
        // gives 1. Example: "Movie.MP4" gives index 6 and returns "mp4".
        int index = fileName.lastIndexOf(".") + 1;
        // A name with no dot and a dot-first name like ".nfo" both return "". A trailing dot
        // yields "" through the substring below, and a null name throws.
        if (index <= 1) {
            return "";
        }
        return fileName.substring(index).toLowerCase();
    }

    /**
     * 多少时间前
     */
    public static String timeAgo(Date date) {
        if (date == null) {
            return "";
        }
        // The subtraction makes sense only if TimeUtils.getCurrentTime returns epoch milliseconds,
        // as Date.getTime does.
        long now = TimeUtils.getCurrentTime();
        long diff = now - date.getTime();
        // Each unit comes from truncating integer division of a smaller one, with months as 30-day
        // blocks and years as 365-day blocks counted from days.
        long seconds = diff / 1000;
        long minutes = seconds / 60;
        long hours = minutes / 60;
        long days = hours / 24;
        long weeks = days / 7;
        long months = days / 30;
        long years = days / 365;
        // The first unit whose next larger unit is zero wins. Examples: 119 minutes gives hours 1
        // and "1 hour ago" in English; 10 days gives weeks 1 and months 0, so weeksAgo("1"); 29
        // days still gives weeksAgo("4"); 45 days gives monthsAgo("1").
        if (minutes == 0) {
            return secondsAgo("" + seconds);
        } else if (hours == 0) {
            return minutesAgo("" + minutes);
        } else if (days == 0) {
            return hoursAgo("" + hours);
        } else if (weeks == 0) {
            return daysAgo("" + days);
        } else if (months == 0) {
            return weeksAgo("" + weeks);
        } else if (years == 0) {
            return monthsAgo("" + months);
        } else {
            return yearsAgo("" + years);
        }
    }

    /**
     * Locale checks run Chinese, Japanese, Korean, Spanish, Hindi, Arabic, Portuguese, Russian,
     * and any other language gets English. The count is inserted as given and the unit word does
     * not change with it, so "5 second ago" is the English form.
     */
    public static String secondsAgo(String value) {
        if (LocaleUtils.isChinese()) {
            return value + "秒前";
        } else if (LocaleUtils.isJapanese()) {
            return value + "秒前";
        } else if (LocaleUtils.isKorean()) {
            return value + " 초 전";
        } else if (LocaleUtils.isSpanish()) {
            return "Hace " + value + " segundo";
        } else if (LocaleUtils.isHindi()) {
            return value + " सेकंड पहले";
        } else if (LocaleUtils.isArabic()) {
            return "منذ " + value + " ثانية";
        } else if (LocaleUtils.isPortuguese()) {
            return value + " segundo atrás";
        } else if (LocaleUtils.isRussian()) {
            return value + " секунду назад";
        }
        return value + " second ago";
    }

    /**
     * Uses the same language order as secondsAgo. Spanish and Arabic put the value after a leading
     * word and the others put it first, so Spanish gives "Hace 5 minuto".
     */
    public static String minutesAgo(String value) {
        if (LocaleUtils.isChinese()) {
            return value + "分钟前";
        } else if (LocaleUtils.isJapanese()) {
            return value + "分前";
        } else if (LocaleUtils.isKorean()) {
            return value + " 분 전";
        } else if (LocaleUtils.isSpanish()) {
            return "Hace " + value + " minuto";
        } else if (LocaleUtils.isHindi()) {
            return value + " मिनट पहले";
        } else if (LocaleUtils.isArabic()) {
            return "منذ " + value + " دقيقة";
        } else if (LocaleUtils.isPortuguese()) {
            return value + " minuto atrás";
        } else if (LocaleUtils.isRussian()) {
            return value + " минуту назад";
        }
        return value + " minute ago";
    }

    /**
     * Uses the same language order and value placement as minutesAgo, so for a value of "3" Korean
     * gives "3 시간 전".
     */
    public static String hoursAgo(String value) {
        if (LocaleUtils.isChinese()) {
            return value + "小时前";
        } else if (LocaleUtils.isJapanese()) {
            return value + "時間前";
        } else if (LocaleUtils.isKorean()) {
            return value + " 시간 전";
        } else if (LocaleUtils.isSpanish()) {
            return "Hace " + value + " hora";
        } else if (LocaleUtils.isHindi()) {
            return value + " घंटे पहले";
        } else if (LocaleUtils.isArabic()) {
            return "منذ " + value + " ساعة";
        } else if (LocaleUtils.isPortuguese()) {
            return value + " hora atrás";
        } else if (LocaleUtils.isRussian()) {
            return value + " час назад";
        }
        return value + " hour ago";
    }

    /**
     * timeAgo calls this for 1 to 6 days, with the same language order as secondsAgo.
     */
    public static String daysAgo(String value) {
        if (LocaleUtils.isChinese()) {
            return value + "天前";
        } else if (LocaleUtils.isJapanese()) {
            return value + "日前";
        } else if (LocaleUtils.isKorean()) {
            return value + " 일 전";
        } else if (LocaleUtils.isSpanish()) {
            return "Hace " + value + " día";
        } else if (LocaleUtils.isHindi()) {
            return value + " दिन पहले";
        } else if (LocaleUtils.isArabic()) {
            return "منذ " + value + " يوم";
        } else if (LocaleUtils.isPortuguese()) {
            return value + " dia atrás";
        } else if (LocaleUtils.isRussian()) {
            return value + " день назад";
        }
        return value + " day ago";
    }

    /**
     * timeAgo calls this for 7 to 29 days, so there the value is 1 to 4.
     */
    public static String weeksAgo(String value) {
        if (LocaleUtils.isChinese()) {
            return value + "周前";
        } else if (LocaleUtils.isJapanese()) {
            return value + "週間前";
        } else if (LocaleUtils.isKorean()) {
            return value + " 주 전";
        } else if (LocaleUtils.isSpanish()) {
            return "Hace " + value + " semana";
        } else if (LocaleUtils.isHindi()) {
            return value + " सप्ताह पहले";
        } else if (LocaleUtils.isArabic()) {
            return "منذ " + value + " أسبوع";
        } else if (LocaleUtils.isPortuguese()) {
            return value + " semana atrás";
        } else if (LocaleUtils.isRussian()) {
            return value + " неделю назад";
        }
        return value + " week ago";
    }

    /**
     * timeAgo calls this for 30 to 364 days, so there the value runs from 1 to 12, with 360 to 364
     * days giving "12".
     */
    public static String monthsAgo(String value) {
        if (LocaleUtils.isChinese()) {
            return value + "月前";
        } else if (LocaleUtils.isJapanese()) {
            return value + "ヶ月前";
        } else if (LocaleUtils.isKorean()) {
            return value + " 개월 전";
        } else if (LocaleUtils.isSpanish()) {
            return "Hace " + value + " mes";
        } else if (LocaleUtils.isHindi()) {
            return value + " महीने पहले";
        } else if (LocaleUtils.isArabic()) {
            return "منذ " + value + " شهر";
        } else if (LocaleUtils.isPortuguese()) {
            return value + " mês atrás";
        } else if (LocaleUtils.isRussian()) {
            return value + " месяц назад";
        }
        return value + " month ago";
    }

    /**
     * timeAgo calls this from 365 days on. The Arabic text here opens with a different leading
     * word than in the other Arabic helpers.
     */
    public static String yearsAgo(String value) {
        if (LocaleUtils.isChinese()) {
            return value + "年前";
        } else if (LocaleUtils.isJapanese()) {
            return value + "年前";
        } else if (LocaleUtils.isKorean()) {
            return value + " 년 전";
        } else if (LocaleUtils.isSpanish()) {
            return "Hace " + value + " año";
        } else if (LocaleUtils.isHindi()) {
            return value + " साल पहले";
        } else if (LocaleUtils.isArabic()) {
            return "قبل " + value + " سنة";
        } else if (LocaleUtils.isPortuguese()) {
            return value + " ano atrás";
        } else if (LocaleUtils.isRussian()) {
            return value + " год назад";
        }
        return value + " year ago";
    }

    /**
     * Matches a row on either the hash or the title, so a stored row with the same title but a
     * different hash counts as found. LitePal's findFirst gives the first such row or null, and
     * any query error also gives null.
     */
    public static MagneticHashinfoModel findHashInfo(String info_hash, String title) {
        try {
            return LitePal.where("info_hash=? or title=?", info_hash, title).findFirst(MagneticHashinfoModel.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Does the same either-field lookup as findHashInfo against the favourites table. A null
     * result means no match or a failed query.
     */
    public static UserFavModel findUserFav(String info_hash, String title) {
        try {
            return LitePal.where("info_hash=? or title=?", info_hash, title).findFirst(UserFavModel.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static void saveSearchKeyword(String keyword) {
        // Records a search term by updating the row with the same title or adding a new one, then
        // trims the history to the size limit.
        HistorySearchModel searchModel = new HistorySearchModel();
        searchModel.setTitle(keyword);
        // index_time holds the time of the latest use, so searching an old term again moves it to
        // the newest end and keeps it from being trimmed next.
        searchModel.setIndex_time(TimeUtils.now().getTime());
        // saveOrUpdate looks for rows with this exact title and updates a match in place, so
        // repeated searches do not add duplicate rows.
        searchModel.saveOrUpdate("title=?", keyword);

        // The cap is read from preferences on each call, with 100 as the default. The list size is
        // checked after the save, so the new term counts toward it.
        int saveSearchCount = PreferenceUtils.getInt("SAVE_SEARCH_KEYWORDS_COUNT", 100);
        List<HistorySearchModel> keywordList = LitePal.where("1=1").find(HistorySearchModel.class);
        if (keywordList.size() > saveSearchCount) {
            // Only the single oldest row by index_time is deleted per call. If the cap is lowered
            // by more than one, the table shrinks by one row per later search.
            LitePal.where("1=1").order("index_time asc").limit(1).find(HistorySearchModel.class).get(0).delete();
        }
    }

    public static void deleteSearchKeyword(String keyword) {
        // Removes every history row whose title equals the keyword exactly. Nothing happens when
        // no row matches.
        LitePal.deleteAll(HistorySearchModel.class, "title=?", keyword);
    }
}
