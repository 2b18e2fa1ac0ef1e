/*
 * A settings screen where the signed-in employee changes their username, password and picture. It
 * reads employee_id, username and password from the hosting activity's intent, takes the stored
 * picture path from the eighth "~"-separated field of getnameemployee, and shows the name and
 * picture. Save compares the typed current password with the one held in memory, then requires a
 * non-empty new password that matches its retyped copy before calling updateemplogin. Choosing a
 * picture starts a gallery pick, and onActivityResult replaces picturePath. The new picture is
 * written only by the next successful Save.
 */
package com.example.chetra.hr_management;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.beardedhen.androidbootstrap.BootstrapEditText;

public class Setting_EmployeeFragment extends Fragment {
    /**
     * Request code that ties the gallery pick started by btnimage to the matching branch of
     * onActivityResult.
     */
    private static int RESULT_LOAD_IMAGE = 1;

    BootstrapButton btnsave, btnimage;
    BootstrapEditText etUsername, etCurrentpassword, etNewpassword, etReNewpassword;
    ImageView imageView;
    DBAdapter dbAdapter;
    /**
     * Shared by onCreateView, the click handlers and onActivityResult: emppassword is what the
     * current-password field is compared to, and picturePath is the image that Save writes.
     */
    String useridemp,emppassword,empcurrentpassword,empnewpassword,emprenewpassword,empusername,picturePath;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        dbAdapter = new DBAdapter(getActivity());
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.settingfragment, container, false);
        // The hosting activity must have been started with these extras, and employee_id has to
        // parse as a long for the lookup below.
        String id = getActivity().getIntent().getStringExtra("employee_id");
        String username = getActivity().getIntent().getStringExtra("username");
        String password = getActivity().getIntent().getStringExtra("password");
        useridemp = id;
        long idl = Long.parseLong(useridemp);
        emppassword = password;
        empusername = username;
        dbAdapter.open();
        // With limit -1, trailing empty fields are kept, so "a~b~c~d~e~f~g~" still gives eight
        // parts, and index 7 is an empty string rather than out of range.
        picturePath = dbAdapter.getnameemployee(idl).split("~", -1)[7];

        etUsername = (BootstrapEditText) rootView.findViewById(R.id.txtusername);
        etCurrentpassword = (BootstrapEditText) rootView.findViewById(R.id.txtCurrentPassword);
        etNewpassword = (BootstrapEditText) rootView.findViewById(R.id.txtNewPassword);
        etReNewpassword = (BootstrapEditText) rootView.findViewById(R.id.txtRePassword);
        btnsave = (BootstrapButton) rootView.findViewById(R.id.btnsavesetting);
        btnimage = (BootstrapButton) rootView.findViewById(R.id.btnChangePicture);
        imageView = (ImageView) rootView.findViewById(R.id.imageView4);


        etUsername.setText(empusername);
        // decodeFile returns null when the path cannot be decoded, which leaves the ImageView
        // without a bitmap.
        imageView.setImageBitmap(BitmapFactory.decodeFile(picturePath));

        //Button Save
        btnsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dbAdapter.open();
                empcurrentpassword = etCurrentpassword.getText().toString();
                empnewpassword = etNewpassword.getText().toString();
                emprenewpassword = etReNewpassword.getText().toString();
                empusername = etUsername.getText().toString();


               // The comparison uses the in-memory password taken from the intent, or the one from
               // the last successful save, not a fresh database read.
               if (emppassword.equals(empcurrentpassword) == true) {
                   if (empnewpassword.equals("")){
                       etNewpassword.setError("បញ្ចូលលេខសំងាត់ថ្មី!");
                       Toast.makeText(Setting_EmployeeFragment.this.getActivity(), "សូមបញ្ចូលលេខសំងាត់ថ្មី!", Toast.LENGTH_LONG).show();
                   }else {
                       if (empnewpassword.equals(emprenewpassword)) {
                           // emprenewpassword equals empnewpassword at this point. The current
                           // picturePath is saved along with it, including any picture picked
                           // since the screen opened.
                           dbAdapter.updateemplogin(useridemp, empusername, emprenewpassword,picturePath);
                           // Updating both the field and the activity's intent extras means later
                           // changes compare against the new password, and a recreated view of
                           // this fragment reads the new values.
                           emppassword = emprenewpassword;
                           getActivity().getIntent().putExtra("username", empusername).putExtra("password", emppassword);
                           Toast.makeText(Setting_EmployeeFragment.this.getActivity(), "ការផ្លាស់ប្តូរបានជោគជ័យ! ", Toast.LENGTH_LONG).show();
                       } else {
                           etNewpassword.setError("\u1796\u17b7\u1793\u17b7\u178f\u17d2\u1799\u1798\u17be\u179b\u1798\u17d2\u178f\u1784\u1791\u17c0\u178f!");
                           etReNewpassword.setError("\u1796\u17b7\u1793\u17b7\u178f\u17d2\u1799\u1798\u17be\u179b\u1798\u17d2\u178f\u1784\u1791\u17c0\u178f!");
                           Toast.makeText(Setting_EmployeeFragment.this.getActivity(), "លេខសំងាត់ថ្មីរបស់អ្នកពុំត្រឹមត្រូវទេ! ", Toast.LENGTH_LONG).show();
                       }
                   }
                }else {
                    etCurrentpassword.setError("ពិនិត្យម្តងទៀត!");
                    Toast.makeText(Setting_EmployeeFragment.this.getActivity(), "ពិនិត្យមើលលេខសំងាត់ចាស់អោយបានត្រឹមត្រូវ! ", Toast.LENGTH_LONG).show();
                }

            }
        });
        // Button Image
        btnimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // get the image from the gallery
                Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(i, RESULT_LOAD_IMAGE);
            }
        });

        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only this fragment's gallery request with a successful result and non-null data,
        // so cancelling the picker leaves picturePath unchanged.
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == Activity.RESULT_OK && null != data) {
            // Get the Image from data
            Uri selectedImage = data.getData();
            // Queries the picked content URI for its MediaStore DATA column, which gives a file
            // path that BitmapFactory.decodeFile can read.
            String[] filePathColumn = { MediaStore.Images.Media.DATA };
            Cursor cursor = getActivity().getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            // Move to first row
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            picturePath = cursor.getString(columnIndex);
            cursor.close();
            // Set the Image in ImageView
            imageView.setImageBitmap(BitmapFactory.decodeFile(picturePath));
            // Shows the resolved path that the next Save will store.
            Toast.makeText(getActivity(),picturePath, Toast.LENGTH_LONG).show();
        }
    }



}
