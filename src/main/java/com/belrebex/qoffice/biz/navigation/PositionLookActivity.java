/*
 * Shows one place on an AMap map with its title and address, and lets the user start navigation to
 * it, forward it to a chat, or bookmark or remove it. The three startActivity overloads put a chat
 * position message, a bookmarked item or plain name, address and coordinates into the Intent, and
 * onCreate reads them back into lat, lng and the two text views. Navigation stays disabled until a
 * location event from EventBus gives the device position. The overflow menu routes to sendFriend,
 * collect or delete, and sending first captures a map screenshot through mapScreenShot when the
 * position has no stored image path.
 */
package com.belrebex.qoffice.biz.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.TopRightPopupView;
import com.belrebex.base.core.widget.dialog.DialogItem;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.Handlers;
import com.belrebex.core.common.LocationManager;
import com.belrebex.core.eventbus.EventLocation;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.collection.model.CollectionVo;
import com.belrebex.qoffice.biz.im.SelectChatActivity;
import com.belrebex.qoffice.biz.im.data.IConversation;
import com.belrebex.qoffice.biz.im.model.ForwardMessageVo;
import com.belrebex.qoffice.biz.im.model.PositionMessageVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import de.greenrobot.event.EventBus;

import io.reactivex.observers.DisposableCompletableObserver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PositionLookActivity extends SwipeBackActivity {
    /**
     * Map view whose lifecycle calls are forwarded from this activity's onCreate, onResume,
     * onPause, onSaveInstanceState and onDestroy, as the AMap MapView requires.
     */
    private MapView mapView;
    private AMap aMap = null;
    LocationManager mLocationManager = new LocationManager();
    /**
     * Device position from the latest EventLocation; stays null until the first event, and it is
     * the route origin for every navigation choice.
     */
    LatLng latLng;
    /**
     * Chat message being shown, or one built in onCreate from collectionVo so the forwarding code
     * always has a message to copy.
     */
    PositionMessageVo positionmessageVo;
    private CollectionVo collectionVo;
    private ListDialog dialog;
    private TopRightPopupView popupView;
    private RelativeLayout mSureBt;
    private TextView mMoreTv;
    /**
     * Marker icon captured from mLocationIcon's drawing cache on the first window focus change and
     * recycled in onDestroy.
     */
    private Bitmap bitmap;
    private ImageView mLocationIcon;
    private TextView mPositionTv, mPositionAddressTv;
    /**
     * Coordinates of the place being shown (the route destination), set in onCreate and used for
     * the camera, the marker and the screenshot file name.
     */
    private double lat;
    private double lng;

    /**
     * Opens the screen for a chat position message under the "data" extra; the overflow menu then
     * offers send and, when the message status is 0, bookmark.
     */
    public static void startActivity(Context context, PositionMessageVo vo) {
        Intent intent = new Intent(context, PositionLookActivity.class);
        intent.putExtra("data", vo);
        context.startActivity(intent);
    }

    /**
     * Opens the screen for a bookmarked place under "collectVo" and expects a result, so a delete
     * can report the removed id back through requestcode.
     */
    public static void startActivity(Activity context, CollectionVo vo, int requestcode) {
        Intent intent = new Intent(context, PositionLookActivity.class);
        intent.putExtra("collectVo", vo);
        context.startActivityForResult(intent, requestcode);
    }

    /**
     * Opens the screen for bare coordinates; with neither object present, onCreate hides the
     * overflow button, leaving only navigation.
     */
    public static void startActivity(Activity context, String title, String address, double lat, double lng) {
        Intent intent = new Intent(context, PositionLookActivity.class);
        intent.putExtra("name", title);
        intent.putExtra("address", address);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lookposition);
        initBack();
        EventBus.getDefault().register(this);
        positionmessageVo = getIntent().getParcelableExtra("data");
        collectionVo = getIntent().getParcelableExtra("collectVo");

        String title = getIntent().getStringExtra("name");
        String address = getIntent().getStringExtra("address");
        // Missing coordinate extras default to 0, so a caller that passes none centres the map at
        // 0,0.
        lat = getIntent().getDoubleExtra("lat", 0);
        lng = getIntent().getDoubleExtra("lng", 0);

        // Later sources override earlier ones: plain extras first, then the message, then the
        // bookmarked item, which wins if both objects are present.
        if (positionmessageVo != null) {
            title = positionmessageVo.positionVo.getTitle();
            address = positionmessageVo.positionVo.getAddress();
            lat = positionmessageVo.positionVo.getLatitude();
            lng = positionmessageVo.positionVo.getLongitude();
        }

        if (collectionVo != null) {
            title = collectionVo.getPositionVo().getTitle();
            address = collectionVo.getPositionVo().getAddress();
            lat = collectionVo.getPositionVo().getLatitude();
            lng = collectionVo.getPositionVo().getLongitude();
        }

        mapView = (MapView) findViewById(R.id.mapview);
        mSureBt = (RelativeLayout) findViewById(R.id.sure);
        // Navigation needs an origin, so the button stays disabled until onEventMainThread
        // receives the device location.
        mSureBt.setEnabled(false);
        mMoreTv = (TextView) findViewById(R.id.tv_right);
        mMoreTv.setOnClickListener(this);
        if (positionmessageVo == null && collectionVo == null) {
            mMoreTv.setVisibility(View.GONE);
        }
        // Wraps a bookmarked place in a type 26 message whose content is the place URL, letting
        // sendFriend forward a bookmark the same way as a chat message.
        if (positionmessageVo == null && collectionVo != null) {
            positionmessageVo = new PositionMessageVo();
            positionmessageVo.positionVo = collectionVo.getPositionVo();
            positionmessageVo.setType(26);
            positionmessageVo.setContent(collectionVo.getPositionVo().getUrl());
        }
        mPositionTv = (TextView) findViewById(R.id.locationtext);
        mPositionTv.setText(title);
        mPositionAddressTv = (TextView) findViewById(R.id.locationtext_address);
        mPositionAddressTv.setText(address);
        mLocationIcon = (ImageView) findViewById(R.id.location_point);
        // The drawing cache is turned on here so onWindowFocusChanged can copy the laid-out icon
        // view into a bitmap for the map marker.
        mLocationIcon.setDrawingCacheEnabled(true);
        mLocationIcon.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // MapView.onCreate must run before getMap so the map exists for the settings and camera
        // calls below.
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
            com.amap.api.maps.UiSettings settings = aMap.getUiSettings();
            settings.setZoomControlsEnabled(false);
        }
        // Centres on the place at zoom 18 with a 30 degree tilt and bearing 0; the same camera is
        // reapplied before navigation and before a screenshot.
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(lat,
                lng), 18,
                30, 0)));
        // Starts a location request whose result arrives as an EventLocation on the EventBus
        // registration made above.
        mLocationManager.startGetLocation(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);


        // The icon can only be captured after layout, which is done by the time the window gains
        // focus; afterwards the view is hidden so only the map marker shows the point.
        if (bitmap == null) {
            bitmap = mLocationIcon.getDrawingCache();
            mLocationIcon.setVisibility(View.INVISIBLE);
        }
        aMap.addMarker(new MarkerOptions().position(new LatLng(lat,
                lng)).icon(
                BitmapDescriptorFactory.fromBitmap(bitmap)));
    }

    /**
     * EventBus calls this on the main thread for each EventLocation, so every fix replaces the
     * route origin, and the first one enables and wires the navigation button.
     */
    public void onEventMainThread(EventLocation location) {
        latLng = new LatLng(location.lat, location.lng);
        mSureBt.setEnabled(true);
        mSureBt.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        if (null != mapView) {
            mapView.onDestroy();
        }
        // The icon bitmap is recycled only if it was captured and is not already recycled, then
        // the EventBus registration made in onCreate is released.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            // Builds the overflow menu on each click: "send" always comes first, then "bookmark"
            // for an unsaved message with status 0, or "delete" for a bookmarked item.
            case R.id.tv_right:
                DataClick.onEvent(EventConstant.viewpage_more_click);
                List<TopRightPopupView.MenuIcon> list = new ArrayList<>();
                TopRightPopupView.MenuIcon icon = new TopRightPopupView.MenuIcon();
                icon.iconfont = getString(com.belrebex.hwm.R.string.icon_font_wo2);
                icon.text = getString(com.belrebex.hwm.R.string.send_coll);
                list.add(icon);
                if (collectionVo == null) {
                    if (positionmessageVo.status == 0) {
                        TopRightPopupView.MenuIcon pic = new TopRightPopupView.MenuIcon();
                        pic.iconfont = getString(com.belrebex.hwm.R.string.icon_font_shoucang);
                        pic.text = getString(com.belrebex.hwm.R.string.webview_collect);
                        list.add(pic);
                    }
                } else {
                    TopRightPopupView.MenuIcon pic = new TopRightPopupView.MenuIcon();
                    pic.iconfont = getString(com.belrebex.hwm.R.string.icon_font_yishanchu);
                    pic.text = getString(com.belrebex.hwm.R.string.delete);
                    list.add(pic);
                }
                // The popup and its listener are created once; the listener picks the action by
                // comparing the tapped item's text with the same string resources used to build
                // the menu.
                if (popupView == null) {
                    final PositionLookActivity activity = PositionLookActivity.this;
                    popupView = new TopRightPopupView(this, list, view -> {
                        String title = list.get((int) view.getTag()).text;
                        if (title.equals(getString(com.belrebex.hwm.R.string.send_coll))) {
                            // Without a stored image path the map is captured first and sendFriend
                            // runs only after the file is written; otherwise it sends at once.
                            if (TextUtils.isEmpty(positionmessageVo.positionVo.getPath())) {
                                mapScreenShot(activity::sendFriend);
                            } else {
                                sendFriend();
                            }
                        } else if (title.equals(getString(com.belrebex.hwm.R.string.webview_collect))) {
                            collect();
                        } else if (title.equals(getString(com.belrebex.hwm.R.string.delete))) {
                            delete();
                        }
                        popupView.hidePopWindow();
                    });
                }
                popupView.setmMenuList(list);
                popupView.showPopWindow(v, this);
                break;
            // Recentres on the place, then, if a device location is known, offers one dialog entry
            // for each navigation app or web route that NavigationUtils reports as available.
            case R.id.sure:
                DataClick.onEvent(EventConstant.viewpage_navigationicon_click);
                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(lat,
                        lng), 18,
                        30, 0)));
                // Destination is fixed here while the origin latLng is read at tap time, so a
                // newer location event between opening the dialog and choosing still changes the
                // route start.
                final LatLng to = new LatLng(lat, lng);
                if (latLng != null) {
                    List<String> aviliableNvApp = NavigationUtils.getAviliableNvApp(this);
                    List<DialogItem> dialogItemList = new ArrayList<>();
                    for (final String temp : aviliableNvApp) {
                        DialogItem item = new DialogItem() {
                            @Override
                            public void onClick() {
                                // Chooses the launcher by matching the entry text to each app's
                                // string resource; an entry that matches none only closes the
                                // dialog.
                                if (getString(com.belrebex.hwm.R.string.GaoDeNvAPP).equals(getShowText()))
                                    NavigationUtils.openGaoDeNvApp(PositionLookActivity.this,
                                            latLng.latitude,
                                            latLng.longitude,
                                            to.latitude, to.longitude);
                                else if (getString(com.belrebex.hwm.R.string.GaoDeNvURL)
                                        .equals(getShowText()))
                                    NavigationUtils.openGaoDeNvUrl(PositionLookActivity.this,
                                            latLng.latitude,
                                            latLng.longitude, to.latitude,
                                            to.longitude);
                                else if (getString(com.belrebex.hwm.R.string.BaiDuNvAPP).equals(getShowText()))
                                    NavigationUtils.openBaiDuNvApp(PositionLookActivity.this,
                                            latLng.latitude, latLng.longitude, to.latitude,
                                            to.longitude);
                                else if (getString(com.belrebex.hwm.R.string.BaiDuNvURL).equals(getShowText()))
                                    NavigationUtils.openBaiDuNvUrl(PositionLookActivity.this,
                                            latLng.latitude, latLng.longitude,
                                            to.latitude, to.longitude);
                                else if (getString(com.belrebex.hwm.R.string.TenCentNvURL)
                                        .equals(getShowText()))
                                    NavigationUtils.openTencentNv(PositionLookActivity.this,
                                            latLng.latitude,
                                            latLng.longitude, to.latitude,
                                            to.longitude);

                                dialog.dismiss();
                            }

                            @Override
                            public String getShowText() {
                                return temp;
                            }
                        };
                        dialogItemList.add(item);
                    }
                    // A new dialog is built on every tap so its entries reflect the navigation
                    // apps installed right now.
                    dialog = new ListDialog(this, dialogItemList, false);
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                }
                break;
        }
    }

    /**
     * Captures the map centred on the place, crops it, saves it as a PNG in the external cache and
     * stores the path on the message before running r.
     */
    private void mapScreenShot(final Runnable r) {
        showProgressDialog(false);
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(lat,
                lng), 18,
                30, 0)));
        final PositionLookActivity activity = PositionLookActivity.this;
        // The capture is requested 200 ms after the camera move instead of in the same call.
        Handlers.postDelayed(() -> aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {

            @Override
            public void onMapScreenShot(Bitmap bitmap) {
                // Keeps the middle band: width two thirds, height one third, drawn shifted left by
                // a sixth and up by a third; a 1080x1920 capture gives a 720x640 image from x
                // 180..900, y 640..1280.
                int h = bitmap.getHeight() / 3;
                int w = bitmap.getWidth() * 2 / 3;

                // 裁剪Bitmap
                Bitmap cropped = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(cropped);
                canvas.drawBitmap(bitmap, -bitmap.getWidth() / 6, -bitmap.getHeight() / 3, null);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ALPHA_8;//设置解码的颜色
                options.inJustDecodeBounds = false;//true模式下无法获取configbitmap，方法返回null。设置为false下才能术的到有用的bitmap
                options.outHeight = h;
                options.outWidth = w;
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                // The crop is encoded to PNG bytes and decoded again with the options above,
                // replacing the bitmap parameter before it is written to the file.
                cropped.compress(Bitmap.CompressFormat.PNG, 100, output);
                bitmap = BitmapFactory.decodeByteArray(output.toByteArray(), 0, output.toByteArray().length, options);
                try {
                    // The file name is built from the shown place's coordinates (lat, lng), so
                    // each place gets its own file and no location event is needed.
                    String path = getExternalCacheDir() + File.separator + lat + "_" + lng + ".png";
                    FileOutputStream out = new FileOutputStream(path);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    try {
                        out.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The path is stored only after the file is written, so the next send skips
                    // the capture; if anything above throws, r does not run.
                    positionmessageVo.positionVo.setPath(path);
                    if (r != null) {
                        r.run();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The progress dialog shown at the start is closed whether saving succeeded or
                    // failed.
                    activity.hideProgressDialog();
                }
            }


            // Overload with an extra int argument, left empty; all capture work is done in the
            // single-argument version.
            @Override
            public void onMapScreenShot(Bitmap arg0, int arg1) {
            }
        }), 200);

    }

    /**
     * Copies content, position (including the image path set by mapScreenShot), type and the bida
     * flag into a forward message and opens the chat picker with it.
     */
    private void sendFriend() {
        DataClick.onEvent(EventConstant.viewpage_sendtocolleague_click);
        ForwardMessageVo forwardMessageVo = new ForwardMessageVo();
        forwardMessageVo.setContent(positionmessageVo.content);
        forwardMessageVo.setPositionVo(positionmessageVo.positionVo);
        forwardMessageVo.setType(positionmessageVo.type);
        forwardMessageVo.setBida(positionmessageVo.isBida);
        SelectChatActivity.startActivity(this, forwardMessageVo);
    }

    /**
     * 收藏位置消息
     */
    private void collect() {
        CollectionVo vo = new CollectionVo();
        // Nothing happens when the message has no conversation id or that conversation cannot be
        // found; no toast is shown in those cases.
        if (!TextUtils.isEmpty(positionmessageVo.cid)) {
            IConversation conversation = ServiceManager.getInstance().getConversationManager().getConversation(positionmessageVo.cid);
            if (conversation != null) {
                // The unique id joins the conversation type and message id, for example type 2 and
                // message "m1" give "2_m1".
                vo.setUniqueId(conversation.getConversationType() + "_" + positionmessageVo.getMessageId());
                // For conversation type 2 the conversation name is appended, giving "sender -
                // conversation"; other types keep the sender name alone.
                if (conversation.getConversationType() == 2) {
                    vo.setName(positionmessageVo.name + " - " + conversation.getName());
                } else {
                    vo.setName(positionmessageVo.name);
                }
                vo.setCollectTime(AccountManager.getInstance().getNowTime());
                // Content type 26 matches the message type given to bookmarks wrapped in onCreate.
                vo.setContentType(26);
                vo.setUid(positionmessageVo.sendId);
                vo.setPositionVo(positionmessageVo.positionVo);

                // The request is scheduled by TransformUtils.completablesSchedule and added to
                // mCompositeSubscription; success shows a toast and errors show the message from
                // ErrorCodeUtil.
                mCompositeSubscription.add(ServiceManager.getInstance().getCollectionManager().add(vo)
                        .compose(TransformUtils.completablesSchedule())
                        .subscribeWith(new DisposableCompletableObserver() {
                            @Override
                            public void onComplete() {
                                showToast(getString(com.belrebex.hwm.R.string.chat_collect_success));
                            }

                            @Override
                            public void onError(Throwable e) {
                                ErrorCodeUtil.handleCommon(e, (code, message) -> showToast(message));
                            }
                        }));
            }
        }
    }

    /**
     * Deletes by the item's unique id and, on success, returns RESULT_OK with that id under
     * "delete" to the activity that started this one for a result, then closes.
     */
    private void delete() {
        mCompositeSubscription.add(ServiceManager.getInstance().getCollectionManager().delete(collectionVo.getUniqueId())
                .compose(TransformUtils.completablesSchedule())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        showToast(getString(com.belrebex.hwm.R.string.delete_success));
                        Intent intent = new Intent();
                        intent.putExtra("delete", collectionVo.getUniqueId());
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onError(Throwable t) {
                        showToast(getString(com.belrebex.hwm.R.string.delete_failure));
                    }
                }));
    }

    /**
     * Forwarded so the map resumes and pauses along with the activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Forwarded so the map state is saved into the same Bundle that onCreate later passes to
        // mapView.onCreate.
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
}
