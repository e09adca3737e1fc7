/*
 * Checks SearchHelper's parsing of size and count strings and its keyword history in LitePal.
 * keywords lists the history newest first by index_time, and save pauses after each save so that
 * successive rows fall in a clear order.
 */
package com.vallavik.seedboxs.magnet;

import static org.junit.Assert.assertEquals;

import com.android.model.HistorySearchModel;
import com.vallavik.seedboxs.util.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchHelperTest {

    private static List<String> keywords() {
        List<String> titles = new ArrayList<>();
        // where("1=1") matches every row.
        for (HistorySearchModel model : LitePal.where("1=1").order("index_time desc").find(HistorySearchModel.class)) {
            titles.add(model.getTitle());
        }
        return titles;
    }

    private static void save(String keyword) throws InterruptedException {
        SearchHelper.saveSearchKeyword(keyword);
        Thread.sleep(5);
    }

    @Test
    public void sizesAndCountsReadTheUnitAfterTheNumber() {
        // Units are decimal: 1.6 GB is 1.6 × 1,000,000,000 = 1600000000 bytes, not 1024-based.
        // Counts come back as digit strings, with K or k meaning thousands and commas dropped.
        assertEquals(1600000000L, SearchHelper.parseSizeBytes("1.6 GB"));
        assertEquals(512L, SearchHelper.parseSizeBytes("512 bytes"));
        assertEquals(2000000000000L, SearchHelper.parseSizeBytes("2 TB"));
        assertEquals("12000", SearchHelper.parseCount("12 K"));
        assertEquals("1500", SearchHelper.parseCount("1.5k"));
        assertEquals("12000", SearchHelper.parseCount("12,000"));
    }

    @Test
    public void keywordHistoryKeepsOneRowPerKeywordUpToTheCap() throws Exception {
        save("ubuntu");
        save("debian");
        // Saving ubuntu again keeps a single row for it and moves it ahead of debian.
        save("ubuntu");
        assertEquals("[ubuntu, debian]", keywords().toString());

        // With the cap lowered to 2, adding fedora drops the oldest entry, debian.
        PreferenceUtils.putInt("SAVE_SEARCH_KEYWORDS_COUNT", 2);
        save("fedora");
        assertEquals("[fedora, ubuntu]", keywords().toString());

        SearchHelper.deleteSearchKeyword("ubuntu");
        assertEquals("[fedora]", keywords().toString());
    }
}
