/*
 * Collects a user's document numbers and up to five document images, uploads them in one multipart
 * request and, in one mode, signs the user in again. Picking an image stores its file path in
 * shared preferences under a per-document key and previews it. The upload step later reads those
 * same keys, so the preference store is the hand-off between onActivityResult and sendPso. The
 * integer flag from the fragment arguments selects the mode: 0 restyles the hosting drawer
 * activity and allows going back; 1 hides the back button, requires a GST number before upload and
 * calls userLogin after a successful upload. On opening, fields and previews are prefilled from
 * the static profile model held by ProfileStep1Fragment2 when it is present.
 */
package com.cynotro.fillnows.fragment;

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
import com.cynotro.fillnows.R;
import com.cynotro.fillnows.activity.NavigationDrawerActivity;
import com.cynotro.fillnows.constant.AppConstant;
import com.cynotro.fillnows.interfaces.ApiInterface;
import com.cynotro.fillnows.interfaces.SaveRatingModel;
import com.cynotro.fillnows.model.ProfileStepsModel;
import com.cynotro.fillnows.model.SignIn.SignIn;
import com.cynotro.fillnows.network.ApiClient;
import com.cynotro.fillnows.preference.MySharedPreferences;
import com.cynotro.fillnows.utils.FilePath;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileStep2Fragment extends Fragment implements View.OnClickListener {
    private Context context;
    private EditText et_udyog_aadhar, et_pan_no, et_gst, et_addressproof;
    private TextView nextBtn;
    /**
     * Preview images, one per document; each is also the click target that opens the picker for
     * that document.
     */
    private ImageView idproof, gst_proof, image_address_proof, idAdhar, pso;
    /**
     * Last chosen local path or prefilled server URL per document. sendPso does not read these
     * strings; it reads the preference keys instead, so changing only these strings changes
     * nothing that is uploaded.
     */
    private String panCardProof = "", gstProof = "", image_address_proofS = "", idAdharS = "", psoS = "";
    private Button  backBtn;
    private MultipartBody.Part body;
    /**
     * Multipart file parts built by sendPso. Like body, they persist across calls and are reset to
     * null only after a successful upload, so a part not rebuilt in a later call keeps its earlier
     * value.
     */
    MultipartBody.Part panPArt, gstPart, addressPart, ahdreePart;
    /**
     * Set only in mode 0; the back button that uses it is hidden in the other mode.
     */
    private NavigationDrawerActivity mActivity;
    private  Button updateBtn;
    private Bundle bundle;
    /**
     * Copied from the fragment arguments. email, mobile, name and state feed the sign-in request;
     * address, companyName, contactNumber and userId are forwarded to the next activity.
     */
    private String email, mobile, name, state, userId, Fname, companyName, contactNumber, address;
    /**
     * Bundle.getInt returns 0 when the key is absent, so arguments without a flag select mode 0.
     */
    private int flag = 0;

    /**
     * Binds the views and routes each clickable one to onClick. nextBtn is bound but gets no
     * listener here; it is only hidden when no profile model exists.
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
        updateBtn=view.findViewById(R.id.updateBtn);

        backBtn.setOnClickListener(this);
        idAdhar.setOnClickListener(this);
        idproof.setOnClickListener(this);
        image_address_proof.setOnClickListener(this);
        pso.setOnClickListener(this);
        gst_proof.setOnClickListener(this);
        updateBtn.setOnClickListener(this);
    }

    /**
     * Opens a picker for any image type. The code comes back as requestCode in onActivityResult
     * and chooses the slot that receives the image: 1 gst_proof, 3 idproof, 4 idAdhar, 6
     * image_address_proof, 10 pso.
     */
    private void openPictureGallery(int code) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, code);
    }


    /**
     * Builds the upload from the stored paths and form fields and sends it asynchronously. Each
     * file is attached only if the path under its preference key names an existing file, so a
     * document not picked since the last successful upload is left as its field already was. The
     * three text fields are sent as typed, even when empty, and the user id comes from preferences
     * rather than from the arguments.
     */
    private void sendPso() {

        // The pso key holds the path set by request code 10; the part is sent under the form name
        // pso_dec_file.
        File filePsos = new File(MySharedPreferences.getString(context, "pso"));
        if (filePsos.exists()) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), filePsos);
            String fileName = filePsos.getName() + filePsos.getPath();
            body = MultipartBody.Part.createFormData("pso_dec_file", filePsos.getName(), requestFile);
        }

        // The idProos key is written by request code 3 for the idproof view and is sent as
        // pan_file.
        File panIds = new File(MySharedPreferences.getString(context, "idProos"));
        if (panIds.exists()) {
            RequestBody requestFilePAnIds = RequestBody.create(MediaType.parse("multipart/form-data"), panIds);
            String fileNamePan = panIds.getName() + panIds.getPath();
            panPArt = MultipartBody.Part.createFormData("pan_file", panIds.getName(), requestFilePAnIds);
        }

        // The imageAddressProf key comes from request code 6 and is sent as address_file.
        File postionfile = new File(MySharedPreferences.getString(context, "imageAddressProf"));

        if (postionfile.exists()) {
            RequestBody requestFilePostion = RequestBody.create(MediaType.parse("multipart/form-data"), postionfile);
            String fileNamepostion = postionfile.getName() + postionfile.getPath();
            addressPart = MultipartBody.Part.createFormData("address_file", postionfile.getName(), requestFilePostion);
        }

        // The addressProof key holds the image picked for gst_proof by request code 1, so it is
        // sent as gst_file, not as the address file.
        File gstPartss = new File(MySharedPreferences.getString(context, "addressProof"));
        if (gstPartss.exists()) {
            RequestBody requestFileGstPart = RequestBody.create(MediaType.parse("multipart/form-data"), gstPartss);
            String fileNameGstPart = gstPartss.getName() + gstPartss.getPath();
            gstPart = MultipartBody.Part.createFormData("gst_file", gstPartss.getName(), requestFileGstPart);
        }

        // The idAdhar key comes from request code 4 and is sent as adhar_file.
        File file = new File(MySharedPreferences.getString(context, "idAdhar"));
        if (file.exists()) {
            RequestBody requestFileaddress = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            String filenAddress = file.getName() + file.getPath();
            ahdreePart = MultipartBody.Part.createFormData("adhar_file", file.getName(), requestFileaddress);
        }

        // Plain-text parts, so the server receives the three numbers as raw strings alongside the
        // file parts.
        RequestBody aadhar = RequestBody.create(MediaType.parse("text/plain"), et_udyog_aadhar.getText().toString());
        RequestBody pancar = RequestBody.create(MediaType.parse("text/plain"), et_pan_no.getText().toString());
        RequestBody gstNo = RequestBody.create(MediaType.parse("text/plain"), et_gst.getText().toString());
        RequestBody id = RequestBody.create(MediaType.parse("text/plain"), MySharedPreferences.getString(context, "userId"));

        // The dialog covers the screen during the call and is dismissed in both callbacks.
        final ProgressDialog progressDialog = new ProgressDialog(requireContext());
        progressDialog.setMessage("Please wait");
        progressDialog.show();

        ApiClient.getClientCI().create(ApiInterface.class).updatePso(body, addressPart, ahdreePart, panPArt, gstPart, aadhar, pancar, gstNo, id).enqueue(new Callback<SaveRatingModel>() {
            @Override
            public void onResponse(Call<SaveRatingModel> call, Response<SaveRatingModel> response) {
                try {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        SaveRatingModel saveRatingModel = response.body();
                        // Only a success flag in the body counts as done. A non-2xx response or an
                        // empty body shows the retry message.
                        if (saveRatingModel != null && saveRatingModel.getSucc()) {
                            // Clearing all five keys and the parts below means the next update
                            // sends no files unless new images are picked, so no earlier file is
                            // resent.
                            MySharedPreferences.putString(context, "pso", null);
                            MySharedPreferences.putString(context, "idProos", null);
                            MySharedPreferences.putString(context, "imageAddressProf", null);
                            MySharedPreferences.putString(context, "addressProof", null);
                            MySharedPreferences.putString(context, "idAdhar", null);
                            body = null;
                            addressPart = null;
                            ahdreePart = null;
                            panPArt = null;
                            gstPart = null;

                            Toast.makeText(context, "Updated  successfully", Toast.LENGTH_SHORT).show();
                            // Only in mode 1 does a successful upload continue to sign-in; in mode
                            // 0 the user stays on this screen.
                            if(flag==1){
                            userLogin();
                            }
                        } else {
                            Toast.makeText(context, "Something went wrong ,Please retry", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(context, "Something went wrong ,Please retry", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any exception while handling the response is printed and swallowed; the
                    // dialog is already dismissed by then, but no message may be shown.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<SaveRatingModel> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(context, "Something went wrong ,Please retry", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Runs sign-in again with the identity from the arguments and opens the drawer activity only
     * when the server reports GST as filled. It is called only after a successful upload in mode
     * 1.
     */
    private void userLogin() {
        HashMap<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("phone", mobile);
        params.put("name", name);
        params.put("state", state);
        ApiClient.getClientCI().create(ApiInterface.class).getSignIn(params).enqueue(new Callback<SignIn>() {
            @Override
            public void onResponse(Call<SignIn> call, Response<SignIn> response) {
                try {
                    // A null body, as on an error status, or a false success flag ends here with
                    // no message.
                    if (response.body() != null && response.body().getSucc()) {
                        // The comparison is exact and case-sensitive against "Yes", so any other
                        // value, including "yes", shows the GST prompt. A null value throws and is
                        // caught below.
                        if (response.body().getGst_filled().equals("Yes")) {
                            Intent intent = new Intent(context, NavigationDrawerActivity.class);
                            intent.putExtra(AppConstant.KEY_ADDRESS,address);
                            intent.putExtra(AppConstant.KEY_COMPANY_NAME,companyName);
                            intent.putExtra(AppConstant.KEY_CONTACTNUMBER ,contactNumber);
                            // user_id comes from the arguments, while fname comes from the fresh
                            // sign-in response.
                            intent.putExtra("user_id", userId);
                            intent.putExtra("fname", response.body().getData().getFname());
                            startActivity(intent);
                        } else {
                            Toast.makeText(context, "Please Add GST No.", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (NullPointerException e) {
                    // Only NullPointerException is caught here, which covers null nested fields
                    // such as getData(); other exception types propagate.
                    e.printStackTrace();
                }
            }

            // A failed sign-in call gives no message and no navigation.
            @Override
            public void onFailure(Call<SignIn> call, Throwable t) {

            }
        });
    }

    // Stores the picked image's path under the matching preference key and previews it.
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 belongs to the gst_proof picker; its path goes to the addressProof key,
        // which sendPso sends as gst_file.
        if (requestCode == 1) {
            // A cancelled pick is ignored in this branch.
            if (resultCode == Activity.RESULT_OK) {
                try {
                    Log.e("result", "chooser");
                    if (data.getData() != null) {
                        Uri mImageCaptureUri = data.getData();
                        // The null check skips a URI that FilePath cannot map to a path; then
                        // nothing is stored and the preview stays unchanged.
                        if (FilePath.getPath(context, mImageCaptureUri) != null) {
                            gstProof = FilePath.getPath(context, mImageCaptureUri);
                            MySharedPreferences.putString(context, "addressProof", gstProof);
                            Glide.with(context).load(mImageCaptureUri).into(gst_proof);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else if (requestCode == 10) {
            // This branch does not check the result code. When data is null, getData throws, the
            // catch prints it and the earlier choice is kept.
            try {
                if (data.getData() != null) {
                    Uri mImageCaptureUri = data.getData();
                    if (FilePath.getPath(context, mImageCaptureUri) != null) {
                        psoS = FilePath.getPath(context, mImageCaptureUri);
                        MySharedPreferences.putString(context, "pso", psoS);
                        Glide.with(context).load(mImageCaptureUri).into(pso);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (requestCode == 3) {
            // PAN slot: the path goes to idProos and the preview into idproof.
            try {
                Log.e("result", "chooser");
                if (data.getData() != null) {
                    Uri mImageCaptureUri = data.getData();
                    if (FilePath.getPath(context, mImageCaptureUri) != null) {
                        panCardProof = FilePath.getPath(context, mImageCaptureUri);
                        MySharedPreferences.putString(context, "idProos", panCardProof);
                        Glide.with(context).load(mImageCaptureUri).into(idproof);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 4) {
            // Aadhar slot: the path goes to the idAdhar key and the preview into the idAdhar view.
            try {
                Log.e("result", "chooser");
                if (data.getData() != null) {
                    Uri mImageCaptureUri = data.getData();
                    if (FilePath.getPath(context, mImageCaptureUri) != null) {
                        idAdharS = FilePath.getPath(context, mImageCaptureUri);
                        MySharedPreferences.putString(context, "idAdhar", idAdharS);
                        Glide.with(context).load(mImageCaptureUri).into(idAdhar);

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        else if (requestCode == 6)

        {
            try{
                if (data.getData() != null) {
                    Uri mImageCaptureUri = data.getData();
                    // Unlike the other branches, the resolved path is stored even if FilePath
                    // returns null.
                    image_address_proofS = FilePath.getPath(context, mImageCaptureUri);
                    MySharedPreferences.putString(context, "imageAddressProf", image_address_proofS);
                    Glide.with(context).load(mImageCaptureUri).into(image_address_proof);
                } }catch (Exception e){
                e.printStackTrace();
            } }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept in a field for toasts, preferences and Glide, including in the network callbacks
        // above.
        this.context = context;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                // Reachable only in mode 0, where mActivity is set; in mode 1 the back button is
                // hidden.
                mActivity.replaceFragment(mActivity, R.id.ll_dashboard_container, new ProfileStep1Fragment2(), null, false);
                break;
            case R.id.idproof:
                // On API levels above 31, so 32 and up, no storage permission is checked and the
                // picker opens directly.
                if (Build.VERSION.SDK_INT > 31) {
                    openPictureGallery(3);
                } else {
                    int storagePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
                    int locationPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    // A request is made only when both READ and WRITE are denied; if either is
                    // granted the picker opens. A tap that triggers the request opens no picker,
                    // so the user taps again after granting.
                    if (storagePermission != PackageManager.PERMISSION_GRANTED && locationPermission != PackageManager.PERMISSION_GRANTED) {
                        String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        // The cast requires the host context to be an AppCompatActivity; all five
                        // buttons share request code 2.
                        ActivityCompat.requestPermissions((AppCompatActivity) context, PERMISSIONS, 2);
                    } else {
                        openPictureGallery(3);
                    }
                }
                break;
            // Same permission flow as idproof, opening the picker with request code 6.
            case R.id.image_address_proof:
                if (Build.VERSION.SDK_INT > 31) {
                    openPictureGallery(6);
                } else {
                    int storagePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
                    int locationPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (storagePermission != PackageManager.PERMISSION_GRANTED && locationPermission != PackageManager.PERMISSION_GRANTED) {
                        String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        ActivityCompat.requestPermissions((AppCompatActivity) context, PERMISSIONS, 2);
                    } else {
                        openPictureGallery(6);
                    }
                }
                break;
            // Same flow, with request code 1 for the GST image.
            case R.id.gst_proof:
                if (Build.VERSION.SDK_INT > 31) {
                    openPictureGallery(1);
                } else {
                    int storagePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
                    int locationPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                    if (storagePermission != PackageManager.PERMISSION_GRANTED && locationPermission != PackageManager.PERMISSION_GRANTED) {
                        String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        ActivityCompat.requestPermissions((AppCompatActivity) context, PERMISSIONS, 2);

                    } else {
                        openPictureGallery(1);
                    }
                }
                break;
            // Same flow, with request code 4.
            case R.id.idAdhar:
                if (Build.VERSION.SDK_INT > 31) {
                    openPictureGallery(4);
                } else {
                    int storagePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
                    int locationPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (storagePermission != PackageManager.PERMISSION_GRANTED && locationPermission != PackageManager.PERMISSION_GRANTED) {
                        String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        ActivityCompat.requestPermissions((AppCompatActivity) context, PERMISSIONS, 2);
                    } else {
                        openPictureGallery(4);
                    }
                }
                break;
            // Same flow, with request code 10.
            case R.id.pso:
                if (Build.VERSION.SDK_INT > 31) {
                    openPictureGallery(10);
                } else {
                    int storagePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
                    int locationPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (storagePermission != PackageManager.PERMISSION_GRANTED && locationPermission != PackageManager.PERMISSION_GRANTED) {
                        String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        ActivityCompat.requestPermissions((AppCompatActivity) context, PERMISSIONS, 2);
                    } else {
                        openPictureGallery(10);
                    }
                }
                break;
            case R.id.updateBtn:
                // Mode 1 requires a GST number; an empty field shows an inline error and sends
                // nothing.
                if (flag == 1) {
                    if (!et_gst.getText().toString().isEmpty()) {
                        sendPso();
                    } else {
                        et_gst.setError("Please enter GST No.");
                    }
                }
                else if(flag==0){
                    sendPso();
                }
                break;
        }

    }

    @SuppressLint("CheckResult")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_step2, container, false);

        getIdS(view);


        // With no arguments, getArguments returns null and the first getString throws; the catch
        // leaves every field at its default, so flag stays 0.
        try {
            bundle = getArguments();
            email = bundle.getString("email");
            mobile = bundle.getString("mobile");
            name = bundle.getString("name");
            state = bundle.getString("state");
            address = bundle.getString(AppConstant.KEY_ADDRESS);
            companyName = bundle.getString(AppConstant.KEY_COMPANY_NAME);
            Fname = bundle.getString("fname");
            contactNumber = bundle.getString(AppConstant.KEY_CONTACTNUMBER);
            userId = bundle.getString("user_id");
            flag = bundle.getInt("flag");
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // Mode 0 casts the host to NavigationDrawerActivity, so any other host makes the cast
        // fail. The toolbar is restyled and the drawer is locked closed while this screen shows.
        if (flag == 0) {

            mActivity = (NavigationDrawerActivity) getActivity();
            mActivity.ivLogo.setVisibility(View.GONE);
            mActivity.noticationCount.setVisibility(View.GONE);
            NavigationDrawerActivity.ivNotification.setVisibility(View.GONE);
            mActivity.mToolbar.setBackgroundColor(getResources().getColor(R.color.c_dark));
            mActivity.tvToolbar.setText("PESO");
            mActivity.tvToolbar.setTextColor(getResources().getColor(R.color.c_white));
            mActivity.mActionBarDrawerToggle.setDrawerIndicatorEnabled(false);
            mActivity.mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        } else {
            // Mode 1 hides the back button, which also keeps the replaceFragment branch of onClick
            // unreachable while mActivity is unset.
            backBtn.setVisibility(View.GONE);
            Toast.makeText(context, "Please Add GST", Toast.LENGTH_SHORT).show();
        }

        context.getContentResolver();
        // The model is a static field filled by ProfileStep1Fragment2. Prefill reads the first
        // data entry, so an empty list throws here.
        ProfileStepsModel profileStepsModel = ProfileStep1Fragment2.profileStepsModel;
        if (profileStepsModel != null) {
            et_udyog_aadhar.setText(profileStepsModel.getData().get(0).getDocumentDetails().getAdharCard());
            et_pan_no.setText(ProfileStep1Fragment2.profileStepsModel.getData().get(0).getDocumentDetails().getPanCard());
            et_gst.setText(ProfileStep1Fragment2.profileStepsModel.getData().get(0).getDocumentDetails().getGstnNo());

            // Prefilled values are server locations used only for preview; they are not written to
            // the preference keys, so sendPso does not upload them again.
            panCardProof = ProfileStep1Fragment2.documentDetails.getPanFile();
            try {
                // Glide shows ic_documents while loading and upload when the model is null or
                // loading fails.
                Glide.with(context).load(ProfileStep1Fragment2.documentDetails.getPanFile()).apply(new RequestOptions().placeholder(R.drawable.ic_documents).fallback(R.drawable.upload).error(R.drawable.upload)).into(idproof);
            } catch (Exception e) {
                Log.e("trt", e.getMessage(), e);
            }
            gstProof = ProfileStep1Fragment2.documentDetails.getGstFile();

            try {
                Glide.with(context).load(ProfileStep1Fragment2.documentDetails.getGstFile()).apply(new RequestOptions().placeholder(R.drawable.ic_documents).fallback(R.drawable.upload).error(R.drawable.upload)).into(gst_proof);
            } catch (Exception e) {
                Log.e("trt", e.getMessage(), e);
            }


            // The Aadhar, address and PSO previews load only when the stored value is not the
            // empty string, while PAN and GST load regardless and fall back to the upload image.
            if (!ProfileStep1Fragment2.documentDetails.getAdharFile().equals("")) {

                idAdharS = ProfileStep1Fragment2.documentDetails.getAdharFile();
                try {


                    Glide.with(context).load(ProfileStep1Fragment2.documentDetails.getAdharFile()).apply(new RequestOptions().placeholder(R.drawable.ic_documents).fallback(R.drawable.upload).error(R.drawable.upload)).into(idAdhar);
                } catch (Exception e) {
                    Log.e("trt", e.getMessage(), e);
                }

            }
            if (!ProfileStep1Fragment2.documentDetails.getAddressFile().equals("")) {
                image_address_proofS = ProfileStep1Fragment2.documentDetails.getAddressFile();
                try {
                    Uri uri = Uri.parse(ProfileStep1Fragment2.documentDetails.getAddressFile());
                    Glide.with(context).load(ProfileStep1Fragment2.documentDetails.getAddressFile()).apply(new RequestOptions().placeholder(R.drawable.ic_documents).fallback(R.drawable.upload).error(R.drawable.upload)).into(image_address_proof);
                } catch (Exception e) {
                    Log.e("trt", e.getMessage(), e);
                }


            }

            if (!ProfileStep1Fragment2.documentDetails.getPsoFile().equals("")) {

                psoS = ProfileStep1Fragment2.documentDetails.getPsoFile();
                try {
                    Glide.with(context).load(ProfileStep1Fragment2.documentDetails.getPsoFile()).apply(new RequestOptions().placeholder(R.drawable.ic_documents).fallback(R.drawable.upload).error(R.drawable.upload)).into(pso);
                } catch (Exception e) {
                    Log.e("trt", e.getMessage(), e);
                }

            }

        } else {
            // Without a profile model nextBtn is hidden; this class gives it no click listener.
            nextBtn.setVisibility(View.GONE);
        }

        return view;
    }


}
