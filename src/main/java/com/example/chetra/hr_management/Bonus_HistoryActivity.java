/*
 * Activity that lists the bonus history of one employee, whose id arrives as the employee_id
 * intent extra. onCreate reads the id and calls listBonus, which opens the DBAdapter, queries
 * listofBonus and binds the cursor to the list. onDestroy closes both the cursor and the adapter.
 */
package com.example.chetra.hr_management;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

public class Bonus_HistoryActivity extends Activity  {
    String useridemp;
DBAdapter dbAdapter;
    ListView BonusHistorylist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bonus_historylist);
        dbAdapter=new DBAdapter(this);
        // get employee id from the intent
        useridemp=getIntent().getStringExtra("employee_id");
        // get Listview Id
        BonusHistorylist=(ListView)findViewById(R.id.ListofbonusHistory);
        listBonus();
    }
    //////////////////////////////Shows the list///////////////////////////////////
    public void listBonus(){
        String[] from;
        SimpleCursorAdapter adapter1;

        dbAdapter.open();
        Cursor cursor = dbAdapter.listofBonus(useridemp);
        // Column names pair by position with the view ids below, so _id shows in tvbonusid_list
        // and bonus_date in tvStartDate_list. Both arrays must keep the same order and length.
        from = new String[]{"_id", "currency_type", "bonus_money", "bonus_date", "bonus_remark"};
        adapter1 = new SimpleCursorAdapter(this,R.layout.bonus_historylist_item, cursor, from, new int[]{
                R.id.tvbonusid_list, R.id.tvCurrency_list,R.id.tvMomney_list, R.id.tvStartDate_list,R.id.tvRemark_list});

        adapter1.notifyDataSetChanged();
        BonusHistorylist.setAdapter(adapter1);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((SimpleCursorAdapter) BonusHistorylist.getAdapter()).getCursor().close();
        dbAdapter.close();
    }
}
