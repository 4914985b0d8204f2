/*
 * Collects document numbers and proof images for a second profile step and uploads them together
 * as one multipart request. Tapping a proof image opens the system picker with a request code.
 * onActivityResult turns the chosen Uri into a file path, saves it in shared preferences under a
 * per-proof key and shows a preview. The update button runs sendPso, which reads those saved paths
 * back, builds file parts and text parts, and posts them. The "flag" argument picks the mode: 0
 * restyles the host drawer activity and allows going back, while 1 hides back, requires a GST
 * number and signs in again after a successful upload.
 */
package com.obnedor.fillnows.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;
import com.obnedor.fillnows.constant.AppConstant;
import com.obnedor.fillnows.interfaces.ApiInterface;
import com.obnedor.fillnows.interfaces.SaveRatingModel;
import com.obnedor.fillnows.model.SignIn.SignIn;
import com.obnedor.fillnows.network.ApiClient;
import com.obnedor.fillnows.preference.MySharedPreferences;
import com.obnedor.fillnows.utils.FilePath;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileStep2Fragment extends Fragment implements View.OnClickListener {
    private TextView nextBtn;
    private EditText et_udyog_aadhar, et_pan_no, et_gst,et_addressproof;
    private ImageView idproof, pso, gst_proof,idAdhar,image_address_proof;
    private Button backBtn,updateBtn;
    private Context context;
    private NavigationDrawerActivity mActivity;
    private Bundle bundle;
    /**
     * Filled from the fragment arguments in onCreateView. email, mobile, name and state feed the
     * sign-in map in userLogin, while address, companyName, contactNumber and userId become extras
     * of the NavigationDrawerActivity intent.
     */
    private String email, mobile, name, state, Fname,contactNumber,companyName,userId,address;
    /**
     * Parts built by sendPso are kept in fields, not locals. A successful response nulls them.
     * Otherwise a part from an earlier call is still set and is sent again when its file no longer
     * exists.
     */
    MultipartBody.Part ahdreePart,panPArt,gstPart,addressPart;
    /**
     * Holds the pso_dec_file part built from the path under the "pso" preference key.
     */
    private MultipartBody.Part body;
    /**
     * These path fields are set by onActivityResult and by the prefill in onCreateView, but
     * sendPso reads the preference keys instead of these fields.
     */
    private String panCardProof = "",gstProof="";
    private String image_address_proofS="",idAdharS="",psoS="";
    /**
     * Mode taken from the "flag" argument: 0 is the editable drawer screen, 1 asks for GST and
     * signs in after upload. It stays 0 when the arguments carry no flag.
     */
    private int flag=0;

    /**
     * Binds every view and routes all clicks to onClick. onCreateView calls it before reading
     * arguments, because the mode branches there hide views found here.
     */
    private void getIdS(View view) {
        nextBtn = view.findViewById(R.id.nextBtn);
        et_udyog_aadhar = view.findViewById(R.id.et_udyog_aadhar);
        et_pan_no = view.findViewById(R.id.et_pan_no);
        et_gst = view.findViewById(R.id.et_gst);
        idproof = view.findViewById(R.id.idproof);
        gst_proof = view.findViewById(R.id.gst_proof);
        pso = view.findViewById(R.id.pso);
        idAdhar = view.findViewById(R.id.idAdhar);
        backBtn = view.findViewById(R.id.backBtn);
        image_address_proof = view.findViewById(R.id.image_address_proof);
        et_addressproof = view.findViewById(R.id.et_addressproof);
        updateBtn = view.findViewById(R.id.updateBtn);

        backBtn.setOnClickListener(this);
        idAdhar.setOnClickListener(this);
        idproof.setOnClickListener(this);
        image_address_proof.setOnClickListener(this);
        pso.setOnClickListener(this);
        gst_proof.setOnClickListener(this);
        updateBtn.setOnClickListener(this);
    }

    /**
     * The request code ua comes back to onActivityResult and selects the proof: 1 for gst_proof, 3
     * for idproof, 4 for idAdhar, 6 for image_address_proof and 10 for pso. ACTION_GET_CONTENT
     * with an image type lets the user choose any image source.
     */
    private void openPictureGallery(int ua) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, ua);
    }


    /**
     * Builds one file part for each saved preference path that exists on disk, adds four text
     * parts, and enqueues updatePso on Retrofit's background thread. The response callbacks run on
     * the main thread, so they can dismiss the dialog and show toasts.
     */
    private void sendPso() {
        // The key-to-field mapping is: "pso" to pso_dec_file, "idProos" to pan_file,
        // "imageAddressProf" to address_file, "addressProof" to gst_file and "idAdhar" to
        // adhar_file. A path that no longer exists, such as a deleted file, adds no new part.
        File psoFile = new File(MySharedPreferences.getString(context,"pso"));
        if (psoFile.exists()) {
            RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), psoFile);
            String s= psoFile.getName()+psoFile.getPath();
            body= MultipartBody.Part.createFormData("pso_dec_file", psoFile.getName(), reqFile);
        }

        File idPROOF = new File(MySharedPreferences.getString(context,"idProos"));
        if (idPROOF.exists()) {
            RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), idPROOF);
            String s= idPROOF.getName()+idPROOF.getPath();
            panPArt= MultipartBody.Part.createFormData("pan_file", idPROOF.getName(), reqFile);
        }

        File addressPROOF = new File(MySharedPreferences.getString(context,"imageAddressProf"));
        if (addressPROOF.exists()) {
            RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), addressPROOF);
            String s= addressPROOF.getName()+addressPROOF.getPath();
            addressPart= MultipartBody.Part.createFormData("address_file", addressPROOF.getName(), reqFile);
        }
        // The "addressProof" key holds the image picked with request code 1 on the gst_proof view,
        // so that file is sent as gst_file.
        File addressProof = new File(MySharedPreferences.getString(context,"addressProof"));
        if (addressProof.exists()) {
            RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), addressProof);
            String s= addressProof.getName()+addressProof.getPath();
             gstPart= MultipartBody.Part.createFormData("gst_file", addressProof.getName(), reqFile);

        }

        File idAdhar = new File(MySharedPreferences.getString(context,"idAdhar"));
        if (idAdhar.exists()) {
            RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), idAdhar);
            String s= idAdhar.getName()+idAdhar.getPath();
            ahdreePart= MultipartBody.Part.createFormData("adhar_file", idAdhar.getName(), reqFile);
        }

        // The text parts are read from the fields when the send happens, so edits made after the
        // prefill are what the server receives.
        RequestBody udyogADhar = RequestBody.create(MediaType.parse("text/plain"),et_udyog_aadhar.getText().toString());
        RequestBody panAdhar = RequestBody.create(MediaType.parse("text/plain"), et_pan_no.getText().toString());
        RequestBody gstAdhar = RequestBody.create(MediaType.parse("text/plain"),et_gst.getText().toString());
        // The user id comes from shared preferences, not from the user_id argument kept in the
        // userId field.
        RequestBody userId = RequestBody.create(MediaType.parse("text/plain"),MySharedPreferences.getString(context,"userId"));

        // The dialog is shown before the call is enqueued, and each callback dismisses it first,
        // so the dialog closes on every outcome.
        final ProgressDialog progressDialog = new ProgressDialog(requireContext());
        progressDialog.setMessage("Please wait");
        progressDialog.show();
        String uu="sendPso: "+body+","+addressPart+","+ahdreePart+","+panPArt+","+gstPart;
        // Argument order must match updatePso: pso, address, adhar, pan and gst file parts, then
        // the three number fields and the user id.
        Call<SaveRatingModel> saveRatingModelCall = ApiClient.getClientCI().create(ApiInterface.class).updatePso(body,addressPart,ahdreePart,panPArt,gstPart,udyogADhar,panAdhar,gstAdhar,userId);

        saveRatingModelCall.enqueue(new Callback<SaveRatingModel>() {
            @Override
            public void onResponse(Call<SaveRatingModel> call, Response<SaveRatingModel> response) {
                try {
                    progressDialog.dismiss();

                    // Counts as success only when the HTTP status is 2xx and the body reports
                    // getSucc true. Any other outcome shows a retry toast and leaves the saved
                    // paths and parts in place.
                    if (response.isSuccessful()){
                        if (response.body() != null && response.body().getSucc()){
                            // Once the upload succeeds, the saved picker paths and the built parts
                            // are cleared, so these files are not attached to a later upload.
                            MySharedPreferences.putString(context,"pso",null);
                            MySharedPreferences.putString(context,"idProos",null);
                            MySharedPreferences.putString(context,"imageAddressProf",null);
                            MySharedPreferences.putString(context,"addressProof",null);
                            MySharedPreferences.putString(context,"idAdhar",null);
                            body=null;
                            addressPart=null;
                            ahdreePart = null;
                            panPArt = null;
                            gstPart = null;
                            Toast.makeText(context,"Updated  successfully",Toast.LENGTH_SHORT).show();
                            // In mode 1 the upload is followed by a fresh sign-in, so the server's
                            // gst_filled flag decides whether the user moves on.
                            if (flag==1){
                                userLogin();
                             }
                        }else {
                            Toast.makeText(context,"Something went wrong ,Please retry",Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(context,"Something went wrong ,Please retry",Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<SaveRatingModel> call, Throwable t) {
                progressDialog.dismiss();
                String p= "onFailure: "+t.getMessage();
                Toast.makeText(context,"Something went wrong ,Please retry",Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Signs in again using the identity fields from the arguments, with map keys email, phone,
     * name and state. It opens NavigationDrawerActivity only when the server reports the GST
     * details as filled.
     */
    private void userLogin() {
        HashMap<String, String> commentMap = new HashMap<>();
        commentMap.put("email", email);
        commentMap.put("phone", mobile);
        commentMap.put("name", name);
        commentMap.put("state", state);

        Call<SignIn> saveStatusModel = ApiClient.getClientCI().create(ApiInterface.class).getSignIn(commentMap);
        saveStatusModel.enqueue(new Callback<SignIn>() {
            @Override
            public void onResponse(Call<SignIn> call, Response<SignIn> response) {
                try {
                    if (response.body() != null && response.body().getSucc()) {
                        // The comparison is an exact, case-sensitive match on "Yes". Any other
                        // value, such as "No" or "yes", keeps the user here with a prompt to add a
                        // GST number.
                        if (response.body().getGst_filled().equals("Yes")) {
                            Intent intent=new Intent(context,NavigationDrawerActivity.class);
                            intent.putExtra(AppConstant.KEY_ADDRESS,address);
                            intent.putExtra(AppConstant.KEY_COMPANY_NAME,companyName);
                            intent.putExtra(AppConstant.KEY_CONTACTNUMBER,contactNumber);
                            intent.putExtra("user_id",userId);
                            // The first name comes from the sign-in response data, not from the
                            // fname argument.
                            intent.putExtra("fname",response.body().getData().getFname());
                            startActivity(intent);
                        } else {
                            Toast.makeText(context, "Please Add GST No.", Toast.LENGTH_SHORT).show();
                        }

                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            // A network failure here shows a message.
            @Override
            public void onFailure(Call<SignIn> t, Throwable e) {
                Toast.makeText(context, context.getString(R.string.server_problem), Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * Handles the picker result for each request code set by openPictureGallery. Each branch
     * resolves the Uri with FilePath.getPath, saves the path under the key sendPso reads, and
     * loads the Uri into the matching ImageView with Glide.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {

        // Only code 1 checks RESULT_OK. For the other codes, a cancelled pick that returns no
        // Intent makes result.getData() throw, and the surrounding catch just logs it.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    Log.e("result", "chooser");
                    if (result.getData() != null) {
                        Uri uri = result.getData();

                        // A null path means the Uri could not be turned into a file path. In that
                        // case nothing is saved, because sendPso can only attach files it finds on
                        // disk.
                        if (FilePath.getPath(context, uri) != null) {
                            gstProof = FilePath.getPath(context, uri);
                            // Saved under "addressProof", the key sendPso sends as gst_file.
                            MySharedPreferences.putString(context,"addressProof",gstProof);
                            Glide.with(context).load(uri).into(gst_proof);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }else  if (requestCode == 10) {
            try {
                if (result.getData() != null) {
                    Uri uri = result.getData();

                    if (FilePath.getPath(context, uri) != null) {
                        psoS = FilePath.getPath(context, uri);
                        // Saved under "pso", sent as pso_dec_file.
                        MySharedPreferences.putString(context,"pso",psoS);
                        Glide.with(context).load(uri).into(pso);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else if (requestCode == 3) {
            try {
                Log.e("result", "chooser");
                if (result.getData() != null) {
                    Uri uri = result.getData();

                    if (FilePath.getPath(context, uri) != null) {
                        panCardProof = FilePath.getPath(context, uri);
                        // Saved under "idProos", sent as pan_file.
                        MySharedPreferences.putString(context,"idProos",panCardProof);
                        Glide.with(context).load(uri).into(idproof);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }  else if (requestCode == 4) {
            try {
                Log.e("result", "chooser");
                if (result.getData() != null) {
                    Uri uri = result.getData();

                    if (FilePath.getPath(context, uri) != null) {
                        idAdharS= FilePath.getPath(context, uri);
                        // Saved under "idAdhar", sent as adhar_file.
                        MySharedPreferences.putString(context,"idAdhar",idAdharS);
                        Glide.with(context).load(uri).into(idAdhar);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else if (requestCode == 6) {
            try {
                if (result.getData() != null) {
                    Uri uri = result.getData();
                    // A null result leaves the stored path and preview unchanged.
                    if (FilePath.getPath(context, uri) == null) return;
                    image_address_proofS = FilePath.getPath(context, uri);
                    // Saved under "imageAddressProf", sent as address_file.
                    MySharedPreferences.putString(context,"imageAddressProf",image_address_proofS);
                    Glide.with(context).load(uri).into(image_address_proof);
                }else {
                    String ty=requestCode+","+resultCode;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }



    }


    /**
     * The attached context is kept for toasts, preferences, Glide and permission checks. The
     * network callbacks use it too, so they depend on it being set before any request starts.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * The five image views share one pattern: pick directly on API levels above 31, otherwise
     * check storage permissions first. Only the request code differs between them.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.backBtn:
                // mActivity is assigned only when flag is 0. Back works because onCreateView hides
                // this button in every other mode.
                mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container, new ProfileStep1Fragment2(), null, false);
                break;
            case R.id.idproof:
                // Above API 31 the picker opens without checking the storage permissions.
                if (Build.VERSION.SDK_INT > 31) {
                    openPictureGallery(3);
                } else {
                    int readExternalStorage = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
                    int writeExternalStorage = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    // Permission is requested only when both storage permissions are denied, so
                    // having just one granted still opens the picker. The request goes through the
                    // host activity with code 2, and nothing here opens the picker after the
                    // grant, so the user has to tap again.
                    if (readExternalStorage != PackageManager.PERMISSION_GRANTED && writeExternalStorage != PackageManager.PERMISSION_GRANTED) {
                        String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        ActivityCompat.requestPermissions((AppCompatActivity)context,PERMISSIONS_STORAGE, 2);
                    } else {
                        openPictureGallery(3);
                    }
                }
                break;

            case R.id.image_address_proof:
                if (Build.VERSION.SDK_INT > 31) {
                    openPictureGallery(6);
                } else {
                    int readExternalStorage = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
                    int writeExternalStorage = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (readExternalStorage != PackageManager.PERMISSION_GRANTED && writeExternalStorage != PackageManager.PERMISSION_GRANTED) {
                        String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        ActivityCompat.requestPermissions((AppCompatActivity)context,PERMISSIONS_STORAGE, 2);
                    } else {
                        openPictureGallery(6);
                    }
                }
                break;

            case R.id.gst_proof:
                if (Build.VERSION.SDK_INT > 31) {
                    openPictureGallery(1);
                } else {
                    int readExternalStorage = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
                    int writeExternalStorage = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (readExternalStorage != PackageManager.PERMISSION_GRANTED && writeExternalStorage != PackageManager.PERMISSION_GRANTED) {
                        String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        ActivityCompat.requestPermissions((AppCompatActivity)context,PERMISSIONS_STORAGE, 2);
                    } else {
                        openPictureGallery(1);
                    }
                }

                break;
            case R.id.idAdhar:
                if (Build.VERSION.SDK_INT > 31) {
                    openPictureGallery(4);
                } else {
                    int readExternalStorage = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
                    int writeExternalStorage = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (readExternalStorage != PackageManager.PERMISSION_GRANTED && writeExternalStorage != PackageManager.PERMISSION_GRANTED) {
                        String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        ActivityCompat.requestPermissions((AppCompatActivity)context,PERMISSIONS_STORAGE, 2);
                    } else {
                        openPictureGallery(4);
                    }
                }

                break;
            case R.id.pso:
                if (Build.VERSION.SDK_INT > 31) {
                    openPictureGallery(10);
                } else {
                    int readExternalStorage = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
                    int writeExternalStorage = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (readExternalStorage != PackageManager.PERMISSION_GRANTED && writeExternalStorage != PackageManager.PERMISSION_GRANTED) {
                        String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        ActivityCompat.requestPermissions((AppCompatActivity)context,PERMISSIONS_STORAGE, 2);
                    } else {
                        openPictureGallery(10);
                    }
                }
                break;
            case R.id.updateBtn:

                // Mode 1 blocks sending until a GST number is entered and shows the error on that
                // field. Mode 0 sends with no checks. Any other flag value does nothing.
                if (flag==1){

                    if (et_gst.getText().toString().isEmpty()) {
                        et_gst.setError("Please enter GST No.");

                    } else {

                        sendPso();
                    }

                }else if (flag==0){
                    sendPso();
                }

                break;
        }

    }

    /**
     * Inflates the layout, reads the arguments, applies the mode, and then prefills the fields and
     * previews from the static data held by ProfileStep1Fragment2. That prefill is skipped when
     * the static model is null.
     */
    @SuppressLint("CheckResult")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_step2, container, false);
        getIdS(view);
        // Missing arguments make bundle.getString throw NullPointerException, which is caught. The
        // identity fields then stay null and flag keeps its value, which is 0 on a new instance.
        // getInt also returns 0 when the key is absent.
        try {
            bundle = getArguments();
            email = bundle.getString("email");
            mobile = bundle.getString("mobile");
            name = bundle.getString("name");
            state = bundle.getString("state");
            address=bundle.getString(AppConstant.KEY_ADDRESS);
            companyName=bundle.getString(AppConstant.KEY_COMPANY_NAME);
            Fname = bundle.getString("fname");
            contactNumber=bundle.getString(AppConstant.KEY_CONTACTNUMBER);
            userId=bundle.getString("user_id");
            flag = bundle.getInt("flag");
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        if (flag==0){

            // The cast requires the host to be NavigationDrawerActivity. The toolbar and drawer
            // changes below act directly on that activity's public views, and the drawer is locked
            // closed while this screen shows.
            mActivity = (NavigationDrawerActivity) getActivity();
            mActivity.ivLogo.setVisibility(View.GONE);
            mActivity.noticationCount.setVisibility(View.GONE);
            NavigationDrawerActivity.ivNotification.setVisibility(View.GONE);
            mActivity.mToolbar.setBackgroundColor(getResources().getColor(R.color.c_dark));
            mActivity.tvToolbar.setText("PESO");
            mActivity.tvToolbar.setTextColor(getResources().getColor(R.color.c_white));
            mActivity.mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
            mActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }else{
            // Mode 1 removes the back button, because mActivity is never set in this mode.
            backBtn.setVisibility(View.GONE);
            Toast.makeText(context,"Please Add GST",Toast.LENGTH_SHORT).show();
        }
        context.getContentResolver();
        if (ProfileStep1Fragment2.profileStepsModel!=null){
            // Only the first entry of the model's data list is used. The three number fields take
            // their saved values from its document details.
            et_udyog_aadhar.setText(ProfileStep1Fragment2.profileStepsModel.getData().get(0).getDocumentDetails().getAdharCard());
            et_pan_no.setText(ProfileStep1Fragment2.profileStepsModel.getData().get(0).getDocumentDetails().getPanCard());
            et_gst.setText(ProfileStep1Fragment2.profileStepsModel.getData().get(0).getDocumentDetails().getGstnNo());

            // For the prefill, the proof fields hold values from the document details, such as
            // server file references, not local picker paths.
            panCardProof = ProfileStep1Fragment2.documentDetails.getPanFile();

            try {
                // Glide shows ic_documents while loading, and upload when the source is null or
                // fails to load. So pan and gst previews load with no empty check, while the other
                // three proofs below are skipped when their value is "".
                Glide.with(context)
                        .load(ProfileStep1Fragment2.documentDetails.getPanFile())
                        .apply(new RequestOptions().placeholder(R.drawable.ic_documents).fallback(R.drawable.upload).error(R.drawable.upload))
                        .into(idproof);
            } catch (Exception e) {
                Log.e("trt",e.getMessage(),e);
            }

            gstProof = ProfileStep1Fragment2.documentDetails.getGstFile();
            try {
                Glide.with(context)
                        .load(ProfileStep1Fragment2.documentDetails.getGstFile())
                        .apply(new RequestOptions().placeholder(R.drawable.ic_documents).fallback(R.drawable.upload).error(R.drawable.upload))
                        .into(gst_proof);
            } catch (Exception e) {
                Log.e("trt",e.getMessage(),e);
            }

            if (!ProfileStep1Fragment2.documentDetails.getAdharFile().equals("")){

                idAdharS=ProfileStep1Fragment2.documentDetails.getAdharFile();
                try {
                    Glide.with(context)
                            .load(ProfileStep1Fragment2.documentDetails.getAdharFile())
                            .apply(new RequestOptions().placeholder(R.drawable.ic_documents).fallback(R.drawable.upload).error(R.drawable.upload))
                            .into(idAdhar);
                } catch (Exception e) {
                    Log.e("trt",e.getMessage(),e);
                }
            }


            if (!ProfileStep1Fragment2.documentDetails.getAddressFile().equals("")){

                image_address_proofS=ProfileStep1Fragment2.documentDetails.getAddressFile();
                try {
                    // The parsed Uri is not passed on; Glide loads the string value directly.
                    Uri uri=Uri.parse(ProfileStep1Fragment2.documentDetails.getAddressFile());

                    Glide.with(context)
                            .load(ProfileStep1Fragment2.documentDetails.getAddressFile())
                            .apply(new RequestOptions().placeholder(R.drawable.ic_documents).fallback(R.drawable.upload).error(R.drawable.upload))
                            .into(image_address_proof);
                } catch (Exception e) {
                    Log.e("trt",e.getMessage(),e);
                }
            }


            if (!ProfileStep1Fragment2.documentDetails.getPsoFile().equals("")){

               psoS=ProfileStep1Fragment2.documentDetails.getPsoFile();
                try {
                    Glide.with(context)
                            .load(ProfileStep1Fragment2.documentDetails.getPsoFile())
                            .apply(new RequestOptions().placeholder(R.drawable.ic_documents).fallback(R.drawable.upload).error(R.drawable.upload))
                            .into(pso);
                } catch (Exception e) {
                    Log.e("trt",e.getMessage(),e);
                }
            }



        }else{
            // Without saved profile data the next button is hidden.
            nextBtn.setVisibility(View.GONE);

        }

        return view;
    }

}
