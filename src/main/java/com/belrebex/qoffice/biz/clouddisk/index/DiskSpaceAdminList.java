/*
 * Shows a scrolling list of users, each row an avatar and a name, taken from the list the
 * launching screen passes in. start packs that list into the intent as a serializable extra under
 * the key "userVos". onCreate binds the views, reads the same key back and hands the list to
 * AdminAdapter, which fills one row per user.
 */
package com.belrebex.qoffice.biz.clouddisk.index;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrebex.base.core.widget.adapter.CommonAdapter;
import com.belrebex.base.core.widget.adapter.ViewHolder;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.uban.R;

import java.util.ArrayList;

public class DiskSpaceAdminList extends SwipeBackActivity {
    @BindView(R.id.user_list)
    RecyclerView userList;

    private ArrayList<UserVo> userVos = new ArrayList<UserVo>();
    private AdminAdapter mAdapter;

    public static void start(Context context ,ArrayList<UserVo> userVos){
        Intent intent = new Intent(context, DiskSpaceAdminList.class);
        intent.putExtra("userVos",userVos);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disk_space_admin_list);
        ButterKnife.bind(this);
        initBack();
        // This must run before the adapter is built on the next line, because the adapter's
        // constructor takes the list held in userVos at that moment; swapped, the adapter would
        // show the empty starting list.
        userVos = (ArrayList<UserVo>) getIntent().getSerializableExtra("userVos");
        mAdapter = new AdminAdapter(this);
        userList.setLayoutManager(new LinearLayoutManager(this));
        userList.setAdapter(mAdapter);
    }


    /**
     * An inner class so that its constructor can read the activity's userVos field directly.
     */
    class AdminAdapter extends CommonAdapter<UserVo> {

        public AdminAdapter(Context context) {
            super(context, R.layout.simple_list_item_4, userVos);
        }

        @Override
        protected void convert(ViewHolder holder, UserVo userVo) {
            ((AvatarImageView) holder.getView(com.belrebex.hwm.R.id.img_avatar)).setAvatar(userVo.name, String.valueOf(userVo.uid));
            ((TextView) holder.getView(com.belrebex.hwm.R.id.tv_title)).setText(userVo.name);

        }
    }
}
