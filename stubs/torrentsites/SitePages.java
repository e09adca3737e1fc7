/* Part of the torrent-site stand-in (see TorrentSitesServer): renders list and detail pages in the
 * shape each site's parser reads. */
package torrentsites;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import torrentsites.TorrentSitesServer.Torrent;

/**
 * One list shape and one detail shape per kind of site. Links to a detail page use the same path
 * the app builds for that site, so the id the parser takes from the link finds the torrent again.
 */
final class SitePages {
    private static final Map<String, String> SHAPES = new HashMap<>();

    static {
        String[] pairs = {"3k8", "ssbc", "3k", "magnetlist", "btfinder", "btfinder", "btdb", "btdb", "cili", "diaosisou",
                "nyaa", "nyaa", "3v", "btrabit", "btinfo", "btinfo", "btyunsou", "btyunsou", "zhizhu", "zhizhu",
                "skrbtdx", "btrabit", "mtool", "listgroup", "mgnet", "monova", "idope", "piratebayalt", "btso", "btso",
                "piratebay", "piratebay", "top500", "tpbfilelist", "btdigg", "tpbdetail", "seedpeer", "lime",
                "torrentkitty", "torrentkitty", "torrents", "tpb", "eztv", "eztv", "extremetorrent", "hashtorrent",
                "ettv", "tpbdetail", "torrentproject", "tpb", "magnetz", "hashtorrent", "alicli", "alicli",
                "torrentfunk", "torrentfunk", "btsow", "torrentkitty"};
        for (int i = 0; i < pairs.length; i += 2) {
            SHAPES.put(pairs[i], pairs[i + 1]);
        }
    }

    private SitePages() {
    }

    /** The page shape of the site at /path/, or null for an unknown site. */
    static String shapeOf(String path) {
        return SHAPES.get(path);
    }

    private static String page(String body) {
        return "<html><head><title>Results</title></head><body>" + body + "</body></html>";
    }

