/*
 * Splash screen of the welcome flow. Building its view posts a task that, after 2000 ms, asks the
 * listener to check for a version upgrade. Destroying the view removes every pending callback, so
 * leaving early cancels the check.
 */
package pcx.indianoil.in.view.login.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import pcx.indianoil.in.R;
import pcx.indianoil.in.view.login.WelcomeActivity;

public class LoadingFragment extends BaseWelcomeFragment {

    public static final String FRAGMENT_TAG = LoadingFragment.class.getSimpleName();

    /**
     * Set only by newInstance, with no onAttach fallback, so a fragment re-created from saved
     * state keeps it null and the timer skips the call.
     */
    BaseWelcomeFragmentView mBaseWelcomeFragmentView;
    private FragmentActivity mActivity;
    private Handler handler;

    public static LoadingFragment newInstance(BaseWelcomeFragmentView baseWelcomeFragmentView) {
        LoadingFragment loadingFragment = new LoadingFragment();
        loadingFragment.mBaseWelcomeFragmentView = baseWelcomeFragmentView;
        return loadingFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void setSplashTimer(){
        // A Handler built with no arguments binds to the calling thread's Looper, here the thread
        // running onCreateView, so the task runs there.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(mBaseWelcomeFragmentView != null) {
                    mBaseWelcomeFragmentView.checkVersionUpgrade();
                }
            }
        },2000);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_loading,container,false);
        setSplashTimer();
        return view;
    }

    @Override
    public void onDestroyView() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a WelcomeActivity or this cast throws.
        mActivity = (WelcomeActivity)context;
    }

}
