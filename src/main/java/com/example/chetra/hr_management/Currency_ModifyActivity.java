/*
 * Edits or deletes one currency row chosen in the list. onCreate reads the id, type and value
 * passed as string extras, parses the id to a long, fills both fields and snapshots their text as
 * the old values. The activity is its own click listener for update and delete: update writes
 * through updateCurrency only when the text changed and neither field is empty, then returns to
 * the list. Delete asks for confirmation in a dialog and removes the row only if
 * checkinusercurrency reports it unused. The DBAdapter opened in onCreate serves both actions and
 * is closed in onDestroy.
 */
package com.example.chetra.hr_management;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.beardedhen.androidbootstrap.BootstrapEditText;

public class Currency_ModifyActivity extends Activity implements View.OnClickListener {
    BootstrapButton btnAddCurrency_modify, btnListCurrency_modify, btnBackCurrency_modify, btnUpdateCurrency_modify, btnDeleteCurrency_modify;
    DBAdapter dbcon;
    BootstrapEditText CurrencyType_modify, CurrencyValue_modify;
    /**
     * currencys_id keeps the id exactly as received and is what checkinusercurrency gets; the old
     * fields hold the text shown at start, the new fields the text at the time of an update click.
     */
    String currencys_id, setCurrencyTypenew, setCurrencyTypeold, setCurrencyValuenew, setCurrencyValueold;
    /**
     * Parsed once in onCreate; updateCurrency and deleteCurrency both key on it.
     */
    long currency_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.currency_modify);
        dbcon = new DBAdapter(this);
        String currencys_type, currencys_value;
        dbcon.open();
        btnAddCurrency_modify = (BootstrapButton) findViewById(R.id.btnCurrencyAdd_modify);
        btnListCurrency_modify = (BootstrapButton) findViewById(R.id.btnCurrencyList_modify);
        btnBackCurrency_modify = (BootstrapButton) findViewById(R.id.btnCurrencyBack_modify);
        btnUpdateCurrency_modify = (BootstrapButton) findViewById(R.id.update_bt_currency);
        btnDeleteCurrency_modify = (BootstrapButton) findViewById(R.id.delete_bt_currency);
        CurrencyType_modify = (BootstrapEditText) findViewById(R.id.edit_currency_type);
        CurrencyValue_modify = (BootstrapEditText) findViewById(R.id.edit_currency_value);
        Intent i = getIntent();
        //recieve data from calling intent
        currencys_id = (i.getStringExtra("currency_id"));
        currencys_type = (i.getStringExtra("currency_type"));
        currencys_value = (i.getStringExtra("currency_value"));
        // Long.parseLong throws NumberFormatException if the extra is missing or not a plain
        // integer, so this screen must be opened with a numeric currency_id, as the list row click
        // sends.
        currency_id = Long.parseLong(currencys_id);
        CurrencyType_modify.setText(currencys_type);
        CurrencyValue_modify.setText(currencys_value);
        // The snapshot is taken after setText so it matches exactly what the fields display, which
        // is what the update check compares against.
        setCurrencyTypeold = (CurrencyType_modify.getText().toString());
        setCurrencyValueold = (CurrencyValue_modify.getText().toString());

        // Update and delete share the activity's onClick, which dispatches on the clicked view's
        // id; the other three buttons use their own anonymous listeners.
        btnUpdateCurrency_modify.setOnClickListener(this);
        btnDeleteCurrency_modify.setOnClickListener(this);
        btnAddCurrency_modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentMain = new Intent(Currency_ModifyActivity.this
                        .getApplicationContext(), CurrencyActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentMain);
            }
        });
        btnListCurrency_modify.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intentMain = new Intent(Currency_ModifyActivity.this
                        .getApplicationContext(), Currency_ListActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentMain);

            }
        });
        btnBackCurrency_modify.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intentMain = new Intent(Currency_ModifyActivity.this
                        .getApplicationContext(), LoginActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentMain);

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.update_bt_currency:
                // The same field text is read twice, once for the write and once for the
                // comparison with the snapshot.
                String currencystype_upd = CurrencyType_modify.getText().toString();
                String currencysvalue_upd = CurrencyValue_modify.getText().toString();
                setCurrencyTypenew = (CurrencyType_modify.getText().toString());
                setCurrencyValuenew = (CurrencyValue_modify.getText().toString());

                // The no-change check runs first, so a form left exactly as opened reports no
                // change even if a field is empty. With old type "USD" and value "4100", the same
                // text gives the no-change toast; clearing the value passes this check and is
                // rejected by the next one.
                if (setCurrencyTypenew.equals(setCurrencyTypeold) && setCurrencyValuenew.equals(setCurrencyValueold)) {
                    Toast.makeText(getApplicationContext(), "ពុំមានទិន្នន័យណាមួយបានកែប្រែទេ!", Toast.LENGTH_LONG).show();
                } else if (setCurrencyValuenew.equals("") || setCurrencyTypenew.equals("")) {
                    Toast.makeText(getApplicationContext(), "ត្រូវតែមានទិន្និន័យ!", Toast.LENGTH_LONG).show();
                } else {
                    // Reached only when at least one field differs from the snapshot and both have
                    // text; the list is then started with CLEAR_TOP so it shows the stored values.
                    dbcon.updateCurrency(currency_id,currencystype_upd, currencysvalue_upd);
                    Intent intentMain = new Intent(getApplicationContext(), Currency_ListActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intentMain);
                }
                break;
            case R.id.delete_bt_currency:
                // The database changes only from the dialog's positive button, so a tap on delete
                // by itself removes nothing.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("ការសំរេចចិត្តលុបចោល៖");
                builder.setMessage("តើអ្នកចង់លុប ប្រភេទរូបីយប័ណ្ណនេះ?");
                builder.setPositiveButton("យល់ព្រម",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Passes the id string as received, not the parsed long; a true
                                // result means the currency is still in use, so the row is kept
                                // and a toast is shown.
                                boolean isUserInCurrency = dbcon.checkinusercurrency(currencys_id);
                                if (isUserInCurrency){
                                    Toast.makeText(getApplicationContext(), "កំពុងប្រើប្រាស់!!! ", Toast.LENGTH_LONG).show();
                                }
                                else{
                                    // The row is deleted, then this screen finishes before the
                                    // list starts, so going back does not return to an edit form
                                    // for a row that no longer exists.
                                    dbcon.deleteCurrency(currency_id);
                                    dialog.dismiss();
                                    finish();
                                    Intent intentMain = new Intent(getApplicationContext(), Currency_ListActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intentMain);
                                }
                            }
                        });

                builder.setNegativeButton("បោះបង់",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancel only closes the dialog; the row and the form are left as
                                // they were.
                                dialog.dismiss();
                            }
                        });

                AlertDialog alert = builder.create();
                alert.show();
                break;
            default:
                break;
        }
    }

    /**
     * Opens MainActivity with CLEAR_TOP, finishing any activities above an existing instance in
     * the back stack.
     */
    public void returnHome() {
        Intent home_intent = new Intent(getApplicationContext(), MainActivity.class).setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(home_intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the adapter opened in onCreate, which both the update and delete paths use.
        dbcon.close();
    }
}
