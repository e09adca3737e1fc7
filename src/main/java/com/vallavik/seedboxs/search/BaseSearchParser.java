package com.vallavik.seedboxs.search;

import b.d.a.p;

import com.vallavik.seedboxs.resource.error.ErrorCodes;

import f.a.c.h;

public abstract class BaseSearchParser {
    protected p parser;

    protected BaseSearchParser() {
        parser = new p();
    }

    /**
     * Reports an empty result list as 510 on page 1 and as 530 on later pages. Returns true only
     * when lis has entries, and a pages value below 1 reports nothing.
     */
    protected boolean checkResults(TorrentSearcher.Builder builder,
                                   TorrentSearcher.SwitchProcessListener listener, f.a.e.c_2 lis) {
        if ((builder.getPages() == 1) && (lis.size() == 0))
            listener.onError(510, ErrorCodes.NO_RESULT);

        if ((builder.getPages() > 1) && (lis.size() == 0)) {
            listener.onError(530, ErrorCodes.NO_MORE_RESULT);
        }
        return lis.size() != 0;
    }

    public abstract String parse(TorrentSearcher.Builder builder,
                                 TorrentSearcher.SwitchProcessListener listener,
                                 h document);
}
