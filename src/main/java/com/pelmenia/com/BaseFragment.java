/*
 * Subclasses supply the root view through getfragmentView, which onCreateView stores so
 * findViewById can search it first. One progress dialog is built on the first showDialog call and
 * then reused, and closeDialog hides it.
 */
package com.pelmenia.com;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

/**
 * Fragment基类：布局由子类给出，加载框，Toast
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set by onCreateView and null until then, so an earlier findViewById call searches only the
     * activity.
     */
    private View mRootView;
    private ProgressDialog mDialog;

    public abstract View getfragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = getfragmentView(inflater, container, savedInstanceState);
        return mRootView;
    }

    /**
     * 显示加载框
     */
    public void showDialog() {
        // Created lazily against the activity attached at the first call; later calls reuse this
        // same dialog instead of building a new one.
        if (mDialog == null) {
            mDialog = new ProgressDialog(getActivity());
            mDialog.setMessage("加载中...");
        }
        mDialog.show();
    }

    /**
     * 关闭加载框
     */
    public void closeDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void MyToast(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    public View findViewById(int id) {
        View view = mRootView != null ? mRootView.findViewById(id) : null;
        // A view that is not in this fragment's layout is searched in the whole activity; with no
        // activity attached the result stays null.
        if (view == null && getActivity() != null) {
            view = getActivity().findViewById(id);
        }
        return view;
    }
}
