/*
 * Displays an office document in a ReaderView bound by ButterKnife. onCreateView binds the view
 * and asks it to show mFilePath under mFileName. onDestroyView stops the display first, then lets
 * the view be torn down, and then releases the binding.
 */
package com.belrebex.qoffice.biz.office;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrebex.uban.R;

public class NewOfficeReaderFragment extends FileReaderFragment {

    @BindView(R.id.mSuperFileView)
    ReaderView mSuperFileView;
    Unbinder unbinder;

    public static NewOfficeReaderFragment newInstance(String filePath) {
        NewOfficeReaderFragment f = new NewOfficeReaderFragment();
        Bundle args = new Bundle();
        args.putString("filePath", filePath);
        f.setArguments(args);

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_office_reader, container, false);
        unbinder = ButterKnife.bind(this, v);
        mSuperFileView.setLongClickable(false);
        // newInstance puts only filePath in the arguments, so mFileName is null here unless the
        // caller adds fileName.
        mSuperFileView.show(mFilePath, mFileName);
        return v;
    }


    @Override
    public void onDestroyView() {
        if (mSuperFileView != null) {
            mSuperFileView.onStopDisplay();
        }
        super.onDestroyView();
        unbinder.unbind();
    }
}
