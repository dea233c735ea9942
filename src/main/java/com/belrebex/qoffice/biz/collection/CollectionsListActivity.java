/*
 * Shows the user's collected items in a paging list. onCreate wires a CollectionPresenter and an
 * adapter over the shared mCollectionsList, then requests the cached items. onLoadLocalSuccess
 * shows those items and asks for the first network page, which replaces them. Reaching the end of
 * the list asks for the next page, using the last item's collect time as the cursor. The list also
 * changes through EventAddCollection events, deletion results returned from the detail screen and
 * presenter deletions. Each change is followed by the matching adapter notification.
 */
package com.belrebex.qoffice.biz.collection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.widget.recyclerview.AutoLoadRecyclerView;
import com.belrebex.component.widget.recyclerview.RecycleViewDivider;
import com.belrebex.core.eventbus.EventAddCollection;
import com.belrebex.core.utils.audio.AudioManagers;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.biz.collection.adapter.CollectionsAdapter;
import com.belrebex.qoffice.biz.collection.model.CollectionListVo;
import com.belrebex.qoffice.biz.collection.model.CollectionVo;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CollectionsListActivity extends SwipeBackActivity implements CollectionView {

    @BindView(R.id.back)
    FontIcon backFi;
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.recycler_view)
    AutoLoadRecyclerView recyclerView;

    private CollectionPresenter mPresent;
    private CollectionsAdapter mAdapter;

    private RecycleViewDivider divider;

    /**
     * onActivityResult acts only on results that carry this request code.
     */
    public static final int  REQUEST_DETAIL=10001;


    /**
     * The adapter is given this same list, so any change here must be followed by an adapter
     * notify call or the rows go stale.
     */
    private List<CollectionVo> mCollectionsList = new ArrayList<>();

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, CollectionsListActivity.class));
    }
    /**
     * The cid, type and name extras are read back in onCreate and passed to the adapter. When the
     * screen is opened with plain startActivity, cid and name are null and type falls back to 0.
     */
    public static void startActivityFromChat(Activity activity, String cid, int type, String name,int requestCode) {
        Intent intent = new Intent(activity, CollectionsListActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("type", type);
        intent.putExtra("name",name);
        activity.startActivityForResult(intent,requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresent = new CollectionPresenter(this);
        String cid=getIntent().getStringExtra("cid");
        int type=getIntent().getIntExtra("type",0);
        String name=getIntent().getStringExtra("name");

        titleTv.setText(com.belrebex.uban.R.string.collection);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CollectionsAdapter(this, mCollectionsList, mPresent,cid,type,name);
        recyclerView.setAdapter(mAdapter);
        // Created but not attached here; onLoadDataSuccess attaches or removes it depending on
        // whether a page has items.
        divider = new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, CommonUtils.dip2px(this, 10),
                getResources().getColor(R.color.c_gray2));

        // the collect time of the last item is the cursor for the next page
        recyclerView.setLoadMoreListener(() -> {
            // An empty list has no last collect time to page from, so no request is made.
            if (mCollectionsList.size() > 0) {
                long collectTime = mCollectionsList.get(mCollectionsList.size() - 1).getCollectTime();
                mPresent.getData(collectTime);
            }
        });


        // Registration is what lets onEventMainThread receive EventAddCollection. It is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
        mPresent.loadLocalData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,Intent data){
        super.onActivityResult(requestCode,resultCode,data);
        if(resultCode==RESULT_OK&&requestCode==REQUEST_DETAIL){
           // drop the item that was deleted on the detail screen
           String str= data.getStringExtra("delete");
           if(!TextUtils.isEmpty(str)){
               // The loop keeps the last matching index, or -1 when nothing matches. For example,
               // with ids [a, b, c] and delete = b, index is 1, so row 1 is removed and notified.
               int index=-1;
               for (int i=0;i<mCollectionsList.size();i++){
                   if(str.equals(mCollectionsList.get(i).getUniqueId())){
                       index=i;
                   }
               }
               if(index>-1){
                   mCollectionsList.remove(index);
                   mAdapter.notifyItemRemoved(index);
               }
           }
        }
    }

    /**
     * Prepends a newly collected item unless an item with the same unique id is already listed, so
     * a repeated event does not create a duplicate row.
     */
    public void onEventMainThread(EventAddCollection event){
           boolean isAdd=false;
           for( CollectionVo vo:mCollectionsList){
               if(vo.getUniqueId().equals(event.collectionVo.getUniqueId())){
                   isAdd=true;
               }
           }
           if(!isAdd){
               mCollectionsList.add(0,event.collectionVo);
               if(mAdapter!=null){
                   mAdapter.notifyItemInserted(0);
               }
           }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresent.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.back)
    public void onClick() {
        hideKeyBoard();
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any recording playback when the screen leaves the foreground, so audio does not
        // keep playing behind other screens.
        AudioManagers.getInstance().stopPlay();
    }


    @Override
    public int provideLayout() {
        return com.belrebex.uban.R.layout.activity_collection_list;
    }


    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }

    @Override
    public void onLoadLocalSuccess(List<CollectionVo> collectionsList) {
        // Cached entries are shown immediately. The network request that follows answers with
        // clear set to true, so these entries are then replaced rather than duplicated.
        if(!CollectionsUtil.isEmpty(collectionsList)) {
            mCollectionsList.addAll(collectionsList);
        }
        mAdapter.notifyDataSetChanged(false);
        mPresent.getData(0);
    }

    @Override
    public void onLoadDataSuccess(CollectionListVo listVo,boolean clear) {
        if(clear){
            mCollectionsList.clear();
        }
        if(!CollectionsUtil.isEmpty(listVo.list)) {
            mCollectionsList.addAll(listVo.list);
            // The divider is kept attached once while pages are non-empty and removed when a page
            // comes back empty.
            recyclerView.removeItemDecoration(divider);
            recyclerView.addItemDecoration(divider);
        }else{
            recyclerView.removeItemDecoration(divider);
        }
        recyclerView.setLoading(listVo.isEnd);
        mAdapter.notifyDataSetChanged(!listVo.isEnd);
    }

    @Override
    public void onDeleteSuccess(CollectionVo vo) {
        // The position is captured before removal, because notifyItemRemoved needs the row's old
        // index.
        int index=mCollectionsList.indexOf(vo);
        mCollectionsList.remove(vo);
        mAdapter.notifyItemRemoved(index);
    }


}
