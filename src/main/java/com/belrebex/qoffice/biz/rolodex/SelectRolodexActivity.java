/*
 * Lets the user pick business cards from a RolodexSelectFragment and hands the choice back to the
 * calling activity. The static starters pack a limit, a mode, a type and an optional group flag or
 * preselected ids into the intent. onCreate reads them, seeds selectedList, then initView wires
 * the search box and init attaches the fragment. The fragment calls back through isSelect and
 * onClick(Object, String). That callback either returns one card at once (chat type) or toggles
 * ids in selectedList and pushes the list back with refreshList. confirm returns the collected ids
 * for the general type.
 */
package com.belrebex.qoffice.biz.rolodex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.db.generator.RolodexInfo;
import com.belrebex.base.core.widget.CustomizedButton;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.Freeza;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.component.widget.recyclerview.LinearLayoutManager;
import com.belrebex.qoffice.biz.im.model.CardVo;
import com.belrebex.qoffice.biz.rolodex.fragment.RolodexSelectFragment;
import com.belrebex.uban.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectRolodexActivity extends SwipeBackActivity implements View.OnClickListener, RolodexSelectFragment.SearchSelectAction {
    private CustomizedButton mConfirmBtn;

    /**
     * Display types: only these two values make init attach a fragment; any other type leaves the
     * screen with no list.
     */
    public static int TYPE_ROLODEX_CHAT = 12;
    public static int TYPE_ROLODEX_GENERAL = 13;

    /**
     * Default limit on selections, used when the intent has no count and always by the group
     * starter.
     */
    public static int MAX_COUNT = 499;

    /**
     * Selection modes, passed to the fragment's newInstance when not in group mode.
     */
    public static int MODE_MULTI = 0;
    public static int MODE_SINGLE = 1;

    /**
     * -1 means normal selection; the group starter turns it into 0, which hides the search UI and
     * makes init build the fragment from groupId instead of the mode.
     */
    private long groupId = -1;

    private List<String> defaultSelectedList;
    /**
     * Card ids currently chosen; starts with the defaults, is returned under cardIds and is handed
     * to the fragment after every toggle.
     */
    private ArrayList<String> selectedList = new ArrayList<>();

    /**
     * 显示类型 TYPE_ROLODEX_CHAT, TYPE_ROLODEX_GENERAL
     */
    private int type;

    /**
     * 选择模式 MODE_MULTI, MODE_SINGLE
     */
    private int mode;

    /**
     * 最大选择人数
     */
    private int maxCount;

    private TextView mTitleView;

    /**
     * Null until init attaches a fragment, and stays null for unknown types, which is why the
     * search watcher checks it.
     */
    private RolodexSelectFragment rolodexSelectFragment;

    private FragmentManager mFragmentManager;

    //搜索框
    private EditText mSearchTextView;
    //搜索关闭按钮
    private View mSearchCloseView;
    //搜索底部
    private LinearLayout mSerachLy;
    //新的选人控件
    private RecyclerView mSelectRecyclerView;

    /**
     * Starts the picker with an explicit limit, mode and type and nothing preselected.
     */
    public static void startActivityForResult(Activity activity, int maxCount, int mode, int type, int requestCode) {
        Intent intent = new Intent(activity, SelectRolodexActivity.class);
        intent.putExtra("count", maxCount);
        intent.putExtra("mode", mode);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Group starter: general type, multi mode, the 499 default limit, plus the group flag that
     * onCreate turns into groupId 0.
     */
    public static void startActivityForGroup(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, SelectRolodexActivity.class);
        intent.putExtra("count", MAX_COUNT);
        intent.putExtra("mode", MODE_MULTI);
        intent.putExtra("type", TYPE_ROLODEX_GENERAL);
        intent.putExtra("group", true);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts the picker with preselected ids; no mode extra is written, so onCreate falls back to
     * MODE_MULTI.
     */
    public static void startActivityForResult(Activity activity, List<String> defaultSelectUser, int count, int type, int requestCode) {
        Intent intent = new Intent(activity, SelectRolodexActivity.class);
        intent.putExtra("defaults", (Serializable) defaultSelectUser);
        intent.putExtra("count", count);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_rolodex);
        // A missing type reads as 0, which matches neither display type, so init would attach no
        // fragment.
        type = getIntent().getIntExtra("type", 0);
        mode = getIntent().getIntExtra("mode", MODE_MULTI);
        // Null when the caller passed no defaults, which leaves selectedList empty.
        defaultSelectedList = getIntent().getStringArrayListExtra("defaults");
        maxCount = getIntent().getIntExtra("count", MAX_COUNT);

        boolean group = getIntent().getBooleanExtra("group", false);
        if (group) {
            groupId = 0;
        }


        mFragmentManager = getSupportFragmentManager();



        // The defaults are copied into selectedList, so later toggles leave the caller's list
        // unchanged.
        if (defaultSelectedList != null && defaultSelectedList.size() > 0) {
            selectedList.addAll(defaultSelectedList);
        }

        // initView must run first: init hides and fills views that initView looks up.
        initView();

        init();
    }

    /**
     * 初始化页面
     */
    private void initView() {
        //初始化头部
        initBack();
        mSerachLy = (LinearLayout) findViewById(R.id.search_ly);

        mConfirmBtn = (CustomizedButton) findViewById(R.id.btn_confirm);
        mConfirmBtn.setOnClickListener(this);
        //标题栏
        mTitleView = (TextView) findViewById(com.belrebex.hwm.R.id.title);
        //搜索框
        mSearchTextView = (EditText) findViewById(com.belrebex.hwm.R.id.et_search);

        // Every edit reruns the fragment's search with the whole current text, including the clear
        // done by the close button.
        mSearchTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (rolodexSelectFragment != null) {
                    rolodexSelectFragment.doSearch(s.toString());
                }
            }
        });

        mSearchTextView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter hides the keyboard only on key release and only when there is text;
                // returning false in every case leaves the key to the field's normal handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        if (!mSearchTextView.getText().toString().equals("")) {
                            hideKeyBoard();
                        }
                    }
                    return false;
                }
                return false;
            }
        });
        mSearchCloseView = findViewById(com.belrebex.hwm.R.id.img_delete);
        mSearchCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                //清空搜索
                mSearchTextView.setText("");
            }
        });

        mSelectRecyclerView = (RecyclerView) findViewById(com.belrebex.hwm.R.id.recycler_view);
        // 0: 水平方向
        LinearLayoutManager layoutManager = new LinearLayoutManager(mSelectRecyclerView, 0, false);
        layoutManager.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        mSelectRecyclerView.setLayoutManager(layoutManager);


    }

    /**
     * 加载页面
     */
    private void init() {

        // In group mode only the list is shown: the search box, the selected-items strip, the
        // search result list and the divider are hidden.
        if (groupId == 0) {
            mSerachLy.setVisibility(View.GONE);
            mSelectRecyclerView.setVisibility(View.GONE);
            findViewById(R.id.search_listview).setVisibility(View.GONE);
            findViewById(R.id.divider1).setVisibility(View.GONE);
        }

        RolodexSelectFragment fragment = null;
        if (type == TYPE_ROLODEX_GENERAL || type == TYPE_ROLODEX_CHAT) {
            // Normal selection builds the fragment from the mode; group mode passes groupId (0)
            // instead.
            if (groupId == -1) {
                fragment = RolodexSelectFragment.newInstance(mode);
            } else {
                fragment = RolodexSelectFragment.newInstance(groupId);
            }
            fragment.setSearchSelectAction(this);
            mTitleView.setText(com.belrebex.hwm.R.string.rolodex);
        }
        if (fragment == null) {
            return;
        }

        // The fragment goes into the select_peopel_content container; commit is asynchronous, so
        // it appears after onCreate returns.
        rolodexSelectFragment = fragment;
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.select_peopel_content, fragment);
        fragmentTransaction.commit();


    }

    @Override
    public void onBackPressed() {
        // Finishes without setResult, so the caller gets a cancelled result.
        finish();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Routes the back view and the confirm button; any other view id is ignored.
        if (i == com.belrebex.hwm.R.id.back) {
            onBackPressed();
        } else if (i == R.id.btn_confirm) {
            confirm();

        }
    }


    private void confirm() {

        // An empty selection closes the picker without a result for both display types; any other
        // type only shows a toast and stays open.
        if (selectedList == null || selectedList.size() <= 0) {
            if (type == TYPE_ROLODEX_CHAT || type == TYPE_ROLODEX_GENERAL) {
                finish();
                return;
            }
            ToastUtil.show(this, getString(com.belrebex.hwm.R.string.no_person_select));
            return;
        }


        // Catches selections already over the limit, e.g. 5 defaults passed with a count of 3;
        // toggling in onClick alone never grows past maxCount.
        if (selectedList.size() > maxCount) {
            ToastUtil.show(this, getString(com.belrebex.hwm.R.string.exceed_max_select, maxCount));
            return;
        }
        // Only the general type returns ids, the whole selectedList under cardIds; for the chat
        // type confirm does nothing once a selection exists.
        if (type == TYPE_ROLODEX_GENERAL) {
            Intent intent = new Intent();
            intent.putStringArrayListExtra("cardIds", selectedList);
            //设置返回数据
            this.setResult(RESULT_OK, intent);
            //关闭Activity
            this.finish();
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down, a tap outside the focused EditText hides the soft keyboard, and the
        // event is still dispatched normally afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {   //把操作放在用户点击的时候
            View v = getCurrentFocus();      //得到当前页面的焦点,ps:有输入框的页面焦点一般会被输入框占据
            if (isShouldHideInput(v, ev)) { //判断用户点击的是否是输入框以外的区域
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);   //收起键盘
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }

            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        // Non-down events go straight to the window's views; this fallback runs only when none of
        // them consumed the event.
        return onTouchEvent(ev);
    }

    /**
     * True only when the focused view is an EditText and the touch lies outside its window bounds.
     * The comparisons are strict, so a touch on the exact edge counts as outside: with a field
     * from x 0 to 300, x 150 gives false and x 300 gives true.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {

        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Passing null clears every pending callback and message on the shared Freeza handler, not
        // only those this screen posted.
        Freeza.getInstance().getHandler().removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean isSelect(String id) {
        // Membership test the fragment uses to mark rows as chosen.
        if (selectedList == null || selectedList.size() == 0)
            return false;
        if (selectedList.contains(id))
            return true;
        return false;
    }

    @Override
    public void onClick(Object object, String id) {
        // In chat mode one tap returns that card at once, as a CardVo plus the card's name under
        // content; selectedList is not touched.
        if (type == TYPE_ROLODEX_CHAT) {
            Intent intent = new Intent();
            RolodexInfo rolodexInfo = (RolodexInfo) object;
            CardVo cardVo = new CardVo();
            cardVo.setCardId(rolodexInfo.getCardId());
            cardVo.setOrgName(rolodexInfo.getOrg());
            intent.putExtra("card", cardVo);
            intent.putExtra("content", rolodexInfo.getName());
            //设置返回数据
            this.setResult(RESULT_OK, intent);
            //关闭Activity
            this.finish();
            return;
        }
        // Other types toggle the id: a chosen card is removed, and an unchosen one is added only
        // while fewer than maxCount are chosen. With maxCount 499 and 499 chosen, a new tap shows
        // the limit toast, while tapping a chosen card drops the count to 498.
        if (selectedList.contains(id)) {
            //去选
            selectedList.remove(id);
        } else {
            //选中
            if (selectedList.size() >= maxCount) {
                ToastUtil.show(this, String.format(getString(com.belrebex.hwm.R.string.exceed_max_select), maxCount));
            } else
                selectedList.add(id);
        }
        // Sends the updated list to the fragment so rows redraw their selection state.
        rolodexSelectFragment.refreshList(selectedList);
    }
}
