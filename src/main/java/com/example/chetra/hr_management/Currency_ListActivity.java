/*
 * Lists stored currencies and links to the add, list, back and edit screens. listcurrency opens
 * the DBAdapter, reads the currency rows through readCurrency and binds the cursor to the ListView
 * with a SimpleCursorAdapter. Tapping a row copies the id, type and value shown in that row's text
 * views into intent extras and opens Currency_ModifyActivity with them. The cursor and the adapter
 * stay open for the life of the screen and are closed together in onDestroy.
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

import com.beardedhen.androidbootstrap.BootstrapButton;

public class Currency_ListActivity extends Activity {
    BootstrapButton btnAddCurrency_List;
    BootstrapButton btnListCurrency_List;
    BootstrapButton btnBackCurrency_List;
    ListView Currencylist;
    DBAdapter dbAdapter;
    /**
     * Hold the views of the most recently tapped row; they are reassigned on every item click.
     */
    TextView currencyID_tv, currencyType_tv, currencyValue_tv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created before any view lookup because listcurrency, called below, needs it to read the
        // rows.
        dbAdapter = new DBAdapter(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.currency_list);
        Currencylist = (ListView) findViewById(R.id.Listofcurrency);
        btnAddCurrency_List = (BootstrapButton) findViewById(R.id.btncurrencyadd_list);
        btnListCurrency_List = (BootstrapButton) findViewById(R.id.btncurrencylist_list);
        btnBackCurrency_List = (BootstrapButton) findViewById(R.id.btncurrencyback_list);
        listcurrency();
        // listcurrency() leaves the adapter open for the list's cursor; this call reuses it.
        dbAdapter.open();
        btnAddCurrency_List.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentMain = new Intent(Currency_ListActivity.this.getApplicationContext(),
                        CurrencyActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentMain);
            }
        });
        btnListCurrency_List.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting this same screen again with CLEAR_TOP acts as a refresh when a new
                // instance runs onCreate and reads a fresh cursor.
                Intent intentMain = new Intent(Currency_ListActivity.this.getApplicationContext(),
                        Currency_ListActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentMain);
            }
        });
        btnBackCurrency_List.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentMain = new Intent(Currency_ListActivity.this.getApplicationContext(),
                        LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentMain);
            }
        });
        Currencylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The ids are looked up inside the tapped row view, not the activity, so each
                // value comes from that row as currency_item renders it.
                currencyID_tv = (TextView) view.findViewById(R.id.listofcurrency_id);
                currencyType_tv = (TextView) view.findViewById(R.id.listofcurrency_type);
                currencyValue_tv = (TextView) view.findViewById(R.id.listofcurrency_value);
                // Values travel as strings, the id included; Currency_ModifyActivity parses
                // currency_id back into a long, so the id view must show plain digits. A row with
                // _id 3 sends "3".
                String currencyID_val = currencyID_tv.getText().toString();
                String currencyType_val = currencyType_tv.getText().toString();
                String currencyValue_val = currencyValue_tv.getText().toString();

                Intent modify_intent = new Intent(getApplicationContext(), Currency_ModifyActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                modify_intent.putExtra("currency_id", currencyID_val);
                modify_intent.putExtra("currency_type", currencyType_val);
                modify_intent.putExtra("currency_value", currencyValue_val);
                startActivity(modify_intent);
            }
        });
    }

    /**
     * SimpleCursorAdapter maps each name in from to the view id at the same index, so _id fills
     * listofcurrency_id, currency_type fills listofcurrency_type and currency_value fills
     * listofcurrency_value. The cursor must contain an _id column, which this adapter requires.
     */
    public void listcurrency() {
        dbAdapter.open();
        Cursor cursor = dbAdapter.readCurrency();
        String[] from = new String[]{"_id", "currency_type", "currency_value"};
        SimpleCursorAdapter adapter1 = new SimpleCursorAdapter(this, R.layout.currency_item, cursor, from,
                new int[]{R.id.listofcurrency_id, R.id.listofcurrency_type, R.id.listofcurrency_value});
        adapter1.notifyDataSetChanged();
        Currencylist.setAdapter(adapter1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((SimpleCursorAdapter) Currencylist.getAdapter()).getCursor().close();
        dbAdapter.close();
    }

}
