/*
 * Shows the files in the audio recording folder as a list, newest first, and opens a tapped file
 * in an external audio player. onCreate gives the adapter the shared mDatas list before queryFile
 * runs, so the adapter and the loader work on that one list. The loader lists and sorts the folder
 * inside an Observable whose threading comes from TransformUtils.schedule, then refills mDatas and
 * tells the adapter to redraw. Taps come back through the MoreAction callback as onClickItem.
 */
package com.belrebex.qoffice.biz.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.belrebex.base.core.utils.FileUtil;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.qoffice.biz.report.adapter.AudioFileAdapter;
import com.belrebex.uban.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class AudioFileListActivity extends SwipeBackActivity implements AudioFileAdapter.MoreAction{


    @BindView(R.id.recycle_view)
    RecyclerView      recycleView;

    private AudioFileAdapter adapter;
    /**
     * Handed to the adapter by reference; queryFile clears and refills this same instance instead
     * of replacing it, so the adapter sees the new rows.
     */
    private ArrayList<File>  mDatas = new ArrayList<>();


    public static void start(Context context) {
        Intent intent = new Intent(context, AudioFileListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int provideLayout() {
        return R.layout.activity_audio_file_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new AudioFileAdapter(this, mDatas, this);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter);
        // Runs after the adapter is attached so the later notifyDataSetChanged reaches it.
        queryFile();
    }

    private void queryFile(){
        Observable.create(new ObservableOnSubscribe<ArrayList<File>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<File>> e) throws Exception {
                ArrayList<File> fileList = new ArrayList<>();
                File filePath = new File(FileUtil.getAudioFilePath());
                // listFiles returns null when the path is missing or is not a directory; the null
                // check then yields an empty list, which still clears the screen.
                File[] files = filePath.listFiles();
                if (files != null && files.length > 0) {
                    for (File file : files) {
                        // Hidden entries and subfolders are skipped, so only plain visible files
                        // reach the list.
                        if (file.isHidden() || file.isDirectory()) {
                            continue;
                        }
                        fileList.add(file);
                    }
                    // Descending by modification time because t1 is compared to file: a file
                    // changed at 2000 ms sorts ahead of one changed at 1000 ms.
                    Collections.sort(fileList, (file, t1) -> {
                        Long fileLong = file.lastModified();
                        Long t1Long = t1.lastModified();
                        return t1Long.compareTo(fileLong);
                    });
                }
                e.onNext(fileList);
                e.onComplete();
            }
        }).compose(TransformUtils.schedule())
                .subscribe(new Consumer<ArrayList<File>>() {
            @Override
            public void accept(ArrayList<File> files) throws Exception {
                // Clearing first means an empty or missing folder leaves an empty list rather than
                // stale rows.
                mDatas.clear();
                if (CollectionsUtil.isNotEmpty(files)) {
                    mDatas.addAll(files);
                }
                if(adapter != null){
                    adapter.notifyDataSetChanged();
                }

            }
        });


    }

    @Override
    public void onClickItem(File file) {
        // Passes the absolute path and a generic audio MIME type to a helper that builds the view
        // intent; the app chosen for that intent does the playback.
        Intent audioIntent = FileUtil.generateVideoAudioIntent(file.getAbsolutePath(), "audio/*");
        startActivity(audioIntent);
    }
}
