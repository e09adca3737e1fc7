/*
 * Runs after a single hash record is deleted: recounts the records left on that day and, when none
 * remain, deletes the matching BrowserHistoryDate row before it reports success to the store's
 * delete view.
 */
package com.vallavik.seedboxs.history.store;

import com.android.model.BrowserHistoryDate;
import com.vallavik.seedboxs.R;
import com.vallavik.seedboxs.common.utils.app.ResUtils;
import com.vallavik.seedboxs.common.util.ui.ToastUtils;

import org.litepal.LitePal;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

class DeleteDayCallback implements UpdateOrDeleteCallback {
    final HistoryStoreImpl store;
    final String month;
    final String year;
    final String day;

    DeleteDayCallback(HistoryStoreImpl store,String month,
                      String year,
                      String day){
        this.store=store;
        this.month=month;
        this.year=year;
        this.day=day;
    }
    @Override
    public void onFinish(int rowsAffected) {
        try{
            // month arrives in the form kept on BrowserHistoryDate, which is one below the month
            // used in date strings, so 4 is counted as 5. A non-numeric month throws, only the
            // toast below shows, and no success is reported.
            int recordMonth=Integer.parseInt(month)+1;
            int count=store.countByDate(year,""+recordMonth,day);
            // no records left for that day: drop its history date entry too
            if(count==0){
                LitePal.deleteAll(BrowserHistoryDate.class,"year=? and month=? and day=?",""+year,""+month,""+day);
            }
            store.deleteView.onSuccess(ResUtils.getString(R.string.delete_success));
        }catch (Exception e){
            ToastUtils.show(e.getMessage());
        }
    }
}