    private static String repeat(String html, int times) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < times; i++) {
            out.append(html);
        }
        return out.toString();
    }

    private static String files(Torrent t, String format) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < t.files.length; i += 2) {
            out.append(format.replace("{name}", t.files[i]).replace("{size}", t.files[i + 1]));
        }
        return out.toString();
    }

    /**
     * A list page; site is the site's path ("/name/"), which starts every detail link. A page past
     * the last one of a search that has results shows no notice where the site shows one only
     * for a search without any result.
     */
    static String list(String shape, String site, List<Torrent> rows, int page) {
        StringBuilder out = new StringBuilder();
        for (Torrent t : rows) {
            out.append(row(shape, site, t));
        }
        String r = out.toString();
        boolean none = rows.isEmpty();
        switch (shape) {
            case "ssbc":
                return page("<table class=\"table\"><tbody>" + r + "</tbody></table>");
            case "magnetlist":
                return page("<table class=\"table\">" + r + "</table>");
            case "btfinder":
                return page("<div id=\"wall\"><div class=\"col-md-8\">" + r
                        + (none ? "" : "<div class=\"search-item\">Next page</div>") + "</div></div>");
            case "btrabit":
            case "btinfo":
                return page("<div id=\"wall\"><div class=\"col-md-8\">" + r + "</div></div>");
            case "btdb":
                return page("<div class=\"search-ret-list\">" + r + "</div>");
            case "diaosisou":
                return page("<ul class=\"mlist\">" + r + "</ul>");
            case "nyaa":
                return page("<div class=\"table-responsive\"><table><tr><th>Category</th><th>Name</th><th>Link</th>"
                        + "<th>Size</th><th>Date</th><th>Seeders</th><th>Leechers</th></tr>" + r + "</table></div>");
            case "btyunsou":
                return page("<div class=\"search-list\"><ul class=\"media-list\">" + r + "</ul></div>");
            case "zhizhu":
                return page("<table class=\"table\">" + r + "</table>");
            case "listgroup":
                return page("<ul class=\"list-group\"><li class=\"list-group-item\">Results</li>"
                        + (none && page == 1 ? "<li class=\"list-group-item\">该关键字暂无搜索结果</li>" : r) + "</ul>");
            case "monova":
                return page("<section class=\"main-container container-bt container-other\"><div>"
                        + "<div class=\"col-md-8 col-sm-6\"><div><div><table>" + r + "</table></div></div></div></div></section>");
            case "piratebayalt":
                return page("<div class=\"panel-default\"><table><thead><tr><th>Name</th></tr></thead><tbody>" + r
                        + "</tbody></table></div>");
            case "btso":
                return page("<div class=\"container\"><div class=\"data-list\"><div class=\"row\">Name Size Date</div>" + r
                        + "</div></div>");
            case "piratebay":
                return page("<table id=\"searchResult\"><thead><tr><th>Type</th><th>Name</th><th>SE</th><th>LE</th></tr>"
                        + "</thead><tbody>" + r + "</tbody></table>");
            case "tpbfilelist":
                return page("<div id=\"wrapperInner\"><div class=\"mainpart\"><table><tr><td><table><tr><td><table>"
                        + "<thead><tr><th>Name</th></tr></thead><tbody>" + r + "</tbody></table></td></tr></table></td></tr>"
                        + "</table></div></div>");
            case "tpbdetail":
                return page("<div id=\"root\"><div class=\"container\"><div>Search</div><div><div class=\"table-container\">"
                        + "<table class=\"table\"><thead><tr><th>Name</th></tr></thead><tbody>" + r
                        + "</tbody></table></div></div></div></div>");
            case "lime":
                return page("<div id=\"content\"><table class=\"table2\"><tr><th>Name</th><th>Added</th><th>Size</th>"
                        + "<th>Seed</th><th>Leech</th></tr>" + r + "</table></div>");
            case "torrentkitty":
                return page("<table id=\"archiveResult\"><tr><th>Name</th><th>Size</th><th>Date</th><th>Action</th></tr>"
                        + (none ? "<tr><td colspan=\"4\">No result</td></tr>" : r) + "</table>");
            case "tpb":
                return page("<table class=\"lista2t\">" + r + "</table>");
            case "eztv":
                return page("<div id=\"header_holder\">" + repeat("<div></div>", 14) + "<table>" + r + "</table></div>");
            case "hashtorrent":
                return page("<table id=\"results\">" + r + "</table>");
            case "alicli":
                return page("<div class=\"content\"><div class=\"list-box\">" + r + "</div></div>");
            case "torrentfunk":
                return page("<div id=\"main_wrapper\"><div class=\"inner_container\"><div class=\"grey_bar3\">Torrents</div>"
                        + (none ? "<div class=\"grey_bar3\">No torrents found</div>" : r)
                        + "<div class=\"grey_bar3\">Pages</div></div></div>");
            default:
                throw new IllegalArgumentException(shape);
        }
    }

    private static String row(String shape, String site, Torrent t) {
        String n = String.valueOf(t.files.length / 2);
        switch (shape) {
            case "ssbc":
                return "<tr><td><div class=\"x-item\"><div><a href=\"" + site + "hash/" + t.hash + "\">" + t.title
                        + "</a><span class=\"ctime\">" + t.date + "</span></div><div class=\"tail\"><span>Info</span><b>"
                        + t.size() + "</b><b>" + n + "</b><b>" + t.hot + "</b></div></div></td></tr>";
            case "magnetlist":
                return "<tr><td><div class=\"x-item\"><a class=\"title\" href=\"" + site + "v/" + t.hash + "\">" + t.title
                        + "</a><div class=\"tail\">收录时间:" + t.date + "文件大小:" + t.size() + "活跃热度:" + t.hot
                        + "最后活跃:" + t.date + "<a class=\"title\" href=\"" + t.magnet() + "\">magnet</a></div></div></td></tr>";
            case "btfinder":
            case "btrabit":
            case "btinfo":
                String path = shape.equals("btfinder") ? "hash/" : shape.equals("btrabit") ? "wiki/" : "btinfo-";
                return "<div class=\"search-item\"><div class=\"item-title\"><h3><a href=\"" + site + path + t.hash
                        + ".html\" title=\"" + t.title + "\">" + t.title + "</a></h3></div><div class=\"item-bar\">"
                        + "<span>Torrent</span><span><b>" + t.date + "</b></span><span><b>" + t.size() + "</b></span><span><b>"
                        + t.hot + "</b></span><span><a href=\"" + t.magnet() + "\">magnet</a></span></div></div>";
            case "btdb":
                return "<div class=\"search-ret-item\"><h2 class=\"item-title\"><a href=\"" + site + "torrent/" + t.hash
                        + ".html\" title=\"" + t.title + "\">" + t.title + "</a></h2><div class=\"item-meta-info\"><span>Info"
                        + "</span><span>" + t.size() + "</span><span>" + n + "</span><span>" + t.date + "</span><span>" + t.hot
                        + "</span><a href=\"" + t.magnet() + "\">magnet</a></div></div>";
            case "diaosisou":
                return "<li><div class=\"T1\"><a href=\"" + site + "torrent/" + t.hash + "\">" + t.title + "</a></div>"
                        + "<dl class=\"BotInfo\"><dt><span>" + t.size() + "</span><span>" + n + "</span><span>" + t.date
                        + "</span><span>" + t.hot + "</span></dt></dl><div class=\"dInfo\"><a href=\"" + t.magnet()
                        + "\">magnet</a><a href=\"" + site + "down/" + t.hash + ".torrent\">torrent</a></div></li>";
            case "nyaa":
                return "<tr><td>" + t.type + "</td><td><a href=\"" + site + "view/" + t.hash + "\" title=\"" + t.title + "\">"
                        + t.title + "</a></td><td><a href=\"" + site + "download/" + t.hash + ".torrent\">t</a><a href=\""
                        + t.magnet() + "\">m</a></td><td>" + t.size() + "</td><td>" + t.date + "</td><td>" + t.seeders
                        + "</td><td>" + t.leechers + "</td></tr>";
            case "btyunsou":
                return "<li class=\"media\"><div class=\"media-body\"><a class=\"title\" href=\"" + site + t.hash + ".html\">"
                        + t.title + "</a><div class=\"media-more\"><span>Type</span><span>" + t.type + "</span><span>Date"
                        + "</span><span>" + t.date + "</span><span>Size</span><span>" + t.size() + "</span><span>Hot</span><span>"
                        + t.hot + "</span></div></div></li>";
            case "zhizhu":
                return "<tr><td><div class=\"item-title\"><h5><a href=\"" + site + "cililianjie/" + t.hash + "\" title=\""
                        + t.title + "\">" + t.title + "</a></h5></div><div class=\"tail\"><span>Info</span><b>" + t.date
                        + "</b><b>" + n + "</b><span>" + t.size() + "</span><b>" + t.hot + "</b><a class=\"title\" href=\""
                        + t.magnet() + "\"><span class=\"icon\">magnet</span></a></div></td></tr>";
            case "listgroup":
                return "<li class=\"list-group-item\">" + t.title + "<a href=\"" + t.magnet() + "\">magnet</a></li>";
            case "monova":
                return "<tr><td class=\"torrent_name\"><a href=\"" + site + "monova-org/" + t.hash + "\">" + t.title
                        + "</a> <b>|</b>" + t.date + "</td><td>" + t.size() + "</td></tr>";
            case "piratebayalt":
                return "<tr><td><div><a href=\"" + site + "torrent/" + t.hash + "\">" + t.title + "</a></div></td><td>"
                        + t.date + "</td><td>" + t.size() + "</td><td>" + t.seeders + "</td><td>" + t.leechers + "</td></tr>";
            case "btso":
                return "<div class=\"row\"><a href=\"" + site + "magnet/detail/hash/" + t.hash + "\" title=\"" + t.title
                        + "\">" + t.title + "</a><div>" + t.size() + "</div><div>" + t.date + "</div></div>";
            case "piratebay":
                return "<tr><td class=\"vertTh\"><center><a>" + t.type + "</a></center></td><td><div class=\"detName\">"
                        + "<a href=\"" + site + "torrent/" + t.id + "/" + t.title.replace(' ', '_') + "\" title=\"" + t.title
                        + "\">" + t.title + "</a></div><a href=\"" + t.magnet() + "\">m</a><font class=\"detDesc\">Uploaded "
                        + t.date + ", Size " + t.size() + ", ULed by someone</font></td><td>" + t.seeders + "</td><td>"
                        + t.leechers + "</td></tr>";
            case "tpbfilelist":
                return "<tr><td><div class=\"torrentname\"><div><a href=\"" + site + "t/" + t.hash + "\">" + t.title
                        + "</a></div></div></td><td>" + t.size() + "</td><td>" + n + "</td><td>" + t.date + "</td><td>"
                        + t.seeders + "</td><td>" + t.leechers + "</td></tr>";
            case "tpbdetail":
                return "<tr><td><a href=\"" + site + "details/" + t.hash + "\">" + t.title + "</a></td><td>" + t.date
                        + "</td><td>" + t.size() + "</td><td>" + t.seeders + "</td><td>" + t.leechers + "</td></tr>";
            case "lime":
                return "<tr><td><div class=\"tt-name\"><a href=\"" + site + "down/" + t.hash + ".torrent\">t</a><a href=\""
                        + site + "torrent/" + t.hash + "\">" + t.title + "</a></div></td><td>" + t.date + " - in " + t.type
                        + "</td><td>" + t.size() + "<span>+</span></td><td>" + t.seeders + "</td><td>" + t.leechers + "</td></tr>";
            case "torrentkitty":
                return "<tr><td class=\"name\">" + t.title + "</td><td class=\"size\">" + t.size() + "</td><td class=\"date\">"
                        + t.date + "</td><td class=\"action\"><a href=\"" + site + "information/" + t.hash + "\">Detail</a>"
                        + "<a href=\"" + t.magnet() + "\">Magnet</a></td></tr>";
            case "tpb":
                return "<tr class=\"lista2\"><td>" + t.type + "</td><td><a href=\"" + site + "torrent/" + t.hash + "\">"
                        + t.title + "</a></td><td>" + t.date + "</td><td>" + t.size() + "<span>+</span></td><td>" + t.seeders
                        + "</td><td>" + t.leechers + "</td></tr>";
            case "eztv":
                return "<tr class=\"forum_header_border\"><td><a title=\"" + t.type + "\">i</a></td><td><a href=\"" + site
                        + "ep/" + t.hash + "\" title=\"" + t.title + "\">" + t.title + "</a></td><td><a href=\"" + t.magnet()
                        + "\">m</a></td><td>" + t.size() + "</td><td>" + t.date + "</td><td>" + t.seeders + "</td></tr>";
            case "hashtorrent":
                return "<tr><td><a href=\"" + site + "torrent/" + t.hash + "\">" + t.title + "</a><a>i</a><a>c</a><a href=\""
                        + t.magnet() + "\">m</a><a>" + t.type + "</a></td><td>" + t.size() + "</td><td>" + n + "</td><td>"
                        + t.date + "</td><td>" + t.seeders + "</td><td>" + t.leechers + "</td></tr>";
            case "alicli":
                return "<dl class=\"list-con\"><dt><a href=\"" + site + "t/" + t.hash + "\">" + t.title + "</a></dt>"
                        + "<dd class=\"option\"><span>Date</span><span>:</span><span><b>" + t.date + "</b></span><span>Files"
                        + "</span><span><b>" + n + "</b></span><span>Size</span><span><b>" + t.size() + "</b></span></dd></dl>";
            case "torrentfunk":
                return "<div class=\"grey_bar3\"><p><a href=\"" + site + "view/" + t.hash + "/" + t.title.replace(' ', '_')
                        + "\">" + t.title + "</a></p><span>" + t.type + "</span><span>" + t.leechers + "</span><span>"
                        + t.seeders + "</span><span>" + t.size() + "</span></div>";
            default:
                throw new IllegalArgumentException(shape);
        }
    }

    /** A detail page. */
    static String detail(String shape, Torrent t) {
        String n = String.valueOf(t.files.length / 2);
        String m = t.magnet();
        switch (shape) {
            case "ssbc":
                return page("<div class=\"detail-list\"><h4>" + t.title + "</h4>" + pair("Added", t.date) + pair("Seen", t.date)
                        + pair("Size", t.size()) + pair("Type", t.type) + pair("Hot", "" + t.hot) + pair("Files", n)
                        + pair("Hash", t.hash) + "<div><div><a href=\"" + m + "\">magnet</a></div></div></div>"
                        + "<div class=\"files\"><ul>" + files(t, "<li>{name} {size}</li>") + "</ul></div>");
            case "magnetlist":
                return page("<div class=\"container\"><h1>" + t.title + "</h1><table><tbody><tr><td>" + t.hash + "</td></tr>"
                        + "<tr><td>" + t.size() + "</td></tr><tr><td>" + t.date + "</td></tr><tr><td>" + t.hot + "</td></tr>"
                        + "<tr><td>" + m + "</td></tr></tbody></table><div class=\"files\"><ul>"
                        + files(t, "<li>{name} {size}</li>") + "</ul></div></div>");
            case "btfinder":
                return page("<div id=\"wall\"><h2>" + t.title + "</h2><div class=\"detail-panel\"><table class=\"detail-table\">"
                        + "<tr><td>" + t.type + "</td><td>" + t.date + "</td><td>" + t.hot + "</td><td>" + t.size()
                        + "</td></tr></table><div><div class=\"panel-body\"><a>" + m + "</a></div></div><div>Files</div><div>"
                        + "<div class=\"panel-body\"><ul>" + files(t, "<li>{name}<span class=\"cpill\">{size}</span></li>")
                        + "</ul></div></div></div></div>");
            case "btrabit":
                return page("<div id=\"wall\"><div class=\"col-md-8\"><h2>" + t.title + "<small>info</small></h2>"
                        + "<table class=\"detail-table\"><tr><th>Info</th></tr><tr><td>" + t.type + "</td><td>" + t.date
                        + "</td><td>" + t.date + "</td><td>" + t.hot + "</td><td>" + t.size() + "</td><td>" + n + "</td></tr>"
                        + "</table><div>Links</div><div class=\"detail-panel\"><div class=\"panel-body\"><a>" + m + "</a></div></div>"
                        + "<div class=\"detail-panel\"><div class=\"panel-body\"><ul>"
                        + files(t, "<li>{name}<span>{size}</span></li>") + "</ul></div></div></div></div>");
            case "btinfo":
                return page("<div id=\"wall\"><h2>" + t.title + "</h2><div class=\"detail-panel\"><table class=\"detail-table\">"
                        + "<tr><th>Info</th></tr><tr><td>" + t.type + "</td><td>" + t.date + "</td><td>" + t.date + "</td><td>"
                        + t.hot + "</td><td>" + t.size() + "</td><td>" + n + "</td></tr></table><div class=\"detail-panel\">"
                        + "<div class=\"panel-body\"><a>" + m + "</a></div></div><div class=\"detail-panel\"><div class=\""
                        + "panel-body\"><ul>" + files(t, "<li>{name}<span>{size}</span></li>") + "</ul></div></div></div></div>");
            case "btdb":
                return page("<h1 class=\"torrent-name\">" + t.title + "</h1><div class=\"meta-info\"><dl class=\"meta-info-left\">"
                        + "<dt>Size</dt><dd>" + t.size() + "</dd><dt>Files</dt><dd>" + n + "</dd><dt>Hot</dt><dd>" + t.hot
                        + "</dd><dt>Date</dt><dd>" + t.date + "</dd></dl></div><dl class=\"torrent-meta-info\"><dt>Hash</dt><dd>"
                        + t.hash + "</dd><dt>Magnet</dt><dd>link</dd><dd><a href=\"" + m + "\">magnet</a></dd></dl>"
                        + "<table class=\"torrent-file-list\">" + files(t, "<tr><td class=\"file-name\">{name}</td>"
                        + "<td class=\"file-size\">{size}</td></tr>") + "</table>");
            case "diaosisou":
                return page("<div class=\"T2\">" + t.title + "<span>detail</span></div><dl class=\"BotInfo\"><p>大小：" + t.size()
                        + "</p><p>文件数：" + n + "</p><p>收录时间：" + t.date + "</p><p>最近下载：" + t.date + "</p><p>热度："
                        + t.hot + "</p><p><a href=\"" + m + "\">magnet</a></p></dl><ul class=\"flist\">"
                        + files(t, "<li>{name}<span>{size}</span></li>") + "</ul>");
            case "nyaa":
                return page("<div class=\"container\"><div class=\"panel\"><div class=\"panel-heading\"><h3 class=\"panel-title\">"
                        + t.title + "</h3></div><div class=\"panel-body\">" + nyaaRow("Category", t.type, "Date", t.date)
                        + nyaaRow("Submitter", "-", "Seeders", "" + t.seeders) + nyaaRow("Info", "-", "Leechers", "" + t.leechers)
                        + nyaaRow("File size", t.size(), "Completed", "" + t.hot) + "</div><div class=\"panel-footer\"><a href=\""
                        + "/download.torrent\">Download</a><a href=\"" + m + "\">Magnet</a></div></div><div>Description</div>"
                        + "<div class=\"panel\"><ul class=\"torrent-file-list\"><li><a class=\"folder\">files</a></li>"
                        + files(t, "<li>{name}<span class=\"file-size\">({size})</span></li>") + "</ul></div></div>");
            case "btyunsou":
                return page("<div class=\"tor-title\"><h2>" + t.title + "</h2></div><div class=\"table-responsive\"><table>"
                        + "<tr><td>Hash</td><td>" + t.hash + "</td></tr><tr><td>Files</td><td>" + n + "</td></tr><tr><td>Size</td>"
                        + "<td>" + t.size() + "</td></tr><tr><td>Date</td><td>" + t.date + "</td></tr><tr><td>Hot</td><td>" + t.hot
                        + "</td></tr></table></div><textarea id=\"magnetLink\">" + m + "</textarea><div class=\"tor-info-left\">"
                        + "<table><tbody>" + files(t, "<tr><td>{name}</td><td>{size}</td></tr>") + "</tbody></table></div>");
            case "zhizhu":
                return page("<div class=\"container\"><h3>Torrent</h3><h4>" + t.title + "</h4><table><tr><td>" + t.date
                        + "</td></tr><tr><td>" + t.date + "</td></tr><tr><td>" + t.size() + "</td></tr><tr><td>" + t.type
                        + "</td></tr><tr><td>" + t.hot + "</td></tr><tr><td>" + n + "</td></tr><tr><td>" + t.hash
                        + "</td></tr><tr><td><a href=\"" + m + "\">magnet</a></td></tr></table><ul class=\"files\">"
                        + files(t, "<li>{name} {size}</li>") + "</ul></div>");
            case "listgroup":
                return page("<p>" + t.title + "</p>");
            case "monova":
                return page("<section class=\"z-depth-1 page-title background-block\"><div><div><div><h1>" + t.title
                        + "</h1></div></div></div></section><section class=\"container-bt torrent-page container-other\"><div>"
                        + "<adb><div class=\"col-md-12 z-depth-1 background-block\"><adb><div><table><tbody><tr><td>Added</td>"
                        + "<td>" + t.date + "</td></tr><tr><td>Type</td><td>" + t.type + "</td></tr><tr><td>Hot</td><td>" + t.hot
                        + "</td></tr><tr><td>Size</td><td>" + t.size() + "</td></tr></tbody></table></div></adb></div></adb>"
                        + "</div></section><a id=\"download-file\" href=\"" + m + "\">magnet</a><div class=\"files-box\"><ul>"
                        + "<li>Files</li>" + files(t, "<li>{name}[{size}]</li>") + "</ul></div>");
            case "piratebayalt":
                return page("<article>" + repeat("<div></div>", 7) + "<div><div><div class=\"col-md-6 col-sm-6\"><dl></dl><dl>"
                        + "</dl><dl><dd><a>" + t.type + "</a></dd></dl></div></div></div></article><table class=\"table-condensed\">"
                        + "<tr><th><div>Links</div><div><h4><a href=\"" + m + "\">Magnet</a></h4></div></th></tr></table>"
                        + "<div id=\"technical\"><div class=\"table-responsive\"><p>Files</p><table><tbody>"
                        + files(t, "<tr><td>f</td><td>{name}</td><td>{size}</td></tr>") + "</tbody></table></div></div>");
            case "btso":
                return page("<div class=\"container\"><h3>" + t.title + "<small>detail</small></h3>" + repeat("<div></div>", 6)
                        + "<div class=\"data-list\"><div>Info</div><div>Type</div><div class=\"row\"><div>Size</div><div>"
                        + t.size() + "</div></div><div class=\"row\"><div>Date</div><div>" + t.date + "</div></div></div>"
                        + "<textarea id=\"magnetLink\">" + m + "</textarea><div></div><div></div><div class=\"data-list\">"
                        + "<div class=\"row\"><div>Name</div><div>Size</div></div>"
                        + files(t, "<div class=\"row\"><div>{name}</div><div>{size}</div></div>") + "</div></div>");
            case "piratebay":
                return page("<div id=\"title\">" + t.title + "</div><div id=\"details\"><dl class=\"col1\"><dt>Type:</dt><dd>"
                        + "<a>" + t.type + "</a></dd><dt>Files:</dt><dd><a>" + n + "</a></dd><dt>Size:</dt><dd>" + t.size() + " ("
                        + t.bytes + " Bytes)</dd></dl><dl class=\"col2\"><dt>Uploaded:</dt><dd>" + t.date + "</dd><dt>By:</dt>"
                        + "<dd>someone</dd><dt>Seeders:</dt><dd>" + t.seeders + "</dd><dt>Leechers:</dt><dd>" + t.leechers
                        + "</dd></dl></div><div id=\"detailsframe\"><div class=\"download\"><a href=\"" + m + "\">Magnet</a>"
                        + "</div></div>");
            case "tpbfilelist":
                return page("<div class=\"torrentMediaInfo\"><div class=\"sharingWidgetBox\"><div><a href=\"" + m + "\">Magnet"
                        + "</a></div></div></div><ul id=\"torrent_files\">" + files(t, "<li>{name}({size})</li>") + "</ul>");
            case "tpbdetail":
                return page("<div id=\"root\"><div class=\"container\"><main class=\"content\"><div><div><div class=\"columns "
                        + "is-gapless\"><div class=\"column\"><div class=\"columns\"><div class=\"column\"><table class=\"table\">"
                        + "<tr><td>Name</td><td>" + t.title + "</td></tr><tr><td>Size</td><td>" + t.size() + "</td></tr><tr><td>"
                        + "Date</td><td>" + t.date + "</td></tr><tr><td>Files</td><td>" + n + "</td></tr><tr><td>Type</td><td>"
                        + t.type + "</td></tr></table></div></div></div><div class=\"column is-one-third torrent-details-actions\">"
                        + "<p>Download</p><p>Share</p><p><a href=\"" + m + "\">Magnet</a></p></div></div>"
                        + repeat("<div></div>", 11) + "<div><table><tbody>" + files(t, "<tr><td>{name}</td><td>{size}</td></tr>")
                        + "</tbody></table></div></div></div></main></div></div>");
            case "lime":
                return page("<div id=\"content\">" + repeat("<div></div>", 12) + "<div><div class=\"dltorrent\"><a href=\"" + m
                        + "\">Magnet</a></div></div>" + files(t, "<div class=\"fileline\">{name} - {size}</div>") + "</div>");
            case "torrentkitty":
                return page("<div id=\"main\"><div class=\"wrapper\"><h1>Torrent</h1><h2>" + t.title + "</h2><table class=\""
                        + "detailSummary\"><tbody><tr><td>Name</td><td>" + t.title + "</td></tr><tr><td>Hash</td><td>" + t.hash
                        + "</td></tr><tr><td>Files</td><td>" + n + "</td></tr><tr><td>Size</td><td>" + t.size() + "</td></tr>"
                        + "<tr><td>Date</td><td>" + t.date + "</td></tr></tbody></table><div><textarea>" + m + "</textarea></div>"
                        + "<table id=\"torrentDetail\"><tbody><tr><th>Name</th><th>Size</th></tr>"
                        + files(t, "<tr><td class=\"name\">{name}</td><td class=\"size\">{size}</td></tr>")
                        + "</tbody></table></div></div>");
            case "tpb":
                StringBuilder rows = new StringBuilder("<tr><td>Torrent</td><td><a>t</a><a href=\"" + m + "\">m</a></td></tr>");
                for (int i = 2; i <= 13; i++) {
                    rows.append("<tr><td>Info</td><td>-</td></tr>");
                }
                rows.append("<tr><td>Type</td><td>").append(t.type).append("</td></tr><tr><td>Size</td><td>").append(t.size())
                        .append("</td></tr>");
                return page("<div class=\"content-rounded\"><table class=\"lista-rounded\"><tbody><tr><td>Title</td></tr><tr>"
                        + "<td><div><table><tbody>" + rows + "</tbody></table></div></td></tr></tbody></table></div>"
                        + "<div id=\"files\"><table><tr><th>Name</th><th>Size</th></tr>"
                        + files(t, "<tr><td>{name}</td><td>{size}</td></tr>") + "</table></div>");
            case "eztv":
                return page(repeat("<div></div>", 11) + "<table><tbody><tr><td><h1>" + t.title + "</h1></td></tr><tr><td>"
                        + "<table><tbody><tr><td>i</td><td><table><tbody><tr><td><div><a>t</a><a href=\"" + m + "\">m</a></div>"
                        + "</td></tr></tbody></table><table><tbody><tr><td>Peers</td><td><span>" + t.seeders + "</span><span>/"
                        + "</span><span>" + t.leechers + "</span></td></tr></tbody></table></td><td><table><tbody><tr><td>Info"
                        + "</td></tr><tr><td><table><tbody><tr><td>Torrent Hash: " + t.hash + " Filesize: " + t.size()
                        + " Released: " + t.date + " File Format: " + t.type + " Resolution: 1080p</td></tr></tbody></table>"
                        + "</td></tr></tbody></table></td></tr></tbody></table></td></tr></tbody></table>");
            case "hashtorrent":
                return page("<div class=\"container\"><div class=\"columns\"><div class=\"column\"><div class=\"columns\"><div>"
                        + "<div><div><a>Download</a><a href=\"" + m + "\">Magnet</a><div></div><div></div><div><table><tr><td>"
                        + "Name</td></tr><tr><td>Date</td></tr><tr><td>Size: " + t.size() + "</td></tr><tr><td>Type: " + t.type
                        + "</td></tr></table></div></div></div></div><div><div>Files</div><div><div>List</div><div><table><tr>"
                        + "<th>Name</th><th>Size</th></tr>" + files(t, "<tr><td>{name}</td><td>{size}</td></tr>")
                        + "</table></div></div></div></div></div></div></div>");
            case "alicli":
                return page("<div class=\"content\"><div class=\"torrent\"><h2>" + t.title + "</h2><div class=\"detail\"><dl>"
                        + "<span>Info</span>" + dd("Type", t.type) + dd("Hash", t.hash) + dd("Size", t.size()) + dd("Files", n)
                        + dd("Date", t.date) + dd("Seen", t.date) + dd("Speed", "-") + dd("Hot", "" + t.hot) + "</dl><p class=\""
                        + "magnet\"><a href=\"" + m + "\">magnet</a></p><div class=\"filelist\">"
                        + files(t, "<p><span class=\"filename\">{name}</span><span class=\"size\">{size}</span></p>")
                        + "</div></div></div></div>");
            case "torrentfunk":
                return page("<div id=\"main_wrapper\"><div class=\"inner_container\">" + repeat("<div></div>", 10) + "<div><p>"
                        + t.title + "</p></div><div><p>" + t.size() + "</p></div><div><p><a href=\"" + m + "\">Magnet</a></p>"
                        + "</div><div><p>" + t.seeders + "</p></div><div><p>" + t.leechers + "</p></div><div></div><div></div>"
                        + "<div><p>" + t.date + "</p></div></div></div>");
            default:
                throw new IllegalArgumentException(shape);
        }
    }

    private static String pair(String label, String value) {
        return "<div><div>" + label + "</div><div>" + value + "</div></div>";
    }

    private static String dd(String label, String value) {
        return "<dt>" + label + "</dt><dd>" + value + "</dd>";
    }

    private static String nyaaRow(String label1, String value1, String label2, String value2) {
        return "<div class=\"row\"><div class=\"col-md-1\">" + label1 + "</div><div class=\"col-md-5\">" + value1
                + "</div><div class=\"col-md-1\">" + label2 + "</div><div class=\"col-md-5\">" + value2 + "</div></div>";
    }
}
