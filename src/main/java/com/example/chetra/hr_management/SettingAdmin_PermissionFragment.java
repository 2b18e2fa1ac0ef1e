/*
 * A form for adding a permission type. The text field's value is checked first for emptiness and
 * then against existing entries through checkPermission, and only a new, non-empty value is
 * inserted with insertPermission. A toast reports each outcome, and the field is cleared after a
 * duplicate or a successful insert. Another button opens the permission list activity, and Cancel
 * only clears the field. The database adapter is created with the view but is opened only inside
 * the save handler.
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

public class SettingAdmin_PermissionFragment extends Fragment {

    BootstrapButton btnBackPermission, btnListPermission, btnDoncePermission, btnCancelPermission;
    BootstrapEditText PermissionType;
    DBAdapter dbAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Created here but not opened; the save handler opens it on each click.
        dbAdapter = new DBAdapter(getActivity());
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.permission,container,false);

        btnDoncePermission = (BootstrapButton) rootView.findViewById(R.id.btnPermissionDonce);
        btnCancelPermission = (BootstrapButton) rootView.findViewById(R.id.btnPermissionCancel);
        btnBackPermission = (BootstrapButton) rootView.findViewById(R.id.btnPermissionback);
        btnListPermission = (BootstrapButton) rootView.findViewById(R.id.btnPermissionlist);

        PermissionType = (BootstrapEditText) rootView.findViewById(R.id.txtpermission);

        // Event on Permission list Button
        btnListPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentMain = new Intent(SettingAdmin_PermissionFragment.this.getActivity(), Permission_ListActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentMain);
            }
        });

        btnCancelPermission.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                clearPermission();

            }
        });

        //Button Save on Permission
        btnDoncePermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opened on every click because onCreateView leaves the adapter closed.
                dbAdapter.open();

                String permissiontype = PermissionType.getText().toString();
                // Empty input stops here with a message, so nothing is checked or inserted.
                if (permissiontype.equals("")) {
                    Toast.makeText(SettingAdmin_PermissionFragment.this.getActivity(), "សូមបំពេញអោយបានត្រឹមត្រូវ ", Toast.LENGTH_LONG).show();
                } else {
                    // A true result means this type is already stored, so the field is cleared and
                    // no row is added.
                    if (dbAdapter.checkPermission(permissiontype) == true) {
                        Toast.makeText(SettingAdmin_PermissionFragment.this.getActivity(), "មានប្រើប្រាស់រួចហើយ!!! ", Toast.LENGTH_LONG).show();
                        clearPermission();
                    } else {
                        // Reached only for a non-empty type that is not yet stored; the adapter is
                        // closed after the insert.
                        dbAdapter.insertPermission(permissiontype);
                        Toast.makeText(SettingAdmin_PermissionFragment.this.getActivity(), "ត្រូវបានបង្កើតយោគជ័យ!!! ", Toast.LENGTH_LONG).show();
                        clearPermission();
                        dbAdapter.close();
                    }
                }

            }
        });
        return rootView;

    }
    /**
     * Resets the input; used by Cancel and after a duplicate or a successful save.
     */
    public void clearPermission() {
        PermissionType.setText("");
    }
}
