/*
 * Shows the confirmation screen after an order is placed. It displays the order's lead number, the
 * delivery address and the contact number, alongside a looping truck animation and a Lottie
 * animation. While the view is built, it posts a "send_mail" request to the billing client
 * carrying the invoice number and pid from the fragment arguments. An invoice button opens a
 * dialog; after the storage permission check passes, it hands the url argument to the system
 * DownloadManager. The Context stored in onAttach is used by the dialog, the download and the
 * permission check.
 */
package com.obnedor.fillnows.fragment;

import android.Manifest;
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
import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;
import com.obnedor.fillnows.constant.AppConstant;
import com.obnedor.fillnows.interfaces.ApiInterface;
import com.obnedor.fillnows.model.OrderCreated.OrderCreated;
import com.obnedor.fillnows.model.banner.Banner;
import com.obnedor.fillnows.network.ApiClient;
import com.obnedor.fillnows.preference.MySharedPreferences;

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
    private NavigationDrawerActivity mActivity;
    private Context mContext;
    private TextView tvBilling;
    private TextView tvAddress;
    private TextView tvMobile;
    private LottieAnimationView lottieAnimationView;
    private Button viewInvoice;
    private String userId;
    private Animation animation;
    private ViewFlipper vfImage;
    private String pid;
    private String login_id;
    private String invoiceNumber;
    private Bundle bBundle;
    /**
     * Starts empty and is replaced by the "billing_id" argument in onCreateView.
     */
    private String billingID = "";
    /**
     * The file link from the "url" argument. downLoad reads it when OK is tapped in the invoice
     * dialog.
     */
    String url = "";
    public ArrayList<String> imageUrl;
    public int viewFlipperImage[] = {R.drawable.ic_petrol, R.drawable.ic_petrol, R.drawable.ic_petrol};

    List<Banner> banners;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ticket_id, container, false);
        mActivity = (NavigationDrawerActivity) getActivity();
        MySharedPreferences.getInstance(mActivity);
        // Every value is read from the arguments by key. A key that is absent gives null, and that
        // null is then shown or sent as is.
        Bundle bundle = getArguments();
        url = bundle.getString("url");
        invoiceNumber = bundle.getString("invoice_no");
        pid = bundle.getString("pid");
        String leadNumber = bundle.getString("leadNumber");
        imageUrl = new ArrayList<>();
        // Placed after invoiceNumber and pid are read, since sendMAil puts both into the request
        // body. The mail request is sent each time this view is created.
        sendMAil();

        banners = new ArrayList<>();
        login_id = MySharedPreferences.getString(mActivity, AppConstant.LOG_Must_Id);
        userId = MySharedPreferences.getString(mActivity, "user_id");
        String address = bundle.getString(AppConstant.KEY_ADDRESS);
        String contactNumber = bundle.getString(AppConstant.KEY_CONTACTNUMBER);

        lottieAnimationView = view.findViewById(R.id.lottieAnimation);
        tvBilling = view.findViewById(R.id.tv_billing_id);
        tvAddress = view.findViewById(R.id.tvAddress);
        tvMobile = view.findViewById(R.id.tvMobile);
        viewInvoice = view.findViewById(R.id.invoice);
        vfImage = view.findViewById(R.id.imageview_src);
        ImageView ivTruck = view.findViewById(R.id.imageview_truck);
        // Moves the truck 700 pixels to the right over 12 seconds. It then jumps back and repeats
        // without end.
        animation = new TranslateAnimation(0, 700, 0, 0);
        animation.setDuration(12000);
        animation.setRepeatCount(Animation.INFINITE);
        lottieAnimationView.setAnimation(R.raw.complete);
        lottieAnimationView.resumeAnimation();
        lottieAnimationView.setRepeatCount(Animation.INFINITE);
        ivTruck.startAnimation(animation);
        bBundle = getArguments();
        billingID = bBundle.getString("billing_id");
        tvBilling.setText("Your Order ID for this order is " + billingID);
        // This second setText replaces the first one, so the lead number is the text shown, while
        // billingID stays in its field.
        tvBilling.setText("Your Order ID for this order is " +leadNumber);
        tvAddress.setText(address);
        tvMobile.setText(contactNumber);
        mActivity.tvToolbar.setText("Your Order");
        viewInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDialog1(view);
            }
        });


        return view;
    }
    /**
     * Queues the file at the given url with the system DownloadManager and shows a toast at once,
     * without waiting for the download to finish.
     */
    @RequiresApi(api = Build.VERSION_CODES.FROYO)
    private void downLoad(String url){
        // This "Dummy" path under the app's external files directory is given as the first
        // destination. The public-directory call below replaces it.
        File folder = new File(mContext.getExternalFilesDir(null), "Dummy");
        File wallpaperDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Creates the public Downloads directory if it does not exist yet.
        if (!wallpaperDirectory.exists()){
            wallpaperDirectory.mkdirs();
        }
        // setDestinationInExternalPublicDir comes after setDestinationUri and overrides it, so the
        // file is saved as performa.pdf in Downloads. Metered and roaming connections are both
        // allowed.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle("Performa file")
                .setDescription("Downloading")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                .setDestinationUri(Uri.fromFile(folder))
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,"performa.pdf")
                .setAllowedOverMetered(true)
                .setAllowedOverRoaming(true);
        DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        // The id returned by enqueue is not kept. The download continues in the system service,
        // which shows a visible notification.
        downloadManager.enqueue(request);
        Toast.makeText(mActivity, "File Downloading Watch ur notification", Toast.LENGTH_SHORT).show();
    }

  /**
   * Builds a JSON body with the invoice number, pid, the stored email and fixed company fields. It
   * posts this with the function name "send_mail". Both success and failure only dismiss the
   * progress dialog; the reply body is not read.
   */
  private void sendMAil(){

      JSONObject jsonObject = new JSONObject();

      try {

          jsonObject.put("inv_no",invoiceNumber);
          jsonObject.put("pid",pid);
          jsonObject.put("email_id",MySharedPreferences.getString(mActivity,AppConstant.KEY_EMAIL));
          jsonObject.put("contact_person_email","");
          jsonObject.put("company_name","IOCL");
      } catch (JSONException e) {
          // the request is still sent with the fields put so far
      }

       ApiInterface apiInterface = ApiClient.getBillingClient().create(ApiInterface.class);
      RequestBody fun_name = RequestBody.create(MediaType.parse("text/plain"),"send_mail");

      Call<OrderCreated> call = apiInterface.sendMail("send_mail",jsonObject);
      call.enqueue(new Callback<OrderCreated>() {
          @Override
          public void onResponse(Call<OrderCreated> call, Response<OrderCreated> response) {
              mActivity.hideProgressDialog(mActivity);
          }

          @Override
          public void onFailure(Call<OrderCreated> call, Throwable t) {
              mActivity.hideProgressDialog(mActivity);
          }
      });
  }

    /**
     * OK starts the download and closes the dialog only when isStoragePermissionGranted returns
     * true. Otherwise, the dialog stays open while the system permission prompt is shown. Cancel
     * just dismisses it.
     */
    public void openDialog1(View v) {
        Dialog dialog=new Dialog(mContext);
        dialog.setContentView(R.layout.download_backgroungd);
        Button btnOk=dialog.findViewById(R.id.ok);
        Button btnCancel = dialog.findViewById(R.id.cancel);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.FROYO)
            @Override
            public void onClick(View v) {
                if (isStoragePermissionGranted()) {
                    downLoad(url);
                    dialog.dismiss();
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    public void download(View v){

    }
    /**
     * On API 23 and above, it checks WRITE_EXTERNAL_STORAGE at runtime. If the permission is
     * missing, it requests it with request code 1 and returns false, so nothing downloads on that
     * tap. Below API 23, it returns true.
     */
    private boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mContext.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {

                return true;
            } else {

                // The Context stored in onAttach is cast to Activity here, because
                // requestPermissions needs an Activity.
                ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation

            return true;
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored here because onAttach runs before onCreateView. The dialog, the download and the
        // permission check all read mContext.
        mContext=context;
    }
}
