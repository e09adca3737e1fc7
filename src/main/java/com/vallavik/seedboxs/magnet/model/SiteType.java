package com.vallavik.seedboxs.magnet.model;

import com.vallavik.seedboxs.magnet.SearchHelper;
import com.vallavik.seedboxs.search.BaseSearchParser;
import com.vallavik.seedboxs.search.SearchEngine;
import com.vallavik.seedboxs.search.SiteSearchEngine;
import com.vallavik.seedboxs.site.parser.*;

import java.util.ArrayList;
import java.util.List;

/**
 * One torrent site: its key (name, passed by the screens as SEND_SEARCH_TYPE), its tab fields,
 * its request mode (2 = jsoup on a thread, 3 = hidden WebView), its URL builder and its parser.
 * The root URL comes from the remote config (setBaseUrl) and is empty until then. Several
 * constant names stand for one site; each site is one object.
 */
public class SiteType {
    /** List and detail markers: TorrentSearcher.Builder's referer tells the parser which page it has. */
    public static final String LIST = "list";
    public static final String DETAIL = "detail";

    /** Every site in registration order (SearchHelper.register sets the index). */
    public static final List<SiteType> SITES = new ArrayList<>();
    public static final List<SiteType> SITE_TYPES = SITES;
    public static final List<SiteType> DEFAULT_SITES = SITES;
    public static final List<SiteType> DEFAULT_TABS = SITES;
    /** The tabs the search screen shows, filled from DEFAULT_TABS or the saved tab settings. */
    public static final List<SiteType> CURRENT_TABS = new ArrayList<>();

    private static final String Q = "search?q={q}&page={page}&sort={sort}&cat={cat}";
    private static final String P = "search/{q}/{page}?sort={sort}&cat={cat}";

    public static final SiteType SiteF = site("3K8", 2, Q, "hash/{id}", new SsbcParser());
    public static final SiteType SiteI = site("3K", 2, P, "v/{id}", new MagnetListParser());
    public static final SiteType BtfinderSite = site("Btfinder", 2, Q, "hash/{id}.html", new BtfinderParser());
    public static final SiteType BtdbSite = site("Btdb", 2, P, "torrent/{id}.html", new BtdbParser());
    public static final SiteType SiteH = site("Cili", 2, Q, "torrent/{id}", new DiaosisouParser());
    public static final SiteType SiteC = site("Nyaa", 2, Q, "view/{id}", new NyaaParser());
    public static final SiteType SiteN = site("3V", 2, P, "wiki/{id}.html", new BtrabitParser());
    public static final SiteType BtinfoSite = site("Btinfo", 2, Q, "btinfo-{id}.html", new BtinfoParser());
    public static final SiteType BtyunsouSite = site("Btyunsou", 2, P, "{id}.html", new BtyunsouParser());
    public static final SiteType ZhizhuSite = site("Zhizhu", 2, Q, "cililianjie/{id}", new ZhizhuParser());
    public static final SiteType SiteE = site("Skrbtdx", 2, P, "wiki/{id}.html", new BtrabitParser());
    public static final SiteType SiteM = site("Mtool", 2, Q, "item/{id}", new ListGroupSearchParser());
    public static final SiteType SiteO = site("Mgnet", 2, Q, "monova-org/{id}", new MonovaParser());
    public static final SiteType SiteP = site("Idope", 2, Q, "torrent/{id}", new PirateBayAltParser());
    public static final SiteType BtsoSite = site("Btso", 2, "search?q={q}{cat}&page={page}&sort={sort}", "magnet/detail/hash/{id}", new BtsoParser());
    public static final SiteType SiteS = site("PirateBay", 2, P, "torrent/{id}/", new PirateBayParser());
    public static final SiteType SiteR = site("Top500", 2, Q, "t/{id}", new TpbFileListParser());
    public static final SiteType SiteT = site("Btdigg", 3, Q, "details/{id}", new TpbDetailParser());
    public static final SiteType SiteU = site("Seedpeer", 2, P, "torrent/{id}", new LimeTorrentsParser());
    public static final SiteType SiteV = site("TorrentKitty", 2, P, "information/{id}", new BtsoParser2());
    public static final SiteType SiteW = site("Torrents", 3, Q, "torrent/{id}", new TpbParser());
    public static final SiteType SiteX = site("Eztv", 2, Q, "ep/{id}", new ThePirateBayParser());
    public static final SiteType SiteY = site("ExtremeTorrent", 2, P, "torrent/{id}", new HashTorrentParser());
    public static final SiteType SiteZ = site("Ettv", 2, Q, "details/{id}", new TpbDetailParser());
    public static final SiteType SiteAA = site("TorrentProject", 3, P, "torrent/{id}", new TpbParser());
    public static final SiteType SiteBB = site("Magnetz", 2, Q, "torrent/{id}", new HashTorrentParser());
    public static final SiteType AlicliSite = site("Alicli", 2, P, "t/{id}", new AlicliParser());
    public static final SiteType SiteEE = site("TorrentFunk", 2, Q, "view/{id}/", new NyaaParser2());
    public static final SiteType SiteDD = site("Btsow", 2, P, "information/{id}", new BtsoParser2());

