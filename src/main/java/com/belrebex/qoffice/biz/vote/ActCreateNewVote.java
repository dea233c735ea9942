/*
 * Collects the fields of a new vote (subject, options with optional images, attendees, end time,
 * single or multiple choice limits and three visibility switches) into one shared VoteVo and
 * submits it. onCreate reads the launch extras (a prefilled VoteVo, a default attendee list and
 * flags), then initUI binds views and seeds them from that object. Each edit (title watcher, time
 * picker, option callbacks, picker results) ends in textChanged, which re-runs setData and enables
 * or disables the finish button. Submitting goes releaseVote, then setData, then uploadImg, then
 * uploadVote, which returns the created vote as the activity result, posts it on EventBus and
 * finishes.
 */
package com.belrebex.qoffice.biz.vote;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.imagepipeline.request.ImageRequest;
import com.belrebex.base.core.MBaseActivity;
import com.belrebex.base.core.utils.FrescoUtils;
import com.belrebex.base.core.utils.TransformUtils;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.timepicker.ITimePicker;
import com.belrebex.base.core.widget.timepicker.TimePicker;
import com.belrebex.base.qoffice.common.EventConstant;
import com.belrebex.base.qoffice.file.DataClick;
import com.belrebex.component.util.CollectionsUtil;
import com.belrebex.component.util.time.TimeUtils;
import com.belrebex.component.widget.switchbutton.SwitchButton;
import com.belrebex.core.eventbus.EventVote;
import com.belrebex.core.utils.AppCommonUtils;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.core.utils.PictureUtil;
import com.belrebex.hwm.R;
import com.belrebex.qoffice.IntentWrapper;
import com.belrebex.qoffice.biz.contacts.SelectPersonActivity;
import com.belrebex.qoffice.biz.contacts.SelectReceiverActivity;
import com.belrebex.qoffice.biz.contacts.model.UserVo;
import com.belrebex.qoffice.biz.im.model.ImVoteVo;
import com.belrebex.qoffice.biz.im.model.PictureVo;
import com.belrebex.qoffice.biz.login.data.AccountManager;
import com.belrebex.qoffice.biz.selector.MultiPictureSelectorActivity;
import com.belrebex.qoffice.biz.vote.data.IVoteManager;
import com.belrebex.qoffice.biz.vote.model.RespCreateVote;
import com.belrebex.qoffice.biz.vote.model.VoteOption;
import com.belrebex.qoffice.biz.vote.model.VoteUser;
import com.belrebex.qoffice.biz.vote.model.VoteVo;
import com.belrebex.qoffice.biz.vote.other.OptionListener;
import com.belrebex.qoffice.biz.vote.view.ChooseType;
import com.belrebex.qoffice.biz.vote.view.IChooseType;
import com.belrebex.qoffice.biz.vote.view.VoteOptionView;
import com.belrebex.qoffice.common.ServiceManager;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements OptionListener so the embedded VoteOptionView can report option additions, deletions
 * and image taps back to this screen.
 */
public class ActCreateNewVote extends MBaseActivity implements OptionListener{
	public ActCreateNewVote() {

	}

