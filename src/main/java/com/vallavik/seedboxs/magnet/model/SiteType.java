/*
 * Registers every torrent site as a static constant built by site(). site() wraps the list and
 * detail path templates in a SiteSearchEngine, pairs them with a parser and calls
 * SearchHelper.register. Declaration order therefore sets each site's index, and site() copies
 * that index into id, which also serves as the order number.
 */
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
 * The root URL comes from the remote config (setBaseUrl) and is empty until then.
 */
public class SiteType {
    /** List and detail page types: TorrentSearcher.Builder's page type tells the parser which page it has. */
    public static final String LIST = "list";
    /**
     * Every SiteType starts with these two as its list and detail page types, and no setter
     * changes them.
     */
    public static final String DETAIL = "detail";

    /** Every site in registration order (SearchHelper.register sets the index). */
    public static final List<SiteType> SITES = new ArrayList<>();
    /** The tabs the search screen shows, filled from SITES or the saved tab settings. */
    public static final List<SiteType> CURRENT_TABS = new ArrayList<>();

    /**
     * Compile-time constants, so the site initializers below can use them. {q}, {page}, {sort} and
     * {cat} are placeholders: Q sends them all as query parameters, while P puts the query and
     * page in the path.
     */
    private static final String Q = "search?q={q}&page={page}&sort={sort}&cat={cat}";
    private static final String P = "search/{q}/{page}?sort={sort}&cat={cat}";

    /**
     * Each call registers its site at once, so reordering these lines changes the index and id of
     * every later site.
     */
    public static final SiteType SITE_3K8 = site("3K8", 2, Q, "hash/{id}", new SsbcParser());
    public static final SiteType SITE_3K = site("3K", 2, P, "v/{id}", new MagnetListParser());
    public static final SiteType BTFINDER = site("Btfinder", 2, Q, "hash/{id}.html", new BtfinderParser());
    public static final SiteType BTDB = site("Btdb", 2, P, "torrent/{id}.html", new BtdbParser());
    public static final SiteType CILI = site("Cili", 2, Q, "torrent/{id}", new DiaosisouParser());
    public static final SiteType NYAA = site("Nyaa", 2, Q, "view/{id}", new NyaaParser());
    public static final SiteType SITE_3V = site("3V", 2, P, "wiki/{id}.html", new BtrabitParser());
    public static final SiteType BTINFO = site("Btinfo", 2, Q, "btinfo-{id}.html", new BtinfoParser());
    public static final SiteType BTYUNSOU = site("Btyunsou", 2, P, "{id}.html", new BtyunsouParser());
    public static final SiteType ZHIZHU = site("Zhizhu", 2, Q, "cililianjie/{id}", new ZhizhuParser());
    public static final SiteType SKRBTDX = site("Skrbtdx", 2, P, "wiki/{id}.html", new BtrabitParser());
    public static final SiteType MTOOL = site("Mtool", 2, Q, "item/{id}", new ListGroupSearchParser());
    public static final SiteType MGNET = site("Mgnet", 2, Q, "monova-org/{id}", new MonovaParser());
    public static final SiteType IDOPE = site("Idope", 2, Q, "torrent/{id}", new PirateBayAltParser());
    /**
     * The only list path not built from Q or P: {cat} follows {q} directly, with no separator of
     * its own.
     */
    public static final SiteType BTSO = site("Btso", 2, "search?q={q}{cat}&page={page}&sort={sort}", "magnet/detail/hash/{id}", new BtsoParser());
    public static final SiteType PIRATE_BAY = site("PirateBay", 2, P, "torrent/{id}/", new PirateBayParser());
    public static final SiteType TOP500 = site("Top500", 2, Q, "t/{id}", new TpbFileListParser());
    /**
     * Mode 3, like TORRENTS and TORRENT_PROJECT, so these pages load in the hidden WebView rather
     * than through jsoup.
     */
    public static final SiteType BTDIGG = site("Btdigg", 3, Q, "details/{id}", new TpbDetailParser());
    public static final SiteType SEEDPEER = site("Seedpeer", 2, P, "torrent/{id}", new LimeTorrentsParser());
    public static final SiteType TORRENTKITTY = site("TorrentKitty", 2, P, "information/{id}", new TorrentKittyParser());
    public static final SiteType TORRENTS = site("Torrents", 3, Q, "torrent/{id}", new TpbParser());
    public static final SiteType EZTV = site("Eztv", 2, Q, "ep/{id}", new ThePirateBayParser());
    public static final SiteType EXTREMETORRENT = site("ExtremeTorrent", 2, P, "torrent/{id}", new HashTorrentParser());
    public static final SiteType ETTV = site("Ettv", 2, Q, "details/{id}", new TpbDetailParser());
    public static final SiteType TORRENT_PROJECT = site("TorrentProject", 3, P, "torrent/{id}", new TpbParser());
    public static final SiteType MAGNETZ = site("Magnetz", 2, Q, "torrent/{id}", new HashTorrentParser());
    public static final SiteType ALICLI = site("Alicli", 2, P, "t/{id}", new AlicliParser());
    public static final SiteType TORRENTFUNK = site("TorrentFunk", 2, Q, "view/{id}/", new TorrentFunkParser());
    public static final SiteType BTSOW = site("Btsow", 2, P, "information/{id}", new TorrentKittyParser());

    /** The app's own search tab; it has no site behind it. */
    public static final SiteType MAGNETIC = new SiteType("Magnetic", 0, null, null);

    /**
     * Set from index in site() and replaced by setId or setOrderNumber; TabIdComparator sorts by
     * it. It stays null for MAGNETIC unless set.
     */
    private Integer id;
    private Integer index;
    private String name;
    private String tabName;
    /**
     * Shown as the root URL on the site list row; it is an empty string, not null, before
     * setBaseUrl.
     */
    private String rootUrl = "";
    /**
     * -1 means no icon resource; the site list row replaces its placeholder only when the value is
     * above 0.
     */
    private int icon = -1;
    private boolean enabled = true;
    private boolean open = true;
    private int mode;
    private String listPageType = LIST;
    private String detailPageType = DETAIL;
    /**
     * Transient, so Java serialization and Gson's default settings skip these fields, and a
     * deserialized copy has a null engine and parser.
     */
    private transient SearchEngine engine;
    private transient BaseSearchParser parser;

    /**
     * Leaves every field at its declared default: rootUrl empty, icon -1, enabled and open true,
     * mode 0, and no key, id, index, engine or parser.
     */
    public SiteType() {
    }

    /**
     * The tab name starts equal to the key; setTabName changes only the displayed text.
     */
    private SiteType(String name, int mode, SearchEngine engine, BaseSearchParser parser) {
        this.name = name;
        this.tabName = name;
        this.mode = mode;
        this.engine = engine;
        this.parser = parser;
    }

    /**
     * Passes the two path templates to a new SiteSearchEngine and registers the site. It then
     * copies the index that registration assigned into id, so id and index start out equal.
     */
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

    /**
     * The key is the name field; setKey renames the site without touching tabName.
     */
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

    /**
     * Writes id, so changing the order number also changes the id that TabIdComparator sorts by.
     */
    public void setOrderNumber(Integer orderNumber) { this.id = orderNumber; }

    /**
     * 0 for MAGNETIC, which is not built through site(); 2 or 3 for registered sites.
     */
    public int getMode() { return mode; }

    public String getListPageType() { return listPageType; }

    public String getDetailPageType() { return detailPageType; }

    /**
     * Null for MAGNETIC and for any deserialized or default-constructed instance.
     */
    public SearchEngine getSearchEngine() { return engine; }

    public BaseSearchParser getParser() { return parser; }
}
