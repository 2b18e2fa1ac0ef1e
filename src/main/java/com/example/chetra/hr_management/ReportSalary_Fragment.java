/*
 * Lists employee salaries, filtered by an employee name and a salary value that the user enters.
 * The first listing runs with both filters empty. Each search reads the two text fields, runs the
 * same query, closes the previous adapter's cursor and installs a new adapter. The last cursor is
 * closed when the view is destroyed.
 */
package com.example.chetra.hr_management;

import android.app.Fragment;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.beardedhen.androidbootstrap.BootstrapEditText;

public class ReportSalary_Fragment extends Fragment {

    /**
     * Query filters. They are empty at start, then set from the text fields on each search.
     */
    String name,salary;
    ListView reportsalarylist;
    DBAdapter dbAdapter;
    BootstrapButton btnsearchsalary;
    BootstrapEditText empname,empsalary;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //Declare variable
        name="";
        salary="";
        dbAdapter=new DBAdapter(getActivity());

        View rootView = inflater.inflate(R.layout.report_salary_fragment, container, false);
        reportsalarylist = (ListView) rootView.findViewById(R.id.listreportbonus);
        //find id
        btnsearchsalary=(BootstrapButton)rootView.findViewById(R.id.btnSearchBonus);
        empname=(BootstrapEditText)rootView.findViewById(R.id.txtempname);
        empsalary=(BootstrapEditText)rootView.findViewById(R.id.txtreportsalary);

        //calling fuction
        listsalary();
        // listsalary above must install an adapter first, because this handler casts the current
        // adapter and closes its cursor.
        btnsearchsalary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //get input
                salary=empsalary.getText().toString();
                name=empname.getText().toString();
                dbAdapter.open();
                Cursor c= dbAdapter.readEmployeessalaryreport(name, salary);
                // Column names map by position to the five view ids below, so both arrays must
                // keep the same length and order. For example, currency_type fills
                // txtreportcurrency.
                String[] from = {"_id", "fName", "lName", "currency_type", "salary"};
                SimpleCursorAdapter adapter1 = new SimpleCursorAdapter(getActivity(), R.layout.report_salary_item, c, from, new int[]{R.id.txtsalaryempid,R.id.txtempfnamesalary, R.id.txtemplnamesalary,R.id.txtreportcurrency,R.id.txtreportsalary});
                adapter1.notifyDataSetChanged();
                ((SimpleCursorAdapter) reportsalarylist.getAdapter()).getCursor().close();
                reportsalarylist.setAdapter(adapter1);
                dbAdapter.close();
            }
        });


        return rootView;
    }

    /**
     * Binds the report for the current filters, both empty at this point, to the list. It closes
     * no earlier cursor, so it is used for the initial listing.
     */
    public void listsalary(){
        dbAdapter.open();
        Cursor c= dbAdapter.readEmployeessalaryreport(name, salary);
        String[] from = {"_id", "fName", "lName", "currency_type", "salary"};
        SimpleCursorAdapter adapter1 = new SimpleCursorAdapter(getActivity(), R.layout.report_salary_item, c, from, new int[]{R.id.txtsalaryempid,R.id.txtempfnamesalary, R.id.txtemplnamesalary,R.id.txtreportcurrency,R.id.txtreportsalary});
        adapter1.notifyDataSetChanged();
        reportsalarylist.setAdapter(adapter1);
        dbAdapter.close();

    }

    @Override
    public void onDestroyView() {
        // Closes the cursor of the adapter that is current at teardown.
        super.onDestroyView();
        ((SimpleCursorAdapter) reportsalarylist.getAdapter()).getCursor().close();
    }

}