	private TextView mTitle;
	private TextView mReleaseVote;
	private EditText mEtForTitle;
	private RelativeLayout mRelaJumpToChoseMember;
	private RelativeLayout mRelaForChosePro;
	private TextView mProTextView;
	private SwitchButton mSeeRsultImage;
	private SwitchButton mSeeMemerImage;
	private SwitchButton mPublicResultTime;
	/**
	 * Read by uploadVote to decide whether the limits come from the limit labels or are forced to
	 * 1/1.
	 */
	private int mVoteType = 0 ; // 0:单选, 1: 多选
	/**
	 * Result extra key for the ImVoteVo built after a successful create.
	 */
	public  static final String IMVOTEVO = "vote";
	/**
	 * Extra key for the full VoteVo, used both as the prefill input and as the result payload.
	 */
	public  static final String MVOTEVO = "mvote";
	/**
	 * Request code used by the first two starters; the third starter uses the caller's own code.
	 */
	public static final int CREATE_VOTE = 1000;
	private IVoteManager mIVoteManager;
	private VoteOptionView voteOptionView;
	private int optCanBeSelected = 1;
	/**
	 * Vote end time in epoch millis; written into voteVo by setData and changed by the time
	 * picker.
	 */
	private long defaultTime;
	private TextView timeTextView;
	private RelativeLayout chooseTimeLayout;
	private TimePicker mTimePicker;
	private TextView tv_member_size;
	private boolean isFromIm = false;
	private Calendar mCalendar;
	private ChooseType mChooseType;
	/**
	 * Attendees to preselect, taken from the "list" extra or from a prefilled vote; null when
	 * neither supplies one.
	 */
	private ArrayList<VoteUser> defaultSelectedList;
	/**
	 * When true, a successful create also opens the detail screen for the new vote.
	 */
	boolean toDetail;
	/**
	 * Option row whose image is being picked or viewed; set before launching a picker so the
	 * result for code 123 or 1001 knows which row to update.
	 */
	private int currentIMGIndex = 0;
	@BindView(R.id.limit_layout)
    LinearLayout limitLayout;
	@BindView(R.id.upper_limit_tv)
	TextView upperLimitTv;
	@BindView(R.id.lower_limit_tv)
	TextView lowerLimitTv;
	private int uploadSuccessCount = 0;

	public static void startActivity(Activity activity,boolean toDetail) {

		// Plain create; toDetail decides whether the new vote's detail screen opens after success.
		Intent intent = new Intent(activity, ActCreateNewVote.class);
		intent.putExtra("toDetail", toDetail);
		activity.startActivityForResult(intent, CREATE_VOTE);
	}

	//初始化投票信息
	public static void startActivity(Activity activity,VoteVo voteVo) {

		// Prefill variant: onCreate takes attendees, selection limit and (if still in the future)
		// end time from this VoteVo.
		Intent intent = new Intent(activity, ActCreateNewVote.class);
		IntentWrapper.putExtra(intent,MVOTEVO,voteVo);
		activity.startActivityForResult(intent, CREATE_VOTE);
	}
	/**
	 * @param activity
	 * @param requestCode
	 * @param list 默认选择的单位或常用联系人
	 */
	public static void startActivity(Activity activity,int requestCode, ArrayList<VoteUser> list) {

		// IM variant: marks the vote as coming from IM and passes the attendees to preselect.
		Intent intent = new Intent(activity, ActCreateNewVote.class);
		intent.putExtra("list", list);
		intent.putExtra("isFromIm", true);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Shared state for the whole screen; every listener and setData write into this object, and it
	 * is what gets submitted.
	 */
	VoteVo voteVo;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_new_vote);
		ButterKnife.bind(this);
		mIVoteManager = ServiceManager.getInstance().getVoteManager();
		// Default deadline is now plus 24 h plus 10 min: 86,400,000 + 600,000 = 87,000,000 ms
		// ahead.
		defaultTime = System.currentTimeMillis()+24*60*60*1000+10*60*1000;
		defaultSelectedList = (ArrayList<VoteUser>) getIntent().getSerializableExtra("list");
		isFromIm = getIntent().getBooleanExtra("isFromIm",false);
		toDetail = getIntent().getBooleanExtra("toDetail",false);

		// A past end time on a prefilled vote is ignored, so the default deadline stays in place.
		if (getIntent().hasExtra(MVOTEVO)){
			voteVo = (VoteVo)IntentWrapper.getExtra(getIntent(),MVOTEVO);
			defaultSelectedList = voteVo.getAttenders();
			optCanBeSelected = voteVo.getOptCanBeSelected();
			if (voteVo.getEndTime()>System.currentTimeMillis()){
				defaultTime = voteVo.getEndTime();

			}
		}else {
			voteVo = new VoteVo();
		}

