/*
 * Supplies a fixed, built-in list of search keyword suggestions to a KeywordView, with no database
 * or network access. load builds the list and passes it straight to onSuccess on the calling
 * thread. The view never gets onLoading or an error from this class.
 */
package com.vallavik.seedboxs.search.keyword;

import com.android.model.SearchKeyWordModel;
import com.vallavik.seedboxs.search.view.KeywordView;

import java.util.ArrayList;
import java.util.List;

public class KeywordLoaderImpl implements KeywordLoader {
    private KeywordView view;
    public KeywordLoaderImpl(KeywordView view){
        this.view=view;
    }
    @Override
    public void load() {
        // Building and delivering happen in one step, so each load call sends the same entries
        // again.
        view.onSuccess(buildKeywords());
    }

    /**
     * A new list is built on every call, so a caller that changes it does not affect later
     * results. Entries keep the order of the add calls, 41 in all.
     */
    private List<SearchKeyWordModel> buildKeywords(){
        List<SearchKeyWordModel> keyWordModels=new ArrayList<>();
        // Each entry is one SearchKeyWordModel built from the shown string alone. To change the
        // suggestions, add, remove or reorder these lines; the view receives them in the same
        // order.
        keyWordModels.add(new SearchKeyWordModel("abcd"));
        keyWordModels.add(new SearchKeyWordModel("1234"));
        keyWordModels.add(new SearchKeyWordModel("荒野大镖客"));
        keyWordModels.add(new SearchKeyWordModel("钢铁侠"));
        keyWordModels.add(new SearchKeyWordModel("蜘蛛侠"));
        keyWordModels.add(new SearchKeyWordModel("狂怒"));
        keyWordModels.add(new SearchKeyWordModel("愤路的小鸟"));
        keyWordModels.add(new SearchKeyWordModel("玩具总动员"));
        keyWordModels.add(new SearchKeyWordModel("海洋深处"));
        keyWordModels.add(new SearchKeyWordModel("机器人总动员"));
        keyWordModels.add(new SearchKeyWordModel("飞屋环游记"));
        keyWordModels.add(new SearchKeyWordModel("林中小屋"));
        keyWordModels.add(new SearchKeyWordModel("头号玩家"));
        keyWordModels.add(new SearchKeyWordModel("终结者"));
        keyWordModels.add(new SearchKeyWordModel("启示"));
        keyWordModels.add(new SearchKeyWordModel("荒岛余生"));
        keyWordModels.add(new SearchKeyWordModel("我是传奇"));
        keyWordModels.add(new SearchKeyWordModel("后天"));
        keyWordModels.add(new SearchKeyWordModel("僵尸世界大战"));
        keyWordModels.add(new SearchKeyWordModel("地球脉动"));
        keyWordModels.add(new SearchKeyWordModel("疯狂的麦克斯:狂暴之路"));
        keyWordModels.add(new SearchKeyWordModel("雪国列车"));
        keyWordModels.add(new SearchKeyWordModel("星际穿越"));
        keyWordModels.add(new SearchKeyWordModel("家园"));
        keyWordModels.add(new SearchKeyWordModel("霍比特人"));
        keyWordModels.add(new SearchKeyWordModel("指环王"));
        keyWordModels.add(new SearchKeyWordModel("当幸福来敲门"));
        keyWordModels.add(new SearchKeyWordModel("疯狂原始人"));
        keyWordModels.add(new SearchKeyWordModel("角斗士"));
        keyWordModels.add(new SearchKeyWordModel("千与千寻"));
        keyWordModels.add(new SearchKeyWordModel("火星救援"));
        keyWordModels.add(new SearchKeyWordModel("麦兜我和我妈妈"));
        keyWordModels.add(new SearchKeyWordModel("八恶人"));
        keyWordModels.add(new SearchKeyWordModel("明日边缘"));
        keyWordModels.add(new SearchKeyWordModel("大护法"));
        keyWordModels.add(new SearchKeyWordModel("战马"));
        keyWordModels.add(new SearchKeyWordModel("为奴十二载"));
        keyWordModels.add(new SearchKeyWordModel("世界大战"));
        keyWordModels.add(new SearchKeyWordModel("迷雾"));
        keyWordModels.add(new SearchKeyWordModel("禁闭岛"));
        keyWordModels.add(new SearchKeyWordModel("沉静如海"));
        return keyWordModels;
    }
}
