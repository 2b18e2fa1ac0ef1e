/*
 * Activity showing the contract history of one employee, given by the employee_id extra.
 * listContract queries listofContrat, binds nine columns to the item layout, and closes the
 * DBAdapter straight after setting the list adapter.
 */
package com.example.chetra.hr_management;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

public class Contract_HistoryActivity extends Activity {
String useridemp,selectcontract,fnameemp;
 ListView ContractHistorylist;
    DBAdapter dbAdapter;
    TextView EmpCurrency,EmpSalary,Empbfinssus,EmpStartcontrac,EmpEnddcontract,EmpStatus,EmpPosition,EmpRemark;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contract_historylist);
        dbAdapter=new DBAdapter(this);
        // get employee id from the intent
       useridemp=getIntent().getStringExtra("employee_id");
        ContractHistorylist=(ListView)findViewById(R.id.ListofcontractHistory);
        listContract();
    }
    //////////////////////////////Shows the list///////////////////////////////////
    public void listContract(){
        String[] from;
        SimpleCursorAdapter adapter1;

        dbAdapter.open();
        Cursor cursor = dbAdapter.listofContrat(useridemp);
        // Nine column names line up by position with nine view ids; for example salary goes to
        // item_salary and before_issus_date to item_befor. A column added here needs a matching id
        // at the same index.
        from = new String[]{"_id", "position_name", "statuswork_type", "currency_type", "salary", "before_issus_date", "contract_startdate", "contract_enddate", "contract_remark"};
        adapter1 = new SimpleCursorAdapter(this,R.layout.contract_historylist_item, cursor, from, new int[]{
                R.id.listofemployee_id_contract, R.id.item_position,R.id.item_statuswork, R.id.item_currency,R.id.item_salary, R.id.item_befor,R.id.item_startcontract, R.id.item_endcontract,R.id.item_remark});

        adapter1.notifyDataSetChanged();
        ContractHistorylist.setAdapter(adapter1);
        dbAdapter.close();
}
}
