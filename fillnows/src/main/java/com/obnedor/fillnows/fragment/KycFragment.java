/*
 * Runs a form screen with four text fields and five image pickers, keeping every value in both
 * fields of this fragment and MySharedPreferences. Tapping a picker checks storage permission and
 * opens an image chooser with its own request code. onActivityResult then turns the returned Uri
 * into a path through FilePath, stores it in the matching String field and in preferences, and
 * shows the decoded image. onCreateView reloads saved paths and redraws their images, onResume
 * refills the text fields and onStop saves them. The next button writes everything out and
 * replaces the dashboard container with FormBFragment on the back stack.
 */
package com.obnedor.fillnows.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;
import com.obnedor.fillnows.preference.MySharedPreferences;
import com.obnedor.fillnows.utils.FilePath;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Expects to be hosted by a NavigationDrawerActivity, because onCreateView casts getActivity() to
 * it. Clicks from the seven views registered in getIds all arrive in onClick.
 */
public class KycFragment extends Fragment implements View.OnClickListener {
    /**
     * Read in onClick, refilled from preferences in onResume and saved back in onStop; none of
     * them has a click listener.
     */
    private EditText et_udyog_aadhar, et_pan_no, et_gst, et_addressproof;
    private TextView nextBtn;
    /**
     * Starts empty and is replaced by the fragment's own arguments in onCreateView when there are
     * any, so the keys added in onClick join whatever this fragment was given before the same
     * Bundle is passed to FormBFragment.
     */
    private Bundle bundle = new Bundle();
    NavigationDrawerActivity navigationDrawerActivity;
    /**
     * Each image view is both a click target that opens the chooser and the preview that shows the
     * picked picture.
     */
    private ImageView idproof, idAdhar, address_proof, image_address_proof, pso;
    /**
     * Path of each picked image; the empty string means nothing has been picked. For example, psoS
     * stays "" until request code 10 returns a path, and until then onClick shows the upload
     * toast.
     */
    private String idproofS = "", address_proofS = "", image_address_proofS = "", idAdharS = "", psoS = "";
    /**
     * Set in onAttach. Every preference call, ContentResolver lookup and Toast in this class uses
     * it, so they all need the fragment attached.
     */
    private Context context;
    private Button backBtn;

    /**
     * Queries the Uri for its "_data" column, with an optional selection, and returns that value
     * from the first row. It returns null when the query gives no cursor or no rows, and it closes
     * the cursor on every path, including when an exception is rethrown.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String[] projection = {"_data"};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            // moveToFirst is false for an empty result, which falls through to the null return
            // below.
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the provider has no
                // "_data" column; the catch below closes the cursor and passes the exception on.
                String string = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                if (cursor != null) {
                    cursor.close();
                }
                return string;
            }
            if (cursor != null) {
                cursor.close();
            }
            return null;
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
    }

    /**
     * Binds the inflated layout's views to fields and registers this fragment as the click
     * listener. onCreateView calls it before touching any of these fields, and the other lifecycle
     * methods and click handling depend on them being set.
     */
    private void getIds(View view) {
        nextBtn = view.findViewById(R.id.nextBtn);
        et_udyog_aadhar = view.findViewById(R.id.et_udyog_aadhar);
        et_pan_no = view.findViewById(R.id.et_pan_no);
        et_gst = view.findViewById(R.id.et_gst);
        idproof = view.findViewById(R.id.idproof);
        address_proof = view.findViewById(R.id.address_proof);
        pso = view.findViewById(R.id.pso);
        idAdhar = view.findViewById(R.id.idAdhar);
        backBtn = view.findViewById(R.id.backBtn);
        image_address_proof = view.findViewById(R.id.image_address_proof);
        et_addressproof = view.findViewById(R.id.et_addressproof);
        nextBtn.setOnClickListener(this);
        idproof.setOnClickListener(this);
        address_proof.setOnClickListener(this);
        idAdhar.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        pso.setOnClickListener(this);
        image_address_proof.setOnClickListener(this);
    }

