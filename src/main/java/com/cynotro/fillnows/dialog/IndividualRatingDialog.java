/*
 * Shows a dialog with a vehicle's star-rating breakdown and a paged list of either reviews or
 * testimonials, fetched from the server with Retrofit. onCreateDialog reads the vehicle id, name
 * and total count from the arguments, wires the click handlers, sends the first "ALL" rating
 * request and installs the review list. Both tabs share one RecyclerView, one layout manager field
 * and the paging state (page_no, previousTotal, isLoading), so each tab switch or star filter
 * resets the page and previous total before a fresh first-page request. Scroll listeners request
 * the next page near the end of the list, and each response is appended to whichever adapter the
 * field refers to when it arrives.
 */
package com.cynotro.fillnows.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynotro.fillnows.R;
import com.cynotro.fillnows.activity.NavigationDrawerActivity;
import com.cynotro.fillnows.adapter.RatingReviewAdapter;
import com.cynotro.fillnows.adapter.TestimonialAdapter;
import com.cynotro.fillnows.interfaces.ApiInterface;
import com.cynotro.fillnows.model.ratings.RatingModel;
import com.cynotro.fillnows.model.ratings.TestimonialModel;
import com.cynotro.fillnows.network.ApiClient;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A DialogFragment whose content view is built in onCreateDialog, so the view fields below are
 * bound there through setIds rather than in onCreateView.
 */
public class IndividualRatingDialog  extends DialogFragment {

    private TextView ratingReviewTab, testimonialTab, vehicleNameText, fiveStarPercentageText, fourStarPercentageText, threeStarPercentageText,  twoStarPercentageText, oneStarPercentageText;
    private String vehicleId, vehicleName, count;
    public NavigationDrawerActivity mActivity;
    private RecyclerView ratingListRecyclerView;
    private ProgressBar progressBar, fiveStarProgress, fourStarProgress, threeStarProgress, twoStarProgress, oneStarProgress;
    TestimonialAdapter testimonialAdapter;
    RatingReviewAdapter ratingReviewAdapter;
    LinearLayoutManager layoutManager;
    /**
     * Starts true so the first downward scroll only records the current item count in
     * previousTotal. It is set true again after each next-page request and cleared once the list
     * has grown past previousTotal.
     */
    private boolean isLoading = true;
    private int  totalitemCount, visibleitemCount, previousTotal = 0, pastVisibleitem;
    /**
     * visibleThreshold is how many items from the end trigger the next page; page_no is the last
     * page requested and is shared by both tabs.
     */
    private int visibleThreshold = 10, page_no = 1;
    /**
     * Stays false until the first testimonial request finishes. By then setTestimonialRecyclerView
     * has already created testimonialAdapter, so the tab handler uses this flag to avoid clearing
     * an adapter that does not exist yet.
     */
    private boolean flag = false;
    private ArrayList<RatingModel.RatingReviewModel> reviewModelArrayList;
    private ArrayList<TestimonialModel.TestimonialData> testimonialDataArrayList;
    private LinearLayout ratesLayout, fiveStarLayout, fourStarLayout, threeStarLayout, twoStarLayout, oneStarLayout;
    /**
     * Star counts from the latest applied rating response, kept as strings. saveStars holds the
     * filter of that response ("ALL" or "1" to "5") and is reused when the review list loads
     * further pages.
     */
    private String fiveStar = "", fourStar = "", threeStar = "", twoStar = "", oneStar = "", saveStars;
    /**
     * Incremented by each getRatings call so that only the newest rating response is applied.
     */
    private int ratingRequestNo = 0;

