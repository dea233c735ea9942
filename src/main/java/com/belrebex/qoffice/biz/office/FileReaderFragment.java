/*
 * Base for file viewer fragments; reads filePath, fileUrl and fileName from its arguments in
 * onCreate, so subclasses can use them from onCreateView on.
 */
package com.belrebex.qoffice.biz.office;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.belrebex.base.core.BaseFragment;

public class FileReaderFragment extends BaseFragment {

    protected String mFilePath;
    protected String mFileName;
    protected String mFileUrl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all three fields stay null.
        if (getArguments() != null) {
            mFilePath = getArguments().getString("filePath");
            mFileUrl = getArguments().getString("fileUrl");
            mFileName = getArguments().getString("fileName");

        }
    }
}
