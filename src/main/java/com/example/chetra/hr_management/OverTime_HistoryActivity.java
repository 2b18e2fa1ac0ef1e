/*
 * Lists the overtime records of one employee, whose id comes in the "employee_id" extra, together
 * with the employee's first and last name. listOvertime runs before the click listener is set. It
 * opens the DBAdapter, queries listofOvertime, and binds the cursor to the ListView through a
 * SimpleCursorAdapter. Tapping a row reads the values shown in that row and passes them, with the
 * id and names from the launching intent, to Employee_OverTimeActivity for editing. onDestroy
 * closes the cursor and then the adapter.
 */
package com.example.chetra.hr_management;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

public class OverTime_HistoryActivity extends Activity {
    ListView OvertimeHistorylist;
    DBAdapter dbAdapter;
    /**
     * The first and last name are not shown here; they are passed on to the edit screen with each
     * row.
     */
    String useridemp,fnameemp,lnameemp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.overtime_historylist);
        dbAdapter = new DBAdapter (this);
        Intent i = getIntent();
        useridemp = i.getStringExtra("employee_id");
        fnameemp = i.getStringExtra("fName");
        lnameemp = i.getStringExtra("lName");
        OvertimeHistorylist = (ListView)findViewById(R.id.ListofOverTimeHistory);
        listOvertime();
        OvertimeHistorylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Toast.makeText(getApplicationContext(),"Edite Form!!!",Toast.LENGTH_LONG).show();

                // Values are read back from the row's text views, so the edit screen receives
                // exactly the strings shown, not typed cursor values.
                TextView ID = (TextView) view.findViewById(R.id.tvOvertimeid_list);
                TextView OvertimeRate = (TextView) view.findViewById(R.id.tvRatePerHour_list);
                TextView OvertimeDate = (TextView) view.findViewById(R.id.tvDateovertime);
                TextView OvertimeStart = (TextView) view.findViewById(R.id.tvStarttimeOvertime_list);
                TextView OvertimeEnd = (TextView) view.findViewById(R.id.tvEndtimeOvertime_list);
                TextView OvertimeRemark = (TextView) view.findViewById(R.id.tvRemarkOvertime_list);

                String ovID = ID.getText().toString();
                // The row layout has no employee column, so the id is taken from the launching
                // intent.
                String ovempID = useridemp;
                String ovRate = OvertimeRate.getText().toString();
                String ovDate = OvertimeDate.getText().toString();
                String ovStart = OvertimeStart.getText().toString();
                String ovEnd = OvertimeEnd.getText().toString();
                String ovRemark = OvertimeRemark.getText().toString();

                // FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing instance of
                // Employee_OverTimeActivity in the back stack.
                Intent lis_intent = new Intent(getApplicationContext(), Employee_OverTimeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                lis_intent.putExtra("overtime_id", ovID);
                lis_intent.putExtra("fName", fnameemp);
                lis_intent.putExtra("lName", lnameemp);
                lis_intent.putExtra("employee_id",ovempID);
                lis_intent.putExtra("ratePerHours", ovRate);
                lis_intent.putExtra("overtime_date", ovDate);
                lis_intent.putExtra("overtime_start", ovStart);
                lis_intent.putExtra("overtime_end", ovEnd);
                lis_intent.putExtra("overtime_remark", ovRemark);// key-value
                startActivity(lis_intent);
            }
        });

    }
    /**
     * The database stays open after this returns because the adapter keeps reading the cursor
     * while the list is shown; both are closed in onDestroy.
     */
    public void listOvertime() {
        dbAdapter.open();
        ListView OvertimeHistorylista = (ListView)findViewById(R.id.ListofOverTimeHistory);
        Cursor cursor = dbAdapter.listofOvertime(useridemp);
        // The two arrays are paired by index, for example "overtime_start" fills
        // tvStarttimeOvertime_list. SimpleCursorAdapter needs an "_id" column in the cursor.
        String column[] = new String[]{
                "_id",
                "overtime_start",
                "overtime_end",
                "ratePerHours",
                "overtime_remark",
                "overtime_date"
        };

        int to[]=new int[]{
                R.id.tvOvertimeid_list,
                R.id.tvStarttimeOvertime_list,
                R.id.tvEndtimeOvertime_list,
                R.id.tvRatePerHour_list,
                R.id.tvRemarkOvertime_list,
                R.id.tvDateovertime
        };
        SimpleCursorAdapter adapter;
        adapter= new SimpleCursorAdapter(this,R.layout.overtime_historylist_item,cursor,column,to);
        adapter.notifyDataSetChanged();
        OvertimeHistorylista.setAdapter(adapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((SimpleCursorAdapter) OvertimeHistorylist.getAdapter()).getCursor().close();
        dbAdapter.close();
    }
}
