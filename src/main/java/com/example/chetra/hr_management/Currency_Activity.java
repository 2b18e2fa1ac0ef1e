/*
 * Form screen for adding one currency record. onCreate opens a DBAdapter, looks up the two text
 * fields and four buttons, and wires the save, list and cancel buttons. The save handler checks
 * that both the type and value fields hold text, inserts the pair through insertCurrency, shows a
 * toast and clears the form. The adapter is shared by the handlers and closed again in onDestroy.
 */
package com.example.chetra.hr_management;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.beardedhen.androidbootstrap.BootstrapEditText;

public class Currency_Activity extends Activity {
    BootstrapButton btnDonceCurrency;
    BootstrapButton btnCancelCurrency;
    BootstrapButton btnBackCurrency;
    BootstrapButton btnListCurrency;
    BootstrapEditText CurrencyTypetxt;
    BootstrapEditText CurrencyValuetxt;
    /**
     * Database helper opened in onCreate and opened again on every save click; it is closed after
     * a successful insert and when the activity is destroyed.
     */
    DBAdapter dbAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.currency);
        dbAdapter = new DBAdapter(this);
        dbAdapter.open();
        btnDonceCurrency = (BootstrapButton) findViewById(R.id.btnCurrencysDonce);
        btnCancelCurrency = (BootstrapButton) findViewById(R.id.btnCurrencysCancel);
        btnBackCurrency = (BootstrapButton) findViewById(R.id.btnCurrencysback);
        btnListCurrency = (BootstrapButton) findViewById(R.id.btnCurrencyslist);
        CurrencyTypetxt = (BootstrapEditText) findViewById(R.id.txtCurrencysType);
        CurrencyValuetxt = (BootstrapEditText) findViewById(R.id.txtCurrencysValue);

        btnDonceCurrency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reopened on each click because the success branch below closes the adapter, so a
                // second save would otherwise find it closed.
                dbAdapter.open();
                String type = CurrencyTypetxt.getText().toString();
                String value = CurrencyValuetxt.getText().toString();
                // When both fields are empty both get an error; otherwise only the empty one does,
                // so type "USD" with an empty value flags just the value field. Nothing is written
                // unless both fields have text.
                if (type.equals("") && value.equals("")) {
                    CurrencyTypetxt.setError("បំពេញចំនុចនេះអោយបានត្រឹមត្រូវ!");
                    CurrencyValuetxt.setError("បំពេញចំនុចនេះអោយបានត្រឹមត្រូវ!");
                } else if (value.equals("")) {
                    CurrencyValuetxt.setError("បំពេញចំនុចនេះអោយបានត្រឹមត្រូវ!");
                } else if (type.equals("")) {
                    CurrencyTypetxt.setError("បំពេញចំនុចនេះអោយបានត្រឹមត្រូវ!");
                } else {
                    dbAdapter.insertCurrency(type,value);
                    Toast.makeText(getApplicationContext(), "ការបន្ថែមរូបីយប័ណ្ណជោគជ័យ!", Toast.LENGTH_LONG).show();
                    // Clearing the fields after the insert means a second tap finds them empty and
                    // shows errors instead of adding the same pair again.
                    clearCurrency();
                    dbAdapter.close();
                }

            }
        });
        btnListCurrency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing
                // Currency_ListActivity in the back stack instead of stacking another copy on top.
                Intent intentMain = new Intent(Currency_Activity.this.getApplicationContext(),
                        Currency_ListActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentMain);
            }
        });
        btnCancelCurrency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCurrency();
            }
        });
    }

    /**
     * Empties both fields; used by the cancel button and after each successful save.
     */
    public void clearCurrency() {
        CurrencyTypetxt.setText("");
        CurrencyValuetxt.setText("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the database opened in onCreate or by the most recent save click.
        dbAdapter.close();
    }

}
