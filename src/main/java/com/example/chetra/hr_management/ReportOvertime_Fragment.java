/*
 * Shows an overtime report in a list and lets the user filter it by employee name and by a date
 * picked from a calendar dialog. When the view is created, listovertime runs the report with empty
 * filters and binds the cursor to the list. The search button reruns the same query with the typed
 * values, closes the current adapter's cursor and installs a new adapter. The date button opens a
 * picker that starts on today's date and writes the choice into the date field as day/month/year.
 * The database adapter is opened before each query and closed after it.
 */
package com.example.chetra.hr_management;

import android.app.DatePickerDialog;
import android.app.Fragment;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.beardedhen.androidbootstrap.BootstrapEditText;

import java.util.Calendar;

public class ReportOvertime_Fragment extends Fragment implements View.OnClickListener {

    //initial
    private BootstrapButton btndateovertime,btnsearchovertime;
    private BootstrapEditText empname,empovertimedate;
    private ListView reportovertimelist;
    /**
     * Filters passed to the report query. Both start empty for the first listing and are
     * overwritten from the text fields on each search.
     */
    private String name,overtimedate;
    DBAdapter dbAdapter;
    /**
     * Today's date, read each time the picker opens and used as its starting selection.
     */
    private int mYear, mMonth, mDay;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //declare
        name="";
        overtimedate="";
        dbAdapter=new DBAdapter(getActivity());

        //layout our fragment
        View rootView = inflater.inflate(R.layout.report_overtime_fragment, container, false);
        reportovertimelist = (ListView) rootView.findViewById(R.id.listreportovertime);
        //find id
        btndateovertime=(BootstrapButton)rootView.findViewById(R.id.btnDateovertime);
        btnsearchovertime=(BootstrapButton)rootView.findViewById(R.id.btnSearchovertime);
        empname=(BootstrapEditText)rootView.findViewById(R.id.txtempname);
        empovertimedate=(BootstrapEditText)rootView.findViewById(R.id.txtreportovertime);

        //calling function
        listovertime();
        // The first listing above installs the adapter whose cursor the search handler later casts
        // and closes, so it has to run before any search can happen.
        btndateovertime.setOnClickListener(this);
        btnsearchovertime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //get input
                name=empname.getText().toString();
                // Both values go to the query exactly as typed, including empty strings.
                overtimedate=empovertimedate.getText().toString();
                dbAdapter.open();
                Cursor c=dbAdapter.readEmployeeOvertimeReport(name,overtimedate);
                // The column names pair with the view ids by position, so both arrays must stay
                // five long and in the same order. For example, "_id" fills txtovertimeempid.
                String[] from={"_id","fName","lName","ratePerHours","overtime_date"};
                SimpleCursorAdapter adapter1 = new SimpleCursorAdapter(getActivity(),R.layout.report_overtime_item, c, from, new int[]{R.id.txtovertimeempid,R.id.txtempfnameovertime, R.id.txtemplnameovertime,R.id.txtreportovertimeRateperHours,R.id.txtreportovertimedate});
                adapter1.notifyDataSetChanged();
                ((SimpleCursorAdapter) reportovertimelist.getAdapter()).getCursor().close();
                // The previous adapter's cursor is closed just before its adapter is replaced, so
                // the last search's cursor is not left open.
                reportovertimelist.setAdapter(adapter1);
                dbAdapter.close();

            }
        });

        return rootView;
    }


    @Override
    public void onClick(View v) {
        // Only the date button is routed here, because the search button has its own listener.
        if (v == btndateovertime) {
            // Get Current Date
            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            // DatePicker months are zero-based, hence the +1. For example, day 5
                            // with month index 2 is written as 05/03 followed by the four-digit
                            // year.
                            empovertimedate.setText(String.format("%02d", dayOfMonth)+"/"+String.format("%02d", monthOfYear + 1) + "/" + year);
                        }
                    }, mYear, mMonth, mDay);
            datePickerDialog.show();
        }

    }


    /**
     * Runs the report with the current filters and binds the result to the list. It does not close
     * any earlier cursor, so it suits only the first listing, made when the filters are still
     * empty.
     */
    public void listovertime(){
        dbAdapter.open();
        Cursor c=dbAdapter.readEmployeeOvertimeReport(name,overtimedate);
        String[] from={"_id","fName","lName","ratePerHours","overtime_date"};
        SimpleCursorAdapter adapter1 = new SimpleCursorAdapter(getActivity(),R.layout.report_overtime_item, c, from, new int[]{R.id.txtovertimeempid,R.id.txtempfnameovertime, R.id.txtemplnameovertime,R.id.txtreportovertimeRateperHours,R.id.txtreportovertimedate});
        reportovertimelist.setAdapter(adapter1);
        dbAdapter.close();

    }

    @Override
    public void onDestroyView() {
        // Closes the cursor of whichever adapter is current at teardown, whether from the first
        // listing or from the last search.
        super.onDestroyView();
        ((SimpleCursorAdapter) reportovertimelist.getAdapter()).getCursor().close();
    }

}
