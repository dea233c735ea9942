/*
 * A fragment shows performance figures for the mini app at the top of the current stack. It fills
 * a two-column grid with six fixed metrics and a list with the recorded online resources whose
 * scheme is http or https. Metrics are read from shared-preference helpers, keyed by the app id in
 * the received bean or by the current stack entry's URL. The resource list is rebuilt each time
 * the view is created, while the metric list is built once with the adapter. Tapping a metric's
 * icon asks the host manager to show a detail pop, and the back row closes the panel with index 0.
 */
package com.belrebex.minisinglesdk.myminipopfunction.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrebex.minisinglesdk.R;
import com.belrebex.minisinglesdk.coreinterface.MiniAppInterface;
import com.belrebex.minisinglesdk.myminipopfunction.data.PerformBean;
import com.belrebex.minisinglesdk.myminipopfunction.data.PopFragmentDataBean;
import com.belrebex.minisinglesdk.utils.MiniSharePrefsManager;
import com.belrebex.minisinglesdk.utils.MiniStackManager;
import com.belrebex.minisinglesdk.utils.SpUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class PerformanceFragment extends Fragment {
    private LinearLayout back;
    private TextView title,sourceNum;
    private RecyclerView rvPerform,rvResource;
    /**
     * Assigned in initAdapter and read in initView for the count label, so initAdapter must run
     * first.
     */
    private List<PerformBean> onlineSource;
    private MyAdapter mAdapter;
    private MySourcAdapter mSourceAdapter;
    private LinearLayout onlineSourceLayout;
    protected WeakReference<View> mRootView;
    private PopFragmentDataBean mDataBean;
    private MiniAppInterface mMiniAppInterface;

    public static PerformanceFragment newInstance(PopFragmentDataBean dataBean){
        PerformanceFragment featuresFragment = new PerformanceFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataBean", dataBean);
        featuresFragment.setArguments(bundle);
        return featuresFragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_performance, container, false);

        back = root.findViewById(R.id.ll_navigator);
        title = root.findViewById(R.id.tv_title);
        sourceNum = root.findViewById(R.id.img_right);
        rvPerform = root.findViewById(R.id.rv_performance);
        rvResource = root.findViewById(R.id.rv_source);
        onlineSourceLayout = root.findViewById(R.id.ll_onlineSource);

        // The bean has to be read before initView, since getListData uses mDataBean.appId.
        initReCeive();
        initView();
        return root;
    }

    private void initReCeive() {
        Bundle bundle = getArguments();
        // getArguments() is dereferenced directly, so the fragment must be created through
        // newInstance.
        mDataBean = (PopFragmentDataBean) bundle.getSerializable("dataBean");
    }
    private void initView() {
        title.setText("性能测评");
        back.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The host activity must implement MiniAppInterface; 0 is the index this
                        // fragment passes to close its panel.
                        if (((MiniAppInterface)getActivity())!=null&&((MiniAppInterface)getActivity()).getMiniSingleManager()!=null)
                            ((MiniAppInterface)getActivity()).getMiniSingleManager().hidePopFragment(0);
                    }
                }
        );
        initAdapter();
        // Shows the number of http/https resources, for example "3个", and relies on onlineSource
        // set by initAdapter.
        sourceNum.setText(onlineSource.size()+"个");
    }
    /**
     * Adapters are created once and reused if the view is rebuilt; the online resource list is
     * read again each time and handed to an existing source adapter.
     */
    private void initAdapter() {
        rvPerform.setLayoutManager(new GridLayoutManager(getActivity(),2));
        // Because mAdapter is kept across view rebuilds, the six metric values reflect the moment
        // the adapter was first created.
        if (mAdapter == null) {
            mAdapter = new MyAdapter(getActivity(),getListData());
        }
        rvPerform.setAdapter(mAdapter);

        rvResource.setLayoutManager(new LinearLayoutManager(getActivity()));
        onlineSource = getSourceListData();
        if (mSourceAdapter == null) {
            mSourceAdapter = new MySourcAdapter(getActivity(),onlineSource);
        } else {
            // The outer class can write the inner adapter's private list directly;
            // notifyDataSetChanged redraws it.
            mSourceAdapter.mListBeans = onlineSource;
            mSourceAdapter.notifyDataSetChanged();
        }
        rvResource.setAdapter(mSourceAdapter);
        // The whole online-resource section is hidden when no http/https entries were recorded.
        if (onlineSource.size() == 0){
            onlineSourceLayout.setVisibility(View.GONE);
        } else {
            onlineSourceLayout.setVisibility(View.VISIBLE);
        }
    }
    public List<PerformBean> getSourceListData() {
        List<PerformBean> lists = new ArrayList<PerformBean>();
        // Resources are read for the URL of the top entry in the current stack, so a mini app must
        // be on the stack.
        LinkedHashMap<String, String> linkedHashMap = SpUtils.getMiniAppOnlineSource(MiniStackManager.mCurrentStack.peek().getmUrl());
        if (linkedHashMap.size() > 0) {
            for (String key : linkedHashMap.keySet()) {
                Uri uri = Uri.parse(key);
                String scheme = uri.getScheme();
                String path = uri.getPath();
                if ("http".equals(scheme) || "https".equals(scheme)) {
                    PerformBean bean = new PerformBean();
                    bean.name = key;
                    lists.add(bean);
                }
            }
        }
        return lists;
    }

    /**
     * Always returns six beans in a fixed order; MyAdapter.bind chooses units and icons by
     * position, so reordering the cases changes the display.
     */
    public List<PerformBean> getListData() {
        List<PerformBean> lists = new ArrayList<>(6);
        LinkedHashMap<String, String> linkedHashMap = SpUtils.loadSourceMini(MiniStackManager.mCurrentStack.peek().getmUrl());
        // The order is flagged abnormal when a .css key directly follows a .js key in the map's
        // order; css holds the index of the latest .js key. For [a.js, b.css], 1 - 0 = 1 gives
        // abnormal; [a.css, b.js] and [a.js, x.png, b.css] stay normal.
        boolean is_right_order = true;
        if (linkedHashMap.size() > 0) {
            int css = -1;
            int index = 0;
            for (String key : linkedHashMap.keySet()) {
                Uri uri = Uri.parse(key);
                String scheme = uri.getScheme();
                String path = uri.getPath();
                if (path.endsWith(".js")) {
                    css = index;
                }
                if (path.endsWith(".css")) {
                    if (css >= 0 && index - css == 1) {
                        is_right_order = false;
                    }
                }
                index++;
            }
        }
        for (int i=0;i<6;i++) {
            PerformBean bean = new PerformBean();
            switch (i) {
                case 0:
                    bean.name = "小程序包下载耗时";
                    bean.description = "小程序包下载耗时";
                    // The download time is stored under a key that ends with the app id.
                    bean.value = MiniSharePrefsManager.getInstance().getString("down_load_time_mini_app"+mDataBean.appId);
                    break;
                case 1:
                    bean.name = "小程序启动耗时";
                    bean.description = "点击小程序icon到小程序页面开始加载的时间";
                    // Appending "" turns the number into a string, and every '-' is removed, so
                    // -350 is shown as 350.
                    String icon_startTime = MiniStackManager.getInstance().iconStartTime+"";
                    if(!TextUtils.isEmpty(icon_startTime)){
                        if(icon_startTime.contains("-")){
                            icon_startTime = icon_startTime.replace("-","");
                        }
                    }else{
                        icon_startTime = "0";
                    }
                    bean.value = icon_startTime;
                    break;
                case 2:
                    bean.name = "页面白屏时间";
                    bean.description = "domLoading(开始解析DOM树)到fetchStart(浏览器准备好使用 HTTP 请求获取文档)的时间";
                    PerformBean startMiniTime = SpUtils.getStartMiniTime(mDataBean.appId+"");
                    if(startMiniTime != null){
                        // Any fractional part is cut off rather than rounded, so 123.9 shows 123;
                        // a missing record shows 0.
                        if(startMiniTime.value.contains(".")){
                            bean.value = startMiniTime.value.substring(0, startMiniTime.value.indexOf("."));
                        }else{
                            bean.value = startMiniTime.value;
                        }
                    }else{
                        bean.value = "0";
                    }
                    break;
                case 3:
                    bean.name = "页面加载完成时间";
                    bean.description = "页面onload事件触发时间";
                    PerformBean availableTime = SpUtils.getAvaliableTime(mDataBean.appId+"");
                    if(availableTime != null){
                        if(availableTime.value.contains(".")){
                            bean.value = availableTime.value.substring(0, availableTime.value.indexOf("."));
                        }else{
                            bean.value = availableTime.value;
                        }
                    }else{
                        bean.value = "0";
                    }
                    break;
                case 4:
                    bean.name = "脚本与样式表资源数量";
                    bean.description = "脚本与样式表资源数量";
                    // Reads the store a second time and counts every recorded key, whatever its
                    // scheme or extension.
                    bean.value = SpUtils.loadSourceMini(MiniStackManager.mCurrentStack.peek().getmUrl()).size() + "";
                    break;
                case 5:
                    bean.name = "css与js加载顺序";
                    bean.description = "样式表应在前,js在后";
                    // Shows the result of the order scan above as normal or abnormal.
                    bean.value = is_right_order ? "正常" : "异常";
                    break;
            }
            lists.add(bean);
        }
        return lists;
    }

    // 设置的adapter
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        private Context mContext;
        private List<PerformBean> mListBeans;
        /**
         * Displays the six metric beans in the grid; each row's layout depends on its position.
         */
        public MyAdapter(Context context, List<PerformBean> listBeans) {
            super();
            mContext = context;
            mListBeans = listBeans;
        }
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_performance_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.bind(mListBeans.get(position),position);
        }

        @Override
        public int getItemCount() {
            // A null list gives zero rows instead of failing.
            return mListBeans == null ? 0 : mListBeans.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            TextView mTvName;
            TextView type;
            TextView mTvNum;

            ImageView img;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                mTvNum = itemView.findViewById(R.id.tv_num);
                mTvName = itemView.findViewById(R.id.tv_name);
                type = itemView.findViewById(R.id.tv_price);
                img = itemView.findViewById(R.id.img);
            }

            public void bind(final PerformBean listBean,int posotion) {
                mTvNum.setText(listBean.value + "");
                mTvName.setText(listBean.name);
                // Position sets the unit and icon. Row 0 hides the icon, row 4 shows 个 without an
                // icon, row 5 hides the unit, and the other rows show ms with an icon. Rows 0 and
                // 5 each set only one of the two views, so the other keeps whatever state the
                // recycled holder last had.
                switch (posotion){
                    case 0:
                        img.setVisibility(View.GONE);
                        break;
                    case 4:
                        img.setVisibility(View.GONE);
                        type.setVisibility(View.VISIBLE);
                        type.setText("个");
                        break;
                    case 5:
                        type.setVisibility(View.GONE);
                        break;
                    default:
                        img.setVisibility(View.VISIBLE);
                        type.setVisibility(View.VISIBLE);
                        type.setText("ms");
                        break;
                }

                // The listener is reset on each bind, so a recycled holder opens the pop for its
                // current bean; the new bean carries only the title and the description.
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PopFragmentDataBean addBean = new PopFragmentDataBean();
                        addBean.itemPerformTitle = listBean.name;
                        addBean.itemPerformdesc = listBean.description;
                        if (((MiniAppInterface)getActivity())!=null&&((MiniAppInterface)getActivity()).getMiniSingleManager()!=null)
                            ((MiniAppInterface)getActivity()).getMiniSingleManager().showPerformItemPop(addBean);
                    }
                });
            }
        }
    }

    class MySourcAdapter extends RecyclerView.Adapter<MySourcAdapter.ViewHolder> {

        private Context mContext;
        private List<PerformBean> mListBeans;
        /**
         * Holds the online resource list; initAdapter may later swap the list through mListBeans.
         */
        public MySourcAdapter(Context context, List<PerformBean> listBeans) {
            super();
            mContext = context;
            mListBeans = listBeans;
        }
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_source_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.bind(mListBeans.get(position));
        }

        @Override
        public int getItemCount() {
            return mListBeans == null ? 0 : mListBeans.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            TextView mTvName;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                mTvName = itemView.findViewById(R.id.tv_name);
            }

            public void bind(final PerformBean listBean) {
                // Each row displays the full URL key produced by getSourceListData.
                mTvName.setText(listBean.name);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        }
    }
}
