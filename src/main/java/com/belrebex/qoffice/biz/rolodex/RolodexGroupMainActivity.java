/*
 * Lists rolodex card groups with a count of cards in each, either for picking one group, whose id
 * is returned to the caller, or for managing groups: create, rename, delete and adding cards.
 * onCreate reads the launch extras, builds the views, then loads the group list; each delivery of
 * groups starts a load of all cards, and per-group counts are derived from that card list. The row
 * list entities, the cached card list rolodexInfos and the row last opened for editing,
 * selectItem, are shared by the click handlers, the dialogs and the activity result, which patch
 * them locally after each successful server call instead of reloading. The adapter gets this
 * activity as click listener, and the clicked views carry their row position as a tag.
 */
package com.belrebex.qoffice.biz.rolodex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.belrebex.base.core.db.entity.RolodexGroupEntity;
import com.belrebex.base.core.db.generator.RolodexInfo;
import com.belrebex.base.core.utils.CommonUtils;
import com.belrebex.base.core.widget.dialog.CommonDialog;
import com.belrebex.base.core.widget.dialog.DialogItem;
import com.belrebex.base.core.widget.swipeback.SwipeBackActivity;
import com.belrebex.component.util.ToastUtil;
import com.belrebex.core.utils.ErrorCodeUtil;
import com.belrebex.core.widget.dialog.ListDialog;
import com.belrebex.qoffice.biz.rolodex.adapter.RolodexGroupMainAdapter;
import com.belrebex.qoffice.biz.rolodex.bean.RolodexGroupItem;
import com.belrebex.qoffice.biz.rolodex.utils.RolodexUtils;
import com.belrebex.qoffice.common.ServiceManager;
import com.belrebex.uban.R;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class RolodexGroupMainActivity extends SwipeBackActivity {

	/**
	 * Request code used when opening the card picker from the edit dialog; onActivityResult
	 * matches results against it.
	 */
	public static final int SELECT_CARD = 100;
	public static final int MODE_SELECT = 1;
	public static final int MODE_MANAGER = 2;

	private static final String MODE = "MODE";
	private static final String HAS_GROUP_0 = "HAS_GROUP_";
	private static final String GROUPID = "GROUPID";

	private RecyclerView mRecycleView;
	private RecycleDivider mDivider;

	private int mode = 0;
	/**
	 * When false in select mode, the fixed default-group row is left out of the list.
	 */
	private boolean hasgroup0 = true;
	/**
	 * Id of the checked group in select mode; returned to the caller when the top-right button is
	 * pressed.
	 */
	private long selectgroupId = 0;

	private LinearLayoutManager manager;
	RolodexGroupMainAdapter adapter;

	private TextView mTopRightTv;

	List<RolodexGroupItem> entities = new ArrayList<>();
	RolodexGroupItem selectItem;

	/**
	 * Cache of every card, filled by the card load and rewritten locally after group moves so
	 * counts can be recomputed without reloading.
	 */
	List<RolodexInfo> rolodexInfos = new ArrayList<>();

	ListDialog editDial = null;

	/**
	 * Launch used with a flag for the default-group row; no GROUPID extra is sent, so the
	 * preselected group becomes 0.
	 */
	public static void startActivityForResult(Activity act, int mode, boolean hasall, int req) {
		Intent intent = new Intent(act, RolodexGroupMainActivity.class);
		intent.putExtra(MODE, mode);
		intent.putExtra(HAS_GROUP_0, hasall);
		act.startActivityForResult(intent, req);
	}

	/**
	 * Launch with a preselected group; HAS_GROUP_0 is absent here, so it reads as true and the
	 * default row is shown.
	 */
	public static void startActivityForResult(Activity act, int mode, int req, long groupId) {
		Intent intent = new Intent(act, RolodexGroupMainActivity.class);
		intent.putExtra(MODE, mode);
		intent.putExtra(GROUPID, groupId);
		act.startActivityForResult(intent, req);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_main);
		// A missing MODE extra means manager mode, even though the field starts at 0.
		mode = getIntent().getIntExtra(MODE, MODE_MANAGER);
		selectgroupId = getIntent().getLongExtra(GROUPID, 0);
		// An id of -1 is treated as the default group 0, matching how updateUi counts cards with
		// group -1 under group 0.
		if (selectgroupId == -1)
			selectgroupId = 0;
		hasgroup0 = getIntent().getBooleanExtra(HAS_GROUP_0, true);
		initBack();
		initview();
		initdata();
	}

	private void initview() {
		mRecycleView = findViewById(com.belrebex.hwm.R.id.list);
		mTopRightTv = findViewById(R.id.celect_cancel);
		mTopRightTv.setOnClickListener(this);
		// Any mode other than the two named constants leaves the button's visibility unchanged.
		if (MODE_SELECT == mode) {
			mTopRightTv.setVisibility(View.VISIBLE);
			mTopRightTv.setText(getString(com.belrebex.hwm.R.string.camera_finish));
		} else if (MODE_MANAGER == mode) {
			mTopRightTv.setVisibility(View.GONE);
		}
	}

	/**
	 * Adds the fixed rows ahead of the real groups: an all-cards row only in manager mode, and a
	 * default-group row unless select mode was opened with hasall false. Example: select mode with
	 * hasall false adds no fixed rows, so index 0 is already a real group.
	 */
	private void initEntity() {
		if (MODE_MANAGER == mode) {
			entities.add(RolodexUtils.getAllItem(this));
		}
		if (MODE_SELECT != mode || hasgroup0) {
			entities.add(RolodexUtils.getDefItem(this));
		}
	}

	private void initdata() {
		mDivider = new RecycleDivider();
		adapter = new RolodexGroupMainAdapter(this, mode, entities, this);
		adapter.setSelectgroupId(selectgroupId);
		mRecycleView.setAdapter(adapter);
		manager = new LinearLayoutManager(this);
		mRecycleView.setLayoutManager(manager);
		mRecycleView.addItemDecoration(mDivider);

		// The fixed rows are shown at once; onNext clears and rebuilds them so repeated deliveries
		// do not duplicate rows.
		initEntity();
		mCompositeSubscription.add(ServiceManager.getInstance().getRolodexManager().getGroupList().subscribeWith(new DisposableObserver<List<RolodexGroupEntity>>() {
			@Override
			public void onNext(@NonNull List<RolodexGroupEntity> rolodexGroupEntities) {
				entities.clear();
				initEntity();
				if (rolodexGroupEntities != null && rolodexGroupEntities.size() > 0) {
					for (int i = 0; i < rolodexGroupEntities.size(); i++) {
						RolodexGroupEntity rolodexGroupEntity = rolodexGroupEntities.get(i);
						if (rolodexGroupEntity != null) {
							entities.add(new RolodexGroupItem(rolodexGroupEntity.getGroupId(), rolodexGroupEntity.getGroupName(), 0));
						}
					}
				}
				updateUi();
				// A new card load is subscribed on every group-list delivery, so card counts
				// always follow the latest rows.
				mCompositeSubscription.add(ServiceManager.getInstance().getRolodexManager().getCardFromDb().subscribeWith(new DisposableObserver<List<RolodexInfo>>() {
					@Override
					public void onNext(@io.reactivex.annotations.NonNull List<RolodexInfo> rolodexInfos1) {
						rolodexInfos.clear();
						if (rolodexInfos1 != null) {
							rolodexInfos.addAll(rolodexInfos1);
						}
						if (entities.size() > 0) {
							// Row 0 gets the total card count and row 1 the default-group count;
							// the updateUi call below then recounts every row with a non-negative
							// id from the cached cards.
							entities.get(0).setGroupCount(rolodexInfos.size());
							if (entities.size() > 1) {
								entities.get(1).setGroupCount(RolodexUtils.getDefCount(rolodexInfos));
							}
							updateUi();
						}
					}

					@Override
					public void onError(@io.reactivex.annotations.NonNull Throwable e) {
						ErrorCodeUtil.handleCommon(e, (code, msg) -> ToastUtil.show(RolodexGroupMainActivity.this, msg));
					}

					@Override
					public void onComplete() {
					}
				}));
			}

			@Override
			public void onError(@NonNull Throwable e) {
				ErrorCodeUtil.handleCommon(e, (code, msg) -> ToastUtil.show(RolodexGroupMainActivity.this, msg));
			}

			@Override
			public void onComplete() {

			}
		}));
	}

	/**
	 * Recounts each row whose group id is zero or more by scanning all cached cards, which costs
	 * rows × cards. Rows with a negative id keep whatever count was set elsewhere. With no rows or
	 * no cached cards, counts are left alone and only the list is redrawn.
	 */
	final void updateUi() {
		if (entities != null && entities.size() > 0 && rolodexInfos != null && rolodexInfos.size() > 0) {
			for (int i = 0; i < entities.size(); i++) {
				RolodexGroupItem item = entities.get(i);
				if (item.getGroupId() >= 0) {
					item.setGroupCount(0);
					for (int j = 0; j < rolodexInfos.size(); j++) {
						RolodexInfo rolodexInfo = rolodexInfos.get(j);
						if (rolodexInfo != null) {
							// cards with group -1 are counted in the default group 0
							if (item.getGroupId() == rolodexInfo.getGroupId() || (item.getGroupId() == 0 && rolodexInfo.getGroupId() == -1)) {
								item.setGroupCount(item.getGroupCount() + 1);
							}
						}
					}
				}
			}
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		Intent intent;
		switch (view.getId()) {
			case R.id.select_id:
				if (view.getTag() != null) {
					// The tag holds the row position as text, and the bounds check guards against
					// a stale position after rows change.
					int pos = Integer.valueOf(view.getTag().toString());
					if (entities != null && pos < entities.size()) {
						RolodexGroupItem item = entities.get(pos);
						adapter.setSelectgroupId(item.getGroupId());
						selectgroupId = item.getGroupId();
					}
					// Selection only marks the row; the result is sent back later by the top-right
					// button.
					adapter.notifyDataSetChanged();
				}
				break;
			case R.id.group_edit:
				if (view.getTag() != null) {
					int pos = Integer.valueOf(view.getTag().toString());
					if (entities != null && pos < entities.size()) {
						RolodexGroupItem item = entities.get(pos);
						showEditDialog(item);
					}
				}
				break;
			case com.belrebex.hwm.R.id.item:
				// This view has no row tag; passing null makes the name dialog create a new group.
				showModifyDialog(null);
				break;
			case R.id.group_name:
				if (view.getTag() != null) {
					int pos = Integer.valueOf(view.getTag().toString());
					if (entities != null && pos < entities.size()) {
						RolodexGroupItem item = entities.get(pos);
						intent = new Intent();
						// Picking a name returns both the id and the name and closes the screen at
						// once.
						intent.putExtra("groupId", item.getGroupId());
						intent.putExtra("groupName", item.getGroupName());
						setResult(RESULT_OK, intent);
						finish();
					}
				}
				break;
			case R.id.celect_cancel:
				// In manager mode this reapplies the mode to the adapter and re-runs initview
				// before redrawing; in select mode it returns the checked group id.
				if (MODE_MANAGER == mode) {
					adapter.setMode(mode);
					initview();
					adapter.notifyDataSetChanged();
				} else if (MODE_SELECT == mode) {
					intent = new Intent();
					intent.putExtra("groupId", selectgroupId);
					setResult(RESULT_OK, intent);
					finish();
				}
				break;
		}
	}

	/**
	 * Opens a three-action menu for one group. The row is stored in selectItem so the card picker
	 * result and the delete callbacks know which group to act on after the dialog is gone.
	 */
	private void showEditDialog(final RolodexGroupItem item) {
		selectItem = item;
		List<DialogItem> items = new ArrayList<DialogItem>();
		items.add(new DialogItem() {
			@Override
			public void onClick() {
				if (editDial != null && editDial.isShowing()) {
					editDial.dismiss();
				}
				// The picked card ids come back through onActivityResult with request code
				// SELECT_CARD.
				SelectRolodexActivity.startActivityForGroup(RolodexGroupMainActivity.this, SELECT_CARD);
			}

			@Override
			public String getShowText() {
				return getString(com.belrebex.hwm.R.string.add_card);
			}
		});
		items.add(new DialogItem() {
			@Override
			public void onClick() {
				if (editDial != null && editDial.isShowing()) {
					editDial.dismiss();
				}
				showModifyDialog(item);
			}

			@Override
			public String getShowText() {
				return getString(com.belrebex.hwm.R.string.operation_rename);
			}
		});
		items.add(new DialogItem() {
			@Override
			public void onClick() {
				// Collects the ids of cached cards that belong to the group being deleted.
				ArrayList<String> cardids = new ArrayList<>();
				for (RolodexInfo rolodexInfo : rolodexInfos) {
					if (rolodexInfo != null && rolodexInfo.getGroupId() == selectItem.getGroupId()) {
						cardids.add(rolodexInfo.getCardId());
					}
				}
				showProgressDialog();
				if (cardids.size() > 0) {
					// move the group's cards to the default group before deleting it
					mCompositeSubscription.add(ServiceManager.getInstance().getRolodexManager().updateGroup(0, cardids).subscribeWith(new DisposableObserver<String>() {
						@Override
						public void onNext(@NonNull String s) {
							deleteGroup(selectItem.getGroupId());
						}

						@Override
						public void onError(@NonNull Throwable e) {
							hideProgressDialog();
							ErrorCodeUtil.handleCommon(e, (code, msg) -> ToastUtil.show(RolodexGroupMainActivity.this, msg));
						}

						@Override
						public void onComplete() {

						}
					}));
				} else {
					deleteGroup(selectItem.getGroupId());
				}
				// The menu closes right away, while the progress dialog stays up until the move or
				// the delete reports back.
				if (editDial != null && editDial.isShowing()) {
					editDial.dismiss();
				}
			}

			@Override
			public String getShowText() {
				return getString(com.belrebex.hwm.R.string.delete);
			}
		});
		editDial = new ListDialog(this, items, false);
		editDial.show();
	}

	/**
	 * Deletes the group on the server, then mirrors the change locally: cached cards of that group
	 * move to group 0, the row held in selectItem is removed, and counts are recomputed.
	 */
	final void deleteGroup(long groupId) {
		mCompositeSubscription.add(ServiceManager.getInstance().getRolodexManager().deleteGroup(groupId).subscribeWith(new DisposableObserver() {
			@Override
			public void onNext(@NonNull Object o) {
				hideProgressDialog();
				for (RolodexInfo rolodexInfo : rolodexInfos) {
					if (rolodexInfo != null && rolodexInfo.getGroupId() == groupId) {
						rolodexInfo.setGroupId(0L);
					}
				}
				entities.remove(selectItem);
				updateUi();
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onError(@NonNull Throwable e) {
				hideProgressDialog();
				ErrorCodeUtil.handleCommon(e, (code, msg) -> ToastUtil.show(RolodexGroupMainActivity.this, msg));
			}

			@Override
			public void onComplete() {

			}
		}));
	}

	/**
	 * Shared by create and rename: a null item means create, with group id 0 sent to the server;
	 * otherwise the current name is prefilled with the cursor at its end.
	 */
	private void showModifyDialog(final RolodexGroupItem item) {
		final View view = View.inflate(this, com.belrebex.hwm.R.layout.dialog_create_dialog, null);
		final EditText mModifyNameView = (EditText) view.findViewById(com.belrebex.hwm.R.id.create_group_name);
		if (item != null) {
			mModifyNameView.setText(item.getGroupName());
			mModifyNameView.setSelection(item.getGroupName().length());
		}
		// Caps the typed name at 10 characters.
		mModifyNameView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});

		final CommonDialog dialog = new CommonDialog(this);
		dialog.setConfirmListener(new CommonDialog.onConfirmListener() {
			@Override
			public void onConfirm() {
				// Removes every space, not only the outer ones; for example "  My Team " becomes
				// "MyTeam".
				final String name = mModifyNameView.getText().toString().trim().replaceAll(" ", "");
				// An empty result shows a toast and returns before dismissing, so the dialog stays
				// open for another try.
				if (TextUtils.isEmpty(name)) {
					ToastUtil.show(RolodexGroupMainActivity.this, com.belrebex.hwm.R.string.groupname_not_null);
					return;
				}

				dialog.dismiss();
				long groupId = 0;
				if (item != null) {
					groupId = item.getGroupId();
				}
				mCompositeSubscription.add(ServiceManager.getInstance().getRolodexManager().creatGroup(groupId, name).subscribeWith(new DisposableObserver<Long>() {
					@Override
					public void onNext(@NonNull Long longD) {
						// The returned id decides the local update: if a row already has that id
						// it is renamed in place, otherwise a new row with count 0 is appended.
						if (entities != null) {
							boolean isEdit = false;
							int itemId = 0;
							for (int i = 0; i < entities.size(); i++) {
								RolodexGroupItem mitem = entities.get(i);
								if (mitem != null && mitem.getGroupId() == longD) {
									itemId = i;
									isEdit = true;
									break;
								}
							}
							if (isEdit) {
								RolodexGroupItem item = entities.get(itemId);
								item.setGroupName(name);
								entities.set(itemId, item);
								adapter.notifyItemChanged(itemId + 1);
							} else {
								RolodexGroupItem groupItem = new RolodexGroupItem(longD, name, 0);
								entities.add(groupItem);
								adapter.notifyItemInserted(entities.size());
							}
						}
					}

					@Override
					public void onError(@NonNull Throwable e) {
						ErrorCodeUtil.handleRolodex(e, (code, msg) -> ToastUtil.show(RolodexGroupMainActivity.this, msg));
					}

					@Override
					public void onComplete() {

					}
				}));
			}
		});
		dialog.setDismissDisable(true);
		if (item != null) {
			dialog.setTitle(getString(com.belrebex.hwm.R.string.edit_rolodexgroup));
		} else {
			dialog.setTitle(getString(com.belrebex.hwm.R.string.creat_rolodexgroup));
		}
		dialog.setView(view);
		dialog.show();

		// Focus is requested after show so the field can take keyboard input.
		mModifyNameView.setFocusable(true);
		mModifyNameView.setFocusableInTouchMode(true);
		mModifyNameView.requestFocus();

		// The keyboard is requested 300 ms later on the Timer's own thread, after the dialog has
		// been shown.
		new Timer().schedule(new TimerTask() {
			public void run() {
				InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(mModifyNameView, InputMethodManager.SHOW_IMPLICIT);
			}
		}, 300);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only results from the card picker started from the edit menu are handled, and only when
		// at least one card id came back and a group row is still selected.
		if (requestCode == SELECT_CARD && resultCode == RESULT_OK) {
			if (data != null && data.getStringArrayListExtra("cardIds") != null) {
				final ArrayList<String> cardids = data.getStringArrayListExtra("cardIds");
				if (cardids != null && cardids.size() > 0) {
					if (selectItem != null) {
						showProgressDialog();
						mCompositeSubscription.add(ServiceManager.getInstance().getRolodexManager().updateGroup(selectItem.getGroupId(), cardids).subscribeWith(new DisposableObserver<String>() {
							// Each picked card is taken to come from the default group: its count
							// drops by the number picked and the edited group's count rises by the
							// same; the cached cards then take the new group and the counts are
							// recounted from them.
							@Override
							public void onNext(@NonNull String s) {
								hideProgressDialog();
								for (int i = 0; i < entities.size(); i++) {
									RolodexGroupItem item = entities.get(i);
									if (item.getGroupId() == 0) {
										item.setGroupCount(item.getGroupCount() - cardids.size());
										break;
									}
								}
								int cout = selectItem.getGroupCount() + cardids.size();
								selectItem.setGroupCount(cout);
								for (RolodexInfo rolodexInfo : rolodexInfos) {
									if (rolodexInfo != null && cardids.contains(rolodexInfo.getCardId())) {
										rolodexInfo.setGroupId(selectItem.getGroupId());
									}
								}
								updateUi();
							}

							@Override
							public void onError(@NonNull Throwable e) {
								hideProgressDialog();
								ErrorCodeUtil.handleCommon(e, (code, msg) -> ToastUtil.show(RolodexGroupMainActivity.this, msg));
							}

							@Override
							public void onComplete() {

							}
						}));
					}
				}
			}
		}
	}

	/**
	 * Draws a thin divider at the top of visible rows and reserves 1 dp of space above every row
	 * for it.
	 */
	class RecycleDivider extends RecyclerView.ItemDecoration {

		private Paint mPaint;

		public RecycleDivider() {
			mPaint = new Paint();
			// The line is 2 dp thick while the reserved gap is 1 dp, so part of the stroke is
			// drawn over the row content.
			mPaint.setStrokeWidth(CommonUtils.dp2px(RolodexGroupMainActivity.this, 2));
			mPaint.setColor(getResources().getColor(com.belrebex.hwm.R.color.c_gray2));
		}

		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
			outRect.top = CommonUtils.dp2px(RolodexGroupMainActivity.this, 1);
		}

		@Override
		public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
			int childCount = parent.getChildCount();

			// no divider line above the first two rows
			for (int i = 2; i < childCount; i++) {
				// Indexes are over the children laid out on screen, not adapter positions, so the
				// two skipped rows are the first two visible ones.
				View view = parent.getChildAt(i);
				int top = view.getTop();
				// Each line starts 20 dp from the left edge and runs to the full width of the
				// list.
				float x = (float) (CommonUtils.dp2px(RolodexGroupMainActivity.this, 20));
				float y = (float) top;
				c.drawLine(x, y, parent.getWidth(), y, mPaint);
			}
		}
	}

}
