/*
 * Base for fragments: on each attach it stores the host as an AppCompatActivity, builds a fresh
 * apiService from ApiClient, then calls Utils.hideKeyboard on that host.
 */
package com.bratenex.app.common.fragments;

import android.app.Activity;
import android.app.Fragment;

import androidx.appcompat.app.AppCompatActivity;

import com.bratenex.app.common.api.ApiClient;
import com.bratenex.app.common.api.ApiInterface;
import com.bratenex.app.common.classes.Utils;

public class BaseFragment extends Fragment {

    protected ApiInterface apiService;
    protected AppCompatActivity mActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The cast throws ClassCastException if the host is not an AppCompatActivity.
        mActivity = (AppCompatActivity) activity;
        apiService = ApiClient.getClient().create(ApiInterface.class);
        Utils.hideKeyboard(mActivity);
    }
}
