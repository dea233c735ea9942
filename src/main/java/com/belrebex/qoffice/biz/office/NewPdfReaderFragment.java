/*
 * Renders a local PDF with PDFView. The path from the arguments is copied by the base class in
 * onCreate, the file is loaded as soon as the view is created, and the ButterKnife binding is
 * released in onDestroyView.
 */
package com.belrebex.qoffice.biz.office;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.barteksc.pdfviewer.PDFView;
import com.belrebex.uban.R;

import java.io.File;

public class NewPdfReaderFragment extends FileReaderFragment {

    Unbinder unbinder;
    @BindView(R.id.pdfView)
    PDFView pdfView;

    public static NewPdfReaderFragment newInstance(String filePath) {
        NewPdfReaderFragment f = new NewPdfReaderFragment();
        Bundle args = new Bundle();
        args.putString("filePath", filePath);
        f.setArguments(args);

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_pdf_reader, container, false);
        unbinder = ButterKnife.bind(this, v);
        // Requires mFilePath to be set, since new File throws on a null path; load() starts
        // rendering.
        pdfView.fromFile(new File(mFilePath)).load();
        return v;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