    // Resolves a document, content or file Uri to a filesystem path, or null.
    @RequiresApi(api = 19)
    public static String getPath(Context context, Uri uri) {
        int i = Build.VERSION.SDK_INT;
        if (i < 19 || !DocumentsContract.isDocumentUri(context, uri)) {
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                return getDataColumn(context, uri, null, null);
            }
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                return uri.getPath();
            }
            return null;
        }
        // An external-storage document id such as "primary:DCIM/a.jpg" splits into "primary" and
        // "DCIM/a.jpg", giving the external storage directory plus "/DCIM/a.jpg". A volume other
        // than primary returns null.
        if (isExternalStorageDocument(uri)) {
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            if ("primary".equalsIgnoreCase(split[0])) {
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            }
            return null;
        } else if (isDownloadsDocument(uri)) {
            String documentId = DocumentsContract.getDocumentId(uri);
            Uri withAppendedId = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(documentId));
            return getDataColumn(context, withAppendedId, null, null);
        } else if (!isMediaDocument(uri)) {
            return null;
        } else {
            // A media document id such as "image:35" gives the type "image" and the row id "35".
            // The type picks the MediaStore images, video or audio table, and that row is looked
            // up with the "_id=?" selection.
            String[] split2 = DocumentsContract.getDocumentId(uri).split(":");
            String type = split2[0];
            Uri uri2 = null;
            if ("image".equals(type)) {
                uri2 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else if ("video".equals(type)) {
                uri2 = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            } else if ("audio".equals(type)) {
                uri2 = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            }
            return getDataColumn(context, uri2, "_id=?", new String[]{split2[1]});
        }
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    private void openPictureGallery(int requestCode) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction("android.intent.action.GET_CONTENT");
        startActivityForResult(intent, requestCode);
    }

    public void withEditText(View view) {
    }

    /**
     * True only for exactly "", so a string of spaces counts as filled in; a null argument would
     * make equals throw NullPointerException.
     */
    public boolean isEmpty(String str) {
        return str.equals("");
    }

    /**
     * Every branch follows the same steps: take the returned Uri, resolve it to a path, save the
     * path in its field and under its preference key, then decode the image into its view. A null
     * path skips all of this and leaves the previous path and image in place. Of these branches,
     * only request code 1 checks RESULT_OK, and only request code 6 checks that the intent and its
     * data are non-null.
     */
    @RequiresApi(api = 19)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    Log.e("result", "chooser");
                    Uri data = intent.getData();
                    // The resolved path is stored, not the Uri. onCreateView later rebuilds a file
                    // Uri from this path, so an image is redrawn there only if the path can be
                    // opened as a file.
                    String path = FilePath.getPath(context, data);
                    if (path != null) {
                        address_proofS = path;
                        ContentResolver contentResolver = context.getContentResolver();
                        // The same "addressProof" key is written again in onClick and read in
                        // onCreateView.
                        MySharedPreferences.putString(context, "addressProof", address_proofS);
                        try {
                            // The preview is decoded from the original Uri rather than the path.
                            // decodeStream returns null for data it cannot decode, and
                            // setImageBitmap(null) then leaves the view without a picture.
                            InputStream openInputStream = contentResolver.openInputStream(data);
                            Bitmap decodeStream = BitmapFactory.decodeStream(openInputStream);
                            address_proof.setImageBitmap(decodeStream);
                            openInputStream.close();
                        } catch (FileNotFoundException e) {
                            Log.e("trt", e.getMessage(), e);
                        } catch (IOException e) {
                            Log.e("fg", e.getMessage(), e);
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } else if (requestCode == 10) {
            try {
                Log.e("result", "chooser");
                Uri data = intent.getData();
                String path = FilePath.getPath(context, data);
                if (path != null) {
                    psoS = path;
                    ContentResolver contentResolver = context.getContentResolver();
                    MySharedPreferences.putString(context, "pso", psoS);
                    try {
                        InputStream openInputStream = contentResolver.openInputStream(data);
                        Bitmap decodeStream = BitmapFactory.decodeStream(openInputStream);
                        pso.setImageBitmap(decodeStream);
                        openInputStream.close();
                    } catch (FileNotFoundException e) {
                        Log.e("trt", e.getMessage(), e);
                    } catch (IOException e) {
                        Log.e("fg", e.getMessage(), e);
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else if (requestCode == 3) {
            try {
                Log.e("result", "chooser");
                Uri data = intent.getData();
                String path = FilePath.getPath(context, data);
                if (path != null) {
                    idproofS = path;
                    // onCreateView reads this "idProos" key back to restore the id proof image.
                    MySharedPreferences.putString(context, "idProos", idproofS);
                    ContentResolver contentResolver = context.getContentResolver();
                    try {
                        InputStream openInputStream = contentResolver.openInputStream(data);
                        Bitmap decodeStream = BitmapFactory.decodeStream(openInputStream);
                        idproof.setImageBitmap(decodeStream);
                        openInputStream.close();
                    } catch (FileNotFoundException e) {
                        Log.e("trt", e.getMessage(), e);
                    } catch (IOException e) {
                        Log.e("fg", e.getMessage(), e);
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else if (requestCode == 4) {
            try {
                Log.e("result", "chooser");
                Uri data = intent.getData();
                String path = FilePath.getPath(context, data);
                if (path != null) {
                    idAdharS = path;
                    // onClick writes the "idAdhar" key again and onCreateView reads it back to
                    // restore the image.
                    MySharedPreferences.putString(context, "idAdhar", idAdharS);
                    ContentResolver contentResolver = context.getContentResolver();
                    try {
                        InputStream openInputStream = contentResolver.openInputStream(data);
                        Bitmap decodeStream = BitmapFactory.decodeStream(openInputStream);
                        idAdhar.setImageBitmap(decodeStream);
                        openInputStream.close();
                    } catch (FileNotFoundException e) {
                        Log.e("trt", e.getMessage(), e);
                    } catch (IOException e) {
                        Log.e("fg", e.getMessage(), e);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 6) {
            // Request code 6 only proceeds when the chooser returned an intent that carries a Uri;
            // a cancelled chooser usually returns no data and ends here.
            if (intent != null && intent.getData() != null) {
                Uri data = intent.getData();
                String path = FilePath.getPath(context, data);
                // A Uri that FilePath cannot resolve ends the handler without touching the saved
                // path or the preview.
                if (path == null) return;
                image_address_proofS = path;
                ContentResolver contentResolver = context.getContentResolver();
                // The "imageAddressProf" key is written again in onClick and read in onCreateView.
                MySharedPreferences.putString(context, "imageAddressProf", image_address_proofS);
                try {
                    InputStream openInputStream = contentResolver.openInputStream(data);
                    Bitmap decodeStream = BitmapFactory.decodeStream(openInputStream);
                    image_address_proof.setImageBitmap(decodeStream);
                    openInputStream.close();
                } catch (FileNotFoundException e) {
                    Log.e("trt", e.getMessage(), e);
                } catch (IOException e) {
                    Log.e("fg", e.getMessage(), e);
                }
            }
        } else {
            String str2 = "" + requestCode + "," + resultCode;
        }
    }

    @Override
    public void onAttach(Context context2) {
        super.onAttach(context2);
        context = context2;
    }

    @Override
    public void onClick(View view) {
        // The back button hands navigation to the host activity; every other registered view is
        // handled in the branches below.
        if (view.getId() != R.id.backBtn) {
            if (view.getId() == R.id.nextBtn) {
                // The three text values go both into the bundle, for FormBFragment, and into
                // preferences. The remaining text field and all five image paths go only into
                // preferences.
                bundle.putString("udyog", et_udyog_aadhar.getText().toString());
                MySharedPreferences.putString(context, "udyog", et_udyog_aadhar.getText().toString());
                bundle.putString("panNo", et_pan_no.getText().toString());
                MySharedPreferences.putString(context, "panNo", et_pan_no.getText().toString());
                bundle.putString("gst", et_gst.getText().toString());
                MySharedPreferences.putString(context, "gst", et_gst.getText().toString());
                MySharedPreferences.putString(context, "idpanNoProos", idproofS);
                MySharedPreferences.putString(context, "addressProof", address_proofS);
                // The toast is only a warning; the method carries on and navigates even when no
                // pso image has been picked.
                if (isEmpty(psoS)) {
                    Toast.makeText(context, "Upload PESO Decrlaration", Toast.LENGTH_SHORT).show();
                }
                MySharedPreferences.putString(context, "addressK", et_addressproof.getText().toString());
                MySharedPreferences.putString(context, "imageAddressProf", image_address_proofS);
                MySharedPreferences.putString(context, "pso", psoS);
                MySharedPreferences.putString(context, "idAdhar", idAdharS);
                // FormBFragment receives the shared bundle as its arguments and replaces this
                // screen in ll_dashboard_container. addToBackStack lets back navigation return
                // here, and onCreateView then reloads everything from preferences.
                Fragment formBFragment = new FormBFragment();
                formBFragment.setArguments(bundle);
                FragmentTransaction beginTransaction = getFragmentManager().beginTransaction();
                beginTransaction.replace(R.id.ll_dashboard_container, formBFragment);
                beginTransaction.addToBackStack(null);
                beginTransaction.commit();
            } else if (view.getId() == R.id.idproof) {
                // The chooser opens if either storage permission is granted. Otherwise both are
                // requested with request code 2 and the chooser is not opened, so the user has to
                // tap the image again after granting.
                int checkSelfPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
                int checkSelfPermission2 = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (checkSelfPermission == PackageManager.PERMISSION_GRANTED || checkSelfPermission2 == PackageManager.PERMISSION_GRANTED) {
                    openPictureGallery(3);
                    return;
                }
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
            } else if (view.getId() == R.id.image_address_proof) {
                int checkSelfPermission3 = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
                int checkSelfPermission4 = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (checkSelfPermission3 == PackageManager.PERMISSION_GRANTED || checkSelfPermission4 == PackageManager.PERMISSION_GRANTED) {
                    openPictureGallery(6);
                    return;
                }
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
            } else if (view.getId() == R.id.address_proof) {
                int checkSelfPermission5 = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
                int checkSelfPermission6 = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (checkSelfPermission5 == PackageManager.PERMISSION_GRANTED || checkSelfPermission6 == PackageManager.PERMISSION_GRANTED) {
                    openPictureGallery(1);
                    return;
                }
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
            } else if (view.getId() == R.id.idAdhar) {
                int checkSelfPermission7 = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
                int checkSelfPermission8 = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (checkSelfPermission7 == PackageManager.PERMISSION_GRANTED || checkSelfPermission8 == PackageManager.PERMISSION_GRANTED) {
                    openPictureGallery(4);
                    return;
                }
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
            } else if (view.getId() == R.id.pso) {
                int checkSelfPermission9 = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
                int checkSelfPermission10 = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (checkSelfPermission9 == PackageManager.PERMISSION_GRANTED || checkSelfPermission10 == PackageManager.PERMISSION_GRANTED) {
                    openPictureGallery(10);
                    return;
                }
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
            }
        } else {
            ((AppCompatActivity) context).onBackPressed();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = layoutInflater.inflate(R.layout.fragment_kyc, viewGroup, false);
        getIds(view);
        // The cast throws ClassCastException under any other host activity. The drawer toggle's
        // indicator is turned off while this screen is shown.
        NavigationDrawerActivity navigationDrawerActivity2 = (NavigationDrawerActivity) getActivity();
        this.navigationDrawerActivity = navigationDrawerActivity2;
        navigationDrawerActivity2.mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        ContentResolver contentResolver = context.getContentResolver();
        // Each of the five image keys follows the same pattern: a non-empty saved path is copied
        // into its field and decoded into its view through a file Uri. If the file has gone,
        // FileNotFoundException is logged and the view keeps its layout image, but the field still
        // holds the path.
        if (!MySharedPreferences.getString(context, "idProos").equals("")) {
            idproofS = MySharedPreferences.getString(context, "idProos");
            Uri fromFile = Uri.fromFile(new File(MySharedPreferences.getString(context, "idProos")));
            try {
                InputStream openInputStream = contentResolver.openInputStream(fromFile);
                Bitmap decodeStream = BitmapFactory.decodeStream(openInputStream);
                idproof.setImageBitmap(decodeStream);
                openInputStream.close();
            } catch (FileNotFoundException e) {
                Log.e("trt", e.getMessage(), e);
            } catch (IOException e2) {
                Log.e("fg", e2.getMessage(), e2);
            }
        }
        if (!MySharedPreferences.getString(context, "addressProof").equals("")) {
            address_proofS = MySharedPreferences.getString(context, "addressProof");
            Uri fromFile2 = Uri.fromFile(new File(MySharedPreferences.getString(context, "addressProof")));
            try {
                InputStream openInputStream2 = contentResolver.openInputStream(fromFile2);
                Bitmap decodeStream2 = BitmapFactory.decodeStream(openInputStream2);
                address_proof.setImageBitmap(decodeStream2);
                openInputStream2.close();
            } catch (FileNotFoundException e3) {
                Log.e("trt", e3.getMessage(), e3);
            } catch (IOException e4) {
                Log.e("fg", e4.getMessage(), e4);
            }
        }
        if (!MySharedPreferences.getString(context, "idAdhar").equals("")) {
            idAdharS = MySharedPreferences.getString(context, "idAdhar");
            Uri fromFile3 = Uri.fromFile(new File(MySharedPreferences.getString(context, "idAdhar")));
            try {
                InputStream openInputStream3 = contentResolver.openInputStream(fromFile3);
                Bitmap decodeStream3 = BitmapFactory.decodeStream(openInputStream3);
                idAdhar.setImageBitmap(decodeStream3);
                openInputStream3.close();
            } catch (FileNotFoundException e5) {
                Log.e("trt", e5.getMessage(), e5);
            } catch (IOException e6) {
                Log.e("fg", e6.getMessage(), e6);
            }
        }
        if (!MySharedPreferences.getString(context, "imageAddressProf").equals("")) {
            image_address_proofS = MySharedPreferences.getString(context, "imageAddressProf");
            Uri fromFile4 = Uri.fromFile(new File(MySharedPreferences.getString(context, "imageAddressProf")));
            try {
                InputStream openInputStream4 = contentResolver.openInputStream(fromFile4);
                Bitmap decodeStream4 = BitmapFactory.decodeStream(openInputStream4);
                image_address_proof.setImageBitmap(decodeStream4);
                openInputStream4.close();
            } catch (FileNotFoundException e7) {
                Log.e("trt", e7.getMessage(), e7);
            } catch (IOException e8) {
                Log.e("fg", e8.getMessage(), e8);
            }
        }
        if (!MySharedPreferences.getString(context, "pso").equals("")) {
            psoS = MySharedPreferences.getString(context, "pso");
            Uri fromFile5 = Uri.fromFile(new File(MySharedPreferences.getString(context, "pso")));
            try {
                InputStream openInputStream5 = contentResolver.openInputStream(fromFile5);
                Bitmap decodeStream5 = BitmapFactory.decodeStream(openInputStream5);
                pso.setImageBitmap(decodeStream5);
                openInputStream5.close();
            } catch (FileNotFoundException e9) {
                Log.e("trt", e9.getMessage(), e9);
            } catch (IOException e10) {
                Log.e("fg", e10.getMessage(), e10);
            }
        }
        MySharedPreferences.getInstance(context);
        // Replaces the empty bundle with this fragment's arguments, so onClick adds its values to
        // the same Bundle object it was given.
        if (getArguments() != null) {
            bundle = getArguments();
        }
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 2 is handled. A toast appears when the first result, the read
        // permission in the order requested in onClick, is denied; nothing reopens the chooser
        // after a grant.
        if (requestCode == 2 && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(context, "You denied read external storage permission.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isEmpty(MySharedPreferences.getString(context, "udyog"))) {
            et_udyog_aadhar.setText(MySharedPreferences.getString(context, "udyog"));
        }
        if (!isEmpty(MySharedPreferences.getString(context, "gst"))) {
            et_gst.setText(MySharedPreferences.getString(context, "gst"));
        }
        if (!isEmpty(MySharedPreferences.getString(context, "panNo"))) {
            et_pan_no.setText(MySharedPreferences.getString(context, "panNo"));
        }
        if (!isEmpty(MySharedPreferences.getString(context, "addressK"))) {
            et_addressproof.setText(MySharedPreferences.getString(context, "addressK"));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (!isEmpty(et_udyog_aadhar.getText().toString())) {
            MySharedPreferences.putString(context, "udyog", et_udyog_aadhar.getText().toString());
        }
        if (!isEmpty(et_gst.getText().toString())) {
            MySharedPreferences.putString(context, "gst", et_gst.getText().toString());
        }
        if (!isEmpty(et_pan_no.getText().toString())) {
            MySharedPreferences.putString(context, "panNo", et_pan_no.getText().toString());
        }
        if (!isEmpty(et_addressproof.getText().toString())) {
            MySharedPreferences.putString(context, "addressK", et_addressproof.getText().toString());
        }
    }
}
