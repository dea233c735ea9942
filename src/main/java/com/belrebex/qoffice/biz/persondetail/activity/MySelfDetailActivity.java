/*
 * Shows and edits the signed-in user's own profile: avatar, phone, sex, birthday, per-org details
 * and impression labels. onCreate binds the views, and then initdata builds the org section from
 * the contact manager's person-detail map. One org gets a single MyselfFragment. Several orgs get
 * one tab each, and selecting a tab swaps the fragment and reloads that org's labels. Each update
 * of customMap, from cache and then from the server, rebuilds the section so fragments get their
 * custom fields. Sex and birthday come first from shared preferences, then from the server; user
 * edits are stored locally and pushed to the server.
 */
package com.belrebex.qoffice.biz.persondetail.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.belrebex.base.core.utils.CameraUtils;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.utils.RedDotUtils;
import com.belrebex.base.core.utils.SharePrefsManager;
import com.belrebex.base.core.utils.StringUtils;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.avatar.AvatarImageView;
import com.belrebex.base.core.widget.designtablayout.TabLayout;
import com.belrebex.base.core.widget.fonticon.FontIcon;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.base.core.widget.timepicker.TimePickerDialog;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.FileUtils;
import com.belrebex.component.util.RxUtils;
import com.belrebex.component.util.ThumbnailUtils;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.utils.HeaderHelper;
import com.belrebex.hwm.R;
import com.belrebex.protocol.entsrv.CustomUpdateDo;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.impression.ImpressionDetailActivity;
import com.belrebex.qoffice.biz.impression.LabelView;
import com.belrebex.qoffice.biz.impression.data.impl.LabelManager;
import com.belrebex.qoffice.biz.impression.model.LabelVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.open.OpenHelper;
import com.belrebex.qoffice.biz.persondetail.fragment.MyselfFragment;
import com.belrebex.qoffice.biz.persondetail.utils.PersonDetailUtils;
import com.belrebex.qoffice.biz.vote.view.ChooseType;
import com.belrebex.qoffice.biz.vote.view.IChooseType;
import com.belrebex.qoffice.common.ServiceManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MySelfDetailActivity extends SwipeBackActivity implements View.OnClickListener{
	/**
	 * Maps an org id to that org's custom field entries. It starts empty, so a lookup before the
	 * first emission returns null, and that null is what the fragment receives.
	 */
	private HashMap<Long,ArrayList<CustomUpdateDo>> customMap = new HashMap<>();
	
	/**
	 * Carries no extras; the screen reads everything from AccountManager and ServiceManager.
	 */
	public static void startActivity(Context context) {
		Intent intent = new Intent(context, MySelfDetailActivity.class);
		context.startActivity(intent);
	}

	private View emptyView;
	private View labelLayout;

	private LabelView labelView;

	private View mNameLy;
	private View mFaceLayout;
	private AvatarImageView mHeadAiv;
	private TabLayout mTabTl;
	private ChooseType mChooseType;
	private ImageView redDot;

	private LabelManager labelManager;
	/**
	 * Holds the running label request so getLabelData can pass it to RxUtils.unsubscribe before it
	 * starts the request for another org.
	 */
	private Disposable labelDisposable;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate so the theme is in place before the window and content view
		// are built.
		CommonUtils.setPushAnimationTheme(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myself_detail);
		labelManager = LabelManager.getInstance();
		// This only subscribes; its callbacks call initdata, which uses views that initview
		// assigns below.
		getCustomMap();
		initBack();

		initview();
		// On first creation this runs with an empty customMap; each later customMap emission runs
		// it again.
		initdata();
		getInfo();
    }
	

	/**
	 * Emits twice: first the cached custom fields, then the server data for all of the account's
	 * orgs. Each emission replaces customMap whole and rebuilds the org section. initdata runs right after this call and reads
	 * customMap as it stands at that moment.
	 */
	private void getCustomMap() {
		// The account's org ids are copied into a fresh list, and getCustomData fetches custom
		// data for all of them.
		List<Long> orgids = new ArrayList<>();
		orgids.addAll(AccountManager.getInstance().getOrgIds());
		mCompositeSubscription.add(Observable.concat(
				Observable.just(ServiceManager.getInstance().getUserProficeCenterManager().getCacheCustomUpdateData()),
				ServiceManager.getInstance().getUserProficeCenterManager().getCustomData(orgids)
		).compose(TransformUtils.<HashMap<Long,ArrayList<CustomUpdateDo>>>schedule())
				.subscribe(customMap -> {
					// Each emission replaces the map whole, so the server result overwrites the
					// cached one.
					MySelfDetailActivity.this.customMap = customMap;
					initdata();
				}));
	}


	/**
	 * Rebuilds the avatar and org section and can run many times, so it clears old tabs and
	 * listeners before adding new ones. With no user id it returns before touching any view.
	 */
	private void initdata() {
		String userId = AccountManager.getInstance().getUserId();
		if (StringUtils.isNull(userId)) {
			return;
		}
		mHeadAiv.setAvatar(getResources().getColor(R.color.c_gray2), R.drawable.camera, AccountManager.getInstance().getUserId());

		// Personal mode or no org names shows only the name row: no tabs, fragment or labels.
		if(OpenHelper.getInstance().isPersonal() || AccountManager.getInstance().getOrgNames() == null
				|| AccountManager.getInstance().getOrgNames().size() == 0) {
			mTabTl.setVisibility(View.GONE);
			findViewById(R.id.line2).setVisibility(View.GONE);
			mNameLy.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.name_text)).setText(AccountManager.getInstance().getName());
		} else {
			mNameLy.setVisibility(View.GONE);

			// The map is keyed by org id, with the user's UserVo entries in each org as values.
			// userId must be numeric, or Long.valueOf throws. A null or empty map matches neither
			// branch below, so only the name row is hidden.
			Map<Long, List<UserVo>> data = ServiceManager.getInstance().getContactManager().getPersonDetail(Long.valueOf(userId));

			// With exactly one org the tabs are hidden and the line2 divider is shown instead.
			if(data != null && data.size() == 1){
				mTabTl.setVisibility(View.GONE);
				findViewById(R.id.line2).setVisibility(View.VISIBLE);
				// If that one org's list is empty, orgId stays 0, no fragment is placed, and
				// labels are still requested for org 0.
				long orgId = 0;
				List<String> orgList = new ArrayList<>();
				for(long orgid: data.keySet()){
					if (CollectionsUtil.isNotEmpty(data.get(orgid))) {
						orgList.add(AccountManager.getInstance().getOrgNameByOid(orgid));
						orgId = orgid;
					}
				}
				List<UserVo> userVoList = null;
				if(data != null) {
					userVoList = data.get(orgId);
				}

				if(userVoList != null && userVoList.size() > 0) {
					fragment = MyselfFragment.getneInstance();
					fragment.setUserVo(userVoList, customMap.get(orgId));
					// commitAllowingStateLoss lets the replace go through even when an async
					// emission arrives after the activity state was saved, which a plain commit
					// would reject with an exception.
					getSupportFragmentManager().beginTransaction().replace(R.id.sin_frame, fragment).commitAllowingStateLoss();
				}
				getLabelData(orgId, userId);
			} else if (data != null && data.size() > 1) {
				mTabTl.setVisibility(View.VISIBLE);
				findViewById(R.id.line2).setVisibility(View.GONE);

				List<Pair<Long, String>> orgList = new ArrayList<>();
				// Cleared first so each rebuild leaves exactly one listener. The listener is
				// attached only after tabs are added and the saved tab is selected, so building
				// tabs fires no fragment swaps; the first fragment is placed explicitly below.
				mTabTl.clearOnTabSelectedListeners();
				mTabTl.removeAllTabs();
				// Only orgs with a non-empty list get a tab, which keeps tab position i aligned
				// with orgList index i. For example, data {A:[u], B:[], C:[v]} gives tabs A and C,
				// and position 1 maps to C.
				for(long orgid: data.keySet()) {
					if (CollectionsUtil.isNotEmpty(data.get(orgid))) {
						String name = AccountManager.getInstance().getOrgNameByOid(orgid);
						orgList.add(new Pair<>(orgid, name));
						TabLayout.Tab tab = mTabTl.newTab();
						tab.setText(name);
						mTabTl.addTab(tab);
					}
				}

				if(mTabTl.getTabCount() > 0) {
					// currentTabIndex survives rebuilds, so the user stays on their tab when
					// customMap arrives. It falls back to 0 if the tab count shrank: an index of 2
					// with 2 tabs becomes 0.
					if(currentTabIndex >= mTabTl.getTabCount()) {
						currentTabIndex = 0;
					}
					mTabTl.getTabAt(currentTabIndex).select();
					if(orgList.size() > 0) {
						final long orgid = orgList.get(currentTabIndex).first;
						List<UserVo> userVoList = data.get(orgid);
						if(userVoList != null && userVoList.size() > 0) {
							fragment = MyselfFragment.getneInstance();
							fragment.setUserVo(userVoList, customMap.get(orgid));
							getSupportFragmentManager().beginTransaction().replace(R.id.sin_frame, fragment).commitAllowingStateLoss();
						}
						getLabelData(orgid, userId);
					}

					mTabTl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
						@Override
						public void onTabSelected(TabLayout.Tab tab) {
							// Recording the position lets the next initdata rebuild reselect this
							// tab.
							long orgId = orgList.get(tab.getPosition()).first;
							currentTabIndex = tab.getPosition();
							// Only tabs with a TextView custom view are recolored; the tabs built
							// above set text only.
							View view = tab.getCustomView();
							if(view != null && view instanceof TextView) {
								((TextView) view).setTextColor(getResources().getColor(R.color.c_brand));
							}
							// No null check is needed: every tab's org had a non-empty list when
							// the tab was built.
							List<UserVo> userVoList = data.get(orgId);
							fragment = MyselfFragment.getneInstance();
							// customMap is read when the tab is selected, so the fragment gets the
							// latest emission.
							fragment.setUserVo(userVoList, customMap.get(orgId));
							getSupportFragmentManager().beginTransaction().replace(R.id.sin_frame, fragment).commitAllowingStateLoss();
							getLabelData(orgId, userId);
						}

						@Override
						public void onTabUnselected(TabLayout.Tab tab) {
							View view = tab.getCustomView();
							if(view != null && view instanceof TextView) {
								((TextView) view).setTextColor(getResources().getColor(R.color.c_gray5));
							}
						}

						@Override
						public void onTabReselected(TabLayout.Tab tab) {
						}
					});
				}
			}
		}
	}

	/**
	 * Loads the org's labels as a pair whose second item is the label list. A non-empty list shows
	 * labelView; an empty list, a null pair or an error shows emptyView instead.
	 */
	private void getLabelData(final long orgId, final String uid) {
		RxUtils.unsubscribe(labelDisposable);
		labelDisposable = labelManager.getOrgUserLabels(orgId, uid)
				.compose(TransformUtils.<android.support.v4.util.Pair<Integer, List<LabelVo>>>schedule())
				.subscribeWith(new DisposableObserver<android.support.v4.util.Pair<Integer, List<LabelVo>>>() {
					@Override
					public void onNext(android.support.v4.util.Pair<Integer, List<LabelVo>> labelVoPair) {
						if (labelVoPair != null && CollectionsUtil.isNotEmpty(labelVoPair.second)) {
							emptyView.setVisibility(View.GONE);
							labelView.setVisibility(View.VISIBLE);
							// Clicks on a label go to the listener below.
							labelView.setView(MySelfDetailActivity.this, orgId, uid, false, true, false,
									labelVoPair.second, listener);
						} else {
							labelView.setVisibility(View.GONE);
							emptyView.setVisibility(View.VISIBLE);
						}
					}

					@Override
					public void onError(Throwable e) {
						emptyView.setVisibility(View.VISIBLE);
						labelView.setVisibility(View.GONE);
					}

					@Override
					public void onComplete() {

					}
				});
		// The request is also tracked with the screen's other work in mCompositeSubscription.
		mCompositeSubscription.add(labelDisposable);
	}

	/**
	 * Tapping a label opens ImpressionDetailActivity with the label's mid and name. The add
	 * callback does nothing.
	 */
	LabelView.LabelClickListener listener = new LabelView.LabelClickListener() {
		@Override
		public void onLabelClickListener(long mid, boolean isCloud, LabelVo labelVo) {
			ImpressionDetailActivity.start(MySelfDetailActivity.this, mid, labelVo.name);
		}

		@Override
		public void onClickAdd(long mid, String uid) {

		}
	};
	
	/**
	 * Gets HeaderHelper's progress and results during an avatar change. An upload shows the new
	 * image, and a reset restores the gray camera placeholder keyed by user id.
	 */
	private HeaderHelper.SetAvatarCallback callBack=new HeaderHelper.SetAvatarCallback() {

		@Override
		public void onUpload(Uri url) {
			mHeadAiv.setImageURI(url);
		}

		@Override
		public void showDialog(String message) {
			showProgressDialog(message);
		}

		@Override
		public void hideDialog() {
			hideProgressDialog();
		}

		@Override
		public void onSetDefaultAvatar() {
			mHeadAiv.setAvatar(getResources().getColor(R.color.c_gray2), R.drawable.camera, AccountManager.getInstance().getUserId());
		}
	};
	
	
	public void initview() {
		emptyView = findViewById(R.id.empty_view);
		labelLayout = findViewById(R.id.label_layout);
		labelView = findViewById(R.id.impression_list);

		mNameLy = findViewById(R.id.name_layout);
		mFaceLayout=findViewById(R.id.facelayout);
		// The debouncing listener drops rapid repeat taps, so a double tap does not start two
		// avatar flows.
		mFaceLayout.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// mHeadAiv is read at click time, after the assignment further down, so the order
				// inside initview does not matter here. The call passes whether an avatar already
				// exists, along with callBack.
				HeaderHelper.chageHeader(MySelfDetailActivity.this, mHeadAiv.hasAvatar(), callBack);
			}
		});
		mTabTl = (TabLayout) findViewById(R.id.tab_layout);
		findViewById(R.id.right).setOnClickListener(this);
		
		mHeadAiv=(AvatarImageView)findViewById(R.id.img_avatar);
		((TextView) findViewById(R.id.phonenumber)).setText(AccountManager.getInstance().getPhone());
		
		findViewById(R.id.sex).setOnClickListener(this);
		findViewById(R.id.birthday).setOnClickListener(this);
		mChooseType = (ChooseType) findViewById(R.id.choose_Type);
		redDot = (ImageView) findViewById(R.id.red_dot);
		// The red dot's state is keyed by the given string.
		RedDotUtils.showRedDot(redDot,"red_dot_myselfdetail");
	}



	/**
	 * The MyselfFragment currently in sin_frame. onClick reads it, and activity results are
	 * forwarded to it. It stays null until some org has user entries.
	 */
	private MyselfFragment fragment;

	private int currentTabIndex = 0;
	/**
	 * Crop output target: set when handling request 123, then consumed and cleared when handling
	 * request 13333.
	 */
	private Uri mAvatarUri;

	// 获取生日、性别
	private void getInfo() {
		// Sex is stored as an int, defaulting to 0, and turned into a string for getSexString.
		int sexType = SharePrefsManager.getInstance().getInt("SEX2", 0);
		FontIcon sex = findViewById(R.id.sex_text);
		sex.setText(PersonDetailUtils.getSexString(sexType + ""));
		
		String birthday=SharePrefsManager.getInstance().getString("BIRTHDAY", "");
		// BIRTHDAY holds epoch milliseconds as a string. A parse failure is caught, and the text
		// is left as it was.
		if (birthday.length()>0) {
			try {
				FontIcon icon=findViewById(R.id.birthday_text);
				icon.setText(getTime(Long.valueOf(birthday)));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} 
		Observable<String[]> birthdaySex = ServiceManager.getInstance().getUserProficeCenterManager().getBirthdayAndSex();
		mCompositeSubscription.add(birthdaySex.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeWith(new DisposableObserver<String[]>() {
					@Override
					public void onNext(String[] result) {
						// result[0] is the birthday in milliseconds and result[1] the sex. A
						// birthday of "0" leaves the shown value unchanged.
						if (result != null && result.length == 2) {
							String birthday = result[0];
							String sex = result[1];
							if (!birthday.equals("0")) {
								FontIcon icon=findViewById(R.id.birthday_text);
								icon.setText(getTime(Long.valueOf(birthday)));
							}
							FontIcon sexText=findViewById(R.id.sex_text);
							sexText.setText(PersonDetailUtils.getSexString(sex));
							// updata is false because these values came from the server: they are
							// cached locally and not sent back.
							saveInfo(Integer.valueOf(sex), birthday, false);
						}
					}

					@Override
					public void onComplete() {
					}

					// Errors are ignored, so the values read from preferences stay on screen.
					@Override
					public void onError(Throwable e) {
					}
				}));
	}
	


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK reaches the switch, but the fragment below gets every result.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1000:
				data.getStringExtra("customName");
				data.getStringExtra("customValue");
				// Reloads customMap from cache only, with no server call, and rebuilds the org
				// section with it.
				mCompositeSubscription.add(Observable.just(
						ServiceManager.getInstance().getUserProficeCenterManager().getCacheCustomUpdateData())
						.compose(TransformUtils.<HashMap<Long,ArrayList<CustomUpdateDo>>>schedule())
						.subscribe(customMap -> {
							MySelfDetailActivity.this.customMap = customMap;
							initdata();
						}));
				break;
			case 13333:

				// The cropped image at mAvatarUri goes to HeaderHelper.handleAvatar. The URI is
				// cleared afterwards, so a repeated result finds null and does nothing.
				if (mAvatarUri != null) {
					String path = ThumbnailUtils.getPath(this, mAvatarUri);
					if (path != null)
						HeaderHelper.handleAvatar(this, path, callBack);
					mAvatarUri = null;
				}
				break;
			case 123:
				// bitmapUrls must hold at least one path. The first path is the crop source, and a
				// new avatar cache file becomes the crop target, saved in mAvatarUri for the 13333
				// step.
				String[] urls = data.getStringArrayExtra("bitmapUrls");
				Uri ihurl = Uri.fromFile(new File(urls[0]));
				mAvatarUri = Uri.fromFile(FileUtils.newAvatarImageCacheFile(this));
				CameraUtils.startCropImageActivityForCamera(this, ihurl, mAvatarUri);
				break;

			default:
				break;
			}
		}
		// Forwarded whatever the request and result codes are.
		if (fragment != null) {
			fragment.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			onBackPressed();
			break;
		case R.id.right:
			DataClick.onEvent(EventConstant.contacts_PI_inforwrong_click);
			// With no fragment, the report opens with org 0 and an empty list. Otherwise it gets
			// the fragment's org and the departmentId of each of its UserVo entries.
			long orgid=0;
			ArrayList<Long> uids=new ArrayList<>();
			if(fragment!=null){
				orgid=fragment.getOrgid();
				if (fragment.getUserVoList()!=null&&fragment.getUserVoList().size()>0) {
					for (int i = 0; i < fragment.getUserVoList().size(); i++) {
						uids.add(fragment.getUserVoList().get(i).departmentId);
					}
				}
			}
			InfoErrorActivity.startActivity(MySelfDetailActivity.this, orgid, uids);
			break;

		case R.id.sex:// 修改性别
			DataClick.onEvent(EventConstant.contacts_PI_sex_click);
			// Shows the picker. A choice updates the text, saves and pushes the new sex, then
			// hides the picker.
			mChooseType.setVisibility(View.VISIBLE);
			mChooseType.setTitle(getString(R.string.gender));
			mChooseType.setData(new String[] { getString(R.string.male), getString(R.string.female) });
			mChooseType.setPickerListener(new IChooseType() {

				@Override
				public void onChooseType(String type) {
					DataClick.onEvent(EventConstant.contacts_PI_sex_confirm_click);
					FontIcon sexText=findViewById(R.id.sex_text);
					sexText.setText(type);
					// birthday is null, so saveInfo changes only the sex.
					saveInfo(PersonDetailUtils.sex2int(type),null,true);
					mChooseType.setVisibility(View.GONE);
				}
			});
			break;
		case R.id.birthday:// 修改生日
			// 获取当前的生日
			DataClick.onEvent(EventConstant.contacts_PI_birth_click);
			Calendar c = Calendar.getInstance();
			FontIcon birthdayText=findViewById(R.id.birthday_text);
			String birthString=birthdayText.getText().toString();
			// The text is parsed at fixed offsets 0–4, 5–7 and 8–10. For example, "1990-03-07"
			// gives year 1990, month index 2 (Calendar months start at 0) and day 7.
			if (!StringUtils.isNull(birthString)) {
				// 已经设置了生日
				int birthYear = Integer.valueOf(birthString.substring(0, 4));
				int birthMonth = Integer.valueOf(birthString.substring(5, 7)) - 1;
				int birthDay = Integer.valueOf(birthString.substring(8, 10));
				c.set(Calendar.YEAR, birthYear);
				c.set(Calendar.MONTH, birthMonth);
				c.set(Calendar.DAY_OF_MONTH, birthDay);
			} else {
				// 默认生日
				c.set(Calendar.YEAR, 1980);
				// With no birthday shown, the picker opens on 1 January 1980.
				c.set(Calendar.MONTH, 0);
				c.set(Calendar.DAY_OF_MONTH, 1);
			}
			// The picker opens at c and allows years from 1900 up to the current year minus 15.
			TimePickerDialog dialog = new TimePickerDialog(this, "yyyy-MM-dd", new TimePickerDialog.onTimeSelectedInterface() {
				@Override
				public void onTimeSelected(String dateString) {
					DataClick.onEvent(EventConstant.contacts_PI_birth_confirm_click);
					try {
						Calendar birth = Calendar.getInstance();
						birth.set(Calendar.YEAR, Integer.valueOf(dateString.substring(0, 4)));
						birth.set(Calendar.MONTH, Integer.valueOf(dateString.substring(5, 7)) - 1);
						birth.set(Calendar.DAY_OF_MONTH, Integer.valueOf(dateString.substring(8, 10)));
						// The hour is fixed at 1; minutes and seconds keep their current values.
						birth.set(Calendar.HOUR_OF_DAY, 1);
						// Dates after now are refused with a toast, and today's date is accepted.
						if (!birth.after(Calendar.getInstance())) {
							// Passing -1 as sex leaves the sex alone; only the birthday is stored
							// and pushed.
							saveInfo(-1, birth.getTimeInMillis() + "", true);
							// 设置生日
							FontIcon icon=findViewById(R.id.birthday_text);
							icon.setText(getString(R.string.birthday_format, dateString.substring(0, 4), dateString.substring(5, 7), dateString.substring(8, 10)));
						} else {
							ToastUtil.show(MySelfDetailActivity.this,
									MySelfDetailActivity.this.getString(R.string.birthday_error));
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}, c, 1900, Calendar.getInstance().get(Calendar.YEAR) - 15);
			dialog.show();
			break;
		}

	}
	
	
	/**
	 * 保存生日、性别
	 */
	private void saveInfo(int newSex, String newBirthday, boolean updata) {
		// A sex of -1 and a null or "0" birthday each mean no change. Values are always written to
		// preferences, and sent to the server on the io scheduler only when updata is true; those
		// calls subscribe with no result handling.
		if (newSex != -1) {
			SharePrefsManager.getInstance().putInt("SEX2", newSex);
			if (updata) {
				mCompositeSubscription.add(ServiceManager.getInstance().getUserProficeCenterManager().setSex(newSex).subscribeOn(Schedulers.io()).subscribe());
			}

		}
		if (newBirthday != null && !newBirthday.equals("0")) {
			SharePrefsManager.getInstance().putString("BIRTHDAY", newBirthday);
			if (updata) {
				mCompositeSubscription
						.add(ServiceManager.getInstance().getUserProficeCenterManager().setBirthday(Long.valueOf(newBirthday)).subscribeOn(Schedulers.io()).subscribe());
			}
		}
	}
	
	/**
	 * 个人中心生日时间转为yyyy-MM-dd
	 */
	private String getTime(long birthday) {
		// Turns milliseconds into a local calendar date and zero-pads month and day. A date of 7
		// March gives month index 2, then 3, padded to "03", and day 7 padded to "07".
		Calendar time=Calendar.getInstance();
		time.setTimeInMillis(Long.valueOf(birthday));
		String suffix_month="";
		String suffix_day="";
		if (1+time.get(Calendar.MONTH)<10) {
			suffix_month="0";
		}
		if(time.get(Calendar.DAY_OF_MONTH)<10){
			suffix_day="0";
		}
		return getString(R.string.birthday_format, time.get(Calendar.YEAR)+"",suffix_month+(time.get(Calendar.MONTH)+1),suffix_day+time.get(Calendar.DAY_OF_MONTH));
	}

	public void hideRightBtn(boolean visiable) {

	}
}