		// initUI must run first because it assigns voteVo.attenders and the views that textChanged
		// reads; textChanged then sets the initial enabled state of the finish button.
		initUI();
		textChanged();
	}

	@Override
	protected void onPause() {
		super.onPause();
		hideKeyBoard();
	}

	/**
	 * With existing vote users, opens the receiver picker preloaded with them; otherwise opens the
	 * plain person picker. Both return under request code 111, which onActivityResult turns into
	 * attenders.
	 */
	private View.OnClickListener choseMemberListene = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(voteVo.getVoteUsers() != null && voteVo.getVoteUsers().size() > 0){
					SelectReceiverActivity.startCommonActivityForResult(ActCreateNewVote.this,
							1,
							5000,
							0,
							115,
							voteVo.getVoteUsers(),0,
							111);
				}else{
					SelectPersonActivity.startCommonActivityForResult(ActCreateNewVote.this,
							1,
							5000,0,
							115,
							111);
				}

			}
		};

	private void initUI() {
		voteOptionView = findViewById(R.id.voteOptionView);
		voteOptionView.setOptionListener(this);
		mTitle = (TextView) findViewById(R.id.title);
		mTitle.setText(getString(R.string.activity_create_vote_title));
		// Debounced so a double tap does not open two exit dialogs; routes through the same
		// unsaved-changes check as the hardware back key.
		findViewById(R.id.back).setOnClickListener(new DebouncingOnClickListener(){

			@Override
			public void doClick(View view) {

				showDialogForIsExit();
			}
		});
		mReleaseVote = (TextView) findViewById(R.id.btnRight);
		mReleaseVote.setText(getString(R.string.finish));
		mReleaseVote.setVisibility(View.VISIBLE);
		mReleaseVote.setOnClickListener(releaseVoteClickListener);
		mRelaJumpToChoseMember = (RelativeLayout) findViewById(R.id.vote_jump_to_chose_mamber);
		mRelaJumpToChoseMember.setOnClickListener(choseMemberListene);
		mEtForTitle = (EditText)findViewById(R.id.editText_for_vote_title);
		// The title field refuses copy and paste.
		AppCommonUtils.disableCopyAndPaste(mEtForTitle);
		if (!TextUtils.isEmpty(voteVo.getSubject())){
			mEtForTitle.setText(voteVo.getSubject());
			// Puts the cursor after the prefilled subject.
			mEtForTitle.setSelection(voteVo.getSubject().length());
		}
		mEtForTitle.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				// Every title edit re-checks whether the vote can be released.
				textChanged();
			}
		});
		mSeeRsultImage = (SwitchButton) findViewById(R.id.vote_see_result);
		mSeeMemerImage = (SwitchButton) findViewById(R.id.vote_see_name);
		mPublicResultTime = ((SwitchButton) findViewById(R.id.public_result_time));
		mSeeMemerImage.setOnCheckedChangeListener(canSeeAllMemberClick);
		mSeeRsultImage.setOnCheckedChangeListener(canSeeResultClick);
		mPublicResultTime.setOnCheckedChangeListener(publicResultTimeClick);
		// Listeners are attached before these setChecked calls, so any callback they fire writes
		// the same prefilled values back into voteVo.
		mSeeRsultImage.setChecked(voteVo.isResultShown());
		mSeeMemerImage.setChecked(voteVo.isAnonymous());
		mPublicResultTime.setChecked(voteVo.isRsltShownAtd());

		mRelaForChosePro = (RelativeLayout) findViewById(R.id.rela_to_chose_pro);
		mRelaForChosePro.setOnClickListener(new VoteChoseTypeClick());
		mProTextView = (TextView)findViewById(R.id.pro_content);

		tv_member_size = findViewById(R.id.vote_member_size);
		tv_member_size.setText(getString(R.string.vote_member_size,0));
		// attenders is never left null after this point, which textChanged relies on when it reads
		// size().
		if(defaultSelectedList != null){
			voteVo.attenders = defaultSelectedList;
			tv_member_size.setText(getString(R.string.vote_member_size, voteVo.attenders.size()));
		}else{
			voteVo.attenders = new ArrayList<VoteUser>();
		}
		// Sets the end-time label from defaultTime before the picker is seeded with the same
		// value.
		initTimeSelectorUI();
		mTimePicker = findViewById(R.id.time_picker);
		mTimePicker.setPickerListener(mTimePickerListener);
		mCalendar = Calendar.getInstance();
		// The picker starts at defaultTime; Calendar.MONTH is zero-based and is passed through
		// unchanged.
		mCalendar.setTimeInMillis(defaultTime);
		mTimePicker.setYear(mCalendar.get(Calendar.YEAR));
		mTimePicker.setDate(mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
		mTimePicker.setHour(mCalendar.get(Calendar.HOUR_OF_DAY));
		mTimePicker.setMinute(mCalendar.get(Calendar.MINUTE));
		mTimePicker.setCheckValid(true);
		mTimePicker.setType(1);
		mChooseType = findViewById(R.id.choose_Type);
		// Prefilled options are sorted with their natural ordering before being shown.
		if (!CollectionsUtil.isEmpty(voteVo.getVoteOptions())){
			Collections.sort(voteVo.getVoteOptions());
			voteOptionView.setOption(voteVo.getVoteOptions());
		}
		String showTitle;
		// Single choice only when both maximum and minimum are 1; e.g. max 3 and min 1 shows
		// multiple choice with the limit row visible and both labels formatted.
		if (voteVo.optCanBeSelected==1&&voteVo.minSelectCount==1){
			mVoteType = 0;
			showTitle = getString(R.string.vote_single_choice);
		}else {

			mVoteType = 1;

			showTitle = getString(R.string.vote_multiple_choice);
			limitLayout.setVisibility(View.VISIBLE);
			lowerLimitTv.setText(getString(com.belrebex.uban.R.string.vote_opt,voteVo.minSelectCount));
			upperLimitTv.setText(getString(com.belrebex.uban.R.string.vote_opt,voteVo.optCanBeSelected));

		}
		mProTextView.setText(showTitle);


		mChooseType.setSelected(0);
	}

	/**
	 * Copies the untrimmed title and end time into voteVo and rebuilds voteOptions from the option
	 * view's map, skipping rows with neither text nor image. The same VoteOption objects from the
	 * map are added, and each gets optionId = key + 1, so key 0 becomes id 1. Order follows the
	 * map's key iteration.
	 */
	private void setData(){
		voteVo.subject=mEtForTitle.getText().toString();
		voteVo.setEndTime(defaultTime);
		ArrayList<VoteOption> voteOptions = new ArrayList<>();
		Map<Integer, VoteOption> map = voteOptionView.getoptionsMapValue();
		Iterator iter = map.keySet().iterator();
		while (iter.hasNext()) {
			Integer key = (Integer) iter.next();

			String str = map.get(key).name;
			String img = map.get(key).imgUrl;

			if(TextUtils.isEmpty(str)&&TextUtils.isEmpty(img)){
				continue;
			}

			VoteOption voteOption = map.get(key);

			voteOption.optionId = key + 1;
			voteOptions.add(voteOption);

		}
		voteVo.voteOptions = voteOptions;

	}

	/**
	 * Refreshes voteVo first so canExit judges the current input; it either closes at once or asks
	 * for confirmation.
	 */
	public void showDialogForIsExit() {
		setData();
		if (voteVo.canExit()) {
			finish();
		} else {
			showDialog();
		}
	}

	private void showDialog(){

		// The confirm button discards the draft by finishing; dismissing the dialog keeps the user
		// editing.
		TextView messageView = (TextView) LayoutInflater.from(this).inflate(R.layout.dialog_text_view, null);
		messageView.setText(ActCreateNewVote.this.getText(R.string.vote_not_finish_content));

		CommonDialog dialog = new CommonDialog(this, new CommonDialog.onConfirmListener() {
			@Override
			public void onConfirm() {
				finish();
			}
		});
		dialog.setView(messageView);
		dialog.show();
	}

	private View.OnClickListener releaseVoteClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {

			// Records an analytics click before submitting.
			DataClick.onEvent(EventConstant.vote_creatcompleted_click);
			releaseVote();

		}

	};
	private void canNotClick() {

		mReleaseVote.setEnabled(false);
	}
	final void canClick() {
		mReleaseVote.setEnabled(true);
	}

	/**
	 * Disables the finish button so a second tap cannot submit twice; error paths re-enable it.
	 */
	private void releaseVote(){

		showProgressDialog(getString(R.string.at_create),false);
		canNotClick();
		setData();
		uploadImg(this::uploadVote);

	}

	/**
	 * Counts options whose imgUrl is non-empty, whether it is local or already remote.
	 */
	private int getHaveImgOptionSize(){
		int size = 0;
		if (voteVo.voteOptions!=null&&voteVo.voteOptions.size()>0) {
			for (VoteOption option: voteVo.voteOptions){
				if (!TextUtils.isEmpty(option.getImgUrl()))
					size++;
			}
		}
		return size;
	}

	/**
	 * Marks optType 0 when no option has an image and submits directly, otherwise optType 1. Only
	 * local paths are uploaded; each returned URL replaces the option's imgUrl and is cached in
	 * Fresco against the local file. runnable runs when all uploads complete, or immediately if
	 * every image is already remote.
	 */
	private void uploadImg(Runnable runnable ){

		if (getHaveImgOptionSize() == 0) {

			voteVo.optType=0;
			uploadVote();

		}else {

			voteVo.optType=1;

			List<Observable<String>> list = new ArrayList<>();

			for (VoteOption option : voteVo.voteOptions) {

				if (!TextUtils.isEmpty(option.getImgUrl())) {
					String img = option.getImgUrl();

					if (!img.toLowerCase().contains("http")) {
						Observable<String> o = ServiceManager.getInstance().getFileManager()
								.upload(option.getImgUrl(), false)
								.doOnNext(s -> {
									option.setImgUrl(s);
									FrescoUtils.cacheFileWithURL(s, img, ImageRequest.CacheChoice.DEFAULT);
								})
								.compose(TransformUtils.subscribeOn());
						list.add(o);
					}
				}
			}
			if (list.size()==0){

				if (runnable!=null){
					runnable.run();
				}

			}else {

				// maxConcurrency equals the number of uploads, so all run in parallel. onComplete
				// fires only after every upload has finished, and the first error ends the stream,
				// hides loading and re-enables the button.
				Disposable s = Observable.fromIterable(list).flatMap(Functions.identity(), list.size())
						.compose(TransformUtils.schedule())
						.subscribeWith(new DisposableObserver<String>() {

					@Override
					public void onNext(String s) {

					}

					@Override
					public void onError(Throwable e) {

						ErrorCodeUtil.handleRemindCode(e, (code, errorMsg) -> {
							hideLoading();
							canClick();
							showError(errorMsg);
						});
					}

					@Override
					public void onComplete() {
						if (runnable!=null){
							runnable.run();
						}
					}
				});


				// Tracked in the base activity's composite so the subscription can be disposed
				// with the screen.
				mCompositeSubscription.add(s);
			}
		}
	}

	/**
	 * Extracts the first digit run from a limit label; e.g. "3项" gives 3. A label with no digits,
	 * or digits too large for an int, gives 1.
	 */
	private int getSize(String str){

		try {
			String regEx="\\d+";
			Pattern p = Pattern.compile(regEx);
			Matcher m = p.matcher(str);
			if (m.find()){
				return Integer.valueOf(m.group());
			}else {
				return 1;
			}
		}catch (NumberFormatException e){
			e.printStackTrace();
			return 1;
		}
	}

	private void uploadVote(){
		// Rejects a deadline that has already passed by submit time; the progress dialog is hidden
		// and nothing is sent.
		if (System.currentTimeMillis()>voteVo.endTime) {
			toast(R.string.time_outdate);
			hideProgressDialog();
			return;
		}

       // Single choice forces exactly one pick. Multiple choice parses both labels; e.g. lower
       // "4项" with upper "3项" is rejected before any request is made.
       if (mVoteType==0){
		   voteVo.optCanBeSelected=1;
		   voteVo.minSelectCount=1;
	   }else{


		   int upper = getSize(upperLimitTv.getText().toString());
		   int lower = getSize(lowerLimitTv.getText().toString());

		   if (lower>upper){
			   toast(com.belrebex.uban.R.string.vote_lower_limit_error);
			   hideProgressDialog();
			   canClick();
			   return;
		   }
		   voteVo.optCanBeSelected=upper;
		   voteVo.minSelectCount=lower;
	   }
       // The subject is trimmed only here, at submit; setData keeps the raw text.
       voteVo.subject=mEtForTitle.getText().toString().trim();

	   voteVo.setFromIm(isFromIm);
	   voteVo.setUserId(AccountManager.getInstance().getUserId());
	   voteVo.setUserName(AccountManager.getInstance().getName());



		// On success, stores the new id and builds the ImVoteVo (id as string, end timestamp,
		// formatted time, sender name). It returns both objects plus the subject as RESULT_OK and
		// broadcasts an EventVote before finishing. On error, it hides progress, re-enables the
		// button and shows the message.
		mIVoteManager.createVote(voteVo)
				.compose(TransformUtils.schedule())
				.subscribe(new DisposableObserver<RespCreateVote>() {
					@Override
					public void onNext(RespCreateVote vo) {

						hideProgressDialog();
						Intent intent = new Intent();
						voteVo.voteId = vo.id;

                        ImVoteVo imVoteVo = new ImVoteVo();
                        imVoteVo.setVoteId(vo.id+"");
                        imVoteVo.setTimestamp(voteVo.endTime);
						imVoteVo.setTime(TimeUtils.formatToSecond2(voteVo.endTime));
                        imVoteVo.setSendName(AccountManager.getInstance().getName());
						IntentWrapper.putExtra(intent,MVOTEVO,voteVo);
						intent.putExtra(IMVOTEVO, imVoteVo);
						intent.putExtra("content", voteVo.getSubject());
						setResult(RESULT_OK, intent);

						EventVote eventVote = new EventVote();
						eventVote.voteVo = voteVo;
						EventBus.getDefault().post(eventVote);
						if (toDetail){
							ActVoteDetail.startActivity(ActCreateNewVote.this,Long.valueOf(voteVo.getVoteId()));
						}
						finish();

					}

					@Override
					public void onError(Throwable e) {
						ErrorCodeUtil.handleVote(e, (code, errorMsg) -> {
							hideProgressDialog();
							canClick();
							toast(errorMsg);
						});
					}

					@Override
					public void onComplete() {

					}
				});
	}

	/**
	 * A picked time updates the label and defaultTime, and textChanged then writes it into voteVo
	 * through setData.
	 */
	private ITimePicker mTimePickerListener = new ITimePicker() {
		@Override
		public void onTimeSelectChanged(long time) {
			String formatTimeStr = TimeUtils.formatToMinute2(time);
			timeTextView.setText(formatTimeStr);
			defaultTime = time;
			textChanged();
		}
	};
	private void initTimeSelectorUI(){

		chooseTimeLayout = findViewById(R.id.rela_for_chose_alarm_time);
		timeTextView = findViewById(R.id.time_text_value);
		chooseTimeLayout.setOnClickListener(showChoseTimeUI);
		timeTextView.setText(TimeUtils.formatToMinute2(defaultTime));
	}

	private View.OnClickListener showChoseTimeUI = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Only shows the picker; its own listener reports the chosen time.
			mTimePicker.setVisibility(View.VISIBLE);
		}
	};
	/**
	 * Handles only RESULT_OK. Code 111 replaces attenders with the picked users (uid stringified,
	 * a null list meaning none). Code 123 compresses the first picked image to a thumbnail file
	 * and sets it on currentIMGIndex. Code 1001 clears that row's image for type 1 or replaces it
	 * with "url" for type 2.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			if (requestCode == 111) {
				ArrayList<UserVo> list = (ArrayList) IntentWrapper.getExtra(data, "userList");
				if (list == null) {
					list = new ArrayList<>();
				}
				ArrayList<VoteUser> userList = new ArrayList<>();
				for (int i = 0; i < list.size(); i++) {
					VoteUser user = new VoteUser();
					user.uid = list.get(i).uid + "";
					user.name = list.get(i).name;
					userList.add(user);
				}
				voteVo.attenders = userList;
				if (userList.size() == 0) {
					tv_member_size.setText(getString(R.string.vote_member_size, 0));
				} else {
					tv_member_size.setText(getString(R.string.vote_member_size, userList.size()));
				}
				textChanged();

			} else if (requestCode == 123) {

				String[] bitmapUrls = data.getStringArrayExtra("bitmapUrls");

				if (bitmapUrls.length != 0) {
					PictureVo vo = PictureUtil.compressAndRotateToBitmapThumbFile(ActCreateNewVote.this, bitmapUrls[0]);
					File file = vo == null ? null : new File(vo.getPath());
					if (file != null && file.exists()){
						// 5,242,880 bytes = 5 × 1024 × 1024; larger thumbnails are refused and the
						// option keeps its old image.
						if (file.length()>5242880) { //5M
							toast(com.belrebex.uban.R.string.vote_img_upload_too_big_error);
						}else{
							voteOptionView.updateOptionImg(currentIMGIndex,vo.getPath());
						}
					}else{
						toast(com.belrebex.uban.R.string.vote_img_select_error);
					}

				}
			} else if (requestCode == 1001) {
				int type = data.getIntExtra("type", -1);
				if (type == 1) { //删除

					voteOptionView.updateOptionImg(currentIMGIndex,"");
				} else if (type == 2) {
					String url = data.getStringExtra("url");
					voteOptionView.updateOptionImg(currentIMGIndex,url);
				}

			}

		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed so a draft cannot be dropped without the exit check.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showDialogForIsExit();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Opens the type chooser with the two localized labels; the choice is matched by label text,
	 * not index.
	 */
	class VoteChoseTypeClick implements View.OnClickListener {

		@Override
		public void onClick(View view) {

			ArrayList<String> types = new ArrayList<>();
			types.add(getString(R.string.vote_single_choice));
			types.add (getString(R.string.vote_multiple_choice));

			mChooseType.setTitle(R.string.vote_type);
			mChooseType.setData(types);
			// Preselects whichever label is currently shown.
			mChooseType.setSelected(mProTextView.getText().toString());
			mChooseType.setVisibility(View.VISIBLE);
			mChooseType.setPickerListener(new IChooseType() {
				@Override
				public void onChooseType(String s) {
					mProTextView.setText(s);
					if (s.equals(getString(R.string.vote_single_choice))){
						limitLayout.setVisibility(View.GONE);
						mVoteType=0;
					}else {
						limitLayout.setVisibility(View.VISIBLE);
						mVoteType=1;
						// Switching to multiple choice sets the upper limit to the current option
						// count, e.g. 4 options give a formatted "4"; the lower label is left
						// unchanged.
						upperLimitTv.setText(getString(com.belrebex.uban.R.string.vote_opt,voteOptionView.getCount()));
					}

				}
			});

		}
	}
	/**
	 * Release is allowed only when the trimmed title has at least 2 characters, setData kept at
	 * least two non-blank options, every option row counts as non-empty, and there is at least one
	 * attender. E.g. the title " a " trims to length 1 and keeps the button disabled.
	 */
	@Override
	public void textChanged() {
		setData();
		if (!TextUtils.isEmpty(mEtForTitle.getText().toString())
				&& !(mEtForTitle.getText().toString().trim().length() < 2)
				&& !(TextUtils.isEmpty(mEtForTitle.getText().toString()))
				&& voteVo.voteOptions != null
				&& voteVo.voteOptions.size() >= 2
				&& voteOptionView.getNotEmptyOptionsSize()==voteOptionView.getCount()
				&& voteVo.attenders.size() != 0) {

			canClick();

		} else {
			canNotClick();
		}
	}
	/**
	 * The three switches write straight into voteVo; they are not validated by textChanged.
	 */
	private CompoundButton.OnCheckedChangeListener publicResultTimeClick = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

			voteVo.isRsltShownAtd = b;
		}
	};

	private CompoundButton.OnCheckedChangeListener canSeeResultClick = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
			voteVo.isResultShown = b;

		}
	};
	private CompoundButton.OnCheckedChangeListener canSeeAllMemberClick = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

			voteVo.isAnonymous = b;

		}
	};

	/**
	 * In multiple-choice mode, adding an option resets the limits to 1 and the new count; the "项"
	 * suffix is what getSize later strips, e.g. 5 options give "5项", read as 5.
	 */
	@Override

	public void addOption() {
		if (mVoteType==1){
			lowerLimitTv.setText("1项");
			upperLimitTv.setText(voteOptionView.getCount()+"项");
		}


		textChanged();
	}



	/**
	 * Remembers the row, then opens the single-image picker whose result arrives under code 123.
	 */
	@Override
	public void addOptionIMG(int index) {

		currentIMGIndex = index;
		MultiPictureSelectorActivity.startSingleActivity(ActCreateNewVote.this, 123);
	}

	@Override
	public void showOptionIMG(int index, String url) {

		currentIMGIndex = index;

		if (!TextUtils.isEmpty(url)) {
			if (url.startsWith("file://")){
				VoteShowImageActivity.startActivity(ActCreateNewVote.this, null, url, true);
			}else{
				VoteShowImageActivity.startActivity(ActCreateNewVote.this, url, null, true);
			}
		}
	}

	/**
	 * Same limit reset as addOption, so the upper limit never stays above the reduced option
	 * count.
	 */
	@Override
	public void delOption() {
		if (mVoteType==1){
			lowerLimitTv.setText("1项");
			upperLimitTv.setText(voteOptionView.getCount()+"项");
		}

		textChanged();
	}

    /**
     * Offers the entries 1..option count (e.g. 3 options give three formatted entries for 1, 2 and
     * 3), preselects the label's current text and writes the picked text back into that label.
     * uploadVote later reads the number back from it with getSize.
     */
    private void createItem(TextView view){

		ArrayList<String> types = new ArrayList<>();
		for (int i = 0; i < voteOptionView.getCount();i++){

			types.add(getString(com.belrebex.uban.R.string.vote_opt,i+1));

		}

		mChooseType.setData(types);
		mChooseType.setSelected(view.getText().toString());
		mChooseType.setVisibility(View.VISIBLE);
		mChooseType.setPickerListener(s -> view.setText(s));
	}

	/**
	 * Picks the maximum number of options a voter may choose.
	 */
	@OnClick(R.id.upper_limit_tv)
	public void upperLimitClick(){

		mChooseType.setTitle(com.belrebex.uban.R.string.vote_upper_limit);
		createItem(upperLimitTv);

	}
	/**
	 * Picks the minimum; uploadVote rejects it if it exceeds the maximum.
	 */
	@OnClick(R.id.lower_limit_tv)
	public void lowerLimitClick(){

		mChooseType.setTitle(com.belrebex.uban.R.string.vote_lower_limit);
		createItem(lowerLimitTv);
	}
}
