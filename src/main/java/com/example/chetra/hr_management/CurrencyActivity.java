/*
 * Activity form that records a currency type with a value through DBAdapter.insertCurrency.
 * onCreate builds and opens the DBAdapter, then binds two fields and four buttons. The list button
 * starts Currency_ListActivity, cancel empties the fields, back starts LoginActivity, and done
 * validates and saves. The list and back buttons both use FLAG_ACTIVITY_CLEAR_TOP, and onDestroy
 * closes the adapter.
 */
package com.example.chetra.hr_management;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.beardedhen.androidbootstrap.BootstrapEditText;

public class CurrencyActivity extends Activity {
    DBAdapter dbAdapter;
    BootstrapButton btnDonceCurrency,btnCancelCurrency,btnBackCurrency,btnListCurrency;
    BootstrapEditText CurrencyTypetxt,CurrencyValuetxt;


    @Override
    public void onCreate(Bundle savedInstanceState){
        dbAdapter=new DBAdapter(this);
        // The adapter is opened once here, and the done handler opens it again before each
        // attempt.
        dbAdapter.open();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.currency);
        btnDonceCurrency=(BootstrapButton)findViewById(R.id.btnCurrencysDonce);
        btnCancelCurrency=(BootstrapButton)findViewById(R.id.btnCurrencysCancel);
        btnBackCurrency=(BootstrapButton)findViewById(R.id.btnCurrencysback);
        btnListCurrency=(BootstrapButton)findViewById(R.id.btnCurrencyslist);


        CurrencyTypetxt=(BootstrapEditText)findViewById(R.id.txtCurrencysType);
        CurrencyValuetxt=(BootstrapEditText)findViewById(R.id.txtCurrencysValue);


        /// when view list Click------
        btnListCurrency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentMain = new Intent(getApplicationContext(), Currency_ListActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentMain);

            }
        });
        btnCancelCurrency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only clears the two fields; nothing in the database changes.
                clearCurrency();
            }
        });
        btnBackCurrency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back starts LoginActivity rather than finishing this activity. With
                // FLAG_ACTIVITY_CLEAR_TOP, an existing LoginActivity in the task has the
                // activities above it, including this one, removed.
                Intent intentMain = new Intent(getApplicationContext(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentMain);

            }
        });

     ///////////////////////////////////// Press Button Done

        btnDonceCurrency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dbAdapter.open();

                // get text from Edittext
               String Currencytype=CurrencyTypetxt.getText().toString();
                String CurrencyVal=CurrencyValuetxt.getText().toString();
/////////////////////////////////////////////  Error Setup///////////////////////////////////////////////////////////////// Edit text
                if (Currencytype.equals("") || CurrencyVal.equals("")) {
                    Toast.makeText(getApplicationContext(),"សូមបំពេញអោយបានគ្រប់ចំនុច !!!" , Toast.LENGTH_LONG).show();
                    }else {
                   // The value is saved as the typed string and is not parsed as a number, so any
                   // non-empty text is accepted.
                   dbAdapter.insertCurrency(Currencytype, CurrencyVal);
                    Toast.makeText(getApplicationContext(),"ការបន្ថែមរូបិយប័ណ្ណបានជោគជ័យ!!!" , Toast.LENGTH_LONG).show();
                    // clear fields
                       clearCurrency();
                    dbAdapter.close();

                }
               //////////////////////////////////////////// end Error Setup/////////////////////////////////////////////////////////////////
            }
        });

    }
//////////////////////////////clear All Data/////////////////////////////////////////
    public void clearCurrency(){
        CurrencyTypetxt.setText("");
        CurrencyValuetxt.setText("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the adapter opened in onCreate or by a done click that failed validation.
        dbAdapter.close();
    }


}