    /**
     * Wires the two tabs and the five star rows. Each handler shows the activity's progress dialog
     * before starting a request, and the response or failure callback hides it.
     */
    private void clickListener(){
        ratingReviewTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The star breakdown is shown only with reviews.
                ratesLayout.setVisibility(View.VISIBLE);
                mActivity.showProgressDialog(mActivity);
                // The old adapter is cleared and notified before setRatingListRecyclerView
                // replaces it. The request below is asynchronous, so its response goes to the new
                // adapter that the field refers to when the callback runs.
                ratingReviewAdapter.clearData();
                page_no = 1;
                previousTotal = 0;
                ratingReviewAdapter.notifyDataSetChanged();
                getRatings(page_no, "ALL");
                setRatingListRecyclerView();
                // Swaps the highlighted background and text colour between the two tabs.
                ratingReviewTab.setBackground(getResources().getDrawable(R.drawable.d_blue));
                ratingReviewTab.setTextColor(getResources().getColor(R.color.c_white));
                testimonialTab.setBackground(getResources().getDrawable(R.drawable.date_slot_select));
                testimonialTab.setTextColor(getResources().getColor(R.color.c_dark_blue));
            }
        });
        testimonialTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ratesLayout.setVisibility(View.GONE);
                mActivity.showProgressDialog(mActivity);
                // page_no and previousTotal are reset even on the first visit, because the review
                // list may already have advanced them.
                page_no = 1;
                previousTotal = 0;
                // Skipped on the first visit, when testimonialAdapter has not been created.
                if(flag == true){
                    testimonialAdapter.clearData();
                    page_no = 1;
                    previousTotal = 0;
                    testimonialAdapter.notifyDataSetChanged();
                }
                getTestimonials(page_no);
                setTestimonialRecyclerView();
                testimonialTab.setBackground(getResources().getDrawable(R.drawable.d_blue));
                testimonialTab.setTextColor(getResources().getColor(R.color.c_white));
                ratingReviewTab.setBackground(getResources().getDrawable(R.drawable.date_slot_select));
                ratingReviewTab.setTextColor(getResources().getColor(R.color.c_dark_blue));
            }
        });

        // Star rows keep the current adapter and only restart paging with a filter. The tapped
        // value becomes saveStars once its response succeeds, so later pages keep the same filter.
        fiveStarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mActivity.showProgressDialog(mActivity);
                ratingReviewAdapter.clearData();
                page_no = 1;
                previousTotal = 0;
                ratingReviewAdapter.notifyDataSetChanged();
                getRatings(page_no, "5");

            }
        });

        // The rows for four down to one star repeat the five-star handler, each with its own
        // filter value.
        fourStarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mActivity.showProgressDialog(mActivity);
                ratingReviewAdapter.clearData();
                page_no = 1;
                previousTotal = 0;
                ratingReviewAdapter.notifyDataSetChanged();
                getRatings(page_no, "4");

            }
        });

        threeStarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mActivity.showProgressDialog(mActivity);
                ratingReviewAdapter.clearData();
                page_no = 1;
                previousTotal = 0;
                ratingReviewAdapter.notifyDataSetChanged();
                getRatings(page_no, "3");

            }
        });

        twoStarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mActivity.showProgressDialog(mActivity);
                ratingReviewAdapter.clearData();
                page_no = 1;
                previousTotal = 0;
                ratingReviewAdapter.notifyDataSetChanged();
                getRatings(page_no, "2");

            }
        });

        oneStarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mActivity.showProgressDialog(mActivity);
                ratingReviewAdapter.clearData();
                page_no = 1;
                previousTotal = 0;
                ratingReviewAdapter.notifyDataSetChanged();
                getRatings(page_no, "1");

            }
        });


    }

    /**
     * Fetches one page of ratings for vehicleId, filtered by star ("ALL" or a digit). It refills
     * the five percentage bars from the response's rating graph and appends the page's reviews to
     * ratingReviewAdapter. The graph is recomputed on every page, not just the first.
     */
    private void getRatings(int page_no, String star){

        ApiInterface apiService = ApiClient.getClientCI().create(ApiInterface.class);
        Call<RatingModel> call = apiService.getRatings(vehicleId, page_no, star);
        // Tags this request. For example, tapping five stars and then four quickly issues requests
        // 1 and 2; when response 1 arrives, 1 != 2, so it is dropped. The check returns before
        // hiding the progress dialog, leaving that to the newest request.
        final int requestNo = ++ratingRequestNo;

        call.enqueue(new Callback<RatingModel>() {
            @Override
            public void onResponse(Call<RatingModel> call, Response<RatingModel> response) {
                if (requestNo != ratingRequestNo) return;
                mActivity.hideProgressDialog(mActivity);
                try {
                    if (response.body() != null) {
                        if (response.body().getSucc() == true) {

                            saveStars = star;
                            // getRatingGraphs is read by position, from index 4 for five stars
                            // down to index 0 for one star, and a null count is treated as "0".
                            // The list must hold at least five entries; otherwise get throws and
                            // the catch below drops the whole response.
                            fiveStar = response.body().getRatingGraphs().get(4).getCount() == null ? "0"
                                    : response.body().getRatingGraphs().get(4).getCount();
                            // Percentage of the total count passed in the arguments, rounded to a
                            // whole number. Three five-star ratings out of "12" gives 3/12*100 =
                            // 25.0, formatted "25", shown as 25% and set as the bar's progress; 2
                            // out of 3 gives 66.67, formatted "67". If count is not numeric or the
                            // result does not format as an integer, the exception is caught below
                            // and this response's reviews are not added.
                            String pofiveStar = String.format("%.0f", (Double.parseDouble(fiveStar) /
                                    Double.parseDouble(count)) * 100);
                            fiveStarPercentageText.setText(pofiveStar + "%");
                            fiveStarProgress.setProgress(Integer.parseInt(pofiveStar));
                            fourStar = response.body().getRatingGraphs().get(3).getCount() == null ? "0"
                                    : response.body().getRatingGraphs().get(3).getCount();
                            String pofourStar = String.format("%.0f", (Double.parseDouble(fourStar) /
                                    Double.parseDouble(count)) * 100);
                            fourStarPercentageText.setText(pofourStar + "%");
                            fourStarProgress.setProgress(Integer.parseInt(pofourStar));
                            threeStar = response.body().getRatingGraphs().get(2).getCount() == null ? "0"
                                    : response.body().getRatingGraphs().get(2).getCount();
                            String pothreeStar = String.format("%.0f", (Double.parseDouble(threeStar) /
                                    Double.parseDouble(count)) * 100);
                            threeStarPercentageText.setText(pothreeStar + "%");
                            threeStarProgress.setProgress(Integer.parseInt(pothreeStar));
                            twoStar = response.body().getRatingGraphs().get(1).getCount() == null ? "0"
                                    : response.body().getRatingGraphs().get(1).getCount();
                            String potwoStar = String.format("%.0f", (Double.parseDouble(twoStar) /
                                    Double.parseDouble(count)) * 100);
                            twoStarPercentageText.setText(potwoStar + "%");
                            twoStarProgress.setProgress(Integer.parseInt(potwoStar));
                            oneStar = response.body().getRatingGraphs().get(0).getCount() == null ? "0"
                                    : response.body().getRatingGraphs().get(0).getCount();
                            String pooneStar = String.format("%.0f", (Double.parseDouble(oneStar) /
                                    Double.parseDouble(count)) * 100);
                            oneStarPercentageText.setText(pooneStar + "%");
                            oneStarProgress.setProgress(Integer.parseInt(pooneStar));

                            // The page replaces the reviewModelArrayList reference and is appended
                            // through addData. A null or empty page shows a "No Data" toast, and
                            // because the item count does not grow, the scroll listener keeps
                            // isLoading true and requests no further pages.
                            reviewModelArrayList = response.body().getRatingReviewModels();
                            if (reviewModelArrayList != null && reviewModelArrayList.size() > 0) {
                                progressBar.setVisibility(View.GONE);
                                ratingReviewAdapter.addData(reviewModelArrayList);
                            } else {
                                progressBar.setVisibility(View.GONE);
                                Toast.makeText(mActivity, "No Data", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    // malformed responses are ignored
                }
            }

            @Override
            public void onFailure(Call<RatingModel> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                mActivity.hideProgressDialog(mActivity);
            }
        });
    }

    /**
     * Fetches one page of testimonials for vehicleId and appends it to testimonialAdapter. These
     * requests are not tagged, so every response that arrives is applied.
     */
    private void getTestimonials(int page_no){

        ApiInterface apiService = ApiClient.getClientCI().create(ApiInterface.class);
        Call<TestimonialModel> call = apiService.getTestimonials(vehicleId, page_no);

        call.enqueue(new Callback<TestimonialModel>() {
            @Override
            public void onResponse(Call<TestimonialModel> call, Response<TestimonialModel> response) {
                // Set on both success and failure, so the testimonial tab can tell that its
                // adapter exists.
                flag = true;
                mActivity.hideProgressDialog(mActivity);
                try {
                    if (response.body() != null) {
                        if (response.body().getSucc() == true) {

                            testimonialDataArrayList = response.body().getTestimonialData();
                            if (testimonialDataArrayList != null && testimonialDataArrayList.size() > 0) {
                                progressBar.setVisibility(View.GONE);
                                testimonialAdapter.addData(testimonialDataArrayList);
                            } else {
                                progressBar.setVisibility(View.GONE);
                                Toast.makeText(mActivity, "No Data", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    // malformed responses are ignored
                }
            }

            @Override
            public void onFailure(Call<TestimonialModel> call, Throwable t) {
                flag = true;
                progressBar.setVisibility(View.GONE);
                mActivity.hideProgressDialog(mActivity);
            }
        });
    }

    /**
     * Binds every view field from the inflated dialog layout. It must run before clickListener and
     * the two RecyclerView setup methods, which all use these fields.
     */
    private void setIds(View view) {

        ratingReviewTab = view.findViewById(R.id.ratingReviewTab);
        testimonialTab = view.findViewById(R.id.testimonialTab);
        ratingListRecyclerView = view.findViewById(R.id.ratingListRecyclerView);
        vehicleNameText = view.findViewById(R.id.vehicleNameText);
        progressBar = view.findViewById(R.id.progressbar);
        fiveStarProgress = view.findViewById(R.id.fiveStarProgress);
        fourStarProgress = view.findViewById(R.id.fourStarProgress);
        threeStarProgress = view.findViewById(R.id.threeStarProgress);
        twoStarProgress = view.findViewById(R.id.twoStarProgress);
        oneStarProgress = view.findViewById(R.id.oneStarProgress);
        fiveStarPercentageText = view.findViewById(R.id.fiveStarPercentage);
        fourStarPercentageText = view.findViewById(R.id.fourStarPercentage);
        threeStarPercentageText = view.findViewById(R.id.threeStarPercentage);
        twoStarPercentageText = view.findViewById(R.id.twoStarPercentage);
        oneStarPercentageText = view.findViewById(R.id.oneStarPercentage);
        ratesLayout = view.findViewById(R.id.ratesLayout);
        fiveStarLayout = view.findViewById(R.id.fiveStarLayout);
        fourStarLayout = view.findViewById(R.id.fourStarLayout);
        threeStarLayout = view.findViewById(R.id.threeStarLayout);
        twoStarLayout = view.findViewById(R.id.twoStarLayout);
        oneStarLayout = view.findViewById(R.id.oneStarLayout);

    }

    /**
     * Installs a fresh, empty RatingReviewAdapter with a new layout manager on the shared
     * RecyclerView.
     */
    private void setRatingListRecyclerView(){

        reviewModelArrayList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(mActivity);
        ratingListRecyclerView.setLayoutManager(layoutManager);
        ratingReviewAdapter = new RatingReviewAdapter(reviewModelArrayList, mActivity);
        ratingListRecyclerView.setAdapter(ratingReviewAdapter);
        // Removes the other tab's scroll listener, so only one paging listener runs on the shared
        // RecyclerView.
        ratingListRecyclerView.clearOnScrollListeners();
        ratingListRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Counts come from the current layoutManager field, which is the one attached by
                // the latest setup call.
                visibleitemCount = layoutManager.getChildCount();
                totalitemCount = layoutManager.getItemCount();
                pastVisibleitem = layoutManager.findFirstVisibleItemPosition();

                // Only downward scrolls can trigger paging.
                if (dy > 0) {
                    if (isLoading) {
                        // A grown item count means the last requested page has arrived, so paging
                        // is re-enabled and the new total is recorded.
                        if (totalitemCount > previousTotal) {
                            isLoading = false;
                            previousTotal = totalitemCount;
                        }
                    }

                    // load the next page when nearing the end of the list
                    if (!isLoading && (totalitemCount - visibleitemCount) <= (pastVisibleitem + visibleThreshold)) {
                        // Example: with 20 items, 6 on screen and the first visible at position 5,
                        // 20 - 6 = 14 <= 5 + 10 = 15, so page 2 is requested with the saved
                        // filter. isLoading then blocks further requests until the total passes
                        // 20.
                        page_no++;
                        progressBar.setVisibility(View.VISIBLE);
                        getRatings(page_no, saveStars);
                        isLoading = true;
                    }
                }

            }
        });

    }

    /**
     * Mirrors setRatingListRecyclerView for testimonials, replacing the adapter, layout manager
     * and scroll listener on the same RecyclerView. The paging counters are shared with the review
     * list.
     */
    private void setTestimonialRecyclerView(){

        testimonialDataArrayList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(mActivity);
        ratingListRecyclerView.setLayoutManager(layoutManager);
        testimonialAdapter = new TestimonialAdapter(testimonialDataArrayList, mActivity);
        ratingListRecyclerView.setAdapter(testimonialAdapter);
        ratingListRecyclerView.clearOnScrollListeners();
        ratingListRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                visibleitemCount = layoutManager.getChildCount();
                totalitemCount = layoutManager.getItemCount();
                pastVisibleitem = layoutManager.findFirstVisibleItemPosition();

                if (dy > 0) {
                    if (isLoading) {
                        if (totalitemCount > previousTotal) {
                            isLoading = false;
                            previousTotal = totalitemCount;
                        }
                    }

                    // load the next page when nearing the end of the list
                    if (!isLoading && (totalitemCount - visibleitemCount) <= (pastVisibleitem + visibleThreshold)) {
                        // Requests the next testimonial page, using the same threshold rule as the
                        // review list.
                        page_no++;
                        progressBar.setVisibility(View.VISIBLE);
                        getTestimonials(page_no);
                        isLoading = true;
                    }
                }

            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a NavigationDrawerActivity, or this cast throws. Its progress dialog
        // helpers are called throughout the fragment.
        mActivity = (NavigationDrawerActivity) getActivity();

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Inflated against a temporary LinearLayout without attaching, so the root's layout
        // parameters are resolved before it becomes the dialog content.
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        LinearLayout linearLayout = new LinearLayout(getActivity());
        View view = layoutInflater.inflate(R.layout.individual_rating_dialog, linearLayout, false);
        setIds(view);
        Bundle bundle = getArguments();
        // The arguments must carry vehicle_id, vehicle_name and count. Count is the total used as
        // the denominator of every star percentage.
        vehicleId = bundle.getString("vehicle_id");
        vehicleName = bundle.getString("vehicle_name");
        count = bundle.getString("count");

        vehicleNameText.setText(vehicleName);
        clickListener();
        mActivity.showProgressDialog(mActivity);
        // The first request is sent before the adapter exists. The adapter is created on the next
        // line, and the callback reads the field only when the response arrives on the main
        // thread.
        getRatings(page_no, "ALL");
        setRatingListRecyclerView();

        Dialog dialog = new Dialog(getActivity());
        // The title bar is removed before setContentView, as requestWindowFeature requires.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        return dialog;

    }

    @Override
    public void onResume() {
        super.onResume();

        // Widens the dialog window to the full screen width, with height wrapping its content.
        // This runs here because the dialog's window exists by onResume.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);

    }

}
