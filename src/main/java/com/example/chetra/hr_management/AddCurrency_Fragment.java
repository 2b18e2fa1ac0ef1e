/*
 * Shows a form for a currency type and its value, checks that both are filled in, and stores them
 * with DBAdapter.insertCurrency. The DBAdapter made in onCreateView is shared by the Done handler
 * and onDestroyView: each Done click opens it, a successful insert closes it, and onDestroyView
 * closes it again. The list button opens Currency_ListActivity, and the cancel button empties both
 * fields through clearCurrency. onCreateView must run before any click, since it binds the fields
 * the listeners read.
 */
package com.example.chetra.hr_management;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.beardedhen.androidbootstrap.BootstrapEditText;

public class AddCurrency_Fragment extends Fragment {
    //for database.
    DBAdapter dbAdapter;

    //for View
    BootstrapEditText CurrencyTypetxt,CurrencyValuetxt;
    BootstrapButton btnDonceCurrency,btnCancelCurrency,btnListCurrency,btnBackCurrency;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //call database
        dbAdapter = new DBAdapter(getActivity());


        // attachToRoot is false because the fragment returns the view and the framework adds it to
        // container itself.
        View rootView = inflater.inflate(R.layout.currency, container, false);


        //buttons
        btnDonceCurrency = (BootstrapButton)rootView.findViewById(R.id.btnCurrencysDonce);
        btnCancelCurrency = (BootstrapButton)rootView.findViewById(R.id.btnCurrencysCancel);
        btnBackCurrency = (BootstrapButton)rootView.findViewById(R.id.btnCurrencysback);
        btnListCurrency = (BootstrapButton)rootView.findViewById(R.id.btnCurrencyslist);


        //EditTexts
        CurrencyTypetxt = (BootstrapEditText) rootView.findViewById(R.id.txtCurrencysType);
        CurrencyValuetxt = (BootstrapEditText) rootView.findViewById(R.id.txtCurrencysValue);


        // Set button Donce Currency
        btnDonceCurrency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter is opened at the start of every click so that the insert below has a
                // connection. It is closed in the successful branch and when the view is destroyed.
                dbAdapter.open();


                //receive datatype
                String currencyType,currencyValue;
                currencyType = CurrencyTypetxt.getText().toString();
                currencyValue = CurrencyValuetxt.getText().toString();


                //check blank
                if(currencyType.equals("") && currencyValue.equals("")){
                    CurrencyTypetxt.setError("បំពេញចំនុចនេះអោយបានត្រឹមត្រូវ!");
                    CurrencyValuetxt.setError("បំពេញចំនុចនេះអោយបានត្រឹមត្រូវ!");
                }
                else if(currencyValue.equals("")){
                    CurrencyValuetxt.setError("បំពេញចំនុចនេះអោយបានត្រឹមត្រូវ!");
                }
                else if(currencyType.equals("")){
                    CurrencyTypetxt.setError("បំពេញចំនុចនេះអោយបានត្រឹមត្រូវ!");
                }
                else {
                    // Both values are stored as the typed text; the value is not parsed as a
                    // number here.
                    dbAdapter.insertCurrency(currencyType,currencyValue);
                    Toast.makeText(getActivity(), "ការបន្ថែមរូបីយប័ណ្ណជោគជ័យ!", Toast.LENGTH_LONG).show();
                    // Clearing after the insert means a second click with no new input hits the
                    // both-empty branch instead of inserting the same row again.
                    clearCurrency();
                    dbAdapter.close();
                }
            }
        });
        btnListCurrency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With FLAG_ACTIVITY_CLEAR_TOP, if Currency_ListActivity is already in the task,
                // the activities above it are finished rather than a second copy being stacked.
                Intent intentMain = new Intent(getActivity(), Currency_ListActivity.class).setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentMain);
            }
        });
        btnCancelCurrency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearCurrency();

            }
        });
        return rootView;
    }
    //Clear elements
    public void clearCurrency(){
        CurrencyTypetxt.setText("");
        CurrencyValuetxt.setText("");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This also closes the connection left open by a click that failed the blank check.
        dbAdapter.close();
    }
}