    /** The app's own search tab; it has no site behind it. */
    public static final SiteType MAGNETIC = new SiteType("Magnetic", 0, null, null);

    // The same sites under the names SearchHelper, the search screen and the parsers use.
    public static final SiteType SITE_3K8 = SiteF, SITE_3K = SiteI, SITE_3X = BtfinderSite, BMP4 = BtdbSite,
            CILI = SiteH, NYAA = SiteC, SITE_3V = SiteN, TNTVILLA = BtinfoSite, YCD = BtyunsouSite, BMP5 = ZhizhuSite,
            SKRBTDX = SiteE, MTOOL = SiteM, MGNET = SiteO, IDOPE = SiteP, ABYNEW = BtsoSite,
            PIRATEBAY_CLONE_LIST = SiteS, FINDTORRENT_TOP500 = SiteR, BTDIGG = SiteT, SEEDPEER = SiteU,
            TORRENTS = SiteW, EZTV = SiteX, EXTREMETORRENT = SiteY, ETTV = SiteZ, TORRENT_PROJECT = SiteAA,
            MAGNETZ = SiteBB, IN4K = AlicliSite, TORRENTFUNK = SiteEE, BTSOW = SiteDD;
    public static final SiteType SITE_7 = SiteF, SITE_8 = SiteI, SITE_9 = BtfinderSite, SITE_6 = BtdbSite,
            SITE_3 = SiteH, SITE_14 = SiteC, SITE_10 = SiteN, SITE_12 = BtinfoSite, SITE_11 = BtyunsouSite,
            SITE_4 = ZhizhuSite, SITE_5 = SiteE, SITE_17 = SiteM, SITE_30 = SiteO, SITE_15 = SiteP,
            SITE_16 = BtsoSite, SITE_20 = SiteS, SITE_21 = SiteR, SITE_13 = SiteT, SITE_19 = SiteU,
            SITE_18 = SiteV, SITE_23 = SiteW, SITE_24 = SiteX, SITE_25 = SiteY, SITE_22 = SiteZ,
            SITE_26 = SiteAA, SITE_27 = SiteBB, SITE_28 = AlicliSite, SITE_29 = SiteEE, SITE_31 = SiteDD;
    public static final SiteType SSBC = SiteF, NIMASOU = SiteI, DIAOSISOU = SiteH, BTRABIT = SiteN,
            LIST_GROUP_SEARCH = SiteM, MONOVA = SiteO, PIRATE_BAY_ALT = SiteP, PIRATE_BAY = SiteS,
            TPB_FILE_LIST = SiteR, LIME_TORRENTS = SiteU, BTSO_2 = SiteV, TPB = SiteW, HASH_TORRENT = SiteY,
            TPB_DETAILS = SiteZ, NYAA_2 = SiteEE;

    private Integer id;
    private Integer index;
    private String name;
    private String tabName;
    private String rootUrl = "";
    private int icon = -1;
    private boolean enabled = true;
    private boolean open = true;
    private int mode;
    private String listReferer = LIST;
    private String detailReferer = DETAIL;
    private transient SearchEngine engine;
    private transient BaseSearchParser parser;

    public SiteType() {
    }

    private SiteType(String name, int mode, SearchEngine engine, BaseSearchParser parser) {
        this.name = name;
        this.tabName = name;
        this.mode = mode;
        this.engine = engine;
        this.parser = parser;
    }

    private static SiteType site(String name, int mode, String listPath, String detailPath, BaseSearchParser parser) {
        SiteType siteType = new SiteType(name, mode, new SiteSearchEngine(listPath, detailPath), parser);
        SearchHelper.register(siteType);
        siteType.id = siteType.index;
        return siteType;
    }

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public Integer getIndex() { return index; }

    public void setIndex(Integer index) { this.index = index; }

    public String getKey() { return name; }

    public void setKey(String name) { this.name = name; }

    public String getTabName() { return tabName; }

    public void setTabName(String tabName) { this.tabName = tabName; }

    /** The site's root URL, also shown and edited as its website URL. */
    public String getBaseUrl() { return rootUrl; }

    public void setBaseUrl(String rootUrl) { this.rootUrl = rootUrl; }

    public int getIcon() { return icon; }

    public void setIcon(int icon) { this.icon = icon; }

    public boolean isEnabled() { return enabled; }

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public boolean isOpen() { return open; }

    public void setOpen(boolean open) { this.open = open; }

    /** The tab's place in the site list: the same value as its id. */
    public Integer getOrderNumber() { return id; }

    public void setOrderNumber(Integer orderNumber) { this.id = orderNumber; }

    public int getMode() { return mode; }

    public String getListUrl() { return listReferer; }

    public String getDetailUrl() { return detailReferer; }

    public SearchEngine getSearchUrl() { return engine; }

    public BaseSearchParser getParser() { return parser; }
}
