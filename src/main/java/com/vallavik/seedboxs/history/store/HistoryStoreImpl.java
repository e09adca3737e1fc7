/*
 * Reads and deletes browsing history records with LitePal, bounded by an add_time window built
 * from year, month and day strings. Loads and deletes start an asynchronous query and give a small
 * callback class the store itself; those callbacks report through the package-private view fields
 * or through publishPage. countByDate is the synchronous query, used by loadPage for the page
 * total and by DeleteDayCallback after a delete.
 */
package com.vallavik.seedboxs.history.store;

import com.android.model.BrowserHistoryDate;
import com.android.model.MagneticFavHashinfoModel;
import com.android.model.MagneticHashinfoModel;
import com.android.model.MagneticPageModel;
import com.vallavik.seedboxs.module.mvp.magnetic.view.DeleteView;
import com.vallavik.seedboxs.app.feature.history.view.HashinfoView;
import com.vallavik.seedboxs.module.mvp.magnetic.view.PageView;
import com.vallavik.seedboxs.resource.BaseView;
import com.vallavik.seedboxs.resource.error.ErrorCodes;
import com.vallavik.seedboxs.date.DateUtils;
import com.vallavik.seedboxs.device.StringUtils;

import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.async.UpdateOrDeleteExecutor;

public class HistoryStoreImpl implements HistoryStore {

    HashinfoView hashinfoView;
    private PageView pageView;
    DeleteView deleteView;

    /**
     * Each view field is set only if the passed view implements that interface, else it stays
     * null. A call whose view is null, such as loadPage without a PageView, throws
     * NullPointerException.
     */
    public HistoryStoreImpl(BaseView view){
        if(view instanceof HashinfoView){
            hashinfoView=(HashinfoView) view;
        }
        if(view instanceof PageView){
            pageView=(PageView) view;
        }
        if(view instanceof DeleteView){
            deleteView=(DeleteView)view;
        }
    }

    @Override
    public int countByDate(String year,
                           String month,
                           String day){
        // The window runs from midnight of the day to midnight of the next, both ends inclusive.
        // The count loads every matching row on the calling thread and takes the list size.
        return LitePal.
                where("add_time >= ? and add_time <= ?",
                        ""+ DateUtils.parseTime(startDate(year,month,day),"yyyy-MM-dd HH:mm:ss"),
                        ""+ DateUtils.parseTime(endDate(year,month,day),"yyyy-MM-dd HH:mm:ss")
                )
                .find(MagneticHashinfoModel.class)
                .size();
    }

    @Override
    public void loadHashinfo(String infoHash) {
        // The view hears onLoading first; HashinfoFindCallback later sends either onSuccess or
        // error 333.
        hashinfoView.onLoading();
        LitePal.
                where("info_hash=?",infoHash)
                .findFirstAsync(MagneticHashinfoModel.class)
                .listen(new HashinfoFindCallback(this));
    }
    @Override
    public void loadFavHashinfo(String infoHash) {
        hashinfoView.onLoading();
        LitePal.
                where("info_hash=?",infoHash)
                .findFirstAsync(MagneticFavHashinfoModel.class)
                .listen(new FavHashinfoFindCallback(this));
    }

