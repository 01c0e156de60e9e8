/*
 * Fetches the user's stylists from the API and shows one HairHealthCustomerFragment page per
 * stylist in a ViewPager. The pager opens on the stylist whose id came in the "stylist_id"
 * argument. onCreateView inflates the layout, gets the user and a loading dialog, and reads that
 * argument; initViews then finds the views and starts the request. The callback either fills the
 * adapter and attaches it to the pager, or shows a placeholder when no stylists come back. The
 * loading dialog is shown before the request and dismissed in both callbacks and in onDestroy.
 */
package com.bratenex.app.client.hairhealth.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bratenex.app.R;
import com.bratenex.app.common.api.ApiClient;
import com.bratenex.app.common.api.ApiInterface;
import com.bratenex.app.common.classes.Utils;
import com.bratenex.core.net.models.StylistsModel;
import com.bratenex.core.utils.User;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HairHealthCustomerFragmentVP extends Fragment {

    private View rootView;
    private ViewPager viewPager;
    ViewPagerAdapter adapter;
    private User user;
    private ApiInterface apiService;
    private ImageView navheaderbackground;
    private MaterialDialog dialog;

    private RelativeLayout noHairHealth;
    private RelativeLayout header;

    /**
     * Stays 0 when no argument is given; if no stylist matches, the pager opens on page 0.
     */
    private int stylistId = 0;


    public HairHealthCustomerFragmentVP() {
        apiService = ApiClient.getClient().create(ApiInterface.class);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_client_hair_health, container, false);
        user = User.getRandom();
        // Must be created before initViews, since the request path calls dialog.show().
        dialog = Utils.getLoadingDialog(getContext());

        // Bundle.getInt returns 0 when the key is absent.
        if (getArguments() != null)
            stylistId = getArguments().getInt("stylist_id");

        initViews();

        return rootView;
    }

    private void initViews() {
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        // Child manager, because the pages live inside this fragment.
        adapter = new ViewPagerAdapter(getChildFragmentManager());

        noHairHealth = (RelativeLayout) rootView.findViewById(R.id.no_hair_health_placeholder);
        header = (RelativeLayout) rootView.findViewById(R.id.header);

        getMyStylistsFromAPI();
    }

    private void getMyStylistsFromAPI() {
        // With no user no request is made, so the pager stays empty and the placeholder keeps its
        // layout visibility.
        if (user != null) {
            dialog.show();
            // get stylists from the API
            Call<StylistsModel> call = apiService.getStylists(user.api_token);
            call.enqueue(new Callback<StylistsModel>() {
                @Override
                public void onResponse(Call<StylistsModel> call, Response<StylistsModel> response) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // The reply can arrive after the fragment is detached or its view is
                    // destroyed; then getContext() is null and the views are stale, so nothing
                    // further is touched.
                    if (!isAdded() || getView() == null)
                        return;
                    // Retrofit gives a null body for non-success responses, which falls to the
                    // server error message.
                    if (response.body() != null) {
                        if (response.body().stylists != null && response.body().stylists.size() > 0) {
                            // Example: stylist ids [4, 9, 12] with stylistId 9 give positionToGo 1
                            // and slide labels "1/3", "2/3", "3/3"; if ids repeat, the last match
                            // wins.
                            int positionToGo = 0;
                            for (int i = 0; i < response.body().stylists.size(); i++) {

                                StylistsModel.StylistModel s = response.body().stylists.get(i);
                                if (stylistId == s.id)
                                    positionToGo = i;
                                Fragment hhFragment = new HairHealthCustomerFragment();
                                Bundle args = new Bundle();
                                args.putString("stylist_name", s.first_name + " " + s.last_name);
                                args.putString("slide_no", (i + 1) + "/" + response.body().stylists.size());
                                args.putInt("stylist_id", s.id);
                                hhFragment.setArguments(args);
                                // Every page gets the same title "100", which getPageTitle returns
                                // for any position.
                                adapter.addFragment(hhFragment, "100");
                            }
                            // Attached only after all pages are added, so getCount is final when
                            // the pager first asks for it.
                            viewPager.setAdapter(adapter);
                            viewPager.setCurrentItem(positionToGo, true);
                        }
                        else
                        {
                            // Null or empty list: the placeholder is shown, and the header and
                            // pager are hidden.
                            noHairHealth.setVisibility(View.VISIBLE);
                            header.setVisibility(View.GONE);
                            viewPager.setVisibility(View.GONE);
                        }

                    } else {
                        Utils.showServerErrorMessage(getContext());
                    }
                }

                @Override
                public void onFailure(Call<StylistsModel> call, Throwable t) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // getResources() throws IllegalStateException on a detached fragment, hence
                    // the isAdded check.
                    if (isAdded())
                        Utils.ShowInfoDialog(getContext(), getResources().getString(R.string.no_internet_connection));
                }
            });

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the dialog if the fragment goes away while the request is still pending.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Keeps pages and titles in two parallel lists; addFragment appends to both, so index i refers
     * to the same page in each.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        /**
         * Returns the prebuilt instance; FragmentPagerAdapter asks for it only when that position
         * has no fragment in the manager yet.
         */
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
