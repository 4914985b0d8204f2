/*
 * Shows a vehicle's star-rating breakdown, its paged reviews and its paged testimonials in a
 * full-width dialog hosted by NavigationDrawerActivity. onCreateDialog reads the vehicle id, name
 * and total rating count from the arguments, starts the first "ALL" ratings request and sets up
 * the review list. Tab and star-row clicks reset the shared paging state and send a fresh request
 * through getRatings or getTestimonials. Both lists share one RecyclerView, one layoutManager
 * field and the fields page_no, previousTotal and isLoading, so each reset and each scroll
 * listener must keep these in step. Replies arrive through Retrofit callbacks, which hide the
 * host's progress dialog and append rows to the current adapter.
 */
package com.obnedor.fillnows.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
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

import com.obnedor.fillnows.R;
import com.obnedor.fillnows.activity.NavigationDrawerActivity;
import com.obnedor.fillnows.adapter.RatingReviewAdapter;
import com.obnedor.fillnows.adapter.TestimonialAdapter;
import com.obnedor.fillnows.interfaces.ApiInterface;
import com.obnedor.fillnows.model.ratings.RatingModel;
import com.obnedor.fillnows.model.ratings.TestimonialModel;
import com.obnedor.fillnows.network.ApiClient;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IndividualRatingDialog extends DialogFragment {

    /**
     * Host activity, set in onCreate before onCreateDialog runs; callbacks use it for the progress
     * dialog and toasts, and both adapters are built with it.
     */
    public NavigationDrawerActivity mActivity = null;

    private TextView ratingReviewTab, testimonialTab, vehicleNameText;

    /**
     * Replaced each time a list is set up; the active scroll listener reads its counts from
     * whichever manager is current.
     */
    LinearLayoutManager layoutManager;
    RatingReviewAdapter ratingReviewAdapter;
    TestimonialAdapter testimonialAdapter;

    /**
     * True while a page request is outstanding. It starts true so that no further page is
     * requested until the first page's rows have arrived.
     */
    private boolean isLoading = true;
    /**
     * Item count recorded when the last page landed; a larger count means the outstanding page has
     * been appended.
     */
    private int previousTotal = 0;
    /**
     * Number of rows left below the visible window at which the next page is fetched.
     */
    private int visibleThreshold = 10;

    /**
     * Page last requested for the list on screen; every tab or star click resets it to 1, and the
     * failure callbacks step it back.
     */
    private int page_no = 1;
    private int visibleitemCount, totalitemCount, pastVisibleitem;

    private RecyclerView ratingListRecyclerView;

    private ArrayList<RatingModel.RatingReviewModel> reviewModelArrayList;
    private ArrayList<TestimonialModel.TestimonialData> testimonialDataArrayList;

    private LinearLayout ratesLayout, fiveStarLayout, fourStarLayout, threeStarLayout, twoStarLayout, oneStarLayout;

    private ProgressBar progressBar, fiveStarProgress, fourStarProgress, threeStarProgress, twoStarProgress, oneStarProgress;

    private TextView fiveStarPercentageText, fourStarPercentageText, threeStarPercentageText, twoStarPercentageText, oneStarPercentageText;

    /**
     * Becomes true once any testimonial reply or failure arrives, which also means
     * setTestimonialRecyclerView has created testimonialAdapter; the testimonial tab checks it
     * before clearing that adapter.
     */
    private boolean flag = false;

    /**
     * Identifies the latest ratings request; replies to earlier requests are ignored.
     */
    private int ratingRequestId = 0;


    /**
     * Latest per-star counts taken from the rating graph, set to "0" when the server sends no
     * count for a star.
     */
    private String fiveStar = "";
    private String fourStar = "";
    private String threeStar = "";
    private String twoStar = "";
    private String oneStar = "";

    /**
     * Total rating count from the arguments; the denominator for every star percentage.
     */
    private String count;
    /**
     * Filter of the last successful ratings reply ("ALL" or "1" to "5"), reused by the scroll
     * listener so later pages keep the same filter.
     */
    private String saveStars;
    private String vehicleId;
    private String vehicleName;

    /**
     * Attaches handlers to the two tabs and the five star rows; each handler shows the progress
     * dialog, resets page_no, previousTotal and isLoading, then requests page 1.
     */
    private void clickListener() {
        ratingReviewTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ratesLayout.setVisibility(View.VISIBLE);

                mActivity.showProgressDialog(mActivity);
                ratingReviewAdapter.clearData();
                page_no = 1;
                previousTotal = 0;
                isLoading = true;
                ratingReviewAdapter.notifyDataSetChanged();
                // The request goes out before the new adapter is installed; its reply comes back
                // later through the callback and adds rows to the adapter that
                // setRatingListRecyclerView creates below.
                getRatings(page_no, "ALL");
                setRatingListRecyclerView();
                ratingReviewTab.setBackground(getResources().getDrawable(R.drawable.d_blue));
                ratingReviewTab.setTextColor(getResources().getColor(R.color.c_white));
                testimonialTab.setBackground(getResources().getDrawable(R.drawable.date_slot_select));
                testimonialTab.setTextColor(getResources().getColor(R.color.c_dark_blue));
            }
        });

        testimonialTab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ratesLayout.setVisibility(View.GONE);
                mActivity.showProgressDialog(mActivity);
                page_no = 1;
                previousTotal = 0;
                isLoading = true;
                // testimonialAdapter stays null until the first testimonial load has set it up, so
                // it is cleared only once flag shows that a reply has come back.
                if (flag) {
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
        fiveStarLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Star rows only filter the review list: the adapter and its scroll listener are
                // kept, and once the reply stores the new filter in saveStars, later pages use it
                // too.
                mActivity.showProgressDialog(mActivity);
                ratingReviewAdapter.clearData();
                page_no = 1;
                previousTotal = 0;
                isLoading = true;
                ratingReviewAdapter.notifyDataSetChanged();
                getRatings(page_no, "5");

            }
        });
        fourStarLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.showProgressDialog(mActivity);
                ratingReviewAdapter.clearData();
                page_no = 1;
                previousTotal = 0;
                isLoading = true;
                ratingReviewAdapter.notifyDataSetChanged();
                getRatings(page_no, "4");
            }
        });
        threeStarLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.showProgressDialog(mActivity);
                ratingReviewAdapter.clearData();
                page_no = 1;
                previousTotal = 0;
                isLoading = true;
                ratingReviewAdapter.notifyDataSetChanged();
                getRatings(page_no, "3");
            }
        });
        twoStarLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                mActivity.showProgressDialog(mActivity);
                ratingReviewAdapter.clearData();
                page_no = 1;
                previousTotal = 0;
                isLoading = true;
                ratingReviewAdapter.notifyDataSetChanged();
                getRatings(page_no, "2");
            }
        });
        oneStarLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.showProgressDialog(mActivity);
                ratingReviewAdapter.clearData();
                page_no = 1;
                previousTotal = 0;
                isLoading = true;
                ratingReviewAdapter.notifyDataSetChanged();
                getRatings(page_no, "1");
            }
        });
    }

    /**
     * Fetches one page of ratings for vehicleId with the given filter. Each call increments
     * ratingRequestId and its callback keeps the id it took, so only the newest call updates the
     * graph and list, hides the progress dialog or rolls back paging.
     */
    private void getRatings(int page_no,String filter) {
        ApiInterface apiService = ApiClient.getClientCI().create(ApiInterface.class);
        Call<RatingModel> call;
        call = apiService.getRatings(vehicleId, page_no,filter);
        final int requestId = ++ratingRequestId;

        call.enqueue(new Callback<RatingModel>() {
            @Override
            public void onResponse(Call<RatingModel> call, Response<RatingModel> response) {
                if (requestId != ratingRequestId) {
                    return;
                }
                // Only the newest reply hides the dialog; an outdated one has already returned
                // above and leaves that to the latest call.
                mActivity.hideProgressDialog(mActivity);
                try {
                    if (response.body() != null) {
                        if (response.body().getSucc()) {
                            saveStars=filter;
                            // Graph entries are read by position, index 4 for five stars down to
                            // index 0 for one star, so the list needs at least five entries or the
                            // catch drops the reply. Example: fiveStar "30" and count "120" give
                            // 0.25 × 100 = 25.0, formatted as "25", shown as "25%" and set as
                            // progress 25.
                            fiveStar = response.body().getRatingGraphs().get(4).getCount() == null ? "0" : response.body().getRatingGraphs().get(4).getCount();
                            // %.0f rounds to a whole number so that Integer.parseInt can read it.
                            // If count is "0" the quotient is not finite, parseInt throws, and the
                            // catch skips the rest of this reply, its reviews included.
                            String pofiveStar = String.format("%.0f", ((Double.parseDouble(fiveStar) / Double.parseDouble(count)) * 100));
                            fiveStarPercentageText.setText(pofiveStar + "%");
                            fiveStarProgress.setProgress(Integer.parseInt(pofiveStar));

                            fourStar = response.body().getRatingGraphs().get(3).getCount() == null ? "0" : response.body().getRatingGraphs().get(3).getCount();
                            String pofourStar = String.format("%.0f", ((Double.parseDouble(fourStar) / Double.parseDouble(count)) * 100));
                            fourStarPercentageText.setText(pofourStar + "%");
                            fourStarProgress.setProgress(Integer.parseInt(pofourStar));

                            threeStar = response.body().getRatingGraphs().get(2).getCount() == null ? "0" : response.body().getRatingGraphs().get(2).getCount();
                            String pothreeStar = String.format("%.0f", ((Double.parseDouble(threeStar) / Double.parseDouble(count)) * 100));
                            threeStarPercentageText.setText(pothreeStar + "%");
                            threeStarProgress.setProgress(Integer.parseInt(pothreeStar));

                            twoStar = response.body().getRatingGraphs().get(1).getCount() == null ? "0" : response.body().getRatingGraphs().get(1).getCount();
                            String potwoStar = String.format("%.0f", ((Double.parseDouble(twoStar) / Double.parseDouble(count)) * 100));
                            twoStarPercentageText.setText(potwoStar + "%");
                            twoStarProgress.setProgress(Integer.parseInt(potwoStar));

                            oneStar = response.body().getRatingGraphs().get(0).getCount() == null ? "0" : response.body().getRatingGraphs().get(0).getCount();
                            String pooneStar = String.format("%.0f", ((Double.parseDouble(oneStar) / Double.parseDouble(count)) * 100));
                            oneStarPercentageText.setText(pooneStar + "%");
                            oneStarProgress.setProgress(Integer.parseInt(pooneStar));

                            // Each page replaces this field with the reply's rows, which are then
                            // appended to the adapter rather than replacing earlier pages.
                            reviewModelArrayList = response.body().getRatingReviewModels();

                            if ((reviewModelArrayList != null && reviewModelArrayList.size() > 0)) {

                                progressBar.setVisibility(View.GONE);
                                ratingReviewAdapter.addData(reviewModelArrayList);

                            } else {
                                progressBar.setVisibility(View.GONE);
                                // After an empty page the item count never exceeds previousTotal,
                                // so isLoading stays true and scrolling requests nothing more
                                // until a click resets paging.
                                Toast.makeText(mActivity, "No Data", Toast.LENGTH_SHORT).show();

                            }
                        } else {
                            // When the server reports no success, no rows are added and the star
                            // graph keeps its previous values.
                            progressBar.setVisibility(View.GONE);


                        }
                    }
                } catch (Exception e) {
                    // malformed responses are ignored
                }
            }

            @Override
            public void onFailure(Call<RatingModel> call, Throwable throwable) {
                if (requestId != ratingRequestId) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                mActivity.hideProgressDialog(mActivity);
                // The parameter page_no shadows the field. After a failed later page the field is
                // stepped back and isLoading cleared, so the next downward scroll asks for the
                // same page again; a failure on page 1 leaves paging as it is.
                if (page_no > 1) {
                    IndividualRatingDialog.this.page_no = page_no - 1;
                    isLoading = false;
                }




            }
        });
    }

    /**
     * Fetches one page of testimonials for vehicleId and appends its rows. It carries no request
     * id, so replies are applied in arrival order to whichever testimonialAdapter is current when
     * they land.
     */
    private void getTestimonials(int page_no) {
        ApiInterface apiService = ApiClient.getClientCI().create(ApiInterface.class);
        Call<TestimonialModel> call;
        call = apiService.getTestimonials(vehicleId, page_no);

        call.enqueue(new Callback<TestimonialModel>() {
            @Override
            public void onResponse(Call<TestimonialModel> call, Response<TestimonialModel> response) {
                // Set first, so that later visits to the testimonial tab clear testimonialAdapter,
                // which by now exists.
                flag = true;
                mActivity.hideProgressDialog(mActivity);
                try {
                    if (response.body() != null) {
                        if (response.body().getSucc()) {

                            testimonialDataArrayList = response.body().getTestimonialData();

                            if ((testimonialDataArrayList != null && testimonialDataArrayList.size() > 0)) {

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
            public void onFailure(Call<TestimonialModel> call, Throwable throwable) {
                flag = true;
                progressBar.setVisibility(View.GONE);
                mActivity.hideProgressDialog(mActivity);
                // Same rollback as for ratings: a failed later page is asked for again on the next
                // downward scroll.
                if (page_no > 1) {
                    IndividualRatingDialog.this.page_no = page_no - 1;
                    isLoading = false;
                }


            }
        });
    }

    /**
     * Looks up every view the dialog uses in the inflated layout; it must run before clickListener
     * and the list setup, which use these fields.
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
     * Installs a fresh review list and adapter on the shared RecyclerView and replaces any scroll
     * listener with one that loads further ratings pages.
     */
    private void setRatingListRecyclerView() {

        reviewModelArrayList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(mActivity);
        ratingListRecyclerView.setLayoutManager(layoutManager);
        ratingReviewAdapter = new RatingReviewAdapter(reviewModelArrayList, mActivity);
        ratingListRecyclerView.setAdapter(ratingReviewAdapter);
        // Removing earlier listeners stops the testimonial pager from firing after a switch back
        // to reviews and keeps listeners from piling up on repeated tab clicks.
        ratingListRecyclerView.clearOnScrollListeners();
        ratingListRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: a first page of 10 rows lands while previousTotal is 0 and isLoading is
                // true, so a downward scroll sees 10 > 0, clears isLoading and records 10. With 5
                // rows visible from position 1, 10 - 5 = 5 <= 1 + 10, so page 2 is requested and
                // isLoading stays set until the count grows past 10.
                visibleitemCount = layoutManager.getChildCount();
                totalitemCount = layoutManager.getItemCount();
                pastVisibleitem = layoutManager.findFirstVisibleItemPosition();
                // Upward scrolls, and the call with dy 0 that RecyclerView makes after layout,
                // never trigger a load.
                if (dy > 0) {
                    if (isLoading) {
                        if (totalitemCount > previousTotal) {
                            isLoading = false;
                            previousTotal = totalitemCount;
                        }
                    }
                    if (!isLoading && (totalitemCount - visibleitemCount) <= (pastVisibleitem + visibleThreshold)) {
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
     * Counterpart of setRatingListRecyclerView for testimonials: a new list, adapter and layout
     * manager on the same RecyclerView, with a scroll listener that pages through getTestimonials
     * using the same shared paging fields.
     */
    private void setTestimonialRecyclerView() {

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
                    // Same threshold test as the review list; the tab click has reset page_no, so
                    // numbering restarts at 1 on each visit.
                    if (!isLoading && (totalitemCount - visibleitemCount) <= (pastVisibleitem + visibleThreshold)) {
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
        // The cast throws ClassCastException unless the host is a NavigationDrawerActivity; every
        // callback relies on mActivity for progress dialogs and toasts.
        mActivity = (NavigationDrawerActivity) getActivity();

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        // Inflating against a throwaway LinearLayout without attaching lets the root's layout
        // parameters be resolved before the view is handed to the Dialog.
        View view = getActivity().getLayoutInflater().inflate(R.layout.individual_rating_dialog, new LinearLayout(getActivity()), false);
        setIds(view);
        // The arguments must carry "vehicle_id", "vehicle_name" and "count", and count must be a
        // numeric string, because getRatings parses it as the percentage denominator.
        Bundle args = getArguments();
        vehicleId = args.getString("vehicle_id");
        vehicleName = args.getString("vehicle_name");
        count = args.getString("count");

        vehicleNameText.setText(vehicleName);
        clickListener();
        mActivity.showProgressDialog(mActivity);
        // The first request goes out before the list is set up; Retrofit delivers the reply on the
        // main thread after this method returns, and by then ratingReviewAdapter exists.
        getRatings(page_no,"ALL");
        setRatingListRecyclerView();
        Dialog dialog = new Dialog(getActivity());
        // No title bar, so the inflated layout takes up the whole dialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        return dialog;

    }

    @Override
    public void onResume() {
        super.onResume();

        // Applied here, when the dialog window exists, to stretch the dialog to full screen width
        // while its height follows the content.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;

        getDialog().getWindow().setAttributes(params);
    }
}
