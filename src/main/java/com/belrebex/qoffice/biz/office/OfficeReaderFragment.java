/*
 * Makes a fragment for one office file that builds its reading view in code rather than from a
 * layout, and stops that view's display when the fragment's view is destroyed.
 */
package com.belrebex.qoffice.biz.office;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows an office document in a ReaderView.
 */
public class OfficeReaderFragment extends FileReaderFragment {

    private ReaderView mReaderView;

    public static OfficeReaderFragment newInstance(String filePath) {
        OfficeReaderFragment f = new OfficeReaderFragment();
        Bundle args = new Bundle();
        // The path travels in the arguments, so it survives when the system recreates the
        // fragment.
        args.putString("filePath", filePath);
        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mReaderView = new ReaderView(getContext());
        // mFilePath and mFileName are fields inherited from FileReaderFragment; this class never
        // sets them itself.
        mReaderView.show(mFilePath, mFileName);
        return mReaderView;
    }

    @Override
    public void onDestroyView() {
        // mReaderView stays null if onCreateView never ran.
        if (mReaderView != null) {
            mReaderView.onStopDisplay();
        }
        super.onDestroyView();
    }
}