    @Override
    public void loadPage(int page, int size, String year, String month, String day) {

        pageView.onLoading();
        // page numbers start at 1
        int start=(page-1)*size;
        String startDate=
                ""+ DateUtils.parseTime(startDate(year,month,day),"yyyy-MM-dd HH:mm:ss");
        String endDate=
                ""+ DateUtils.parseTime(endDate(year,month,day),"yyyy-MM-dd HH:mm:ss");
        int hashinfoCount=countByDate(year,month,day);
        // Ceiling division: 25 records with size 10 give 3 pages, and page 3 reads from offset 20.
        // A size of 0 throws ArithmeticException here.
        int pageCount=hashinfoCount%size==0?hashinfoCount/size:hashinfoCount/size+1;
        LitePal.
                where("add_time >= ? and add_time <= ?",
                        startDate,
                        endDate
                )
                .select("magneticId","title","info_hash","fileSize",
                        "fileNum","category","createTime","indexTime","hotNumber",
                        "magneticUrl","magnetic_source_url","seeders",
                        "leechers","add_time","type","favCount")
                .limit(size)
                .offset(start)
                .order("add_time desc")
                .findAsync(MagneticHashinfoModel.class)
                .listen(new PageFindCallback(this,pageCount,page));
    }
    /**
     * Page 1 with no rows or zero pages reports 510 NO_DATA, and a later page with no rows reports
     * 520 NO_MORE_DATA. Otherwise the rows go out with the total page count.
     */
    void publishPage(List<MagneticHashinfoModel> models,int pageCount,int page){
        MagneticPageModel pageModel=new MagneticPageModel();
        pageModel.setCount(pageCount);
        if(page>1){
            if(models==null||models.size()==0){
                pageView.error(520,ErrorCodes.NO_MORE_DATA);
            }else{
                // a non-null next value marks that more pages follow
                if(pageCount>page){
                    pageModel.setNext("sdsdf");
                }
                pageModel.setResults(models);
                pageView.onSuccess(pageModel);
            }
        }else{
            if(models==null||models.size()==0|| pageCount==0){
                pageView.error(510, ErrorCodes.NO_DATA);
            }else{
                if(pageCount>page){
                    pageModel.setNext("sdsdf");
                }
                pageModel.setResults(models);
                pageView.onSuccess(pageModel);
            }
        }

    }


    /**
     * Builds "year-MM-dd 00:00:00", padding a one-digit month or day with a zero, so year Y, month
     * 3, day 7 gives "Y-03-07 00:00:00"; a blank part is left out together with its dash.
     */
    private String startDate(String year,
                             String month,
                             String day){
        StringBuffer sb=new StringBuffer();
        if(!StringUtils.isBlank(year)){
            sb.append(year);
        }
        if(!StringUtils.isBlank(month)){
            sb.append("-");
            sb.append(month.length()==1?("0"+month):month);
        }
        if(!StringUtils.isBlank(day)){
            sb.append("-");
            sb.append(day.length()==1?("0"+day):day);
        }
        sb.append(" 00:00:00");
        return sb.toString();
    }

    // start of the following day
    private String endDate(String year,
                             String month,
                             String day){
        StringBuffer sb=new StringBuffer();
        if(!StringUtils.isBlank(year)){
            sb.append(year);
        }
        if(!StringUtils.isBlank(month)){
            sb.append("-");
            sb.append(month.length()==1?("0"+month):month);
        }
        if(!StringUtils.isBlank(day)){
            sb.append("-");
            // The day is parsed, incremented and written back without padding, so day 7 becomes
            // "8" and day 12 becomes "13". A non-numeric day throws NumberFormatException.
            int nextDay=Integer.parseInt(day.length()==1?("0"+day):day)+1;
            sb.append(nextDay);
        }
        sb.append(" 00:00:00");
        return sb.toString();
    }

    @Override
    public void deleteByDate(String year,
                             String month,
                             final String day){
        deleteView.onLoading();
        String startDate=
                ""+ DateUtils.parseTime(startDate(year,month,day),"yyyy-MM-dd HH:mm:ss");
        long endDate=
                DateUtils.parseTime(endDate(year,month,day),"yyyy-MM-dd HH:mm:ss");
        UpdateOrDeleteExecutor recordsDelete=LitePal.deleteAllAsync(MagneticHashinfoModel.class,
                "add_time >= ? and add_time <= ?",
                startDate,
                ""+endDate
                );
        // BrowserHistoryDate keeps month one below the month used in the window, so month 5
        // removes the entry stored with 4. A non-numeric month throws here.
        UpdateOrDeleteExecutor dateEntryDelete=LitePal.deleteAllAsync(BrowserHistoryDate.class,
                "year=? and month=? and day=?",
                year,""+(Integer.parseInt(month)-1),
                day);
        // Both deletes report through their own callback, so deleteView gets onSuccess once for
        // each.
        recordsDelete.listen(new DeleteHashinfoCallback(this));
        dateEntryDelete.listen(new DeleteHistoryCallback(this));

    }
    @Override
    public void deleteHashinfo(String infoHash, final String year, final String month, final String day) {
        // Unlike deleteByDate, month here is expected in the BrowserHistoryDate form, because
        // DeleteDayCallback adds one back before counting. The callback takes month before year.
        LitePal.deleteAllAsync(MagneticHashinfoModel.class,"info_hash=?",infoHash).listen(new DeleteDayCallback(this,month,year,day));
    }


}
