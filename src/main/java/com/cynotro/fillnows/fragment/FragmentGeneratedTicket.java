/*
 * Confirmation screen shown after an order is placed. onCreateView reads the order details from
 * the fragment arguments, posts a mail request for the invoice and fills in the order id, address
 * and phone, while a Lottie animation and a sliding truck image play. The invoice button opens a
 * dialog whose OK action checks storage permission and then hands the URL from the arguments to
 * DownloadManager. mContext, set in onAttach, backs the permission check, the dialog and the
 * download.
 */
package com.cynotro.fillnows.fragment;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.cynotro.fillnows.R;
import com.cynotro.fillnows.activity.NavigationDrawerActivity;
import com.cynotro.fillnows.constant.AppConstant;
import com.cynotro.fillnows.interfaces.ApiInterface;
import com.cynotro.fillnows.model.OrderCreated.OrderCreated;
import com.cynotro.fillnows.model.banner.Banner;
import com.cynotro.fillnows.network.ApiClient;
import com.cynotro.fillnows.preference.MySharedPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentGeneratedTicket extends Fragment {
    /**
     * Download URL taken from the "url" argument; openDialog1 passes it to downLoad.
     */
    String url = "";
    private TextView tvBilling, tvAddress, tvMobile;
    private Animation animation;
    private LottieAnimationView lottieAnimationView;
    private ViewFlipper vfImage;
    private Button viewInvoice;
    private Context mContext;
    public int[] viewFlipperImage = {R.drawable.ic_petrol, R.drawable.ic_petrol,R.drawable.ic_petrol};
    private NavigationDrawerActivity mActivity;
    List<Banner> banners;
    private String login_id;
    private String pid, userId;
    private String invoiceNumber;
    public ArrayList<String> imageUrl;
    private Bundle bBundle;
    private String billingID = "";

    /**
     * Queues a system download of downloadurl and shows a toast. Progress and completion appear as
     * a system notification.
     */
    @RequiresApi(api = Build.VERSION_CODES.FROYO)
    private void downLoad(String downloadurl) {
        File direct = new File(mContext.getExternalFilesDir(null), "Dummy");
        // Creates the public Downloads directory if it is absent, so the destination path exists
        // when the download starts.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();

        DownloadManager dm = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        // setDestinationUri and setDestinationInExternalPublicDir both set the same destination,
        // so the later call takes effect and the file is saved as performa.pdf in the public
        // Downloads directory. Metered and roaming networks are both allowed.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadurl))
                .setTitle("Performa file")
                .setDescription("Downloading")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationUri(Uri.fromFile(direct))
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "performa.pdf")
                .setAllowedOverMetered(true)
                .setAllowedOverRoaming(true);

        dm.enqueue(request);
        Toast.makeText(mActivity, "File Downloading Watch ur notification", Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns true only when WRITE_EXTERNAL_STORAGE is held. On API 23 and above, a missing
     * permission starts the runtime request with request code 1 and returns false, so the caller
     * does nothing this time. mContext must be an Activity for the cast to work.
     */
    private boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (mContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {

                return true;
            } else {

                ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation

            return true;
        }
    }

    /**
     * Builds a JSON payload from the invoice number, pid and the email stored under
     * AppConstant.KEY_EMAIL, then posts it with the "send_mail" action through the billing client.
     * If put throws, the object is still sent with the keys added before the exception.
     */
    private void sendMAil() {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("inv_no", invoiceNumber);
            jsonObject.put("pid", pid);
            jsonObject.put("email_id", MySharedPreferences.getString(mActivity, AppConstant.KEY_EMAIL));
            jsonObject.put("contact_person_email", "");
            // The company name and the empty contact email are fixed values, not taken from the
            // order.
            jsonObject.put("company_name", "IOCL");
            String message = "sendMAil: " + jsonObject;
        } catch (JSONException e) {
            String message = "Message: " + e.getMessage();
        }
        ApiInterface apiInterface = ApiClient.getBillingClient().create(ApiInterface.class);
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), "send_mail");

        Call<OrderCreated> paymentreportList = apiInterface.sendMail("send_mail", jsonObject);
        // Both callbacks only hide the progress dialog; the response body is not read.
        paymentreportList.enqueue(new Callback<OrderCreated>() {
            @Override
            public void onResponse(@NonNull Call<OrderCreated> call, @NonNull Response<OrderCreated> response) {
                mActivity.hideProgressDialog(mActivity);

            }

            @Override
            public void onFailure(@NonNull Call<OrderCreated> call, @NonNull Throwable t) {
                mActivity.hideProgressDialog(mActivity);

            }


        });
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ticket_id, container, false);
        mActivity = (NavigationDrawerActivity) getActivity();
        MySharedPreferences.getInstance(mActivity);
        // getArguments() is dereferenced directly, so this fragment must be created with a Bundle
        // holding url, invoice_no, pid, leadNumber, billing_id and the address and contact keys.
        Bundle bundle = getArguments();
        url = bundle.getString("url");
        invoiceNumber = bundle.getString("invoice_no");
        pid = bundle.getString("pid");
        String leadNumber = bundle.getString("leadNumber");
        imageUrl = new ArrayList<>();
        // The mail request is sent each time the view is created, right after invoiceNumber and
        // pid are read.
        sendMAil();
        banners = new ArrayList<>();
        login_id = MySharedPreferences.getString(mActivity, AppConstant.LOG_Must_Id);
        userId = MySharedPreferences.getString(mActivity, "user_id");
        String Address = bundle.getString(AppConstant.KEY_ADDRESS);
        String Contact = bundle.getString(AppConstant.KEY_CONTACTNUMBER);

        lottieAnimationView = view.findViewById(R.id.lottieAnimation);
        tvBilling = view.findViewById(R.id.tv_billing_id);
        tvAddress = view.findViewById(R.id.tvAddress);
        tvMobile = view.findViewById(R.id.tvMobile);
        viewInvoice = view.findViewById(R.id.invoice);
        vfImage = view.findViewById(R.id.imageview_src);
        ImageView ivTruck = view.findViewById(R.id.imageview_truck);
        // Slides the truck 700 pixels to the right over 12000 ms, restarting from its start
        // position forever.
        animation = new TranslateAnimation(0.0f, 700.0f, 0.0f, 0.0f);
        animation.setDuration(12000);
        animation.setRepeatCount(Animation.INFINITE);
        // Plays the "complete" raw animation and loops it indefinitely.
        lottieAnimationView.setAnimation(R.raw.complete);
        lottieAnimationView.resumeAnimation();
        lottieAnimationView.setRepeatCount(ValueAnimator.INFINITE);
        ivTruck.startAnimation(animation);
        bBundle = getArguments();

        billingID = bBundle.getString("billing_id");
        tvBilling.setText("Your Order ID for this order is " + billingID);
        // tvBilling is set twice; the second text, built with leadNumber, is the one shown.
        tvBilling.setText("Your Order ID for this order is " + leadNumber);
        tvAddress.setText(Address);
        tvMobile.setText(Contact);
        // Changes the title on the host activity's shared toolbar.
        mActivity.tvToolbar.setText("Your Order");
        viewInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog1(v);
            }
        });


        return view;

    }


    public void download(View view) {


    }

    /**
     * Shows the download prompt. OK downloads the URL from the arguments and closes the dialog
     * only when storage permission is already held; otherwise the dialog stays open, so tapping OK
     * again after granting starts the download. Cancel just closes it.
     */
    public void openDialog1(View view) {
        final Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.download_backgroungd);

        Button ok = dialog.findViewById(R.id.ok);
        Button cancel = dialog.findViewById(R.id.cancel);
        ok.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.FROYO)
            @Override
            public void onClick(View view) {
                if (isStoragePermissionGranted()) {
                    downLoad(url);

                    dialog.dismiss();
                }

            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
